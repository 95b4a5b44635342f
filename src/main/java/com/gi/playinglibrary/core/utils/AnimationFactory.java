package com.gi.playinglibrary.core.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides panels in and out. Codes 1 to 5 slide a panel out and leave it gone; codes 6 to 10 show
 * it and slide it in the way the code five lower takes it out: 1 to the left, 2 to the right
 * (side menus), 3 to 5 down (song numbers and keyboards).
 */
public class AnimationFactory
{
	private static final long DURATION = 500;

	public static void startAnimation(final View view, int code, boolean fillAfter)
	{
		boolean show = code > 5;
		int way = show ? code - 5 : code;
		float dx = way == 1 ? -1 : way == 2 ? 1 : 0;
		float dy = way > 2 ? 1 : 0;
		int self = Animation.RELATIVE_TO_SELF;
		TranslateAnimation animation = show ? new TranslateAnimation(self, dx, self, 0, self, dy, self, 0) : new TranslateAnimation(self, 0, self, dx, self, 0, self, dy);
		animation.setDuration(DURATION);
		animation.setFillAfter(fillAfter);
		if(show)
		{
			view.setVisibility(View.VISIBLE);
		}
		else
		{
			animation.setAnimationListener(new Animation.AnimationListener()
			{
				public void onAnimationStart(Animation animation) {}

				public void onAnimationEnd(Animation animation)
				{
					view.setVisibility(View.GONE);
					view.clearAnimation();
				}

				public void onAnimationRepeat(Animation animation) {}
			});
		}
		view.startAnimation(animation);
	}
}
