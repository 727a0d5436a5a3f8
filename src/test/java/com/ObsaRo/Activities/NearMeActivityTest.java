/*
 * Checks that NearMeActivity waits for a location fix and then lists the trucks that have a
 * viewable place, nearest first, opening a truck's detail by its id when clicked. A second test
 * sets the display radius through SettingsActivity's ListPreference, turns "useMyLocation" off,
 * and checks that only trucks inside the radius are listed.
 */
package com.ObsaRo.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ObsaRo.StandInCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NearMeActivityTest extends StandInCase 
{
	/**
	 * Reads the truck name of each adapter row in turn, which works because every row in this list
	 * has a truckName view and there are no header rows.
	 */
	private static String[] names(NearMeActivity activity) 
	{
		ListView list = (ListView) activity.findViewById(R.id.nearMe);
		ListAdapter adapter = list.getAdapter();
		String[] names = new String[adapter.getCount()];
		for (int idx = 0; idx < names.length; ++idx)
			names[idx] = ((TextView) adapter.getView(idx, null, list).findViewById(R.id.truckName)).getText().toString();
		return names;
	}
	
	@Test
	public void waitsForALocationThenListsTheNearestFirst() throws Exception 
	{
		// The expected list leaves out Dead Zone, whose place is in the dead zone, and Off, which
		// has no place. Near, Mid and Far are then ordered by distance from NEAR.
		trucks(truck(1, "Far", FAR), truck(2, "Near", NEAR), truck(3, "Dead Zone", DEAD), truck(4, "Mid", MID), truck(5, "Off", false));
		NearMeActivity activity = Robolectric.buildActivity(NearMeActivity.class).setup().get();
		finishTasks();
		TextView loaderText = (TextView) activity.findViewById(R.id.loaderText);
		// The trucks are loaded, but without a location fix the loader still shows this line.
		assertEquals("Waiting for location…", loaderText.getText().toString());
		
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(NEAR[0]);
		location.setLongitude(NEAR[1]);
		// A GPS fix at NEAR is simulated, and idling delivers it to the activity.
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
		
		assertEquals(View.GONE, activity.findViewById(R.id.loaderPanel).getVisibility());
		org.junit.Assert.assertArrayEquals(new String[] { "Near", "Mid", "Far" }, names(activity));
		ListView list = (ListView) activity.findViewById(R.id.nearMe);
		shadowOf(list).performItemClick(1);
		// Position 1 is Mid, whose id is 4.
		assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("TruckId", 0));
	}
	
	@Test
	public void theRadiusChosenInSettingsIsApplied() throws Exception 
	{
		trucks(truck(1, "Far", FAR), truck(2, "Near", NEAR), truck(4, "Mid", MID));
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		((ListPreference) settings.findPreference("displayRadius")).setValue("1");
		PreferenceManager.getDefaultSharedPreferences(settings).edit().putBoolean("useMyLocation", false).commit();
		
		NearMeActivity activity = Robolectric.buildActivity(NearMeActivity.class).setup().get();
		finishTasks();
		// With useMyLocation off, no fix is needed, so the list is filled after finishTasks, and
		// radius "1" keeps only Near.
		org.junit.Assert.assertArrayEquals(new String[] { "Near" }, names(activity));
	}
}
