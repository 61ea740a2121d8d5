/*
 * Runs the player screen's buttons, each picked by the index n passed in. Every click reads the
 * activity's current fields, such as subtitles, stream URL, video sizes, track selector, player
 * view and player, so these must be set before the click arrives. Indices 4 and 5 share the static
 * seek helper, which the double-tap gesture also uses.
 */
package app.player.ui;

import static androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL;
import static androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT;
import static androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM;

import android.app.AlertDialog;
import android.view.View;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;

import app.support.Launcher;
import media6.app.amenic.PlayerActivity;
import media6.app.amenic.R;

/** PlayerActivity's buttons: 0 cast, 1 quality, 2 fit screen, 3 back, 4 back 10 s, 5 forward 10 s. */
public final class PlayerClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final int n;

    public PlayerClickListener(PlayerActivity activity, int n) {
        this.activity = activity;
        this.n = n;
    }

    @Override
    public void onClick(View view) {
        PlayerActivity a = activity;
        switch (n) {
            case 0:
                // Only the first subtitle track is passed on. An empty list sends null, so no
                // subtitle extra is added.
                String subs = a.subtitles.isEmpty() ? null : a.subtitles.get(0).uri.toString();
                new Launcher(a).openExternalPlayer("com.instantbits.cast.webvideo", a.mediaStreamUrl, a.title, a.referer, null, subs, true);
                break;
            case 1:
                // The "WxH" list comes with READY; a choice caps the video size there.
                ArrayList<String> sizes = a.videoSizes;
                // Until the sizes list exists, the button does nothing.
                if (sizes == null) break;
                new AlertDialog.Builder(a).setTitle(R.string.quality).setItems(sizes.toArray(new String[0]), (dialog, which) -> {
                    // Each entry is split on x: for example "1280x720" caps the track selector's
                    // video size at 1280 by 720.
                    String[] wh = sizes.get(which).split("x");
                    DefaultTrackSelector selector = a.trackSelector;
                    selector.setParameters(selector.getParameters().buildUpon()
                            .setMaxVideoSize(Integer.parseInt(wh[0]), Integer.parseInt(wh[1])).build());
                }).show();
                break;
            case 2:
                PlayerView v = a.playerView;
                int mode = v.getResizeMode();
                // Cycles fit → fill → zoom → fit. Any other current mode goes back to fit.
                v.setResizeMode(mode == RESIZE_MODE_FIT ? RESIZE_MODE_FILL : mode == RESIZE_MODE_FILL ? RESIZE_MODE_ZOOM : RESIZE_MODE_FIT);
                break;
            case 3:
                a.onBackPressed();
                break;
            default:
                // Index 4 goes back 10 s; every other index that reaches here, 5 included, goes
                // forward 10 s.
                seek(a, n == 4 ? -10000 : 10000);
        }
    }

    /** Moves the player by deltaMs, not before the start. */
    public static void seek(PlayerActivity a, long deltaMs) {
        // Clamped at 0: from 4000 ms, a back step gives max(0, -6000) = 0.
        a.player.seekTo(Math.max(0, a.player.getCurrentPosition() + deltaMs));
    }
}
