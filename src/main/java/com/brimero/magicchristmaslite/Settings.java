/*
 * Settings screen for the wallpaper, backed by the PREFS_NAME preferences file that LiveWallpaper
 * also reads. Values are kept in static fields: the change listener updates mButtonPlacement, the
 * shortcut dialog's checkbox updates mSettingsShortcut, and opening the screen sets mCurAppVersion
 * to CURRENT_VERSION. onPause writes all three to the file and pushes them straight into the
 * running wallpaper's button and background.
 */
package com.brimero.magicchristmaslite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{

 public static final String PREFS_NAME = "snowsanlitepf";
 /**
  * Compared with the stored sCurAppVersion; while the two differ, the settings button pulses.
  */
 public static final int CURRENT_VERSION = 107;		
 static boolean mSettingsShortcut = true;
 static int mButtonPlacement = 50;
 static int mCurAppVersion;

 @Override
 protected void onCreate(Bundle savedInstanceState) 
 {
     setTheme(android.R.style.Theme_Black);
     super.onCreate(savedInstanceState);
     // Points the preference framework at the same file that is read and written by hand, so the
     // XML preferences and the static fields share one store.
     getPreferenceManager().setSharedPreferencesName(PREFS_NAME);
     addPreferencesFromResource(R.xml.wallpaper_settings);
     setContentView(R.layout.main);

     getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
     // Marks this version as seen; it is saved in onPause, and after that SceneButtons.Manage no
     // longer pulses the button.
     mCurAppVersion = CURRENT_VERSION;
     
     
     //additemsButton
     Button additemsButton = findViewById(R.id.button1);
     additemsButton.setOnClickListener(new View.OnClickListener() 
     {
		@Override
         public void onClick(View v) 
         { 
 			String url = "https://play.google.com/store/apps/details?id=com.brimero.magicchristmas";
 			Intent intent = new Intent(Intent.ACTION_VIEW); 
 			intent.setData(Uri.parse(url));
 			Settings.this.startActivity(intent);
         }
     });

     //moreApps 
     Preference moreAppsPref = findPreference("aboutapofiss");
     // Shows an About dialog with the version string read by LiveWallpaper and three image
     // buttons, each opening a fixed link in a viewer; returning true marks the click as handled.
     moreAppsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() 
     {
 			@Override
 			public boolean onPreferenceClick(Preference preference) 
 			{
             final Dialog dialog = new Dialog(Settings.this);
             dialog.setContentView(R.layout.about);
             dialog.setTitle("Visit Us:");
             dialog.setCancelable(true);
             WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
             // Stretches the dialog to the full window width.
             lp.width = WindowManager.LayoutParams.FILL_PARENT;
             dialog.getWindow().setAttributes(lp);		
             // set up  layout
             TextView appVersion = dialog.findViewById(R.id.appVersion);
             appVersion.setText("app version " + LiveWallpaper.mAppVersion);
             ImageButton FacebookButton = dialog.findViewById(R.id.ImageButton03);
             FacebookButton.setOnClickListener(new View.OnClickListener() 
             {
 				@Override
 				public void onClick(View v) 
 				{
 					String url = "http://www.facebook.com/exampledev";
 					Intent intent = new Intent(Intent.ACTION_VIEW); 
 					intent.setData(Uri.parse(url));
 					Settings.this.startActivity(intent);
 				}
     		});
             ImageButton TwitterButton = dialog.findViewById(R.id.ImageButton02);
             TwitterButton.setOnClickListener(new View.OnClickListener() 
             {
 				@Override
 				public void onClick(View v) 
 				{
 					String url = "http://twitter.com/#!/exampledev";
 					Intent intent = new Intent(Intent.ACTION_VIEW); 
 					intent.setData(Uri.parse(url));
 					Settings.this.startActivity(intent);
 				}
     		});
             ImageButton YouTubeButton = dialog.findViewById(R.id.ImageButton01);
             YouTubeButton.setOnClickListener(new View.OnClickListener() 
             {
 				@Override
 				public void onClick(View v) 
 				{
 					String url = "http://www.youtube.com/user/exampledev";
 					Intent intent = new Intent(Intent.ACTION_VIEW);
 					intent.setData(Uri.parse(url));
 					Settings.this.startActivity(intent);
 				}
     		});	
             dialog.show();
     		return true;
 			}
     });


     //SettingsShortcutInfo 
     Preference settingsShortcutPref = findPreference("checkBoxSettingsInfo");
     // Opens a dialog about the shortcut, with a checkbox preset from mSettingsShortcut.
     settingsShortcutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() 
     {
 			@Override
 			public boolean onPreferenceClick(Preference preference) 
 			{
             final Dialog dialog = new Dialog(Settings.this);
             dialog.setContentView(R.layout.layout_settings_shortcut);
             dialog.setTitle("Info about settings shortcut");
             dialog.setCancelable(true);
             WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
             lp.width = WindowManager.LayoutParams.FILL_PARENT;
             dialog.getWindow().setAttributes(lp);		
             // set up  layout
             final CheckBox mCB_SC = dialog.findViewById( R.id.checkbox012 );   
             mCB_SC.setChecked( mSettingsShortcut ); 
             mCB_SC.setOnClickListener( new View.OnClickListener()
             {
                 @Override
                 public void onClick(View v)
                 {
                     // Only the static field changes here; the value is saved and applied to the
                     // wallpaper in onPause.
                     if ( mCB_SC.isChecked()) 
                     {
                     	mSettingsShortcut = true;
                     }
                     else
                     {
                     	mSettingsShortcut = false;
                     }
                 }
             } );
             dialog.show();
     		return true;
 		}
     });

  }

	@Override
	protected void onPause()
	{
		super.onPause();
		// Saves the static values, then SetButtons and set apply them to the live scene without a
		// reload; commit writes synchronously.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	     SharedPreferences.Editor editor = settings.edit();
	     // Set
	     editor.putBoolean("sSettingsShortcut", mSettingsShortcut);
	     editor.putInt("sCurAppVersion", mCurAppVersion);
	     editor.putInt("sButtonPlacement", mButtonPlacement);
	     editor.commit();
	     LiveWallpaper.mSceneButtons.SetButtons();
	     LiveWallpaper.mBackground.set();
	}
 

 @Override
 protected void onDestroy() 
 {
     // Undoes the registration made in onCreate so the listener does not outlive the activity.
     getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
     super.onDestroy();
 }


 
@Override
public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) 
{
	// The list preference stores its value as a string, so it is parsed into the int used as the
	// button's y position, with "50" as the fallback.
	if (key.equals("lp_buttons")) mButtonPlacement = Integer.parseInt(sharedPreferences.getString("lp_buttons", "50"));
}
}
