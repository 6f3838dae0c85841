package billingapi;

/** Stand-in for Play Billing's acknowledge timeout. */
public class AcknowledgeTimeoutRunnable implements Runnable {

    private final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeTimeoutRunnable(AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(BillingResults.TIMEOUT);
    }
}
