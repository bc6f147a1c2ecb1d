package com.brimero.engine.engine.options;

import com.brimero.engine.engine.camera.Camera;
import com.brimero.engine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * A wallpaper's surface always fills the screen and turns with the device, so the full screen
 * flag and the orientation are taken as given and not kept.
 */
public class EngineOptions
{
	public enum ScreenOrientation { PORTRAIT }

	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera)
	{
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public RenderOptions getRenderOptions()
	{
		return mRenderOptions;
	}

	public RatioResolutionPolicy getResolutionPolicy()
	{
		return mResolutionPolicy;
	}

	public Camera getCamera()
	{
		return mCamera;
	}
}
