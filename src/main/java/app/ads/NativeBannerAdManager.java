package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

/**
 * Owns one NativeBannerAd and the layout it renders into. container stays null until a load
 * succeeds.
 */
public class NativeBannerAdManager {

    public static final int DEFAULT_VALUE = 0;

    public Context context;
    public NativeBannerAd bannerAd;
    public NativeAdLayout adLayout;
    public LinearLayout container;

    /**
     * Loading starts immediately. context and adLayout are set first because the listener reads
     * them when the ad loads.
     */
    public NativeBannerAdManager(final Context c, final NativeAdLayout layout, final String placementId) {
        super();
        this.context = c;
        this.adLayout = layout;
        // Instantiate a NativeBannerAd object.
        bannerAd = new NativeBannerAd(c, placementId);

        // Set a listener to get notified on changes or when the user interact with the ad.
        NativeAdListener nativeAdListener = new NativeBannerListener(this);
        // Load a new ad
        bannerAd.loadAd(
                bannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

}
