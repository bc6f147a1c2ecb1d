package com.brimero.engine.opengl.texture.region;

import com.brimero.engine.opengl.texture.Texture;

/**
 * A rectangle of a texture, in the texture's pixels.
 */
public class TextureRegion
{
	private final Texture mTexture;
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(Texture pTexture, int pX, int pY, int pWidth, int pHeight)
	{
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public Texture getTexture()
	{
		return mTexture;
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}
}
