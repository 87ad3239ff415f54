/*
 * Dialog that lists errors reported for one device host's global device database, in a
 * three-column table under a description with the host name filled in. The constructor builds the
 * table and the buttons once. initialize can be called again to clear the rows and load a new
 * host's errors. The OK button passes the click on to fireOkButtonClicked.
 */
package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.Debug;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.framework.BaseInfo;

/**
* Dialog listing the errors reported for the global device
* database of a device host.
*
*/
final class GlobalDatabaseErrorDialog extends CommonBaseDialog
	implements ApplicationConstants, LocalizedConstants {

	private String deviceHostname_ = null;
	private JVTable table_;
	private DefaultTableModel tableModel_;
	private MultilineLabel desc_;
	/**
	 * MessageFormat pattern; initialize replaces {0} with the device host name.
	 */
	private String format_ = FMT_GlobalDatabaseErrorDialog_text;
	private ActionListener actionListener_ = null;
	/**
	 * Number of tokens asked from each error string; it matches the three table columns.
	 */
	private final static int NCOLS = 3;


/**
* Constructor. 
* @param	frame_			parent frame.
* @param	actionListener	listener for the dialog's buttons.
*/
	public GlobalDatabaseErrorDialog(
		Frame frame_,
		ActionListener actionListener) {
		super(frame_, null, false, actionListener);
		setParentModal(true);
		setTitle(DG_GLOBAL_DEVICE_DATABASE_ERROR);
		this.frame_ = frame_;
		this.actionListener_ = actionListener;

		Insets insets = getInsets();
        // The client area is 580 by 425, plus the frame insets.
        int initialWidth = insets.left + insets.right + 580;
		setSize(initialWidth, insets.top + insets.bottom + 425);
		setLayout(new BorderLayout(0, 0));

		JPanel mainPanel = new JPanel(new BorderLayout(0, 8));
		mainPanel.setBorder(new EmptyBorder(8, 8, 8, 8));

		Component component;
		component = createMainPanel();
		mainPanel.add(component, BorderLayout.CENTER);

		JPanel fixedButtonPanel = createButtonPanel();
		mainPanel.add(fixedButtonPanel, BorderLayout.SOUTH);
		setContentPane(mainPanel);
	}

	public void initialize(String deviceHostname, String[] errors) {
		// Clearing the rows first lets the same dialog be used again without keeping earlier
		// errors.
		tableModel_.setRowCount(0); // clear table
		this.deviceHostname_ = deviceHostname;
		String[] msgSubj = new String[]{deviceHostname};
		String text = MessageFormat.format( format_, msgSubj );
		desc_.setText(text);
		for( int i = 0; i < errors.length; ++i ) {
			// Each error string is split into NCOLS pieces, which become one row.
			Object[] s = (Object[])BaseInfo.tokenize( errors[i], NCOLS );
			tableModel_.addRow( s );
		}
	}

	public void okButton_clicked() {
		setWaitCursor(true);
		// If the dialog is already hidden, the call is ignored; the wait cursor is reset on both
		// paths.
		if( ! isVisible() ) {
			debugPrint("okButton_clicked() - ignoring 2nd half of click.");
			setWaitCursor(false);
			return;
		}
		debugPrint("okButton_clicked()");
		fireOkButtonClicked();
		setWaitCursor(false);
	}

	private JPanel createMainPanel() {
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(8, 8, 8, 8));
		// Shows the raw pattern until initialize sets the formatted text.
		desc_ = new MultilineLabel(format_);
		JPanel top = new JPanel();
		top.setLayout(new StackLayout(1, 5));

		// make a table of results; one row for each error
		try {
			Object[] columnNames = new Object[]{
				vrts.nbu.LocalizedConstants.CH_Type,  CH_Device_Name, CH_Reason
			};
			// tableModel_ is created here, during construction, so initialize can use it only
			// after the constructor finishes.
			tableModel_ = new DefaultTableModel(columnNames, 0);
			table_ = new JVTable(tableModel_);
			table_.setRowSelectionAllowed(false);
			table_.setShowGrid(false);
			double[] columnSizes = new double[] {
				.20, .40, .40 // allocate 2:4:4 prop of table width to columns
			};
			table_.autoAdjustColumnsToViewportSize(columnSizes);
		} catch (Exception ex) {
			if (Debug.doDebug(4)) {
				ex.printStackTrace(Debug.out);
			}
		}

		top.add(desc_, "Top Left Wide");
		panel.setLayout(new BorderLayout( 5, 5 )); // 5,5 for h, v gaps
		panel.add(top, BorderLayout.NORTH);

		JVScrollPane scrollPane = new JVScrollPane(table_);
		FocusedLineBorder focusedLineBorder = new FocusedLineBorder(
		getBackground(), table_, scrollPane);
		scrollPane.setBorder(new CompoundBorder(
		focusedLineBorder, scrollPane.getBorder()));
		panel.add(scrollPane, BorderLayout.CENTER);
		return panel;
	}
	
	public String getDeviceHostname() {
		return deviceHostname_;
	}
}
