// Stand-in for the outside servers the app reaches: the app-center server (appcenter.example,
// AppCenterManager.baseUrl) and the photo hosts (i1275.photobucket.com, frames-host.example).
// One JDK HTTP server on 127.0.0.1:80 (stubs/hosts maps the names there) serves the files under
// stubs/appcenter/ (the catalog base/appat3.txt), an .apk body for any .apk path, and for any
// other .png/.jpg path (with or without "~original") a placeholder it draws from the path:
// thumbnails and icons small, banners wide, full images large; colour from the file name; a .jpg
// filled, a .png frame a ring with a clear middle, any other .png a disc on a clear ground.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class StandInServer {
	/** Files served as they are: paths below this folder = paths on the server. */
	private static final File ROOT = new File("stubs/appcenter");
	private static final String STARTED = "standin.server.started";

	private StandInServer() {
	}

	/** Starts the server once per JVM (tests run in several class loaders: the flag is a system property). */
	public static synchronized void start() throws IOException {
		if (System.getProperty(STARTED) != null)
			return;
		System.setProperty("java.awt.headless", "true");
		HttpServer server;
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (java.net.BindException e) {
			// another test JVM on this machine already runs the stand-in server on port 80
			System.setProperty(STARTED, "true");
			return;
		}
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		server.start();
		System.setProperty(STARTED, "true");
	}

	static void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.replace("~original", "").toLowerCase();
		File file = new File(ROOT, path);
		byte[] body;
		String type;
		int status = 200;
		if (file.isFile()) {
			body = Files.readAllBytes(file.toPath());
			type = name.endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
		} else if (name.endsWith(".apk")) {
			body = apk(name.substring(name.lastIndexOf('/') + 1));
			type = "application/vnd.android.package-archive";
		} else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
			body = image(name);
			type = name.endsWith(".png") ? "image/png" : "image/jpeg";
		} else {
			body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
			type = "text/plain";
			status = 404;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** A placeholder drawn from the (lower-case, "~original"-free) path. */
	static byte[] image(String path) throws IOException {
		String file = path.substring(path.lastIndexOf('/') + 1);
		boolean png = file.endsWith(".png");
		int w = 400, h = 400;
		if (path.contains("/thumb") || path.contains("ico")) {
			w = h = 96;
		} else if (path.contains("banner")) {
			h = 80;
		}
		BufferedImage image = new BufferedImage(w, h, png ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.getHSBColor((file.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f));
		if (!png) {
			g.fillRect(0, 0, w, h);
		} else if (path.contains("framefacechange")) {
			int b = Math.max(4, Math.min(w, h) / 8);
			g.fillRect(0, 0, w, b);
			g.fillRect(0, h - b, w, b);
			g.fillRect(0, 0, b, h);
			g.fillRect(w - b, 0, b, h);
		} else {
			g.fillOval(0, 0, w, h);
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, png ? "png" : "jpg", out);
		return out.toByteArray();
	}

	/** An .apk body: a zip archive whose manifest names the file asked for. */
	static byte[] apk(String file) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
		zip.write(("Manifest-Version: 1.0\nName: " + file + "\n").getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		zip.close();
		return out.toByteArray();
	}
}
