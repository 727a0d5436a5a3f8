/*
 * Stand-in for the Android Market licensing library and its licensing server: the server
 * it stands for always refuses, so every check ends in dontAllow(), delivered later on the
 * main thread as the server's answer would be. Nothing here can allow.
 */
package com.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker 
{
	private Handler _handler = new Handler(Looper.getMainLooper());
	
	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) 
	{
	}
	
	public void checkAccess(final LicenseCheckerCallback callback) 
	{
		_handler.post(new Runnable() 
		{
			public void run() 
			{
				callback.dontAllow();
			}
		});
	}
	
	public void onDestroy() 
	{
		_handler.removeCallbacksAndMessages(null);
	}
}
