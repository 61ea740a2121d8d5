/*
 * JavaScript bridge that lets a WebView page inside Players close the app with a message, show a
 * toast, or hand over a video link. openPlayer decodes the Base64 link and maps the activity's
 * option string to a route: the in-app player, the PlayerVideo activity, an external player, a
 * download, a cast, or a fallback WebView player. Every route reads its extra data from Players
 * fields such as title, url, poster and type, and the launcher helper provides the context and
 * toasts.
 */
package app.player.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import java.nio.charset.StandardCharsets;

import media6.app.amenic.PlayerVideo;
import media6.app.amenic.PlayerWeb;
import media6.app.amenic.Players;
import media6.app.amenic.R;

public final class WebPlayerBridge {
    public final Players activity;

    public WebPlayerBridge(Players activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void closeAPP() {
        final String message = activity.getString(R.string.link_off);

        activity.launcher.toast(message);
        activity.finish();
    }

    @JavascriptInterface
    public void openPlayer(String videoURL, String subtitles) {
        // The page sends the link Base64-encoded, and DEFAULT decoding accepts line breaks. For
        // example, aHR0cA== decodes to http.
        String decodedUrl = new String(Base64.decode(videoURL.getBytes(), Base64.DEFAULT), StandardCharsets.UTF_8);

        // The value stays -1 when the option matches none of the five names, which selects the
        // default WebView route below.
        int useExoPlay = -1;
        switch (activity.option) {
            case "player":
                useExoPlay = 0;
                break;
            case "player2":
                useExoPlay = 1;
                break;
            case "vlc":
                useExoPlay = 2;
                break;
            case "down":
                useExoPlay = 3;
                break;
            case "webcast":
                useExoPlay = 4;
                break;
        }

        switch (useExoPlay) {

            // Cases 0, 3 and 4 hand on to Players' open methods, which finish this activity. Case 1,
            // case 2 and the default case finish it here.
            case 0:
                activity.openPlayer(decodedUrl);
                break;

            case 1: {
                activity.launcher.toast("Abrindo Player");
                Context context = activity.launcher.context;
                Intent intent = new Intent(context, PlayerVideo.class);
                // PlayerVideo gets the still-encoded videoURL, while the other routes that pass
                // the link all get decodedUrl.
                intent.putExtra("video", videoURL);
                intent.putExtra("poster", activity.poster);
                intent.putExtra("captions", subtitles);
                context.startActivity(intent);

                activity.finish();
                break;
            }

            case 2:
                activity.launcher.toast("Abrindo Player Externo");
                // The external player also receives the title, page url and type of Players, along
                // with the decoded link.
                activity.launcher.openExternalPlayer(null, decodedUrl, activity.title, activity.url, activity.type, null, false);

                activity.finish();
                break;

            case 3:
                // openDownload encodes the link itself, so it gets decodedUrl.
                activity.openDownload(decodedUrl);
                break;

            case 4:
                activity.openWebVideoCast(decodedUrl);
                break;

            default: {
                // Player de WebView (página web embutida no app)
                Context context = activity.launcher.context;
                Intent intent = new Intent(context, PlayerWeb.class);
                // The fallback ignores the link from the page and opens the page url of Players in
                // PlayerWeb.
                intent.putExtra("url", activity.url);
                context.startActivity(intent);

                activity.finish();
                break;
            }
        }
    }

    @JavascriptInterface
    public void showToast(String toast) {
        // Lets page script show any text through the same launcher toast helper.
        activity.launcher.toast(toast);
    }
}
