/*
 * Stand-in for the Android Market licensing library (com.android.vending.licensing),
 * which no registry serves: only what MainActivity calls.
 */
package com.android.vending.licensing;

public interface LicenseCheckerCallback 
{
	public void allow();
	
	public void dontAllow();
	
	public void applicationError(ApplicationErrorCode errorCode);
	
	// Nothing raises an error here: the server it stands for only refuses.
	public enum ApplicationErrorCode 
	{
	}
}
