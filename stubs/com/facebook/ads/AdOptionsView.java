package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for Audience Network's AdChoices view. */
public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        // Ignores the ad and the layout, and only shows a text label.
        super(context);
        setText("AdChoices");
    }
}
