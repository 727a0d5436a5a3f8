/*
 * Replacement for the overlay manager's gesture detector: only its listener, of which
 * ManagedOverlay calls onSingleTap.
 */
package de.android1.overlaymanager;

import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;

public class ManagedOverlayGestureDetector 
{
	public interface OnOverlayGestureListener 
	{
		public boolean onDoubleTap(MotionEvent event, ManagedOverlay overlay, GeoPoint point, ManagedOverlayItem item);
		
		public void onLongPress(MotionEvent event, ManagedOverlay overlay);
		
		public void onLongPressFinished(MotionEvent event, ManagedOverlay overlay, GeoPoint point, ManagedOverlayItem item);
		
		public boolean onScrolled(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY, ManagedOverlay overlay);
		
		public boolean onSingleTap(MotionEvent event, ManagedOverlay overlay, GeoPoint point, ManagedOverlayItem item);
		
		public boolean onZoom(ZoomEvent event, ManagedOverlay overlay);
	}
}
