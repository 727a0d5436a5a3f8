/*
 * Stand-in for the licensing library's AESObfuscator: nothing is stored for it to
 * obfuscate, since the licensing server it stands for always refuses.
 */
package com.android.vending.licensing;

public class AESObfuscator 
{
	public AESObfuscator(byte[] salt, String applicationId, String deviceId) 
	{
	}
}
