// Stand-in for Media3's DefaultExtractorsFactory (no extractor is built).
package androidx.media3.extractor;

public final class DefaultExtractorsFactory {
    public DefaultExtractorsFactory setTsExtractorFlags(int flags) {
        return this;
    }

    public DefaultExtractorsFactory setTsExtractorTimestampSearchBytes(int bytes) {
        return this;
    }
}
