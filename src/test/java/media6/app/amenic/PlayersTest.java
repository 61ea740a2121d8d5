/*
 * Tests Players, the screen that turns a link plus type and option extras into another activity,
 * along with Unpacker and the Download screen. A MockWebServer serves host pages: each path begins
 * with a host name, so the link carries that text while requests still reach the local server.
 * Each test starts Players, then await pumps the main looper until it finishes or shows a dialog,
 * and returns the intent that was started. The test then asserts on that intent's target and
 * extras. Two maps share the served bodies by path and the last request seen per path.
 */
package media6.app.amenic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;

import app.player.ui.WebPlayerBridge;
import app.support.Unpacker;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    /**
     * The dictionary holds nine words. The unpack test expects this to become a var player object
     * holding the m3u8 file link.
     */
    static final String PACKED36 = "eval(function(p,a,c,k,e,d){}('0 1={2:\"3://4.5/6/7.8\"}',36,9,'var|player|file|https|cdn|example|hls|master|m3u8'.split('|')))";
    /**
     * Built so "sources" sits at index 11 and "file" at index 36 of a 37-entry list: 11
     * separators, the word, 25 more separators, then the last word. This matches the 37 argument,
     * and the unpack test expects b and A to come out as those words.
     */
    static final String PACKED62 = "eval(function(p,a,c,k,e,d){}('b:[{A:\"https://cdn.example/x.mp4\"}]',62,37,'" + "|".repeat(11) + "sources" + "|".repeat(25) + "file'.split('|')))";

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bodies are keyed by exact path, query included as getPath returns it.
     */
    final Map<String, MockResponse> pages = new HashMap<>();
    /**
     * Kept so tests can check the Referer header; a repeated path overwrites the earlier request.
     */
    final Map<String, RecordedRequest> requests = new HashMap<>();
    final MockWebServer server = new MockWebServer();

    {
        // Runs once per test instance, and JUnit creates a new instance for each test method, so
        // every test gets its own server and maps.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.put(request.getPath(), request);
                // Unregistered paths get a fresh 404 response.
                return pages.getOrDefault(request.getPath(), new MockResponse().setResponseCode(404));
            }
        });
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    String page(String path, String body) {
        pages.put(path, new MockResponse().setBody(body));
        // Calling url starts the server if it is not running yet, and the returned link points at
        // it.
        return server.url(path).toString();
    }

    Players start(String type, String option, String url) {
        // package.name is the target that the external and iframe handoffs are checked against.
        Intent intent = new Intent(app, Players.class).putExtra("type", type).putExtra("option", option)
                .putExtra("url", url).putExtra("title", "Filme").putExtra("poster", "p.jpg").putExtra("package.name", "com.other");
        return Robolectric.buildActivity(Players.class, intent).setup().get();
    }

    /** Lets the main looper and the replies run until the screen starts something, shows a dialog or closes. */
    Intent await(Players players) throws Exception {
        // Stops at whichever comes first: finishing, any dialog, or 100 rounds of 50 ms (about 5
        // s). The latest dialog is global Robolectric state, so once a dialog has appeared, later
        // calls return at once until ShadowDialog.reset runs. The result is null when nothing was
        // started.
        for (int i = 0; i < 100 && !players.isFinishing() && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    String stream(String path, String body) throws Exception {
        // Runs the native type with the player option, requires PlayerActivity as the target and
        // returns the resolved stream link.
        Intent intent = await(start("native", "player", page(path, body)));
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("mediaStreamUrl");
    }

    @Test
    public void eachHostFamilyResolvesToItsStream() throws Exception {
        // The packed script sits inside a script tag and the stream comes from unpacking it.
        assertEquals("https://cdn.example/hls/master.m3u8", stream("/filelions.to/v/a", "<script>" + PACKED36 + "</script>"));
        assertEquals("https://cdn.example/x.mp4", stream("/filemoon.sx/e/b", PACKED62));
        // A plain file: link inside a setup call, with no unpacking needed.
        assertEquals("https://sw.example/m.m3u8", stream("/streamwish.com/e/c", "jwplayer().setup({file:\"https://sw.example/m.m3u8\"})"));
        // The /f/ link is answered with an empty body, so the stream comes only from the /e/ page
        // with the same id. The protocol-relative //host link gains https.
        page("/mixdrop.co/e/d", "MDCore.wurl=\"//md.example/v.mp4?s=1\";");
        assertEquals("https://md.example/v.mp4?s=1", stream("/mixdrop.co/f/d", ""));
        // Worked example: 'xcd&token=abc'.substring(1) gives 'cd&token=abc', and .substring(2)
        // gives '&token=abc'. That is appended to the quoted path, then &stream=1 is added and
        // https prefixed.
        assertEquals("https://streamtape.com/get_video?id=1&token=abc&stream=1", stream("/streamtape.com/v/e",
                "document.getElementById('robotlink').innerHTML = '//streamtape.com/get_video?id=1' + ('xcd&token=abc').substring(1).substring(2);"));
    }

    @Test
    public void doodstreamCompletesThePassMd5Answer() throws Exception {
        // The pass_md5 answer is a link prefix. Per the regex, ten word characters are appended,
        // then token set to the path's last segment (tok) and a numeric expiry.
        page("/pass_md5/1-2/tok", "https://dd.example/x~");
        page("/dood.to/e/f", "$.get('/pass_md5/1-2/tok', function(d){})");
        // The /d/ link gets an empty body, and the /e/ page with the same id names the pass_md5
        // path.
        assertTrue(stream("/dood.to/d/f", "").matches("https://dd\\.example/x~\\w{10}\\?token=tok&expiry=\\d+"));
        // The pass_md5 request must carry the /e/ page URL as its Referer.
        assertEquals(server.url("/dood.to/e/f").toString(), requests.get("/pass_md5/1-2/tok").getHeader("Referer"));
        // The /e/gLONG link itself is unregistered and would 404. The test expects the /e/g page
        // to be fetched with the gLONG link as Referer, and an answer that already ends in .mp4 to
        // be used as is.
        page("/dood.to/e/g", "$.get('/pass_md5/3/t2', 0)");
        page("/pass_md5/3/t2", "https://dd.example/whole.mp4");
        assertEquals("https://dd.example/whole.mp4", stream("/dood.to/e/gLONG", ""));
        assertEquals(server.url("/dood.to/e/gLONG").toString(), requests.get("/dood.to/e/g").getHeader("Referer"));
    }

    @Test
    public void optionsRouteTheStream() throws Exception {
        // The #caption= fragment carries a subtitle link. The whole link, fragment included, is
        // passed as referer, and the caption as subs.
        String link = page("/filemoon.to/e/a", "sources:[{file:\"https://fm.example/m.m3u8\"}]") + "#caption=https://s.example/pt.srt";
        Intent intent = await(start("native", "player", link));
        assertEquals(link, intent.getStringExtra("referer"));
        assertEquals("https://s.example/pt.srt", intent.getStringExtra("subs"));
        // This option sends the stream as data with no package set, leaving the choice of app to
        // the system.
        intent = await(start("native", "vlc", link));
        assertEquals("https://fm.example/m.m3u8", intent.getDataString());
        assertNull(intent.getPackage());
        assertEquals("com.instantbits.cast.webvideo", await(start("native", "webcast", link)).getPackage());
        // Download receives the stream Base64-encoded in its url extra.
        intent = await(start("native", "down", link));
        assertEquals(Download.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://fm.example/m.m3u8", new String(Base64.decode(intent.getStringExtra("url"), 0)));
    }

    @Test
    public void severalStreamsOfferTheQualityDialog() throws Exception {
        // Two labelled sources make Players show a list dialog instead of starting anything. Items
        // keep page order, so item 1 is 1080p.
        String link = page("/filelions.to/v/q", "sources:[{file:\"https://a.example/720.m3u8\",label:\"720p\"},{file:\"https://a.example/1080.m3u8\",label:\"1080p\"}]");
        Players players = start("native", "player", link);
        assertNull(await(players));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1080p", dialog.getListView().getItemAtPosition(1));
        shadowOf(dialog).clickOnItem(1);
        assertEquals("https://a.example/1080.m3u8", shadowOf(app).getNextStartedActivity().getStringExtra("mediaStreamUrl"));
        // Without this reset, the next await would return at once on the old dialog.
        ShadowDialog.reset();
        players = start("native", "player", link);
        await(players);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(players.isFinishing());
        ShadowDialog.reset();
        players = start("native", "player", link);
        await(players);
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(players.isFinishing());
    }

    @Test
    public void noHostNoStreamOrHttpErrorCloseWithLinkOff() throws Exception {
        // The three failure cases are an unknown host, a host page without a stream, and a host
        // path never registered, so the server answers 404. Toasts are reset on each pass so that
        // the link_off text belongs to this run.
        for (String link : new String[]{"https://unknown.example/v/1", page("/filelions.to/v/none", "<html></html>"), server.url("/streamtape.com/v/404").toString()}) {
            ShadowToast.reset();
            Players players = start("native", "player", link);
            assertNull(await(players));
            assertTrue(players.isFinishing());
            assertEquals(app.getString(R.string.link_off), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void unpackerRestoresPackedScripts() {
        assertEquals("var player={file:\"https://cdn.example/hls/master.m3u8\"}", new Unpacker(PACKED36).unpack());
        assertEquals("sources:[{file:\"https://cdn.example/x.mp4\"}]", new Unpacker(PACKED62).unpack());
        // Plain code that is not packed yields null.
        assertNull(new Unpacker("var a = 1;").unpack());
        // Changing the count from 9 to 8 so it no longer matches the nine dictionary words must
        // also yield null.
        assertNull(new Unpacker(PACKED36.replace(",9,", ",8,")).unpack());
    }
    @Test
    public void otherTypesHandTheLinkOn() throws Exception {
        // The sub= parameter becomes the subs extra, and the intent targets the package.name extra
        // given in start.
        Intent intent = await(start("external", null, "https://v.example/a.mp4?sub=https://s.example/b.srt"));
        assertEquals("Enviando para app externo!", ShadowToast.getTextOfLatestToast());
        assertEquals("com.other", intent.getPackage());
        assertEquals("https://s.example/b.srt", intent.getStringExtra("subs"));
        assertEquals("com.other", await(start("iframe", "app", "https://v.example/a.mp4")).getPackage());
        assertEquals("com.instantbits.cast.webvideo", await(start("webcast", null, "https://v.example/a.mp4")).getPackage());
        // The c1_file= parameter becomes the captions extra, Base64-encoded.
        intent = await(start("down", null, "https://v.example/a.mp4?c1_file=https://s.example/c.srt"));
        assertEquals("https://s.example/c.srt", new String(Base64.decode(intent.getStringExtra("captions"), 0)));
        // The loading type passes the link as a url extra, while the browser type passes it as
        // intent data.
        assertEquals("https://v.example/page", await(start("loading", null, "https://v.example/page")).getStringExtra("url"));
        assertEquals("https://v.example/page", await(start("browser", null, "https://v.example/page")).getDataString());
    }

    @Test
    public void captionLinkForms() {
        // findCaptionUrl is called on a bare instance with only url set, without building the
        // activity.
        Players players = new Players();
        for (String form : new String[]{"#caption=", "?sub=", "?c1_file=", "?caption_1="}) {
            players.url = "https://v.example/a.mp4" + form + "https://s.example/x.srt&b=1";
            assertEquals("https://s.example/x.srt", players.findCaptionUrl());
        }
        players.url = "https://v.example/a.mp4";
        assertNull(players.findCaptionUrl());
        players.url = "https://v.example/a.mp4#caption_1=https://s.example/x.srt";
        assertNull(players.findCaptionUrl());
    }

    /**
     * Confirms the embed page was loaded and returns the object the page sees as Android.
     */
    WebPlayerBridge bridge(Players players) {
        assertEquals("https://v.example/page", shadowOf(players.webView).getLastLoadedUrl());
        return (WebPlayerBridge) shadowOf(players.webView).getJavascriptInterface("Android");
    }

    /**
     * Each call starts a fresh embed screen, has the page hand over an encoded link and a caption,
     * and returns the intent started once the screen finishes.
     */
    Intent open(String option, String encoded) {
        Players players = start("embed", option, "https://v.example/page");
        bridge(players).openPlayer(encoded, "https://s.example/e.vtt");
        assertTrue(players.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pageBridgeOpensThePlayerByOption() {
        String link = "https://v.example/b.mp4", encoded = Base64.encodeToString(link.getBytes(), Base64.DEFAULT);
        assertEquals(link, open("player", encoded).getStringExtra("mediaStreamUrl"));
        Intent video = open("player2", encoded);
        assertEquals(PlayerVideo.class.getName(), video.getComponent().getClassName());
        // The encoded link, the poster extra from start and the caption reach PlayerVideo
        // unchanged, and are concatenated so one assertion covers all three.
        assertEquals(encoded + "p.jpg" + "https://s.example/e.vtt", video.getStringExtra("video") + video.getStringExtra("poster") + video.getStringExtra("captions"));
        assertEquals(link, open("vlc", encoded).getDataString());
        assertEquals(link, new String(Base64.decode(open("down", encoded).getStringExtra("url"), 0)));
        assertEquals("com.instantbits.cast.webvideo", open("webcast", encoded).getPackage());
        // The option "other" hands on the page link rather than the decoded stream.
        assertEquals("https://v.example/page", open("other", encoded).getStringExtra("url"));
        Players players = start("embed", "player", "https://v.example/page");
        bridge(players).showToast("oi");
        assertEquals("oi", ShadowToast.getTextOfLatestToast());
        // closeAPP shows the link_off toast and finishes the screen.
        bridge(players).closeAPP();
        assertEquals(app.getString(R.string.link_off), ShadowToast.getTextOfLatestToast());
        assertTrue(players.isFinishing());
    }

    @Test
    public void backTwiceLeaves() {
        Players players = start("embed", "player", "https://v.example/page");
        players.onBackPressed();
        assertEquals("Clique Novamente Para Cancelar!", ShadowToast.getTextOfLatestToast());
        assertFalse(players.isFinishing());
        players.onBackPressed();
        assertTrue(players.isFinishing());
    }

    @Test
    public void downloadEnqueuesTheLinkAndCaptions() {
        // Base64.DEFAULT adds a trailing newline, so Download must decode it, not use the raw
        // text.
        Intent intent = new Intent(app, Download.class).putExtra("title", "Filme")
                .putExtra("url", Base64.encodeToString("https://v.example/c.mp4".getBytes(), Base64.DEFAULT))
                .putExtra("captions", Base64.encodeToString("https://s.example/c.srt".getBytes(), Base64.DEFAULT));
        Download download = Robolectric.buildActivity(Download.class, intent).setup().get();
        DownloadManager manager = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        // Requests are enqueued video first, then captions, and the title goes on the video
        // request.
        assertEquals("https://v.example/c.mp4", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        assertEquals("https://s.example/c.srt", shadowOf(shadowOf(manager).getRequest(1)).getUri().toString());
        assertEquals("Filme", shadowOf(shadowOf(manager).getRequest(0)).getTitle().toString());
        assertTrue(download.isFinishing());
        // With captions set to the string "null", only the video is enqueued, taking the total on
        // the shared manager from two to three.
        Robolectric.buildActivity(Download.class, intent.putExtra("captions", "null")).setup();
        assertEquals(3, shadowOf(manager).getRequestCount());
    }
}
