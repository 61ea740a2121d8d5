/*
 * Adds Kotlin function modifier flags to Callable and marks implementers as Kotlin functions.
 */
package app.reflect;

public interface FunctionInfo extends Callable, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
