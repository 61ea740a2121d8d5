/*
 * Sets a media URI on a platform MediaDescription builder through one static call.
 */
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

public final class l_2 {
    public static void p(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
