/*
 * Takes the bare SKU, while Play Billing's SkuDetails is built from a JSON string that it parses.
 */
package com.android.billingclient.api;

/** Stand-in for Play Billing's SKU details: the SKU alone. */
public class SkuDetails {

    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    /** The SKU. */
    public String getSku() {
        return sku;
    }
}
