package timers;

import android.view.View;

import media6.app.amenic.PlayerWeb;

/** Posted by PlayerWeb 5 s after it starts (mode 11): the loading views go even if the page is still loading. */
public final class TimeoutRunnable implements Runnable {
    public final PlayerWeb activity;
    public final int mode;

    public TimeoutRunnable(PlayerWeb activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.loadingProgress.setVisibility(View.GONE);
        activity.loadingText.setVisibility(View.GONE);
    }
}
