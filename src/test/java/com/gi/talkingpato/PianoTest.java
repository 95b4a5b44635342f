/*
 * Checks the piano's sounds through Robolectric's SoundPool shadow, which records each raw
 * resource played. Songs play on the wall clock, so this test sleeps the thread instead of running
 * the looper clock. The first test covers single keys, a free song, a locked song, and a song
 * stopped by the main button. The second test switches the sound manager's piano list to ModeBanjo
 * and checks that key 1 then plays the banjo sample.
 */
package com.gi.talkingpato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gi.playinglibrary.core.utils.SoundManagerBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class PianoTest
{
	@Test
	public void keysAndSongsPlayAndLeavingThePianoStopsTheSong() throws Exception
	{
		Screen app = new Screen().run(1.5).tap(R.id.imageButtonMusic).run(1);
		ShadowSoundPool sounds = app.sounds();
		assertTrue(app.shows(R.id.layoutPiano) && app.shows(R.id.linearNumeros) && app.shows(R.id.linearLayoutMenuInstrumentos));
		// Song 1 shows its own background, while song 6 shows the locked one.
		assertEquals(R.drawable.boton_cancion_1, app.background(R.id.btUno));
		assertEquals(R.drawable.boton_cancion_bloqueada, app.background(R.id.btSeis));
		app.tap(R.id.ibtTecla1).tap(R.id.ibtTecla13);
		assertTrue(sounds.wasResourcePlayed(R.raw.piano_1));
		assertTrue(sounds.wasResourcePlayed(R.raw.piano_13));
		assertFalse(sounds.wasResourcePlayed(R.raw.banjo_1));

		// Song 2 is "1 1 5 5 6 6 5".
		sounds.clearPlayed();
		app.tap(R.id.btDos);
		// The pressed song takes its pressed background, while song 7 stays locked.
		assertEquals(R.drawable.boton_cancion_2_pulsado, app.background(R.id.btDos));
		assertEquals(R.drawable.boton_cancion_bloqueada, app.background(R.id.btSiete));
		Thread.sleep(2500);
		// Counted from "1 1 5 5 6 6 5": key 1 plays twice, key 5 three times and key 6 twice.
		assertEquals(2, sounds.getResourcePlaybacks(R.raw.piano_1).size());
		assertEquals(3, sounds.getResourcePlaybacks(R.raw.piano_5).size());
		assertEquals(2, sounds.getResourcePlaybacks(R.raw.piano_6).size());

		// Song 7, "2 4 6 8 10 12", is locked.
		app.tap(R.id.btSiete);
		Thread.sleep(1000);
		// The locked song plays none of its keys, so its first key, 2, is never heard.
		assertFalse(sounds.wasResourcePlayed(R.raw.piano_2));

		// Song 1, "1 3 5 8 5 3 1", is stopped before its fourth key.
		sounds.clearPlayed();
		app.tap(R.id.btUno);
		// After 400 ms only the first keys of song 1 have played; the main button then stops the
		// song before key 8, and the button's background returns to its unpressed image.
		Thread.sleep(400);
		app.tap(R.id.imageButtonGrabar);
		Thread.sleep(1000);
		assertTrue(sounds.wasResourcePlayed(R.raw.piano_1));
		assertFalse(sounds.wasResourcePlayed(R.raw.piano_8));
		assertEquals(R.drawable.boton_cancion_1, app.background(R.id.btUno));
	}

	@Test
	public void aPianoKeepsEachSoundListItWasCreatedWith() throws Exception
	{
		Screen app = new Screen().run(1.5);
		ShadowSoundPool sounds = app.sounds();
		SoundManagerBase soundManager = app.duck.getSoundManager();
		soundManager.getGenericPiano("Piano1");
		// The sound list is changed after the piano is obtained, and the key tap afterwards plays
		// banjo_1 rather than piano_1.
		soundManager.changePianoSoundList("ModeBanjo");
		app.tap(R.id.ibtTecla1);
		assertTrue(sounds.wasResourcePlayed(R.raw.banjo_1));
		assertFalse(sounds.wasResourcePlayed(R.raw.piano_1));
	}
}
