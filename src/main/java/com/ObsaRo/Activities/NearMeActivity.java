/*
 * Lists the trucks near the user's position, which needs both the shared truck list and a
 * location. The list comes from the application, loaded asynchronously through _handler when
 * outdated; the location comes from the saved default or from network and GPS listeners registered
 * in onResume and removed in onPause. setTrucks and updateLocation each record their half, and
 * updateList builds the adapter only when both are present, rebuilding it on every new fix.
 * Tapping a row opens TruckDetailActivity with that truck's id.
 */
package com.ObsaRo.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ObsaRo.Core.Truck;
import com.ObsaRo.Core.TruckApplication;
import com.ObsaRo.Core.TruckIconTranslator;
import com.ObsaRo.Core.TruckLocation;
import com.ObsaRo.Core.Trucks;

public class NearMeActivity extends Activity {

	private LocationManager _locationManager;
	private LocationListener _locationListener;
	private LocationListener _networkLocationListener;
	private Location _location;
	private boolean _useMyLocation;
	/**
	 * Null until the application returns a list, and still null when the load failed, which keeps
	 * updateList from building anything.
	 */
	private Trucks _trucks = null;
	private View _loaderPanel;
	private View _loader;
	private TruckApplication _application;
	/**
	 * Cleared by updateLocation; until then updateList does nothing.
	 */
	private boolean _waitingForLocation = true;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.near_me);

		_application = (TruckApplication) this.getApplication();

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		_useMyLocation = prefs.getBoolean("useMyLocation", true);

		_loaderPanel = findViewById(R.id.loaderPanel);
		_loader = findViewById(R.id.loader);

		// An outdated list is reloaded in the background and reaches setTrucks through _handler;
		// otherwise it is used right away.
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

		if (!_useMyLocation) {
			_location = _application.getDefaultLocation();
			updateLocation();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only with own location on; each provider reports at most once per 60000 ms and per 50 m.
		if (_useMyLocation) {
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
		if (_useMyLocation) {
			_locationManager.removeUpdates(_networkLocationListener);
			_locationManager.removeUpdates(_locationListener);
		}
	}

	/**
	 * Three outcomes: a null list shows the error with the spinner stopped; a list without a
	 * location shows the waiting message; a list with a location hides the panel and builds the
	 * list.
	 */
	private void setTrucks() {
		_trucks = _application.getTrucks();
		if (_trucks == null) {
			// the trucks could not be loaded
			showLoader(this.getResources().getString(R.string.error_loading_truck_info));
			_loader.clearAnimation();
		} else if (_waitingForLocation) {
			showLoader(this.getResources().getString(R.string.waiting_for_location));
		} else {
			hideLoader();
			updateList();
		}
	}

	/**
	 * The flag is cleared first so that updateList, called next, sees the location; the loader is
	 * hidden only if trucks are already in, otherwise it keeps showing the loading message.
	 */
	private void updateLocation() {
		_waitingForLocation = false;
		if (this.isLoaderShowing() && _trucks != null)
			this.hideLoader();
		updateList();
	}

	private void updateList() {
		if (_trucks != null && !_waitingForLocation) {

			// Fetched again on every call, so each new fix rebuilds the list from the current
			// location.
			final Truck[] trucks = _application.getTrucksNearMe(_location);

			ListView obsaRo = (ListView) findViewById(R.id.nearMe);

			final LayoutInflater layoutInflater = this.getLayoutInflater();

			// No backing items are given to the adapter, so getCount reports the array length and
			// getView reads the array directly.
			ArrayAdapter<Truck> obsaRoAdapter = new ArrayAdapter<Truck>(
					this, R.layout.truck_row) {

				public int getCount() {
					return trucks.length;
				}

				public View getView(int position, View convertView,
						ViewGroup parent) {
					// A fresh row is inflated for each position; convertView is not reused.
					View view = layoutInflater.inflate(R.layout.truck_row, null);

					Truck truck = trucks[position];

					ImageView truckIcon = (ImageView) view
							.findViewById(R.id.truckIcon);
					truckIcon
							.setImageResource(TruckIconTranslator.getIconId(truck.getTruckName()));

					TextView truckNameLabel = (TextView) view
							.findViewById(R.id.truckName);
					truckNameLabel.setText(truck.getTruckName());

					TruckLocation location = truck.getTruckLocation();

					// The GPS marker stays visible only for trucks that are switched on and have a
					// location, the same test the map uses for its pins.
					if (location == null || !truck.isOn()) {
						ImageView gpsIcon = (ImageView) view
								.findViewById(R.id.gps);
						gpsIcon.setVisibility(View.GONE);
					}

					return view;
				}
			};

			obsaRo.setAdapter(obsaRoAdapter);

			obsaRo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view,
						int position, long id) {
					Truck truck = trucks[position];
					Intent intent = new Intent(NearMeActivity.this,
							TruckDetailActivity.class);
					// Uses the same TruckId extra as the map balloon, passing the int id directly.
					intent.putExtra("TruckId", truck.getId());
					startActivity(intent);
				}
			});
		}
	}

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
				// After a GPS fix, network fixes are no longer received until the next onResume
				// registers that listener again.
				_locationManager.removeUpdates(_networkLocationListener);
			}
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
			switch (status) {
			case LocationProvider.OUT_OF_SERVICE:
			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				// Warns only when no location of any kind has arrived yet; the loader is hidden
				// even if trucks are still loading.
				if (_location == null) {
					if (isLoaderShowing())
						hideLoader();
					Toast toast = Toast.makeText(NearMeActivity.this,
							"GPS Location Unavailable", Toast.LENGTH_LONG);
					toast.show();
				}
				break;
			}
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	}

	public class NetworkLocationListener implements LocationListener {
		public void onLocationChanged(Location location) {
			// Called when a new location is found by the network location
			// provider.
			if (location != null) {
				_location = location;
				updateLocation();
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
