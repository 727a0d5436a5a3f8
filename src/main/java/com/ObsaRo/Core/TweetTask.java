/*
 * Fetches a Twitter user's timeline on a background thread, then signals a handler on the UI
 * thread when it finishes.
 */
package com.ObsaRo.Core;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.List;

import winterwell.jtwitter.Twitter;

public class TweetTask  extends AsyncTask<Void, Void, List<Twitter.Status>>  {

	private String _twitterId;
	private Handler _handler;
	
	public TweetTask(String twitterId, Handler handler) {
		_twitterId = twitterId;
		_handler = handler;
	}
	
	@Override
	protected List<Twitter.Status> doInBackground(Void... params) {
		
		Twitter twitter = new Twitter();
		List<Twitter.Status> tweets = null; 

		try {
			tweets = twitter.getUserTimeline(_twitterId);			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return tweets;
	}

    @Override
    protected void onPostExecute(List<Twitter.Status> results) {
    	// Sends message 0 whether or not the fetch worked, and no status list goes with it.
    	_handler.sendEmptyMessage(0);
    	
    }

}
