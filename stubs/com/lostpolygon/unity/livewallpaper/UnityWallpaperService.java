// Stand-in for Unity's live wallpaper service. Unity's renderer is not rebuilt: the engine is a
// plain WallpaperService.Engine that draws nothing.
package com.lostpolygon.unity.livewallpaper;

import android.service.wallpaper.WallpaperService;

public class UnityWallpaperService extends WallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new Engine();
	}
}
