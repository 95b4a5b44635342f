package com.gi.playinglibrary.interfaces;

/**
 * Runs when the animation it was given with ends.
 */
public interface IPlayingCallback
{
	boolean callback();
}
