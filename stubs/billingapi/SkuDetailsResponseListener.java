package billingapi;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Stand-in for Play Billing's SKU details listener. */
public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
