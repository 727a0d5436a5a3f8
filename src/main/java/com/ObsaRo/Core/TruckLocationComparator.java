/*
 * Orders trucks by straight-line distance from a fixed origin location, so sorting with it puts
 * the closest truck first.
 */
package com.ObsaRo.Core;

import android.location.Location;

import java.util.Comparator;

public class TruckLocationComparator implements Comparator<Truck>{

	Location _originLocation;

	public TruckLocationComparator(Location originLocation) {
		_originLocation = originLocation;
	}

	@Override
	public int compare(Truck lhs, Truck rhs) {
		TruckLocation lhsTruckLocation = lhs.getTruckLocation();
		TruckLocation rhsTruckLocation = rhs.getTruckLocation();
		
		float[] results = new float[1];
		// distanceBetween writes the distance in meters into results[0], and each truck gets its
		// own array.
		Location.distanceBetween(_originLocation.getLatitude(), _originLocation.getLongitude(), lhsTruckLocation.getLatitude(), lhsTruckLocation.getLongitude(), results);
		float lhsResult = results[0];
		
		results = new float[1];
		Location.distanceBetween(_originLocation.getLatitude(), _originLocation.getLongitude(), rhsTruckLocation.getLatitude(), rhsTruckLocation.getLongitude(), results); 
		float rhsResult = results[0];
		
		// Equal distances leave 0; for example, 80 m against 120 m returns -1.
		int i = 0;
				
		if (lhsResult > rhsResult)
			i = 1;
		else if (lhsResult < rhsResult)
			i = -1;
		
		return i;		
	}
	

}
