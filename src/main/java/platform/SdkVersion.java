package platform;

import android.os.Build;

public final class SdkVersion {
    /** The running API level; null where the platform does not report one. */
    public static final Integer sdkInt = Build.VERSION.SDK_INT > 0 ? Integer.valueOf(Build.VERSION.SDK_INT) : null;
}
