/*
 * Plain holder of one animation's settings, as PlayingData builds them from a data line and
 * BasicView reads them to time an animation and pick its successor.
 */
package com.gi.playinglibrary.core.data;

/**
 * One animation of the character: its name, its length in frames and the animation that follows
 * it.
 */
public class AnimationConfig implements Cloneable
{
	private String animationName;
	private String nextAnimationName;
	private int frames;

	public AnimationConfig(String animationName, int frames, String nextAnimationName)
	{
		this.animationName = animationName;
		this.frames = frames;
		// Taken from the line's third field and played by BasicView when this animation ends.
		this.nextAnimationName = nextAnimationName;
	}

	/**
	 * Shallow copy, so the clone shares the same immutable strings, and its setters leave the
	 * original unchanged.
	 */
	@Override
	public AnimationConfig clone() throws CloneNotSupportedException
	{
		return (AnimationConfig) super.clone();
	}

	public String getAnimationName()
	{
		return animationName;
	}

	public void setAnimationName(String animationName)
	{
		this.animationName = animationName;
	}

	public String getNextAnimationName()
	{
		return nextAnimationName;
	}

	public void setNextAnimationName(String nextAnimationName)
	{
		this.nextAnimationName = nextAnimationName;
	}

	public int getFrames()
	{
		return frames;
	}
}
