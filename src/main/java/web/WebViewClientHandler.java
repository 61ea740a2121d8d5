package web;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import media6.app.amenic.PlayerWeb;

/** The web views' client: mode 1 PlayerWeb (its loading views go once the page has loaded), mode 2 Players. */
public final class WebViewClientHandler extends WebViewClient {
    public final Activity activity;
    public final int mode;

    public WebViewClientHandler(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mode == 1) {
            ((PlayerWeb) activity).timeoutTask.run();
        }
    }
}
