/*
 * Static wrappers around MediaDescription: one returns the description's media Uri, and the other
 * hands a builder and a Uri on to l_2.p.
 */
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class c0_2 {

    @DoNotInline
    @Nullable
    public static Uri a(MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }

    @DoNotInline
    public static void b(MediaDescription.Builder builder, @Nullable Uri uri) {
        l_2.p(builder, uri);
    }
}
