/*
 * Attributes editing dialog that wraps an EditAttributesPanel and registers it as both the editor
 * and the shown panel. It answers minimum size from fixed values, and it answers frozen-image
 * validation and help ID requests by delegating to that panel.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Frame;

import vrts.common.utilities.Debug;

public class EditAttributesDialog extends AbstractAttributesEditorDialog implements AttributesEditor {

    public static int DEBUG_LEVEL = 16;
    
    /**
     * Fixed minimum size returned by getMinimumWidth and getMinimumHeight, whatever the panel
     * contains.
     */
    private static int minimumWidth = 485;
    private static int minimumHeight = 400;
    private EditAttributesPanel editAttributesPanel;
    
    
    /** Creates new EditAttributesDialog */
    public EditAttributesDialog(Frame parentFrame, 
				BackupPoliciesView backupPoliciesView, 
				VolumePoolListProvider volumePoolListProvider, 
				PolicySnapshotMethodProvider pSMP) {
        super(parentFrame, backupPoliciesView, true, 1); 
        editAttributesPanel = new EditAttributesPanel(backupPoliciesView, 
						      volumePoolListProvider,
						      pSMP);
        setEditor(editAttributesPanel);
	setPanel(editAttributesPanel);
    }

    public int getMinimumWidth() {
	// The debug message is built only when debug level 16 is enabled, so the string concatenation
	// is skipped otherwise.
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "getMinimumWidth(): returning " + minimumWidth);
	}
	return minimumWidth;
    }
    
    public int getMinimumHeight() {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL, "getMinimumHeight(): returning " + minimumHeight);
	}
 	return minimumHeight;
    }

    boolean isFrozenImageValidationIndicated() {
	return editAttributesPanel.isFrozenImageValidationIndicated();
    }
    String getHelpID() {
	return editAttributesPanel.getHelpID();
    }
    
} // end of class EditAttributesDialog
