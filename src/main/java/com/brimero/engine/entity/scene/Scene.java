package com.brimero.engine.entity.scene;

import com.brimero.engine.entity.Entity;

/**
 * The root of what is drawn: a fixed number of layers, drawn from the first to the last, so later
 * layers cover earlier ones.
 */
public class Scene extends Entity
{
	public Scene(int pLayerCount)
	{
		for (int i = 0; i < pLayerCount; i++) attachChild(new Entity());
	}

	public int getLayerCount()
	{
		return getChildCount();
	}
}
