/*
 * Shows the barcode rules stored on one media manager host in a read-only table, with New, Change
 * and Delete buttons below it. initialize sets the heading for the host and calls display. display
 * rebuilds the rows from the rule array and keeps that array for later lookups. The selection
 * listener turns Change and Delete on whenever any row is selected. getSelectedBarcodeRules maps
 * selected rows back to rule objects by the tag in column 0. The buttons are public and carry
 * action commands so that outside code can listen to them.
 */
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
import vrts.nbu.admin.icache.BarcodeRuleInfo;

final class BarcodeRulesPanel extends JPanel implements LocalizedConstants,
		MediaManagerConstants, ListSelectionListener {

	public CommonImageButton addButton;
	public CommonImageButton changeButton;
	public CommonImageButton deleteButton;

	private String mmhost_ = "";

	private JVTable table_;
	private DefaultTableModel tableModel_;

	private MultilineLabel tableLabel;

	/**
	 * Array last passed to display; getSelectedBarcodeRules searches it by tag.
	 */
	private BarcodeRuleInfo barcodeRuleInfo_[];

	private static int LABEL_WIDTH = 300;

	public BarcodeRulesPanel() {

		setBorder(new EmptyBorder(8, 8, 8, 8));

		StopWatch.start("CONSTRUCTOR-BarcodeRulesPanel");

		try {

			// A blank rule supplies the column count and header texts.
			BarcodeRuleInfo hdr = new BarcodeRuleInfo();
			int cols = hdr.getNumberTableColumns();

			String[] columnNames = new String[cols];
			for (int i = 0; i < cols; i++)
				columnNames[i] = hdr.getTableColumnHeader(i);

			tableModel_ = new DefaultTableModel(columnNames, 0) {
				// Returning false for every cell makes the table read-only.
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			};
			table_ = new JVTable(tableModel_);
			table_.setMultipleSelectionAllowed(true);
			table_.addListSelectionListener(this);

			// Gives each of five columns a fifth of the viewport width.
			double columnWeights[] = { .2, .2, .2, .2, .2 };
			table_.autoAdjustColumnsToViewportSize(columnWeights);

		} catch (Exception ex) {
			// Any failure while building the table is only printed, and only at debug level 4.
			if (Debug.doDebug(4)) {
				ex.printStackTrace(Debug.out);
			}
		}

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 8, 8));

		addButton = new CommonImageButton(vrts.LocalizedConstants.BTe_New);
		changeButton = new CommonImageButton(LocalizedConstants.BTe_Change_h);
		deleteButton = new CommonImageButton(vrts.LocalizedConstants.BT_Delete);

		// These commands match the mode strings the rule dialog uses.
		addButton.setActionCommand("new-barcode-rule");
		changeButton.setActionCommand("change-barcode-rule");
		deleteButton.setActionCommand("delete-barcode-rule");

		buttonPanel.add(addButton);
		buttonPanel.add(changeButton);
		buttonPanel.add(deleteButton);

		JPanel tablePanel = new JPanel();
		tablePanel.setLayout(new BorderLayout(5, 5));

		tableLabel = new MultilineLabel(getTableHeader("mediahost.example"));
		tableLabel.setSize(LABEL_WIDTH, 1);

		tablePanel.add(tableLabel, BorderLayout.NORTH);

		JVScrollPane scrollPane = new JVScrollPane(table_);
		FocusedLineBorder mvb = new FocusedLineBorder(getBackground(), table_,
				scrollPane);
		scrollPane.setBorder(new CompoundBorder(mvb, scrollPane.getBorder()));

		tablePanel.add(scrollPane, BorderLayout.CENTER);
		tablePanel.add(buttonPanel, BorderLayout.SOUTH);

		JPanel jp = new JPanel();
		jp.setLayout(new StackLayout(1, 8));
		jp.add(createDescriptionPanel(), "Left Wide");

		setLayout(new BorderLayout(0, 0));
		add(jp, BorderLayout.NORTH);

		add(tablePanel, BorderLayout.CENTER);

	}

	private Component createDescriptionPanel() {
		JPanel descriptionPanel;
		MultilineLabel descriptionTextArea = new MultilineLabel(
				LocalizedConstants.LB_BarcodeRulesPanel_text);
		descriptionPanel = new JPanel();
		descriptionTextArea.setSize(300, 1);
		descriptionPanel.setLayout(new BorderLayout(8, 8));
		descriptionPanel.add(descriptionTextArea, BorderLayout.CENTER);
		return descriptionPanel;
	}

	/**
	 * A null host name is shown as an empty string in the heading.
	 */
	public void initialize(String mmhost, BarcodeRuleInfo[] infos) {

		mmhost_ = (mmhost == null) ? "" : mmhost;
		tableLabel.setText(getTableHeader(mmhost_));
		display(infos);
	}

	public void display(BarcodeRuleInfo[] infos) {

		// Rows are cleared and Change/Delete turned off first, because rebuilding the table drops
		// the selection; a null array therefore leaves an empty table.
		tableModel_.setRowCount(0);
		barcodeRuleInfo_ = infos;
		changeButton.setEnabled(false);
		deleteButton.setEnabled(false);
		if (infos == null)
			return;

		int numrules = 0;
		for (int i = 0; i < infos.length; i++) {
			// Null entries are logged and skipped, so they get no row.
			if (infos[i] != null) {
				int rowcols = infos[i].getNumberTableColumns();
				String values[] = new String[rowcols];

				for (int col = 0; col < rowcols; col++)
					values[col] = infos[i].getColumnValue(col);
				tableModel_.addRow(values);
				numrules++;

			} else {
				debugPrint("display(): ERROR - BarcodeRuleInfo[" + i
						+ "] is null");
			}
		}
	}

	private String getTableHeader(String mmhost) {
		return Util.format(
				LocalizedConstants.FMT_Barcode_rules_stored_on_Media_Manager_host_hostArg,
				mmhost);
	}

	/**
	 * Returns null when no row is selected. Otherwise it reads each selected row's tag from column
	 * 0 and keeps the first stored rule with an equal tag. For example, rows 0 and 2 with tags A
	 * and C give [ruleA, ruleC]. A row whose tag matches no rule leaves a null slot.
	 */
	public BarcodeRuleInfo[] getSelectedBarcodeRules() {
		boolean anyselected = false;
		int[] selected = table_.getSelectedRows();
		anyselected = selected != null && selected.length > 0;
		if (!anyselected)
			return null;

		int nrules = selected.length;
		BarcodeRuleInfo[] retvalue = new BarcodeRuleInfo[nrules];

		for (int i = 0; i < nrules; i++) {
			String selectedTag = (String) table_.getValueAt(selected[i], 0);

			for (int j = 0; j < barcodeRuleInfo_.length; j++) {
				if (barcodeRuleInfo_[j] != null
						&& selectedTag.equals(barcodeRuleInfo_[j].getTag())) {
					retvalue[i] = barcodeRuleInfo_[j];
					break;
				}
			}
		}

		return retvalue;
	}

	/**
	 * Returns the first selected rule, or null if nothing is selected or that first slot found no
	 * match.
	 */
	public BarcodeRuleInfo getSelectedBarcodeRule() {
		BarcodeRuleInfo[] rules = getSelectedBarcodeRules();
		if (rules == null || rules.length < 1 || rules[0] == null)
			return null;

		return rules[0];
	}

	/**
	 * Runs on every selection change; Change and Delete are enabled only while at least one row is
	 * selected.
	 */
	public void valueChanged(ListSelectionEvent e) {
		debugPrint("Selection Event: ");

		int[] selected = table_.getSelectedRows();
		boolean anyselected = false;
		anyselected = selected != null && selected.length > 0;

		debugPrint(new StringBuffer().append(" Row selected? ")
				.append(anyselected).toString());

		changeButton.setEnabled(anyselected);
		deleteButton.setEnabled(anyselected);

	}

	protected void debugPrint(String s) {
		// Printed at debug level 8 with the class name as prefix.
		Debug.println(8, new StringBuffer().append(
				"BarcodeRulesPanel-> ").append(s).toString(), true);
	}
}
