package billingapi;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

/**
 * Stand-in for the Play Store's billing service on the device: the account's subscriptions. It has
 * none, and takes no payment; only a test's own call adds one.
 */
public final class PlayStoreService {

    public static final List<Purchase> subscriptions = new CopyOnWriteArrayList<>();

    public static BillingResult acknowledge(String purchaseToken) {
        for (Purchase purchase : subscriptions) {
            if (purchaseToken.equals(purchase.json.optString("purchaseToken"))) {
                try {
                    purchase.json.put("acknowledged", true);
                } catch (JSONException e) {
                    return BillingResults.INTERNAL_ERROR;
                }
                return BillingResults.OK;
            }
        }
        return BillingResults.ITEM_NOT_OWNED;
    }
}
