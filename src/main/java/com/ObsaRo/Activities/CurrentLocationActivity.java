/*
 * Shows one truck's name and icon and, when the truck is on and has a location, its street address
 * and a single pin on a map. The truck id comes from the "TruckId" intent extra and is looked up
 * through the application, and all of this happens once in onCreate. The map controller and
 * overlay manager both work on _mapView. The pin item is created in an overlay before populate()
 * is called to draw it.
 */
package com.ObsaRo.Activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObsaRo.Core.Truck;
import com.ObsaRo.Core.TruckApplication;
import com.ObsaRo.Core.TruckIconTranslator;
import com.ObsaRo.Core.TruckLocation;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;

import de.android1.overlaymanager.ManagedOverlay;
import de.android1.overlaymanager.OverlayManager;

public class CurrentLocationActivity extends MapActivity  
{
	  /**
	   * MapActivity requires this answer; false because no route is drawn on this map.
	   */
	  protected boolean isRouteDisplayed() 
	  {  
	      return false;  
	  }  
  
	  private MapView _mapView;  
	  private MapController _mapController;  
	  private OverlayManager _overlayManager;  
	  private Truck _truck;
	  private TruckLocation _location;
	  
	  /** Called when the activity is first created. */
	  @Override
	  public void onCreate(Bundle savedInstanceState) 
	  {
	      super.onCreate(savedInstanceState);
	      
	      setContentView(R.layout.current_location);
	      	 
	      _mapView = (MapView) findViewById(R.id.mapView);  
	      _mapView.setBuiltInZoomControls(true);  
	      _mapController = _mapView.getController();  
	      _overlayManager = new OverlayManager(getApplication(), _mapView);  
	  
	      TruckApplication application = (TruckApplication)getApplication();
	    
	      Bundle extras = getIntent().getExtras(); 
	      // Callers must put the truck id under this key, because getExtras() returns null when
	      // the intent carries no extras.
	      int truckId = extras.getInt("TruckId");
	      
	      _truck = application.getTruck(truckId);

	      ImageView icon = (ImageView)findViewById(R.id.truckIcon);
	      icon.setImageResource(TruckIconTranslator.getBigIconId(_truck.getTruckName()));
	    
	      TextView truckName = (TextView)findViewById(R.id.truckName);
	      truckName.setText(_truck.getTruckName());
	    
	      _location = _truck.getTruckLocation();
	      
	      // When the truck is off or has no location, the address views and the map are left
	      // untouched.
	      if (_location != null && _truck.isOn())
	      {
		      TextView address = (TextView)findViewById(R.id.address);
		      address.setText(_location.getStreet());
		      
		      TextView city = (TextView)findViewById(R.id.city);
		      city.setText(String.format("%s, %s  %s", _location.getCity(), _location.getState(), _location.getZip()));  
		      
		      double latitude = _location.getLatitude();
		      double longitude = _location.getLongitude();
		      
		      // GeoPoint takes microdegrees: a latitude of 45.52 becomes 45520000, and the cast
		      // truncates rather than rounds.
		      int lat = (int) (latitude * 1E6);
		      int lng = (int) (longitude * 1E6);
		      
		      GeoPoint currentLocation = new GeoPoint(lat, lng);  
		      
		      _mapController.animateTo(currentLocation);  
		      _mapController.setZoom(17); 
		      
		      // One overlay using the pin drawable holds the single item at the truck's point,
		      // named after the truck.
		      ManagedOverlay listenerOverlay = _overlayManager.createOverlay("listenerOverlay", getResources().getDrawable(R.drawable.map_pin));  
		      listenerOverlay.createItem(currentLocation, _truck.getTruckName());  
		            
		      _overlayManager.populate();  
	      }
	  } 
}
