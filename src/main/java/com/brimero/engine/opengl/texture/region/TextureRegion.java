package com.brimero.engine.opengl.texture.region;

import com.brimero.engine.opengl.texture.Texture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A rectangle of a texture, in the texture's pixels.
 */
public class TextureRegion
{
	private final Texture mTexture;
	private final int mWidth;
	private final int mHeight;
	/**
	 * The region's corners in the order a sprite's quad gives its vertices: top left, bottom
	 * left, top right, bottom right.
	 */
	private final FloatBuffer mTextureCoordinates = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

	public TextureRegion(Texture pTexture, int pX, int pY, int pWidth, int pHeight)
	{
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
		float left = (float) pX / pTexture.getWidth();
		float right = (float) (pX + pWidth) / pTexture.getWidth();
		float top = (float) pY / pTexture.getHeight();
		float bottom = (float) (pY + pHeight) / pTexture.getHeight();
		mTextureCoordinates.put(new float[] {left, top, left, bottom, right, top, right, bottom}).position(0);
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

	/**
	 * Binds the texture and points the texture coordinates at this region.
	 */
	public void onApply(GL10 pGL)
	{
		pGL.glBindTexture(GL10.GL_TEXTURE_2D, mTexture.getHardwareTextureID());
		pGL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureCoordinates);
	}
}
