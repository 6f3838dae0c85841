/*
 * Slides the ll_main_today panel up with the slide_up_800 animation, passing true to animateView.
 */
package app.ui.listeners;

import com.talvilix.vpn.R;
import com.talvilix.vpn.ui.activity.MainActivity;

public class ShowTodayPanelRunnable implements Runnable {

    private final MainActivity activity;

    public ShowTodayPanelRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.animateView(activity, R.id.ll_main_today, R.anim.slide_up_800, true);
    }
}
