/*
 * Volume pool combo box that supplies its own pool list: it registers itself as its own provider
 * and forwards each request, together with the stored view, to the backup policies provider given
 * at construction.
 */
package vrts.nbu.admin.bpmgmt;

import javax.swing.JTextField;

import vrts.nbu.admin.StorageUnitSelectionProvider;

class VolumePoolComboBox extends vrts.nbu.admin.VolumePoolComboBox
                            implements AttributeChange,
                                       vrts.nbu.admin.VolumePoolListProvider
{
    VolumePoolListProvider      bpVolumePoolProvider;
    BackupPoliciesView          view;
    
    public VolumePoolComboBox(VolumePoolListProvider bpVolumePoolProvider,
                              StorageUnitSelectionProvider storageUnitProvider,
                              BackupPoliciesView view) {
        super(storageUnitProvider);
        
        this.bpVolumePoolProvider = bpVolumePoolProvider;
        this.view                 = view;
        
        // this combo box supplies its own volume pool list, delegating to
        // the Backup Policies provider
        setVolumePoolProvider(this);
    }
    
    /**
     * One listener hears both selections and typed text; the cast assumes the editor component is
     * a JTextField.
     */
    public void addAttributeChangeListener (AttributeChangeListener l) {
        addActionListener (l);
        ((JTextField)getEditor().getEditorComponent()).getDocument().addDocumentListener(l);
    }
    
    public String[] getVolumePoolList(StorageUnitSelectionProvider storageUnitProvider) {
        return bpVolumePoolProvider.getVolumePoolList(storageUnitProvider, view);
    }
}
