// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.text.MessageFormat;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.xml.parsers.SAXParserFactory;

/**
 * Static helpers shared by the console: message formatting, string checks,
 * shell quoting, window lookup and cursors, images, fonts and colours, help.
 */
public class Util {

	private Util() {
	}

	// ---- message formatting -------------------------------------------------

	/**
	 * Formats a java.text.MessageFormat pattern ({0}, {1,number},
	 * {0,choice,...}, '' for a quote) with its arguments.
	 */
	public static String format(String pattern, Object[] args) {
		if (pattern == null) {
			return "";
		}
		Object[] a = args == null ? new Object[0] : args;
		try {
			return MessageFormat.format(pattern, a);
		} catch (IllegalArgumentException e) {
			// a pattern MessageFormat refuses: put the arguments in by plain substitution
			String s = pattern;
			for (int i = 0; i < a.length; i++) {
				s = s.replace("{" + i + "}", String.valueOf(a[i]));
			}
			return s;
		}
	}

	/** Formats a pattern with one argument. */
	public static String format(String pattern, Object arg) {
		if (arg instanceof Object[]) {
			return format(pattern, (Object[]) arg);
		}
		return format(pattern, new Object[] { arg });
	}

	// ---- strings ----------------------------------------------------------------

	/** True for null, the empty string or only white space. */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static String nullToEmptyString(String s) {
		return s == null ? "" : s;
	}

	/** True when the string holds any white space character. */
	public static boolean containsWhitespace(String s) {
		if (s == null) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			if (Character.isWhitespace(s.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/** Same test as containsWhitespace: true when the text holds white space. */
	public static boolean checkForWhiteSpace(String s) {
		return containsWhitespace(s);
	}

	/**
	 * True for a legal storage-unit path name: only A-Z, a-z, 0-9 and
	 * + - _ . : / \ and not starting with a minus.
	 */
	public static boolean isLegalSUBUPath(String path) {
		if (path == null || path.length() == 0 || path.charAt(0) == '-') {
			return false;
		}
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			boolean ok = (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
					|| "+-_.:/\\".indexOf(c) >= 0;
			if (!ok) {
				return false;
			}
		}
		return true;
	}

	// ---- shell quoting ----------------------------------------------------------

	/** Characters a UNIX shell treats specially (white space is left as it is). */
	private static final String UNIX_SPECIAL = "\\\"'`$&|;<>()[]{}*?!#~^";

	/** Characters cmd.exe treats specially; escaped with ^ (quotes with \). */
	private static final String PC_SPECIAL = "&|<>^()%";

	/**
	 * Escapes the characters that the server's shell would interpret, so the text
	 * reaches the command as written. White space is kept, so a string of several
	 * options stays several words. isPC selects Windows (cmd) rules, else UNIX rules.
	 */
	public static String getShellSafeString(String s, boolean isPC) {
		if (s == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer(s.length() + 8);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (isPC) {
				if (c == '"') {
					sb.append('\\');
				} else if (PC_SPECIAL.indexOf(c) >= 0) {
					sb.append('^');
				}
			} else if (UNIX_SPECIAL.indexOf(c) >= 0) {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/** UNIX-shell form of getShellSafeString. */
	public static String getShellSafeString(String s) {
		return getShellSafeString(s, false);
	}

	/**
	 * Puts a backslash before each character of s that appears in specials
	 * (and before each backslash), e.g. to keep separators inside a value.
	 */
	public static String getShellSafeString(String s, String specials) {
		if (s == null) {
			return "";
		}
		String sp = specials == null ? "" : specials;
		StringBuffer sb = new StringBuffer(s.length() + 8);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' || sp.indexOf(c) >= 0) {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	// ---- windows and cursors ----------------------------------------------------

	/** The component itself if it is a Window, else the window that holds it (or null). */
	public static Window getWindow(Component c) {
		if (c == null) {
			return null;
		}
		if (c instanceof Window) {
			return (Window) c;
		}
		return SwingUtilities.getWindowAncestor(c);
	}

	/** The frame that holds the component (the component itself if it is one), or null. */
	public static Frame getFrame(Component c) {
		for (Component p = c; p != null; p = p.getParent()) {
			if (p instanceof Frame) {
				return (Frame) p;
			}
		}
		return null;
	}

	/** The dialog that holds the component (the component itself if it is one), or null. */
	public static Dialog getDialog(Component c) {
		for (Component p = c; p != null; p = p.getParent()) {
			if (p instanceof Dialog) {
				return (Dialog) p;
			}
		}
		return null;
	}

	/** The applet that holds the component, or null when it does not run in one. */
	public static Applet getApplet(Component c) {
		for (Component p = c; p != null; p = p.getParent()) {
			if (p instanceof Applet) {
				return (Applet) p;
			}
		}
		return null;
	}

	/**
	 * The window a component belongs to; for an item of a popup menu (a menu
	 * item has no window of its own) the window of the component that opened it.
	 */
	public static Window getAssociatedWindow(Component c) {
		Component p = c;
		while (p != null) {
			if (p instanceof Window) {
				return (Window) p;
			}
			if (p instanceof JPopupMenu) {
				Component invoker = ((JPopupMenu) p).getInvoker();
				if (invoker != null) {
					p = invoker;
					continue;
				}
			}
			p = p.getParent();
		}
		return null;
	}

	/** The frame a component belongs to, following popup menus to their invoker. */
	public static Frame getAssociatedFrame(Component c) {
		for (Window w = getAssociatedWindow(c); w != null; w = w.getOwner()) {
			if (w instanceof Frame) {
				return (Frame) w;
			}
		}
		return null;
	}

	/** Sets the cursor of the window that holds the component. */
	public static void setFrameCursor(Cursor cursor, Component c) {
		Window w = getWindow(c);
		if (w != null) {
			w.setCursor(cursor);
		} else if (c != null) {
			c.setCursor(cursor);
		}
	}

	/**
	 * Shows the wait cursor on the window that holds the component; returns the cursor shown
	 * before, for setFrameCursor to put back.
	 */
	public static Cursor setFrameWaitCursor(Component c) {
		Window w = getWindow(c);
		Cursor before = w != null ? w.getCursor() : (c != null ? c.getCursor() : Cursor.getDefaultCursor());
		setFrameCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), c);
		return before;
	}

	// ---- images -----------------------------------------------------------------

	private static byte[] blankImageBytes;

	/**
	 * The URL of an image (or other resource) on the class path, path given
	 * like "vrts/nbu/images/tapes.gif". A resource that is not there gets the
	 * URL of a blank 16x16 placeholder image, so no caller ever receives null.
	 */
	public static URL getURL(String path) {
		return getURL(path, Util.class);
	}

	/**
	 * As getURL(String), looking the resource up through the class loader of
	 * ref (a Class, or the class of the object given).
	 */
	public static URL getURL(String path, Object ref) {
		Class c = ref instanceof Class ? (Class) ref : ref != null ? ref.getClass() : Util.class;
		ClassLoader loader = c.getClassLoader() != null ? c.getClassLoader() : Util.class.getClassLoader();
		String p = path == null ? "" : path.trim();
		while (p.startsWith("/")) {
			p = p.substring(1);
		}
		URL url = p.length() == 0 ? null : loader.getResource(p);
		if (url != null) {
			return url;
		}
		try {
			return new URL(null, "placeholder:/" + p, new BlankImageHandler());
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	/** Loads the image at the URL; a missing URL gives a blank 16x16 image. */
	public static Image getImage(URL url) {
		if (url == null) {
			return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		}
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	/** Waits until the image is fully loaded (for sizes and painting). */
	public static void waitForImage(Image image, Component c) {
		if (image == null) {
			return;
		}
		MediaTracker t = new MediaTracker(c);
		t.addImage(image, 0);
		try {
			t.waitForID(0);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static synchronized byte[] blankImageBytes() throws IOException {
		if (blankImageBytes == null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", out);
			blankImageBytes = out.toByteArray();
		}
		return blankImageBytes;
	}

	/** Serves the bytes of a blank image for "placeholder:" URLs. */
	private static class BlankImageHandler extends URLStreamHandler {
		protected URLConnection openConnection(URL u) {
			return new URLConnection(u) {
				public void connect() {
					connected = true;
				}

				public InputStream getInputStream() throws IOException {
					return new ByteArrayInputStream(blankImageBytes());
				}

				public String getContentType() {
					return "image/png";
				}
			};
		}
	}

	// ---- fonts and colours ------------------------------------------------------

	/** The font in the given style (Font.PLAIN, BOLD, ITALIC), same family and size. */
	public static Font deriveFont(Font font, int style) {
		if (font == null) {
			return null;
		}
		return font.deriveFont(style);
	}

	/**
	 * A brighter colour: each component grows by the factor (1.0 gives the same
	 * colour); black and very dark components are first lifted so they can grow.
	 */
	public static Color brighter(Color c, double factor) {
		int r = c.getRed();
		int g = c.getGreen();
		int b = c.getBlue();
		int min = (int) (1.0 / Math.max(0.01, factor - 1.0));
		if (r == 0 && g == 0 && b == 0) {
			return new Color(min, min, min, c.getAlpha());
		}
		if (r > 0 && r < min) {
			r = min;
		}
		if (g > 0 && g < min) {
			g = min;
		}
		if (b > 0 && b < min) {
			b = min;
		}
		return new Color(Math.min((int) (r * factor), 255), Math.min((int) (g * factor), 255),
				Math.min((int) (b * factor), 255), c.getAlpha());
	}

	// ---- help -------------------------------------------------------------------

	private static Object combinedHelpSets;

	/**
	 * Records the help sets to merge into the main help; null means none. The
	 * help sets themselves are not shipped, so this only remembers the choice.
	 */
	public static void setCombinedHelpSets(Object helpSets) {
		combinedHelpSets = helpSets;
	}

	/**
	 * Shows help for a topic of a help set. The product's help files are not
	 * part of this build, so a message over the window names the topic and
	 * says that its help is not installed.
	 */
	public static void showHelpTopic(String helpSet, String topic, Component parent) {
		String msg = format("Help for \"{0}\" (help set \"{1}\") is not installed.",
				new Object[] { topic, helpSet });
		JOptionPane.showMessageDialog(getWindow(parent), msg, "Help", JOptionPane.INFORMATION_MESSAGE);
	}

	/** Shows help for a topic of the main help set. */
	public static void showHelpTopic(String topic, Component parent) {
		showHelpTopic("Main", topic, parent);
	}

	/** Help set given by number. */
	public static void showHelpTopic(int helpSet, String topic, Component parent) {
		showHelpTopic(String.valueOf(helpSet), topic, parent);
	}

	// ---- XML --------------------------------------------------------------------

	/** Class name of the platform's SAX parser (XMLReader), for org.jdom's SAXBuilder. */
	public static String getDefaultSAXParserClassName() {
		try {
			SAXParserFactory f = SAXParserFactory.newInstance();
			return f.newSAXParser().getXMLReader().getClass().getName();
		} catch (Exception e) {
			e.printStackTrace(Debug.out);
			return null;
		}
	}
}
