/*
 * Checks that MenuActivity, opened with a truck name, loads that truck's menu XML in the
 * background. The menu is laid out as each group's title followed by one view per item in that
 * group. When no menu file exists, the menu stays empty and an error line is shown.
 */
package com.ObsaRo.Activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObsaRo.StandInCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuActivityTest extends StandInCase 
{
	/**
	 * Passes the name in the "TruckName" extra and runs the background tasks, so the menu is
	 * already loaded when the activity is returned.
	 */
	private MenuActivity open(String truckName) 
	{
		Intent intent = new Intent(application(), MenuActivity.class).putExtra("TruckName", truckName);
		MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
		finishTasks();
		return activity;
	}
	
	@Test
	public void showsTheGroupsAndItemsOfTheTrucksMenu() throws Exception 
	{
		// The truck "Big Swirl" is read from BigSwirl.xml, so the space is dropped from the file
		// name. There are 2 group titles and 3 items, giving the 5 children checked below.
		write("stovepages.example/menus/BigSwirl.xml", "<menu id=\"m1\"><group title=\"Tacos\">"
				+ "<item><name>Short Rib</name><price>$2.50</price><description>Spicy</description></item>"
				+ "<item><name>Tofu</name></item></group>"
				+ "<group title=\"Drinks\"><item><name>Horchata</name><price>$3</price></item></group></menu>");
		MenuActivity activity = open("Big Swirl");
		
		ViewGroup menu = (ViewGroup) activity.findViewById(R.id.menu);
		assertEquals(5, menu.getChildCount());
		assertEquals("Tacos", ((TextView) menu.getChildAt(0)).getText().toString());
		assertEquals("Short Rib", text(menu.getChildAt(1), R.id.name));
		assertEquals("$2.50", text(menu.getChildAt(1), R.id.price));
		assertEquals("Spicy", text(menu.getChildAt(1), R.id.description));
		assertEquals("Tofu", text(menu.getChildAt(2), R.id.name));
		// Tofu has no price element, and its price view shows empty text.
		assertEquals("", text(menu.getChildAt(2), R.id.price));
		assertEquals("Drinks", ((TextView) menu.getChildAt(3)).getText().toString());
		assertEquals("Horchata", text(menu.getChildAt(4), R.id.name));
		assertEquals(View.GONE, activity.findViewById(R.id.loaderPanel).getVisibility());
	}
	
	@Test
	public void showsTheErrorLineWithoutAMenu() 
	{
		// No menu file exists for "Nobody".
		MenuActivity activity = open("Nobody");
		assertEquals("Error loading menu", text(activity.getWindow().getDecorView(), R.id.loaderText));
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.menu)).getChildCount());
	}
}
