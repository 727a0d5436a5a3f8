/*
 * Shows trucks on a Google map around the user's position once two asynchronous inputs are ready:
 * the shared truck list from the application object, and a location from GPS, the network or the
 * saved default. setTrucks (reached through _handler) and updateLocation each clear their own
 * waiting flag. Once both are done, updateMap runs a single time to zoom to the display radius,
 * center the map and trigger the overlay's lazy load. The lazy-load callback builds one pin per
 * switched-on truck inside the visible bounds, and tapping a pin shows a balloon that opens
 * TruckDetailActivity. Location listeners are registered in onResume and removed in onPause.
 */
package com.ObsaRo.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.ObsaRo.Core.Truck;
import com.ObsaRo.Core.TruckApplication;
import com.ObsaRo.Core.TruckLocation;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;

import de.android1.overlaymanager.ManagedOverlay;
import de.android1.overlaymanager.ManagedOverlayGestureDetector;
import de.android1.overlaymanager.ManagedOverlayItem;
import de.android1.overlaymanager.OverlayManager;
import de.android1.overlaymanager.ZoomEvent;
import de.android1.overlaymanager.lazyload.LazyLoadCallback;
import de.android1.overlaymanager.lazyload.LazyLoadException;

import java.util.ArrayList;
import java.util.List;

public class MapViewActivity extends MapActivity {

	private static final String TAG = "MapActivity";
	private LocationManager _locationManager;
	private LocationListener _locationListener;
	private LocationListener _networkLocationListener;
	private OverlayManager _overlayManager;
	private ManagedOverlay _managedOverlay;
	private Location _location;
	private MapView _mapView;
	private MapController _mapController;
	private TruckApplication _application;
	private View _loaderPanel;
	private View _loader;
	/**
	 * True until updateLocation has run once; setTrucks uses it to choose between the waiting
	 * message and drawing the map.
	 */
	private boolean _waitingForLocation = true;
	/**
	 * Cleared by setTrucks only when the application returns a non-null truck list; while it is
	 * set, updateLocation does not draw the map.
	 */
	private boolean _waitingForTrucks = true;
	private boolean _useMyLocation;
	private int _truckRadius;
	/**
	 * Guards updateMap so the map is zoomed and centered only once, at the first moment both
	 * trucks and a location are present; later fixes only refresh _trucksNearMe.
	 */
	private boolean _mapUpdated = false;
	private ViewGroup _balloon;
	private boolean _balloonIsShowing = false;
	/**
	 * Trucks for the current location, filled in updateLocation, or by
	 * populateViewableTruckOverlays if still null when the overlay loads.
	 */
	private Truck[] _trucksNearMe = null;
	private boolean _locationAvailable = false;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapview);

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		_useMyLocation = prefs.getBoolean("useMyLocation", true);
		// The preference is stored as a string; a stored 0 falls back to 50 so setZoom always gets
		// a non-empty span.
		_truckRadius = Integer.parseInt(prefs.getString("displayRadius", "50"));
		if (_truckRadius == 0)
			_truckRadius = 50;

		_mapView = (MapView) findViewById(R.id.mapView);
		_mapView.setBuiltInZoomControls(true);

		_mapController = _mapView.getController();
		// Initial zoom only; updateMap replaces it through zoomToSpan once a location is known.
		_mapController.setZoom(17);

		_overlayManager = new OverlayManager(this.getApplication(), _mapView);
		_managedOverlay = _overlayManager.createOverlay("listenerOverlay",
				this.getResources().getDrawable(R.drawable.map_pin));
		// The overlay calls this with the visible corner points whenever it reloads; any failure
		// while building pins is rethrown as a LazyLoadException carrying the message.
		_managedOverlay.setLazyLoadCallback(new LazyLoadCallback() {
			public List<ManagedOverlayItem> lazyload(GeoPoint topLeft,
					GeoPoint bottomRight, ManagedOverlay managedOverlay)
					throws LazyLoadException {
				try {
					return getViewableTruckOverlays(topLeft, bottomRight);
				} catch (Exception e) {
					throw new LazyLoadException(e.getMessage());
				}
			}
		});

		_managedOverlay
				.setOnOverlayGestureListener(new ManagedOverlayGestureDetector.OnOverlayGestureListener() {

					@Override
					public boolean onDoubleTap(MotionEvent ev,
							ManagedOverlay overlay, GeoPoint geoPoint,
							final ManagedOverlayItem item) {
						return false;
					}

					@Override
					public void onLongPress(MotionEvent e,
							ManagedOverlay overlay) {
					}

					@Override
					public void onLongPressFinished(MotionEvent e,
							ManagedOverlay overlay, GeoPoint geoPoint,
							final ManagedOverlayItem item) {
					}

					@Override
					public boolean onScrolled(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY,
							ManagedOverlay overlay) {
						return false;
					}

					@Override
					public boolean onSingleTap(MotionEvent ev,
							ManagedOverlay overlay, GeoPoint geoPoint,
							final ManagedOverlayItem item) {
						// A tap opens the balloon for the tapped item; returning true marks the
						// tap as handled.
						showBalloon(item);
						return true;
					}

					@Override
					public boolean onZoom(ZoomEvent ev, ManagedOverlay overlay) {
						// The balloon is anchored to a map point computed from screen pixels, so
						// it is removed on zoom rather than repositioned.
						hideBalloon();
						return true;
					}
				});

		_overlayManager.populate();

		// Create truck "balloon"
		_balloon = (ViewGroup) getLayoutInflater().inflate(
				R.layout.map_bubble, null);

		_application = ((TruckApplication) this.getApplication());

		_loaderPanel = findViewById(R.id.loaderPanel);
		_loader = findViewById(R.id.loader);

		// Either starts an asynchronous load whose completion reaches setTrucks through _handler,
		// or uses the already loaded list right away.
		if (_application.areTrucksOutdated()) {
			showLoader(this.getResources().getString(R.string.loading_all_trucks));
			_application.loadTrucks(_handler);
		} else {
			setTrucks();
		}

		// Acquire a reference to the system Location Manager
		_locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);

		// Define a listener that responds to location updates
		_locationListener = new MyLocationListener();
		_networkLocationListener = new NetworkLocationListener();

		// With own location turned off, the application's default location is applied immediately,
		// and onResume never registers the listeners.
		if (!_useMyLocation) {
			_location = _application.getDefaultLocation();
			updateLocation();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (_useMyLocation) {
			// Each provider reports at most once per 60000 ms and per 50 m of movement.
			_locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 60000, 50,
					_networkLocationListener);
			_locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 60000, 50, _locationListener);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Mirrors onResume so no listener keeps receiving fixes while the activity is paused.
		if (_useMyLocation) {
			_locationManager.removeUpdates(_networkLocationListener);
			_locationManager.removeUpdates(_locationListener);
		}
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * A null list means the load failed: the error text stays with the spinner stopped, and
	 * _waitingForTrucks stays true so the map is never drawn. Otherwise the map is drawn at once
	 * if a location is known, else the panel switches to the waiting message.
	 */
	private void setTrucks() {
		if (_application.getTrucks() == null) {
			// the trucks could not be loaded
			showLoader(this.getResources().getString(R.string.error_loading_truck_info));
			_loader.clearAnimation();
			return;
		}
		_waitingForTrucks = false;
		if (_waitingForLocation) {
			showLoader(this.getResources().getString(R.string.waiting_for_location));
		} else {
			hideLoader();
			if (!_mapUpdated && !_waitingForLocation)
				updateMap();
		}
	}

	/**
	 * Runs on every fix. The flag is cleared only after the checks, so the first call draws the
	 * map if trucks are loaded, and later calls only refresh _trucksNearMe because _mapUpdated is
	 * already true.
	 */
	private void updateLocation() {
		_trucksNearMe = _application.getTrucksNearMe(_location);
		if (isLoaderShowing() && !_waitingForTrucks)
			hideLoader();
		if (!_mapUpdated && !_waitingForTrucks)
			updateMap();
		_waitingForLocation = false;
	}

	/**
	 * Animates to the current location and displays all trucks near that
	 * location.
	 */
	private void updateMap() {
		// GeoPoint takes integer microdegrees, so a latitude of 40.7128 becomes 40712800.
		GeoPoint point = new GeoPoint((int) (_location.getLatitude() * 1E6),
				(int) (_location.getLongitude() * 1E6));
		setZoom(_location.getLatitude(), _location.getLongitude());
		_mapController.animateTo(point);
		// Makes the overlay rebuild its pins through the lazy-load callback for the new view.
		_managedOverlay.invokeLazyLoad(500);
		_mapUpdated = true;
	}

	/**
	 * Zooms so that a box reaching _truckRadius, scaled by 1610 into meters, in each direction
	 * fits on screen; a degree of latitude is fixed at 110.574235 km while a degree of longitude
	 * shrinks with cos(latitude). For radius 50, 80500 m gives deltaLat 80.5 / 110.574235 ≈
	 * 0.728°, so latSpan ≈ 1.456°, about 1456000 microdegrees; at latitude 60° cos is 0.5, so
	 * longSpan doubles to about 2.912°.
	 */
	private void setZoom(double latitude, double longitude) {
		double latRadian = Math.toRadians(latitude);
		int radiusInMeters = _truckRadius * 1610;
		double degLatKm = 110.574235;
		double degLongKm = 110.572833 * Math.cos(latRadian);
		double deltaLat = radiusInMeters / 1000.0 / degLatKm;
		double deltaLong = radiusInMeters / 1000.0 / degLongKm;
		double minLat = latitude - deltaLat;
		double maxLat = latitude + deltaLat;
		double minLong = longitude - deltaLong;
		double maxLong = longitude + deltaLong;
		double latSpan = maxLat - minLat;
		double longSpan = maxLong - minLong;
		_mapController.zoomToSpan((int) (latSpan * 1E6),
				(int) (longSpan * 1E6));

	}

	/**
	 * A single balloon view is reused, so it is detached first; a null item leaves it hidden.
	 */
	private void showBalloon(ManagedOverlayItem item) {
		hideBalloon();

		if (item != null) {
			Point point = _mapView.getProjection().toPixels(item.getPoint(),
					null);
			// Moves the anchor 35 pixels above the pin's screen point; with BOTTOM_CENTER
			// alignment the balloon's bottom edge sits there, above the marker.
			GeoPoint bubblePoint = _mapView.getProjection().fromPixels(point.x,
					point.y - 35);
			MapView.LayoutParams balloonLayoutParams = new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT,
					bubblePoint, MapView.LayoutParams.BOTTOM_CENTER);
			TextView truckName = (TextView) _balloon
					.findViewById(R.id.truckName);
			truckName.setText(item.getTitle());

			final ManagedOverlayItem truckItem = item;
			View bubbleClickable = _balloon.findViewById(R.id.bubbleClickable);
			bubbleClickable.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MapViewActivity.this,
							TruckDetailActivity.class);
					// The snippet holds the truck id as a decimal string written by
					// populateViewableTruckOverlays, so it parses back to the int id
					// TruckDetailActivity receives.
					intent.putExtra("TruckId",
							Integer.parseInt(truckItem.getSnippet()));
					startActivity(intent);
				}

			});

			_mapView.addView(_balloon, balloonLayoutParams);
			_balloonIsShowing = true;
		}
	}

	private void hideBalloon() {
		if (_balloonIsShowing) {
			_mapView.removeView(_balloon);
			_balloonIsShowing = false;
		}
	}

	private List<ManagedOverlayItem> getViewableTruckOverlays(
			GeoPoint topLeft, GeoPoint bottomRight) {
		List<ManagedOverlayItem> items = new ArrayList<ManagedOverlayItem>();
		populateViewableTruckOverlays(topLeft, bottomRight, items);
		return items;
	}

	/**
	 * Keeps a truck only if it has a location, is switched on and lies inside the view box.
	 * topLeft holds the largest latitude and smallest longitude, and bottomRight the opposite.
	 * With topLeft (40000000, -74000000) and bottomRight (39900000, -73900000), a truck at
	 * (39950000, -73950000) passes all four checks, while one at latitude 40100000 fails the
	 * first.
	 */
	private void populateViewableTruckOverlays(GeoPoint topLeft,
			GeoPoint bottomRight, List<ManagedOverlayItem> items) {
		if (_trucksNearMe == null)
			_trucksNearMe = _application.getTrucksNearMe(_location);

		int numTrucks = _trucksNearMe.length;

		for (int idx = 0; idx < numTrucks; idx++) {
			Truck truck = _trucksNearMe[idx];
			TruckLocation location = truck.getTruckLocation();

			if (location != null && truck.isOn()) {
				int truckLat = (int) (location.getLatitude() * 1E6);
				int truckLong = (int) (location.getLongitude() * 1E6);

				// Make sure this truck is within the range of the map.
				if (truckLat <= topLeft.getLatitudeE6()
						&& truckLong >= topLeft.getLongitudeE6()
						&& truckLat >= bottomRight.getLatitudeE6()
						&& truckLong <= bottomRight.getLongitudeE6()) {
					GeoPoint truckPoint = new GeoPoint(truckLat, truckLong);
					// The title is the name shown in the balloon; the snippet carries the id for
					// the click handler in showBalloon.
					items.add(new ManagedOverlayItem(truckPoint, truck
							.getTruckName(), String.format("%d", truck.getId())));
				}
			}
		}
	}

	/**
	 * Looks up the spinner again and restarts its animation, clearing any running one first so
	 * repeated calls start fresh; the text replaces the panel message.
	 */
	private void showLoader(String text) {
		_loaderPanel.setVisibility(View.VISIBLE);

		_loader = findViewById(R.id.loader);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.loader_animation);
		_loader.clearAnimation();
		_loader.startAnimation(animation);
		TextView loaderText = (TextView) findViewById(R.id.loaderText);
		loaderText.setText(text);
	}

	private void hideLoader() {
		_loaderPanel.setVisibility(View.GONE);
		_loader.clearAnimation();
	}

	private boolean isLoaderShowing() {
		return (_loaderPanel.getVisibility() == View.VISIBLE);
	}

	/**
	 * Runs setTrucks for whatever message arrives; it is handed to loadTrucks in onCreate so the
	 * truck load can report back.
	 */
	private Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			setTrucks();
		}
	};

	public class MyLocationListener implements LocationListener {
		public void onLocationChanged(Location location) {
			// Called when a new location is found by the GPS provider;
			// network updates are no longer needed after that.
			if (location != null) {
				_location = location;
				updateLocation();
				// After a GPS fix the network listener is dropped so network fixes stop
				// overwriting _location; onResume registers it again.
				_locationManager.removeUpdates(_networkLocationListener);
				Log.i(TAG, "Location Changed.");
			}
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
			// An outage while no fix has arrived hides the loader if trucks are already in and
			// shows a toast; the status is recorded in _locationAvailable either way.
			switch (status) {
			case LocationProvider.OUT_OF_SERVICE:
			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				_locationAvailable = false;
				if (_waitingForLocation) {
					if (!_waitingForTrucks)
						hideLoader();
					Toast toast = Toast.makeText(MapViewActivity.this,
							"GPS Location Unavailable", Toast.LENGTH_LONG);
					toast.show();
				}
				Log.i(TAG, "GPS Unavailable.");
				break;
			case LocationProvider.AVAILABLE:
				_locationAvailable = true;
				Log.i(TAG, "GPS Available.");
				break;
			}
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	}

	public class NetworkLocationListener implements LocationListener {
		/**
		 * Unlike the GPS listener, this leaves the other listener registered, so later GPS fixes
		 * still replace this location.
		 */
		public void onLocationChanged(Location location) {
			if (location != null) {
				_location = location;
				updateLocation();
				Log.i(TAG, "Network Location Updated.");
			}

		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	}
}
