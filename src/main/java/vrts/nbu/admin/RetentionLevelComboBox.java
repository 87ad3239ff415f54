/*
 * A combo box that lists retention levels. Its model reads items straight from the box's own
 * vector, which changeRetentionLevelList rebuilds from a RetentionLevelList before announcing the
 * change. Its renderer wraps the look-and-feel renderer and puts each row's text beside a label
 * showing the level number. setRetentionLevel records a wanted level and selects the matching row.
 * getSelectedRetentionLevel returns the selected row's level, or falls back to the recorded one,
 * so a level set before the list loads is still reported.
 */
package vrts.nbu.admin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import vrts.common.utilities.AbstractSimpleComboBoxModel;
import vrts.common.utilities.LightComboBox;

public class RetentionLevelComboBox
    extends LightComboBox
{
    /**
     * Shared with Model and read by it on every call; while it is null the model reports an empty
     * list.
     */
    Vector retentionVector  = null;
    /**
     * Last level passed to setRetentionLevel; used when no row is selected or the list does not
     * hold it yet.
     */
    private int savedRetentionLevel;
    Model dataModel = null;
    public RetentionLevelComboBox()
    {
        super();
        // The model is given this box so that its size and elements always follow retentionVector
        // rather than a copy.
        dataModel = new Model(this);
        setModel(dataModel);
        ListCellRenderer r = getRenderer();
        // The renderer taken before replacement is the look-and-feel one, so each row keeps its
        // default text and colors.
        setRenderer(new DelegateRenderer(this, r));
        
    }
    public void changeRetentionLevelList(RetentionLevelList list) {
        
        // A new vector replaces the old one rather than being cleared, so a null list leaves the
        // box empty instead of keeping old rows.
        retentionVector = new Vector();
        if (list != null) {
            Enumeration enu = list.listRetentionLevelItems();
            while (enu.hasMoreElements()) {
                retentionVector.addElement(enu.nextElement());
            }
        }
        
        // force the list to redisplay
        int size = retentionVector.size();
        // The range passed is 0..size-1, e.g. 4 items give 0..3, and an empty list still passes
        // 0..0.
        dataModel.contentsChanged(0, size > 0 ? size -1 : 0);
    }
    public int getSelectedRetentionLevel()
    {
        int level = savedRetentionLevel;
        int index = getSelectedIndex();
        int numItems = 0;
        if (retentionVector != null)
            numItems = retentionVector.size();
        // keep the saved level if nothing valid is selected
        if (index >= 0 && index < numItems) {
            RetentionLevelListItem rllItem =
                (RetentionLevelListItem)retentionVector.elementAt(index);
            level = rllItem.retLevel;
        
        }
        return level;
    }
    
    public void setRetentionLevel(int level)
    {
        // Saved before the null check so a level set before any list arrives is still returned
        // later; if no row matches, the current selection is left unchanged.
        savedRetentionLevel = level;
        if (retentionVector == null)
            return;
        for (int i = 0; i < retentionVector.size(); i++) {
            RetentionLevelListItem rllItem =
                (RetentionLevelListItem)retentionVector.elementAt(i);
            if (rllItem.retLevel == level) {
                setSelectedIndex(i);
                return;
            }
        }
    }
    
    /**
     * Read-only view over the owning box's vector that holds no items of its own.
     */
    static class Model extends AbstractSimpleComboBoxModel {
        private final RetentionLevelComboBox comboBox;
        
        Model(RetentionLevelComboBox box) {
            this.comboBox = box;
        }
        
        public int getSize() {
            if (comboBox.retentionVector != null)
                return comboBox.retentionVector.size();
            else
                return 0;
        }
        
        public Object getElementAt(int index) {
            if (comboBox.retentionVector != null)
                return comboBox.retentionVector.elementAt(index);
            else
                return null;
        }
    }
    
    /**
     * Draws each row as two equal grid cells with a 5-pixel gap: the default rendering and the
     * level-number label.
     */
    static class DelegateRenderer
        extends JPanel
        implements ListCellRenderer
    {
        private ListCellRenderer defaultRenderer;
        private JLabel retentionLabel;
        private final RetentionLevelComboBox comboBox;
        
        public DelegateRenderer(RetentionLevelComboBox box, ListCellRenderer r)
        {
            super(new GridLayout(1, 2, 5, 1));
            this.comboBox = box;
            defaultRenderer = r;
            retentionLabel = new JLabel();
            retentionLabel.setOpaque(true);
        }
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
            Component rendererComponent =
                defaultRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            // reset to default preferred size
            ((JComponent)rendererComponent).setPreferredSize(null);
            // One panel is reused for every row, so its children are removed and added again on
            // each call.
            removeAll();
            add(rendererComponent);
            add(retentionLabel);
            // Casting null is allowed; for a null value only the label update is skipped, so the
            // label keeps the previous row's text.
            RetentionLevelListItem item =  (RetentionLevelListItem)value;
            if (value != null) {
                retentionLabel.setText(item.retLevelNumberString);
                retentionLabel.setFont(rendererComponent.getFont());
                
            }
            
            
            
            // Measured while both cells are present, so the size covers the text plus the number
            // label.
            Dimension maxSize = super.getPreferredSize();
            
            // JComboBox passes -1 for the closed box's display area and a row index of 0 or more
            // for popup rows.
            if (index > -1) {
                retentionLabel.setForeground(rendererComponent.getForeground());
                // The default component's colors go to both the label and the panel so a selection
                // highlight spans the whole row.
                Color bg = rendererComponent.getBackground();
                retentionLabel.setBackground(bg);
                setBackground(bg);
                
                return this;
            } else {
                // for the edit box, return the plain component sized like a full row
                remove(rendererComponent);
                ((JComponent)rendererComponent).setPreferredSize(maxSize);
                return rendererComponent;
            }
        }
    }
    
    
}
