// Stand-in for Media3's ExoPlayerImpl: keeps what the app hands the player and reports states to its listeners; plays nothing.
package androidx.media3.exoplayer;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;

public final class ExoPlayerImpl implements ExoPlayer {
    public final DefaultTrackSelector trackSelector;
    public final DefaultMediaSourceFactory mediaSourceFactory;
    public final List<Listener> listeners = new ArrayList<>();
    public MediaItem mediaItem;
    public int playbackState = STATE_IDLE;
    public boolean released;
    private boolean playWhenReady;
    private long positionMs;

    ExoPlayerImpl(Builder b) {
        trackSelector = b.trackSelector;
        mediaSourceFactory = b.mediaSourceFactory;
    }

    @Override
    public void setMediaItem(MediaItem mediaItem, long startPositionMs) {
        this.mediaItem = mediaItem;
        positionMs = startPositionMs == C.TIME_UNSET ? 0 : startPositionMs; // C.TIME_UNSET: the item's default position
    }

    @Override
    public void prepare() {
        // With no item nothing is reported; with one the state stays buffering, where Media3 goes
        // on to ready once media loads.
        if (mediaItem != null) report(STATE_BUFFERING);
    }

    @Override
    public void stop() {
        report(STATE_IDLE);
    }

    @Override
    public void release() {
        released = true;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    private void report(int state) {
        if (released) return;
        playbackState = state;
        for (Listener listener : new ArrayList<>(listeners)) listener.onPlaybackStateChanged(state);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public long getCurrentPosition() {
        // Fixed between seeks here, since nothing plays; Media3's position advances while playing.
        return positionMs;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelector.getParameters();
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        trackSelector.setParameters(parameters);
    }
}
