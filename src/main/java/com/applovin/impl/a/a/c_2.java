package com.applovin.impl.a.a;

import android.view.View;

import media6.app.amenic.PlayerWeb;

/** PlayerWeb's external button (mode 7): opens the page's url outside the app. */
public final class c_2 implements View.OnClickListener {
    public final PlayerWeb activity;
    public final int mode;

    public c_2(PlayerWeb activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.launcher.openInBrowser(activity.url);
    }
}
