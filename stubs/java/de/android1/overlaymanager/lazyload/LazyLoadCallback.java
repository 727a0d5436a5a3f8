/*
 * Replacement for the overlay manager's LazyLoadCallback: gives the items inside an area.
 */
package de.android1.overlaymanager.lazyload;

import com.google.android.maps.GeoPoint;

import de.android1.overlaymanager.ManagedOverlay;
import de.android1.overlaymanager.ManagedOverlayItem;

import java.util.List;

public interface LazyLoadCallback 
{
	public List<ManagedOverlayItem> lazyload(GeoPoint topLeft, GeoPoint bottomRight, ManagedOverlay overlay) throws LazyLoadException;
}
