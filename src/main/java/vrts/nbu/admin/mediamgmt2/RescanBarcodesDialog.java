/*
 * A non-modal dialog that lists the media IDs of chosen volumes, starts a barcode rescan/update
 * for them through a RescanBarcodesAction, and shows the result lines in a scrolling output area.
 * The constructor builds the layout, which creates the volume list and media manager panel, so it
 * must run before initialize(mediaManager, volumes) fills them. Pressing Start passes the stored
 * media manager and volumes to the action, and results arrive as string arrays through
 * rescanUpdateOutput. Hiding the dialog calls initialize with nulls, and each show or hide
 * re-enables Start and clears the output.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.common.CommonBaseMgmtInf;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.VolumeInfo;

final class RescanBarcodesDialog extends CommonBaseDialog implements
		MediaManagerMgmtConstants, ActionListener, LocalizedConstants {

	private MultilineLabel volumeList_;
	private JScrollPane volumeListScrollPane_;
	private MultilineLabel outputTextArea_;
	private JScrollPane outputTextScrollPane_;

	/**
	 * Stays null until initialize is called, and entries inside it may be null.
	 */
	private VolumeInfo[] volumes_ = null; // volumes on which to perform the
											// rescan/update barcode
	private RescanBarcodesAction rescanBarcodesAction_;

	private vrts.nbu.admin.common.MediaManagerPanel mediaManagerPanel_;
	private MediaManagerInfo mediaManager_;

	private CommonImageButton startButton_;
	private CommonImageButton closeButton_;


	/**
	 * Passed as row counts to the MultilineLabel constructors in createMainPanel.
	 */
	private static int VNROWS = 11; // default rows in volume list
	private static int ONROWS = 20; // default rows in output area

	// ................................................................................
	// PUBLIC METHODS
	// ................................................................................

	/**
	 * Creates RescanBarcodesDialog.
	 * 
	 * @param inf
	 * @param rescanBarcodesAction
	 */
	public RescanBarcodesDialog(CommonBaseMgmtInf inf,
			RescanBarcodesAction rescanBarcodesAction) {
		super(inf.getFrame(), null, false, null);

		setParentModal(false);
		rescanBarcodesAction_ = rescanBarcodesAction;

		// This gives 670 by 720 plus the insets, but the pack() call at the end of the constructor
		// then sizes the dialog to its preferred size.
		int width = 10 + 10 + 650; // border + margins + content.
		int height = 10 + 10 + 700; // border + margins + content.
		setSize(getInsets().left + getInsets().right + width, getInsets().top
				+ getInsets().bottom + height);

		setLayout(new BorderLayout(8, 8));

		startButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Start);
		// actionPerformed routes clicks by these component names, so renaming a button without
		// changing it there stops its clicks from being handled.
		startButton_.setName("start");
		startButton_.addActionListener(this);

		closeButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Close);
		closeButton_.setName("close");
		closeButton_.addActionListener(this);

		// Make button panel
		CommonImageButton[] buttons = new CommonImageButton[3];
		buttons[0] = startButton_;
		buttons[1] = closeButton_;
		// The third button is helpButton_, which is not declared in this class.
		buttons[2] = helpButton_;

		JPanel boxPanel = new JPanel(new BorderLayout(0, 8));
		boxPanel.setBorder(new EmptyBorder(8, 8, 8, 8));
		// createMainPanel creates volumeList_, outputTextArea_ and mediaManagerPanel_, and every
		// later method depends on them.
		boxPanel.add(createMainPanel(), BorderLayout.CENTER);
		boxPanel.add(BaseDialog.createButtonPanel(buttons), BorderLayout.SOUTH);
		setContentPane(boxPanel);

		// context-senstitive help
		setHelpTopicInfo("MMReUpBarcodesHelp");
		pack();
	}

	/**
	 * Sets the media manager and the volumes and lists the volumes' media IDs.
	 * 
	 * @param mediaManager
	 * @param volumes
	 */
	public void initialize(MediaManagerInfo mediaManager, VolumeInfo[] volumes) {
		mediaManager_ = mediaManager;
		volumes_ = volumes;

		// This runs even when mediaManager is null, which is what happens when the dialog is
		// hidden.
		mediaManagerPanel_.initialize(mediaManager_);
		// The list is emptied first so that repeated calls do not add to the IDs already shown.
		volumeList_.setText("");

		Vector allVolumeStr = new Vector();
		// With a null media manager, neither the title nor the list is set, so the list stays
		// empty.
		if (mediaManager_ != null) {
			setTitle(DG_Rescan_Update_Barcodes);

			if (volumes_ != null) {
				for (int i = 0; i < volumes_.length; i++) {
					if (volumes_[i] != null) {
						// Each ID goes on its own line, so volumes with IDs A1, null and A2
						// produce the text "A1\nA2\n".
						volumeList_.append(volumes_[i].getMediaID() + "\n");
					}
				}
			}
		}
	}

	/**
	 * Shows or hides this <code>Dialog</code> on the screen.
	 * 
	 * @param isVisible
	 *            if <code>true</code>, shows this <code>Dialog</code>;
	 *            otherwise, hides this <code>Dialog</code>.
	 */
	public void setVisible(boolean isVisible) {
		super.setVisible(isVisible);
		// Hiding resets the stored media manager and volumes, so a later Start cannot reuse a
		// stale selection.
		if (isVisible == false) {
			initialize((MediaManagerInfo) null, null);
		}

		// This runs on both show and hide, so each new showing starts with Start enabled and an
		// empty output area.
		startButton_.setEnabled(true);
		startButton_.requestFocus(true);

		clearRescanUpdateOutput();
	}

	/**
	 * Called when "Start" button is clicked.
	 */
	public void okButton_clicked() {
		// A click that arrives after the dialog is already hidden is dropped.
		if (!(isVisible())) {
			debugPrint("startButton__clicked() - ignoring 2nd half of double-click.");
			return;
		}
		debugPrint("startButton__clicked()");
		setWaitCursor(true);

		// Without a media manager, the action is never called and an error message is shown
		// instead.
		if (mediaManager_ == null) {
			debugPrint("changeVolumes(): ERROR - unknown Media Manager for volumes.");
			setWaitCursor(false);
			displayErrorMessage(ERRORMSG_MISSING_MEDIA_MANAGER);
			return;
		}

		// The action receives the whole volumes_ array, including any null entries.
		rescanBarcodesAction_.rescanBarcodes(mediaManager_, volumes_);

		closeButton_.requestFocus(true);
		// Start stays disabled after a run until setVisible is called again.
		startButton_.setEnabled(false);
		setWaitCursor(false);
	}

	/**
	 * Builds and returns the contents for the main panel.
	 */
	private Component createMainPanel() {
		MultilineLabel note = new MultilineLabel(LB_Rescan_update_barcodes_explanation + LB_Rescan_update_barcodes_explanation2);
		
		note.setSize(500, 40);
		JPanel notePadPanel = new JPanel();
		notePadPanel.setBorder(new CompoundBorder(new TitledBorder(
				new EtchedBorder(), vrts.LocalizedConstants.LB_Note), new EmptyBorder(5, 5, 5, 5)));
		notePadPanel.add(note, BorderLayout.SOUTH);

		volumeList_ = new MultilineLabel(VNROWS, 10);
		volumeListScrollPane_ = new JScrollPane(volumeList_);
		
	    // The output area is 20 rows by 40 columns and read-only, with a fixed-width font so that
	    // column-aligned result lines stay aligned.
	    outputTextArea_ = new MultilineLabel(ONROWS, 40);
	    outputTextArea_.setBackground( Color.white );
		outputTextArea_.setEditable( false );
		Font font = new Font("Monospaced", Font.PLAIN, 12);
		outputTextArea_.setFont(font);		
	    outputTextScrollPane_ = new JScrollPane( outputTextArea_ );


		mediaManagerPanel_ = new vrts.nbu.admin.common.MediaManagerPanel();

		JPanel listPanel = new JPanel();
		listPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		listPanel.setLayout(new BorderLayout());
		listPanel.add(new JLabel(LBc_Rescan_update_barcodes), BorderLayout.NORTH);
		listPanel.add(volumeListScrollPane_, BorderLayout.CENTER);

		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());
		topPanel.add(mediaManagerPanel_, BorderLayout.NORTH);
		topPanel.add(notePadPanel, BorderLayout.WEST);
		topPanel.add(listPanel, BorderLayout.CENTER);

		JLabel resultLabel = new JLabel( LBc_Rescan_update_results, JLabel.LEFT);
		
		JPanel middlePanel = new JPanel(new BorderLayout());
		middlePanel.add(outputTextScrollPane_, BorderLayout.CENTER);

		// Panel Layout
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(8, 8, 8, 8));
		panel.setLayout(new BorderLayout());
		// The volume section goes north, the results label in the center and the output area
		// south.
		panel.add(topPanel, BorderLayout.NORTH);
		
		panel.add(resultLabel, BorderLayout.CENTER);
		panel.add(middlePanel, BorderLayout.SOUTH);

		return panel;
	}

    /**
     * Clear the output area.
     */
    private void clearRescanUpdateOutput() {
        outputTextArea_.setText( "" );
	}

    /**
     * Write given string array to the output area.
     *
     * @param res a array of strings
     */
    public void rescanUpdateOutput( String[] res ) {
                // res must not be null. Each string is appended as one line after any earlier
                // output, because only setVisible clears the area.
                for (int i = 0; i < res.length; i++) {
                        outputTextArea_.append(res[i] + "\n");
                    }
	}

	/**
	 * This is where we handle user events. We'll distribute to other methods
	 * from here based on the components' names -- not the text on the labels.
	 */
	public void actionPerformed(ActionEvent evt) {
		// The event source must be a Component, and its name picks the handler: "start" runs the
		// rescan, "close" cancels, and any other name is only logged.
		String sourceName = ((Component) evt.getSource()).getName();

		if (sourceName.equals("start")) {
			okButton_clicked();
		} else if (sourceName.equals("close")) {
			cancelButton_clicked();
		}else {
			debugPrint("actionPerformed(): ERROR - Command `" + sourceName + "' not handled.");
		}	
	}
}
