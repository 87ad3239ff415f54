// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * The time zone the user chose for the console's dates. It is kept in a small file in the
 * user's home directory (.nbjava/timezone.properties), so the console applies it again at the
 * next start.
 */
public class AdjustTimeZone {

	private static final String KEY_ID = "id";
	private static final String KEY_RAW_OFFSET = "rawOffset";
	private static final String KEY_USE_DST = "useDST";
	private static final String KEY_DST_SAVINGS = "dstSavings";

	/** Zone id, e.g. "America/Chicago". */
	public String id;
	/** Offset from GMT without daylight saving, in milliseconds. */
	public int rawOffset;
	/** Whether daylight saving time is observed. */
	public boolean useDST;
	/** Time added during daylight saving, in milliseconds. */
	public int dstSavings;

	public AdjustTimeZone() {
		setTimeZone(TimeZone.getDefault(), TimeZone.getDefault().useDaylightTime());
	}

	/** The file the choice is kept in. */
	public static File getFile() {
		return new File(new File(System.getProperty("user.home"), ".nbjava"), "timezone.properties");
	}

	/** Takes over the zone's values; useDST false turns daylight saving off for it. */
	public void setTimeZone(TimeZone zone, boolean useDST) {
		id = zone.getID();
		rawOffset = zone.getRawOffset();
		this.useDST = useDST && zone.useDaylightTime();
		dstSavings = this.useDST ? zone.getDSTSavings() : 0;
	}

	/** The chosen zone; without daylight saving when useDST is off. */
	public TimeZone getTimeZone() {
		if (useDST) {
			TimeZone zone = TimeZone.getTimeZone(id);
			if (zone.getRawOffset() == rawOffset && zone.useDaylightTime()) {
				return zone;
			}
		}
		return new SimpleTimeZone(rawOffset, id == null ? "Custom" : id);
	}

	/**
	 * Reads the saved choice. Returns false (and keeps the current values) when nothing was
	 * saved or the file cannot be read.
	 */
	public boolean loadTZFromFile() {
		File file = getFile();
		if (!file.isFile()) {
			return false;
		}
		Properties props = new Properties();
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			props.load(in);
			String newId = props.getProperty(KEY_ID);
			int newRaw = Integer.parseInt(props.getProperty(KEY_RAW_OFFSET, "").trim());
			boolean newUseDST = Boolean.valueOf(props.getProperty(KEY_USE_DST, "false").trim()).booleanValue();
			int newSavings = Integer.parseInt(props.getProperty(KEY_DST_SAVINGS, "0").trim());
			if (newId == null || newId.trim().length() == 0) {
				return false;
			}
			id = newId.trim();
			rawOffset = newRaw;
			useDST = newUseDST;
			dstSavings = newUseDST ? newSavings : 0;
			return true;
		} catch (IOException e) {
			return false;
		} catch (NumberFormatException e) {
			return false;
		} finally {
			close(in);
		}
	}

	/**
	 * Loads the zone in use: the saved choice when there is one, otherwise the current default
	 * zone. Returns true when values were loaded.
	 */
	public boolean loadCurrent() {
		if (loadTZFromFile()) {
			return true;
		}
		TimeZone zone = TimeZone.getDefault();
		setTimeZone(zone, zone.useDaylightTime());
		return true;
	}

	/** Saves the choice for the next start. Returns false when the file cannot be written. */
	public boolean saveTZToFile() {
		File file = getFile();
		File dir = file.getParentFile();
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return false;
		}
		Properties props = new Properties();
		props.setProperty(KEY_ID, id);
		props.setProperty(KEY_RAW_OFFSET, String.valueOf(rawOffset));
		props.setProperty(KEY_USE_DST, String.valueOf(useDST));
		props.setProperty(KEY_DST_SAVINGS, String.valueOf(dstSavings));
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			props.store(out, "Time zone chosen in the console");
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			close(out);
		}
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// nothing more to do
			}
		}
	}
}
