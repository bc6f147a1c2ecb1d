/*
 * Builds one GL texture out of asset images, each placed at a pixel offset. addTextureSource keeps
 * each source and its x, y in two parallel lists. loadToHardware, which needs the GL thread, first
 * allocates an empty RGBA texture of the full size. It then decodes each source, turns it into
 * RGBA bytes with toRGBA and copies it into its place. The hardware ID stays 0 until
 * loadToHardware has run, and every later call takes a new texture name.
 */
package com.brimero.engine.opengl.texture;

import android.graphics.Bitmap;

import com.brimero.engine.opengl.texture.source.AssetTextureSource;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * One GL texture assembled from image sources, each placed at its own x, y.
 */
public class Texture
{
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;
	private final ArrayList<AssetTextureSource> mSources = new ArrayList<AssetTextureSource>();
	/**
	 * Kept index for index with mSources; each entry is {x, y}.
	 */
	private final ArrayList<int[]> mSourcePositions = new ArrayList<int[]>();
	private int mHardwareTextureID;

	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions)
	{
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}

	public TextureOptions getTextureOptions()
	{
		return mTextureOptions;
	}

	public void addTextureSource(AssetTextureSource pSource, int pX, int pY)
	{
		mSources.add(pSource);
		mSourcePositions.add(new int[] {pX, pY});
	}

	public int getHardwareTextureID()
	{
		return mHardwareTextureID;
	}

	/**
	 * Creates the GL texture with this texture's filters and uploads each source at its place.
	 */
	public void loadToHardware(GL10 pGL)
	{
		int[] ids = new int[1];
		pGL.glGenTextures(1, ids, 0);
		mHardwareTextureID = ids[0];
		pGL.glBindTexture(GL10.GL_TEXTURE_2D, mHardwareTextureID);
		pGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, mTextureOptions.mMinFilter);
		pGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, mTextureOptions.mMagFilter);
		pGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		pGL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		// The null pixel pointer only allocates storage, so the sources can fill it piece by
		// piece. Any area that no source covers keeps undefined contents.
		pGL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, mWidth, mHeight, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, null);
		for (int i = 0; i < mSources.size(); i++)
		{
			Bitmap bitmap = mSources.get(i).onLoadBitmap();
			int[] position = mSourcePositions.get(i);
			pGL.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, position[0], position[1], bitmap.getWidth(), bitmap.getHeight(), GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, toRGBA(bitmap));
			// Recycled once copied, because every upload decodes the asset again through
			// onLoadBitmap.
			bitmap.recycle();
		}
	}

	/**
	 * The bitmap's pixels as RGBA bytes, the colours multiplied by their alpha where the options
	 * ask for it.
	 */
	private ByteBuffer toRGBA(Bitmap pBitmap)
	{
		int width = pBitmap.getWidth();
		int height = pBitmap.getHeight();
		int[] pixels = new int[width * height];
		pBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		ByteBuffer rgba = ByteBuffer.allocateDirect(pixels.length * 4);
		for (int pixel : pixels)
		{
			// The unsigned shift takes alpha from the top byte of the ARGB int, giving 0 to 255.
			int alpha = pixel >>> 24;
			// With premultiplying, a red of 200 at alpha 128 becomes 200 * 128 / 255 = 100.
			// Without it, the multiplier is 255 and each channel stays as it was.
			int multiplier = mTextureOptions.mPreMultiplyAlpha ? alpha : 255;
			rgba.put((byte) ((pixel >> 16 & 0xFF) * multiplier / 255));
			rgba.put((byte) ((pixel >> 8 & 0xFF) * multiplier / 255));
			rgba.put((byte) ((pixel & 0xFF) * multiplier / 255));
			rgba.put((byte) alpha);
		}
		// Rewinds the buffer so GL reads the pixels from the first byte.
		rgba.position(0);
		return rgba;
	}
}
