/*
 * Immutable value key copied from a ConfigBuilder, holding a format, two sizes, row and column
 * counts, a quality and flags. equals compares all seven fields and hashCode hashes the same seven
 * plus constant filler, so equal keys always give equal hashes.
 */
package unnamed;

import java.util.Objects;

public final class ConfigKey {
    public final Format format;
    public final int sizeX;
    public final int sizeY;
    public final int rowCount;
    public final int columnCount;
    public final int quality;
    public final int flags;

    public ConfigKey(ConfigBuilder configBuilder) {
        this.sizeX = configBuilder.sizeX;
        this.sizeY = configBuilder.sizeY;
        this.rowCount = configBuilder.rowCount;
        this.columnCount = configBuilder.columnCount;
        // format must be non-null for equals to work, since equals calls format.equals.
        this.format = (Format)configBuilder.format;
        this.quality = configBuilder.quality;
        this.flags = configBuilder.flags;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Needs the exact same class, so any object of another type is unequal.
        if (object != null && ConfigKey.class == object.getClass()) {
            ConfigKey configKey = (ConfigKey)object;
            if (this.sizeX == configKey.sizeX && this.sizeY == configKey.sizeY && this.rowCount == configKey.rowCount && this.columnCount == configKey.columnCount && this.quality == configKey.quality && this.flags == configKey.flags && this.format.equals(configKey.format)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The false entries are the same for every key, so they change the hash value but never
        // whether two equal keys collide.
        return Objects.hash(new Object[]{this.sizeX, this.sizeY, this.rowCount, false, false, this.columnCount, this.format, this.quality, this.flags, false, false});
    }
}
