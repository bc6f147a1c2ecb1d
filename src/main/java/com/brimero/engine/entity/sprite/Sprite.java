package com.brimero.engine.entity.sprite;

import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.util.GLHelper;

import javax.microedition.khronos.opengles.GL10;

/**
 * A rectangle showing one texture region, as large as the region until its size is set.
 */
public class Sprite extends BaseSprite
{
	protected final TextureRegion mTextureRegion;

	public Sprite(float pX, float pY, TextureRegion pTextureRegion)
	{
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
	}

	/**
	 * Sets the GL state this sprite is drawn with: its colour and alpha, the blend function of
	 * its texture, vertex and texture coordinate arrays.
	 */
	protected void onInitDraw(GL10 pGL)
	{
		pGL.glColor4f(mRed, mGreen, mBlue, mAlpha);
		pGL.glEnable(GL10.GL_BLEND);
		pGL.glBlendFunc(mTextureRegion.getTexture().getTextureOptions().mPreMultiplyAlpha ? GL10.GL_ONE : GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		pGL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		GLHelper.enableTextures(pGL);
		GLHelper.enableTexCoordArray(pGL);
	}
}
