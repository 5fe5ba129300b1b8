package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ad service's banner, which is not rebuilt: once it takes a request it shows a plain solid band. */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.DKGRAY);
	}
}
