/*
 * Builds the playing screen in a fixed order: the subclass sets its splash parameters, the
 * animation data is loaded from plistResId, the subclass builds its UI and character, and the
 * character is added to layoutCharacter and started. A touch listener over the loaded zones is
 * then attached and the ads are set up. App-specific choices come from the abstract getters, and
 * static helpers check the network and report that it is missing.
 */
package com.gi.playinglibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gi.adslibrary.AdsLibBinding;
import com.gi.playinglibrary.core.cacheo.PlayingData;
import com.gi.playinglibrary.core.data.TouchZone;
import com.gi.playinglibrary.core.listeners.PlayingTouchListener;
import com.gi.playinglibrary.core.views.BasicView;

import java.util.List;
import java.util.Map;

/**
 * The playing screen: loads the animation data named by plistResId, lets the app build its UI
 * and its character, starts the character's first animation and sets up the ads.
 */
public abstract class PlayingActivity extends PlayingBaseSplash
{
	/**
	 * Played by start(), so the data resource must hold an animation with this name, because its
	 * frame count is looked up when it starts.
	 */
	private static final String FIRST_ANIMATION = "Loading";
	/**
	 * BasicView times an animation as 1000 × frames / maxFPS ms, so at 15 a 30-frame animation
	 * lasts 2000 ms.
	 */
	private static final int FPS = 15;

	protected BasicView character;
	protected FrameLayout layoutCharacter;
	protected int lastUIMode;
	/**
	 * Must be set by initSplashParams, which runs before the data is loaded.
	 */
	protected int plistResId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initSplashParams();
		PlayingData.load(getResources(), plistResId);
		// Must assign layoutCharacter, since the character is added to it right after.
		initUIElements();
		character = initCharacter(FIRST_ANIMATION, FPS, true, getDirectoryName());
		layoutCharacter.addView(character);
		character.start();
		// The listener is handed the live zone map, so a later load shows through it.
		character.setOnTouchListener(createTouchListener(character, PlayingData.getTouchZones()));
		setAdsConfig();
	}

	protected abstract void initUIElements();

	protected abstract BasicView initCharacter(String firstAnimationName, int maxFPS, boolean createDoubleBuffer, String directoryName);

	protected abstract PlayingTouchListener createTouchListener(BasicView character, Map<String, List<TouchZone>> touchZones);

	protected abstract void setAdsConfig();

	protected abstract boolean showPurchaseButton();

	protected abstract String getMarketUrl();

	protected abstract String getMarketUrlPremium();

	protected abstract boolean getPushEnabled();

	protected abstract boolean hasCompressedFiles();

	protected abstract boolean hasExpansionApk();

	protected abstract String getDirectoryName();

	protected abstract boolean hasWakeLockEnabled();

	protected abstract Integer getMinAutoRecordAmplitude();

	protected abstract String getWebTabUrl();

	protected abstract Integer getDefaultDataFcID();

	protected abstract boolean hasTapTapKidTab();

	protected abstract boolean hasTalkingToysTab();

	protected abstract boolean getMarketReferencesEnabled();

	protected abstract boolean getAdsEnabled();

	protected abstract Integer getResIdImagePremium();

	protected void setAdsBanner()
	{
		AdsLibBinding.showBanner(this);
	}

	public static boolean thereIsConnection(Context context)
	{
		// getActiveNetworkInfo gives null when no network is active, which counts as no connection
		// here.
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public static void showDialogNoConnection(Activity activity)
	{
		new AlertDialog.Builder(activity).setMessage(R.string.no_connection).setPositiveButton(android.R.string.ok, null).show();
	}

	/**
	 * Turns taps on or off for the view and everything in it.
	 */
	protected void enableView(View view, boolean enabled)
	{
		view.setEnabled(enabled);
		if(view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			// Depth-first, so every descendant ends with the same enabled state as the group.
			for(int i = 0; i < group.getChildCount(); i++)
			{
				enableView(group.getChildAt(i), enabled);
			}
		}
	}
}
