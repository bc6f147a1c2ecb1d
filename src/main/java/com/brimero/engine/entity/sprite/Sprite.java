package com.brimero.engine.entity.sprite;

import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.util.GLHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A rectangle showing one texture region, as large as the region until its size is set.
 */
public class Sprite extends BaseSprite
{
	protected final TextureRegion mTextureRegion;
	private final FloatBuffer mVertices = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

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

	/**
	 * Draws the region as one quad of the sprite's size, from client arrays.
	 */
	@Override
	protected void onDrawSelf(GL10 pGL)
	{
		onInitDraw(pGL);
		mVertices.put(0, 0).put(1, 0).put(2, 0).put(3, mHeight).put(4, mWidth).put(5, 0).put(6, mWidth).put(7, mHeight);
		pGL.glVertexPointer(2, GL10.GL_FLOAT, 0, mVertices);
		mTextureRegion.onApply(pGL);
		pGL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}
