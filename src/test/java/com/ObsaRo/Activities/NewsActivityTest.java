/*
 * Checks that NewsActivity lists the timeline's texts in the order they were written, or a single
 * error line when no timeline file exists. A second test checks the title and text of
 * AboutActivity.
 */
package com.ObsaRo.Activities;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.TextView;

import com.ObsaRo.StandInCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsActivityTest extends StandInCase 
{
	private ListAdapter open() 
	{
		NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
		assertEquals("ObsaRo News", activity.getTitle().toString());
		finishTasks();
		return activity.getListAdapter();
	}
	
	@Test
	public void listsTheAccountsPostsOrTheErrorLine() throws Exception 
	{
		// Each call to open() builds a new activity. At this point no timeline file has been
		// written.
		assertEquals(1, open().getCount());
		assertEquals("Error loading tweets", open().getItem(0));
		
		// Each text is followed by its age in seconds, and the list keeps the order written, here
		// newest first.
		tweets("ObsaRo", "New trucks added", 60, "Welcome", 7200);
		ListAdapter posts = open();
		assertEquals(2, posts.getCount());
		assertEquals("New trucks added", posts.getItem(0));
		assertEquals("Welcome", posts.getItem(1));
	}
	
	@Test
	public void aboutShowsTheAppsNameAndVersion() 
	{
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("About ObsaRo", activity.getTitle().toString());
		TextView about = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("ObsaRo 1.0", about.getText().toString());
	}
}
