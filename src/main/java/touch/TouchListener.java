package touch;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import media6.app.amenic.PlayerActivity;

/** Touches on the player screens: 1 PlayerActivity's player (gestures), 2 PlayerWeb's page. */
public final class TouchListener implements View.OnTouchListener {
    public final Activity activity;
    public final int mode;

    public TouchListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (mode == 1) {
            PlayerActivity a = (PlayerActivity) activity;
            a.gestureDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) a.brightnessVolumeContainer.setVisibility(View.GONE);
        }
        // Not consumed: the player view still gets its click, the page its touch.
        return false;
    }
}
