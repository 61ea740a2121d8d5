// Stand-in for Media3's Tracks (a listener parameter).
package androidx.media3.common;

public final class Tracks {
}
