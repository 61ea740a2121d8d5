// Stand-in for an ads SDK tracker; d0_2 only keeps it.
package com.google.android.gms.internal.ads;

public final class ka {
}
