/*
 * Builds and drives a settings page for server options that are shared across every host in the
 * current selection. getMyDisplayComponent lazily creates all controls and lays them out;
 * refreshPanel then fills them from HPD, and updateChangedProperties writes them back for all
 * hosts. When the hosts disagree on a value, the matching spinner is blanked or the matching check
 * box or text field is put into its third, mixed state, and the write-back skips that control. The
 * inherited lastFocus field lets refreshPanel update just one group of controls. onValidatePage
 * checks the media-server override fields before a save can proceed.
 */
package vrts.nbu.admin.config;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.TriStateTextField;
import vrts.common.utilities.Util;

/**
 * Every other method dereferences the control fields, so getMyDisplayComponent must run first;
 * until it does, all of them are null.
 */
class GeneralServer extends ConfigObject
    implements LocalizedConstants, FocusListener
{
    /// member data ///////////////////////////////

    // UI components
    AutoNumberSpinner ansMultiplex,ansRereadInterval;
    /**
     * For these tri-state boxes, state 1 is what refreshPanel sets when the hosts disagree, and
     * updateChangedProperties leaves state-1 boxes unwritten.
     */
    TriStateCheckBox tcbAllowBI,tcbLocalDrive,tcbUseDAR;
    TriStateCheckBox tcbAllowIncr;
    CommonLabel clMultiplex,clRereadInterval,clSeconds,clSeconds1;
    CommonLabel clBkupServer,clRestoreServer;
    TriStateCheckBox tcbUseMediaHost;
    /**
     * These fields hold the two parts of FORCE_RESTORE_MEDIA_SERVER: the backup server name before
     * the first space and the restore server name after it.
     */
    TriStateTextField tfBkupServer,tfRestoreServer;

    // User Interface Components
    JPanel displayComponent, jp;

    /**
     * getDisplayName returns this value unchanged.
     */
    String title = SS_General_Server;

    /// methods ///////////////////////////////////

    String getDisplayName () {
        return title;
    }

    ImageIcon getImageIcon () {
        // A new icon object is created on every call; it is not cached.
        return new ImageIcon (URL_GF_GeneralServer);
    }

    /**
     * The panel is built only on the first call and reused afterwards, so later calls return the
     * same jp with the same controls.
     */
    protected javax.swing.JPanel getMyDisplayComponent() {
        if (jp == null) {
            jp = new javax.swing.JPanel(new java.awt.GridBagLayout());
		

	    clMultiplex = new vrts.common.utilities.CommonLabel(
		LB_Delay_on_Multiplexed_Restores);
	    clRereadInterval = new vrts.common.utilities.CommonLabel(
		LB_Reread_Interval);
	    // The second argument, 30, is the same value refreshPanel falls back to when neither the
	    // host nor the default delay parses as a number.
	    ansMultiplex = new vrts.common.utilities.AutoNumberSpinner(
		5,30,0,600);
	    // The second argument, 300, is the same value refreshPanel uses as its last fallback for
	    // the reread interval.
	    ansRereadInterval = new vrts.common.utilities.AutoNumberSpinner(
		5,300,10,Short.MAX_VALUE);
	    tcbAllowBI = new vrts.common.utilities.TriStateCheckBox(
		BT_Allow_Block_Incrementals);

	    tcbLocalDrive = new vrts.common.utilities.TriStateCheckBox(
		BT_Must_use_localdrive);

	    tcbUseDAR = new vrts.common.utilities.TriStateCheckBox(
		BT_Use_DAR_NDMP);

	    clSeconds = new vrts.common.utilities.CommonLabel(
		LB_sec);
	    clSeconds1 = new vrts.common.utilities.CommonLabel(
		LB_sec);
	    clBkupServer = new vrts.common.utilities.CommonLabel(
		LB_Server_Perform_OrigBkups);
	    clRestoreServer = new vrts.common.utilities.CommonLabel(
		LB_Server_Perform_Restore);
	    tcbUseMediaHost = new vrts.common.utilities.TriStateCheckBox(
		BT_UseMediaHost);
	    tfBkupServer = new 
		vrts.common.utilities.TriStateTextField(30);
	    tfRestoreServer = new
		vrts.common.utilities.TriStateTextField(30);
	    // Both fields are marked as not allowed to be blank, and nothing shown in this file
	    // changes that, so the blank check in onValidatePage applies whenever the override box is
	    // checked.
	    tfBkupServer.setAllowedBlank(false);
	    tfRestoreServer.setAllowedBlank(false);

	    //--------------------------------------------------------------------------------------------------------
		
	    java.awt.Insets oLabelInsets = new java.awt.Insets(5,1,1,1);
	    java.awt.Insets oTextInsets = new java.awt.Insets(5,5,5,5);
	    java.awt.Insets oRadio1Insets = new java.awt.Insets(0,1,0,5);
	    java.awt.Insets oRadio2Insets = new java.awt.Insets(0,1,15,0);
	    java.awt.Insets oAnsInfoInsets = new java.awt.Insets(0,5,15,0);
	    java.awt.Insets oAnsLocalInsets = new java.awt.Insets(0,5,0,0);
	    java.awt.Insets oAXInsets = new java.awt.Insets(0,0,0,25);
	    java.awt.Insets oMHInsets = new java.awt.Insets(0,0,0,50);
	    // Each addTo call that passes y++ takes the next row of jp. After the five such calls, y
	    // is 5.
	    int y = 0;

	    // Called once before the listener is attached, so the server fields start enabled or
	    // disabled to match the box's initial state.
	    OnUseMediaHostOverride();

	    // The enablement is re-applied on each action the box fires, so the server fields follow
	    // the user's clicks.
	    tcbUseMediaHost.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent ae){
		    if (ae.getSource()==tcbUseMediaHost)
			OnUseMediaHostOverride();
		}
	    });

            GUIHelper.addTo(jp,clMultiplex,
                            0,y++,1,1,0,0,
                            java.awt.GridBagConstraints.WEST,
                            java.awt.GridBagConstraints.NONE,
                            oRadio1Insets,0,0);
	    // The spinner and its seconds label share a nested panel so the pair fills a single cell
	    // of jp's one column.
	    JPanel jpMultiplexPanel = new JPanel(new GridBagLayout());
            GUIHelper.addTo(
                jpMultiplexPanel, ansMultiplex,
                0,0,1, 1, 0, 0,
                java.awt.GridBagConstraints.WEST, 
                java.awt.GridBagConstraints.NONE,
                new Insets(0,0,0,0), 0, 0);
 	    GUIHelper.addTo(
                jpMultiplexPanel, clSeconds,
                1,0,1, 1, 0, 0,
                java.awt.GridBagConstraints.WEST, 
                java.awt.GridBagConstraints.NONE,
                oAnsLocalInsets, 0, 0);
            GUIHelper.addTo(jp, jpMultiplexPanel,
                            0,y++,1,1,0,0,
                            java.awt.GridBagConstraints.WEST,
			    java.awt.GridBagConstraints.NONE,
			    oRadio2Insets,0,0);

	    GUIHelper.addTo(jp,clRereadInterval,
                            0,y++,1,1,0,0,
                            java.awt.GridBagConstraints.WEST,
                            java.awt.GridBagConstraints.NONE,
                            oRadio1Insets,0,0);
	    JPanel jpRereadPanel = new JPanel(new GridBagLayout());
            GUIHelper.addTo(
                jpRereadPanel, ansRereadInterval,
                0,0,1, 1, 0, 0,
                java.awt.GridBagConstraints.WEST, 
                java.awt.GridBagConstraints.NONE,
		new Insets(0,0,0,0), 0, 0);
 	    GUIHelper.addTo(
                jpRereadPanel, clSeconds1,
                1,0,1, 1, 0, 0,
                java.awt.GridBagConstraints.WEST, 
                java.awt.GridBagConstraints.NONE,
                oAnsLocalInsets, 0, 0);
            GUIHelper.addTo(jp, jpRereadPanel,
                            0,y++,1,1,0,0,
                            java.awt.GridBagConstraints.WEST,
			    java.awt.GridBagConstraints.NONE,
			    oRadio2Insets,0,0);

    		// The three option boxes sit in rows 0 to 2 of their own panel, which then takes one
    		// row of jp.
    		JPanel jp2 = new JPanel(new GridBagLayout());
		GUIHelper.addTo(jp2,tcbLocalDrive,
		                    0,0,1,1,0,0,
				    java.awt.GridBagConstraints.WEST,
				    java.awt.GridBagConstraints.NONE,
				    oLabelInsets,0,0);
		GUIHelper.addTo(jp2,tcbUseDAR,
		                    0,1,1,1,0,0,
				    java.awt.GridBagConstraints.WEST,
				    java.awt.GridBagConstraints.NONE,
				    oLabelInsets,0,0);
		GUIHelper.addTo(jp2,tcbAllowBI,
		                0,2,1,1,0,0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.NONE,
                oLabelInsets, 0,0);

    		// This is the last use of y++, which leaves y at 5. The override panel below is placed
    		// at the fixed row 6 instead.
    		GUIHelper.addTo(jp,jp2,
		                    0,y++,1,1,0,0,
                            java.awt.GridBagConstraints.WEST,
			        java.awt.GridBagConstraints.NONE,
			        new Insets(0,0,0,0),0,0);
            // The labels and fields in this panel get a 10-pixel left inset, so they appear
            // indented under the override box.
            JPanel p3 = new JPanel(new GridBagLayout());
            GUIHelper.addTo(p3, tcbUseMediaHost,
                        0,0,1,1,0,0,
                        java.awt.GridBagConstraints.WEST,
                        java.awt.GridBagConstraints.NONE,
                        oLabelInsets,0,0);
            GUIHelper.addTo(p3, clBkupServer,
                        0,1,1,1,0,0,
                        java.awt.GridBagConstraints.WEST,
                        java.awt.GridBagConstraints.NONE,
                        new Insets(5,10,0,0),0,0);
            GUIHelper.addTo(p3, tfBkupServer,
                        0,2,1,1,0,0,
                        java.awt.GridBagConstraints.WEST,
                        java.awt.GridBagConstraints.NONE,
                        new Insets(0,10,0,0),0,0);
            GUIHelper.addTo(p3, clRestoreServer,
                        0,3,1,1,0,0,
                        java.awt.GridBagConstraints.WEST,
                        java.awt.GridBagConstraints.NONE,
                        new Insets(5,10,0,0),0,0);
            GUIHelper.addTo(p3, tfRestoreServer,
                        0,4,1,1,0,0,
                        java.awt.GridBagConstraints.WEST,
                        java.awt.GridBagConstraints.NONE,
                        new Insets(0,10,0,0),0,0);
            GUIHelper.addTo(jp,p3,
                        0,6,1,1,0,0,
                        java.awt.GridBagConstraints.WEST,
                        java.awt.GridBagConstraints.NONE,
                        oRadio2Insets,0,0);

        }
        return jp;
    }

    protected boolean isLicenseNeeded() {
        return true;
    }

    /**
     * State 2 is the only state that enables the labels and fields. Both the unchecked state and
     * the mixed state 1 disable them.
     */
    private void OnUseMediaHostOverride(){
	if (tcbUseMediaHost.getState()==2){
	    tfBkupServer.setEnabled(true);
	    tfRestoreServer.setEnabled(true);
	    clBkupServer.setEnabled(true);
	    clRestoreServer.setEnabled(true);
	}
	else{
	    tfBkupServer.setEnabled(false);
	    clBkupServer.setEnabled(false);
	    tfRestoreServer.setEnabled(false);
	    clRestoreServer.setEnabled(false);
	}
    }

    protected void enableLicensedFeatures() {
        // The DAR box is enabled only when this check is true for every host; the argument is
        // passed through as given.
        boolean isLicensed =
            HPD.isFeatureActiveForAllHosts(4);
	tcbUseDAR.setEnabled(isLicensed);
    }

    protected void enableSpecificFeatures() {
 	// For example, a minimum release of 449000 shows block incrementals and hides DAR. A minimum
 	// of 450500 hides both. A minimum of 451000 or higher hides block incrementals and shows DAR.
 	int minReleaseNum = HPD.getMinReleaseNumberOfAllHosts();
        tcbAllowBI.setVisible(minReleaseNum < 450000);
        tcbUseDAR.setVisible(minReleaseNum >= 451000);
    }

    private boolean ifApplicable(Component c) {
	// Only the DAR box has a condition, and it must be both visible and enabled. Every other
	// component counts as applicable.
	if (c==tcbUseDAR)
	    return (tcbUseDAR.isVisible() && tcbUseDAR.isEnabled());
	else
	    return true;
    }

    /**
     * With doAll set, every group is refreshed. Otherwise only the group whose control equals
     * lastFocus is refreshed, and the method returns right after that group.
     */
    protected void refreshPanel(boolean doAll) {
	String firstHost = HPD.getFirstHostName();
	// Per-host keys are the host name, a dot and the property name; for a first host "alpha" the
	// key is "alpha.MPX_RESTORE_DELAY". When all hosts agree, the first host's value stands for
	// all of them.
	String prop = firstHost + ".";

	if (doAll || lastFocus == ansMultiplex) {
	    try {
		// If the hosts agree, blanks are disallowed and the shared value is shown. Otherwise the
		// spinner is blanked, which makes updateChangedProperties skip it.
		if (HPD.isPropertySame("MPX_RESTORE_DELAY")) {
		    ansMultiplex.setAllowBlank(false);
		    ansMultiplex.setCurrentValue
                        (Integer.parseInt(HPD.getProperty(prop+"MPX_RESTORE_DELAY")));
		}
		else {
		    ansMultiplex.setAllowBlank(true);
		    ansMultiplex.setBlank();
		}
	    } catch (NumberFormatException e) {
		// If the host value does not parse, the default property is tried next, and the literal 30
		// is used last.
		try {
		    ansMultiplex.setCurrentValue
			(Integer.parseInt
                         (HPD.getDefaultProperty("MPX_RESTORE_DELAY")));
		} catch (NumberFormatException ex) {
		    ansMultiplex.setCurrentValue(30);
		}
	    }
	    // In single-group mode, the method stops after the group that had focus.
	    if (!doAll) {
		return;
	    }
	}

	if (doAll || lastFocus == ansRereadInterval) {
	    try {
		if (HPD.isPropertySame("RE_READ_INTERVAL")) {
		    ansRereadInterval.setAllowBlank(false);
		    ansRereadInterval.setCurrentValue
                        (Integer.parseInt(HPD.getProperty(prop+"RE_READ_INTERVAL")));
		} else {
		    ansRereadInterval.setAllowBlank(true);
		    ansRereadInterval.setBlank();
		}
	    } catch (NumberFormatException e) {
		try {
		    ansRereadInterval.setCurrentValue
			(Integer.parseInt(HPD.getDefaultProperty("RE_READ_INTERVAL")));
		} catch (NumberFormatException ex) {
		    ansRereadInterval.setCurrentValue(300);
		}
	    }
	    if (!doAll) {
		return;
	    }
	}

        // A hidden block-incrementals box is skipped entirely, so it keeps whatever state it had
        // before.
        if (tcbAllowBI.isVisible() && (doAll || lastFocus==tcbAllowBI)) {
	    if (HPD.isPropertySame("ALLOW_BLOCK_INCREMENTALS")) {
		tcbAllowBI.setTriStateBehavior(false);
		// The box is checked only when the value is exactly "YES"; any other text, including
		// "yes", shows it unchecked.
		tcbAllowBI.setSelected
		    (HPD.getProperty(prop+"ALLOW_BLOCK_INCREMENTALS").equals("YES"));
	    }
	    else {
		tcbAllowBI.setTriStateBehavior(true);
		// Turning on tri-state behavior and setting state 1 marks the box as mixed, meaning the
		// hosts hold different values.
		tcbAllowBI.setState(1);
	    }
	    if (!doAll) {
		return;
	    }
	}

	if (doAll || lastFocus==tcbLocalDrive) {
	    if (HPD.isPropertySame("MUST_USE_LOCAL_DRIVE")) {
		tcbLocalDrive.setTriStateBehavior(false);
		tcbLocalDrive.setSelected
		    (HPD.getProperty(prop+"MUST_USE_LOCAL_DRIVE").equals("YES"));
	    }
	    else {
		tcbLocalDrive.setTriStateBehavior(true);
		tcbLocalDrive.setState(1);
	    }
	    if (!doAll) {
		return;
	    }
	}

	// The DAR group is refreshed only while its box is both visible and enabled.
	if (ifApplicable(tcbUseDAR) && (doAll || lastFocus==tcbUseDAR)) {
	    if (HPD.isPropertySame("NDMP_DAR_ENABLED")) {
		tcbUseDAR.setTriStateBehavior(false);
		tcbUseDAR.setSelected
		    (HPD.getProperty(prop+"NDMP_DAR_ENABLED").equals("YES"));
	    }
	    else {
		tcbUseDAR.setTriStateBehavior(true);
		tcbUseDAR.setState(1);
	    }
	    if (!doAll) {
		return;
	    }
	}

	// Focus on either server field refreshes the whole override group, because the two fields come
	// from one property.
	if (doAll || lastFocus==tfBkupServer || lastFocus==tfRestoreServer) {
	    String sServerList = HPD.getHostNames();
	    // Host names are split on commas and each is trimmed, so "a, b" gives the hosts "a" and
	    // "b".
	    String[] sServerCheckList = sServerList.split(",");
	    // count the hosts that have no media server override set
	    int nSameNull = 0;
	    // This loop counts the hosts whose override value is an empty string.
	    for (int i = 0; i < sServerCheckList.length; i++){
	        String sHost = sServerCheckList[i].trim();
	        String sPropCheck = HPD.getProperty(
                    sHost+"."+"FORCE_RESTORE_MEDIA_SERVER");

		if (sPropCheck.length() == 0){
		    nSameNull++;
		    continue;
		}
	    }
                
            // If no host has a value, the box is definitely unchecked. If only some do, it is
            // mixed. If all do, it is checked. For example, with three hosts and one empty value,
            // nSameNull is 1 and the mixed branch runs.
            if (nSameNull == sServerCheckList.length){
		tcbUseMediaHost.setTriStateBehavior(false);
		tcbUseMediaHost.setSelected(false);
		tfBkupServer.setText("");
		tfRestoreServer.setText("");
		tfBkupServer.setTriStateBehavior(false);
		tfRestoreServer.setTriStateBehavior(false);
                
	    }
            else if (nSameNull > 0){
		tcbUseMediaHost.setTriStateBehavior(true);
		tcbUseMediaHost.setState(1);
		tfBkupServer.setText("");
		tfRestoreServer.setText("");
		tfBkupServer.setTriStateBehavior(false);
		tfRestoreServer.setTriStateBehavior(false);
            }
            else if (doAll || lastFocus==tfBkupServer || lastFocus==tfRestoreServer){
                tcbUseMediaHost.setTriStateBehavior(false);
                tcbUseMediaHost.setSelected(true);
                // The parts are taken from the first host's value, which is split at its first
                // space; "srvA srvB" gives backup "srvA" and restore "srvB".
                String sTempVal = HPD.getProperty(
                    sServerCheckList[0].trim()+"."+"FORCE_RESTORE_MEDIA_SERVER");
                
                // When the check on part 0 passes, the backup field shows the first host's part
                // and becomes definite. Otherwise the backup field switches to tri-state and keeps
                // its current text.
                if (HPD.isSubPropertySame(
                    "FORCE_RESTORE_MEDIA_SERVER",
                    0,
                    " "))
                {
                    int nSep = sTempVal.indexOf(" ");
                    // For "srvA srvB", nSep is 4 and this yields "srvA".
                    tfBkupServer.setText(sTempVal.substring(0, nSep));
                    tfBkupServer.setTriStateBehavior(false);
                    if (HPD.isSubPropertySame(
                        "FORCE_RESTORE_MEDIA_SERVER",
                        1,
                        " "))
                    {
                        nSep = sTempVal.indexOf(" ");
                        // substring(nSep+1) keeps everything after the first space; for "srvA
                        // srvB" that is "srvB".
                        tfRestoreServer.setText(sTempVal.substring(nSep+1));
                        tfRestoreServer.setTriStateBehavior(false);
                    }
                    else{
                        tfRestoreServer.setTriStateBehavior(true);
                    }
                }
                else{
                    tfBkupServer.setTriStateBehavior(true);
                    if (HPD.isSubPropertySame(
                        "FORCE_RESTORE_MEDIA_SERVER",
                        1,
                        " "))                
                    {
                        int nSep = sTempVal.indexOf(" ");
                        tfRestoreServer.setText(sTempVal.substring(nSep+1));
                        tfRestoreServer.setTriStateBehavior(false);
                    }
                    else{
                        tfRestoreServer.setTriStateBehavior(true);
                    }
                }
            }
            // Re-applies field enablement to match the override box state that was just set in
            // code.
            OnUseMediaHostOverride();
	    if (!doAll) {
		return;
	    }
	}
    }
   
    /**
     * Only controls holding a definite value are written, each to all hosts. Blank spinners and
     * state-1 boxes are skipped, so hosts that differ keep their own values. Every path returns
     * null.
     */
    String updateChangedProperties() {
        int interval = 0;

        Object oldValue = null;
        Object newValue = null;

        // just change the all host in question (e.g. no .)

        if (!ansMultiplex.isBlank()) {
	    interval = ansMultiplex.getCurrentValue();
	    // The value is written as a decimal string; a delay of 45 is stored as "45".
	    HPD.setPropertyForAllHosts("MPX_RESTORE_DELAY",
                                       interval + "");
        }

        if (!ansRereadInterval.isBlank()) {
	    interval=ansRereadInterval.getCurrentValue();
	    HPD.setPropertyForAllHosts("RE_READ_INTERVAL",
                                       interval + "");
        }
        if (tcbAllowBI.isVisible() &&(tcbAllowBI.getState() != 1)) {
	    HPD.setPropertyForAllHosts("ALLOW_BLOCK_INCREMENTALS",
                                       getYesNo (tcbAllowBI.isSelected()));
        }

        if (tcbLocalDrive.getState() != 1) {
	    HPD.setPropertyForAllHosts("MUST_USE_LOCAL_DRIVE",
				       getYesNo (tcbLocalDrive.isSelected()));
        }

        if (ifApplicable(tcbUseDAR) && (tcbUseDAR.getState() != 1)) {
	    HPD.setPropertyForAllHosts("NDMP_DAR_ENABLED",
				       getYesNo (tcbUseDAR.isSelected()));
        }

        // If the box is unchecked, an empty string is written to every host. If it is checked and
        // both fields are definite, "backup restore" is written, for example "srvA srvB". If only
        // one field is definite, only that part (0 or 1, split on a space) is replaced.
        if (tcbUseMediaHost.getState() != 1) {
            if (tcbUseMediaHost.isSelected()){
                String sBkupValue = tfBkupServer.getText().trim();
                if (!tfBkupServer.isTriState()){
                    String sSub1 = sBkupValue;
                    String sRestoreValue = tfRestoreServer.getText().trim();
                    if (!tfRestoreServer.isTriState()){
                        String sTotal = sSub1 + " " + sRestoreValue;
                        HPD.setPropertyForAllHosts(
                            "FORCE_RESTORE_MEDIA_SERVER",
                            sTotal);
                        }
                    else{
                        // Only part 0 is replaced here, so each host keeps its own restore server.
                        HPD.setSubPropertyForAllHosts(
                            "FORCE_RESTORE_MEDIA_SERVER",
                            0,
                            " ",
                            sSub1);
                    }
                }
                else{
                    String sRestoreValue = tfRestoreServer.getText().trim();
                        if (!tfRestoreServer.isTriState()){
                        // Only part 1 is replaced here, so each host keeps its own backup server.
                        HPD.setSubPropertyForAllHosts(
                            "FORCE_RESTORE_MEDIA_SERVER",
                            1,
                            " ",
                            sRestoreValue);
                    }
                }
            }
            else{
                HPD.setPropertyForAllHosts(
                    "FORCE_RESTORE_MEDIA_SERVER",
                    "");
            }
        }
        
        return null;
    }

    /**
     * Block incrementals and DAR are reset only under the same visibility and applicability
     * conditions that refreshPanel and updateChangedProperties use for them.
     */
    protected void resetToDefaults(){
	HPD.resetToDefaultForAllHosts("MPX_RESTORE_DELAY");
	HPD.resetToDefaultForAllHosts("RE_READ_INTERVAL");
	if (tcbAllowBI.isVisible())
	HPD.resetToDefaultForAllHosts("ALLOW_BLOCK_INCREMENTALS");
	HPD.resetToDefaultForAllHosts("MUST_USE_LOCAL_DRIVE");
	if (ifApplicable(tcbUseDAR))
	    HPD.resetToDefaultForAllHosts("NDMP_DAR_ENABLED");
	HPD.resetToDefaultForAllHosts("FORCE_RESTORE_MEDIA_SERVER");
    }

    protected int getNodeID()
    {
        return 7;
    }

    /**
     * Checks run only while the override box is checked. The first failing check shows a dialog,
     * moves focus to the field involved and returns false.
     */
    protected boolean onValidatePage() {
        if(tcbUseMediaHost.isSelected())
        {
            // Both fields were set as not allowed to be blank when the panel was built, so this
            // condition holds and the blank test below always runs.
            if ((tfRestoreServer.isAllowedBlank() == false) || (tfBkupServer.isAllowedBlank() == false)){
                //One of the textfield is empty
                if (tfBkupServer.isBlank() == true || tfRestoreServer.isBlank() == true){
                    AttentionDialog adServerNameSpaceNotAllowed =  new AttentionDialog( HPD.getInstance(),
                            ERROR_Both_must,
                            ERROR_Invalid_Input );
                    adServerNameSpaceNotAllowed.setVisible( true );
                    adServerNameSpaceNotAllowed.dispose();
                    tfBkupServer.requestFocus();
                    return false;
                }
            }
            // Only a field holding a definite value is tested for whitespace, because a space
            // would break the "backup restore" split.
            if(!tfBkupServer.isTriState()){
                if(Util.checkForWhiteSpace(tfBkupServer.getText())){
                    AttentionDialog adServerNameSpaceNotAllowed =  new AttentionDialog( HPD.getInstance(),
                                            ERROR_SpaceNotAllowedInServerNames,
                                            ERROR_Invalid_Input );
                    adServerNameSpaceNotAllowed.setVisible( true );
                    adServerNameSpaceNotAllowed.dispose();
                    tfBkupServer.requestFocus();
                    return false;
                }
            }
             // The restore field gets the same whitespace test; a failure here moves focus to the
             // restore field.
             if(!tfRestoreServer.isTriState()){
                if(Util.checkForWhiteSpace(tfRestoreServer.getText())){
                    AttentionDialog adServerNameSpaceNotAllowed =  new AttentionDialog( HPD.getInstance(),
                                            ERROR_SpaceNotAllowedInServerNames,
                                            ERROR_Invalid_Input );
                    adServerNameSpaceNotAllowed.setVisible( true );
                    adServerNameSpaceNotAllowed.dispose();
                    tfRestoreServer.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }
}
