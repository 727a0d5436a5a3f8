/*
 * Stand-in for the Google Maps add-on (com.google.android.maps), which no registry serves:
 * a point in microdegrees.
 */
package com.google.android.maps;

public class GeoPoint 
{
	private int _latitudeE6;
	private int _longitudeE6;
	
	public GeoPoint(int latitudeE6, int longitudeE6) 
	{
		_latitudeE6 = latitudeE6;
		_longitudeE6 = longitudeE6;
	}
	
	public int getLatitudeE6() 
	{
		return _latitudeE6;
	}
	
	public int getLongitudeE6() 
	{
		return _longitudeE6;
	}
}
