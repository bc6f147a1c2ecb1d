package com.brimero.engine.engine.handler;

/**
 * Called once a frame, before the frame is drawn.
 */
public interface IUpdateHandler
{
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
