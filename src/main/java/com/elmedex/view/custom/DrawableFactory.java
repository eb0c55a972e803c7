/*
 * Builds ring-shaped outline drawables and a state list that shows a ring in a caller-given color
 * when selected and in a light border color otherwise.
 */
package com.elmedex.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.elmedex.util.DensityUtil;

public class DrawableFactory {
	public static final String DEFAULT_BORDER_COLOR = "#ebe9e9";

	public static Drawable createRingDrawable(Context context, String strokeColor) {
		GradientDrawable gd = new GradientDrawable();
		gd.setShape(GradientDrawable.OVAL);
		// The 2 dp stroke is converted to pixels for the given context; Color.parseColor throws
		// IllegalArgumentException for a string it cannot parse.
		gd.setStroke(DensityUtil.dpToPx(context, 2.0F), Color.parseColor(strokeColor));
		return gd.mutate();
	}

	public static Drawable createSelectorDrawable(Context context, String strokeColor) {
		StateListDrawable sd = new StateListDrawable();
		sd.addState(new int[]{android.R.attr.state_selected}, DrawableFactory.createRingDrawable(context, strokeColor));
		// The negated attribute matches the unselected state; this literal equals
		// DEFAULT_BORDER_COLOR.
		sd.addState(new int[]{-android.R.attr.state_selected}, DrawableFactory.createRingDrawable(context, "#ebe9e9"));
		return sd;
	}
}
