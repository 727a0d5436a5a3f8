/*
 * Pairs two truck arrays, ObsaRo and other trucks, and its getters return the same references
 * passed in.
 */
package com.ObsaRo.Core;

public class Trucks {

	private Truck[] _obsaRo;
	private Truck[] _otherTrucks;

	public Trucks(Truck[] obsaRo, Truck[] otherTrucks) {
		super();
		this._obsaRo = obsaRo;
		this._otherTrucks = otherTrucks;
	}

	public Truck[] getObsaRo() {
		return _obsaRo;
	}

	public Truck[] getOtherTrucks() {
		return _otherTrucks;
	}
	
}
