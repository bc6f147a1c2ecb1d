package com.brimero.magicchristmaslite;

import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Plays the system's part for the wallpaper: creates the service and one of its wallpapers as the
 * picker does, then shows, scrolls and touches it and lets its frames run.
 */
class WallpaperHost
{
	final LiveWallpaper service;
	final WallpaperService.Engine wallpaper;

	WallpaperHost()
	{
		// A new process starts untouched, on the first home screen page.
		LiveWallpaper.mTouchStatus = "none";
		LiveWallpaper.mScrollEmulatedOffsetX = 0;
		service = Robolectric.setupService(LiveWallpaper.class);
		wallpaper = service.onCreateEngine();
		wallpaper.onCreate(wallpaper.getSurfaceHolder());
	}

	void show(boolean pVisible)
	{
		wallpaper.onVisibilityChanged(pVisible);
	}

	/**
	 * Runs frames 16 ms apart, on the looper's clock and on the wall clock that LiveWallpaper
	 * times its frames with.
	 */
	void frames(int pCount) throws InterruptedException
	{
		for (int i = 0; i < pCount; i++)
		{
			Thread.sleep(16);
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Touches the screen at the pixel that shows the given point of the 480x800 scene, then runs
	 * a frame.
	 */
	void touch(int pAction, float pSceneX, float pSceneY) throws InterruptedException
	{
		DisplayMetrics screen = service.getResources().getDisplayMetrics();
		MotionEvent event = MotionEvent.obtain(0, 0, pAction, pSceneX * screen.widthPixels / 480, pSceneY * screen.heightPixels / 800, 0);
		wallpaper.onTouchEvent(event);
		event.recycle();
		frames(1);
	}

	void destroy()
	{
		wallpaper.onDestroy();
		service.onDestroy();
	}
}
