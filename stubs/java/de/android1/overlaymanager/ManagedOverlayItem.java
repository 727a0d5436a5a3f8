/*
 * Replacement for the overlay manager's ManagedOverlayItem: a pin's point, title and snippet.
 */
package de.android1.overlaymanager;

import com.google.android.maps.GeoPoint;

public class ManagedOverlayItem 
{
	private GeoPoint _point;
	private String _title;
	private String _snippet;
	
	public ManagedOverlayItem(GeoPoint point, String title, String snippet) 
	{
		_point = point;
		_title = title;
		_snippet = snippet;
	}
	
	public GeoPoint getPoint() 
	{
		return _point;
	}
	
	public String getTitle() 
	{
		return _title;
	}
	
	public String getSnippet() 
	{
		return _snippet;
	}
}
