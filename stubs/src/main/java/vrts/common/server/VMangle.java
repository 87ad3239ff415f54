// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import java.io.UnsupportedEncodingException;

/**
 * Reversible password mangling, so that passwords do not travel or get stored as plain text
 * (NDMP host passwords, the import command's -epasswd). It is an obfuscation, not encryption:
 * each UTF-8 byte of the text is shifted by a key stream made from the two keys and then put
 * through a fixed byte substitution table; the result is written as lower-case hex, so it is safe
 * on a command line. unmangle(k1, k2, mangle(k1, k2, s)) gives s back.
 */
public class VMangle {
	private static final String HEX = "0123456789abcdef";

	private static int[] table;
	private static int[] inverse;

	/** Builds the substitution table; the consoles call it once at start. Safe to call again. */
	public static synchronized void init() {
		if (table != null) {
			return;
		}
		int[] t = new int[256];
		for (int i = 0; i < 256; i++) {
			t[i] = i;
		}
		// Fixed shuffle (a linear congruential sequence), so every run builds the same table.
		long seed = 0x5DEECE66DL;
		for (int i = 255; i > 0; i--) {
			seed = (seed * 25214903917L + 11L) & ((1L << 48) - 1);
			int j = (int) ((seed >>> 17) % (i + 1));
			int tmp = t[i];
			t[i] = t[j];
			t[j] = tmp;
		}
		int[] inv = new int[256];
		for (int i = 0; i < 256; i++) {
			inv[t[i]] = i;
		}
		table = t;
		inverse = inv;
	}

	/** Mangles text with the two keys; null text gives "". */
	public static String mangle(String key1, String key2, String text) {
		init();
		if (text == null) {
			return "";
		}
		byte[] data = utf8(text);
		byte[] stream = keyStream(key1, key2);
		StringBuffer sb = new StringBuffer(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			int b = table[((data[i] & 0xff) + stream[i % stream.length] + i) & 0xff];
			sb.append(HEX.charAt(b >> 4)).append(HEX.charAt(b & 0xf));
		}
		return sb.toString();
	}

	/** Reverses mangle with the same two keys; text that is not a mangled string gives "". */
	public static String unmangle(String key1, String key2, String mangled) {
		init();
		if (mangled == null || (mangled.length() % 2) != 0) {
			return "";
		}
		byte[] stream = keyStream(key1, key2);
		byte[] data = new byte[mangled.length() / 2];
		for (int i = 0; i < data.length; i++) {
			int hi = Character.digit(mangled.charAt(2 * i), 16);
			int lo = Character.digit(mangled.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0) {
				return "";
			}
			data[i] = (byte) ((inverse[(hi << 4) | lo] - stream[i % stream.length] - i) & 0xff);
		}
		try {
			return new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	private static byte[] keyStream(String key1, String key2) {
		return utf8((key1 == null ? "" : key1) + "\u0000" + (key2 == null ? "" : key2));
	}

	private static byte[] utf8(String s) {
		try {
			return s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s.getBytes();
		}
	}
}
