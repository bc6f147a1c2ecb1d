package com.brimero.engine.opengl.texture;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Keeps the textures that the GL side is to upload before it draws the next frame.
 */
public class TextureManager
{
	private final ArrayList<Texture> mTexturesToLoad = new ArrayList<Texture>();
	private final ArrayList<Texture> mTexturesLoaded = new ArrayList<Texture>();

	public void loadTexture(Texture pTexture)
	{
		mTexturesToLoad.add(pTexture);
	}

	/**
	 * A new GL context holds none of the textures, so every one is uploaded again.
	 */
	public void reloadTextures()
	{
		mTexturesToLoad.addAll(mTexturesLoaded);
		mTexturesLoaded.clear();
	}

	public void updateTextures(GL10 pGL)
	{
		for (Texture texture : mTexturesToLoad) texture.loadToHardware(pGL);
		mTexturesLoaded.addAll(mTexturesToLoad);
		mTexturesToLoad.clear();
	}
}
