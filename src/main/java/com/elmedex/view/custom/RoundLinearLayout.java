/*
 * Turns the 8 dp corner into pixels once, at construction. It then installs an outline provider
 * that describes a rounded rectangle of the view's current size, and switches on clipping to that
 * outline so children are cut at the corners.
 */
package com.elmedex.view.custom;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose content is clipped to rounded corners (the device cards).
 */
public class RoundLinearLayout extends LinearLayout {

    private static final float CORNER_DP = 8f;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 2.0 this gives a 16 px radius, which stays fixed for the life of the view.
        final float radius = CORNER_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
