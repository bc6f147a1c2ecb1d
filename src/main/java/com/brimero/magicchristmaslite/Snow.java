/*
 * Animates 100 snowflake sprites across a 1000-pixel-wide scene, wider than the 480-pixel screen,
 * drawn on the foreground layer with atlas region 2. Each frame Manage moves every flake by its
 * fall speed times mFPSFactor and eases its own scroll offset toward the home-screen position. A
 * flake that passes the left or right scene edge or the screen bottom respawns at a random edge.
 * AddToScene must run before SetVisible, SetColor or Manage, since the constructor only allocates
 * the empty array.
 */
package com.brimero.magicchristmaslite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

import java.util.Random;

public class Snow
{
	/**
	 * X and Y are scene coordinates, tmpX is the eased scroll offset added when drawing, direction
	 * is the sign of the sideways drift, and fallAngle is that drift relative to the fall speed.
	 */
	public class SnowFlake
	{
	    private TextureRegion textureRegion;
	    public Sprite sprite;
		private int startPos;
		private int direction;
		private float X;
		private float Y;
		private float tmpX;
		private float fallAngle;
		private float Scale;
	}
	
	Random mRandom = new Random();
	public static SnowFlake[] mSnowFlake;
	static int SNOWFLAKE_MAX_COUNT = 100;
	public Snow()
	{
		mSnowFlake = new SnowFlake [SNOWFLAKE_MAX_COUNT];
	}

	private float homeScreenX;
	private int snowFlakeWidth;
	private int snowFlakeHeight;
    private TextureRegion textureRegion;
    private int sceneWidth = 1000;
    
	public void AddToScene(Scene pScene)
	{
		textureRegion = LiveWallpaper.mTexRegionList0.get(2);
	    snowFlakeWidth = textureRegion.getWidth();
	    snowFlakeHeight = textureRegion.getHeight();
		for (int i=0; i<SNOWFLAKE_MAX_COUNT; i++)
	    {
			mSnowFlake[i] = new SnowFlake();
			mSnowFlake[i].X = mRandom.nextInt(sceneWidth);
			mSnowFlake[i].Y = mRandom.nextInt(LiveWallpaper.SCREEN_HEIGHT);
			// Scale falls in 0.3 to 1.3 and also sets the fall speed, so larger flakes fall
			// faster.
			mSnowFlake[i].Scale = mRandom.nextFloat() + 0.3f;
			mSnowFlake[i].direction = mRandom.nextInt(2);
			if (mSnowFlake[i].direction == 0) mSnowFlake[i].direction = -1;
			mSnowFlake[i].fallAngle = mRandom.nextFloat();
			mSnowFlake[i].textureRegion = textureRegion;
			mSnowFlake[i].sprite = new Sprite(0, 0, mSnowFlake[i].textureRegion)
			   {
				   // Colour follows alpha so a fade darkens RGB in step, matching the
				   // premultiplied-alpha texture.
				   @Override 
				   public void setAlpha(float pAlpha) 
				   {
					   super.setAlpha(pAlpha); 
					   super.setColor(pAlpha, pAlpha, pAlpha);
					};
			   };
			mSnowFlake[i].sprite.setScale(mSnowFlake[i].Scale);
	        pScene.getChild(LiveWallpaper.LAYER_FOREGROUND).attachChild(mSnowFlake[i].sprite);
	    }
	}	
	
	public void SetVisible(boolean value)
	{
		for (int i=0; i<SNOWFLAKE_MAX_COUNT; i++)
		{
			mSnowFlake[i].sprite.setVisible(value);
		}
	}
	
	public void SetColor(float pRed, float pGreen, float pBlue)
	{
		for (int i=0; i<SNOWFLAKE_MAX_COUNT; i++)
		{
			mSnowFlake[i].sprite.setColor(pRed, pGreen, pBlue);
		}
	}
	
	public void Manage(float mScrollEmulatedOffsetX)
	{
		for (int i=0; i<SNOWFLAKE_MAX_COUNT; i++)
		{
			Move(i,mScrollEmulatedOffsetX);
			CheckBoundary(mSnowFlake[i], (snowFlakeWidth*mSnowFlake[i].Scale), (snowFlakeHeight*mSnowFlake[i].Scale), mScrollEmulatedOffsetX);			
		}
	}
	
	private void Move(int i, float mScrollEmulatedOffsetX)
	{
		  // Both axes advance by mFPSFactor*100*Scale; with a 16 ms frame and scale 1 that is 1.6
		  // pixels down per frame, with the sideways step scaled by fallAngle.
		  mSnowFlake[i].X = (float)(mSnowFlake[i].X + ((LiveWallpaper.mFPSFactor * 100) * mSnowFlake[i].Scale) * mSnowFlake[i].fallAngle * mSnowFlake[i].direction);
		  mSnowFlake[i].Y = (float)(mSnowFlake[i].Y + ((LiveWallpaper.mFPSFactor * 100) * mSnowFlake[i].Scale));
		  SmoothMove(mScrollEmulatedOffsetX,i);
	      mSnowFlake[i].sprite.setPosition(mSnowFlake[i].tmpX + mSnowFlake[i].X, mSnowFlake[i].Y);
	}
	
	// respawns a flake that left the scene at a random edge
	private void CheckBoundary(SnowFlake snowFlake, float mSnowFlakeWidth, float mSnowFlakeHeight, float mScrollEmulatedOffsetX)
	{
		if (snowFlake.X + snowFlakeWidth * snowFlake.Scale < 0 
		|| snowFlake.X > (sceneWidth ) 
		|| snowFlake.Y > LiveWallpaper.SCREEN_HEIGHT ) 
		{
			// Case 0 enters at the left edge of the visible window moving right, cases 1 and 2
			// both drop from the top almost straight down, and case 3 enters at the right edge
			// moving left, so half of all respawns come from the top.
			snowFlake.startPos = mRandom.nextInt(4);
			if (snowFlake.startPos == 0)
			{
				snowFlake.direction = 1;
				snowFlake.fallAngle = mRandom.nextFloat();
				// The visible window starts at (1000-480)*offset in scene coordinates; with offset
				// 0.5 that is 260, and the flake is placed just left of it.
				snowFlake.X = (sceneWidth - LiveWallpaper.SCREEN_WIDTH) * mScrollEmulatedOffsetX -(snowFlakeWidth * snowFlake.Scale);
				snowFlake.Y = mRandom.nextInt((int)(LiveWallpaper.SCREEN_HEIGHT * 0.5));
			}
			if (snowFlake.startPos == 1)
			{
				snowFlake.direction = mRandom.nextInt(2);
				if (snowFlake.direction == 0) snowFlake.direction = -1;
				snowFlake.fallAngle = 0.001f;
				snowFlake.X = mRandom.nextInt(sceneWidth);
				snowFlake.Y = -snowFlakeHeight * snowFlake.Scale;
			}
			if (snowFlake.startPos == 2)
			{
				snowFlake.direction = mRandom.nextInt(2);
				if (snowFlake.direction == 0) snowFlake.direction = -1;
				snowFlake.fallAngle = 0.001f;
				snowFlake.X = mRandom.nextInt(sceneWidth);
				snowFlake.Y = -snowFlakeHeight * snowFlake.Scale;
			}
			if (snowFlake.startPos == 3)
			{
				snowFlake.direction = -1;
				snowFlake.fallAngle = mRandom.nextFloat();
				snowFlake.X = (sceneWidth - LiveWallpaper.SCREEN_WIDTH) * mScrollEmulatedOffsetX + LiveWallpaper.SCREEN_WIDTH;
				snowFlake.Y = mRandom.nextInt((int)(LiveWallpaper.SCREEN_HEIGHT * 0.5));
			}
		}
	}

	// eases the flake's scroll offset towards the current home screen position
	private void SmoothMove(float mScrollEmulatedOffsetX, int i)
	{
		 // With offset 0.5 the target is -260; each frame the gap shrinks by mFPSFactor*3, about
		 // 4.8 percent at 16 ms, and within 0.1 pixel the easing stops.
		 homeScreenX = -(sceneWidth - LiveWallpaper.SCREEN_WIDTH)*mScrollEmulatedOffsetX;
		 if ( mSnowFlake[i].tmpX > homeScreenX + 0.1 ) 
		 {
			 mSnowFlake[i].tmpX = (float)(mSnowFlake[i].tmpX - (mSnowFlake[i].tmpX - homeScreenX) * LiveWallpaper.mFPSFactor*3);
		 }
		 if ( mSnowFlake[i].tmpX < homeScreenX - 0.1 ) 
		 {
			 mSnowFlake[i].tmpX = (float)(mSnowFlake[i].tmpX + (homeScreenX - mSnowFlake[i].tmpX) * LiveWallpaper.mFPSFactor*3);
	     }
	}
}
