/*
 * Abstract base that only passes its int argument to the superclass constructor.
 */
package unnamed;

public abstract class IntKeyedBase extends Base {

    public IntKeyedBase(int i) {
        super(i);
    }
}
