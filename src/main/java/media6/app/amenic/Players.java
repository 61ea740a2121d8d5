/*
 * Reads a link, a type and an option from the intent and routes the link. Native links go to a
 * registered host handler that resolves a stream. Other types go to another app, a cast app, the
 * download screen, PlayerWeb or the browser, or the link loads in this WebView. onResolved takes a
 * resolved result and, by option, opens an external player, the cast app, the download screen or
 * PlayerActivity. Most routes look for a subtitle embedded in the link with findCaptionUrl and end
 * by finishing this activity.
 */
package media6.app.amenic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.player.ui.JsConfirmChromeClient;
import app.player.ui.QualityDialog;
import app.player.ui.WebPlayerBridge;
import app.support.Launcher;

import com.safedk.android.utils.Logger;

import resolver.ResolvedResult;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

import video.VideoHostRegistry;

import web.WebViewClientHandler;

public class Players extends AppCompatActivity {
    public String type;
    public String url;
    public String poster;
    public String title;
    public String packageName;
    public String option;
    public final Launcher launcher;
    public boolean unusedFlag;
    public boolean backPressed;
    public WebView webView;

    // Video host resolution
    public VideoHostRegistry hostRegistry;

    public static final int defaultValue = 0;

    public Players() {
        this.launcher = new Launcher(this);
        this.unusedFlag = false;
        this.backPressed = false;
    }

    @Override
    public void onBackPressed() {
        // First press only shows a toast; because the flag is never cleared, any later press
        // cancels.
        if (this.backPressed) {
            super.onBackPressed();
        } else {
            this.backPressed = true;
            this.launcher.toast("Clique Novamente Para Cancelar!");
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_players);

        // The registry exists before the dialog is set as its resolver below; host handlers
        // receive that dialog.
        this.hostRegistry = new VideoHostRegistry(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.webView = findViewById(R.id.webview);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Scripts of pages loaded by the last branch reach WebPlayerBridge as the global Android.
        this.webView.addJavascriptInterface(new WebPlayerBridge(this), "Android");
        this.webView.setWebViewClient(new WebViewClientHandler(this, 2));
        this.webView.setWebChromeClient(new JsConfirmChromeClient(3));

        Bundle extras = getIntent().getExtras();
        this.type = extras.getString("type");
        this.option = extras.getString("option");
        this.url = extras.getString("url");
        this.poster = extras.getString("poster");
        this.title = extras.getString("title");
        this.packageName = extras.getString("package.name");

        // Callback that receives the resolved host URL
        this.hostRegistry.resolver = new QualityDialog(this);

        // Patterns are tried in the map's iteration order, and only the first match is used; its
        // handler gets the URL and the dialog. Below API 24 a match runs no handler, since
        // java.util.function needs that level, but the method still returns. If no pattern finds
        // the URL, automatic quality is selected.
        if ("native".equals(this.type)) {
            String videoURL = this.url;
            VideoHostRegistry hostRegistry = this.hostRegistry;
            for (Map.Entry<Pattern, BiConsumer<String, QualityDialog>> entry : VideoHostRegistry.HOST_PATTERNS.entrySet()) {
                if (entry.getKey().matcher(videoURL).find()) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        entry.getValue().accept(videoURL, hostRegistry.resolver);
                    }
                    return;
                }
            }
            // No host pattern matched the URL
            hostRegistry.resolver.selectAutoQuality();
            return;
        }

        // This test comes first, so option app sends any non-native link to the other app; a found
        // caption goes with the label Português.
        if ("external".equals(this.type) || "app".equals(this.option)) {
            String captionURL = findCaptionUrl();
            this.launcher.toast("Enviando para app externo!");
            if (captionURL != null) {
                this.launcher.sendToApp(this.packageName, this.url, this.title, this.type, this.option, captionURL, "Português");
            } else {
                this.launcher.sendToApp(this.packageName, this.url, this.title, this.type, this.option, null, null);
            }
            finish();
        } else if ("webcast".equals(this.type)) {
            this.launcher.toast("Abrindo WebVideoCast!");
            openWebVideoCast(this.url);
            finish();
        } else if (this.type.equals("down")) {
            openDownload(this.url);
        } else if (this.type.equals("loading")) {
            this.launcher.toast("Abrindo player!");
            String webUrl = this.url;
            Context context = this.launcher.context;
            Intent intent = new Intent(context, PlayerWeb.class);
            intent.putExtra("url", webUrl);
            startActivitySafe(context, intent);
            finish();
        } else if (this.type.equals("browser")) {
            this.launcher.toast("Abrindo no navegador!");
            this.launcher.openInBrowser(this.url);
            finish();
        } else {
            // Any other type loads in this WebView, where the client handler and bridge take over.
            this.webView.loadUrl(this.url);
        }
    }

    /** Handles the resolved stream URL according to the selected option. */
    public void onResolved(ResolvedResult result) {
        // A null result and a result without a URL are treated alike: a toast, then finish.
        String resolvedUrl = result != null ? result.url : null;
        if (resolvedUrl != null) {
            // vlc also passes the page URL and type; webcast and down finish inside their helpers,
            // and any other option opens PlayerActivity.
            switch (this.option) {
                case "vlc":
                    this.launcher.toast("Abrindo Player Externo");
                    this.launcher.openExternalPlayer(null, resolvedUrl, this.title, this.url, this.type, null, false);
                    finish();
                    break;
                case "webcast":
                    openWebVideoCast(resolvedUrl);
                    break;
                case "down":
                    openDownload(resolvedUrl);
                    break;
                default:
                    openPlayer(resolvedUrl);
                    break;
            }
        } else {
            this.launcher.toast(getString(R.string.link_off));
            finish();
        }
    }

    /**
     * The stream URL and the page link as referer are sent only together, when the link is
     * non-null. A caption needs the Português name, since PlayerActivity adds a subtitle only when
     * both extras exist.
     */
    public void openPlayer(String extractedUrl) {
        this.launcher.toast("Abrindo Player");
        String captionUrl = findCaptionUrl();
        Intent intent = new Intent(this, PlayerActivity.class);
        if (this.url != null) {
            intent.putExtra("mediaStreamUrl", extractedUrl);
            intent.putExtra("referer", this.url);
        }
        if (this.title != null) {
            intent.putExtra("title", this.title);
        }
        if (captionUrl != null) {
            intent.putExtra("subs", captionUrl);
            intent.putExtra("subs.name", "Português");
        }
        startActivitySafe(this, intent);
        finish();
    }

    public void openWebVideoCast(String extractedUrl) {
        this.launcher.toast("Abrindo WebVideoCast");
        String captionUrl = findCaptionUrl();
        // The first argument is the cast app's package name; the caption may be null.
        this.launcher.openExternalPlayer("com.instantbits.cast.webvideo", extractedUrl, this.title, this.url, null, captionUrl, true);
        finish();
    }

    /**
     * The DEFAULT flag wraps Base64 output with newlines, and the Download screen must decode both
     * values. With no caption, the text null is sent unencoded.
     */
    public void openDownload(String resolvedUrl) {
        String captions = findCaptionUrl();
        String captionBase64 = captions != null ? Base64.encodeToString(captions.getBytes(), Base64.DEFAULT) : "null";
        String base64Url = Base64.encodeToString(resolvedUrl.getBytes(), Base64.DEFAULT);

        Intent intent = new Intent(this.launcher.context, Download.class);
        intent.putExtra("package.name", this.packageName);
        intent.putExtra("type", this.type);
        intent.putExtra("option", this.option);
        intent.putExtra("url", base64Url);
        intent.putExtra("title", this.title);
        intent.putExtra("captions", captionBase64);
        startActivitySafe(this.launcher.context, intent);
        finish();
    }

    /**
     * Four markers are checked in order, and a later one that is present overrides an earlier
     * result. Only the text up to the first .srt is kept, and .srt is appended again. Example: a
     * link ending page?sub=subs/a.srt&lang=1 gives subs/a.srt.
     */
    public String findCaptionUrl() {
        String captions = null;
        if (this.url.contains("#caption=")) {
            String[] split = this.url.split("caption=")[1].split(".srt");
            captions = split[0] + ".srt";
        }
        if (this.url.contains("?sub=")) {
            String[] split = this.url.split("sub=")[1].split(".srt");
            captions = split[0] + ".srt";
        }
        if (this.url.contains("?c1_file=")) {
            String[] split = this.url.split("c1_file=")[1].split(".srt");
            captions = split[0] + ".srt";
        }
        if (this.url.contains("?caption_1=")) {
            String[] split = this.url.split("caption_1=")[1].split(".srt");
            captions = split[0] + ".srt";
        }
        return captions;
    }

    /**
     * Static so it can run with either this activity or the Launcher's context; it logs a fixed
     * debug line and ignores a null intent.
     */
    public static void startActivitySafe(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
