package vrts.nbu.admin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.framework.FrameworkConstants;
import vrts.nbu.admin.icache.StorageUnitDataI;

/**
 * Storage Unit Combo box that shows storage unit icon and type in the popup<BR>
 */
public class StorageUnitComboBox extends LightComboBox implements vrts.nbu.LocalizedConstants, FrameworkConstants {

    private StorageUnitDataProvider storageUnitProvider = null;

    /** Creates new StorageUnitComboBox*/
    public StorageUnitComboBox(StorageUnitDataProvider storageUnitProvider) {
        super();
        this.storageUnitProvider = storageUnitProvider;
        // The current renderer is fetched before it is replaced and wrapped, so its default look
        // and colours are kept.
        ListCellRenderer renderer = getRenderer();
        setRenderer(new StorageUnitRenderer(this, renderer));
    }

    /** A panel for rendering: storage unit icon, storage unit name, storage unit type<BR>
     *  (data instances are not threadsafe!)<BR>
     */
    private static class StorageUnitRenderer extends JPanel implements ListCellRenderer {
        
        /** label for storage unit type */
        private JLabel storageUnitTypeLabel;
        
        /** default preferred size */
        private Dimension preferredSize;
        
        /** the default renderer associated with this panel */
        private ListCellRenderer defaultRenderer;
        
        /** the storageunit combo box associated with this renderer */
        private final StorageUnitComboBox storageUnitComboBox;
        
        /** Create a label renderer with default font and background */ 
        public StorageUnitRenderer(StorageUnitComboBox storageUnitComboBox, ListCellRenderer defaultRenderer) {
            // allow a field between the label and the test field
            super(new GridLayout(1, 2, 5, 1));
            
            this.storageUnitComboBox    = storageUnitComboBox;
            // A single Dimension is reused on every call, which is why this renderer is not
            // threadsafe.
            this.preferredSize          = new Dimension(0,0);
            this.defaultRenderer        = defaultRenderer;

            // set-up the storage unit type label
            storageUnitTypeLabel = new JLabel();
            // Opaque so the background set below is actually painted.
            storageUnitTypeLabel.setOpaque(true);
        }

        /** Return a label panel */
        public Component getListCellRendererComponent(
                                    JList list, 
                                    Object stuff,          
                                    int index,             
                                    boolean isSelected,    
                                    boolean cellHasFocus   
                                    ){
                                        
            // Delegating first gives the label the list's selection colours and font. The cast
            // assumes the default renderer returns a JLabel.
            Component leaf = defaultRenderer.getListCellRendererComponent(
                                                                    list, 
                                                                    stuff, 
                                                                    index, 
                                                                    isSelected, 
                                                                    cellHasFocus);
            JLabel label = (JLabel) leaf;
            // The renderer component is reused between cells, so a previous cell's icon must be
            // cleared.
            label.setIcon(null);    // from previous call
            
            // workspace - add the label to the panel, the panel will
            // have the same default background and foreground colors
            // as the label set by the renderer.
            // "Index" is -1 if we are following the selection only, and >=0 if
            // in the list.
            this.removeAll();
            // Index -1 is the closed combo's own display. Only the plain label is returned there,
            // with no type text or icon.
            if (index > -1) { 
                this.add(leaf);
                this.add(storageUnitTypeLabel);

                // get storage unit type
                String sudt_str = "";
                // These entries are not real storage units, so they get no type or icon.
                if ((! vrts.nbu.LocalizedConstants.ANY_AVAILABLE_STRING.equals(stuff)) &&
                    (! "".equals(stuff))) {
                    
                    // update storage unit type label
                    try {
                        // Any failure leaves the type empty and no icon. This includes an unknown
                        // name, a null result or a non-String item.
                        StorageUnitDataI su = storageUnitComboBox.
                                storageUnitProvider.
                                    getStorageUnit((String)stuff);

                        sudt_str = su.getSUDataType().getDisplayNameInParens();
                        if (sudt_str == null) sudt_str = "";
                        label.setIcon(su.getSmallImageIcon());
                    } catch (Exception ex) {   
                        // ignored - no type or icon is shown
                    }
                }
                storageUnitTypeLabel.setText(sudt_str);
                
                // reset back (so JLabel will automatically notify upwards)
                storageUnitTypeLabel.setFont(leaf.getFont());
                // Copy the font and foreground so the type text matches the name.
                storageUnitTypeLabel.setForeground(leaf.getForeground());

                // use the list cell's background for the whole panel
                Color background = leaf.getBackground();
                storageUnitTypeLabel.setBackground(background);
                // The panel is painted too, so the 5-pixel gap between the two cells matches the
                // selection colour.
                this.setBackground(background);

                // fix the preferred width to the combo box width
                Dimension lbl_sz = storageUnitComboBox.getSize();
                Dimension pref_sz = this.getPreferredSize();
                preferredSize.height   = pref_sz.height;
                // For example, a 200-wide combo with a 150x18 panel gives 200x18, so every row
                // spans the combo width.
                preferredSize.width    = lbl_sz.width;
                // With a stepped popup the size is left free, so rows can be wider than the combo.
                if (!storageUnitComboBox.isUsingSteppedPopup()) {
                    this.setPreferredSize(preferredSize);
                }
        
                // done - return "this" panel
                return (this);

            } else {
                // selection-only case - return just the label
                return (leaf);
            }
        }
    }
}
