/*
 * Receives the interstitial ad's callbacks on behalf of an InterstitialAdManager and logs each
 * event. On dismissal it takes the manager's listener, which it expects to be a
 * MainActivityBinder, and hands that binder's activity to MainActivity.showInterstitialAdMaybe.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.talvilix.vpn.ui.activity.MainActivity;

import java.util.Objects;

import app.ui.listeners.MainActivityBinder;

public class InterstitialListener implements InterstitialAdListener {

    public final InterstitialAdManager holder;

    public InterstitialListener(InterstitialAdManager holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("b", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("b", "Interstitial ad dismissed.");
        // The cast throws ClassCastException unless the manager was built with a
        // MainActivityBinder as its listener.
        MainActivity.showInterstitialAdMaybe(((MainActivityBinder) holder.listener).activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("b", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // Checks only that the manager has a listener, throwing NullPointerException when it is
        // null; nothing else happens here.
        Objects.requireNonNull(holder.listener);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("b", "Interstitial ad is loaded and ready to be displayed!");
        Objects.requireNonNull(holder.listener);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("b", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("b", "Interstitial ad impression logged!");
    }

}
