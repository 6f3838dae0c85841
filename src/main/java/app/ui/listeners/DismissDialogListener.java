/*
 * Click handler that only dismisses the dialog given at construction. It keeps that dialog
 * reference and ignores the activity argument.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.talvilix.vpn.ui.activity.MainActivity;

public class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    public DismissDialogListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
