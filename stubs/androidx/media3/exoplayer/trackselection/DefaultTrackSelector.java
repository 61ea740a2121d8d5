// Stand-in for Media3's DefaultTrackSelector: keeps its parameters.
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

import androidx.media3.common.TrackSelectionParameters;

public final class DefaultTrackSelector extends MappingTrackSelector {
    private TrackSelectionParameters parameters = new TrackSelectionParameters();

    /**
     * Both arguments are ignored here; Media3 uses them for selection.
     */
    public DefaultTrackSelector(Context context, AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }

    public TrackSelectionParameters getParameters() {
        return parameters;
    }

    public void setParameters(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }
}
