// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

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
		UIManager.put("TextField.inactiveBackground", CommonUIConstants.INACTIVE_TEXT_BACKGROUND);
		UIManager.put("Tree.selectionForeground", CommonUIConstants.SELECTION_FOREGROUND_COLOR);
		UIManager.put("Table.selectionForeground", CommonUIConstants.SELECTION_FOREGROUND_COLOR);
		UIManager.put("List.selectionForeground", CommonUIConstants.SELECTION_FOREGROUND_COLOR);
	}

	/** The text of a "text|M" string without its mnemonic part. */
	static String textOf(String s) {
		if (s == null) {
			return null;
		}
		int bar = s.lastIndexOf('|');
		if (bar >= 0 && bar == s.length() - 2) {
			return s.substring(0, bar);
		}
		return s;
	}

	/** The mnemonic key of a "text|M" string, or 0 when it has none. */
	static int mnemonicOf(String s) {
		if (s == null) {
			return 0;
		}
		int bar = s.lastIndexOf('|');
		if (bar >= 0 && bar == s.length() - 2) {
			return Character.toUpperCase(s.charAt(bar + 1));
		}
		return 0;
	}

	/**
	 * The text as HTML for a Swing label or button: line breaks kept, wrapped at width pixels
	 * when width is above 0. A title, when given, is shown in bold above the text, gap pixels apart.
	 */
	static String wrapHtml(String title, String text, int width, int gap) {
		StringBuffer sb = new StringBuffer("<html><body");
		if (width > 0) {
			sb.append(" style='width: ").append(width).append("px'");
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
