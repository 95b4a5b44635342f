/*
 * Holds two parallel lists, view ids and drawable resource ids, and resets each view's background
 * to its paired drawable. resetNumeros walks the lists by index and calls setImageViewDrawable for
 * each pair.
 */
package com.gi.talkingpato.data;

import android.app.Activity;
import android.widget.ImageView;

import java.util.List;

public class SongsList 
{
	protected Activity activity;
	/**
	 * viewIds and resIds are parallel: entry i of resIds is the drawable for view i, so resIds
	 * must be at least as long as viewIds.
	 */
	private List<Integer> viewIds;
	private List<Integer> resIds;

	public SongsList(Activity activity, List<Integer> viewIds, List<Integer> resIds) 
	{
		super();
		this.activity = activity;
		this.viewIds = viewIds;
		this.resIds = resIds;
	}
	
	/**
	 * Looks the view up in the activity and sets its background, not its image source. A missing
	 * view is skipped, and any exception is printed and swallowed, so one bad id does not stop a
	 * reset loop.
	 */
	public void setImageViewDrawable(int imgViewId, int newDrawableId)
	{
		try
		{
			ImageView imgView = (ImageView)activity.findViewById(imgViewId);
			if(imgView != null)
			{
				imgView.setBackgroundResource(newDrawableId);
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Restores every view in viewIds. For example, viewIds [a, b] with resIds [x, y] sets a to x
	 * and b to y.
	 */
	public void resetNumeros()
	{
		int size = viewIds.size();
		for(int i = 0; i < size; i++)
		{
			setImageViewDrawable(viewIds.get(i), resIds.get(i));
		}
	}
	
	/**
	 * The getters return the held lists themselves, so changes made by callers show up here.
	 */
	public List<Integer> getViewIds() 
	{
		return viewIds;
	}
	public void setViewIds(List<Integer> viewIds) 
	{
		this.viewIds = viewIds;
	}
	public List<Integer> getResIds() 
	{
		return resIds;
	}
	public void setResIds(List<Integer> resIds)
	{
		this.resIds = resIds;
	}
}
