// Stand-in for an ads SDK factory; gives itself, holding its providers.
package com.google.android.gms.internal.ads;

public final class su0 implements cn1 {
    public final cn1 a, b, c;

    public su0(cn1 a, cn1 b, cn1 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object get() {
        return this;
    }
}
