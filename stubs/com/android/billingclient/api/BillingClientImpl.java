package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import billingapi.BillingFlowParams;
import billingapi.BillingResult;
import billingapi.BillingResults;
import billingapi.BillingServiceConnection;
import billingapi.BroadcastManager;
import billingapi.PurchasesUpdatedListener;
import billingapi.SkuDetailsParams;
import billingapi.SkuDetailsResponseListener;

import com.google.android.gms.internal.play_billing.zza;

/**
 * Stand-in for Play Billing's client. It talks to no Play Store: it connects when the bind to the
 * device's billing service succeeds, knows every SKU that it is asked for, and takes no payment.
 */
public class BillingClientImpl extends BillingClient {

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    /** The library version that the Play Store is told. */
    public final String libraryVersion;
    public final BroadcastManager broadcastManager;
    public final Context context;
    public BillingServiceConnection serviceConnection;
    /** The service acknowledges purchases. */
    public boolean acknowledgeSupported;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public BillingClientImpl(String version, Context context, PurchasesUpdatedListener listener) {
        this.libraryVersion = version == null ? "3.0.3" : version;
        this.context = context;
        this.broadcastManager = new BroadcastManager(context, listener);
    }

    @Override
    public boolean isReady() {
        return connectionState == 2 && serviceConnection != null;
    }

    /** Runs task off the main thread; onTimeout runs on the main looper if it has not ended by then. */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout) {
        try {
            Future<?> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zza.zzb("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception ex) {
            zza.zzb("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }

    /** The result for a task that could not be scheduled. */
    public BillingResult unscheduledTaskResult() {
        return connectionState == 0 || connectionState == 3 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.INTERNAL_ERROR;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        // skuType is ignored and any id is accepted. Play Billing answers an empty type with an
        // error and otherwise asks the Play Store.
        for (String sku : params.skuList) {
            details.add(new SkuDetails(sku));
        }
        handler.post(() -> listener.onSkuDetailsResponse(BillingResults.OK, details));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        // Play Billing would open the Play Store's purchase screen here. This stub always returns
        // USER_CANCELED while ready and names only the first SKU in the log.
        zza.zzb("BillingClient", "No payment can be made here: " + params.skuDetailsList.get(0).getSku() + " stays unpaid.");
        return BillingResults.USER_CANCELED;
    }
}
