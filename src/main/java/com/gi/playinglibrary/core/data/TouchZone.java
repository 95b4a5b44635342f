package com.gi.playinglibrary.core.data;

/**
 * A rectangle of the character view, in percent of its width and height, and the animation that
 * a touch inside it plays.
 */
public class TouchZone
{
	private String animationName;
	private int left;
	private int top;
	private int right;
	private int bottom;

	public TouchZone(String animationName, int left, int top, int right, int bottom)
	{
		this.animationName = animationName;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public boolean contains(int xPercent, int yPercent)
	{
		return xPercent >= left && xPercent < right && yPercent >= top && yPercent < bottom;
	}

	public String getAnimationName()
	{
		return animationName;
	}
}
