// Stand-in for the ads SDK's fallback of the second load.
package com.google.android.gms.internal.ads;

public final class g01 extends h01 {
}
