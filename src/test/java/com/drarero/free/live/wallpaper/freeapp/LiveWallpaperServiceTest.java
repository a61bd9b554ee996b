/*
 * Checks what creating and destroying the wallpaper service does to shared preferences and to its
 * static media player. Missing defaults are written while saved values stay, and the loop starts
 * muted unless sound was saved. Destroy releases the player.
 */
package com.drarero.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	private SharedPreferences prefs;

	@Before
	public void device() {
		// Empty media info for every source lets the shadow player prepare and start the loop.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void createdWritesDefaultsAndPlaysTheLoopMuted() {
		// A value saved beforehand must survive the defaults written at create.
		prefs.edit().putString("unity_size", "70").commit();
		Robolectric.buildService(LiveWallpaperService.class).create();

		assertEquals("70", prefs.getString("unity_size", null));
		assertEquals("1", prefs.getString("unity_compass", null));
		assertEquals("12", prefs.getString("unity_clock_format", null));
		assertEquals("0", prefs.getString("unity_clock_needle_no", null));
		assertTrue(LiveWallpaperService.player.isLooping());
		assertTrue(LiveWallpaperService.player.isPlaying());
		// Muted means both channels are at zero. Only the saved sound flag raises the right one.
		assertEquals(0f, shadowOf(LiveWallpaperService.player).getLeftVolume(), 0f);
		assertEquals(0f, shadowOf(LiveWallpaperService.player).getRightVolume(), 0f);
	}

	@Test
	public void savedSoundPlaysTheRightChannelAtOneTenth() {
		prefs.edit().putString("unity_sound", "1").commit();
		Robolectric.buildService(LiveWallpaperService.class).create();

		assertEquals(0f, shadowOf(LiveWallpaperService.player).getLeftVolume(), 0f);
		assertEquals(0.1f, shadowOf(LiveWallpaperService.player).getRightVolume(), 0f);
	}

	@Test
	public void destroyedReleasesThePlayer() {
		ServiceController<LiveWallpaperService> service = Robolectric.buildService(LiveWallpaperService.class).create();
		// Held before destroy, so the check still reaches the released player.
		MediaPlayer player = LiveWallpaperService.player;
		service.destroy();

		// END is the shadow player's state after release.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
