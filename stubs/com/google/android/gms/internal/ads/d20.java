// Stand-in for an ads SDK factory; gives itself, holding its seven providers and mode.
package com.google.android.gms.internal.ads;

public final class d20 implements cn1 {
    public final cn1 a, b, c, d, e, f, g;
    public final int h;

    public d20(cn1 a, cn1 b, cn1 c, cn1 d, cn1 e, cn1 f, cn1 g, int h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public Object get() {
        return this;
    }
}
