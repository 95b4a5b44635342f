/*
 * Touches the duck at percent positions. A corner touch changes nothing, while head and belly
 * touches play their own animations. A third touch that comes quickly after the others plays
 * Locura, but touches 400 ms apart never do.
 */
package com.gi.talkingpato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchTest
{
	@Test
	public void aTouchedZonePlaysItsAnimationAndTheThirdFastTouchPlaysLocura() throws Exception
	{
		Screen app = new Screen().run(1.5);
		app.touch(10, 10);
		assertEquals("Idle", app.animation());
		app.touch(50, 20);
		assertEquals("TocaCabeza", app.animation());
		// A 100 ms gap on the wall clock counts as fast.
		Thread.sleep(100);
		app.touch(50, 50);
		assertEquals("TocaBarriga", app.animation());
		Thread.sleep(100);
		app.touch(50, 70);
		assertEquals("Locura", app.animation());
	}

	@Test
	public void touchesFurtherApartThanTheIntervalNeverPlayLocura() throws Exception
	{
		Screen app = new Screen().run(1.5);
		// The rule counts the phone's wall-clock time between touches.
		for(int y : new int[] {20, 50, 70})
		{
			app.touch(50, y);
			// A 400 ms gap is too slow to count toward Locura, so the last touch only plays
			// TocaCabeza.
			Thread.sleep(400);
		}
		app.touch(50, 20);
		assertEquals("TocaCabeza", app.animation());
	}
}
