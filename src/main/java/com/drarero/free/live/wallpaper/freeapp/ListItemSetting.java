/*
 * Shows a portrait list of ten selectable backgrounds, each row pairing a label from appname with
 * an image from icon, under a title in an asset font and above a banner ad. onCreate reads the
 * selected index from the string preference "unity_background_no", and the adapter draws a check
 * mark on that row. A row tap moves the mark, saves the index under both that key and the int key
 * "background", and tells the Unity wallpaper through its events proxy. The checkBox array is
 * filled by the adapter as rows are built and read by the click handler to clear the old mark.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class ListItemSetting extends Activity{
	ListView listview;
	/**
	 * Indexed by row position; each slot holds the check ImageView of the row most recently built
	 * for that position, or null if that row was never built.
	 */
	ImageView [] checkBox;
	Context context;
	/**
	 * Index of the row whose check mark is shown; it also picks which checkBox slot to hide on the
	 * next tap.
	 */
	int selectedPosition;
	/**
	 * Paired by index with appname; the adapter takes its count from appname, so this array must
	 * be at least as long.
	 */
	int [] icon = {//Image on Listview row
	        
			R.drawable.b1,
			R.drawable.b2,
			R.drawable.b3,
			R.drawable.b4,
			R.drawable.b5,
			R.drawable.b6,
			R.drawable.b7,
			R.drawable.b8,
			R.drawable.b9,
			R.drawable.b10,
	        
	        
	};
	
	String[] appname = { 
			"B 1",
			"B 2",
			"B 3",
			"B 4",
			"B 5",
			"B 6",
			"B 7",
			"B 8",
			"B 9",
			"B 10",
			};
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context=this;
		setContentView(R.layout.moregames);
		SP =  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = SP.edit();
		editor.commit();
		mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The index is stored as a string, so it must parse as a decimal integer or parseInt
		// throws; "0" selects the first row when nothing is saved yet.
		selectedPosition = Integer.parseInt(mDefaultPreferences.getString("unity_background_no", "0"));
		listview = findViewById(R.id.list_book);
		TextView title = findViewById(R.id.title);
        Typeface  tf = Typeface.createFromAsset(getAssets() , "AGENCYB.TTF");
        title.setTypeface(tf);
		names_Adapter nameadapter = new names_Adapter(appname,icon);
		listview.setAdapter(nameadapter);
		//	 Look up the AdView as a resource and load a request.
		//Ads
		final AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest_banner = new AdRequest.Builder().build();
    	mAdView.loadAd(adRequest_banner);
		mAdView.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded() {
					mAdView.setVisibility(View.VISIBLE);
			}
		 });
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}//OnBackPress
		
	/**
	 * Builds one row per name, binding label, image and check mark, and owns the tap handling that
	 * changes the selection.
	 */
	class names_Adapter extends BaseAdapter {
		String [] data_name ; 
		int [] data_imgview ; 
		names_Adapter (String [] name,int[] icons){
			data_name=name;
			data_imgview=icons;
			// Sized to the name count so every position from 0 to length-1 has a slot, e.g. 10
			// slots for the ten backgrounds.
			checkBox = new ImageView[name.length];
		}
		@Override
	    public int getCount() {
	       return data_name.length;
		}

		public String getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A new row is inflated on every call and convertView is never reused, so
		 * checkBox[position] is overwritten with the latest row for that position.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			 LayoutInflater inflater = getLayoutInflater();
		        final View row = inflater.inflate(R.layout.listinfo, parent, false);
		        TextView title_name = row.findViewById(R.id.appname);
		        Typeface tf = Typeface.createFromAsset(getAssets() , "AGENCYB.TTF");
		        title_name.setTypeface(tf);
		        ImageView image_view = row.findViewById(R.id.icon);
		        title_name.setText(data_name[position]);
		        image_view.setImageResource(data_imgview[position]);
		        final ImageView check = row.findViewById(R.id.check);
		        checkBox[position] = check;
		        if(selectedPosition == position){
		        	check.setVisibility(View.VISIBLE);
		        }
		     
		        row.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The old mark is hidden before this one is shown. For example, with
						// selectedPosition 2 and a tap on row 5, checkBox[2] goes invisible, row
						// 5's check appears, and both keys store 5. The null check covers an old
						// row that was never built.
						if(checkBox[selectedPosition] != null)
			 		 		checkBox[selectedPosition].setVisibility(View.INVISIBLE);
						check.setVisibility(View.VISIBLE);
						editor.putInt("background", position);
						editor.commit();
			 		 	selectedPosition = position;
			 		 	// The wallpaper is told that preferences were touched before the key is
			 		 	// rewritten and the change for "unity_background_no" is announced, so the
			 		 	// Unity side can reread the new index.
			 		 	LiveWallpaperUnityFacade.getEventsProxy().preferencesActivityTriggered();
			 		 	mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			 		 	mDefaultPreferences.edit().putString("unity_background_no", String.valueOf(position)).commit();
			 		 	LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");
					}
				});
		        
		     
			return row;
		}
		
		 
	    }   
	SharedPreferences SP; 
	SharedPreferences.Editor editor;
	private SharedPreferences mDefaultPreferences; 
	
  
}
