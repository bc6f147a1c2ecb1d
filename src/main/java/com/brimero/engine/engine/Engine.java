package com.brimero.engine.engine;

import com.brimero.engine.engine.handler.IUpdateHandler;
import com.brimero.engine.engine.options.EngineOptions;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.opengl.texture.TextureManager;

import java.util.ArrayList;

/**
 * Holds the scene and runs its frames: each update runs the engine's own update handlers, then
 * the scene's.
 */
public class Engine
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

	public void onUpdate(float pSecondsElapsed)
	{
		for (IUpdateHandler updateHandler : mUpdateHandlers) updateHandler.onUpdate(pSecondsElapsed);
		mScene.onUpdate(pSecondsElapsed);
	}
}
