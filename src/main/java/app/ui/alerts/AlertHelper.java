/*
 * Shows a message in a system alert dialog with one OK button; the null click listener means
 * tapping OK only closes the dialog.
 */
package app.ui.alerts;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertHelper {

    public static void show(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
