package com.brimero.engine.opengl.texture.source;

import android.content.Context;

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
}
