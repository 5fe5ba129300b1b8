package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad service's full-screen ad: once loaded, show reports it closed at once and unloads it. */
public class InterstitialAd {
	private AdListener listener = new AdListener();
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void show() {
		loaded = false;
		listener.onAdClosed();
	}
}
