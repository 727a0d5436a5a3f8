/*
 * Checks that TruckApplication reports its trucks as outdated before any load and again once more
 * than two minutes have passed since the last load. It also checks that two loads requested before
 * any task runs call the factory only once and still answer both handlers.
 */
package com.ObsaRo.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Message;

import com.ObsaRo.StandInCase;

import java.lang.reflect.Field;

import org.junit.Test;

public class TruckApplicationTest extends StandInCase 
{
	/**
	 * These count factory calls and handler messages; they are fields so that the anonymous
	 * classes below can update them.
	 */
	private int _loads = 0;
	private int _answers = 0;
	
	@Test
	public void trucksGrowOutdatedTwoMinutesAfterALoad() throws Exception 
	{
		trucks(truck(1, "Near", NEAR));
		TruckApplication application = application();
		assertTrue(application.areTrucksOutdated());
		loadTrucks();
		assertFalse(application.areTrucksOutdated());
		// Loaded a little less, then a little more, than two minutes ago
		Field lastUpdated = TruckApplication.class.getDeclaredField("_lastUpdated");
		// _lastUpdated is set by reflection, in milliseconds. 119000 ms is under two minutes, so
		// the trucks are not outdated; 121000 ms is over, so they are.
		lastUpdated.setAccessible(true);
		lastUpdated.setLong(application, System.currentTimeMillis() - 119000);
		assertFalse(application.areTrucksOutdated());
		lastUpdated.setLong(application, System.currentTimeMillis() - 121000);
		assertTrue(application.areTrucksOutdated());
	}
	
	@Test
	public void twoLoadsAtOnceRunOneLoadAndAnswerBoth() throws Exception 
	{
		trucks(truck(1, "Near", NEAR));
		TruckApplication application = application();
		// The factory is replaced with one that counts each call to getTrucks.
		application.setTruckFactory(new TruckFactory() 
		{
			public Trucks getTrucks() 
			{
				++_loads;
				return super.getTrucks();
			}
		});
		Handler handler = new Handler() 
		{
			public void handleMessage(Message msg) 
			{
				++_answers;
			}
		};
		// Both requests are made before finishTasks runs anything, and the test expects them to
		// share a single load.
		application.loadTrucks(handler);
		application.loadTrucks(handler);
		finishTasks();
		assertEquals(1, _loads);
		assertEquals(2, _answers);
		assertEquals(1, application.getTrucks().getObsaRo().length);
	}
}
