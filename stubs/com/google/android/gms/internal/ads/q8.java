// Stand-in for an ads SDK device-info record.
package com.google.android.gms.internal.ads;

public final class q8 {
    public final String a;
    public final int b;
    public final boolean c;
    public final String d;

    public q8(String a, int b, boolean c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public String t0() {
        return a;
    }

    public int h0() {
        return b;
    }

    public boolean e0() {
        return c;
    }

    public String u0() {
        return d;
    }
}
