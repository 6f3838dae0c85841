package billingapi;

/** Stand-in for Play Billing's acknowledge listener. */
public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
