package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ColorResolver {
    /** The colour (or colour list) at index, null when the style sets none. */
    public static ColorStateList colorStateList(Context context, TypedArray a, int index) {
        return a.getColorStateList(index);
    }
}
