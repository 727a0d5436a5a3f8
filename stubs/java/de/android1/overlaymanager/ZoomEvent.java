/*
 * Replacement for the overlay manager's ZoomEvent: the map here is never zoomed by hand,
 * so it carries nothing.
 */
package de.android1.overlaymanager;

public class ZoomEvent 
{
}
