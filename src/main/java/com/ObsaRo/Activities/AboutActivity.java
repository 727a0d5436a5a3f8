/*
 * Shows one plain text view with the app name followed by the version name from the package
 * manager; if that lookup fails, the version stays an empty string and only the name and a
 * trailing space appear.
 */
package com.ObsaRo.Activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends Activity 
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setTitle(R.string.about_obsaro);
		
		String version = "";
		try 
		{
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		
		TextView about = new TextView(this);
		about.setText(String.format("%s %s", getString(R.string.app_name), version));
		setContentView(about);
	}
}
