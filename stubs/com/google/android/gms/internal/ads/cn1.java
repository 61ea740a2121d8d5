// Stand-in for the ads SDK's provider type.
package com.google.android.gms.internal.ads;

public interface cn1 {
    Object get();
}
