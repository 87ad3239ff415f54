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
import vrts.common.swing.table.DefaultVTableNumberRenderer;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.TableSelectionListener;
import vrts.common.utilities.Util;

/**
 * This class models the table used to report jobs info in the activity monitor.
 * It wraps a JVMultiViewPane holding the jobs table.
 *
 *
 * @see JobsPane
 */
class JobsTable extends JComponent
        implements ActivityMonitorConstants, JobConstants, ActionListener {
    /** Constants for operations performed on selected jobs */
    public static int DELETING = -1;

    /**
     * Only the signs of these three values are shown here; callers pass them to mean remove,
     * insert or update a job.
     */
    public static int ADDING = 1;

    public static int CHANGING = 0;

    /** Separators used in the table title */
    private static final String spaceSep = " ";

    /**
     * Two spaces separate one state count from the next in the title; a single space separates a
     * count from its label.
     */
    private static final String doubleSpaceSep = "  ";

    /**
     * The state labels are localized once, when the class loads, and are reused by every title.
     */
    private static final String total = StringLocalizer
            .localizeJobStateText("job_state_total");

    private static final String queued = StringLocalizer
            .localizeJobStateText("job_state_queued");

    private static final String active = StringLocalizer
            .localizeJobStateText("job_state_active");

    private static final String requeued = StringLocalizer
            .localizeJobStateText("job_state_requeued");

    private static final String suspended = StringLocalizer
            .localizeJobStateText("job_state_suspended");

    private static final String incomplete = StringLocalizer
            .localizeJobStateText("job_state_incomplete");

    private static final String done = StringLocalizer
            .localizeJobStateText("job_state_done");

    /** Name of the server whose jobs are displayed */
    private String serverName = null;

    /** Jobs title parameters */
    private String[] jobsTitleParams = new String[8];

    /** Jobs title */
    private String jobsTitle = null;

    /** Table component */
    private JVMultiViewPane multiViewPane = null;

    /** JVTable to hold the job data */
    private JVTable jTable = null;

    /** Data model */
    private JobDataModel jobDataModel;

    /** Column names */
    private String[] columnNames = null;

    /** Column identifiers */
    private String[] columnIdentifiers = null;

    /** Action listeners */
    private Vector actionListeners = new Vector(5);

    /** Selection listeners */
    private Vector selectionListeners = new Vector(5);

    /** Renderers */
    private DefaultVTableCellRenderer defaultRenderer = new DefaultVTableCellRenderer();

    private DefaultVTableDateTimeRenderer dateTimeRenderer = new DefaultVTableDateTimeRenderer();

    private DefaultVTableNumberRenderer numberRenderer = new DefaultVTableNumberRenderer();

    private ElapsedTimeCellRenderer elapsedTimeRenderer = new ElapsedTimeCellRenderer();

    private PercentCellRenderer percentRenderer = new PercentCellRenderer();

    /**
     * Constructs an Activity Monitor Jobs table
     */
    public JobsTable() {
        // The pane is added at CENTER, so BorderLayout stretches it over the whole component.
        setLayout(new BorderLayout());

        // If any step below fails, the warning dialog is shown and the component is left without
        // the pane; fields not yet assigned stay null.
        try {
            // Create the column names array
            columnNames = StringLocalizer.getActivityColumnNames();
            // Identifiers are the column indexes as strings, "0", "1", ..., one per localized
            // column name, so the two arrays always have equal length.
            columnIdentifiers = new String[columnNames.length];

            for (int i = 0; i < columnIdentifiers.length; i++) {
                columnIdentifiers[i] = new Integer(i).toString();
            }

            // Create the table
            jobDataModel = new JobDataModel(columnNames, columnIdentifiers);
            multiViewPane = new JVMultiViewPane(jobDataModel);
            // A zero preferred size leaves sizing to the enclosing layout instead of to the table
            // contents.
            multiViewPane.setPreferredSize(new Dimension(0, 0));

            // Get a pointer to the actual table used
            jTable = multiViewPane.getTable();

            // Update the JobDataModel
            jobDataModel.setTable(jTable, this);
            jobDataModel.setMultiViewPane(multiViewPane);

            //
            // Set renderers for each column.
            //
            jTable.setColumnCellRenderer(0, numberRenderer);
            // Renderer indexes must match the column order returned by getActivityColumnNames;
            // reordering the columns there means updating this list.
            jTable.setColumnCellRenderer(1, defaultRenderer);
            jTable.setColumnCellRenderer(2, defaultRenderer);
            jTable.setColumnCellRenderer(3, numberRenderer);
            jTable.setColumnCellRenderer(4, defaultRenderer);
            jTable.setColumnCellRenderer(5, defaultRenderer);
            jTable.setColumnCellRenderer(6, defaultRenderer);
            jTable.setColumnCellRenderer(7, defaultRenderer);
            jTable.setColumnCellRenderer(8, dateTimeRenderer);
            jTable.setColumnCellRenderer(9, elapsedTimeRenderer);
            jTable.setColumnCellRenderer(10, dateTimeRenderer);
            jTable.setColumnCellRenderer(11, defaultRenderer);
            jTable.setColumnCellRenderer(12, numberRenderer);
            jTable.setColumnCellRenderer(13, defaultRenderer);
            jTable.setColumnCellRenderer(14, numberRenderer);
            jTable.setColumnCellRenderer(15, numberRenderer);
            jTable.setColumnCellRenderer(16, defaultRenderer);
            jTable.setColumnCellRenderer(17, percentRenderer);
            jTable.setColumnCellRenderer(18, numberRenderer);
            jTable.setColumnCellRenderer(19, defaultRenderer);
            jTable.setColumnCellRenderer(20, numberRenderer);
            jTable.setColumnCellRenderer(21, numberRenderer);
            jTable.setColumnCellRenderer(22, numberRenderer);
            jTable.setColumnCellRenderer(23, dateTimeRenderer);
            jTable.setColumnCellRenderer(24, elapsedTimeRenderer);
            jTable.setColumnCellRenderer(25, defaultRenderer);
            jTable.setColumnCellRenderer(26, defaultRenderer);
            jTable.setColumnCellRenderer(27, defaultRenderer);
            jTable.setColumnCellRenderer(28, numberRenderer);
            jTable.setColumnCellRenderer(29, numberRenderer);
            // Column 30 is skipped and keeps the renderer the table would use without this call.
            jTable.setColumnCellRenderer(31, defaultRenderer);

            // Define the selection behavior
            jTable.setRowSelectionAllowed(true);
            // Every ListSelectionEvent is forwarded, including those fired while the selection is
            // still adjusting, and listeners get no event argument.
            jTable.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    forwardSelectionNotification();
                }
            });

            // Table actions are re-fired by actionPerformed with this component as the source.
            jTable.addActionListener(this);

            add(multiViewPane, BorderLayout.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
            AttentionDialog msg = new AttentionDialog(Util.getFrame(this),
                    Util.format(StringLocalizer
                            .localizeMessageText("unable-to-create-table-message"),
                            StringLocalizer
                                    .localizeTabLabel("jobs-unfiltered")),
                    StringLocalizer.localizeFrameTitleId("warning-title"));
            // The dialog is disposed as soon as setVisible returns.
            msg.setVisible(true);
            msg.dispose();

        }
    } // constructor

    /**
     * Get the model for the activity table.
     *
     * @return Activity table model
     */
    public JobTableModel getModel() {
        return jobDataModel;
    }

    /**
     * Returns the multiViewPane used by the JobsTable.
     *
     * @return Activity table JVMultiViewPane object
     *
     */
     public JVMultiViewPane getView() {
		return multiViewPane;
     }
     
    /**
     * Get the Transferable associated with a JobsTable.
     *
     * @return Transferable object for the associated Table
     *
     */
    public java.awt.datatransfer.Transferable getTransferable() {
        return multiViewPane.getTransferable();
    }

    /**
     * Checks if jobs are active
     *
     * @return true if jobs are active
     */
    public boolean areJobsActive() {
        // Done jobs are excluded; a single job in any other state listed here makes this true.
        return ((jobDataModel.getQueuedCount()
            + jobDataModel.getRequeuedCount()
            + jobDataModel.getActiveCount()
            + jobDataModel.getSuspendedCount()
            + jobDataModel.getIncompleteCount()) > 0);
    } // areJobsActive()

    /**
     * Get the selected jobs
     *
     * @return selected jobs
     */
    public JobData[] getSelectedJobs() {
        // Stays null when no row is selected or no selected row maps to the model, so callers can
        // get null here as well as an empty array.
        JobData[] jobDataArray = null;

        // During a batch update the selection is not read at all and an empty array is returned.
        if ((jobDataModel == null) || jobDataModel.batchUpdateInProgress()) {
            jobDataArray = new JobData[0];
        } else {
            int[] rows = jTable.getSelectedRows();

            if ((rows != null) && (rows.length > 0)) {
                // A first pass counts the view rows that map to a model row so the array is sized
                // exactly; both passes must use the same >= 0 test, or the second would overrun or
                // leave null slots.
                int selectedRows = 0;

                for (int i = 0; i < rows.length; i++) {
                    if (jTable.convertRowIndexToModel(rows[i]) >= 0) {
                        selectedRows++;
                    }
                }

                if (selectedRows > 0) {
                    jobDataArray = new JobData[selectedRows];

                    int j = 0;
                    int row;

                    for (int i = 0; i < rows.length; i++) {
                        // View indexes are converted because sorting or filtering can reorder
                        // rows, e.g. view row 0 may be model row 7.
                        row = jTable.convertRowIndexToModel(rows[i]);

                        if (row >= 0) {
                            jobDataArray[j++] = jobDataModel.getJob(row);
                        }
                    }
                }
            }
        }

        // Return the selected jobs
        return jobDataArray;
    } // getSelectedJobs()

    /**
     * Set the name of the master server
     *
     * @param serverName the name of the master server
     */
    public void setMasterServer(String serverName) {
        this.serverName = serverName;
    } // setMasterServer()

    /**
     * Select all tuples in the table
     */
    public void selectAllJobs() {
        int rowCount = jTable.getRowCount();

        // With an empty table nothing is selected, which avoids setRowSelectionInterval(0, -1).
        if (rowCount > 0) {
            jTable.setRowSelectionInterval(0, rowCount - 1);
        }
    } // selectAllJobs()

    /**
     * Get the number of jobs currently displayed
     *
     * @return number of jobs
     */
    public int jobCount() {
        // Counts rows in the model, not rows in the view.
        return jobDataModel.getRowCount();
    }

    /**
     * Set the table title
     */
    public void setTitle() {
        // Example: "srv: 12 total (2 queued  3 active  0 requeued  1 suspended  0 incomplete  6
        // done)". If setMasterServer was never called, StringBuffer writes "null" as the server
        // name.
        jobsTitle = new StringBuffer().append(serverName).append(":")
                .append(spaceSep).append(jobDataModel.getTotalCount())
                .append(spaceSep).append(total).append(spaceSep).append("(")
                .append(jobDataModel.getQueuedCount()).append(spaceSep)
                .append(queued).append(doubleSpaceSep).append(
                        jobDataModel.getActiveCount()).append(spaceSep)
                .append(active).append(doubleSpaceSep).append(
                        jobDataModel.getRequeuedCount()).append(spaceSep)
                .append(requeued).append(doubleSpaceSep).append(
                        jobDataModel.getSuspendedCount()).append(spaceSep)
                .append(suspended).append(doubleSpaceSep).append(
                        jobDataModel.getIncompleteCount()).append(spaceSep)
                .append(incomplete).append(doubleSpaceSep).append(
                        jobDataModel.getDoneCount()).append(spaceSep).append(
                        done).append(")").toString();

        multiViewPane.setTableTitleText(jobsTitle);
    } // setTitle()

    /**
     * Handle action events
     *
     * @param e action event
     */
    public void actionPerformed(ActionEvent e) {
        // Each listener gets a new event carrying only this table as the source and the original
        // command; the modifiers and the timestamp are not passed on. Listeners are called in the
        // order they were added.
        for (int i = 0; i < actionListeners.size(); i++) {
            ((ActionListener) actionListeners.elementAt(i))
                    .actionPerformed(new ActionEvent(JobsTable.this,
                            ActionEvent.ACTION_PERFORMED, e.getActionCommand()));
        }
    } // actionPerformed(ActionEvent)

    /**
     * Add an action listener
     *
     * @param actionListener the action listener
     */
    public void addActionListener(ActionListener actionListener) {
        // Duplicates are not checked, so a listener added twice is notified twice; removal takes
        // out only the first occurrence.
        actionListeners.addElement(actionListener);
    } // addActionListener(ActionListener)

    /**
     * Remove an action listener
     *
     * @param actionListener the action listener
     */
    public void removeActionListener(ActionListener actionListener) {
        actionListeners.removeElement(actionListener);
    } // removeActionListener(ActionListener)

    /**
     * Add a selection listener
     *
     * @param selectionListener the selection listener
     */
    public void addSelectionListener(TableSelectionListener selectionListener) {
        // As with action listeners, duplicates are kept and each copy is notified.
        selectionListeners.addElement(selectionListener);
    } // addSelectionListener(TableSelectionListener)

    /**
     * Remove a selection listener
     *
     * @param selectionListener the selection listener
     */
    public void removeSelectionListener(
            TableSelectionListener selectionListener) {
        selectionListeners.remove(selectionListener);
    } // removeSelectionListener(TableSelectionListener)

    /**
     * Forward notification that the selection changed to all selection
     * listeners
     */
    private void forwardSelectionNotification() {
        for (int i = 0; i < selectionListeners.size(); i++) {
            ((TableSelectionListener) selectionListeners.elementAt(i))
                    .selectionChanged();
        }
    }

    /**
     * Add a mouse listener
     *
     * @param listener the mouse listener
     */
    public void addMouseListener(MouseListener listener) {
        // Mouse listeners are attached to the inner table, not to this component, so they see
        // clicks on the table rows.
        jTable.addMouseListener(listener);
    } // addMouseListener(MouseListener)

    /**
     * Remove a mouse listener
     *
     * @param listener the mouse listener
     */
    public void removeMouseListener(MouseListener listener) {
        jTable.removeMouseListener(listener);
    } // removeMouseListener(MouseListener)

} // JobsTable
