/*
 * Builds a share message from the truck picked by the "TruckId" intent extra and offers three ways
 * to send it. The Facebook and Twitter buttons open a web page with the message URL-encoded onto
 * the query string. The share button hands the plain text to whichever app the user picks from a
 * chooser.
 */
package com.ObsaRo.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ObsaRo.Core.Truck;
import com.ObsaRo.Core.TruckApplication;
import com.ObsaRo.Core.TruckLocation;

public class ShareActivity extends Activity 
{
	private String _message;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		
		TruckApplication application = (TruckApplication) getApplication();
		// The starting intent must carry an int "TruckId" extra; with no extras at all,
		// getExtras() returns null and this line throws.
		Truck truck = application.getTruck(getIntent().getExtras().getInt("TruckId"));
		TruckLocation location = truck.getTruckLocation();
		// For example, "Taco Van", "1 Main St", "Austin", "TX", "78701" gives three lines, the
		// last being "Austin, TX  78701", with two spaces before the zip.
		_message = String.format("%s\n%s\n%s, %s  %s", 
				truck.getTruckName(),
				location.getStreet(),
				location.getCity(),
				location.getState(),
				location.getZip());
		
		findViewById(R.id.facebook).setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				view("http://www.facebook.com/sharer.php?t=");
			}
		});
		
		findViewById(R.id.twitter).setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				view("http://twitter.com/home?status=");
			}
		});
		
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, _message);
				startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
			}
		});
	}
	
	// Opens the share page with the message.
	private void view(String url) 
	{
		// Uri.encode escapes the newlines, commas and spaces so the whole message stays inside the
		// query value.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url + Uri.encode(_message)));
		startActivity(intent);
	}
}
