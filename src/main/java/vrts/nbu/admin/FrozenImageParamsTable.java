package vrts.nbu.admin;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableModel;

import vrts.common.swing.JVTable;

/**
 * Overrides JVTable to customize look and feel.
 */
class FrozenImageParamsTable extends JVTable implements FocusListener,
                                                FrozenImageConstants {

    /**
     * Cleared after the first editCellAt call, which starts an editor and removes it once before
     * the real start.
     */
    boolean firstTime = true;

    FrozenImageParamsTable( TableModel aModel ){
        super( aModel );

        setShowHorizontalLines(false);
        setShowVerticalLines(false);
        (getTableHeader()).repaint();
        // The panel's height calculations use getRowHeight, so they follow this fixed 25-pixel
        // row.
        setRowHeight( 25 );

        setBackground( new Color(192, 192, 192) );
        // Cell selection is on while row and column selection are off, so a single cell is
        // selected at a time.
        setCellSelectionEnabled( true );
        setColumnSelectionAllowed( false );
        setRowSelectionAllowed( false );

        // columns cannot be reordered
        (getTableHeader()).setReorderingAllowed(false);

        // make all characters start the editing.
        setSurrendersFocusOnKeystroke( true );

        // resize subsequent columns
        setAutoResizeMode( JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS );

        addFocusListener( this );
    }

    /**
     * Implement java.awt.event.FocusListener.
     * Invoked when a component gains the keyboard focus.
     */
    public void focusGained(FocusEvent e) {
        // When nothing is selected, gaining focus moves to the value column and starts editing
        // there.
        int currentRow = getSelectedRow();

        if(currentRow < 0){
            changeSelection( 0, 2, false, false );
            editCellAt( 0, 2 );
        }
    }

    /**
     * Implement java.awt.event.FocusListener.
     * Invoked when a component loses the keyboard focus.
     */
    public void focusLost(FocusEvent e) {
    }

    public boolean editCellAt(int row, int column, EventObject e) {
        boolean returnValue;

        // Only on the first call is an editor started and removed before the edit that is kept.
        if(firstTime){
      returnValue = super.editCellAt( row, column, e );
            firstTime = false;
            removeEditor();
        }

        returnValue = super.editCellAt( row, column, e );


    return returnValue;
    }

    public boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed){
        // if table is not being edited and
        // one of the control characters then  exit and dont handle it.
        if(  isEditing() == false &&   ( e.getKeyCode() == KeyEvent.VK_ENTER ) ){
             return false;
        }

        return( super.processKeyBinding( ks, e, condition,  pressed ) );
    }
}
