// Stand-in for an ads SDK factory; gives itself, holding its provider and mode.
package com.google.android.gms.internal.ads;

public final class vq0 implements cn1 {
    public final cn1 a;
    public final int b;

    public vq0(cn1 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object get() {
        return this;
    }
}
