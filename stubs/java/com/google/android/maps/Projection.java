/*
 * Stand-in for the Google Maps add-on's Projection: linear between the map's centre, its span
 * and the view's size.
 */
package com.google.android.maps;

import android.graphics.Point;

public class Projection 
{
	private MapView _mapView;
	
	Projection(MapView mapView) 
	{
		_mapView = mapView;
	}
	
	public Point toPixels(GeoPoint in, Point out) 
	{
		if (out == null)
			out = new Point();
		GeoPoint center = _mapView.getMapCenter();
		int width = _mapView.getWidth();
		int height = _mapView.getHeight();
		// Linear in both axes, unlike the real add-on's Mercator projection, so points far from
		// the centre land elsewhere.
		out.x = width / 2 + (int) ((long) (in.getLongitudeE6() - center.getLongitudeE6()) * width / _mapView.getLongitudeSpan());
		out.y = height / 2 - (int) ((long) (in.getLatitudeE6() - center.getLatitudeE6()) * height / _mapView.getLatitudeSpan());
		return out;
	}
	
	public GeoPoint fromPixels(int x, int y) 
	{
		GeoPoint center = _mapView.getMapCenter();
		int width = _mapView.getWidth();
		int height = _mapView.getHeight();
		int latitude = center.getLatitudeE6() - (int) ((long) (y - height / 2) * _mapView.getLatitudeSpan() / height);
		int longitude = center.getLongitudeE6() + (int) ((long) (x - width / 2) * _mapView.getLongitudeSpan() / width);
		return new GeoPoint(latitude, longitude);
	}
}
