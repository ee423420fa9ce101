/*
 * Job contract adding cancellation with a cause and access to a parent node.
 */
package unnamed;

public interface CancellableJob extends BaseJob {
    boolean cancel(Throwable th);

    JobNode getParent();
}
