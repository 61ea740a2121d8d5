// Stand-in for Media3's Metadata (a listener parameter).
package androidx.media3.common;

public final class Metadata {
}
