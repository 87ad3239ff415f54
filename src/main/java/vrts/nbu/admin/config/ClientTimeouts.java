/*
 * Provides the timeouts page: one spinner for the client read timeout, one for the file browse
 * timeout, and a tri-state checkbox standing for a LIST_FILES_TIMEOUT value of -1 ("Use OS
 * dependent timeouts"). refreshPanel reads both properties through HPD, showing a value when all
 * hosts agree and a blank or mixed state when they do not. It also hides the read-timeout controls
 * when HPD.checkIfNetwareClients() is true. actionPerformed and onFileBrowseTimeout keep the
 * browse spinner enabled only while the checkbox state is 0. updateChangedProperties writes back
 * only settled values, so a blank spinner or a mixed checkbox leaves the hosts' values untouched.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.TriStateCheckBox;

class ClientTimeouts
    extends ConfigObject
    implements LocalizedConstants, ActionListener {

    String getDisplayName() {
        return title;
    }

    ImageIcon getImageIcon() {
        return new ImageIcon(URL_GF_Timeouts);
    }

    protected JPanel getMyDisplayComponent() {
        tcbFileBrowseTimeout = new TriStateCheckBox(BT_Use_OS_Dependent_timeouts);
        clClientReadTimeout = new CommonLabel(LB_Clientreadtimeout);
        clFileBrowseTimeout = new CommonLabel(LB_Filebrowse_timeout);
        clSeconds1 = new CommonLabel(LB_sec);
        clSeconds2 = new CommonLabel(LB_sec);
        ansFileBrowseTimeout = new AutoNumberSpinner(5, 0, 0, 32767);
        ansClientReadTimeout = new AutoNumberSpinner(5, 0, 0, 32767);

        // The page listens to its own checkbox, so each toggle runs onFileBrowseTimeout
        // immediately.
        tcbFileBrowseTimeout.addActionListener(this);

        Insets sep15 = new Insets(0, 0, 15, 0);
        Insets sep5 = new Insets(0, 5, 15, 0);
        Insets sepR5 = new Insets(0, 0, 0, 5);

        JPanel jp = new JPanel(new GridBagLayout());
        int row = 0;
        int col = 0;

        // Each spinner and its seconds label sit in their own sub-panel, placed in the outer grid
        // row below the caption label; row is post-incremented, so the five outer rows are 0 to 4.
        JPanel jp1 = new JPanel(new GridBagLayout());
        int row1 = 0;
        GUIHelper.addTo(jp, clClientReadTimeout, col, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, sepR5, 0, 0);
        GUIHelper.addTo(jp1, ansClientReadTimeout, col, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, sep15, 0, 0);
        GUIHelper.addTo(jp1, clSeconds2, col + 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, sep5, 0, 0);
        GUIHelper.addTo(jp, jp1, col, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);

        int row2 = 0;
        JPanel jp2 = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jp, clFileBrowseTimeout, col, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, sepR5, 0, 0);
        GUIHelper.addTo(jp2, ansFileBrowseTimeout, col, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, sep15, 0, 0);
        GUIHelper.addTo(jp2, clSeconds1, col + 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, sep5, 0, 0);
        GUIHelper.addTo(jp, jp2, col, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);

        GUIHelper.addTo(jp, tcbFileBrowseTimeout, col, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, sepR5, 0, 0);
        return jp;
    }

    protected int getNodeID() {
        return 19;
    }

    protected void refreshPanel(boolean isRefreshAll) {
        String[] strHostNames = HPD.getHostNames().split(",");
        String hName = HPD.getFirstHostName();
        String hNameDot = hName + ".";
        int err = 0;

        // The read-timeout label, spinner and seconds label are shown or hidden on every refresh,
        // full or partial, before the focus checks below.
        if (HPD.checkIfNetwareClients()) {
            hideIrrelevantCtrlsOnNetware(false);
        } else {
            hideIrrelevantCtrlsOnNetware(true);
        }

        if (isRefreshAll || lastFocus == ansFileBrowseTimeout) {
            try {
                if (HPD.isPropertySame("LIST_FILES_TIMEOUT")) {
                    int fileBrowseTimeout = Integer.parseInt(HPD.getProperty(hNameDot + "LIST_FILES_TIMEOUT"));
                    // -1 is the stored form of "Use OS dependent timeouts": it checks the box and
                    // leaves the spinner as it was, while any other value clears the box and shows
                    // that number.
                    if (fileBrowseTimeout == -1) {
                        tcbFileBrowseTimeout.setTriStateBehavior(false);
                        tcbFileBrowseTimeout.setSelected(true);
                    } else {
                        tcbFileBrowseTimeout.setTriStateBehavior(false);
                        tcbFileBrowseTimeout.setSelected(false);
                        ansFileBrowseTimeout.setAllowBlank(false);
                        ansFileBrowseTimeout.setCurrentValue(fileBrowseTimeout);
                    }
                } else {
                    // Stop at the first host using OS dependent timeouts (-1)
                    int numberOfHosts = 0;
                    // The loop counts hosts until one holds -1. For example, with three hosts
                    // holding 30, -1 and 60 it stops at 1, so the box goes to the mixed state 1.
                    // With 30, 45 and 60 it runs to 3, leaving the box clear and the spinner
                    // blank.
                    while (numberOfHosts < strHostNames.length) {
                        String     fileBrowseTimeOutStr = HPD.getProperty(strHostNames[numberOfHosts] + "." + "LIST_FILES_TIMEOUT");
                        int fbvale = Integer.parseInt(fileBrowseTimeOutStr);
                        if(fbvale != -1)
                            numberOfHosts++;
						else
							break;
                    }
                    if(numberOfHosts == strHostNames.length) {
                        tcbFileBrowseTimeout.setTriStateBehavior(false);
                        tcbFileBrowseTimeout.setSelected(false);
                        ansFileBrowseTimeout.setAllowBlank(true);
                        ansFileBrowseTimeout.setBlank();
                    } else {
                        tcbFileBrowseTimeout.setTriStateBehavior(true);
                        tcbFileBrowseTimeout.setState(1);
                    }
                }
            } catch (NumberFormatException ne) {
                // A value that does not parse as an integer, in either branch, leaves the checkbox
                // as last set and puts -1 into the spinner.
                ansFileBrowseTimeout.setCurrentValue(-1);
            }
        }

        if (isRefreshAll || lastFocus == ansClientReadTimeout) {
            try {
                // The read timeout has no OS-dependent form: a shared value is shown, differing
                // values blank the spinner, and an unparsable value falls back to 300.
                if (HPD.isPropertySame("CLIENT_READ_TIMEOUT")) {
                    ansClientReadTimeout.setAllowBlank(false);
                    ansClientReadTimeout.setCurrentValue(
                        Integer.parseInt(HPD.getProperty(hNameDot + "CLIENT_READ_TIMEOUT")));
                } else {
                    ansClientReadTimeout.setAllowBlank(true);
                    ansClientReadTimeout.setBlank();
                }
            } catch (NumberFormatException ne) {
                ansClientReadTimeout.setCurrentValue(300);
            }
        }

        // This runs only on a full refresh, matching the spinner's enabled state to the checkbox
        // without forcing a value into a blank spinner.
        if(isRefreshAll) {
            onFileBrowseTimeout(true);
        }
    }

    private void hideIrrelevantCtrlsOnNetware(boolean show) {

        clClientReadTimeout.setVisible(show);
        ansClientReadTimeout.setVisible(show);
        clSeconds2.setVisible(show);

    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == tcbFileBrowseTimeout) {
            onFileBrowseTimeout(false);
        }
    }

    /**
     * Enables the browse spinner and its seconds label only for checkbox state 0; for any other
     * state the spinner is blanked and disabled.
     */
    private void onFileBrowseTimeout(boolean onRefresh) {
        if(tcbFileBrowseTimeout.getState() == 0) {
            ansFileBrowseTimeout.setEnabled(true);
            clSeconds1.setEnabled(true);

            // No need of setting these default values for the case of "Use OS dependent timeouts".
            if (!onRefresh) {
                // When the user clears the box, a spinner that allowed blanks gets a concrete 0,
                // giving updateChangedProperties a number to write; during a refresh the blank is
                // kept.
                if (ansFileBrowseTimeout.getAllowBlank()) {
                    ansFileBrowseTimeout.setAllowBlank(false);
                    ansFileBrowseTimeout.setCurrentValue(0);
                }
            }
        } else { // "Use OS dependent timeouts" is either selected or indeterminate in this case.
            ansFileBrowseTimeout.setAllowBlank(true);
            ansFileBrowseTimeout.setBlank();
            ansFileBrowseTimeout.setEnabled(false);
            clSeconds1.setEnabled(false);
        }
    }

    String updateChangedProperties() {
        String err = null;
        // State 1, the mixed state set in refreshPanel, skips LIST_FILES_TIMEOUT entirely, so
        // hosts with differing values keep them.
        if(tcbFileBrowseTimeout.getState() != 1)
        {

			if(tcbFileBrowseTimeout.isSelected()) {
                // OSD selected.
                HPD.setPropertyForAllHosts("LIST_FILES_TIMEOUT", -1 + "");
            } else {
                // OSD deselected.
            	if(!ansFileBrowseTimeout.isBlank()) {
	                // This line is reached only when the spinner is not blank, so a blank left by
	                // refreshPanel for differing hosts writes nothing.
	                int fileBrowseTimeout = ansFileBrowseTimeout.getCurrentValue();
	                HPD.setPropertyForAllHosts("LIST_FILES_TIMEOUT", fileBrowseTimeout + "");
				}
            }
        }
        // The same rule applies to the read timeout: a blank spinner keeps each host's own value.
        if(!ansClientReadTimeout.isBlank()) {
            int clientReadTimeout    = ansClientReadTimeout.getCurrentValue();
            HPD.setPropertyForAllHosts("CLIENT_READ_TIMEOUT", clientReadTimeout + "");
        }
        return err;
    }

    /**
     * Resets both properties for all hosts, including the read timeout whose controls may be
     * hidden.
     */
    protected void resetToDefaults() {
        HPD.resetToDefaultForAllHosts("CLIENT_READ_TIMEOUT");
        HPD.resetToDefaultForAllHosts("LIST_FILES_TIMEOUT");
    }

    JPanel          displayComponent;
    CommonLabel     clFileBrowseTimeout;
    CommonLabel     clClientReadTimeout;
    TriStateCheckBox    tcbFileBrowseTimeout;
    CommonLabel     clSeconds1;
    CommonLabel     clSeconds2;
    AutoNumberSpinner    ansFileBrowseTimeout;
    AutoNumberSpinner    ansClientReadTimeout;
    String          title = SS_Timeout;
}
