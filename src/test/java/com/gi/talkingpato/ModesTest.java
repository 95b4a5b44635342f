/*
 * Drives Playing through Screen from the piano to the drums and back, then to the main button. At
 * each step it checks the duck's animation name, which panels show, and whether the song-number
 * colour appears in a drawn picture of the screen. Native graphics mode is needed because
 * pictureShows draws the screen into a bitmap. The steps must run in this order, since each check
 * depends on how much app clock has run so far.
 */
package com.gi.talkingpato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gi.playinglibrary.core.cacheo.PlayingData;
import com.gi.playinglibrary.core.data.AnimationConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModesTest
{
	@Test
	public void instrumentsChainTheirExitAnimationsAndLockedOnesIgnoreTaps() throws Exception
	{
		// Running 1.5 seconds gets past Loading into Idle; the second run lets the piano finish
		// coming in.
		Screen app = new Screen().run(1.5).tap(R.id.imageButtonMusic).run(1.5);
		assertTrue(app.pictureShows(Screen.SONG_NUMBERS));
		app.tap(R.id.imageButtonBateria);
		// Straight after the tap the duck plays a renamed copy of the piano's exit animation, and
		// the panels have already switched to the percussion one.
		assertEquals("PianoOut___AUX", app.animation());
		assertFalse(app.shows(R.id.layoutPiano));
		assertFalse(app.shows(R.id.linearNumeros));
		assertTrue(app.shows(R.id.layoutPercusion));
		// After 0.7 seconds that exit copy has handed over to the drums' entry animation.
		app.run(0.7);
		assertEquals("BateriaIn", app.animation());
		assertFalse(app.pictureShows(Screen.SONG_NUMBERS));
		// A tap during an entry animation is ignored, so BateriaIn keeps playing.
		app.tap(R.id.imageButtonPiano);
		assertEquals("BateriaIn", app.animation());

		// The exit chain's copy leaves the exit animation as it was.
		AnimationConfig pianoOut = PlayingData.obtenerAnimacion("PianoOut");
		assertEquals("PianoOut", pianoOut.getAnimationName());
		assertEquals("Idle", pianoOut.getNextAnimationName());

		app.run(1);
		assertEquals("BateriaStand", app.animation());
		// The tambor and maracas taps, and the tap on the banjo (which shows its locked image),
		// all leave BateriaStand as it is.
		app.tap(R.id.imageButtonTambor).tap(R.id.imageButtonMaracas).tap(R.id.imageButtonBanjo);
		assertEquals("BateriaStand", app.animation());
		assertEquals(R.drawable.btn_instrumentos_banjo_locked, app.image(R.id.imageButtonBanjo));
		app.tap(R.id.imageButtonPiano);
		assertEquals("PianoIn", app.animation());
		assertTrue(app.shows(R.id.layoutPiano));
		assertFalse(app.shows(R.id.layoutPercusion));
		app.run(1);
		assertTrue(app.pictureShows(Screen.SONG_NUMBERS));

		// The main button goes back to Idle and hides all five instrument and menu panels.
		app.tap(R.id.imageButtonGrabar);
		assertEquals("Idle", app.animation());
		for(int panel : new int[] {R.id.layoutPiano, R.id.linearNumeros, R.id.linearLayoutMenuInstrumentos, R.id.layoutPercusion, R.id.linearLayoutMenuBaile})
		{
			assertFalse(app.shows(panel));
		}
	}
}
