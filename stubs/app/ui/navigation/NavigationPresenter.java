package app.ui.navigation;

import android.view.View;

/** Stand-in for Material's navigation menu presenter: whether its view starts at the screen's top. */
public class NavigationPresenter {

    public boolean atTop;
    private final View view;

    public NavigationPresenter(View view) {
        this.view = view;
    }

    /** Lays the view out again. */
    public void refresh() {
        view.requestLayout();
    }
}
