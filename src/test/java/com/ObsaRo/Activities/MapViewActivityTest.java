/*
 * Checks MapViewActivity with "useMyLocation" off and "displayRadius" set to "1". The map is
 * centred on a fixed point, and only trucks inside the radius get a pin. Tapping a pin opens a
 * balloon with the truck's name, clicking the balloon opens the detail screen, and tapping
 * elsewhere removes it. A second test checks that pins also appear for trucks that the activity
 * loads itself after it starts.
 */
package com.ObsaRo.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ObsaRo.StandInCase;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MapViewActivityTest extends StandInCase 
{
	/**
	 * Projects a latitude/longitude pair to screen pixels through the map, converting degrees to
	 * microdegrees (34.050 becomes 34050000). It then sends a down event and an up event at that
	 * pixel, both with the same time, so the map sees a tap.
	 */
	private static void tap(MapView mapView, double[] place) 
	{
		Point point = mapView.getProjection().toPixels(new GeoPoint((int) (place[0] * 1E6), (int) (place[1] * 1E6)), null);
		long now = SystemClock.uptimeMillis();
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
	}
	
	@Test
	public void showsPinsInsideTheMapAndABalloonThatOpensTheTruck() throws Exception 
	{
		trucks(truck(2, "Near", NEAR), truck(4, "Mid", MID));
		// With radius "1", the test expects a pin for Near but none for Mid.
		PreferenceManager.getDefaultSharedPreferences(application()).edit()
				.putBoolean("useMyLocation", false).putString("displayRadius", "1").commit();
		loadTrucks();
		MapViewActivity activity = Robolectric.buildActivity(MapViewActivity.class).setup().get();
		// Advances main-looper time by 500 ms, so messages the activity posts with a delay of up
		// to that long are run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		
		MapView mapView = (MapView) activity.findViewById(R.id.mapView);
		// With useMyLocation false, the centre is the app's fixed point rather than the place of
		// any truck.
		assertEquals(34043023, mapView.getMapCenter().getLatitudeE6());
		assertEquals(-118267243, mapView.getMapCenter().getLongitudeE6());
		assertEquals(View.GONE, activity.findViewById(R.id.loaderPanel).getVisibility());
		
		// Mid lies outside the radius and has no pin, so tapping its place opens no balloon.
		tap(mapView, MID);
		assertEquals(0, mapView.getChildCount());
		tap(mapView, NEAR);
		assertEquals(1, mapView.getChildCount());
		View balloon = mapView.getChildAt(0);
		assertEquals("Near", ((TextView) balloon.findViewById(R.id.truckName)).getText().toString());
		
		balloon.findViewById(R.id.bubbleClickable).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TruckDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("TruckId", 0));
		
		// Tapping a spot with no pin removes the open balloon.
		tap(mapView, MID);
		assertEquals(0, mapView.getChildCount());
	}
	
	@Test
	public void showsThePinsOfTrucksThatArriveAfterTheLocation() throws Exception 
	{
		trucks(truck(2, "Near", NEAR));
		PreferenceManager.getDefaultSharedPreferences(application()).edit()
				.putBoolean("useMyLocation", false).putString("displayRadius", "1").commit();
		// Here the trucks are not loaded beforehand. finishTasks runs the activity's own load
		// after the first idle, and the second idle lets whatever that load posts run before the
		// tap.
		MapViewActivity activity = Robolectric.buildActivity(MapViewActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		finishTasks();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		
		MapView mapView = (MapView) activity.findViewById(R.id.mapView);
		tap(mapView, NEAR);
		assertEquals(1, mapView.getChildCount());
	}
}
