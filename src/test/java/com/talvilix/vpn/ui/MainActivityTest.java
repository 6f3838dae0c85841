/*
 * Drives MainActivity under Robolectric with a config in the intent, clicking its buttons and
 * advancing the main looper's clock to reach timed steps. The engine's connecting, connected and
 * config fields are static, so each test starts by clearing them.
 */
package com.talvilix.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.MainActivity;
import com.talvilix.vpn.ui.activity.SubscriptionActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A config with a remote line; configWithoutRemoteStaysUnconnected drops that line to get one
     * that never connects.
     */
    private static final String CONFIG = "client\ndev tun\nremote 127.0.0.1 1194\n";

    @Before
    public void resetEngine() {
        ICSOpenVPNApplication.connecting = false;
        ICSOpenVPNApplication.connected = false;
        ICSOpenVPNApplication.config = null;
    }

    private static MainActivity open(String config) {
        Intent intent = new Intent().putExtra(MainActivity.EXTRA_CONFIG, config);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs anything posted during setup before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void connectCompletesThenConfirmedDisconnectHidesDataPanel() {
        MainActivity activity = open(CONFIG);
        activity.findViewById(R.id.connect_button).performClick();
        // The click hands the config straight to the engine and shows the progress dialog.
        assertEquals(CONFIG, ICSOpenVPNApplication.config);
        assertTrue(activity.progressDialog.isShowing());

        // 32 seconds of looper time is enough for the attempt to complete: connected is set, the
        // dialog is gone and the today panel shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertTrue(ICSOpenVPNApplication.connected);
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.connected), activity.statusView.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_main_today).getVisibility());

        activity.findViewById(R.id.connect_button).performClick();
        // The activity is connected now, so the click opens the disconnect dialog, and confirming
        // disconnects.
        ShadowDialog.getLatestDialog().findViewById(R.id.disconnect_confirm).performClick();
        // One second covers both posted panel steps, at 500 and 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ICSOpenVPNApplication.connected);
        assertNull(ICSOpenVPNApplication.config);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_main_data).getVisibility());
        assertEquals(View.INVISIBLE, activity.statusView.getVisibility());
    }

    @Test
    public void tapWhileConnectingDisconnectsOnlyOnceAllowed() {
        MainActivity activity = open(CONFIG);
        activity.findViewById(R.id.connect_button).performClick();
        // Hiding the progress dialog does not stop the attempt.
        activity.progressDialog.findViewById(R.id.progress_hide).performClick();
        assertFalse(activity.progressDialog.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds in, a tap leaves the attempt running with its config.
        activity.findViewById(R.id.connect_button).performClick();
        assertTrue(ICSOpenVPNApplication.connecting);
        assertEquals(CONFIG, ICSOpenVPNApplication.config);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Eleven seconds in, the same tap cancels: connecting clears, the config is dropped, and
        // 32 more seconds bring no connection.
        activity.findViewById(R.id.connect_button).performClick();
        assertFalse(ICSOpenVPNApplication.connecting);
        assertNull(ICSOpenVPNApplication.config);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertFalse(ICSOpenVPNApplication.connected);
    }

    @Test
    public void configWithoutRemoteStaysUnconnected() {
        MainActivity activity = open("client\ndev tun\n");
        // Without a remote line nothing starts: no timer is created, no progress dialog shows, and
        // the engine is neither connecting nor connected.
        activity.findViewById(R.id.connect_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertFalse(ICSOpenVPNApplication.connecting);
        assertFalse(ICSOpenVPNApplication.connected);
        assertNull(activity.connectionTimer);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void feedbackNeedsTextThenOpensMailChooser() {
        MainActivity activity = open(CONFIG);
        activity.findViewById(R.id.feedback_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.feedback_text)).setText("slow");
        // A short text such as "slow" is refused with a toast. A full sentence goes out as a
        // mailto chooser, with address and subject from string resources and the text as body.
        dialog.findViewById(R.id.feedback_send).performClick();
        assertEquals("Please explain the issue", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.feedback_text)).setText("The connection drops every hour");
        dialog.findViewById(R.id.feedback_send).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals(activity.getString(R.string.developer_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.feedback_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The connection drops every hour", mail.getStringExtra(Intent.EXTRA_TEXT));

        dialog.findViewById(R.id.feedback_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inquirySubscriptionAndExitButtons() {
        MainActivity activity = open(CONFIG);
        // Inquiry opens the link from strings with ACTION_VIEW, subscription starts
        // SubscriptionActivity, and exit finishes the activity.
        activity.findViewById(R.id.business_inquiry_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.business_inquiry_link), intent.getDataString());

        activity.findViewById(R.id.subscription_button).performClick();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeBannerShowsLoadedAd() {
        MainActivity activity = open(CONFIG);
        TextView title = activity.findViewById(R.id.native_ad_title);
        // The banner's title view shows the loaded ad's advertiser name.
        assertEquals(activity.nativeBannerAdManager.bannerAd.getAdvertiserName(), title.getText().toString());
    }

    @Test
    public void dismissedInterstitialLoadsTheNext() {
        MainActivity activity = open(CONFIG);
        InterstitialAd shown = activity.interstitialAdManager.interstitialAd;
        // Showing uses up the loaded ad. The test treats the latest dialog as the shown ad, and
        // dismissing it leads to a manager whose ad is a different object and already loaded.
        MainActivity.showInterstitialAdMaybe(activity);
        assertFalse(shown.isAdLoaded());

        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(shown, activity.interstitialAdManager.interstitialAd);
        assertTrue(activity.interstitialAdManager.interstitialAd.isAdLoaded());
    }
}
