/*
 * Exposes a single JavaScript-callable method that lets a WebView page close the PlayerVideo
 * activity.
 */
package app.player.ui;

import android.webkit.JavascriptInterface;

import media6.app.amenic.PlayerVideo;

public final class PlayerVideoBridge {
    public final PlayerVideo videoActivity;

    public PlayerVideoBridge(PlayerVideo videoActivity) {
        this.videoActivity = videoActivity;
    }

    @JavascriptInterface
    public void closePlayer() {
        videoActivity.finish();
    }
}
