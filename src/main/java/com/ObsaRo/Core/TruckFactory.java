/*
 * Downloads a JSON array of trucks from a fixed URL, reads the response into a string and builds a
 * Truck for each element, adding a TruckLocation when the truck is on and reports location data.
 * Trucks with a location go into one list and all others into a second. Both lists are sorted with
 * TruckComparator and returned together as a Trucks pair. A read or parse failure returns null
 * instead.
 */
package com.ObsaRo.Core;

import android.location.Location;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TruckFactory {

	/**
	 * A missing key or a value of the wrong type in any element throws JSONException, which
	 * discards the whole result rather than skipping that one truck.
	 */
	public Trucks getTrucks() {
        ArrayList<Truck> obsaRo = new ArrayList<Truck>();
        ArrayList<Truck> otherTrucks = new ArrayList<Truck>();
		URL url = null;

		try {
			url = new URL("http://trucklocator.example/rsloc/index.php/locations/all");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} 
 
		// read the source from the page
		String source = "";
		try {
			source = convertStreamToString(url.openStream());
		} catch (IOException e1) {
			e1.printStackTrace();
			return null; // no list, rather than a list with no trucks
		}

		try {
			JSONArray trucksList = new JSONArray(source);
			
			int numTrucks;
			numTrucks = trucksList.length();

			for (int idx = 0; idx < numTrucks; idx++) {
				JSONObject objectInArray = (JSONObject) trucksList.get(idx);
				Truck truck = new Truck();

				// get the truck id, name, type, serial, twitter
				truck.setId(objectInArray.getInt("id"));
				truck.setTruckName(objectInArray.getString("truckName"));
				truck.setIsTruck(objectInArray.getInt("isTruck"));
				truck.setSerial(objectInArray.getString("serial"));
				truck.setTwitter2(objectInArray.getString("twitter2"));

				// is_on must be exactly 1, so a value such as 0 or 2 sends the truck to
				// otherTrucks without reading locationData.
				if (objectInArray.getInt("is_on") == 1) {
					truck.setOn(true);

					boolean locationData = objectInArray
							.getBoolean("locationData");
					truck.setHasLocationData(locationData);

					if (locationData) {
						// we have a location for this truck
						JSONObject location = objectInArray
								.getJSONObject("location");

						TruckLocation truckLocation = new TruckLocation();
						truckLocation.setLatitude(location
								.getDouble("latitude"));
						truckLocation.setLongitude(location
								.getDouble("longitude"));
						truckLocation.setStreet(location.getString("street"));
						truckLocation.setCity(location.getString("city"));
						truckLocation.setState(location.getString("state"));
						truckLocation.setZip(location.getString("zipCode"));

						// setShow is called only when show is exactly 1; any other value leaves it
						// unset.
						if (location.getInt("show") == 1) {
							truckLocation.setShow(true);
						}

						truck.setTruckLocation(truckLocation);
						truck.setRoadStove(true); // this is a roadstove
						
												
						// add trucks to obsaro list
						obsaRo.add(truck);

						// check dead zone of 1 mile (~1.6Km)
						float[] results = new float[1];
						// distanceBetween writes the distance in meters into results[0]. A truck
						// 1,000 m from the fixed point is not marked viewable, while one 2,000 m
						// away is, since 2000 > 1610.
						Location.distanceBetween(34.035698, -118.27887,
								truckLocation.getLatitude(),
								truckLocation.getLongitude(), results);
						if (results[0] > 1610) {
							truck.setIsLocationViewable(true);
						}
					} else {
						otherTrucks.add(truck);
					}
				} else {
					otherTrucks.add(truck);
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		
		// toArray fills the presized array, and the assignment keeps whichever array it returns.
		Truck[] t = new Truck[obsaRo.size()];
		t = obsaRo.toArray(t);
		
		Truck[] ot = new Truck[otherTrucks.size()];
		ot = otherTrucks.toArray(ot);
		
		// sort the trucks using a custom comparator
		Arrays.sort(t, new TruckComparator());
		Arrays.sort(ot, new TruckComparator());
		
		return new Trucks(t, ot);
	}
	
	/**
	 * Decodes with the platform default charset and adds a newline after each line, so non-empty
	 * output ends with "\n". The stream is closed in finally even when reading fails, and a
	 * failure to close is only printed.
	 */
	private static String convertStreamToString(InputStream is) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}
}
