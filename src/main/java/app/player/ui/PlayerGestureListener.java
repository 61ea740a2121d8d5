/*
 * Turns gestures on the player view into brightness, volume and seek changes. The levels are
 * written back into the activity's fields, so each swipe step builds on the last. The screen half
 * is judged from the event's x against half the view width. onScroll shows the level overlay, and
 * TouchListener hides it when the finger lifts.
 */
package app.player.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import media6.app.amenic.PlayerActivity;

/** PlayerActivity's gestures: a vertical swipe sets brightness (left half) or volume (right half), a double tap seeks ∓10 s. */
public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PlayerActivity activity;

    public PlayerGestureListener(PlayerActivity activity) {
        this.activity = activity;
    }

    private boolean left(MotionEvent e) {
        // On a 1080 px wide view, x 539 counts as left and x 540 as right.
        return e.getX() < activity.playerView.getWidth() / 2f;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A scroll that is mostly horizontal is left unhandled by returning false.
        if (Math.abs(distanceY) <= Math.abs(distanceX)) return false;
        PlayerActivity a = activity;
        // Each scroll callback moves the level by one step, whatever distance it reports.
        int step = distanceY > 0 ? 1 : -1; // finger moving up: more
        boolean left = left(e2);
        int percent;
        if (left) {
            a.brightnessLevel = Math.max(0, Math.min(100, a.brightnessLevel + step));
            WindowManager.LayoutParams layout = a.getWindow().getAttributes();
            // Brightness 0–100 maps to the window's 0.0–1.0 scale; for example, 37 gives 0.37.
            layout.screenBrightness = a.brightnessLevel * 0.01f;
            a.getWindow().setAttributes(layout);
            percent = a.brightnessLevel;
        } else {
            a.volumeLevel = Math.max(0, Math.min(50, a.volumeLevel + step));
            a.setVolumePercent(a.volumeLevel);
            // Volume is kept within 0–50 and shown doubled, so a level of 25 reads 50%.
            percent = a.volumeLevel * 2;
        }
        a.brightnessIcon.setVisibility(left ? View.VISIBLE : View.GONE);
        a.volumeIcon.setVisibility(left ? View.GONE : View.VISIBLE);
        a.brightnessVolumeText.setText(percent + "%");
        a.brightnessVolumeContainer.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean left = left(e);
        PlayerClickListener.seek(activity, left ? -10000 : 10000);
        View icon = left ? activity.skipBackwardIcon : activity.skipForwardIcon;
        icon.setVisibility(View.VISIBLE);
        icon.postDelayed(() -> icon.setVisibility(View.GONE), 600);
        return true;
    }
}
