/*
 * Hub screen with a set-wallpaper button, seven three-item grids that open store listings for
 * other apps, rate, share and developer-page buttons, and a banner ad. Interstitial state lives on
 * the shared AdmobApplication. Tapping set-wallpaper shows a loaded interstitial first and opens
 * the preview activity when it closes. On back press the exit dialog opens, and an interstitial is
 * shown at most once until the dialog's exit button clears the persisted "IsShowAdsOnBackPress"
 * flag. The static editor lets the static showExitDialog write that flag, so More.onCreate must
 * run before the dialog is used.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class More extends Activity {
	Context context;
	/**
	 * Each apps_package_gridN is paired by index with mThumbIds_N: grid N shows the thumbnail at a
	 * position and opens the package id at that same position, so both arrays must stay the same
	 * length, three here.
	 */
	String[] apps_package_grid1 = { "com.dg.fish.simulator.wallpapers.koipond.freeapp",
			                        "com.dg.livewallpaper.rainy.waterdrop",
			                        "com.dg.fish.simulator.wallpapers.live.hd.freeapp"
	};
	String[] apps_package_grid2 = { "com.dg.luxury.clock.compassapp.free",
			                        "com.dg.armyclock.compassapp.free",
			                        "com.dg.leaf.waterpond.livewallpaper.free"
	};
	String[] apps_package_grid3 = { "com.dg.livewallpaper.stone.hdbackground.freeapp",
			                        "com.dg.autumn.livewallpaper.rippleeffect",
			                        "com.dg.livewallpaper.beach.hdbackground.starfish" 
	};
	String[] apps_package_grid4 = { "com.dg.goldenclock.compassapp.free",
									"com.dg.mecca.clock.islamic.livewallpaper",
									"com.dg.flower.clock.live.wallpaper.freeapp"
	};
	String[] apps_package_grid5 = { "com.dg.forst.phone.background.livewallpaper",
									"com.dg.pakistanclock.compassapp.free",
									"com.dg.galaxy.space.live.wallpaper.free"
	};
	String[] apps_package_grid6 = { "com.dg.butterfuly.nature.mushroom.lwp3d",
									"com.dg.summerbeach.live.wallpaper.freeapp",
			                        "com.dg.american.clock.live.wallpaper.hd"
	};
	String[] apps_package_grid7 = { "com.dog.simulator.livewallpaper.pet.free",
									"com.dg.liveclock.rainy.waterdrop",
									"com.rooster.simulator.livewallpaper.free"
	};
	private Integer[] mThumbIds_1 = {
			R.drawable.koi_fish,
			R.drawable.water_drop,
			R.drawable.aquarium
	};
	private Integer[] mThumbIds_2 = {
			R.drawable.luxury_clock,
			R.drawable.army_clock,
			R.drawable.leaf
	};
	private Integer[] mThumbIds_3 = {
			R.drawable.stone,
			R.drawable.autumn,
			R.drawable.beach2
	};
	private Integer[] mThumbIds_4 = {
			R.drawable.golden_clock,
			R.drawable.makkah_clock,
			R.drawable.flower_clock
	};
	private Integer[] mThumbIds_5 = {
			R.drawable.nature,
			R.drawable.pakistan_clock,
			R.drawable.space
	};
	private Integer[] mThumbIds_6 = {
			R.drawable.mushroom_lwp,
			R.drawable.beach,
			R.drawable.usa_clock
	};
	private Integer[] mThumbIds_7 = {
			R.drawable.pet,
			R.drawable.rose_clock,
			R.drawable.rooster
	};
	@SuppressLint("CommitPrefEdits")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		// The SDK is initialized with the app id resource before any interstitial or banner
		// request below is made.
		MobileAds.initialize(this, getString(R.string.ADMOB_APP_ID));
		admobApp = (AdmobApplication) getApplication();
		// A missing interstitial is created and loaded, an existing one that has not finished
		// loading is loaded again, and a loaded one is kept for reuse.
		if (admobApp.mInterstitialAd == null) {
			admobApp.newInterstitialAd(); // Create the interstitial
			admobApp.loadInterstitial(); // Load an interstitial
		} else if (!admobApp.isAdLoaded()) {
			admobApp.loadInterstitial(); // Load an interstitial
		}
		// The title feature must be requested before setContentView adds content, or the window
		// rejects the request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.more);
		findViewById(R.id.setwallpaper).setOnClickListener(new OnClickListener() {
			@Override
	    	public void onClick(View v) {
				// The flag is set on every tap and cleared just before the preview starts, so a
				// second onAdClosed callback cannot open the preview again.
				isOpenWallpaper = true;
				if (admobApp.isAdLoaded()) {
					admobApp.displayLoadedAd();
					// The close listener is attached after the ad is shown and replaces any
					// earlier listener on the shared interstitial; closing the ad is what opens
					// the preview.
					admobApp.mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							if (isOpenWallpaper) {
								isOpenWallpaper = false;
								Intent intent = new Intent(More.this,
										StartWallpaperPreviewActivity.class);
								startActivity(intent);
							}
						}
					});
				} else {
					// With no loaded ad, the preview opens at once.
					if (isOpenWallpaper) {
						isOpenWallpaper = false;
						Intent intent = new Intent(More.this, StartWallpaperPreviewActivity.class);
						startActivity(intent);
					}
				}
			}
		});
		// The tapped position indexes the matching package array. For example, position 1 in grid
		// 2 appends apps_package_grid2[1] to the store details address.
		GridView gridview_1 = findViewById(R.id.grid_apps1);
        gridview_1.setAdapter(new ImageAdapter_grid1(this,mThumbIds_1));
        gridview_1.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
            		int position, long id) {
                More.this.startActivity(new Intent(Intent.ACTION_VIEW,
     		            Uri.parse("https://play.google.com/store/apps/details?id="+apps_package_grid1[position])
     		            ));
            }
        });
		GridView gridview_2 = findViewById(R.id.grid_apps2);
        gridview_2.setAdapter(new ImageAdapter_grid1(this,mThumbIds_2));
        gridview_2.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                More.this.startActivity(new Intent(Intent.ACTION_VIEW,
     		            Uri.parse("https://play.google.com/store/apps/details?id="+apps_package_grid2[position])
     		            ));
            }
        });
        GridView gridview_3 = findViewById(R.id.grid_apps3);
        gridview_3.setAdapter(new ImageAdapter_grid1(this,mThumbIds_3));
        gridview_3.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                More.this.startActivity(new Intent(Intent.ACTION_VIEW,
     		            Uri.parse("https://play.google.com/store/apps/details?id="+apps_package_grid3[position])
     		            ));
            }
        });
        GridView gridview_4 = findViewById(R.id.grid_apps4);
        gridview_4.setAdapter(new ImageAdapter_grid1(this,mThumbIds_4));
        gridview_4.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                More.this.startActivity(new Intent(Intent.ACTION_VIEW,
     		            Uri.parse("https://play.google.com/store/apps/details?id="+apps_package_grid4[position])
     		            ));
            }
        });
        GridView gridview_5 = findViewById(R.id.grid_apps5);
        gridview_5.setAdapter(new ImageAdapter_grid1(this,mThumbIds_5));
        gridview_5.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                More.this.startActivity(new Intent(Intent.ACTION_VIEW,
     		            Uri.parse("https://play.google.com/store/apps/details?id="+apps_package_grid5[position])
     		            ));
            }
        });
        GridView gridview_6 = findViewById(R.id.grid_apps6);
        gridview_6.setAdapter(new ImageAdapter_grid1(this,mThumbIds_6));
        gridview_6.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                More.this.startActivity(new Intent(Intent.ACTION_VIEW,
     		            Uri.parse("https://play.google.com/store/apps/details?id="+apps_package_grid6[position])
     		            ));
            }
        });
        GridView gridview_7 = findViewById(R.id.grid_apps7);
        gridview_7.setAdapter(new ImageAdapter_grid1(this,mThumbIds_7));
        gridview_7.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                More.this.startActivity(new Intent(Intent.ACTION_VIEW,
     		            Uri.parse("https://play.google.com/store/apps/details?id="+apps_package_grid7[position])
     		            ));
            }
        });
		// ACTION_DOWN returns true so the view goes on receiving the rest of the gesture; the
		// store page opens on ACTION_UP, and any other action returns false.
		findViewById(R.id.rateus).setOnTouchListener(new OnTouchListener(){
			@SuppressLint("ClickableViewAccessibility")
			@Override
	    	public boolean onTouch(View v, MotionEvent event) {
	    	    boolean eaten = true;
	    	    switch (event.getAction()) {
	    	        case MotionEvent.ACTION_DOWN:
	    	            break;
	    	        case MotionEvent.ACTION_UP:
	    	        	   // Opens the store listing for this app's own package name.
	    	        	   More.this.startActivity(new Intent(Intent.ACTION_VIEW,
			    		            Uri.parse("https://play.google.com/store/apps/details?id="+context.getPackageName())
			    		            ));
	    	            break;
	    	        default:
	    	        	eaten = false;
	    	    }
	    	    return eaten;	  
			}
		});
		findViewById(R.id.share).setOnTouchListener(new OnTouchListener(){
	    	@SuppressLint("ClickableViewAccessibility")
			@Override
	    	public boolean onTouch(View v, MotionEvent event) {
	    	    boolean eaten = true;
	    	    switch (event.getAction()) {
	    	        case MotionEvent.ACTION_DOWN:
	    	            break;
	    	        case MotionEvent.ACTION_UP:
	    	        	// Builds a plain-text share with a fixed subject and a body holding this
	    	        	// app's store address, and offers it through a chooser.
	    	        	try {
							Intent i = new Intent(android.content.Intent.ACTION_SEND);
				 			i.setType("text/plain");
				 			i.putExtra(android.content.Intent.EXTRA_SUBJECT,"My application name");
				 			String sAux = "\nLet me recommend you this application\n\n";
				 			sAux = sAux + "https://play.google.com/store/apps/details?id="+ context.getPackageName() +"\n\n";
				 			i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
				 			startActivity(Intent.createChooser(i, "choose one"));
				 		} 
			 			catch (Exception e) { 
			 				// Sharing is optional; ignore failures
				 		}
	    	            break;
	    	        default:
	    	        	eaten = false;
	    	    }
	    	    return eaten;	  
			}
	    });
		// Opens the developer's page on the store through a fixed query address.
		findViewById(R.id.morefun)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						More.this.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
			   		}
			   	});
		//baner Ads
		final AdView mAdView = findViewById(R.id.adView);
		// The banner uses the request kept on the application and stays GONE until onAdLoaded
		// makes it visible, so no empty space shows when loading fails.
		mAdView.loadAd(admobApp.adRequest_banner);
		mAdView.setVisibility(View.GONE);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}
		});
		//Ads
		SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = SP.edit();
		IsShowAdsOnBackPress = SP.getBoolean("IsShowAdsOnBackPress", false);
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the screen stays open until the dialog's exit
		// button finishes it. The dialog opens first, then a loaded interstitial is shown only if
		// the flag is false, and the flag is saved as true so later back presses skip the ad.
		admobApp.isBackKeyPressed=true;
		showExitDialog(More.this);
		if (!IsShowAdsOnBackPress) {
			if ((admobApp.mInterstitialAd != null) && admobApp.isAdLoaded()) {
				admobApp.displayLoadedAd(); // Display the interstitial
				IsShowAdsOnBackPress = true;
				editor.putBoolean("IsShowAdsOnBackPress", true);
				editor.commit();
			}
		} // OnBackPress Ads
	}
	@Override
	protected void onDestroy() {
		// The interstitial outlives this screen, so its listener must not keep hold of it.
		admobApp.mInterstitialAd.setAdListener(null);
		super.onDestroy();
	}
	private AdmobApplication admobApp;
	private boolean isOpenWallpaper = false;
	/**
	 * Static so the static showExitDialog can write through it; it holds the editor created by the
	 * latest More.onCreate.
	 */
	static SharedPreferences.Editor editor;
	SharedPreferences SP;
	/**
	 * Mirrors the persisted "IsShowAdsOnBackPress" value: true after a back-press interstitial was
	 * shown, false again once the dialog's exit button resets it.
	 */
	boolean IsShowAdsOnBackPress;
	/**
	 * Builds a title-less custom dialog with exit, no and rate buttons and its own banner ad. The
	 * banner view is hidden if loading fails, and the sponsor label appears only once it loads.
	 * Exit writes through the static editor, so More must have been created first.
	 */
	public static void showExitDialog(final Activity activity) {
		final Dialog alertDialog = new Dialog(activity);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final View dialogView = View.inflate(activity,R.layout.my_exit_dialog, null);
		TextView exitTextView = dialogView.findViewById(R.id.exit_dialog_exitTextView);
		TextView rateUsTextView = dialogView.findViewById(R.id.exit_dialog_rateTextView);
		TextView noTextView = dialogView.findViewById(R.id.exit_dialog_noTextView);
		final TextView sponTextView = dialogView.findViewById(R.id.exit_dialog_sponTextView);
		final AdView mAdView2 = dialogView.findViewById(R.id.exit_dialog_adView);
		AdRequest adRequest2 = new AdRequest.Builder().build();
		mAdView2.loadAd(adRequest2);
		mAdView2.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				mAdView2.setVisibility(View.GONE);
			}
			@Override
			public void onAdLoaded() {
				sponTextView.setVisibility(View.VISIBLE);
			}
		});

		exitTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is reset to false before finishing, so the next back press can show an
				// interstitial again. The dialog is dismissed before the activity finishes.
				editor.putBoolean("IsShowAdsOnBackPress", false);
				editor.commit();
				alertDialog.dismiss();
				activity.finish();
			}
		});
		noTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		rateUsTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the market scheme for this app's package; if starting it throws, for
				// example when no activity handles that scheme, a toast is shown instead.
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ activity.getPackageName())));
				} catch (Exception e) {
					Toast.makeText(activity, "Operation Not Supported",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// The inflated layout becomes the dialog content before the window background is changed
		// and the dialog is shown.
		alertDialog.setContentView(dialogView);
		// A transparent window background leaves only the inflated layout's own background showing.
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alertDialog.show();
	}

}
