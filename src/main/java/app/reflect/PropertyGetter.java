/*
 * A getter is a member function that is also a one-argument Kotlin function.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface PropertyGetter  extends  MemberFunction, Function1 {
}
