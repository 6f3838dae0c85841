package billingapi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;
import com.google.android.gms.internal.play_billing.zza;

/** Stand-in for Play Billing's connection to the Play Store service: connected once the bind succeeds. */
public class BillingServiceConnection implements ServiceConnection {

    private final BillingClientImpl client;
    private final BillingClientStateListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        zza.zza("BillingClient", "Billing service connected.");
        // Ignores the binder; Play Billing queries the service's supported versions before
        // reporting setup.
        client.connectionState = 2;
        client.acknowledgeSupported = true;
        listener.onSetupResult(BillingResults.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zza.zzb("BillingClient", "Billing service disconnected.");
        client.connectionState = 0;
        listener.startConnection();
    }
}
