package com.gi.talkingpato;

import com.gi.playinglibrary.core.data.TouchZone;
import com.gi.playinglibrary.core.listeners.PlayingTouchListener;
import com.gi.playinglibrary.core.views.BasicView;
import com.gi.talkingpato.constants.Constants;
import com.gi.talkingpato.games.MacetasGameManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * While the flower pot game runs, a touch on a pot's zone goes to the game; any other touch
 * plays its zone's animation.
 */
public class MacetasTouchListener extends PlayingTouchListener
{
	/**
	 * In the pot order of MacetasGameManager: yellow, green, blue, red.
	 */
	private static final List<String> POT_ZONES = Arrays.asList(Constants.ANIM_MACETAS_TOUCH_AMARILLA, Constants.ANIM_MACETAS_TOUCH_VERDE, Constants.ANIM_MACETAS_TOUCH_AZUL, Constants.ANIM_MACETAS_TOUCH_ROJA);

	public MacetasTouchListener(BasicView character, Map<String, List<TouchZone>> touchZones)
	{
		super(character, touchZones);
	}

	@Override
	protected void runAnimation(TouchZone z, boolean isAngryAnimation, boolean newTouches)
	{
		int potIndex = POT_ZONES.indexOf(z.getAnimationName());
		if(potIndex >= 0 && MacetasGameManager.getInstance().isStarted())
		{
			MacetasGameManager.getInstance().touchPot(potIndex);
		}
		else
		{
			super.runAnimation(z, isAngryAnimation, newTouches);
		}
	}
}
