package com.brimero.engine.engine.options;

public class RenderOptions
{
	/**
	 * This engine draws every quad from client arrays and never uses vertex buffer objects, so
	 * there is nothing left to switch off.
	 */
	public void disableExtensionVertexBufferObjects()
	{
	}
}
