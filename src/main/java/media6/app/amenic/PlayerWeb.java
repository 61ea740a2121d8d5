/*
 * Opens a URL from the intent in an ad-blocking WebView with scripts and DOM storage on, zoom off
 * and a desktop browser user agent. WebViewClientHandler handles page loading and
 * JsConfirmChromeClient handles script dialogs. A TimeoutRunnable is posted to run 5 seconds after
 * loading starts. Views, the handler and the Launcher sit in public fields for those helpers, and
 * back must be pressed twice to leave.
 */
package media6.app.amenic;

import touch.TouchListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.player.ui.ExternalButtonListener;
import app.player.ui.JsConfirmChromeClient;
import app.support.Launcher;

import timers.TimeoutRunnable;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

import web.WebViewClientHandler;

public class PlayerWeb extends AppCompatActivity {
    public AdblockWebView webView;
    public String url;
    public FrameLayout webViewContainer;
    public ProgressBar loadingProgress;
    public TextView loadingText;
    public ImageView externalButton;
    /**
     * Created as the activity is constructed on the main thread, so posted tasks run on the UI
     * thread.
     */
    public final Handler handler = new Handler();
    public final Launcher launcher;
    public final TimeoutRunnable timeoutTask;
    public boolean backPressed;

    /**
     * Launcher and the timeout task receive this activity before onCreate has set any views; the
     * task runs only once onCreate posts it.
     */
    public PlayerWeb() {
        this.launcher = new Launcher(this);
        this.timeoutTask = new TimeoutRunnable(this, 11);
        this.backPressed = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onBackPressed() {
        // First press only warns. The flag is never cleared, so any later press closes the
        // activity.
        if (this.backPressed) {
            super.onBackPressed();
        } else {
            this.backPressed = true;
            Toast.makeText(this, R.string.fechar_player, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_web);

        this.webView = findViewById(R.id.webview);
        this.loadingProgress = findViewById(R.id.load);
        this.loadingText = findViewById(R.id.text);
        this.webViewContainer = findViewById(R.id.webView_player);

        // Configure WebView settings
        WebSettings webSettings = this.webView.getSettings();
        // Windows may be opened, but not by scripts acting without a user gesture.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");


        Bundle extras = getIntent().getExtras();
        // The url extra is required; loading starts only after both clients are set, so the first
        // navigation already goes through them.
        this.url = extras.getString("url");

        // Set up WebView and load URL
        this.webView.setWebChromeClient(new JsConfirmChromeClient(2));
        this.webView.setWebViewClient(new WebViewClientHandler(this, 1));
        this.webView.loadUrl(this.url);

        // Set up external button
        this.externalButton = findViewById(R.id.externalBtn);
        this.externalButton.setOnClickListener(new ExternalButtonListener(this, 7));
        // Touches on the page go to TouchListener; five seconds after this, the timeout task runs.
        this.webView.setOnTouchListener(new TouchListener(this, 2));

        // Run the timeout task after a delay
        this.handler.postDelayed(this.timeoutTask, 5000);
    }
}
