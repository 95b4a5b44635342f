package com.gi.adslibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's ads library, which this build cannot have. No ad network: an
 * interstitial request is answered at once with a plain placeholder, shown once on the activity
 * it is handed; the banner is a plain placeholder strip at the bottom of the screen.
 */
public class AdsLibBinding
{
	private static Activity interstitialActivity;

	public static void cacheInterstitial(Activity activity)
	{
		interstitialActivity = activity;
	}

	public static boolean isInterstitialCached()
	{
		return interstitialActivity != null;
	}

	public static void showCachedInterstitial(Activity activity)
	{
		if(interstitialActivity != null)
		{
			final Dialog interstitial = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			TextView ad = placeholder(activity, "Interstitial ad");
			ad.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					interstitial.dismiss();
				}
			});
			interstitial.setContentView(ad);
			interstitial.show();
			interstitialActivity = null;
		}
	}

	public static void showBanner(Activity activity)
	{
		int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
		activity.addContentView(placeholder(activity, "Banner ad"), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
	}

	private static TextView placeholder(Activity activity, String text)
	{
		TextView view = new TextView(activity);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.DKGRAY);
		return view;
	}
}
