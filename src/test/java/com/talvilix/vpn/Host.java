/*
 * Robolectric helpers for tests. One registers a billing service so bind intents resolve, and the
 * other drives the main looper while waiting for work on other threads.
 */
package com.talvilix.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the device around the app gives it under Robolectric. */
public final class Host {

    /** Installs the Play Store's billing service, which the billing client binds to. */
    public static void addPlayStoreBilling() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        // Adds the entry to the shadow package manager, so a service lookup for this intent finds
        // the Play Store package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds with a real 10 ms sleep each make the ten seconds. The condition is checked
        // after each idle, and false means it never held.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
