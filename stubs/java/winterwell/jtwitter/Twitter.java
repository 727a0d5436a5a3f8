/*
 * Replacement for JTwitter (winterwell.jtwitter), which no registry serves: only what the app
 * calls. It reads a user's timeline from Twitter's API as JSON.
 */
package winterwell.jtwitter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Twitter 
{
	private static final String TIMELINE_URL = "http://api.twitter.com/1/statuses/user_timeline/%s.json";
	
	// In the order the API gives: the newest status first.
	public List<Status> getUserTimeline(String screenName) throws IOException 
	{
		// Failures come as a checked IOException here, where JTwitter throws its unchecked
		// TwitterException.
		URL url = new URL(String.format(TIMELINE_URL, screenName));
		BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
		StringBuilder sb = new StringBuilder();
		String line;
		try 
		{
			while ((line = reader.readLine()) != null)
				sb.append(line).append('\n');
		} 
		finally 
		{
			reader.close();
		}
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
		List<Status> statuses = new ArrayList<Status>();
		try 
		{
			JSONArray timeline = new JSONArray(sb.toString());
			for (int idx = 0; idx < timeline.length(); ++idx) 
			{
				JSONObject status = timeline.getJSONObject(idx);
				statuses.add(new Status(status.getString("text"), dateFormat.parse(status.getString("created_at"))));
			}
		} 
		catch (JSONException e) 
		{
			throw new IOException("Not a timeline: " + e.getMessage());
		} 
		catch (ParseException e) 
		{
			throw new IOException("Not a timeline: " + e.getMessage());
		}
		return statuses;
	}
	
	public static class Status 
	{
		private String _text;
		private Date _createdAt;
		
		Status(String text, Date createdAt) 
		{
			_text = text;
			_createdAt = createdAt;
		}
		
		public String getText() 
		{
			return _text;
		}
		
		public Date getCreatedAt() 
		{
			return _createdAt;
		}
	}
}
