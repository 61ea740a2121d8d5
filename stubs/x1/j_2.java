// Stand-in for Material's shape model under its shrunk name: built from its builder.
package x1;

import android.content.Context;

import t.h_2;

public final class j_2 {
    public final h_2 a;

    public j_2(h_2 builder) {
        this.a = builder;
    }

    public static h_2 a(Context context, int shapeStyle, int overlayStyle, a_2 cornerSize) {
        return new h_2(shapeStyle, overlayStyle, cornerSize);
    }
}
