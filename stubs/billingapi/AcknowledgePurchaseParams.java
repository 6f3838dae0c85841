package billingapi;

/** Stand-in for Play Billing's acknowledge request. */
public class AcknowledgePurchaseParams {

    public String purchaseToken;
}
