package theme;

import android.content.Context;
import android.util.TypedValue;

/** Stand-in for Material's attribute helper: a theme attribute's boolean, or the default. */
public final class ThemeAttributes {

    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
