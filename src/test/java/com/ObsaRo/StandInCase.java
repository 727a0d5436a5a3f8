package com.ObsaRo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ObsaRo.Core.TruckApplication;
import com.ObsaRo.Core.TruckFactory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandInServer;

/**
 * Runs the app against the stand-in server, with data that each test writes for it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInCase 
{
	// Places around the default location (downtown LA), which lies 1.3 km from the dead zone.
	protected static final double[] NEAR = { 34.050, -118.255 };  // 1.4 km away
	protected static final double[] MID = { 34.070, -118.240 };   // 3.9 km away
	protected static final double[] FAR = { 34.100, -118.400 };   // 13.7 km away
	protected static final double[] DEAD = { 34.036, -118.279 };  // in the dead zone
	
	@Rule
	public TemporaryFolder _data = new TemporaryFolder();
	private StandInServer _server;
	/**
	 * AsyncTasks queue here until a test runs them, so it can look at the screen before a load
	 * finishes.
	 */
	private PausedExecutorService _executor = new PausedExecutorService();
	
	@Before
	public void startServer() throws IOException 
	{
		// A new temporary folder for each test keeps one test's data from reaching the next.
		_server = new StandInServer(_data.getRoot());
		// This is set in @Before, so every task any activity starts in the test queues on
		// _executor.
		ShadowPausedAsyncTask.overrideExecutor(_executor);
	}
	
	@After
	public void stopServer() 
	{
		// The server is stopped after each test, so the next test starts its own.
		_server.stop();
	}
	
	protected void write(String path, String body) throws IOException 
	{
		File file = new File(_data.getRoot(), path);
		// mkdirs creates the nested host and path folders. Files.write replaces any earlier
		// content.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
	}
	
	protected void trucks(String... trucks) throws IOException 
	{
		// The entries are joined into one JSON array. Calling this with no trucks writes "[]".
		write("trucklocator.example/rsloc/index.php/locations/all", "[" + String.join(",", trucks) + "]");
	}
	
	// A truck that is on, at a place.
	protected static String truck(int id, String name, double[] place) 
	{
		// Locale.US keeps a dot in %f, where a decimal comma would break the JSON. For example,
		// 34.05 is written as 34.050000, and the street is "<id> Main St". Names must not contain
		// quotes.
		return String.format(Locale.US, "{\"id\":%d,\"truckName\":\"%s\",\"isTruck\":1,\"serial\":\"S%d\","
				+ "\"twitter2\":\"t%d\",\"is_on\":1,\"locationData\":true,\"location\":{\"latitude\":%f,"
				+ "\"longitude\":%f,\"street\":\"%d Main St\",\"city\":\"Los Angeles\",\"state\":\"CA\","
				+ "\"zipCode\":\"90012\",\"show\":1}}", id, name, id, id, place[0], place[1], id);
	}
	
	// A truck without a location: on without location data, or off.
	protected static String truck(int id, String name, boolean on) 
	{
		return String.format("{\"id\":%d,\"truckName\":\"%s\",\"isTruck\":1,\"serial\":\"S%d\",\"twitter2\":\"t%d\","
				+ "\"is_on\":%d,\"locationData\":false}", id, name, id, id, on ? 1 : 0);
	}
	
	// A timeline of statuses, each given as text and its age in seconds.
	protected void tweets(String screenName, Object... textsAndAges) throws IOException 
	{
		// Locale.US keeps the day and month names in English, as the timeline's created_at format
		// needs.
		SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
		StringBuilder json = new StringBuilder("[");
		// The arguments alternate text and an Integer age. An odd count, or an age that is not an
		// Integer, throws.
		for (int idx = 0; idx < textsAndAges.length; idx += 2) 
		{
			// 1000L keeps the product in long. For example, 2 * 86400 + 5 = 172805 s becomes
			// 172805000 ms.
			Date createdAt = new Date(new Date().getTime() - 1000L * (Integer) textsAndAges[idx + 1]);
			json.append(idx == 0 ? "" : ",").append(String.format("{\"text\":\"%s\",\"created_at\":\"%s\"}", 
					textsAndAges[idx], format.format(createdAt)));
		}
		write("api.twitter.com/1/statuses/user_timeline/" + screenName + ".json", json.append("]").toString());
	}
	
	// Runs the background tasks and what they post to the main thread, until none is left.
	protected void finishTasks() 
	{
		// Main-thread callbacks can queue new tasks, so this repeats until an idle leaves the
		// executor empty.
		do 
		{
			_executor.runAll();
			shadowOf(Looper.getMainLooper()).idle();
		} 
		while (_executor.hasQueuedTasks());
	}
	
	protected static String text(View view, int id) 
	{
		return ((TextView) view.findViewById(id)).getText().toString();
	}
	
	protected static TruckApplication application() 
	{
		// The cast assumes the app under test runs with TruckApplication.
		return (TruckApplication) RuntimeEnvironment.getApplication();
	}
	
	protected static void loadTrucks() 
	{
		// This loads on the test thread, without the executor, so activities started after it find
		// the trucks already set.
		application().setTrucks(new TruckFactory().getTrucks());
	}
}
