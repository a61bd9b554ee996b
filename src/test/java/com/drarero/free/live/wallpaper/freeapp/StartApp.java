/*
 * Starts the app as the launcher would. The launcher activity and the wallpaper services are both
 * found through the package manager from the manifest rather than named, so the run follows
 * whatever the manifest declares. It prints each visible text on the first screen, then creates
 * each wallpaper service and prints whether the sound loop plays.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start: opens the app as a phone would, from its manifest, under Robolectric.
 * Run on its own with mvn -B -ntp test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// Sends Android log lines to standard output next to the printed text.
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the launch intent's component, and setup drives it to a resumed,
		// visible screen.
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("Launcher screen " + launch.getComponent().getClassName() + " shows:");
		printTexts(screen.getWindow().getDecorView());

		// The device's media info, which a phone has and Robolectric needs to be told.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		for (ResolveInfo service : pm.queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0)) {
			System.out.println("Starting wallpaper service " + service.serviceInfo.name);
			Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(Service.class)).create();
			// Read from the static player that LiveWallpaperService keeps.
			System.out.println("Tick-tock playing: " + LiveWallpaperService.player.isPlaying());
		}
	}

	private static void printTexts(View view) {
		// isShown also requires every ancestor to be visible. Children are walked depth first, in
		// order.
		if (view instanceof TextView && view.isShown())
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
