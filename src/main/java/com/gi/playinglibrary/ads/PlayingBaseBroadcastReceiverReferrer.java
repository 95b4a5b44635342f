/*
 * Stores only the latest referrer in the default preferences, since each one overwrites the last.
 */
package com.gi.playinglibrary.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * Receives the store's INSTALL_REFERRER broadcast and keeps its referrer in the app's preferences.
 */
public abstract class PlayingBaseBroadcastReceiverReferrer extends BroadcastReceiver
{
	/**
	 * Serves as both the intent extra name and the preference key.
	 */
	public static final String REFERRER = "referrer";

	protected abstract String getFlurryAppId();

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String referrer = intent.getStringExtra(REFERRER);
		// A broadcast without the extra keeps the stored value.
		if(referrer != null)
		{
			// apply() writes in the background without blocking the receiver.
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(REFERRER, referrer).apply();
		}
	}
}
