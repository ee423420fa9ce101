/*
 * Continuation that records a resumed value and passes itself back to its owner to carry on the
 * suspended work.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
    public Region result;
    public final ContinuationOwner owner;
    public Object label;
    public int state;

    public ContinuationWrapper(ContinuationOwner continuationOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.label = obj;
        // Sets the sign bit while keeping the low bits, so a state of 1 becomes 0x80000001 and the
        // owner can tell this continuation was resumed.
        this.state |= Integer.MIN_VALUE;
        return this.owner.onResult(null, this);
    }
}
