/*
 * Relays dialog button clicks to a ConsentCallback: accept and decline each call one method,
 * ignoring the dialog and the button index.
 */
package prompt;

import android.content.DialogInterface;

public final class PermissionActivity {
    public static void onAcceptClick(ConsentCallback callback, DialogInterface dialog, int which) {
        callback.onAccept();
    }

    public static void onDeclineClick(ConsentCallback callback, DialogInterface dialog, int which) {
        callback.onDecline();
    }
}
