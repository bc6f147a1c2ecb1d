/*
 * Animates six spruce sprites for the wallpaper. Each one sways about its bottom center and slides
 * sideways with the home screen offset by a distance tied to its layer width. AddToScene must run
 * first: it fills the static mSpruce array, builds each sprite from LiveWallpaper.mTexRegionList0
 * and attaches it to the scene child picked by its layer. Manage then, on each call, steps every
 * sway angle, eases the horizontal offset through SmoothMove and writes both to the sprite.
 */
package com.brimero.magicchristmaslite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

public class Spruce {

	static final int SPRUCE_COUNT =6; 	
	
	/**
	 * Widths of the three parallax layers. SmoothMove scrolls a spruce by pXoffset times its layer
	 * width minus LiveWallpaper.SCREEN_WIDTH, so spruces on the widest layer travel farthest.
	 */
	static final int LAYER_1_WIDTH = 700;
	static final int LAYER_2_WIDTH = 1000;
	static final int LAYER_3_WIDTH = 1500;
	
	private float homeScreenX;
	
	
	//PROPERTIES
	public class SprucePrototype
	{
		/**
		 * X and Y are the fixed base position; tmpX is the eased scroll offset, which starts at 0
		 * and is added to X every frame.
		 */
		float X,Y,tmpX ; //initial position
		float Scale;
		/**
		 * Kept between 0 and rotAngleMax by Manage. The sprite is turned by rotAngle minus half of
		 * rotAngleMax, so a rotAngleMax of 2 sways from -1 to 1 degrees.
		 */
		float rotAngle = 0; //degrees
		private float rotAngleMax; //degrees
		/**
		 * The value set in AddToScene is used only for the first step; after that Manage
		 * recomputes it from the angle every call.
		 */
		private float speed;
		private int layer , layerWidth;
		private TextureRegion textureRegion;
		public Sprite sprite;
		/**
		 * True while the angle falls toward 0, false while it rises toward rotAngleMax.
		 */
		private boolean moveUp=false;
		
	}
	
	/**
	 * Static, so all Spruce instances share and overwrite the same six entries; they stay null
	 * until AddToScene runs.
	 */
	public static SprucePrototype[] mSpruce= new SprucePrototype[SPRUCE_COUNT];
	
	
	
	public void AddToScene( Scene scene)
	{

		
		//create all
		for(int i =0;i < SPRUCE_COUNT ; i++){ mSpruce[i] = new SprucePrototype(); }
		
		// Each block below sets up one spruce. A start angle of -1 is pulled to 0 by the first
		// Manage call. Every texture index used here must exist in LiveWallpaper.mTexRegionList0.
		int i =0;
		mSpruce[i].X =100;mSpruce[i].Y=420;mSpruce[i].speed =10;
		mSpruce[i].rotAngle =-1;mSpruce[i].rotAngleMax =2;
		mSpruce[i].layer = LiveWallpaper.LAYER_MIDLE_1;mSpruce[i].layerWidth = LAYER_1_WIDTH;
		mSpruce[i].textureRegion = LiveWallpaper.mTexRegionList0.get(7);
		mSpruce[i].sprite = new Sprite(mSpruce[i].X,mSpruce[i].Y,  mSpruce[i].textureRegion);
		mSpruce[i].sprite.setWidth(183);mSpruce[i].sprite.setHeight(321);
		// Pivot at the bottom middle so the tree sways from its base.
		mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()*0.5f,mSpruce[i].sprite.getHeight());
		i =1;
		mSpruce[i].X =350;mSpruce[i].Y=470;mSpruce[i].speed =10;
		mSpruce[i].rotAngle =1;mSpruce[i].rotAngleMax =2;
		mSpruce[i].layer = LiveWallpaper.LAYER_MIDLE_1;mSpruce[i].layerWidth = LAYER_1_WIDTH;
		mSpruce[i].textureRegion = LiveWallpaper.mTexRegionList0.get(8);
		mSpruce[i].sprite = new Sprite(mSpruce[i].X,mSpruce[i].Y,  mSpruce[i].textureRegion);
		mSpruce[i].sprite.setWidth(142);mSpruce[i].sprite.setHeight(241);
		mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()*0.5f,mSpruce[i].sprite.getHeight());
		
		i =2;
		mSpruce[i].X =250;mSpruce[i].Y=250;mSpruce[i].speed =10;
		mSpruce[i].rotAngle =1;mSpruce[i].rotAngleMax =2;
		mSpruce[i].layer = LiveWallpaper.LAYER_MIDLE_2;mSpruce[i].layerWidth = LAYER_2_WIDTH;
		mSpruce[i].textureRegion = LiveWallpaper.mTexRegionList0.get(3);
		mSpruce[i].sprite = new Sprite(mSpruce[i].X,mSpruce[i].Y,  mSpruce[i].textureRegion);
		mSpruce[i].sprite.setWidth(250);mSpruce[i].sprite.setHeight(560);
		mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()*0.5f,mSpruce[i].sprite.getHeight());
		i =3;
		mSpruce[i].X =550;mSpruce[i].Y=170;mSpruce[i].speed =10;
		mSpruce[i].rotAngle =0;mSpruce[i].rotAngleMax =2;
		mSpruce[i].layer = LiveWallpaper.LAYER_MIDLE_2;mSpruce[i].layerWidth = LAYER_2_WIDTH;
		mSpruce[i].textureRegion = LiveWallpaper.mTexRegionList0.get(4);
		mSpruce[i].sprite = new Sprite(mSpruce[i].X,mSpruce[i].Y,  mSpruce[i].textureRegion);
		mSpruce[i].sprite.setWidth(306);mSpruce[i].sprite.setHeight(663);
		mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()*0.5f,mSpruce[i].sprite.getHeight());
		
		i =4;
		mSpruce[i].X =-50;mSpruce[i].Y=150;mSpruce[i].speed =10;
		mSpruce[i].rotAngle =-1;mSpruce[i].rotAngleMax =5;
		mSpruce[i].layer = LiveWallpaper.LAYER_MIDLE_3;mSpruce[i].layerWidth = LAYER_3_WIDTH;
		mSpruce[i].textureRegion = LiveWallpaper.mTexRegionList0.get(5);
		mSpruce[i].sprite = new Sprite(mSpruce[i].X,mSpruce[i].Y,  mSpruce[i].textureRegion);
		mSpruce[i].sprite.setWidth(232);mSpruce[i].sprite.setHeight(688);
		mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()*0.5f,mSpruce[i].sprite.getHeight());
		i =5;
		mSpruce[i].X =1250;mSpruce[i].Y=160;mSpruce[i].speed =10;
		mSpruce[i].rotAngle =-1;mSpruce[i].rotAngleMax =4;
		mSpruce[i].layer = LiveWallpaper.LAYER_MIDLE_3;mSpruce[i].layerWidth = LAYER_3_WIDTH;
		mSpruce[i].textureRegion = LiveWallpaper.mTexRegionList0.get(3);
		mSpruce[i].sprite = new Sprite(mSpruce[i].X,mSpruce[i].Y,  mSpruce[i].textureRegion);
		mSpruce[i].sprite.setWidth(374);mSpruce[i].sprite.setHeight(651);
		mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()*0.5f,mSpruce[i].sprite.getHeight());
		
		
		
		
		//attach to scene
		
		for(int w =0;w < SPRUCE_COUNT ; w++){ scene.getChild(mSpruce[w].layer).attachChild(mSpruce[w].sprite);}
		

	}
	
	/**
	 * Called once per frame with the home screen offset, which scales how far each layer scrolls.
	 */
	public void Manage(float pXoffset)
	{
	
		for(int w =0;w < SPRUCE_COUNT ; w++)
		{
			// Clamping and flipping direction come before the step, because the previous step can
			// overshoot either bound.
			if (mSpruce[w].rotAngle > mSpruce[w].rotAngleMax) { mSpruce[w].moveUp = true; mSpruce[w].rotAngle =mSpruce[w].rotAngleMax; }
			if (mSpruce[w].rotAngle < 0) { mSpruce[w].moveUp = false; mSpruce[w].rotAngle = 0;}
			
			if(!mSpruce[w].moveUp && mSpruce[w].rotAngle < mSpruce[w].rotAngleMax ) mSpruce[w].rotAngle +=LiveWallpaper.mFPSFactor*mSpruce[w].speed;
			if(mSpruce[w].moveUp && mSpruce[w].rotAngle > 0 ) mSpruce[w].rotAngle -=LiveWallpaper.mFPSFactor*mSpruce[w].speed;
		
			//speed fast in the middle , slow at the edges
			mSpruce[w].speed =Math.abs(mSpruce[w].rotAngle-(mSpruce[w].rotAngleMax)*0.5f);
			// With rotAngleMax 2: at the middle angle 1 the line above gives 0 and this line gives
			// 1. At angle 0 or 2 the line above gives 1 and this gives 0.15, and that 15 percent
			// term keeps the sway from stalling at the ends.
			mSpruce[w].speed = Math.abs(mSpruce[w].speed - (mSpruce[w].rotAngleMax*0.5f)) + mSpruce[w].speed*0.15f;
			
			
			mSpruce[w].sprite.setRotation( mSpruce[w].rotAngle-(mSpruce[w].rotAngleMax)*0.5f );//rotate the sprite
			// tmpX must be updated before setPosition reads it, or the sprite would use the
			// previous frame's offset.
			SmoothMove(pXoffset , w);
			mSpruce[w].sprite.setPosition(mSpruce[w].tmpX + mSpruce[w].X,mSpruce[w].Y);
		}
	}
	
	private void SmoothMove(float pXoffset, int pIndex)
	{
		 // A pXoffset of 0.5 targets minus half of the layer's width beyond the screen width.
		 homeScreenX = -pXoffset*(mSpruce[pIndex].layerWidth- LiveWallpaper.SCREEN_WIDTH); //calculate where homescreen wants us
		 // Each call closes mFPSFactor times 3 of the gap: if that product is 0.06, a gap of 100
		 // shrinks by 6. Within 0.1 of the target, tmpX does not move.
		 if( (mSpruce[pIndex].tmpX) > (homeScreenX + 0.1)) mSpruce[pIndex].tmpX -= ((mSpruce[pIndex].tmpX -homeScreenX)*LiveWallpaper.mFPSFactor*3.0);
		 if( (mSpruce[pIndex].tmpX) < (homeScreenX - 0.1)) mSpruce[pIndex].tmpX += ((homeScreenX - mSpruce[pIndex].tmpX)*LiveWallpaper.mFPSFactor*3.0);
		
		
	}
}
