/*
 * Keeps the app-wide truck cache and coordinates its refresh. loadTrucks queues the caller's
 * handler and starts an AllTruckTask only if none is running. The task stores trucks through
 * setTrucks and then messages _handler, which clears the task and notifies every queued handler
 * once. onCreate must run first, since it creates the factory and the handler list.
 */
package com.ObsaRo.Core;

import android.app.Application;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TruckApplication extends Application 
{
	/**
	 * Two minutes in milliseconds: 1000 × 60 × 2 = 120,000.
	 */
	private static final long STALE_DURATION = 1000 * 60 * 2;

	private TruckFactory _truckFactory;

	private Trucks _trucks = null;
	private long _lastUpdated;
	private AllTruckTask _task = null;
	private ArrayList<Handler> _loadHandlers;
	private int _displayRadius = 5;
	private Location _lastKnownLocation;
	
	/**
	 * Clearing _task first lets the next loadTrucks start a new fetch. Clearing the queue after
	 * notifying keeps a handler from being signalled twice for one load.
	 */
	private Handler _handler = new Handler() 
	{
    	public void handleMessage(Message msg) 
    	{
    		_task = null;
    		int length = _loadHandlers.size();
    		for(int idx = 0; idx < length; ++idx)
    		{
    			Handler handler = _loadHandlers.get(idx);
    			handler.sendEmptyMessage(0);
    		}
    		_loadHandlers.clear();
    	}	    	
	};
	
	public void onCreate() 
	{
		_truckFactory = new TruckFactory();
		_loadHandlers = new ArrayList<Handler>();
	}

	public int getDisplayRadius() {
		return _displayRadius;
	}
	
    /**
     * Records the load time that areTrucksOutdated compares against.
     */
    public void setTrucks(Trucks trucks) {
        _trucks = trucks;
        _lastUpdated = System.currentTimeMillis();
    }

    public Trucks getTrucks() {
        return _trucks;
    }
    
    /**
     * Searches the obsaRo trucks, then the other trucks, and returns the first id match. Returns
     * null when nothing is loaded or no id matches.
     */
    public Truck getTruck(int truckId) 
    {
        Truck truck = null;
        if(_trucks != null) {
            Truck[] obsaRo = _trucks.getObsaRo();
            int length = obsaRo.length;
            for(int idx = 0; idx < length; ++idx) {
                Truck tempTruck = obsaRo[idx];
                if(tempTruck.getId() == truckId) {
                    truck = tempTruck;
                    break;
                }
            }
            if(truck == null) {
                Truck[] otherTrucks = _trucks.getOtherTrucks();
                length = otherTrucks.length;
                for(int idx = 0; idx < length; ++idx) {
                    Truck tempTruck = otherTrucks[idx];
                    if(tempTruck.getId() == truckId) {
                        truck = tempTruck;
                        break;
                    }
                }
            }
        }
        return truck;
    }
	
    public void loadTrucks(Handler handler) 
    {
    	// A second call during a load only queues its handler; both handlers are notified when
    	// that single task completes.
    	_loadHandlers.add(handler);
    	if(_task == null) 
    	{
            _task = new AllTruckTask(this, _handler);
            _task.execute((Void)null);
    	}
    }
    
    public void setTruckFactory(TruckFactory truckFactory) {
    	_truckFactory = truckFactory;
    }
    
    public TruckFactory getTruckFactory() {
    	return _truckFactory;
    }

    public boolean areTrucksOutdated() 
    {
        // True when nothing is loaded or the last load is more than 120,000 ms old.
        return _trucks == null ? true : System.currentTimeMillis() - _lastUpdated > STALE_DURATION;
    }

    public Truck[] getTrucksNearMe(Location location) 
    {
    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		String displayRadius = settings.getString("displayRadius", "0");
		// The preference is stored as a string; 0, also the default, means no distance limit. A
		// non-numeric value makes parseInt throw NumberFormatException.
		int truckRadius = Integer.parseInt(displayRadius);
        List<Truck> trucksNearMe = new ArrayList<Truck>();
        if(_trucks != null)
        {
    		Truck[] obsaRo = _trucks.getObsaRo();
    		int length = obsaRo.length;
    		for(int idx = 0; idx < length; ++idx) 
    		{
    			Truck truck = obsaRo[idx];
    			TruckLocation truckLocation = truck.getTruckLocation();
    			// Only obsaRo trucks with a viewable location are considered.
    			if(truck.isLocationViewable())
    			{
    				Location truckLoc = new Location(location);
    				truckLoc.setLatitude(truckLocation.getLatitude());
    				truckLoc.setLongitude(truckLocation.getLongitude());
	                
    				// distanceTo gives meters; with radius 5 the limit is 5 × 1610 = 8050.
    				if(truckRadius == 0 || location.distanceTo(truckLoc) <= truckRadius * 1610)
    				{
    					trucksNearMe.add(truck);
    				}
    			}
    		}
    		Truck[] trucksNearMeArr = new Truck[trucksNearMe.size()]; 
    		trucksNearMeArr = trucksNearMe.toArray(trucksNearMeArr);
    		// Sorted by a TruckLocationComparator built from the given location.
    		Arrays.sort(trucksNearMeArr, new TruckLocationComparator(location));
    		return trucksNearMeArr;
        }
        // null means no trucks are loaded, which differs from an empty array when none qualify.
        return null;
    }

	public void setLastKnownLocation(Location lastKnownLocation) {
		_lastKnownLocation = lastKnownLocation;
	}

	public Location getLastKnownLocation() {
		return _lastKnownLocation;
	}
    
    public Location getDefaultLocation() 
    {
		Location location = new Location("GPS");
		location.setLatitude(34.043023);
		location.setLongitude(-118.267243);
		return location;
    }
}
