/*
 * Places and animates the settings shortcut: SetButtons applies the saved visibility and vertical
 * placement, and Manage, called every frame, pulses the scale until Settings stores the current
 * version and raises mOnSettingButton on a release.
 */
package com.brimero.magicchristmaslite;

import com.brimero.engine.entity.scene.Scene;

public class SceneButtons 
{
	private float mSSButtonSCale = 1.0f;
	private int mPulseUp = 1;
	static boolean mOnSettingButton;
	public ButtonSprite mSpriteSettingsButton;
	
	public void AddToScene(Scene pScene)
	{
		mSpriteSettingsButton = new ButtonSprite(10.0f, 70.0f, LiveWallpaper.mTexRegionList0.get(10), pScene);
	}
	
	public void SetButtons()
	{
		mSpriteSettingsButton.setVisible(Settings.mSettingsShortcut);
		// The screen point (5, placement) is mapped into scene coordinates by removing the scene's
		// offset and dividing by its scale.
		mSpriteSettingsButton.setButtonPosition((5 - LiveWallpaper.mScene.getX()) / LiveWallpaper.mScene.getScaleX(), (Settings.mButtonPlacement - LiveWallpaper.mScene.getY()) / LiveWallpaper.mScene.getScaleY());
	}
	
	private void ssButtonPulsing()
	{
		// Scale bounces between about 0.9 and 1.1, stepping by mFPSFactor, for example 0.016 per
		// 16 ms frame.
		if (mSSButtonSCale > 1.1f ) mPulseUp = -1;
		if (mSSButtonSCale < 0.9f ) mPulseUp = +1;
		mSSButtonSCale = (float)(mSSButtonSCale + LiveWallpaper.mFPSFactor*mPulseUp);
		mSpriteSettingsButton.setScale(mSSButtonSCale);
	}

	public void Manage()
	{
		mOnSettingButton = false;
		if (Settings.mCurAppVersion != Settings.CURRENT_VERSION) ssButtonPulsing();
		if (mSpriteSettingsButton.OnButtonUp())mOnSettingButton = true;		
	}
}
