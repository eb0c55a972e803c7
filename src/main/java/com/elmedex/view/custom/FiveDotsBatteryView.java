/*
 * Shows a battery level as five dot images from an inflated layout, each given a black or white
 * background. The three-argument constructor reads an initial level from XML attributes, inflates
 * the layout, then applies the level; initViews has to run before setBattery because it assigns
 * the dot fields that setBattery writes to.
 */
package com.elmedex.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmedex.AppResources;
import com.elmedex.R;

public class FiveDotsBatteryView extends LinearLayout {
	private ImageView dot1;
	private ImageView dot2;
	private ImageView dot3;
	private ImageView dot4;
	private ImageView dot5;

	/**
	 * Stays 0 when no attributes are given, so a view built in code starts with all dots white.
	 */
	private int batteryLevel;

	private Context context;

	public FiveDotsBatteryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FiveDotsBatteryView(Context context) {
		this(context, null);
	}

	public FiveDotsBatteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		if (attrs != null) {
			TypedArray ta = this.context.obtainStyledAttributes(attrs, AppResources.ResourceStyles.FiveDotsBattery);
			// Reads the first attribute of the styleable, defaulting to 100, which turns all five
			// dots black.
			batteryLevel = ta.getInt(0, 100);
			ta.recycle();
		}

		initViews();
		setBattery(batteryLevel);
	}

	private void initViews() {
		View.inflate(this.context, R.layout.view_five_dots_battery, this);
		dot1 = (ImageView) findViewById(R.id.view_five_dots_battery_1);
		dot2 = (ImageView) findViewById(R.id.view_five_dots_battery_2);
		dot3 = (ImageView) findViewById(R.id.view_five_dots_battery_3);
		dot4 = (ImageView) findViewById(R.id.view_five_dots_battery_4);
		dot5 = (ImageView) findViewById(R.id.view_five_dots_battery_5);
	}

	public void setBattery(int batteryLevel) {
		this.batteryLevel = batteryLevel;
		int highestLevelDot = 0;
		// Each dot covers 20 units, rounded up: 1 to 20 gives 1 dot, 45 gives 3, 100 gives 5, 0
		// gives 0. Values above 100 still blacken all five, and negative values leave all white.
		highestLevelDot = Double.valueOf(Math.ceil(batteryLevel/20.0)).intValue();

		// Index 0 only resets dot1 to white; index 1 then decides dot1's final color, and indexes
		// 2 to 5 map to dot2 through dot5, black when the index is at most highestLevelDot.
		for(int i = 0; i <= 5; i++) {
			if (i <= highestLevelDot) {
				switch (i) {
					case 0:
						dot1.setBackgroundResource(R.drawable.ic_battery_five_dots_white);
						break;
					case 1:
						dot1.setBackgroundResource(R.drawable.ic_battery_five_dots_black);
						break;

					case 2:
						dot2.setBackgroundResource(R.drawable.ic_battery_five_dots_black);
						break;

					case 3:
						dot3.setBackgroundResource(R.drawable.ic_battery_five_dots_black);
						break;

					case 4:
						dot4.setBackgroundResource(R.drawable.ic_battery_five_dots_black);
						break;

					case 5:
						dot5.setBackgroundResource(R.drawable.ic_battery_five_dots_black);
						break;
				}
			} else {
				switch (i) {
					case 0:
						dot1.setBackgroundResource(R.drawable.ic_battery_five_dots_white);
						break;
					case 1:
						dot1.setBackgroundResource(R.drawable.ic_battery_five_dots_white);
						break;

					case 2:
						dot2.setBackgroundResource(R.drawable.ic_battery_five_dots_white);
						break;

					case 3:
						dot3.setBackgroundResource(R.drawable.ic_battery_five_dots_white);
						break;

					case 4:
						dot4.setBackgroundResource(R.drawable.ic_battery_five_dots_white);
						break;

					case 5:
						dot5.setBackgroundResource(R.drawable.ic_battery_five_dots_white);
						break;
				}
			}
		}
	}

	/**
	 * Returns the last level passed in, unclamped.
	 */
	public int getBattery() {
		return this.batteryLevel;
	}
}
