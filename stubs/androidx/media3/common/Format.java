// Stand-in for Media3's Format: a track's video size (Media3 builds it with Format.Builder).
package androidx.media3.common;

public final class Format {
    public final int width, height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
