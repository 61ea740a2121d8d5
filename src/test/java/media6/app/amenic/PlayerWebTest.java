/*
 * Checks the two web-view player screens under Robolectric. PlayerWeb loads a given page with
 * JavaScript on and clears its loading views. PlayerVideo loads a bundled HTML player with its
 * extras passed as query parameters and registers a JavaScript bridge named Android. Both share a
 * helper that builds an activity from string extra pairs, and a check that the first back press
 * only warns while the second finishes.
 */
package media6.app.amenic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.player.ui.PlayerVideoBridge;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerWebTest {
    <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    void assertBackTwiceLeaves(Activity activity) {
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.fechar_player), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerWebLoadsThePageAndDropsTheLoadingViews() {
        PlayerWeb web = start(PlayerWeb.class, "url", "https://v.example/embed/1");
        assertEquals("https://v.example/embed/1", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, web.loadingProgress.getVisibility());
        // No real page loads, so the web view client's onPageFinished is called by hand; it must
        // hide both loading views.
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, web.url);
        assertEquals(View.GONE, web.loadingProgress.getVisibility());
        assertEquals(View.GONE, web.loadingText.getVisibility());

        web = start(PlayerWeb.class, "url", "https://v.example/embed/2");
        // Without onPageFinished, the loading text is still visible after 4 s of looper time and
        // gone after 5 s, so a hide is scheduled between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, web.loadingText.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, web.loadingText.getVisibility());

        // The external button opens the current page URL with ACTION_VIEW.
        web.externalButton.performClick();
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://v.example/embed/2", intent.getDataString());
        assertBackTwiceLeaves(web);
    }

    @Test
    public void playerVideoLoadsThePageAndCloses() throws Exception {
        // captions is the literal string "null". The loaded page carries no data or captions
        // parameter, and the poster keeps its ?, & and # exactly, so it travels as a single
        // encoded parameter.
        PlayerVideo video = start(PlayerVideo.class, "video", "aHR0cHM6Ly92LmV4YW1wbGUvYS5tcDQ/cz1+PjE=", "poster", "https://p.example/p.jpg?w=1&h=2#x", "captions", "null");
        Uri page = Uri.parse(shadowOf(video.webView).getLastLoadedUrl());
        // clearQuery strips only the query, leaving the bundled asset page address to compare.
        assertEquals("file:///android_asset/www/player.html", page.buildUpon().clearQuery().build().toString());
        assertEquals("[aHR0cHM6Ly92LmV4YW1wbGUvYS5tcDQ/cz1+PjE=, https://p.example/p.jpg?w=1&h=2#x, null, null]", Arrays.toString(new String[]{
                page.getQueryParameter("video"), page.getQueryParameter("poster"), page.getQueryParameter("data"), page.getQueryParameter("captions")}));
        ((PlayerVideoBridge) shadowOf(video.webView).getJavascriptInterface("Android")).closePlayer();
        assertTrue(video.isFinishing());
        assertBackTwiceLeaves(start(PlayerVideo.class, "video", "aA=="));
        // Reads the packaged asset to confirm the page itself calls Android.closePlayer().
        assertTrue(new String(video.getAssets().open("www/player.html").readAllBytes()).contains("Android.closePlayer()"));
    }
}
