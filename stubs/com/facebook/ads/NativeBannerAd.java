package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Audience Network's native banner: a test ad's texts, clicks reported to its listener. */
public class NativeBannerAd extends Ad {

    private final List<View> registeredViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * These texts are fixed and are not taken from a loaded ad.
     */
    public String getAdvertiserName() {
        return "Test advertiser";
    }

    public String getAdSocialContext() {
        return "Test ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public void registerViewForInteraction(View container, MediaView iconView, List<View> clickableViews) {
        iconView.setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
            registeredViews.add(view);
        }
        // Reports the impression as soon as views are registered, not when the SDK finds the ad on
        // screen.
        listener.onLoggingImpression(this);
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
