/*
 * Shows a bundled HTML page in a WebView, passing the video, poster, data and captions extras as
 * query parameters and exposing a PlayerVideoBridge to the page's scripts as Android. Focus gains
 * re-apply immersive full screen, and the first back press only warns.
 */
package media6.app.amenic;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.player.ui.PlayerVideoBridge;

public class PlayerVideo extends AppCompatActivity {
  public boolean backPressed;
  public WebView webView;

  public PlayerVideo() {
    backPressed = false;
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
    // First press sets the flag and shows a toast. The flag is never reset, so the next press,
    // however late, closes the activity.
    if (this.backPressed) {
      super.onBackPressed();
    } else {
      this.backPressed = true;
      Toast.makeText(this, R.string.fechar_player, Toast.LENGTH_SHORT).show();
    }
  }

  @SuppressLint({"CutPasteId", "SetJavaScriptEnabled"})
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_player_video);

    this.webView = findViewById(R.id.player_video);
    WebSettings webSettings = this.webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    // Page scripts reach the bridge's exposed methods through the global object Android.
    this.webView.addJavascriptInterface(new PlayerVideoBridge(this), "Android");

    webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");


    Bundle extras = getIntent().getExtras();

    // Each value is percent-encoded, so an & or ? inside it cannot split the query; Uri.encode
    // returns null for a missing value, which the concatenation turns into the text null.
    String data = extras.getString("data");
    String video = extras.getString("video");
    String poster = extras.getString("poster");
    String captions = extras.getString("captions");

    this.webView.loadUrl("file:///android_asset/www/player.html?video=" + Uri.encode(video) + "&poster=" + Uri.encode(poster) + "&data=" + Uri.encode(data) + "&captions=" + Uri.encode(captions));
  }
}
