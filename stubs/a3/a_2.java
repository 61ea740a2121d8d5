// Stand-in for the Kotlin runtime helpers under their shrunk name; each call hands on to kotlin-stdlib.
package a3;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class a_2 {
    public static List D(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static int m(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
