package com.google.android.gms.ads;

/** Stand-in for the ad service's listener: does nothing until overridden. */
public class AdListener {
	public void onAdClosed() {
	}
}
