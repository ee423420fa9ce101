/*
 * Component source that exposes its contents as a raw Set through values().
 */
package unnamed;

import java.util.Set;

public interface SetProvider extends ComponentSource {
    Set values();
}
