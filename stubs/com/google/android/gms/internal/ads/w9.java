// Stand-in for an ads SDK network monitor: the current capabilities, or null.
package com.google.android.gms.internal.ads;

import android.net.NetworkCapabilities;

public final class w9 {
    public NetworkCapabilities b;

    public w9(NetworkCapabilities b) {
        this.b = b;
    }
}
