/*
 * Value object for ChaCha20-Poly1305 parameters, identified only by its variant; equality, hashing
 * and text all derive from that one field, and hasVariant is false only for NONE.
 */
package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Params extends AbstractKeyParams {
    public final ChaChaVariant variant;

    public ChaCha20Poly1305Params(ChaChaVariant variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasVariant() {
        return variant != ChaChaVariant.NONE;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ChaCha20Poly1305Params && ((ChaCha20Poly1305Params) other).variant == variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(ChaCha20Poly1305Params.class, variant);
    }

    @Override
    public final String toString() {
        String variantString = variant.name;
        int length = variantString.length();
        // The 39 extra capacity covers the 38-character prefix plus the closing parenthesis, on
        // top of the variant name's length.
        return Helpers.buildString(new StringBuilder(length + 39), "ChaCha20Poly1305 Parameters (variant: ", variantString, ")");
    }
}
