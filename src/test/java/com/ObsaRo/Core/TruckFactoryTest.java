/*
 * Checks that TruckFactory splits the trucks into those with location data and the others, each
 * group sorted by name, and reads their fields from the JSON. It also checks that it returns null
 * when there is no list at all, or when any entry in the list cannot be read.
 */
package com.ObsaRo.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ObsaRo.StandInCase;

import org.junit.Test;

public class TruckFactoryTest extends StandInCase 
{
	@Test
	public void sortsTrucksWithALocationFromTheOthers() throws Exception 
	{
		trucks(truck(1, "Zeta", NEAR), truck(2, "Off", false), truck(3, "Dead Zone", DEAD), 
				truck(4, "No Data", true), truck(5, "Alpha", FAR));
		Trucks trucks = new TruckFactory().getTrucks();
		
		Truck[] obsaRo = trucks.getObsaRo();
		assertEquals(3, obsaRo.length);
		assertEquals("Alpha", obsaRo[0].getTruckName());
		assertEquals("Dead Zone", obsaRo[1].getTruckName());
		assertEquals("Zeta", obsaRo[2].getTruckName());
		assertTrue(obsaRo[0].isRoadStove() && obsaRo[0].isOn() && obsaRo[0].isLocationViewable());
		// Dead Zone has a place, but it is not location-viewable.
		assertFalse(obsaRo[1].isLocationViewable());
		assertEquals(34.05, obsaRo[2].getTruckLocation().getLatitude(), 1e-9);
		assertEquals(-118.255, obsaRo[2].getTruckLocation().getLongitude(), 1e-9);
		// truck() builds twitter2 from the id, so Zeta, which has id 1, gets "t1".
		assertEquals("t1", obsaRo[2].getTwitter2());
		
		Truck[] others = trucks.getOtherTrucks();
		assertEquals(2, others.length);
		assertEquals("No Data", others[0].getTruckName());
		assertTrue(others[0].isOn());
		assertEquals("Off", others[1].getTruckName());
		assertFalse(others[1].isOn() || others[1].isRoadStove());
		// A truck written with locationData false has no location object.
		assertNull(others[1].getTruckLocation());
	}
	
	@Test
	public void givesNoTrucksWhenTheListCannotBeReadWhole() throws Exception 
	{
		// No truck list file has been written yet.
		assertNull(new TruckFactory().getTrucks());
		
		// The second entry has no twitter2 or locationData. The test expects one entry like that
		// to make the whole result null, not a shorter list.
		trucks(truck(1, "Vizzi", NEAR), "{\"id\":2,\"truckName\":\"No Twitter\",\"isTruck\":1,\"serial\":\"S2\",\"is_on\":0}");
		assertNull(new TruckFactory().getTrucks());
	}
}
