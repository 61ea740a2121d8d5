/*
 * A readable property: get(obj) reads it for one receiver, and getGetter exposes its getter.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface Property extends h7.l_2, Function1 {
    Object get(Object obj);

    Object getDelegate(Object obj);

    PropertyGetter getGetter();
}
