package app.player.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The web views' chrome client (2 PlayerWeb, 3 Players): a page's confirm() is answered yes without a dialog. */
public final class JsConfirmChromeClient extends WebChromeClient {
    public final int mode;

    public JsConfirmChromeClient(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }
}
