/*
 * Shows a non-modal dialog that lists the media IDs of the chosen volumes and lets the user pick
 * or type a new volume group name for them. initialize resets the list and the editable group
 * picker and, given a media manager, offers only groups compatible with the first non-null
 * volume's media type and robot. okButton_clicked checks the chosen name with
 * VolumeGroupNameValidator before notifying listeners, and getChangeVolumeGroupInfo pairs the
 * volumes with the name currently shown.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.VolumeGroupNameValidator;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.VolumeGroupInfo;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.icache.VolumePortalInfo;

final class ChangeVolumeGroupDialog extends CommonBaseDialog implements LocalizedConstants, VMConstants {
	
    private MediaManagerPanel mediaManagerPanel_ = null;
    private JList volumeList_;
    private JVScrollPane volumeListScrollPane_;
    private VolumeInfo[] volumes_ = null;
    private LightComboBox volumeGroupChoice_;

    private VolumeGroupNameValidator volumeGroupNameValidator_ = new VolumeGroupNameValidator();

    /**
     * The number of volume rows shown before the list scrolls.
     */
    private static int NROWS = 6;


    /** Constructor
     */
    public ChangeVolumeGroupDialog(Frame owner, ActionListener listener) {
	
	super(owner, null, false, listener);
	
	mediaManagerPanel_ = new MediaManagerPanel();

	JPanel widgetPanel = new JPanel(new BorderLayout(0, 8));
	widgetPanel.setBorder(new EmptyBorder(0, 0, 8, 0));

	widgetPanel.add(createMainPanel(), BorderLayout.CENTER);

	widgetPanel.add(createButtonPanel(true, false), BorderLayout.SOUTH);

	setContentPane(widgetPanel);

	setHelpTopicInfo("MMVolGroupChangeHelp");

	pack();
    }

    public void initialize(MediaManagerInfo mediaManager, VolumeInfo[] volumes) {
	// Set the media mgr
	mediaManagerPanel_.initialize(mediaManager);

	// The volumes are stored even when mediaManager is null, but in that case the list and picker
	// stay empty and the title is left unchanged.
	this.volumes_ = volumes;

	// Initialize the contents
	volumeList_.setListData(new Vector());
	volumeGroupChoice_.removeAllItems();


		VolumeInfo primaryVolume = null;
		String primaryVolType = null;
		String baseMediaType = null;

		if (mediaManager != null) {

			String mediaman = mediaManager.getHostname();
	    
			setTitle(Util.format(
						 LocalizedConstants.FMT_Media_Manager_arg,
						 mediaman));

			// Set up the volume list
			if (volumes != null) {
				Vector mediaIDs = new Vector(volumes.length);
				for (int i = 0; i < volumes.length; i++) {
					if (volumes[i] != null) {
						mediaIDs.add(volumes[i].getMediaID());

						// The first non-null volume becomes the reference, and its robot type and
						// base media type drive every group filter below; null entries are left
						// out of both the list and this choice.
						if (primaryVolume == null) {
							primaryVolume = volumes[i];
							primaryVolType = primaryVolume.getRobotType();
							baseMediaType = MediaType.getBaseIdentifier(
								primaryVolume.getMediaTypeIdentifier());
						} // end if

					} // end if
				} // end for

				volumeList_.setListData(mediaIDs);
			} // end if

			// Volume group choice
			VolumeGroupInfo[] volGroups = mediaManager.getVolumeGroups();
			// Without at least one non-null volume no group is offered, though a name can still be
			// typed because the picker is editable.
			if (volGroups != null && primaryVolume != null) {
				for (int i = 0; i < volGroups.length; i++) {
		       
					if (volGroups[i] != null) {
						String groupName =
							Util.nullToEmptyString(volGroups[i].getVolumeGroupName());

						// Unnamed groups are never offered. A group with a blank media type, or
						// one named "---", is offered without any robot or media checks.
						if (groupName.length() > 0) {

							if(Util.isBlank(volGroups[i].getMediaType())){
								volumeGroupChoice_.addItem(groupName);
							} else {
								if( groupName.equals("---")){
									volumeGroupChoice_.addItem(groupName);
								}else{

									String groupBaseMediaType = 
										MediaType.getBaseIdentifier(volGroups[i].getMediaType());
								
									if (Util.isBlank(primaryVolume.getRobotNumber())) {
										/* Only add groups which do not have a robot and are of
										   the same media type */
									
										if (groupBaseMediaType.equals(baseMediaType) && Util.isBlank(volGroups[i].getRobotNumber()))
											volumeGroupChoice_.addItem(groupName);
									} else {
									
										/* Add those groups which have a robot and the same robot number
										   and are of the same base media type.
										   If the first volume is a TLM/ACS type, then no
										   need to match on the robot host, just the number */

										if ( groupBaseMediaType.equals(baseMediaType) &&
											 volGroups[i].getRobotNumber().equals(primaryVolume.getRobotNumber()) &&
											 volGroups[i].getRobotType().equals(primaryVolume.getRobotType())) {
											// The robot type is compared case-insensitively, so
											// "ACS" and "tlm" both skip the host check. Example:
											// reference robot type "tld", number "0" on host a; a
											// group with the same base type, number "0" and type
											// "tld" on host b is offered only if isSameHost treats
											// b and a as the same host.
											if (primaryVolType.equalsIgnoreCase("acs") ||
												primaryVolType.equalsIgnoreCase("tlm")) {
													volumeGroupChoice_.addItem(groupName);
											} else {
										    
												// Now ensure the robot hosts match 
												if (HostnameValidator.isSameHost(
														volGroups[i].getRobotHost(), 
														primaryVolume.getRobotHost())) {
													volumeGroupChoice_.addItem(groupName);
												} // end if
											} // end if

										} // end if

									} // end if	    

									} // end if
							}//child if
						} // end if
					} // end if
				} // end for

			} // end if

		} // end if

    } // end initialize()


    public void okButton_clicked() {
	// The picker is editable, so the selected item may be typed text rather than a listed group;
	// only a name the validator accepts reaches fireOkButtonClicked.
	String newVolumeGroupName = (String)volumeGroupChoice_.getSelectedItem();
	if (volumeGroupNameValidator_.isValid(newVolumeGroupName)) {
	    fireOkButtonClicked();
	} else {
	    displayErrorMessage(LocalizedConstants.ERRORMSG_INVALID_VOLUME_GROUP);
	}
    }

    public VolumePortalInfo getChangeVolumeGroupInfo() {
	// Reads the picker at call time, so the result holds whatever name is shown, whether listed or
	// typed.
	return new VolumePortalInfo(volumes_,
				    (String)volumeGroupChoice_.getSelectedItem());
    }

    private Component createMainPanel() {
	JPanel panel = new JPanel();
	panel.setBorder(new EmptyBorder(8, 8, 8, 8));

	MultilineLabel label =
	    new MultilineLabel(LocalizedConstants.LBc_Change_volume_group_for_the_following_volumes );
	label.setSize(350, 40);

	JPanel headingPanel = new JPanel();
	headingPanel.setLayout(new BorderLayout());
	headingPanel.add(mediaManagerPanel_, BorderLayout.CENTER);
	headingPanel.add(label, BorderLayout.SOUTH);

	volumeList_ = new JList();
	volumeList_.setVisibleRowCount(NROWS);
	volumeListScrollPane_ = new JVScrollPane(volumeList_);
	FocusedLineBorder flb = new FocusedLineBorder(getBackground(),
						      volumeList_,
						      volumeListScrollPane_);
	// The FocusedLineBorder goes outside the scroll pane's own border, which is kept inside it.
	volumeListScrollPane_.setBorder(new CompoundBorder(flb, volumeListScrollPane_.getBorder()));


	volumeGroupChoice_ = new LightComboBox();
	// Editable, so a group name absent from the filtered list can still be entered.
	volumeGroupChoice_.setEditable(true);


	JLabel changeToLabel =
	    new JLabel(LocalizedConstants.LBc_New_volume_group_name, SwingConstants.LEFT);
	JPanel changeToPanel = GUIHelper.createLabelWidgetPanel(changeToLabel,
								volumeGroupChoice_);

	panel.setLayout(new BorderLayout());
	panel.add(headingPanel, BorderLayout.NORTH);
	panel.add(volumeListScrollPane_, BorderLayout.CENTER);
	panel.add(changeToPanel, BorderLayout.SOUTH);
	return panel;
    }

}
