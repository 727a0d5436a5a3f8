/*
 * Loads all trucks from the application's TruckFactory off the main thread and stores them with
 * setTrucks. It then sends empty message 0 to the handler on the main thread.
 */
package com.ObsaRo.Core;

import android.os.AsyncTask;
import android.os.Handler;

public class AllTruckTask extends AsyncTask<Void, Void, Void> {

	private TruckApplication _application;
	private Handler _handler;
	
	public AllTruckTask(TruckApplication application, Handler handler) 
	{
		_application = application;
		_handler = handler;
	}
	
	protected Void doInBackground(Void... params) 
	{
		_application.setTrucks(_application.getTruckFactory().getTrucks());
		return null;
		
	}

    protected void onPostExecute(Void result) 
    {
    	_handler.sendEmptyMessage(0);
    }
}
