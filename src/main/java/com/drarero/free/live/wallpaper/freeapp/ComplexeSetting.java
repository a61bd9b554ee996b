/*
 * Settings screen for a clock live wallpaper. Each row reads its current value from the default
 * SharedPreferences, shows it, and on a tap or seek-bar release writes a new string value. After
 * each write it calls preferenceChanged with the same key on the LiveWallpaperUnityFacade events
 * proxy, so the wallpaper side can pick up the change. onCreate must assign mDefaultPreferences
 * before it calls the setup methods, because each of them reads preferences immediately. The
 * fields value, checkitem and seekValue are scratch state shared by several setup methods and
 * listeners, not one per setting. resetAllValues writes back the same defaults the setup methods
 * fall back to when a key is absent.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

public class ComplexeSetting extends Activity {

	private SharedPreferences mDefaultPreferences;
	private AdmobApplication admobApp;
	/**
	 * Kept as fields so each single-choice item listener can dismiss its own dialog; each is
	 * reassigned every time its dialog is opened.
	 */
	AlertDialog typeDialog, formatDialog, powerDialog;
	/**
	 * Scratch holder for the parsed integer of whichever setting was read last. unityFormat,
	 * unityType, powermanagement and their click listeners all overwrite it.
	 */
	int value;
	/**
	 * Index of the pre-checked item for the next choice dialog. Each click listener recomputes it
	 * from preferences before opening the dialog, so the value left over from onCreate does not
	 * matter.
	 */
	int checkitem = 0;
	/**
	 * After onCreate it holds the gear speed value, because unitygearspeed runs last. A drag
	 * refreshes it through onProgressChanged before onStopTrackingTouch saves it.
	 */
	int seekValue = 10;
	/**
	 * Array index equals the stored code, "0" for Digital and "1" for Analog.
	 */
	CharSequence[] clockTypes = { " Digital ", " Analog" };
	/**
	 * Index 0 is stored as "12" and index 1 as "24", not as the index itself.
	 */
	CharSequence[] clockFormats = { " 12H ", " 24H" };
	/**
	 * Index 0, 1 or 2 is stored as the string of that index.
	 */
	CharSequence[] powerModes = { " Battery Saver ", " Balanced", "High Performance" };
	/**
	 * Set to the preference key "unity_background_no" just before ListItemSetting is started, and
	 * to "unity_clock_face_no" or "unity_clock_needle_no" just before ClockFaceAndNeedleChange is.
	 */
	public static String currentPreferenceKey = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// setStatusBarColor exists only from API 21, so older devices keep the default status bar
		// colour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.setStatusBarColor(Color.parseColor("#9b4ec2"));

		}

		setContentView(R.layout.complexsetting);

		// The cast requires the manifest application class to be AdmobApplication, or it throws
		// ClassCastException.
		admobApp = (AdmobApplication) getApplication();

		// A new interstitial is created only when none exists yet. An existing one is reloaded
		// only if it is not already loaded, so a ready ad is kept for onBackPressed.
		if (admobApp.mInterstitialAd == null) {
			admobApp.newInterstitialAd();
			admobApp.loadInterstitial();
		} else {
			if (!admobApp.isAdLoaded()) {
				admobApp.loadInterstitial();
			}
		}

		// Must be assigned before the setup calls below, since each one reads preferences right
		// away.
		mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The three picker rows each write the static currentPreferenceKey just before
		// startActivity. No intent extra carries the key.
		findViewById(R.id.layoutbackground).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				currentPreferenceKey = "unity_background_no";
				Intent intent = new Intent(ComplexeSetting.this, ListItemSetting.class);
				startActivity(intent);

			}
		});
		findViewById(R.id.layoutclockface).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				currentPreferenceKey = "unity_clock_face_no";
				startActivity(new Intent(ComplexeSetting.this, ClockFaceAndNeedleChange.class));
			}
		});
		findViewById(R.id.layoutclockneedle).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				currentPreferenceKey = "unity_clock_needle_no";
				startActivity(new Intent(ComplexeSetting.this, ClockFaceAndNeedleChange.class));
			}
		});

		// Order matters for shared fields: unityFormat, unityType and powermanagement each
		// overwrite value and checkitem, and unitygearspeed leaves seekValue at the stored gear
		// speed.
		unityCompass();
		unitySound();
		unityFormat();
		unityType();
		powermanagement();
		unityTransparency();
		unitySize();
		unitygearspeed();

		rateus();
		morefun();
		share();
		about();
		reset();

		// Each of the three ad views receives the same banner request from the application and is
		// made visible only in onAdLoaded, so a view whose ad never loads keeps its layout
		// visibility.
		final AdView mAdView=findViewById(R.id.adView);
		mAdView.loadAd(admobApp.adRequest_banner);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}
		});
		final AdView mAdView_1 = findViewById(R.id.medium_dialog_adView_1);
		mAdView_1.loadAd(admobApp.adRequest_banner);
		mAdView_1.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView_1.setVisibility(View.VISIBLE);
			}
		});

		final  AdView mAdView_2 = findViewById(R.id.medium_dialog_adView_2);
		mAdView_2.loadAd(admobApp.adRequest_banner);
		mAdView_2.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView_2.setVisibility(View.VISIBLE);
			}
		});

	}

	/**
	 * The Play Store link is built from the running package name, so it follows the installed
	 * package without a hard-coded id.
	 */
	void rateus() {

		findViewById(R.id.layout_Rate).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
						+ getApplication().getPackageName())));
			}
		});
	}

	void morefun() {
		findViewById(R.id.layout_More).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));

			}
		});

	}

	void about() {
		findViewById(R.id.layout_about).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// A new Dialog is built on every tap, and the confirm button only dismisses it.
				final Dialog dialog = new Dialog(ComplexeSetting.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.about);
				dialog.findViewById(R.id.btn_conferm).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
	}

	/**
	 * resetAllValues runs only from the confirm button; cancel and dismissing the dialog change
	 * nothing.
	 */
	void reset() {
		findViewById(R.id.layout_reset).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				final Dialog dialog = new Dialog(ComplexeSetting.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.reset);

				dialog.findViewById(R.id.layout_confirm).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						resetAllValues();
						dialog.dismiss();
					}
				});
				dialog.findViewById(R.id.layout_cancel).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
	}

	void share() {
		findViewById(R.id.layout_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception while building the intent or starting the chooser is caught and
				// dropped, so a failed share does nothing visible.
				try {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
					String sAux = "\nLet me recommend you this application\n\n";
					sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()
							+ "\n\n";
					i.putExtra(Intent.EXTRA_TEXT, sAux);
					startActivity(Intent.createChooser(i, "choose one"));
				} catch (Exception e) {
				}

			}
		});

	}

	/**
	 * Restores every setting to the same fallback values that the setup methods use for a missing
	 * key. Each write is followed by preferenceChanged for that key, and the visible widgets are
	 * updated directly, since the screen is not recreated.
	 */
	@SuppressLint("SetTextI18n")
	void resetAllValues() {

		// compass
		mDefaultPreferences.edit().putString("unity_compass", "1").apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_compass");
		findViewById(R.id.compass_checkbox).setVisibility(View.VISIBLE);
		// sound
		mDefaultPreferences.edit().putString("unity_sound", "0").apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_sound");
		findViewById(R.id.sound_checkbox).setVisibility(View.INVISIBLE);
		// Mutes the player held statically by LiveWallpaperService; this relies on that field
		// being non-null when the screen is open.
		LiveWallpaperService.player.setVolume(0.0f, 0.0f);
		// format
		TextView txt = findViewById(R.id.text_detailformt);
		mDefaultPreferences.edit().putString("unity_clock_format", "12").apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_format");
		txt.setText("12H");
		// type
		TextView txt_type = findViewById(R.id.text_detailtype);
		mDefaultPreferences.edit().putString("unity_clock_type", "0").apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_type");
		txt_type.setText("D");
		// power management
		mDefaultPreferences.edit().putString("unity_clock_powermanament", "0").apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");

		// Transparency
		TextView txt_seek_transparent = findViewById(R.id.text_transparencyseek);
		SeekBar seekbar_transparent = findViewById(R.id.seek_transparency);
		// Unlike the gear speed bar below, the listener is already attached, so setProgress(50)
		// also runs onProgressChanged: seekValue becomes 50 + 50 = 100 and the label is set to
		// "100" again.
		seekbar_transparent.setMax(50);
		txt_seek_transparent.setText("100");
		seekbar_transparent.setProgress(50);
		mDefaultPreferences.edit().putString("unity_transparent", "100").apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_transparent");

		// size
		TextView txt_size = findViewById(R.id.text_sizeseek);
		SeekBar seekbar_size = findViewById(R.id.seek_size);
		txt_size.setText("100");
		seekbar_size.setMax(50);
		seekbar_size.setProgress(50);
		mDefaultPreferences.edit().putString("unity_size", "100").apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_size");

		// gear speed
		TextView txt_gearspeed = findViewById(R.id.text_gearspeed);
		SeekBar seekbar_gearspeed = findViewById(R.id.seek_gearspeed);
		txt_gearspeed.setText("0");
		// The listener is already attached here, so this call also runs onProgressChanged and
		// overwrites the shared seekValue.
		seekbar_gearspeed.setProgress(0);
		mDefaultPreferences.edit().putString("unity_gear_speed", "0").apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_gear_speed");

		// background, clock face and needle
		mDefaultPreferences.edit().putString("unity_background_no", "0").apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_background_no");

		mDefaultPreferences.edit().putString("unity_clock_face_no", "0").apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_face_no");

		mDefaultPreferences.edit().putString("unity_clock_needle_no", "0").apply();
		LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_needle_no");

	}

	/**
	 * Compass is on by default ("1"). Every tap re-reads the stored value and flips it between "1"
	 * and "0", so the checkbox cannot drift from preferences. A non-numeric stored string would
	 * make Integer.parseInt throw NumberFormatException.
	 */
	void unityCompass() {

		if (Integer.parseInt(mDefaultPreferences.getString("unity_compass", "1")) == 1) {

			findViewById(R.id.compass_checkbox).setVisibility(View.VISIBLE);

		} else {
			findViewById(R.id.compass_checkbox).setVisibility(View.INVISIBLE);

		}
		findViewById(R.id.layout_clockcompass).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Integer.parseInt(mDefaultPreferences.getString("unity_compass", "1")) == 1) {
					mDefaultPreferences.edit().putString("unity_compass", "0").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_compass");
					findViewById(R.id.compass_checkbox).setVisibility(View.INVISIBLE);
				} else {
					mDefaultPreferences.edit().putString("unity_compass", "1").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_compass");
					findViewById(R.id.compass_checkbox).setVisibility(View.VISIBLE);
				}

			}
		});
	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed() already finishes the activity. The interstitial, when loaded, is
		// shown as the screen closes, and finish is called on both branches.
		super.onBackPressed();

		if (admobApp.mInterstitialAd != null && admobApp.mInterstitialAd.isLoaded()) {
			admobApp.mInterstitialAd.show(); // show interstitial ad
			finish();
		}
		else
			finish();

	}

	/**
	 * Sound defaults to off ("0"). Turning it off sets both player channels to 0.0, and turning it
	 * on sets left to 0.0 and right to 0.1.
	 */
	void unitySound() {

		if (Integer.parseInt(mDefaultPreferences.getString("unity_sound", "0")) == 1) {

			findViewById(R.id.sound_checkbox).setVisibility(View.VISIBLE);

		} else {
			findViewById(R.id.sound_checkbox).setVisibility(View.INVISIBLE);

		}
		findViewById(R.id.layout_clocksound).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (Integer.parseInt(mDefaultPreferences.getString("unity_sound", "0")) == 1) {
					mDefaultPreferences.edit().putString("unity_sound", "0").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_sound");
					findViewById(R.id.sound_checkbox).setVisibility(View.INVISIBLE);
					LiveWallpaperService.player.setVolume(0.0f, 0.0f);
				} else {
					mDefaultPreferences.edit().putString("unity_sound", "1").apply();
					LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_sound");
					findViewById(R.id.sound_checkbox).setVisibility(View.VISIBLE);
					LiveWallpaperService.player.setVolume(0.0f, 0.1f);
				}

			}
		});
	}

	@SuppressLint("SetTextI18n")
	void unityFormat() {
		// Any stored value other than 12 is shown as 24H and checks item 1, so for example "24"
		// gives checkitem 1.
		value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_format", "12"));
		TextView txt = findViewById(R.id.text_detailformt);
		if (value == 12) {

			txt.setText("12H");
			checkitem = 0;
		} else {
			txt.setText("24H");
			checkitem = 1;
		}
		findViewById(R.id.layoutformat).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Re-read on every click so the dialog pre-checks what is stored now, including
				// changes made by a dialog or a reset after onCreate.
				value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_format", "12"));
				if (value == 12)
					checkitem = 0;
				else
					checkitem = 1;
				Format_dialogbox(checkitem);

			}
		});
	}

	void unityType() {
		// 0 shows "D" (Digital); any other value shows "A" and checks item 1.
		value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_type", "0"));
		TextView txt = findViewById(R.id.text_detailtype);
		if (value == 0) {
			txt.setText("D");
			checkitem = 0;
		} else {
			txt.setText("A");
			checkitem = 1;
		}
		findViewById(R.id.layouttype).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_type", "0"));
				if (value == 0)
					checkitem = 0;
				else
					checkitem = 1;
				Analog_Digital_Type_dialogbox(checkitem);

			}
		});

	}

	/**
	 * Only the click listener uses value here. Stored 0 checks item 0, 1 checks item 1, and any
	 * other number checks item 2, so an unexpected stored "5" pre-selects High Performance.
	 */
	void powermanagement() {
		value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_powermanament", "0"));
		findViewById(R.id.layout_powermangment).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				value = Integer.parseInt(mDefaultPreferences.getString("unity_clock_powermanament", "0"));
				if (value == 0)
					checkitem = 0;
				else if(value == 1)
					checkitem = 1;
				else 
					checkitem = 2;
				Powermanagement_dialogbox(checkitem);

			}
		});

	}

	@SuppressLint("SetTextI18n")
	void unityTransparency() {
		// seekValue is shared by the transparency, size and gear speed bars. Each listener sets it
		// in onProgressChanged and saves it in onStopTrackingTouch.
		seekValue = Integer.parseInt(mDefaultPreferences.getString("unity_transparent", "100"));
		final TextView txt_seek_transparent = findViewById(R.id.text_transparencyseek);
		final SeekBar seekbar_transparent = findViewById(R.id.seek_transparency);
		seekbar_transparent.setMax(50);
		txt_seek_transparent.setText("" + seekValue);
		// setProgress runs before the listener is attached, so it does not change seekValue here.
		seekbar_transparent.setProgress(seekValue - 50);
		seekbar_transparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// Saves only when the drag ends, so intermediate positions update the label but
				// neither preferences nor the wallpaper.
				mDefaultPreferences.edit().putString("unity_transparent", String.valueOf(seekValue)).apply();
				LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_transparent");

			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				seekValue = progress + 50;
				txt_seek_transparent.setText("" + seekValue);
			}
		});
	}

	@SuppressLint("SetTextI18n")
	void unitySize() {
		// Same 50..100 mapping as transparency: a stored "70" gives progress 20. A stored value
		// below 50 would give a negative progress, which SeekBar clamps to 0.
		seekValue = Integer.parseInt(mDefaultPreferences.getString("unity_size", "100"));
		final TextView txt_size = findViewById(R.id.text_sizeseek);
		SeekBar seekbar_size = findViewById(R.id.seek_size);
		txt_size.setText("" + seekValue);
		seekbar_size.setMax(50);
		// Called before the listener is attached, so seekValue keeps the stored size here.
		seekbar_size.setProgress(seekValue - 50);
		seekbar_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				mDefaultPreferences.edit().putString("unity_size", String.valueOf(seekValue)).apply();
				LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_size");

			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				seekValue = progress + 50;
				txt_size.setText("" + seekValue);
			}
		});
	}

	@SuppressLint("SetTextI18n")
	void unitygearspeed() {
		// Gear speed has no offset: progress 0..100 is stored directly, so dragging to 35 saves
		// "35".
		seekValue = Integer.parseInt(mDefaultPreferences.getString("unity_gear_speed", "0"));
		final TextView txt_gearspeed = findViewById(R.id.text_gearspeed);
		SeekBar seekbar_gearspeed = findViewById(R.id.seek_gearspeed);
		txt_gearspeed.setText("" + seekValue);
		seekbar_gearspeed.setMax(100);
		seekbar_gearspeed.setProgress(seekValue);
		seekbar_gearspeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				mDefaultPreferences.edit().putString("unity_gear_speed", String.valueOf(seekValue)).apply();
				LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_gear_speed");

			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Unlike the other two bars, progress is used as-is without adding 50.
				seekValue = progress;
				txt_gearspeed.setText("" + seekValue);
			}
		});
	}

	/**
	 * checkeditem is the index in clockTypes: 0 is Digital, stored as "0", and 1 is Analog, stored
	 * as "1".
	 */
	public void Analog_Digital_Type_dialogbox(int checkeditem) {
		// Shows the incoming index as a toast, for example "1" when Analog is stored.
		Toast.makeText(getApplicationContext(), "" + checkeditem, Toast.LENGTH_LONG).show();

		final TextView txt = findViewById(R.id.text_detailtype);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Clock Type");
		// typeDialog is assigned before show, so it is set by the time an item can be clicked.
		builder.setSingleChoiceItems(clockTypes, checkeditem, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {
				// A tap writes the choice, notifies the wallpaper, updates the row label, then
				// closes the dialog. Any other index only closes it.
				switch (item) {
					case 0:
						mDefaultPreferences.edit().putString("unity_clock_type", "0").apply();
						LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_type");
						txt.setText("D");
						break;
					case 1:
						mDefaultPreferences.edit().putString("unity_clock_type", "1").apply();
						LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_type");
						txt.setText("A");
						break;
					default:
						break;
				}

				typeDialog.dismiss();
			}
		});

		typeDialog = builder.create();
		typeDialog.show();
	}

	/**
	 * checkeditem is the index in clockFormats: 0 stores "12" and 1 stores "24".
	 */
	public void Format_dialogbox(int checkeditem) {
		// Shows the pre-checked index, 0 for 12H and 1 for 24H.
		Toast.makeText(getApplicationContext(), "" + checkeditem, Toast.LENGTH_LONG).show();

		final TextView txt = findViewById(R.id.text_detailformt);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Clock Format");
		builder.setSingleChoiceItems(clockFormats, checkeditem, new DialogInterface.OnClickListener() {

			@SuppressLint("SetTextI18n")
			public void onClick(DialogInterface dialog, int item) {
				// Item 0 writes "12" and item 1 writes "24", which matches unityFormat's test of
				// value == 12 on the next read.
				switch (item) {
					case 0:
						mDefaultPreferences.edit().putString("unity_clock_format", "12").apply();
						LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_format");
						txt.setText("12H");
						break;
					case 1:
						mDefaultPreferences.edit().putString("unity_clock_format", "24").apply();
						LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_format");
						txt.setText("24H");
						break;
					default:
						break;
				}
				// formatDialog was assigned by builder.create() before show, so it is set when an
				// item can be tapped.
				formatDialog.dismiss();
			}
		});

		formatDialog = builder.create();
		formatDialog.show();
	}

	/**
	 * checkeditem is the index in powerModes: 0, 1 and 2 are stored as "0", "1" and "2". Nothing
	 * on this screen displays the chosen mode.
	 */
	public void Powermanagement_dialogbox(int checkeditem) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Power Management");
		// The positive button is labelled "Cancel" and its listener is empty. An AlertDialog
		// button tap still dismisses the dialog, so nothing is written.
		builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}

		});
		builder.setSingleChoiceItems(powerModes, checkeditem, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Each case writes its own index as the stored string and notifies the wallpaper.
				// No label is updated because this screen has none for the power mode.
				switch (item) {
					case 0:
						mDefaultPreferences.edit().putString("unity_clock_powermanament", "0").apply();
						LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
						break;
					case 1:
						mDefaultPreferences.edit().putString("unity_clock_powermanament", "1").apply();
						LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
						break;
					case 2:
						mDefaultPreferences.edit().putString("unity_clock_powermanament", "2").apply();
						LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged("unity_clock_powermanament");
						break;

					default:
						break;
				}

				powerDialog.dismiss();
			}
		});

		// Assigned before show, so the item listener's powerDialog.dismiss() refers to this
		// dialog.
		powerDialog = builder.create();
		powerDialog.show();
	}

}
