package billingapi;

import android.os.Handler;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

/** Stand-in for Play Billing's acknowledge task: asks the Play Store, answers on the main looper. */
public class AcknowledgeCallable implements Callable<Void> {

    private final BillingClientImpl client;
    private final AcknowledgePurchaseParams params;
    private final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeCallable(BillingClientImpl client, AcknowledgePurchaseParams params,
                               AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // The library asks the Play Store; this only flags a purchase in PlayStoreService's list.
        BillingResult result = PlayStoreService.acknowledge(params.purchaseToken);
        new Handler(client.context.getMainLooper()).post(() -> listener.onAcknowledgePurchaseResponse(result));
        return null;
    }
}
