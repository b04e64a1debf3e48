/*
 * Stand-in for the controller relay server that the app reaches at socket_url:socket_port
 * (notes/procedures.md §1). Test code only: it listens on 127.0.0.1 and answers the app's frames
 * from its own data file (stubs/server/data/relay.json), held and changed in memory.
 * Every identification frame (ID) gets a licence refusal (REFUSAL); nothing changes that.
 * Frame on the wire, both ways: decimal(len(B)) "\r\n" B, B = Base64(HMAC-SHA256(K, C) || C),
 * C = IV(16) || AES-128-CBC/PKCS#7(K, IV, plaintext), K = 16-byte key (default all zeros,
 * system property stubs.relay.key = 32 hex digits, or the constructor argument).
 */
package stubs.relay;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.*;

public final class RelayStandIn {
	/** The ID_RET message sent for every identification: a licence code the app translates. */
	public static final String REFUSAL = "LIC_NOT_FOUND";

	private final int wantedPort;
	private final Path dataFile;
	private final byte[] key;
	private Map<String, Object> data;
	private ServerSocket server;
	private final List<Link> links = new CopyOnWriteArrayList<>();

	public RelayStandIn(int port, Path dataFile) { this(port, dataFile, defaultKey()); }

	public RelayStandIn(int port, Path dataFile, byte[] key) {
		if (key.length != 16) throw new IllegalArgumentException("key must be 16 bytes");
		this.wantedPort = port; this.dataFile = dataFile; this.key = key.clone();
	}

	public static byte[] defaultKey() {
		String hex = System.getProperty("stubs.relay.key", "");
		byte[] k = new byte[16];
		if (!hex.isEmpty()) k = HexFormat.of().parseHex(hex);
		return k;
	}

	@SuppressWarnings("unchecked")
	public synchronized void start() throws IOException {
		data = (Map<String, Object>) Json.parse(Files.readString(dataFile, StandardCharsets.UTF_8));
		server = new ServerSocket(wantedPort, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(this::acceptLoop, "relay-accept");
		t.setDaemon(true);
		t.start();
	}

	public synchronized void stop() {
		try { if (server != null) server.close(); } catch (IOException ignored) { }
		// The links are reset, as when the relay's machine goes away: the app's next write fails.
		for (Link l : links) { try { l.sock.setSoLinger(true, 0); } catch (IOException ignored) { } l.close(); }
		links.clear();
	}

	public int getPort() { return server.getLocalPort(); }

	/** Number of apps connected now. */
	public int connectionCount() { return links.size(); }

	/** Sends "PUT <uid> SMSG <kind>,<msgKey>" (kind "toast" or "info") to every connected app. */
	public void sendSmsg(String kind, String msgKey) {
		for (Link l : links) l.send("PUT " + l.uid + " SMSG " + kind + "," + msgKey);
	}

	/** The list held now under a reply name (AMSG, LSTA, CONFIG, ...), as JSON. */
	public synchronized String list(String name) { return Json.write(data.get(name)); }

	private void acceptLoop() {
		try {
			while (true) {
				Link l = new Link(server.accept());
				links.add(l);
				Thread t = new Thread(l, "relay-link");
				t.setDaemon(true);
				t.start();
			}
		} catch (IOException end) { /* server closed */ }
	}

	// ---- frame crypto ----

	/** Wire bytes of one frame: decimal length, CRLF, Base64(HMAC || IV || ciphertext). */
	public static byte[] encode(String plain, byte[] key) {
		try {
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			byte[] ct = c.doFinal(plain.getBytes(StandardCharsets.ISO_8859_1));
			byte[] body = new byte[16 + ct.length];
			System.arraycopy(iv, 0, body, 0, 16);
			System.arraycopy(ct, 0, body, 16, ct.length);
			byte[] h = hmac(key, body);
			byte[] all = Arrays.copyOf(h, 32 + body.length);
			System.arraycopy(body, 0, all, 32, body.length);
			String b = Base64.getEncoder().encodeToString(all);
			return (b.length() + "\r\n" + b).getBytes(StandardCharsets.ISO_8859_1);
		} catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
	}

	/** Plain text of a frame's Base64 part, or null if the HMAC differs or it does not decrypt. */
	public static String decode(String b64, byte[] key) {
		try {
			byte[] all = Base64.getDecoder().decode(b64.replaceAll("\\s", ""));
			if (all.length < 32 + 32) return null;
			byte[] body = Arrays.copyOfRange(all, 32, all.length);
			if (!MessageDigest.isEqual(Arrays.copyOf(all, 32), hmac(key, body))) return null;
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(body, 0, 16));
			return new String(c.doFinal(body, 16, body.length - 16), StandardCharsets.ISO_8859_1);
		} catch (GeneralSecurityException | IllegalArgumentException e) { return null; }
	}

	private static byte[] hmac(byte[] key, byte[] data) throws GeneralSecurityException {
		Mac m = Mac.getInstance("HmacSHA256");
		m.init(new SecretKeySpec(key, "HmacSHA256"));
		return m.doFinal(data);
	}

	/** Reads one frame's Base64 part (after "len\r\n"); null at end of stream. */
	public static String readFrame(InputStream in) throws IOException {
		StringBuilder len = new StringBuilder();
		int c;
		while ((c = in.read()) != '\n') {
			if (c < 0) return null;
			if (c >= '0' && c <= '9') len.append((char) c);
		}
		if (len.length() == 0) return "";
		byte[] b = in.readNBytes(Integer.parseInt(len.toString()));
		return new String(b, StandardCharsets.ISO_8859_1);
	}

	// ---- one connected app ----

	private final class Link implements Runnable {
		final Socket sock;
		volatile String uid = "0";

		Link(Socket s) { sock = s; }

		public void run() {
			try (sock) {
				InputStream in = new BufferedInputStream(sock.getInputStream());
				for (String f; (f = readFrame(in)) != null;) {
					String plain = f.isEmpty() ? null : decode(f, key);
					if (plain == null) { System.err.println("relay: frame dropped (bad length, HMAC or key)"); continue; }
					String reply = answer(plain);
					if (reply != null) send(reply);
				}
			} catch (IOException | RuntimeException e) {
				if (!sock.isClosed()) System.err.println("relay: link ended: " + e);
			} finally { links.remove(this); }
		}

		synchronized void send(String plain) {
			try {
				OutputStream out = sock.getOutputStream();
				out.write(encode(plain, key)); // one write per frame
				out.flush();
				Thread.sleep(20); // keeps frames apart in the app's reads
			} catch (IOException | InterruptedException e) { close(); }
		}

		void close() { try { sock.close(); } catch (IOException ignored) { } }

		String answer(String plain) {
			String[] p = plain.trim().split(" ", 4);
			if (p.length < 2) return null;
			uid = p[1];
			String verb = p[0].toUpperCase();
			if (verb.equals("ID")) // licence check stays in force: always refused
				return "PUT " + uid + " ID_RET " + Json.write(obj("sMsg", REFUSAL, "iAcces", 0L, "sNom", ""));
			if (p.length < 3 || !(verb.equals("GET") || verb.equals("PUT"))) return null;
			String name = p[2].toUpperCase();
			Object body = null;
			if (p.length == 4 && !p[3].isBlank()) {
				try { body = Json.parse(p[3]); } catch (RuntimeException e) { System.err.println("relay: bad JSON: " + p[3]); return null; }
			}
			Object out = handle(verb, name, body);
			return out == null ? null : "PUT " + uid + " " + name + " " + Json.write(out);
		}
	}

	// ---- requests ----

	@SuppressWarnings("unchecked")
	private synchronized Object handle(String verb, String name, Object body) {
		Map<String, Object> q = body instanceof Map ? (Map<String, Object>) body : Map.of();
		switch (name) {
			case "KEEP_ALIVE": return obj("sMsg", "OK");
			case "CONFIG": case "CGRP": case "LCPT": case "LCO2": case "LGAR": case "LVAN": case "LSTA": case "LAVG":
				return verb.equals("GET") ? data.getOrDefault(name, List.of()) : null;
			case "AMSG":
				if (verb.equals("PUT")) amsgAction(num(q, "iNumEnr"), num(q, "iAction"));
				return data.getOrDefault("AMSG", List.of());
			case "MANG":
				mang(num(q, "iNumMcu"), num(q, "iNumGrp"), num(q, "iAction"));
				return null;
			case "SDVC":
				if (verb.equals("PUT")) { data.put("SDVC", body); return null; }
				List<?> d = data.get("SDVC") instanceof List<?> l ? l : List.of();
				Map<String, Object> dev = d.isEmpty() ? Map.of() : (Map<String, Object>) d.get(0);
				return obj("iUid", String.valueOf(dev.getOrDefault("iUid", "")), "sNom", dev.getOrDefault("sNom", ""), "iAcces", 0L);
			case "ACPT": return history("ACPT", "iNumCpt", num(q, "iNumMcu"), num(q, "iNumCPT"), q);
			case "ACNT": return history("ACNT", "iNumCnt", num(q, "iNumMcu"), num(q, "iNumCNT"), q);
			default:
				System.err.println("relay: unknown request " + verb + " " + name);
				return null;
		}
	}

	/** Action 1 acknowledges the alarm (iEtat 0), action 2 deletes it. */
	private void amsgAction(long numEnr, long action) {
		List<Map<String, Object>> alarms = rows("AMSG");
		for (Iterator<Map<String, Object>> it = alarms.iterator(); it.hasNext();) {
			Map<String, Object> a = it.next();
			if (num(a, "iNumEnr") != numEnr) continue;
			if (action == 1) a.put("iEtat", 0L);
			else if (action == 2) it.remove();
		}
	}

	/** Group action on the station the group uses (CGRP iData2): 1 stop, 2 pause, 3 start, 4 resume. */
	private void mang(long mcu, long grp, long action) {
		Map<String, Object> g = find(rows("CGRP"), mcu, "iNumGrp", grp);
		Map<String, Object> st = g == null ? null : find(rows("LSTA"), mcu, "iNumSta", num(g, "iData2"));
		if (st == null) return;
		long holder = num(st, "iData3"), state = num(st, "iData1");
		if (action == 3 && (holder == 0 || holder == grp || state == 0)) { st.put("iData3", grp); st.put("iData1", 1L); }
		else if (holder != grp) return;
		else if (action == 1) { st.put("iData3", 0L); st.put("iData1", 0L); }
		else if (action == 2 && state == 1) st.put("iData1", 2L);
		else if (action == 4 && state == 2) st.put("iData1", 1L);
	}

	/**
	 * ACPT/ACNT: one element for (mcu, number) with one day per date from dDate - iJourMoins to
	 * dDate, oldest first; each series is 144 ten-minute slots (strings, "" = no reading) drawn
	 * from the data's day profiles: profile (epoch day mod count), points evenly spread over the
	 * day and joined by straight lines. Slots later than now on today are empty.
	 */
	@SuppressWarnings("unchecked")
	private Object history(String name, String numKey, long mcu, long num, Map<String, Object> q) {
		LocalDate end;
		try { end = LocalDate.parse(String.valueOf(q.get("dDate")).replaceAll("^(\\d{4})(\\d{2})(\\d{2})$", "$1-$2-$3")); }
		catch (DateTimeException e) { end = LocalDate.now(); }
		long back = Math.max(0, Math.min(30, num(q, "iJourMoins")));
		LocalDate startDay = end.minusDays(back);
		Map<String, Object> src = find(rows(name), mcu, numKey, num);
		List<Object> profiles = src == null ? List.of() : (List<Object>) src.get("days");
		List<String> series = name.equals("ACPT") ? List.of("fData2", "iData3", "fData4", "iLCO2_Data2") : List.of("fData1");
		List<Object> days = new ArrayList<>();
		LocalDateTime now = LocalDateTime.now();
		for (LocalDate d = startDay; !d.isAfter(end); d = d.plusDays(1)) {
			Map<String, Object> prof = profiles.isEmpty() ? Map.of() : (Map<String, Object>) profiles.get(Math.floorMod(d.toEpochDay(), profiles.size()));
			Map<String, Object> day = new LinkedHashMap<>();
			for (String s : series) {
				List<Object> pts = (List<Object>) prof.get(s);
				List<String> slots = new ArrayList<>(144);
				for (int k = 0; k < 144; k++) {
					boolean future = d.atStartOfDay().plusMinutes(10L * k).isAfter(now);
					slots.add(pts == null || pts.isEmpty() || future ? "" : slot(pts, k, s.startsWith("i")));
				}
				day.put(s, slots);
			}
			days.add(day);
		}
		return List.of(obj("iNumMcu", mcu, numKey, num, "dDateDeb", startDay.toString(), "dDateFin", end.toString(), "tab" + name, days));
	}

	private static String slot(List<Object> pts, int k, boolean integer) {
		double pos = k * pts.size() / 144.0;
		int a = (int) pos;
		Object va = pts.get(a), vb = pts.get((a + 1) % pts.size());
		if (va == null || vb == null) return "";
		double v = ((Number) va).doubleValue() + (pos - a) * (((Number) vb).doubleValue() - ((Number) va).doubleValue());
		return integer ? Long.toString(Math.round(v)) : new java.math.BigDecimal(String.format(Locale.ROOT, "%.2f", v)).stripTrailingZeros().toPlainString();
	}

	// ---- data helpers ----

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(String name) {
		return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
	}

	private static Map<String, Object> find(List<Map<String, Object>> rows, long mcu, String key, long num) {
		for (Map<String, Object> r : rows) if (num(r, "iNumMcu") == mcu && num(r, key) == num) return r;
		return null;
	}

	private static long num(Map<String, ?> m, String key) {
		for (Map.Entry<String, ?> e : m.entrySet()) // request keys differ in case (iNumCPT)
			if (e.getKey().equalsIgnoreCase(key)) {
				Object v = e.getValue();
				if (v instanceof Number n) return n.longValue();
				try { return Long.parseLong(String.valueOf(v).trim()); } catch (NumberFormatException x) { return 0; }
			}
		return 0;
	}

	private static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
		return m;
	}

	/** Runs alone: args [port (7999)] [data file (stubs/server/data/relay.json)]; stdin "toast KEY" / "info KEY" sends an SMSG. */
	public static void main(String[] args) throws IOException {
		RelayStandIn r = new RelayStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 7999,
			Paths.get(args.length > 1 ? args[1] : "stubs/server/data/relay.json"));
		r.start();
		System.out.println("relay stand-in on 127.0.0.1:" + r.getPort());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String l; (l = in.readLine()) != null;) {
			String[] w = l.trim().split("\\s+");
			if (w.length == 2 && (w[0].equals("toast") || w[0].equals("info"))) r.sendSmsg(w[0], w[1]);
		}
		while (true) try { Thread.sleep(Long.MAX_VALUE); } catch (InterruptedException e) { return; }
	}
}
