/*
 * Stand-in for the licensing library's ServerManagedPolicy: the licensing server it would
 * cache answers from always refuses, so it keeps nothing.
 */
package com.android.vending.licensing;

import android.content.Context;

/**
 * Unlike the library's class, this implements no Policy and caches no response.
 */
public class ServerManagedPolicy 
{
	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) 
	{
	}
}
