package com.brimero.engine.opengl.texture;

import com.brimero.engine.opengl.texture.source.AssetTextureSource;

import java.util.ArrayList;

/**
 * One GL texture assembled from image sources, each placed at its own x, y.
 */
public class Texture
{
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;
	private final ArrayList<AssetTextureSource> mSources = new ArrayList<AssetTextureSource>();
	private final ArrayList<int[]> mSourcePositions = new ArrayList<int[]>();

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
}
