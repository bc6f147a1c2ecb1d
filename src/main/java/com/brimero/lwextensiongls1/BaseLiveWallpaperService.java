package com.brimero.lwextensiongls1;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.brimero.engine.entity.scene.Scene;

/**
 * A live wallpaper run by the engine. On create it loads the engine, its resources and its scene
 * through the hooks below; while one of its wallpapers is visible it runs about 60 frames a second
 * on the main thread, the same thread that receives the touches. Each wallpaper draws the engine's
 * scene with GLES 1.x on its own surface.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService
{
	/**
	 * The last touch since the previous frame: "none", "down", "move" or "up", in real pixels.
	 */
	public static String mTouchStatus = "none";
	public static float mTouchX;
	public static float mTouchY;
	/**
	 * The home screen's x offset, from 0 (first page) to 1 (last page).
	 */
	public static float mScrollEmulatedOffsetX;

	private static final long FRAME_MILLIS = 16;

	protected com.brimero.engine.engine.Engine mEngine;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastFrameTime;
	private int mVisibleEngines;
	private final Runnable mFrame = new Runnable()
	{
		@Override
		public void run()
		{
			long now = SystemClock.uptimeMillis();
			mEngine.onUpdate((now - mLastFrameTime) * 0.001f);
			mLastFrameTime = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public abstract com.brimero.engine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	public void onCreate()
	{
		super.onCreate();
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	/**
	 * Starts the frames.
	 */
	public void onResume()
	{
		mHandler.removeCallbacks(mFrame);
		mLastFrameTime = SystemClock.uptimeMillis();
		mHandler.post(mFrame);
	}

	/**
	 * Stops the frames.
	 */
	public void onPause()
	{
		mHandler.removeCallbacks(mFrame);
	}

	@Override
	public void onDestroy()
	{
		onPause();
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine()
	{
		return new WallpaperEngine();
	}

	protected class WallpaperEngine extends Engine
	{
		private boolean mVisible;
		private WallpaperGLSurfaceView mGLSurfaceView;

		@Override
		public void onCreate(SurfaceHolder pSurfaceHolder)
		{
			super.onCreate(pSurfaceHolder);
			setTouchEventsEnabled(true);
			mGLSurfaceView = new WallpaperGLSurfaceView();
			mGLSurfaceView.setRenderer(mEngine);
		}

		/**
		 * The home screen and the picker's preview each have a wallpaper of this service, so the
		 * frames run while any of them is visible.
		 */
		@Override
		public void onVisibilityChanged(boolean pVisible)
		{
			if (pVisible == mVisible) return;
			mVisible = pVisible;
			if (pVisible) mGLSurfaceView.onResume();
			else mGLSurfaceView.onPause();
			mVisibleEngines += pVisible ? 1 : -1;
			if (pVisible && mVisibleEngines == 1) onResume();
			if (!pVisible && mVisibleEngines == 0) onPause();
		}

		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset)
		{
			mScrollEmulatedOffsetX = pXOffset;
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent)
		{
			switch (pEvent.getActionMasked())
			{
				case MotionEvent.ACTION_DOWN: mTouchStatus = "down"; break;
				case MotionEvent.ACTION_MOVE: mTouchStatus = "move"; break;
				case MotionEvent.ACTION_UP: mTouchStatus = "up"; break;
				default: return;
			}
			mTouchX = pEvent.getX();
			mTouchY = pEvent.getY();
		}

		@Override
		public void onDestroy()
		{
			onVisibilityChanged(false);
			mGLSurfaceView.onDestroy();
			super.onDestroy();
		}

		/**
		 * A GLSurfaceView that draws on this wallpaper's surface rather than on a window's.
		 */
		private class WallpaperGLSurfaceView extends GLSurfaceView
		{
			WallpaperGLSurfaceView()
			{
				super(BaseLiveWallpaperService.this);
			}

			@Override
			public SurfaceHolder getHolder()
			{
				return getSurfaceHolder();
			}

			/**
			 * Stops the GL thread and releases its surface.
			 */
			void onDestroy()
			{
				super.onDetachedFromWindow();
			}
		}
	}
}
