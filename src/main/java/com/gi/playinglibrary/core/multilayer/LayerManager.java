package com.gi.playinglibrary.core.multilayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the layers drawn over the character's frames (drawing them is the renderer's work).
 */
public class LayerManager
{
	private List<String> enabledPostLayers = new ArrayList<String>();

	/**
	 * The live list: clearing it disables every post layer.
	 */
	public List<String> getEnabledPostLayers()
	{
		return enabledPostLayers;
	}

	public void enablePostLayer(String layerName)
	{
		if(!enabledPostLayers.contains(layerName))
		{
			enabledPostLayers.add(layerName);
		}
	}

	public void disablePostLayer(String layerName)
	{
		enabledPostLayers.remove(layerName);
	}
}
