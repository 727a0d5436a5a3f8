/*
 * Orders trucks by name using case-sensitive String.compareTo.
 */
package com.ObsaRo.Core;

import java.util.Comparator;

public class TruckComparator implements Comparator<Truck>{

	public int compare(Truck truck1, Truck truck2) {
		return truck1.getTruckName().compareTo(truck2.getTruckName());
	}

}
