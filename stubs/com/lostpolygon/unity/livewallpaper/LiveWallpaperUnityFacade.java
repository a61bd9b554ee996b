// Stand-in for Unity's live wallpaper facade. There is no Unity player here, so each event the app
// sends is written as one log line naming it.
package com.lostpolygon.unity.livewallpaper;

import android.util.Log;

public class LiveWallpaperUnityFacade {
	private static final EventsProxy eventsProxy = new EventsProxy();

	public static EventsProxy getEventsProxy() {
		return eventsProxy;
	}

	public static class EventsProxy {
		private static final String TAG = "LiveWallpaperUnity";

		public void preferencesActivityTriggered() {
			Log.i(TAG, "preferencesActivityTriggered");
		}

		public void preferenceChanged(String key) {
			Log.i(TAG, "preferenceChanged " + key);
		}
	}
}
