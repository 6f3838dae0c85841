package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import billingapi.BillingResults;
import billingapi.PlayStoreService;

/** Stand-in for Play Billing's purchases query of one SKU type. */
public class QueryPurchasesCallable implements Callable<Purchase.PurchasesResult> {

    private final BillingClientImpl client;
    private final String skuType;

    public QueryPurchasesCallable(BillingClientImpl client, String skuType) {
        this.client = client;
        this.skuType = skuType;
    }

    @Override
    public Purchase.PurchasesResult call() {
        if (!client.isReady()) {
            return new Purchase.PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null);
        }
        // Answers from PlayStoreService, not the Play Store; types other than subs get none.
        List<Purchase> purchases = "subs".equals(skuType)
                ? new ArrayList<>(PlayStoreService.subscriptions) : new ArrayList<>();
        return new Purchase.PurchasesResult(BillingResults.OK, purchases);
    }
}
