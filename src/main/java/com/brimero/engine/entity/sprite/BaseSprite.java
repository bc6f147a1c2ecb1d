/*
 * Base for rectangles that have a size and a colour. The constructor stores the size and puts the
 * rotation centre in the middle, and subclasses read the size and colour fields when they draw.
 */
package com.brimero.engine.entity.sprite;

import com.brimero.engine.entity.Entity;

/**
 * A rectangle with a size and a colour, turning and scaling about its middle unless told
 * otherwise.
 */
public abstract class BaseSprite extends Entity
{
	protected float mWidth;
	protected float mHeight;
	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;

	public BaseSprite(float pX, float pY, float pWidth, float pHeight)
	{
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		// A 64 by 32 sprite turns and scales about 32, 16. setWidth and setHeight leave this
		// centre where it was.
		setRotationCenter(pWidth * 0.5f, pHeight * 0.5f);
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}

	public void setWidth(float pWidth)
	{
		mWidth = pWidth;
	}

	public void setHeight(float pHeight)
	{
		mHeight = pHeight;
	}

	public void setColor(float pRed, float pGreen, float pBlue)
	{
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setAlpha(float pAlpha)
	{
		mAlpha = pAlpha;
	}
}
