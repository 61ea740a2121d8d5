// Stand-in for an ads SDK holder of eight counters.
package com.google.android.gms.internal.ads;

public final class s_2 {
    public final long b, c, d, e, f, g, h, i;

    public s_2(long b, long c, long d, long e, long f, long g, long h, long i) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
