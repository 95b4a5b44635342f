package com.gi.playinglibrary.core.cacheo;

import android.content.res.Resources;

import com.gi.playinglibrary.core.data.AnimationConfig;
import com.gi.playinglibrary.core.data.TouchZone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Cache of the animation data. The data resource holds one animation a line,
 * "name frames next", each followed by its touch zones, "zone left top right bottom animation",
 * with the rectangle in percent of the character view. Lines starting with '#' are comments.
 */
public class PlayingData
{
	private static Map<String, AnimationConfig> animations = new HashMap<String, AnimationConfig>();
	private static Map<String, List<TouchZone>> touchZones = new HashMap<String, List<TouchZone>>();

	public static void load(Resources resources, int resId)
	{
		animations.clear();
		touchZones.clear();
		Scanner scanner = new Scanner(resources.openRawResource(resId), "UTF-8");
		String animationName = null;
		while(scanner.hasNextLine())
		{
			String[] fields = scanner.nextLine().trim().split("\\s+");
			if(fields[0].equals("zone"))
			{
				if(!touchZones.containsKey(animationName))
				{
					touchZones.put(animationName, new ArrayList<TouchZone>());
				}
				touchZones.get(animationName).add(new TouchZone(fields[5], Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3]), Integer.parseInt(fields[4])));
			}
			else if(fields.length == 3 && !fields[0].startsWith("#"))
			{
				animationName = fields[0];
				addAnimationToCache(new AnimationConfig(animationName, Integer.parseInt(fields[1]), fields[2]));
			}
		}
		scanner.close();
	}

	public static AnimationConfig obtenerAnimacion(String animationName)
	{
		return animations.get(animationName);
	}

	public static void addAnimationToCache(AnimationConfig animation)
	{
		animations.put(animation.getAnimationName(), animation);
	}

	/**
	 * The touch zones of each animation, by animation name.
	 */
	public static Map<String, List<TouchZone>> getTouchZones()
	{
		return touchZones;
	}
}
