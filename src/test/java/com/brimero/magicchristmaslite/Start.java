package com.brimero.magicchristmaslite;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program with Robolectric as the phone: opens the launcher's dialog and presses
 * Continue, then starts the wallpaper as the picker does and shows it for two seconds while the home screen scrolls to its middle page. Run by the
 * README's start command, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void run() throws Exception
	{
		AppRedirection launcher = Robolectric.buildActivity(AppRedirection.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		System.out.println("Continue started: " + shadowOf(launcher).getNextStartedActivity());
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast() + ", launcher finishing: " + launcher.isFinishing());

		WallpaperHost host = new WallpaperHost();
		Scene scene = LiveWallpaper.mScene;
		for (int i = 0; i < scene.getLayerCount(); i++) System.out.println("Layer " + i + ": " + scene.getChild(i).getChildCount() + " sprites");
		host.show(true);
		host.frames(1);
		System.out.println("Before: " + describe());
		host.wallpaper.onOffsetsChanged(0.5f, 0, 0.25f, 0, -300, 0);
		host.frames(125);
		System.out.println("After two seconds, scrolled to the middle: " + describe());
		host.destroy();
	}

	private static String describe()
	{
		Sprite flake = Snow.mSnowFlake[0].sprite;
		Spruce.SprucePrototype spruce = Spruce.mSpruce[0];
		return "snowflake at (" + flake.getX() + ", " + flake.getY() + "), spruce at (" + spruce.sprite.getX() + ", " + spruce.sprite.getY() + ") turned " + spruce.rotAngle
			+ " degrees, background at x " + LiveWallpaper.mBackground.mSpriteBackground.getX() + ", frame factor " + LiveWallpaper.mFPSFactor;
	}
}
