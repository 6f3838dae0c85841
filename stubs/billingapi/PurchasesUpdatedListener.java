package billingapi;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for Play Billing's purchases listener. */
public interface PurchasesUpdatedListener {

    void handlePurchases(BillingResult billingResult, List<Purchase> purchases);
}
