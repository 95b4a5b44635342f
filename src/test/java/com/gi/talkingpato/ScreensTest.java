/*
 * Covers the screens and broadcasts around the duck. The info button starts InfoActivity, which
 * shows the version text. The purchase button opens a BillingDialog whose second child starts a
 * VIEW intent to the premium app's store page and closes the dialog, after which song 6 is still
 * locked. An install-referrer broadcast stores its "referrer" extra in the default shared
 * preferences; without that extra, nothing is stored.
 */
package com.gi.talkingpato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.playinglibrary.core.views.BillingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	@Test
	public void theInfoButtonOpensTheInfoScreen()
	{
		Screen app = new Screen().run(1.5).tap(R.id.imageButtonInfo);
		// Robolectric only records the started intent, so the test builds InfoActivity from that
		// intent itself.
		Intent intent = shadowOf(app.playing).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
		assertEquals("Version 1.0", ((TextView) info.findViewById(R.id.textVersion)).getText().toString());
	}

	@Test
	public void thePurchaseDialogLinksToThePremiumAppAndTheAppStaysLocked()
	{
		Screen app = new Screen().run(1.5).tap(R.id.imageButtonCompra);
		BillingDialog dialog = (BillingDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// In the dialog's layout, the first child is the duck image and the second is the
		// clickable part that opens the store.
		ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.billing_img_pato, shadowOf(((ImageView) content.getChildAt(0)).getDrawable()).getCreatedFromResId());
		content.getChildAt(1).performClick();
		Intent intent = shadowOf(app.playing).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.gi.talkingpatopremium", intent.getDataString());
		assertFalse(dialog.isShowing());
		// Buying is not completed, so after the dialog the songs past the free ones keep their
		// locked background.
		app.tap(R.id.imageButtonMusic).tap(R.id.btDos);
		assertEquals(R.drawable.boton_cancion_bloqueada, app.background(R.id.btSeis));
	}

	@Test
	public void theInstallReferrerIsKeptInThePreferences()
	{
		Application context = RuntimeEnvironment.getApplication();
		// Setting the package sends the broadcast only to this app's receivers.
		Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(context.getPackageName());
		context.sendBroadcast(referrer);
		// Idling the main looper lets the receiver run before the preferences are read.
		shadowOf(Looper.getMainLooper()).idle();
		// A broadcast without the extra leaves the key unset.
		assertNull(PreferenceManager.getDefaultSharedPreferences(context).getString("referrer", null));
		context.sendBroadcast(referrer.putExtra("referrer", "utm_source=store"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("utm_source=store", PreferenceManager.getDefaultSharedPreferences(context).getString("referrer", null));
	}
}
