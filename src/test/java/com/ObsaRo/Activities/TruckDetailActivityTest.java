/*
 * Checks TruckDetailActivity for three kinds of truck, loading the trucks into the application
 * first and then running background tasks so the tweets arrive. A truck with a place gets its
 * banner, address, up to three timeline statuses with relative ages, links to the map, directions,
 * menu and Twitter feed, and a Share option. A truck without location data uses a layout with no
 * directions view and offers no option items. Trucks in the dead zone, unknown ids and missing
 * timelines each get their own handling.
 */
package com.ObsaRo.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObsaRo.StandInCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

public class TruckDetailActivityTest extends StandInCase 
{
	/**
	 * Trucks are put into the application synchronously before the activity starts, while
	 * finishTasks runs what the activity starts itself, such as the tweet load.
	 */
	private TruckDetailActivity open(int truckId) 
	{
		loadTrucks();
		Intent intent = new Intent(application(), TruckDetailActivity.class).putExtra("TruckId", truckId);
		TruckDetailActivity activity = Robolectric.buildActivity(TruckDetailActivity.class, intent).setup().get();
		finishTasks();
		return activity;
	}
	
	/**
	 * Each call reads and consumes the next started intent, so the clicks must be checked one at a
	 * time in order.
	 */
	private static Intent click(Activity activity, int id) 
	{
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}
	
	private static RoboMenu optionsMenu(Activity activity) 
	{
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}
	
	@Test
	public void showsARoadStoveTruckWithItsLinksAndLatestTweets() throws Exception 
	{
		trucks(truck(1, "Vizzi", NEAR));
		// The ages are 10 s, 245 s, 10805 s and 172805 s. Of the four statuses, the test expects
		// only the first three to be shown.
		tweets("t1", "Fresh", 10, "Lunch", 4 * 60 + 5, "Open", 3 * 3600 + 5, "Old", 2 * 86400 + 5);
		TruckDetailActivity activity = open(1);
		
		assertEquals(R.drawable.vizzi_banner, shadowOf(((ImageView) activity.findViewById(R.id.banner)).getDrawable()).getCreatedFromResId());
		assertEquals("Vizzi", text(activity.getWindow().getDecorView(), R.id.truckName));
		assertEquals("1 Main St", text(activity.getWindow().getDecorView(), R.id.truckStreet));
		assertEquals("Los Angeles, CA  90012", text(activity.getWindow().getDecorView(), R.id.truckCity));
		
		ViewGroup tweets = (ViewGroup) activity.findViewById(R.id.tweets);
		assertEquals(3, tweets.getChildCount());
		assertEquals("Fresh", text(tweets.getChildAt(0), R.id.status));
		// The range 10–12 allows for the seconds that pass between writing the timeline and
		// showing it.
		assertTrue(text(tweets.getChildAt(0), R.id.time).matches("1[0-2] seconds ago"));
		// 245 seconds shows as "4 minutes ago", so the extra 5 seconds are dropped.
		assertEquals("4 minutes ago", text(tweets.getChildAt(1), R.id.time));
		assertEquals("Open", text(tweets.getChildAt(2), R.id.status));
		assertEquals("3 hours ago", text(tweets.getChildAt(2), R.id.time));
		
		assertEquals(1, click(activity, R.id.mapClickable).getIntExtra("TruckId", 0));
		// The directions and Twitter clicks start a chooser whose EXTRA_INTENT holds the view
		// intent. The destination address uses NEAR, 34.05,-118.255.
		Intent directions = click(activity, R.id.directionsClickable).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://maps.google.com/maps?f=d&hl=en&daddr=34.05,-118.255&dirflg=d&nav=1", directions.getDataString());
		// The inner intent names no component, so the system resolves it.
		assertNull(directions.getComponent());
		assertEquals("Vizzi", click(activity, R.id.menuItems).getStringExtra("TruckName"));
		Intent twitter = click(activity, R.id.twitterFeedClickable).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://www.twitter.com/t1", twitter.getDataString());
		
		activity.onOptionsItemSelected(optionsMenu(activity).getItem(0));
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals(1, share.getIntExtra("TruckId", 0));
	}
	
	@Test
	public void showsATruckWithoutALocationOnTheOtherLayout() throws Exception 
	{
		trucks(truck(2, "Ahn Joo", true));
		tweets("t2", "Closed today", 2 * 86400 + 5);
		TruckDetailActivity activity = open(2);
		
		assertNull(activity.findViewById(R.id.directions));
		assertEquals("Ahn Joo", click(activity, R.id.menuItems).getStringExtra("TruckName"));
		assertEquals("2 days ago", text(((ViewGroup) activity.findViewById(R.id.tweets)).getChildAt(0), R.id.time));
		assertEquals(0, optionsMenu(activity).size());
	}
	
	@Test
	public void showsErrorsForAnUnknownTruckAndAMissingTimeline() throws Exception 
	{
		// Dead Zone has a place in the dead zone. Its directions view exists but is hidden, and no
		// timeline is written for t3, so its tweets show the error line.
		trucks(truck(3, "Dead Zone", DEAD));
		TruckDetailActivity activity = open(3);
		assertEquals(View.GONE, activity.findViewById(R.id.directions).getVisibility());
		ViewGroup tweets = (ViewGroup) activity.findViewById(R.id.tweets);
		assertEquals("Error loading tweets", ((TextView) tweets.getChildAt(0)).getText().toString());
		
		// Id 99 matches no truck, so the content holds only an error line and no banner.
		TruckDetailActivity unknown = open(99);
		assertNull(unknown.findViewById(R.id.banner));
		ViewGroup content = (ViewGroup) unknown.findViewById(android.R.id.content);
		assertEquals("Error loading truck info", ((TextView) content.getChildAt(0)).getText().toString());
	}
}
