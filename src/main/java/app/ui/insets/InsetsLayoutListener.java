/*
 * Keeps the navigation view's inset drawing in step with where it sits on screen, on every global
 * layout pass. It reads the view's on-screen position and treats a y of 0 as sitting at the top.
 * That flag is copied to the presenter, and the top inset foreground is turned on or off to match.
 * It then walks up the context chain to the hosting activity. The bottom inset foreground is drawn
 * only when the view is as tall as the activity's content area and the window's navigation bar
 * colour is not fully transparent.
 */
package app.ui.insets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import app.ui.navigation.NavigationPresenter;

public class InsetsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final NavigationView navigationView;

    public InsetsLayoutListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onGlobalLayout() {
        // getLocationOnScreen fills the view's own location array, and index 1 holds the y
        // coordinate in screen pixels.
        navigationView.getLocationOnScreen(navigationView.location);
        boolean atTop = navigationView.location[1] == 0;
        NavigationPresenter presenter = navigationView.presenter;
        // The presenter is refreshed only when the flag actually flips, so repeated layout passes
        // at the same position cost no refresh.
        if (presenter.atTop != atTop) {
            presenter.atTop = atTop;
            presenter.refresh();
        }
        this.navigationView.setDrawTopInsetForeground(atTop);
        // Unwrap the context chain until the hosting activity is found
        Activity activity = null;
        Context context = this.navigationView.getContext();
        // Any number of wrappers may sit between the view and its activity; if the chain ends
        // without an Activity, the bottom inset setting is left as it was.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity != null) {
            // Both conditions must hold, so a nav bar colour with alpha 0 turns the bottom inset
            // off even when the heights match.
            boolean drawBottomInset = ((activity.findViewById(android.R.id.content).getHeight() ==
                    this.navigationView.getHeight()) &&
                    Color.alpha(activity.getWindow().getNavigationBarColor()) != 0);
            this.navigationView.setDrawBottomInsetForeground(drawBottomInset);
        }
    }
}
