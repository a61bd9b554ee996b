/*
 * Lets the user pick a clock face or needle image for the Unity live wallpaper, depending on which
 * preference key ComplexeSetting.currentPreferenceKey holds when the screen opens. onCreate reads
 * the saved row index under that key, picks the matching image array and lists it, and loads a
 * banner that is made visible once it arrives. A row shows its mark when its index equals
 * selectedPosition. Tapping a row moves the mark, saves the new index as a string under the same
 * key and notifies the wallpaper through its events proxy.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

@SuppressLint("Registered")
public class ClockFaceAndNeedleChange extends Activity {
	Context context;
	/**
	 * Images in row order; a row's position is the value saved in preferences.
	 */
	int[] icon_clockface = { R.drawable.clock_face_1, R.drawable.clock_face_2,R.drawable.clock_face_3};
	int[] icon_clockneedle = { R.drawable.needle_1, R.drawable.needle_2,R.drawable.needle_3};
	ListView listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = ClockFaceAndNeedleChange.this;
		setContentView(R.layout.clockface_and_needle_change);		

		
		
		
		mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences( getApplicationContext());
		
		 selectedPosition=0;
		
		// The saved value is the chosen row index, stored as a string under the key held in
		// ComplexeSetting.currentPreferenceKey. A missing key means row 0.
		selectedPosition = Integer.parseInt(mDefaultPreferences.getString(
				ComplexeSetting.currentPreferenceKey, "0"));		

		TextView title = findViewById(R.id.title);
		Typeface tf = Typeface.createFromAsset(getAssets(), "AGENCYB.TTF");
		title.setTypeface(tf);

		listview = findViewById(R.id.list_clock);

		// Any key other than the clock-face key shows the needle images.
		if (ComplexeSetting.currentPreferenceKey == "unity_clock_face_no") {
			listview.setAdapter(new list_Adapter(icon_clockface));
			title.setText(" Choose Clock Face");
		}

		else {
			listview.setAdapter(new list_Adapter(icon_clockneedle));
			title.setText(" Choose Clock Needle");
		}
		 final AdView mAdView=findViewById(R.id.adView);
	     AdRequest adRequest_banner = new AdRequest.Builder().build();
	     mAdView.loadAd(adRequest_banner);
	     mAdView.setAdListener(new AdListener() {
				
				@Override
				public void onAdLoaded() {
					mAdView.setVisibility(View.VISIBLE);					
				}
			});
	}

	/**
	 * Builds rows for one image array and stores each row's mark view in checkBox by position, so
	 * a tap can hide the previous row's mark.
	 */
	class list_Adapter extends BaseAdapter {
		int[] data_imgview;

		list_Adapter(int[] icons) {
			data_imgview = icons;
			// One slot per row; a slot stays null until that row's view is built.
			checkBox = new ImageView[data_imgview.length];
		}

		@Override
		public int getCount() {
			return data_imgview.length;
		}

		@Override
		public String getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused, so
			// checkBox[position] holds the newest view for that position.
			View row = getLayoutInflater().inflate(R.layout.clockface_custum,
					parent, false);
			ImageView image_view = row.findViewById(R.id.icon);
			image_view.setImageResource(data_imgview[position]);
			final ImageView check = row.findViewById(R.id.outline);
			checkBox[position] = check;
			if (selectedPosition == position)
				check.setVisibility(View.VISIBLE);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The selected row's slot is null if that row has not been built, and then
					// there is no mark to hide. Example: with row 0 selected and row 2 tapped, row
					// 0's mark is hidden and row 2's is shown.
					if (checkBox[selectedPosition] != null)
						checkBox[selectedPosition].setVisibility(View.INVISIBLE);
					check.setVisibility(View.VISIBLE);

					selectedPosition = position;	

					LiveWallpaperUnityFacade.getEventsProxy().preferencesActivityTriggered();

					mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences( getApplicationContext());
					
					// commit writes synchronously, so the new index is stored before
					// preferenceChanged reports the key.
					mDefaultPreferences.edit().putString(ComplexeSetting.currentPreferenceKey,
							String.valueOf(position)).commit();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(ComplexeSetting.currentPreferenceKey);
				}
			});
			return row;
		}
	}

	ImageView[] checkBox;
	/**
	 * Index of the marked row; starts at the saved value and changes on each tap.
	 */
	int selectedPosition;
	
	private SharedPreferences mDefaultPreferences;

	
}
