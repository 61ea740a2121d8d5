// Stand-in for the ads SDK's shared provider.
package factories;

import com.google.android.gms.internal.ads.cn1;
import com.google.android.gms.internal.ads.vm1;

public final class Providers {
    public static final cn1 sharedProvider = vm1.a(new Object());
}
