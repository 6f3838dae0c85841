/*
 * Runs a billing connection for one activity. startConnection binds the billing service and
 * reports through onSetupResult, which on success queries details for the configured SKU ids and
 * passes them to the SkuDetailsListener. subscribe launches the purchase flow for one cached
 * detail and turns the response code into a message. handlePurchases acknowledges delivered
 * purchases, and isPurchased checks owned subscriptions synchronously. The id lists, the cached
 * details and billingClient are shared by all these methods. billingClient is cast to
 * BillingClientImpl throughout, so it must stay one.
 */
package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import billingapi.AcknowledgeCallable;
import billingapi.AcknowledgePurchaseParams;
import billingapi.AcknowledgeTimeoutRunnable;
import billingapi.BillingClientStateListener;
import billingapi.BillingFlowParams;
import billingapi.BillingResult;
import billingapi.BillingResults;
import billingapi.BillingServiceConnection;
import billingapi.BroadcastManager;
import billingapi.PurchasesReceiver;
import billingapi.PurchasesUpdatedListener;
import billingapi.SkuDetailsParams;
import billingapi.SkuDetailsResponseListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesCallable;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import purchases.AcknowledgeListener;

public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {


    /**
     * Set by the subs detail query in onSetupResult and null until that response arrives;
     * subscribe reads it, so it must only be called after the response.
     */
    public List<SkuDetails> subsSkuDetails;
    public List<SkuDetails> inAppSkuDetails;
    /**
     * listener and logger are used without null checks in the callbacks. They must be set before
     * startConnection, because several of its outcomes call onSetupResult synchronously.
     */
    public SkuDetailsListener listener;
    public MessageLogger logger;
    public BillingClient billingClient;
    /**
     * These ids are queried on setup, and subscribe's argument is a position in subsSkuIds.
     * inAppSkuIds starts empty, so no in-app query runs unless ids are added first.
     */
    public List<String> subsSkuIds, inAppSkuIds;
    public Activity activity;

    /**
     * Creates the client with this manager as its purchases listener; no connection is made until
     * startConnection.
     */
    public BillingManager(Activity activity) {
        this.activity = activity;
        billingClient = new BillingClientImpl(null, activity, this);
        subsSkuIds = new ArrayList<>();
        inAppSkuIds = new ArrayList<>();
        subsSkuIds.add("trp01");
        subsSkuIds.add("trp03");
        subsSkuIds.add("trp06");
        subsSkuIds.add("trp12");
    }

    /**
     * Answers by querying owned subscription purchases and comparing each productId with sku. Not
     * being connected, a timeout or any other failure becomes false rather than an exception. The
     * calling thread blocks while it waits.
     */
    public boolean isPurchased(String sku) {
        if (subsSkuIds != null){
            BillingClientImpl client = (BillingClientImpl) billingClient;
            Purchase.PurchasesResult result;
            if (!client.isReady()) {
                result = new Purchase.PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null);
            } else if (TextUtils.isEmpty("subs")) {
                zza.zzb("BillingClient", "Please provide a valid SKU type.");
                result = new Purchase.PurchasesResult(BillingResults.MISSING_SKU_TYPE, null);
            } else {
                // Query subscription purchases, waiting at most five seconds
                Future future = client.executeAsync(new QueryPurchasesCallable(client, "subs"), 5000L, null);
                try {
                    // A timeout or cancellation maps to TIMEOUT and any other exception to
                    // INTERNAL_ERROR, so a result always exists below.
                    result = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    result = new Purchase.PurchasesResult(BillingResults.TIMEOUT, null);
                } catch (Exception e) {
                    result = new Purchase.PurchasesResult(BillingResults.INTERNAL_ERROR, null);
                }
            }
            // Only response code 0 goes on to the purchase list; a null list also gives false.
            if (result.billingResult.responseCode != 0) return false;
            List<Purchase> purchaseList = result.purchasesList;
            if (purchaseList == null) return false;
            for (Purchase purchase : purchaseList) {
                // The match is exact and case-sensitive; a purchase with no productId gives an
                // empty string and never matches a non-empty sku.
                if (purchase.json.optString("productId").equals(sku)) return true;
            }
        }
        return false;
    }

    /**
     * startConnection calls this directly for every outcome except a successful bind. Code 0
     * starts the detail queries, codes 2 and 6 only log, and any other code is ignored.
     */
    @Override
    public void onSetupResult(BillingResult billingResult) {
        switch (billingResult.responseCode) {
            case 0:
                logger.log("done");
                // The lists are copied so the query parameters stay fixed if the public id lists
                // change while a query is pending.
                List<String> subsSkuList = new ArrayList<>(subsSkuIds);
                List<String> inAppSkuList = new ArrayList<>(inAppSkuIds);
                if (!subsSkuIds.isEmpty()) {
                    SkuDetailsParams params = new SkuDetailsParams();
                    params.skuType = "subs";
                    params.skuList = subsSkuList;
                    // The callback caches the list before it notifies the listener, so subscribe
                    // can use the details once the listener hears of them. The response code is
                    // not examined.
                    billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            subsSkuDetails = skuDetailsList;
                            listener.onSubsSkuDetails(skuDetailsList);
                        }
                    });
                }
                // Skipped in the default setup, since inAppSkuIds starts empty.
                if (!inAppSkuIds.isEmpty()) {
                    SkuDetailsParams params = new SkuDetailsParams();
                    params.skuType = "inapp";
                    params.skuList = inAppSkuList;
                    billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            inAppSkuDetails = skuDetailsList;
                            listener.onInAppSkuDetails(skuDetailsList);
                        }
                    });
                }
                break;
            case 2:
            case 6:
                logger.log("error");
                break;
        }
    }

    @Override
    public void handlePurchases(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode != 0 || purchases == null) return;
        for (Purchase purchase : purchases) {
            // purchaseState 4 maps to 2 and is skipped. Any other value, or a missing field
            // through the default 1, maps to 1 and goes on; for example 0 becomes 1 and is
            // acknowledged.
            int state = purchase.json.optInt("purchaseState", 1) == 4 ? 2 : 1;
            if (state != 1) continue;
            JSONObject json = purchase.json;
            // The token comes from "token" and falls back to "purchaseToken". If neither key
            // exists the result is an empty string, and the empty check below then skips the
            // purchase.
            String token = json.optString("token", json.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
            params.purchaseToken = token;
            // Each purchase gets a fresh AcknowledgeListener bound to this manager.
            AcknowledgeListener acknowledgeListener = new AcknowledgeListener(this);
            BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
            // Acknowledge the purchase unless the client cannot do it right now
            if (!clientImpl.isReady()) {
                BillingResult disconnected = BillingResults.SERVICE_DISCONNECTED;
                continue;
            }
            if (TextUtils.isEmpty(params.purchaseToken)) {
                zza.zzb("BillingClient", "Please provide a valid purchase token.");
                BillingResult missingToken = BillingResults.MISSING_PURCHASE_TOKEN;
                continue;
            }
            // A client without acknowledge support skips the purchase without reporting anything.
            if (!clientImpl.acknowledgeSupported) {
                BillingResult notSupported = BillingResults.FEATURE_NOT_SUPPORTED;
                continue;
            }
            // The acknowledge runs asynchronously with a 30-second limit, and the timeout runnable
            // reports to the same listener. A null return means the task was not scheduled, and
            // unscheduledTaskResult handles that case.
            if (clientImpl.executeAsync(new AcknowledgeCallable(clientImpl, params, acknowledgeListener), 30000L,
                    new AcknowledgeTimeoutRunnable(acknowledgeListener)) == null) {
                clientImpl.unscheduledTaskResult();
            }
        }
    }

    /**
     * i is a position in subsSkuIds. The details are searched by sku because the query may return
     * them in another order; the last match wins, and with no match i itself is used as the
     * position in subsSkuDetails. Example: with ids trp01, trp03, trp06, trp12 and details
     * returned as trp06, trp01, subscribe(2) looks for trp06 and launches details entry 0.
     */
    public String subscribe(int i) {
        int index = i;
        try {
            for (int j = 0; j < subsSkuDetails.size(); j++) {
                if (subsSkuDetails.get(j).getSku().equals(subsSkuIds.get(i)))
                    index = j;
            }
            // If the client is not ready, nothing is launched and the empty string is returned.
            if (billingClient.isReady()) {
                BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
                SkuDetails details = subsSkuDetails.get(index);
                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                skuDetailsList.add(details);
                builder.skuDetailsList = skuDetailsList;
                BillingFlowParams billingFlowParams = builder.build();
                BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);
                switch (result.responseCode) {
                    case -3:
                        return "Timeout";
                    case -2:
                        return "Error processing request.";
                    case -1:
                        return "Play Store service is not connected now";
                    case 0:
                        return "Subscribed Successfully";
                    case 1:
                        logger.log("Request Canceled");
                        return "Request Canceled";
                    case 2:
                        logger.log("Network error.");
                        return "Network Connection down";
                    case 3:
                        logger.log("Billing not supported for type of request");
                        return "Billing not supported for type of request";
                    case 4:
                        return "Item not available";
                    case 7:
                        return "Selected item is already owned";
                    case 6:
                        logger.log("Error completing request");
                        return "Error completing request";
                    // Codes 5 and 8, and any code not listed, fall out of the switch to the
                    // empty-string return.
                    case 8:
                    case 5:
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Follows the connection state stored in the client. Ready means already connected, 1 means a
     * connection is under way, 3 means the client is closed for good, and any other state starts a
     * new bind.
     */
    @Override
    public void startConnection() {
        BillingClientImpl client = (BillingClientImpl) billingClient;
        BillingResult result;
        if (client.isReady()) {
            zza.zza("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = BillingResults.ALREADY_CONNECTED;
        } else {
            int connectionState = client.connectionState;
            if (connectionState == 1) {
                zza.zzb("BillingClient", "Client is already in the process of connecting to billing service.");
                result = BillingResults.ALREADY_CONNECTING;
            } else if (connectionState == 3) {
                zza.zzb("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                result = BillingResults.SERVICE_DISCONNECTED;
            } else {
                // The state is set to 1 before binding, so a second call during the bind takes the
                // already-connecting branch. It returns to 0 if no bind can be made.
                client.connectionState = 1;
                BroadcastManager manager = client.broadcastManager;
                PurchasesReceiver receiver = (PurchasesReceiver) manager.receiver;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The registered flag stops the purchases-updated receiver from being registered
                // twice across repeated connection attempts.
                if (!receiver.registered) {
                    manager.context.registerReceiver(receiver, filter);
                    receiver.registered = true;
                }
                zza.zza("BillingClient", "Starting in-app billing setup.");
                // The service connection is given this manager, because a successful bind returns
                // early and skips the onSetupResult call at the end.
                client.serviceConnection = new BillingServiceConnection(client, this);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
                // Only the first resolved service is considered, and only if it is in the
                // com.android.vending package and has a class name. It is bound through an
                // explicit intent that carries the library version.
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        String message;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent explicitIntent = new Intent(intent);
                            explicitIntent.setComponent(component);
                            explicitIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                            // A false return from bindService falls through to the unavailable
                            // result below.
                            if (client.context.bindService(explicitIntent, client.serviceConnection, Context.BIND_AUTO_CREATE)) {
                                zza.zza("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        zza.zzb("BillingClient", message);
                    }
                }
                // Reached when no service resolved, the first had no info, the package or class
                // did not fit, or the bind failed. The reset state lets a later call try again.
                client.connectionState = 0;
                zza.zza("BillingClient", "Billing service unavailable on device.");
                result = BillingResults.BILLING_UNAVAILABLE;
            }
        }
        onSetupResult(result);
    }

    /**
     * Each list arrives right after it is cached on the manager. The subs and in-app queries
     * report separately and in no fixed order.
     */
    public interface SkuDetailsListener {
        void onSubsSkuDetails(List<SkuDetails> subsSkuDetails);

        void onInAppSkuDetails(List<SkuDetails> inAppSkuDetails);
    }

    /**
     * Receives the short status strings logged during setup and subscribe.
     */
    public interface MessageLogger {
        void log(String s);
    }
}
