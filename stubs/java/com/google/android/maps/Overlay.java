/*
 * Stand-in for the Google Maps add-on's Overlay: a layer of the map that may take its touches.
 */
package com.google.android.maps;

import android.view.MotionEvent;

public abstract class Overlay 
{
	public boolean onTouchEvent(MotionEvent event, MapView mapView) 
	{
		return false;
	}
}
