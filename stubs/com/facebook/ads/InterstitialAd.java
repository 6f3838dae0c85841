package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** Stand-in for Audience Network's interstitial: shows a dialog, and reports its dismissal. */
public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        InterstitialAdListener adListener = (InterstitialAdListener) listener;
        // Shows a plain full-screen dialog with a test text in place of a fetched ad, and a tap on
        // it dismisses the dialog.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Test ad - tap to close");
        text.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> adListener.onInterstitialDismissed(this));
        dialog.show();
        adListener.onInterstitialDisplayed(this);
        return true;
    }
}
