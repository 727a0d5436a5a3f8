/*
 * Replacement for the overlay manager's ManagedOverlay: a layer of pins that loads its items
 * for the map's visible area and tells its listener of a single tap, with the pin tapped.
 */
package de.android1.overlaymanager;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import de.android1.overlaymanager.lazyload.LazyLoadCallback;
import de.android1.overlaymanager.lazyload.LazyLoadException;

import java.util.ArrayList;
import java.util.List;

public class ManagedOverlay extends Overlay 
{
	private MapView _mapView;
	private Drawable _pin;
	private List<ManagedOverlayItem> _items = new ArrayList<ManagedOverlayItem>();
	private LazyLoadCallback _lazyLoadCallback;
	private ManagedOverlayGestureDetector.OnOverlayGestureListener _gestureListener;
	private Handler _handler = new Handler(Looper.getMainLooper());
	
	ManagedOverlay(MapView mapView, Drawable pin) 
	{
		_mapView = mapView;
		_pin = pin;
	}
	
	public ManagedOverlayItem createItem(GeoPoint point, String title) 
	{
		ManagedOverlayItem item = new ManagedOverlayItem(point, title, null);
		_items.add(item);
		return item;
	}
	
	public void setLazyLoadCallback(LazyLoadCallback lazyLoadCallback) 
	{
		_lazyLoadCallback = lazyLoadCallback;
	}
	
	public void setOnOverlayGestureListener(ManagedOverlayGestureDetector.OnOverlayGestureListener gestureListener) 
	{
		_gestureListener = gestureListener;
	}
	
	public void invokeLazyLoad(long delay) 
	{
		_handler.postDelayed(new Runnable() 
		{
			public void run() 
			{
				lazyLoad();
			}
		}, delay);
	}
	
	// Asks the callback for the items inside the map's visible area.
	private void lazyLoad() 
	{
		GeoPoint center = _mapView.getMapCenter();
		int halfLatitudeSpan = _mapView.getLatitudeSpan() / 2;
		int halfLongitudeSpan = _mapView.getLongitudeSpan() / 2;
		GeoPoint topLeft = new GeoPoint(center.getLatitudeE6() + halfLatitudeSpan, center.getLongitudeE6() - halfLongitudeSpan);
		GeoPoint bottomRight = new GeoPoint(center.getLatitudeE6() - halfLatitudeSpan, center.getLongitudeE6() + halfLongitudeSpan);
		_items.clear();
		try 
		{
			_items.addAll(_lazyLoadCallback.lazyload(topLeft, bottomRight, this));
		} 
		catch (LazyLoadException e) 
		{
			e.printStackTrace();
		}
		_mapView.invalidate();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event, MapView mapView) 
	{
		if (_gestureListener == null)
			return false;
		// Any touch that ends here counts as a single tap, even after a drag; the double taps,
		// long presses, scrolls and zooms the library reports never reach the listener.
		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			int x = (int) event.getX();
			int y = (int) event.getY();
			return _gestureListener.onSingleTap(event, this, mapView.getProjection().fromPixels(x, y), itemAt(x, y, mapView));
		}
		return event.getAction() == MotionEvent.ACTION_DOWN;
	}
	
	// The pin stands on its point, centred above it.
	private ManagedOverlayItem itemAt(int x, int y, MapView mapView) 
	{
		int halfWidth = _pin.getIntrinsicWidth() / 2;
		int height = _pin.getIntrinsicHeight();
		for (ManagedOverlayItem item : _items) 
		{
			Point point = mapView.getProjection().toPixels(item.getPoint(), null);
			if (x >= point.x - halfWidth && x <= point.x + halfWidth && y >= point.y - height && y <= point.y)
				return item;
		}
		return null;
	}
}
