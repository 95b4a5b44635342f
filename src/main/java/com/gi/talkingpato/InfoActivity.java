/*
 * Fills the version text from the package manager's entry for this package.
 */
package com.gi.talkingpato;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the app's name and version.
 */
public class InfoActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		try
		{
			// versionName comes from the app's own package info.
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.textVersion)).setText(getString(R.string.info_version, version));
		}
		catch(PackageManager.NameNotFoundException e)
		{
			// If the lookup fails, the version text keeps what the layout set.
			e.printStackTrace();
		}
	}
}
