// Stand-in for an ads SDK component: the providers d0_2 builds on.
package com.google.android.gms.internal.ads;

public final class q00 {
    public final cn1 i0, j0, h, z, e, E;

    public q00(cn1 i0, cn1 j0, cn1 h, cn1 z, cn1 e, cn1 E) {
        this.i0 = i0;
        this.j0 = j0;
        this.h = h;
        this.z = z;
        this.e = e;
        this.E = E;
    }
}
