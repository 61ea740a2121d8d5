// Stand-in for Media3's Cue (a listener parameter).
package androidx.media3.common.text;

public final class Cue {
}
