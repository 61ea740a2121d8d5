package tasks;

import androidx.media3.common.MediaItem;

import media6.app.amenic.PlayerActivity;

/** Posted by PlayerActivity.onCreate (mode 10) before the player is built: sets the item on the player, at the activity's playback position, and prepares it. */
public final class PrepareRunnable implements Runnable {
    public final int mode;
    public final PlayerActivity activity;
    public final MediaItem.Builder builder;

    public PrepareRunnable(int mode, PlayerActivity activity, MediaItem.Builder builder) {
        this.mode = mode;
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void run() {
        activity.player.setMediaItem(builder.build(), activity.playbackPosition);
        activity.player.prepare();
    }
}
