/*
 * Shows one truck's detail screen, finding the truck by the "TruckId" extra in the shared
 * TruckApplication cache. onCreate picks a layout from the truck's flags. It fills in the address
 * and wires the map and directions actions only when a viewable location exists, wires the menu
 * and Twitter links, and starts a TweetTask that is handed _handler. When that handler gets a
 * message, it reads the task's result and shows up to three recent tweets with their ages.
 * _location is set once in onCreate and also decides whether the options menu offers sharing.
 */
package com.ObsaRo.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ObsaRo.Core.Truck;
import com.ObsaRo.Core.TruckApplication;
import com.ObsaRo.Core.TruckIconTranslator;
import com.ObsaRo.Core.TruckLocation;
import com.ObsaRo.Core.TweetTask;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import winterwell.jtwitter.Twitter;

public class TruckDetailActivity extends Activity 
{
	/**
	 * Id of the share option, matched again in onOptionsItemSelected.
	 */
	private static final int MENU_SHARE = Menu.FIRST;
	
    private Truck _truck = null;
    /**
     * Stays null unless the truck is on and its location is viewable; onCreate and
     * onCreateOptionsMenu both branch on it.
     */
    private TruckLocation _location = null;
    private TweetTask _tweetTask;
    
    /**
     * Runs on the main thread, so it may touch views. If a message arrives, _tweetTask is already
     * set, because it is assigned before execute is called.
     */
    private Handler _handler = new Handler() 
    {
    	public void handleMessage(Message msg) 
    	{
            List<Twitter.Status> tweets = null;
	    	try 
	    	{
				// get() returns the finished result or waits for it. If the wait is interrupted or
				// the task threw, tweets stays null and the error row is shown below.
				tweets = _tweetTask.get();
			} 
	    	catch (InterruptedException e) 
			{
				e.printStackTrace();
			} 
	    	catch (ExecutionException e) 
			{
				e.printStackTrace();
			}    	
    		LayoutInflater inflater = getLayoutInflater();
    		LinearLayout tweetsView = (LinearLayout) findViewById(R.id.tweets);
    		// Clears the container first, so a repeated message replaces the earlier rows instead
    		// of adding more.
    		tweetsView.removeAllViews();
    		if(tweets != null) 
    		{
	    		int length = tweets.size();    		
	    		// Caps the list at three rows: with 5 tweets idx runs 0 to 2, and with 2 tweets
	    		// only 0 to 1.
	    		for(int idx = 0; idx < 3 && idx < length; ++idx) 
	    		{
	    			Twitter.Status status = tweets.get(idx);

		    		View tweet = inflater.inflate(R.layout.tweet, null);
		    		
		    		TextView statusView = (TextView) tweet.findViewById(R.id.status);
		    		statusView.setText(status.getText());
	
		    		String difference = getTimeDifference(status);
		    		
		    		TextView time = (TextView) tweet.findViewById(R.id.time);
		    		time.setText(difference);
		    		tweetsView.addView(tweet);
	    		}	    		
    		} 
    		else 
    		{
    			TextView error = (TextView) inflater.inflate(R.layout.tweet_error, null);
    			error.setText(R.string.error_loading_tweets);
    			tweetsView.addView(error);
    		}
    	}

		// Uses the largest whole unit among days, hours, minutes and seconds. A tweet 90 minutes
		// old has diff 5,400,000 ms, which gives 0 days and then 1 hour, so the text is "1" plus
		// the hours_ago string. Units truncate, so 47 hours reads as 1 day.
		private String getTimeDifference(Twitter.Status status) 
		{
			String difference = null;					    			
			Date now = new Date();
			long diff = now.getTime() - status.getCreatedAt().getTime();
			
			int num = (int) (diff / (24 * 60 * 60 * 1000));
			if(num > 0) 
			{
				difference = String.format("%d %s", num, getResources().getString(R.string.days_ago));
			} 
			else 
			{
				num = (int) (diff / (60 * 60 * 1000));
				if(num > 0) 
				{
					difference = String.format("%d %s", num, getResources().getString(R.string.hours_ago));
				} 
				else 
				{
					num = (int) (diff /  (60 * 1000));
					if(num > 0) 
					{
						difference = String.format("%d %s", num, getResources().getString(R.string.minutes_ago));						
					} 
					else 
					{
						// Reached only when under one minute; a created time later than now gives
						// a negative count here.
						num = (int) (diff /  1000);
						difference = String.format("%d %s", num, getResources().getString(R.string.seconds_ago));						
					}
				}
			}
			return difference;
		}
    };
    
    /**
     * With no matching truck, only the error layout is set. No listeners or tweet task are set up,
     * and _location stays null, so no share item appears.
     */
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        TruckApplication application = (TruckApplication) getApplication();
        Bundle bundle = getIntent().getExtras();
        int truckId = bundle.getInt("TruckId");
        _truck = application.getTruck(truckId);
        if(_truck == null) 
        {
            setContentView(R.layout.truck_detail_error);
        } 
        else 
        {
        	// Both flags must hold; a truck that is off keeps _location null even when it has a
        	// stored location.
        	if(_truck.isOn() && _truck.isLocationViewable())
        	{
        		_location = _truck.getTruckLocation();
        	}
        	// Road-stove trucks get the layout with a directions view; all other trucks get the
        	// non_rs layout.
        	if(_truck.isRoadStove())
        	{
                setContentView(R.layout.truckdetail);
                View menuItems = findViewById(R.id.menuItems);
                menuItems.setOnClickListener(new View.OnClickListener()
                {
					public void onClick(View v) 
                    {
						Intent intent = new Intent(TruckDetailActivity.this, MenuActivity.class);
						intent.putExtra("TruckName", _truck.getTruckName());
						startActivity(intent);
					}                	
                });
        	}
        	else
        	{
        		setContentView(R.layout.truckdetail_non_rs);
        	}
            ImageView banner = (ImageView) findViewById(R.id.banner);
            // TruckIconTranslator picks the banner resource from the truck name.
            banner.setImageResource(TruckIconTranslator.getBannerId(_truck.getTruckName()));
            // Wired for both layouts, so each layout needs a menuItems view; it opens MenuActivity
            // with the truck name as the key.
            View menuItems = findViewById(R.id.menuItems);
            menuItems.setOnClickListener(new View.OnClickListener()
            {
				public void onClick(View v) 
                {
					Intent intent = new Intent(TruckDetailActivity.this, MenuActivity.class);
					intent.putExtra("TruckName", _truck.getTruckName());
					startActivity(intent);
				}                	
            });
            // Address text and the map and directions listeners exist only with a viewable
            // location; otherwise road-stove layouts hide their directions view.
            if(_location != null) 
            {
	    		TextView truckName = (TextView) findViewById(R.id.truckName);
	    		truckName.setText(_truck.getTruckName());
	    		TextView truckStreet = (TextView) findViewById(R.id.truckStreet);
	    		truckStreet.setText(_location.getStreet());
	    		TextView truckCity = (TextView) findViewById(R.id.truckCity);
	    		truckCity.setText(String.format("%s, %s  %s", 
	    				_location.getCity(),
	    				_location.getState(),
	    				_location.getZip()));
	    		
	    		View mapClickable = findViewById(R.id.mapClickable);

	    		mapClickable.setOnClickListener(new View.OnClickListener() 
	    		{
	    			public void onClick(View v) 
	    			{
	    				Intent intent = new Intent(TruckDetailActivity.this, CurrentLocationActivity.class);
	    				int truckId = _truck.getId();
	    				intent.putExtra("TruckId", truckId);
	    				startActivity(intent);
	    			}	    			
	    		});
	    		
	    		View directionsClickable = findViewById(R.id.directionsClickable);
	    		
	    		directionsClickable.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Reads the truck's location at click time instead of _location, then
						// builds a destination URL from its coordinates.
						TruckLocation truckLocation = _truck.getTruckLocation();
						String latitude = Double.toString(truckLocation.getLatitude());
						String longitude = Double.toString(truckLocation.getLongitude());
						
						Intent directionsIntent = new Intent(android.content.Intent.ACTION_VIEW);
						directionsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						StringBuilder sb = new StringBuilder();
						sb.append("http://maps.google.com/maps");
						sb.append("?f=d&");
						sb.append("hl=en&");					// language code
						sb.append("daddr=");					// destination
						sb.append(latitude);
						sb.append(",");
						sb.append(longitude);
						sb.append("&");
						sb.append("dirflg=d&");
						sb.append("nav=1");
						
						directionsIntent.setData(Uri.parse(sb.toString()));
						directionsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS|Intent.FLAG_ACTIVITY_NEW_TASK);
						// Tries an explicit navigation component first; resolveActivity returns
						// null when no installed app provides it.
						directionsIntent.setClassName("com.google.android.apps.m4ps", "com.google.android.maps.driveabout.app.NavigationActivity"); 
						if (getPackageManager().resolveActivity(directionsIntent, 0) == null)
							directionsIntent.setComponent(null); // no Navigation here: any maps app or browser
						
						// The chooser lets the user pick among the apps able to open the URL.
						startActivity(Intent.createChooser(directionsIntent, getResources().getText(R.string.choose_application)));
					}	    			
	    		});
            } 
            else 
            {
            	if(_truck.isRoadStove())
            	{
	                View directions = findViewById(R.id.directions);
	                directions.setVisibility(View.GONE);
            	}
            }
            
    		View twitterClickable = findViewById(R.id.twitterFeedClickable);
    		
    		twitterClickable.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The profile URL uses the same twitter2 handle that is passed to TweetTask.
					String url = String.format("http://www.twitter.com/%s", _truck.getTwitter2());
					Intent twitterIntent = new Intent(android.content.Intent.ACTION_VIEW);
					twitterIntent.setData(Uri.parse(url));
					startActivity(Intent.createChooser(twitterIntent, getResources().getText(R.string.choose_application)));
				}	    			
    		});
    		
    		// The loader animation starts just before the tweet fetch.
    		View loader = findViewById(R.id.loader);
    		Animation animation = AnimationUtils.loadAnimation(this, R.anim.loader_animation);
    		loader.startAnimation(animation);

    		// The task gets the truck's twitter2 handle and this activity's _handler, which shows
    		// its result.
    		_tweetTask = new TweetTask(_truck.getTwitter2(), _handler);
    		_tweetTask.execute((Void) null);
        }
    }

	/**
	 * Share is added only when _location was set in onCreate; the superclass result is returned
	 * unchanged.
	 */
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		boolean result = super.onCreateOptionsMenu(menu);
		if(_location != null) 
		{
			menu.add(0, MENU_SHARE, 0, R.string.menu_share).setIcon(android.R.drawable.ic_menu_share);
		}
		return result;
	}
	
	/**
	 * Handles share and returns true; any other id goes to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean result = true;
		switch(item.getItemId()) 
		{
		case MENU_SHARE:
			share();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	/**
	 * Passes the truck id to ShareActivity under the same "TruckId" key this screen reads.
	 */
	private void share() 
	{
		Intent intent = new Intent(TruckDetailActivity.this, ShareActivity.class);
		int truckId = _truck.getId();
		intent.putExtra("TruckId", truckId);
		startActivity(intent);
	}
}
