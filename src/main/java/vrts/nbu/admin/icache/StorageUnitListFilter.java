package vrts.nbu.admin.icache;

import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.FilterCriteriaI;
import vrts.common.utilities.FilterObjectI;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.ListFilter;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.ConfigInfoInf;
import vrts.nbu.admin.common.StorageUnitConstants;

/**
 * Filters StorageUnitInfo lists on one int-keyed criterion at a time. The criteria are instance
 * state that every query rewrites and clears, so one instance should serve only one query at a
 * time.
 */
public class StorageUnitListFilter extends ListFilter implements FilterCriteriaI, StorageUnitConstants {

    private static final int DEFAULT_DEBUG_LEVEL = 0x800;
    /**
     * Keys are 0..13, one per criteria slot. This array is static and shared by every instance.
     */
    private static final int keys_[] = new int[14];
    /**
     * One slot per key. A null slot means that criterion is not applied.
     */
    private final Object criteria_[] = new Object[14];

    private StorageUnitInfo[] currentStoUnits_ = null;

    static {
        //setup the array of keys
        int i = 0;
        try {
            // Fills keys_ with its own indexes, so keys_[i] == i.
            for (; i < keys_.length; i++) {
                keys_[i] = i;
            }
        }
        catch (Exception e) {
            e.printStackTrace(Debug.out);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    /////  CONSTRUCTORS
    public StorageUnitListFilter() {
        //setup the criteria object
        setCriteria(this);
        //setup the array of keys
        for (int i = 0; i < keys_.length; i++) {
            // Writes the same 0..13 values the static block already wrote, so repeated
            // construction leaves the shared array unchanged.
            keys_[i] = i;
        }
    }

    // resets all filtering criteria to null
    public void clearCriteria() {
        // After this every slot is null, so no criterion applies until setCriteriaValue is called
        // again.
        for (int i = 0; i < criteria_.length; i++) {
            criteria_[i] = null;

        }
    }

    // returns the current acceptable objects (defaultList)
    public StorageUnitInfo[] getAcceptable() {
        // Uses whatever criteria are set at this moment. Every keyed query below clears the
        // criteria when it finishes, so set values with setCriteriaValue immediately before
        // calling this.
        return currentStoUnits_ == null
            ? null
            : getSUArray(getAcceptable(currentStoUnits_));
    }

    // returns the objects that would be returned if the given criteria value were set
    public StorageUnitInfo[] getAcceptable(int key, Object value) {
        // Returns null when no list is attached. Any criteria set earlier are cleared first and
        // again afterwards.
        return currentStoUnits_ == null ? null : getAcceptable(key, value, currentStoUnits_);
    }

    // returns the objects from the given list that would be returned if the given criteria value were set
    // (delegate to the protect method that also provides a stateReverser)
    public StorageUnitInfo[] getAcceptable(int key, Object value, StorageUnitInfo[] stoUnits) {
        // Only this key/value pair applies. Criteria set earlier are discarded, and the criteria
        // are left cleared.
        return getAcceptableList(key, value, stoUnits, false);
    }

    // returns the count of objects in the given list that would be returned if the given criteria value were set
    // (delegate to the protect method that also provides a stateReverser)
    public int getAcceptableCount(int key, Object value, StorageUnitInfo[] stoUnits) {
        return getAcceptableCount(key, value, stoUnits, false);
    }

    // returns the count of objects that would be returned if the given criteria value were set
    public int getAcceptableCount(int key, Object value) {
        // Returns 0, not an error, when no list is attached.
        return currentStoUnits_ == null ? 0 : getAcceptableCount(key, value, currentStoUnits_);
    }

    // returns the value of the given criteria or null if the given criteria is not set
    public Object getCriteriaValue(int key) {
        try {
            // Valid keys are 0..13. Any other value is rethrown as IllegalArgumentException
            // instead of an index error.
            return criteria_[key];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("invalid key for getCriteriaValue(int)"
                + " method; key = " + key);
        }
    }

    // returns the value of the given criteria or null if the given criteria is not set
    public Object getCriteriaValue(String key) {
        //string keys are not supported so just return null
        return null;
    }

    // returns the keys for this filter (it is Int keyed)
    public int[] getIntKeys() {
        // Returns the shared static array itself, not a copy. A caller that changes it changes the
        // keys for every instance.
        return keys_;
    }

    // returns the number of StorageUnitInfo objects for the current StorageUnitInfo atacchment whose type
    // is  disk (these objects are "acceptable")
    public int getDiskSUCount() {
        return currentStoUnits_ == null ? 0 : getDiskSUCount(currentStoUnits_);
    }

    // returns the number of StorageUnitInfo objects in the given list whose type is disk
    // (these objects are "acceptable")
    public int getDiskSUCount(StorageUnitInfo[] stoUnits) {
        // Derived as total minus non-disk. For example, 5 units with 2 non-disk gives 3. Elements
        // must be non-null.
        return stoUnits == null || stoUnits.length == 0
            ? 0 : stoUnits.length - getNonDiskSUCount(stoUnits);
    }

    // returns the number of StorageUnitInfo objects in the given list whose type is disk a
    // nd configured on the given media host
    public int getDiskSUCount(StorageUnitInfo[] stoUnits, String mediaHost) {
        return getDiskSUCount(getAcceptable(3, mediaHost, stoUnits));
    }

    // returns a list of StorageUnitInfo objects for the current StorageUnitInfo atacchment whose type
    // is  disk (these objects are "acceptable")
    public StorageUnitInfo[] getDiskSUList() {
        return currentStoUnits_ == null ? null : getDiskSUList(currentStoUnits_);
    }

    // returns a list of StorageUnitInfo objects whose type is disk in the given list
    // (these objects are "acceptable")
    public StorageUnitInfo[] getDiskSUList(StorageUnitInfo[] stoUnits) {
        // Returns null for null or empty input, but an empty array when nothing matches. Callers
        // must handle both.
        if (stoUnits == null || stoUnits.length == 0)
            return null;
        Vector diskList = new Vector(stoUnits.length);
        for (int i = 0; i < stoUnits.length; i++) {
            // Elements must be non-null. isDiskType is called on each one without a check.
            if (stoUnits[i].isDiskType())
                diskList.add(stoUnits[i]);
        }
        StorageUnitInfo[] result = new StorageUnitInfo[diskList.size()];
        return diskList.size() > 0 ? (StorageUnitInfo[])diskList.toArray(result) : result;
    }

    // returns the total number of max concurrent drives of the current storage units
    public long getMaxConcDrivesCount() {
        return getMaxConcDrivesCount(currentStoUnits_);
    }

    // returns the total number of max concurrent drives of the given storage units.
    public long getMaxConcDrivesCount(StorageUnitInfo[] stoUnits) {
        // Returns 0 for a null list. Null elements are skipped.
        long count = 0L;
        if (stoUnits == null)
            return count;
        for (int i = 0; i < stoUnits.length; i++) {
            if (stoUnits[i] == null)
                continue;
            Long temp = stoUnits[i].getMaxConcurrentDrives();
            // INFINITY_L marks an unlimited value. The total then becomes Integer.MAX_VALUE and
            // summing stops. For example, 2 + 4 gives 6, but 2 + INFINITY_L gives 2147483647.
            if (temp.equals(INFINITY_L)) {
                count = Integer.MAX_VALUE;
                break;
            }
            count += temp.longValue();
        }
        if (Debug.doDebug(DEFAULT_DEBUG_LEVEL)) {
            debugPrint("getMaxConcDrivesCount(): count = " + count);
        }
        return count;
    }

    // returns the total number of max concurrent drives of the current storage units
    // filtered by the given mediaServer
    public long getMaxConcDrivesCount(String mediaServer) {
        return getMaxConcDrivesCount(mediaServer, currentStoUnits_);
    }

    // returns the total number of max concurrent drives of the current storage units
    // filtered by the given mediaServer
    public long getMaxConcDrivesCount(String mediaServer, StorageUnitInfo[] stoUnits) {
        long count = 0L;
        // A null or blank server name returns 0 without filtering.
        if (Util.isBlank(mediaServer))
            return count;
        StorageUnitInfo[] temp = stoUnits == null ? null : getAcceptable(3, mediaServer, stoUnits);
        if (temp == null)
            return count;
        for (int i = 0; i < temp.length; i++) {
            if (temp[i] == null)
                continue;
            Long maxConcDrives = temp[i].getMaxConcurrentDrives();
            // Same rule as the unfiltered total: one unlimited unit makes the result
            // Integer.MAX_VALUE.
            if (maxConcDrives.equals(INFINITY_L)) {
                count = Integer.MAX_VALUE;
                break;
            }
            count += maxConcDrives.longValue();
        }
        if (Debug.doDebug(DEFAULT_DEBUG_LEVEL))
            debugPrint("getMaxConcDrivesCount(" + mediaServer + "): count = " + count);
        return count;
    }

    // returns a list of media servers (hosts) configured on the current storage unit list
    public Vector getMediaServerList(boolean sorted) {
        return getMediaServerList(currentStoUnits_, sorted, null);
    }

    // returns a list of media servers (hosts) configured on the current storage unit list. Adds objects
    // in the given vector if they are not already in the list
    public Vector getMediaServerList(boolean sorted, Vector preload) {
        return getMediaServerList(currentStoUnits_, sorted, preload);
    }

    // returns a list of media servers (hosts) configured on the given storage unit list. Adds objects
    // in the given vector if they are not already in the list
    public Vector getMediaServerList(StorageUnitInfo[] stoUnits, boolean sorted, Vector preload) {
        Vector result = null;
        boolean doDebug = Debug.doDebug(DEFAULT_DEBUG_LEVEL);
        String dbMessage = "getMediaServerList(StorageUnitInfo): adding ";
        if (stoUnits == null || stoUnits.length == 0) {
            // With no storage units, the caller's own preload Vector is returned as-is, not a copy
            // and not sorted. Otherwise a new Vector is built.
            return preload == null ? new Vector(0) : preload;
        }
        result = new Vector(stoUnits.length);
        VectorSorter vs = sorted ? new VectorSorter() : null;

        //collect the media server names from stoUnits first, then from preload

        int max = 2;
        // Pass 0 reads the storage units and pass 1 reads the preload. Names from the units are
        // therefore inserted first.
        for (int k = 0; k < max; k++) {
            int count = k == 0
                ? (stoUnits == null ? 0 : stoUnits.length)
                : (preload == null ? 0 : preload.size());

            for (int i = 0; i < count; i++) {
                String mh = null;
                if (k == 0) {
                    // Null storage units are skipped.
                    if (stoUnits[i] == null)
                        continue;
                    mh = stoUnits[i].getMediaServerName();
                }
                else {
                    try {
                        // A preload entry that is not a String is logged and skipped; it does not
                        // abort the list.
                        mh = (String)preload.get(i);
                    }
                    catch (ClassCastException e) {
                        e.printStackTrace(Debug.out);
                        continue;
                    }
                }

                if (sorted) {
                    // In sorted mode, placement and duplicate handling are left to VectorSorter.
                    vs.addSortedElement(result, mh, true, false);
                }
                else {
                    // In unsorted mode, duplicates are dropped with Vector.contains, which uses
                    // String.equals. Differently spelled names for one host therefore both appear.
                    if (!result.contains(mh)) {
                        result.add(mh);
                    }
                }

            }
        }
        return result;
    }

    // returns the number of StorageUnitInfo objects for the current StorageUnitInfo atacchment whose type
    // is NOT disk (these objects are "acceptable")
    public int getNonDiskSUCount() {
        return currentStoUnits_ == null ? 0 : getNonDiskSUCount(currentStoUnits_);
    }

    // returns the number of StorageUnitInfo objects in the given list whose type is NOT disk
    // (these objects are "acceptable")
    public int getNonDiskSUCount(StorageUnitInfo[] stoUnits) {
        if (stoUnits == null || stoUnits.length == 0)
            return 0;
        int count = 0;
        for (int i = 0; i < stoUnits.length; i++) {
            // Elements must be non-null.
            if (!(stoUnits[i].isDiskType()))
                count++;
        }
        return count;
    }

    // returns the number of StorageUnitInfo objects in the given list whose type is NOT disk and
    // configured on the given media host
    public int getNonDiskSUCount(StorageUnitInfo[] stoUnits, String mediaHost) {
        return getNonDiskSUCount(getAcceptable(3, mediaHost, stoUnits));
    }

    // returns a list of StorageUnitInfo objects for the current StorageUnitInfo atacchment whose type
    // is NOT disk (these objects are "acceptable")
    public StorageUnitInfo[] getNonDiskSUList() {
        return currentStoUnits_ == null ? null : getNonDiskSUList(currentStoUnits_);
    }

    // returns a list of StorageUnitInfo objects whose type is NOT disk in the given list
    // (these objects are "acceptable")
    public StorageUnitInfo[] getNonDiskSUList(StorageUnitInfo[] stoUnits) {
        // Returns null for null or empty input, and an empty array when every unit is a disk type.
        if (stoUnits == null || stoUnits.length == 0)
            return null;
        Vector tempList = new Vector(stoUnits.length);
        for (int i = 0; i < stoUnits.length; i++) {
            if (!(stoUnits[i].isDiskType()))
                tempList.add(stoUnits[i]);
        }
        StorageUnitInfo[] result = new StorageUnitInfo[tempList.size()];
        return tempList.size() > 0 ? (StorageUnitInfo[])tempList.toArray(result) : result;
    }

    // returns the number of StorageUnitInfo objects for the current StorageUnitInfo atacchment whose type
    // is NOT robotic (these objects are "acceptable")
    public int getNonRoboticSUCount() {
        return currentStoUnits_ == null ? 0 : getNonRoboticSUCount(currentStoUnits_);
    }

    // returns the number of StorageUnitInfo objects in the given list whose type is NOT robotic
    // (these objects are "acceptable")
    public int getNonRoboticSUCount(StorageUnitInfo[] stoUnits) {
        // Derived as total minus robotic. For example, 4 units with 1 robotic gives 3.
        return stoUnits == null || stoUnits.length == 0
            ? 0 : stoUnits.length - getRoboticSUCount(stoUnits);
    }

    // returns the number of StorageUnitInfo objects in the given list whose type is NOT robotic and
    // configured on the given media host
    public int getNonRoboticSUCount(StorageUnitInfo[] stoUnits, String mediaHost) {
        return getNonRoboticSUCount(getAcceptable(3, mediaHost, stoUnits));
    }

    // returns a list of StorageUnitInfo objects for the current StorageUnitInfo atacchment whose type
    // is NOT robotic (these objects are "acceptable")
    public StorageUnitInfo[] getNonRoboticSUList() {
        return currentStoUnits_ == null ? null : getNonRoboticSUList(currentStoUnits_);
    }

    // returns a list of StorageUnitInfo objects whose type is NOT robotic in the given list
    // (these objects are "acceptable")
    public StorageUnitInfo[] getNonRoboticSUList(StorageUnitInfo[] stoUnits) {
        // Returns null for null or empty input, and an empty array when every unit is robotic.
        if (stoUnits == null || stoUnits.length == 0)
            return null;
        Vector roboticList = new Vector(stoUnits.length);
        for (int i = 0; i < stoUnits.length; i++) {
            if (!(stoUnits[i].isRobotic()))
                roboticList.add(stoUnits[i]);
        }
        StorageUnitInfo[] result = new StorageUnitInfo[roboticList.size()];
        return roboticList.size() > 0
            ? (StorageUnitInfo[])roboticList.toArray(result) : result;
    }

    // returns a list of StorageUnitInfo objects whose type is NOT robotic  in the given list and
    // configured on the given media host
    public StorageUnitInfo[] getNonRoboticSUList(StorageUnitInfo[] stoUnits, String mediaHost) {
        return getNonRoboticSUList(getAcceptable(3, mediaHost, stoUnits));
    }

    // returns the number of StorageUnitInfo objects for the current StorageUnitInfo atacchment whose type
    // is robotic (these objects are "acceptable")
    public int getRoboticSUCount() {
        return currentStoUnits_ == null ? 0 : getRoboticSUCount(currentStoUnits_);
    }

    // returns the number of StorageUnitInfo objects in the given list whose type is robotic
    // (these objects are "acceptable")
    public int getRoboticSUCount(StorageUnitInfo[] stoUnits) {
        if (stoUnits == null || stoUnits.length == 0)
            return 0;
        int count = 0;
        for (int i = 0; i < stoUnits.length; i++) {
            // Elements must be non-null.
            if (stoUnits[i].isRobotic())
                count++;
        }
        return count;
    }

    // returns the number of StorageUnitInfo objects for the current storage unit attachment whose type
    // is robotic and configured on the given media host
    public int getRoboticSUCount(String mediaHost) {
        return currentStoUnits_ == null ? 0 : getRoboticSUCount(currentStoUnits_, mediaHost);
    }

    // returns the number of StorageUnitInfo objects in the given list whose type is robotic and
    // configured on the given media host
    public int getRoboticSUCount(StorageUnitInfo[] stoUnits, String mediaHost) {
        return getRoboticSUCount(getAcceptable(3, mediaHost, stoUnits));
    }

    // returns a list of StorageUnitInfo objects for the current StorageUnitInfo atacchment whose type
    // is robotic (these objects are "acceptable")
    public StorageUnitInfo[] getRoboticSUList() {
        return currentStoUnits_ == null ? null : getRoboticSUList(currentStoUnits_);
    }

    // returns a list of StorageUnitInfo objects whose type is robotic in the given list
    // (these objects are "acceptable")
    public StorageUnitInfo[] getRoboticSUList(StorageUnitInfo[] stoUnits) {
        // Returns null for null or empty input, and an empty array when none are robotic.
        if (stoUnits == null || stoUnits.length == 0)
            return null;
        Vector roboticList = new Vector(stoUnits.length);
        for (int i = 0; i < stoUnits.length; i++) {
            if (stoUnits[i].isRobotic())
                roboticList.add(stoUnits[i]);
        }
        StorageUnitInfo[] result = new StorageUnitInfo[roboticList.size()];
        return roboticList.size() > 0
            ? (StorageUnitInfo[])roboticList.toArray(result) : result;
    }

    // returns a list of StorageUnitInfo objects whose type is robotic  in the given list and
    // configured on the given media host
    public StorageUnitInfo[] getRoboticSUList(StorageUnitInfo[] stoUnits, String mediaHost) {
        return getRoboticSUList(getAcceptable(3, mediaHost, stoUnits));
    }

    // NOT SUPPORTED
    public String[] getStringKeys() {
        //not string keyed so this is null
        return null;
    }

    // returns the objects from the given list that would NOT be returned if the given criteria value were set
    // (delegate to the protect method that also provides a stateReverser)
    public StorageUnitInfo[] getUnacceptable(int key, Object value, StorageUnitInfo[] stoUnits) {
        // The reverse of getAcceptable for the same key/value: it returns the units that fail the
        // test.
        return getAcceptableList(key, value, stoUnits, true);
    }

    // returns a list of StorageUnitsInfos that would not be returned if the current criteria were set
    public StorageUnitInfo[] getUnacceptable() {
        // Like getAcceptable(), this uses whatever criteria are currently set.
        return currentStoUnits_ == null
            ? null : getSUArray(getUnacceptable(currentStoUnits_));
    }

    /**
     * Counts the units that fail the test for this single key/value pair. The criteria are left
     * cleared.
     */
    public int getUnacceptableCount(int key, Object value, StorageUnitInfo[] stoUnits) {
        return getAcceptableCount(key, value, stoUnits, true);
    }

    // returns the count of objects that would NOT be returned if the given criteria value were set
    public int getUnacceptableCount(int key, Object value) {
        return currentStoUnits_ == null ? 0 : getUnacceptableCount(key, value, currentStoUnits_);
    }

    // returns TRUE if there is at least one StorageUnitInfo ojbect with the attached list that is
    // an instance of disk (it is "acceptable")
    public boolean isDiskSUDefined() {
        return currentStoUnits_ == null ? false : isDiskSUDefined(currentStoUnits_);
    }

    // returns TRUE if there is at least one StorageUnitInfo ojbect in the given list that is
    // an instance of disk (it is "acceptable")
    public boolean isDiskSUDefined(StorageUnitInfo[] stoUnits) {
        // Returns false for null or empty input. Stops at the first disk unit. Elements must be
        // non-null.
        if (stoUnits == null || stoUnits.length == 0)
            return false;
        for (int i = 0; i < stoUnits.length; i++) {
            if (stoUnits[i].isDiskType())
                return true;
        }
        return false;
    }

    // returns TRUE if there is at least one StorageUnitInfo ojbect in the given list that is
    // an instance of DISK and is configured on the given media server
    public boolean isDiskSUDefined(StorageUnitInfo[] stoUnits, String mediaHost) {
        return isDiskSUDefined(getAcceptable(3, mediaHost, stoUnits));
    }

    // return false
    public boolean isKeyedByString() {
        return false;
    }


    // returns TRUE if there is at least one StorageUnitInfo ojbect with the attached list that is
    // NOT an instance of disk (it is "acceptable")
    public boolean isNonDiskSUDefined() {
        return currentStoUnits_ == null ? false : isNonDiskSUDefined(currentStoUnits_);
    }

    // returns TRUE if there is at least one StorageUnitInfo ojbect in the given list that is
    // NOT an instance of disk (it is "acceptable")
    public boolean isNonDiskSUDefined(StorageUnitInfo[] stoUnits) {
        // Returns false for null or empty input. Stops at the first non-disk unit.
        if (stoUnits == null || stoUnits.length == 0)
            return false;
        for (int i = 0; i < stoUnits.length; i++) {
            if (!(stoUnits[i].isDiskType()))
                return true;
        }
        return false;
    }

    // returns TRUE if there is at least one StorageUnitInfo ojbect in the given list that is
    // NOT disk and configured on the given media server
    public boolean isNonDiskSUDefined(StorageUnitInfo[] stoUnits, String mediaHost) {
        return isNonDiskSUDefined(getAcceptable(3, mediaHost, stoUnits));
    }

    // Returns TRUE if there is at least one StorageUnitInfo object with the attached
    // list that passes the filter test ONLY for the given key and value. returns
    // FALSE otherwise or if the list has not been attached.
    public boolean isStorageUnitDefined(int key, Object value) {
        return currentStoUnits_ == null
            ? false : isStorageUnitDefined(key, value, currentStoUnits_);
    }

    // Returns TRUE if there is at least one StorageUnitInfo object in the given list that
    // passes the filter test ONLY for the given key and value. returns FALSE otherwise or
    // if the list is empty. (delegate to super class method)
    public boolean isStorageUnitDefined(int key, Object value, StorageUnitInfo[] stoUnits) {
        // The criteria are cleared first, so values set earlier through setCriteriaValue do not
        // apply here. All criteria are cleared afterwards.
        clearCriteria();
        setCriteriaValue(key, value);
        if (Debug.doDebug(DEFAULT_DEBUG_LEVEL))
            printCurrentCriteria();
        boolean result = isAnyObjectAcceptable(stoUnits);
        clearCriteria();
        return result;
    }

    // sets the criteria asscociated with the given int key to the given value. An int key is used for
    //  objects that keyed describing certain pieces of data (i.e. master server, storage unit type or media server).
    public void setCriteriaValue(int key, Object value) {
        try {
            // Replaces any earlier value for this key. Passing null removes that criterion.
            criteria_[key] = value;
        }
        catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("invalid key for setCriteriaValue(int,Object)"
                + " method; key = " + key);
        }
    }

    // Sets the criteria asscociated with the given String key to the given value. A String key is used for
    // objects that keyed using a name describing certain pieces of data.
    public void setCriteriaValue(String key, Object value) {
        //string keys are not supported so just do nothing
        errorPrint("setCriteriaValue(String,Object): ERROR - string keys"
            + "are not supported");
    }

    // sets the storage units on which this filter will apply
    public void setStorageUnits(ConfigInfoInf[] stoUnits) {
        try {
            // The cast checks the runtime array type, not the elements. A ConfigInfoInf[] holding
            // only StorageUnitInfo objects is still rejected. A null argument detaches the list.
            currentStoUnits_ = (StorageUnitInfo[])stoUnits;
        }
        catch (ClassCastException e) {
            throw new IllegalArgumentException("invalid stoUnits argument for the"
                + " setStorageUnits method; stoUnits must be a StorageUnitInfo array");
        }
    }

    // set the current storage units
    public void setStorageUnits(StorageUnitInfo[] stoUnits) {
        currentStoUnits_ = stoUnits;
    }

    //  NOT SUPPORTED
    protected boolean equals(String key, Object obj1, Object obj2) {
        //string keys are not supported so just return false
        return false;
    }

    // returns true if obj1 is equal to obj2. Uses the given key to determine the media server
    // object comparison technique (i.e. machine equality comparison)
    protected boolean equals(int key, Object obj1, Object obj2) {
        try {
            switch (key) {
            case 3:
                // Key 3 compares host names as machines, so two different spellings of the same
                // host count as equal.
                return HostnameValidator.isSameHost((String)obj1, (String)obj2);
            case 1:
                // Key 1 compares storage unit types by int ID only.
                int thisInt = ((StorageUnitType)obj1).getIntID();
                int thatInt = ((StorageUnitType)obj2).getIntID();
                return thisInt == thatInt ? true : false;
            default:
                // For other keys, numbers are compared by long value, so Integer 5 equals Long 5.
                // Any non-number pair falls through to the superclass comparison.
                if (obj1 instanceof Number && obj2 instanceof Number) {
                    long num1 = ((Number)obj1).longValue();
                    long num2 = ((Number)obj2).longValue();
                    return num1 == num2 ? true : false;
                }
            }
        }
        catch (ClassCastException e) {
            throw new IllegalArgumentException("invalid argument(s) for equals(int,Object,"
                + "Object) method; both objects must be String objects; key = "
                + key + ", object1 = " + obj1 + ", object2 = " + obj2);
        }
        return super.equals(key, obj1, obj2);
    }

    void printCurrentCriteria() {
        boolean isNull = true;
        StringBuffer sb = new StringBuffer("printCurrentCriteria():");

        for (int i = 0; i < criteria_.length; i++) {
            if (criteria_[i] != null) {
                isNull = false;
                // Lists only the criteria that are set, each labelled by its key's debug name.
                sb.append("\n\t").append(StorageUnitInfo.getDebugNameStatic(i));
                sb.append(":\t\t<").append(criteria_[i]).append(">");
            }

        }
        // When no criterion is set, this text is appended directly after the heading.
        if (isNull)
            sb.append("all criteria are NULL");
        debugPrint(sb.toString());
    }


    private void debugPrint(String message) {
        debugPrint(DEFAULT_DEBUG_LEVEL, message);
    }

    private void debugPrint(int level, String message) {
        Debug.println(level, "ICACHE.StorageUnitListFilter-> " + message, true);
    }

    private void errorPrint(String message) {
        debugPrint(-1, message);
    }

    private int getAcceptableCount(int key, Object value, StorageUnitInfo[] stoUnits,
        boolean stateReverser) {
        //make sure the criteria is clear
        clearCriteria();
        setCriteriaValue(key, value);
        if (Debug.doDebug(DEFAULT_DEBUG_LEVEL))
            printCurrentCriteria();
        // getSUCount clears the criteria again after counting.
        return getSUCount(stoUnits, stateReverser);
    }

    // loaded the criteria object and retrieves the acceptable objs from the givens list.
    // Calls a method in super class which returns a stateReverser is set to true (this
    // method returns all objects that do not pass the filter test) (delegates to getSUList)
    private StorageUnitInfo[] getAcceptableList(int key, Object value,
        StorageUnitInfo[] storageUnits, boolean stateReverser) {
        //make sure the criteria is clear
        clearCriteria();
        setCriteriaValue(key, value);
        if (Debug.doDebug(DEFAULT_DEBUG_LEVEL))
            printCurrentCriteria();
        return getSUList(storageUnits, stateReverser);
    }

    private StorageUnitInfo[] getSUArray(FilterObjectI[] fList) {
        // A null list becomes an empty array, not null.
        int listSize = fList == null ? 0 : fList.length;
        StorageUnitInfo[] result = new StorageUnitInfo[listSize];
        try {
            for (int i = 0; i < result.length; i++) {
                // A single element that is not a StorageUnitInfo makes the whole result empty. No
                // partial array is returned.
                result[i] = (StorageUnitInfo)fList[i];
            }
        }
        catch (ClassCastException e) {
            //print out an error message
            errorPrint("getSUArray(): ERROR - FilterObjectI array contains a"
                + " non-StorageUnitInfo object");
            //print out the exception
            e.printStackTrace(Debug.out);
            //give back an empty array
            result = new StorageUnitInfo[0];
        }
        return result;
    }

    private int getSUCount(StorageUnitInfo[] storageUnits, boolean stateReverser) {
        int count = stateReverser
            ? getUnacceptableCount(storageUnits) : getAcceptableCount(storageUnits);
        if (Debug.doDebug(DEFAULT_DEBUG_LEVEL)) {
            debugPrint("getSUCount(): reverse = " + stateReverser + ", count = " + count);
        }
        //clear out the crtieria
        clearCriteria();
        return count;
    }

    private StorageUnitInfo[] getSUList(StorageUnitInfo[] storageUnits, boolean stateReverser) {
        FilterObjectI[] temp = stateReverser
            ? getUnacceptable(storageUnits) : getAcceptable(storageUnits);
        if (Debug.doDebug(DEFAULT_DEBUG_LEVEL)) {
            String count = temp == null ? "null" : Integer.toString(temp.length);
            debugPrint("getSUList(): reverse = " + stateReverser + ", #matching SUs = " + count);
        }
        //clear out the crtieria
        clearCriteria();
        return getSUArray(temp);
    }
}
