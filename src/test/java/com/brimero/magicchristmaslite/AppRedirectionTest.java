/*
 * Checks the AppRedirection activity from start to finish. On start it must show a dialog titled
 * with the app name, carrying the app icon and not cancelable. Pressing the positive button must
 * open the live wallpaper chooser, show a toast naming the app and finish the activity.
 */
package com.brimero.magicchristmaslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest
{
	@Test
	public void continueOpensTheWallpaperChooserAndFinishes()
	{
		AppRedirection activity = Robolectric.buildActivity(AppRedirection.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String appName = activity.getString(R.string.app_name);
		assertEquals(appName, shadowOf(dialog).getTitle().toString());
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		assertFalse(shadowOf(dialog).isCancelable());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs any work the click posted to the main looper, so that it has happened before the
		// checks.
		ShadowLooper.idleMainLooper();

		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals("Please select '" + appName + "'!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
