/*
 * Holds a truck's map coordinates, postal address and a show flag, all set field by field. Strings
 * start empty and coordinates at zero, so a location that was never filled in gives blank address
 * parts, not null, when ShareActivity formats them.
 */
package com.ObsaRo.Core;

public class TruckLocation 
{
	private double _latitude = 0;
	private double _longitude = 0;
	private String _street = "";
	private String _city = "";
	private String _state = "";
	private String _zip = "";
	private boolean _show = false;
	
	public void setLatitude(double latitude) {
		_latitude = latitude;
	}
	
	public double getLatitude() {
		return _latitude;
	}
	
	public void setLongitude(double longitude) {
		_longitude = longitude;
	}
	
	public double getLongitude() {
		return _longitude;
	}
	
	public void setStreet(String street) {
		_street = street;
	}
	
	public String getStreet() {
		return _street;
	}
	
	public void setCity(String city) {
		_city = city;
	}
	
	public String getCity() {
		return _city;
	}
	
	public void setState(String state) {
		_state = state;
	}
	
	public String getState() {
		return _state;
	}
	
	public void setZip(String zip) {
		_zip = zip;
	}
	
	public String getZip() {
		return _zip;
	}
	
	public void setShow(boolean show) {
		_show = show;
	}
}
