/*
 * Builds and runs the Reports tab of a vault profile dialog: which reports to produce, their
 * titles, where they go (email, printer, file, FTP directory), automatic or deferred mode, and the
 * day range for the recovery report. The constructor lays out the widgets in addComponents, then
 * initialize fills them from a ProfileReportsInfo or, for a new profile, sets defaults and a
 * platform-specific print command. EventHandler enables each text field only while its checkbox is
 * ticked and round-trips report titles through ModifyReportsDialog. isInputValid checks the
 * current entries and reports the first problem through the parent dialog. getProfileReportsInfo
 * packs the widget state back into a new ProfileReportsInfo in the same slot order that initialize
 * reads.
 */
package vrts.nbu.admin.bpvault;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.StackLayout;
import vrts.nbu.admin.icache.HostGenderInfo;

class ReportsPanel extends JPanel implements LocalizedConstants, VaultConstants {
    JPanel            detailmediaPanel;
    JPanel            recoveryReportPanel;
    JPanel            onsitePanel;
    JPanel            ironMounationPanel_;
    JPanel            exceptionReportsPanel_;
    CommonLabel       rpthdrLabel_;
    JTextArea         rpthdrTextArea_;
    JCheckBox         detailCheckBox_;
    JCheckBox         summaryCheckBox_;
    JCheckBox         inventoryCheckBox_;
    JCheckBox         fullCheckBox_;
    JCheckBox         completeCheckBox_;
    JCheckBox         recoveryCheckBox_;
    CommonLabel       fromLabel_;
    CommonTextField   from_;
    CommonLabel       toLabel_;
    CommonTextField   to_;
    CommonLabel       daysagoLabel_;
    JCheckBox         fileCheckBox_;
    JCheckBox         printerCheckBox_;
    JCheckBox         emailCheckBox_;
    CommonTextField   file_;
    CommonTextField   email_;
    CommonTextField   printer_;
    JCheckBox         offsitepickingCheckBox_;
    JCheckBox         offsitedistributionCheckBox_;
    JCheckBox         onsitepickingCheckBox_;
    JCheckBox         distributionCheckBox_;
    /**
     * Seven asterisk markers, each placed right after one checkbox: 0 to 2 in the detailed media
     * box, 3 after recovery, 4 and 5 in the onsite box, 6 after the FTP file checkbox.
     */
    CommonLabel[]     astrixLabels_;
    CommonImageButton customizeButton_;
    MultilineLabel    reportsModeLabel_;
    JRadioButton      automaticReports_;
    JRadioButton      manualReports_;
    ButtonGroup       buttonGroup_;
    JCheckBox         nonVaultedCheckBox_;
    JCheckBox         ironMountainFTPFileCheckBox_;
    CommonLabel       destinationLabel_;
    CommonTextField   destination_;
    ProfileDialog     parentDialog_;
    VaultBaseMgmt     vaultBaseMgmt_               = null;
    EventHandler      eventHandler_                = null;
    ProfileReportsInfo profileReportsInfo_         = null;
    ModifyReportsDialog selectionDialog_           = null;
    /**
     * Action command that EventHandler treats as confirmation from the title customization dialog.
     */
    String                 OK                      = "OK";
    boolean               bDataValid_              = true;
    VaultInfoAgent        vaultInfoAgent_          = null;
    /**
     * Address put back into the email field each time its checkbox is ticked, and updated from the
     * field each time it is unticked, so text survives an untick and retick.
     */
    String                defaultEmailReports_     = "";

    
    ReportsPanel(ProfileDialog parentDialog, VaultBaseMgmt vmgr, ProfileReportsInfo preports) {
	vaultBaseMgmt_  = vmgr;
	vaultInfoAgent_ = vmgr.getVaultInfoAgent();
	parentDialog_   = parentDialog;
	eventHandler_   = new EventHandler();
	profileReportsInfo_ = preports;
	
	addComponents();
	initialize(); 	
    }
    
    /**
     * Checkbox whose width is capped so that it and its trailing label fit inside the container's
     * current width; the label is not pushed out of view by a long title.
     */
    class LimitingCheckBox extends JCheckBox {
        Container   container;
        Component   trailer;

        public LimitingCheckBox(String text, Container container, Component trailer) {
            super(text);
            this.container = container;
            this.trailer = trailer;
        }

        /**
         * Minimum and maximum both equal the capped preferred size, so a layout cannot stretch or
         * shrink the box past the computed width.
         */
        public Dimension getMinimumSize() {
            return getPreferredSize();
        }

        public Dimension getMaximumSize() {
            return getPreferredSize();
        }

        /**
         * Width is the smaller of the box's own preferred width and the container width minus the
         * trailer's preferred width and 15 pixels; height stays the box's own. Example: container
         * 300, trailer 10, box wants 320, giving 300 - 25 = 275. A box wanting 200 keeps 200.
         */
        public Dimension getPreferredSize() {
            Dimension pref = super.getPreferredSize();
            Dimension pd = container.getSize();
            // Before the container has been laid out its width is 0, so the uncapped size is used
            // on the first pass.
            if (pd.width <= 0)
                return pref;
            // Put a tiny margin between the label and the trailer.
            pd.width -= trailer.getPreferredSize().width+15;
            pd.width = pref.width < pd.width ? pref.width : pd.width;
            pd.height = pref.height;
            return pd;
        }
    }
    
    /**
     * Builds every widget and nests the panels; it must run before initialize, which only sets
     * state on components created here.
     */
    void addComponents() {
	detailmediaPanel	    = new JPanel();
	recoveryReportPanel	    = new JPanel();
	onsitePanel		    = new JPanel();
	ironMounationPanel_         = new JPanel();
	
	rpthdrLabel_ = new CommonLabel(LBc_REPORT_HEADER);
	rpthdrTextArea_ = new JTextArea(2, 40);
	rpthdrTextArea_.setBackground(Color.white);
	
	JScrollPane sp = new JScrollPane(rpthdrTextArea_);
	
	// Filled before any LimitingCheckBox is built, because each one takes its marker as the
	// trailer it measures against.
	astrixLabels_ = new CommonLabel[7];
	for (int i=0; i<astrixLabels_.length; i++) {
	    astrixLabels_[i] = new CommonLabel(ST_ASTRIXS);
	}
	Insets noInsets = new Insets(0, 0, 0, 0);
	// Capped against recoveryReportPanel's width, so the cap follows that outer panel and not the
	// small row panel p0.
	recoveryCheckBox_ = new LimitingCheckBox(CB_RECOVERY_REPORT, recoveryReportPanel, astrixLabels_[3]);
	recoveryCheckBox_.setMargin(noInsets);
	recoveryCheckBox_.addActionListener(eventHandler_);
	JPanel p0 = new JPanel(new GridBagLayout());
	Insets insetsl010 = new Insets(0, 0,     0, 0); // checkbox
	GUIHelper.addTo(p0, recoveryCheckBox_, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insetsl010, 0.0, 0.0);
	// Weight 1.0 on the marker column takes the spare width, so checkbox and marker stay packed to
	// the left.
	GUIHelper.addTo(p0, astrixLabels_[3], 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insetsl010, 1.0, 0.0);

	fromLabel_ = new CommonLabel(LB_BETWEEN);
	// Three columns are enough for a day count; numeric-only input keeps most non-digits out, and
	// isInputValid still parses and checks the value.
	from_      = new CommonTextField( 3);
        from_.allowNumericOnly(true);
	from_.setHorizontalAlignment(JTextField.RIGHT);
	toLabel_   = new CommonLabel(LB_AND);
	to_        = new CommonTextField( 3);
        to_.allowNumericOnly(true);
	to_.setHorizontalAlignment(JTextField.RIGHT);
	daysagoLabel_ = new CommonLabel(LB_DAYS_AGO);
	JPanel p1 = new JPanel(new GridBagLayout());
	
	Insets insetsl515 = new Insets(0, 5,     5, 0); // labels
	Insets insetsl020 = new Insets(0, 2,     5, 2); // textfields
	GUIHelper.addTo(p1, fromLabel_,   0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, insetsl515, 0.0, 0.0);
	GUIHelper.addTo(p1, from_,        1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insetsl020, 0.0, 0.0);
	GUIHelper.addTo(p1, toLabel_,     2, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insetsl515, 0.0, 0.0);
	GUIHelper.addTo(p1, to_,          3, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insetsl020, 0.0, 0.0);
	GUIHelper.addTo(p1, daysagoLabel_, 4, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insetsl020, 1.0, 0.0);
	
	CompoundBorder cborder = BorderFactory.createCompoundBorder(
		BorderFactory.createEmptyBorder(7,0,0,0),
		new EtchedBorder(EtchedBorder.LOWERED));
	recoveryReportPanel.setBorder(cborder);
	// Two equal rows: the checkbox with its marker, then the "between ... and ... days ago" range.
	recoveryReportPanel.setLayout(new GridLayout(2, 1));
	
	recoveryReportPanel.add(p0);
	recoveryReportPanel.add(p1);

	inventoryCheckBox_ = new LimitingCheckBox(CB_INVENTORY_LIST, detailmediaPanel, astrixLabels_[0]);
	inventoryCheckBox_.setMargin(noInsets);
	JPanel p00 = new JPanel(new GridBagLayout());
	Insets y = new Insets(0, 0,     0, 0); // checkbox
	GUIHelper.addTo(p00, inventoryCheckBox_, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, y, 0.0, 0.0);
	GUIHelper.addTo(p00, astrixLabels_[0], 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, y, 1.0, 0.0);
	
	fullCheckBox_ = new LimitingCheckBox(CB_FULL_INVENTORY_LIST, detailmediaPanel, astrixLabels_[1]);
	fullCheckBox_.setMargin(noInsets);
	JPanel p11 = new JPanel(new GridBagLayout());
	GUIHelper.addTo(p11, fullCheckBox_, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, y, 0.0, 0.0);
	GUIHelper.addTo(p11, astrixLabels_[1], 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, y, 1.0, 0.0);
	
	completeCheckBox_ = new LimitingCheckBox(CB_IMAGE_LIST, detailmediaPanel, astrixLabels_[2]);
	completeCheckBox_.setMargin(noInsets);
	JPanel p22 = new JPanel(new GridBagLayout());
	GUIHelper.addTo(p22, completeCheckBox_, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, y, 0.0, 0.0);
	GUIHelper.addTo(p22, astrixLabels_[2], 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, y, 1.0, 0.0);
	
	cborder = BorderFactory.createCompoundBorder(
	    BorderFactory.createTitledBorder(
		BorderFactory.createEtchedBorder(),
		LBc_DETAILED_MEDIA_REPORTS),
	    BorderFactory.createEmptyBorder(0, 3, 0, 0));
	
	detailmediaPanel.setBorder(cborder);
	detailmediaPanel.setLayout(new GridBagLayout());

	Insets noinsets = new Insets(0,0,0,0);
	
	// Weightx 1.0 on the last row is enough, since GridBagLayout gives a column the largest weight
	// of any of its cells, so all three rows widen together.
	GUIHelper.addTo(detailmediaPanel, p00, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, noinsets, 0.0, 1.0);
	GUIHelper.addTo(detailmediaPanel, p11, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, noinsets, 0.0, 1.0);
	GUIHelper.addTo(detailmediaPanel, p22, 0, 2, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, noinsets, 1.0, 1.0);
	
	JPanel jpb = new JPanel();
	JPanel jp = new JPanel(new GridBagLayout());
	GUIHelper.addTo(jp, recoveryReportPanel, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, noinsets, 0.0, 1.0);	    
	GUIHelper.addTo(jp, detailmediaPanel, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, noinsets, 1.0, 1.0);	    
	
	offsitepickingCheckBox_ = new JCheckBox(CB_PICKING_LIST_LIBRARY);
	offsitepickingCheckBox_.setMargin(noInsets);
	offsitedistributionCheckBox_ = new JCheckBox(CB_DISTRIBUTION_LIST_VAULT);
	offsitedistributionCheckBox_.setMargin(noInsets);
	detailCheckBox_ = new JCheckBox(CB_DETAILED_DISTRIBUTION);
	detailCheckBox_.setMargin(noInsets);
	summaryCheckBox_ = new JCheckBox(CB_SUMMARY_DISTRIBUTION);
	summaryCheckBox_.setMargin(noInsets);
	
	
	JPanel p11b = new JPanel();
	p11b.setBorder(BorderFactory.createCompoundBorder(
	    BorderFactory.createTitledBorder(
		BorderFactory.createEtchedBorder(),
		LBc_REPORTS_OFFSITE),
	    BorderFactory.createEmptyBorder(0, 3, 0, 0)));
	p11b.setLayout(new GridLayout(4, 1));
	p11b.add(offsitepickingCheckBox_);
	p11b.add(offsitedistributionCheckBox_);
	p11b.add(detailCheckBox_);
	p11b.add(summaryCheckBox_);
	
	// Offsite reports on the left, recovery and detailed media on the right, in two equal columns
	// 5 pixels apart.
	JPanel jp1 = new JPanel(new GridLayout(1,2,5,0));
	jp1.add(p11b);
	jp1.add(jp);
	
	// Exception Reports
	nonVaultedCheckBox_ = new JCheckBox(CB_NON_VAULTED_IMAGES);
	nonVaultedCheckBox_.setMargin(noInsets);
	
	exceptionReportsPanel_ = new JPanel();
	cborder = BorderFactory.createCompoundBorder(
		BorderFactory.createTitledBorder(
		    BorderFactory.createEtchedBorder(),
		    LBc_REPORTS_EXCEPTION),
		BorderFactory.createEmptyBorder(0, 3, 0, 0));
	exceptionReportsPanel_.setBorder(cborder);
	// Two rows with one child leaves the checkbox in the top half, so this box lines up with the
	// two-row onsite box beside it.
	exceptionReportsPanel_.setLayout(new GridLayout(2, 1));
	
	exceptionReportsPanel_.add(nonVaultedCheckBox_);
	
	onsitepickingCheckBox_ = new LimitingCheckBox(CB_PICKING_LIST_VAULT, onsitePanel, astrixLabels_[4]);
	onsitepickingCheckBox_.setMargin(noInsets);
	JPanel p4 = new JPanel(new GridBagLayout());
	GUIHelper.addTo(p4, onsitepickingCheckBox_, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, noinsets, 0.0, 0.0);
	GUIHelper.addTo(p4, astrixLabels_[4], 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, noinsets, 1.0, 0.0);
	
	distributionCheckBox_ = new LimitingCheckBox(CB_DISTRIBUTION_LIST_LIBRARY, onsitePanel, astrixLabels_[5]);
	distributionCheckBox_.setMargin(noInsets);
	JPanel p2 = new JPanel(new GridBagLayout());
	GUIHelper.addTo(p2, distributionCheckBox_, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, noinsets, 0.0, 0.0);
	GUIHelper.addTo(p2, astrixLabels_[5], 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, noinsets, 1.0, 0.0);
	
	cborder = BorderFactory.createCompoundBorder(
	    BorderFactory.createTitledBorder(
		BorderFactory.createEtchedBorder(),
		LBc_REPORTS_ONSITE),
	    BorderFactory.createEmptyBorder(0, 3, 0, 0));
	onsitePanel.setBorder(cborder);
	onsitePanel.setLayout(new GridLayout(2, 1));
	onsitePanel.add(p4);
	onsitePanel.add(p2);
	
	JPanel jp2 = new JPanel(new GridLayout(1,2,5,0));
	jp2.add(onsitePanel);
	jp2.add(exceptionReportsPanel_);
	
	// Report Destination and Report Mode
	fileCheckBox_ = new JCheckBox(CB_FILE);
	fileCheckBox_.addActionListener(eventHandler_);
	printerCheckBox_ = new JCheckBox(CB_PRINTER);
	printerCheckBox_.addActionListener(eventHandler_);
	emailCheckBox_ = new JCheckBox(CB_EMAIL);
	emailCheckBox_.addActionListener(eventHandler_);
	file_ = new CommonTextField(12);
	file_.setMargin(new Insets(2, 3, 2, 3));
	email_ = new CommonTextField(12);
	email_.setMargin(new Insets(2, 3, 2, 3));
	printer_ = new CommonTextField(12);
	printer_.setMargin(new Insets(2, 3, 2, 3));

	JPanel p6 = new JPanel(new GridBagLayout());
	cborder = BorderFactory.createCompoundBorder(
		BorderFactory.createTitledBorder(
		    BorderFactory.createEtchedBorder(),
		    LBc_REPORT_DESTINATION),
		BorderFactory.createEmptyBorder(0, 3, 0, 0));
	p6.setBorder(cborder);
	
	Insets s = new Insets(0, 3, 0, 0); // rows in p6
	// Text fields get weightx 1.0 and horizontal fill, so they absorb the box's width while the
	// checkboxes keep their natural size.
	GUIHelper.addTo(p6, emailCheckBox_,   0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, s, 0, 0);
	GUIHelper.addTo(p6, email_,           1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, s, 0, 0);
	GUIHelper.addTo(p6, printerCheckBox_, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, s, 0, 0);
	GUIHelper.addTo(p6, printer_,         1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, s, 0, 0);
	GUIHelper.addTo(p6, fileCheckBox_,    0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, s, 0, 0);
	GUIHelper.addTo(p6, file_,            1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, s, 0, 0);
	
	
	reportsModeLabel_ = new MultilineLabel(LB_REPORTS_MODE_LABEL);
	automaticReports_ = new JRadioButton(RB_AUTOMATIC_REPORTS);
	automaticReports_.setMargin(noInsets);
	manualReports_ = new JRadioButton(RB_DEFERED_REPORTS);
	manualReports_.setMargin(noInsets);
	// Grouping makes the two mode buttons mutually exclusive; initialize ensures one of them is
	// always selected.
	buttonGroup_ = new ButtonGroup();
	buttonGroup_.add(automaticReports_);
	buttonGroup_.add(manualReports_);
	
	JPanel p7 = new JPanel();
	cborder = BorderFactory.createCompoundBorder(
		BorderFactory.createTitledBorder(
		    BorderFactory.createEtchedBorder(),
		    LBc_REPORT_MODE),
		BorderFactory.createEmptyBorder(0, 3, 0, 0));
	p7.setBorder(cborder);
	p7.setLayout(new StackLayout(1));
	
	p7.add(reportsModeLabel_, "Top Wide");
	p7.add(automaticReports_, "Top Wide");
	p7.add(manualReports_, "Top Wide");

	
	JPanel jp3 = new JPanel(new GridLayout(1,2,5,0));
	jp3.add(p6);
	jp3.add(p7);
	
	// Its trailer is marker 6, and setIMFields and setFilelds later disable that marker along with
	// the rest of this panel.
	ironMountainFTPFileCheckBox_ = new LimitingCheckBox(CB_IRON_MOUNTAIN_FTP_FILE, ironMounationPanel_, astrixLabels_[6]);
	ironMountainFTPFileCheckBox_.setMargin(noInsets);
	ironMountainFTPFileCheckBox_.addActionListener(eventHandler_);
	JPanel p3 = new JPanel(new GridBagLayout());
	Insets inset3   = new Insets(0, 0,     0, 0); // checkbox
	GUIHelper.addTo(p3, ironMountainFTPFileCheckBox_, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, inset3, 0.0, 0.0);
	GUIHelper.addTo(p3, astrixLabels_[6], 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, inset3, 1.0, 0.0);
	
	destinationLabel_ = new CommonLabel(LB_DESTINATION_DIRECTORY);
	destination_ = new CommonTextField(12);
	destination_.setMargin(new Insets(2, 3, 2, 3));
	JPanel p33 = new JPanel(new GridBagLayout());
	Insets insetsl = new Insets(0, 5,     5, 0); // label
	Insets insetsf = new Insets(0, 2,     5, 2); // field
	GUIHelper.addTo(p33, destinationLabel_, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, insetsl, 0.0, 0.0);
	GUIHelper.addTo(p33, destination_,      1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insetsf, 1.0, 1.0);
	
	ironMounationPanel_.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
	ironMounationPanel_.setLayout(new GridLayout(2, 1));
	
	ironMounationPanel_.add(p3);
	ironMounationPanel_.add(p33);
	
	customizeButton_ = new CommonImageButton(BT_ChangeReportTitles);
	// Kept from becoming the dialog's default button, so pressing Enter does not open the title
	// customization dialog.
	customizeButton_.setDefaultCapable(false);
	customizeButton_.addActionListener(eventHandler_);
	JPanel jpButtonH = new JPanel();
	jpButtonH.setBorder(BorderFactory.createEmptyBorder(0,0,0,5));
	jpButtonH.setLayout(new StackLayout(1));
	jpButtonH.add(customizeButton_, "Bottom Right");
	
	JPanel jp4 = new JPanel();
	jp4.setLayout(new GridLayout(1, 2, 5, 0));
	jp4.add(ironMounationPanel_);
	jp4.add(jpButtonH);
	
	setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
	// Stacked top to bottom: header label, header text area, then the four two-column rows built
	// above.
	setLayout(new StackLayout(1));
	add(rpthdrLabel_,   	     "Top Left");
	add(sp,                      "Top Fill");
	add(jp1,           	     "Top Wide");
	add(jp2,           	     "Top Wide");
	add(jp3,                     "Top Wide");
	add(jp4,                     "Top Wide");
    }
    
    /**
     * Sets defaults first, then either overwrites them from the existing profile or applies
     * new-profile defaults, and finally hides the vendor-specific parts.
     */
    private void initialize() {
	// Every destination and range field starts disabled; a field is enabled only when its checkbox
	// is found ticked below.
	from_.setEnabled(false);
	to_.setEnabled(false);
	file_.setEnabled(false);
	printer_.setEnabled(false);
	email_.setEnabled(false);
	destination_.setEnabled(false);

	// Defaults for a new profile; in the existing-profile branch each of these is overwritten from
	// the stored values.
	manualReports_.setSelected(true);
	inventoryCheckBox_.setSelected(true);
	offsitepickingCheckBox_.setSelected(true);
	onsitepickingCheckBox_.setSelected(true);
	
	// Seeds the email default from the vault properties; an address stored in the profile replaces
	// it below.
	defaultEmailReports_ = vaultInfoAgent_.getVaultPropertiesInfo().getDefaultEmailReports();
	
	if (profileReportsInfo_ != null) { // existing profile
	    String mode = profileReportsInfo_.getMode();
	    // Only the exact string "Auto" selects automatic mode; any other stored value, including
	    // null, falls to manual.
	    if ("Auto".equals(mode)) {
		automaticReports_.setSelected(true);
	    } else {
		manualReports_.setSelected(true);
	    }
	    
	    String file = profileReportsInfo_.getFile();
	    // An empty stored value means that destination is off, so its checkbox stays clear and its
	    // field disabled.
	    if (!file.equals("")) {
		file_.setEnabled(true);
		file_.setText(file);
		fileCheckBox_.setSelected(true);
	    }
	    String printer = profileReportsInfo_.getPrinter();
	    if (!printer.equals("")) {
		printer_.setEnabled(true);
		printer_.setText(printer);
		printerCheckBox_.setSelected(true);
	    }
	    
	    String email = profileReportsInfo_.getEmail();
	    if (!email.equals("")) {
		email_.setEnabled(true);
		email_.setText(email);
                defaultEmailReports_ = email;
		emailCheckBox_.setSelected(true);
	    }
	    
	    String destination = profileReportsInfo_.getIMFile();
	    if (!destination.equals("")) {
		destination_.setEnabled(true);
		destination_.setText(destination);
		ironMountainFTPFileCheckBox_.setSelected(true);
	    }
	    
	    rpthdrTextArea_.setText(profileReportsInfo_.getReportHeader());
	    
	    // Slots are fixed by position, matching getReportInfo: 0 detailed distribution, 1 summary
	    // distribution, 2 inventory, 3 full inventory, 4 image list, 5 recovery, 6 offsite
	    // picking, 7 offsite distribution, 8 onsite distribution, 9 onsite picking, 10 non-vaulted
	    // images. The array must hold at least 10 entries.
	    ReportInfo rptInfo[] = profileReportsInfo_.getReportInfo();
	    // Detailed Distribution Report
	    detailCheckBox_.setText(rptInfo[0].getTitle());
	    // Each option is selected only for the exact string "YES"; anything else clears the
	    // checkbox, overriding the defaults set above.
	    if ("YES".equals(rptInfo[0].getOption())) {
		detailCheckBox_.setSelected(true);
	    } else {
		detailCheckBox_.setSelected(false);
	    }
	    // Summary Distribution Report
	    summaryCheckBox_.setText(rptInfo[1].getTitle());
	    if ("YES".equals(rptInfo[1].getOption())) {
		summaryCheckBox_.setSelected(true);
	    } else {
		summaryCheckBox_.setSelected(false);
	    }
	    // Inventory list
	    inventoryCheckBox_.setText(rptInfo[2].getTitle());
	    if ("YES".equals(rptInfo[2].getOption())) {
		inventoryCheckBox_.setSelected(true);
	    } else {
		inventoryCheckBox_.setSelected(false);
	    }
	    // Full Inventory list
	    fullCheckBox_.setText(rptInfo[3].getTitle());
	    if ("YES".equals(rptInfo[3].getOption())) {
		fullCheckBox_.setSelected(true);
	    } else {
		fullCheckBox_.setSelected(false);
	    }
	    // Image list
	    completeCheckBox_.setText(rptInfo[4].getTitle());
	    if ("YES".equals(rptInfo[4].getOption())) {
		completeCheckBox_.setSelected(true);
	    } else {
		completeCheckBox_.setSelected(false);
	    }
	    // Recovery Report
	    recoveryCheckBox_.setText(rptInfo[5].getTitle());
	    // The day range is loaded and its fields enabled only when the recovery report is on;
	    // otherwise both stay empty and disabled.
	    if ("YES".equals(rptInfo[5].getOption())) {
		recoveryCheckBox_.setSelected(true);
		from_.setText(rptInfo[5].getStart());
		from_.setEnabled(true);
		to_.setText(rptInfo[5].getEnd());
		to_.setEnabled(true);
	    } else {
		recoveryCheckBox_.setSelected(false);
	    }
	    // Offsite Picking List
	    offsitepickingCheckBox_.setText(rptInfo[6].getTitle());
	    if ("YES".equals(rptInfo[6].getOption())) {
		offsitepickingCheckBox_.setSelected(true);
	    } else {
		offsitepickingCheckBox_.setSelected(false);
	    }
	    // Offsite Distribution List
	    offsitedistributionCheckBox_.setText(rptInfo[7].getTitle());
	    if ("YES".equals(rptInfo[7].getOption())) {
		offsitedistributionCheckBox_.setSelected(true);
	    } else {
		offsitedistributionCheckBox_.setSelected(false);
	    }
	    // Onsite Distribution List
	    distributionCheckBox_.setText(rptInfo[8].getTitle());
	    if ("YES".equals(rptInfo[8].getOption())) {
		distributionCheckBox_.setSelected(true);
	    } else {
		distributionCheckBox_.setSelected(false);
	    }
	    // Onsite Picking List
	    onsitepickingCheckBox_.setText(rptInfo[9].getTitle());
	    if ("YES".equals(rptInfo[9].getOption())) {
		onsitepickingCheckBox_.setSelected(true);
	    } else {
		onsitepickingCheckBox_.setSelected(false);
	    }

	    // The eleventh slot exists only when getReportInfo saved with the IM feature enabled; with
	    // 10 entries the non-vaulted checkbox keeps its default text and state.
	    if (rptInfo.length == 11) {
		// Non vaulted Images
		nonVaultedCheckBox_.setText(rptInfo[10].getTitle());
		if ("YES".equals(rptInfo[10].getOption())) {
		    nonVaultedCheckBox_.setSelected(true);
		} else {
		    nonVaultedCheckBox_.setSelected(false);
		}
	    }

	} else {
	    // A new profile defaults to printer output, so isInputValid's rule of at least one
	    // destination is met from the start.
	    printer_.setEnabled(true);
	    printerCheckBox_.setSelected(true);

	    VaultDataManager vMgr = vaultBaseMgmt_.getVaultDataManager();
	    HostGenderInfo genderInfo = vMgr.getGenderInfo(false);
	    // If loading the host information was interrupted, initialize stops here and skips
	    // setIMFields and setFilelds, leaving the FTP and exception panels visible.
	    if (vMgr.getLoadInterrupted()) {
		return;
	    }

	    // With no host info the printer box stays checked but empty, and isInputValid rejects it until
	    // a command is typed.
	    if (genderInfo != null) {
		if (genderInfo.isWindows()) {
		    printer_.setText(ST_PRINT_COMMAND_DEFAULT_NT);
		} else {
		    printer_.setText(ST_PRINT_COMMAND_DEFAULT_UNIX);
		}
	    }
	}
	// Both calls can hide ironMounationPanel_; setFilelds also hides the exception reports panel,
	// and it runs last.
	setIMFields();
	setFilelds();
    }
    
    /**
     * When the IM feature is off, disables and hides both the FTP file panel and the non-vaulted
     * exception panel; getReportInfo then writes only 10 slots, matching the hidden checkbox.
     */
    private void setFilelds() {
	if (!vaultBaseMgmt_.isIMEnabled()) {
	    ironMountainFTPFileCheckBox_.setEnabled(false);
	    destinationLabel_.setEnabled(false);
	    destination_.setEnabled(false);
	    astrixLabels_[6].setEnabled(false);
	    ironMounationPanel_.setVisible(false);
	    nonVaultedCheckBox_.setEnabled(false);
	    exceptionReportsPanel_.setVisible(false);
	}
    }
    
    /**
     * Hides only the FTP file panel when the vault vendor does not match ST_IRON_MOUNTAIN ignoring
     * case; the exception panel is left to setFilelds.
     */
    private void setIMFields() {
	if (parentDialog_.vi_.getVaultVendor().equalsIgnoreCase(ST_IRON_MOUNTAIN)) {
	} else {
	    ironMountainFTPFileCheckBox_.setEnabled(false);
	    destinationLabel_.setEnabled(false);
	    destination_.setEnabled(false);
	    astrixLabels_[6].setEnabled(false);
	    ironMounationPanel_.setVisible(false);
	}
    }
    
    /**
     * Does not validate; it snapshots the widgets as they are and replaces the cached
     * profileReportsInfo_ with the new object.
     */
    ProfileReportsInfo getProfileReportsInfo() {
	String[] attrs = getAttributes();
	ReportInfo[] info = getReportInfo();
	
	profileReportsInfo_ = new ProfileReportsInfo(attrs, info, vaultBaseMgmt_.getVaultInfoAgent());
	return profileReportsInfo_;
    }
    
    /**
     * Slots: 0 mode ("Auto" or "Manual"), 1 file, 2 printer, 3 email, 4 report header, 5 FTP
     * destination. An unticked destination is written as an empty string, which initialize reads
     * back as off.
     */
    private String[] getAttributes() {
	String[] list = new String[6];
	if (automaticReports_.isSelected()) {
	    list[0] = "Auto";
	} else {
	    list[0] = "Manual";
	}
	if (fileCheckBox_.isSelected()) {
	    list[1] = file_.getText().trim();
	} else {
	    list[1] = "";
	}
	if (printerCheckBox_.isSelected()) {
	    list[2] = printer_.getText().trim();
	} else {
	    list[2] = "";
	}
	if (emailCheckBox_.isSelected()) {
	    list[3] = email_.getText().trim();
	} else {
	    list[3] = "";
	}
	// The header is stored untrimmed, unlike the single-line fields.
	list[4] = rpthdrTextArea_.getText();

	if (ironMountainFTPFileCheckBox_.isSelected()) {
	    list[5] = destination_.getText().trim();
	} else {
	    list[5] = "";
	}
	return list;
    }
    
    /**
     * Produces the slots that initialize reads by index; each report id string is its index plus
     * one, "1" to "11".
     */
    private ReportInfo[] getReportInfo() {
	
	ReportInfo[] list;
	if (vaultBaseMgmt_.isIMEnabled()) {
	    list = new ReportInfo[11];
	} else {
	    list = new ReportInfo[10];
	}
	String s = "";
	String f = "";
	String t = "";
	s = detailCheckBox_.isSelected() ? "YES" : "NO";
	list[0] = new ReportInfo("1", detailCheckBox_.getText(), s);
	
	s = summaryCheckBox_.isSelected() ? "YES" : "NO";
	list[1] = new ReportInfo("2", summaryCheckBox_.getText(), s);
	
	s = inventoryCheckBox_.isSelected() ? "YES" : "NO";
	list[2] = new ReportInfo("3", inventoryCheckBox_.getText(), s);
	
	s = fullCheckBox_.isSelected() ? "YES" : "NO";
	list[3] = new ReportInfo("4", fullCheckBox_.getText(), s);
	
	s = completeCheckBox_.isSelected() ? "YES" : "NO";
	list[4] = new ReportInfo("5", completeCheckBox_.getText(), s);
	
	// The recovery entry alone carries a start and end day, and both are blanked when the report
	// is off, so a stale range is not saved.
	if (recoveryCheckBox_.isSelected()) {
	    s = "YES";
	    f = from_.getText();
	    t = to_.getText();
	} else {
	    s = "NO";
	    f = "";
	    t = "";
	}
	list[5] = new ReportInfo("6", recoveryCheckBox_.getText(), s, f, t);
	
	s = offsitepickingCheckBox_.isSelected() ? "YES" : "NO";
	list[6] = new ReportInfo("7", offsitepickingCheckBox_.getText(), s);
	
	s = offsitedistributionCheckBox_.isSelected() ? "YES" : "NO";
	list[7] = new ReportInfo("8", offsitedistributionCheckBox_.getText(), s);
	
	s = distributionCheckBox_.isSelected() ? "YES" : "NO";
	list[8] = new ReportInfo("9", distributionCheckBox_.getText(), s);
	
	s = onsitepickingCheckBox_.isSelected() ? "YES" : "NO";
	list[9] = new ReportInfo("10", onsitepickingCheckBox_.getText(), s);

	// Both the array length and this eleventh entry depend on the same isIMEnabled check, so no
	// slot is left null.
	if (vaultBaseMgmt_.isIMEnabled()) {
	    s = nonVaultedCheckBox_.isSelected() ? "YES" : "NO";
	    list[10] = new ReportInfo("11", nonVaultedCheckBox_.getText(), s);
	}

	return list;
    }
    
    /**
     * Uses display order, which differs from the storage order in getReportInfo. getReportCB and
     * setReportTitles use the same order, and ModifyReportsDialog receives titles and checkboxes
     * indexed alike, so all three must change together.
     */
    private String[] getReportTitles() {
	String[] list = new String[11];
	list[0] = offsitepickingCheckBox_.getText();
	list[1] = offsitedistributionCheckBox_.getText();
	list[2] = detailCheckBox_.getText();
	list[3] = summaryCheckBox_.getText();
	list[4] = onsitepickingCheckBox_.getText();
	list[5] = distributionCheckBox_.getText();
	list[6] = inventoryCheckBox_.getText();
	list[7] = fullCheckBox_.getText();
	list[8] = completeCheckBox_.getText();
	list[9] = recoveryCheckBox_.getText();
	// The non-vaulted title is included even when its panel is hidden, so the array always has 11
	// entries.
	list[10] = nonVaultedCheckBox_.getText();
	return list;
    }
    
    private void setReportTitles(String[] list) {
	offsitepickingCheckBox_.setText(list[0]);
	offsitedistributionCheckBox_.setText(list[1]);
	detailCheckBox_.setText(list[2]);
	summaryCheckBox_.setText(list[3]);
	onsitepickingCheckBox_.setText(list[4]);
	distributionCheckBox_.setText(list[5]);
	inventoryCheckBox_.setText(list[6]);
	fullCheckBox_.setText(list[7]);
	completeCheckBox_.setText(list[8]);
	recoveryCheckBox_.setText(list[9]);
	nonVaultedCheckBox_.setText(list[10]);
    }
    
    private JCheckBox[] getReportCB()
    {
	JCheckBox[] list = new JCheckBox[11];
	list[0] = offsitepickingCheckBox_;
	list[1] = offsitedistributionCheckBox_;
	list[2] = detailCheckBox_;
	list[3] = summaryCheckBox_;
	list[4] = onsitepickingCheckBox_;
	list[5] = distributionCheckBox_;
	list[6] = inventoryCheckBox_;
	list[7] = fullCheckBox_;
	list[8] = completeCheckBox_;
	list[9] = recoveryCheckBox_;
	list[10] = nonVaultedCheckBox_;
	return list;
    }
    
    private void showerrormessage(String msg) {
	parentDialog_.displayErrorMessage(msg);	
    }
    
    /**
     * Checks run in a fixed order and stop at the first failure, so only one error message is
     * shown per call.
     */
    public boolean isInputValid()
    {
	if (recoveryCheckBox_.isSelected()) {
	    String f = from_.getText();
	    String t = to_.getText();
	    // Blank day fields are rejected before parsing, so they get their own message instead of
	    // the parse-error one.
	    if ("".equals(f) || "".equals(t)) {
		showerrormessage(ST_SPECIFY_FROM_TO_DAYS);
		return false;
	    }

	    int from = 0, to = 0;
	    try {
		from = Integer.parseInt(f);
		to   = Integer.parseInt(t);
	    } catch (NumberFormatException nfe) {
		showerrormessage(ST_ERROR_NEGATIVE_VALUES_RECOVERY);
		return false;
	    }

	    // Example: from 0, to 0 is rejected as all zero; from 5, to 0 passes; from -1 is rejected
	    // as negative.
	    if ( (from == 0) && (to == 0)) {
		showerrormessage(ST_ERROR_ALL_ZERO_RECOVERY);
		return false;
	    } else if (from < 0 || to < 0) {
		showerrormessage(ST_ERROR_NEGATIVE_VALUES_RECOVERY);
		return false;
	    }
	    // Writes back the parsed numbers so stored text is normalized, for example "007" becomes
	    // "7".
	    from_.setText(Integer.toString(from));
	    to_.setText(Integer.toString(to));
	}
	
	// At least one of email, printer or file must be ticked; the FTP destination alone does not
	// count.
	if (!fileCheckBox_.isSelected() && !printerCheckBox_.isSelected() && !emailCheckBox_.isSelected()) {
	    showerrormessage(ST_SELECT_REPORT_DESTINATION);
	    return false;
	}
	    
	// Text is trimmed before the empty test, so a field holding only spaces counts as missing.
	if (fileCheckBox_.isSelected() && "".equals(file_.getText().trim())) {
	    showerrormessage(ST_SPECIFY_FILE);
	    return false;
	}
	
	if (printerCheckBox_.isSelected() && "".equals(printer_.getText().trim())){
	    showerrormessage(ST_SPECIFY_PRINTER);
	    return false;
	}
	
	if (emailCheckBox_.isSelected() && "".equals(email_.getText().trim())) {
	    showerrormessage(ST_SPECIFY_EMAIL);
	    return false;
	}

	if (ironMountainFTPFileCheckBox_.isSelected()) {
	    if ("".equals(destination_.getText().trim())) {
		showerrormessage(ST_SPECIFY_IM_FTP_FILE);
		return false;
	    }
	    // The FTP file also needs at least one of the ten standard reports selected; the
	    // non-vaulted report is not counted.
	    if (!isReportsSelected()) {
		showerrormessage(ST_IM_FTP_FILE_VALIDATION_ERROR);
		return false;
	    }
	}
	return true;	
    }
    
    /**
     * One listener serves the customize button, the dialog it opens, and every checkbox that
     * controls a text field. The tests are separate ifs, not else-ifs, so every matching branch
     * runs for an event.
     */
    class EventHandler implements ActionListener {
	public void actionPerformed(ActionEvent event) {
	    Object source = event.getSource();
	    
	    if (source == customizeButton_) {
		String[] labels = getReportTitles();
		JCheckBox[] cbs = getReportCB();
		selectionDialog_ = new ModifyReportsDialog(ST_CUSTOMIZE_REPORT_NAMES, vaultBaseMgmt_, labels, cbs);
		// Registering this handler lets the dialog's OK event come back through the OK branch
		// below.
		selectionDialog_.addActionListener(this);
		selectionDialog_.setVisible(true);
	    }
	    
	    // Matches on the action command, not the source; the null check covers an OK event
	    // arriving before the dialog has ever been created.
	    if (OK.equals(event.getActionCommand())) {
		if (selectionDialog_ != null) {
		    String[] labels = selectionDialog_.getReportTitles();
		    // Titles come back in getReportTitles order and are applied by setReportTitles, which
		    // uses that same order.
		    setReportTitles(labels);
		}
	    }
	    
	    if (source == recoveryCheckBox_) {
		if (recoveryCheckBox_.isSelected()) {
		    from_.setEnabled(true);
		    to_.setEnabled(true);
		} else {
		    from_.setEnabled(false);
		    to_.setEnabled(false);
		}
	    }
	    if (source == fileCheckBox_) {
		if (fileCheckBox_.isSelected()) {
		    file_.setEnabled(true);
		} else {
		    file_.setEnabled(false);
		}
	    }
	    if (source == printerCheckBox_) {
		if (printerCheckBox_.isSelected()) {
		    printer_.setEnabled(true);
		} else {
		    printer_.setEnabled(false);
		}
	    }
	    if (source == emailCheckBox_) {
		if (emailCheckBox_.isSelected()) {
		    email_.setEnabled(true);
		    // Ticking restores the remembered address; example: type an address, untick, retick,
		    // and the typed address comes back.
		    email_.setText(defaultEmailReports_);
		} else {
		    email_.setEnabled(false);
                    // Unticking saves whatever is in the field, even an edit, as the next default.
                    defaultEmailReports_ = email_.getText();
		}
	    }

	    if (source == ironMountainFTPFileCheckBox_) {
		if (ironMountainFTPFileCheckBox_.isSelected()) {
		    destination_.setEnabled(true);
		} else {
		    destination_.setEnabled(false);
		}
	    }
	}
    } // end event handler
    
    public boolean isDataValid() {
	return bDataValid_;
    }
    
    /**
     * True if any of the ten standard report checkboxes is ticked; the non-vaulted checkbox is
     * left out, as in the FTP check of isInputValid.
     */
    private boolean isReportsSelected() {
	if (detailCheckBox_.isSelected()) {
	    return true;
	}
	if (summaryCheckBox_.isSelected()) {
	    return true;
	}
	if (inventoryCheckBox_.isSelected()) {
	    return true;
	}
	if (fullCheckBox_.isSelected()) {
	    return true;
	}
	if (completeCheckBox_.isSelected()) {
	    return true;
	}
	if (recoveryCheckBox_.isSelected()) {
	    return true;
	}
	if (offsitepickingCheckBox_.isSelected()) {
	    return true;
	}
	if (offsitedistributionCheckBox_.isSelected()) {
	    return true;
	}
	if (distributionCheckBox_.isSelected()) {
	    return true;
	}
	if (onsitepickingCheckBox_.isSelected()) {
	    return true;
	}
	return false;
    }
}
