package billingapi;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/** Stand-in for Play Billing's purchase flow request. */
public class BillingFlowParams {

    public final ArrayList<SkuDetails> skuDetailsList;

    private BillingFlowParams(ArrayList<SkuDetails> skuDetailsList) {
        this.skuDetailsList = skuDetailsList;
    }

    public static class Builder {

        public ArrayList<SkuDetails> skuDetailsList;

        /**
         * Null passes here; the library's build throws without SkuDetails.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetailsList);
        }
    }
}
