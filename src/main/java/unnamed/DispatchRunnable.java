/*
 * Runnable that reports a position and state change to a listener held by one of two owner types,
 * chosen by kind.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final int pos;
    public final int state;
    public final Owner owner;

    /**
     * The arguments come in the order pos, state, kind, with kind last.
     */
    public DispatchRunnable(Owner owner, int i, int i2, int i3) {
        this.kind = i3;
        this.pos = i;
        this.state = i2;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // kind 0 treats owner as FirstOwner and any other value as SecondOwner; a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                FirstOwner firstOwner = (FirstOwner) this.owner;
                Listener v = firstOwner.listener;
                // A missing listener makes the run a no-op.
                if (v != null) {
                    v.onChanged(this.pos, this.state);
                    return;
                }
                return;
            default:
                SecondOwner secondOwner = (SecondOwner) this.owner;
                Listener s = secondOwner.listener;
                if (s != null) {
                    s.onChanged(this.pos, this.state);
                    return;
                }
                return;
        }
    }
}
