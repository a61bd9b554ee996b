/*
 * Drives the More screen. Its seven thumbnail grids open store pages, and the set-wallpaper button
 * goes through StartWallpaperPreviewActivity to the system preview. Rate and share act on touch
 * release, and back raises an exit dialog whose buttons dismiss, rate or exit. Started intents are
 * read from the activity shadow's queue.
 */
package com.drarero.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	private static final String STORE = "https://play.google.com/store/apps/details?id=";
	private More more;

	@Before
	public void open() {
		more = Robolectric.buildActivity(More.class).setup().get();
	}

	private Intent next() {
		return shadowOf(more).getNextStartedActivity();
	}

	private void touch(int id, int action) {
		// Sends one bare event at (0, 0) with the given action, so a touch listener sees down and
		// up as separate steps.
		more.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void opensWithSevenGridsOfThreeThumbnails() {
		int[] grids = { R.id.grid_apps1, R.id.grid_apps2, R.id.grid_apps3, R.id.grid_apps4, R.id.grid_apps5,
				R.id.grid_apps6, R.id.grid_apps7 };
		for (int id : grids)
			assertEquals(3, ((GridView) more.findViewById(id)).getAdapter().getCount());
		GridView grid7 = more.findViewById(R.id.grid_apps7);
		// A null convertView makes the adapter build a fresh view. Position 2 is the third
		// thumbnail of the last grid.
		ImageView last = (ImageView) grid7.getAdapter().getView(2, null, grid7);
		assertEquals(R.drawable.rooster, shadowOf(last.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void thumbnailOpensItsStorePage() {
		((GridView) more.findViewById(R.id.grid_apps2)).performItemClick(null, 1, 1);
		Intent store = next();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE + "com.dg.armyclock.compassapp.free", store.getDataString());
	}

	@Test
	public void setWallpaperOpensTheLiveWallpaperPreview() {
		more.findViewById(R.id.setwallpaper).performClick();
		Intent start = next();
		assertEquals(StartWallpaperPreviewActivity.class.getName(), start.getComponent().getClassName());
		// Robolectric does not run the started activity, so the test builds it from the very
		// intent More sent.
		StartWallpaperPreviewActivity preview = Robolectric.buildActivity(StartWallpaperPreviewActivity.class, start)
				.create().get();
		Intent change = shadowOf(preview).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, change.getAction());
		ComponentName wallpaper = change.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(LiveWallpaperService.class.getName(), wallpaper.getClassName());
		assertTrue(preview.isFinishing());
	}

	@Test
	public void rateShareAndMoreFunOpenTheirPages() {
		touch(R.id.rateus, MotionEvent.ACTION_DOWN);
		// Nothing opens on press; the store page opens on release.
		assertNull(next());
		touch(R.id.rateus, MotionEvent.ACTION_UP);
		assertEquals(STORE + more.getPackageName(), next().getDataString());

		touch(R.id.share, MotionEvent.ACTION_DOWN);
		touch(R.id.share, MotionEvent.ACTION_UP);
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the share intent under EXTRA_INTENT, and its text holds the app's
		// store link.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + more.getPackageName()));

		more.findViewById(R.id.morefun).performClick();
		assertTrue(next().getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
	}

	@Test
	public void backShowsTheExitDialog() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(more);
		// Set true first, so exit turning it false shows.
		prefs.edit().putBoolean("IsShowAdsOnBackPress", true).commit();

		more.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(more.isFinishing());
		// No closes only the dialog, and the screen stays.
		dialog.findViewById(R.id.exit_dialog_noTextView).performClick();
		assertFalse(dialog.isShowing());

		more.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.exit_dialog_rateTextView).performClick();
		// The dialog rates through the market scheme, unlike the https link of the rate button.
		assertEquals("market://details?id=" + more.getPackageName(), next().getDataString());
		// From here a start with no matching activity throws ActivityNotFoundException, and the
		// screen answers the same tap with a toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		dialog.findViewById(R.id.exit_dialog_rateTextView).performClick();
		assertEquals("Operation Not Supported", ShadowToast.getTextOfLatestToast());

		dialog.findViewById(R.id.exit_dialog_exitTextView).performClick();
		assertTrue(more.isFinishing());
		// Read with default true, so false proves exit wrote it.
		assertFalse(prefs.getBoolean("IsShowAdsOnBackPress", true));
	}
}
