/*
 * Collects a robot number, a barcode length and a media ID generation rule, alongside a
 * MediaManagerPanel, for either a new rule or a change to an existing one. The constructor builds
 * every widget through createMainPanel, so either initialize overload can be called afterwards to
 * reset the fields. initialize(info) enables both spinners and sets them to their lower bounds
 * with an empty rule. The four-argument initialize loads the given values and locks both spinners,
 * so only the rule text stays editable. The OK handler hands off to the base dialog's listener
 * mechanism, and callers then read the entered values through the three getters.
 */
package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.icache.MediaManagerInfo;

/**
 * The implemented interfaces supply the DG_ titles, LB_ label texts and the NEW_ and
 * CHANGE_GENERATION_RULE strings used unqualified below.
 */
final class MediaIdGenerationDialog extends CommonBaseDialog implements
		VMConstants, LocalizedConstants, MediaManagerConstants {

	// Variables declaration
	private CommonNumberSpinner robotNumberSpinner_;
	private CommonNumberSpinner barcodeLengthSpinner_;
	private CommonTextField genRuleTextField_;
	private JLabel robotNumberLabel_;
	private JLabel genRuleLabel_;
	private JLabel barcodeLengthLabel_;
	private MediaManagerPanel mediaManagerPanel_;
	/**
	 * Holds one of the two generation-rule command strings; each initialize overload overwrites
	 * it, as does the constructor.
	 */
	private String mode = NEW_GENERATION_RULE;
	/**
	 * Spinner settings shared by both spinners; the barcode spinner shifts its start and minimum
	 * up by one, so it begins at 1 while the robot spinner begins at 0.
	 */
	private static int SPINNER_INITVAL = 0;
	private static int SPINNER_INCR = 1;
	private static int SPINNER_MIN = 0;
	private static int SPINNER_MAX = Integer.MAX_VALUE;
	private static int SPINNER_WIDTH = 5;

	// End of variables declaration

	public MediaIdGenerationDialog(Dialog frame, ActionListener app) {
		super(frame, DG_NEW_GENERATION_RULE, false, app);

		setParentModal(true);
		// The 380 by 425 size is padded by the window insets, but pack() at the end of the
		// constructor resizes the dialog to its layout's preferred size.
		setSize(getInsets().left + getInsets().right + 380,
				getInsets().top + getInsets().bottom + 425);
		mode = NEW_GENERATION_RULE;
		setLayout(new BorderLayout(0, 0));

		JPanel cp = new JPanel(new BorderLayout(0, 8));
		cp.setBorder(new EmptyBorder(8, 8, 8, 8));
		// createMainPanel assigns every widget field, so it must run here before any initialize
		// call or getter touches them.
		cp.add(createMainPanel(), BorderLayout.CENTER);
		cp.add(createButtonPanel(), BorderLayout.SOUTH);
		setContentPane(cp);

		setHelpTopicInfo("MMMediaIDTabHelp");
		pack();
	}// MediaIdGenerationDialog()

	/**
	 * numRobots and barcodeLength are parsed with new Integer(String), which throws
	 * NumberFormatException for null or non-numeric text, for example "3" becomes 3 but "" throws.
	 * Both spinners are then disabled, so a changed rule keeps its robot and barcode length.
	 */
	public void initialize(MediaManagerInfo info, String numRobots,
			String barcodeLength, String genRule) {
		mediaManagerPanel_.initialize(info);
		mode = CHANGE_GENERATION_RULE;
		setTitle(DG_CHANGE_GENERATION_RULE);
		genRuleTextField_.setText(genRule);
		Integer numRobots1 = new Integer(numRobots);
		robotNumberSpinner_.setCurrentValue(numRobots1);
		robotNumberSpinner_.setEnabled(false);
		Integer barcodeLength1 = new Integer(barcodeLength);
		barcodeLengthSpinner_.setCurrentValue(barcodeLength1);
		barcodeLengthSpinner_.setEnabled(false);

	}// initialize()

	/**
	 * Resets the dialog for a fresh rule so one instance can be reused after a change: robot 0,
	 * barcode length 1, empty rule, both spinners editable.
	 */
	public void initialize(MediaManagerInfo info) {
		mediaManagerPanel_.initialize(info);
		mode = NEW_GENERATION_RULE;
		setTitle(DG_NEW_GENERATION_RULE);
		genRuleTextField_.setText("");
		robotNumberSpinner_.setCurrentValue(SPINNER_INITVAL);
		robotNumberSpinner_.setEnabled(true);
		barcodeLengthSpinner_.setCurrentValue(SPINNER_INITVAL + 1);
		barcodeLengthSpinner_.setEnabled(true);
	}// initialize()

	//
	// CommonBaseDialog Interface implementations
	//

	public void okButton_clicked() {

		setWaitCursor(true);

		// When the dialog is no longer showing, the click is dropped and the wait cursor turned
		// off first, so the cursor is not left busy by the early return.
		if (!isVisible()) {
			debugPrint("okButton_clicked() - ignoring 2nd half of click.");
			setWaitCursor(false);
			return;
		}

		debugPrint("okButton_clicked()");

		fireOkButtonClicked();
		setWaitCursor(false);

	}// okButton_clicked()

	private JComponent createMainPanel() {

		JPanel mainPanel = new JPanel();
		mainPanel.setBorder(new EmptyBorder(8, 8, 8, 8));

		// Title
		MultilineLabel desc = new MultilineLabel(LB_MediaIdGenerationDialog_text);
		desc.setSize(400, 100);

		// Widgets
		genRuleTextField_ = new CommonTextField();
		genRuleTextField_.echoUpperCase(true);
		mediaManagerPanel_ = new MediaManagerPanel();

		robotNumberSpinner_ = new CommonNumberSpinner(SPINNER_INITVAL,
				SPINNER_INCR, SPINNER_WIDTH);
		robotNumberSpinner_.setMaximumValue(SPINNER_MAX);
		robotNumberSpinner_.setMinimumValue(SPINNER_MIN);
		barcodeLengthSpinner_ = new CommonNumberSpinner((SPINNER_INITVAL + 1),
				SPINNER_INCR, SPINNER_WIDTH);
		barcodeLengthSpinner_.setMaximumValue(SPINNER_MAX);
		// Minimum 1 keeps the barcode length from reaching zero through the spinner.
		barcodeLengthSpinner_.setMinimumValue(SPINNER_MIN + 1);

		// ROBOT NUMBER/BARCODE LENGTH PANEL
		JPanel numsPanel = new JPanel();
		numsPanel.setLayout(new BorderLayout(5, 5));
		robotNumberLabel_ = new JLabel(
				vrts.nbu.admin.LocalizedConstants.LBc_Robot_number,
				SwingConstants.LEFT);

		barcodeLengthLabel_ = new JLabel(LBc_Barcode_length,
				SwingConstants.LEFT);

		genRuleLabel_ = new JLabel(LBc_Media_ID_generation_rule,
				SwingConstants.LEFT);

		JPanel centerPanel = new JPanel();

		// One row by two columns puts the robot and barcode-length editors side by side in
		// equal-width cells.
		centerPanel.setLayout(new GridLayout(1, 2, 5, 5));
		JPanel temp = GUIHelper.createLabelWidgetPanel(robotNumberLabel_,
				robotNumberSpinner_);

		centerPanel.add(temp);
		temp = GUIHelper.createLabelWidgetPanel(barcodeLengthLabel_,
				barcodeLengthSpinner_, true);
		centerPanel.add(temp);
		numsPanel.add(desc, BorderLayout.NORTH);
		numsPanel.add(centerPanel, BorderLayout.CENTER);
		numsPanel.add(
				GUIHelper.createLabelWidgetPanel(genRuleLabel_,
						genRuleTextField_), BorderLayout.SOUTH);

		mainPanel.setLayout(new BorderLayout(5, 5));
		mainPanel.add(mediaManagerPanel_, BorderLayout.NORTH);
		mainPanel.add(numsPanel, BorderLayout.CENTER);

		return mainPanel;
	}// createMainPanel()

	/**
	 * Accessor method of private spinner value.
	 * 
	 * @return int
	 */
	public int getRobotNumberSpinner() {
		// Returns the robot spinner's current value as an int, within 0 to Integer.MAX_VALUE as
		// set in createMainPanel.
		return robotNumberSpinner_.getCurrentValue();
	}// getRobotNumberSpinner()

	/**
	 * Accessor method of private spinner value.
	 * 
	 * @return int
	 */
	public int getBarcodeLength() {
		return barcodeLengthSpinner_.getCurrentValue();
	}// getBarcodeLength()

	public String getMediaIdGenRule() {
		// Returns the text exactly as the field holds it; it is not trimmed or checked for
		// emptiness here.
		return genRuleTextField_.getText();
	}// getMediaIdGenRule()

}// MediaIdGenerationDialog
