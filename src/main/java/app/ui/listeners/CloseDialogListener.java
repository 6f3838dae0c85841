/*
 * Click handler that dismisses the dialog passed to its constructor. It keeps only that dialog
 * reference and does nothing else on click.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.talvilix.vpn.ui.activity.MainActivity;

public class CloseDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    public CloseDialogListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
