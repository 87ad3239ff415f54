/*
 * Renders each value cell by reconfiguring and returning this one shared component: white
 * background, selection-based foreground, the table's font, a focus border or padding, then the
 * value.
 */
package vrts.nbu.admin;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonUIConstants;
import vrts.common.utilities.EditableTableCellRenderer;

/**
 * Renderer for the parameter value column.
 */

public class FrozenImageParamsRenderer extends EditableTableCellRenderer implements
                                            FrozenImageConstants {
  public Component getTableCellRendererComponent(
    JTable table, Object value,
    boolean isSelected, boolean hasFocus,int row, int column) {
    // White is set for every cell, selected or not, so only the foreground marks selection.
    this.setBackground(Color.white);

    if (isSelected)
      this.setForeground(CommonUIConstants.SELECTION_FOREGROUND_COLOR);
    else
      this.setForeground(table.getForeground());

    this.setFont(table.getFont());

    if (hasFocus == true)
      this.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));

    else{
      // Unfocused cells get 1-pixel top and bottom and 2-pixel side padding.
      this.setBorder(new EmptyBorder(1,2,1,2));
    }

    this.setValue(value);

    return this;
  }

}
