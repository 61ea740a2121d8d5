// Stand-in for Media3's AudioAttributes (a listener parameter).
package androidx.media3.common;

public final class AudioAttributes {
}
