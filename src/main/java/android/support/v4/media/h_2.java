/*
 * Three operations, each keyed by an id and taking a listener.
 */
package android.support.v4.media;

import android.os.Bundle;

public interface h_2 {
    void a(String parentId, g_2 listener);

    void b(String parentId, Bundle options, z_2 listener);

    void c(String id, z_2 listener);
}
