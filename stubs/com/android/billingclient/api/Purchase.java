package com.android.billingclient.api;

import java.util.List;

import billingapi.BillingResult;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's purchase: its JSON. */
public class Purchase {

    public final JSONObject json;

    /**
     * Takes no signature and wraps JSONException in IllegalArgumentException, unlike Play
     * Billing's.
     */
    public Purchase(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static class PurchasesResult {

        public final List<Purchase> purchasesList;
        public final BillingResult billingResult;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
            this.billingResult = billingResult;
        }
    }
}
