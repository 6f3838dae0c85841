/*
 * Creates an interstitial ad for the given placement and starts loading it in the constructor. It
 * wires in an InterstitialListener that holds a reference back to this manager, so the ad's
 * callbacks can reach the listener field.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdManager {

    public interface Listener {
    }

    public static final int DEFAULT_VALUE = 0;

    public Context context;
    public InterstitialAd interstitialAd;
    public Listener listener;

    public InterstitialAdManager(final Context c, final Listener listener, final String placementId) {
        super();
        this.context = c;
        this.listener = listener;
        interstitialAd = new InterstitialAd(c, placementId);
        // Passing this manager lets the callbacks read the context and listener stored above.
        InterstitialAdListener interstitialAdListener = new InterstitialListener(this);
        // Load a new interstitial ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

}
