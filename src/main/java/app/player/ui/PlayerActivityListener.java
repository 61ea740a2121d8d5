/*
 * Reacts to player events for PlayerActivity by toggling its buffering spinner, player view and
 * file name label, and by recording which video sizes the device can decode. Only the playback
 * state and error callbacks have bodies; every other callback ignores its event. Errors take one
 * of two paths: a malformed container gets a single retry with text tracks disabled, and any other
 * error, or a repeat, releases the player and shows an error dialog. The retry flag, the player,
 * the track selector and the views all live on the activity and are shared with it.
 */
package app.player.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.List;

import app.player.dialog.DialogChoiceListener;
import app.player.dialog.ErrorOkClickListener;
import media6.app.amenic.PlayerActivity;
import media6.app.amenic.R;

public final class PlayerActivityListener implements Player.Listener {
    public final PlayerActivity activity;

    public PlayerActivityListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public void onCues(List<Cue> cues) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onIsLoadingChanged(boolean z) {
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
    }

    @Override
    public void onLoadingChanged(boolean z) {
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long j) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean z, int i) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    /**
     * Buffering and ready are the only states handled, so idle and ended leave the views as they
     * were.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            activity.bufferProgress.setVisibility(View.VISIBLE);
        }
        // Ready can arrive more than once, for example after a seek rebuffers, and each time the
        // views are reset and the size list is rebuilt.
        if (playbackState == Player.STATE_READY) {
            activity.playerView.setVisibility(View.VISIBLE);
            activity.bufferProgress.setVisibility(View.GONE);

            // Mostra o nome do arquivo
            if (activity.title != null) {
                // The file name label stays hidden when the activity has no title.
                activity.fileNameText.setText(activity.title);
                activity.fileNameText.setVisibility(View.VISIBLE);
            }

            // Collect quality configuration options
            ArrayList<String> configs = new ArrayList<>();
            // The mapped track info comes from the selector's latest selection, so it describes
            // the media that just became ready.
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = activity.trackSelector.getCurrentMappedTrackInfo();

            for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                // Skips any renderer that has no track groups or is not a video renderer, so only
                // video tracks feed the list.
                if (!(mappedTrackInfo.getTrackGroups(i).length != 0
                        && mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO)) continue;

                int rendererType = mappedTrackInfo.getRendererType(i);
                TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
                int m = trackGroupArray.length;

                if (rendererType == C.TRACK_TYPE_VIDEO) {
                    // Walks every track in every group of the video renderer, indexed as renderer
                    // i, group c, track d.
                    for (int c = 0; c < m; c++) {
                        TrackGroup trackGroup = trackGroupArray.get(c);
                        int group = trackGroup.length;
                        for (int d = 0; d < group; d++) {
                            // Only tracks the renderer reports as fully handled are listed; tracks
                            // beyond the device's capabilities are left out.
                            if (mappedTrackInfo.getTrackSupport(i, c, d)
                                    == C.FORMAT_HANDLED) {
                                Format format = trackGroup.getFormat(d);
                                // Sizes are kept in track order without removing duplicates. For
                                // example, a group with 1280x720 and 1920x1080 tracks yields the
                                // list 1280x720 then 1920x1080; a format with unknown size gives
                                // -1x-1, because Format.NO_VALUE is -1.
                                configs.add(format.width + "x" + format.height);
                            }
                        }
                    }
                }
            }
            // The list replaces the previous one each time rather than adding to it.
            activity.videoSizes = configs;

        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {

        // The retry applies only to malformed container errors and only while retriedWithoutText
        // is false, so a second such error falls to the release branch below.
        if (error.errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED && !activity.retriedWithoutText) {

            // Retry once with text tracks disabled
            TrackSelectionParameters trackSelectionParameters = activity.player.getTrackSelectionParameters();
            // Disables text tracks and clears any text track overrides, so that a broken subtitle
            // stream is no longer selected on the next attempt.
            TrackSelectionParameters parameters = trackSelectionParameters
                    .buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                    .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                    .build();
            activity.player.setTrackSelectionParameters(parameters);
            // Preparing again reloads the current media with the new parameters; the player is
            // kept, not rebuilt.
            activity.player.prepare();

            Toast.makeText(activity, "Tentando novamente devido a erro de reprodução.", Toast.LENGTH_SHORT).show();

            // Setting the flag caps the retries at one per activity.
            activity.retriedWithoutText = true;

        } else {

            // Hides the video and the spinner before the player is stopped and released, so no
            // stale frame or endless spinner remains.
            activity.playerView.setVisibility(View.GONE);
            activity.bufferProgress.setVisibility(View.GONE);
            activity.player.stop();
            activity.player.release();

            // The dialog text joins the library's message with the error code name, for example a
            // message followed by ERROR_CODE_IO_NETWORK_CONNECTION_FAILED.
            String msg = error.getMessage() + "\n" + error.getErrorCodeName();

            // Skips the dialog when the activity is already finishing, since its window may be
            // going away.
            if (!activity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Error");
                builder.setMessage(msg);
                builder.setIcon(R.drawable.warning_24);
                builder.setPositiveButton("Ok", new ErrorOkClickListener(activity));
                // The Copy button passes choice 4 and the same message text to
                // DialogChoiceListener.
                builder.setNegativeButton("Copy", new DialogChoiceListener(4, activity, msg));
                builder.create().show();
            }
        }
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onPositionDiscontinuity(int i) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }
}
