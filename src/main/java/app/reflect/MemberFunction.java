/*
 * A marker interface that adds no members to FunctionInfo.
 */
package app.reflect;

public interface MemberFunction extends FunctionInfo {
}
