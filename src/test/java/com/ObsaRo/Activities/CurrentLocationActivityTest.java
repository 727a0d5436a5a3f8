/*
 * Checks that CurrentLocationActivity, given a truck id in its intent, shows that truck's big
 * icon, name, street and city, and centres its map on the truck with one overlay. The trucks are
 * put into the application before the activity starts, so no background task has to run.
 */
package com.ObsaRo.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObsaRo.StandInCase;
import com.google.android.maps.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CurrentLocationActivityTest extends StandInCase 
{
	@Test
	public void showsTheTruckOnItsMap() throws Exception 
	{
		trucks(truck(7, "Yatta", NEAR));
		loadTrucks();
		// truck() uses the id as the street number, which is why id 7 gives "7 Main St".
		Intent intent = new Intent(application(), CurrentLocationActivity.class).putExtra("TruckId", 7);
		CurrentLocationActivity activity = Robolectric.buildActivity(CurrentLocationActivity.class, intent).setup().get();
		
		assertEquals(R.drawable.yatta_icon_big, shadowOf(((ImageView) activity.findViewById(R.id.truckIcon)).getDrawable()).getCreatedFromResId());
		assertEquals("Yatta", ((TextView) activity.findViewById(R.id.truckName)).getText().toString());
		assertEquals("7 Main St", ((TextView) activity.findViewById(R.id.address)).getText().toString());
		assertEquals("Los Angeles, CA  90012", ((TextView) activity.findViewById(R.id.city)).getText().toString());
		MapView mapView = (MapView) activity.findViewById(R.id.mapView);
		// NEAR is 34.050, -118.255, and multiplying by 1E6 gives 34050000 and -118255000
		// microdegrees.
		assertEquals(34050000, mapView.getMapCenter().getLatitudeE6());
		assertEquals(-118255000, mapView.getMapCenter().getLongitudeE6());
		assertEquals(1, mapView.getOverlays().size());
	}
}
