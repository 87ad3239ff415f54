/*
 * Builds a settings page that edits global properties shared by one or more hosts through HPD,
 * each one shown as a spinner, a checkbox paired with a spinner, or a text field.
 * getMyDisplayComponent creates every control, so it must run before any other method here touches
 * a field. refreshPanel loads values from HPD: it shows a value when all hosts agree, and a blank
 * or mixed state when they differ. updateChangedProperties writes edits to all hosts. Checkbox
 * clicks reach handlers through actionPerformed, and the visibility and enabled flags set by
 * enableSpecificFeatures and enableLicensedFeatures decide which settings get loaded, saved or
 * reset.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.Util;

/**
 * One page of global attributes. It listens to its own checkboxes and spinners, and it inherits
 * HPD, lastFocus and the page hooks from ConfigObject.
 */
class GlobalAttributes
        extends ConfigObject
        implements LocalizedConstants, ChangeListener, ActionListener {
    JPanel displayComponent;
    /**
     * Returned unchanged by getDisplayName.
     */
    String title = SS_GlobalAttributes;

    //Labels for components
    CommonLabel clWakeupInt;
    CommonLabel clMaxJobs;
    CommonLabel clSchBkupAttempts;
    CommonLabel clMaxBkupCopies;
    CommonLabel clTriesP;
    CommonLabel clHours1;
    CommonLabel clIntStatReports;
    CommonLabel clAfter;
    CommonLabel clHours2;
    CommonLabel clHours3;
    /**
     * A two-row multiline label, so a long email prompt can wrap above the one-line text field.
     */
    MultilineLabel clEMail;
    CommonLabel clMin;
    CommonLabel clDays1;
    CommonLabel clDays2;
    CommonLabel clDays3;
    CommonLabel clDays4;
    CommonLabel clDays6;
    CommonLabel clFor1;
    CommonLabel clFor2;
    CommonLabel clAfter3;
    CommonLabel clAfter4;
    CommonLabel clAfter5;
    /**
     * A plain label rather than a checkbox, so the backup-job interval has no on/off toggle. It is
     * saved whenever its spinner is visible and not blank.
     */
    CommonLabel clMoveBackupJobToDoneState;

    //Number spinners for components
    AutoNumberSpinner ansWakeupInt;
    AutoNumberSpinner ansMaxJobs;

    AutoNumberSpinner ansMaxBkupCopies;

    AutoNumberSpinner ansTriesP; // for sch bu attempts
    AutoNumberSpinner ansHours;  // for sch bu attempts per
    /**
     * Paired with tcbDeleteLogs. A stored 0 means the box is cleared, and any other value is the
     * spinner's number of days.
     */
    AutoNumberSpinner ansDurRetLogs;
    AutoNumberSpinner ansIntStatReports;
    AutoNumberSpinner ansHowLTKTIR;
    AutoNumberSpinner ansCompCatAft;
    /**
     * Paired with tcbDeleteVaultLogs. It is also disabled by enableLicensedFeatures when the
     * checked feature is not active on all hosts.
     */
    AutoNumberSpinner ansKeepVaultSessionsDays;
    /**
     * Shown only when enableSpecificFeatures finds every host at or above its release threshold.
     * While hidden, it is neither loaded, saved nor reset.
     */
    AutoNumberSpinner ansMaxTimeBackupJobsIncomplete;
    AutoNumberSpinner ansMaxTimeRestoreJobsIncomplete;

    //Check boxes for components
    TriStateCheckBox tcbCompressCatalog;
    TriStateCheckBox tcbDeleteLogs;
    TriStateCheckBox tcbDeleteVaultLogs;

    TriStateCheckBox tcbDeleteTIRInfo;
    TriStateCheckBox tcbMoveRestoreJobToDoneState;

    //Text fields for components
    CommonTextField ctfEMail;

    String getDisplayName() {
        return title;
    }

    /**
     * Builds a new icon from the resource on every call, with no caching.
     */
    ImageIcon getImageIcon() {
        return new ImageIcon(URL_GF_GlobalAttributes);
    }

    /**
     * Creates every control afresh and assigns it to a field, so a second call replaces the
     * components that refresh and update read. Listeners are attached here, which means
     * refreshPanel and the handlers only see controls built by the latest call.
     */
    protected JPanel getMyDisplayComponent() {
        clWakeupInt = new CommonLabel(LB_WakeupInterval);
        clMaxJobs = new CommonLabel(LB_MaximumJobsPerClient);
        clSchBkupAttempts = new CommonLabel(LB_ScheduleBackupAttempts);
        clMaxBkupCopies = new CommonLabel(LB_MaximumBackupCopies);
        clTriesP = new CommonLabel(LB_TriesPer);
        clIntStatReports = new CommonLabel(LB_IntervalForStatusReport);
        clAfter = new CommonLabel(LB_After);
        clEMail = new MultilineLabel(LB_Email, 2, 30);
        clMin = new CommonLabel(LB_Min);
        clHours1 = new CommonLabel(LB_Hours);
        clHours2 = new CommonLabel(LB_Hours);
        clHours3 = new CommonLabel(LB_Hours);
        clDays1 = new CommonLabel(LB_Days);
        clDays2 = new CommonLabel(LB_Days);
        clDays3 = new CommonLabel(LB_Days);
        clDays4 = new CommonLabel(LB_Days);
        clDays6 = new CommonLabel(LB_Days);
        clFor1 = new CommonLabel(LB_For);
        clFor2 = new CommonLabel(LB_For);
        clAfter3 = new CommonLabel(LB_After);
        clAfter4 = new CommonLabel(LB_After);
        clAfter5 = new CommonLabel(LB_After);
        ctfEMail = new CommonTextField("", 40);

        ansWakeupInt = new AutoNumberSpinner(5, 0, 1, 1440);
        ansMaxJobs = new AutoNumberSpinner(5, 0, 1, 32767);
        ansMaxBkupCopies = new AutoNumberSpinner(5, 0, 2, 10);
        ansTriesP = new AutoNumberSpinner(5, 0, 0, 32767);
        ansHours = new AutoNumberSpinner(3, 0, 1, 24);
        ansDurRetLogs = new AutoNumberSpinner(5, 0, 1, 32767);
        ansIntStatReports = new AutoNumberSpinner(5, 0, 1, 32767);
        ansHowLTKTIR = new AutoNumberSpinner(5, 0, 1, 32767);
        ansMaxTimeBackupJobsIncomplete = new AutoNumberSpinner(5, 0, 1, 72);
        ansMaxTimeRestoreJobsIncomplete = new AutoNumberSpinner(5, 0, 1, 365);
        // 24855 matters for the days-to-seconds step in updateChangedProperties. 24855 × 86400 =
        // 2,147,472,000 still fits in an int, while 24856 × 86400 would pass Integer.MAX_VALUE.
        ansCompCatAft = new AutoNumberSpinner(5, 0, 1, 24855);

        ansKeepVaultSessionsDays = new AutoNumberSpinner(5, 0, 1, 32767);

        tcbCompressCatalog = new TriStateCheckBox(LB_CompressCatalog);
        // Each checkbox starts two-state, so a user click moves it between two states only. The
        // mixed state 1 appears only when refreshPanel sets it.
        tcbCompressCatalog.setTriStateBehavior(false);
        tcbDeleteLogs = new TriStateCheckBox(LB_DeleteLogs);
        tcbDeleteLogs.setTriStateBehavior(false);


        tcbDeleteTIRInfo = new TriStateCheckBox(LB_DeleteTIRInformation);
        tcbDeleteTIRInfo.setTriStateBehavior(false);
        tcbMoveRestoreJobToDoneState = new TriStateCheckBox(LB_MoveRestoreJobToDoneState);
        tcbMoveRestoreJobToDoneState.setTriStateBehavior(false);
        clMoveBackupJobToDoneState = new CommonLabel(LB_MoveBackupJobToDoneState);

        tcbDeleteVaultLogs = new TriStateCheckBox(LB_DeleteVaultLogs);
        tcbDeleteVaultLogs.setTriStateBehavior(false);

        // Routes value changes of the five checkbox-paired spinners to stateChanged, which
        // refreshPanel also calls directly for the same five after a full reload.
        ansKeepVaultSessionsDays.addChangeListener(this);
        ansMaxTimeBackupJobsIncomplete.addChangeListener(this);
        ansMaxTimeRestoreJobsIncomplete.addChangeListener(this);
        ansDurRetLogs.addChangeListener(this);
        ansCompCatAft.addChangeListener(this);

        // Every checkbox click goes to actionPerformed, which chooses the handler by comparing the
        // event source.
        tcbCompressCatalog.addActionListener(this);
        tcbDeleteLogs.addActionListener(this);
        tcbDeleteTIRInfo.addActionListener(this);
        tcbDeleteVaultLogs.addActionListener(this);
        tcbMoveRestoreJobToDoneState.addActionListener(this);

        // panel1 uses a grid whose left settings sit at gridx 0 and right settings at gridx 4.
        // Rows alternate between a caption and its value controls.
        JPanel panel1 = new JPanel(new GridBagLayout());
        Insets insets1 = new Insets(5, 1, 0, 1);
        Insets insets2 = new Insets(0, 1, 5, 5);
        Insets insets3 = new Insets(0, 2, 5, 10);
        Insets insets4 = new Insets(0, 5, 5, 0);
        int y = 0;
        int x = 0;

        // The titled cleanup group holds two columns of checkbox rows. Under each checkbox, an
        // indented sub-panel reads "label, spinner, unit".
        JPanel jpCleanUp = new JPanel(new GridBagLayout());
        jpCleanUp.setBorder(new TitledBorder(SS_Cleanup));
        Insets insets7 = new Insets(5, 20, 1, 1);
        // Row 1 of the group: the delete-logs box on the left and the TIR box on the right, both
        // four columns wide.
        GUIHelper.addTo(jpCleanUp, tcbDeleteLogs, 0, 1, 4, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets1, 0, 0);
        GUIHelper.addTo(jpCleanUp, tcbDeleteTIRInfo, 4, 1, 4, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 0, 1), 0, 0);
        // Sub-panels keep each label, spinner and unit on one line, so they align independently of
        // the outer grid columns.
        JPanel jpDelLogs = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpDelLogs, clFor1, 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 5, 0), 0, 0);
        GUIHelper.addTo(jpDelLogs, ansDurRetLogs, 2, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 5, 0), 0, 0);
        GUIHelper.addTo(jpDelLogs, clDays3, 3, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 5, 0), 0, 0);
        GUIHelper.addTo(jpCleanUp, jpDelLogs, 0, 2, 3, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0);
        JPanel jpHTKTIR = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpHTKTIR, clFor2, 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 5, 0), 0, 0);
        GUIHelper.addTo(jpHTKTIR, ansHowLTKTIR, 2, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 5, 0), 0, 0);
        GUIHelper.addTo(jpHTKTIR, clDays2, 3, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 5, 0), 0, 0);
        GUIHelper.addTo(jpCleanUp, jpHTKTIR, 4, 2, 3, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 40, 0, 0), 0, 0);
        GUIHelper.addTo(jpCleanUp, tcbDeleteVaultLogs, 0, 3, 4, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets1, 0, 0);
        GUIHelper.addTo(jpCleanUp, tcbMoveRestoreJobToDoneState, 4, 3, 4, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 0, 1), 0, 0);
        JPanel jpDeleteVaultlogs = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpDeleteVaultlogs, clAfter3, 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 5, 0), 0, 0);
        GUIHelper.addTo(jpDeleteVaultlogs, ansKeepVaultSessionsDays, 2, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);
        GUIHelper.addTo(jpDeleteVaultlogs, clDays4, 3, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);
        GUIHelper.addTo(jpCleanUp, jpDeleteVaultlogs, 0, 4, 3, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0);
        JPanel jpMoveRestoreJob = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpMoveRestoreJob, clAfter5, 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 5, 0), 0, 0);
        GUIHelper.addTo(jpMoveRestoreJob, ansMaxTimeRestoreJobsIncomplete, 2, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);
        GUIHelper.addTo(jpMoveRestoreJob, clDays6, 3, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);
        GUIHelper.addTo(jpCleanUp, jpMoveRestoreJob, 4, 4, 3, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 40, 0, 0), 0, 0);
        // Row 5 holds only the backup-job caption label. Its spinner row below has no checkbox,
        // matching the always-on save logic for that interval.
        GUIHelper.addTo(jpCleanUp, clMoveBackupJobToDoneState, 4, 5, 4, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 0, 1), 0, 0);
        JPanel jpMoveBackupJob = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpMoveBackupJob, clAfter4, 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 5, 0), 0, 0);
        GUIHelper.addTo(jpMoveBackupJob, ansMaxTimeBackupJobsIncomplete, 2, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);
        GUIHelper.addTo(jpMoveBackupJob, clHours3, 3, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);
        GUIHelper.addTo(jpCleanUp, jpMoveBackupJob, 4, 6, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 40, 0, 0), 0, 0);

        // The upper area of panel1 runs in pairs: a caption row such as 0, then a value row such
        // as 1. Tries-per-hours is row 3, and status interval and compress-catalog are rows 4 and
        // 5.
        GUIHelper.addTo(panel1, clWakeupInt, 0, 0, 4, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets1, 0, 0);
        GUIHelper.addTo(panel1, clMaxJobs, 4, 0, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets1, 4, 0);
        GUIHelper.addTo(panel1, ansWakeupInt, 0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);
        GUIHelper.addTo(panel1, clMin, 1, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);
        GUIHelper.addTo(panel1, ansMaxJobs, 4, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 4, 0);
        GUIHelper.addTo(panel1, clSchBkupAttempts, 0, 2, 4, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets1, 0, 0);
        GUIHelper.addTo(panel1, clMaxBkupCopies, 4, 2, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets1, 4, 0);
        GUIHelper.addTo(panel1, clIntStatReports, 0, 4, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets1, 4, 0);
        GUIHelper.addTo(panel1, tcbCompressCatalog, 4, 4, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets1, 4, 0);
        // Puts the attempts spinner, its label, the hours spinner and the hours label on one line,
        // so the two settings read as one sentence.
        JPanel jpNumRanks = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpNumRanks, ansTriesP, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0);
        GUIHelper.addTo(jpNumRanks, clTriesP, 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 5, 0), 0, 0);
        GUIHelper.addTo(jpNumRanks, ansHours, 2, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.WEST, new Insets(0, 3, 0, 0), 0, 0);
        GUIHelper.addTo(jpNumRanks, clHours1, 3, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.WEST, new Insets(0, 2, 5, 15), 0, 0);
        GUIHelper.addTo(panel1, jpNumRanks, 0, 3, 3, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);

        GUIHelper.addTo(panel1, ansMaxBkupCopies, 4, 3, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);
        GUIHelper.addTo(panel1, ansIntStatReports, 0, 5, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 4, 0);
        GUIHelper.addTo(panel1, clHours2, 1, 5, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);

        JPanel jpCompCatAft = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpCompCatAft, clAfter, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 5, 0), 0, 0);
        GUIHelper.addTo(jpCompCatAft, ansCompCatAft, 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 5, 0), 0, 0);
        GUIHelper.addTo(jpCompCatAft, clDays1, 2, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 5, 0), 0, 0);
        GUIHelper.addTo(panel1, jpCompCatAft, 4, 5, 3, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0);

        // The cleanup group spans eight columns at row 6. The email caption and field follow at
        // rows 8 and 9, below the group.
        GUIHelper.addTo(panel1, jpCleanUp, 0, 6, 8, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets1, 0, 0);

        x = 0;
        y = 8;
        GUIHelper.addTo(panel1, clEMail, 0, 8, 5, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets1, 0, 0);
        GUIHelper.addTo(panel1, ctfEMail, 0, 9, 6, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 0, 0);
        return panel1;
    }

    /**
     * The checks are independent ifs, not else-ifs. Since the source is one object, at most one
     * handler runs per event.
     */
    public void actionPerformed(ActionEvent ae) {
        Object evtSrc = ae.getSource();
        if (evtSrc == tcbCompressCatalog)
            onCompressCatalog();
        if (evtSrc == tcbDeleteLogs)
            onDeleteLogs();
        if (evtSrc == tcbDeleteTIRInfo)
            onDeleteTIRInfo();
        if (evtSrc == tcbDeleteVaultLogs) {
            onDeleteVaultLogs();
        }
        if (evtSrc == tcbMoveRestoreJobToDoneState)
            onMoveRestoreJobToDoneState();
    }

    /**
     * Syncs the spinner with the box. State 2 enables the spinner and labels, and if the spinner
     * was left blank it gets the value 1 so there is a number to save. A spinner that already
     * holds a value keeps it. Any other state, including the mixed state 1, blanks and disables
     * the spinner. Example: a blank spinner whose box is clicked to state 2 shows 1.
     */
    private void onCompressCatalog() {
        if (tcbCompressCatalog.getState() == 2) {
            // getAllowBlank acts as the "currently blank" marker. Only spinners that were blanked
            // get reseeded, so a value loaded by refreshPanel is not overwritten with 1.
            if (ansCompCatAft.getAllowBlank()) {
                ansCompCatAft.setAllowBlank(false);
                ansCompCatAft.setCurrentValue(1);
            }
            ansCompCatAft.setEnabled(true);
            clAfter.setEnabled(true);
            clDays1.setEnabled(true);
        } else {
            ansCompCatAft.setAllowBlank(true);
            ansCompCatAft.setBlank();
            ansCompCatAft.setEnabled(false);
            clAfter.setEnabled(false);
            clDays1.setEnabled(false);
        }
    }

    /**
     * Same enable, seed or blank pattern as onCompressCatalog, applied to the log-retention
     * spinner and its "for" and "days" labels.
     */
    private void onDeleteLogs() {
        if (tcbDeleteLogs.getState() == 2) {
            if (ansDurRetLogs.getAllowBlank()) {
                ansDurRetLogs.setAllowBlank(false);
                ansDurRetLogs.setCurrentValue(1);
            }
            ansDurRetLogs.setEnabled(true);
            clFor1.setEnabled(true);
            clDays3.setEnabled(true);
        } else {
            ansDurRetLogs.setAllowBlank(true);
            ansDurRetLogs.setBlank();
            ansDurRetLogs.setEnabled(false);
            clFor1.setEnabled(false);
            clDays3.setEnabled(false);
        }
    }

    /**
     * The whole sync is skipped unless the checked feature is active on all hosts. In that case
     * the controls stay as enableLicensedFeatures left them, which is disabled.
     */
    private void onDeleteVaultLogs() {
        if (HPD.isFeatureActiveForAllHosts(2)) {
            if (tcbDeleteVaultLogs.getState() == 2) {

                if (ansKeepVaultSessionsDays.getAllowBlank()) {
                    ansKeepVaultSessionsDays.setAllowBlank(false);
                    ansKeepVaultSessionsDays.setCurrentValue(1);
                }
                ansKeepVaultSessionsDays.setEnabled(true);
                clAfter3.setEnabled(true);
                clDays4.setEnabled(true);
            } else {
                ansKeepVaultSessionsDays.setAllowBlank(true);
                ansKeepVaultSessionsDays.setBlank();
                ansKeepVaultSessionsDays.setEnabled(false);
                clAfter3.setEnabled(false);
                clDays4.setEnabled(false);
            }
        }
    }

    /**
     * Same pattern for the TIR retention spinner. Unchecking blanks it, so updateChangedProperties
     * then writes 0 for the key.
     */
    private void onDeleteTIRInfo() {
        if (tcbDeleteTIRInfo.getState() == 2) {
            if (ansHowLTKTIR.getAllowBlank()) {
                ansHowLTKTIR.setAllowBlank(false);
                ansHowLTKTIR.setCurrentValue(1);
            }
            ansHowLTKTIR.setEnabled(true);
            clFor2.setEnabled(true);
            clDays2.setEnabled(true);
        } else {
            ansHowLTKTIR.setAllowBlank(true);
            ansHowLTKTIR.setBlank();
            ansHowLTKTIR.setEnabled(false);
            clFor2.setEnabled(false);
            clDays2.setEnabled(false);
        }
    }

    /**
     * Same pattern for the restore-job interval. It runs even while the controls are hidden by
     * enableSpecificFeatures, but the hidden spinner is neither loaded nor saved.
     */
    private void onMoveRestoreJobToDoneState() {
        if (tcbMoveRestoreJobToDoneState.getState() == 2) {
            if (ansMaxTimeRestoreJobsIncomplete.getAllowBlank()) {
                ansMaxTimeRestoreJobsIncomplete.setAllowBlank(false);
                ansMaxTimeRestoreJobsIncomplete.setCurrentValue(1);
            }
            ansMaxTimeRestoreJobsIncomplete.setEnabled(true);
            clAfter5.setEnabled(true);
            clDays6.setEnabled(true);
        } else {
            ansMaxTimeRestoreJobsIncomplete.setAllowBlank(true);
            ansMaxTimeRestoreJobsIncomplete.setBlank();
            ansMaxTimeRestoreJobsIncomplete.setEnabled(false);
            clAfter5.setEnabled(false);
            clDays6.setEnabled(false);
        }
    }

    /**
     * With refreshAll true, every setting is reloaded in order. Otherwise only the block whose
     * control matches lastFocus runs, and it returns right after. Each block shows the first
     * host's value when HPD reports the key is the same on all hosts, and a blank otherwise. Keys
     * are read as "host.KEY"; for a first host "m1" this gives "m1.CLI_GA_MAX_JOBS".
     */
    protected void refreshPanel(boolean refreshAll) {
        String masterHostName = HPD.getFirstHostName();
        String masterHostNamePrefix = masterHostName + ".";
        // The comma-split host list is used only by the per-host loops of the checkbox-paired
        // settings, which must inspect every host.
        String[] hostNames = HPD.getHostNames().split(",");

        if (refreshAll || (lastFocus == ansWakeupInt)) {
            try {
                if (HPD.isPropertySame("CLI_GA_WAKEUP_INTERVAL")) {
                    ansWakeupInt.setAllowBlank(false);
                    ansWakeupInt.setCurrentValue(Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "CLI_GA_WAKEUP_INTERVAL")));
                } else {
                    ansWakeupInt.setAllowBlank(true);
                    ansWakeupInt.setBlank();
                }
            } catch (NumberFormatException nfe) {
                ansWakeupInt.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("CLI_GA_WAKEUP_INTERVAL")));
            }

            // In single-control mode the method stops here, before the trailing handler calls.
            // Those calls run only on a full refresh or when no block matched lastFocus.
            if (!refreshAll) {
                return;
            }
        }

        if (refreshAll || (lastFocus == ansMaxJobs)) {
            try {
                if (HPD.isPropertySame("CLI_GA_MAX_JOBS")) {
                    ansMaxJobs.setAllowBlank(false);
                    ansMaxJobs.setCurrentValue(Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "CLI_GA_MAX_JOBS")));
                } else {
                    ansMaxJobs.setAllowBlank(true);
                    ansMaxJobs.setBlank();
                }
            } catch (NumberFormatException nfe) {
                ansMaxJobs.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("CLI_GA_MAX_JOBS")));
            }

            if (!refreshAll) {
                return;
            }
        }

        if (refreshAll || (lastFocus == ansTriesP)) {
            try {
                if (HPD.isPropertySame("CLI_GA_SCH_BU_ATTEMPTS")) {
                    ansTriesP.setAllowBlank(false);
                    ansTriesP.setCurrentValue(Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "CLI_GA_SCH_BU_ATTEMPTS")));
                } else {
                    ansTriesP.setAllowBlank(true);
                    ansTriesP.setBlank();
                }
            } catch (NumberFormatException nfe) {
                ansTriesP.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("CLI_GA_SCH_BU_ATTEMPTS")));
            }

            if (!refreshAll) {
                return;
            }
        }

        if (refreshAll || (lastFocus == ansHours)) {
            try {
                if (HPD.isPropertySame("CLI_GA_SCH_BU_ATTEMPTS_PER")) {
                    ansHours.setAllowBlank(false);
                    ansHours.setCurrentValue(Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "CLI_GA_SCH_BU_ATTEMPTS_PER")));
                } else {
                    ansHours.setAllowBlank(true);
                    ansHours.setBlank();
                }
            } catch (NumberFormatException nfe) {
                ansHours.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("CLI_GA_SCH_BU_ATTEMPTS_PER")));
            }

            if (!refreshAll) {
                return;
            }
        }

        if (refreshAll || (lastFocus == ansMaxBkupCopies)) {
            try {
                if (HPD.isPropertySame("CLI_GA_MAX_BU_COPY")) {
                    ansMaxBkupCopies.setAllowBlank(false);
                    ansMaxBkupCopies.setCurrentValue(Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "CLI_GA_MAX_BU_COPY")));
                } else {
                    ansMaxBkupCopies.setAllowBlank(true);
                    ansMaxBkupCopies.setBlank();
                }
            } catch (NumberFormatException nfe) {
                ansMaxBkupCopies.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("CLI_GA_MAX_BU_COPY")));
            }

            if (!refreshAll) {
                return;
            }
        }

        // A shared value of 0 clears the box and leaves the spinner for onDeleteLogs to blank at
        // the end. A nonzero value checks the box and shows that number.
        if (refreshAll || (lastFocus == ansDurRetLogs)) {
            try {
                if (HPD.isPropertySame("CLI_GA_RET_LOGS_DURATION")) {
                    int retLogs = Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "CLI_GA_RET_LOGS_DURATION"));
                    if (retLogs == 0) {
                        tcbDeleteLogs.setTriStateBehavior(false);
                        tcbDeleteLogs.setSelected(false);
                    } else {
                        tcbDeleteLogs.setTriStateBehavior(false);
                        tcbDeleteLogs.setSelected(true);
                        ansDurRetLogs.setAllowBlank(false);
                        ansDurRetLogs.setCurrentValue(retLogs);
                    }
                } else {
                    int hostIndex;
                    //Stop at the first host that does not delete logs
                    for (hostIndex = 0; hostIndex < hostNames.length; hostIndex++) {
                        // Any host whose value fails to parse jumps to the catch. That sets the
                        // default into the spinner and leaves the checkbox as it was before the
                        // loop.
                        int retLogs = Integer.parseInt(HPD.getProperty(hostNames[hostIndex] + "." + "CLI_GA_RET_LOGS_DURATION"));
                        if (retLogs == 0) {
                            break;
                        }
                    }

                    if (hostIndex == hostNames.length) {
                        tcbDeleteLogs.setTriStateBehavior(false);
                        tcbDeleteLogs.setSelected(true);
                        ansDurRetLogs.setAllowBlank(true);
                        ansDurRetLogs.setBlank();
                    } else {
                        tcbDeleteLogs.setTriStateBehavior(true);
                        tcbDeleteLogs.setState(1);
                    }
                }
            } catch (NumberFormatException nfe) {
                ansDurRetLogs.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("CLI_GA_RET_LOGS_DURATION")));
            }

            if (!refreshAll) {
                return;
            }
        }

        if (refreshAll || (lastFocus == ansIntStatReports)) {
            try {
                if (HPD.isPropertySame("CLI_GA_STATUS_REP_INT")) {
                    ansIntStatReports.setAllowBlank(false);
                    ansIntStatReports.setCurrentValue(Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "CLI_GA_STATUS_REP_INT")));
                } else {
                    ansIntStatReports.setAllowBlank(true);
                    ansIntStatReports.setBlank();
                }
            } catch (NumberFormatException nfe) {
                ansIntStatReports.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("CLI_GA_STATUS_REP_INT")));
            }
            if (!refreshAll) {
                return;
            }
        }

        if (refreshAll || (lastFocus == ansHowLTKTIR)) {
            try {
                if (HPD.isPropertySame("CLI_GA_KEEP_TIR_INFO")) {
                    // Same zero-means-off logic as log retention, applied to the TIR retention key
                    // and tcbDeleteTIRInfo.
                    int tirInfo = Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "CLI_GA_KEEP_TIR_INFO"));
                    if (tirInfo == 0) {
                        tcbDeleteTIRInfo.setTriStateBehavior(false);
                        tcbDeleteTIRInfo.setSelected(false);
                    } else {
                        tcbDeleteTIRInfo.setTriStateBehavior(false);
                        tcbDeleteTIRInfo.setSelected(true);
                        ansHowLTKTIR.setAllowBlank(false);
                        ansHowLTKTIR.setCurrentValue(tirInfo);
                    }
                } else {
                    int hostIndex;
                    for (hostIndex = 0; hostIndex < hostNames.length; hostIndex++) {
                        int tirInfo = Integer.parseInt(HPD.getProperty(hostNames[hostIndex] + "." + "CLI_GA_KEEP_TIR_INFO"));
                        if (tirInfo == 0) {
                            break;
                        }
                    }

                    if (hostIndex == hostNames.length) {
                        tcbDeleteTIRInfo.setTriStateBehavior(false);
                        tcbDeleteTIRInfo.setSelected(true);
                        ansHowLTKTIR.setAllowBlank(true);
                        ansHowLTKTIR.setBlank();
                    } else {
                        tcbDeleteTIRInfo.setTriStateBehavior(true);
                        tcbDeleteTIRInfo.setState(1);
                    }
                }
            } catch (NumberFormatException nfe) {
                ansHowLTKTIR.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("CLI_GA_KEEP_TIR_INFO")));
            }

            if (!refreshAll) {
                return;
            }
        }

        if (refreshAll || (lastFocus == ansKeepVaultSessionsDays)) {
            try {
                // Same zero-means-off logic for the vault-session days and tcbDeleteVaultLogs. The
                // local named tirInfo holds the vault value here.
                if (HPD.isPropertySame("KEEP_VAULT_SESSIONS_DAYS")) {
                    int tirInfo = Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "KEEP_VAULT_SESSIONS_DAYS"));
                    if (tirInfo == 0) {
                        tcbDeleteVaultLogs.setTriStateBehavior(false);
                        tcbDeleteVaultLogs.setSelected(false);
                    } else {
                        tcbDeleteVaultLogs.setTriStateBehavior(false);
                        tcbDeleteVaultLogs.setSelected(true);
                        ansKeepVaultSessionsDays.setAllowBlank(false);
                        ansKeepVaultSessionsDays.setCurrentValue(tirInfo);
                    }
                } else {
                    int i;
                    for (i = 0; i < hostNames.length; i++) {
                        int keepVault = Integer.parseInt(HPD.getProperty(hostNames[i] + "." + "KEEP_VAULT_SESSIONS_DAYS"));
                        if (keepVault == 0) {
                            break;
                        }
                    }

                    if (i == hostNames.length) {
                        tcbDeleteVaultLogs.setTriStateBehavior(false);
                        tcbDeleteVaultLogs.setSelected(true);
                        ansKeepVaultSessionsDays.setAllowBlank(true);
                        ansKeepVaultSessionsDays.setBlank();
                    } else {
                        tcbDeleteVaultLogs.setTriStateBehavior(true);
                        tcbDeleteVaultLogs.setState(1);
                    }
                }
            } catch (NumberFormatException nfe) {
                ansKeepVaultSessionsDays.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("KEEP_VAULT_SESSIONS_DAYS")));
            }

            if (!refreshAll) {
                return;
            }
        }

        // Compress catalog time is stored in seconds and shown in days
        if (refreshAll || (lastFocus == ansCompCatAft)) {
            try {
                if (HPD.isPropertySame("CLI_GA_COMP_CATALOG_TIME")) {
                    // Integer division turns seconds into whole days. 259200 gives 3, and 43200
                    // gives 0, which shows the box cleared.
                    int compCatAft = Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "CLI_GA_COMP_CATALOG_TIME")) / 86400;
                    if (compCatAft == 0) {
                        tcbCompressCatalog.setTriStateBehavior(false);
                        tcbCompressCatalog.setSelected(false);
                    } else {
                        tcbCompressCatalog.setTriStateBehavior(false);
                        tcbCompressCatalog.setSelected(true);
                        ansCompCatAft.setAllowBlank(false);
                        ansCompCatAft.setCurrentValue(compCatAft);
                    }
                } else {
                    int j;
                    for (j = 0; j < hostNames.length; j++) {
                        // The loop compares the raw seconds with 0, so no conversion is needed to
                        // find a host with compression off.
                        int compCatAft = Integer.parseInt(HPD.getProperty(hostNames[j] + "." + "CLI_GA_COMP_CATALOG_TIME"));
                        if (compCatAft == 0) {
                            break;
                        }
                    }

                    if (j == hostNames.length) {
                        tcbCompressCatalog.setTriStateBehavior(false);
                        tcbCompressCatalog.setSelected(true);
                        ansCompCatAft.setAllowBlank(true);
                        ansCompCatAft.setBlank();
                    } else {
                        tcbCompressCatalog.setTriStateBehavior(true);
                        tcbCompressCatalog.setState(1);
                    }
                }
            } catch (NumberFormatException nfe) {
                // The default is also stored in seconds, so it is converted the same way before
                // display.
                ansCompCatAft.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("CLI_GA_COMP_CATALOG_TIME")) / 86400);
            }

            if (!refreshAll) {
                return;
            }
        }

        // The isVisible gate skips this setting while enableSpecificFeatures hides it, which keeps
        // hidden controls from being filled with values that would later be saved.
        if (ansMaxTimeBackupJobsIncomplete.isVisible() && (refreshAll || (lastFocus == ansMaxTimeBackupJobsIncomplete))) {
            try {
                if (HPD.isPropertySame("INCOMPLETE_BKUP_JOB_CLEAN_INTERVAL")) {
                    ansMaxTimeBackupJobsIncomplete.setAllowBlank(false);
                    ansMaxTimeBackupJobsIncomplete.setCurrentValue(Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "INCOMPLETE_BKUP_JOB_CLEAN_INTERVAL")));
                } else {
                    ansMaxTimeBackupJobsIncomplete.setAllowBlank(true);
                    ansMaxTimeBackupJobsIncomplete.setBlank();
                }
            } catch (NumberFormatException nfe) {
                ansMaxTimeBackupJobsIncomplete.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("INCOMPLETE_BKUP_JOB_CLEAN_INTERVAL")));
            }

            if (!refreshAll) {
                return;
            }
        }

        // Both the visibility gate and the zero-means-off pairing apply here, the latter with
        // tcbMoveRestoreJobToDoneState.
        if (ansMaxTimeRestoreJobsIncomplete.isVisible() && (refreshAll || (lastFocus == ansMaxTimeRestoreJobsIncomplete))) {
            try {
                if (HPD.isPropertySame("INCOMPLETE_JOB_CLEAN_INTERVAL")) {
                    int intervalJobClean = Integer.parseInt(HPD.getProperty(masterHostNamePrefix + "INCOMPLETE_JOB_CLEAN_INTERVAL"));
                    if (intervalJobClean == 0) {
                        tcbMoveRestoreJobToDoneState.setTriStateBehavior(false);
                        tcbMoveRestoreJobToDoneState.setSelected(false);
                    } else {
                        tcbMoveRestoreJobToDoneState.setTriStateBehavior(false);
                        tcbMoveRestoreJobToDoneState.setSelected(true);
                        ansMaxTimeRestoreJobsIncomplete.setAllowBlank(false);
                        ansMaxTimeRestoreJobsIncomplete.setCurrentValue(intervalJobClean);
                    }
                } else {
                    int hostIndex;
                    for (hostIndex = 0; hostIndex < hostNames.length; hostIndex++) {
                        int intervalJobClean = Integer.parseInt(HPD.getProperty(hostNames[hostIndex] + "." + "INCOMPLETE_JOB_CLEAN_INTERVAL"));
                        if (intervalJobClean == 0) {
                            break;
                        }
                    }

                    if (hostIndex == hostNames.length) {
                        tcbMoveRestoreJobToDoneState.setTriStateBehavior(false);
                        tcbMoveRestoreJobToDoneState.setSelected(true);
                        ansMaxTimeRestoreJobsIncomplete.setAllowBlank(true);
                        ansMaxTimeRestoreJobsIncomplete.setBlank();
                    } else {
                        tcbMoveRestoreJobToDoneState.setTriStateBehavior(true);
                        tcbMoveRestoreJobToDoneState.setState(1);
                    }
                }
            } catch (NumberFormatException nfe) {
                ansMaxTimeRestoreJobsIncomplete.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty("INCOMPLETE_JOB_CLEAN_INTERVAL")));
            }

            if (!refreshAll) {
                return;
            }
        }

        // Not numeric, so there is no parse and no catch. Hosts that differ leave the field empty,
        // and focusGained then reports that state through the status text.
        if (refreshAll || (lastFocus == ctfEMail)) {
            if (HPD.isPropertySame("CLI_GA_EMAIL_ADDR"))
                ctfEMail.setText(HPD.getProperty(masterHostNamePrefix + "CLI_GA_EMAIL_ADDR"));
            else
                ctfEMail.setText("");
            if (!refreshAll) {
                return;
            }
        }

        // Replays a change event for each of the five checkbox-paired spinners after a full
        // reload, as if their values had just changed.
        if (refreshAll) {
            stateChanged(new ChangeEvent(ansKeepVaultSessionsDays));
            stateChanged(new ChangeEvent(ansMaxTimeBackupJobsIncomplete));
            stateChanged(new ChangeEvent(ansMaxTimeRestoreJobsIncomplete));
            stateChanged(new ChangeEvent(ansDurRetLogs));
            stateChanged(new ChangeEvent(ansCompCatAft));
        }

        // Brings each spinner's enabled, seeded or blank state in line with the checkbox states
        // just loaded. Example: a retention value of 0 cleared tcbDeleteLogs above, and
        // onDeleteLogs now blanks and disables ansDurRetLogs.
        onCompressCatalog();
        onDeleteLogs();
        onDeleteVaultLogs();
        onDeleteTIRInfo();
        onMoveRestoreJobToDoneState();
    }

    /**
     * Spinners left blank are not written, so per-host values survive. Checkbox-paired settings
     * are written as the spinner value when selected and 0 when cleared; a selected box with a
     * blank spinner is not written. Always returns null.
     */
    String updateChangedProperties() {
        // val is shared across blocks. A selected box with a blank spinner leaves it holding the
        // previous setting's number, so the write guard after each pair must skip that case.
        int val = 0;
        String valString = null;

        if (!ansWakeupInt.isBlank()) {
            val = ansWakeupInt.getCurrentValue();
            HPD.setPropertyForAllHosts("CLI_GA_WAKEUP_INTERVAL", val + "");
        }
        if (!ansMaxJobs.isBlank()) {
            val = ansMaxJobs.getCurrentValue();
            HPD.setPropertyForAllHosts("CLI_GA_MAX_JOBS", val + "");
        }
        if (!ansTriesP.isBlank()) {
            val = ansTriesP.getCurrentValue();
            HPD.setPropertyForAllHosts("CLI_GA_SCH_BU_ATTEMPTS", val + "");
        }
        if (!ansHours.isBlank()) {
            val = ansHours.getCurrentValue();
            HPD.setPropertyForAllHosts("CLI_GA_SCH_BU_ATTEMPTS_PER", val + "");
        }
        // Besides not being blank, this spinner must be enabled to be saved.
        if (!ansMaxBkupCopies.isBlank() && ansMaxBkupCopies.isEnabled()) {
            val = ansMaxBkupCopies.getCurrentValue();
            HPD.setPropertyForAllHosts("CLI_GA_MAX_BU_COPY", val + "");
        }

        if (tcbDeleteLogs.isSelected()) {
            if (!ansDurRetLogs.isBlank())
                val = ansDurRetLogs.getCurrentValue();
        } else
            val = 0;

        // This writes when the box is cleared (val 0) or the spinner has a value. Example: cleared
        // writes "0", selected with 5 writes "5", and selected but blank writes nothing, so
        // differing per-host values stay.
        if (!tcbDeleteLogs.isSelected() || !ansDurRetLogs.isBlank())
            HPD.setPropertyForAllHosts("CLI_GA_RET_LOGS_DURATION", val + "");
        if (!ansIntStatReports.isBlank()) {
            val = ansIntStatReports.getCurrentValue();
            HPD.setPropertyForAllHosts("CLI_GA_STATUS_REP_INT", val + "");
        }

        if (tcbDeleteTIRInfo.isSelected()) {
            if (!ansHowLTKTIR.isBlank())
                val = ansHowLTKTIR.getCurrentValue();
        } else
            val = 0;
        if (!tcbDeleteTIRInfo.isSelected() || !ansHowLTKTIR.isBlank())
            HPD.setPropertyForAllHosts("CLI_GA_KEEP_TIR_INFO", val + "");

        if (tcbDeleteVaultLogs.isSelected()) {
            if (!ansKeepVaultSessionsDays.isBlank())
                val = ansKeepVaultSessionsDays.getCurrentValue();
        } else
            val = 0;

        if (!tcbDeleteVaultLogs.isSelected() || !ansKeepVaultSessionsDays.isBlank())
            HPD.setPropertyForAllHosts("KEEP_VAULT_SESSIONS_DAYS", val + "");

        // Convert days to seconds
        if (tcbCompressCatalog.isSelected()) {
            if (!ansCompCatAft.isBlank())
                val = ansCompCatAft.getCurrentValue();
        } else
            val = 0;


        // The days are multiplied back to seconds. A spinner value of 3 is stored as "259200", and
        // a cleared box stores "0".
        if (!tcbCompressCatalog.isSelected() || !ansCompCatAft.isBlank())
            HPD.setPropertyForAllHosts("CLI_GA_COMP_CATALOG_TIME", (val * 86400) + "");
        // Written only while visible and not blank. There is no checkbox and no zero case for this
        // interval.
        if (ansMaxTimeBackupJobsIncomplete.isVisible()) {
            if (!ansMaxTimeBackupJobsIncomplete.isBlank()) {
                val = ansMaxTimeBackupJobsIncomplete.getCurrentValue();
                HPD.setPropertyForAllHosts("INCOMPLETE_BKUP_JOB_CLEAN_INTERVAL", val + "");
            }
        }

        // Like the other checkbox settings, a selected box writes only while the spinner is not
        // blank, and here also only while it is visible. Clearing it writes 0 whatever the
        // visibility.
        if (tcbMoveRestoreJobToDoneState.isSelected()) {
            if (ansMaxTimeRestoreJobsIncomplete.isVisible()) {
                if (!ansMaxTimeRestoreJobsIncomplete.isBlank()) {
                    val = ansMaxTimeRestoreJobsIncomplete.getCurrentValue();
                    HPD.setPropertyForAllHosts("INCOMPLETE_JOB_CLEAN_INTERVAL", val + "");
                }
            }
        } else {
            HPD.setPropertyForAllHosts("INCOMPLETE_JOB_CLEAN_INTERVAL", 0 + "");
        }

        // StringTokenizer skips empty fields, and each token is trimmed before the tokens are
        // rejoined. Example: ", a@x , b@y," becomes "a@x,b@y".
        StringTokenizer st = new StringTokenizer(ctfEMail.getText(), ",");
        String emails = "";
        while (st.hasMoreTokens()) {
            emails += st.nextToken().trim();
            if (st.hasMoreTokens()) {
                emails += ",";
            }
        }

        if (emails.length() == 0) {
            // Only clear the value when it is currently the same on all
            // hosts; otherwise the differing values are kept.
            if (HPD.isPropertySame("CLI_GA_EMAIL_ADDR")) {
                HPD.setPropertyForAllHosts("CLI_GA_EMAIL_ADDR", emails);
            }
        } else { //User has set it to a value, so it is always set.
            HPD.setPropertyForAllHosts("CLI_GA_EMAIL_ADDR", emails);
        }
        return null;
    }

    /**
     * Rejects the page when any trimmed comma-separated token is flagged by
     * Util.containsWhitespace. Example: " a@x " passes because it is trimmed, while "a b@x" fails.
     */
    protected boolean onValidatePage() {
        StringTokenizer validationTokenizer = new StringTokenizer(ctfEMail.getText(), ",");
        while (validationTokenizer.hasMoreTokens())
            if (Util.containsWhitespace(validationTokenizer.nextToken().trim())) {
                //We have whitespace in the middle of an Email address
                //displays the wrong format message
                AttentionDialog dlgAttn = new AttentionDialog(HPD.getInstance(), ERROR_EntryContainsInvalidChars, ERROR_Invalid_Input);
                // The dialog is sized, shown and disposed before focus returns to the email field
                // for correction. The first bad token stops the check.
                AttentionDialog.resizeDialog(dlgAttn);
                dlgAttn.setVisible(true);
                dlgAttn.dispose();
                ctfEMail.requestFocus();
                return false;
            }
        return true;
    }

    /**
     * Resets values in HPD only and does not reload the controls. The two job-interval keys are
     * reset only while their spinners are visible, matching the gates in refreshPanel and
     * updateChangedProperties.
     */
    protected void resetToDefaults() {
        HPD.resetToDefaultForAllHosts("CLI_GA_WAKEUP_INTERVAL");
        HPD.resetToDefaultForAllHosts("CLI_GA_MAX_JOBS");
        HPD.resetToDefaultForAllHosts("CLI_GA_SCH_BU_ATTEMPTS");
        HPD.resetToDefaultForAllHosts("CLI_GA_SCH_BU_ATTEMPTS_PER");
        HPD.resetToDefaultForAllHosts("CLI_GA_MAX_BU_COPY");
        HPD.resetToDefaultForAllHosts("CLI_GA_RET_LOGS_DURATION");
        HPD.resetToDefaultForAllHosts("CLI_GA_STATUS_REP_INT");
        HPD.resetToDefaultForAllHosts("CLI_GA_KEEP_TIR_INFO");
        HPD.resetToDefaultForAllHosts("KEEP_VAULT_SESSIONS_DAYS");

        HPD.resetToDefaultForAllHosts("CLI_GA_COMP_CATALOG_TIME");
        if (ansMaxTimeBackupJobsIncomplete.isVisible()) {
            HPD.resetToDefaultForAllHosts("INCOMPLETE_BKUP_JOB_CLEAN_INTERVAL");
        }
        if (ansMaxTimeRestoreJobsIncomplete.isVisible()) {
            HPD.resetToDefaultForAllHosts("INCOMPLETE_JOB_CLEAN_INTERVAL");
        }
        HPD.resetToDefaultForAllHosts("CLI_GA_EMAIL_ADDR");
    }

    protected int getNodeID() {
        return 1;
    }

    protected boolean isLicenseNeeded() {
        return true;
    }

    /**
     * Uses the same feature check as onDeleteVaultLogs. When the feature is active, the spinner
     * and labels are enabled even if the box is cleared, and a later onDeleteVaultLogs, such as
     * the one at the end of refreshPanel, disables them again unless the box is in state 2.
     */
    protected void enableLicensedFeatures() {
        boolean allowStorageLife = HPD.isFeatureActiveForAllHosts(2);
        tcbDeleteVaultLogs.setEnabled(allowStorageLife);
        ansKeepVaultSessionsDays.setEnabled(allowStorageLife);
        clAfter3.setEnabled(allowStorageLife);
        clDays4.setEnabled(allowStorageLife);
    }

    /**
     * Visibility set here gates loading, saving and resetting of the two job-interval settings, so
     * it should be applied before refreshPanel reads those controls. Both thresholds use the
     * lowest release reported across all hosts.
     */
    protected void enableSpecificFeatures() {
        //The restore job option is shown only when all hosts are at
        //release 451000 or later.
        boolean allowMoveRestoreJobToDoneState =
                HPD.getMinReleaseNumberOfAllHosts() >= 451000;
        tcbMoveRestoreJobToDoneState.setVisible(allowMoveRestoreJobToDoneState);
        ansMaxTimeRestoreJobsIncomplete.setVisible(allowMoveRestoreJobToDoneState);
        clDays6.setVisible(allowMoveRestoreJobToDoneState);
        clAfter5.setVisible(allowMoveRestoreJobToDoneState);
        // Below the 500000 threshold, the backup-job interval label, spinner and unit labels are
        // hidden, so that setting is left untouched.
        boolean remove70backupMovePreference = HPD.getMinReleaseNumberOfAllHosts() < 500000;
        clMoveBackupJobToDoneState.setVisible(!remove70backupMovePreference);
        ansMaxTimeBackupJobsIncomplete.setVisible(!remove70backupMovePreference);
        clHours3.setVisible(!remove70backupMovePreference);
        clAfter4.setVisible(!remove70backupMovePreference);
    }

    /**
     * Runs the inherited focus handling first, then updates the status text only when HPD has it
     * turned on. Focus on the email field sets LB_DIFFERENT when the field is empty and the hosts
     * differ, and an empty string otherwise. Other sources leave the status text as it was.
     */
    public void focusGained(FocusEvent fe) {
        super.focusGained(fe);
        if (!HPD.getShowStatusText())
            return;

        if (fe.getSource() == ctfEMail) {
            String statusText = "";
            if ((ctfEMail.getText().trim().length() == 0) &&
                    (!HPD.isPropertySame("CLI_GA_EMAIL_ADDR"))) {
                statusText = LB_DIFFERENT;
            }
            HPD.setStatusText(statusText);
        }
    }

    /**
     * Casts the event source, so every event passed here must come from an AutoNumberSpinner. The
     * registered spinners and the synthetic events from refreshPanel both meet this.
     */
    public void stateChanged(ChangeEvent ce) {
        int val = ((AutoNumberSpinner) ce.getSource()).getCurrentValue();
    }
}
