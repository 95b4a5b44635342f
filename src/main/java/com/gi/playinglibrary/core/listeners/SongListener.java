/*
 * On a click, clears the other number images, marks the clicked view with pressedResId, and hands
 * the character's sound manager to the subclass's abstract hook, which decides how the song plays.
 */
package com.gi.playinglibrary.core.listeners;

import android.view.View;

import com.gi.playinglibrary.core.utils.SoundManagerBase;
import com.gi.playinglibrary.core.views.BasicView;
import com.gi.talkingpato.data.SongsList;

/**
 * A song button: shows its pressed image over the reset number images and plays its song.
 */
public abstract class SongListener implements View.OnClickListener
{
	protected BasicView character;
	protected SongsList songsList;
	/**
	 * Holds the pianoName argument, the collection the song belongs to.
	 */
	protected String songsCollectionName;
	protected int songNum;
	protected int pressedResId;
	protected boolean lockedByInApp;

	public SongListener(BasicView character, SongsList songsList, String pianoName, int songNum, int pressedResId, boolean lockedByInApp)
	{
		this.character = character;
		this.songsList = songsList;
		this.songsCollectionName = pianoName;
		this.songNum = songNum;
		this.pressedResId = pressedResId;
		this.lockedByInApp = lockedByInApp;
	}

	public void onClick(View v)
	{
		// Resetting first leaves only the clicked button shown as pressed.
		songsList.resetNumeros();
		songsList.setImageViewDrawable(v.getId(), pressedResId);
		// The sound manager is the one owned by the character view.
		djSpinThatShit(character.getSoundManager());
	}

	protected abstract void djSpinThatShit(SoundManagerBase soundManager);
}
