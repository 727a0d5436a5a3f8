/*
 * Replacement for the overlay manager library (de.android1.overlaymanager), which no registry
 * serves: only what the map screens call.
 */
package de.android1.overlaymanager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.util.ArrayList;
import java.util.List;

public class OverlayManager 
{
	private MapView _mapView;
	private List<ManagedOverlay> _overlays = new ArrayList<ManagedOverlay>();
	
	public OverlayManager(Context context, MapView mapView) 
	{
		_mapView = mapView;
	}
	
	public ManagedOverlay createOverlay(String name, Drawable pin) 
	{
		ManagedOverlay overlay = new ManagedOverlay(_mapView, pin);
		_overlays.add(overlay);
		return overlay;
	}
	
	// Puts the overlays on the map.
	public void populate() 
	{
		List<Overlay> mapOverlays = _mapView.getOverlays();
		for (ManagedOverlay overlay : _overlays) 
		{
			if (!mapOverlays.contains(overlay))
				mapOverlays.add(overlay);
		}
		_mapView.invalidate();
	}
}
