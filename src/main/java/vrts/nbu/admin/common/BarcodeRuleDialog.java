/*
 * Shows a dialog that creates a new barcode rule or edits an existing one for a media manager
 * host. The constructor builds the widgets, and then one of the two initialize methods prepares
 * them. initialize(info) clears the fields for a new rule. initialize(info, rule) fills them from
 * an existing rule and locks the tag. Both fetch the host's valid media types through the server
 * portal's HostAttrPortal to fill the media type list. Picking a media type runs
 * mediaTypeChoice_selected, which switches the spinner label, spinner value and volume pool
 * between cleaning-tape and normal settings. When OK is pressed, getBarcodeRule reads the widgets
 * back into a fresh BarcodeRuleInfo.
 */
package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.icache.BarcodeRuleInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumePoolInfo;

final class BarcodeRuleDialog extends
		CommonBaseDialog implements VMConstants, LocalizedConstants,
		MediaManagerConstants {
	private CommonTextField tagTextField_;
	private LightComboBox mediaTypeChoice_;
	private LightComboBox volumePoolChoice_;
	private CommonTextField descTextField_;
	private CommonNumberSpinner mountsCleaningsSpinner_;

	private JLabel spinnerLabel_;
	private JLabel volumePoolLabel_;

	private MediaManagerPanel mediaManagerPanel_;
	private ServerPortal serverPortal_;

	/**
	 * Holds either "new-barcode-rule" or "change-barcode-rule", set by the initialize methods;
	 * these are the same strings BarcodeRulesPanel uses as its button action commands.
	 */
	private String mode = "new-barcode-rule";

	/**
	 * Last media type list fetched from the host; getMediaType looks up the combo's selected index
	 * in this array.
	 */
	private MediaType mediaTypes[] = null;

	/**
	 * Spinner starts at 0 and steps by 1 within 0 to Integer.MAX_VALUE, drawn 5 columns wide.
	 */
	private static int SPINNER_INITVAL = 0;
	private static int SPINNER_INCR = 1;
	private static int SPINNER_MIN = 0;
	private static int SPINNER_MAX = Integer.MAX_VALUE;
	private static int SPINNER_WIDTH = 5;

	/**
	 * Static, so every dialog instance shares it; it holds the display name of the media type
	 * whose identifier is "default", as found by the latest fetch.
	 */
	private static String DEFAULT_MEDIA_TYPE = "";

	public BarcodeRuleDialog(Dialog parent, ServerPortal portal,
			ActionListener listener) {
		super(parent, LocalizedConstants.DG_NEW_BARCODE_RULE, false, listener);

		setParentModal(true);
		serverPortal_ = portal;
		// Adding the frame insets gives the area inside the borders 380 by 350 pixels.
		setSize(getInsets().left + getInsets().right + 380,
				getInsets().top + getInsets().bottom + 350);

		mode = "new-barcode-rule";

		setLayout(new BorderLayout());

		JPanel panel = new JPanel(new BorderLayout(0, 8));
		panel.setBorder(new EmptyBorder(8, 8, 8, 8));

		panel.add(createMainPanel(), BorderLayout.CENTER);
		panel.add(createButtonPanel(), BorderLayout.SOUTH);

		setContentPane(panel);

		setHelpTopicInfo("MMBarCodeRuleHelp");

	}

	public void initialize(MediaManagerInfo info, BarcodeRuleInfo infos) {

		mediaManagerPanel_.initialize(info);
		volumePoolChoice_.removeAllItems();

		// A null rule falls back to new-rule mode.
		if (infos == null) {
			debugPrint("initialize(): ERROR - BarcodeRuleInfo arg is null");
			initialize(info);
			return;
		}

		VolumePoolInfo volPools[] = info.getVolumePools();

		mode = "change-barcode-rule";
		setTitle(LocalizedConstants.DG_CHANGE_BARCODE_RULE);
		tagTextField_.setText(infos.getTag());
		tagTextField_.setEnabled(false);

		descTextField_.setText(infos.getDescription());
		boolean cleaningTapeRule = infos.isCleaningTapeRule();
		spinnerLabel_.setText(cleaningTapeRule ? vrts.nbu.LocalizedConstants.LBc_Maximum_cleanings
				: vrts.nbu.LocalizedConstants.LBc_Maximum_mounts);

		HostAttrPortal portal = serverPortal_.getHostAttrPortal();
		try {
			// If this throws, the assignment never happens, so mediaTypes and the combo keep
			// whatever the last successful fetch left.
			mediaTypes = portal.getValidMediaTypes(info.getHostname(), true);
			if (mediaTypes != null) {
				// The combo is cleared only once a new list has arrived, so a failed fetch leaves
				// the old choices in place.
				mediaTypeChoice_.removeAllItems();

				for (int i = 0; i < mediaTypes.length; i++) {
					if (mediaTypes[i] != null) {
						mediaTypeChoice_.addItem(mediaTypes[i]
								.getFullDisplayName());
						if (mediaTypes[i].getIdentifier().equals("default")) {
							DEFAULT_MEDIA_TYPE = mediaTypes[i]
									.getFullDisplayName();
						}
					}
				}
			}

		} catch (PortalException ex) {
			debugPrint("ERROR - Unable to retrieve the list of media types on host "
					+ info.getHostname() + " to re-initialize picklist.");
		}

		if (volPools != null) {
			for (int i = 0; i < volPools.length; i++) {
				if (volPools[i] != null)
					volumePoolChoice_.addItem(volPools[i].getDisplayName());
			}
		}

		// Media type is selected before the pool and spinner are set, so the rule's own values
		// replace the defaults mediaTypeChoice_selected applies if the selection fires the item
		// listener.
		MediaType theMediaType = infos.getMediaType();
		if (theMediaType != null) {
			mediaTypeChoice_.setSelectedItem(theMediaType.getFullDisplayName());
			// the volume pool is disabled for cleaning tape rules
			volumePoolChoice_setEnabled(!cleaningTapeRule);
		} else {
			debugPrint("initialize(): ERROR - BarcodeRuleInfo has NULL MediaType.  Unable to initialize dialog properly.");
		}
		volumePoolChoice_.setSelectedItem(infos.getVolumePool());

		int maxmount = infos.getMaxMountsCleaningsValue();
		mountsCleaningsSpinner_.setCurrentValue(maxmount);

	}

	/**
	 * Sets up new-rule mode; a null info is accepted and leaves the pool list empty and the media
	 * type list unchanged.
	 */
	public void initialize(MediaManagerInfo info) {
		mediaManagerPanel_.initialize(info);
		mode = "new-barcode-rule";

		VolumePoolInfo volPools[] = null;
		volumePoolChoice_.removeAllItems();

		if (info != null) {
			volPools = info.getVolumePools();
		}

		setTitle(LocalizedConstants.DG_NEW_BARCODE_RULE);
		tagTextField_.setEnabled(true);
		tagTextField_.setText("");

		descTextField_.setText("");

		mountsCleaningsSpinner_.setCurrentValue(SPINNER_INITVAL);
		spinnerLabel_.setText(vrts.nbu.LocalizedConstants.LBc_Maximum_mounts);

		if (info != null) {

			HostAttrPortal portal = serverPortal_.getHostAttrPortal();
			try {
				mediaTypes = portal.getValidMediaTypes(info.getHostname(), true);
				if (mediaTypes != null) {
					mediaTypeChoice_.removeAllItems();

					for (int i = 0; i < mediaTypes.length; i++) {
						if (mediaTypes[i] != null) {
							mediaTypeChoice_.addItem(mediaTypes[i]
									.getFullDisplayName());
							if (mediaTypes[i].getIdentifier()
									.equals("default")) {
								DEFAULT_MEDIA_TYPE = mediaTypes[i]
										.getFullDisplayName();
							}
						}
					}
				}

			} catch (PortalException ex) {
				debugPrint("ERROR - Unable to retrieve the list of media types on host "
						+ info.getHostname() + " to re-initialize picklist.");
			}
		}
		// Selecting the default type may run mediaTypeChoice_selected; the pool list is filled
		// only after this, and then its selection is set explicitly.
		mediaTypeChoice_.setSelectedItem(DEFAULT_MEDIA_TYPE);
		volumePoolChoice_setEnabled(true);

		if (volPools != null) {
			for (int i = 0; i < volPools.length; i++) {
				if (volPools[i] != null)
					volumePoolChoice_.addItem(volPools[i].getDisplayName());
			}
		}
		volumePoolChoice_.setSelectedItem("NetBackup");
	}

	/**
	 * Builds a new BarcodeRuleInfo on each call: the tag is trimmed, a null tag becomes empty, and
	 * the media type is null when getMediaType finds none.
	 */
	public BarcodeRuleInfo getBarcodeRule() {

		BarcodeRuleInfo info = new BarcodeRuleInfo();
		info.setTag(Util.nullToEmptyString(tagTextField_.getText()).trim());
		info.setDescription(descTextField_.getText());
		info.setMaxMountsCleaningCount(mountsCleaningsSpinner_.getCurrentValue());
		MediaType mtype = getMediaType();
		info.setMediaType(mtype);
		info.setVolumePool((String) volumePoolChoice_.getSelectedItem());
		info.setMediaManagerHostname(mediaManagerPanel_.getMediaManagerHostname());
		return info;
	}

	/**
	 * Clicks that arrive after the dialog is hidden are ignored; otherwise registered listeners
	 * are notified through fireOkButtonClicked.
	 */
	public void okButton_clicked() {
		setWaitCursor(true);

		if (isVisible() == false) {
			debugPrint("okButton_clicked() - ignoring 2nd half of click.");
			setWaitCursor(false);
			return;
		}

		debugPrint("okButton_clicked()");
		fireOkButtonClicked();

		if (getBarcodeRule() == null) {
			debugPrint("okButton_clicked() - ERROR - getBarcodeRule() "
					+ "returned null. Aborting operation.");
			return;
		}

		setWaitCursor(false);
		return;
	}

	/**
	 * Creates the panel containing all the widgets seen in the dialog.
	 */
	private JComponent createMainPanel() {
		JPanel panel = new JPanel();

		panel.setBorder(new EmptyBorder(8, 8, 8, 8));

		tagTextField_ = new CommonTextField();
		// The tag is shown in upper case as it is typed.
		tagTextField_.echoUpperCase(true);

		mediaTypeChoice_ = new LightComboBox();
		mediaTypeChoice_.setEditable(false);

		mediaTypeChoice_.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Only SELECTED events pass, so the matching DESELECTED event of a change does not
				// run the handler a second time.
				if (e != null && e.getStateChange() == ItemEvent.SELECTED) {
					mediaTypeChoice_selected();
				}
			}
		});

		mediaManagerPanel_ = new MediaManagerPanel();

		volumePoolChoice_ = new LightComboBox();
		volumePoolChoice_.setEditable(false);

		descTextField_ = new CommonTextField();
		// Descriptions are limited to 30 characters.
		descTextField_.setMaximumLength(30);

		mountsCleaningsSpinner_ = new CommonNumberSpinner(SPINNER_INITVAL,
				SPINNER_INCR, SPINNER_WIDTH);
		mountsCleaningsSpinner_.setMaximumValue(SPINNER_MAX);
		mountsCleaningsSpinner_.setMinimumValue(SPINNER_MIN);

		JPanel topStackPanel = new JPanel();
		topStackPanel.setLayout(new StackLayout(1, 5));

		spinnerLabel_ = new JLabel(vrts.nbu.LocalizedConstants.LBc_Maximum_mounts, SwingConstants.LEFT);
		volumePoolLabel_ = new JLabel(vrts.nbu.LocalizedConstants.LBc_Volume_pool, SwingConstants.LEFT);

		JPanel twoColPanel = new JPanel();
		twoColPanel.setLayout(new GridLayout(1, 2, 5, 5));

		twoColPanel.add(GUIHelper.createLabelWidgetPanel(vrts.nbu.LocalizedConstants.LBc_Barcode_tag,
				tagTextField_));
		twoColPanel.add(GUIHelper.createLabelWidgetPanel(spinnerLabel_,
				mountsCleaningsSpinner_, true));

		topStackPanel.add(mediaManagerPanel_, "Top Left Wide");
		topStackPanel.add(twoColPanel, "Top Left Wide");

		topStackPanel.add(GUIHelper.createLabelWidgetPanel(vrts.nbu.LocalizedConstants.LBc_Media_type,
				mediaTypeChoice_), "Top Left Wide");
		topStackPanel.add(GUIHelper.createLabelWidgetPanel(volumePoolLabel_,
				volumePoolChoice_), "Top Left Wide");

		topStackPanel.add(GUIHelper.createLabelWidgetPanel(vrts.nbu.LocalizedConstants.LBc_Description,
				descTextField_), "Top Left Wide");

		panel.setLayout(new BorderLayout(5, 5));
		panel.add(topStackPanel, BorderLayout.NORTH);
		return panel;
	}

	/**
	 * Returns null when nothing is selected or the lookup throws, for example index 3 when only
	 * three types were fetched, or no list was fetched at all.
	 */
	public MediaType getMediaType() {

		int idx = mediaTypeChoice_.getSelectedIndex();
		if (idx == -1)
			return null;

		try {
			return mediaTypes[idx];

		} catch (Exception e) {
			if (Debug.doDebug(4)) {
				e.printStackTrace(Debug.out);
			}

			debugPrint("getMediaType(): ERROR - problems retrieving selected MediaType "
					+ "at index: " + idx);
			return null;
		}
	}

	/**
	 * Updates the spinner, its label and the volume pool for the selected
	 * media type.
	 */
	public void mediaTypeChoice_selected() {
		MediaType mt = getMediaType();

		if (mt == null) {
			debugPrint("mediaTypeChoice_selected() - ERROR - null MediaType");
			return;
		}

		debugPrint("mediaTypeChoice_selected()");

		// A cleaning tape gets the cleanings label, a disabled pool set to "None" and a spinner
		// value of 25. Any other type gets the mounts label, an enabled pool set to the fixed
		// default name and a spinner value of 0.
		boolean isCleaningTape = mt.isCleaningTape();

		// reset the spinner label
		spinnerLabel_.setText(isCleaningTape ? vrts.nbu.LocalizedConstants.LBc_Maximum_cleanings
				: vrts.nbu.LocalizedConstants.LBc_Maximum_mounts);
		volumePoolChoice_setEnabled(!isCleaningTape);
		volumePoolChoice_.setSelectedItem(isCleaningTape ? "None"
				: "NetBackup");
		mountsCleaningsSpinner_.setCurrentValue(isCleaningTape ? 25 : 0);
	}

	/**
	 * Label and combo are switched together so the label's look matches the combo's state.
	 */
	private void volumePoolChoice_setEnabled(boolean b) {
		debugPrint(new StringBuffer().append("volumePoolChoice_setEnabled(")
				.append(b).append(")").toString());

		volumePoolLabel_.setEnabled(b);
		volumePoolChoice_.setEnabled(b);
	}
}
