package com.gi.playinglibrary;

import android.app.Activity;

public abstract class VideoSplashBase extends Activity
{
	/**
	 * The store the app is published in.
	 */
	public enum Store
	{
		Google
	}

	protected abstract Store getStore();
}
