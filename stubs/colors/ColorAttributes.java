package colors;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for Material's color helper: a theme attribute's color, or the default. */
public final class ColorAttributes {

    public static int getColor(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
