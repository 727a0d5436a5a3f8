/*
 * Loads tweets for the fixed account in the background and lists their texts. onCreate starts a
 * TweetTask that holds the handler; when the handler receives a message, it reads the task's
 * result with get() and fills the list adapter with one line per tweet.
 */
package com.ObsaRo.Activities;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.ObsaRo.Core.TweetTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import winterwell.jtwitter.Twitter;

public class NewsActivity extends ListActivity 
{
	private static final String TWITTER_ID = "ObsaRo";
	
	private TweetTask _tweetTask;
	
	private Handler _handler = new Handler() 
	{
		public void handleMessage(Message msg) 
		{
			// Still null if get() was interrupted or failed, or if the task itself returned null;
			// either way the list then shows one error line instead of tweets.
			List<Twitter.Status> tweets = null;
			try 
			{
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
			List<String> lines = new ArrayList<String>();
			if (tweets != null) 
			{
				for (Twitter.Status status : tweets)
					lines.add(status.getText());
			} 
			else 
			{
				lines.add(getString(R.string.error_loading_tweets));
			}
			setListAdapter(new ArrayAdapter<String>(NewsActivity.this, android.R.layout.simple_list_item_1, lines));
		}
	};
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setTitle(R.string.obsaro_news);
		
		_tweetTask = new TweetTask(TWITTER_ID, _handler);
		_tweetTask.execute((Void) null);
	}
}
