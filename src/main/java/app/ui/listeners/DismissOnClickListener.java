/*
 * Dialog button handler that dismisses whichever dialog it is attached to, for any button pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog that uses it.
     */
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
