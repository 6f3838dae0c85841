package billingapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Billing's receiver of the Play Store's purchase broadcasts. */
public class PurchasesReceiver extends BroadcastReceiver {

    public final BroadcastManager manager;
    public final PurchasesUpdatedListener listener;
    public boolean registered;

    public PurchasesReceiver(BroadcastManager manager, PurchasesUpdatedListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BillingResult result = new BillingResult(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE"));
        List<Purchase> purchases = new ArrayList<>();
        // Reads only purchase JSON; the library also reads INAPP_DATA_SIGNATURE_LIST and gives
        // each purchase its signature.
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                purchases.add(new Purchase(json));
            }
        }
        listener.handlePurchases(result, purchases);
    }
}
