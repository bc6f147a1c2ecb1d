package com.brimero.engine.entity;

import com.brimero.engine.engine.handler.IUpdateHandler;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * A node of the scene: position, rotation about its rotation centre, scale and visibility, the
 * children drawn after it, in its place, and the update handlers run each frame.
 */
public class Entity
{
	protected float mX;
	protected float mY;
	protected float mRotation;
	protected float mRotationCenterX;
	protected float mRotationCenterY;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	private boolean mVisible = true;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity()
	{
	}

	public Entity(float pX, float pY)
	{
		mX = pX;
		mY = pY;
	}

	public float getX()
	{
		return mX;
	}

	public float getY()
	{
		return mY;
	}

	public void setPosition(float pX, float pY)
	{
		mX = pX;
		mY = pY;
	}

	public float getScaleX()
	{
		return mScaleX;
	}

	public float getScaleY()
	{
		return mScaleY;
	}

	public void setScale(float pScale)
	{
		mScaleX = pScale;
		mScaleY = pScale;
	}

	/**
	 * Degrees, clockwise on the screen.
	 */
	public void setRotation(float pRotation)
	{
		mRotation = pRotation;
	}

	/**
	 * The point, relative to the entity's position, that it turns and scales about.
	 */
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY)
	{
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	public void setVisible(boolean pVisible)
	{
		mVisible = pVisible;
	}

	public Entity getChild(int pIndex)
	{
		return mChildren.get(pIndex);
	}

	public int getChildCount()
	{
		return mChildren.size();
	}

	public void attachChild(Entity pEntity)
	{
		mChildren.add(pEntity);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * Runs this entity's update handlers, then its children's.
	 */
	public void onUpdate(float pSecondsElapsed)
	{
		for (IUpdateHandler updateHandler : mUpdateHandlers) updateHandler.onUpdate(pSecondsElapsed);
		for (Entity child : mChildren) child.onUpdate(pSecondsElapsed);
	}

	/**
	 * Draws this entity, then its children, at its position, turned and scaled about its
	 * rotation centre. A hidden entity is skipped with its children.
	 */
	public void onDraw(GL10 pGL)
	{
		if (!mVisible) return;
		pGL.glPushMatrix();
		pGL.glTranslatef(mX + mRotationCenterX, mY + mRotationCenterY, 0);
		pGL.glRotatef(mRotation, 0, 0, 1);
		pGL.glScalef(mScaleX, mScaleY, 1);
		pGL.glTranslatef(-mRotationCenterX, -mRotationCenterY, 0);
		onDrawSelf(pGL);
		for (Entity child : mChildren) child.onDraw(pGL);
		pGL.glPopMatrix();
	}

	protected void onDrawSelf(GL10 pGL)
	{
	}
}
