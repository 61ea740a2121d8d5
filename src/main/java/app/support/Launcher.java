package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** The app's launcher helper: toasts and the intents that hand a video to another app. */
public final class Launcher {
    public final Context context;

    public Launcher(Context context) {
        this.context = context;
    }

    public void toast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Opens the url in the browser. */
    public void openInBrowser(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the video in an external player: the app named by packageName, or any video player when it is null. */
    public void openExternalPlayer(String packageName, String url, String title, String referer, String type, String subtitles, boolean secure) {
        Intent intent = videoIntent(packageName, url, title);
        if (referer != null) {
            intent.putExtra("headers", new String[]{"Referer", referer});
        }
        if (subtitles != null) {
            intent.putExtra("subtitle", subtitles);
        }
        intent.putExtra("secure_uri", secure);
        start(intent);
    }

    /** Sends the video, with its caption when there is one, to the app named by packageName. */
    public void sendToApp(String packageName, String url, String title, String type, String option, String captionUrl, String captionName) {
        Intent intent = videoIntent(packageName, url, title);
        intent.putExtra("type", type);
        intent.putExtra("option", option);
        if (captionUrl != null) {
            intent.putExtra("subs", captionUrl);
            intent.putExtra("subs.name", captionName);
        }
        start(intent);
    }

    private Intent videoIntent(String packageName, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        intent.putExtra("title", title);
        return intent;
    }

    private void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
