/*
 * Holds a menu id and its groups in order; getGroups returns the list itself, so callers' changes
 * reach the menu.
 */
package com.ObsaRo.Core;

import java.util.ArrayList;
import java.util.List;

public class Menu 
{
	private String _id;
	private ArrayList<MenuGroup> _groups = new ArrayList<MenuGroup>();
	
	public void setId(String id) 
	{
		_id = id;
	}
	
	public String getId() 
	{
		return _id;
	}
	
	public List<MenuGroup> getGroups() 
	{
		return _groups;
	}
	
	public void addGroup(MenuGroup group) 
	{
		_groups.add(group);
	}
}
