/*
 * Part of the test stand-ins for the app's servers (controller relay, HTTP services): a minimal
 * JSON reader and writer (objects as LinkedHashMap, arrays as ArrayList, numbers as Long or
 * Double) for their data files and frame bodies. Output is 7-bit ASCII (\\uXXXX escapes).
 */
package stubs.relay;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {
	private final String s;
	private int i;

	private Json(String s) { this.s = s; }

	/** Parses one JSON value; throws IllegalArgumentException on malformed text. */
	public static Object parse(String text) {
		Json p = new Json(text);
		Object v = p.value();
		p.ws();
		if (p.i != p.s.length()) throw p.err();
		return v;
	}

	public static String write(Object v) {
		StringBuilder b = new StringBuilder();
		write(v, b);
		return b.toString();
	}

	private static void write(Object v, StringBuilder b) {
		if (v instanceof Map<?, ?> m) {
			b.append('{');
			String sep = "";
			for (Map.Entry<?, ?> e : m.entrySet()) { b.append(sep); write(String.valueOf(e.getKey()), b); b.append(':'); write(e.getValue(), b); sep = ","; }
			b.append('}');
		} else if (v instanceof List<?> l) {
			b.append('[');
			for (int k = 0; k < l.size(); k++) { if (k > 0) b.append(','); write(l.get(k), b); }
			b.append(']');
		} else if (v instanceof String t) {
			b.append('"');
			for (char c : t.toCharArray()) {
				if (c == '"' || c == '\\') b.append('\\').append(c);
				else if (c < 0x20 || c > 0x7e) b.append(String.format("\\u%04x", (int) c));
				else b.append(c);
			}
			b.append('"');
		} else b.append(v); // Number, Boolean, null
	}

	private IllegalArgumentException err() { return new IllegalArgumentException("bad JSON at " + i); }

	private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

	private boolean eat(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }

	private Object value() {
		ws();
		if (i >= s.length()) throw err();
		char c = s.charAt(i);
		if (eat('{')) {
			Map<String, Object> m = new LinkedHashMap<>();
			if (eat('}')) return m;
			do { ws(); String k = str(); if (!eat(':')) throw err(); m.put(k, value()); } while (eat(','));
			if (!eat('}')) throw err();
			return m;
		}
		if (eat('[')) {
			List<Object> l = new ArrayList<>();
			if (eat(']')) return l;
			do l.add(value()); while (eat(','));
			if (!eat(']')) throw err();
			return l;
		}
		if (c == '"') return str();
		for (String w : new String[] {"true", "false", "null"})
			if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
		int st = i;
		while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
		String n = s.substring(st, i);
		// Numbers are scanned more loosely than JSON allows. Any run of sign, digit, dot and
		// exponent characters is taken, so "+1" gives the Double 1.0 and "007" gives the Long 7,
		// where JSON rejects a leading plus or a leading zero.
		try { return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n); }
		catch (NumberFormatException e) { throw err(); }
	}

	private String str() {
		if (i >= s.length() || s.charAt(i++) != '"') throw err();
		StringBuilder b = new StringBuilder();
		// Unescaped characters are copied as they stand, so a raw control character such as a tab
		// inside a string is accepted, where JSON requires it to be escaped.
		for (char c; (c = s.charAt(i++)) != '"';) {
			if (c != '\\') { b.append(c); continue; }
			c = s.charAt(i++);
			switch (c) {
				case 'n' -> b.append('\n');
				case 't' -> b.append('\t');
				case 'r' -> b.append('\r');
				case 'b' -> b.append('\b');
				case 'f' -> b.append('\f');
				case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
				default -> b.append(c);
			}
		}
		return b.toString();
	}
}
