/*
 * Runs MenuParser.loadMenu for one truck name off the main thread, then sends empty message 0 to
 * the handler; the message carries no Menu.
 */
package com.ObsaRo.Core;

import android.os.AsyncTask;
import android.os.Handler;

public class MenuTask extends AsyncTask<Void, Void, Menu> {

	private String _truckName;
	private Handler _handler;
	
	public MenuTask(String truckName, Handler handler) 
	{
		_truckName = truckName;
		_handler = handler;
	}
	
	@Override
	protected Menu doInBackground(Void... params) 
	{
		return MenuParser.loadMenu(_truckName);
		
	}

    protected void onPostExecute(Menu result) 
    {
    	_handler.sendEmptyMessage(0);
    }
}
