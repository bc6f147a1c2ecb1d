package com.brimero.engine.entity.util;

import com.brimero.engine.engine.handler.IUpdateHandler;

/**
 * Counts the frames and the seconds they took since the last reset.
 */
public class FPSCounter implements IUpdateHandler
{
	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		mFrames++;
		mSecondsElapsed += pSecondsElapsed;
	}

	@Override
	public void reset()
	{
		mFrames = 0;
		mSecondsElapsed = 0;
	}
}
