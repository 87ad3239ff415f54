/*
 * Builds a non-modal dialog for changing the description, volume pool, cleaning count, maximum
 * mounts and expiration date of a set of volumes. Each attribute has a radio-button group whose
 * first button means leave it unchanged, and the matching entry widget is tied to those buttons
 * through ComponentEnabler item listeners. The caller runs initialize(MediaManagerInfo,
 * VolumeInfo[]) to reset every widget and load the pools and volumes. okButton_clicked captures
 * and checks the expiration date, and getChangeVolumeInfo then packs the volumes and each chosen
 * value, null for unchanged ones, into a VolumePortalInfo.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.VolumeInfo;
import vrts.nbu.admin.icache.VolumePoolInfo;
import vrts.nbu.admin.icache.VolumePortalInfo;

final class ChangeVolumeDialog extends CommonBaseDialog implements LocalizedConstants,
        VMConstants, MediaManagerMgmtConstants {
	//----------------------------------------------------------------------------
	// Private Class Variables
	//----------------------------------------------------------------------------
	private vrts.nbu.admin.common.MediaManagerPanel mediaManagerPanel_ = null;

	/**
	 * Its items are filled by setVolumePools in the same order as volumePools_, so a selected
	 * index doubles as an index into that array.
	 */
	private LightComboBox volumePoolChoice_;

	/**
	 * Each of these arrays is one ButtonGroup built in createCheckboxes, and element 0 is the "do
	 * not change" choice in every group; each getter below returns null while it is selected.
	 * Description, pool and cleaning count have two buttons, while maximum mounts and expiration
	 * date have three, the third standing for an explicit value.
	 */
	private JRadioButton[] cboxDesc_;
	private JRadioButton[] cboxPool_;
	private JRadioButton[] cboxExpiration_;
	private JRadioButton[] cboxMMounts_;
	private JRadioButton[] cboxCCount_;

	private CommonTextField descriptionTextField_;
	private CommonNumberSpinner spinnerCCount_;
	private CommonNumberSpinner spinnerMMounts_;
	private DateTimePanel dateTimePanel_;

	private VolumeInfo[] volumes_ = null; // the volumes to change
	private VolumePoolInfo[] volumePools_ = null; // the available volume
												  // pools

	private boolean isValidExpirationDate_ = true;
	/**
	 * Set only in okButton_clicked, so getChangeVolumeInfo reports the expiration date as read at
	 * the last OK press, while its other values are read from the widgets at the time of that
	 * call.
	 */
	private Long expirationDate_;

	/**
	 * The model, table and scroll pane are created together in createMainPanel and must exist
	 * before setVolumes runs, since it uses the table and the model.
	 */
	private ChangeVolumeTableModel volumeTableModel_ = null; // Model - volumes
	private JVTable volumeJVTable_ = null; // View - volumes
	private JVTablePane volumeJVTablePane_ = null; // Scroll pane - volumes
	static int TABLE_HEIGHT = 150;
	static int TABLE_WIDTH = 50;

	private static int DESC_MAXWIDTH = 26;
	private static final int MAXMOUNTS_WIDTH = 5;
	private static final int CCOUNT_WIDTH = 5;

	static final int MAXMOUNTS_INITVAL = 0;
	static final int MAXMOUNTS_INCR = 1;
	static final int MAXMOUNTS_MIN = 0;
	/**
	 * The upper limits are Integer.MAX_VALUE, so in practice only the lower limit of zero
	 * constrains the two spinners.
	 */
	static final int MAXMOUNTS_MAX = Integer.MAX_VALUE;
	static final int CCOUNT_INITVAL = 0;
	static final int CCOUNT_INCR = 1;
	static final int CCOUNT_MIN = 0;
	static final int CCOUNT_MAX = Integer.MAX_VALUE;


	//----------------------------------------------------------------------------
	// Public
	//----------------------------------------------------------------------------
	public ChangeVolumeDialog(Frame controller, ActionListener listener) {
		// Create the dialog, not modal
		super(controller, null, false, listener);
		setTitle(LocalizedConstants.DG_CHANGE_VOLUME);

		// Create the MediaManagerPanel
		mediaManagerPanel_ = new vrts.nbu.admin.common.MediaManagerPanel();

		// Resize
		int w = 600;
		int h = 600;
		setSize(getInsets().left + getInsets().right + w, getInsets().top + getInsets().bottom + h);

		//---------------------------
		// Set up the layout
		//---------------------------
		JPanel widgetPanel = new JPanel(new BorderLayout(0, 8));
		widgetPanel.setBorder(new EmptyBorder(8, 8, 8, 8));

		// The radio-button arrays must exist before createMainPanel runs, because the panel
		// builders place them and createHorizontal reads the texts of the description, pool and
		// cleaning-count buttons.
		createCheckboxes();

		widgetPanel.add(createMainPanel(), BorderLayout.CENTER);
		widgetPanel.add(createButtonPanel(), BorderLayout.SOUTH);
		setContentPane(widgetPanel);

		setHelpTopicInfo("MMVolChangeHelp");
		pack();
	}


	/**
	 * getNewExpirationDate returns null both for "do not change" and for a date the panel cannot
	 * produce, so the isValidExpirationDate_ flag it sets is what tells the two apart; only a
	 * usable choice lets fireOkButtonClicked run.
	 */
	public void okButton_clicked() {
		expirationDate_ = getNewExpirationDate();
		if (isValidExpirationDate_) {
			fireOkButtonClicked();
		}
		else {
			displayErrorMessage(LocalizedConstants.ERRORMSG_INVALID_EXPIRATION_DATE);
		}
	}


	/**
	 * Each getter reads its widget now and yields null when its group's first button is selected;
	 * the expiration date is the stored expirationDate_, which stays null until okButton_clicked
	 * has set one.
	 */
	public VolumePortalInfo getChangeVolumeInfo() {
		return new VolumePortalInfo(
			this.getVolumes(),
			this.getNewDescription(),
			this.getNewCleaningCount(),
			this.getNewMaximumMounts(),
			expirationDate_,
			this.getNewVolumePoolNumber());
	}


	/**
	 * Returns every option to its first button, which the ButtonGroup makes the only selected one.
	 * It disables all entry widgets, zeroes both spinners, empties the description and presets the
	 * date, so values from an earlier use of the dialog do not carry over.
	 */
	private void initialize() {
		// Clean up
		cboxDesc_[0].setSelected(true);
		cboxPool_[0].setSelected(true);
		cboxExpiration_[0].setSelected(true);
		cboxMMounts_[0].setSelected(true);
		cboxCCount_[0].setSelected(true);

		// The widgets are disabled directly because setSelected on a button that is already
		// selected fires no item event, so the ComponentEnabler listeners would not run in that
		// case.
		volumePoolChoice_.setEnabled(false);
		descriptionTextField_.setEnabled(false);
		dateTimePanel_.setEnabled(false);
		spinnerCCount_.setEnabled(false);
		spinnerMMounts_.setEnabled(false);

		spinnerCCount_.setCurrentValue(0);
		spinnerMMounts_.setCurrentValue(0);

		descriptionTextField_.setText("");

		Calendar expDate = Calendar.getInstance();
		// One year ahead of the current moment, keeping the time of day, shown as the default
		// whenever the date choice is picked.
		expDate.add(Calendar.YEAR, 1);
		dateTimePanel_.setDateTime(expDate);
	}


	private String getNewDescription() {
		if (cboxDesc_[0].isSelected()) {
			return null;
		}

		// With the option chosen, an empty field still yields an empty string rather than null, so
		// clearing the description stays distinct from leaving it unchanged.
		String desc = descriptionTextField_.getText();

		return new String(desc == null ? "" : desc);
	}


	private Integer getNewVolumePoolNumber() {
		if (cboxPool_[0].isSelected()) {
			return null;
		}

		VolumePoolInfo poolInfo;
		// A result of -1 means nothing is selected and gives null. Any index is used directly on
		// volumePools_; an index with no matching pool, such as a null array or a null element,
		// throws inside the try and also yields null after a debug line.
		int poolItemIndex = volumePoolChoice_.getSelectedIndex();

		if (poolItemIndex == -1) {
			return null;
		}

		try {
			poolInfo = volumePools_[poolItemIndex];
			return new Integer(poolInfo.getPoolNumber());
		}
		catch (Exception e) {
			debugPrint("getNewVolumePool() - ERROR - cannot get VolumePoolInfo");
			return null;
		}
	}


	private String getNewCleaningCount() {
		if (cboxCCount_[0].isSelected()) {
			return null;
		}

		// The spinner value in decimal, for example a spinner at 3 gives "3".
		String ccount = Integer.toString(spinnerCCount_.getCurrentValue());

		return new String(ccount == null ? "" : ccount);
	}


	/**
	 * Only index 0 returns null. Unlimited returns "0", which vmchange takes as no limit; Number
	 * returns the spinner value as a decimal string.
	 */
	private String getNewMaximumMounts() {
		if (cboxMMounts_[0].isSelected()) {
			return null;
		}

		String maxMounts = Integer.toString(cboxMMounts_[1].isSelected() ? 0 : spinnerMMounts_.getCurrentValue());

		return new String(maxMounts == null ? "" : maxMounts);
	}


	private Long getNewExpirationDate() {
		// Reset on every call so that an earlier failure does not stick. Do not change yields
		// null, Never yields the EXPIRATION_DATE_NEVER constant, and the date choice yields the
		// panel's value; if the panel throws, the flag is cleared and null is returned.
		isValidExpirationDate_ = true;

		// Do not change
		if (cboxExpiration_[0].isSelected()) {
			return null;
		}
		// Never expires
		else if (cboxExpiration_[1].isSelected()) {
			return EXPIRATION_DATE_NEVER;
		}
		else // otherwise, custom date
		{
			long newDate;

			try {
				newDate = dateTimePanel_.getDateTime();
				return new Long(newDate);
			}
			catch (Exception e) {
				isValidExpirationDate_ = false;
				return null;
			}
		}
	}


	private VolumeInfo[] getVolumes() {
		return volumes_;
	}


	/**
	 * Resets the widgets first and then loads the new data. A null media manager still clears the
	 * pool list, since setVolumePools treats null as zero pools.
	 */
	public void initialize(MediaManagerInfo mediaManager, VolumeInfo[] volumes) {
		// Initialize the contents of all the widgets
		initialize();

		mediaManagerPanel_.initialize(mediaManager);
		setVolumePools(mediaManager == null ? null : mediaManager.getVolumePools());
		setVolumes(volumes);
	}


	//--------------------------------------------------------------------
	// setVolumePools
	//--------------------------------------------------------------------
	private void setVolumePools(VolumePoolInfo[] volumePools) {
		volumePools_ = volumePools;
		// The picker is rebuilt from scratch on each call, which also drops the LB_None
		// placeholder that createVolumePoolPanel put there.
		volumePoolChoice_.removeAllItems();

		int count = volumePools == null ? 0 : volumePools.length;

		StringBuffer logSb = new StringBuffer(200);
		String itemToInsert;

		for (int i = 0; i < count; i++) {
			// A null pool still gets an empty item, so item positions stay aligned with
			// volumePools_ indexes; a null pool name likewise becomes an empty item.
			itemToInsert = Util.nullToEmptyString(volumePools[i] == null
					? ""
					: volumePools[i].getVolumePoolName());
			volumePoolChoice_.addItem(itemToInsert);
			// Names are joined with no separator; the buffer feeds only the debug line below.
			logSb.append(itemToInsert);
		}

		debugPrint("Filling volume pool picklist with " + count + " item(s): " + logSb.toString());
	}


	//--------------------------------------------------------------------
	// setVolumes
	//--------------------------------------------------------------------
	private void setVolumes(VolumeInfo[] volumes) {
		this.volumes_ = volumes;

		// Remove all selected items before refreshing the model
		volumeJVTable_.setSelectedDataModelRows(new int[0]);
		volumeTableModel_.setData(volumes);
	}


	//============================================================================
	// UI Widget Creation
	//============================================================================

	//--------------------------------------------------------------------
	// createMainPanel
	//--------------------------------------------------------------------
	private Component createMainPanel() {
		JPanel mainPanel = new JPanel();

		// All table and option panels are built inside one try; if any step throws, the trace goes
		// to Debug.out and the panel is returned holding whatever was added before that step.
		try {

			// Create the choosen volumes panel, scrollpane
			JPanel tablePanel = new VolumeTablePanel(this);
			// VolumeTablePanel caps its preferred height, so a long volume list scrolls inside
			// this panel.
			tablePanel.setLayout(new BorderLayout(0, 8));
			tablePanel.setBorder(new EmptyBorder(8, 0, 8, 0));

			volumeTableModel_ = new ChangeVolumeTableModel();
			volumeJVTablePane_ = new JVTablePane(volumeTableModel_);
			volumeJVTable_ = volumeJVTablePane_.getTable();
			tablePanel.add(volumeJVTablePane_, BorderLayout.CENTER);

			// Layout the above with a stacklayout
			mainPanel.setLayout(new StackLayout(1));

			// Media manager panel on top, the table panel below it
			mainPanel.add(mediaManagerPanel_, "Top Wide");
			mainPanel.add(tablePanel, "Top Fill");

			// Expiration date, max mounts
			JPanel doublePanel = new JPanel();
			// One row with two equal columns: maximum mounts on the left and expiration date on
			// the right.
			doublePanel.setLayout(new GridLayout(1, 2));
			doublePanel.add(createMaximumMountsPanel());
			doublePanel.add(createExpirationDatePanel());
			mainPanel.add(doublePanel, "Top Wide");

			// New description
			mainPanel.add(createDescriptionPanel(), "Top Wide");

			// Volume pool
			mainPanel.add(createVolumePoolPanel(), "Top Wide");

			// Cleaning count
			mainPanel.add(createCleaningCountPanel(), "Top Wide");
		}
		catch (Exception exc) {
			exc.printStackTrace(Debug.out);
		}

		return mainPanel;
	}


	//--------------------------------------------------------------------
	// createCheckboxes
	// Creates all of checkboxes
	//--------------------------------------------------------------------
	private void createCheckboxes() {
		ButtonGroup cboxGroup;

		// A fresh ButtonGroup per option makes its buttons exclusive within that option only, and
		// each group starts with button 0, do not change, selected.
		cboxGroup = new ButtonGroup();
		cboxDesc_ = new JRadioButton[2];
		cboxDesc_[0] = new JRadioButton(vrts.LocalizedConstants.LB_Do_not_change, true);
		cboxGroup.add(cboxDesc_[0]);
		cboxDesc_[1] = new JRadioButton(LocalizedConstants.LB_Media_description, false);
		cboxGroup.add(cboxDesc_[1]);

		cboxGroup = new ButtonGroup();
		cboxPool_ = new JRadioButton[2];
		cboxPool_[0] = new JRadioButton(vrts.LocalizedConstants.LB_Do_not_change, true);
		cboxGroup.add(cboxPool_[0]);
		cboxPool_[1] = new JRadioButton(LocalizedConstants.LB_New_pool, false);
		cboxGroup.add(cboxPool_[1]);

		cboxGroup = new ButtonGroup();
		cboxCCount_ = new JRadioButton[2];
		cboxCCount_[0] = new JRadioButton(vrts.LocalizedConstants.LB_Do_not_change, true);
		cboxGroup.add(cboxCCount_[0]);
		cboxCCount_[1] = new JRadioButton(LocalizedConstants.LB_New_count, false);
		cboxGroup.add(cboxCCount_[1]);

		cboxGroup = new ButtonGroup();
		cboxMMounts_ = new JRadioButton[3];
		cboxMMounts_[0] = new JRadioButton(vrts.LocalizedConstants.LB_Do_not_change, true);
		cboxGroup.add(cboxMMounts_[0]);
		cboxMMounts_[1] = new JRadioButton(vrts.LocalizedConstants.LB_Unlimited, false);
		cboxGroup.add(cboxMMounts_[1]);
		cboxMMounts_[2] = new JRadioButton(vrts.LocalizedConstants.LB_Number, false);
		cboxGroup.add(cboxMMounts_[2]);

		cboxGroup = new ButtonGroup();
		cboxExpiration_ = new JRadioButton[3];
		cboxExpiration_[0] = new JRadioButton(vrts.LocalizedConstants.LB_Do_not_change, true);
		cboxGroup.add(cboxExpiration_[0]);
		cboxExpiration_[1] = new JRadioButton(vrts.LocalizedConstants.LB_Never, false);
		cboxGroup.add(cboxExpiration_[1]);
		cboxExpiration_[2] = new JRadioButton(vrts.LocalizedConstants.LB_Date, false);
		cboxGroup.add(cboxExpiration_[2]);
	}


	//--------------------------------------------------------------------
	// createDescriptionPanel
	// Creates the panel for the description option
	//--------------------------------------------------------------------
	private Component createDescriptionPanel() {
		descriptionTextField_ = new CommonTextField(DESC_MAXWIDTH);

		// limit the length, start off as disabled
		descriptionTextField_.setMaximumLength(25);
		descriptionTextField_.setEnabled(false);

		return createHorizontal(
				vrts.nbu.LocalizedConstants.LB_Description,
				cboxDesc_,
				descriptionTextField_,
				false);
	}


	//--------------------------------------------------------------------
	// createVolumePoolPanel
	// Creates the panel for the change volume pool option
	//--------------------------------------------------------------------
	private Component createVolumePoolPanel() {
		volumePoolChoice_ = new LightComboBox();

		volumePoolChoice_.setEnabled(false);
		// LB_None is only a placeholder; setVolumePools removes it once pools are loaded.
		volumePoolChoice_.addItem(vrts.LocalizedConstants.LB_None);

		return createHorizontal(vrts.nbu.LocalizedConstants.LB_Volume_pool, cboxPool_, volumePoolChoice_, false);
	}


	//--------------------------------------------------------------------
	// createCleaningCountPanel
	// Creates the panel for the cleaning count option
	//--------------------------------------------------------------------
	private Component createCleaningCountPanel() {
		spinnerCCount_ = new CommonNumberSpinner();
		spinnerCCount_ = new CommonNumberSpinner(CCOUNT_INITVAL, CCOUNT_INCR, CCOUNT_WIDTH);
		spinnerCCount_.setMinimumValue(CCOUNT_MIN);
		spinnerCCount_.setMaximumValue(CCOUNT_MAX);
		volumePoolChoice_.setEnabled(false);

		// Passing true wraps the spinner, so it keeps its preferred width instead of stretching
		// across the row.
		return createHorizontal(
				LocalizedConstants.LB_Number_of_cleanings_remaining,
				cboxCCount_,
				spinnerCCount_,
				true);
	}


	//--------------------------------------------------------------------
	// createVerticalPanel
	//--------------------------------------------------------------------
	private Component createVerticalPanel(String title,
            JRadioButton[] radioButtons,
            JComponent entryWidget) {
		// Container panel
		JPanel containerPanel = new JPanel();
		// Lays out a titled box for an option with three buttons, as used for maximum mounts and
		// expiration date, and needs radioButtons to hold at least three elements.
		containerPanel.setBorder(new TitledBorder(new EtchedBorder(), title));

		// Panel with controls
		JPanel controlPanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		controlPanel.setLayout(gbl);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;

		// Buttons 0 and 1 each end their own row; button 2 takes RELATIVE, so the entry widget,
		// added next with REMAINDER, sits on the same row to its right.
		gbc.gridwidth = GridBagConstraints.REMAINDER;

		gbl.setConstraints(radioButtons[0], gbc);
		controlPanel.add(radioButtons[0]);
		gbl.setConstraints(radioButtons[1], gbc);
		controlPanel.add(radioButtons[1]);
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbl.setConstraints(radioButtons[2], gbc);
		controlPanel.add(radioButtons[2]);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(entryWidget, gbc);
		controlPanel.add(entryWidget);

		// Add control panel to container
		containerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		containerPanel.add(controlPanel);

		entryWidget.setEnabled(false);

		//--------------------
		// Add Listeners
		//--------------------
		radioButtons[0].addItemListener(new ComponentEnabler(entryWidget, false));
		radioButtons[1].addItemListener(new ComponentEnabler(entryWidget, false));
		radioButtons[2].addItemListener(new ComponentEnabler(entryWidget, true));

		return containerPanel;
	}


	//--------------------------------------------------------------------
	// createHorizontal
	//--------------------------------------------------------------------
	private Component createHorizontal(String title,
            JRadioButton[] radioButtons,
            JComponent entryWidget,
            boolean wrapComponent) {
		JPanel choosenPanel = null;
		JPanel toReturn = null;

		// Buttons
		choosenPanel = new JPanel();
		// The second button sits in the visible "front" card, while three hidden cards hold copies
		// of the description, pool and cleaning-count labels. CardLayout sizes the panel to its
		// largest card, so every horizontal panel reserves the width of the longest label and
		// their entry widgets start at the same offset. This reads cboxDesc_, cboxPool_ and
		// cboxCCount_, so createCheckboxes must already have run.
		CardLayout cardLayoutSelectButton = new CardLayout();
		choosenPanel.setLayout(cardLayoutSelectButton);
		JPanel showPanel = new JPanel();
		showPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		showPanel.add(radioButtons[1]);
		choosenPanel.add(showPanel, "front");
		choosenPanel.add(
			new JRadioButton(cboxDesc_[1].getText()),
			"hidden1");
		choosenPanel.add(
			new JRadioButton(cboxPool_[1].getText()),
			"hidden2");
		choosenPanel.add(
			new JRadioButton(cboxCCount_[1].getText()),
			"hidden3");
		cardLayoutSelectButton.show(choosenPanel, "front");

		// Add to toReturn
		toReturn = new JPanel();
		TitledBorder border = new TitledBorder(new EtchedBorder(), title);

		toReturn.setBorder(border);
		GridBagLayout toReturnLayout = new GridBagLayout();
		GridBagConstraints toReturnConstraints;
		toReturn.setLayout(toReturnLayout);

		// Add do not change
		toReturnConstraints = new GridBagConstraints();
		// The do-not-change button and the card panel get weightx 0, so any extra width goes to
		// the entry widget column, which has weightx 1 and fills horizontally.
		toReturnConstraints.anchor = GridBagConstraints.WEST;
		toReturnConstraints.weightx = 0;
		toReturnLayout.setConstraints(radioButtons[0], toReturnConstraints);
		toReturn.add(radioButtons[0]);

		toReturnLayout.setConstraints(choosenPanel, toReturnConstraints);
		toReturn.add(choosenPanel);

		// Entry widget
		toReturnConstraints = new GridBagConstraints();
		toReturnConstraints.anchor = GridBagConstraints.WEST;
		toReturnConstraints.weightx = 1;
		toReturnConstraints.fill = GridBagConstraints.HORIZONTAL;

		if (wrapComponent) {
			// The wrapper stretches with the column while the widget inside it keeps its preferred
			// size.
			JPanel wrapperPanel = new JPanel();
			wrapperPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			wrapperPanel.add(entryWidget);
			toReturnLayout.setConstraints(wrapperPanel, toReturnConstraints);
			toReturn.add(wrapperPanel);
		}
		else {
			toReturnLayout.setConstraints(entryWidget, toReturnConstraints);
			toReturn.add(entryWidget);
		}

		entryWidget.setEnabled(false);

		// Add Listeners
		radioButtons[0].addItemListener(new ComponentEnabler(entryWidget, false));
		// In this two-button layout the second button, the one inside the front card, is the one
		// built with true.
		radioButtons[1].addItemListener(new ComponentEnabler(entryWidget, true));

		return toReturn;
	}


	//--------------------------------------------------------------------
	// createMaximumMountsPanel
	//--------------------------------------------------------------------
	private Component createMaximumMountsPanel() {
		// Starts at 0 and steps by 1; the Unlimited choice ignores this spinner and sends "0"
		// instead.
		spinnerMMounts_ = new CommonNumberSpinner(MAXMOUNTS_INITVAL, MAXMOUNTS_INCR, MAXMOUNTS_WIDTH);
		spinnerMMounts_.setMinimumValue(MAXMOUNTS_MIN);
		spinnerMMounts_.setMaximumValue(MAXMOUNTS_MAX);

		return createVerticalPanel(vrts.nbu.LocalizedConstants.LB_Maximum_mounts,
				cboxMMounts_,
				(JComponent) spinnerMMounts_);
	}


	//--------------------------------------------------------------------
	// createExpirationDatePanel
	//--------------------------------------------------------------------
	private Component createExpirationDatePanel() {
		Component toReturn;
		dateTimePanel_ = new DateTimePanel();

		// Three choices (do not change, never, date), so this uses the vertical layout that puts
		// the date panel beside the third button.
		toReturn = createVerticalPanel(
			LocalizedConstants.LB_Expiration_date,
			cboxExpiration_,
			dateTimePanel_);

		return toReturn;
	}
	//============================================================================
	// UI Creation - End
	//============================================================================

	/**
	 * The panel of ChangeVolumeDialog that holds the table of the chosen volumes. Its preferred
	 * height is kept to a few rows, so that a long selection scrolls inside the table instead of
	 * pushing the change options out of the dialog.
	 */
	static class VolumeTablePanel extends JPanel {
		private static final int MAX_PREFERRED_HEIGHT = 150;

		VolumeTablePanel(ChangeVolumeDialog dialog) {
			super();
		}

		public Dimension getPreferredSize() {
			Dimension d = super.getPreferredSize();
			// Only the height is capped and the width passes through. Example: content wanting 400
			// pixels reports 150 and the table scrolls; content wanting 90 reports 90.
			return new Dimension(d.width, Math.min(d.height, MAX_PREFERRED_HEIGHT));
		}
	}
}
