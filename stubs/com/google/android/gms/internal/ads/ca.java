// Stand-in for an ads SDK version holder.
package com.google.android.gms.internal.ads;

public final class ca {
    public final int a;

    public ca(int a) {
        this.a = a;
    }
}
