package com.brimero.engine.opengl.texture;

import javax.microedition.khronos.opengles.GL10;

/**
 * How a texture is filtered and whether its colours are multiplied by their alpha on upload.
 */
public class TextureOptions
{
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_LINEAR, GL10.GL_LINEAR, true);

	public final int mMinFilter;
	public final int mMagFilter;
	public final boolean mPreMultiplyAlpha;

	public TextureOptions(int pMinFilter, int pMagFilter, boolean pPreMultiplyAlpha)
	{
		mMinFilter = pMinFilter;
		mMagFilter = pMagFilter;
		mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
