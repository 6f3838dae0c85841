package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import app.ui.insets.InsetsLayoutListener;
import app.ui.navigation.NavigationPresenter;

/**
 * Stand-in for Material's navigation drawer view: it keeps InsetsLayoutListener on its layout
 * passes and draws its top and bottom system-bar insets only when told to.
 */
public class NavigationView extends FrameLayout {

    /** Where the view lies on screen. */
    public final int[] location = new int[2];
    public final NavigationPresenter presenter = new NavigationPresenter(this);
    public boolean drawTopInsetForeground = true;
    public boolean drawBottomInsetForeground = true;
    private final Rect insets = new Rect();
    /**
     * A fixed translucent black, where Material takes this colour from the insetForeground theme
     * attribute.
     */
    private final Drawable insetForeground = new ColorDrawable(Color.argb(0x44, 0, 0, 0));

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Adds the app's InsetsLayoutListener to every layout pass, which Material's view does not
        // do.
        getViewTreeObserver().addOnGlobalLayoutListener(new InsetsLayoutListener(this));
    }

    public void setDrawTopInsetForeground(boolean draw) {
        drawTopInsetForeground = draw;
    }

    public void setDrawBottomInsetForeground(boolean draw) {
        drawBottomInsetForeground = draw;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        invalidate();
        return super.onApplyWindowInsets(windowInsets);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (drawTopInsetForeground && insets.top > 0) {
            insetForeground.setBounds(0, 0, getWidth(), insets.top);
            insetForeground.draw(canvas);
        }
        if (drawBottomInsetForeground && insets.bottom > 0) {
            insetForeground.setBounds(0, getHeight() - insets.bottom, getWidth(), getHeight());
            insetForeground.draw(canvas);
        }
    }
}
