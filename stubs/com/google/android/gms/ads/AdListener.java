// Stand-in for Google Mobile Ads' AdListener: only the callbacks this app overrides. No ad service
// runs here, so nothing calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
