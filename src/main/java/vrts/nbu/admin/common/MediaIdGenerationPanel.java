package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.StopWatch;
import vrts.common.utilities.Util;

/**
 * Shows the media ID generation rules of one media manager host in a read-only table. The button
 * action commands are the NEW_GENERATION_RULE, CHANGE_GENERATION_RULE and DELETE_GENERATION_RULE
 * keys, so a listener on the public buttons can dispatch on them.
 */
final class MediaIdGenerationPanel extends JPanel implements
		vrts.nbu.admin.LocalizedConstants, LocalizedConstants,
		MediaManagerConstants, ListSelectionListener {
	public CommonImageButton addButton_;
	public CommonImageButton changeButton_;
	public CommonImageButton deleteButton_;
	private String[] columnHeaders_ = {
			vrts.nbu.admin.LocalizedConstants.CH_Robot_number,
			LocalizedConstants.CH_Barcode_length,
			LocalizedConstants.CH_Media_ID_generation_rule, };
	private String mmhost_ = "";
	private JVTable table_;
	private DefaultTableModel tableModel_;
	private MultilineLabel tableLabel_;
	private static int LABEL_WIDTH = 300;

	public MediaIdGenerationPanel() {
		setBorder(new EmptyBorder(8, 8, 8, 8));

		StopWatch.start("CONSTRUCTOR-MediaIdGenerationPanel");

		////////////////////
		// Create the table
		////////////////////
		try {
			int num_cols = columnHeaders_.length;

			// Generation rule table (read-only cells)
			tableModel_ = new DefaultTableModel(columnHeaders_, 0) {

				// Cells never accept edits; in this class rows change only through display().
				public boolean isCellEditable(int row, int col) {
					return false;
				}
			};
			table_ = new JVTable(tableModel_);

			// Several rows may be selected at once, and getSelectedRows returns them all.
			table_.setMultipleSelectionAllowed(true);
			table_.addListSelectionListener(this);

			// Width shares add up to 1.0 (0.3 + 0.3 + 0.4).
			double[] prefWidthsByColumn = { 0.3, // robot number
					0.3, // barcode length
					0.4, // generation rule
			};
			table_.autoAdjustColumnsToViewportSize(prefWidthsByColumn);

		} // try
		catch (Exception e) {
			// A failure while building the table is printed only when Debug.doDebug(4) is true.
			if (Debug.doDebug(4)) {
				e.printStackTrace(Debug.out);
			}
		} // catch

		////////////////////
		// Create the panels
		////////////////////
		final int VGAP = 8;
		final int HGAP = 8;

		// Buttons Panel
		JPanel BPanel = new JPanel();
		BPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, HGAP, VGAP));

		addButton_ = new CommonImageButton(vrts.LocalizedConstants.BTe_New);
		changeButton_ = new CommonImageButton(vrts.LocalizedConstants.BTe_Change);
		deleteButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Delete);

		addButton_.setActionCommand(MediaIdGenerationPanel.NEW_GENERATION_RULE);
		changeButton_
				.setActionCommand(MediaIdGenerationPanel.CHANGE_GENERATION_RULE);
		deleteButton_
				.setActionCommand(MediaIdGenerationPanel.DELETE_GENERATION_RULE);

		BPanel.add(addButton_);
		BPanel.add(changeButton_);
		BPanel.add(deleteButton_);

		// Table Panel
		JPanel TPanel = new JPanel();
		TPanel.setLayout(new BorderLayout(5, 5));
		// The header is rebuilt from the host passed to initialize().
		tableLabel_ = new MultilineLabel(getTableHeader("dummy.min.ov.com"));
		tableLabel_.setSize(LABEL_WIDTH, 1);

		TPanel.add(tableLabel_, BorderLayout.NORTH);
		JVScrollPane SP = new JVScrollPane(table_);
		FocusedLineBorder flb = new FocusedLineBorder(getBackground(), table_,
				SP);
		SP.setBorder(new CompoundBorder(flb, SP.getBorder()));
		TPanel.add(SP, BorderLayout.CENTER);

		JPanel xPanel = new JPanel();
		xPanel.setLayout(new BorderLayout(VGAP, VGAP));
		xPanel.add(BPanel, BorderLayout.CENTER);
		TPanel.add(xPanel, BorderLayout.SOUTH);

		// CP Panel - holds the description
		JPanel CP = new JPanel();
		CP.setLayout(new StackLayout(1, VGAP));
		CP.add(createDescriptionPanel(), "Left Wide");

		////////////////////////
		// Add the panels to this panel
		////////////////////////
		setLayout(new BorderLayout(0, 0));
		add(CP, BorderLayout.NORTH);
		add(TPanel, BorderLayout.CENTER);

	} // CONSTRUCTOR-MediaIdGenerationPanel()

	private Component createDescriptionPanel() {

		MultilineLabel desc = new MultilineLabel(LB_MediaIdGenerationPanel_text);
		JPanel midPanel = new JPanel();

		desc.setSize(300, 1);
		midPanel.setLayout(new BorderLayout(8, 8));
		midPanel.add(desc, BorderLayout.CENTER);

		return midPanel;

	} // createDescriptionPanel()

	/**
	 * initialize - Initialize the panel with the media manager host and the
	 * rows of generation rule data.
	 */
	public void initialize(String mmhost, String[][] list) {
		// A null host is shown as an empty string in the header.
		mmhost_ = (mmhost == null ? "" : mmhost);
		tableLabel_.setText(getTableHeader(mmhost_));
		display(list);
	}

	public void display(String[][] data) {
		// Refilling drops any selection, so Change and Delete start disabled until a row is picked
		// again.
		tableModel_.setRowCount(0);

		changeButton_.setEnabled(false);
		deleteButton_.setEnabled(false);

		try {
			// A null list leaves the table empty, and null rows are skipped. Rows should hold
			// three Strings in column order, because getSelectedRows casts each cell to String.
			if (data == null)
				return;

			// Add each row to the table
			for (int i = 0; i < data.length; i++) {
				if (data[i] == null)
					continue;
				tableModel_.addRow(data[i]);
			}
		} // try
		catch (Exception e) {
			changeButton_.setEnabled(false);
			deleteButton_.setEnabled(false);
			e.printStackTrace(Debug.out);
			Debug.println("ERROR - Unable to set drive info.");
		} // catch

	} // display()

	private String getTableHeader(String mmhost) {
		return (Util.format(
				FMT_Media_ID_generation_rules_for_hostarg,
				mmhost));
	} // getTableHeader()

	/**
	 * Get the selected row(s). Returns a 2 dimensional array of the selected
	 * rows with the contents of each row.
	 * 
	 * @return String [][], null = nothing selected
	 */
	public String[][] getSelectedRows() {
		// Get the selected row numbers
		int[] rowNums = table_.getSelectedRows();
		boolean selected = (rowNums != null && rowNums.length > 0);
		if (!selected)
			return null;

		// Create an String[] which is obtained from the values of that row
		int size = rowNums.length;
		int cols = columnHeaders_.length;
		// One String[3] per selected row, for example two selected rows give a 2 x 3 array.
		String[][] selRows = new String[size][cols];
		for (int i = 0; i < size; i++) {
			selRows[i][0] = (String) table_.getValueAt(rowNums[i], 0);
			selRows[i][1] = (String) table_.getValueAt(rowNums[i], 1);
			selRows[i][2] = (String) table_.getValueAt(rowNums[i], 2);
		}

		return selRows;

	} // getSelectedRows()

	/**
	 * valueChanged - called when a row is selected.
	 */

	public void valueChanged(ListSelectionEvent e) {
		debugPrint("Selection Event: ");

		// Get the selected row(s)
		int[] rowNums = table_.getSelectedRows();
		// Change and Delete are enabled whenever at least one row is selected, whether one or
		// many.
		boolean selected = (rowNums != null && rowNums.length > 0);

		debugPrint(" Row selected? " + selected);

		// Prime the buttons
		changeButton_.setEnabled(selected);
		deleteButton_.setEnabled(selected);

	} // valueChanged()

	// Used for debugging purposes only.
	protected void debugPrint(String message) {
		Debug.println(DEBUG_CONSTRUCTOR,
				"MediaIdGenerationPanel-> " + message, true);
	} // debugPrint()

} // MediaIdGenerationPanel
