/*
 * Abstract base for wizard pages that lay out their content in a GridBagLayout. addHeader places a
 * header label and a wrapped description at the top and returns the next free row, so a subclass
 * can continue its layout below them. The addTo overloads pass their arguments to
 * BackupPoliciesGUIHelper, and the table overloads wrap a table with a column of buttons on its
 * right. Insert, Change and Delete buttons start disabled and follow the table selection through
 * overridable predicates. pageShown focuses firstFocus, and forceRelayout hands out the relayout
 * flag once.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.EditableTable;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.LightWizardPanel;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;

public abstract class BackupPoliciesWizardPage extends LightWizardPanel implements LocalizedString, BackupPoliciesWizardConstants
{
    /**
     * Page width in pixels that the description label and getPreferredTextWidth are sized from.
     */
    static final int minimumWidth = 550;
    static final int INDENT = 10;
    static final int TOP_MARGIN = 20;
    static final int BOTTOM_MARGIN = 20;

    //
    // these fields are package-visible so subclasses can access them.
    // 
    boolean relayout = true;
    BackupPoliciesWizard wizard = null;
    JLabel header = null;
    /**
     * Component that pageShown gives focus to; when it is null, focus is left where it is.
     */
    Component firstFocus = null;


    public BackupPoliciesWizardPage(int pageNumber, BackupPoliciesWizard wizard)
    {
        super(pageNumber);

	this.wizard = wizard;
	this.setLayout(new GridBagLayout());
    }


    /**
     * Empty hooks for subclasses to override; the base page does nothing on initialize, reset or
     * cleanup.
     */
    void initializePage(String version, ClassCollection classes) {}
    void resetPage(String oldVersion) {}
    void cleanupPage() {}

    public void addNotify()
    {
        // Runs when the page is attached to a displayable container; the header is turned bold
        // only if addHeader has already created it.
        super.addNotify();

        if (header != null)
        {
            Font font = header.getFont();
            header.setFont(Util.deriveFont(font, Font.BOLD));
        }
    }

    /**
     * Places the header at row 0 and the description at row 1, both in column 0, and returns 2 as
     * the first free row for the subclass.
     */
    int addHeader(String headerText, String text)
    {
	int row = 0;

        // label for header
        header = new JLabel(headerText);

        Insets spec = new Insets(0, 0, 0, 0);
        spec.top = TOP_MARGIN;
        spec.bottom = 0;
        spec.left = INDENT;
        spec.right = INDENT;

        // The header gets a 20-pixel top margin, a 10-pixel indent on each side and no internal
        // fill.
        this.addTo(this, header, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, spec, 0);

        // the multi-line add page description
        spec.top = 5;
        spec.bottom = 0;
        // The description is indented twice as far as the header, 20 pixels on each side, and sits
        // 5 pixels below it.
        spec.left = INDENT * 2;
        spec.right = INDENT * 2;

        MultilineLabel multiline =  new MultilineLabel(text);
        // The label's width is set before layout to 550 - 20 - 20 = 510 pixels, with a placeholder
        // height of 1.
        multiline.setSize(minimumWidth - spec.left - spec.right, 1);

        this.addTo(this, multiline, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, spec, 1);

	return row;
    }

    /**
     * By default the page never blocks moving to the next page; subclasses may override this to
     * return false.
     */
    boolean canShowNext()
    {
        return true;
    }

    void pageShown()
    {
	if (this.firstFocus != null)
	    this.firstFocus.requestFocus();
    }

    /**
     * Returns true on the first call only and clears the flag, so every later call returns false.
     */
    boolean forceRelayout()
    {
	boolean flag = relayout;

	relayout = false;

	return flag;
    }

    /**
     * With the fixed indent this is 550 - 2 * 10 = 530 pixels.
     */
    int getPreferredTextWidth()
    {
	return (minimumWidth - 2 * getIndent());
    }

    int getIndent()
    {
	return (INDENT);
    }


    //
    // GUI Helpers. These delegate to the internal GUI helper.
    //

    void addTo(Container parent, Component child,  
	int gridX, int gridY,
	int gridWidth, int gridHeight, double weightX, double weightY,
	int rowJustification, int alignment,
	Insets margin,
	int internalFill, int preferredWidth)
    {
	BackupPoliciesGUIHelper.addTo(parent, child, gridX, gridY, gridWidth, gridHeight, 
	    weightX, weightY, rowJustification, alignment, margin, internalFill, preferredWidth);
    }

    void addTo(Container parent, Component child,  
	int gridX, int gridY,
	int gridWidth, int gridHeight, double weightX, double weightY,
	int rowJustification, int alignment,
	Insets margin,
	int internalFill)
    {
	BackupPoliciesGUIHelper.addTo(parent, child, gridX, gridY, gridWidth, gridHeight, 
	    weightX, weightY, rowJustification, alignment, margin, internalFill);
    }

     void addTo(Container parent, Component child,  
	int gridX, int gridY, Insets margin)
     {
	BackupPoliciesGUIHelper.addTo(parent, child, gridX, gridY, margin);
    }


    void addTo(Container parent, Component child,  
	       int gridX, int gridY,
		int gridWidth, Insets margin)
    {
     	BackupPoliciesGUIHelper.addTo(parent, child, gridX, gridY, gridWidth, margin);
     }

    void addTo(Container parent, Component child,  
	       int gridX, int gridY,
		int gridWidth, Insets margin, int defaultAlignment)
    {
       	BackupPoliciesGUIHelper.addTo(parent, child, gridX, gridY, gridWidth, margin, defaultAlignment);
   }


    /**
     * Variant for a plain JVTable inside a JVScrollPane; the scroll pane becomes the center of the
     * table panel.
     */
    void addTo(Container parent, final JVScrollPane scrollPane, final JVTable table, JVButton buttons[], 
	       int gridX, int gridY,
		int gridWidth, int gridHeight, double weightX, double weightY,
		int rowJustification, int alignment,
		Insets margin)

    {
	addTable(parent, scrollPane, table, buttons, gridX, gridY, gridWidth, gridHeight, weightX, weightY, 
	    rowJustification, alignment, margin);

    }

    void addTo(Container parent, EditableTable editable, JVButton buttons[], 
	       int gridX, int gridY,
		int gridWidth, int gridHeight, double weightX, double weightY,
		int rowJustification, int alignment,
		Insets margin)

    {
	// For an EditableTable, the editable component itself fills the scroll-pane role, and its
	// inner table is passed on for the focus border.
	JVTable table = editable.getTable();

	addTable(parent, editable, table, buttons, gridX, gridY, gridWidth, gridHeight, weightX, weightY,
	    rowJustification, alignment, margin);
    }


    //
    //  A helper method for adding a table (JVTable OR EditableTable)
    //   and its buttons
    //   
    private void addTable(Container parent, JComponent scrollPane, final JVTable table, final JVButton buttons[], 
	       int gridX, int gridY,
		int gridWidth, int gridHeight, double weightX, double weightY,
		int rowJustification, int alignment,
		Insets margin)

    {
	JPanel panel = new JPanel(new BorderLayout());

	// The new FocusedLineBorder, 2 pixels wide in the page background colour and tied to the table
	// and its scroll component, goes outside the component's existing border, which is kept inside
	// it.
	scrollPane.setBorder(new CompoundBorder(new FocusedLineBorder(getBackground(), 2, table, scrollPane), scrollPane.getBorder()));
	panel.add("Center", scrollPane);
	
	//
	// a panel for the buttons
	//
	JPanel buttonPanel = new JPanel(new GridBagLayout());

	panel.add("East", buttonPanel);

	int row = 0;

	// The first button gets a 2-pixel top gap and a 10-pixel gap from the table on its left.
	Insets spec = new Insets(2, 10, 0, 0);

	for (int i = 0; i < buttons.length; i++)
	{
	    JVButton button = buttons[i];

	    this.addTo(buttonPanel, button, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, 
		GridBagConstraints.HORIZONTAL, spec, 10, 2);

	    // Every button after the first is placed 5 pixels below the one above it.
	    spec.top = 5;
	}

	//
	//  glue to force buttons to float upwards. Without this, each button
	//   stretches to fill the whole available space
	//
	spec.top = 0;
	spec.bottom = 2;

	// The glue goes in the row after the last button, and its weightY of 1.0 takes up the spare
	// height; with no buttons, row is 0 and the glue alone fills the panel.
	this.addTo(buttonPanel, Box.createVerticalGlue(), gridX, row, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTH, 
	    GridBagConstraints.VERTICAL, spec, 0);


	// The combined table-and-buttons panel goes into the parent with the caller's grid position,
	// weights and margin, and no internal fill.
	this.addTo(parent, panel, gridX, gridY, gridWidth, gridHeight, weightX, weightY, rowJustification, 
	    alignment, margin, 0);


    }

    //
    // buttons
    //
    private JVButton createButton(String title, ActionListener listener)
    {
	JVButton button = new JVButton(title);
	button.addActionListener(listener);

	return (button);
    }

    /**
     * The Add button gets no selection listener, so it stays enabled whatever is selected.
     */
    JVButton createAddButton(JVTable table, ActionListener listener)
    {
	String title = LocalizedString.ADD_BUTTON;
	JVButton button = createButton(title, listener);

	return (button);
    }


    
    JVButton createInsertButton(final JVTable table, ActionListener listener)
    {
	final JVButton button = createButton(LocalizedString.INSERT_BUTTON, listener);

	button.setEnabled(false);

	// Adjusting events are skipped, so during a drag-selection the button is updated once, when
	// the selection settles.
	table.addListSelectionListener(new ListSelectionListener (){
	    public void valueChanged(ListSelectionEvent e)
	    {
		if (!e.getValueIsAdjusting())
		    button.setEnabled(shouldEnableInsertButton(table));
	    }
	});

	return (button);
    }

    //
    // subclasses may implement their own logic
    //
    boolean shouldEnableInsertButton(final JVTable table)
    {
	// Insert is enabled whenever at least one row is selected.
	return (table.getSelectedRows().length >= 1);
    }

    JVButton createChangeButton(final JVTable table, ActionListener listener)
    {
	final JVButton button = createButton(LocalizedString.CHANGE_BUTTON, listener);

	button.setEnabled(false);

	table.addListSelectionListener(new ListSelectionListener (){
	    public void valueChanged(ListSelectionEvent e)
	    {
		if (!e.getValueIsAdjusting())
		    button.setEnabled(shouldEnableChangeButton(table));
	    }
	});

	return (button);
    }

    //
    // subclasses may implement their own logic
    //
    boolean shouldEnableChangeButton(JVTable table)
    {
	// Change needs exactly one selected row; selecting two rows disables it, and so does clearing
	// the selection.
	return (table.getSelectedRows().length == 1);
    }

    JVButton createDeleteButton(final JVTable table, ActionListener listener)
    {
	final JVButton button = createButton(LocalizedString.DELETE_BUTTON, listener);

	button.setEnabled(false);

	table.addListSelectionListener(new ListSelectionListener (){
	    public void valueChanged(ListSelectionEvent e)
	    {
		if (!e.getValueIsAdjusting())
		    button.setEnabled(shouldEnableDeleteButton(table));
	    }
	});

	return (button);
    }


    boolean shouldEnableDeleteButton(final JVTable table)
    {
	// Delete is enabled for any non-empty selection, one row or many.
	return (table.getSelectedRows().length >= 1);
    }

}
