/*
 * Forwards each two-string named event to its listeners as a DispatchEvent with code 21, holding
 * the instance lock while it does so.
 */
package unnamed;

import java.util.Set;

public final class AnalyticsListener extends ListenerDispatcher implements NamedEventListener {
    public AnalyticsListener(Set set) {
        super(set);
    }

    @Override
    public final synchronized void zzb(String str, String str2) {
        dispatch(new DispatchEvent(21, str, str2, false));
    }
}
