/*
 * Checks the first moments after Playing is built. With a network, the duck loops Loading until
 * the interstitial is cached, then turns to Idle, shows the ad dialog and reveals the menus.
 * Without a network, the no-connection alert shows at once and the main button starts pressed.
 */
package com.gi.talkingpato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.facebook.ads.AdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void loadingHandsOverToIdleAndTheMenusShow()
	{
		// Setting the flag false first shows that starting the app is what sets it to true.
		AdSettings.setIsChildDirected(false);
		Screen app = new Screen();
		// Before the clock runs, the duck is still loading and the vertical menu is hidden.
		assertEquals("Loading", app.animation());
		assertTrue(AdSettings.isChildDirected());
		assertFalse(app.shows(R.id.linearLayoutMenuVertical));

		// The interstitial is cached at once, so one loop of "Loading" hands over.
		app.run(1.5);
		assertEquals("Idle", app.animation());
		// The latest dialog is the interstitial, shown when loading ends.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(app.shows(R.id.imageViewCover));
		assertTrue(app.shows(R.id.linearLayoutMenuVertical));
		assertTrue(app.shows(R.id.linearLayoutPurchase));
		assertTrue(app.shows(R.id.imageButtonInfo));
	}

	@Test
	public void withoutNetworkTheNoConnectionDialogShowsInTheDefaultMode()
	{
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see no connection while it is being built.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Screen app = new Screen();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.playing.getString(R.string.no_connection), shadowOf(dialog).getMessage());
		// The main button's pressed image marks the default mode.
		assertEquals(R.drawable.boton_principal_pulsado, app.image(R.id.imageButtonGrabar));
	}
}
