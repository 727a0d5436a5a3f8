/*
 * Shows every truck in a list, either from the application's cache or after an asynchronous load.
 * onCreate asks the application whether its trucks are outdated. If they are, it shows an animated
 * loader panel and passes _handler to loadTrucks, whose message later triggers setTrucks;
 * otherwise it calls setTrucks at once. setTrucks reads the trucks back from the application,
 * builds the list adapter, wires a click listener that opens the detail screen for the clicked
 * truck, and hides the loader. A null result instead leaves the panel up with an error text.
 */
package com.ObsaRo.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ObsaRo.Core.Truck;
import com.ObsaRo.Core.TruckAdapter;
import com.ObsaRo.Core.TruckApplication;
import com.ObsaRo.Core.Trucks;

public class AllTrucksActivity extends Activity
{	
	private TruckApplication _application;
	  	  
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * setTrucks runs on the UI thread; the message content is ignored.
     */
    private Handler _handler = new Handler() 
	{ 
	    @Override 
	    public void handleMessage(Message message) 
	    {
	    	setTrucks();
	    }
	}; 
	
	private View _loader;
	private View _loaderPanel;
	
	private Trucks _trucks;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alltrucks);

        _application = (TruckApplication) getApplication();  
        
        _loaderPanel = findViewById(R.id.loaderPanel);
    	_loader = findViewById(R.id.loader);

		//If the trucks need to be refreshed
        if (_application.areTrucksOutdated())
        { 
        	_loaderPanel.setVisibility(View.VISIBLE);
        	Animation animation = AnimationUtils.loadAnimation(this, R.anim.loader_animation);
        	_loader.startAnimation(animation);
            
        	//Display the loading message
            TextView loaderText = (TextView)findViewById(R.id.loaderText);
    		loaderText.setText(getResources().getString(R.string.loading_all_trucks));       	
        	            
            _application.loadTrucks(_handler);  
        }
        else
        {
        	//Display the cached trucks
            setTrucks();
        }      
    }

	private void setTrucks() 
	{
		// Kept in a field because the click listener indexes into these arrays long after this
		// method returns.
		_trucks = _application.getTrucks();
		// Stopping only the animation leaves the panel visible, so the error text replaces the
		// loading message.
		if (_trucks == null)
		{
			//The trucks could not be loaded
			_loader.clearAnimation();
			TextView loaderText = (TextView)findViewById(R.id.loaderText);
			loaderText.setText(R.string.error_loading_truck_info);
			return;
		}
		
		ListView trucks = (ListView)findViewById(R.id.trucks);
		
		TruckAdapter obsaRoAdapter = new TruckAdapter(getLayoutInflater(), getResources(), _trucks);

        trucks.setAdapter(obsaRoAdapter);
        trucks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	  @Override
        	  public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
        	  {   	  
        		//Determine what truck was clicked
        		Truck truck;
        		
        		// Positions map onto the two arrays with offsets: with 3 ObsaRo trucks, position 1
        		// gives getObsaRo()[0] and position 5 gives getOtherTrucks()[0], since 5 - 3 - 2 =
        		// 0.
        		int obsaRoCount = _trucks.getObsaRo().length;
        		if (position <= obsaRoCount + 1)
        			truck = _trucks.getObsaRo()[position - 1];
        		else
        			truck = _trucks.getOtherTrucks()[position - obsaRoCount - 2];
        		
        		//Set the truck specific intent
	        	Intent intent = new Intent(AllTrucksActivity.this, TruckDetailActivity.class);
	        	intent.putExtra("TruckId", truck.getId());

	        	//Start the activity
	        	startActivity(intent);
        	  }
        	});  
        
        // Hidden only after the adapter and listener are set, so the list is ready when the loader
        // goes away.
        _loaderPanel.setVisibility(View.GONE);
    	_loader.clearAnimation();
	}	
}
