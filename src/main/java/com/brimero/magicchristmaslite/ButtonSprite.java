/*
 * A sprite that acts as a push button, driven by touch state polled from LiveWallpaper statics
 * rather than by events. The constructor attaches it to the scene's highest-indexed layer and
 * records its idle position. OnButtonUp calls OnButtonDown first, so polling OnButtonUp alone
 * registers a press, shifting the sprite 2 pixels, and returns true once when the touch lifts
 * after that press.
 */
package com.brimero.magicchristmaslite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

public class ButtonSprite
  extends Sprite
{
  private Scene mScene;
  private boolean mOnButton;
  private float mIdleX;
  private float mIdleY;
  private boolean mOnButtonUp;
  private boolean mOnButtonDown;
  private boolean mButtonPressed;
  
  public ButtonSprite(float pX, float pY, TextureRegion pTextureRegion, Scene pScene)
  {
    super(pX, pY, pTextureRegion);
    // The layer index is getLayerCount() - 1, so the scene must have at least one layer.
    pScene.getChild(pScene.getLayerCount() - 1).attachChild(this);
    this.mIdleX = pX;
    this.mIdleY = pY;
    this.mScene = pScene;
  }
  
  /**
   * Use this rather than setPosition so the hit area and the release position follow the move.
   */
  public void setButtonPosition(float pX, float pY)
  {
    setPosition(pX, pY);
    this.mIdleX = pX;
    this.mIdleY = pY;
  }
  
  private boolean OnButton()
  {
    this.mOnButton = false;
    if (isVisible())
    {
      // Touch coordinates are scaled to scene space before the bounds test
      // Tests against the idle position, not the current one, so the 2-pixel pressed offset never
      // moves the hit area. A touch exactly on an edge misses.
      if ((LiveWallpaper.mTouchXFactor * LiveWallpaper.mTouchX > this.mIdleX * this.mScene.getScaleX()) && (LiveWallpaper.mTouchXFactor * LiveWallpaper.mTouchX < (this.mIdleX + getWidth()) * this.mScene.getScaleX()) && (LiveWallpaper.mTouchYFactor * LiveWallpaper.mTouchY > this.mIdleY * this.mScene.getScaleY()) && (LiveWallpaper.mTouchYFactor * LiveWallpaper.mTouchY < (this.mIdleY + getHeight()) * this.mScene.getScaleY())) {
        this.mOnButton = true;
      }
    }
    return this.mOnButton;
  }
  
  public boolean OnButtonDown()
  {
    this.mOnButtonDown = false;
    // A press counts only on a "down" inside the bounds, and mButtonPressed then stays set until
    // an "up" arrives.
    if ((LiveWallpaper.mTouchStatus.equals("down")) && (OnButton()))
    {
      this.mButtonPressed = true;
      setPosition(this.mIdleX + 2.0F, this.mIdleY + 2.0F);
      this.mOnButtonDown = true;
    }
    return this.mOnButtonDown;
  }
  
  public boolean OnButtonUp()
  {
    OnButtonDown();
    this.mOnButtonUp = false;
    // Only mButtonPressed is checked, so a release that ends outside the button still returns
    // true.
    if ((LiveWallpaper.mTouchStatus.equals("up")) && (this.mButtonPressed))
    {
      this.mButtonPressed = false;
      setPosition(this.mIdleX, this.mIdleY);
      this.mOnButtonUp = true;
    }
    return this.mOnButtonUp;
  }
}
