/*
 * Drives PlayerActivity under Robolectric through its intent extras, player listener, track
 * selector, buttons, keys, lifecycle and touch gestures, and asserts on the resulting player setup
 * and views. Helpers build the activity from a fixed stream URL, referer, title and optional
 * subtitle link, and cast the player to ExoPlayerImpl to read its fields directly. Many checks
 * pack several values into one Arrays.toString string, so a single assertEquals shows every
 * mismatch together.
 */
package media6.app.amenic;

import static android.media.AudioManager.STREAM_MUSIC;
import static android.view.MotionEvent.*;
import static androidx.media3.ui.AspectRatioFrameLayout.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.AudioManager;
import android.os.*;
import android.view.*;
import androidx.media3.common.*;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * From the .pt.srt ending of SUBS, the first test expects language pt and the SubRip mime
     * type.
     */
    static final String URL = "http://v/a", REF = "https://r/e", SUBS = "http://s/m.pt.srt";

    /**
     * Every extra is put even when subs or referer is null.
     */
    static ActivityController<PlayerActivity> start(String subs, String referer) {
        return Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("mediaStreamUrl", URL)
                .putExtra("referer", referer).putExtra("title", "Filme").putExtra("subs", subs).putExtra("subs.name", "PT"));
    }

    static ExoPlayerImpl p(PlayerActivity a) { return (ExoPlayerImpl) a.player; }

    static String str(Object... o) { return Arrays.toString(o); }

    static String box(PlayerActivity a) { return str(a.brightnessVolumeText.getText(), a.brightnessIcon.isShown(), a.volumeIcon.isShown()); }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    // (action, x, y)... 50 ms apart
    static void touch(View v, float... e) {
        // Each triple becomes one MotionEvent whose down time and event time are both t, so
        // gesture timing comes from these synthetic times alone. A length that is not a multiple
        // of 3 throws ArrayIndexOutOfBoundsException on the partial triple.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < e.length; i += 3, t += 50) v.dispatchTouchEvent(obtain(t, t, (int) e[i], e[i + 1], e[i + 2], 0));
    }

    @Test
    public void playsWithRefererAndSubs() {
        var a = start(SUBS, REF).setup().get();
        var item = p(a).mediaItem.localConfiguration;
        var s = item.subtitleConfigurations.get(0);
        var h = p(a).mediaSourceFactory.dataSourceFactory;
        // Masking with on ignores every other window flag, so only these two are required to be
        // set.
        int on = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(on, a.getWindow().getAttributes().flags & on);
        // The expected 1 and 128 are the Media3 values C.SELECTION_FLAG_DEFAULT and
        // C.ROLE_FLAG_SUBTITLE. The Referer header is taken from the link referer.
        assertEquals(str(URL, "application/x-subrip", "pt", "PT", 1, 128, REF, true), str(item.uri, s.mimeType, s.language, s.label,
                s.selectionFlags, s.roleFlags, h.defaultRequestProperties.get("Referer"), a.bufferProgress.isShown()));
        // mime/language rules; no header for a non-link referer
        for (String c : new String[]{"M.EN.srt, application/x-subrip, en", "a.ass, text/x-ssa, null", "a.vtt, text/vtt, null", "a.dfxp, application/ttml+xml, null"}) {
            // Each case is "name, mime, language", and the expected text is rebuilt from that same
            // string, so the spaces after commas must line up with Arrays.toString output. For
            // example, "M.EN.srt" expects language en.
            a = start(c.split(",")[0], "site").setup().get();
            s = p(a).mediaItem.localConfiguration.subtitleConfigurations.get(0);
            assertEquals("[" + c + ", {}]", str(c.split(",")[0], s.mimeType, s.language, p(a).mediaSourceFactory.dataSourceFactory.defaultRequestProperties));
        }
    }

    @Test
    public void readyQualityRetryErrorDialog() {
        var a = start(null, REF).setup().get();
        // The first video group holds 1080p and 720p, and the second holds 480p.
        var video = new TrackGroupArray(new TrackGroup(new Format(1920, 1080), new Format(1280, 720)), new TrackGroup(new Format(854, 480)));
        // Renderer types are audio, video and video, and the third renderer has no groups. The
        // expected sizes [1920x1080, 854x480] show that 1280x720, marked
        // FORMAT_EXCEEDS_CAPABILITIES, is left out of the quality list.
        a.trackSelector.onSelectionActivated(new MappedTrackInfo(new int[]{C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_VIDEO},
                new TrackGroupArray[]{new TrackGroupArray(new TrackGroup(new Format(0, 0))), video, new TrackGroupArray()},
                new int[][][]{{{C.FORMAT_HANDLED}}, {{C.FORMAT_HANDLED, C.FORMAT_EXCEEDS_CAPABILITIES}, {C.FORMAT_HANDLED}}, {}}));
        // The activity's first registered listener is called directly to simulate playback events.
        var l = p(a).listeners.get(0);
        l.onPlaybackStateChanged(Player.STATE_READY);
        assertEquals("[[1920x1080, 854x480], false, true, Filme]", str(a.videoSizes, a.bufferProgress.isShown(), a.fileNameText.isShown(), a.fileNameText.getText()));
        // Clicking item 1 picks the second size, 854x480, which becomes the track selector's
        // maximum video size.
        a.qualityButton.performClick();
        var q = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(q).clickOnItem(1);
        var t = a.trackSelector.getParameters();
        assertEquals("[854, 480, pt]", str(t.maxVideoWidth, t.maxVideoHeight, t.preferredTextLanguage));
        // malformed: one retry without text, then the dialog
        var e = new PlaybackException("x", null, PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED);
        // On the first error no new dialog appears: the latest dialog is still the quality dialog
        // q.
        l.onPlayerError(e);
        assertTrue(a.trackSelector.getParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT) && a.bufferProgress.isShown()
                && ShadowToast.getTextOfLatestToast().startsWith("Tentando") && ShadowAlertDialog.getLatestAlertDialog() == q);
        l.onPlayerError(e);
        // The same error a second time releases and hides the player and opens a new dialog.
        assertTrue(p(a).released && !a.playerView.isShown());
        var d = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button copies the message and the error code name, joined by a newline, to
        // the clipboard. idle lets posted work finish before the clip is read.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("x\nERROR_CODE_PARSING_CONTAINER_MALFORMED", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void buttonsKeysPauseResume() {
        var c = start(SUBS, REF).setup();
        var a = c.get();
        a.castButton.performClick();
        // The cast intent targets a fixed package and carries the stream as data, the subtitle
        // link, and the referer as a flat name/value headers array.
        var cast = shadowOf(a).getNextStartedActivity();
        assertEquals(str("com.instantbits.cast.webvideo", URL, SUBS, "[Referer, " + REF + "]"), str(cast.getPackage(),
                cast.getDataString(), cast.getStringExtra("subtitle"), Arrays.toString(cast.getStringArrayExtra("headers"))));
        // From the default mode, three clicks give fill, zoom and fit in that order.
        for (int mode : new int[]{RESIZE_MODE_FILL, RESIZE_MODE_ZOOM, RESIZE_MODE_FIT}) {
            a.fitScreenButton.performClick();
            assertEquals(mode, a.playerView.getResizeMode());
        }
        // Starting at 0, one backward and two forward 10 s skips end at 20000 ms rather than
        // 10000, so the backward skip does not go below 0.
        for (View b : new View[]{a.backward10Button, a.forward10Button, a.forward10Button}) b.performClick();
        assertEquals(20000, a.player.getCurrentPosition());
        var am = a.getSystemService(AudioManager.class);
        am.setStreamVolume(STREAM_MUSIC, 15, 0);
        a.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertEquals(50, a.volumeLevel);
        // Levels changed while paused are applied on resume. Brightness 30 becomes
        // screenBrightness 0.3 and volume 0 sets the stream to 0, so their sum must equal 0.3.
        c.pause();
        a.brightnessLevel = 30;
        a.volumeLevel = 0;
        c.resume();
        assertEquals(0.3f, a.getWindow().getAttributes().screenBrightness + am.getStreamVolume(STREAM_MUSIC), 1e-6);
        // State saved from the first activity restores into a new one: position 20000 is kept and
        // playback stays paused.
        var b = new Bundle();
        c.saveInstanceState(b);
        var r = start(null, REF).setup(b).get();
        idle();
        assertTrue(!r.player.getPlayWhenReady() && r.player.getCurrentPosition() == 20000);
        a.backButton.performClick();
        assertTrue(a.isFinishing() && p(a).released);
    }

    @Test
    public void tapSwipesDoubleTaps() {
        var a = start(null, REF).setup().get();
        var v = a.playerView;
        // Gestures use the vertical lines at one quarter and three quarters of the width, at mid
        // height.
        float l = v.getWidth() / 4f, r = l * 3, y = v.getHeight() / 2f;
        // Controls start visible, so the first single tap hides the back button and the second
        // shows it again. Each tap is followed by idle so that delayed tap handling can run.
        for (boolean shown : new boolean[]{false, true}) {
            touch(v, ACTION_DOWN, l, y, ACTION_UP, l, y);
            idle();
            assertEquals(shown, a.backButton.isShown());
        }
        a.brightnessLevel = 50;
        a.volumeLevel = 20; // 2 steps up, 2 down
        // A 40 px upward drag on the left raises brightness from 50 to 52 percent, shows only the
        // brightness icon and sets the window brightness to 0.52.
        touch(v, ACTION_DOWN, l, y, ACTION_MOVE, l, y - 20, ACTION_MOVE, l, y - 40);
        assertEquals("[52%, true, false]", box(a));
        assertEquals(0.52f, a.getWindow().getAttributes().screenBrightness, 1e-6);
        touch(v, ACTION_UP, l, y);
        assertFalse(a.brightnessVolumeContainer.isShown());
        // A downward drag on the right switches the box to the volume icon.
        touch(v, ACTION_DOWN, r, y, ACTION_MOVE, r, y + 20, ACTION_MOVE, r, y + 40);
        assertEquals("[36%, false, true]", box(a));
        // The first up ends the swipe. The two taps that follow form a double tap on the right,
        // which skips 10 s forward from 0.
        touch(v, ACTION_UP, r, y, ACTION_DOWN, r, y, ACTION_UP, r, y, ACTION_DOWN, r, y, ACTION_UP, r, y);
        assertTrue(a.player.getCurrentPosition() == 10000 && a.skipForwardIcon.isShown());
        // A double tap on the left skips back to 0 and shows the backward icon.
        touch(v, ACTION_DOWN, l, y, ACTION_UP, l, y, ACTION_DOWN, l, y, ACTION_UP, l, y);
        assertTrue(a.player.getCurrentPosition() == 0 && a.skipBackwardIcon.isShown());
    }
}
