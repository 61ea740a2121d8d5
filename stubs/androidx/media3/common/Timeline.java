// Stand-in for Media3's Timeline (a listener parameter).
package androidx.media3.common;

public final class Timeline {
}
