/*
 * Wraps a supplier so that later calls reuse the first successful result, using double-checked
 * locking on a volatile flag. toString shows the cached value once there is one, and the delegate
 * before that. The flag, value and lock are transient, so a deserialized copy calls the delegate
 * again on its first get.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizedValueSupplier implements Serializable, ValueSupplier {

    public transient LockObject lock = new LockObject();
    public final ValueSupplier delegate;
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizedValueSupplier(ValueSupplier supplier) {
        this.delegate = supplier;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The transient lock is not restored by default deserialization. Without this line, get()
        // would synchronize on null and throw.
        this.lock = new LockObject();
    }

    @Override
    public final String toString() {
        Object description;
        if (this.initialized) {
            String valueText = String.valueOf(this.value);
            description = Helpers.appendAll(new StringBuilder(valueText.length() + 25), "<supplier that returned ", valueText, ">");
        } else {
            description = this.delegate;
        }
        String text = description.toString();
        return Helpers.appendAll(new StringBuilder(text.length() + 19), "Suppliers.memoize(", text, ")");
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            LockObject lock = this.lock;
            synchronized (lock) {
                // This second check, inside the lock, stops two threads that both saw false from
                // each calling the delegate.
                if (!this.initialized) {
                    // If the delegate throws, initialized stays false and the next call tries
                    // again.
                    Object result = this.delegate.get();
                    this.value = result;
                    // The value is written before the volatile flag, so any thread that reads true
                    // also sees the value.
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }
}
