// Stand-in for Media3's DefaultTsPayloadReaderFactory: the flag the app sets.
package androidx.media3.extractor.ts;

public final class DefaultTsPayloadReaderFactory {
    public static final int FLAG_ENABLE_HDMV_DTS_AUDIO_STREAMS = 1 << 6;
}
