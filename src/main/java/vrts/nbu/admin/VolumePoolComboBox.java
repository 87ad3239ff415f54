package vrts.nbu.admin;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import vrts.common.utilities.DefaultArrayComboBoxModel;
import vrts.common.utilities.LightComboBox;

/**
 * Volume pool combo box that is editable<BR>
 * This combo box will query this list when its pop up is invoked<BR>
 */
public class VolumePoolComboBox extends LightComboBox {

    /** Creates new VolumePoolComboBox*/
    public VolumePoolComboBox(StorageUnitSelectionProvider storageUnitProvider) {
	// The pool provider is null here, so setVolumePoolProvider must be called before the popup
	// first opens.
	this(null, storageUnitProvider);
    }
    
    /** Creates new VolumePoolComboBox, with a volume pool list provider */
    public VolumePoolComboBox(VolumePoolListProvider vplp, StorageUnitSelectionProvider storageUnitProvider) {
	super(new DefaultArrayComboBoxModel());
        // A typed reference is kept for changeModel.
        dataModel = (DefaultArrayComboBoxModel)getModel();

	this.setEditable(true);
        this.volumePoolProvider = vplp;
        this.storageUnitProvider = storageUnitProvider;

        // add popup listener for retrieving data lazily 
        addPopupMenuListener(new PopupMenuListener() {
            // The list is fetched again every time the popup opens.
            public void popupMenuWillBecomeVisible(PopupMenuEvent ev) {
                initializeVolumePoolList();
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent ev) {
                // NOP
            }
            public void popupMenuCanceled(PopupMenuEvent ev) {
                // NOP
            }
        });
    }

    /** Set the volume pool provider for this volume pool combo box */
    public void setVolumePoolProvider(VolumePoolListProvider volumePoolProvider) {
        this.volumePoolProvider = volumePoolProvider;
    }

    /** Overridden to track down the parent */
    public void addNotify() {
        super.addNotify();
        Component tmp = this.getParent();
        // Walk up to the nearest Dialog or Frame. initializeVolumePoolList needs parent, so the
        // box must be added inside one first.
        while (tmp != null &&  ! (tmp instanceof Dialog) && ! (tmp instanceof Frame)) {
            tmp = tmp.getParent();
        }
        if (tmp != null) {
            parent = (Window)tmp;
        }
    }

// ================================= 
// Handling popup

    /** model for this combo box */
    private DefaultArrayComboBoxModel dataModel = null;
    Window parent = null;
    
    /** provider for volume pool list */
    private VolumePoolListProvider volumePoolProvider;
    
    /** provider for storage unit name */
    private StorageUnitSelectionProvider storageUnitProvider;
    
    /**
     * Initializes the volume pool list (in order for this to be lazy loading) by contacting
     * the volumePoolProvider
     */
    public void initializeVolumePoolList ( ) {
        // Capture the typed text before the model is replaced, since changeModel may change the
        // editor's item.
        String userVal = (String)this.getEditor().getItem();

        Cursor currCursor = parent.getCursor();
        // A wait cursor is shown on the whole window while the provider is queried.
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        String[] list = getVolumePoolList();
        parent.setCursor(currCursor);

        setVolumePoolList(list, userVal);
    }
    
    /** Returns the provider's volume pool list, or the default pool if none.
     */
    private String[] getVolumePoolList (){

        String[] list = volumePoolProvider.getVolumePoolList(storageUnitProvider);
        // fall back to the default pool when no list is returned

        if (list == null || list.length == 0) {
            // A null or empty list falls back to a single default pool entry.
            list = new String[] { "NetBackup" };
        }
        return list;
    }

    /** Replaces the volume pool list and restores the given selection. */
    void setVolumePoolList (String[] list, String userVal) {
        // Restoring userVal afterwards keeps the user's typed text even if it is not in the new
        // list.
        dataModel.changeModel(list);
        // restore the original data entered by the user.
        this.setSelectedItem( userVal );
    }
}
