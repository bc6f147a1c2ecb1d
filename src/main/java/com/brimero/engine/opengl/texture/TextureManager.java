package com.brimero.engine.opengl.texture;

import java.util.ArrayList;

/**
 * Keeps the textures that the GL side is to upload before it draws the next frame.
 */
public class TextureManager
{
	private final ArrayList<Texture> mTexturesToLoad = new ArrayList<Texture>();

	public void loadTexture(Texture pTexture)
	{
		mTexturesToLoad.add(pTexture);
	}
}
