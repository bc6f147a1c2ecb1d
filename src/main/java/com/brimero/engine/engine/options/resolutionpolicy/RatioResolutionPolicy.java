package com.brimero.engine.engine.options.resolutionpolicy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fits the largest area of the given width to height ratio into the surface.
 */
public class RatioResolutionPolicy
{
	private final float mRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio)
	{
		mRatio = pWidthRatio / pHeightRatio;
	}

	/**
	 * Sets the viewport to that area, centred in the surface.
	 */
	public void setViewport(GL10 pGL, int pSurfaceWidth, int pSurfaceHeight)
	{
		int width = pSurfaceWidth;
		int height = pSurfaceHeight;
		if ((float) pSurfaceWidth / pSurfaceHeight > mRatio) width = Math.round(pSurfaceHeight * mRatio);
		else height = Math.round(pSurfaceWidth / mRatio);
		pGL.glViewport((pSurfaceWidth - width) / 2, (pSurfaceHeight - height) / 2, width, height);
	}
}
