// Stand-in for Media3's VideoSize (a listener parameter).
package androidx.media3.common;

public final class VideoSize {
}
