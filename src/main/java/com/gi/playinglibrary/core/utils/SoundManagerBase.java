package com.gi.playinglibrary.core.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gi.playinglibrary.interfaces.IPlayingCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the character's sounds on a SoundPool. Sound lists and music collections are typed arrays
 * of raw sounds named after them ("ModePiano", "BaileFree"); the songs of a piano are the string
 * array "<piano>_<key identifier type>", one song an item, as the numbers of its keys.
 */
public class SoundManagerBase
{
	private static final long NOTE_MILLIS = 300;

	private Context context;
	private SoundPool soundPool = new SoundPool.Builder().setMaxStreams(8).build();
	private Map<String, Piano> pianos = new HashMap<String, Piano>();
	private Piano currentPiano;
	private Thread songThread;
	private int musicStreamId;
	private int musicSoundId;
	private int musicLoop;
	private SoundPool.OnLoadCompleteListener onLoaded;

	/**
	 * A keyboard: each key plays its sound from the current sound list.
	 */
	private class Piano
	{
		private Map<String, int[]> soundLists = new HashMap<String, int[]>();
		private int[] sounds;

		private void playKey(int key)
		{
			soundPool.play(sounds[key], 1, 1, 1, 0, 1);
		}
	}

	public SoundManagerBase(Context context)
	{
		this.context = context;
		// The piece asked for last starts once its sound has loaded; the pianos' listener hears
		// every load.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
		{
			public void onLoadComplete(SoundPool pool, int sampleId, int status)
			{
				if(status == 0 && sampleId == musicSoundId)
				{
					musicStreamId = pool.play(sampleId, 1, 1, 1, musicLoop, 1);
				}
				if(onLoaded != null)
				{
					onLoaded.onLoadComplete(pool, sampleId, status);
				}
			}
		});
	}

	/**
	 * Creates the piano over the given keys with one sound list, the current one. Called again with
	 * the same name, it adds the sound list to that piano and makes it current.
	 */
	public void createPiano(String name, ViewGroup layout, List<ImageView> keys, SoundPool.OnLoadCompleteListener onLoaded, int priority, String soundListName)
	{
		if(onLoaded != null)
		{
			this.onLoaded = onLoaded;
		}
		Piano piano = pianos.get(name);
		if(piano == null)
		{
			piano = new Piano();
			pianos.put(name, piano);
			for(int i = 0; i < keys.size(); i++)
			{
				final Piano keyPiano = piano;
				final int key = i;
				keys.get(i).setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						keyPiano.playKey(key);
					}
				});
			}
		}
		TypedArray list = context.getResources().obtainTypedArray(arrayId(soundListName));
		piano.sounds = new int[list.length()];
		for(int i = 0; i < piano.sounds.length; i++)
		{
			piano.sounds[i] = soundPool.load(context, list.getResourceId(i, 0), priority);
		}
		list.recycle();
		piano.soundLists.put(soundListName, piano.sounds);
	}

	/**
	 * Selects the piano that changePianoSoundList acts on.
	 */
	public void getGenericPiano(String name)
	{
		currentPiano = pianos.get(name);
	}

	public void changePianoSoundList(String soundListName)
	{
		currentPiano.sounds = currentPiano.soundLists.get(soundListName);
	}

	/**
	 * Plays the song's keys in turn on the piano named by songsCollectionName, on a song thread.
	 */
	public void playSong(String songsCollectionName, int songNum, String keyIdentifierType, final IPlayingCallback onSongEnd, boolean stopPrevious)
	{
		final Piano piano = pianos.get(songsCollectionName);
		String song = context.getResources().getStringArray(arrayId(songsCollectionName + "_" + keyIdentifierType))[songNum];
		final String[] keys = song.split(" ");
		if(stopPrevious)
		{
			stopSongThread();
		}
		songThread = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					for(String key : keys)
					{
						piano.playKey(Integer.parseInt(key) - 1);
						Thread.sleep(NOTE_MILLIS);
					}
					if(onSongEnd != null)
					{
						onSongEnd.callback();
					}
				}
				catch(InterruptedException e)
				{
					// stopSongThread ends the song here
				}
			}
		}, "SongThread");
		songThread.start();
	}

	public void stopSongThread()
	{
		if(songThread != null)
		{
			songThread.interrupt();
			songThread = null;
		}
	}

	/**
	 * Plays one piece of the music collection once it has loaded, stopping the piece that was
	 * playing.
	 */
	public void playBackgroundMusic(String collectionName, int songNum, boolean loop)
	{
		stopBackgroundMusic();
		TypedArray music = context.getResources().obtainTypedArray(arrayId(collectionName));
		musicLoop = loop ? -1 : 0;
		musicSoundId = soundPool.load(context, music.getResourceId(songNum, 0), 1);
		music.recycle();
	}

	public void stopBackgroundMusic()
	{
		musicSoundId = 0;
		if(musicStreamId != 0)
		{
			soundPool.stop(musicStreamId);
			musicStreamId = 0;
		}
	}

	private int arrayId(String name)
	{
		return context.getResources().getIdentifier(name, "array", context.getPackageName());
	}
}
