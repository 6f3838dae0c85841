/*
 * Implements the interstitial ad listener interface and holds the main activity in a public final
 * field. It declares no methods of its own.
 */
package app.ui.listeners;

import app.ads.InterstitialAdManager;

import com.talvilix.vpn.ui.activity.MainActivity;

public class MainActivityBinder implements InterstitialAdManager.Listener {
    public final MainActivity activity;

    public MainActivityBinder(MainActivity activity) {
        this.activity = activity;
    }

}
