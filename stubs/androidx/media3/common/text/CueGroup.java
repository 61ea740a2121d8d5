// Stand-in for Media3's CueGroup (a listener parameter).
package androidx.media3.common.text;

public final class CueGroup {
}
