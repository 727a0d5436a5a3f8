/*
 * Holds one menu entry's name, price and description through paired setters and getters; the price
 * stays text and is not parsed, and every field is null until set.
 */
package com.ObsaRo.Core;

public class MenuItem 
{
	private String _name;
	private String _price;
	private String _description;
	
	public void setName(String name) 
	{
		_name = name;
	}
	
	public String getName() 
	{
		return _name;
	}
	
	public void setPrice(String price) 
	{
		_price = price;
	}
	
	public String getPrice() 
	{
		return _price;
	}
	
	public void setDescription(String description) 
	{
		_description = description;
	}
	
	public String getDescription() 
	{
		return _description;
	}
}
