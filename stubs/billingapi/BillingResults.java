package billingapi;

/** Stand-in for Play Billing's fixed results, by response code. */
public final class BillingResults {

    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult ALREADY_CONNECTED = new BillingResult(0, "Already connected");
    public static final BillingResult USER_CANCELED = new BillingResult(1, "No payment was made");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult ALREADY_CONNECTING = new BillingResult(5, "Client is already connecting");
    public static final BillingResult MISSING_SKU_TYPE = new BillingResult(5, "SKU type can't be empty.");
    public static final BillingResult MISSING_PURCHASE_TOKEN = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult INTERNAL_ERROR = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(8, "Item is not owned by the user.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Feature not supported");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
}
