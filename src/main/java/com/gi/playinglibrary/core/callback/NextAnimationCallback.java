package com.gi.playinglibrary.core.callback;

import com.gi.playinglibrary.core.views.BasicView;
import com.gi.playinglibrary.interfaces.IPlayingCallback;

/**
 * Plays the given animation when the animation it is attached to ends.
 */
public class NextAnimationCallback implements IPlayingCallback
{
	private BasicView character;
	private String animationName;

	public NextAnimationCallback(BasicView character, String animationName)
	{
		this.character = character;
		this.animationName = animationName;
	}

	public boolean callback()
	{
		character.playAnimation(animationName);
		return false;
	}
}
