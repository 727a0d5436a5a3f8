/*
 * Stand-in for the Google Maps add-on's MapController: moves the map's centre and sets its span
 * at once, with no animation.
 */
package com.google.android.maps;

public class MapController 
{
	private MapView _mapView;
	
	MapController(MapView mapView) 
	{
		_mapView = mapView;
	}
	
	public void animateTo(GeoPoint point) 
	{
		_mapView.setCenter(point);
	}
	
	// Level 1 shows the whole world; each level after it halves the span.
	public void setZoom(int zoomLevel) 
	{
		_mapView.setSpan(180000000 >> (zoomLevel - 1), 360000000 >> (zoomLevel - 1));
	}
	
	public void zoomToSpan(int latSpanE6, int lonSpanE6) 
	{
		_mapView.setSpan(latSpanE6, lonSpanE6);
	}
}
