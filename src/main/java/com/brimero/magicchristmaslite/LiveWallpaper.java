/*
 * Runs the live wallpaper: the engine gets a 480x800 portrait camera, one texture atlas is cut
 * into regions listed in a map file, and a five-layer scene is filled by the background, spruce,
 * snow and settings-button objects held in static fields. The engine, resources and scene steps
 * must run in that order, because each AddToScene reads regions by index from the static list. A
 * scene update handler turns the frame time into mFPSFactor, which every animation multiplies its
 * speed by. It then calls each object's Manage with the scroll offset and opens Settings when the
 * button reports a release.
 */
package com.brimero.magicchristmaslite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.brimero.engine.engine.camera.Camera;
import com.brimero.engine.engine.handler.IUpdateHandler;
import com.brimero.engine.engine.options.EngineOptions;
import com.brimero.engine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.util.FPSCounter;
import com.brimero.engine.opengl.texture.Texture;
import com.brimero.engine.opengl.texture.TextureOptions;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.texture.source.AssetTextureSource;
import com.brimero.lwextensiongls1.BaseLiveWallpaperService;

import java.util.ArrayList;

public class LiveWallpaper extends BaseLiveWallpaperService 
{
	public static String mAppVersion;
	static FPSCounter fpsCounter;
	
	public static final int LAYER_BACKGROUND = 0;
	public static final int LAYER_MIDLE_1   = 1;
	public static final int LAYER_MIDLE_2   = 2;
	public static final int LAYER_MIDLE_3   = 3;
	public static final int LAYER_FOREGROUND   = 4;
	
	public static Scene mScene;
	public static int SCREEN_WIDTH = 480;	// logical screen width
	public static int SCREEN_HEIGHT = 800;	// logical screen height

	private final String TEX_FILE0 = "snowlite";
	private long time;
	/**
	 * Frame time in seconds, shared by every animation as a speed multiplier; a 16 ms frame gives
	 * 0.016.
	 */
	public static double mFPSFactor = 0.1f;
	public TextureMapFile mTextureMapFile0 = new TextureMapFile();
	private Display mDisplay;
	static int mRealScreenWidth;
	static int mRealScreenHeight;
	static float mTouchXFactor;
	static float mTouchYFactor;
	static int displayHeight;
	static int displayWidth;
    static ArrayList<TextureRegion> mTexRegionList0 = new ArrayList<TextureRegion>();
	private Texture mMainTexture0;
	static Settings mSettings = new Settings();
	static Background mBackground = new Background();
	static Spruce mSpruce = new Spruce();
	static Snow mSnow = new Snow();
	static SceneButtons mSceneButtons = new SceneButtons();
	
    public LiveWallpaper() 
    {
    	super();
		this.time = System.currentTimeMillis();
	}
 
    @Override
    public com.brimero.engine.engine.Engine onLoadEngine() 
    {
		mAppVersion = GetAppVersion();

    	mDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		mRealScreenWidth = this.mDisplay.getWidth();    	
		mRealScreenHeight = this.mDisplay.getHeight();

		// Ratio of logical to physical pixels; a 1080-pixel-wide display gives 480/1080, about
		// 0.444.
		mTouchXFactor = (float)SCREEN_WIDTH/mRealScreenWidth;
		mTouchYFactor = (float)SCREEN_HEIGHT/mRealScreenHeight;

	    final Camera camera = new Camera(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);  	  

	    final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
	            new RatioResolutionPolicy(SCREEN_WIDTH, SCREEN_HEIGHT), camera);
	    
	    engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
	    return new com.brimero.engine.engine.Engine(engineOptions);
    }
 
    @Override
    public void onLoadResources() 
    {
    	// The image is placed at the atlas origin, so the map coordinates are pixel offsets into
    	// the PNG.
    	this.mMainTexture0 = new Texture(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    // read the texture map and build one region per entry
	    this.mTextureMapFile0.ReadFile(this,(TEX_FILE0 + ".txt"));
	    this.mMainTexture0.addTextureSource(new AssetTextureSource(this, (TEX_FILE0 + ".png")),0,0);
	    this.mEngine.getTextureManager().loadTexture(this.mMainTexture0);
	    // Regions are appended in map-file order, so an entry's position in the file is the index
	    // other classes pass to get, such as 2 for the snowflake and 10 for the settings button.
	    for (int i=0; i<mTextureMapFile0.GetSize(); i++)
	    {
	    	TextureMapFile.Map vObjs = mTextureMapFile0.GetValue(i);
		    this.mTexRegionList0.add(new TextureRegion(this.mMainTexture0, vObjs.X, vObjs.Y, vObjs.Width, vObjs.Height));
	    }

    }
 
    @Override
    public Scene onLoadScene() 
    {    	 	
    	fpsCounter = new FPSCounter();
    	this.mEngine.registerUpdateHandler(fpsCounter);    	   	
    	
    	this.mScene = new Scene(5);  
    			 
    	mBackground.AddToScene(mScene);
    	mSpruce.AddToScene(mScene);
    	mSnow.AddToScene(mScene);
    	mSceneButtons.AddToScene(mScene);

        createUpdateHandler(mScene);

        // Preferences are read after AddToScene because SetButtons and set act on sprites that
        // only exist from then on; missing keys default to a visible shortcut, version 0 and
        // placement 50.
        SharedPreferences settings = getSharedPreferences(Settings.PREFS_NAME, 0);
        Settings.mSettingsShortcut = settings.getBoolean("sSettingsShortcut", true);
        Settings.mCurAppVersion = settings.getInt("sCurAppVersion", 0);
        Settings.mButtonPlacement = settings.getInt("sButtonPlacement", 50);
        mSceneButtons.SetButtons();
        mBackground.set();
        
    	return this.mScene;
    }
 

	private void createUpdateHandler(Scene scene)
	{
		scene.registerUpdateHandler(new IUpdateHandler() 
		{
			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				// Before this line time holds the timestamp of the previous frame's end, so this
				// turns it into elapsed milliseconds; it is set back to a timestamp at the bottom.
				time = System.currentTimeMillis() - time;
				if (time > 0) mFPSFactor = ((double) time) * .001;
				// A gap above 0.7 s is replaced by 0.04 so one long pause does not move objects by
				// a large step; a zero gap keeps the previous factor.
				if (mFPSFactor > 0.7){mFPSFactor = 0.04;};

				mSceneButtons.Manage();
				// Manage has just run, so the flag read here reflects this frame's touch.
				if (SceneButtons.mOnSettingButton) startActivity(Settings.class);
			    mBackground.Manage(mScrollEmulatedOffsetX);
			    mSpruce.Manage(mScrollEmulatedOffsetX);
			    mSnow.Manage(mScrollEmulatedOffsetX);
				time = System.currentTimeMillis();
				mTouchStatus = "none";
			}
			 
			@Override
			public void reset() {}
		});
	}

    @Override
    public void onLoadComplete() 
    {
    }

    @Override
    public void onResume() 
    {
    	super.onResume();
    }
        
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The region list is static, so without clearing it a later load would append after the
        // old entries and lookups such as get(10) would still return the old regions.
        mTexRegionList0.clear();
        mTextureMapFile0.Clear();
    }
    
	private String GetAppVersion ()
	{
		// Stays null if the package lookup fails.
		String vAppVersion = null;
		try 
		{
			vAppVersion =  getPackageManager().getPackageInfo(getPackageName(), 0 ).versionName;
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			Log.v(">>>>>>>>>>>>",e.getMessage());
		}
		return vAppVersion;
	}
	public void startActivity (Class activity) 
	{

        Intent pref = new Intent(getBaseContext(), Settings.class);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        pref.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(pref);
	}
}
