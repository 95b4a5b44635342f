/*
 * Builds its layout in code as a vertical column with the image above the buy button, so it needs
 * no layout resource.
 */
package com.gi.playinglibrary.core.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gi.playinglibrary.R;

/**
 * Offers the premium app: its image and a button that opens its store page.
 */
public class BillingDialog extends Dialog
{
	/**
	 * imageResId is unboxed for setImageResource, so it must not be null.
	 */
	public BillingDialog(final Activity activity, final String url, Integer imageResId)
	{
		super(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		ImageView image = new ImageView(activity);
		image.setImageResource(imageResId);
		layout.addView(image);
		Button button = new Button(activity);
		button.setText(R.string.billing_buy);
		button.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// ACTION_VIEW lets the system choose the app that opens the url, such as the store
				// or a browser.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				// Closes the offer once the store page has been asked for.
				dismiss();
			}
		});
		layout.addView(button);
		setContentView(layout);
	}
}
