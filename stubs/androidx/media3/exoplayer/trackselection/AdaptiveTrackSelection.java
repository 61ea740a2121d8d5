// Stand-in for Media3's AdaptiveTrackSelection: only its Factory is handed to the track selector.
package androidx.media3.exoplayer.trackselection;

public final class AdaptiveTrackSelection {
    public static final class Factory {
    }
}
