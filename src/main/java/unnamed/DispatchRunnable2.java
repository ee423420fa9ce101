/*
 * Runs one of three actions on the dispatcher's host handler, chosen by kind: 0 starts it, 1 stops
 * it, and any other value only touches it.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    // Selects which handler call run() makes.
    public final int kind;
    public final Dispatcher owner;

    /**
     * The tag is not stored, and this form always builds kind 2.
     */
    public DispatchRunnable2(Dispatcher dispatcher, Tag tag) {
        this.kind = 2;
        this.owner = dispatcher;
    }

    @Override
    public final void run() {
        // The target is cast to Host on every run, so the dispatcher must point at a Host.
        final Dispatcher owner = this.owner;
        switch (this.kind) {
            case 0:
                ((Host) owner.target).handler.start();
                return;
            case 1:
                ((Host) owner.target).handler.stop();
                return;
            default:
                // Only checks that the handler is present.
                ((Host) owner.target).handler.getClass();
        }
    }

    public DispatchRunnable2(Dispatcher dispatcher, int kind) {
        this.kind = kind;
        this.owner = dispatcher;
    }
}
