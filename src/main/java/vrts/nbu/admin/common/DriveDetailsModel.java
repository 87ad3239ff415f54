/*
 * Holds a displayable copy of one DriveDetailsInfo's properties in the inherited
 * ConfigDisplayerModelAbs store and keeps it current by listening to that object's change events.
 * processNewConfigInfo attaches the model to a details object and computes which properties and
 * property groups apply to it. stateChanged then reloads either a range of keys or a single key,
 * recomputes applicability and fires the model's own change event, but only when set reports a
 * changed value. Reads pass through getDisplayValue, which turns raw values into display text.
 */
package vrts.nbu.admin.common;

import java.util.BitSet;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.ConfigInfoInf;
import vrts.common.utilities.framework.ConfigTypeInf;
import vrts.common.utilities.resettable.ConfigDisplayerModelAbs;
import vrts.nbu.admin.DriveType;

class DriveDetailsModel extends ConfigDisplayerModelAbs implements DeviceMonitorConstants, vrts.LocalizedConstants, ChangeListener
{
    public DriveDetailsModel()
    {
        super(39, DEBUG_HEADER);
    }

    /**
     * Converts the stored value for display, so type objects, SHARED_DRIVE Booleans and -1 markers
     * come out as display text or null.
     */
    public Object getCurrentValue(int propertyKey) 
    {
        return getDisplayValue(propertyKey, super.getCurrentValue(propertyKey));
    }

    /**
     * Group 0 is robotic, 1 is ACS and 2 is TLH or TLM, as set by setApplicableProperties. grp
     * must be 0 to 2, or the array access throws.
     */
    public boolean isPropertyGroupApplicable(int grp) { return propertyGroupApplicable_[grp]; }

    /**
     * Ignores events of any other type. A DriveDetailsChangeEvent from an object other than the
     * current details_ makes the model detach from that source and log an error. Events with no
     * property key are collective and go to updatePropertySet; keyed events must carry id 1004 and
     * store just that one property.
     */
    public void    stateChanged(ChangeEvent event)
    {
        boolean debug = Debug.doDebug(32);

        if (!(event instanceof DriveDetailsChangeEvent)) {
            // do nothing...
            return;
        }

        DriveDetailsChangeEvent ddcEvent = (DriveDetailsChangeEvent) event;

        if (event.getSource() != details_) {
            // internal error - someone is messing with the listeners...
            ((DriveDetailsInfo) event.getSource()).removeChangeListener(this);
            errorPrint("stateChanged(): ERROR - invalid source: " +
                       event.getSource());
            return;
        }

        int changeID = ddcEvent.getID();
        Integer changedPropertyKey = ddcEvent.getPropertyKey();
        boolean changed;

        if (debug) {
            debugPrint("stateChanged(): event: " + event);
        }

        // collective drive info, drive status or drive comment change
        if (changedPropertyKey == null) {
            updatePropertySet(changeID);
            return;
        }

        // single property update
        if (changeID != 1004) {
            errorPrint("stateChanged(): invalid id: " + changeID);
            return;
        }

        int propertyKey = changedPropertyKey.intValue();

        Object newValue = ddcEvent.getNewValue();

        if (debug) {
            debugPrint("stateChanged(): property = " + details_.getDebugName(propertyKey) + ", oldValue = " + ddcEvent.getOldValue() + ", new value = " + newValue);
        }

        // Clearing first makes getChangedSpecs hold only this property's change, which
        // setApplicableProperties then uses to recompute just the rules that key triggers.
        clearChangedSpecs();

        changed = set(propertyKey, 1004, newValue);

        if (debug) {
            debugPrint("stateChanged(): property = " + details_.getDebugName(propertyKey) + ", oldValue = " + ddcEvent.getOldValue() + ", new value = " + newValue + ", changed = " + changed);
        }

        if (changed) {
            if (debug) {
                debugPrint("stateChanged(): changed specs before updating applicable properties = " + getChangedSpecs());
            }
            setApplicableProperties(details_, getChangedSpecs());

            if (debug) {
                debugPrint("stateChanged(): changed specs after updating applicable properties = " + getChangedSpecs());
            }

            // fire a change event
            fireChangeEvent();
        }
    } // stateChanged()

    // ----- PROTECTED ------------------------------------------------------

    protected boolean processNewConfigInfo(ConfigInfoInf configInfo, Object[] context)
    {
        // The cast requires a DriveDetailsInfo. The model stops listening to any previous,
        // different details object, computes applicability for the new one from scratch, then
        // registers on it; the method always returns true.
        DriveDetailsInfo newDetails = (DriveDetailsInfo) configInfo;

        if ((details_ != newDetails) && (details_ != null)) {
            details_.removeChangeListener(this);
        }

        setApplicableProperties(newDetails);

        details_ = newDetails;
        details_.addChangeListener(this);

        return true;
    }

    // ----- PRIVATES -------------------------------------------------------

    private static final String DEBUG_HEADER = "DMTR2.DriveDetailsModel-> ";

    private DriveDetailsInfo    details_ = null;
    /**
     * Applicability flags for the robotic, ACS and TLH/TLM groups, indexed 0 to 2.
     */
    private boolean[]           propertyGroupApplicable_ = new boolean[3];

    /**
     * Rereads a range of keys from details_, chosen by the collective id: 0 gives DRIVE_NAME to
     * TLM_TLH_VENDOR_DRIVE_NAME, 1 gives USER to 37, and 2 gives DRIVE_NAME to
     * SHARING_HOSTS_STATUS; any other id is logged and ignored. The loop visits every integer in
     * the range, so each group's key constants must be numbered contiguously in that order.
     * Applicability is recomputed in full, and an event fired, only if at least one set reported a
     * change.
     */
    private void updatePropertySet(int changeId)
    {
        int startKey;
        int endKey;
        Object newValue;
        boolean changed = false;
        boolean debug = Debug.doDebug(32);

        if (debug) {
            debugPrint("updatePropertySet(): id = " + changeId);
        }

        if (changeId == 0) {
            // drive info properties
            startKey = DRIVE_NAME;
            endKey = TLM_TLH_VENDOR_DRIVE_NAME;
        }
        else if (changeId == 1) {
            // status properties
            startKey = USER;
            endKey = 37;
        }
        else if (changeId == 2) {
            // the whole enchilada
            startKey = DRIVE_NAME;
            endKey = SHARING_HOSTS_STATUS;
        }
        else {
            // error
            errorPrint("updatePropertySet(): invalid id: " + changeId);
            return;
        }

        clearChangedSpecs();

        // update the values in the common 'model' from
        // the specified group - [startKey, endKey]
        for (int propertyKey = startKey; propertyKey <= endKey; propertyKey++) {
            newValue = details_.getPropertyValue(propertyKey);

            // if a change occured
            if (set(propertyKey, 1004, newValue)) {
                changed = true;
            }
        }

        if (debug) {
            debugPrint("stateChanged(): isChanged = " + changed);
        }

        // if one or more 'changed' methods reported
        // changes in values of the DriveDetailsInfo object's properties
        if (changed) {
            // rectify applicable properties
            setApplicableProperties(details_);

            if (debug) {
                debugPrint("stateChanged(): changed specs: " + getChangedSpecs());
            }

            // fire a change event
            fireChangeEvent();
        }
    }

    /**
     * Marks ROBOT_NUMBER through 20 applicable for any robotic drive, ACS through ACS_DRIVE only
     * for ACS robots, and TLM_TLH_VENDOR_DRIVE_NAME only for TLH or TLM robots. It then records
     * the ACS and TLH/TLM group flags.
     */
    private void setApplicableRobotProperties(DriveDetailsInfo driveDetails, BitSet propertySet)
    {
        boolean applicable = driveDetails.isRobotic();

        int startKey = ROBOT_NUMBER;
        int endKey = 20;

        for (int propertyKey = startKey; propertyKey <= endKey; propertyKey++) {
            set(propertyKey, 1002, applicable);
        }

        applicable = driveDetails.isACS();

        startKey = ACS;
        endKey = ACS_DRIVE;

        for (int propertyKey = startKey; propertyKey <= endKey; propertyKey++) {
            set(propertyKey, 1002, applicable);
        }

        applicable = driveDetails.isTLH() || driveDetails.isTLM();

        startKey = TLM_TLH_VENDOR_DRIVE_NAME;
        endKey = TLM_TLH_VENDOR_DRIVE_NAME;

        for (int propertyKey = startKey; propertyKey <= endKey; propertyKey++) {
            set(propertyKey, 1002, applicable);
        }

        propertyGroupApplicable_[1] = driveDetails.isACS();
        propertyGroupApplicable_[2] = driveDetails.isTLH() || driveDetails.isTLM();
    }

    /**
     * Only the sharing hosts table depends on whether the drive is shared.
     */
    private void setApplicableSharedDriveProperties(boolean sharedDriveApplicable)
    {
        set(SHARING_HOSTS_STATUS, 1002, sharedDriveApplicable);
    }

    private void setApplicableProperties(DriveDetailsInfo driveDetails)
    {
        setApplicableProperties(driveDetails, null);
    }

    /**
     * A null updateSpecs recomputes every rule. Otherwise each rule runs only when its trigger key
     * (ROBOT_TYPE, ROBOT_DRIVE_NUMBER, DRIVE_TYPE or SHARED_DRIVE) is set in the changed bitset.
     * The robotic group flag is recomputed on every call.
     */
    private void setApplicableProperties(DriveDetailsInfo driveDetails, BitSet updateSpecs)
    {
        propertyGroupApplicable_[0] = driveDetails.isRobotic();

        if (updateSpecs == null || updateSpecs.get(ROBOT_TYPE)) {
            setApplicableRobotProperties(driveDetails, updateSpecs);
        }

        if (updateSpecs == null || updateSpecs.get(ROBOT_DRIVE_NUMBER)) {
            // Applies when a drive number is present, or when the robot is none of ACS, TLH or
            // TLM. For example, an ACS drive with a blank number hides the field, while a
            // non-robotic drive with a blank number still shows it.
            boolean applicable = !Util.isBlank((String) driveDetails.getPropertyValue(ROBOT_DRIVE_NUMBER)) || (!driveDetails.isACS() && !driveDetails.isTLH() && !driveDetails.isTLM());
            set(ROBOT_DRIVE_NUMBER, 1002, applicable);
        }

        // VOLUME_HEADER_PATH applies only when DRIVE_TYPE has resolved to a DriveType that reports
        // a volume header name for this host type. A raw identifier String, returned while
        // external info is not loaded, makes it inapplicable.
        if (updateSpecs == null || updateSpecs.get(DRIVE_TYPE)) {
            boolean vhDrvNameApplicable = true;
            
            Object o = driveDetails.getPropertyValue(DRIVE_TYPE);
            
            if (o instanceof DriveType) {
           
                DriveType driveType = (DriveType) o;
                
                if (driveType != null) {
                    vhDrvNameApplicable = driveType.hasVHDriveName(driveDetails.getHostType());
                }

                set(VOLUME_HEADER_PATH, 1002, vhDrvNameApplicable);
            }
            else { // drive type not resolved to a DriveType object
                set(VOLUME_HEADER_PATH, 1002, false);
            }
        }

        if (updateSpecs == null || updateSpecs.get(SHARED_DRIVE)) {
            boolean sharedDriveApplicable = driveDetails.isShared();

            setApplicableSharedDriveProperties(sharedDriveApplicable);
        }
    } // setApplicableProperties()

    /**
     * Null becomes an empty string, except for SHARING_HOSTS_STATUS, which stays null. Types show
     * their full display name and raw identifiers are upper-cased, so "abc" gives "ABC".
     * SHARED_DRIVE's Boolean becomes the localized Yes or No. A value of the wrong class for its
     * key is logged and shown as null.
     */
    private Object getDisplayValue(int propertyKey, Object value)
    {
        Object result = value;

        if (value == null) {
            result = (propertyKey == SHARING_HOSTS_STATUS) ? null : "";
            return result;
        }
        else if (value instanceof Integer) { // if a number was never set it's value will be -1
            Integer number = (Integer) value;

            if (number.intValue() == -1) {
                result = null;
                return result;
            }
        }

        // for which properties do we need to manipulate
        // their values before letting them be displayed
        try {
            switch (propertyKey) {
                case DRIVE_TYPE:
                case ROBOT_TYPE:
                    // show the type's display name, or the raw identifier upper-cased
                    if (value instanceof ConfigTypeInf) {
                        result = ((ConfigTypeInf) value).getFullDisplayName();
                    }
                    else if (value instanceof String) {
                        String str = (String) value;

                        result = str.toUpperCase();
                    }
                    break;
                case ROBOT_NUMBER:
                case ROBOT_DRIVE_NUMBER:
                    String str = (String) value;

                    // Robot numbers arrive as Strings, so an unset number is the text "-1" rather
                    // than an Integer.
                    if (str.equals("-1")) {
                        result = null;
                    }
                    break;
                case SHARED_DRIVE:
                    Boolean sharedDrive = (Boolean) value;

                    if (sharedDrive.booleanValue()) {
                        result = vrts.LocalizedConstants.LB_Yes;
                    }
                    else {
                        result = vrts.LocalizedConstants.LB_No;
                    }
                    break;
                default:
            }
        }
        catch (ClassCastException cce) {
            // illegal to happen - DriveDetailsInfo evidently messed up...
            result = null;
            cce.printStackTrace(Debug.out);
            errorPrint("getDisplayValue(): ERROR - invalid propertyKey: " +
                       propertyKey);
        }

        return result;

    } // getDisplayValue()
} // DriveDetailsModel
