/*
 * Base for table cell renderers that also serve as Comparators for sorting. Subclasses supply
 * compare and the text for a value, and both setValue forms display that text. Right-aligned cells
 * get extra right padding inside their border.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import vrts.common.swing.table.DefaultVTableCellRenderer;

public abstract class TableDataCellRenderer extends DefaultVTableCellRenderer implements Comparator {

	public abstract int compare(Object o1, Object o2);

	protected abstract String getStringValue(Object value);

    /**
     * Ignores the table, row and column arguments, so the text depends on the value alone.
     */
    protected void setValue(JTable table, Object value, 
            int row, int column, int col) {
        setText(getStringValue(value));
    }

    protected void setValue(Object newValue) {
        setText(getStringValue(newValue));
    }

    static class PaddingBorder extends CompoundBorder {
        private final TableDataCellRenderer renderer;

        PaddingBorder(TableDataCellRenderer renderer) {
            this.renderer = renderer;
        }

        void setOutsideBorder(Border b) {
            outsideBorder = b;
        }

        void setInsideBorder(Border b) {
            insideBorder = b;
        }
    }

    private PaddingBorder paddingBorder = null;
    private EmptyBorder padding = null;

    public void setBorder(Border border) {
        // For right-aligned cells, wraps the given border with 4 pixels of inner right padding so
        // text stays off the edge. One PaddingBorder is reused, with its parts replaced on each
        // call.
        if (getHorizontalAlignment() ==  JLabel.RIGHT ) {
            if (paddingBorder == null) {
                paddingBorder = new PaddingBorder(this);
                padding = new EmptyBorder(0, 0, 0, 4);
            }
            paddingBorder.setOutsideBorder(border);
            paddingBorder.setInsideBorder(padding);
            super.setBorder(paddingBorder);
        } else {
            super.setBorder(border);
        }
    }

}
