/*
 * Runs the VPN screen. onCreate reads the config from the launching intent, builds one reusable
 * progress dialog, wires the buttons, and starts the interstitial and native banner ad managers.
 * Connecting goes through ConnectionStartRunnable and startConnection, and then completeConnection
 * and disconnect update the shared status view and progress dialog. The static
 * ICSOpenVPNApplication.connected flag decides whether the connect button starts a connection or
 * asks to stop one. The public fields are state shared with listener and runnable classes that are
 * given the activity.
 */
package com.talvilix.vpn.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.talvilix.vpn.R;

import app.ads.InterstitialAdManager;
import app.ads.NativeBannerAdManager;
import app.ui.listeners.BusinessInquiryClickListener;
import app.ui.listeners.CloseDialogListener;
import app.ui.listeners.ConnectionStartRunnable;
import app.ui.listeners.DialogConfirmListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.DismissProgressListener;
import app.ui.listeners.FeedbackEmailListener;
import app.ui.listeners.FinishActivityListener;
import app.ui.listeners.HideDataPanelRunnable;
import app.ui.listeners.MainActivityBinder;
import app.ui.listeners.ShowTodayPanelRunnable;
import de.blinkt.openvpn.core.ICSOpenVPNApplication;

/**
 * The main screen: connects and disconnects with the config that the sign-in screen hands over, and
 * holds feedback, business inquiry, subscription, exit and the ads.
 */
public class MainActivity extends Activity {

    /**
     * Intent extra key under which the sign-in screen passes the config text; a missing extra
     * leaves selectedConfig null and fileSelected false.
     */
    public static final String EXTRA_CONFIG = "config";

    public boolean fileSelected;
    public String selectedConfig;
    public int progress;
    /**
     * disconnect cancels this when it is set; it stays null until something assigns it.
     */
    public CountDownTimer connectionTimer;
    public boolean canDisconnect;
    public TextView statusView;
    public Dialog progressDialog;
    public InterstitialAdManager interstitialAdManager;
    public NativeBannerAdManager nativeBannerAdManager;

    /**
     * Bound to the main looper, so the delayed panel changes in disconnect always run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        selectedConfig = getIntent().getStringExtra(EXTRA_CONFIG);
        fileSelected = selectedConfig != null;
        statusView = findViewById(R.id.status_view);

        // One progress dialog serves every connection attempt: startConnection shows it, and
        // completeConnection and disconnect dismiss it.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.findViewById(R.id.progress_hide).setOnClickListener(new DismissProgressListener(this));

        // When connected, the tap asks before disconnecting. Otherwise it runs the start runnable
        // at once on the click's thread.
        findViewById(R.id.connect_button).setOnClickListener(view -> {
            if (ICSOpenVPNApplication.connected) {
                showDisconnectDialog();
            } else {
                new ConnectionStartRunnable(this).run();
            }
        });
        findViewById(R.id.feedback_button).setOnClickListener(view -> showFeedbackDialog());
        findViewById(R.id.business_inquiry_button).setOnClickListener(new BusinessInquiryClickListener(this));
        findViewById(R.id.subscription_button).setOnClickListener(
                view -> startActivity(new Intent(this, SubscriptionActivity.class)));
        findViewById(R.id.exit_button).setOnClickListener(new FinishActivityListener(this));

        // Built after setContentView, because the banner manager is handed a container view from
        // the layout.
        interstitialAdManager = new InterstitialAdManager(this, new MainActivityBinder(this),
                getString(R.string.interstitial_placement_id));
        nativeBannerAdManager = new NativeBannerAdManager(this, findViewById(R.id.native_banner_ad_container),
                getString(R.string.native_banner_placement_id));
    }

    private void showDisconnectDialog() {
        // Each tap creates a fresh dialog, and both listeners are handed this dialog instance.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_disconnect);
        dialog.findViewById(R.id.disconnect_confirm).setOnClickListener(new DialogConfirmListener(this, dialog));
        dialog.findViewById(R.id.disconnect_cancel).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    private void showFeedbackDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_feedback);
        // The send listener gets the text field itself, and the tests show it reads whatever the
        // field holds when send is pressed.
        dialog.findViewById(R.id.feedback_send).setOnClickListener(
                new FeedbackEmailListener(this, dialog.findViewById(R.id.feedback_text)));
        dialog.findViewById(R.id.feedback_close).setOnClickListener(new CloseDialogListener(this, dialog));
        dialog.show();
    }

    public void animateView(Context context, int viewId, int animId, boolean show) {
        View view = findViewById(viewId);
        // The animation starts and the visibility is set right after it in the same call, so the
        // view's final state does not wait for the animation to end.
        view.startAnimation(AnimationUtils.loadAnimation(context, animId));
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Hands the config to the VPN engine, which throws when it refuses it. */
    public static void startConnection(MainActivity activity, String config) {
        // The engine call comes first, so when it throws, the status text and the progress dialog
        // are left unchanged.
        ICSOpenVPNApplication.start(config);
        activity.statusView.setText(R.string.connecting);
        activity.statusView.setVisibility(View.VISIBLE);
        activity.progressDialog.show();
    }

    public void completeConnection() {
        statusView.setText(R.string.connected);
        progressDialog.dismiss();
        showInterstitialAdMaybe(this);
    }

    public void onDialogConfirmed() {
        disconnect();
    }

    /**
     * Stops the engine, cancels any pending connection timer, clears the shared connected flag and
     * resets the status. The panel swap is delayed, so the data panel hides 500 ms in and the
     * today panel shows at 1000 ms.
     */
    public void disconnect() {
        ICSOpenVPNApplication.stop();
        if (connectionTimer != null) {
            connectionTimer.cancel();
        }
        ICSOpenVPNApplication.connected = false;
        progressDialog.dismiss();
        statusView.setText(R.string.disconnected);
        handler.postDelayed(new HideDataPanelRunnable(this), 500L);
        handler.postDelayed(new ShowTodayPanelRunnable(this), 1000L);
    }

    /** Shows the loaded interstitial; with none loaded, starts loading the next one. */
    public static void showInterstitialAdMaybe(MainActivity activity) {
        InterstitialAd ad = activity.interstitialAdManager.interstitialAd;
        // A loaded ad is shown. Otherwise the whole manager is replaced, which starts a fresh load
        // and drops this activity's reference to the old manager.
        if (ad.isAdLoaded()) {
            ad.show();
        } else {
            activity.interstitialAdManager = new InterstitialAdManager(activity, new MainActivityBinder(activity),
                    activity.getString(R.string.interstitial_placement_id));
        }
    }
}
