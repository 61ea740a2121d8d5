// Stand-in for Media3's PlaybackParameters (a listener parameter).
package androidx.media3.common;

public final class PlaybackParameters {
}
