/*
 * Application-scoped holder for one interstitial ad and one banner request, so every screen that
 * reaches the application object shares them. onCreate builds the banner request once.
 * newInterstitialAd must run before the other three methods, which use mInterstitialAd and fail
 * while it is still null.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial and the banner request that the screens share.
 */
public class AdmobApplication extends Application {
	public InterstitialAd mInterstitialAd;
	public AdRequest adRequest_banner;
	public boolean isBackKeyPressed;

	@Override
	public void onCreate() {
		super.onCreate();
		adRequest_banner = new AdRequest.Builder().build();
	}

	public void newInterstitialAd() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(AdsIdKoipond.ADMOBINIT);
	}

	public void loadInterstitial() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public boolean isAdLoaded() {
		return mInterstitialAd.isLoaded();
	}

	public void displayLoadedAd() {
		mInterstitialAd.show();
	}
}
