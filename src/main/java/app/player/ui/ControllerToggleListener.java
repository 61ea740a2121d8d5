package app.player.ui;

import android.view.View;

import androidx.media3.ui.PlayerView;

import media6.app.amenic.PlayerActivity;

/** Mode 29: a tap on PlayerActivity's player shows its controls, or hides them when shown. */
public final class ControllerToggleListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final int mode;

    public ControllerToggleListener(PlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        PlayerView playerView = activity.playerView;
        if (playerView.isControllerFullyVisible()) playerView.hideController();
        else playerView.showController();
    }
}
