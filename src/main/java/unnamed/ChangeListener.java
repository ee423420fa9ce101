/*
 * Listener notified of state and selection changes on a TrackedItem, and of target updates.
 */
package unnamed;

public interface ChangeListener {
  void onStateChanged(
      TrackedItem oldState, boolean isDragging, int direction);

  void onSelectionChanged(TrackedItem oldValue, boolean isDragging);

  void onTargetUpdated(ItemTarget oldTarget, TrackedItem newTarget, boolean isImmediate);
}
