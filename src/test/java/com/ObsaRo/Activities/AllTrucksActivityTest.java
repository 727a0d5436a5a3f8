/*
 * Checks that AllTrucksActivity first shows a loading line, then fills a list in two titled
 * sections once the background load finishes, and opens the detail screen for the truck that is
 * clicked. In the list, trucks with a place come first and trucks without one follow, and each
 * section is sorted by name. A second test writes no truck list and checks that the error line
 * stays in a visible loader panel.
 */
package com.ObsaRo.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ObsaRo.StandInCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AllTrucksActivityTest extends StandInCase 
{
	@Test
	public void listsTheGpsTrucksThenTheOthersAndOpensATruck() throws Exception 
	{
		// Trucks 1 and 3 have a place and trucks 2 and 4 do not, so the expected rows below show
		// that each section is sorted by name, not by id or by the order written.
		trucks(truck(1, "Yatta", NEAR), truck(2, "Off Truck", false), truck(3, "Vizzi", FAR), truck(4, "Ahn Joo", true));
		AllTrucksActivity activity = Robolectric.buildActivity(AllTrucksActivity.class).setup().get();
		assertEquals("Loading all trucks…", ((TextView) activity.findViewById(R.id.loaderText)).getText().toString());
		// The load runs as a task on the paused executor, so the list is only filled once
		// finishTasks runs it.
		finishTasks();
		
		ListView list = (ListView) activity.findViewById(R.id.trucks);
		ListAdapter adapter = list.getAdapter();
		String[] rows = { "GPS enabled trucks", "Vizzi", "Yatta", "Other trucks", "Ahn Joo", "Off Truck" };
		assertEquals(rows.length, adapter.getCount());
		for (int idx = 0; idx < rows.length; ++idx) 
		{
			View row = adapter.getView(idx, null, list);
			// Headers sit at rows 0 and 3 of this six-row list, so idx % 3 == 0 picks the header
			// view for exactly those two rows.
			TextView label = (TextView) row.findViewById(idx % 3 == 0 ? R.id.header : R.id.truckName);
			assertEquals(rows[idx], label.getText().toString());
		}
		View vizzi = adapter.getView(1, null, list);
		assertEquals(R.drawable.vizzi_icon, shadowOf(((ImageView) vizzi.findViewById(R.id.truckIcon)).getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, vizzi.findViewById(R.id.gps).getVisibility());
		// Row 4 is Ahn Joo, a truck that is on but has no location data, so its gps view is
		// hidden.
		assertEquals(View.GONE, adapter.getView(4, null, list).findViewById(R.id.gps).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.loaderPanel).getVisibility());
		
		// Headers count as positions, so position 2 is Yatta (id 1) and position 5 is Off Truck
		// (id 2).
		shadowOf(list).performItemClick(2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TruckDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("TruckId", 0));
		shadowOf(list).performItemClick(5);
		assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("TruckId", 0));
	}
	
	@Test
	public void saysSoWhenTheTrucksCannotBeLoaded() throws Exception 
	{
		// No truck list file is written in this test, so the load fails.
		AllTrucksActivity activity = Robolectric.buildActivity(AllTrucksActivity.class).setup().get();
		finishTasks();
		assertEquals("Error loading truck info", ((TextView) activity.findViewById(R.id.loaderText)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.loaderPanel).getVisibility());
	}
}
