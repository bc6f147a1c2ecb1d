/*
 * Decodes an asset image each time onLoadBitmap is called, so every upload of its texture reads
 * the file again.
 */
package com.brimero.engine.opengl.texture.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image in the app's assets, decoded when its texture is uploaded.
 */
public class AssetTextureSource
{
	private final Context mContext;
	private final String mAssetPath;

	public AssetTextureSource(Context pContext, String pAssetPath)
	{
		mContext = pContext;
		mAssetPath = pAssetPath;
	}

	public Bitmap onLoadBitmap()
	{
		try (InputStream in = mContext.getAssets().open(mAssetPath))
		{
			return BitmapFactory.decodeStream(in);
		}
		catch (IOException e)
		{
			// A missing or unreadable asset becomes an unchecked exception that carries the asset
			// path.
			throw new IllegalStateException("Cannot read the texture asset " + mAssetPath, e);
		}
	}
}
