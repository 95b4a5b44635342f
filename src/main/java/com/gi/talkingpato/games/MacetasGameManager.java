/*
 * Runs a four-pot memory game on a character view. Each round adds a random pot whose plant is not
 * fully grown to a sequence and replays the sequence as chained highlight animations, then waits
 * for taps. A full correct sequence waters the last pot tapped and starts the next round; a wrong
 * tap, or all four plants at the top stage, clears the scene and restarts through
 * StartGameCallback. One shared instance holds gameState, the sequence and the tap list, and start
 * must run before touchPot because setup creates the lists.
 */
package com.gi.talkingpato.games;

import static com.gi.talkingpato.constants.Constants.ANIM_MACETAS_ERROR;
import static com.gi.talkingpato.constants.Constants.ANIM_MACETAS_STAND_TOUCH;
import static com.gi.talkingpato.constants.Constants.ANIM_MACETAS_WIN;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.gi.playinglibrary.core.views.BasicView;
import com.gi.playinglibrary.interfaces.IPlayingCallback;
import com.gi.talkingpato.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MacetasGameManager 
{
	private static final String TAG = MacetasGameManager.class.getSimpleName();
	/**
	 * Built in number order 0 to 3, so a pot's list index equals its number; simonPots stores
	 * numbers and later reads them back as indices.
	 */
	private List<Pot> pots;
	private List<Plant> plants;
	private BasicView character;
	/**
	 * Pot numbers in play order. The list only grows during a game and is replaced in setup.
	 */
	private List<Integer> simonPots;
	/**
	 * Pots tapped correctly so far this round. Its size is the sequence position the next tap is
	 * checked against.
	 */
	private List<Integer> userSelectedPots;

	/**
	 * Lazily created singleton shared by every caller; getInstance is not synchronized.
	 */
	private static MacetasGameManager thisManager;

	
	/**
	 * Index of the newest sequence entry, equal to simonPots.size() - 1 once a round has started.
	 */
	private int currentSimonIndex;
	private String errorAnimationName;
	
	private Activity activity;
	private Random rand;
	
	/**
	 * isStarted tests gameState >= RUNNING, so the numeric order of the state constants matters.
	 */
	private int gameState;
	private static final int STOPPED = 0;
	private static final int RUNNING = 1;
	private static final int RUNNING_SIMON = 2;
	private static final int WAITING_USER = 3;
	private static final int USER_ACTION = 4;
	
	private static final int WAIT_BETWEEN_SIMONS = 200; // time between simons
	/**
	 * These parallel arrays are indexed by pot number in the order Amarilla, Verde, Azul, Roja,
	 * the same order as Plant's layer names.
	 */
	private static final String[] highlightAnimations = 
	{ 	"MacetasIluminaAmarilla", "MacetasIluminaVerde", "MacetasIluminaAzul", "MacetasIluminaRoja"	};
	private static final String[] highlightAnimationsTouch = 
	{ 	"MacetasIluminaAmarillaTouch", "MacetasIluminaVerdeTouch", "MacetasIluminaAzulTouch", "MacetasIluminaRojaTouch"	};
	private static final String[] highlightAndWaterAnimations = 
	{ 	"MacetasIluminaAmarillaRiega", "MacetasIluminaVerdeRiega", "MacetasIluminaAzulRiega", "MacetasIluminaRojaRiega"	};
	private static final String[] waterAnimations = 
	{ 	"MacetasAmarilla", "MacetasVerde", "MacetasAzul", "MacetasRoja"	};

	private static final String[] layerIds = 
	{ 	"MacetaAmarilla", "MacetaVerde", "MacetaAzul", "MacetaRoja"	};

	private MacetasGameManager()
	{
		
	}
	 
	/**
	 * Returns the same manager on every call.
	 */
	public static MacetasGameManager getInstance()
	{
		if(thisManager == null)
		{
			thisManager = new MacetasGameManager();
		}
		return thisManager;
	}
	
    private void showDialog(final Activity activity)
    {
        activity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
		    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		    	builder.setCancelable(false);
		    	builder.setPositiveButton("Start", new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.dismiss();
	            		simonSays();
					}
				});
		    	builder.setMessage("Empezar juego");
		    	builder.setTitle(R.string.app_name);
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
    }
    
    ////////////////////////////////////////////////////
    // GAME METHODS
    ////////////////////////////////////////////////////
    
    private void setup(Activity activity, BasicView character)
    {
    	// Replaces every list, so the previous game's sequence is discarded. Plant i and pot i are
    	// built for i = 0 to 3, and pot i takes the i-th entry of each animation and layer array.
    	Log.d(TAG, "[*] Setup");

    	this.activity = activity;
    	this.character = character;

    	pots = new ArrayList<Pot>();
    	plants = new ArrayList<Plant>();
    	simonPots = new ArrayList<Integer>();
    	userSelectedPots = new ArrayList<Integer>();

    	gameState = STOPPED;
    	errorAnimationName = ANIM_MACETAS_ERROR;
    	// Seeded from the clock, so each game picks a different sequence.
    	rand = new Random(System.currentTimeMillis());
    	
    	// Initialize plants
    	for(int i=0;i<4;i++)
    	{
    		Plant plant = new Plant(i);
    		plants.add(plant);
    	}
    	// Plant.compareTo orders by number, so plants.get(i) stays plant i.
    	Collections.sort(plants);

    	for(int i=0;i<4;i++)
    	{
    		Pot pot = new Pot(i, layerIds[i], plants.get(i), highlightAnimations[i], highlightAnimationsTouch[i], highlightAndWaterAnimations[i]);
    		pots.add(pot);
    	}
    	Collections.sort(pots);
    	// Starts at -1 so the first increment in simonSays gives 0, the index of the first
    	// sequence entry.
    	currentSimonIndex = -1;
    }
    
    public void start(Activity activity, BasicView character)
    {
		Log.d(TAG, "[*] Starting Game");
		
		// Runs before setup replaces pots and character, so it resets the previous game's plants
		// and clears its post layers.
		cleanScene();

		setup(activity, character);
		// setup leaves the state at STOPPED; RUNNING lets simonSays proceed.
		gameState = RUNNING;
		
		simonSays();	    
    }
    
    /**
     * Starts a round: it advances the index, then either wins or appends one pot and replays from
     * position 0.
     */
    private void simonSays()
    {
    	Log.d(TAG, "[*] Simon Says. ("+ simonPots.size() +" pots)" );
    	// Once the game is STOPPED this does nothing, which ends any pending callback chain.
    	if(gameState != STOPPED)
    	{
    		gameState = RUNNING_SIMON;
        	currentSimonIndex++;
        	// The end check runs before a pot is added, so a pot is never added when no plant is
        	// left to grow.
        	if(!checkEndCondition())
        	{
        		addSimonPot();
        		Log.d(TAG, "[i] CurrentSimonIndex: "+ currentSimonIndex);
        		
        		simonSaysOnePot(0);
        	}
        	else
        	{
        		win();
        	}        			
    	}
    }
    
    /**
     * Plays one highlight; its MacetasStageCallback plays the next position, so the whole sequence
     * plays one animation after another.
     */
    private void simonSaysOnePot(int simonIndex)
    {
		Log.d(TAG, "[i] SimonSayesOnePot: "+ simonIndex);
    	// A position past the end of the sequence ends the chain without handing control to the
    	// user.
    	if(gameState != STOPPED && simonIndex < simonPots.size())
    	{
    		Log.d(TAG, "Getting PotIndex");
    		int potIndex = simonPots.get(simonIndex);
    		if(potIndex < pots.size())
    		{
    			Pot pot = pots.get(potIndex);
   	    		String animationName = pot.getHighlightAnimationName();
   	    		
   	    		Log.d(TAG, "[>] Playing Simon "+ simonIndex +" . " + potIndex +" -> "+animationName);
   	    		
   	    		IPlayingCallback callback = new MacetasStageCallback(simonIndex);
   	    		character.playAnimation(animationName, callback);
    		}    		
    	}
    }
    
    /**
     * Hands control to the user; only in this state are taps judged.
     */
    private void waitForUser()
    {
    	gameState = WAITING_USER;
    	character.playAnimation(ANIM_MACETAS_STAND_TOUCH);
    }
    
    /**
     * Requires start to have run, because simonPots is read before the state is checked. Taps
     * outside WAITING_USER are ignored.
     */
    public void touchPot(int potIndex)
    {
    	if(userSelectedPots == null)
    	{
    		userSelectedPots = new ArrayList<Integer>();
    	}
    	// Example: with sequence [2, 0] and one correct tap so far, this is 1, so the tap is
    	// compared with simonPots.get(1), which is 0.
    	int currentUserSelectedPot = userSelectedPots.size(); 
    	int simonPot = simonPots.get(currentUserSelectedPot);

    	if(gameState == WAITING_USER && potIndex < pots.size())
    	{
        	if(potIndex == simonPot)
        	{
        		correctAnswer(potIndex);        		
        	}
        	else
        	{
        		incorrectAnswer();
        	}    		
    	}
    }
    
    /**
     * Hides every pot base layer, then shows only each plant's current growth layer.
     */
    public void updateLayers()
    {
    	updatePotsLayers();
    	updatePlants();
    }
    
    /**
     * Disables each pot's base layer; it is skipped when the character, its layer manager or the
     * pot list is missing.
     */
    private void updatePotsLayers()
    {
    	if(character != null && character.getLayerManager() != null && pots != null)
    	{
    		for(Pot p : pots)
    		{
    			character.getLayerManager().disablePostLayer(p.getLayerId());
    		}
    	}
    }
    
    /**
     * For each plant, this enables the layer for its current stage and disables the other two. A
     * STATE_DISABLED plant returns a null layer id, so all three of its layers are disabled.
     */
    public void updatePlants()
    {
    	if(character != null && pots != null && gameState != STOPPED)
    	{
    		for(Pot p : pots)
    		{
    			Plant plant = p.getPlant();
    			List<String> layerNames = plant.getLayerIdNames();
    			String layerId = plant.getLayerIdName();
    			for(String layerName : layerNames)
    			{
    				Log.d(TAG, "Layer: "+ layerName +" . LayerId: "+ layerId);
    				if(layerId != null && layerName.equals(layerId))
    				{
    					character.getLayerManager().enablePostLayer(layerId);
    				}
    				else
    				{
    					character.getLayerManager().disablePostLayer(layerName);
    				}
    			}
    		}
    	}
    }

    
    /**
     * Handles a tap that matched the sequence. Only the tap whose position equals
     * currentSimonIndex ends the round.
     */
    private void correctAnswer(int potIndex)
    {
    	int currentUserSelectedPot = userSelectedPots.size();    	

    	Pot pot = pots.get(potIndex);
    	if(currentUserSelectedPot == currentSimonIndex)
    	{
    		String animationName = pot.getHighlightAndWaterAnimationName();
		    Log.d(TAG, "[>] Playing Player Touch "+ potIndex +" -> "+animationName);
    		// Chain: highlight-and-water, then LastUserPotCallback plays the water animation, then
    		// SimonSaysCallback waters the plant and starts the next round.
    		// Taps are not judged again until the next round starts.
    		gameState = USER_ACTION;
    		IPlayingCallback callback = new LastUserPotCallback(potIndex);
    		character.playAnimation(animationName, callback);
    		// Clearing here makes the next round's taps start checking at position 0.
    		userSelectedPots.clear();
    	}
    	else
    	{
    		// Taps before the last one only play the touch highlight and record the pot.
    		String animationName = pot.getHighlightTouchAnimationName();
		    Log.d(TAG, "[>] Playing Player Touch "+ potIndex +" -> "+animationName);
    		character.playAnimation(animationName);
			userSelectedPots.add(potIndex);
    	}
    }
    
    /**
     * USER_ACTION blocks further taps while the error animation plays. StartGameCallback then
     * begins a fresh game with new plants and a new sequence.
     */
    private void incorrectAnswer()
    {
    	gameState = USER_ACTION;
    	cleanScene();
    	character.playAnimation(errorAnimationName, new StartGameCallback());
    }
    
    /**
     * Resets the tap list and the index, and sets every plant to STATE_DISABLED. Plants are reset
     * and enabled post layers cleared only when the character, pots, layer manager and its
     * enabled-layer list all exist.
     */
    private void cleanScene()
    {
    	Log.d(TAG, "[*] Clearing Scene");
    	// setup later sets this to -1, so the 0 here only matters after end(false).
    	currentSimonIndex = 0;
    	if(userSelectedPots != null)
    	{
    		userSelectedPots.clear();
    	}

    	if(character != null && pots != null && character.getLayerManager() != null && character.getLayerManager().getEnabledPostLayers() != null)
    	{
    		for(Pot p : pots)
    		{
    			Plant plant = p.getPlant();
    			plant.setState(Plant.STATE_DISABLED);
    		}
    		character.getLayerManager().getEnabledPostLayers().clear();
    	}
    }
    
    /**
     * True only when the pot list is non-empty and every plant is at STATE_P3; a null or empty
     * list gives false.
     */
    private boolean checkEndCondition()
    {
    	boolean result = false;
    	if(pots != null && pots.size() > 0)
    	{
    		result = true;
			int size = pots.size();
			// The loop stops at the first plant not at STATE_P3. Each round waters one unfinished
			// plant once, and a plant needs three waterings, so this first turns true after 12
			// rounds.
			for(int i=0;i<size && result;i++)
			{
    			Pot pot = pots.get(i);
				if(pot.getPlant() != null && pot.getPlant().getState() == Plant.STATE_P3)
				{
					result = true;
				}
				else
				{
					result = false;
				}
			}    		
    	}
    	return result;
    }
    
    /**
     * Plays the win animation, then StartGameCallback restarts the game.
     */
    private void win()
    {
    	cleanScene();
    	character.playAnimation(ANIM_MACETAS_WIN, new StartGameCallback());
    }
    
    /**
     * Restarts with the activity and character stored by the last setup.
     */
    public class StartGameCallback implements IPlayingCallback
    {
		@Override
		public boolean callback() 
		{
			start(activity, character);	
			return false;
		}
    }
    
    /**
     * STOPPED makes simonSays and MacetasStageCallback do nothing, which ends the replay chain.
     * With restart set, start runs cleanScene and setup again.
     */
    public void end(boolean restart)
    {
    	gameState = STOPPED;
    	cleanScene();
    	Log.d(TAG, "[*] Game finished");
    	if(restart)
    	{
    		start(activity, character);    		
    	}
    }
    
    /**
     * True for every state from RUNNING up, including RUNNING_SIMON, WAITING_USER and USER_ACTION.
     */
    public boolean isStarted()
    {
    	return gameState >= RUNNING;
    }
    
    ////////////////////////////////////////////////////
    // UTILITIES
    ////////////////////////////////////////////////////

    private void addSimonPot()
    {
    	// Picks uniformly among pots whose plant is below STATE_P3, so the newest sequence entry
    	// always belongs to a plant that can still grow. Earlier entries may refer to plants that
    	// have since finished.
    	List<Pot> uncompletedPots = getUncompletedPots();
    	if(uncompletedPots != null && uncompletedPots.size() > 0)
    	{
        	int simonIndex = rand.nextInt(uncompletedPots.size());
        	if(simonIndex < 0) simonIndex = 0;
    		Pot pot = uncompletedPots.get(simonIndex);
        	if(simonPots == null) simonPots = new ArrayList<Integer>();
        	simonPots.add(pot.getNumber());    		
    	}
    }
    
    /**
     * Returns a new list that holds the pots whose plant is not at STATE_P3; it is empty when pots
     * is null or empty.
     */
    private List<Pot> getUncompletedPots()
    {
    	List<Pot> result = new ArrayList<Pot>();
    	
    	if(pots != null && pots.size() > 0)
    	{
    		for(Pot p : pots)
    		{
    			Plant plant = p.getPlant();
				Log.d(TAG, "Plant: "+plant.getWaterCount()+" -> "+plant.getState());
    			if(plant.getState() == Plant.STATE_P3)
    			{
    				Log.d(TAG, "Pot completed: "+ p.getNumber() +" "+ plant.getWaterCount());
    			}
    			else
    			{
        			result.add(p);
    			}
    		}
    	}
    	return result;
    }
    
    ////////////////////////////////////////////////////
    // CALLBACK CLASSES
    ////////////////////////////////////////////////////

    public class MacetasStageCallback implements IPlayingCallback
    {
		/**
		 * Position in the sequence whose highlight just finished.
		 */
		private int simonIndex;
    	
		public MacetasStageCallback(int simonIndex)
		{
			this.simonIndex = simonIndex;
		}

		@Override
		public boolean callback()
		{
			// Example: with currentSimonIndex 2, the callbacks for positions 0 and 1 play
			// positions 1 and 2, and the callback for position 2 calls waitForUser.
			Log.d(TAG, "[>] Callback Simon "+ simonIndex + " -> " + currentSimonIndex + " GameState: "+ (gameState != STOPPED));
			if(gameState != STOPPED)
			{
	    		int nextIndex = simonIndex+1;
	    		Log.d(TAG, "[>] Initiating AsyncTask: "+ (nextIndex <= currentSimonIndex));
	    		if(nextIndex <= currentSimonIndex)
	    		{
    				simonSaysOnePot(nextIndex);
	    		}
	    		else
	    		{
	    			waitForUser();
	    		}
			}
			return false;
		}
    }

    
    /**
     * Runs after the highlight-and-water animation and plays that pot's water animation, chaining
     * SimonSaysCallback.
     */
    public class LastUserPotCallback implements IPlayingCallback
    {
    	private int potIndex;
    	
    	public LastUserPotCallback(int potIndex)
    	{
    		this.potIndex = potIndex;
    	}
    	
		@Override
		public boolean callback() 
		{
			// The bound is the length of waterAnimations, 4, so pot numbers 0 to 3 get a water
			// animation.
			if(potIndex >= 0 && potIndex < waterAnimations.length)
			{
				character.playAnimation(waterAnimations[potIndex], new SimonSaysCallback(potIndex));
			}
			return false;
		}
    	
    }
 
    /**
     * Runs after the water animation. It waters the plant once, which advances its stage, then
     * starts the next round.
     */
    public class SimonSaysCallback implements IPlayingCallback
    {
    	int potIndex;
    	
    	public SimonSaysCallback(int potIndex)
    	{
    		this.potIndex = potIndex;
    	}
    	
		@Override
		public boolean callback() 
		{
			// Uses the pot number as a list index, relying on index matching number.
			Pot pot = pots.get(potIndex);
			pot.getPlant().water();
    		simonSays();
			return false;
		}    	
    }
    
    ////////////////////////////////////////////////////
    // OTHER METHODS
    ////////////////////////////////////////////////////

    public void cleanPlantsLayers()
    {
		// For each stage number 1 to 3, this builds every plant's layer name for that stage and
		// disables it unless it is the plant's current layer. For example, a plant at STATE_P2
		// loses Planta1 and Planta3 and keeps Planta2.
		for(int i=1;i<=3;i++)
		{
			if(pots != null)
			{
				for(Pot p : pots)
				{
					Plant plant = p.getPlant();
					String layerId = plant.getLayerId().replace("1", String.valueOf(i));
					// A STATE_DISABLED plant returns null from getLayerIdName, so the equals test
					// fails and all three of its layers are disabled.
					if(character != null && !layerId.equals(plant.getLayerIdName()))
					{
						character.getLayerManager().disablePostLayer(layerId);
					}
				}
			}
		}
    }
    
    /**
     * Returns the live list, not a copy.
     */
    public List<Pot> getPots() 
	{
		return pots;
	}

	public void setPots(List<Pot> pots) 
	{
		this.pots = pots;
	}

}
