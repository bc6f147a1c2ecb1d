package com.brimero.engine.engine.options.resolutionpolicy;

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
}
