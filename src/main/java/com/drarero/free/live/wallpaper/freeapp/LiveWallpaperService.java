/*
 * Wallpaper service that fills in preference defaults, then starts a looping, muted tick sound
 * held in a static player. The sound becomes audible only when the "unity_sound" preference parses
 * to 1. The player is released when the service is destroyed.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import com.lostpolygon.unity.livewallpaper.UnityWallpaperService;

public class LiveWallpaperService extends UnityWallpaperService {
	int value; 
	private SharedPreferences mDefaultPreferences;
	public static MediaPlayer player;
	@Override
	public void onCreate() {
		// Defaults are written before super.onCreate, so preference reads made during startup
		// already see them.
		PreferenceManager.setDefaultValues(getApplicationContext(),
				R.xml.preferences, false);
		super.onCreate();
		player = MediaPlayer.create(LiveWallpaperService.this, R.raw.ticktock);
		player.setLooping(true);
		player.setVolume(0, 0);
		player.start();
		mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		value = Integer.parseInt(mDefaultPreferences.getString("unity_sound", "0"));
		// Only the string "1" turns the sound on, setting left volume 0 and right volume 0.1; any
		// other number keeps both channels at 0.
		if(value == 1){
				 player.setVolume(0, 0.1f);
		}
		 	
	}
	
	@Override
	public void onDestroy() {
		player.release();
		super.onDestroy();
	}
}
