// Stand-in for the ads SDK's fallback of the first load.
package com.google.android.gms.internal.ads;

public final class f01 extends h01 {
}
