package billingapi;

import android.content.BroadcastReceiver;
import android.content.Context;

/** Stand-in for Play Billing's broadcast manager: the context and the purchases receiver. */
public class BroadcastManager {

    public final Context context;
    public final BroadcastReceiver receiver;

    public BroadcastManager(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiver = new PurchasesReceiver(this, listener);
    }
}
