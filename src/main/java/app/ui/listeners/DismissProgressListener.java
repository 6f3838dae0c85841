/*
 * Click handler that dismisses the activity's progress dialog. It reads the field at click time
 * rather than at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.talvilix.vpn.ui.activity.MainActivity;

public class DismissProgressListener implements View.OnClickListener {

    private final MainActivity activity;

    public DismissProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Whatever dialog the field holds when the click arrives is the one dismissed.
        activity.progressDialog.dismiss();
    }
}
