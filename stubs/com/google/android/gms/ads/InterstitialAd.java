// Stand-in for Google Mobile Ads' InterstitialAd. It serves no ad: a request never loads,
// isLoaded() and isLoading() stay false, show() has nothing to show and no listener callback fires.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public boolean isLoading() {
		return false;
	}

	public void show() {
	}

	public void setAdListener(AdListener listener) {
	}
}
