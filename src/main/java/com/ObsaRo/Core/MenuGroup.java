/*
 * Holds a group title and its items in order; getItems returns the list itself, so additions made
 * through it land here.
 */
package com.ObsaRo.Core;

import java.util.ArrayList;
import java.util.List;

public class MenuGroup 
{
	private String _title;
	private ArrayList<MenuItem> _items = new ArrayList<MenuItem>();
	
	public void setTitle(String title)
	{
		_title = title;
	}
	
	public String getTitle()
	{
		return _title;
	}
	
	public List<MenuItem> getItems() 
	{
		return _items;
	}
	
	public void addItem(MenuItem item) 
	{
		_items.add(item);
	}
}
