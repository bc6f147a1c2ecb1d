package com.brimero.engine.engine.camera;

/**
 * The part of the scene that is shown, in scene units.
 */
public class Camera
{
	private final float mMinX;
	private final float mMaxX;
	private final float mMinY;
	private final float mMaxY;

	public Camera(float pX, float pY, float pWidth, float pHeight)
	{
		mMinX = pX;
		mMaxX = pX + pWidth;
		mMinY = pY;
		mMaxY = pY + pHeight;
	}
}
