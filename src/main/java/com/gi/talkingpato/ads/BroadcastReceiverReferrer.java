/*
 * Plugs this app into the shared library's referrer receiver by overriding its one Flurry app id
 * hook.
 */
package com.gi.talkingpato.ads;

import com.gi.playinglibrary.ads.PlayingBaseBroadcastReceiverReferrer;

public class BroadcastReceiverReferrer extends PlayingBaseBroadcastReceiverReferrer
{
	@Override
	protected String getFlurryAppId()
	{
		return "";
	}
}
