// Stand-in for Media3's MediaMetadata (a listener parameter).
package androidx.media3.common;

public final class MediaMetadata {
}
