// Stand-in for an ads SDK view-stats holder: start, end, a value reported once, and whether end is set.
package com.google.android.gms.internal.ads;

public final class na {
    public final long a;
    public final long b;
    public long c;
    public final boolean d;

    public na(long a, long b, long c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
