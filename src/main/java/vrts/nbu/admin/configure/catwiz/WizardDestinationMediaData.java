/*
 * Wizard version of destination media data for one media number, which builds its own Swing
 * panels. addComponents creates three panels: a volume pick-list panel for type 2, a pathname
 * field panel for type 1, and a media-type panel with two radio buttons, info labels and a
 * more-info help button. The debug output names the types 0, 1 and 2 MEDIA_NONE, MEDIA_DISK and
 * MEDIA_MANAGER. A radio selection goes through itemStateChanged to updateInputPanels, which only
 * records the type. setMediaData selects the matching radio, then either stores the type locally
 * or forwards to the base class. setDefaultMediaType derives a default from the current storage
 * unit data and applies it only when the original type is 0.
 */
package vrts.nbu.admin.configure.catwiz;

import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.admin.configure.AbstractDestinationMediaData;
import vrts.nbu.admin.configure.LocalizedStrings;
import vrts.nbu.admin.configure.NBGetMedia;
import vrts.nbu.admin.configure.ServerInfo;

public class WizardDestinationMediaData
		extends AbstractDestinationMediaData
		implements ItemListener {
	/**
	 * Left indent of the media-type radios and of the volume label and pick list.
	 */
	private static final int MEDIA_TYPE_LEFT_MARGIN = 40;
	/**
	 * Gap above each radio row, and below the more-info panel.
	 */
	private static final int MEDIA_TYPE_TOP_MARGIN = 10;
	/**
	 * Package-visible left indent of the more-info label and button.
	 */
	static final int MOREINFO_LEFT_MARGIN = 10;
	/** contains media manager specific components */
	private JPanel mmPanel;
	/* contains disk specific components */
	private JPanel diskPanel;
	/* contains media type radio buttons and labels */
	private JPanel mediaTypePanel;
	// contains hard drive info label
	private MultilineLabel hardDriveInfoLabel;
	// contains removable media info label
	private CommonLabel removableMediaInfoLabel;
	// the preferred width of hardDriveInfoLabel
	// gotten by subtracting width of widest radio button and insets from
	// panel width.
	private int hardDriveInfoLabelWidth;
	/**
	 * Selects which entry of nbSyncData's original media types this object checks, and is logged
	 * by setMediaData.
	 */
	private int myMediaNumber;
	private JRadioButton radioButtonRemovableMedia;
	private JRadioButton radioButtonHardDrive;
	public static final int DEFAULT_MEDIA_TYPE = 2;
	/**
	 * Shared constraints; each builder method replaces it with a new instance before placing
	 * components, so settings don't carry over between panels.
	 */
	private GridBagConstraints gbc;

	public WizardDestinationMediaData(
			NBGetMedia aNBGetMedia,
			ServerInfo serverInfo,
			int mediaType,
			int in_myMediaNumber) {
		super(aNBGetMedia, serverInfo, mediaType);
		myMediaNumber = in_myMediaNumber;
	}


	protected Container getDestinationMediaInputPanel() {
		return getDestinationMediaInputPanel(getMediaType());
	}


	public Container getDestinationMediaInputPanel(int mediaType) {
		// Type 1 maps to the pathname panel and 2 to the pick-list panel. 0 or any other value
		// gives null, as do both cases before addComponents has built the panels.
		if (mediaType == 1) {
			return diskPanel;
		} else if (mediaType == 2) {
			return mmPanel;
		} else {
			// MEDIA_NONE
			return null;
		}
	}

	/** Set the title for the DestinationMediaDialog. */
	public void setDialogTitle(String title) {
		dialogTitle = title;
	}


	protected void createMediaPathname() {
		// The casts in addDiskComponents and in the pathname text accessors depend on this being a
		// CommonTextField.
		mediaPathname = new CommonTextField();
	}



	protected void addComponents() {
		// All three panels, and the info labels that setDefaultMediaType writes to, exist only
		// after this runs.
		addMediaManagerComponents();
		addDiskComponents();
		createMediaTypePanel();
	}

	private void addMediaManagerComponents() {
		// Header

		mmPanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		mmPanel.setLayout(gbl);

		// first label
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		// make component wider to fill dialog, so border shows on right.
		gbc.weightx = 1;
		// The label row sits at the 40 px indent with 3 px before the pick list.
		gbc.insets = new Insets(0,
					MEDIA_TYPE_LEFT_MARGIN, 3, 0);

		CommonLabel label = new CommonLabel(LocalizedConstants.LBc_Volume);
		((GridBagLayout)mmPanel.getLayout()).setConstraints(label, gbc);
		mmPanel.add(label);

		// drop down list
		gbc.gridy++;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The pick list stretches across the row but stops 200 px short of the right edge.
		gbc.insets = new Insets(0, MEDIA_TYPE_LEFT_MARGIN,  0, 200);
		// mediaIDPickList comes from the base class and must already exist here.
		gbl.setConstraints(mediaIDPickList, gbc);
		mmPanel.add(mediaIDPickList);
	}


	private void addDiskComponents() {
		diskPanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		diskPanel.setLayout(gbl);

		((CommonTextField)mediaPathname).setEditable(true);
		// textfield
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The field is indented 25 px and kept 100 px from the right; weighty 1 with NORTHWEST
		// anchor holds it at the top.
		gbc.insets = new Insets(0, 25, 5, 100);
		gbl.setConstraints(mediaPathname, gbc);
		diskPanel.add(mediaPathname);
	}


	protected void setMediaPathnameText(String value) {
		((CommonTextField)mediaPathname).setText(value);
	}

	protected String getMediaPathnameText() {
		return ((CommonTextField)mediaPathname).getText();
	}

	/** Sets the info labels for the default media type based on current
	 * server information, and applies that type if no media type was
	 * originally set. */
	public void setDefaultMediaType() {
		int defaultMediaType = getDefaultMediaType();

		// Only one label carries text: a disk default puts the schedules text beside the disk
		// radio, otherwise the recommended text sits beside the removable radio.
		if (defaultMediaType == 1) {
			removableMediaInfoLabel.setText("");
			hardDriveInfoLabel.setText(LocalizedStrings.LB_Panel_schedules_text1);
		} else {
			removableMediaInfoLabel.setText(LocalizedStrings.LB_Recommended);
			hardDriveInfoLabel.setText("");
		}

		// change it if the orig is MEDIA_NONE
		if (0
				== serverInfo.nbSyncData.getOriginalMediaType(myMediaNumber))
		{
			debugPrintln(8,
					"setDefaultMediaType(): orig type is MEDIA_NONE, setting type to " + defaultMediaType);
			// The default is always 1 or 2 and wholething is true, so this reaches the base
			// class's setMediaData with an empty ID and removable type -1.
			setMediaType(defaultMediaType, true);
		}
		// Both labels may have changed text length, so they are marked for relayout.
		removableMediaInfoLabel.invalidate();
		hardDriveInfoLabel.invalidate();
	}


	public void setMediaType(int type, boolean wholething) {
		// The type name is only built when level-8 debugging is on.
		if (Debug.doDebug(8)) {
			String typestr;

			if (type == 1) {
				typestr = "MEDIA_DISK";
			} else if (type == 2) {
				typestr = "MEDIA_MANAGER";
			} else if (type == 0) {
				typestr = "MEDIA_NONE";
			} else {
				typestr = "UNKNOWN TYPE!!";
			}
			debugPrintln(8,
					"setMediaType(): setting media type to " + typestr);
		}

		// With wholething false, only the radio selection and this.mediaType change. With true,
		// any type but 0 goes to the base class.
		setMediaData("", type, -1, false, wholething);
	}


	public int getDefaultMediaType() {
		String autoSelectMediaServer = (String)serverInfo.mediaServer.getSelectedItem();
		int defaultMediaType;
		if (Debug.doDebug(8)) {
			debugPrintln(8,
					"getDefaultMediaType(): " +
					"isRemovableMediaConfigured = " + serverInfo.currentSUData.isRemovableMediaConfigured() +
					", isRobotConfigured = " + serverInfo.currentSUData.isRobotConfigured() +
					", getStandaloneDriveCount = " + serverInfo.currentSUData.getStandaloneDriveCount());
		}

		// Disk is the default unless removable media is configured with
		// a robot or with other than exactly one standalone drive.

		if( serverInfo.currentSUData.isRemovableMediaConfigured()
			&& (serverInfo.currentSUData.isRobotConfigured()
				|| (serverInfo.currentSUData.getStandaloneDriveCount() != 1))) {
			// Example: removable media with no robot and exactly one standalone drive gives 1. Two
			// drives or a robot gives 2. No removable media gives 1 whatever the counts.
			defaultMediaType = 2;
		} else {
			defaultMediaType = 1;
		}
		return defaultMediaType;
	}



	/** convenience method that applies the whole setting. */
	public void setMediaData(
				String mediaID,
				int mediaType,
				int removableMediaType,
				boolean overwrite) {
		setMediaData(mediaID, mediaType, removableMediaType, overwrite, true);
	}


	public void setMediaData(
				String mediaID,
				int mediaType,
				int removableMediaType,
				boolean overwrite,
				boolean wholething) {
		debugPrintln(8,
				"setMediaData(): mediaNumber = " + myMediaNumber);

		// A radio that actually changes state fires itemStateChanged, which sets this.mediaType
		// before the branch below sets it again. Type 0 or an unknown value leaves the radios as
		// they were.
		if (1 == mediaType) {
			radioButtonHardDrive.setSelected(true);
		} else if (2 == mediaType) {
			radioButtonRemovableMedia.setSelected(true);
		}

		// Examples: ("", 0, -1, false, true) and any call with wholething false stay local, while
		// (id, 2, r, false, true) goes to the base class.
		if ((!overwrite && (mediaType == 0))
				|| !wholething) {
			this.mediaType = mediaType;
		} else {
			super.setMediaData(mediaID, mediaType,
					removableMediaType, overwrite);
		}
	}


	/** Does nothing; media times are not set here. */
	public void setMediaTimes(long in_timeCreated,
							long in_timeOfFirstBackup) {
	}


	/**
	 * Also empty, so the overwrite flag has no effect either.
	 */
	public synchronized void setMediaTimes	(
	long in_timeCreated,
	long in_timeOfFirstBackup,
	boolean in_overwrite) {
	}



	/** Records the given media type; MEDIA_NONE is ignored. */
	public void updateInputPanels(int mediaType) {
		if (0 == mediaType)
			return;
		this.mediaType = mediaType;
	}



	private void createMediaTypePanel()	{
		// The group keeps the two radios exclusive; removable starts selected.
		ButtonGroup mediaTypeGroup = new ButtonGroup();
		radioButtonRemovableMedia = new JRadioButton
			(LocalizedStrings.MEDIA_MANAGER_TEXT, true /*selected*/);
		radioButtonHardDrive = new JRadioButton
				(LocalizedStrings.MEDIA_DISK_TEXT, false /*selected*/);

		mediaTypeGroup.add(radioButtonRemovableMedia);
		mediaTypeGroup.add(radioButtonHardDrive);

		mediaTypePanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		mediaTypePanel.setLayout(gbl);

		gbc = new GridBagConstraints();
		// Grid: row 0 holds the removable radio and its label, row 1 the disk radio and its
		// wrapping label, and row 2 the more-info panel spanning both columns.
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.insets = new Insets(MEDIA_TYPE_TOP_MARGIN,
				MEDIA_TYPE_LEFT_MARGIN, 0, 0);
		gbc.gridx = 0;
		gbc.gridy = 0;

		gbl = (GridBagLayout)mediaTypePanel.getLayout();
		gbl.setConstraints(radioButtonRemovableMedia, gbc);
		mediaTypePanel.add(radioButtonRemovableMedia);

		// Both labels start with their text; setDefaultMediaType later blanks one of them.
		removableMediaInfoLabel = new CommonLabel(LocalizedStrings.LB_Recommended);
		hardDriveInfoLabel = new MultilineLabel(LocalizedStrings.LB_Panel_schedules_text1);
		final Font font = removableMediaInfoLabel.getFont();
		// Italic is applied only when a distinct font is derived; a null or identical result keeps
		// the default font.
		if (null != font) {
			final Font italicFont =
					Util.deriveFont(font, Font.ITALIC);
			if (null != italicFont && font != italicFont) {
				debugPrintln(16,
						"createMediaTypePanel(): italic font: " + italicFont);
				removableMediaInfoLabel.setFont(italicFont);
				hardDriveInfoLabel.setFont(italicFont);
			}
		}

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		// The label column takes the spare width and is placed 15 px lower than the radio's top
		// inset.
		gbc.insets = new Insets(15, 0, 0, 0);

		gbc.gridx++;
		gbl = (GridBagLayout)mediaTypePanel.getLayout();
		gbl.setConstraints(removableMediaInfoLabel, gbc);
		mediaTypePanel.add(removableMediaInfoLabel);


		// Radio constraints are restored for row 1 because the label settings above changed them.
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.insets = new Insets(MEDIA_TYPE_TOP_MARGIN,
				MEDIA_TYPE_LEFT_MARGIN, 0, 0);
		gbc.gridx = 0;
		gbc.gridy++;

		gbl = (GridBagLayout)mediaTypePanel.getLayout();
		gbl.setConstraints(radioButtonHardDrive, gbc);
		mediaTypePanel.add(radioButtonHardDrive);

		// determine margins and preferred width
		// subtract width of widest radio button and margins from panelwidth.
		int radioButtonWidth = Math.max(
				radioButtonHardDrive.getMinimumSize().width,
				radioButtonRemovableMedia.getMinimumSize().width);
		// Example: wwWidth 500 and a widest radio of 120 px give 500 - 40 - 120 = 340 px for the
		// label.
		hardDriveInfoLabelWidth =
			wwWidth - MEDIA_TYPE_LEFT_MARGIN - radioButtonWidth;

		// give the multi-line label a width so it can wrap its text
		hardDriveInfoLabel.setSize(hardDriveInfoLabelWidth, 1);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		gbc.insets = new Insets(15, 0, 0, 0);
		gbc.gridx++;

		gbl = (GridBagLayout)mediaTypePanel.getLayout();
		gbl.setConstraints(hardDriveInfoLabel, gbc);
		mediaTypePanel.add(hardDriveInfoLabel);


		// This Panel holds the more info section below the radio buttons.
		JPanel morePanel = new JPanel();
		morePanel.setLayout(new GridBagLayout());
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weighty = 1;
		gbc.insets = new Insets(40, 0, MEDIA_TYPE_TOP_MARGIN, 0);
		gbc.gridx = 0;
		gbc.gridy++;
		// The panel spans both columns, and weighty 1 gives this row the leftover height, keeping
		// the radios at the top.
		gbc.gridwidth = 2;
		gbl = (GridBagLayout)mediaTypePanel.getLayout();
		gbl.setConstraints(morePanel, gbc);
		mediaTypePanel.add(morePanel);

		CommonImageButton moreInfoButton = new CommonImageButton(LocalizedStrings.BT_more_info);
		moreInfoButton.setDefaultCapable(false);
		CommonLabel moreInfoLabel = new CommonLabel(LocalizedStrings.LB_Panel_media_type_more_info);

		// New constraints keep the span and insets above out of morePanel's layout.
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, MOREINFO_LEFT_MARGIN, 0, 0);

		gbl = (GridBagLayout)morePanel.getLayout();
		gbl.setConstraints(moreInfoLabel, gbc);
		morePanel.add(moreInfoLabel);

		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		// RELATIVE puts the button in the row after the label.
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(5, MOREINFO_LEFT_MARGIN, 0, 0);

		gbl = (GridBagLayout)morePanel.getLayout();
		gbl.setConstraints(moreInfoButton, gbc);
		morePanel.add(moreInfoButton);

		moreInfoButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The help window is found through mmPanel, not through the media-type panel
					// the button sits in.
					Util.showHelpTopic(2, "CBWizMediaHelp", Util.getWindow(mmPanel));
				}
			});

		// Listeners are added last, so the initial selection fires no event.
		radioButtonRemovableMedia.addItemListener(this);
		radioButtonHardDrive.addItemListener(this);
	}



	public void itemStateChanged(ItemEvent evt) {
		// Only SELECTED events are handled, so a switch reports the newly chosen type once and the
		// deselect event is ignored.
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			if (radioButtonRemovableMedia.isSelected()) {
				updateInputPanels(2);
			} else {
				updateInputPanels(1);
			}
		}
	}


	public JPanel getMediaTypePanel() {
		return mediaTypePanel;
	}


	/**
	 * Clears this media's configuration through the base class.
	 */
	public void deleteMediaConfiguration() {
		// Calls the base class's version directly instead of this class's override, with type 0,
		// an empty ID and removable type -1.
		super.setMediaData("", 0, -1, false);
	}


	/** Looks up the frame once and keeps it. */
	protected Frame getFrame() {
		// The frame is cached in myFrame; a null result is looked up again on the next call.
		if (myFrame == null) {
			myFrame = Util.getFrame(mediaIDPickList);
		}
		return myFrame;
	}


	/** Only changes the cursor while mmPanel is visible. */
	public void setWaitCursor(boolean set) {
		// The cursor change is skipped while mmPanel is hidden.
		if (!mmPanel.isVisible()) {
			return;
		}
		super.setWaitCursor(set);
	}


	/** Get the parent through mmPanel. */
	protected Window getMyParent() {
		// mmPanel is the component the parent window is found from.
		return getMyParent(mmPanel);
	}
}
