/*
 * Asks the user to confirm deleting a job, cancelling one job, cancelling all jobs or stopping a
 * daemon, each through a Yes/No AttentionDialog built with localized text. Each method first reads
 * its check preference from ActivityMonitorOptions: when it is off, the method returns true
 * without asking. When it is on, the method shows the dialog, and a ticked don't-show-again turns
 * that preference off for later calls. Both cancel methods share the cancel preference. Every
 * method returns true only for Yes or a disabled check, and returns false if any exception is
 * thrown.
 */
package vrts.nbu.admin.amtr2;

import java.awt.Frame;

import vrts.LocalizedConstants;
import vrts.common.utilities.AttentionDialog;

public class ConfirmationManager implements ActivityMonitorConstants {

    /**
     * Acts as both the source and the sink of the preferences; if it is null, every confirmation
     * fails through the exception path and returns false.
     */
    private ActivityMonitorOptions options = null;
    /**
     * Each dialog field is null between calls: it is built on first use, then disposed and cleared
     * after the answer is read, so every prompt gets a new dialog for the given parent.
     */
    private AttentionDialog stopDaemonDialog = null;
    private AttentionDialog jobCancellationDialog = null;
    private AttentionDialog allJobCancellationDialog = null;
    private AttentionDialog jobDeletionDialog = null;

    public ConfirmationManager(ActivityMonitorOptions aOptions) {
        options = aOptions;
    }

    public boolean confirmsJobDeletion(Frame aParent) {
        boolean returnValue = false;
        try {
            if (options.getDeleteChecksPreference()) {
                if (jobDeletionDialog == null) {
                    jobDeletionDialog =
                        new AttentionDialog(
                            aParent,
                            StringLocalizer.localizeMessageText("delete-job-confirmation-message"),
                            new String[] {LocalizedConstants.BT_Yes,LocalizedConstants.BT_No},
                            StringLocalizer.localizeFrameTitleId("warning-title"),
                            true);
                }
                //Reset the don't show me again setting before showing the dialog.
                jobDeletionDialog.setDontShowMeAgain(false);
                // The answer is read on the next line, so this relies on setVisible returning only
                // after the user has chosen.
                jobDeletionDialog.setVisible(true);
                int choice = jobDeletionDialog.getSelectedButtonIndex();
                jobDeletionDialog.dispose();
                //Get don't show again result.
                Boolean[] dontShowMeResults = new Boolean[1];
                // The don't-show-again flag is read after dispose but before the reference is
                // dropped; a null result counts as not ticked.
                dontShowMeResults[0] = jobDeletionDialog.getDontShowMeAgain();
                jobDeletionDialog = null;
                if ((dontShowMeResults[0]) != null && (dontShowMeResults[0].booleanValue())) {
                    // From now on getDeleteChecksPreference returns false, so later calls skip the
                    // dialog and return true.
                    options.setDeleteCheckPreference(false);
                }
                // Index 0 is the Yes button, because the buttons are listed Yes then No; any other
                // index leaves the result false.
                if (choice == 0) {
                    returnValue = true;
                }
            }
            else {
                // With the check turned off, the action counts as confirmed.
                returnValue = true;
            }
        }
        catch (Exception e) {
            // do nothing
        }
        // The result stays false if anything above threw, so a failure never confirms the action.
        return returnValue;
    }


    /**
     * Follows the same steps as confirmsJobDeletion, with the cancel message and the cancel
     * preference.
     */
    public boolean confirmsJobCancellation(Frame aParent) {
        boolean returnValue = false;
        try {
            if (options.getCancelChecksPreference()) {
                if (jobCancellationDialog == null) {
                    jobCancellationDialog =
                        new AttentionDialog(
                            aParent,
                            StringLocalizer.localizeMessageText("cancel-job-confirmation-message"),
                            new String[] {LocalizedConstants.BT_Yes,LocalizedConstants.BT_No},
                            StringLocalizer.localizeFrameTitleId("warning-title"),
                            true);
                }
                //Reset the don't show me again setting before showing the dialog.
                jobCancellationDialog.setDontShowMeAgain(false);
                jobCancellationDialog.setVisible(true);
                // The selection is read before dispose, while the dialog still holds it.
                int choice = jobCancellationDialog.getSelectedButtonIndex();
                jobCancellationDialog.dispose();
                //Get don't show again result.
                Boolean[] dontShowMeResults = new Boolean[1];
                dontShowMeResults[0] = jobCancellationDialog.getDontShowMeAgain();
                jobCancellationDialog = null;
                if ((dontShowMeResults[0]) != null && (dontShowMeResults[0].booleanValue())) {
                    // This preference is shared with confirmsCancelAllJobs, so ticking
                    // don't-show-again here also stops the all-jobs prompt.
                    options.setCancelCheckPreference(false);
                }
                if (choice == 0) {
                    returnValue = true;
                }
            }
            else {
                returnValue = true;
            }
        }
        catch (Exception e) {
            // do nothing
        }
        return returnValue;
    }


    public boolean confirmsCancelAllJobs(Frame aParent) {
        boolean returnValue = false;
        try {
            // Reads the same cancel preference as confirmsJobCancellation.
            if (options.getCancelChecksPreference()) {
                if (allJobCancellationDialog == null) {
                    allJobCancellationDialog =
                        new AttentionDialog(
                            aParent,
                            StringLocalizer.localizeMessageText("cancel-alljobs-confirmation-message"),
                            new String[] {LocalizedConstants.BT_Yes,LocalizedConstants.BT_No},
                            StringLocalizer.localizeFrameTitleId("warning-title"),
                            true);
                }
                //Reset the don't show me again setting before showing the dialog.
                allJobCancellationDialog.setDontShowMeAgain(false);
                allJobCancellationDialog.setVisible(true);
                int choice = allJobCancellationDialog.getSelectedButtonIndex();
                allJobCancellationDialog.dispose();
                //Get don't show again result.
                Boolean[] dontShowMeResults = new Boolean[1];
                dontShowMeResults[0] = allJobCancellationDialog.getDontShowMeAgain();
                allJobCancellationDialog = null;
                if ((dontShowMeResults[0]) != null && (dontShowMeResults[0].booleanValue())) {
                    // Also disables the single-job cancel prompt, since both methods read the same
                    // preference.
                    options.setCancelCheckPreference(false);
                }
                if (choice == 0) {
                    returnValue = true;
                }
            }
            else {
                returnValue = true;
            }
        }
        catch (Exception e) {
            // do nothing
        }
        return returnValue;
    }


    /**
     * Follows the same flow with the stop-daemon message and the stop preference.
     */
    public boolean confirmsDaemonStop(Frame aParent) {
        boolean returnValue = false;
        try {
            if (options.getStopChecksPreference()) {
                if (stopDaemonDialog == null) {
                    stopDaemonDialog =
                        new AttentionDialog(
                            aParent,
                            StringLocalizer.localizeMessageText("stop-daemon-confirmation-message"),
                            new String[] {LocalizedConstants.BT_Yes,LocalizedConstants.BT_No},
                            StringLocalizer.localizeFrameTitleId("warning-title"),
                            true);
                }
                //Reset the don't show me again setting before showing the dialog.
                stopDaemonDialog.setDontShowMeAgain(false);
                stopDaemonDialog.setVisible(true);
                int choice = stopDaemonDialog.getSelectedButtonIndex();
                stopDaemonDialog.dispose();
                //Get don't show again result.
                Boolean[] dontShowMeResults = new Boolean[1];
                dontShowMeResults[0] = stopDaemonDialog.getDontShowMeAgain();
                stopDaemonDialog = null;
                if ((dontShowMeResults[0]) != null && (dontShowMeResults[0].booleanValue())) {
                    // Turns off only the daemon stop prompt.
                    options.setStopCheckPreference(false);
                }
                if (choice == 0) {
                    returnValue = true;
                }
            }
            else {
                returnValue = true;
            }
        }
        catch (Exception e) {
            // do nothing
        }
        return returnValue;
    }
}
