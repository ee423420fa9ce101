/*
 * Callable declaration that is also a function type, adding modifier flags such as inline and
 * infix.
 */
package unnamed;

public interface ExtendedDeclaration extends CallableDeclaration, FunctionType {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
