/*
 * Holds an optional value that clear resets to null and describe renders as text, giving an empty
 * string when no value is set.
 */
package unnamed;

public final class ValueStringHolder extends ResettableHolder {
    public Value value;

    public ValueStringHolder() {
    }

    @Override
    public final void clear() {
        this.value = null;
    }

    @Override
    public final String describe() {
        final Value value = this.value;
        if (value == null) {
            return "";
        }
        return value.toString();
    }
}
