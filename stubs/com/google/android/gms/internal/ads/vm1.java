// Stand-in for the ads SDK's provider of a fixed instance.
package com.google.android.gms.internal.ads;

public final class vm1 {
    public static cn1 a(Object instance) {
        return () -> instance;
    }
}
