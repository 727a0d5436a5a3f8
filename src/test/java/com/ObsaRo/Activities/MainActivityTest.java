/*
 * Checks MainActivity's license check and its options menu. The activity shows a checking line
 * first; when the license is refused it shows a dialog and adds no tabs. The dialog's positive
 * button opens the app's Market page, and its negative button finishes the activity. The three
 * menu items open Settings, News and About, in that order.
 */
package com.ObsaRo.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest 
{
	/**
	 * The loader text is asserted before idling, because idling the main looper is what lets the
	 * license check's answer reach the activity.
	 */
	private MainActivity start() 
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Checking license…", ((TextView) activity.findViewById(R.id.loaderText)).getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
	
	@Test
	public void theLicenceIsRefusedWithBuyAndQuit() 
	{
		MainActivity activity = start();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Application not licensed", shadowOf(dialog).getTitle().toString());
		// While the license is refused, no tabs are added.
		assertEquals(0, activity.getTabHost().getTabWidget().getTabCount());
		
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("http://market.android.com/details?id=com.ObsaRo.Activities", market.getDataString());
		
		// A second activity is started so the negative button can be pressed on a fresh dialog,
		// and getLatestDialog then returns that new dialog.
		MainActivity quitting = start();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(quitting.isFinishing());
	}
	
	@Test
	public void theOptionsMenuOpensSettingsNewsAndAbout() 
	{
		MainActivity activity = start();
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(3, menu.size());
		// Items are matched by index, so this array must follow the order in which
		// onCreateOptionsMenu adds the items.
		Class<?>[] screens = { SettingsActivity.class, NewsActivity.class, AboutActivity.class };
		for (int idx = 0; idx < 3; ++idx) 
		{
			activity.onOptionsItemSelected(menu.getItem(idx));
			assertEquals(screens[idx].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
