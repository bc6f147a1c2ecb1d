package com.brimero.engine.engine.camera;

import javax.microedition.khronos.opengles.GL10;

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

	/**
	 * Sets the projection that shows this part of the scene on the viewport, y growing downward.
	 */
	public void onApplyMatrix(GL10 pGL)
	{
		pGL.glMatrixMode(GL10.GL_PROJECTION);
		pGL.glLoadIdentity();
		pGL.glOrthof(mMinX, mMaxX, mMaxY, mMinY, -1, 1);
	}
}
