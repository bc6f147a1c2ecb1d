/*
 * Runs a LiveWallpaper service's engine against a GL10 proxy that records every call. After one
 * update and two drawn frames, it checks the viewport, that the texture was uploaded only once and
 * how many quads were drawn.
 */
package com.brimero.lwextensiongls1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.brimero.engine.entity.Entity;
import com.brimero.magicchristmaslite.LiveWallpaper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDrawTest
{
	/**
	 * Each entry is the method name, a space and the argument array as text. The checks match
	 * entries either exactly or by prefix.
	 */
	private final List<String> mCalls = new ArrayList<String>();
	/**
	 * Records each call as its name and arguments; it hands out texture name 1.
	 */
	private final GL10 mGL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) ->
	{
		// Writes texture name 1 into glGenTextures' output array, so loadToHardware stores 1 as
		// the texture ID.
		if (method.getName().equals("glGenTextures")) ((int[]) args[1])[0] = 1;
		mCalls.add(method.getName() + " " + Arrays.toString(args));
		return null;
	});
	private LiveWallpaper mService = Robolectric.setupService(LiveWallpaper.class);
	private WallpaperService.Engine mWallpaper = mService.onCreateEngine();

	@After
	public void destroy()
	{
		mWallpaper.onDestroy();
		mService.onDestroy();
	}

	@Test
	public void framesDrawAQuadForEachVisibleSpriteAndUploadTheTextureOnce()
	{
		// onCreate builds the wallpaper's GL surface view with the engine as its renderer. The
		// touch below goes straight to onTouchEvent.
		mWallpaper.onCreate(mWallpaper.getSurfaceHolder());
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 400, 0);
		mWallpaper.onTouchEvent(touch);
		// A touch down followed by one update must leave the first foreground child hidden; the
		// quad count below depends on this.
		mService.mEngine.onUpdate(0.016f);
		Entity popup = LiveWallpaper.mScene.getChild(LiveWallpaper.LAYER_FOREGROUND).getChild(0);
		assertFalse(popup.isVisible());

		mService.mEngine.onSurfaceCreated(mGL, null);
		// For 320x470: 320 / 470 ≈ 0.68 is more than 480 / 800 = 0.6, so width = round(470 * 0.6)
		// = 282 and x = (320 - 282) / 2 = 19.
		mService.mEngine.onSurfaceChanged(mGL, 320, 470);
		mService.mEngine.onDrawFrame(mGL);
		// The second frame uploads nothing, because updateTextures moved the texture to the loaded
		// list during the first frame.
		mService.mEngine.onDrawFrame(mGL);

		// 480x800 fitted into 320x470 and centred.
		assertEquals(1, Collections.frequency(mCalls, "glViewport [19, 0, 282, 470]"));
		assertEquals(1, count("glTexImage2D "));
		assertEquals(1, count("glTexSubImage2D "));
		// Each frame: background, six spruces, 100 flakes, the button and the "new" marker; not
		// the hidden popup.
		assertEquals(2 * 109, count("glDrawArrays "));
		// Background's onInitDraw, once a frame.
		assertEquals(2, Collections.frequency(mCalls, "glEnable [" + GL10.GL_DITHER + "]"));
	}

	/**
	 * The prefix ends with a space, so this counts calls to that one method with any arguments.
	 */
	private int count(String pPrefix)
	{
		int count = 0;
		for (String call : mCalls) if (call.startsWith(pPrefix)) count++;
		return count;
	}
}
