package com.gi.talkingpato;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gi.playinglibrary.core.utils.SoundManagerBase;
import com.gi.playinglibrary.core.views.BasicView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Runs Playing as the phone does and works its screen as a user would.
 */
class Screen
{
	/** The colour of the song buttons' numbers, boton_cancion_1 to 10. */
	static final int SONG_NUMBERS = 0x17807a;

	final Playing playing = Robolectric.buildActivity(Playing.class).setup().get();
	final BasicView duck = (BasicView) ((FrameLayout) playing.findViewById(R.id.frameLayoutPlayer)).getChildAt(0);

	/** Lets the app's clock run, loading included. */
	Screen run(double seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		return this;
	}

	Screen tap(int viewId)
	{
		playing.findViewById(viewId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return this;
	}

	/** A finger down and up on the duck, at a point given in percent of its view. */
	Screen touch(int xPercent, int yPercent)
	{
		float x = duck.getWidth() * xPercent / 100f;
		float y = duck.getHeight() * yPercent / 100f;
		long now = SystemClock.uptimeMillis();
		duck.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		duck.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		return this;
	}

	boolean shows(int viewId)
	{
		return playing.findViewById(viewId).getVisibility() == View.VISIBLE;
	}

	/** The resource of the image a view shows. */
	int image(int viewId)
	{
		return shadowOf(((ImageView) playing.findViewById(viewId)).getDrawable()).getCreatedFromResId();
	}

	int background(int viewId)
	{
		return shadowOf(playing.findViewById(viewId).getBackground()).getCreatedFromResId();
	}

	String animation()
	{
		return duck.getCurrentAnimationName();
	}

	/**
	 * Draws the screen as a frame now would; needs the native graphics mode. No frame is drawn
	 * here, so the drawing time that view animations are applied at is set to now first.
	 */
	Bitmap picture() throws Exception
	{
		View screen = playing.getWindow().getDecorView();
		Field attachInfo = View.class.getDeclaredField("mAttachInfo");
		attachInfo.setAccessible(true);
		Object info = attachInfo.get(screen);
		Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
		drawingTime.setAccessible(true);
		drawingTime.setLong(info, SystemClock.uptimeMillis());
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Whether any pixel of the screen's picture has the colour, as 0xRRGGBB. */
	boolean pictureShows(int colour) throws Exception
	{
		Bitmap bitmap = picture();
		for(int y = 0; y < bitmap.getHeight(); y++)
		{
			for(int x = 0; x < bitmap.getWidth(); x++)
			{
				if((bitmap.getPixel(x, y) & 0xffffff) == colour)
				{
					return true;
				}
			}
		}
		return false;
	}

	ShadowSoundPool sounds() throws Exception
	{
		Field pool = SoundManagerBase.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(duck.getSoundManager()));
	}
}
