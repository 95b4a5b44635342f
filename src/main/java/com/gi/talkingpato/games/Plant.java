/*
 * Tracks one plant's growth. Its number selects a base layer name, each watering raises a counter,
 * and the counter sets the state from STATE_P1 to STATE_P3; the state in turn picks which growth
 * layer name is shown.
 */
package com.gi.talkingpato.games;

import java.util.ArrayList;
import java.util.List;

public class Plant implements Comparable<Plant>
{
	private static final String TAG = Plant.class.getSimpleName();

	public static final int STATE_DISABLED = 0;
	public static final int STATE_P1 = 1;
	public static final int STATE_P2 = 2;
	public static final int STATE_P3 = 3;

	/**
	 * Indexed by plant number 0 to 3, in the same order as MacetasGameManager's arrays; any other
	 * number makes the constructor throw ArrayIndexOutOfBoundsException.
	 */
	private static final String[] layerIds = 
	{ 	"MacetaAmarillaPlanta1", "MacetaVerdePlanta1", "MacetaAzulPlanta1", "MacetaRojaPlanta1"	};

    private int number;
    private int state;
    private String layerId;
    private int waterCount;

    public Plant(int number)
    {
        this.number = number;
        this.layerId = layerIds[number]; 
        this.state = STATE_DISABLED;
        this.waterCount = 0;
    }
    
    /**
     * Orders plants by number; a null argument returns 1, so this plant counts as greater.
     */
    @Override
    public int compareTo(Plant another)
    {
    	int result;
    	if(another != null)
    	{
    		result = Integer.valueOf(number).compareTo(another.number);
    	}
    	else
    	{
    		result = 1;
    	}
    	return result;
    }
    
    /**
     * Replaces the "1" in the base name with the state digit, so state 3 gives
     * "MacetaAmarillaPlanta3". STATE_DISABLED returns null.
     */
    public String getLayerIdName()
    {
    	String result = null;
    	if(state != STATE_DISABLED && layerId != null)
    	{
    		result = layerId.replace("1", String.valueOf(state));
    	}
    	return result;
    }

    /**
     * Always returns the three stage names, whatever the state.
     */
    public List<String> getLayerIdNames()
    {
    	List<String> result = new ArrayList<String>();
    	result.add(layerId.replace("1", String.valueOf(STATE_P1)));
    	result.add(layerId.replace("1", String.valueOf(STATE_P2)));
    	result.add(layerId.replace("1", String.valueOf(STATE_P3)));
    	return result;
    }
    
    /**
     * A count of 1 gives STATE_P1, 2 gives STATE_P2, and 3 or more gives STATE_P3.
     */
    public void water()
    {
    	waterCount++;
    	if(waterCount > 0)
    	{
    		if(waterCount < 2)
    		{
    			state = STATE_P1;
    		}
    		else
    		{
    			if(waterCount < 3)
    			{
    				state = STATE_P2;
    			}
    			else
    			{
    				state = STATE_P3;
    			}
    		}
    	}
    }
    
	public int getState() 
	{
		return state;
	}

	/**
	 * Leaves waterCount unchanged, so a later water() sets the state from the old count plus one.
	 */
	public void setState(int state) 
	{
		this.state = state;
	}

	public int getNumber() 
	{
		return number;
	}

	public void setNumber(int number) 
	{
		this.number = number;
	}

	public int getWaterCount() 
	{
		return waterCount;
	}

	public void setWaterCount(int waterCount) 
	{
		this.waterCount = waterCount;
	}

	public String getLayerId() 
	{
		return layerId;
	}
}
