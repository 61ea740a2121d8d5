// Stand-in for Media3's C: the constants the app uses, with Media3's values.
package androidx.media3.common;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int TRACK_TYPE_AUDIO = 1, TRACK_TYPE_VIDEO = 2, TRACK_TYPE_TEXT = 3;
    public static final int SELECTION_FLAG_DEFAULT = 1, ROLE_FLAG_SUBTITLE = 1 << 7;
    public static final int FORMAT_HANDLED = 0b100, FORMAT_EXCEEDS_CAPABILITIES = 0b011;
}
