// Stand-in for an ads SDK fallback: the empty device info used when a load has no result.
package com.google.android.gms.internal.ads;

public class h01 {
    public q8 a = new q8("", 0, false, "");

    public q8 zza() {
        return a;
    }
}
