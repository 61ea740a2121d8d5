// Stand-in for Media3's DeviceInfo (a listener parameter).
package androidx.media3.common;

public final class DeviceInfo {
}
