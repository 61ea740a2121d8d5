package app.player.ui;

import android.view.View;

import media6.app.amenic.PlayerWeb;

/** PlayerWeb's external button (mode 7): opens the page's url outside the app. */
public final class ExternalButtonListener implements View.OnClickListener {
    public final PlayerWeb activity;
    public final int mode;

    public ExternalButtonListener(PlayerWeb activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.launcher.openInBrowser(activity.url);
    }
}
