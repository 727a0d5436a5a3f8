/*
 * Stand-in for the remote servers the app reads (the truck locator, the menu pages and
 * Twitter), which cannot be reached from here. It answers GET http://HOST/PATH with the file
 * DATA/HOST/PATH of its data folder, or 404, and is reached through the JVM's HTTP proxy
 * setting, so the app's URLs stay as they are.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class StandInServer 
{
	private HttpServer _server;
	
	// Starts on a free port of this machine and points the JVM's HTTP proxy at it.
	public StandInServer(final File data) throws IOException 
	{
		_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		_server.createContext("/", new HttpHandler() 
		{
			public void handle(HttpExchange exchange) throws IOException 
			{
				URI uri = exchange.getRequestURI();
				File file = new File(new File(data, uri.getHost()), uri.getPath());
				if (file.isFile()) 
				{
					byte[] body = Files.readAllBytes(file.toPath());
					exchange.sendResponseHeaders(200, body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				} 
				else 
				{
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		_server.start();
		// Only http URLs go through this proxy; https connections read the separate
		// https.proxyHost setting.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(_server.getAddress().getPort()));
	}
	
	public void stop() 
	{
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		_server.stop(0);
	}
}
