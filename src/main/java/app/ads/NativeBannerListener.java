/*
 * Renders a native banner ad once it loads, for the NativeBannerAdManager that created this
 * listener and passed itself in. When the loaded ad is the manager's own, it inflates a layout
 * into the manager's ad layout and stores it as the manager's container. It then fills the text
 * and AdChoices views from the ad's data and registers views for clicks. The other callbacks only
 * log.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.talvilix.vpn.R;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerListener implements NativeAdListener {

    public final NativeBannerAdManager manager;

    public NativeBannerListener(NativeBannerAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Log.e("d", "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        Log.e("d", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        Log.d("d", "Native ad is loaded and ready to be displayed!");
        NativeBannerAd bannerAd = manager.bannerAd;
        // Callbacks for any ad other than the one the manager holds, or arriving when it holds
        // none, are ignored.
        if (bannerAd == null || bannerAd != ad) {
            return;
        }

        // Unregister last ad
        bannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(manager.context);
        // Inflate the Ad view.
        manager.container = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, manager.adLayout, false);
        // The layout was inflated with the parent only for its layout parameters and not attached,
        // so it has to be added here.
        manager.adLayout.addView(manager.container);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = manager.container.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(manager.context, bannerAd, manager.adLayout);
        // Cleared first so the options view is the container's only child, placed at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView adTitle = manager.container.findViewById(R.id.native_ad_title);
        TextView adSocialContext = manager.container.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = manager.container.findViewById(R.id.native_ad_sponsored_label);
        MediaView adIconView = manager.container.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = manager.container.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(bannerAd.getAdvertiserName());
        adSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText(bannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button respond to clicks. The icon view is passed
        // separately as the ad's icon, and the social context and sponsored label are not
        // clickable.
        clickableViews.add(adTitle);
        clickableViews.add(nativeAdCallToAction);
        bannerAd.registerViewForInteraction(manager.container, adIconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d("d", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d("d", "Native ad impression logged!");
    }

}
