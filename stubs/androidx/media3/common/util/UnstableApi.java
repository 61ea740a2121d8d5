// Stand-in for Media3's UnstableApi marker annotation.
package androidx.media3.common.util;

public @interface UnstableApi {
}
