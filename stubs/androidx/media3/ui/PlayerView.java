// Stand-in for Media3 UI's PlayerView: keeps its player and settings; its children from the layout are the controls it shows and hides.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    public Player player;
    public boolean showNextButton = true, showPreviousButton = true;
    public int controllerShowTimeoutMs = 5000;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    private final Runnable hide = this::hideController;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setShowNextButton(boolean show) {
        showNextButton = show;
    }

    public void setShowPreviousButton(boolean show) {
        showPreviousButton = show;
    }

    public void setControllerShowTimeoutMs(int ms) {
        controllerShowTimeoutMs = ms;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public boolean isControllerFullyVisible() {
        return getChildCount() > 0 && getChildAt(0).getVisibility() == VISIBLE;
    }

    /** Shows the controls; they hide again after the show timeout. */
    public void showController() {
        setControls(VISIBLE);
        if (controllerShowTimeoutMs > 0) postDelayed(hide, controllerShowTimeoutMs);
    }

    public void hideController() {
        setControls(GONE);
    }

    private void setControls(int visibility) {
        removeCallbacks(hide);
        // Every child gets this visibility, so any view placed in the layout shows and hides with
        // the controls; Media3 toggles only its controller view.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(visibility);
    }
}
