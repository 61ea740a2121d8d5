// Stand-in for kotlin.text.Regex under its shrunk name; hands on to kotlin-stdlib.
package j7;

import java.util.List;

import kotlin.text.Regex;

public final class d_2 {
    public final Regex regex;

    public d_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** Splits like Kotlin's Regex.split: trailing empty parts are kept. */
    public List<String> b(CharSequence input) {
        return regex.split(input, 0);
    }
}
