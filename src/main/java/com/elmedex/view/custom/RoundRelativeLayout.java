/*
 * Sets up rounded clipping in the constructor. The 8 dp corner becomes a pixel radius, and an
 * outline provider reports a rounded rectangle spanning the view's width and height whenever the
 * outline is queried. Clip-to-outline then makes the children follow those corners.
 */
package com.elmedex.view.custom;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content is clipped to rounded corners (the device cards).
 */
public class RoundRelativeLayout extends RelativeLayout {

    private static final float CORNER_DP = 8f;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 3.0 the 8 dp corner becomes a 24 px radius. The radius is captured by the
        // provider below.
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
