/*
 * Turns one acknowledgement result into a log line: response code 0 logs as acknowledged, and
 * every other code logs as failed.
 */
package purchases;

import app.billing.BillingManager;
import billingapi.AcknowledgePurchaseResponseListener;
import billingapi.BillingResult;

/**
 * Receives the answer to one purchase acknowledgement and reports it through the manager's logger.
 */
public class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    private final BillingManager manager;

    public AcknowledgeListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // manager.logger is read only when the answer arrives, so it must be set by then.
        manager.logger.log(billingResult.responseCode == 0 ? "Purchase acknowledged" : "Acknowledge failed");
    }
}
