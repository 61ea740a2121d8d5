package network;

import android.os.Handler;
import android.os.Looper;

/** Delivers network answers on the main thread, where callbacks show dialogs and start activities. */
public final class Network {
    public static Handler mainThread;

    public static void initialize() {
        if (mainThread == null) {
            mainThread = new Handler(Looper.getMainLooper());
        }
    }
}
