/*
 * Builds the query pane for the standard reports and keeps the run parameters the user picks
 * there, with one fixed report ID deciding which inputs exist. Depending on that ID,
 * createInnerQueryPane lays out a date/time range, server, client, job ID, media ID, volume pool
 * and verbose controls. refreshModels fetches the combo box lists on a worker thread, then hands
 * them to refreshModelsActual on the event thread. validateInputs checks the chosen values,
 * saveRunParameters copies them into plain fields, and the getters and getTableHeaderString read
 * those fields. Every switch or ID test repeats the same per-ID widget sets, because any widget
 * not built for the current ID stays null.
 */
package vrts.nbu.admin.reports2;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.BorderUIResource;

import vrts.common.utilities.CommonCheckBox;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.DateTimeSpinner;
import vrts.common.utilities.DefaultArrayComboBoxModel;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.TableLayout;
import vrts.common.utilities.Util;

/**
 * Each instance serves the single report ID passed to the constructor. The branches in
 * createInnerQueryPane, refreshModelsActual, validateInputs, saveRunParameters and
 * getTableHeaderString must all list the same IDs for each widget, or a method will reach a null
 * field.
 */
public class StdQueryPane extends QueryPaneTemplate implements
                            ReportsConstants, LocalizedConstants {

    /**
     * Values 1 through 10 have branches everywhere; for any other value validateInputs returns
     * true without checking anything.
     */
    private int reportID;

    /**
     * The two spinners and the two time checkboxes are built only for IDs 1, 2, 3, 4, 8 and 10,
     * the IDs that get createDateTimePane.
     */
    private DateTimeSpinner startSpinner;
    private DateTimeSpinner endSpinner;
    /**
     * Built for IDs 1, 3, 4, 5, 6, 8, 9 and 10 by one of three pane builders; null for IDs 2 and
     * 7.
     */
    private LightComboBox lcMediaServer;
    /**
     * Built only for IDs 1, 2, 3, 4 and 7.
     */
    private LightComboBox lcClient;
    /**
     * Built only for the media report IDs 5, 6 and 7.
     */
    private LightComboBox lcMediaID;
    /**
     * Built only for IDs 1, 3 and 4, where createFieldsPane is asked for a job ID.
     */
    private CommonTextField ctfJob;
    private CommonCheckBox cbCurrentTime;
    private CommonCheckBox cbEarliestAvailable;
    private HostnameValidator hostnameValidator = new HostnameValidator();
    /**
     * The volume pool combo and cbVerbose exist only for ID 9.
     */
    private LightComboBox lcVolumePool;
    private CommonCheckBox cbVerbose;

    // models
    DefaultArrayComboBoxModel volumePoolModel;
    /**
     * Each model is created together with its combo box, so a model is null whenever its combo is
     * null; refreshModelsActual replaces its contents in place.
     */
    DefaultArrayComboBoxModel mediaServerModel;
    DefaultArrayComboBoxModel clientModel;
    DefaultArrayComboBoxModel mediaIDModel;

    // Run paramaters
    private String mediaServer;
    /**
     * Filled by saveRunParameters; a null string means the "all" entry was chosen, the field was
     * left blank, or the parameter does not apply to this report ID.
     */
    private String client;
    private String volumePool;
    private String jobID;
    private String mediaID;
    /**
     * Start and end are seconds since the epoch, not milliseconds; -1 means never saved, which is
     * what IDs without a date pane keep.
     */
    private long startTime = -1;
    private long endTime = -1;
    /**
     * These three flags are set only by saveRunParameters and then read back by
     * getTableHeaderString and the getters.
     */
    private boolean bEarliestAvailable;
    private boolean bCurrentTime;
    private boolean bVerbose;

    /**
     * border, hs, vs, hg and vg are gap sizes placed directly in the TableLayout size arrays
     * below; preferred and fill are the negative entries those arrays use for content rows and
     * columns.
     */
    private double border = 2;
    private double preferred = -2.0;
    private double fill = -1.0;
    private double full = 2;
    /**
     * In the two-column layouts, hs is the column placed between index 1 and index 3, so cell
     * strings "1,y" and "3,y" name the two content columns.
     */
    private double hs = 5;          // gap between column 1 and 3 (QP and DP)
    private double vs = 5;          // generic for gaps between rows
    private double hg = 2;          // horiz. gap between columns
    private double vg = 2;          // vert. gap between rows

    /**
     * Constructor
     */
    public StdQueryPane(RunnableReport runnable,
                        ReportsManager manager,
                        int reportID) {
        // The superclass is given the runnable and manager before anything else; reportsManager,
        // used throughout, comes from there.
        super(runnable, manager);

        who = "rpt2.StdQueryPane -> ";

        // reportID is assigned before createUI is called, so any pane building done during
        // createUI sees the correct report.
        this.reportID = reportID;
        createUI();
    }

    /**
     * Create and return inner query pane.
     *
     * @return the query pane
     */
    protected JPanel createInnerQueryPane() {
        // create components
        JPanel queryPanel = null;
        JPanel fieldsPanel = null;

        debugPrint("creating QP for ID=" + reportID);
        // Example: ID 2 gets the date pane plus a fields pane holding only the client combo, while
        // ID 9 gets only the media summary pane and no side panel. IDs 5 and 6 build the same
        // controls and differ only in how refresh and validation treat the media ID list.
        switch (reportID) {
        case 1:
        case 3:
        case 4:
            queryPanel = createDateTimePane();
            fieldsPanel = createFieldsPane(true, true, true);
            break;
        case 2:
            queryPanel = createDateTimePane();
            fieldsPanel = createFieldsPane(false, true, false);
            break;
        case 5:
            queryPanel = createMediaReportPane(true);
            break;
        case 6:
            queryPanel = createMediaReportPane(true);
            break;
        case 7:
            queryPanel = createMediaReportPane(false);
            break;
        case 8:
        case 10:
            queryPanel = createDateTimePane();
            fieldsPanel = createFieldsPane(true, false, false);
            break;
        case 9:
            queryPanel = createMediaSummaryPane();
            break;
        }

        JPanel ivjJPanel1Content = new JPanel();

        // With no side panel, one fill column holds the query panel; otherwise two fill columns
        // split the width, separated by hs, with the query panel in column 1 and the fields panel
        // in column 3.
        if (fieldsPanel == null) {
            double[][] size =
                      {{ border, fill, border },           // columns
                       { border, preferred, border }};  // rows

            ivjJPanel1Content.setLayout(new TableLayout(size));
            ivjJPanel1Content.add(queryPanel, "1,1");
        } else {
            double[][] size =
                      {{ border, fill, hs, fill, border},    // columns
                       { border, preferred, border }};     // rows

            ivjJPanel1Content.setLayout(new TableLayout(size));
            ivjJPanel1Content.add(queryPanel, "1,1");
            ivjJPanel1Content.add(fieldsPanel, "3,1");
        }

        return ivjJPanel1Content;
    }

    /**
     * Create a date/time pane
     *
     * @return the panel
     */
    private JPanel createDateTimePane() {

        // Labels go in column 1 and controls in column 3. Content rows 1, 3, 5 and 7 hold the
        // start spinner, its checkbox, the end spinner and its checkbox, and a vs*2 gap (10)
        // separates the start half from the end half.
        double[][] size =
            {{ border, preferred, hg, preferred, border},  // columns   
             { border, preferred, vg, preferred, vs*2, preferred, vg, preferred, border}};  // rows
        JPanel datetimePanel = new JPanel(new TableLayout(size));

        datetimePanel.setBorder(new TitledBorder(DG_DateTimeRange));

        // Both spinners start at the current time; refreshTimeSettings later replaces these dates
        // with the stored settings.
        startSpinner = new DateTimeSpinner(new Date(), true);
        startSpinner.setFrame(reportsManager.getFrame());
        startSpinner.setDialogTitle(LB_Calendar);
        endSpinner = new DateTimeSpinner(new Date(), true);
        endSpinner.setFrame(reportsManager.getFrame());
        endSpinner.setDialogTitle(LB_Calendar);

        cbCurrentTime = new CommonCheckBox(LB_CurrentTime);
        // Checking "current time" disables the end spinner, because saveRunParameters then ignores
        // it and uses the clock.
        cbCurrentTime.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (cbCurrentTime.isSelected()) {
                    endSpinner.setEnabled(false);
                } else {
                    endSpinner.setEnabled(true);
                }
            }
        });

        cbEarliestAvailable = new CommonCheckBox(LB_EarliestAvailable);
        // Checking "earliest available" disables the start spinner, because saveRunParameters then
        // uses a fixed early date instead.
        cbEarliestAvailable.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (cbEarliestAvailable.isSelected()) {
                    startSpinner.setEnabled(false);
                } else {
                    startSpinner.setEnabled(true);
                }
            }
        });

        // we apparently need to expand the size of the spinners
        Dimension d = startSpinner.getPreferredSize();
        // Both spinners get the start spinner's preferred size, 6 pixels taller, as their minimum;
        // a preferred height of 20 becomes a minimum height of 26.
        d.height += 6;
        startSpinner.setMinimumSize(d);
        endSpinner.setMinimumSize(d);

        datetimePanel.add(new CommonLabel(LB_Between), "1,1");
        datetimePanel.add(startSpinner, "3,1");
        datetimePanel.add(cbEarliestAvailable, "3,3");
        datetimePanel.add(new CommonLabel(LB_and), "1,5");
        datetimePanel.add(endSpinner, "3,5");
        datetimePanel.add(cbCurrentTime, "3,7");

        return datetimePanel;
    }

    /**
     * Create the media summary pane with server, volume pool and verbose
     *
     * @return the panel
     */
    private JPanel createMediaSummaryPane() {

        // Labels sit in row 1, the two combos in fill row 3, and the verbose checkbox in row 5;
        // the cell "1,5,3,5" spans it across columns 1 to 3.
        double[][] size =
            {{ border, fill, hs, fill, border},    // columns 
             { border, preferred, vg, fill, vs, preferred, border}};      // rows
        JPanel panel = new JPanel(new TableLayout(size));

        mediaServerModel = new DefaultArrayComboBoxModel();
        lcMediaServer = new LightComboBox(mediaServerModel);
        // The combo is editable so a name can be typed that is not in the list. Its width is
        // forced to 150 while its preferred height is kept, and each combo's DropdownLoader gets
        // its own code: 0 for the server combo, 2 for the pool combo.
        lcMediaServer.setEditable(true);
        Dimension d = lcMediaServer.getPreferredSize();
        d.width = 150;
        lcMediaServer.setPreferredSize(d);
        lcMediaServer.setUsingSteppedPopup(true);
        lcMediaServer.addPopupMenuListener(new DropdownLoader(0));

        volumePoolModel = new DefaultArrayComboBoxModel();
        lcVolumePool = new LightComboBox(volumePoolModel);
        lcVolumePool.setEditable(true);
        d = lcVolumePool.getPreferredSize();
        d.width = 150;
        lcVolumePool.setPreferredSize(d);
        lcVolumePool.setUsingSteppedPopup(true);
        lcVolumePool.addPopupMenuListener(new DropdownLoader(2));

        cbVerbose = new CommonCheckBox(LB_Verbose);

        panel.add(new CommonLabel(LB_Server), "1,1");
        panel.add(lcMediaServer, "1,3");
        panel.add(cbVerbose, "1,5,3,5");
        panel.add(new CommonLabel(LB_VolumePool), "3,1");
        panel.add(lcVolumePool, "3,3");

        return panel;
    }

    /**
     * Create a media report pane with server or client and media ID
     *
     * @return the panel
     */
    private JPanel createMediaReportPane(boolean bServer) {

        // bServer decides whether column 1 holds the server combo (IDs 5 and 6) or the client
        // combo (ID 7); the media ID combo always fills column 3.
        double[][] size =
            {{ border, fill, hs, fill, border},    // columns 
             { border, preferred, vg, fill, border}};      // rows
        JPanel panel = new JPanel(new TableLayout(size));

        if (bServer) {
            mediaServerModel = new DefaultArrayComboBoxModel();
            lcMediaServer = new LightComboBox(mediaServerModel);
            lcMediaServer.setEditable(true);
            Dimension d = lcMediaServer.getPreferredSize();
            d.width = 150;
            lcMediaServer.setPreferredSize(d);
            lcMediaServer.setUsingSteppedPopup(true);
            lcMediaServer.addPopupMenuListener(new DropdownLoader(0));
        } else {
            clientModel = new DefaultArrayComboBoxModel();
            lcClient = new LightComboBox(clientModel);
            lcClient.setEditable(true);
            Dimension d = lcClient.getPreferredSize();
            d.width = 150;
            lcClient.setPreferredSize(d);
            lcClient.setUsingSteppedPopup(true);
            lcClient.addPopupMenuListener(new DropdownLoader(1));
        }

        // The media ID combo is built on both paths and uses DropdownLoader code 3, alongside 0
        // for servers and 1 for clients.
        mediaIDModel = new DefaultArrayComboBoxModel();
        lcMediaID = new LightComboBox(mediaIDModel);
        lcMediaID.setEditable(true);
        Dimension d = lcMediaID.getPreferredSize();
        d.width = 150;
        lcMediaID.setPreferredSize(d);
        lcMediaID.setUsingSteppedPopup(true);
        lcMediaID.addPopupMenuListener(new DropdownLoader(3));

        if (bServer) {
            panel.add(new CommonLabel(LB_Server), "1,1");
            panel.add(lcMediaServer, "1,3");
        } else {
            panel.add(new CommonLabel(LB_Client), "1,1");
            panel.add(lcClient, "1,3");
        }
        panel.add(new CommonLabel(LB_MediaID), "3,1");
        panel.add(lcMediaID, "3,3");

        return panel;
    }

    /**
     * Create a pane with server, client and jobid
     *
     * @return the panel
     */
    private JPanel createFieldsPane(boolean bServer,
                                    boolean bClient,
                                    boolean bJobID) {

        // The thirteen row entries leave room for three label/control pairs. y starts at 1 and
        // moves 2 past each row and its gap, so enabled fields pack upward. With all three fields
        // the job label lands in row 9 and its field in row 11; with client only (ID 2) the client
        // uses rows 1 and 3.
        double[][] size =
            {{ border, fill, border},    // columns 
             { border, preferred, vg, preferred, vs, preferred, vg, preferred,
               vs, preferred, vg, preferred, border}};      // rows
        JPanel panel = new JPanel(new TableLayout(size));

        int y = 1;
        if (bServer) {
            mediaServerModel = new DefaultArrayComboBoxModel();
            lcMediaServer = new LightComboBox(mediaServerModel);
            lcMediaServer.setEditable(true);
            Dimension d = lcMediaServer.getPreferredSize();
            d.width = 150;
            lcMediaServer.setPreferredSize(d);
            lcMediaServer.setUsingSteppedPopup(true);
            lcMediaServer.addPopupMenuListener(new DropdownLoader(0));
            panel.add(new CommonLabel(LB_Server), "1," + y); y += 2;
            panel.add(lcMediaServer, "1," + y); y += 2;
        }
        if (bClient) {
            clientModel = new DefaultArrayComboBoxModel();
            lcClient = new LightComboBox(clientModel);
            lcClient.setEditable(true);
            Dimension d = lcClient.getPreferredSize();
            d.width = 150;
            lcClient.setPreferredSize(d);
            lcClient.setUsingSteppedPopup(true);
            lcClient.addPopupMenuListener(new DropdownLoader(1));
            panel.add(new CommonLabel(LB_Client), "1," + y); y += 2;
            panel.add(lcClient, "1," + y); y += 2;
        }
        if (bJobID) {
            // numeric-only job ID field
            ctfJob = new CommonTextField(8);
            ctfJob.allowNumericOnly(true);
            ctfJob.setBorder(BorderUIResource.getLoweredBevelBorderUIResource());

            panel.add(new CommonLabel(LB_JobID), "1," + y); y += 2;
            panel.add(ctfJob, "1," + y);
        }

        return panel;
    }

    /**
     * Fetch the combobox lists on a separate worker thread, then refresh the combobox models on
     * the event dispatch thread.
     */
    public void refreshModels() {
        // Returns at once; the new lists reach the combos later. The outer catch covers only
        // creating and starting the thread.
        try {
            Runnable refresh = new Runnable() {
                public void run() {
                    debugPrint("---calling refreshModels from popup:" + 
                        Thread.currentThread() + 
                        (SwingUtilities.isEventDispatchThread() ? " EVD thread" :
                        " worker thread"));
                    // The lists are fetched on this thread, as a fetch may wait for work done on
                    // the event thread; only the combo boxes are changed on the event thread.
                    ReportsDataManager rdm = reportsManager.getRDM();
                    // A list is fetched only when its combo exists, so for ID 2 only the clients
                    // are requested and the other three arrays stay null.
                    final String[] servers =
                        lcMediaServer == null ? null : rdm.getMediaServers(false);
                    final String[] clients = lcClient == null ? null : rdm.getClients(false);
                    final String[] mediaIDs = lcMediaID == null ? null : rdm.getMediaIDs(false);
                    final String[] pools =
                        lcVolumePool == null ? null : rdm.getVMPoolsFromSU(false);
                    try {
                        // invokeAndWait blocks this worker until refreshModelsActual has finished
                        // on the event thread. Any exception from it is swallowed, and the second
                        // debug line still prints.
                        SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                refreshModelsActual(servers, clients, mediaIDs, pools);
                            }
                        });
                    } catch (Exception ex) {
                    }
                    debugPrint("---returned from refreshModels:" +
                        Thread.currentThread() + 
                        (SwingUtilities.isEventDispatchThread() ? " EVD thread" :
                        " worker thread"));
                }
            };
            // Each call starts a fresh thread, so overlapping calls run their fetches
            // independently.
            Thread worker = new Thread(refresh);
            worker.start();
        } catch (Exception ex) {
        }
    }

    /**
     * Update the combobox models with preserving the current selection
     * if possible.
     */
    private void refreshModelsActual(String[] servers, String[] clients, String[] mediaIDs,
                                     String[] pools) {
        // For each combo the report ID owns, the current selection is read before changeModel
        // replaces the list, then put back. If nothing was selected, index 0 is chosen instead.
        // The case lists match the widget sets built in createInnerQueryPane.
        Object obj;
        String[] arr;
        switch (reportID) {
        case 1:
        case 3:
        case 4:
            obj = lcMediaServer.getSelectedItem();
            mediaServerModel.changeModel(servers);
            if (obj == null) {
                lcMediaServer.setSelectedIndex(0);
            } else {
                lcMediaServer.setSelectedItem(obj);
            }
            obj = lcClient.getSelectedItem();
            clientModel.changeModel(clients);
            if (obj == null) {
                lcClient.setSelectedIndex(0);
            } else {
                lcClient.setSelectedItem(obj);
            }
            break;
        case 2:
            obj = lcClient.getSelectedItem();
            clientModel.changeModel(clients);
            if (obj == null) {
                lcClient.setSelectedIndex(0);
            } else {
                lcClient.setSelectedItem(obj);
            }
            break;
        case 5:
            obj = lcMediaServer.getSelectedItem();
            mediaServerModel.changeModel(servers);
            if (obj == null) {
                lcMediaServer.setSelectedIndex(0);
            } else {
                lcMediaServer.setSelectedItem(obj);
            }
            obj = lcMediaID.getSelectedItem();
            mediaIDModel.changeModel(mediaIDs);
            if (obj == null) {
                lcMediaID.setSelectedIndex(0);
            } else {
                lcMediaID.setSelectedItem(obj);
            }
            break;
        case 6:
            obj = lcMediaServer.getSelectedItem();
            mediaServerModel.changeModel(servers);
            if (obj == null) {
                lcMediaServer.setSelectedIndex(0);
            } else {
                lcMediaServer.setSelectedItem(obj);
            }
            obj = lcMediaID.getSelectedItem();
            // For ID 6 the list is copied from index 1 on, so a fetched list of 3 entries becomes
            // its last 2 entries.
            arr = mediaIDs;
            // drop the first entry of the media ID list
            String[] mislFiltered = new String[arr.length - 1];
            System.arraycopy(arr, 1, mislFiltered, 0, mislFiltered.length);
            mediaIDModel.changeModel(mislFiltered);
            if (obj == null) {
                // The count check is needed because the filtered list can be empty; a fetched list
                // of one entry leaves zero items, and index 0 would not exist.
                if (lcMediaID.getItemCount() > 0) {
                    lcMediaID.setSelectedIndex(0);
                }
            } else {
                lcMediaID.setSelectedItem(obj);
            }
            break;
        case 7:
            obj = lcClient.getSelectedItem();
            clientModel.changeModel(clients);
            if (obj == null) {
                lcClient.setSelectedIndex(0);
            } else {
                lcClient.setSelectedItem(obj);
            }
            obj = lcMediaID.getSelectedItem();
            mediaIDModel.changeModel(mediaIDs);
            if (obj == null) {
                lcMediaID.setSelectedIndex(0);
            } else {
                lcMediaID.setSelectedItem(obj);
            }
            break;
        case 8:
        case 10:
            obj = lcMediaServer.getSelectedItem();
            mediaServerModel.changeModel(servers);
            if (obj == null) {
                lcMediaServer.setSelectedIndex(0);
            } else {
                lcMediaServer.setSelectedItem(obj);
            }
            break;
        case 9:
                obj = lcMediaServer.getSelectedItem();
                mediaServerModel.changeModel(servers);
                if (obj == null) {
                    lcMediaServer.setSelectedIndex(0);
                } else {
                    lcMediaServer.setSelectedItem(obj);
                }
                obj = lcVolumePool.getSelectedItem();
                volumePoolModel.changeModel(pools);
                if (obj == null) {
                    lcVolumePool.setSelectedIndex(0);
                } else {
                    lcVolumePool.setSelectedItem(obj);
                }
                break;
        }
    }

    private void storeTimeSettings() {
        // Settings are kept per report ID by the manager, so the next refreshTimeSettings for this
        // ID restores them. The end date is stored only when "current time" is off; otherwise the
        // earlier timeOfDay is kept. The start date is not stored, because refreshTimeSettings
        // rebuilds it from the end date.
        TimeSettings settings = reportsManager.getTimeSettings(reportID);
        settings.bEarliestAvailable = cbEarliestAvailable.isSelected();
        settings.bCurrentTime = cbCurrentTime.isSelected();
        if (!settings.bCurrentTime) {
            settings.timeOfDay = endSpinner.getDate();
        }
    }

    /**
     * Refresh time settings
     */
    public void refreshTimeSettings() {
        // Requires the date pane, so it applies only to IDs 1, 2, 3, 4, 8 and 10. The end comes
        // from the clock or the stored timeOfDay, and the start is that end minus value units.
        TimeSettings settings = reportsManager.getTimeSettings(reportID);

        Date endTime = null;
        if (settings.bCurrentTime) {
            endTime = new Date();
        } else {
            endTime = settings.timeOfDay;
        }
        endSpinner.setDate(endTime);
        cbCurrentTime.setSelected(settings.bCurrentTime);

        Calendar cal = Calendar.getInstance();
        cal.setTime(endTime);
        // unit 0 is hours, unit 1 is days
        if (settings.unit == 0) {
            cal.add(Calendar.HOUR, 0 - settings.value);
        } else if (settings.unit == 1) {
            cal.add(Calendar.DAY_OF_MONTH, 0 - settings.value);
        }
        startSpinner.setDate(cal.getTime());
        cbEarliestAvailable.setSelected(settings.bEarliestAvailable);
    }

    /**
     * Validate input
     *
     * @return true on success, false otherwise
     */
    public boolean validateInputs() {

        // Checks run server first, then client, then media ID or pool. The first failure has
        // already shown its message, so false is returned at once and no later check runs.
        switch (reportID) {
        case 1:
        case 3:
        case 4:
            if (!validateMediaServer()) {
                return false;
            }
            if (!validateClient()) {
                return false;
            }
            break;
        case 2:
            if (!validateClient()) {
                return false;
            }
            break;
        case 5:
            if (!validateMediaServer()) {
                return false;
            }
            if (!validateMediaID(true)) {
                return false;
            }
            break;
        case 6:
            if (!validateMediaServer()) {
                return false;
            }
            // ID 6 passes false, so its "all media IDs" entry gets no exemption; IDs 5 and 7
            // accept it.
            if (!validateMediaID(false)) {
                return false;
            }
            break;
        case 7:
            if (!validateClient()) {
                return false;
            }
            if (!validateMediaID(true)) {
                return false;
            }
            break;
        case 8:
        case 10:
            if (!validateMediaServer()) {
                return false;
            }
            break;
        case 9:
            if (!validateMediaServer()) {
                return false;
            }
            if (!validateVolumePool()) {
                return false;
            }
            break;
        }

        return true;
    }

    /**
     * Helper routine for checking the server component.
     *
     * @return true on success, false otherwise
     */
    private boolean validateMediaServer() {
        // validate media server id
        String str = ((String)lcMediaServer.getSelectedItem()).trim();
        // The selected text is trimmed before both the "all servers" comparison and the hostname
        // check, so " host " is validated as "host". An empty entry fails even though the hostname
        // validator is never asked.
        if (!str.equals(LB_All_Media_Servers)) {
            // if not all media servers then check hostname
            if (str.length() <= 0 || !hostnameValidator.isValid(str)) {
                reportsManager.showMessage(
                    0, ERROR_Error_invalid_server_name);
                return false;
            }
        }
        return true;
    }

    /**
     * Helper routine for checking the client component.
     *
     * @return true on success, false otherwise
     */
    private boolean validateClient() {
        // validate client name
        String str = ((String)lcClient.getSelectedItem()).trim();
        // The same rule as for servers: the all-clients label passes unchanged, and any other
        // trimmed text must be non-empty and pass HostnameValidator.
        if (!str.equals(LB_All_Clients)) {
            if (str.length() <= 0 || !hostnameValidator.isValid(str)) {
                reportsManager.showMessage(
                    0, ERROR_Error_invalid_client_name);
                return false;
            }
        }
        return true;
    }

    /**
     * Used only for ID 9. The all-pools label passes, and any other trimmed pool name must be
     * non-empty and pass the same HostnameValidator check used for hosts.
     */
    private boolean validateVolumePool() {
        String str = ((String)lcVolumePool.getSelectedItem()).trim();
        if (!str.equals(LB_All_Volume_Pools)) {
            // if not all volume pools then check hostname
            if (str.length() <= 0 || !hostnameValidator.isValid(str)) {
                reportsManager.showMessage(
                    0, ERROR_Error_invalid_volumepool_name);
                return false;
            }
        }
        return true;
    }

    /**
     * Helper routine for checking the mediaID component.
     *
     * @param bAll -- allow all as a value
     * @return true on success, false otherwise
     */
    private boolean validateMediaID(boolean bAll) {
        // validate mediaID
        String str = (String)lcMediaID.getSelectedItem();
        // Operator precedence groups this as str == null || ((!bAll || not the "all" entry) &&
        // (blank || fails the hostname check)). With bAll false, the LB_All_Media_IDs entry gets
        // no exemption and must pass the hostname check like any typed ID. The hostname check is
        // given the trimmed text.
        if (str == null || 
            (!bAll || !str.trim().equals(LB_All_Media_IDs)) &&
            (str.trim().length() <= 0 || !hostnameValidator.isValid(str.trim()))) {
            // A rejected media ID, including a null selection, shows the media ID error, and
            // validateInputs stops here.
            reportsManager.showMessage(
                0, ERROR_Error_invalid_media_id);
            return false;
        }
        return true;
    }

    /**
     * Save the user selected run paramaters
     */
    protected void saveRunParameters() {

        // Each block below matches the IDs whose widget it reads. Fields for other IDs keep their
        // earlier values: null for strings, -1 for times. Each "all" label is turned into null so
        // callers see no filter.
        if (reportID == 1 ||
            reportID == 3 ||
            reportID == 4 ||
            reportID == 5 ||
            reportID == 6 ||
            reportID == 8 ||
            reportID == 9 ||
            reportID == 10) {
            // save mediaServer
            mediaServer = ((String)lcMediaServer.getSelectedItem()).trim();
            if (mediaServer.equals(LB_All_Media_Servers)) {
                mediaServer = null;
            }
        }

        if (reportID == 1 ||
            reportID == 2 ||
            reportID == 3 ||
            reportID == 4 ||
            reportID == 7) {
            // save client name
            client = ((String)lcClient.getSelectedItem()).trim();
            if (client.equals(LB_All_Clients)) {
                client = null;
            }
        }

        // An empty or all-blank job field becomes null, meaning no job ID filter.
        if (reportID == 1 || 
            reportID == 3 ||
            reportID == 4) {
            // save jobID
            jobID = ctfJob.getText().trim();
            if (jobID.length() <= 0) {
                jobID = null;
            }
        }

        if (reportID == 1 ||
            reportID == 2 ||
            reportID == 3 ||
            reportID == 4 ||
            reportID == 8 ||
            reportID == 10) {

            // save start/end time
            bEarliestAvailable = cbEarliestAvailable.isSelected();
            if (bEarliestAvailable) {
                // earliest available starts at January 3rd, 1970
                Calendar cal = Calendar.getInstance();
                // Month 0 is January. The date is read in the default time zone and the
                // milliseconds field is not cleared, and dividing by 1000 drops those
                // milliseconds. In UTC this gives 172800 seconds; in a zone two hours ahead it
                // gives 165600.
                cal.set(1970, 0, 3, 0, 0, 0);
                startTime = cal.getTimeInMillis() / 1000;
            } else {
                // Milliseconds are turned into whole seconds by integer division, so 1500 ms
                // becomes 1 s.
                startTime = startSpinner.getDate().getTime() / 1000;
            }

            bCurrentTime = cbCurrentTime.isSelected();
            if (bCurrentTime) {
                // When "current time" is checked, the end is the clock at save time, not the date
                // shown in the disabled spinner.
                endTime = (new Date().getTime() / 1000);
            } else {
                endTime = endSpinner.getDate().getTime() / 1000;
            }

            // Runs only for the date-pane IDs, after the flags are read, so the per-report
            // settings match what was just saved.
            storeTimeSettings();
        }

        if (reportID == 5 || reportID == 6 ||
            reportID == 7) {
            // save mediaID
            mediaID = ((String)lcMediaID.getSelectedItem()).trim();
            // The "all media IDs" entry becomes null; for ID 6 validation has already rejected
            // that entry.
            if (mediaID.equals(LB_All_Media_IDs)) {
                mediaID = null;
            }
        }

        if (reportID == 9) {
            // save volume pool
            volumePool = ((String)lcVolumePool.getSelectedItem()).trim();
            if (volumePool.equals(LB_All_Volume_Pools)) {
                volumePool = null;
            }
            // Verbose is read only for ID 9, so getRunVerbose stays false for every other report.
            bVerbose = cbVerbose.isSelected();
        }
    }

    /**
     * Return header string describing the query selection parameters.
     *
     * @return header string, null if no parameters
     */
    protected String getTableHeaderString() {
        // Only saved fields are read, so saveRunParameters must run first. Segments are appended
        // in a fixed order: time range, server, client, job, media ID, pool and verbose.
        StringBuffer headerBuffer = new StringBuffer();

        if (reportID == 1 || 
            reportID == 2 ||
            reportID == 3 ||
            reportID == 4 ||
            reportID == 8 ||
            reportID == 10) {
            // Dates use this fixed pattern in the default time zone; the saved seconds are
            // multiplied by 1000 to get back milliseconds for Date.
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            // The start is shown only when it came from the spinner. Earliest-available and
            // never-saved (-1) starts are left out, and the end follows the same rule with current
            // time.
            if (!bEarliestAvailable && startTime != -1) {
                headerBuffer.append(Util.format(FMT_HDR_From,
                    formatter.format(new Date(startTime * 1000))));
            }
    
            if (!bCurrentTime && endTime != -1) {
                headerBuffer.append(Util.format(FMT_HDR_To,
                    formatter.format(new Date(endTime * 1000))));
            }
        }

        if ((reportID == 1 ||
             reportID == 3 ||
             reportID == 4 ||
             reportID == 5 ||
             reportID == 6 ||
             reportID == 8 ||
             reportID == 9 ||
             reportID == 10) &&
             mediaServer != null) {

            headerBuffer.append(Util.format(FMT_HDR_MediaServer, mediaServer));
        }

        if ((reportID == 1 || 
             reportID == 2 ||
             reportID == 3 ||
             reportID == 4 ||
             reportID == 7) &&
             client != null) {

            headerBuffer.append(Util.format(FMT_HDR_Client, client));
        }

        if ((reportID == 1 ||
             reportID == 3 ||
             reportID == 4) &&
            jobID != null) {

            headerBuffer.append(Util.format(FMT_HDR_JobID, jobID));
        }

        if ((reportID == 5 ||
             reportID == 6 ||
             reportID == 7) &&
            mediaID != null) {

            headerBuffer.append(Util.format(FMT_HDR_MediaID, mediaID));
        }

        if (reportID == 9) {
            if (volumePool != null) {
                headerBuffer.append(Util.format(FMT_HDR_VolumePool, volumePool));
            }
            if (bVerbose) {
                headerBuffer.append(LB_Verbose_listing);
            }
        }

        // Returns null when nothing was appended; for example, ID 8 with earliest available,
        // current time and all servers yields an empty buffer.
        if (headerBuffer.length() > 0) {
            return headerBuffer.toString();
        }
        return null;
    }

    /**
     * Return the media server parameter. Null indicates all servers.
     *
     * @return mediaServer
     */
    public String getRunMediaServer() {
        return mediaServer;
    }

    /**
     * Return the client parameter. Null indicates all clients.
     *
     * @return client
     */
    public String getRunClient() {
        return client;
    }

    /**
     * Return the jobID parameter. Null indicates all jobs or the parameter
     * is not applicable.
     *
     * @return jobID
     */
    public String getRunJobID() {
        return jobID;
    }

    /**
     * Return the startTime parameter. -1 indicates start time not specified
     * or not applicable.
     *
     * @return startTime
     */
    public long getRunStartTime() {
        // The value is in seconds, as saveRunParameters divides milliseconds by 1000; multiply by
        // 1000 before building a Date.
        return startTime;
    }

    /**
     * Return the end time parameter. -1 indicates end time not specified
     * or not applicable.
     *
     * @return endTime
     */
    public long getRunEndTime() {
        return endTime;
    }

    /**
     * Return the bEarliestAvailable parameter.
     *
     * @return bEarliestAvailable
     */
    public boolean isRunWithEarliestAvailable() {
        // True also means the start time holds the fixed early date, not the spinner's.
        return bEarliestAvailable;
    }

    /**
     * Return the bCurrentTime parameter.
     *
     * @return bCurrentTime
     */
    public boolean isRunWithCurrentTime() {
        return bCurrentTime;
    }

    /**
     * Return the volume pool parameter.
     *
     * @return volume pool
     */
    public String getRunVolumePool() {
        return volumePool;
    }

    /**
     * Return the verbose parameter.
     *
     * @return verbose
     */
    public boolean getRunVerbose() {
        // Set only for report ID 9, so this is false for every other report.
        return bVerbose;
    }

    /**
     * Return the mediaID parameter.
     *
     * @return mediaID
     */
    public String getRunMediaID() {
        // Set only for IDs 5, 6 and 7; null also when the "all media IDs" entry was chosen.
        return mediaID;
    }
}
