/*
 * Wizard page where the user lists the files to back up in a FileTable with Add, Insert, Change
 * and Delete buttons. The all-local-drives checkbox, when checked, replaces the rows with a single
 * token row, locks the table and disables every button; unchecking it restores an empty editable
 * table. initialize re-checks whether the wizard's class type allows that option and resets the
 * table if it does not. Button state combines the table's editable flag with the base class
 * selection rules, and canShowNext ends any cell edit before the base class check.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVTable;
import vrts.common.utilities.MultilineLabel;
import vrts.nbu.ClassTypeStrings;

/**
 * Wizard page for asking the user to enter files to backup.
 */

public class BPMWizFilePage extends BackupPoliciesWizardPage
    implements BPMWizAbstractFileSelector
{
    /**
     * Enabled only when the class type allows the all-local-drives option, as checked in
     * initialize.
     */
    private JCheckBox allLocalDrivesCheckbox = new JCheckBox(
        LocalizedString.ALL_LOCAL_DRIVES_CHECKBOX_LABEL);

    private FileTable fileTable;

    private JVButton addButton;
    private JVButton insertButton;
    private JVButton changeButton;
    private JVButton deleteButton;

    public BPMWizFilePage(BackupPoliciesWizard prnt)
    {
        super(3, prnt);

        int width = getPreferredTextWidth();

        int y = 0;
        y = addHeader(LocalizedString.WIZ_FILE_HEADER,
            LocalizedString.WIZ_FILE_SUB_HEADER);

        Insets p1Insets    = new Insets(0,0,0,0);
        p1Insets.top       = 10;
        p1Insets.bottom    = 0;
        p1Insets.left      = 10;
        p1Insets.right     = 10;

        MultilineLabel p1  = new MultilineLabel(LocalizedString.WIZ_FILE_P1);
        p1.setSize(width, 1);
        // Vertical weights of 1, .25, .25 and 0.1 decide how spare height is shared among the
        // rows.
        addTo(this, p1, 0, y++, 1, 1, 0, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                p1Insets, 0);

        p1Insets.top    = 10;
	p1Insets.bottom = 0;

	MultilineLabel p2 = new MultilineLabel(LocalizedString.WIZ_FILE_P2);
        p2.setSize(width, 1);
	addTo(this, p2, 0, y++, 1, 1, 0, .25, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
		p1Insets, 0);

	addTo(this, allLocalDrivesCheckbox, 0, y++, 1, 1, 0, .25,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE,
                p1Insets, 0);

        // The table must exist before createButtons, because every button is bound to its inner
        // JVTable.
        fileTable = new FileTable(wizard);

	p1Insets.top    = 5;
	p1Insets.bottom = 20;

        // Only item events whose ID is ACTION_ONLY start an edit of the selected row.
        fileTable.addItemListener(new ItemListener()
	{
	    public void itemStateChanged(ItemEvent evt)
	    {
	        processTableSelectionEvent(evt);
	    }
	});

	JVButton[] buttons = createButtons(fileTable);
	addTo(this, fileTable, buttons, 0, y++, 1, 1, 5, 0.1,
                GridBagConstraints.SOUTHWEST,
                GridBagConstraints.BOTH, p1Insets);

        allLocalDrivesCheckbox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                processAllLocalDrivesEvent();
            }
        });
    }

    /**
     * Full reset: no rows, checkbox cleared, editable table, buttons enabled, a new edit row at
     * the end, and the class collection handed to the table.
     */
    void initializePage(String title, ClassCollection classCollection)
    {
        fileTable.removeAllRows();
	allLocalDrivesCheckbox.setSelected(false);
	fileTable.setEditable(true);
	setEnabledButtons(true);
	fileTable.startNewEditAtEnd();
        fileTable.setClassCollection(classCollection);
    }

    public void initialize(Object data)
    {

        //
        // Enable the allLocalDrives checkbox only if the user selected a
        // class type that supports the all local drives option.
        //

        boolean enableCheckbox = false;
        // If allowAllLocalDrivesOption throws, the checkbox stays disabled.
        int classType = wizard.getClassType();

        try
        {
            enableCheckbox = ClassTypeStrings.allowAllLocalDrivesOption(
                classType, false);
        }
        catch (Exception ex)
        {
            // The enable setting will default to false.
        }

        allLocalDrivesCheckbox.setEnabled(enableCheckbox);

        // A class type that disallows the option while it is checked clears the checkbox and
        // resets the table, so the token row does not remain.
        if ((enableCheckbox == false) && allLocalDrivesCheckbox.isSelected())
        {
            allLocalDrivesCheckbox.setSelected(false);

            resetFileTable();
        }

        // The current class type is passed to the table on every initialize.
        fileTable.setClassType(classType);
    }

    void resetPage(String title)
    {
	// Keeps the token row while all local drives is checked; otherwise clears the table for new
	// entries.
	if (!allLocalDrivesCheckbox.isSelected())
	{
	    resetFileTable();
	}
    }

    void cleanupPage()
    {
        fileTable.removeAllRows();
    }

    private void resetFileTable()
    {
	fileTable.removeAllRows();
	fileTable.setEditable(true);
	setEnabledButtons(true);
	fileTable.startNewEditAtEnd();
    }


    private void processTableSelectionEvent(ItemEvent itemEvent)
    {
	final int ACTION_ONLY = 702; // only events with this id start an edit
	if ( itemEvent.getID() == ACTION_ONLY )
	{
	    changeAction();
	}
    }

    private void processAllLocalDrivesEvent()
    {
        if (allLocalDrivesCheckbox.isSelected())
        {
            // Clear the file table and prevent edits while the
            // 'all local drives' option is selected.

            fileTable.removeAllRows();
            // The token is inserted at row 0 after the table is locked, so it becomes the only row
            // and cannot be edited.
            fileTable.setEditable(false);
            setEnabledButtons(false);

            // Put token in first and only row.
            fileTable.insertRow(0, "ALL_LOCAL_DRIVES");
        }
        else
        {
            // Runs only when the table is locked, which means it holds the token; unchecking on an
            // editable table keeps its rows.
            if (!fileTable.isEditable())
            {
                fileTable.setEditable(true);
                setEnabledButtons(true);
                fileTable.removeAllRows();
                fileTable.startNewEditAtEnd();
            }
        }
    }

    //
    // Disables all buttons when enable is false.
    // When enable is true, then the buttons are enabled as appropiate as
    // determined by the state of the table itself.
    //
    private void setEnabledButtons(boolean enable)
    {
	// Add follows the flag alone, while the other buttons also need the table state checks below.
	addButton.setEnabled(enable);

        JVTable table = fileTable.getTable();

	insertButton.setEnabled(enable &&
            shouldEnableInsertButton(table));

	changeButton.setEnabled(enable &&
            shouldEnableChangeButton(table));
	deleteButton.setEnabled(enable &&
            shouldEnableDeleteButton(table));
    }

    private JVButton[] createButtons(FileTable fTable)
    {
	addButton = createAddButton(fTable.getTable(), new ButtonAdapter()
	{
	    public void buttonClicked(ActionEvent evt)
	    {
		addAction();
	    }
	});
	insertButton = createInsertButton(fTable.getTable(), new ButtonAdapter()
	{
	    public void buttonClicked(ActionEvent evt)
	    {
		insertAction();
	    }
	});
	changeButton = createChangeButton(fTable.getTable(), new ButtonAdapter()
	{
	    public void buttonClicked(ActionEvent evt)
	    {
		changeAction();
	    }
	});
	deleteButton = createDeleteButton(fTable.getTable(), new ButtonAdapter()
	{
	    public void buttonClicked(ActionEvent evt)
	    {
		deleteAction();
	    }
	});

	// Buttons are returned in add, insert, change, delete order.
	JVButton[] buttons = new JVButton[4];
	buttons[0] = addButton;
	buttons[1] = insertButton;
	buttons[2] = changeButton;
	buttons[3] = deleteButton;

	return buttons;
    }

    /**
     * The File table has additional requirements to be editable.
     * It must be flagged as editable.
     */

    boolean shouldEnableInsertButton(JVTable table)
    {
        // A locked table disables Insert whatever the selection; the same rule applies to Change
        // and Delete below.
        return fileTable.isEditable() && super.shouldEnableInsertButton(table);
    }

    boolean shouldEnableChangeButton(JVTable table)
    {
        return fileTable.isEditable() && super.shouldEnableChangeButton(table);
    }

    boolean shouldEnableDeleteButton(JVTable table)
    {
        return fileTable.isEditable() && super.shouldEnableDeleteButton(table);
    }



    private void addAction()
    {
	fileTable.startNewEditAtEnd();
    }

    private void insertAction()
    {
	// Only the first selected row is used, and no selection does nothing; with rows 2 and 4
	// selected, the new entry starts before row 2.
	int[] selected = fileTable.getSelectedRows();
	if (selected.length > 0)
	{
	    fileTable.startNewEditBeforeRow(selected[0]);
	}
    }

    private void changeAction()
    {
	int[] selected = fileTable.getSelectedRows();
	if (selected.length > 0)
	{
	    fileTable.startEditing(selected[0]);
	}
    }

    private void deleteAction()
    {
	int[] selected = fileTable.getSelectedRows();
	// All selected rows are removed; an empty selection passes an empty array.
	fileTable.removeRows(selected);
    }

    public int getNextPanel()
    {
	return 5;
    }

    boolean canShowNext()
    {
        // Ending the current cell edit first lets the base class judge Next with the typed text in
        // place.
        fileTable.stopEditing();

        return super.canShowNext();
    }

    public String[] getAbsolutePaths()
    {
        // The paths come straight from the table's rows.
        return fileTable.getAbsolutePaths();
    }
}
