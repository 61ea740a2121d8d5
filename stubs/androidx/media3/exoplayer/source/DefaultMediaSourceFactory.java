// Stand-in for Media3's DefaultMediaSourceFactory: keeps its HTTP data source factory (null when built from a Context).
package androidx.media3.exoplayer.source;

import android.content.Context;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

public final class DefaultMediaSourceFactory {
    public final DefaultHttpDataSource.Factory dataSourceFactory;

    public DefaultMediaSourceFactory(Context context, DefaultExtractorsFactory extractorsFactory) {
        dataSourceFactory = null;
    }

    public DefaultMediaSourceFactory(DefaultHttpDataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
