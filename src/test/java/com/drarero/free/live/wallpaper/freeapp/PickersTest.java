/*
 * Checks the three list pickers started from settings. Each opens with a mark on the row whose
 * number is saved. A tap moves the mark and saves that row's zero-based position as a string under
 * the picker's own key. Background, face and needle keep separate keys.
 */
package com.drarero.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
	private SharedPreferences prefs;
	private ComplexeSetting settings;

	@Before
	public void openSettings() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// The service runs first, so every pref key has its default before settings and pickers
		// read them.
		Robolectric.buildService(LiveWallpaperService.class).create();
		settings = Robolectric.buildActivity(ComplexeSetting.class).setup().get();
	}

	/** Taps the settings row and opens the picker that it starts. */
	private Activity pickerFrom(int row, Class<? extends Activity> picker) {
		settings.findViewById(row).performClick();
		Intent started = shadowOf(settings).getNextStartedActivity();
		assertEquals(picker.getName(), started.getComponent().getClassName());
		// The picker is built from the intent the row started, as the system would deliver it.
		return Robolectric.buildActivity(picker, started).setup().get();
	}

	private static int mark(ListView list, int row, int mark) {
		// Child index equals adapter position only while the list shows its first row at the top,
		// as right after setup.
		return list.getChildAt(row).findViewById(mark).getVisibility();
	}

	@Test
	public void backgroundPickerMovesTheCheckAndSavesTheRow() {
		prefs.edit().putString("unity_background_no", "1").commit();
		Activity picker = pickerFrom(R.id.layoutbackground, ListItemSetting.class);
		ListView list = picker.findViewById(R.id.list_book);
		// There are ten backgrounds, labelled from "B 1". Saved "1" marks the second row, so
		// labels count from 1 while saved numbers count from 0.
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("B 1", ((TextView) list.getChildAt(0).findViewById(R.id.appname)).getText().toString());
		assertEquals(View.VISIBLE, mark(list, 1, R.id.check));
		assertEquals(View.INVISIBLE, mark(list, 3, R.id.check));

		list.getChildAt(3).performClick();
		assertEquals(View.INVISIBLE, mark(list, 1, R.id.check));
		assertEquals(View.VISIBLE, mark(list, 3, R.id.check));
		assertEquals("3", prefs.getString("unity_background_no", null));
	}

	@Test
	public void clockFaceAndNeedlePickersSaveUnderTheirKeys() {
		prefs.edit().putString("unity_clock_face_no", "1").commit();
		Activity face = pickerFrom(R.id.layoutclockface, ClockFaceAndNeedleChange.class);
		// The same activity class serves face and needle, and the title shows which list it holds.
		assertEquals(" Choose Clock Face", ((TextView) face.findViewById(R.id.title)).getText().toString());
		ListView list = face.findViewById(R.id.list_clock);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, mark(list, 1, R.id.outline));
		list.getChildAt(2).performClick();
		assertEquals(View.INVISIBLE, mark(list, 1, R.id.outline));
		assertEquals(View.VISIBLE, mark(list, 2, R.id.outline));
		assertEquals("2", prefs.getString("unity_clock_face_no", null));

		Activity needle = pickerFrom(R.id.layoutclockneedle, ClockFaceAndNeedleChange.class);
		assertEquals(" Choose Clock Needle", ((TextView) needle.findViewById(R.id.title)).getText().toString());
		list = needle.findViewById(R.id.list_clock);
		// Needle starts at the service default "0".
		assertEquals(View.VISIBLE, mark(list, 0, R.id.outline));
		list.getChildAt(1).performClick();
		assertEquals("1", prefs.getString("unity_clock_needle_no", null));
		// Choosing a needle leaves the earlier face choice untouched.
		assertEquals("2", prefs.getString("unity_clock_face_no", null));
	}
}
