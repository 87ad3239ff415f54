/*
 * Builds a Swing component that shows one server's daemons in a six-column table, backed by a
 * DaemonDataModel and held inside a JVMultiViewPane. The constructor sets up localized headers,
 * column identifiers, the model, the pane, one renderer per column and the event hooks. Selection
 * queries turn each view row into a model row with convertRowIndexToModel before they fetch
 * DaemonData, so they still work when the view is sorted. Table action events are sent again to
 * this component's ActionListeners with the component as source, and each selection change becomes
 * a selectionChanged() call on the registered TableSelectionListeners. setTitle reads the server
 * name set by setMasterServer, so setMasterServer should be called first.
 */
package vrts.nbu.admin.amtr2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.table.DefaultVTableCellRenderer;
import vrts.common.swing.table.DefaultVTableDateTimeRenderer;
import vrts.common.swing.table.DefaultVTableDoubleRenderer;
import vrts.common.swing.table.DefaultVTableNumberRenderer;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.TableSelectionListener;
import vrts.common.utilities.Util;

/**
* Table view of the daemons of a server
*/
class DaemonTable extends JComponent
       implements ProcessConstants, ActivityMonitorConstants, ActionListener {
//=============================================================================

//-----------------------------------------------------------------------------

    private static String daemonsTitleTemplate =
                        StringLocalizer.localizeMiscellaneousText("daemons-title-template");
    /**
     * Null until setMasterServer is called; setTitle uses it as the first title parameter.
     */
    private String serverName = null;
    /**
     * Reused by every setTitle call, in template order: server name, total daemon count, running
     * daemon count.
     */
    private String[] daemonsTitleParams = new String[3];
    private String daemonsTitle = null;

//-----------------------------------------------------------------------------

    private JVMultiViewPane multiViewPane = null;
    /**
     * The pane owns this table, and the constructor fetches it from the pane; it stays null if the
     * constructor's try block fails before assigning it.
     */
    private JVTable jTable = null;
    private DaemonDataModel daemonDataModel;
    
//-----------------------------------------------------------------------------

    private String[] columnNames = null;
    /**
     * Each identifier is the column index as a decimal string, so column 3 has the identifier "3".
     */
    private String[] columnIdentifiers = null;
    /**
     * actionPerformed notifies these in the order they were added. A listener added twice is
     * notified twice, because addElement does not skip duplicates.
     */
    private Vector actionListeners = new Vector(5);
    private Vector selectionListeners = new Vector(5);
    /**
     * The constructor binds these renderers to columns by index, so each instance is used by one
     * column or, for defaultRenderer, by columns 0 and 1.
     */
    private DefaultVTableCellRenderer defaultRenderer = new DefaultVTableCellRenderer();
    private DefaultVTableDateTimeRenderer dateTimeRenderer = new DefaultVTableDateTimeRenderer();
    private DefaultVTableDoubleRenderer doubleRenderer = new DefaultVTableDoubleRenderer();
    private DefaultVTableNumberRenderer numberRenderer = new DefaultVTableNumberRenderer();
    private KByteCellRenderer kByteRenderer = new KByteCellRenderer();

//-----------------------------------------------------------------------------

/**
* Creates the daemon table
* @param withMasterColumn <b>true</b> to use the header of field 6 for column 4
*/
    public DaemonTable(boolean withMasterColumn) {
    //-----------------------------------------------------------------------------

        setLayout (new BorderLayout ());
    //-----------------------------------------------------------------------------

        try {
        //-----------------------------------------------------------------------------

            columnNames = new String[6];
            // Fills headers 0 to 5 from the matching daemon field headers, one for one.
            for (int i = 0; i < columnNames.length; i++) {
            //-----------------------------------------------------------------------------

                columnNames [i] = StringLocalizer.localizeDaemonFieldColumnHeader(i);
            }
            // With the master column, only column 4 changes: it gets field 6's header, and columns
            // 0 to 3 and 5 keep the headers of fields 0 to 3 and 5.
            if (withMasterColumn) {
            //-----------------------------------------------------------------------------

                columnNames[4] = StringLocalizer.localizeDaemonFieldColumnHeader(6);
            }
        //-----------------------------------------------------------------------------

            columnIdentifiers = new String[6];
            // Builds the identifiers "0" through "5", one for each header.
            for (int i = 0; i < columnIdentifiers.length; i++) {
            //-----------------------------------------------------------------------------

                columnIdentifiers[i] = new Integer(i).toString();
            }
        //-----------------------------------------------------------------------------

            daemonDataModel = new DaemonDataModel(columnNames, columnIdentifiers);
            // The pane builds its table from the model, so the model must exist before this line,
            // and getTable can only be called after it.
            multiViewPane = new JVMultiViewPane(daemonDataModel);
            multiViewPane.setPreferredSize(new Dimension(0,0));

            jTable = multiViewPane.getTable();
			// The model is given the table created by the pane, so this call must follow getTable.
			daemonDataModel.setTable(jTable);
            // Column renderers: 0 and 1 as plain text, 2 as a number, 3 as a double, 4 in
            // kilobytes, 5 as a date and time.
            jTable.setColumnCellRenderer(0, defaultRenderer);
            jTable.setColumnCellRenderer(1, defaultRenderer);
            jTable.setColumnCellRenderer(2, numberRenderer);
            jTable.setColumnCellRenderer(3, doubleRenderer);
            jTable.setColumnCellRenderer(4, kByteRenderer);
            jTable.setColumnCellRenderer(5, dateTimeRenderer);
            jTable.setRowSelectionAllowed(true);
            // Each selection change on the table becomes one forwardSelectionNotification call.
            jTable.addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        forwardSelectionNotification();
                    }
                }
            );
            // Registers this component with the table, so table actions reach actionPerformed and
            // are passed on from there.
            jTable.addActionListener(this);
        //-----------------------------------------------------------------------------

            add (multiViewPane, "Center");
        } catch (Exception e) {
        //-----------------------------------------------------------------------------

            System.out.println("Unable to create daemon table: exception " + e.toString());
            // When any step fails, the exception is printed and a warning dialog naming the
            // daemons tab is shown. The pane is then not added, and fields assigned after the
            // failure stay null.
            e.printStackTrace();

            AttentionDialog ad = new AttentionDialog(vrts.common.utilities.Util.getFrame(this),
						vrts.common.utilities.Util.format(
							StringLocalizer.localizeMessageText("unable-to-create-table-message"),
							StringLocalizer.localizeTabLabel("daemons")),
							StringLocalizer.localizeFrameTitleId("warning-title"));
			ad.setVisible(true);
            ad.dispose();
        }
    }

    /**
     * Returns the model built in the constructor; this is null if construction failed before the
     * model was made.
     */
    public DaemonDataModel getModel() {
    //-----------------------------------------------------------------------------

        return daemonDataModel;
    }


    /**
     * Returns the pane added at the center of this component, which wraps the table and its title.
     */
    public JVMultiViewPane getView() {
    //-----------------------------------------------------------------------------

        return multiViewPane;
    }


    /**
     * Hands the transfer request to the pane unchanged.
     */
    public Transferable getTransferable() {
    //-----------------------------------------------------------------------------

        return multiViewPane.getTransferable();
    }


    /**
     * Makes two passes over the selected view rows. The first counts rows that map to a model
     * index of 0 or more, so the array has an exact size; the second fills it in selection order.
     * For example, selected view rows {0, 3} that map to model rows 2 and 5 give [getDaemon(2),
     * getDaemon(5)]. Returns null when the model is null, nothing is selected, no row maps, or a
     * lookup throws.
     */
    public DaemonData[] getSelectedDaemons() {
    //-----------------------------------------------------------------------------

        DaemonData[] selectedDaemons = null;
        if (daemonDataModel != null) {
        //-----------------------------------------------------------------------------

            int[] row = jTable.getSelectedRows();
            if (row != null && row.length > 0) {
                int count = 0;
                for (int i = 0; i < row.length; i++) {
                    if (jTable.convertRowIndexToModel(row[i]) >= 0) {
                        count++;
                    }
                }
                if (count > 0) {
                    selectedDaemons = new DaemonData[count];
                    try {
                        int j = 0;
                        for (int i = 0; i < row.length; i++) {
                            int sortedIndex = jTable.convertRowIndexToModel(row[i]);
                            if (sortedIndex >= 0) {
                                selectedDaemons[j++] = daemonDataModel.getDaemon(sortedIndex);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception throws away the partly filled array, so callers get either
                        // a full result or null.
                        selectedDaemons = null;
                    }
                }
            }
        }
        return selectedDaemons;
    }


    /**
     * Only stores the name; the title changes on the next setTitle call.
     */
    public void setMasterServer(String server){
    //-----------------------------------------------------------------------------

        serverName = server;
    }


    /**
     * Selects every view row. The row-count check skips the call when the table is empty, so an
     * interval from 0 to -1 is never passed.
     */
    public void selectAllDaemons() {
    //-----------------------------------------------------------------------------

        int rows = jTable.getRowCount();
        if (rows > 0) {
            jTable.setRowSelectionInterval(0, rows-1);
        }
    }


    /**
     * Counts rows in the model, not the view.
     */
    public int daemonCount() {
    //-----------------------------------------------------------------------------

        return daemonDataModel.getRowCount();
    }


    /**
     * Example: server "srv" with 5 daemons, 3 of them running, gives the parameters {"srv", "5",
     * "3"}, which are formatted into the localized template. The running count comes from a new
     * scan of the model on every call.
     */
    public void setTitle() {
    //-----------------------------------------------------------------------------

        daemonsTitleParams[0] = serverName;
        // Both counts are taken at this moment, so the title is only current until the model
        // changes and setTitle runs again.
        daemonsTitleParams[1] = new Integer(daemonCount()).toString();
        daemonsTitleParams[2] = new Integer(getRunningCount()).toString();
        daemonsTitle = vrts.common.utilities.Util.format(daemonsTitleTemplate, daemonsTitleParams);
        multiViewPane.setTableTitleText(daemonsTitle);
    }


    /**
     * True when at least one view row is selected; it does not check whether the row maps to the
     * model.
     */
    public boolean daemonSelected() {
    //-----------------------------------------------------------------------------

        int[] row = jTable.getSelectedRows();
        if (row != null && row.length > 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Scans every model row. Null entries are skipped and do not count as running.
     */
    public int getRunningCount() {
    //-----------------------------------------------------------------------------

        int runningCount = 0;
        DaemonData daemonData = null;
        // getRowCount is read again on each pass of the loop, so the bound follows the model as it
        // is during the scan.
        for (int i = 0; i < daemonDataModel.getRowCount(); i++) {
        //-----------------------------------------------------------------------------

            if ((daemonData = daemonDataModel.getDaemon(i)) != null
                && daemonData.isRunning()) {
            //-----------------------------------------------------------------------------

                runningCount++;
            }
        }
        return runningCount;
    }


    /**
     * True as soon as any selected daemon is running, so a mixed selection counts. Returns false
     * for an empty selection, for no running daemon, or when index conversion or lookup throws.
     */
    public boolean selectedDaemonIsRunning() {
    //-----------------------------------------------------------------------------

        int[] row = jTable.getSelectedRows();
        DaemonData daemonData = null;
        if (row != null && row.length > 0) {
        //-----------------------------------------------------------------------------

            try {
            //-----------------------------------------------------------------------------

                for (int i = 0; i < row.length; i++) {
                //-----------------------------------------------------------------------------

                    int sortedIndex = jTable.convertRowIndexToModel(row[i]);
                    if ((daemonData = daemonDataModel.getDaemon(sortedIndex)) != null
                        && daemonData.isRunning()) {
					//-----------------------------------------------------------------------------

						return true;
                    }
                }
                return false;
            } catch (Exception e) {
            }
        }
        return false;
    }


    /**
     * Works like selectedDaemonIsRunning but tests isStopped. For a mixed selection both methods
     * can return true.
     */
    public boolean selectedDaemonIsStopped() {
    //-----------------------------------------------------------------------------

        int[] row = jTable.getSelectedRows();
        DaemonData daemonData = null;
        if (row != null && row.length > 0) {
        //-----------------------------------------------------------------------------

            try {
            //-----------------------------------------------------------------------------

                for (int i = 0; i < row.length; i++) {
                //-----------------------------------------------------------------------------

                    int sortedIndex = jTable.convertRowIndexToModel(row[i]);
                    if ((daemonData = daemonDataModel.getDaemon(sortedIndex)) != null
                        && daemonData.isStopped()) {
                    //-----------------------------------------------------------------------------

                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
            }
        }
        return false;
    }


    /**
     * Makes a new ACTION_PERFORMED event for each listener, with this component as source and the
     * original action command, so listeners see this component rather than the inner table.
     */
    public void actionPerformed(ActionEvent e) {
    //-----------------------------------------------------------------------------

        for (int i = 0; i < actionListeners.size(); i++) {
            ((ActionListener)(actionListeners.elementAt(i))).actionPerformed(
                new ActionEvent(this, ActionEvent.ACTION_PERFORMED, e.getActionCommand()));
        }
    }


    /**
     * Listeners stored here are notified only through actionPerformed, which runs when the table
     * fires an action.
     */
    public void addActionListener(ActionListener l) {
    //-----------------------------------------------------------------------------

        actionListeners.addElement(l);
    }


    /**
     * Removes one registration of the listener, matched by equals.
     */
    public void removeActionListener(ActionListener l) {
    //-----------------------------------------------------------------------------

        actionListeners.removeElement(l);
    }


    /**
     * Listeners get a selectionChanged() call, with no arguments, for every table selection event.
     */
    public void addSelectionListener(TableSelectionListener l) {
    //-----------------------------------------------------------------------------

        selectionListeners.addElement(l);
    }


    /**
     * Vector.remove(Object) removes only the first matching registration.
     */
    public void removeSelectionListener(TableSelectionListener l) {
    //-----------------------------------------------------------------------------

        selectionListeners.remove(l);
    }


    /**
     * Called from the table's selection listener and notifies listeners in the order they were
     * added.
     */
    private void forwardSelectionNotification() {
    //-----------------------------------------------------------------------------

        for (int i = 0; i < selectionListeners.size(); i++) {
            ((TableSelectionListener)(selectionListeners.elementAt(i))).selectionChanged();
        }
    }


    /**
     * Overrides JComponent's method, so mouse listeners go on the inner table rather than this
     * container. Clicks on rows reach them, and jTable must be non-null.
     */
    public void addMouseListener(MouseListener l) {
    //-----------------------------------------------------------------------------
        jTable.addMouseListener(l);
    }


    /**
     * Removes the listener from the inner table, matching addMouseListener.
     */
    public void removeMouseListener(MouseListener l) {
    //-----------------------------------------------------------------------------
        jTable.removeMouseListener(l);
    }
}
