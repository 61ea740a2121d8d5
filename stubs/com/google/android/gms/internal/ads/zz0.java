// Stand-in for an ads SDK settings holder: version, the load flag, the services version.
package com.google.android.gms.internal.ads;

public final class zz0 {
    public final String a;
    public final boolean b;
    public final int c;

    public zz0(String a, boolean b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
