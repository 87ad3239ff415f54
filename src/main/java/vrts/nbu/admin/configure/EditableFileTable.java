/*
 * Provides a one-column editable table of absolute pathnames that also acts as an item source.
 * Each row-selection change is passed to the registered ItemListeners as an ItemEvent.
 * getAbsolutePaths gathers the trimmed, non-empty row values. Row height is set up once, on the
 * first row inserted while the table is visible.
 */
package vrts.nbu.admin.configure;

import java.awt.AWTEventMulticaster;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.utilities.Debug;
import vrts.common.utilities.EditableTable;

/**
 * <p> This class extends the EditableTable to provide a multi-row editable table
 * for absolute pathnames selection </p>
 */
public class EditableFileTable
    extends EditableTable
    implements NBCatalogConfigConstants,
               NBConfMenuConstants,
               ListSelectionListener,
               NBCatalogAbstractFileTable
{

    /**
     * Set true once row height is initialized; insertRow checks it so initialization happens at
     * most once.
     */
    private boolean                 initialized = false;

    /**
     * A chain of ItemListeners built by AWTEventMulticaster; null means no listener is registered.
     */
    private ItemListener            itemListener = null;

    public EditableFileTable() {
	super(new String[] {LocalizedStrings.ABSOLUTE_PATHNAME});
	addSelectionListener(this);
    }

    /**
     * Every selection event becomes one ItemEvent with no item and state 1, the value of
     * ItemEvent.SELECTED. Listeners must therefore read the selection from the table itself.
     */
    public void valueChanged(ListSelectionEvent e) {
	debugPrintln(36, "valueChanged(): e = " + e);
	if(itemListener != null) {
	    Object source = this;
	    int ID = ItemEvent.ITEM_STATE_CHANGED;
	    Object item = null;
	    int stateChange0 = 1;
	    itemListener.itemStateChanged(new ItemEvent((ItemSelectable)source,
							ID,
							item,
							stateChange0));
	}
    }

    public void addItemListener(ItemListener l) {
	// AWTEventMulticaster chains listeners, so one itemStateChanged call reaches all of them.
	itemListener = AWTEventMulticaster.add(itemListener, l);
    }
    public void removeItemListener(ItemListener l) {
	itemListener = AWTEventMulticaster.remove(itemListener, l);
    }

    public Object[] getSelectedObjects() {
	return getSelectedRowObjects();
    }

    /**
     * get the trimmed, non-empty absolute pathnames of all rows
     */
    public String[] getAbsolutePaths() {
	// For example, rows " /a ", "" and null give {"/a"}; an empty table gives a zero-length array.
	int n_rows = getRowCount();
	Vector v = new Vector(n_rows);
	for (int i = 0; i < n_rows; i++) {
		getRowObject(i);
		String str = getRowDataValue(i);
		if (str != null) {
			str = str.trim();
			if (str.length() > 0)
				v.addElement(str);
		}
	}
    String[] strs = new String[v.size()];
    if (strs.length > 0)
    	v.copyInto(strs);
	
    return strs;
    }

    /**
     * override to initialize row height
     */
    public void insertRow(int row, String rowData) {
        super.insertRow(row, rowData);
        // A row inserted while the table is hidden leaves initialization to the next insert made
        // while it is visible.
        if (!initialized && isVisible()) {
            initializeRowHeight();
            initialized = true;
        }
    }

    /**
     * uses the superclass row height initialization
     */
    public void initializeRowHeight() {
        super.initializeRowHeight();
    }

    /**
     * Logs at debug level 8 with the class prefix.
     */
    private void debugPrintln(String s) {
	Debug.println(8,
		"EditableFileTable-> " + s, true);
    }

    private void debugPrintln(int level, String s) {
	Debug.println(level,
		"EditableFileTable-> " + s, true);
    }

}
