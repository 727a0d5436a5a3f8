/*
 * Checks that each of ShareActivity's three buttons sends the same message, made of the truck's
 * name, street and city lines. The message goes as the "t" query of a Facebook link, as the
 * "status" query of a Twitter link, and as the plain text of an ACTION_SEND intent wrapped in a
 * chooser titled "Share with".
 */
package com.ObsaRo.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ObsaRo.StandInCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareActivityTest extends StandInCase 
{
	@Test
	public void sharesTheTrucksNameAndAddress() throws Exception 
	{
		trucks(truck(5, "Vizzi", NEAR));
		loadTrucks();
		Intent intent = new Intent(application(), ShareActivity.class).putExtra("TruckId", 5);
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		// The street comes from truck id 5, and two spaces separate the state from the zip code.
		String message = "Vizzi\n5 Main St\nLos Angeles, CA  90012";
		
		activity.findViewById(R.id.facebook).performClick();
		Intent facebook = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("www.facebook.com", facebook.getData().getHost());
		// getQueryParameter decodes the value, so the message is compared unencoded.
		assertEquals(message, facebook.getData().getQueryParameter("t"));
		
		activity.findViewById(R.id.twitter).performClick();
		Uri twitter = shadowOf(activity).getNextStartedActivity().getData();
		assertEquals("twitter.com", twitter.getHost());
		assertEquals(message, twitter.getQueryParameter("status"));
		
		activity.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(message, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
