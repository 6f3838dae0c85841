/*
 * Click handler that finishes the activity it was created with, closing that screen.
 */
package app.ui.listeners;

import android.view.View;

import com.talvilix.vpn.ui.activity.MainActivity;

public class FinishActivityListener implements View.OnClickListener {
    private final MainActivity activity;

    public FinishActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
