package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.MainActivity;

import app.net.ConnectivityChecker;
import de.blinkt.openvpn.core.ICSOpenVPNApplication;

/**
 * Toggles the connection. It starts one when ICSOpenVPNApplication.connecting is false, and
 * otherwise disconnects, but only once canDisconnect allows it.
 */
public class ConnectionStartRunnable implements Runnable {
    private final MainActivity activity;

    public ConnectionStartRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!ICSOpenVPNApplication.connecting) {
            // With no selected config, only a log line is written and no state changes.
            if (!activity.fileSelected) {
                Log.i("TAG", "no file selected");
            } else {
                // Nothing happens while the device reports no network connection.
                if (ConnectivityChecker.isConnected(activity.getApplicationContext())) {
                    try {
                        MainActivity.startConnection(activity, activity.selectedConfig);

                        // Panels animate in a staggered order: the today panel slides down at 500
                        // ms, then the data panel slides up at 1000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.animateView(activity, R.id.ll_main_today, R.anim.slide_down_800, false);
                            }
                        }, 500L);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.animateView(activity, R.id.ll_main_data, R.anim.slide_up_800, true);
                            }
                        }, 1000L);

                        activity.progress = 10;

                        // The countdown starts at 30 and drops by one per tick. Progress starts at
                        // 10 and grows by the lo_10dpGrid dimension on each tick.
                        ICSOpenVPNApplication.secondsLeft = 30L;
                        try {
                            // counts down the remaining seconds while the connection is set up
                            activity.connectionTimer = new CountDownTimer(32000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // 32000 ms at 1000 ms intervals gives about 32 ticks, so secondsLeft
                                    // reaches 1 on roughly the 29th tick. The timer is then
                                    // cancelled before onFinish, which is empty.
                                    ICSOpenVPNApplication.secondsLeft -= 1;
                                    activity.progress += (int) activity.getResources().getDimension(R.dimen.lo_10dpGrid);

                                    // When ICSOpenVPNApplication.connectionState equals 2, the timer stops
                                    // and the remaining count is saved as connection_time in
                                    // settings_data. The rest of this tick still runs after
                                    // cancel.
                                    if (ICSOpenVPNApplication.connectionState == 2) {
                                        activity.connectionTimer.cancel();
                                        SharedPreferences preferencesManager = activity.getSharedPreferences("settings_data", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferencesManager.edit();
                                        editor.putString("connection_time", String.valueOf(ICSOpenVPNApplication.secondsLeft));
                                        editor.apply();
                                    }
                                    // After ten ticks (secondsLeft down to 20), a second tap is allowed to
                                    // disconnect.
                                    if (ICSOpenVPNApplication.secondsLeft <= 20)
                                        activity.canDisconnect = true;
                                    if (ICSOpenVPNApplication.secondsLeft <= 1) {
                                        activity.connectionTimer.cancel();
                                        try {
                                            activity.completeConnection();

                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activity.animateView(activity, R.id.ll_main_data, R.anim.slide_down_800, false);
                                                }
                                            }, 500L);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    activity.animateView(activity, R.id.ll_main_today, R.anim.slide_up_800, true);
                                                }
                                            }, 1000L);

                                            ICSOpenVPNApplication.connected = true;
                                        } catch (Exception ex) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("device_id", ICSOpenVPNApplication.deviceId);
                                            bundle.putString("exception", "MA3" +ex.toString());
                                        }
                                        // connecting is cleared whether or not completeConnection
                                        // succeeded, so the next run starts a connection again
                                        // rather than disconnecting.
                                        ICSOpenVPNApplication.connecting = false;

                                    }

                                }

                                @Override
                                public void onFinish() {

                                }
                            };
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.connectionTimer.start();
                        // These are set right after start(). Until secondsLeft falls to 20, a further tap
                        // takes the else branch and is ignored.
                        activity.canDisconnect = false;
                        ICSOpenVPNApplication.connecting = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Taps are ignored while canDisconnect is false. connecting is cleared even if disconnect
            // throws.
            if (activity.canDisconnect) {
                try {
                    activity.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ICSOpenVPNApplication.connecting = false;
            }
        }
    }
}
