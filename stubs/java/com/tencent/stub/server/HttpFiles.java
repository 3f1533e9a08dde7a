// Part of the server stand-in: not the real server, only what the app needs.
package com.tencent.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * HTTP on loopback, for every host name the app uses (they all lead here through the hosts file):
 * <ul>
 * <li>/photo/ID and /photo/ID/s: the stored photo's bytes (big and small URL alike);</li>
 * <li>/logo/UIN/UIN/SIZE: the account's avatar, a SIZE-pixel square PNG in a colour drawn from
 * the uin;</li>
 * <li>/cgi-bin/v.cgi: a stat report, answered with an empty body;</li>
 * <li>/feedback: the feedback address; the fields of the url-encoded form body are kept, and the
 * reply is {@code <data><ret>0</ret></data>};</li>
 * <li>/update/qpai.apk: the APK on offer, when the store advertises one.</li>
 * </ul>
 * Bodies are sent with their Content-Length; anything else is 404.
 */
class HttpFiles {
	private final PhotoStore store;
	private final HttpServer server;

	HttpFiles(int port, PhotoStore store) throws IOException {
		this.store = store;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "StubServer-http");
			t.setDaemon(true);
			return t;
		}));
		server.start();
	}

	int getPort() {
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String[] parts = path.split("/");
			byte[] body = null;
			String type = "application/octet-stream";
			if (path.startsWith("/photo/") && parts.length >= 3) {
				synchronized (store) {
					Photo p = store.photo(parts[2]);
					if (p != null)
						body = p.bytes;
				}
				if (body != null && body.length > 1 && (body[0] & 0xFF) == 0x89 && body[1] == 'P')
					type = "image/png";
				else if (body != null && body.length > 1 && (body[0] & 0xFF) == 0xFF && (body[1] & 0xFF) == 0xD8)
					type = "image/jpeg";
			} else if (path.startsWith("/logo/") && parts.length >= 5) {
				body = avatar(Long.parseLong(parts[2]), Integer.parseInt(parts[4]));
				type = "image/png";
			} else if (path.equals("/cgi-bin/v.cgi")) {
				body = new byte[0];
				type = "text/plain";
			} else if (path.equals("/feedback")) {
				Map<String, String> fields = fields(exchange);
				synchronized (store) {
					store.feedback.add(fields);
				}
				body = "<data><ret>0</ret></data>".getBytes(StandardCharsets.UTF_8);
				type = "text/xml; charset=utf-8";
			} else if (path.equals("/update/qpai.apk")) {
				body = store.getUpdateApk();
				type = "application/vnd.android.package-archive";
				exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"qpai.apk\"");
			}
			if (body == null) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		} catch (RuntimeException e) {
			System.err.println("StubServer http: " + exchange.getRequestURI() + " failed: " + e);
			exchange.sendResponseHeaders(400, -1);
		} finally {
			exchange.close();
		}
	}

	/** A size by size PNG in one colour drawn from the uin. */
	private static byte[] avatar(long uin, int size) throws IOException {
		size = Math.max(1, Math.min(size, 640));
		int rgb = 0xFF000000 | (Long.hashCode(uin * 0x9E3779B97F4A7C15L) & 0xFFFFFF);
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < size; y++)
			for (int x = 0; x < size; x++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** The fields of the url-encoded form body. */
	private static Map<String, String> fields(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new LinkedHashMap<>();
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return fields;
	}
}
