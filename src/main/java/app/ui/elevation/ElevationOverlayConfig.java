package app.ui.elevation;

import android.content.Context;

import com.talvilix.vpn.R;

import colors.ColorAttributes;

import theme.ThemeAttributes;

/**
 * Reads the elevation overlay settings from the context's theme once, at construction, into final
 * fields. These are whether the overlay is enabled, the overlay and surface colors, and the
 * display density factor.
 */
public class ElevationOverlayConfig {

    public final boolean elevationOverlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        elevationOverlayEnabled = ThemeAttributes.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        overlayColor = ColorAttributes.getColor(context, R.attr.elevationOverlayColor, 0);
        surfaceColor = ColorAttributes.getColor(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }
}
