// Stand-in for Kotlin's StringsKt under its shrunk name; hands on to kotlin-stdlib.
package j7;

import kotlin.text.StringsKt;

public final class i_2 {
    public static String p1(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
