// Stand-in for Media3's DefaultRenderersFactory (no renderer is built).
package androidx.media3.exoplayer;

import android.content.Context;

public final class DefaultRenderersFactory {
    public static final int EXTENSION_RENDERER_MODE_OFF = 0;

    public DefaultRenderersFactory(Context context) {
    }

    /**
     * Both setters only return this; Media3 records each setting.
     */
    public DefaultRenderersFactory forceEnableMediaCodecAsynchronousQueueing() {
        return this;
    }

    public DefaultRenderersFactory setExtensionRendererMode(int mode) {
        return this;
    }
}
