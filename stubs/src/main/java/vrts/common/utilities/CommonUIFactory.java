// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
 * Sets up the common look of the console's widgets, and reads the "text|M" form of the
 * translated strings (text, then a bar and the mnemonic letter) for the Common* widgets.
 */
public class CommonUIFactory {

	private static boolean defaultsSet;

	/** Puts the console's colours into the Swing defaults (done once; later calls do nothing). */
	public static synchronized void setUIDefaults() {
		if (defaultsSet) {
			return;
		}
		defaultsSet = true;
		UIManager.put("Label.disabledForeground", CommonUIConstants.DISABLED_TEXT_COLOR);
		UIManager.put("TextField.inactiveBackground", new javax.swing.plaf.ColorUIResource(CommonUIConstants.INACTIVE_TEXT_BACKGROUND));
		UIManager.put("Tree.selectionForeground", CommonUIConstants.SELECTION_FOREGROUND_COLOR);
		UIManager.put("Table.selectionForeground", CommonUIConstants.SELECTION_FOREGROUND_COLOR);
		UIManager.put("List.selectionForeground", CommonUIConstants.SELECTION_FOREGROUND_COLOR);
	}

	/** The text of a "text|M" string without its mnemonic part (and key stroke part, if any). */
	public static String textOf(String s) {
		int bar = markerStart(s);
		return bar < 0 ? s : s.substring(0, bar);
	}

	/** The mnemonic key of a "text|M" or "text|M|key stroke" string, or 0 when it has none. */
	public static int mnemonicOf(String s) {
		int bar = markerStart(s);
		if (bar >= 0 && (bar + 2 == s.length() || s.charAt(bar + 2) == '|')) {
			return Character.toUpperCase(s.charAt(bar + 1));
		}
		return 0;
	}

	/** The key stroke of a "text|M|key stroke" or "text|key stroke" string, or null. */
	public static KeyStroke acceleratorOf(String s) {
		int bar = markerStart(s);
		int last = bar < 0 ? -1 : s.lastIndexOf('|');
		// a single letter after the last bar is the mnemonic, not a key stroke
		return last < 0 || last == s.length() - 2 ? null : keyStroke(s.substring(last + 1));
	}

	/**
	 * Where the marker at the end starts: "text|M", "text|M|key stroke" (e.g. "Refresh|R|F5") or
	 * "text|key stroke"; -1 when there is none.
	 */
	private static int markerStart(String s) {
		int last = s == null ? -1 : s.lastIndexOf('|');
		if (last < 0) {
			return -1;
		}
		if (last == s.length() - 2) {
			return last;
		}
		if (keyStroke(s.substring(last + 1)) == null) {
			return -1;
		}
		return last >= 2 && s.charAt(last - 2) == '|' ? last - 2 : last;
	}

	private static KeyStroke keyStroke(String spec) {
		try {
			return spec.trim().length() == 0 ? null : KeyStroke.getKeyStroke(spec.trim());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * The text as HTML for a Swing label or button: line breaks kept, wrapped at width pixels
	 * when width is above 0. A title, when given, is shown in bold above the text, gap pixels apart.
	 */
	static String wrapHtml(String title, String text, int width, int gap) {
		StringBuffer sb = new StringBuffer("<html><body");
		if (width > 0) {
			sb.append(" width='").append(width).append("'");
		}
		sb.append('>');
		if (title != null && title.length() > 0) {
			sb.append("<b>").append(escapeHtml(title)).append("</b>");
			if (text != null && text.length() > 0) {
				sb.append("<div style='margin-top: ").append(Math.max(0, gap)).append("px'>");
				sb.append(escapeHtml(text)).append("</div>");
			}
		} else if (text != null) {
			sb.append(escapeHtml(text));
		}
		return sb.append("</body></html>").toString();
	}

	private static String escapeHtml(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '&') {
				sb.append("&amp;");
			} else if (c == '<') {
				sb.append("&lt;");
			} else if (c == '>') {
				sb.append("&gt;");
			} else if (c == '\n') {
				sb.append("<br>");
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
