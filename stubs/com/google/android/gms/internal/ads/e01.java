// Stand-in for an ads SDK loader: reads d0_2's source (field c) for its mode.
package com.google.android.gms.internal.ads;

import android.support.v4.media.d0_2;

import java.util.concurrent.Callable;

public final class e01 implements Callable<q8> {
    public final d0_2 a;
    public final int b;

    public e01(d0_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public q8 call() throws Exception {
        return ((yz0) a.c).load(b);
    }
}
