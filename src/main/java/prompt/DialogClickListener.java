/*
 * Routes a dialog button click to the permission activity's accept or decline handler, chosen by a
 * mode fixed at construction, and passes along the consent callback and the click arguments.
 */
package prompt;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final ConsentCallback callback;

    public final int mode;

    public DialogClickListener(ConsentCallback callback, int mode) {
        super();
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 accepts; any other value, including negatives, declines.
        switch (mode) {
            case 0: {
                PermissionActivity.onAcceptClick(callback, dialogInterface, i);
                break;
            }
            default: {
                PermissionActivity.onDeclineClick(callback, dialogInterface, i);
            }
        }
    }
}
