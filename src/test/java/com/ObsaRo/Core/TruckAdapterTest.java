/*
 * Checks TruckAdapter's positions when one of its two sections is empty. Both header rows are
 * still present and disabled, so the count is the truck count plus two, and the trucks follow
 * their header in the order given.
 */
package com.ObsaRo.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TruckAdapterTest 
{
	/**
	 * Builds the adapter with the application's inflater and resources, over a Trucks made from
	 * the two arrays.
	 */
	private static TruckAdapter adapter(Truck[] obsaRo, Truck[] otherTrucks) 
	{
		return new TruckAdapter(LayoutInflater.from(RuntimeEnvironment.getApplication()), 
				RuntimeEnvironment.getApplication().getResources(), new Trucks(obsaRo, otherTrucks));
	}
	
	@Test
	public void findsEachTruckWhenAPartIsEmpty() 
	{
		Truck first = new Truck();
		Truck second = new Truck();
		
		TruckAdapter noGps = adapter(new Truck[0], new Truck[] { first, second });
		// With no GPS trucks, the count is 2 headers plus 2 trucks, so the header rows sit at 0
		// and 1.
		assertEquals(4, noGps.getCount());
		assertFalse(noGps.isEnabled(0));
		assertFalse(noGps.isEnabled(1));
		assertEquals("Other trucks", noGps.getItem(1));
		assertTrue(noGps.isEnabled(2) && noGps.isEnabled(3));
		assertSame(first, noGps.getItem(2));
		assertSame(second, noGps.getItem(3));
		
		TruckAdapter onlyGps = adapter(new Truck[] { first, second }, new Truck[0]);
		assertEquals(4, onlyGps.getCount());
		assertEquals("GPS enabled trucks", onlyGps.getItem(0));
		assertSame(first, onlyGps.getItem(1));
		assertSame(second, onlyGps.getItem(2));
		assertTrue(onlyGps.isEnabled(1) && onlyGps.isEnabled(2));
		// Position 3 is the "Other trucks" header, which has no trucks after it.
		assertFalse(onlyGps.isEnabled(3));
	}
}
