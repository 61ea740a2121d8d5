package resources;

import android.content.Context;
import android.util.TypedValue;

public final class AttributeResolver {
    /** The theme's value for attr; a theme without it is refused, naming the class that needs it. */
    public static TypedValue resolve(Context context, int attr, String name) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(name + " requires a value for the "
                    + context.getResources().getResourceName(attr) + " attribute in the app theme");
        }
        return value;
    }
}
