package com.android.billingclient.api;

import java.util.List;

import billingapi.BillingResult;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's purchase: its JSON, in c. */
public class Purchase {

    public final JSONObject c;

    public Purchase(String json) {
        try {
            c = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static class PurchasesResult {

        public final List<Purchase> a;
        public final BillingResult b;

        public PurchasesResult(BillingResult b, List<Purchase> a) {
            this.a = a;
            this.b = b;
        }
    }
}
