/*
 * Adds nothing to WrapperBase beyond passing the delegate to its constructor.
 */
package unnamed;

public final class WrappedContext extends WrapperBase {
   public WrappedContext(WrapperTarget delegate) {
      super(delegate);
   }
}
