/*
 * Opens the Settings activity over a running wallpaper and checks its dialogs, the addresses its
 * buttons open, and how its choices reach the wallpaper and the stored preferences. Each test gets
 * a fresh WallpaperHost and activity. Settings and LiveWallpaper keep their values in static
 * fields, and the tests read the activity's effect through them after pausing the activity.
 * Dialogs are reached by clicking list positions and taking the latest dialog. Started intents are
 * read in click order.
 */
package com.brimero.magicchristmaslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Settings as the shortcut or the picker opens it, while the wallpaper runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	private WallpaperHost host;
	private ActivityController<Settings> controller;
	private Settings settings;

	@Before
	public void open()
	{
		host = new WallpaperHost();
		// setup takes the activity through creation to resume, so it is showing before each test
		// runs.
		controller = Robolectric.buildActivity(Settings.class).setup();
		settings = controller.get();
	}

	@After
	public void destroy()
	{
		// Never null here, because open creates a host before every test.
		host.destroy();
	}

	/**
	 * Clicks the preference at the given place of the list, as a tap does.
	 */
	private Dialog clickPreference(int pPosition)
	{
		// A null view and id 0 are enough for the list's click handler. Idling the main looper
		// lets the resulting dialog appear before it is read.
		settings.getListView().performItemClick(null, pPosition, 0);
		ShadowLooper.idleMainLooper();
		return ShadowDialog.getLatestDialog();
	}

	private String nextStartedAddress()
	{
		// Each call takes the next started intent off Robolectric's queue, so successive calls
		// read the intents of successive clicks in order.
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void openingMarksTheVersionSeenAndButton1OpensTheStore()
	{
		assertEquals(Settings.PREFS_NAME, settings.getPreferenceManager().getSharedPreferencesName());
		// Opening the activity must already have recorded the current version in the static field.
		assertEquals(Settings.CURRENT_VERSION, Settings.mCurAppVersion);
		settings.findViewById(R.id.button1).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.brimero.magicchristmas", nextStartedAddress());
	}

	@Test
	public void aboutShowsTheVersionAndOpensTheThreeAddresses()
	{
		// Position 0 of the list opens the about dialog, and each of its three image buttons opens
		// one address.
		Dialog about = clickPreference(0);
		assertEquals("app version 1.0.7", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
		about.findViewById(R.id.ImageButton03).performClick();
		assertEquals("http://www.facebook.com/exampledev", nextStartedAddress());
		about.findViewById(R.id.ImageButton02).performClick();
		assertEquals("http://twitter.com/#!/exampledev", nextStartedAddress());
		about.findViewById(R.id.ImageButton01).performClick();
		assertEquals("http://www.youtube.com/user/exampledev", nextStartedAddress());
	}

	@Test
	public void shortcutCheckboxShowsAndSetsTheShortcut()
	{
		// Position 1 opens the shortcut dialog. Its checkbox starts checked and flips the static
		// flag on each click.
		CheckBox shortcut = (CheckBox) clickPreference(1).findViewById(R.id.checkbox012);
		assertTrue(shortcut.isChecked());
		shortcut.performClick();
		assertFalse(Settings.mSettingsShortcut);
		shortcut.performClick();
		assertTrue(Settings.mSettingsShortcut);
	}

	@Test
	public void chosenPlacementMovesTheButton()
	{
		((ListPreference) settings.findPreference("lp_buttons")).setValue("370");
		// The string value 370 takes effect only when the activity pauses, as the settings
		// button's y position of 370.
		controller.pause();
		assertEquals(370, LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY(), 0);
	}

	@Test
	public void leavingSavesAndTheNextWallpaperStartReadsItBack()
	{
		((ListPreference) settings.findPreference("lp_buttons")).setValue("680");
		((CheckBox) clickPreference(1).findViewById(R.id.checkbox012)).performClick();
		// Pausing saves the placement 680, the unchecked shortcut and the current version under
		// the keys read below, and hides the button at once.
		controller.pause();
		assertFalse(LiveWallpaper.mSceneButtons.mSpriteSettingsButton.isVisible());
		SharedPreferences stored = settings.getSharedPreferences(Settings.PREFS_NAME, 0);
		assertFalse(stored.getBoolean("sSettingsShortcut", true));
		assertEquals(Settings.CURRENT_VERSION, stored.getInt("sCurAppVersion", 0));
		assertEquals(680, stored.getInt("sButtonPlacement", 0));

		// A new process starts with the defaults until the wallpaper reads the stored values.
		host.destroy();
		Settings.mSettingsShortcut = true;
		Settings.mCurAppVersion = 0;
		Settings.mButtonPlacement = 50;
		// The new wallpaper must still find a hidden shortcut, a y of 680 and the current version,
		// although the fields were just reset to true, 0 and 50.
		host = new WallpaperHost();
		assertFalse(LiveWallpaper.mSceneButtons.mSpriteSettingsButton.isVisible());
		assertEquals(680, LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY(), 0);
		assertEquals(Settings.CURRENT_VERSION, Settings.mCurAppVersion);
	}
}
