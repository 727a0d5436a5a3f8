/*
 * Checks that loadMenu returns null when a truck's menu XML does not parse, here because of a
 * closing item tag that has no matching open tag.
 */
package com.ObsaRo.Core;

import static org.junit.Assert.assertNull;

import com.ObsaRo.StandInCase;

import org.junit.Test;

public class MenuParserTest extends StandInCase 
{
	@Test
	public void givesNoMenuForXmlThatDoesNotParse() throws Exception 
	{
		write("stovepages.example/menus/Vizzi.xml", "<menu><group title=\"Pizza\"></item></menu>");
		assertNull(MenuParser.loadMenu("Vizzi"));
	}
}
