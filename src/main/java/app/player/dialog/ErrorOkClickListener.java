/*
 * Finishes the activity it holds on any button click; the dialog and the button index are not
 * used.
 */
package app.player.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/** The player error dialog's Ok: closes the screen. */
public final class ErrorOkClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ErrorOkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
