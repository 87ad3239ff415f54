package vrts.nbu.client.JBP;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import vrts.common.swing.JVTable;
import vrts.common.swing.table.DefaultVTableCellRenderer;
import vrts.common.swing.table.TableMap;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.CompositeIcon;
import vrts.common.utilities.SelectableTableObject;

/**
 *
 * <p>Description:  Provides tristate cell editing and rendering for one of our
 * table components (JVTable).</p>
 *
 *
 */
public class TriStateCellEditToolkit
        implements TableCellRenderer, LocalizedConstants {

    private TriStateEditor editor_;
    private static final int TRI_STATE_INSET = 3;

    protected int triStateIconSize = 10;

    /**
     * Installs the tristate editor as the default editor of the table and
     * its renderer in column 0.
     * @param vtable
     */
    public void install(JVTable vtable) {
        install(vtable, 0);
    }

    /**
     * Installs the tristate editor as the default editor of the table, puts
     * its renderer in the column specified and binds the toggle action.
     * @param vtable
     * @param targCol column that gets the tristate renderer
     */
    public void install(JVTable vtable, int targCol) {
        editor_ = createTableCellEditor();
        // Registered for Object, this editor becomes the default for every column whose class
        // has no more specific editor.
        vtable.setDefaultEditor(Object.class, editor_);
        vtable.setColumnCellRenderer(targCol,editor_.renderer);
        vtable.bindSpaceKeyAction(new ToggleAction(this));
    }

    /**
     * @return a new table cell editor typically an instance of the inner class
     * TriStateCellEditToolkit.TriStateEditor (the default).
     */
    protected TriStateEditor createTableCellEditor(){
        return new TriStateEditor( this );
    }

    /**
     * @return a new table cell renderer, typically an instance of the inner class
     * TriStateCellEditToolkit.TriStateRenderer (the default)
     */
    protected TriStateRenderer createTableCellRenderer(){
        return new TriStateRenderer();
    }

    /**
     * Simply calls the TriStateEditor.getTableCellEditorComponent method
     * to provide a table cell rendering style tristate icon / check box.
     * @param table
     * @param value
     * @param selected
     * @param focused - ignored
     * @param row
     * @param column
     */
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean selected, boolean focused, int row, int column){
        // The editor is created on first use, so cells can be rendered even if install was never
        // called.
        if( editor_ == null )
            editor_ = createTableCellEditor();
        return editor_.getTableCellEditorComponent( table, value, selected, row, column);
    }

    private RestoreTableModel findRestoreTableModel( JTable jt){
        TableModel tm = jt.getModel();
        // This unwraps nested TableMap layers until it reaches a RestoreTableModel. It returns
        // null if the chain ends without one.
        while( tm instanceof TableMap && !(tm instanceof RestoreTableModel) )
            tm = ((TableMap)tm).getModel();
        return tm instanceof RestoreTableModel ?
                (RestoreTableModel)tm : null;
    }

    /**
     * Toggle action (bound to SPACE) added by the install methods to the vtable
     * it is installed into.
     */
    private static class ToggleAction extends AbstractAction {
        private final TriStateCellEditToolkit toolkit;
        private ToggleAction(TriStateCellEditToolkit toolkit) {
            super();
            this.toolkit = toolkit;
        }
        /**
         * Writes the current value of column 0 back into the model for every
         * selected, editable row.
         */
        public void actionPerformed(ActionEvent e) {
            Object src = e.getSource();
            if( !(src instanceof JVTable) ) return;
            JVTable vtable = (JVTable)src;
            TableModel tmodel = vtable.getDataModel();
            if( tmodel == null ) return;
            // Only column 0 is written back, whatever column was given to install.
            int targCol = 0;
            int rows[] = vtable.getSelectedRows();
            if( rows == null || rows.length <= 0 ) return;

            Object jl = null;

            int row;
            for(int i = 0; i < rows.length; i++) {
                // Selected rows are view indices, so they are converted to model indices before
                // the model is queried. Otherwise a sorted or filtered table would update the
                // wrong rows.
                if (tmodel.isCellEditable(row = vtable.convertRowIndexToModel(rows[i]), targCol))
                    tmodel.setValueAt(tmodel.getValueAt(row,targCol), row, targCol);
            }
        }
    }

    /**
     *  Renderer for TriState cells in RestoreTable.
     */
    public static class TriStateRenderer extends DefaultVTableCellRenderer
           implements vrts.nbu.LocalizedConstants {

        protected static ImageIcon[] selIcons = new ImageIcon[ 3 ];
        protected static ImageIcon[] unselIcons = new ImageIcon[ 3 ];

        static {
            try {
                selIcons[0] = new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_UNMARK);
                selIcons[1] = new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_PARTMARK);
                selIcons[2] = new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_MARK);
                unselIcons[0] = new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_NOSEL_UNMARK);
                unselIcons[1] = new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_NOSEL_PARTMARK);
                unselIcons[2] = new ImageIcon(vrts.nbu.LocalizedConstants.URL_GF_NOSEL_MARK);
            } catch ( Exception e) { } // ignore; icons that failed to load stay null
        }

        /**
         * One composite icon is shared by every cell. Each call overwrites both of its parts
         * before the label is painted.
         */
        CompositeIcon reusableIcon = new CompositeIcon();

        SelectableTableObject sto_ = null;

        private Color selectionBackground = null;
        private Color selectionForeground = null;

        public SelectableTableObject getSTO(){ return sto_; }

        public Component getTableCellRendererComponent( JTable table,Object value,
            boolean selected, boolean focus, int row, int column ){

            Component c = super.getTableCellRendererComponent( table,value,
                selected, focus, row, column );

            // Colours are set on every call because the component is reused across rows.
            if( selected ){
                c.setForeground(table.getSelectionForeground());
                c.setBackground(table.getSelectionBackground());
            } else {
                c.setForeground(table.getForeground());
                c.setBackground(table.getBackground());
            }

            if( value != null && value instanceof SelectableTableObject ){

                // The renderer keeps the last rendered object, and the editor reports it as its
                // value.
                sto_ = (SelectableTableObject)value;

                setText( sto_.getDisplayName());

                int state = sto_.getSelectionState();
                // The selection state indexes the three-element icon arrays, so it must be 0, 1 or
                // 2. A slot is null when its icon failed to load.
                if( sto_.isSelectable() )
                    reusableIcon.setFirstIcon( selIcons[ state ] );
                else
                    reusableIcon.setFirstIcon( unselIcons[ state ] );

                reusableIcon.setSecondIcon( sto_.getImage() );
                ((JLabel)c).setIcon( reusableIcon );

            }
            return c;
        }
    }

    /**
     * Cell editor for tri state check boxes in restore table
     */
    public static class TriStateEditor extends AbstractCellEditor
        implements TableCellEditor {

        private static final int TRI_STATE_INSET = 3;

        private final TriStateCellEditToolkit toolkit;

        protected int triStateIconSize;
        protected int clickCountToStart ;
        protected Object value_;

        TriStateRenderer renderer;

        public TriStateEditor( TriStateCellEditToolkit toolkit ){
            super();
            this.toolkit = toolkit;
            triStateIconSize = 10;
            clickCountToStart = 1;
            value_ = null;
            renderer = new TriStateRenderer( );
            renderer.addMouseListener(
                new MouseAdapter(){
                    /** tri state checkboxes only need 1 mouse press (i.e. 1 click event) to be invoked.  */
                    public void mousePressed( MouseEvent me ){
                        // Editing is stopped later on the event queue, not inside the mouse
                        // handler. This lets the current press finish being processed first.
                        CommonUtil.invokeLater(
                            new Runnable(){ public void run(){ fireEditingStopped(); } } );
                    }
                } );
        }

        public Component getTableCellEditorComponent( JTable table,Object value,
                boolean isSelected, int row, int column ){
            return renderer.getTableCellRendererComponent( table,value,isSelected, false, row, column);
        }

        /** @return the "value" of the cell editor's renderer, which is the SelectableTableObject */
        public Object getCellEditorValue(){
            // This is the object this renderer painted most recently, not value_.
            return renderer.getSTO();
        }

        /** @param obj the "value" of the cell is the SelectableTableObject */
        public void setCellEditorValue(Object obj) {
            value_ = obj;
        }

        public boolean isCellEditable( EventObject eo){
            boolean bceditable = super.isCellEditable(eo);
            // Events other than mouse events keep the result from super. A mouse event starts
            // editing only when it lands inside the tri-state box.
            if( !bceditable || !(eo instanceof MouseEvent) ) return bceditable;
            bceditable = false;
            Point pt = ((MouseEvent)eo).getPoint();
            Object src = eo.getSource();
            if( src instanceof JTable ){
                JTable jt = (JTable)src;
                int row = jt.rowAtPoint(pt);
                int col = jt.columnAtPoint(pt);
                bceditable = isWithinTriStateBox( pt, jt.getCellRect( row, col, false ) );
            }
            return bceditable;
        }

        boolean isWithinTriStateBox( Point pt, Rectangle rcCell) {
            int xoff = pt.x - rcCell.x - TRI_STATE_INSET;
            // Clicks count only inside the square icon box, which starts TRI_STATE_INSET pixels in
            // from the left and is centred vertically. For a cell at x=100, y=40, height 20 and
            // icon size 10, the box covers x 103..112 and y 45..54.
            int yoff = pt.y - rcCell.y - ( rcCell.height - triStateIconSize)/2 ;
            return xoff >= 0 && xoff < triStateIconSize && yoff >= 0 && yoff < triStateIconSize;
        }
    }
}
