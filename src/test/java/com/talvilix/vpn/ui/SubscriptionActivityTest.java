/*
 * Drives the subscription screen under Robolectric with the billing stubs.
 * PlayStoreService.subscriptions is a static list holding the account's subscriptions, so @Before
 * empties it for each test. Tests that need a ready billing client call Host.addPlayStoreBilling
 * before opening the screen; without it, the client logs that billing is unavailable and never
 * becomes ready. Alerts are read from Robolectric's latest dialog, and billing outcomes from
 * messages logged under the BillingClient tag.
 */
package com.talvilix.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.talvilix.vpn.Host;
import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.SubscriptionActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import app.ui.databinding.PlanCardBinding;
import billingapi.BillingResults;
import billingapi.PlayStoreService;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    @Before
    public void emptyAccount() {
        PlayStoreService.subscriptions.clear();
    }

    private static SubscriptionActivity open() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // Runs everything queued on the main looper, such as the SKU details the billing client
        // posts with handler.post, before any assertion looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // android.R.id.message is the framework dialog's message view. It is found because the
        // appcompat AlertDialog used here extends the framework AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static boolean billingLogged(String text) {
        // Matches by substring. For example, "trp01 stays unpaid" is found inside "No payment can
        // be made here: trp01 stays unpaid."
        return ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void eachCardSelectsItsPlanAndBuySubscribesToIt() {
        Host.addPlayStoreBilling();
        SubscriptionActivity activity = open();
        PlanCardBinding[] cards = {activity.binding.oneMonthPlanCard, activity.binding.threeMonthPlanCard,
                activity.binding.sixMonthPlanCard, activity.binding.oneYearPlanCard};
        String[] names = {"one month", "three month", "six month", "one year"};
        String[] skus = {"trp01", "trp03", "trp06", "trp12"};
        // Card i must select plan number i + 1: the one-month card gives 1, the one-year card 4.
        for (int i = 0; i < cards.length; i++) {
            cards[i].root.performClick();
            assertEquals(i + 1, activity.subscriptionPlans);
            assertEquals(Color.WHITE, cards[i].titleText.getCurrentTextColor());
            // (i + 1) % 4 is the next card, wrapping after the last. At i = 3 it checks card 0,
            // which was selected first, so this also proves that the highlight leaves an earlier
            // card.
            assertEquals(activity.getColor(R.color.text_dark), cards[(i + 1) % 4].titleText.getCurrentTextColor());
            activity.binding.buyButton.performClick();
            assertEquals(names[i], latestAlert());
            // The billing flow takes no payment and logs that the SKU stays unpaid, so the log
            // proves the right SKU reached it.
            assertTrue(skus[i], billingLogged(skus[i] + " stays unpaid"));
        }
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyBeforeChoosingAsksForAPlan() {
        SubscriptionActivity activity = open();
        activity.binding.buyButton.performClick();
        assertEquals("Please select your desired plan first", latestAlert());
    }

    @Test
    public void infoShowsAboutBilling() {
        SubscriptionActivity activity = open();
        activity.binding.infoButton.performClick();
        assertEquals(activity.getString(R.string.about_billing), latestAlert());
    }

    @Test
    public void withoutPlayStoreBillingIsUnavailable() {
        // The account owns trp01, but without Play Store billing the client is not ready.
        // isPurchased must then still give false.
        PlayStoreService.subscriptions.add(new Purchase("{\"productId\":\"trp01\",\"purchaseToken\":\"t1\"}"));
        SubscriptionActivity activity = open();
        assertTrue(billingLogged("Billing service unavailable on device."));
        assertFalse(activity.billingClass.billingClient.isReady());
        assertFalse(activity.billingClass.isPurchased("trp01"));
    }

    @Test
    public void onlyAnAddedPurchaseCountsAsPurchased() {
        Host.addPlayStoreBilling();
        SubscriptionActivity activity = open();
        // isPurchased reads the account at call time: false before the purchase is added, true
        // right after, with no reconnect.
        assertFalse(activity.billingClass.isPurchased("trp03"));
        PlayStoreService.subscriptions.add(new Purchase("{\"productId\":\"trp03\",\"purchaseToken\":\"t1\"}"));
        assertTrue(activity.billingClass.isPurchased("trp03"));
        assertFalse(activity.billingClass.isPurchased("trp01"));
    }

    @Test
    public void handlePurchasesAcknowledgesPurchasedAndSkipsPending() throws Exception {
        Host.addPlayStoreBilling();
        SubscriptionActivity activity = open();
        Purchase purchased = new Purchase("{\"productId\":\"trp01\",\"purchaseToken\":\"t1\",\"purchaseState\":0}");
        Purchase pending = new Purchase("{\"productId\":\"trp03\",\"purchaseToken\":\"t2\",\"purchaseState\":4}");
        // Both are added to the account so PlayStoreService.acknowledge can find them by token; a
        // token not in the list gets ITEM_NOT_OWNED.
        PlayStoreService.subscriptions.addAll(List.of(purchased, pending));
        // Called directly, so the purchases skip the broadcast receiver.
        activity.billingClass.handlePurchases(BillingResults.OK, List.of(purchased, pending));
        // Acknowledging runs on a background thread and sets acknowledged on this same JSON object
        // in the list, so the test polls for it.
        assertTrue(Host.runUntil(() -> purchased.json.optBoolean("acknowledged")));
        assertFalse(pending.json.optBoolean("acknowledged"));
    }
}
