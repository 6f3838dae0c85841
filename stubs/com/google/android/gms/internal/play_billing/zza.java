package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Stand-in for Play Billing's logger. */
public final class zza {

    public static void zza(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzb(String tag, String message) {
        Log.w(tag, message);
    }
}
