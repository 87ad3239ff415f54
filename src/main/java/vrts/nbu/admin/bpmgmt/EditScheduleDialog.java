/*
 * Schedule editor dialog that builds one EditSchedulePanel, installs it through setPanel, and
 * forwards the ScheduleEditor calls to that panel unchanged. The public constructors create the
 * panel from the operation, view and volume pool provider; the package-private constructor leaves
 * editSchedulePanel null, so a subclass must call commonConstructor(EditSchedulePanel) before any
 * forwarding method runs. The logic of its own is the error handling in validateInput and the
 * fixed, debug-traced minimum size.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Date;

import vrts.common.utilities.Debug;
import vrts.nbu.admin.RetentionLevelList;
import vrts.nbu.admin.StorageUnitDataProvider;

public class EditScheduleDialog extends EditPanelDialog implements ScheduleEditor {

    /**
     * Trace level tested before each debug message; it is public and not final, so other code can
     * reassign it.
     */
    public static int DEBUG_LEVEL = 16;
    /**
     * Fixed minimum size, shared by all instances and returned unchanged by getMinimumWidth and
     * getMinimumHeight.
     */
    private static int minimumWidth = 468;
    private static int minimumHeight = 264;

    /**
     * Holds the editor state; set only by commonConstructor(EditSchedulePanel) and null until
     * then.
     */
    EditSchedulePanel editSchedulePanel;


    public EditScheduleDialog(Frame parentFrame, int operation, BackupPoliciesView backupPoliciesView, VolumePoolListProvider volumePoolListProvider) {

        super(parentFrame, true, operation);
        // Both public constructors share this helper, so the panel is built and installed the same
        // way whatever the parent window type.
        commonConstructor(operation, backupPoliciesView, volumePoolListProvider);
    }

    public EditScheduleDialog(Dialog parentDialog, int operation, BackupPoliciesView backupPoliciesView, VolumePoolListProvider volumePoolListProvider) {

        super(parentDialog, true, operation);
        commonConstructor(operation, backupPoliciesView, volumePoolListProvider);
    }

    /**
     * Constuctor: only for calling from a derived class, because there is
     * no initialization of contained objects.
     */
    EditScheduleDialog(Dialog parentDialog, boolean showHelpButton, int operation) {

        // editSchedulePanel stays null here; every forwarding method would throw
        // NullPointerException until the subclass supplies a panel through commonConstructor.
        super(parentDialog, showHelpButton, operation);
    }

    /**
     * Constructor helper method
     */
    private void commonConstructor(int operation, BackupPoliciesView backupPoliciesView, VolumePoolListProvider volumePoolListProvider) {

        // The operation, view and provider are passed through to the panel; the dialog keeps no
        // reference to them itself.
        EditSchedulePanel anEditSchedulePanel = new EditSchedulePanel(operation, backupPoliciesView, volumePoolListProvider);
        commonConstructor(anEditSchedulePanel);
    }

    /**
     * Constructor helper method
     */
    void commonConstructor(EditSchedulePanel anEditSchedulePanel) {
        // The field is kept for the forwarding methods, then setPanel adds the same panel to the
        // dialog and packs it.
        editSchedulePanel = anEditSchedulePanel;
        setPanel(editSchedulePanel);
    }

    public int getMinimumWidth() {

        // The guard skips building the message string when this debug level is off.
        if (Debug.doDebug(DEBUG_LEVEL)) {

            debugPrintln(DEBUG_LEVEL, "getMinimumWidth(): returning " + minimumWidth);
        }
        return minimumWidth;
    }

    public int getMinimumHeight() {

        if (Debug.doDebug(DEBUG_LEVEL)) {

            debugPrintln(DEBUG_LEVEL, "getMinimumHeight(): returning " + minimumHeight);
        }
        return minimumHeight;
    }

    public EditSchedulePanel getEditSchedulePanel() {
        return editSchedulePanel;
    }

    /**
     * ScheduleEditor interface
     */
     public void reset() {

        // From here on the ScheduleEditor methods delegate to editSchedulePanel with their
        // arguments and return values passed through as they are.
        editSchedulePanel.reset();
    }

    public void setClassVariables(ClassNode classNode) {

        editSchedulePanel.setClassVariables(classNode);
    }

    public void setRules(ClassAttributeRules rules) {

        editSchedulePanel.setRules(rules);
    }

    public boolean validateInput() {

        try {

            // The panel signals bad input by throwing EditorInputException, not only by returning
            // false.
            return editSchedulePanel.validateInput();

        } catch(EditorInputException e) {

            // Focus moves to the failing field before the error message is shown, and false is
            // returned just as for a plain invalid result.
            requestLastErrorFocus();
            showErrorMessage(e.getMessage());
            return false;
        }
    }

    public void requestLastErrorFocus() {

        editSchedulePanel.requestLastErrorFocus();
    }

    public void setScheduleName(String name) {

        editSchedulePanel.setScheduleName(name);
    }

    public void requestScheduleNameFocus() {

        editSchedulePanel.requestScheduleNameFocus();
    }

    public String getScheduleName() {

        return editSchedulePanel.getScheduleName();
    }

    public void setScheduleType(int scheduleType) {

        editSchedulePanel.setScheduleType(scheduleType);
    }

    public int getScheduleType() {

        return editSchedulePanel.getScheduleType();
    }

    public void setSyntheticBackup(boolean syntheticBackupEnabled) {

        editSchedulePanel.setSyntheticBackup(syntheticBackupEnabled);
    }

    public boolean  isSyntheticBackup() {

        return editSchedulePanel.isSyntheticBackup();
    }

    public void setDiskOnlyBackup(boolean diskOnlyBackupEnabled) {
        editSchedulePanel.setDiskOnlyBackup(diskOnlyBackupEnabled);
    }
    
    public boolean isDiskOnlyBackup () {
        
        return editSchedulePanel.isDiskOnlyBackup();
    }

    public void		initializeScheduleTimes() {

        editSchedulePanel.initializeScheduleTimes();
    }

    public void		setScheduleTimes(long scheduleStartTimes[], long scheduleDurations[]) {

        editSchedulePanel.setScheduleTimes(scheduleStartTimes, scheduleDurations);
    }

    public long[]	getScheduleStartTimes() {

        return editSchedulePanel.getScheduleStartTimes();
    }

    public long[]	getScheduleDurations() {

        return editSchedulePanel.getScheduleDurations();
    }

    public int[] getRetentionLevels() {

        return editSchedulePanel.getRetentionLevels();
    }

    public void setRetentionLevelList(RetentionLevelList retentionLevelList) {

        editSchedulePanel.setRetentionLevelList(retentionLevelList);
    }

    public boolean isFrequencySelected() {

        return editSchedulePanel.isFrequencySelected();
    }

    public long getFrequency() {

        return editSchedulePanel.getFrequency();
    }

    public void setFrequency(long frequency) {

        editSchedulePanel.setFrequency(frequency);
    }

    public boolean isCalendarSelected() {

        return editSchedulePanel.isCalendarSelected();
    }
    public void setCalendarSelected(boolean setting) {

        editSchedulePanel.setCalendarSelected(setting);
    }

    public boolean isRetryAfterRundayAllowed() {

        return editSchedulePanel.isRetryAfterRundayAllowed();
    }
    public void setRetryAfterRundayAllowed(boolean setting) {

        editSchedulePanel.setRetryAfterRundayAllowed(setting);
    }

    public boolean haveExcludeDatesChanged() {

        return editSchedulePanel.haveExcludeDatesChanged();
    }

    public Date[] getExcludeDates() {

        return editSchedulePanel.getExcludeDates();
    }

    public boolean haveIncludeDatesChanged() {

        return editSchedulePanel.haveIncludeDatesChanged();
    }
    public Date[] getIncludeDates() {

        return editSchedulePanel.getIncludeDates();
    }

    public boolean haveDaysOfWeekChanged() {

        return editSchedulePanel.haveDaysOfWeekChanged();
    }

    public short[] getDaysOfWeek() {

        return editSchedulePanel.getDaysOfWeek();
    }
    
     public boolean haveDaysOfMonthChanged() {

        return editSchedulePanel.haveDaysOfMonthChanged();
    }
    public int[] getDaysOfMonth() {

        return editSchedulePanel.getDaysOfMonth();
    }

    public void setExcludeDates(Date excludeDates[]) {

        editSchedulePanel.setExcludeDates(excludeDates);
    }

    public void setIncludeDates(Date includeDates[]) {

        editSchedulePanel.setIncludeDates(includeDates);
    }

    public void setDaysOfWeek(short daysOfWeek[]) {

        editSchedulePanel.setDaysOfWeek(daysOfWeek);
    }
    
    public void setDaysOfMonth(int daysOfMonth[]) {
        editSchedulePanel.setDaysOfMonth(daysOfMonth);
    }
    
    public int getMPX() {
        return editSchedulePanel.getMPX();
    }

    public void setMPX(int mpx) {

        editSchedulePanel.setMPX(mpx);
    }

    /**
     * ScheduleEditor interface
     */
    public void setCopyDestinationOptions(int distinationIndex, String storageUnits[], String volumePools[],
                                          int[] retentionLevels, boolean[] failOnErrorValues) {

        // All five values go to the panel unchanged; no check of the index or of the array lengths
        // happens in the dialog.
        editSchedulePanel.setCopyDestinationOptions(distinationIndex, storageUnits, volumePools, retentionLevels, failOnErrorValues);
    }

    /**
     * ScheduleEditor interface
     */
    public int getCopyCount() {

        return editSchedulePanel.getCopyCount();
    }

    /**
     * ScheduleEditor interface
     */
    public void setCopyCount(int copyCount) {

        editSchedulePanel.setCopyCount(copyCount);
    }

    public String[] getStorageUnits() {

        return editSchedulePanel.getStorageUnits();
    }

    public void setStorageUnitProvider(StorageUnitDataProvider storageUnitProvider) {

        editSchedulePanel.setStorageUnitProvider(storageUnitProvider);
    }

    public String[] getVolumePools() {

        return editSchedulePanel.getVolumePools();
    }

    public boolean[] getFailOnError() {

        return editSchedulePanel.getFailOnError();
    }

    public String getHelpID() {

        // The help ID comes from the panel rather than from the dialog.
        return editSchedulePanel.getHelpID();
    }
}
