/*
 * Checks rules of the wallpaper's scene objects by setting LiveWallpaper's static touch and
 * frame-factor fields directly and calling each object's step method, or by driving a
 * WallpaperHost when a test needs the running wallpaper. Those static fields are shared by every
 * test, so each test sets the ones it reads before acting.
 */
package com.brimero.magicchristmaslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.Texture;
import com.brimero.engine.opengl.texture.TextureOptions;
import com.brimero.engine.opengl.texture.region.TextureRegion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SceneRulesTest
{
	/**
	 * Set only by the tests that start the wallpaper; it stays null in the button test.
	 */
	private WallpaperHost host;

	@After
	public void destroy()
	{
		// The null check lets the button test, which starts no wallpaper, finish without a host.
		if (host != null) host.destroy();
	}

	@Test
	public void buttonFiresOnReleaseOnlyAfterAPressInsideIt()
	{
		Texture texture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ButtonSprite button = new ButtonSprite(100, 100, new TextureRegion(texture, 0, 0, 100, 50), new Scene(1));
		// Factors of 1 make the touch coordinates below equal scene coordinates, so they are
		// compared directly with the button's 100x50 area placed at (100, 100).
		LiveWallpaper.mTouchXFactor = 1;
		LiveWallpaper.mTouchYFactor = 1;

		// A press at x 100, on the button's left edge, must not arm it, so the release that
		// follows fires nothing.
		assertFalse(touch(button, "down", 100, 120));
		assertFalse(touch(button, "up", 100, 120));

		// A press inside shifts the button 2 to the right. A release anywhere, even at (400, 400),
		// then fires and puts it back at x 100. A second release with no press fires nothing.
		assertFalse(touch(button, "down", 150, 120));
		assertEquals(102, button.getX(), 0);
		assertTrue(touch(button, "up", 400, 400));
		assertEquals(100, button.getX(), 0);
		assertFalse(touch(button, "up", 150, 120));

		// A hidden button ignores a press that lies inside its area.
		button.setVisible(false);
		assertFalse(touch(button, "down", 150, 120));
		assertFalse(touch(button, "up", 150, 120));
	}

	/**
	 * Sets the shared touch fields as a touch event would, then asks the button whether this touch
	 * is a release that fires it.
	 */
	private static boolean touch(ButtonSprite pButton, String pStatus, float pX, float pY)
	{
		LiveWallpaper.mTouchStatus = pStatus;
		LiveWallpaper.mTouchX = pX;
		LiveWallpaper.mTouchY = pY;
		return pButton.OnButtonUp();
	}

	@Test
	public void aFrameAfterALongPauseCountsAsAShortOne() throws Exception
	{
		host = new WallpaperHost();
		host.show(true);
		host.frames(2);
		host.show(false);
		// The wallpaper stays hidden for 800 ms of wall-clock time, far longer than a frame, yet
		// the frame after it is shown again must use a factor of 0.04.
		Thread.sleep(800);
		host.show(true);
		ShadowLooper.idleMainLooper();
		assertEquals(0.04, LiveWallpaper.mFPSFactor, 1e-9);
	}

	@Test
	public void layersEaseTowardTheScrollTargetByTheFrameFactor()
	{
		host = new WallpaperHost();
		// With a factor of 0.1, one step places spruce 0 at 100 - 220*0.3 = 34 and spruce 4 at -50
		// - 1020*0.3 = -356.
		LiveWallpaper.mFPSFactor = 0.1;
		LiveWallpaper.mSpruce.Manage(1);
		assertEquals(100 - 220 * 0.3, Spruce.mSpruce[0].sprite.getX(), 0.001);
		assertEquals(-50 - 1020 * 0.3, Spruce.mSpruce[4].sprite.getX(), 0.001);

		LiveWallpaper.mBackground.Manage(1);
		float backgroundX = LiveWallpaper.mBackground.mSpriteBackground.getX();
		// The second step moves the background a fifth of the remaining way to -120: from x 0 it
		// would reach -24.
		LiveWallpaper.mBackground.Manage(1);
		assertEquals(backgroundX + (-120 - backgroundX) * 0.2, LiveWallpaper.mBackground.mSpriteBackground.getX(), 0.001);
	}

	@Test
	public void flakesLeavingTheSceneRespawnAtTheTopOrBesideTheVisibleWindow()
	{
		host = new WallpaperHost();
		// The flakes' scroll offset reaches the middle page's -260 in one step.
		LiveWallpaper.mFPSFactor = 1 / 3.0;
		LiveWallpaper.mSnow.Manage(0.5f);
		// Every flake falls below the screen and respawns, then moves a negligible step.
		LiveWallpaper.mFPSFactor = 100;
		LiveWallpaper.mSnow.Manage(0.5f);
		LiveWallpaper.mFPSFactor = 0.00001;
		LiveWallpaper.mSnow.Manage(0.5f);

		int fromTop = 0;
		for (Snow.SnowFlake snowFlake : Snow.mSnowFlake)
		{
			Sprite flake = snowFlake.sprite;
			// The flake's size is its 32-pixel sprite times its scale, so a scale of 0.5 gives 16.
			float size = 32 * flake.getScaleX();
			if (flake.getY() < 0)
			{
				fromTop++;
				// A flake respawned at the top starts exactly one size above the screen, with x in
				// the range from -260 up to 740.
				assertEquals(-size, flake.getY(), 0.01);
				assertTrue(flake.getX() >= -260 && flake.getX() < 740);
			}
			else
			{
				assertTrue(flake.getY() < 400);
				// Any other flake re-enters one size left of x 0 or at x 480, above y 400.
				assertTrue(Math.abs(flake.getX() + size) < 0.01 || Math.abs(flake.getX() - 480) < 0.01);
			}
		}
		// At least one flake must take each of the two kinds of respawn.
		assertTrue(fromTop > 0 && fromTop < Snow.SNOWFLAKE_MAX_COUNT);
	}
}
