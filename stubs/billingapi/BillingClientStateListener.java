package billingapi;

/** Stand-in for Play Billing's connection listener: the setup result, and a reconnect once the service drops. */
public interface BillingClientStateListener {

    void onSetupResult(BillingResult billingResult);

    void startConnection();
}
