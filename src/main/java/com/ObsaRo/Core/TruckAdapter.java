/*
 * Shows the two truck arrays from Trucks as one list, with a header before each. Position 0 is the
 * first header, 1 to n are the obsaRo trucks, n+1 is the second header, and the other trucks
 * follow. With 3 and 2 trucks, getCount is 7 and positions 5 and 6 are others[0] and others[1].
 */
package com.ObsaRo.Core;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObsaRo.Activities.R;

public class TruckAdapter extends BaseAdapter 
{
    private LayoutInflater _layoutInflater;
    private Trucks _items;
    private Resources _resources;
    /**
     * Array lengths are read once in the constructor; all the position arithmetic below depends on
     * them.
     */
    private int _numObsaRo = 0;
    private int _numOtherTrucks = 0;
    
    public TruckAdapter(LayoutInflater layoutInflater, Resources resources, Trucks items) 
    {
    	_layoutInflater = layoutInflater;
        _resources = resources;
        _items = items;
        _numObsaRo = _items.getObsaRo().length;
        _numOtherTrucks = _items.getOtherTrucks().length;
    }

	public boolean areAllItemsSelectable ()
    {
    	return false;
    }
    
    @Override
	public boolean isEnabled(int position) 
    {
    	// The headers at 0 and n+1 can't be clicked.
    	return position != 0 && position != _numObsaRo + 1;
    }
    
    @Override
	public int getCount() 
    {
        return _numObsaRo + _numOtherTrucks + 2;
    }

    @Override
	public Object getItem(int idx) 
    {
    	// Headers return their label string and trucks return the Truck. With 3 obsaRo trucks, idx
    	// 5 gives others[5-3-2], which is others[0].
    	Object item = null;
    	if(idx == 0) 
    	{
    		item = _resources.getString(R.string.gps_enabled_trucks);
    	}
    	else if(idx == _numObsaRo + 1)
    	{
    		item = _resources.getString(R.string.other_trucks);
    	}
    	else if(idx > 0 && idx <= _numObsaRo) 
    	{
    		item = _items.getObsaRo()[idx - 1];
    	}
    	else if(idx > _numObsaRo + 1 && idx <= _numObsaRo + _numOtherTrucks + 2)
    	{
    		item = _items.getOtherTrucks()[idx - _numObsaRo - 2];
    	}
        return item;
	}

    @Override
	public long getItemId(int idx) 
    {
        return idx;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) 
    {
    	View view;
    	if(position == 0 || position == _numObsaRo + 1) 
    	{
    		String headerText;
    		if(position == 0)
    		{
    			headerText = _resources.getString(R.string.gps_enabled_trucks);
    		}
    		else
    		{
    			headerText = _resources.getString(R.string.other_trucks);
    		}
    		view = _layoutInflater.inflate(R.layout.header, null);
    		TextView headerLabel = (TextView) view.findViewById(R.id.header);
    		headerLabel.setText(headerText);    		
    	} 
    	else 
    	{
    		// A new row is inflated on every call.
    		view = _layoutInflater.inflate(R.layout.truck_row, null);
        	
        	Truck truck;
        	// Header positions were handled above, so any position up to n here is an obsaRo
        	// truck.
        	if(position <= _numObsaRo + 1) 
        	{
        		truck = _items.getObsaRo()[position - 1];
        	}
        	else
        	{
        		truck = _items.getOtherTrucks()[position - _numObsaRo - 2];
        	}
    		ImageView truckIcon = (ImageView) view.findViewById(R.id.truckIcon);
    		// TruckIconTranslator picks the icon from the truck name.
    		truckIcon.setImageResource(TruckIconTranslator.getIconId(truck.getTruckName()));
    		TextView truckNameLabel = (TextView) view.findViewById(R.id.truckName);
    		truckNameLabel.setText(truck.getTruckName());
    		
    		if(truck.getTruckLocation() == null || !truck.isOn()) {
    			ImageView gps = (ImageView) view.findViewById(R.id.gps);
    			gps.setVisibility(View.GONE);
    		}
    	}
    	return view;
    }
}
