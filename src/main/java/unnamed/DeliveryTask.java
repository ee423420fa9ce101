/*
 * Deferred call that unpacks an index and item from a Pair and hands them, with a payload,
 * listener and int, to the host's sender.
 */
package unnamed;

import android.util.Pair;

public final class DeliveryTask implements Runnable {
    public final Host host;
    public final PayloadListener listener;
    public final Pair pair;
    public final Payload payload;
    public final int params;

    public DeliveryTask(Host host, Pair pair, Payload payload, PayloadListener listener, int i) {
        this.host = host;
        this.pair = pair;
        this.payload = payload;
        this.listener = listener;
        this.params = i;
    }

    @Override
    public final void run() {
        Pair pair = this.pair;
        // pair.first must be a non-null Integer, or unboxing throws NullPointerException.
        int intValue = (Integer) pair.first;
        Item item = (Item) pair.second;
        Sender sender = (Sender) this.host.handler.sender;
        sender.deliver(intValue, item, this.payload, this.listener, this.params);
    }
}
