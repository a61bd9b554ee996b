/*
 * Holds the ad unit ID string that each new interstitial ad is given.
 */
package com.drarero.free.live.wallpaper.freeapp;

public class AdsIdKoipond {
	
	 public static String ADMOBINIT = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	  
}
