/*
 * Declares a reflection contract for an element that carries annotations. It can be invoked with
 * positional arguments or with a map, and it reports its parameters, return type, visibility and
 * modifier flags.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

public interface Callable extends KAnnotatedElement {
    List getTypeParameters();

    Object call(Object... args);

    Object callBy(Map map);

    List getParameters();

    KType getReturnType();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
