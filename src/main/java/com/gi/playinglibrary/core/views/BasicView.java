package com.gi.playinglibrary.core.views;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;

import com.gi.playinglibrary.core.cacheo.PlayingData;
import com.gi.playinglibrary.core.multilayer.LayerManager;
import com.gi.playinglibrary.core.utils.SoundManagerBase;
import com.gi.playinglibrary.interfaces.IPlayingCallback;

/**
 * The character's view. It keeps the animation clock: an animation lasts its frame count at the
 * view's fps; when it ends its callback runs and, unless that callback started another animation,
 * the one that getNextAnimation names plays. Drawing the frame images (read from the app's
 * directory, in a double buffer) and the post layers is a renderer's work that this build does
 * not hold: the view shows the placeholder image it is given.
 */
public class BasicView extends ImageView
{
	private Handler handler;
	private String firstAnimationName;
	private int maxFPS;
	private SoundManagerBase soundManager;
	private LayerManager layerManager = new LayerManager();
	private Integer minAutoRecordAmplitude;
	private String currentAnimationName;
	private int playCount;

	public BasicView(Activity context, Handler h, String firstAnimationName, int placeholderResId, int maxFPS, boolean createDoubleBuffer)
	{
		this(context, h, null, firstAnimationName, placeholderResId, maxFPS, createDoubleBuffer);
	}

	public BasicView(Activity context, Handler h, String directoryName, String firstAnimationName, int placeholderResId, int maxFPS, boolean createDoubleBuffer)
	{
		super(context);
		this.handler = h;
		this.firstAnimationName = firstAnimationName;
		this.maxFPS = maxFPS;
		this.soundManager = new SoundManagerBase(context);
		setImageResource(placeholderResId);
	}

	public void start()
	{
		playAnimation(firstAnimationName);
	}

	public void playAnimation(String id)
	{
		playAnimation(id, null);
	}

	public void playAnimation(final String id, final IPlayingCallback callback)
	{
		final int count = ++playCount;
		currentAnimationName = id;
		long duration = 1000L * PlayingData.obtenerAnimacion(id).getFrames() / maxFPS;
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				if(count == playCount)
				{
					endAnimation(id, callback);
				}
			}
		}, duration);
	}

	private void endAnimation(String id, IPlayingCallback callback)
	{
		int count = playCount;
		if(callback != null)
		{
			callback.callback();
		}
		if(count == playCount)
		{
			String nextAnimation = getNextAnimation(id);
			if(nextAnimation != null)
			{
				playAnimation(nextAnimation);
			}
		}
	}

	protected String getNextAnimation(String previousAnimationName)
	{
		return PlayingData.obtenerAnimacion(previousAnimationName).getNextAnimationName();
	}

	public String getCurrentAnimationName()
	{
		return currentAnimationName;
	}

	public SoundManagerBase getSoundManager()
	{
		return soundManager;
	}

	public LayerManager getLayerManager()
	{
		return layerManager;
	}

	public void setMinAutoRecordAmplitude(Integer minAutoRecordAmplitude)
	{
		this.minAutoRecordAmplitude = minAutoRecordAmplitude;
	}
}
