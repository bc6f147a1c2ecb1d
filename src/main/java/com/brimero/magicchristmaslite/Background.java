/*
 * Draws a background sprite that scrolls sideways plus two foreground marker sprites, a popup and
 * a "new" badge, into a Scene built elsewhere. AddToScene must run first, because set and Manage
 * use the sprites it creates. set places both markers relative to the settings button. Manage
 * takes the launcher's x offset, eases the background toward the matching position, and hides the
 * markers based on LiveWallpaper and Settings state.
 */
package com.brimero.magicchristmaslite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.BaseSprite;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.util.GLHelper;

import javax.microedition.khronos.opengles.GL10;

public class Background
{
  public Sprite mSpriteBackground;
  private Sprite mSpritePopup;
  private Sprite mSpriteNew;
  
  public void AddToScene(Scene scene)
  {
    this.mSpriteBackground = new Sprite(0.0F, 0.0F, LiveWallpaper.mTexRegionList0.get(1))
    {
      protected void onInitDraw(GL10 pGL)
      {
        super.onInitDraw(pGL);
        GLHelper.enableTextures(pGL);
        GLHelper.enableTexCoordArray(pGL);
        GLHelper.enableDither(pGL);
      }
      
      public void setAlpha(float pAlpha)
      {
        super.setAlpha(pAlpha);
        // Setting RGB to the same value as alpha makes the background darken as well as fade out.
        super.setColor(pAlpha, pAlpha, pAlpha);
      }
    };
    // Width is the static 600, and Manage scrolls across the difference between it and the screen
    // width.
    this.mSpriteBackground.setWidth(Width);
    this.mSpriteBackground.setHeight(LiveWallpaper.SCREEN_HEIGHT);
    scene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(this.mSpriteBackground);
    
    this.mSpritePopup = new Sprite(80.0F, 80.0F, LiveWallpaper.mTexRegionList0.get(12));
    this.mSpritePopup.setVisible(true);
    ResizeSpriteSize(this.mSpritePopup, 1.26F);
    scene.getChild(LiveWallpaper.LAYER_FOREGROUND).attachChild(this.mSpritePopup);
    
    this.mSpriteNew = new Sprite(10.0F, 130.0F, LiveWallpaper.mTexRegionList0.get(11));
    this.mSpriteNew.setVisible(true);
    scene.getChild(LiveWallpaper.LAYER_FOREGROUND).attachChild(this.mSpriteNew);
  }
  
  static float Width = 600.0F;
  private float backgroundX;
  private float homeScreenX;
  
  public void set()
  {
    this.mSpritePopup.setPosition(LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getX() + 80.0F, LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY() + 10.0F);
    
    this.mSpriteNew.setPosition(LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getX(), LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY() + 60.0F);
  }
  
  public void Manage(float xOffset)
  {
    // Ease the background toward the home screen scroll position
    this.homeScreenX = (-1.0F * xOffset * (Width - LiveWallpaper.SCREEN_WIDTH));
    // Each call closes the gap by mFPSFactor × 2 of its size, so a gap of 100 with a factor of
    // 0.05 moves 10 pixels. The 0.1 dead band skips tiny corrections.
    if (this.backgroundX > this.homeScreenX + 0.1D) {
      this.backgroundX = ((float)(this.backgroundX - (this.backgroundX - this.homeScreenX) * LiveWallpaper.mFPSFactor * 2.0D));
    }
    if (this.backgroundX < this.homeScreenX - 0.1D) {
      this.backgroundX = ((float)(this.backgroundX + (this.homeScreenX - this.backgroundX) * LiveWallpaper.mFPSFactor * 2.0D));
    }
    this.mSpriteBackground.setPosition(this.backgroundX, 0.0F);
    // The "new" badge stays visible until the stored app version equals the current one.
    if (Settings.mCurAppVersion == Settings.CURRENT_VERSION) {
      this.mSpriteNew.setVisible(false);
    }
    // The first touch down or move hides the popup, and nothing in this class shows it again.
    if ((LiveWallpaper.mTouchStatus.equals("down")) || (LiveWallpaper.mTouchStatus.equals("move"))) {
      this.mSpritePopup.setVisible(false);
    }
  }
  
  /**
   * Multiplies the sprite's current size, so repeated calls compound the scaling.
   */
  private void ResizeSpriteSize(BaseSprite pSprite, float size)
  {
    pSprite.setWidth(pSprite.getWidth() * size);
    pSprite.setHeight(pSprite.getHeight() * size);
  }
}
