/*
 * Stand-in for the Google Maps add-on's MapView: it draws no tiles. It keeps the map's centre
 * and span, hands its touches to its overlays and places its children at their points.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup 
{
	private GeoPoint _center = new GeoPoint(0, 0);
	private int _latitudeSpanE6 = 180000000;
	private int _longitudeSpanE6 = 360000000;
	private MapController _controller = new MapController(this);
	private List<Overlay> _overlays = new ArrayList<Overlay>();
	
	public MapView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	// No zoom controls are drawn.
	public void setBuiltInZoomControls(boolean on) 
	{
	}
	
	public MapController getController() 
	{
		return _controller;
	}
	
	public Projection getProjection() 
	{
		return new Projection(this);
	}
	
	public List<Overlay> getOverlays() 
	{
		return _overlays;
	}
	
	public GeoPoint getMapCenter() 
	{
		return _center;
	}
	
	public int getLatitudeSpan() 
	{
		return _latitudeSpanE6;
	}
	
	public int getLongitudeSpan() 
	{
		return _longitudeSpanE6;
	}
	
	void setCenter(GeoPoint center) 
	{
		_center = center;
		requestLayout();
	}
	
	void setSpan(int latSpanE6, int lonSpanE6) 
	{
		_latitudeSpanE6 = latSpanE6;
		_longitudeSpanE6 = lonSpanE6;
		requestLayout();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Unlike the real MapView, dragging never pans the map here: touches go only to the
		// overlays, the last added first, and then to plain View handling.
		for (int idx = _overlays.size() - 1; idx >= 0; --idx) 
		{
			if (_overlays.get(idx).onTouchEvent(event, this))
				return true;
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) 
	{
		int count = getChildCount();
		for (int idx = 0; idx < count; ++idx) 
		{
			View child = getChildAt(idx);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			Point point = getProjection().toPixels(params.point, null);
			Rect bounds = new Rect();
			Gravity.apply(params.alignment, child.getMeasuredWidth(), child.getMeasuredHeight(), 
					new Rect(point.x, point.y, point.x, point.y), bounds);
			child.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
		}
	}
	
	public static class LayoutParams extends ViewGroup.LayoutParams 
	{
		public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		
		public GeoPoint point;
		public int alignment;
		
		public LayoutParams(int width, int height, GeoPoint point, int alignment) 
		{
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
