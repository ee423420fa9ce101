/*
 * Abstract closeable base whose static block throws during class loading if KeyedBase.Key is null.
 */
package unnamed;

import java.io.Closeable;

public abstract class KeyedCloseable extends KeyedBase implements Closeable, AutoCloseable {

    static {
        KeyedBase.Key.getClass();
    }
}
