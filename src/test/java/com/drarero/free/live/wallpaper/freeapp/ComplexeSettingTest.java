/*
 * Drives the settings screen against real shared preferences. Each test saves values, creates the
 * wallpaper service so it fills in defaults and makes the sound player, then opens
 * ComplexeSetting. Rows are tapped and dialogs and bars are worked through their Robolectric
 * shadows. The saved strings, labels, check marks and player volume are then read back.
 */
package com.drarero.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ComplexeSettingTest {
	private SharedPreferences prefs;
	private ComplexeSetting settings;

	@Before
	public void device() {
		// Gives every data source empty media info, which the shadow player needs before the
		// service's looping sound can be set up and played.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Saves the given key and value pairs, starts the wallpaper, then opens its settings. */
	private void open(String... saved) {
		// Arguments come as a key then a value, so an odd count throws on the missing last value.
		// Values are committed before the service starts, so its defaults only fill the gaps.
		for (int i = 0; i < saved.length; i += 2)
			prefs.edit().putString(saved[i], saved[i + 1]).commit();
		Robolectric.buildService(LiveWallpaperService.class).create();
		settings = Robolectric.buildActivity(ComplexeSetting.class).setup().get();
	}

	private String text(int id) {
		return ((TextView) settings.findViewById(id)).getText().toString();
	}

	private int shown(int id) {
		return settings.findViewById(id).getVisibility();
	}

	private SeekBar bar(int id) {
		return settings.findViewById(id);
	}

	private void drag(int id, int progress) {
		// Start, progress, stop mimics a whole drag, because the screen saves only when tracking
		// stops.
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar(id)).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar(id));
		bar(id).setProgress(progress);
		listener.onStopTrackingTouch(bar(id));
	}

	private float rightVolume() {
		// Reads the static player the service created, which the sound row mutes and unmutes.
		return shadowOf(LiveWallpaperService.player).getRightVolume();
	}

	@Test
	public void opensShowingTheSavedValues() {
		open("unity_compass", "0", "unity_sound", "1", "unity_clock_format", "24", "unity_clock_type", "1",
				"unity_transparent", "80", "unity_size", "60", "unity_gear_speed", "40");
		assertEquals(View.INVISIBLE, shown(R.id.compass_checkbox));
		assertEquals(View.VISIBLE, shown(R.id.sound_checkbox));
		assertEquals("24H", text(R.id.text_detailformt));
		assertEquals("A", text(R.id.text_detailtype));
		assertEquals("80", text(R.id.text_transparencyseek));
		// Both bars sit 50 below the saved value: transparency 80 gives 30 and size 60 gives 10.
		// Gear speed shows as saved.
		assertEquals(30, bar(R.id.seek_transparency).getProgress());
		assertEquals(10, bar(R.id.seek_size).getProgress());
		assertEquals("40", text(R.id.text_gearspeed));
		assertEquals(40, bar(R.id.seek_gearspeed).getProgress());
	}

	@Test
	public void compassAndSoundRowsToggle() {
		open();
		// Drops log lines from startup, so the match below can only come from the click.
		ShadowLog.clear();
		settings.findViewById(R.id.layout_clockcompass).performClick();
		// Compass starts at the service default "1", so the first tap turns it off.
		assertEquals("0", prefs.getString("unity_compass", null));
		assertEquals(View.INVISIBLE, shown(R.id.compass_checkbox));
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("preferenceChanged unity_compass")));
		settings.findViewById(R.id.layout_clockcompass).performClick();
		assertEquals("1", prefs.getString("unity_compass", null));
		assertEquals(View.VISIBLE, shown(R.id.compass_checkbox));

		settings.findViewById(R.id.layout_clocksound).performClick();
		assertEquals("1", prefs.getString("unity_sound", null));
		assertEquals(View.VISIBLE, shown(R.id.sound_checkbox));
		// Sound on drives the right channel at one tenth, as the service does at start.
		assertEquals(0.1f, rightVolume(), 0f);
		settings.findViewById(R.id.layout_clocksound).performClick();
		assertEquals("0", prefs.getString("unity_sound", null));
		assertEquals(View.INVISIBLE, shown(R.id.sound_checkbox));
		assertEquals(0f, rightVolume(), 0f);
	}

	private AlertDialog pick(int row, int item) {
		settings.findViewById(row).performClick();
		// The row opens a list dialog, and tapping an item must save it and dismiss the dialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(item);
		return dialog;
	}

	@Test
	public void choiceDialogsSaveThePickAndClose() {
		open();
		// Item 1 is 24-hour and item 0 is 12-hour. Type item 1 saves "1" and shows "A".
		assertFalse(pick(R.id.layoutformat, 1).isShowing());
		assertEquals("24", prefs.getString("unity_clock_format", null));
		assertEquals("24H", text(R.id.text_detailformt));
		pick(R.id.layoutformat, 0);
		assertEquals("12", prefs.getString("unity_clock_format", null));
		assertEquals("12H", text(R.id.text_detailformt));

		assertFalse(pick(R.id.layouttype, 1).isShowing());
		assertEquals("1", prefs.getString("unity_clock_type", null));
		assertEquals("A", text(R.id.text_detailtype));

		assertFalse(pick(R.id.layout_powermangment, 2).isShowing());
		assertEquals("2", prefs.getString("unity_clock_powermanament", null));
	}

	@Test
	public void barsSaveTheirMappedValueWhenTheDragEnds() {
		open();
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar(R.id.seek_transparency)).getOnSeekBarChangeListener();
		// setProgress alone moves the label but leaves the service default "100" saved until
		// tracking stops.
		bar(R.id.seek_transparency).setProgress(30);
		assertEquals("80", text(R.id.text_transparencyseek));
		assertEquals("100", prefs.getString("unity_transparent", null));
		listener.onStopTrackingTouch(bar(R.id.seek_transparency));
		assertEquals("80", prefs.getString("unity_transparent", null));

		// Size bar 10 saves 60, the same 50 offset. Gear speed saves the progress itself.
		drag(R.id.seek_size, 10);
		assertEquals("60", prefs.getString("unity_size", null));
		drag(R.id.seek_gearspeed, 30);
		assertEquals("30", prefs.getString("unity_gear_speed", null));
	}

	@Test
	public void rowsOpenPagesAboutAndReset() {
		open("unity_sound", "1", "unity_clock_format", "24", "unity_transparent", "80", "unity_clock_face_no", "2",
				"unity_clock_powermanament", "2");
		// Each getNextStartedActivity takes the oldest started intent off the queue, so each check
		// reads the intent from the tap just before it.
		settings.findViewById(R.id.layout_Rate).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(),
				shadowOf(settings).getNextStartedActivity().getDataString());
		settings.findViewById(R.id.layout_More).performClick();
		assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("/developer?id="));
		settings.findViewById(R.id.layout_share).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());

		settings.findViewById(R.id.layout_about).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		about.findViewById(R.id.btn_conferm).performClick();
		assertFalse(about.isShowing());

		// Cancel closes the dialog and leaves the saved 24-hour format and sound as they were.
		settings.findViewById(R.id.layout_reset).performClick();
		Dialog reset = ShadowDialog.getLatestDialog();
		reset.findViewById(R.id.layout_cancel).performClick();
		assertFalse(reset.isShowing());
		assertEquals("24", prefs.getString("unity_clock_format", null));
		assertEquals("1", prefs.getString("unity_sound", null));

		settings.findViewById(R.id.layout_reset).performClick();
		reset = ShadowDialog.getLatestDialog();
		reset.findViewById(R.id.layout_confirm).performClick();
		assertFalse(reset.isShowing());
		// All eleven keys go back to their defaults, including the clock face and power mode set
		// in open. The key is the failure message.
		String[] defaults = { "unity_compass", "1", "unity_sound", "0", "unity_clock_format", "12",
				"unity_clock_type", "0", "unity_clock_powermanament", "0", "unity_transparent", "100",
				"unity_size", "100", "unity_gear_speed", "0",
				"unity_background_no", "0", "unity_clock_face_no", "0", "unity_clock_needle_no", "0" };
		for (int i = 0; i < defaults.length; i += 2)
			assertEquals(defaults[i], defaults[i + 1], prefs.getString(defaults[i], null));
		assertEquals("12H", text(R.id.text_detailformt));
		// Transparency 100 shows as progress 50, and the sound check and right volume go off with
		// the reset.
		assertEquals(50, bar(R.id.seek_transparency).getProgress());
		assertEquals(View.INVISIBLE, shown(R.id.sound_checkbox));
		assertEquals(0f, rightVolume(), 0f);
	}

	@Test
	public void backClosesTheScreen() {
		open();
		// Back must finish the screen rather than leave it open.
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}
}
