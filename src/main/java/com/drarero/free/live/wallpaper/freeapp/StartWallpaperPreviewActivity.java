/*
 * Opens the system live-wallpaper preview with LiveWallpaperService named as the wallpaper to
 * show, then finishes at once, so this screen draws nothing and leaves nothing on the back stack.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the system preview of this app's live wallpaper, then closes.
 */
public class StartWallpaperPreviewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(this, LiveWallpaperService.class));
		startActivity(intent);
		finish();
	}
}
