/*
 * Listener dispatcher over a given set, offering a shortcut that dispatches the shared updated
 * event.
 */
package unnamed;

import java.util.Set;

public final class SubscriptionSet extends ListenerDispatcher {
    public SubscriptionSet(Set set) {
        super(set);
    }

    public final void notifyUpdated() {
        dispatch(ErrorMapper.UPDATED_EVENT);
    }
}
