package com.gi.playinglibrary;

public abstract class PlayingBaseSplash extends VideoSplashBase
{
	/**
	 * Sets the splash parameters, such as the resource that holds the animation data, before
	 * that data is loaded.
	 */
	protected abstract void initSplashParams();
}
