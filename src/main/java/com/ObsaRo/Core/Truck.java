/*
 * Mutable record for one truck, filled through setters; fields default to 0, empty strings, false
 * or null. Other classes read its flags to decide what to show. isOn together with
 * isLocationViewable controls the detail screen's location, and isRoadStove picks its layout.
 */
package com.ObsaRo.Core;

import java.util.Date;

public class Truck 
{
	/**
	 * Key used by TruckApplication.getTruck and passed between screens as the "TruckId" extra.
	 */
	private int _id = 0;
	private int _isTruck = 0;
	private String _truckName = "";
	/**
	 * Handle used for the tweet fetch and for the profile link on the detail screen.
	 */
	private String _twitter2 = "";
	private String _serial = "";
	private Date _lastUpdated = null;
	private boolean _isOn = false;
	private boolean _hasLocationData = false;
	private boolean _isLocationViewable = false;
	private boolean _isRoadStove = false;
	/**
	 * Null until set; the list row hides its gps icon while this is null or the truck is off.
	 */
	private TruckLocation _truckLocation = null;

	public void setId(int id) {
		_id = id;
	}

	public int getId() {
		return _id;
	}

	public void setIsTruck(int isTruck) {
		_isTruck = isTruck;
	}

	public int getIsTruck() {
		return _isTruck;
	}

	public void setTruckName(String truckName) {
		_truckName = truckName;
	}

	public String getTruckName() {
		return _truckName;
	}

	public void setTwitter2(String twitter2) {
		_twitter2 = twitter2;
	}

	public String getTwitter2() {
		return _twitter2;
	}

	public void setSerial(String serial) {
		_serial = serial;
	}

	public String getSerial() {
		return _serial;
	}

	public void setLastUpdated(Date lastUpdated) {
		_lastUpdated = lastUpdated;
	}

	public Date getLastUpdated() {
		return _lastUpdated;
	}

	public void setOn(boolean isOn) {
		_isOn = isOn;
	}

	public boolean isOn() {
		return _isOn;
	}

	public void setHasLocationData(boolean hasLocationData) {
		_hasLocationData = hasLocationData;
	}

	public boolean isHasLocationData() {
		return _hasLocationData;
	}
	
	public void setTruckLocation(TruckLocation truckLocation) {
		_truckLocation = truckLocation;
	}

	public TruckLocation getTruckLocation() {
		return _truckLocation;
	}

	public void setIsLocationViewable(boolean locationIsViewable) {
		_isLocationViewable = locationIsViewable;
	}

	public boolean isLocationViewable() {
		return _isLocationViewable;
	}

	public void setRoadStove(boolean isRoadStove) {
		_isRoadStove = isRoadStove;
	}

	public boolean isRoadStove() {
		return _isRoadStove;
	}

}
