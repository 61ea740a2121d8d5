package app.player.dialog;

import android.content.DialogInterface;

import media6.app.amenic.Players;

/** The quality dialog's OK button (mode 6): leaves without choosing, closing the screen. */
public final class QualityOkClickListener implements DialogInterface.OnClickListener {
    public final Players activity;
    public final int mode;

    public QualityOkClickListener(Players activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
