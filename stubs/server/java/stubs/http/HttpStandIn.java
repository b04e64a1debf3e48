/*
 * Stand-in for the HTTP services that the app posts forms to at http://<socket_url>/
 * (notes/procedures.md §2): receiveToken.php, acknowledgeNotif.php, deleteMobileConnection.php.
 * Test code only: listens on 127.0.0.1 (port 80 when run alone). Device-to-licence links come from
 * its data file (stubs/server/data/http.json) and addLink, and are held and changed in memory.
 */
package stubs.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import stubs.relay.Json;

public final class HttpStandIn {
	private final int wantedPort;
	private final Path dataFile;
	private HttpServer server;
	private final List<Map<String, String>> tokens = new CopyOnWriteArrayList<>();
	private final List<Map<String, String>> acks = new CopyOnWriteArrayList<>();
	/** Links as "uid licence" pairs. */
	private final Set<List<String>> links = new LinkedHashSet<>();

	public HttpStandIn(int port, Path dataFile) { this.wantedPort = port; this.dataFile = dataFile; }

	@SuppressWarnings("unchecked")
	public synchronized void start() throws IOException {
		if (dataFile != null) {
			Map<String, Object> d = (Map<String, Object>) Json.parse(Files.readString(dataFile, StandardCharsets.UTF_8));
			for (Object o : (List<Object>) d.getOrDefault("links", List.of())) {
				Map<String, Object> l = (Map<String, Object>) o;
				addLink(String.valueOf(l.get("uid")), String.valueOf(l.get("num_licence_p")));
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", wantedPort), 0);
		server.createContext("/receiveToken.php", x -> reply(x, receiveToken(form(x))));
		server.createContext("/acknowledgeNotif.php", x -> reply(x, acknowledge(form(x))));
		server.createContext("/deleteMobileConnection.php", x -> reply(x, deleteLink(form(x))));
		server.createContext("/", x -> { x.sendResponseHeaders(404, -1); x.close(); });
		server.start();
	}

	public synchronized void stop() { if (server != null) server.stop(0); }

	public int getPort() { return server.getAddress().getPort(); }

	/** Tokens received, oldest first: each with type, uid, version, token. */
	public List<Map<String, String>> tokens() { return List.copyOf(tokens); }

	/** Acknowledgements received, oldest first: each with notif_id, operation. */
	public List<Map<String, String>> acknowledgements() { return List.copyOf(acks); }

	public synchronized void addLink(String uid, String licence) { links.add(List.of(uid, licence)); }

	public synchronized boolean hasLink(String uid, String licence) { return links.contains(List.of(uid, licence)); }

	private String receiveToken(Map<String, String> f) {
		if (f.getOrDefault("uid", "").isEmpty() || f.getOrDefault("token", "").isEmpty()) return "ERREUR : uid ou token manquant";
		tokens.add(pick(f, "type", "uid", "version", "token"));
		return "1";
	}

	private String acknowledge(Map<String, String> f) {
		if (f.getOrDefault("notif_id", "").isEmpty()) return "ERREUR : notif_id manquant";
		acks.add(pick(f, "notif_id", "operation"));
		return "1";
	}

	private synchronized String deleteLink(Map<String, String> f) {
		String uid = f.getOrDefault("uid", ""), lic = f.getOrDefault("num_licence_p", "");
		if (links.remove(List.of(uid, lic))) return "1";
		return "ERREUR : aucune liaison entre l'appareil " + uid + " et la licence " + lic;
	}

	private static Map<String, String> pick(Map<String, String> f, String... keys) {
		Map<String, String> m = new LinkedHashMap<>();
		for (String k : keys) m.put(k, f.getOrDefault(k, ""));
		return m;
	}

	/** Fields of the query and of a urlencoded body; a repeated field keeps its last value. */
	private static Map<String, String> form(HttpExchange x) throws IOException {
		String q = x.getRequestURI().getRawQuery();
		String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> m = new HashMap<>();
		for (String pair : ((q == null ? "" : q) + "&" + body).split("&")) {
			if (pair.isBlank()) continue;
			int e = pair.indexOf('=');
			String k = e < 0 ? pair : pair.substring(0, e), v = e < 0 ? "" : pair.substring(e + 1);
			m.put(URLDecoder.decode(k.trim(), StandardCharsets.UTF_8), URLDecoder.decode(v.trim(), StandardCharsets.UTF_8));
		}
		return m;
	}

	private static void reply(HttpExchange x, String text) throws IOException {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		x.sendResponseHeaders(200, b.length);
		try (OutputStream o = x.getResponseBody()) { o.write(b); }
	}

	/** Runs alone: args [port (80)] [data file (stubs/server/data/http.json)]. */
	public static void main(String[] args) throws IOException {
		HttpStandIn h = new HttpStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 80,
			Paths.get(args.length > 1 ? args[1] : "stubs/server/data/http.json"));
		h.start();
		System.out.println("HTTP stand-in on http://127.0.0.1:" + h.getPort() + "/");
	}
}
