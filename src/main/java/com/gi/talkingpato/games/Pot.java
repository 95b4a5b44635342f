/*
 * Models one numbered pot: a layer id, an optional Plant and three animation names for the plain
 * highlight, touch and watering states, all readable and replaceable through getters and setters.
 * Pots order by number alone, so sorting a collection of them lines them up by number.
 */
package com.gi.talkingpato.games;

public class Pot implements Comparable<Pot>
{
	private static final String TAG = Pot.class.getSimpleName();
	
	private int number;
	private String layerId;

	/**
	 * May be null, which is what the no-argument constructor leaves.
	 */
	private Plant plant;

	private String highlightAnimationName;
	private String highlightTouchAnimationName;
	private String highlightAndWaterAnimationName;

	public Pot()
	{
		// Defaults to number 0, no plant and empty strings for the layer id and every animation
		// name.
		this(0, "", null, "", "", "");
	}

	public Pot(int number, String layerId, Plant plant, String highlightAnimationName, String highlightTouchAnimationName, String highlightAndWaterAnimationName)
	{
		this.number = number;
		this.layerId = layerId;
		this.plant = plant;
		this.highlightAnimationName = highlightAnimationName;
		this.highlightTouchAnimationName = highlightTouchAnimationName;
		this.highlightAndWaterAnimationName = highlightAndWaterAnimationName;
	}
	
	@Override
	public int compareTo(Pot pot)
	{
		// Kept when the argument is null, so this pot ranks after a missing one.
		int result = 1;
		
		if(pot != null)
		{
			// Compares numbers only; pots numbered 2 and 5 give a negative result, and equal
			// numbers give 0 even when the plants differ.
			result = Integer.valueOf(number).compareTo(pot.number);
		}
		
		return result;
	}
	
	public int getNumber()
	{
		return number;
	}

	public void setNumber(int number)
	{
		this.number = number;
	}

	public String getLayerId()
	{
		return layerId;
	}

	public void setLayerId(String layerId)
	{
		this.layerId = layerId;
	}

	public Plant getPlant()
	{
		return plant;
	}

	public void setPlant(Plant plant)
	{
		this.plant = plant;
	}

	public String getHighlightAnimationName()
	{
		return highlightAnimationName;
	}

	public void setHighlightAnimationName(String highlightAnimationName)
	{
		this.highlightAnimationName = highlightAnimationName;
	}

	public String getHighlightAndWaterAnimationName()
	{
		return highlightAndWaterAnimationName;
	}

	public void setHighlightAndWaterAnimationName(String highlightAndWaterAnimationName)
	{
		this.highlightAndWaterAnimationName = highlightAndWaterAnimationName;
	}

	public String getHighlightTouchAnimationName()
	{
		return highlightTouchAnimationName;
	}

	public void setHighlightTouchAnimationName(String highlightTouchAnimationName)
	{
		this.highlightTouchAnimationName = highlightTouchAnimationName;
	}
}
