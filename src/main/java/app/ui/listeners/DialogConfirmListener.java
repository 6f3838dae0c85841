/*
 * On click, it dismisses the dialog and then tells the activity the dialog was confirmed. So
 * onDialogConfirmed runs with the dialog already dismissed.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.talvilix.vpn.ui.activity.MainActivity;

public class DialogConfirmListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Dialog dialog;

    public DialogConfirmListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means anything onDialogConfirmed opens is not shown beneath the closing
        // dialog.
        dialog.dismiss();
        activity.onDialogConfirmed();
    }
}
