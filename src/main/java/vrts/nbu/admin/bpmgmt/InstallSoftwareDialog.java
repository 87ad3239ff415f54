/*
 * Lets the user pick which client nodes get software installed, then logs the progress of each
 * install. setClientList fills the left (don't-install) table. The add and remove buttons, or an
 * action event on a table, move the selected rows to the other table, but only rows whose node
 * supports software install. The install button sets result 0 and forwards its event through
 * processActionEvent. A caller then calls getNextSelection repeatedly to take clients one at a
 * time, bracketing each install with startingClientInstall and clientInstallDone. After each state
 * change, resetDefaultButton picks which button Enter activates.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVLabel;
import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.VTableRowEnabledModel;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

public class InstallSoftwareDialog extends BackupPolicyEditDialog
			implements ClientListModelConstants {

	/**
	 * Also sets the wrap width of the header instructions in initialize, so changing it changes
	 * both the reported minimum and the label layout.
	 */
	private static int minimumWidth = 600;
	private static int minimumHeight = 650;
	private static final int PANEL_PREFERRED_WIDTH = 275;
	private static final int PANEL_PREFERRED_HEIGHT = 150;

	/**
	 * Append-only log built by updateProgress; reset and doCleanup are the only places that clear
	 * it.
	 */
	private JTextArea progressTextArea;

		JVLabel dontInstallLabel;
		JVLabel installLabel;
		private JVTablePane dontInstallPane;
		private JVTable dontInstallTable;
		private InstallSoftwareModel dontInstallModel;
		private JVTablePane installPane;
		private JVTable installTable;
		private InstallSoftwareModel installModel;
		private JVButton selectionAddButton;
		private JVButton selectionRemoveButton;
		private JVButton installSoftwareButton;

	int specialLabelWidth = 0;
         
    /**
     * Written as the first line of each client's block in the progress log, so consecutive
     * installs are visually separated.
     */
    private static String DELIMITER = "--------------------------------------------------------";



 	/**
 	 * All tables, models and buttons are created inside initialize, so they exist once the
 	 * constructor returns.
 	 */
 	public InstallSoftwareDialog(Frame f) {
		super(new HiddenFrame(f), LocalizedString.INSTALL_SOFTWARE_TITLE,
				false, 3, 1);
 		initialize();
	}// constructor


	/**
	 * Lays mainPanel out with BorderLayout: the icon and instructions go North, the two-table
	 * selection panel goes Center, and the progress log goes South, then pack sizes the dialog.
	 */
	private void initialize() {
		mainPanel.setLayout(new BorderLayout());

		Color backgroundColor = getBackground();

		// ======================================================================
		// create header instruction
		//
		JPanel headerPanel = new JPanel();
		headerPanel.setLayout(new GridBagLayout());
		mainPanel.add("North", headerPanel);

		int infoPanelLeftContraint = 15;
		int infoPanelRightConstraint = 15;
		int instructionsLabelLeftConstraint = 15;
		Image infoIcon = Util.getImage(URLs.INFOBUBBLE_GIF);
		addTo(headerPanel, new LightImageCanvas(infoIcon, this), 0, 0, 1, 1,
			0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(15, infoPanelLeftContraint, 10, 0), 0);


		MultilineLabel installInstructions = new MultilineLabel(
 	        LocalizedString.ONLY_UNIX_CLIENTS_INSTALLED_STRING);
		// Gives the label a fixed width of 600 − (15 + 15 + 15) = 555 and a height of 1. These
		// match the horizontal insets used in this header row, so the text wraps to the space left
		// beside the icon.
		installInstructions.setSize(minimumWidth - (infoPanelLeftContraint +
					                		  infoPanelRightConstraint
					                         + instructionsLabelLeftConstraint), 1);
		addTo(headerPanel, installInstructions, 1, 0, 1, 1,
						1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(15, instructionsLabelLeftConstraint, 10, infoPanelRightConstraint), 0);

		// ================================================
		// create mid panel
        JPanel midPanel = createSelectionPanel();
        midPanel.setBorder(new CompoundBorder(
        								new EmptyBorder(0,10,15,10),
        								new EtchedBorder()));
        mainPanel.add("Center", midPanel);

		// ================================================
		// create progress panel
		JPanel progressPanel = new JPanel();
		progressPanel.setLayout(new GridBagLayout());
		mainPanel.add("South", progressPanel);

		// create and set progress label
		addTo(progressPanel, new JVLabel(LocalizedString.PROGRESS_LABEL), 0, 0,
						1, 1, 1.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
						new Insets(0,15,0,15), 0);

		progressTextArea = new ProgressArea(this, 10, 50);
		progressTextArea.setBackground(Color.white);
		progressTextArea.setEditable(false);
		// A null key set makes the component inherit the default focus traversal keys. Tab then
		// moves focus out of the read-only log instead of staying inside it.
		progressTextArea.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
		progressTextArea.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
		JVScrollPane scrollPane = new JVScrollPane(progressTextArea,
												   ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
			                                       ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
 		FocusedLineBorder focusedBorder =
		new FocusedLineBorder(backgroundColor, progressTextArea, scrollPane);
        scrollPane.setBorder(new CompoundBorder(scrollPane.getBorder(), focusedBorder));
		addTo(progressPanel, scrollPane, 0, 1, 1, 1,
		        	1.0, 1.0,
					GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH,
					new Insets(5,15,10,15), 0);

		pack();
	}// initialize

        /**
         * A read-only text area that declines to handle Enter. Returning false leaves the
         * keystroke unconsumed, so bindings higher up, such as the dialog's default button, can
         * still act on it.
         */
        static class ProgressArea extends JTextArea {

                private final InstallSoftwareDialog dialog;

                public ProgressArea(InstallSoftwareDialog dialog, int r, int c) {
                    super(r, c);
                    this.dialog = dialog;
                }

                protected boolean processKeyBinding(KeyStroke key, KeyEvent e,
                                int flag, boolean v) {
                        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                                return false;
                        }
                        return super.processKeyBinding(key, e, flag, v);
                }
        }

	public int getMinimumWidth() {
 		return minimumWidth;
	}// getMinimumWidth


	public int getMinimumHeight() {
 		return minimumHeight;
	}// getMinimumHeight


	/**
	 * Empties the log and both tables but leaves button enablement as it is, unlike reset.
	 */
	void doCleanup() {
		// cleanup the gui
		progressTextArea.setText("");

		cleanupInstallList();
		cleanupDontInstallList();

	}// doCleanup


	public void setClientList(Collection clientNodes) {
		setClientList(clientNodes.iterator());
	}// setClientList


	/**
	 * Every element must be a ClientNode, or the cast throws ClassCastException. The table is
	 * notified once, after all rows are added, rather than per row.
	 */
	public void setClientList(Iterator clientNodes) {
		reset();

		while (clientNodes.hasNext()) {
 			ClientNode node = (ClientNode) clientNodes.next();
                	dontInstallModel.addLastRow(node);
		}//while

		dontInstallModel.fireTableDataChanged();

	}// setClientList


	/**
	 * Same as the iterator version, but for an array: any previous content is cleared before the
	 * new clients go into the don't-install table.
	 */
	public void setClientList(ClientNode[] clients) {
		reset();

		for (int i = 0; i < clients.length; ++i) {
			dontInstallModel.addLastRow(clients[i]);
		}//for

		dontInstallModel.fireTableDataChanged();
	}// setClientList


	/**
	 * Add and remove are disabled because both tables are now empty, so there is no selection to
	 * move.
	 */
	private void reset() {
		progressTextArea.setText("");

		selectionAddButton.setEnabled(false);
		selectionRemoveButton.setEnabled(false);
		cleanupInstallList();
		cleanupDontInstallList();
	}// reset


	/**
	 * Each call removes and returns the top row of the install table in view order, and disables
	 * the controls while rows remain. With rows A and B, successive calls return A, then B, and
	 * then null. The null-returning call also re-enables the controls, which marks the end of the
	 * run.
	 */
	public ClientNode getNextSelection() {
		ClientNode clientNodeToInstall = null;

		if (installTable.getRowCount() > 0) {
			disableOperations();

			// Converts view row 0 to a model index, so the row the user sees on top is taken even
			// if the view order differs from the model order.
			int rowToProcess = installTable.convertRowIndexToModel(0);
			clientNodeToInstall = installModel.getClientNodeAtRow(rowToProcess);
			installModel.removeRow(rowToProcess);
			installModel.fireTableRowsDeleted(rowToProcess, rowToProcess);
			installTable.repaint();
		} else {
			enableOperations();
		}//if

		return clientNodeToInstall;
	}// getNextSelection


	/**
	 * The row count is captured when the enumeration is created, and indexes are read as model
	 * rows. Clients therefore come back in model order, and later changes to the table's size are
	 * not reflected.
	 */
	public Enumeration selectedClients() {
  		Enumeration clients = new Enumeration() {
			int rowCount = installTable.getRowCount();
			int index = 0;

			public boolean hasMoreElements() {
				return (index < rowCount);
			}// hasMoreElements

			public Object nextElement() {
				Object obj = null;
				if (index < rowCount) {
					obj = installModel.getClientNodeAtRow(index++);
				} else {
					throw new NoSuchElementException();
				}//if
				return obj;
			}// nextElement

		};// anonymous class

		return clients;

	}// selectedClients

	/**
	 * Besides disabling the buttons, turning off row selection makes TableSelectionListener ignore
	 * both selection and action events. Both tables are frozen during an install run. With
	 * everything else disabled, resetDefaultButton falls through to the help button.
	 */
	private void disableOperations() {
        cancelCloseButton.setEnabled(false);
        installSoftwareButton.setEnabled(false);
        selectionAddButton.setEnabled(false);
        selectionRemoveButton.setEnabled(false);
        installTable.setRowSelectionAllowed(false);
        dontInstallTable.setRowSelectionAllowed(false);
        resetDefaultButton();
	}// disableOperations

	/**
	 * Add and remove stay disabled here. They are enabled again only by a later selection change
	 * through processTableSelectionChange.
	 */
	private void enableOperations() {
        cancelCloseButton.setEnabled(true);
        installSoftwareButton.setEnabled(true);
        installTable.setRowSelectionAllowed(true);
        dontInstallTable.setRowSelectionAllowed(true);
        resetDefaultButton();
	}// enableOperations

	/**
	 * Each message becomes its own line in the log.
	 */
	private void updateProgress(String progressMessage) {
		progressTextArea.append(progressMessage);
        progressTextArea.append("\n");
	}// updateProgress


	/**
	 * Return code 0 gives the success message, and anything else the failure message. The output
	 * header is written only when the command produced at least one result line, followed by each
	 * line in order.
	 */
	public void clientInstallDone(InstallSoftwareCommand command, ClientNode installedClient) {

		String completeMessage = null;
		if (command.returnCode == 0) {
			completeMessage = format(LocalizedString.SOFTWARE_INSTALL_SUCCEEDED_STRING,
											  installedClient.toString());
		} else {
			completeMessage = format(LocalizedString.SOFTWARE_INSTALL_FAILED_STRING,
											  installedClient.toString());
		}//if
		updateProgress(completeMessage);

		Enumeration outputResults = command.getResults();
		if (outputResults.hasMoreElements()) {
			updateProgress(LocalizedString.SOFTWARE_INSTALL_OUTPUT_STRING);
			while (outputResults.hasMoreElements()) {
				CommandOutput result = (CommandOutput)outputResults.nextElement();
				updateProgress(result.getString());
			}//while
		}//if
	}// clientInstallDone


	/**
	 * Opens a log block with the delimiter, the current date and time, and the client name;
	 * clientInstallDone writes the rest of the block.
	 */
	public void startingClientInstall(ClientNode installingClient) {
		updateProgress(DELIMITER);
		updateProgress(ResourceTranslator.formatDateTime());
 		updateProgress(format(LocalizedString.INSTALLING_SOFTWARE_STRING, installingClient.toString()));
	}// startingClientInstall

	/**
	 * Builds the left table, the middle add/remove buttons, the right table and the install
	 * button. It also creates the models, tables and buttons that the rest of the dialog uses, so
	 * it must run before any of them are touched.
	 */
	private JPanel createSelectionPanel() {
		int spacing = 2;
		int borderLeftSideInsets = 10;
		int borderRightSideInsets = 10;
		int glueSize = 10;

		dontInstallLabel = new JVLabel(LocalizedString.DONT_INSTALL_CLIENTS_STRING);
		installLabel = new JVLabel(LocalizedString.DO_INSTALL_CLIENTS_STRING);
		installSoftwareButton = new JVButton(LocalizedString.INSTALL_CLIENT_SOFTWARE_BUTTON);


		//--------------------------------------------------------
		// compute preferred size for scroll pane
		//
		Dimension dontInstallPrefSize = dontInstallLabel.getPreferredSize();
		Dimension installPrefSize = installLabel.getPreferredSize();
		int maxLabelSize = Math.max((int) dontInstallPrefSize.getWidth(),
 		                       (int) installPrefSize.getWidth());

		Dimension buttonPrefSize = installSoftwareButton.getPreferredSize();
		// Example: labels 180 and 210 pixels wide and a 120-pixel button give buttonSize 120 + 2·2
		// + 10 = 134. The maximum stays 210 and is then raised to 275 below, so both scroll panes
		// get 275×150.
		int buttonSize = (int) buttonPrefSize.getWidth() + 2*spacing + glueSize;
		if (buttonSize > maxLabelSize) {
			maxLabelSize = buttonSize;
		}

		// if the largest width is less than the panel's preferred width
		// then use the preferred width
		if (maxLabelSize < PANEL_PREFERRED_WIDTH) {
			maxLabelSize = PANEL_PREFERRED_WIDTH;
		}

		Dimension newScrollerPrefSize = new Dimension(maxLabelSize, PANEL_PREFERRED_HEIGHT);
		//--------------------------------------------------------



		Color backgroundColor = getBackground();
		BevelBorder emptyBevelBorder = new BevelBorder(BevelBorder.LOWERED);

		JPanel contentPanePanel = new JPanel();
		contentPanePanel.setLayout(new GridBagLayout());

		// ========================================================
		//  add the first scroller and associated label + focus border, on the left side
		//
		JPanel leftSidePane = new JPanel();
		leftSidePane.setLayout(new BorderLayout());
		leftSidePane.add("North", dontInstallLabel);

        dontInstallModel = new InstallSoftwareModel(this);
        dontInstallPane = new JVTablePane(dontInstallModel);
		dontInstallTable = dontInstallPane.getTable();
		dontInstallModel.getColumnModel().initializeTableCellRenderers(dontInstallTable);
		dontInstallTable.autoAdjustColumnsToViewportSize();
		// Only the left table shows disabled rows, driven by the model's isEnabled. The right
		// table only ever receives nodes that support install, because moveSelection filters the
		// others out.
		dontInstallTable.setRowEnabledRendering(true);

		FocusedLineBorder focusedBorder =
			new FocusedLineBorder(backgroundColor,spacing, dontInstallTable, dontInstallPane);
		dontInstallPane.setBorder(new CompoundBorder(focusedBorder, dontInstallPane.getBorder()));

		dontInstallPane.getScrollPane().setPreferredSize(newScrollerPrefSize);

		leftSidePane.add("Center", dontInstallPane);

		// Both side panels get horizontal weight 0.5 and the button column 0.0, so extra width is
		// split evenly between the two tables while the buttons keep their size.
		addTo(contentPanePanel, leftSidePane, 0, 0, 1, 1,
			0.5, 5.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
			new Insets(10,borderLeftSideInsets,0,0), 0);

 		// ====================================================
		// add the add and remove buttons
		//
		JPanel actionButtonPanel = new JPanel();
        Font defaultFont = this.getFont();
       	Font boldFont = new Font(defaultFont.getName(), Font.BOLD, defaultFont.getSize());

		actionButtonPanel.setLayout(new GridBagLayout());
		selectionAddButton = new JVButton(LocalizedString.ADD_TO_SELECTION_BUTTON);
		selectionAddButton.setFont(boldFont);  // default is plain

		addTo(actionButtonPanel, selectionAddButton, 0, 0, 1, 1,
							1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
							new Insets(10,4,0,4), glueSize);

		selectionRemoveButton = new JVButton(LocalizedString.REMOVE_FROM_SELECTION_BUTTON);
		selectionRemoveButton.setFont(boldFont);  // default is plain
		addTo(actionButtonPanel, selectionRemoveButton, 0, 1, 1, 1,
							1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
							new Insets(3,4,10,4), glueSize);

 		addTo(contentPanePanel, actionButtonPanel, 1, 0, 1, 1,
 							0.0, 5, GridBagConstraints.CENTER,
 							 GridBagConstraints.NONE,
							new Insets(10,0,10,0),0);
        // ====================================================

		// ========================================================
		//  add the second scroller, and associated label + focus border, on the right side
		//
		JPanel rightSidePane = new JPanel();
		rightSidePane.setLayout(new BorderLayout());
 		rightSidePane.add("North", installLabel);

        installModel = new InstallSoftwareModel(this);
		installPane = new JVTablePane(installModel);
		installTable = installPane.getTable();

		installModel.getColumnModel().initializeTableCellRenderers(installTable);
		installTable.autoAdjustColumnsToViewportSize();

		focusedBorder =
		    new FocusedLineBorder(backgroundColor,spacing, installTable, installPane);
		installPane.setBorder(new CompoundBorder(focusedBorder, installPane.getBorder()));


 		installPane.getScrollPane().setPreferredSize(newScrollerPrefSize);
 		rightSidePane.add("Center", installPane);

		addTo(contentPanePanel, rightSidePane, 2, 0, 1, 1,
					0.5, 5.0, GridBagConstraints.EAST, GridBagConstraints.BOTH,
					new Insets(10, 0, 0, borderRightSideInsets), 0);
		// ========================================================

		addTo(contentPanePanel, installSoftwareButton, 2, 1, 1, 1,
					0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
 					new Insets(10,spacing,0,borderRightSideInsets + spacing), glueSize);

		// add listeners

 		TableSelectionListener tsl = new TableSelectionListener();
		// A single listener serves both tables and uses the event source to tell which table
		// changed.
		installTable.addListSelectionListener(tsl);
 		installTable.addActionListener(tsl);

 		dontInstallTable.addListSelectionListener(tsl);
		dontInstallTable.addActionListener(tsl);

		selectionAddButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectionAddButtonAction(e);
			}
		});
		selectionRemoveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectionRemoveButtonAction(e);
			}

		});
		installSoftwareButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The result is set to 0 before the event is forwarded, so anything handling it in
				// processActionEvent sees the install result.
				setResult(0);
                InstallSoftwareDialog.this.processActionEvent(e);
 			}
		});

		return contentPanePanel;
	}// createSelectionPanel


	void selectionAddButtonAction(ActionEvent e) {
		moveSelection(dontInstallTable, installTable);
	}// selectionAddButtonAction


	void selectionRemoveButtonAction(ActionEvent e) {
		moveSelection(installTable, dontInstallTable);
	}// selectionRemoveButtonAction


	/**
	 * Any table other than installTable is treated as the don't-install side, so the target is
	 * always the opposite table.
	 */
	private void moveSelection(JVTable sourceTable) {
		JVTable targetTable;
		if (sourceTable.equals(installTable)) {
			targetTable = dontInstallTable;
		}
		else {
			targetTable = installTable;
		}
 		moveSelection(sourceTable, targetTable);

	}// moveSelection

	private void moveSelection(JVTable sourceTable, JVTable targetTable) {
	 	Cursor origCursor = getCursor();
    	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The selected objects are captured before the selection is cleared, because clearing it
		// would leave nothing to read.
		Object[] clientNodes = sourceTable.getSelectedRowObjects();
		sourceTable.clearSelection();

		InstallSoftwareModel sourceModel = (InstallSoftwareModel) sourceTable.getDataModel();
		InstallSoftwareModel targetModel = (InstallSoftwareModel) targetTable.getDataModel();

		// Nodes that do not support install stay in the source table. Selecting A (supported) and
		// B (unsupported) moves only A, though both lose their selection.
		for (int i = 0; i < clientNodes.length; ++i) {
			ClientNode node = (ClientNode) clientNodes[i];

			// don't move the node if software configuration is not supported
			if (node.isSoftwareInstallSupported()) {
				sourceModel.removeRow(node);
                targetModel.addLastRow(node);
            }
		}

		// Both models are notified once, after every move is done, rather than per row.
		sourceModel.fireTableDataChanged();
		targetModel.fireTableDataChanged();
		sourceTable.repaint();

		setCursor(origCursor);

		resetDefaultButton();
	}// moveSelection

	/**
	 * Priority order is add, remove, install (only when the install table has rows), cancel/close,
	 * then help. If none of these is enabled, the current default button is left unchanged.
	 */
	private void resetDefaultButton() {
		JButton defaultButton = null;

		if (selectionAddButton.isEnabled()) {
			defaultButton = selectionAddButton;
		} else if (selectionRemoveButton.isEnabled()) {
			defaultButton = selectionRemoveButton;
		} else if ((installTable.getRowCount() > 0) && (installSoftwareButton.isEnabled())) {
			defaultButton = installSoftwareButton;
		} else if (cancelCloseButton.isEnabled()) {
			defaultButton = cancelCloseButton;
		} else if (helpButton.isEnabled()) {
			defaultButton = helpButton;
		}//if

		if (defaultButton != null) {
			setDefaultButton(defaultButton);
		}//if
	}// resetDefaultButton


	/**
	 * The left table drives the add button, and any other table drives the remove button. The
	 * button is enabled as soon as one selected node supports install, so a selection of only
	 * unsupported nodes leaves it disabled.
	 */
	private void processTableSelectionChange(JVTable table) {
 		JButton button;
 		if (table.equals(dontInstallTable)) {
 			button = selectionAddButton;
 		} else {
 			button = selectionRemoveButton;
		}

		Object nodes[] = table.getSelectedRowObjects();
		int rowsSelected = nodes.length;
		boolean enableButton = false;

		if (rowsSelected > 0) {
 			for (int i=0;i<rowsSelected;i++)
 			{
				ClientNode node = (ClientNode)nodes[i];
				// enable the add/remove button if at least one of the
				// selected clients supports software install
				if (node.isSoftwareInstallSupported()) {
 					enableButton = true;
					break;
				}
			}
		}
		button.setEnabled(enableButton);
		resetDefaultButton();

	}// processTableSelectionChange

    /**
     * The null check lets cleanup run even if the models have not been created yet.
     */
    private void cleanupInstallList() {
        if (installModel != null) {
                installModel.removeAllRows();
        	installModel.fireTableDataChanged();
        }
    }// cleanupInstallList


    private void cleanupDontInstallList() {
        if (dontInstallModel != null) {
                dontInstallModel.removeAllRows();
        	dontInstallModel.fireTableDataChanged();
        }
    }// cleanupDontInstallList

    /**
     * Both handlers do nothing while the source table has row selection turned off, which is how
     * disableOperations blocks moves during an install. An action event on a table moves its
     * selection to the other table.
     */
    class TableSelectionListener implements ListSelectionListener, ActionListener {
	    public void valueChanged(ListSelectionEvent e) {
			// do nothing while row selection is disabled

			JVTable table = (JVTable) e.getSource();
			if (table.getRowSelectionAllowed() == false) {
				return;
			}

 			processTableSelectionChange(table);
 		}// valueChanged


 	   public void actionPerformed(ActionEvent e) {
 			if (((JVTable) e.getSource()).getRowSelectionAllowed() == true) {
 				moveSelection((JVTable) e.getSource());
 			}
 		}// actionPerformed

    }// TableSelectionListener

   private final static String[] columnHeaders = { LocalizedString.HEADER_CLIENT_NAME,
                                                   LocalizedString.HEADER_OS};

   /**
    * Shows two view columns, name and OS, over four model columns. Model 0 maps to view 0 and
    * model 2 to view 1, while model columns 1 and 3 map to −1 and are hidden. For example,
    * convertViewIndexToModel(1) returns 2; a view index outside 0..1 throws
    * ArrayIndexOutOfBoundsException.
    */
   static class ColumnModel extends DefaultClientListColumnModel {
			private static int NUMBER_OF_COLUMNS = 2;

			private static final int tableModelToViewMap[] = new int[4];
			private static final int tableViewToModelMap[] = new int[NUMBER_OF_COLUMNS];


			// view offsets
			private final static int NAME_VIEW_OFFSET = 0;
			private final static int OS_VIEW_OFFSET = 1;

			// model columns without a view column map to -1
			static {
				tableModelToViewMap[0] = NAME_VIEW_OFFSET;
				tableModelToViewMap[1] = -1;
				tableModelToViewMap[2] = OS_VIEW_OFFSET;
				tableModelToViewMap[3] = -1;

 			    tableViewToModelMap[ NAME_VIEW_OFFSET] = 0;
			    tableViewToModelMap[ OS_VIEW_OFFSET] = 2;

			}//static

  			int[] getModelToViewMapper() {
 				return tableModelToViewMap;
			}// getModelToViewMapper

			int convertViewIndexToModel(int viewIndex) {
 				return tableViewToModelMap[viewIndex];
 			}// convertViewIndexToModel

			int getNumberOfColumns() {
 				return NUMBER_OF_COLUMNS;
			}// getNumberOfColumns

			String getModelID() {
				return null;
			}// getModelID

		}// ColumnModel

	/**
	 * Accepts only ClientNode children as rows. Through VTableRowEnabledModel, each row is shown
	 * enabled or disabled according to whether its client supports software install.
	 */
	static class InstallSoftwareModel extends DialogDisplayDataTableModel implements VTableRowEnabledModel {

 			private final InstallSoftwareDialog dialog;

			InstallSoftwareModel(InstallSoftwareDialog d) {
	 			super(new ColumnModel());
	 			dialog = d;
			}// constructor

			public boolean isDisplayChild(BackupPolicyNode n) {
				return (n instanceof ClientNode);
			}//isDisplayChild

			public Icon getDisabledIcon(int row) {
 				ClientNode c = getClientNodeAtRow(row);

				if (c != null) {
					return c.getDisabledIcon();
				} else {
					return null;
				}//if
			}// getDisabledIcon

			/**
			 * A row with no client node counts as disabled.
			 */
			public boolean isEnabled(int row) {
				ClientNode c = getClientNodeAtRow(row);

				if (c != null) {
					return c.isSoftwareInstallSupported();
				} else {
					return false;
				}//if

			}//isEnabled

			ClientNode getClientNodeAtRow(int row) {
				return (ClientNode)super.getNodeAtRow(row);
			}// getClientNodeAtRow


    }// InstallSoftwareModel
}// InstallSoftwareDialog
