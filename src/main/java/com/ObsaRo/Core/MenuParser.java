/*
 * Downloads a truck's menu as XML and builds Menu, MenuGroup and MenuItem objects from pull-parser
 * events in one pass. Returns null for a bad URL or for any parse or I/O error. The stream is
 * closed in every case.
 */
package com.ObsaRo.Core;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MenuParser 
{
	private static final String MENU = "menu";
	private static final String GROUP = "group";
	private static final String NAME = "name";
	private static final String PRICE = "price";
	private static final String DESCRIPTION = "description";
	private static final String ITEM = "item";
	private static final String ID = "id";
	private static final String TITLE = "title";
	
	public static Menu loadMenu(String truckname)
	{
		Menu menu = null;
		URL url; 
		try 
		{
			// Spaces are stripped from the name, so "Road Stove" becomes "RoadStove" in the file
			// name.
			url = new URL(String.format("http://stovepages.example/menus/%s.xml", truckname.replaceAll(" ", "")));
		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
			return null;
		}
		XmlPullParser parser = Xml.newPullParser() ;
		InputStream stream = null;
		try 
		{
			stream = url.openStream();
			// A null encoding leaves detection to the parser.
			parser.setInput(stream, null);
			int eventType = parser.getEventType();
			MenuItem item = null;
			MenuGroup group = null;
			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done)
			{
				String name = null;
				switch (eventType)
				{
				case XmlPullParser.START_DOCUMENT:
					// The Menu is created at document start, before the menu tag's id is set on
					// it.
					menu = new Menu();
					break;
				case XmlPullParser.START_TAG:
					name = parser.getName();
					if(name.equalsIgnoreCase(NAME))
					{
						// name, price and description fill the most recent item, so an item tag
						// must open before them. nextText reads through the element's end tag, so
						// those end tags never reach the END_TAG case.
						item.setName(parser.nextText());
					}
					else if(name.equalsIgnoreCase(PRICE))
					{
						item.setPrice(parser.nextText());
					}
					else if(name.equalsIgnoreCase(DESCRIPTION))
					{
						item.setDescription(parser.nextText());
					}
					else if(name.equalsIgnoreCase(ITEM))
					{
						item = new MenuItem();
					}
					else if(name.equalsIgnoreCase(GROUP))
					{
						group = new MenuGroup();
						group.setTitle(parser.getAttributeValue(null, TITLE));
					}
					else if(name.equalsIgnoreCase(MENU))
					{
						menu.setId(parser.getAttributeValue(null, ID));
					}
					break;
				// Closing tags attach each child to its parent: an item to the current group, a
				// group to the menu.
				case XmlPullParser.END_TAG:
					name = parser.getName();
					if(name.equalsIgnoreCase(GROUP))
					{
						menu.addGroup(group);
					}
					else if(name.equalsIgnoreCase(ITEM))
					{
						group.addItem(item);
					}
					else if(name.equalsIgnoreCase(MENU))
					{
						// Stops at the menu's end tag even if the document goes on.
						done = true;
					}					
					break;
				}
				eventType = parser.next();
			}
		} 
		catch (XmlPullParserException e) 
		{
			e.printStackTrace();
			menu = null;
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			menu = null;
		}
		finally
		{
			// release the connection, read or not
			try 
			{
				if (stream != null)
					stream.close();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
		return menu;
	}
}
