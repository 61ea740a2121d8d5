/*
 * Dialog key handler that treats Back as a request to leave: it dismisses the dialog, finishes the
 * owning Players activity and consumes the key.
 */
package app.player.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import media6.app.amenic.Players;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final Players activity;

    public BackKeyListener(Players activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
            activity.finish(); // Fechar a atividade aqui
            return true;
        }

        // Other keys are not consumed, so the dialog handles them as usual.
        return false;
    }
}
