package vrts.nbu.admin.bpmgmt;

import java.awt.EventQueue;
import java.text.Collator;
import java.util.Date;
import java.util.Properties;

import javax.swing.event.EventListenerList;

import vrts.common.utilities.AdjustTimeZone;
import vrts.common.utilities.Util;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.admin.icache.PortalException;

/**
 * Utility methods for BackupPolicies classes.
 */
public class BackupPoliciesUtil {
    /** 
     * collator for comparing internationalized strings
     */
    private static final Collator collator = Collator.getInstance();
    /**
     * Cached offset in seconds, reused only while the zone has no daylight saving time; see
     * getTzRawoffset.
     */
    private static int rawOffset_; // in seconds
    private static boolean rawOffsetSet_ = false;
    private static boolean inDaylightSavingsTimeTimezone_ = false;

    /**
     * Clears the cache so that the next getTzRawoffset call reloads the zone instead of returning
     * a stale offset.
     */
    public static void timezoneChanged() {
	rawOffsetSet_ = false;
    }

    /*
     * Get the current TimeZone Offset in Seconds.
     */
    public static int getTzRawoffset(){
	int rawOffsetSeconds = 0;

	// Zones that use daylight saving time are reloaded on every call, because their offset depends
	// on the current date.
	if (rawOffsetSet_ && !inDaylightSavingsTimeTimezone_) {
	    rawOffsetSeconds = rawOffset_;
	} else {
	    AdjustTimeZone atz = new AdjustTimeZone();
	    // If loading fails, 0 is returned and the cached values are left as they were.
	    if (atz.loadCurrent() == true) {
		int rawoffset = atz.rawOffset;
		if (atz.useDST) {
		    inDaylightSavingsTimeTimezone_ = true;
		    // The DST savings are added only while the current moment is in daylight time, so the
		    // result changes across the switch dates.
		    if (atz.getTimeZone().inDaylightTime(new Date())) {
			rawoffset += atz.dstSavings;
		    }
		    atz = null;
		} else {
		    inDaylightSavingsTimeTimezone_ = false;
		}

		// Milliseconds to seconds, truncating toward zero; e.g. -18000000 ms gives -18000 s.
		rawOffsetSeconds = (rawoffset / 1000);
		rawOffset_ = rawOffsetSeconds;
		rawOffsetSet_ = true;
	    }
	    atz = null;
	}
	return(rawOffsetSeconds); // in seconds
    }

    /**
     * Returns a date corresponding to the UNIX time represented by
     * the specified String.  UNIX time is expressed as the number of
     * seconds since January 01, 1970 00:00:00 GMT.
     */
    public static Date getDateFromUnixTimeString(String unixTime) {
	// Seconds to milliseconds; e.g. "1000" gives a Date at 1000000 ms. A null or non-numeric
	// string throws NumberFormatException.
	return(new Date(Long.parseLong(unixTime) * 1000));
    }

    /**
     * Returns the UNIX time for the specified date as a long.
     * UNIX time is expressed as the number of seconds since
     * January 01, 1970 00:00:00 GMT.
     */
    public static long getUnixTimeFromDate(Date date) {
	// Integer division drops sub-second precision toward zero; e.g. 1500 ms gives 1, and -1500 ms
	// gives -1.
	return(date.getTime() / 1000);
    }

    /**
     * Returns the UNIX time for the specified date.
     * UNIX time is expressed as the number of seconds since
     * January 01, 1970 00:00:00 GMT.
     */
    public static String getUnixTimeStringFromDate(Date date) {
	return(String.valueOf(getUnixTimeFromDate(date)));
    }

    /**
     * Returns true if the specified storage units are different.
     * @return true if the storage units are different.
     */
    public static boolean areStorageUnitsDifferent(String[] origUnits, String[] newUnits) {
	// Storage unit names are compared exactly, while volume pool names are trimmed first.
	return(!BackupPoliciesUtil.equals(origUnits, newUnits));
    }

    /**
     * Returns true if the specified volume pools are different.
     * @return true if the volume pools are different.
     */
    public static boolean areVolumePoolsDifferent(String[] origPools, String[] newPools) {
	return(!BackupPoliciesUtil.equals(origPools, newPools, true));
    }

    /**
     * Returns true if the specified retention levels are different.
     * @return true if the retention levels are different.
     */
    public static boolean areRetentionLevelsDifferent(int[] origLevels, int[] newLevels) {
	return(!BackupPoliciesUtil.equals(origLevels, newLevels));
    }

    /**
     * Returns true if the specified fail-on-error values are different.
     * @return true if the fail-on-error values are different.
     */
    public static boolean isFailOnErrorDifferent(boolean[] origFailOnError, boolean[] newFailOnError) {
	return(!BackupPoliciesUtil.equals(origFailOnError, newFailOnError));
    }

    /**
     * Returns true if the specified arrays are equal.
     * <p>
     * Two int arrays are considered equal if both arrays contain
     * the same number of elements, and all corresponding pairs of
     * values in the two arrays are equal. In other words, two arrays
     * are equal if they contain the same elements in the
     * same order.
     * <p>
     * A <code>null</code> array is only equal to another
     * <code>null</code> array.
     */
    public static boolean equals(int[] arr1, int[] arr2) {
	if (arr1 == null) {
	    return(arr2 == null);
	} else if (arr2 == null) {
	    return(false);
	}

	int len = arr1.length;
	if (len != arr2.length) {
	    return(false);
	}

	for (int i = 0; i < len; i++) {
	    if (arr1[i] != arr2[i]) {
		return(false);
	    }
	}

	return(true);
    }

    /**
     * Returns true if the specified arrays are equal.
     * <p>
     * Two boolean arrays are considered equal if both arrays contain
     * the same number of elements, and all corresponding pairs of
     * values in the two arrays are equal. In other words, two arrays
     * are equal if they contain the same elements in the
     * same order.
     * <p>
     * A <code>null</code> array is only equal to another
     * <code>null</code> array.
     */
    public static boolean equals(boolean[] arr1, boolean[] arr2) {
	if (arr1 == null) {
	    return(arr2 == null);
	} else if (arr2 == null) {
	    return(false);
	}

	int len = arr1.length;
	if (len != arr2.length) {
	    return(false);
	}

	for (int i = 0; i < len; i++) {
	    if (arr1[i] != arr2[i]) {
		return(false);
	    }
	}

	return(true);
    }

    /**
     * Returns true if two arrays contain equal objects
     * in the same order.
     *
     */
    public static boolean equals(Object[] arr1, Object[] arr2) {
	if (arr1 == null) {
	    return(arr2 == null);
	} else if (arr2 == null) {
	    return(false);
	}

	int len = arr1.length;
	if (len != arr2.length) {
	    return(false);
	}

	Object o1;
	Object o2;
	for (int i = 0; i < len; i++) {
	    o1 = arr1[i];
	    o2 = arr2[i];
	    // A null element equals only another null element; non-null elements use their own equals.
	    if ((o1 == null) || (o2 == null)) {
		if (o1 != o2) {
		    return(false);
		}
	    } else if (!o1.equals(o2)) {
		return(false);
	    }
	}

	return(true);
    }

    /**
     * Returns true if two String arrays contain equal strings
     * in the same order.  Optionally whitespace can be
     * trimmed before each comparison.
     *
     * @param trim If <code>true</code>, any String values in the
     * arrays will be trimmed before comparison.
     */
    public static boolean equals(String[] arr1, String[] arr2,
				 boolean trim) {
	if (arr1 == null) {
	    return(arr2 == null);
	} else if (arr2 == null) {
	    return(false);
	}

	int len = arr1.length;
	if (len != arr2.length) {
	    return(false);
	}

	String o1;
	String o2;
	for (int i = 0; i < len; i++) {
	    o1 = arr1[i];
	    o2 = arr2[i];
	    // Two nulls or the same instance match without trimming; trimming happens only when both
	    // are non-null.
	    if (o1 == o2) { // null or same reference
		continue;
	    } else if ((o1 == null) || (o2 == null)) {
		return(false);
	    } else {
		if (trim) {
		    o1 = o1.trim();
		    o2 = o2.trim();
		}
		if (!o1.equals(o2)) {
		    return(false);
		}
	    }
	}

	return(true);
    }

    /**
     * @return a general purpose collator.
     *
     */
    static Collator getCollator() {
	return(collator);
    }

    /**
     * Fires the AttributeChanged event on each listener in the
     * specified EventListenerList.
     */
    static void fireAttributeChanged(EventListenerList listeners) {
	Object[] list = listeners.getListenerList();
	// The listener list stores (class, listener) pairs, so it is walked two slots at a time from
	// the end, and the most recently added listener is notified first.
	for (int i = (list.length - 2); i >= 0; i -= 2) {
	    if (list[i] == AttributeChangeListener.class) {
		((AttributeChangeListener) list[i + 1]).attributeChanged();
	    }
	}
    }

    /**
     * A null array gives null and an empty array gives an empty copy. The copy is shallow, so the
     * elements are shared.
     */
    public static String[] cloneArray(String[] array) {
	String[] cloned = null;
	if (array != null) {
	    int len = array.length;
	    cloned = new String[len];
	    if (len > 0) {
		System.arraycopy(array, 0, cloned, 0, len);
	    }
	}

	return(cloned);
    }

    public static int[] cloneArray(int[] array) {
	int[] cloned = null;
	if (array != null) {
	    int len = array.length;
	    cloned = new int[len];
	    if (len > 0) {
		System.arraycopy(array, 0, cloned, 0, len);
	    }
	}

	return(cloned);
    }

    public static boolean[] cloneArray(boolean[] array) {
	boolean[] cloned = null;
	if (array != null) {
	    int len = array.length;
	    cloned = new boolean[len];
	    if (len > 0) {
		System.arraycopy(array, 0, cloned, 0, len);
	    }
	}

	return(cloned);
    }

    /**
     * Returns an boolean[] with reversed logic, in other words,
     * <code>true</code> for <code>false</code> and vice-versa.
     */
    public static boolean[] invertArray(boolean[] array) {
	boolean[] inverted = null;

	// A null array throws NullPointerException on the length read; it is caught and null is
	// returned.
	try {
	    int len = array.length;
	    inverted = new boolean[len];
	    for (int i = 0; i < len; i++) {
		inverted[i] = !array[i];
	    }
	} catch (NullPointerException e) {
	}

	return(inverted);
    }

    /**
     * The list must be non-null. args[0] holds the item count and the items follow it, with null
     * items replaced by emptyString.
     */
    public static String getListDisplayString(String[] list, String emptyString) {
	int len = list.length;
	Object[] args = new Object[len + 1];
	args[0] = new Integer(len);
	for (int i = 0; i < len; i++) {
	    if (list[i] == null) {
		args[i + 1] = emptyString;
	    } else {
		args[i + 1] = list[i];
	    }
	}

	return(Util.format(LocalizedString.FOUR_ITEM_LIST_FMT, args));
    }

    static void logPortalExceptionMessage(final
					  BackupPoliciesMessageLogger logger, final PortalException ex) {
	// Calls from other threads are re-posted to the event dispatch thread, so the logger is always
	// called on it.
	if (!EventQueue.isDispatchThread()) {
	    EventQueue.invokeLater(new Runnable() {
		public void run() {
		    logPortalExceptionMessage(logger, ex);
		}
	    });
	} else {
	    // Message type 0 is passed for these status messages.
	    logger.logMessage(0,
			      Util.format(LocalizedConstants.FMT_ErrStat,
					  new Object[]{ex.getMessage(),
						       new Integer(ex.getStatusCode())}));
	}
    }

    public static boolean areSnapshotMethodsDifferent(String origMethod, String newMethod) {
	// Null equals only null. Otherwise String.equals decides.
	return((origMethod != null ?
		!origMethod.equals(newMethod) : newMethod != null));
    }

    public static boolean areSnapshotMethodArgsDifferent(Properties origArgs, Properties newArgs) {
	return((origArgs != null ?
		!origArgs.equals(newArgs) : newArgs != null));
    }
}
