/*
 * Checks the dance menu: each dance's music starts only after its sound has loaded and loops,
 * switching dances stops the earlier stream, locked premium dances stay silent, and leaving the
 * menu stops the music and returns to Idle.
 */
package com.gi.talkingpato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The shadow stands in for SoundPool, so loads finish only when the test calls
 * notifyResourceLoaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DanceTest.StopRecordingSoundPool.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DanceTest
{
	/** Records the streams that are stopped. */
	@Implements(SoundPool.class)
	public static class StopRecordingSoundPool extends ShadowSoundPool
	{
		/**
		 * Stream ids in the order stop was called, used to count how often music was stopped.
		 */
		List<Integer> stopped = new ArrayList<Integer>();

		@Implementation
		protected void stop(int streamId)
		{
			stopped.add(streamId);
		}
	}

	@Test
	public void dancesPlayTheirLoopingMusicOnceLoadedAndPremiumOnesStayLocked() throws Exception
	{
		Screen app = new Screen().run(1.5).tap(R.id.imageButtonMusic).run(1).tap(R.id.imageButtonBaile);
		StopRecordingSoundPool sounds = (StopRecordingSoundPool) app.sounds();
		assertTrue(app.shows(R.id.linearLayoutMenuBaile));
		assertEquals("BaileLadoLado", app.animation());
		app.run(1);
		assertFalse(app.pictureShows(Screen.SONG_NUMBERS));
		assertFalse(sounds.wasResourcePlayed(R.raw.baile_free_1));
		// Fires the load-complete listener, and SoundManagerBase then plays the piece with loop
		// -1, which means repeat forever.
		sounds.notifyResourceLoaded(R.raw.baile_free_1, true);
		assertEquals(-1, sounds.getResourcePlaybacks(R.raw.baile_free_1).get(0).loop);
		app.run(3);
		assertEquals("BaileLadoLado", app.animation());

		app.tap(R.id.imageButtonBaile3);
		assertEquals("BaileCharlestone", app.animation());
		// Choosing another dance stopped the first stream once.
		assertEquals(1, sounds.stopped.size());
		assertFalse(sounds.wasResourcePlayed(R.raw.baile_free_3));
		sounds.notifyResourceLoaded(R.raw.baile_free_3, true);
		assertTrue(sounds.wasResourcePlayed(R.raw.baile_free_3));
		assertEquals(R.drawable.boton_baile_3_sel, app.image(R.id.imageButtonBaile3));
		assertEquals(R.drawable.boton_baile_1, app.image(R.id.imageButtonBaile1));

		app.tap(R.id.imageButtonBaile5);
		assertEquals("BaileCharlestone", app.animation());
		assertFalse(sounds.wasResourcePlayed(R.raw.baile_premium_2));
		// A locked button shows its locked image and starts no music.
		assertEquals(R.drawable.boton_baile_5_bloqueado, app.image(R.id.imageButtonBaile5));

		app.tap(R.id.imageButtonGrabar);
		assertFalse(app.shows(R.id.linearLayoutMenuBaile));
		// Leaving the menu stopped the second stream as well.
		assertEquals(2, sounds.stopped.size());
		assertEquals("Idle", app.animation());

		// A dance left before its music has loaded stays silent.
		sounds.clearPlayed();
		// Leaving clears the awaited sound id, so a load that finishes later matches nothing and
		// plays nothing.
		app.tap(R.id.imageButtonBaile).tap(R.id.imageButtonGrabar);
		sounds.notifyResourceLoaded(R.raw.baile_free_1, true);
		assertFalse(sounds.wasResourcePlayed(R.raw.baile_free_1));
	}
}
