package vrts.nbu.admin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import vrts.common.utilities.CardPanel;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;

/**
 * Card panel that provides ui for getting parameter specification
 * for frozen image methods.
 */
public class FrozenImageParamsPanel extends CardPanel implements
                        FrozenImageLocalizedStrings,
                                FrozenImageConstants {

    /**
     * Default cap on visible rows; MAX_ROWS_IN_SCROLLPANE starts from it and the four-argument
     * constructor replaces it.
     */
    private static final int MAX_ROWS_ALLOWED = 5;
    private int MAX_ROWS_IN_SCROLLPANE = MAX_ROWS_ALLOWED;

    /**
     * Other methods read cells by index: column 0 holds the name matched against parameter
     * aliases, column 1 the type and column 2 the editable value.
     */
    private String paramColumnNames[]   = {HEADER_FI_PARAMETER_KEY,
                                            HEADER_FI_PARAMETER_TYPE,
                                            HEADER_FI_PARAMETER_VALUE };
    JScrollPane paramsScrollPane;
    MultilineLabel noParamsLabel;
    FrozenImageAttributes frozenImageAttributes[] = null;
    String method = null;
    int paramsScrollPaneMaxHeight = 0;
    FrozenImageParamsTable paramsTable = null;
    FrozenImageParamsModel paramsModel = null;

    /**
     * This panel contains a scroll-pane that has the table
     * which contains the parameters.
     *
     * @param frozenImageAttributes
     *                  The list of methods and parameters to
     *                  be displayed.
     *
     * @param method    The default method.
     *
     */
    public FrozenImageParamsPanel( FrozenImageAttributes frozenImageAttributes[],
                                    String method ){
        // Five visible rows, with the table and the no-parameters label anchored at the top.
        this( frozenImageAttributes, method, 5, "North" );
    }

    /**
     * rowsInScrollpane caps the panel's preferred height in rows. position is the BorderLayout
     * constraint used for both cards.
     */
    public FrozenImageParamsPanel( FrozenImageAttributes frozenImageAttributes[],
                                    String method,
                                    int rowsInScrollpane,
                                    String position ){

        // getPreferredSize uses this as the row cap, and also as the row count when the table is
        // empty.
        this.MAX_ROWS_IN_SCROLLPANE = rowsInScrollpane;
        this.frozenImageAttributes = frozenImageAttributes;
        this.method = method;
        paramsModel = new FrozenImageParamsModel( paramColumnNames );
        paramsTable = new FrozenImageParamsTable( paramsModel );

        JPanel paramsPanel = new JPanel( new BorderLayout());
        // createParamsScrollPane assigns paramsModel and paramsTable again, so after this line the
        // fields hold the instances shown in the scroll pane.
        paramsScrollPane = createParamsScrollPane();
        paramsPanel.add( position, paramsScrollPane );
        // These card names must match the showCard calls in updateTableData.
        add( "ParamsPage",  paramsPanel );

        // panel for when there are no parameters. display 'no parameters required'
        JPanel jp_noParamsPanel_3 = new JPanel( new BorderLayout() );
        noParamsLabel = new  MultilineLabel( FI_NO_PARAMETERS_LABEL );
        jp_noParamsPanel_3.add(position, noParamsLabel );
        add("NoParamsPage",  jp_noParamsPanel_3  );

    }

    /**
     * To update parameters for the given method.
     *
     * @param frozenImageAttribute
     *               This contains details of the method
     *              that the parameters are to be used with.
     */
    public void updateTableData( FrozenImageAttributes frozenImageAttribute ){
        // The current method follows the last attribute shown, so getParameters looks up keys
        // under that method.
        method = frozenImageAttribute.method;

        // The card is chosen after the model is refreshed. Zero rows shows the "no parameters"
        // message instead of an empty table.
        paramsModel.updateTableData( frozenImageAttribute.parameters );
        if(paramsTable.getRowCount() > 0 ){
            paramsTable.invalidate();
            showCard(  "ParamsPage" );
        } else {
            showCard(  "NoParamsPage" );
        }
    }


    /**
     * To change parameters for this panel.
     * The things that can change are parameters for methods,
     * methods and the default method.
     *
     * @param frozenImageAttributes
     *               The list methods and their parameters.
     *
     * @param method   The default method.
     */
    public void setFrozenImagePanelParams( FrozenImageAttributes frozenImageAttributes[],
                                    String method  ){
        // This does not refresh the table; updateTableData has to be called to show the new
        // parameters.
        this.method = method;
        this.frozenImageAttributes = frozenImageAttributes;
    }

    /**
     * Get the method name.
     */
    public String getMethod(){
        return method;
    }

    /**
     * Get array of parameter objects from the table.
     */
    public FrozenImageParameter[] getParameters(){
        // Precondition: when the table has rows, method must equal the method of one entry in
        // frozenImageAttributes, because its parameters are used to recover each row's key.
        FrozenImageParameter paramReturnParameters[] = null;
        // find the parameter list of the current method
        for( int i = 0; i < frozenImageAttributes.length; i++ ){
            if( method.equals( frozenImageAttributes[i].method )){
                paramReturnParameters = frozenImageAttributes[i].parameters;
                break;
            }
        }

        // Loop
        // form arrays
        //   param[] { key, type, alias, value }
        //
        Vector paramVector = new Vector();
        if( paramsTable != null ){
            int rowCount = paramsTable.getRowCount();
            if( rowCount > 0 ){
                FrozenImageParameter fid = null;
                for( int i = 0; i < rowCount; i++ ){
                    // Column 1 is the type column that createParamsScrollPane hides by giving it
                    // zero width.
                    String type = (String)paramsTable.getValueAt( i, 1 );
                    // table model with the 'alias'
                    String alias = (String)paramsTable.getValueAt( i, 0 );

                    String tmp_key = null;
                    String tmp_value = null;
                    // get the tag from 'paramlist'
                    for( int j = 0; j < paramReturnParameters.length; j++ ){
                        // The first parameter whose alias matches supplies the key. A row whose
                        // alias matches none is dropped from the result.
                        if( alias.equals( paramReturnParameters[j].alias ) ){
                            tmp_key = paramReturnParameters[j].key;
                            break;
                        }
                    }

                    if( tmp_key != null ){
                        String fiparamvalue = (String)paramsTable.getValueAt( i, 2 );
                        // Surrounding blanks are removed, so a value of only spaces is returned as
                        // "".
                        fiparamvalue = fiparamvalue.trim();
                        FrozenImageParameter fiparam;
                        fiparam = new FrozenImageParameter( tmp_key, type, alias, fiparamvalue );
                        paramVector.add( fiparam );
                    }
                }
            }
        }

        FrozenImageParameter fiParameters[] = null;
        if( paramVector.size() > 0 ) {
            fiParameters  = new FrozenImageParameter[ paramVector.size() ];
            for( int i = 0; i < paramVector.size(); i++ ){
                fiParameters[i] = ( FrozenImageParameter )paramVector.elementAt( i );
            }
            // The result is a new array. The parameters stored in frozenImageAttributes are not
            // replaced.
            paramReturnParameters = fiParameters;
        } else {
            // An empty array is returned rather than null, so callers can iterate the result
            // without a check.
            paramReturnParameters = new FrozenImageParameter[0];
        }
        return paramReturnParameters;
    }

    /**
     * The table and the label sit on separate cards, so both are updated whichever card is
     * showing. The repaint makes the renderers draw the new state.
     */
    public void setEnabled( boolean enbled ){
        super.setEnabled( enbled );
        paramsTable.setEnabled( enbled );
        paramsTable.repaint();
        noParamsLabel.setEnabled( enbled );
    }

    JScrollPane createParamsScrollPane() {
      // Create a table with a custom model
      paramsModel = new FrozenImageParamsModel( paramColumnNames );
      paramsTable = new FrozenImageParamsTable( paramsModel );

      // With null, the table inherits these traversal keys from its parent instead of keeping its
      // own set.
      paramsTable.setFocusTraversalKeys(
        KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,null);

      paramsTable.setFocusTraversalKeys(
        KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,null);

      //set the renderer and editor for the table
      paramsTable.setDefaultEditor( Object.class,
         new FrozenImageParamsCellEditor( paramsTable, ""));

        TableColumnModel paramsColumnModel = paramsTable.getColumnModel();

      //
       paramsColumnModel.getSelectionModel().clearSelection();
       TableColumn keyColLocal = paramsColumnModel.getColumn(0);
       keyColLocal.setCellRenderer(new FrozenImageIgnoreRenderer());

      //  type  text
       TableColumnModel typeColumnModel = paramsTable.getColumnModel();
      typeColumnModel.getSelectionModel().clearSelection();

      TableColumn typeColumn = typeColumnModel.getColumn(1);
      typeColumn.setCellRenderer(new FrozenImageIgnoreRenderer());

      // value text field
       TableColumn valueColumn = paramsTable.getColumnModel().
        getColumn(2);

      valueColumn.setCellRenderer(new FrozenImageParamsRenderer());
      // Setting all four widths to 0 hides the type column while keeping it in the model, so
      // getValueAt(i, 1) still returns the type.
      typeColumn.setMinWidth(0);
      typeColumn.setMaxWidth(0);
      typeColumn.setWidth(0);
      typeColumn.setPreferredWidth(0);

      //set the columns' width
      int columnWidthValue = keyColLocal.getWidth() +
             typeColumn.getWidth() + valueColumn.getWidth();
      int valueColumnWidth = columnWidthValue/10 * 7;
      int keyColumnWidth = columnWidthValue - valueColumnWidth;

      keyColLocal.setWidth(keyColumnWidth);
      keyColLocal.setPreferredWidth(keyColumnWidth);

      valueColumn.setWidth(valueColumnWidth);
      valueColumn.setPreferredWidth(valueColumnWidth);


      // Create child-scroll-panes and put under constraints.
      JScrollPane scrollPane = new JScrollPane( paramsTable,
                                              JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                              JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED ){

          // Height is (rowHeight + rowMargin) * rows + header height, plus 2 below four rows and 2
          // more for exactly one row. With row height 25, margin 1, header 20 and one row: 26 + 20
          // + 4 = 50.
          public Dimension getPreferredSize() {

            Dimension size = super.getPreferredSize();

            int row_count = 0;

            row_count = paramsTable.getRowCount();

            // the bottom row is not visible at all if its closer to the last than the margin...
            // add one margin.

            int widthOfTable = paramsTable.getRowHeight() + paramsTable.getRowMargin();
            widthOfTable = widthOfTable * row_count;
            widthOfTable = widthOfTable + (paramsTable.getTableHeader()).
                      getPreferredSize().height;

            // with fewer than 4 rows, add 2 for the top border.
            if (row_count < 4) {
              widthOfTable = widthOfTable + 2;
            }
            // with a single row, accommodate for the bottom border.
            if (row_count == 1) {
              widthOfTable = widthOfTable + 2;
            }

            return new Dimension( size.width , widthOfTable  );
          }

          // The minimum keeps the header and one full row visible.
          public Dimension getMinimumSize() {

            Dimension size = super.getMinimumSize();

            int height = 0;
            height = paramsTable.getRowHeight() +
                (paramsTable.getTableHeader()).getPreferredSize().height
                + paramsTable.getRowMargin();

            return new Dimension(size.width, height );
          }
      };
      FocusedLineBorder focusedLightBorder = new FocusedLineBorder( this.getBackground(), paramsTable, scrollPane );

      // A gray line sits inside the outer focus border.
      scrollPane.setBorder( new CompoundBorder( focusedLightBorder, new LineBorder( Color.gray ) ) );

      return scrollPane;
    }

    /**
     * Width is three quarters of the panel. Height is (rows - 1) * (rowHeight + rowMargin) +
     * rowHeight; for 5 rows, height 25 and margin 1 that gives 4 * 26 + 25 = 129. An empty table
     * is clamped to the height of one row.
     */
    Dimension calculateParamsPreferredViewportSize( FrozenImageParamsTable paramsTable ){
        int scrollPaneWidth = (3 * getSize().width ) / 4;
        Dimension prefSize = null;

        int rowHeight    = paramsTable.getRowHeight();
        int rowMargin    = paramsTable.getRowMargin();
        int rowCount = paramsTable.getRowCount() - 1;
        if( rowCount < 0 ){
            rowCount = 0;
        }

        int scrollPaneHeight = (rowCount * ( rowHeight + rowMargin )) + rowHeight;

        prefSize = new Dimension( scrollPaneWidth, scrollPaneHeight );
        return prefSize;
    }

    public void updateParamsTable(){
        // This runs after pending events on the event thread. Only an edit in the value column (2)
        // is copied, and it is written to the row being edited.
        SwingUtilities.invokeLater( new Runnable() {
            public void run() {
                int selectedRow = paramsTable.getEditingRow();
                int selectedColumn = paramsTable.getEditingColumn();
                if( (selectedRow >= 0) && ( selectedColumn >= 0 ) &&
                    ( selectedRow < paramsTable.getRowCount() ) &&
                    ( selectedColumn == 2 ) ){
                    TableCellEditor editor =
                        paramsTable.getCellEditor( selectedRow, selectedColumn );
                    if( editor != null ){
                        Object value = editor.getCellEditorValue();
                        paramsTable.setValueAt( value, selectedRow, 2 );
                    }
                }
                paramsTable.invalidate();
            }
        });
    }


    /**
     * If editor is active set the new value in the table.
     */
    public void commitChanges(){
        // stopCellEditing lets the editor commit. It may return false and keep editing if it
        // rejects the value.
        if ( paramsTable.isEditing() ) {
            int selectedRow = paramsTable.getEditingRow();
            int selectedColumn = paramsTable.getEditingColumn();
            if( (selectedRow >= 0) && ( selectedColumn >= 0 ) &&
                ( selectedRow < paramsTable.getRowCount() ) &&
                ( selectedColumn == 2) ){
                TableCellEditor editor =
                    paramsTable.getCellEditor( selectedRow, selectedColumn );
                if( editor != null ){
                    editor.stopCellEditing();
                }
            }
        }
    }


    /**
     * Checks if currently an edit operation is going on.
     */
    public boolean editInProgress(){
        return paramsTable.isEditing();
    }

    /**
     * If editor is active discard the edited value.
     */
    public void cancelChanges(){
        // When nothing is being edited the editing row and column are -1, so no isEditing check is
        // needed.
        int selectedRow = paramsTable.getEditingRow();
        int selectedColumn = paramsTable.getEditingColumn();
        if( (selectedRow >= 0) && ( selectedColumn >= 0 ) &&
            ( selectedRow < paramsTable.getRowCount() ) &&
            ( selectedColumn == 2)){
            TableCellEditor editor =
                paramsTable.getCellEditor( selectedRow, selectedColumn );
            if( editor != null ){
                editor.cancelCellEditing();
            }
        }
    }

    /**
     * Validate all parameter values by individually checking each
     * of their data types.
     */
    public String validateParameterValues(){
        // Returns null when the table is missing, empty or fully valid. Otherwise it returns the
        // warning for the first invalid row and stops checking.
        String warningString = null;

        if( (paramsTable == null ) ||
            ((paramsTable != null ) &&
             ( paramsTable.getRowCount() <= 0) )){
            return warningString;
        }

        boolean foundInvalidParam = false;
        int paramCount = paramsTable.getRowCount();
        int count = 0;

        while( ( count < paramCount ) && ( foundInvalidParam == false ) ){
            // Key and alias are both taken from column 0. validateParameterValue reads only alias,
            // type and value.
            FrozenImageParameter paramToVerify =
                new FrozenImageParameter( /* key */    (String)paramsTable.getValueAt( count, 0 ), /*type */
                                            (String)paramsTable.getValueAt( count, 1 ),   /*alias*/
                                            (String)paramsTable.getValueAt( count, 0 ),   /*value*/
                                            ((String)paramsTable.getValueAt( count, 2 )).trim() );
            String tempString = validateParameterValue(paramToVerify);
            if( tempString != null ){
                warningString = tempString;
                break;
            }
            count++;
        }

        return warningString;
    }


    /**
     * Check param value for the following conditions:
     *
     *    1. Check if value is not null or len 0
     *
     *    2. If parameter type is CHARACTER then length is 1
     *       '# characters' case is not handled.
     *
     *    3. If parameter type is INTEGER then it is a valid
     *       integer value.
     *
     *    4. Any other parameter type, such as FILENAME, is assumed valid.
     */
    String validateParameterValue( FrozenImageParameter paramToVerify ){

        String warningString = null;


        String paramAlias           = paramToVerify.alias.trim();
        String paramType            = paramToVerify.type.trim();
        String paramValue           = paramToVerify.value.trim();

        // 1. Check if value is not null or len 0
        if( paramValue.equals("") ){
            String message[] = new String[2];
            message[0] = paramAlias;
            message[1] = INVALID_PARAMETER_WARNING_STRING;
            warningString = Util.format(VALUE_OMITTED_STRING, message);
            return warningString;
        }

        // 2. If parameter type is CHARACTER then length is 1
        //     '# characters' is not handled.
        if( paramType.equals(FI_DATA_TYPE_CHARACTER ) == true ){
            // Empty values were rejected above, so exactly one character passes.
            if( paramValue.length() > 1 ){
                // incorrect data type assigned to value
                String message[] = new String[3];
                message[0] = paramType;
                message[1] = paramAlias;
                message[2] = INVALID_PARAMETER_WARNING_STRING;
                warningString = Util.format(INCORRECT_DATA_TYPE_STRING, message);
                return warningString;
            }
        } else if ( paramType.equals( FI_DATA_TYPE_INTEGER ) == true) { // 3. If parameter type is INTEGER then it is an integer value.
            boolean foundError = false;

            try {
                // The value must parse as a decimal int. For example, "12a" or "2147483648" yields
                // the data type warning.
                Integer tempIntValue = new Integer( paramValue );
            } catch ( NumberFormatException e) {
                foundError = true ;
            }

            if(foundError == true ){
                String message[] = new String[3];
                message[0] = paramType;
                message[1] = paramAlias;
                message[2] = INVALID_PARAMETER_WARNING_STRING;
                warningString = Util.format(INCORRECT_DATA_TYPE_STRING, message);
                return warningString;
            }

        }


        // Any other type passes once the value is non-empty.
        return warningString;

    }

    /**
     * Rows are capped at MAX_ROWS_IN_SCROLLPANE, and an empty table reserves the full cap. For
     * example, with 8 rows and a cap of 5, height is 5 * (rowHeight + rowMargin) + header height.
     */
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();

        int row_count = 0;

        row_count = paramsTable.getRowCount();

        int max_rows_in_table = 0;

        if (row_count > MAX_ROWS_IN_SCROLLPANE) {
          max_rows_in_table = MAX_ROWS_IN_SCROLLPANE;
        } else if (row_count == 0) {
          max_rows_in_table = MAX_ROWS_IN_SCROLLPANE;
        } else {
          max_rows_in_table = row_count;
        }

        // the bottom row is not visible at all if its closer to the last than the margin...
        // add one margin.
        int widthOfTable = paramsTable.getRowHeight() + paramsTable.getRowMargin();
        widthOfTable = widthOfTable * max_rows_in_table;
        widthOfTable = widthOfTable + (paramsTable.getTableHeader()).
                    getPreferredSize().height;

        if (max_rows_in_table < 4) {
          widthOfTable = widthOfTable + 2;
        }
        if (max_rows_in_table == 1) {
          widthOfTable = widthOfTable + 2;
        }

        return new Dimension( size.width , widthOfTable );
    }

    public Dimension getMinimumSize() {
        return super.getMinimumSize();
    }

    public Dimension getMaximumSize() {
        return super.getMaximumSize();
    }

}
