package com.brimero.engine.engine;

import android.opengl.GLSurfaceView;

import com.brimero.engine.engine.handler.IUpdateHandler;
import com.brimero.engine.engine.options.EngineOptions;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.opengl.texture.TextureManager;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the scene and runs its frames: each update runs the engine's own update handlers, then
 * the scene's; each drawn frame uploads the queued textures and draws the scene through the
 * camera. Updates and drawing take the engine's lock, so no frame is drawn half updated.
 */
public class Engine implements GLSurfaceView.Renderer
{
	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions)
	{
		mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager()
	{
		return mTextureManager;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void setScene(Scene pScene)
	{
		mScene = pScene;
	}

	public synchronized void onUpdate(float pSecondsElapsed)
	{
		for (IUpdateHandler updateHandler : mUpdateHandlers) updateHandler.onUpdate(pSecondsElapsed);
		mScene.onUpdate(pSecondsElapsed);
	}

	@Override
	public synchronized void onSurfaceCreated(GL10 pGL, EGLConfig pConfig)
	{
		mTextureManager.reloadTextures();
	}

	@Override
	public void onSurfaceChanged(GL10 pGL, int pWidth, int pHeight)
	{
		mEngineOptions.getResolutionPolicy().setViewport(pGL, pWidth, pHeight);
	}

	@Override
	public synchronized void onDrawFrame(GL10 pGL)
	{
		mTextureManager.updateTextures(pGL);
		pGL.glClear(GL10.GL_COLOR_BUFFER_BIT);
		mEngineOptions.getCamera().onApplyMatrix(pGL);
		pGL.glMatrixMode(GL10.GL_MODELVIEW);
		pGL.glLoadIdentity();
		mScene.onDraw(pGL);
	}
}
