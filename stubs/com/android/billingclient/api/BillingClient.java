package com.android.billingclient.api;

import android.app.Activity;

import billingapi.BillingFlowParams;
import billingapi.BillingResult;
import billingapi.SkuDetailsParams;
import billingapi.SkuDetailsResponseListener;

/** Stand-in for Play Billing's client. */
public abstract class BillingClient {

    /**
     * Only three of Play Billing's abstract client methods.
     */
    public abstract boolean isReady();

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
