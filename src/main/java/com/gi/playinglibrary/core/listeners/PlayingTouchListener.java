package com.gi.playinglibrary.core.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.gi.playinglibrary.core.data.TouchZone;
import com.gi.playinglibrary.core.views.BasicView;

import java.util.List;
import java.util.Map;

/**
 * A finger that goes down inside a touch zone of the animation now playing runs that zone.
 */
public class PlayingTouchListener implements View.OnTouchListener
{
	protected BasicView character;
	protected Map<String, List<TouchZone>> touchZones;

	public PlayingTouchListener(BasicView character, Map<String, List<TouchZone>> touchZones)
	{
		this.character = character;
		this.touchZones = touchZones;
	}

	public boolean onTouch(View view, MotionEvent event)
	{
		int action = event.getActionMasked();
		List<TouchZone> zones = touchZones.get(character.getCurrentAnimationName());
		if((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) && zones != null)
		{
			int index = event.getActionIndex();
			int x = (int) (100 * event.getX(index) / view.getWidth());
			int y = (int) (100 * event.getY(index) / view.getHeight());
			for(TouchZone zone : zones)
			{
				if(zone.contains(x, y))
				{
					// A finger added to others already down is an angry touch; the first finger
					// starts new touches.
					runAnimation(zone, event.getPointerCount() > 1, action == MotionEvent.ACTION_DOWN);
					break;
				}
			}
		}
		return true;
	}

	protected void runAnimation(TouchZone zone, boolean isAngryAnimation, boolean newTouches)
	{
		character.playAnimation(zone.getAnimationName());
	}
}
