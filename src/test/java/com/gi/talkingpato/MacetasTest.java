package com.gi.talkingpato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gi.talkingpato.games.MacetasGameManager;
import com.gi.talkingpato.games.Plant;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MacetasTest
{
	/** The pots in the game's order, and where they stand on the duck's view. */
	private static final String[] COLOURS = {"Amarilla", "Verde", "Azul", "Roja"};
	private static final int[] POT_X = {30, 50, 70, 90};
	private static final int POT_Y = 75;

	private MacetasGameManager game = MacetasGameManager.getInstance();

	@SuppressWarnings("unchecked")
	private List<Integer> sequence() throws Exception
	{
		Field simonPots = MacetasGameManager.class.getDeclaredField("simonPots");
		simonPots.setAccessible(true);
		List<Integer> pots = (List<Integer>) simonPots.get(game);
		return pots == null ? new ArrayList<Integer>() : new ArrayList<Integer>(pots);
	}

	private void waitFor(Screen app, String animation)
	{
		for(int i = 0; i < 100 && !animation.equals(app.animation()); i++)
		{
			app.run(0.05);
		}
		assertEquals(animation, app.animation());
	}

	/** Runs the animation out; the new game's sequence is only there once it ends. */
	private void playedAfter(Screen app, String animation)
	{
		assertEquals(animation, app.animation());
		for(int i = 0; i < 100 && animation.equals(app.animation()); i++)
		{
			app.run(0.05);
		}
	}

	/** Watches the pots of the round light in the game's order, then taps them in that order. */
	private void playRound(Screen app, int round) throws Exception
	{
		while(sequence().size() < round)
		{
			app.run(0.05);
		}
		List<Integer> pots = sequence();
		for(int pot : pots)
		{
			waitFor(app, "MacetasIlumina" + COLOURS[pot]);
		}
		waitFor(app, "MacetasReposoTouch");
		for(int pot : pots)
		{
			app.touch(POT_X[pot], POT_Y);
		}
		int last = pots.get(pots.size() - 1);
		assertEquals("MacetasIlumina" + COLOURS[last] + "Riega", app.animation());
	}

	@Test
	public void thePotGameIsPlayedByTouch() throws Exception
	{
		Screen app = new Screen().run(1.5).tap(R.id.imageButtonMacetas);
		assertEquals("MacetasIn", app.animation());
		while(!game.isStarted())
		{
			app.run(0.05);
		}
		playRound(app, 1);
		int watered = sequence().get(0);
		// Taps that reach the game while the round's last pot is watered are not judged.
		game.touchPot((watered + 1) % 4);
		waitFor(app, "Macetas" + COLOURS[watered]);
		app.run(1);
		assertTrue(app.duck.getLayerManager().getEnabledPostLayers().contains("Maceta" + COLOURS[watered] + "Planta1"));

		for(int round = 2; round <= 12; round++)
		{
			playRound(app, round);
		}
		waitFor(app, "MacetasSalto");
		playedAfter(app, "MacetasSalto");
		assertEquals(1, sequence().size());
		assertEquals("MacetasIlumina" + COLOURS[sequence().get(0)], app.animation());

		// A wrong tap drops the game and a new one starts.
		waitFor(app, "MacetasReposoTouch");
		app.touch(POT_X[(sequence().get(0) + 1) % 4], POT_Y);
		game.touchPot(sequence().get(0));
		playedAfter(app, "MacetasCaida");
		assertEquals("MacetasIlumina" + COLOURS[sequence().get(0)], app.animation());
		assertTrue(game.isStarted());

		app.tap(R.id.imageButtonMusic);
		assertFalse(game.isStarted());
	}

	@Test
	public void aPlantGrowsWithEachWatering()
	{
		Plant plant = new Plant(2);
		assertNull(plant.getLayerIdName());
		int[] states = {Plant.STATE_P1, Plant.STATE_P2, Plant.STATE_P3, Plant.STATE_P3};
		for(int state : states)
		{
			plant.water();
			assertEquals(state, plant.getState());
		}
		assertEquals("MacetaAzulPlanta3", plant.getLayerIdName());
	}
}
