package com.gi.talkingpato;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the phone does: runs Playing for ten seconds of its clock, prints the duck's
 * animation and writes a picture of the screen to target/screen.png. The plain test run leaves it
 * out; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayingLauncher
{
	@Test
	public void start() throws Exception
	{
		Screen app = new Screen().run(10);
		System.out.println("Animation: " + app.animation());
		Bitmap bitmap = app.picture();
		try(FileOutputStream out = new FileOutputStream("target/screen.png"))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: target/screen.png");
	}
}
