/*
 * Lays out a supplied storage unit property panel above a row of buttons in a dialog whose own
 * window is modeless, and moves storage unit values into and out of that panel. initialize loads
 * one unit and the array of existing units into the panel under the mode string "change".
 * getStorageUnitInfo has the panel write its current values into a new StorageUnitInfo named after
 * the master server, shows each message the panel reports, and returns that object only when
 * applying succeeded, otherwise null. FocusRequestor, run as a Runnable, moves focus to the
 * panel's sulabelfield.
 */
package vrts.nbu.admin.sumgmt2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.Util;
import vrts.nbu.admin.common.NonModalDialog;
import vrts.nbu.admin.common.StorageUnitConstants;
import vrts.nbu.admin.icache.MasterServerInterface;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitInfo;

public class CopyStorageUnitDialog extends  NonModalDialog
	implements		StorageUnitConstants, LocalizedConstants {

    // -----------------------------------------------------------------
    // FIELDS
    // ----------------------------
    private MasterServerInterface	masterServer_ = null;

    /**
     * Supplied by the caller and laid out by create; initialize, getStorageUnitInfo and
     * FocusRequestor all work through it, so it has to be non-null before the constructor calls
     * create.
     */
    private SUChangerPanel    propPanel_;

    /**
     * Replaced by a fresh object on every getStorageUnitInfo call, and still holds that object
     * when the call returned null.
     */
    private StorageUnitInfo		storageUnitInfo_;

    // Cursor
    Cursor  DEFAULT_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    Cursor  WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    
    // -----------------------------------------------------------------
    // CONSTRUCTORS
    // ------------
    public CopyStorageUnitDialog(
			      ServerPortal 		serverPortal,
                              Frame			parent,
                              String			title,
                              boolean			modal,
                              StorageUnitInfo		storageUnitInfo,
                              SUChangerPanel            propPanel,
                              ActionListener		okListener,
                              ActionListener		cancelListener,
                              ActionListener		helpListener,
                              ActionListener		refreshListener
                              ) {

	// Always created modeless; the requested modality is applied to the parent.
	super(serverPortal, parent, title, false);

	this.serverPortal_ = serverPortal;

	setParentModal(modal);

	propPanel_ = propPanel;

	JPanel buttonPanel =
	  createButtonPanel(okListener, cancelListener, helpListener, refreshListener);

	// The layout is built first, and the default button is set only after it.
	create(buttonPanel);
	setDefaultButton(okButton_);
	
    }

    // ---------------------------------------------------------------
    // METHODS
    // -------
    private void create(JPanel buttonPanel) {

        // Nothing in this class resets this wait cursor until initialize switches back to the
        // default cursor.
        setCursor(WAIT_CURSOR);

        // Set the frame up
        setLayout(new BorderLayout());
        
        // Create center panel
        JPanel centerPanel = new JPanel(new GridBagLayout());

        // Add the property panel
        GUIHelper.addTo(centerPanel,
                        propPanel_,
                        0, 0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(0, 10, 10, 10),
                        1, 1,
                        1, 1);
        
	// Now add the button panel to the bottom
	GUIHelper.addTo(centerPanel,
                        buttonPanel,
                        0, 1,
                        GridBagConstraints.SOUTHEAST,
                        GridBagConstraints.NONE,
                        new Insets(0, 10, 10, 10),
                        0, 0,
                        1, 1);
        
        // The property panel in grid row 0 takes all spare space (weights 1,1, fill BOTH), while
        // the button row in grid row 1 has weight 0 and keeps its preferred size at the lower
        // right.
        add(centerPanel, BorderLayout.CENTER);
        
        setSize(new Dimension(425, 525));
        
    } // private void create()

    /**
     * requestFocus only records its arguments; focus moves when run executes, and the field's text
     * is selected as well only if selectAllText was true.
     */
    class FocusRequestor implements Runnable {
	private int    property_;
	private boolean selectAllText_;

	public void requestFocus(int property, boolean selectAllText) {
	    property_ = property;
	    selectAllText_ = selectAllText;
	}

	public void run() {
	    propPanel_.sulabelfield.requestFocus();
	    if (selectAllText_) {
		propPanel_.sulabelfield.selectAll();
	    }
	}
    }

    public void initialize(StorageUnitInfo oldVal,
			   StorageUnitInfo[] stArray) {

	setCursor(WAIT_CURSOR);

	// The panel receives a two-element array, the mode string followed by the existing units,
	// together with the unit whose values it loads.
	Object[]  objs = { "change", stArray };

	propPanel_.setConfigInfo(oldVal, objs);

	setCursor(DEFAULT_CURSOR);
    }

    public StorageUnitInfo getStorageUnitInfo() {
	// The master server is looked up again on every call, so each new object carries the current
	// server name.
	masterServer_ = serverPortal_.getStorageUnitPortal().getMasterServerInfo(false);
	storageUnitInfo_ = new StorageUnitInfo(masterServer_.getServerName());
	boolean success = propPanel_.applyCurrentValues(storageUnitInfo_);
	String messages[] = propPanel_.getUserMessages();
	// Messages are shown on success as well as on failure; isError is true only when applying
	// failed.
	displayUserMessages(messages, !success);
	
	if (success)
	    return storageUnitInfo_;
	return null;
    }

    private void displayUserMessages(String messages[], boolean isError) {
	// A null array shows nothing; otherwise each message gets its own dialog, titled with this
	// dialog's title and parented to the nearest visible window.
	if (messages == null) return;
	for (int i = 0; i < messages.length; i++) {
	    if (isError)
		AttentionDialog.showMessageDialog(getVisibleParent(this),
						  messages[i],
						  getTitle());
	    else
		AttentionDialog.showMessageDialog(getVisibleParent(this),
						  messages[i],
						  getTitle());
		}
    }

    // Walks up to the first visible window; falls back to the given component.
    protected static Component getVisibleParent(Component parent) {
	Component p = parent;
	// The check starts with the component itself, so a visible argument comes back unchanged; a
	// hidden one is replaced by the window enclosing its parent.
	while (p != null && !p.isVisible())
	    p = Util.getWindow(p.getParent());
	// p is null when parent was null or when no visible window was found above it.
	if (p == null)
	    p = parent;
	return p;
    }


}
