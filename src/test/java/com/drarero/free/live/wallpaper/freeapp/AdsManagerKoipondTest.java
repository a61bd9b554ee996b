/*
 * Checks the ad manager's fallback when showing finds no ad. The stub InterstitialAd never loads,
 * so show must replace the shared static interstitial and request again.
 */
package com.drarero.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerKoipondTest {
	@Test
	public void loadRequestsAndShowWithoutAnAdRequestsAnew() {
		AdsManagerKoipond ads = AdsManagerKoipond.getInstance();
		ads.SetContext(RuntimeEnvironment.getApplication());
		ads.loadAdmobInterstitialAds();
		assertEquals("request", ShadowToast.getTextOfLatestToast());
		InterstitialAd first = AdsManagerKoipond.mInterstitialAd;

		ads.ShowAdmobInterstitalAds();
		assertNotSame(first, AdsManagerKoipond.mInterstitialAd);
		// One toast comes from the first load and one from the reload that show started.
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
