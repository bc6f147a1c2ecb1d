/*
 * Tests the LiveWallpaper service through a WallpaperHost, which creates the service and lets each
 * test show or hide the wallpaper, run frames, send touches and destroy it. The checks cover the
 * scene built on start, animation only while visible, the settings button opening settings, home
 * screen scrolling moving the layers, and destroy clearing the texture regions so a restart
 * rebuilds the same ones. Results are read from static fields of the wallpaper classes, and the
 * teardown destroys the host after every test.
 */
package com.brimero.magicchristmaslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest
{
	/**
	 * Every test must assign this, because the teardown destroys it without checking.
	 */
	private WallpaperHost host;

	@After
	public void destroy()
	{
		host.destroy();
	}

	@Test
	public void startBuildsTheSceneAndPlacesTheButtonAsStored()
	{
		// Written before the host is created, so the start already sees them. The checks below
		// expect the button hidden and its y at 300.
		RuntimeEnvironment.getApplication().getSharedPreferences(Settings.PREFS_NAME, 0).edit().putBoolean("sSettingsShortcut", false).putInt("sButtonPlacement", 300).commit();
		host = new WallpaperHost();

		Scene scene = LiveWallpaper.mScene;
		// Expected child counts of the five layers, in the order they are drawn.
		int[] spritesPerLayer = {1, 2, 2, 2, 103};
		assertEquals(spritesPerLayer.length, scene.getLayerCount());
		for (int i = 0; i < spritesPerLayer.length; i++) assertEquals(spritesPerLayer[i], scene.getChild(i).getChildCount());
		assertEquals(13, LiveWallpaper.mTexRegionList0.size());
		TextureMapFile.Map map = host.service.mTextureMapFile0.GetValue(10);
		assertEquals(128, map.Width);
		assertEquals(64, map.Height);

		ButtonSprite button = LiveWallpaper.mSceneButtons.mSpriteSettingsButton;
		assertFalse(button.isVisible());
		assertEquals(5, button.getX(), 0);
		assertEquals(300, button.getY(), 0);
		Entity popup = scene.getChild(LiveWallpaper.LAYER_FOREGROUND).getChild(0);
		Entity marker = scene.getChild(LiveWallpaper.LAYER_FOREGROUND).getChild(1);
		// With the button at 5, 300, the popup is expected at 85, 310 and the marker at 5, 360.
		assertEquals(85, popup.getX(), 0);
		assertEquals(310, popup.getY(), 0);
		assertEquals(5, marker.getX(), 0);
		assertEquals(360, marker.getY(), 0);
	}

	@Test
	public void visibleWallpaperAnimatesAndHiddenOneStandsStill() throws Exception
	{
		host = new WallpaperHost();
		Sprite flake = Snow.mSnowFlake[0].sprite;
		ButtonSprite button = LiveWallpaper.mSceneButtons.mSpriteSettingsButton;
		Entity popup = LiveWallpaper.mScene.getChild(LiveWallpaper.LAYER_FOREGROUND).getChild(0);
		Entity marker = LiveWallpaper.mScene.getChild(LiveWallpaper.LAYER_FOREGROUND).getChild(1);
		host.show(true);
		host.frames(1);
		float flakeY = flake.getY();
		float spruceAngle = Spruce.mSpruce[0].rotAngle;
		float buttonScale = button.getScaleX();

		// Set to zero so the check after ten frames sees the value those frames produced, expected
		// between 0.01 and 0.5.
		LiveWallpaper.mFPSFactor = 0;
		host.frames(10);
		assertTrue(LiveWallpaper.mFPSFactor > 0.01 && LiveWallpaper.mFPSFactor < 0.5);
		assertNotEquals(flakeY, flake.getY());
		assertNotEquals(spruceAngle, Spruce.mSpruce[0].rotAngle);
		assertNotEquals(buttonScale, button.getScaleX());
		assertTrue(popup.isVisible() && marker.isVisible());

		// Set before a touch away from the button. Afterwards the popup and marker are expected
		// hidden and the button's scale stays fixed over five frames.
		Settings.mCurAppVersion = Settings.CURRENT_VERSION;
		host.touch(MotionEvent.ACTION_DOWN, 300, 700);
		assertFalse(popup.isVisible());
		assertFalse(marker.isVisible());
		buttonScale = button.getScaleX();
		host.frames(5);
		assertEquals(buttonScale, button.getScaleX(), 0);

		// Hiding the wallpaper must freeze the animation: the flake's y is unchanged after five
		// more frames.
		host.show(false);
		flakeY = flake.getY();
		host.frames(5);
		assertEquals(flakeY, flake.getY(), 0);
	}

	@Test
	public void pressAndReleaseOnTheButtonOpensSettingsInANewTask() throws Exception
	{
		host = new WallpaperHost();
		host.show(true);
		ButtonSprite button = LiveWallpaper.mSceneButtons.mSpriteSettingsButton;
		// A point 10 pixels inside the button's top left corner, so both the press and the release
		// land on it.
		float x = button.getX() + 10;
		float y = button.getY() + 10;
		host.touch(MotionEvent.ACTION_DOWN, x, y);
		host.touch(MotionEvent.ACTION_UP, x, y);
		Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Settings.class.getName(), settings.getComponent().getClassName());
		// A start from a service context needs FLAG_ACTIVITY_NEW_TASK.
		assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// A press and release away from the button must start nothing.
		host.touch(MotionEvent.ACTION_DOWN, 300, 700);
		host.touch(MotionEvent.ACTION_UP, 300, 700);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void homeScreenScrollMovesTheLayersWithParallax() throws Exception
	{
		host = new WallpaperHost();
		host.show(true);
		host.frames(1);
		float backgroundX = LiveWallpaper.mBackground.mSpriteBackground.getX();
		// onOffsetsChanged only stores the x offset 1 in a static field. The frames that follow
		// are what move the sprites.
		host.wallpaper.onOffsetsChanged(1, 0, 0.25f, 0, -600, 0);
		host.frames(20);

		// Each shift is measured against the spruce's stored X. Spruce 4 is expected to move
		// further left than spruce 0.
		assertTrue(LiveWallpaper.mBackground.mSpriteBackground.getX() < backgroundX);
		float nearShift = Spruce.mSpruce[0].sprite.getX() - Spruce.mSpruce[0].X;
		float farShift = Spruce.mSpruce[4].sprite.getX() - Spruce.mSpruce[4].X;
		assertTrue(nearShift < 0);
		assertTrue(farShift < nearShift);
	}

	@Test
	public void destroyClearsTheRegionsSoTheNextStartGetsTheSameOnes()
	{
		host = new WallpaperHost();
		// Region 10 is kept so its size can be compared after the restart.
		TextureRegion settingsButton = LiveWallpaper.mTexRegionList0.get(10);
		host.destroy();
		assertEquals(0, LiveWallpaper.mTexRegionList0.size());
		// Destroy is expected to empty both the region list and the texture map file.
		assertEquals(0, host.service.mTextureMapFile0.GetSize());

		host = new WallpaperHost();
		assertEquals(13, LiveWallpaper.mTexRegionList0.size());
		assertEquals(settingsButton.getWidth(), LiveWallpaper.mTexRegionList0.get(10).getWidth());
		assertEquals(settingsButton.getHeight(), LiveWallpaper.mTexRegionList0.get(10).getHeight());
	}
}
