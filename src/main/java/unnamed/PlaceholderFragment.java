/*
 * A final subclass of SharedBase that adds nothing to what it inherits.
 */
package unnamed;

public final class PlaceholderFragment extends SharedBase {
}
