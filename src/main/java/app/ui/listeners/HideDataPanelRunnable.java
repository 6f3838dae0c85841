/*
 * Slides the ll_main_data panel down with the slide_down_800 animation and makes the status view
 * invisible. Invisible still keeps its space in the layout.
 */
package app.ui.listeners;

import android.view.View;

import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.MainActivity;

public class HideDataPanelRunnable implements Runnable {
    private final MainActivity activity;

    public HideDataPanelRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.animateView(activity, R.id.ll_main_data, R.anim.slide_down_800, false);
        // INVISIBLE rather than GONE, so the surrounding layout does not shift when the status
        // view is hidden.
        activity.statusView.setVisibility(View.INVISIBLE);
    }
}
