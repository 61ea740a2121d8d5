/*
 * Turns a dialog click into an action chosen by the mode given at construction, so one class
 * serves two dialogs. Activity and data are kept as plain objects and are cast only when the click
 * arrives, so each caller must pair them with the matching mode.
 */
package app.player.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import media6.app.amenic.Players;
import resolver.ResolvedResult;

/** Dialog clicks: 3 a stream chosen in Players' quality dialog, 4 the player error dialog's Copy. */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object activity, data;

    public DialogChoiceListener(int mode, Object activity, Object data) {
        this.mode = mode;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked index picks from data, so data must hold the streams in the same order as
        // the dialog's items. Modes other than 3 and 4 do nothing.
        if (mode == 3) {
            ((Players) activity).onResolved((ResolvedResult) ((List<?>) data).get(which));
        } else if (mode == 4) {
            ClipboardManager clipboard = (ClipboardManager) ((Context) activity).getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Error", (String) data));
        }
    }
}
