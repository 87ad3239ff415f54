/*
 * Presents a dialog for creating a new volume pool or changing an existing one, and turns the
 * user's entries into a VolumePortalInfo. The constructor builds the widgets through
 * createMainPanel, so one of the two initialize overloads must be called afterwards to load them.
 * The one-argument form clears the fields for a new pool; the two-argument form fills them from an
 * existing pool and locks the name. Both overloads fetch the host's external attributes to decide
 * whether the single-host checkbox can be used, and both adjust the scratch-pool checkbox from the
 * other pools. On OK, validateInput gates fireOkButtonClicked, and getVolumePoolInfo reads the
 * fields back, with mode and pool_ deciding how the scratch flag is reported.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import javax.swing.JPanel;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.DefaultLabelValidator;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.ExternalAttributes;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumePoolInfo;
import vrts.nbu.admin.icache.VolumePortalInfo;

/**
 * The Dialog window for creating or changing a Volume Pool
 */
final class VolumePoolDialog extends CommonBaseDialog implements java.awt.event.ItemListener, LocalizedConstants,
  VMConstants, MediaManagerMgmtConstants {

    private MediaManagerPanel mediaManagerPanel_;
    private CommonTextField poolnameTextField_;
    private CommonTextField hostnameTextField_;
    private CommonTextField descriptionTextField_;

    private javax.swing.JCheckBox checkbox_;
    private javax.swing.JLabel hostnameLabel_;
    private javax.swing.JCheckBox scratchPoolCheckbox_;

    private static int TEXT_FIELD_WIDTH = 25;

    /**
     * Set by each initialize overload and compared by isScratchPool to choose between the new-pool
     * and change-pool rules for the scratch flag.
     */
    private String mode = "new-volume-pool";
    /**
     * Set only by the two-argument initialize; in change mode isScratchPool reads its original
     * scratch flag to report only a change.
     */
    private VolumePoolInfo pool_ = null;

    private DefaultLabelValidator labelValidator_;
    private HostnameValidator hostnameValidator_;

    /**
     * Taken from the ServerPortal in the constructor and used by both initialize overloads to
     * fetch the media manager host's external attributes.
     */
    private HostAttrPortal hostAttrPortal_;

    /**
     * This constructor is used for creating a New Volume Pool Dialog Box
     * 
     * @param inf DeviceMgmtInf 
     * @param parent Parent frame
     * @param portal Portal to the server for retrieving external attributes
     * @param helpListener Action listener passed to the base dialog
     */
    public VolumePoolDialog(DeviceMgmtInf inf, java.awt.Frame parent, ServerPortal portal, java.awt.event.ActionListener helpListener) {
        super(parent, LocalizedConstants.DG_NEW_VOLUME_POOL, false, helpListener);
        setParentModal(false);

        setHelpTopicInfo("MMPoolNewHelp");

        hostAttrPortal_ = portal.getHostAttrPortal();

        // Adds the frame's insets on each side to a 420 by 360 base size.
        setSize(getInsets().left + getInsets().right + 420, getInsets().top + getInsets().bottom + 360);

        // content pane
        JPanel contentPane = new JPanel(new java.awt.BorderLayout(0, 8));
        contentPane.setBorder(new javax.swing.border.EmptyBorder(8, 8, 8, 8));

        // createMainPanel creates every field, checkbox and label the other methods use, so it
        // must run here before any initialize call.
        contentPane.add(createMainPanel(), java.awt.BorderLayout.CENTER);
        contentPane.add(createButtonPanel(), java.awt.BorderLayout.SOUTH);

        setContentPane(contentPane);

        // The validators are created after the panels and are only read by validateInput when OK
        // is pressed.
        labelValidator_ = new DefaultLabelValidator();
        hostnameValidator_ = new HostnameValidator();

    }

    private boolean validateInput() {
        // Each failed check overwrites errorMessage, so when several fail only the last one is
        // shown: a bad pool name together with a bad host reports the host error. A blank
        // description passes, and the 30-character limit matches the field's setMaximumLength(30).
        String errorMessage = null;
        
        // Validate the name field 
        if (! labelValidator_.isValid(getPoolname()))
            errorMessage = LocalizedConstants.ERRORMSG_INVALID_VOLUME_POOLNAME;
            
        // Validate the hostname field
        if (! hostnameValidator_.isValid(getHostAccess()))
            errorMessage = LocalizedConstants.ERRORMSG_INVALID_HOSTNAME;
        
        // Validate the description field
        if (!(Util.isBlank(getDescription())) && 
                (30 < getDescription().length())) 
            errorMessage = LocalizedConstants.ERRORMSG_INVALID_VOLUME_POOL_DESCRIPTION_LENGTH;
        
        
        if (errorMessage != null) {
            displayErrorMessage (errorMessage);
            return false;
        }
        else
            return true;
    }
    
    /**
     * fireOkButtonClicked is reached only when all three checks pass; otherwise the error is shown
     * and nothing is fired.
     */
    public void okButton_clicked() {
        if (validateInput())
            fireOkButtonClicked();
    }

    /**
     * Get VolumePoolinfo value
     * 
     * @return returns VolumePortalinfo for this dialog
     */
    public VolumePortalInfo getVolumePoolInfo() {
        // The host is either the typed hostname or "ANYHOST", and the scratch flag may be null
        // when change mode sees no change.
        return new VolumePortalInfo(getPoolname(), getHostAccess(), getDescription(), isScratchPool());
    }

    /**
     * Initialize volumePoolInfo 
     * 
     * @param mediaManagerInfo MediaManagerInfo object
     * @param volumePoolInfo VolumePoolInfo object
     */
    public void initialize(MediaManagerInfo mediaManagerInfo, VolumePoolInfo volumePoolInfo) {
        // Switches the dialog into change mode; the title, help topic and pool_ all follow from
        // that.
        mode = "change-volume-pool";
        setTitle(LocalizedConstants.DG_CHANGE_VOLUME_POOL);
        setHelpTopicInfo("MMPoolChangeHelp");
        pool_ = volumePoolInfo;

        // Values are loaded from VolumePoolInfo
        // Update Media Manager Panel
        mediaManagerPanel_.initialize(mediaManagerInfo);

        // Update poolnameTextField_ with volumePoolInfo.getVolumePoolName()
        poolnameTextField_.setText(volumePoolInfo.getVolumePoolName());
        // The name identifies the pool being changed, so it can be shown but not edited.
        poolnameTextField_.setEditable(false);

        // Update descriptionTextField_ with volumePoolInfo.getDescription()
        descriptionTextField_.setText(volumePoolInfo.getDescription());
        descriptionTextField_.requestFocus(true);

        // Update the scratchpool checkbox
        boolean enable_scratchPool_checkbox = true;
        // Enabled first so that only the branches below decide when it is disabled.
        scratchPoolCheckbox_.setEnabled(enable_scratchPool_checkbox);

        // A pool that is already the scratch pool is shown checked and stays enabled, so the user
        // can clear the flag.
        if (volumePoolInfo.isScratchPool())
            scratchPoolCheckbox_.setSelected(true);
        else {
            if (mediaManagerInfo != null) {
                VolumePoolInfo volumePools[] = mediaManagerInfo.getVolumePools();
                boolean scratchPoolExists = false;
                // Any scratch pool in the media manager's list disables the box, since this pool
                // is not it.
                for (int i = 0; i < volumePools.length; i++) {
                    if (volumePools[i].isScratchPool())
                        scratchPoolExists = true;
                }
                scratchPoolCheckbox_.setSelected(false);
                scratchPoolCheckbox_.setEnabled(scratchPoolExists == true ? false : true);
            }
            int poolNumber = volumePoolInfo.getPoolNumber();
            // Pool numbers of 1 or less and the pool named "DataStore" are never offered the
            // scratch flag, whatever the other pools are; for example pool number 1 stays disabled
            // even when no scratch pool exists.
            if (poolNumber <= 1 || volumePoolInfo.getVolumePoolName().equals("DataStore"))
                scratchPoolCheckbox_.setEnabled(false);
        }

        // Get hold of the external attributes
        ExternalAttributes externalAttributes = ExternalAttributes.getDefaults();

        // Only a status of 0 triggers the remote lookup; a null info or another status keeps the
        // defaults.
        if ((mediaManagerInfo != null) && (mediaManagerInfo.getStatus() == 0)) {
            // fetch up the External Attributes using the remote access methods
            try {
                externalAttributes = hostAttrPortal_.getExternalAttributes(mediaManagerInfo.getHostname());
            } catch (PortalException pe) {
                // On failure the defaults stay in externalAttributes, so the dialog still opens,
                // using the default remote-host setting.
                debugPrint("initialize(): ERROR - unable to get ExternalAttributes - " + pe.getMessages());
            }
        }

        // If remote hosts are allowed, enable the check box
        if ((externalAttributes != null) && (externalAttributes.allowRemoteHosts)) {
            // Set the check box field to false and make it enabled both
            checkbox_.setSelected(false);
            checkbox_.setEnabled(true);
            hostfield_setEnabled(false);

            // "ANYHOST" marks an unrestricted pool; any other host value means the pool is limited
            // to that one host.
            if ((volumePoolInfo.getHost() != null) && (volumePoolInfo.getHost().equals("ANYHOST"))) {
                // Any host may access the pool. Clear the checkbox,
                // empty the hostfield and disable it
                checkbox_.setSelected(false);
                hostnameTextField_.setText("");
                hostfield_setEnabled(false);

            } else {
                // Only one host. Set the checkbox to be selected
                // and set the hostfield "text" to that host
                checkbox_.setSelected(true);
                // The checked box and the enabled field show the single permitted host, which the
                // user may change.
                hostnameTextField_.setText(volumePoolInfo.getHost());

                hostfield_setEnabled(true);
            }

            
        } else {
            // When remote hosts are not allowed the host restriction cannot be set, so
            // getHostAccess will return "ANYHOST".
            checkbox_.setSelected(false);
            checkbox_.setEnabled(false);
            hostnameTextField_.setText("");
            hostfield_setEnabled(false);
        }
        
    }

    /**
     * This initialize method gets called when the add button is selected
     * 
     * @param mediaManagerInfo MediaManagerInfo object
     */
    public void initialize(MediaManagerInfo mediaManagerInfo) { // NEW Vpool
        // pool_ is left as it was; new mode never reads it.
        mode = "new-volume-pool";

        mediaManagerPanel_.initialize(mediaManagerInfo);

        // clear poolname textfield
        poolnameTextField_.setText("");
        // The name is only cleared here; editability is not reset.
        poolnameTextField_.requestFocus(true);

        // clear descriptionTextField_
        descriptionTextField_.setText("");

        // clear hostnameTextField_
        hostnameTextField_.setText("");
        checkbox_.setSelected(false);

        // reset the scratchpool checkbox
        boolean enable_scratchPool_checkbox = true;
        scratchPoolCheckbox_.setEnabled(enable_scratchPool_checkbox);
        scratchPoolCheckbox_.setSelected(false);

        if (mediaManagerInfo != null) {
            VolumePoolInfo volumePools[] = mediaManagerInfo.getVolumePools();
            boolean scratchPoolExists = false;
            for (int i = 0; i < volumePools.length; i++) {
                if (volumePools[i].isScratchPool())
                    scratchPoolExists = true;
            }
            // A new pool may be made the scratch pool only while no existing pool holds that flag.
            scratchPoolCheckbox_.setEnabled(scratchPoolExists == true ? false : true);
        }

        // Get hold of the external attributes
        ExternalAttributes externalAttributes = ExternalAttributes.getDefaults();

        // Same lookup as the change form: remote fetch only for a non-null info with status 0,
        // defaults otherwise.
        if ((mediaManagerInfo != null) && (mediaManagerInfo.getStatus() == 0)) {
            // fetch up the External Attributes using the remote access methods
            try {
                externalAttributes = hostAttrPortal_.getExternalAttributes(mediaManagerInfo.getHostname());
            } catch (PortalException pe) {
                debugPrint("initialize(): ERROR - unable to get ExternalAttributes - " + pe.getMessage());
            }
        }

        // If remote hosts are allowed, enable the check box
        if ((externalAttributes != null) && (externalAttributes.allowRemoteHosts)) {
            // Set the check box field to false and make it enabled both
            checkbox_.setSelected(false);
            checkbox_.setEnabled(true);
            hostfield_setEnabled(false);
            hostnameTextField_.setText("");
        } else {
            checkbox_.setSelected(false);
            checkbox_.setEnabled(false);
            hostnameTextField_.setText("");
            hostfield_setEnabled(false);
        }

    }

    /**
     * Builds the form top to bottom: media manager panel, name, description, host checkbox, host
     * label and field, then the scratch checkbox. The name is capped at 20 label characters, and
     * the host field gets its own HostnameValidator as well as the dialog-level check.
     */
    private java.awt.Component createMainPanel() {
        mediaManagerPanel_ = new MediaManagerPanel();

        poolnameTextField_ = new CommonTextField(TEXT_FIELD_WIDTH);
        hostnameTextField_ = new CommonTextField(TEXT_FIELD_WIDTH);
        descriptionTextField_ = new CommonTextField(TEXT_FIELD_WIDTH);
        hostnameLabel_ = new javax.swing.JLabel(vrts.LocalizedConstants.LBc_Host_name);

        checkbox_ = new javax.swing.JCheckBox(LocalizedConstants.LB_Permit_only_host_to_access_pool, false);

        poolnameTextField_.setText("");
        poolnameTextField_.setMaximumLength(20);
        poolnameTextField_.allowLabelCharsOnly(true);

        hostnameTextField_.setText("");
        hostnameTextField_.addValidator(new HostnameValidator());

        descriptionTextField_.setText("");
        descriptionTextField_.setMaximumLength(30);

        scratchPoolCheckbox_ = new javax.swing.JCheckBox(LocalizedConstants.LB_Scratch_pool, false);

        // Build panel
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new java.awt.GridBagLayout());

        GUIHelper.addTo(mainPanel, mediaManagerPanel_, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5,
                0, 5), 1, 0, GridBagConstraints.REMAINDER, 1);
        GUIHelper.addTo(mainPanel, GUIHelper.createLabelWidgetPanel(vrts.nbu.LocalizedConstants.LBc_Pool_name, poolnameTextField_),
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0,
                GridBagConstraints.REMAINDER, 1);
        GUIHelper.addTo(mainPanel, GUIHelper.createLabelWidgetPanel(vrts.nbu.LocalizedConstants.LBc_Description, descriptionTextField_),
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0,
                GridBagConstraints.REMAINDER, 1);
        GUIHelper.addTo(mainPanel, checkbox_, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0,
                0, GridBagConstraints.REMAINDER, 1);

        GUIHelper.addTo(mainPanel, hostnameLabel_, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 6, 0, 5), 0, 0, GridBagConstraints.REMAINDER, 1);
        GUIHelper.addTo(mainPanel, hostnameTextField_, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6,
                0, 5), 0, 0, GridBagConstraints.REMAINDER, 1);
        GUIHelper.addTo(mainPanel, scratchPoolCheckbox_, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6,
                8, 5), 1, 1, GridBagConstraints.REMAINDER, 0);

        // From here on, toggling the host checkbox enables or disables the hostname label and
        // field through itemStateChanged.
        checkbox_.addItemListener(this);

        return mainPanel;
    }

    /**
     * Changes enabled and editable together, so a disabled host field can neither be focused for
     * editing nor typed into.
     */
    private void hostfield_setEnabled(boolean enabled) {
        hostnameLabel_.setEnabled(enabled);
        hostnameTextField_.setEnabled(enabled);
        hostnameTextField_.setEditable(enabled);
    }

    /**
     * ItemListener implementation
     * 
     * @param event ItemEvent that invoked this
     */
    public void itemStateChanged(ItemEvent event) {
        // Follows the checkbox's new state rather than the event, so the field matches the
        // checkbox whichever way it changed.
        boolean enabled = checkbox_.isSelected();
        hostfield_setEnabled(enabled);
    }

    private java.lang.String getDescription() {
        return descriptionTextField_.getText();
    }

    /**
     * New mode returns TRUE only when the box is enabled and checked, and null otherwise. Change
     * mode returns null when nothing changed or the box is disabled. It returns FALSE when a
     * scratch pool is unchecked and TRUE when a non-scratch pool is checked. For example, an
     * existing scratch pool left checked gives null.
     */
    private java.lang.Boolean isScratchPool() {
        if (mode == "new-volume-pool") {
            if ((scratchPoolCheckbox_.isEnabled() == true) && (scratchPoolCheckbox_.isSelected() == true))
                return new Boolean(true);
        } else {
            if (scratchPoolCheckbox_.isEnabled() == true) {
                if (pool_.isScratchPool()) {
                    if (scratchPoolCheckbox_.isSelected()) {
                        return null;
                    } else {
                        return new Boolean(scratchPoolCheckbox_.isSelected());
                    }
                } else {
                    if (scratchPoolCheckbox_.isSelected()) {
                        return new Boolean(scratchPoolCheckbox_.isSelected());
                    } else
                        return null;
                }
            } else
                return null;
        }

        
        return null;
    }

    /**
     * A hostname is returned only when the checkbox is enabled, checked and the text is not blank;
     * every other case yields "ANYHOST", including a checked box with an empty field.
     */
    private java.lang.String getHostAccess() {
        if (checkbox_.isEnabled() == true) {
            if (checkbox_.isSelected() == true) {
                String hostname = hostnameTextField_.getText();
                if (!(Util.isBlank(hostname))) {
                    return hostname;
                }
                return "ANYHOST";
            }
            return "ANYHOST";
        } else
            return "ANYHOST";
    }

    private java.lang.String getPoolname() {
        return poolnameTextField_.getText();
    }
}
