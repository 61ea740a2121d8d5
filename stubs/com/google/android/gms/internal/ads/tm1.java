// Stand-in for the ads SDK's single-instance provider: the first value given is kept.
package com.google.android.gms.internal.ads;

public final class tm1 implements cn1 {
    private final cn1 a;
    private Object value;

    private tm1(cn1 a) {
        this.a = a;
    }

    public static cn1 b(cn1 provider) {
        return new tm1(provider);
    }

    @Override
    public synchronized Object get() {
        if (value == null) value = a.get();
        return value;
    }
}
