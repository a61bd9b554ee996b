/*
 * Keeps one shared instance that loads and shows a single interstitial ad. SetContext must be
 * called before loading, because each load builds the ad object from the stored context. Loading
 * replaces the static ad object, starts a request and attaches a listener that shows a short
 * message when the ad arrives. Showing displays the ad only if it has loaded, then starts another
 * load unless one is in progress.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManagerKoipond {
	
	public boolean adLoaded, adFailed;	
	Context context;		
	/**
	 * Created when the class is initialised, so getInstance never returns null.
	 */
	private static AdsManagerKoipond ourInstance = new AdsManagerKoipond();
	
	public boolean IsCompleteAdsSee=false;	
	public static AdsManagerKoipond getInstance() {
		return ourInstance;
	}
	
	
	public void SetContext(Context context)
	{
		this.context=context;
	}
	
	
	
	
	/**
	 * Static, so every caller shares it; each load replaces it with a new object.
	 */
	public	static	InterstitialAd mInterstitialAd;
	
	public void loadAdmobInterstitialAds()
	{
		
		
		try {
		mInterstitialAd = new InterstitialAd(context);
		mInterstitialAd.setAdUnitId(AdsIdKoipond.ADMOBINIT);		
		AdRequest adRequest = new AdRequest.Builder().build();
	     mInterstitialAd.loadAd(adRequest);
	     Toast.makeText(context, "request",
					Toast.LENGTH_SHORT).show();
		 
		} catch (Exception e) 
		{
		}
		mInterstitialAd.setAdListener(new AdListener() {			
			@Override
			public void onAdLoaded() {
				Toast.makeText(context, "loadAds",
						Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {				
			}
			@Override
			public void onAdClosed() {
			}
		});
	}
	
	public void loadunity()
	{
	}
	
	public void ShowAdmobInterstitalAds()
	{
		
		
		try {
			 if (mInterstitialAd.isLoaded()) 
			{
		        mInterstitialAd.show();
			}
			
			// A fresh ad is requested after every show attempt, whether or not one was shown, unless
			// a request is still loading. This replaces mInterstitialAd, so the next call starts
			// from a new request.
			if (!mInterstitialAd.isLoading()) {
				loadAdmobInterstitialAds();
			}
		}

		 catch (Exception e) 
			{
			}
	}
	
	
	
	public void showunityads()
	{
	}
	
	
	
	public void showsimpleunityads()
	{
	}
	
	
}
