/*
 * Builds a Swing panel in which an editable file-path table sits beside a column of New, Change
 * and Delete buttons, with a note panel placed to the west. The constructor wires everything
 * together. Table action events can start a new row when continuous editing is on. Table item
 * events call processTableSelectionEvent and recompute whether Change and Delete are enabled. Each
 * button click passes through a busy guard into newAction, changeAction or deleteAction. The flag
 * stored by setEnabled is kept so that resetPanel can restore the same editability and button
 * states after clearing rows, and every edit-specific call casts fileTable to EditableFileTable.
 */
package vrts.nbu.admin.configure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;

public class FileTablePanel extends JPanel
    implements NBCatalogConfigConstants, NBConfMenuConstants {

    /**
     * Size of bottomNoteLabels; setEnabled loops over exactly this many entries, so
     * createEastPanel must fill all four slots.
     */
    private static final int NUM_BOTTOM_LABELS = 4;

    /**
     * Pixel gap used as the bottom inset under the first note, as the left inset of the middle
     * row, and twice in the half-width calculation.
     */
    private static final int TABLE_NOTE_GAP = 15;


    // GUI components
    private NBCatalogAbstractFileTable	fileTable			= null;

    private JPanel			eastPanel			= null;
    /**
     * Records whether eastPanel is currently a child of this panel, so setNoteVisible adds or
     * removes it at most once.
     */
    private boolean			eastPanelAdded			= false;

    /**
     * Filled in createEastPanel; slot 0 is the wide top note, slots 1 and 2 sit side by side, and
     * slot 3 spans the bottom row.
     */
    private MultilineLabel[]		bottomNoteLabels		=
	new MultilineLabel[NUM_BOTTOM_LABELS];
    private CommonImageButton	newButton;
    private CommonImageButton	changeButton;
    private CommonImageButton	deleteButton;

    // primitives
    private boolean		enabled					= true;

    /**
     * When true, an action event whose first selected row is the table's last row starts a new
     * entry at the end; see createActionListener.
     */
    private boolean		continuousEdit			= false;


    /**
     * Defaults: continuous editing on, a 245-pixel note width and a note panel without a border.
     */
    public FileTablePanel() {
	this(true, 245, false);
    }

    public FileTablePanel(boolean editStyle, int noteWidth,
	boolean useInlineMessage) {
	continuousEdit = editStyle;
	setLayout(new BorderLayout(15, 15));

	// Initialize the table.
	fileTable = new EditableFileTable();
	fileTable.addActionListener(createActionListener());
	fileTable.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent e) {
		processTableSelectionEvent(e);
	    }
	});

	CommonImageButton[] buttons = createButtons(fileTable);

	JPanel cp = new JPanel(new BorderLayout());

	addTable(cp, (EditableFileTable)fileTable, buttons);
	add(cp, "Center");

	add(createEastPanel(noteWidth, useInlineMessage), "West");
	eastPanelAdded = true;

	buttonsDefaultCapable = true;
	newButton.setDefaultCapable(true);
	changeButton.setDefaultCapable(true);
	deleteButton.setDefaultCapable(true);
    }

    private boolean buttonsDefaultCapable = true;

    /**
     * Touches the buttons only when the value changes; the constructor sets all three to match the
     * initial true.
     */
    public void setButtonsDefaultCapable(boolean value) {
	if (buttonsDefaultCapable != value) {
	    buttonsDefaultCapable = value;
	    newButton.setDefaultCapable(buttonsDefaultCapable);
	    changeButton.setDefaultCapable(buttonsDefaultCapable);
	    deleteButton.setDefaultCapable(buttonsDefaultCapable);
	}
    }

    public void setContinuousEdit(boolean continuousEdit) {
	this.continuousEdit = continuousEdit;
    }

    public void setPreferredSize(Dimension size) {
	// The width passed to the table is reduced by the delete button's minimum width to leave room
	// for the button column. For example, a 500-pixel request with a 90-pixel button gives the
	// table 410. The caller's Dimension object is updated in place.
	Dimension iSize = deleteButton.getMinimumSize();
	size.width = size.width - iSize.width;
	((EditableFileTable)fileTable).setPreferredSize(size);
    }

    // Convenience method for adding a component to a container using
    // the GridBagLayout.
    GridBagConstraints	gbc		= new GridBagConstraints();;

    /**
     * Same as the full overload with no vertical internal padding.
     */
    void constrain(Container container, Component component,
	int gridx, int gridy, int gridwidth, int gridheight,
	double weightx, double weighty, int anchor, int fill,
	Insets insets, int padx)
    {
	constrain(container, component, gridx, gridy,
	    gridwidth, gridheight, weightx, weighty, anchor,
	    fill, insets, padx, 0);
    }

    /**
     * The container must use GridBagLayout, or the cast below throws ClassCastException.
     */
    void constrain(Container container, Component component,
	int gridx, int gridy, int gridwidth, int gridheight,
	double weightx, double weighty, int anchor, int fill,
	Insets insets, int padx, int pady)
    {
	gbc.anchor = anchor;
	gbc.fill = fill;
	gbc.insets = insets;
	gbc.weightx = weightx;
	gbc.weighty = weighty;
	gbc.gridx = gridx;
	gbc.gridy = gridy;
	gbc.gridwidth = gridwidth;
	gbc.gridheight = gridheight;
	gbc.ipadx = padx;
	gbc.ipady = pady;
	((GridBagLayout)container.getLayout()).setConstraints(
	    component, gbc);
	container.add(component);
    }

    /**
     * Places the component at cell (0,0), with relx and rely as its grid width and height and no
     * padding.
     */
    void constrain(Component component, Container container,
	int anchor, int fill, Insets insets,
	double weightx, double weighty, int relx, int rely) {
	constrain(container, component, 0, 0, relx, rely,
	    weightx, weighty, anchor, fill, insets, 0, 0);
    }

    private void addTable(Container container, Component table,
	CommonImageButton[] buttons) {

	int			gbl_index	= 0;
	Insets buttonInsets =
	    new Insets(0, // top
		10, // left
		0, // bottom
		0);  // right

	container.add("Center", table);

	JPanel buttonsSubPanel = new JPanel(new GridBagLayout());
	container.add("East", buttonsSubPanel);
	// Stacks the buttons one per row in the given order. The last button alone gets weighty 2.0,
	// so with three buttons rows 0 and 1 get 0 and row 2 gets 2.0. The last row soaks up spare
	// height, and the NORTH anchor keeps the stack packed at the top.
	for (int i = 0; i < buttons.length; i++) {
	    double	weight = 0.0;
	    if (buttons.length - 1 == i) {
		weight = 2.0;
	    } else {
		weight = 0.0;
	    }
	    constrain(buttonsSubPanel, buttons[i], 0, gbl_index++, 1, 1,
		0.0, weight, GridBagConstraints.NORTH,
		GridBagConstraints.HORIZONTAL, buttonInsets, 10, 2);
	    // The first button gets a top inset of 0 and each later one gets 5; earlier buttons are
	    // unaffected because setConstraints copied their insets.
	    buttonInsets.top = 5;
	}
    }

    private ActionListener createActionListener() {
	return	 new ActionListener() {
	    public void actionPerformed(ActionEvent e) {

		// Outside continuous-edit mode, table action events are ignored.
		if (continuousEdit) {
		    debugPrintln(36, "/<<ActionListener>>->" +
			"actionPerformed(): e = " + e);

		    int[] indices = fileTable.getSelectedRows();
		    if (indices.length <= 0) {
			return;
		    }

		    // Only the first selected index is checked; with rows 0..4, selecting row 4 starts a
		    // new edit at the end.
		    if (indices[0] == (fileTable.getRowCount() - 1 )) {
			newAction();
		    }
		}
	    }
	};
    }

    private JPanel createEastPanel(int minNoteWidth, boolean useMsgInList) {

	int			TOP_NOTE_GAP		= TABLE_NOTE_GAP;

	GridBagConstraints	gbc =
	    new GridBagConstraints();
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.gridx = 0;

	GridBagLayout		gridbag = new GridBagLayout();
	JPanel			p = new JPanel();
	p.setLayout(gridbag);

	gbc.insets = new Insets(0, 0, 0, 0); // top, left, bottom, right
	gbc.insets.bottom = TOP_NOTE_GAP;
	gbc.weightx = 0.0; // "spring"
	gbc.weighty = 0.0; // "spring"
	gbc.gridy = 0;
	// The first note spans both columns of row 0 and leaves a TABLE_NOTE_GAP below it.
	gbc.gridwidth = 2;

	// +-------------------------------------------------------------+
	// |                       |                                     |
	// | bottomNoteLabels[0]   |                                     |
	// |                       |                                     |
	// |                       |                                     |
	// |                       |                                     |
	// +-------------------------------------------------------------+
	// |                       |                                     |
	// | bottomNoteLabels[1]   | bottomNoteLabels[2]                 |
	// | (_               ,)   | (          )                          |
	// |                       |                                     |
	// |                       |                                     |
	// +-------------------------------------------------------------+
	// |                                                             |
	// | bottomNoteLabels[3]                                         |
	// | (_               ,)                                         |
	// | (          )                                                |
	// | (          )                                                |
	// | (    _   )                                                  |
	// | (___,)                                                      |
	// |                                                             |
	// |                                                             |
	// +-------------------------------------------------------------+

	String[] platformStrings = null;

	// These three separator strings are substituted into the localized format text of the first
	// note.
	platformStrings = new String[3];
 	platformStrings[0] = ":/";
 	platformStrings[1] = ":";
 	platformStrings[2] = ":\\";

	bottomNoteLabels[0] =
	    new MultilineLabel(Util.format(
		LocalizedStrings.FMT_Panel_Files_info_text0_DC,
		platformStrings));
	gridbag.setConstraints(bottomNoteLabels[0], gbc);
	p.add(bottomNoteLabels[0]);
	// Row 1 holds two single-column notes side by side, indented by TABLE_NOTE_GAP; only the right
	// one, at gridx 1, gets weightx 1.0 and takes any extra width.
	gbc.gridwidth = 1;
	gbc.insets.bottom = 0;
	gbc.insets.left = TABLE_NOTE_GAP;
	gbc.weightx = 0.0;

	gbc.weightx = 0.0;
	gbc.weighty = 0.0;
	gbc.gridy++;
	bottomNoteLabels[1] =
	    new MultilineLabel(
		LocalizedStrings.LB_Panel_Files_info_text_Unix_DC
		+ "\n\n"
		+ ".../netbackup/db" + "\n"
		+ ".../volmgr/database" + "\n"
		+ ".../var");

	gridbag.setConstraints(bottomNoteLabels[1], gbc);
	p.add(bottomNoteLabels[1]);

	gbc.gridx++;
	gbc.weightx = 1.0;
	bottomNoteLabels[2] =
	    new MultilineLabel(
		LocalizedStrings.LB_Panel_Files_info_text_NT_DC
		+ "\n\n"
		+ "...\\NetBackup\\db" + "\n"
		+ "...\\Volmgr\\database"+ "\n"
		+ "...\\NetBackup\\var");

	gridbag.setConstraints(bottomNoteLabels[2], gbc);
	p.add(bottomNoteLabels[2]);

	// Row 2 holds the last note spanning both columns, with weighty 1.0 so it absorbs leftover
	// height; all insets are reset except a 5-pixel top gap.
	gbc.gridx = 0;
	gbc.gridy++;
	gbc.insets.top = 5;
	gbc.insets.left = gbc.insets.right = gbc.insets.bottom = 0;
	gbc.weightx = 0.0;
	gbc.weighty = 1.0;
	gbc.gridwidth = 2;
	bottomNoteLabels[3] = new MultilineLabel(LocalizedStrings.LB_Panel_Files_info_text3);
	gridbag.setConstraints(bottomNoteLabels[3], gbc);
	p.add(bottomNoteLabels[3]);

	eastPanel = new JPanel();
	eastPanel.setLayout(new GridBagLayout());
	constrain(p, eastPanel, GridBagConstraints.NORTHWEST,
	    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
	    1.0, 1.0, 0, 0);

	// Set how wide the first three labels (i.e., the
	// explanatory text) are (the height is not used, so make it
	// 1).
	int		halfWidth	= (minNoteWidth - TABLE_NOTE_GAP * 2) / 2;
	// The two middle notes each get half of what remains after two gaps: with the default 245,
	// (245 - 15*2) / 2 = 215 / 2 = 107 by integer division.
	bottomNoteLabels[0].setSize(minNoteWidth, 1);
	bottomNoteLabels[1].setSize(halfWidth, 1);
	bottomNoteLabels[2].setSize(halfWidth, 1);

	// Set the size of the last ``label,'' which really isn't a
	// label anymore.  It is the ``fake text area (sans
	// scrollbars, etc.).''
	bottomNoteLabels[3].setSize(minNoteWidth, 1);

	// Only when useMsgInList is set does the panel get a lowered etched border with a small inner
	// margin.
	if (useMsgInList) {
	    CompoundBorder bFracResource = new CompoundBorder(
		new EtchedBorder(EtchedBorder.LOWERED),
		new EmptyBorder(new Insets(0, 3, 2, 0))
		);
	    eastPanel.setBorder(bFracResource);
	}

	return eastPanel;
    }

    /**
     * Re-adds the panel at "West", the same position the constructor uses.
     */
    public void setNoteVisible(boolean visible) {
	if (visible) {
	    if (!eastPanelAdded) {
		add(eastPanel, "West");
		eastPanelAdded = true;
	    }
	} else if (eastPanelAdded) {
	    remove(eastPanel);
	    eastPanelAdded = false;
	}
    }

    public NBCatalogAbstractFileTable getFileTable () {
	return fileTable;
    }

    /**
     * Clears the rows, then restores editability and button states from the last setEnabled value.
     */
    public void resetPanel() {
	fileTable.removeAllRows();
	((EditableFileTable)fileTable).setEditable(enabled);
	setEnabledButtons(enabled);
    }

    /**
     * Removes rows only; editability and button states are left as they are.
     */
    public void cleanupTable() {
	fileTable.removeAllRows();
    }

    /**
     * Passes the state to the table, its editability, the buttons, eastPanel and all four note
     * labels.
     */
    public void setEnabled(boolean enabled) {
	this.enabled = enabled;
	fileTable.setEnabled(enabled);
	((EditableFileTable)fileTable).setEditable(enabled);
	setEnabledButtons(enabled);
	eastPanel.setEnabled(enabled);
	for (int i = 0; i < NUM_BOTTOM_LABELS; i++) {
	    bottomNoteLabels[i].setEnabled(enabled);
	}
    }

    public String[] getAbsolutePaths() {
	return fileTable.getAbsolutePaths();
    }


////////////////

    private void processTableSelectionEvent(ItemEvent e) {

	// Only item events with ID 702 start editing the first selected row; events with other IDs do
	// nothing here.
	if (e.getID() == 702) {
	    changeAction();
	}
    }

////////////////

    private void setEnabledButtons(boolean enabled) {
	newButton.setEnabled(enabled);
	// New depends only on the enabled flag, while Change and Delete also depend on the current
	// selection.
	changeButton.setEnabled(enabled && shouldEnableChangeButton(
	    fileTable));
	deleteButton.setEnabled(enabled && shouldEnableDeleteButton(
	    fileTable));
    }

    private CommonImageButton[] createButtons(
	NBCatalogAbstractFileTable target) {
	newButton = createNewButton(target, new ButtonAdapter() {
	    public void buttonClicked(ActionEvent e) {
		newAction();
	    }
	});

	changeButton = createChangeButton(target, new ButtonAdapter() {
	    public void buttonClicked(ActionEvent e) {
		changeAction();
	    }
	});

	deleteButton = createDeleteButton(target, new ButtonAdapter() {
	    public void buttonClicked(ActionEvent e) {
		deleteAction();
	    }
	});

	return new CommonImageButton[] {
	    newButton, changeButton, deleteButton
	};
    }

    /**
     * Change needs an editable table and exactly one selected object; two selected rows leave it
     * disabled.
     */
    private boolean shouldEnableChangeButton(ItemSelectable is) {
	Object[] selections = is.getSelectedObjects();
	return ((EditableFileTable)fileTable).isEditable() &&
	    selections.length == 1;
    }

    /**
     * Delete needs an editable table and at least one selected object.
     */
    private boolean shouldEnableDeleteButton(ItemSelectable is) {
	Object[] selections = is.getSelectedObjects();
	return ((EditableFileTable)fileTable).isEditable() &&
	    selections.length >= 1;
    }

    /**
     * Called by the New button and by the continuous-edit action listener; it is protected, so
     * subclasses can override it.
     */
    protected void newAction() {
	((EditableFileTable)fileTable).startNewEditAtEnd();
    }

    private void changeAction() {
	// With several rows selected, only the first one is edited.
	int[] rows = fileTable.getSelectedRows();
	if (rows.length > 0) {
	    ((EditableFileTable)fileTable).startEditing(rows[0]);
	}
    }

    private void deleteAction() {
	// Every selected row is passed to removeRows; an empty selection passes an empty array.
	int[] rows = fileTable.getSelectedRows();
	fileTable.removeRows(rows);
    }

    /**
     * Each adapter has its own busy flag, so a click that arrives while that button's previous
     * click is still running is dropped.
     */
    abstract class ButtonAdapter implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	    // setBusy returns the previous state: false means the adapter was idle, so the click runs
	    // and the flag is then cleared.
	    if (!setBusy(true)) {
		buttonClicked(e);
		setBusy(false);
	    }
	}
	abstract void buttonClicked(ActionEvent e);

	private boolean busyState = false;

	/**
	 * The read and the write of busyState happen under one lock, so two callers cannot both see
	 * false.
	 */
	private boolean setBusy(boolean busy) {
	    synchronized (this) {
		boolean prev = busyState;
		busyState = busy;
		return prev;
	    }
	}
    }

    private CommonImageButton createButton(
	String title, ActionListener listener) {
	CommonImageButton	button	= new CommonImageButton(title);
	button.addActionListener(listener);
	return button;
    }

    /**
     * Registers no selection listener, so the New button's enabled state changes only through
     * setEnabledButtons.
     */
    private CommonImageButton createNewButton(
	ItemSelectable is, ActionListener listener) {
	return createButton(LocalizedStrings.NEW_BUTTON, listener);
    }

    private CommonImageButton createChangeButton(
	final ItemSelectable is, ActionListener listener) {
	final CommonImageButton button =
	    createButton(LocalizedStrings.CHANGE_BUTTON, listener);
	// Starts disabled; the listener recomputes the state on every item event from the table.
	button.setEnabled(false);
	is.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent evt) {
		button.setEnabled(shouldEnableChangeButton(is));
	    }
	});
	return button;
    }

    private CommonImageButton createDeleteButton(
	final ItemSelectable is, ActionListener listener) {
	final CommonImageButton button =
	    createButton(LocalizedStrings.DELETE_BUTTON, listener);
	// Starts disabled and is updated on every item event, like the Change button.
	button.setEnabled(false);
	is.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent evt) {
		button.setEnabled(shouldEnableDeleteButton(is));
	    }
	});
	return button;
    }

    //debugging

    private void debugPrintln(String msg) {
	// Uses a fixed debug level of 8; the overload below takes the level as an argument.
	Debug.println(8, "FileTablePanel-> " + msg, true);
    }

    private void debugPrintln(int level, String msg) {
	Debug.println(level, "FileTablePanel-> " + msg, true);
    }
}
