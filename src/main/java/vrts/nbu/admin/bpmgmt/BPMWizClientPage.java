/*
 * Wizard page that collects the clients for a backup policy in a table with Add, Change and Delete
 * buttons. The table model is built with this page as its data source, so its rows come from the
 * client collection that getDisplayedNode returns. Add and Change open an EditClientDialog. When
 * that dialog reports its result, the name is checked against the collection and the wizard's
 * client counter, the node is created or updated, and the model is told which rows changed. The
 * collection exists only between initializePage or resetPage and cleanupPage, so every table
 * action depends on that order.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.HardwareOSList;

/**
 * The page for entering the clients for a backup policy.
 */
public class BPMWizClientPage extends BackupPoliciesWizardPage
    implements BackupPolicyDialogConstants,
               BackupPoliciesConstants,
               BackupPoliciesTableModel.DisplayDataSource
{
    /**
     * Holds the open add dialog from addAction until its callback runs processAddClientResults; it
     * is set to null once the dialog is disposed, and the later null checks depend on that.
     */
    private EditClientDialog            addClientDialog    = null;
    /**
     * Holds the open change dialog in the same way for changeAction and
     * processChangeClientResults.
     */
    private EditClientDialog            changeClientDialog = null;

    BackupPoliciesTableModel        clientTableModel;
    JVTable                         clientTable = null;
    JVScrollPane                    clientTableScroller;

    /**
     * Root collection whose children are the ClientNode rows shown in the table; null until
     * doInitialization runs and again after cleanupPage.
     */
    private ClientCollection        list = null;
    private JVButton                addButton;
    private JVButton                changeButton;
    private JVButton                deleteButton;

    /**
     * Taken from the class collection in initializePage and handed to every add or change dialog
     * so it can offer hardware and OS choices.
     */
    HardwareOSList hardwareOSList = null;



    public BPMWizClientPage(BackupPoliciesWizard prnt)
    {
        super(2, prnt);

        int width = getPreferredTextWidth();

        int y = 0;
        // addHeader returns the next free grid row, and each later addTo increments y so the
        // widgets stack in one column.
        y = addHeader(LocalizedString.WIZ_CLIENT_HEADER,
                       LocalizedString.WIZ_CLIENT_SUB_HEADER);

        // One Insets object is adjusted between addTo calls: a top margin of 10 with 10 at the
        // sides for the first paragraph, 15 on top for the second, and a bottom of 20 for the
        // table row.
        Insets p1Insets = new Insets(0,0,0,0);
        p1Insets.top    = 10;
        p1Insets.bottom = 0;
        p1Insets.left   = 10;
        p1Insets.right  = 10;

        MultilineLabel p1 = new MultilineLabel(LocalizedString.WIZ_CLIENT_P1);
        // Sets the label width to the page's preferred text width before it is laid out.
        p1.setSize(width, 1);
        addTo(this, p1, 0, y++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                p1Insets, 0);

        p1Insets.top = 15;
        p1Insets.bottom = 0;
        MultilineLabel p2 = new MultilineLabel(LocalizedString.WIZ_CLIENT_P2);
        p2.setSize(width, 1);
        addTo(this, p2, 0, y++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                p1Insets, 0);
        // The bottom margin of 20 is set only after the second paragraph is added, so it applies
        // to the table row alone.
        p1Insets.bottom = 20;

        try
        {
	        // Passing this page as the DisplayDataSource makes the model read its rows through
	        // getDisplayedNode; each change to the collection below must be followed by a fire
	        // call so the table re-reads it.
	        clientTableModel = new BackupPoliciesTableModel(this,
                new DialogClientListColumnModel());
	        clientTable = new JVTable(clientTableModel);

		clientTable.autoAdjustColumnsToViewportSize();

	        clientTableScroller = new JVScrollPane(clientTable);
  	        // A zero preferred size means the scroller's size comes from the weights of 5 and BOTH
  	        // fill given to addTo, not from the table contents.
  	        clientTableScroller.setPreferredSize(new Dimension(0,0));
		// An action event from the table runs the same path as the Change button.
		clientTable.addActionListener(new ActionListener()
		{
		    public void actionPerformed(ActionEvent evt)
		    {
		    	processTableActionEvent();
		    }
		});

		// createButtons stores the buttons in fields and returns them in add, change, delete order
		// for addTo to place beside the table.
		JVButton[] buttons = createButtons(clientTable);
		addTo(this, clientTableScroller, clientTable,
                      buttons, 0, y++, 1, 1,
                      5, 5, GridBagConstraints.SOUTHWEST,
                      GridBagConstraints.BOTH, p1Insets);
        }
        catch(Exception e)
        {
        }

    }

    public void addNotify()
    {
	super.addNotify();
    }

    /**
     * Requires an initialized page, because the collection is null before initializePage or
     * resetPage and after cleanupPage.
     */
    ClientNode[] getClients()
    {
        return ClientNode.castNodeArray(list.getChildren());
    }





    //--------------------------------------------------
    // List, Custom selection section
    //--------------------------------------------------
    private void doInitialization()
    {
        // Replacing the collection with a new, empty one discards any clients entered earlier, and
        // the data-changed event makes the table re-read it.
        list = new ClientCollection();
        clientTableModel.fireTableDataChanged();
    }

    void initializePage(String title, ClassCollection classCollection)
    {
        doInitialization();

        this.hardwareOSList = classCollection.getHardwareOSList();
        setHardwareOSList(classCollection.getHardwareOSList());

    }

    void resetPage(String title)
    {
        doInitialization();
    }

    void cleanupPage()
    {
        // Releases the collection; any later action that touches it needs another initializePage
        // or resetPage first.
        list=null;
        clientTableModel.fireTableDataChanged();
    }

    private void setHardwareOSList(HardwareOSList Hwos)
    {
    }

    //--------------------------------------------------
    // List, Custom selection buttons
    //--------------------------------------------------
    private void processTableActionEvent()
    {
        // changeAction does nothing unless exactly one row is selected.
        changeAction();
    }

    private JVButton[] createButtons(JVTable table)
    {
        addButton = createAddButton(table, new ButtonAdapter()
	{
            public void buttonClicked(ActionEvent evt)
            {
        	addAction();
            }
        });
        changeButton = createChangeButton(table, new ButtonAdapter()
        {
            public void buttonClicked(ActionEvent evt)
            {
        	changeAction();
            }
        });
        deleteButton = createDeleteButton(table, new ButtonAdapter()
        {
            public void buttonClicked(ActionEvent evt)
            {
        	deleteAction();
            }
        });

        JVButton[] buttons = new JVButton[3];
        buttons[0] = addButton;
        buttons[1] = changeButton;
        buttons[2] = deleteButton;

        return buttons;
    }


    private void addAction()
    {
	// A new listener is attached on each Add click, and its callback reads the addClientDialog
	// field, so the field must stay set until the dialog closes.
	addClientDialog = EditClientDialog.getWizardAddClientDialog(wizard);
        addClientDialog.setResizable(false);
        addClientDialog.addActionListener(new ButtonAdapter()
        {
            public void buttonClicked(ActionEvent evt)
            {
		processAddClientResults();
            }
        });

        // The dialog opens with a blank name and a title formatted with the wizard's policy name.
        addClientDialog.setClientName("");
        addClientDialog.setHardwareOSList(hardwareOSList);
	addClientDialog.setTitle(Util.format(LocalizedString.ADD_CLIENT_TITLE,
            new String[] { wizard.getClassName() }));

        addClientDialog.setVisible(true);
    }

    /**
     * Called when the user chooses the change action button.
     */
    private void changeAction()
    {
	Object[] itemList = clientTable.getSelectedRowObjects();
	// Zero or several selected rows leave the page unchanged; only one selected client can be
	// edited.
	if (itemList.length == 1)
	{
	    changeClientDialog = EditClientDialog.getWizardChangeClientDialog(wizard);
            changeClientDialog.setResizable(false);

	    changeClientDialog.addActionListener(new ButtonAdapter()
	    {
		public void buttonClicked(ActionEvent evt)
		{
		    processChangeClientResults();
		}
	    });

	    changeClientDialog.setHardwareOSList(hardwareOSList);
            changeClientDialog.setTitle(Util.format(LocalizedString.CHANGE_CLIENT_TITLE,
                new String[] { wizard.getClassName() }));

	    // The dialog is prefilled from the selected node: its name is the node's toString and its
	    // hardware and OS come from the node.
	    ClientNode clientNode=(ClientNode)itemList[0];

            changeClientDialog.setClientName(clientNode.toString());
	    changeClientDialog.setSelectedHardwareOS(clientNode.getHardware(),
                clientNode.getOS());

	    changeClientDialog.setVisible(true);
	}
    }

    private void deleteAction()
    {
	Object[] objList = clientTable.getSelectedRowObjects();

	// Each selected node is detached from the collection and its name is removed from the wizard's
	// client counter, followed by one refresh after the loop.
	if (objList.length > 0) {
	    for (int i = 0; i < objList.length; i++) {
		// get each selected client object node
		ClientNode clientNode = (ClientNode)objList[i];

		clientNode.removeFromParent();

		wizard.clientCounter.deleteClient(clientNode.toString());
	    }
                clientTableModel.fireTableDataChanged();
	}
    }

    private void processAddClientResults()
    {
        // Results 0 and 3 both validate and add a client: 0 then closes the dialog, while 3 clears
        // the name and keeps the dialog open for another entry. Any other result closes the dialog
        // without adding.
        final int result = addClientDialog.getResult();

	if (result == 0 ||
            result == 3 )
	{
            // Shows a wait cursor during validation; the saved cursor is restored only if the
            // dialog still exists afterwards.
            final Cursor savedCursor = addClientDialog.getCursor();
	    addClientDialog.setCursor(Cursor.getPredefinedCursor(
                Cursor.WAIT_CURSOR));
            try
            {
                // Throws NodeNameException when the name is rejected against the collection or the
                // counter; the catch then shows the message and nothing is added.
                addClientDialog.validateClientName(list, wizard.clientCounter);
                // get the string the user typed in the dialog box
                final String str = addClientDialog.getClientName().trim();
                final ClientNode clientNode = new ClientNode(str);
                // set the Hardware and OS attributes of this new node
                clientNode.setHardware(addClientDialog.getHardware());
                clientNode.setOS(addClientDialog.getOS());

		//add the last node in this table
                clientNode.addToParent(list);
                // The new node is appended last, so its row index is the row count minus one;
                // adding a third client inserts and scrolls to row 2.
                int selectedRow = clientTableModel.getRowCount()-1;
                clientTableModel.fireTableRowsInserted(selectedRow,selectedRow);
		clientTable.scrollRowToVisible(selectedRow);
                addClientDialog.setClientName("");

                if (result == 0)
                {
                    addClientDialog.setVisible(false);
                    addClientDialog.dispose();
                    addClientDialog = null;

                    // paint the table to get the node added to the table
                    clientTable.repaint();
                }
                else
                {
                    addClientDialog.requestClientNameFocus();
                }
            }
            catch (NodeNameException ex)
            {
                wizard.showErrorMessage(addClientDialog, ex.getMessage());
            }
            // After a successful result of 0 the dialog has been disposed and set to null, so its
            // cursor is not restored.
            if (addClientDialog != null)
            {
                addClientDialog.setCursor(savedCursor);
            }
	}
	else
	{
	    addClientDialog.setVisible(false);
	    addClientDialog.dispose();
            addClientDialog = null;

	    // repaint the table
	    clientTable.repaint();
	}
    }


    /** process the change client name results. */
    private void processChangeClientResults()
    {
        // Only result 0 applies the edit; any other result closes the dialog and leaves the node
        // unchanged.
        final int result = changeClientDialog.getResult();

        if (result == 0)
        {
            // The node is read again from the current selection, which must still be the single
            // row that was selected when the dialog opened.
            final int row = clientTable.getSelectedRow();
            final ClientNode clientNode=(ClientNode)(clientTable.getSelectedRowObjects()[0]);
            final Cursor savedCursor = changeClientDialog.getCursor();
            changeClientDialog.setCursor(Cursor.getPredefinedCursor(
                Cursor.WAIT_CURSOR));
            try
            {
                // Validation also receives the node being edited; when it throws, the name,
                // hardware and OS are left as they were and the dialog stays open with the error.
                changeClientDialog.validateClientName(list,
                    clientNode,
                    wizard.clientCounter);
                // get the string the user typed in the dialog box
                clientNode.setNodeString(changeClientDialog
                    .getClientName().trim());

                // set the Hardware and OS attributes for this node
                clientNode.setHardware(changeClientDialog.getHardware());
                clientNode.setOS(changeClientDialog.getOS());

                // paint the row
                clientTableModel.fireTableRowsUpdated(row,row);
                changeClientDialog.setVisible(false);
                changeClientDialog.dispose();
                changeClientDialog = null;
            }
            catch (NodeNameException ex)
            {
                wizard.showErrorMessage(changeClientDialog, ex.getMessage());
            }
            if (changeClientDialog != null)
            {
                changeClientDialog.setCursor(savedCursor);
            }
        }
        else
        {
            changeClientDialog.setVisible(false);
            changeClientDialog.dispose();
            changeClientDialog = null;
        }
    }

    public int getNextPanel()
    {
        // The next page index is supplied by the wizard, not fixed here.
        return wizard.getFilePageIndex();
    }

    public BackupPolicyDisplayData getDisplayedNode()
    {
        // Supplies the table model's data; it is null whenever the page is not initialized.
        return list;
    }

}
