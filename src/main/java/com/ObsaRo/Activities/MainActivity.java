package com.ObsaRo.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TabHost;
import android.widget.TextView;

import com.ObsaRo.Core.TruckApplication;
import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;

public class MainActivity extends TabActivity
{	
    private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    // Replace with your own random salt bytes
    private static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    private static final String TAG = "MainActivity";

    private TabHost _tabHost;    

    private LicenseChecker _Checker;
    private Handler _Handler;
    private LicenseCheckerCallback _LicenseCheckerCallback;
	
	private View _loader;
	private View _loaderPanel;
	private View _loaderLogo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
        _tabHost = getTabHost();  
		 
		// Created on the UI thread, so Runnables posted to it carry the callback's work, which the
		// checker may deliver on another thread, back onto the UI thread.
		_Handler = new Handler();
		
        _loaderPanel = findViewById(R.id.loaderPanel);
    	_loader = findViewById(R.id.loader);
    	_loaderLogo = findViewById(R.id.loading_logo);

        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        _LicenseCheckerCallback = new MyLicenseCheckerCallback();
        _Checker = new LicenseChecker(this,
                new ServerManagedPolicy(this, new AESObfuscator(SALT, getPackageName(),
                        deviceId)), BASE64_PUBLIC_KEY);

		doCheck();
	}
	
	/**
     * Calls to start the license check process.
     */
    private void doCheck() 
    {
        Log.d(TAG, "Checking license.");
        _Checker.checkAccess(_LicenseCheckerCallback);
        // The result arrives asynchronously through the callback; until then the loader shows the
        // checking message.
        showLoader(getString(R.string.checking_license));
    }

	private class MyLicenseCheckerCallback implements LicenseCheckerCallback 
	{
		@Override
		public void allow() 
		{
			if (isFinishing())
				// Don't update UI if Activity is finishing.
				return;

            Log.d(TAG, "License checker returned legit.");
            
            startApp();
		}

		@Override
		public void dontAllow() 
		{
			if (isFinishing())
				// Don't update UI if Activity is finishing.
				return;
			
            Log.d(TAG, "License checker says don't allow.");
            
            // 0 is the only id this class passes to showDialog, and onCreateDialog ignores the id
            // and always builds the unlicensed dialog.
            showDialog(0);
		}

		@Override
		public void applicationError(ApplicationErrorCode errorCode) 
		{
			if (isFinishing())
				// Don't update UI if Activity is finishing.
				return;
			
			Log.d(TAG, "License checker came back with an error.");
            
            // The error code is inserted into the application_error string through its string
            // form.
            String result = String.format(getString(R.string.application_error), errorCode);
            displayResult(result);
		}
	}
	
	/**
	 * Hides the spinner but leaves the panel and logo visible, so the result text stands in place
	 * of the checking message.
	 */
	private void displayResult(final String result) 
	{
		_Handler.post(new Runnable() 
		{
			@Override
			public void run() 
			{
		    	_loader.clearAnimation();
		    	_loader.setVisibility(View.GONE);
		    	
	            TextView loaderText = (TextView)findViewById(R.id.loaderText);
	    		loaderText.setText(result); 
			}
		});
	}
    
	private void startApp()
	{
		// Posted because allow() may run off the UI thread; the tabs are created only after the
		// license is allowed.
		_Handler.post(new Runnable() 
		{
			@Override
			public void run() 
			{
		    	hideLoader();
		    	
		    	createTabs();
		    	
		    	//Set the default view
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
				// The preference is stored as a string and parsed here: "0" selects Near Me, 1
				// selects Map View and 2 selects All Trucks, while a non-numeric value throws
				// NumberFormatException.
				int defaultView = Integer.parseInt(preferences.getString("defaultView", "0"));
		    	_tabHost.setCurrentTab(defaultView);
			}
		});
	}
	
	private void showLoader(String message)
	{
        _loaderPanel.setVisibility(View.VISIBLE);
        
        _loaderLogo.setVisibility(View.VISIBLE);
        
    	// Looked up again on each call, replacing the reference stored in onCreate.
    	_loader = findViewById(R.id.loader);
    	Animation animation = AnimationUtils.loadAnimation(this, R.anim.loader_animation);
    	// Clearing first makes an already running animation restart from its beginning.
    	_loader.clearAnimation();
    	_loader.startAnimation(animation);
        
    	//Display the loading message
        TextView loaderText = (TextView)findViewById(R.id.loaderText);
		loaderText.setText(message); 	
	}
	
	private void hideLoader()
	{		
        _loaderPanel.setVisibility(View.GONE);
        
        _loaderLogo.setVisibility(View.GONE);
        
    	_loader.clearAnimation();
	}
	
	protected Dialog onCreateDialog(int id) 
	{
        return new AlertDialog.Builder(this)
                .setTitle(R.string.unlicensed_dialog_title)
                .setMessage(R.string.unlicensed_dialog_body)
                .setPositiveButton(R.string.buy_button, new DialogInterface.OnClickListener() 
                {

                    public void onClick(DialogInterface dialog, int which) 
                    { 
                        // Opens the store page for this app's own package, built from
                        // getPackageName().
                        Intent marketIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://market.android.com/details?id=" + getPackageName()));
                        startActivity(marketIntent);                                
                    }
                })
                .setNegativeButton(R.string.quit_button, new DialogInterface.OnClickListener() 
                {

                    public void onClick(DialogInterface dialog, int which) 
                    {
                        finish();
                    }
                })
                .create();        
    } 
        
    @Override
    protected void onDestroy() 
    {
        super.onDestroy();
        // Lets the checker release its connection to the licensing service when the activity is
        // destroyed.
        _Checker.onDestroy();
    }
 

    private void createTabs()
    {
    	// Tab for nearest obsaro
        Intent nearMeIntent = new Intent(this, NearMeActivity.class);
        // The order here fixes the tab indexes used by the defaultView preference and
        // refreshTrucks: near_me is 0, map_view is 1 and all_trucks is 2.
        _tabHost.addTab(_tabHost.newTabSpec("near_me").setIndicator("Near Me").setContent(nearMeIntent));

        // Tab for map view
        Intent mapViewIntent = new Intent(this, MapViewActivity.class);
        _tabHost.addTab(_tabHost.newTabSpec("map_view").setIndicator("Map View").setContent(mapViewIntent));
        
        // Tab for all trucks
        Intent allTrucksIntent = new Intent(this, AllTrucksActivity.class);
        _tabHost.addTab(_tabHost.newTabSpec("all_trucks").setIndicator("All Trucks").setContent(allTrucksIntent));
    }
 
	/**
	 * Consecutive ids starting at Menu.FIRST; onOptionsItemSelected dispatches on these values.
	 */
	private static final int MENU_SETTINGS = Menu.FIRST; 
	private static final int MENU_NEWS = Menu.FIRST + 1; 
	private static final int MENU_ABOUT = Menu.FIRST + 2; 
	private static final int MENU_REFRESH = Menu.FIRST + 3; 
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
    	// The base class result is returned so it still decides whether the menu is shown.
    	boolean result = super.onCreateOptionsMenu(menu);
    	
    	menu.add(0, MENU_SETTINGS, 0, R.string.menu_settings).setIcon(android.R.drawable.ic_menu_preferences);
    	menu.add(0, MENU_NEWS, 0, R.string.menu_news).setIcon(R.drawable.menu_news);
    	menu.add(0, MENU_ABOUT, 0, R.string.menu_about).setIcon(R.drawable.menu_about);

    	return result;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	boolean result = true;
    	
    	switch(item.getItemId())
    	{
    		case MENU_SETTINGS:
    			showSettings();
    			break;
    		case MENU_NEWS:
    			showNews();
    			break;
    		case MENU_ABOUT:
    			showAbout();
    			break;
    		case MENU_REFRESH:
    			refreshTrucks();
    			break;
    		default: 
    			// Unhandled ids go to the base class, and its return value is passed on.
    			result = super.onOptionsItemSelected(item);
    	}
    	
    	return result;
    }
    
    private void showSettings()
    {
    	Intent intent = new Intent(this, SettingsActivity.class);
    	startActivity(intent);
    }
    
    private void showNews()
    {
    	Intent intent = new Intent(this, NewsActivity.class);
    	startActivity(intent);
    }
    
    private void showAbout()
    {
    	Intent intent = new Intent(this, AboutActivity.class);
    	startActivity(intent);
    }
    
    /**
     * Rebuilds the tab activities while keeping the user on the same tab. It saves the current
     * index, selects tab 0 before clearAllTabs, adds the three tabs again through createTabs and
     * then restores the saved index.
     */
    private void refreshTrucks()
    {
    	//Set the trucks in the application to null
        TruckApplication application = (TruckApplication) getApplication();  
        application.setTrucks(null);
    	
    	//Save the current tab
		int curTab = _tabHost.getCurrentTab();
		
		//Set the first tab to be the current tab
		_tabHost.setCurrentTab(0);
		
		//Clear the tabs
	    _tabHost.clearAllTabs();

	    //Add the tabs
	    createTabs();
	    
	    //Set the current tab
		_tabHost.setCurrentTab(curTab);	    	
	}
}
