// Stand-in for an ads SDK source of device info: mode 0 the first value, other modes the second.
package com.google.android.gms.internal.ads;

public class yz0 {
    public final q8 a;
    public final q8 b;

    public yz0(q8 a, q8 b) {
        this.a = a;
        this.b = b;
    }

    /** A source that cannot load throws here. */
    public q8 load(int mode) throws Exception {
        return mode == 0 ? a : b;
    }
}
