/*
 * Replacement for the overlay manager's LazyLoadException.
 */
package de.android1.overlaymanager.lazyload;

public class LazyLoadException extends Exception 
{
	public LazyLoadException(String message) 
	{
		super(message);
	}
}
