package vrts.nbu.admin.reports2;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.DefaultArrayComboBoxModel;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.TableLayout;
import vrts.common.utilities.Util;

/**
 * Query pane for the vault reports. reportID decides which extra controls appear below the profile
 * and session boxes. saveRunParameters copies the user's choices into fields that the getRun
 * accessors return.
 */
public class VltQueryPane extends QueryPaneTemplate implements ReportsConstants, LocalizedConstants {

    private int reportID;

    // basic query pane components
    private LightComboBox lcTriplet;
    private LightComboBox lcSession;
    private LightComboBox lcReportType;
    private AutoNumberSpinner ansStartDays;
    private AutoNumberSpinner ansEndDays;
    private AutoNumberSpinner ansDaysAgo;
    private CommonTextField ctfContainerID;
    
    // models for combo box components
    private DefaultArrayComboBoxModel tripletsModel;
    private DefaultArrayComboBoxModel sessionsModel;

    // report sub-type string arrays for different reports
    private static final String[] rptNamesOutgoing = {
        LB_PickListRobot, LB_DistListVault, 
        LB_DetailDistListVault, LB_SummaryDistListVault};
    private static final String[] rptNamesIncoming = {
        LB_PickListVault, LB_DistListRobot};
    private static final String[] rptNamesInventory = {
        LB_VaultInventory, LB_OffsiteInventory, LB_AllMediaInventory};
    
    // fields to hold user selections for executing report
    private String triplet;
    private String reportTypeStr;   // these are set only
    private String containerID;     //  for the specific vault reports using them
    /**
     * -1 means no value has been saved yet. saveRunParameters stores 0 instead when the session
     * text fails to parse.
     */
    int sid = -1;
    int reportTypeIndex;
    /**
     * -1 means the spinner was left blank, and getTableHeaderString leaves such values out of the
     * header.
     */
    int startDays = -1;
    int endDays   = -1;
    int daysAgo   = -1;
    Date sidDate;   // not used


    // table layout constants
    private double b = 2.0;
    private double p = -2.0;
    private double f = -1.0;
    private double full  = 2.0;
    private double hs = 5.0;
    private double vs = 5.0;
	private double hg = 2.0;
	private double vg = 2.0;


    /**
     * Full parameter constructor.
     * 
     * @param rr - report associated with the query pane constructed
     * @param rm - the reports manager
     * @param rptID - selected report type ID
     */
    public VltQueryPane(RunnableReport rr, ReportsManager rm, int rptID) {
        super(rr, rm);
        who = "rpt2.VltQueryPane -> ";
        reportID = rptID;
        createUI();
    }

    //
    // inner query pane components for vault reports
    //
    protected JPanel createInnerQueryPane() {

        debugPrint("creating QP for ID=" + reportID);

        JPanel qp = null;

        // create panel
		if (reportID == 16 || 
			reportID == 17 ||
			reportID == 15 ) {

			// Eleven rows, so the extra control sits in row 9, the only slot after the session box
			// in row 7.
			double[][] size = { {b, f, b}, 	// columns
								{b, p, vg, p, vs, p, vg, p, vs, p, b} }; // rows
			qp = new JPanel(new TableLayout(size));

		} else {

			// Two more rows than above, so the sub-type label goes in row 9 and its drop-down in
			// row 11. Report 18 adds nothing, so both rows stay empty.
			double[][] size = { {b, f, b}, 	// columns
								{b, p, vg, p, vs, p, vg, p, vs, 
								 p, vg, p, b} }; // rows
			qp = new JPanel(new TableLayout(size));

		}

        // add triplet combo box
        tripletsModel = new DefaultArrayComboBoxModel();
        lcTriplet = new LightComboBox(tripletsModel);
        lcTriplet.setEditable(true);
        lcTriplet.addActionListener(new ActionListener() {
            boolean bProcessing;
            public void actionPerformed(ActionEvent e) {
                // Only selection changes are handled; any other action command from the editable
                // box is ignored.
                if (!e.getActionCommand().equals("comboBoxChanged")) {
                    return;
                }
                Object obj = lcTriplet.getSelectedItem();
                if (obj != null) {
                    String trip = ((String)obj).trim();
                    if (trip.length() > 0) {
                        // update model for sessions based on selected triplet
                        trip = getInTripletForm(trip);
                        lcTriplet.setSelectedItem(trip);
                        sessionsModel.changeModel
                            (reportsManager.getRDM().getSessions(trip));
                        // Selects the last session in the reloaded list; an empty list leaves
                        // nothing selected.
                        int si = lcSession.getItemCount() - 1;
                        if (si >= 0) {
                            lcSession.setSelectedIndex(si);
                        }
                    } else {
                        // no triplet is selected, so clear session model
                        sessionsModel.changeModel(new String[0]);
                    }
                }
            }
        });
        Dimension dim = lcTriplet.getPreferredSize();
        dim.width = 150;
        lcTriplet.setPreferredSize(dim);
        lcTriplet.setUsingSteppedPopup(true);
        lcTriplet.addPopupMenuListener(new DropdownLoader(5));
        qp.add(new CommonLabel(LBc_Profile), "1,1");
        qp.add(lcTriplet, "1,3");

        // add session combo box
        sessionsModel = new DefaultArrayComboBoxModel();
        lcSession = new LightComboBox(sessionsModel);
        lcSession.setEditable(true);
        dim = lcSession.getPreferredSize();
        dim.width = 150;
        lcSession.setPreferredSize(dim);
        lcSession.setUsingSteppedPopup(true);
        qp.add(new CommonLabel(LBc_SessionID), "1,5");
        qp.add(lcSession, "1,7");

        if (reportID == 16) {

            // add date span controls
            double[][] size = { {p, hs, p, hs, p, hg, p}, // columns
                                {p, vg, p} }; // rows
            JPanel sp1 = new JPanel(new TableLayout(size));
            ansStartDays = new AutoNumberSpinner(8, 
               999, 0, 32767);
            ansStartDays.setAllowBlank(true);
            ansEndDays = new AutoNumberSpinner(8, 
               999, 0, 32767);
            ansEndDays.setAllowBlank(true);
            sp1.add(new CommonLabel(LBc_Period), 				"0,0");
            sp1.add(ansStartDays, 								"0,2");
            sp1.add(new CommonLabel(LB_to), 					"2,2");
            sp1.add(ansEndDays, 								"4,2");
            sp1.add(new CommonLabel(LB_DaysAgo), 				"6,2");
            qp.add(sp1, 										"1,9");

 		} else if (reportID == 17) {

            // add skipped days controls
            double[][] size = { {p, hg, p, f},				// columns
                                {p, vg, p} }; 				// rows
            JPanel sp2 = new JPanel(new TableLayout(size));
            ansDaysAgo = new AutoNumberSpinner(8, 
                999, 0, 32767);
            ansDaysAgo.setAllowBlank(true);
            sp2.add(new CommonLabel(LBc_SkipMedia), 			"0,0, 3,0");
            sp2.add(ansDaysAgo, 								"0,2");
            sp2.add(new CommonLabel(LB_DaysAgo), 				"2,2");
            qp.add(sp2, 										"1,9");

        } else if (reportID == 15) {

			// add container controls
            double[][] size = { {p, f}, 				// columns
                                {p, vg, p} }; 		// rows
            JPanel sp3 = new JPanel(new TableLayout(size));
            // At most 29 characters, limited to those accepted by allowLabelCharsOnly.
            ctfContainerID = new CommonTextField(29);
            ctfContainerID.setMaximumLength(29);
            ctfContainerID.allowLabelCharsOnly(true);
            sp3.add(new CommonLabel(LBc_ContainedID), 			"0,0");
            sp3.add(ctfContainerID, 							"0,2");
            qp.add(sp3, 										"1,9");

        } else if (reportID != 18) {

			// for remaining reports, create sub-type drop-down control
			// populated with an appropriate data model
            String[] model = { "" };
            if (reportID == 12) {
                model = rptNamesOutgoing;
            } else if (reportID == 13) {
                model = rptNamesIncoming;
            } else if (reportID == 14) {
                model = rptNamesInventory;
            }
            lcReportType = new LightComboBox(model);
            Dimension dimension = lcReportType.getPreferredSize();
            dimension.width = 150;
            lcReportType.setPreferredSize(dimension);
            lcReportType.setUsingSteppedPopup(true);
            qp.add(new CommonLabel(LBc_Report_Type), "1,9");
            qp.add(lcReportType, "1,11");
        }

        return qp;
    }

	// convenience method to return a "nice" triplet string
	// based on what appears in the combo box list
    private String getInTripletForm(String trip) {
        // Three slash-separated parts come back as "a / b / c", each part trimmed. StringTokenizer
        // skips empty tokens, so "a//b/c" also counts as three. Otherwise the text is compared
        // with the part after the last slash of each list entry, so "42" returns "x / y / 42".
        // With no match the text is returned unchanged.
        StringTokenizer st = new StringTokenizer(trip, "/");
        if (st.countTokens() == 3) {
            return  st.nextToken().trim() + " / " + 
                    st.nextToken().trim() + " / " + 
                    st.nextToken().trim();
        }
        for (int i = 0; i < lcTriplet.getItemCount(); i++) {
            // Every item in the list is assumed to be a String.
            String entry = (String)lcTriplet.getItemAt(i);
            int pos = entry.lastIndexOf("/");
            if ( (pos != -1) && (pos < entry.length())) {
                if (entry.substring(pos+1).trim().equals(trip)) {
                    return entry;
                }
            }
        }
        return trip;
    }

	/*
	 * This method refreshes the triplet and session combo box models
	 * when possibly outside events may have altered backing data.  The
	 * data is loaded on a new Thread and the combo boxes are then updated
	 * on the event dispatch thread.
	 */
	public void refreshModels() {
		try {
			// Returns at once while the reload runs on a new thread, so the combo boxes may not be
			// updated yet when this method returns. Exceptions raised while starting the thread
			// are discarded.
			Runnable refreshLoader = new Runnable() {
				public void run() {
					debugPrint("---calling refreshModels from popup:" +
							Thread.currentThread() + (
							SwingUtilities.isEventDispatchThread() ?
							" EVD thread" : " worker thread"));
					final String[] triplets = reportsManager.getRDM().getTriplets(false);
					try {
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								refreshModelsActual(triplets);
							}
						});
					} catch (Exception e) {
					}
					debugPrint("---returned from refreshModels:" +
							Thread.currentThread() + (
							SwingUtilities.isEventDispatchThread() ?
							" EVD thread" : " worker thread"));
				}
			};
			Thread rt = new Thread(refreshLoader);
			rt.start();
		} catch (Exception e) {
		}
	}

	private void refreshModelsActual(String[] triplets) {

		// Both selections are read before the triplet model is replaced, so they can be restored
		// after the reload.
		Object oldTrip = lcTriplet.getSelectedItem();
		Object oldSess = lcSession.getSelectedItem();
		tripletsModel.changeModel(triplets);
		if (oldTrip == null) {
			int count = lcTriplet.getItemCount();
			if (count > 0) {
				lcTriplet.setSelectedIndex(0);
				// because of the listener, changing this should trigger
				// update of session truncated list
			}
		} else {
			// Reselecting the old triplet fires the triplet listener, which reloads the sessions.
			// The old session is reselected only after that.
			lcTriplet.setSelectedItem(oldTrip);
			// triggered event should have reloaded the sessions list
			if (oldSess != null) {
				lcSession.setSelectedItem(oldSess);
			}
		}
	}

	/**
	 * Return true if the profile and session pass validation, false, otherwise.
	 * 
	 * @return true if the profile and session input fields
	 * 			pass validation, false, otherwise.
	 */
    public boolean validateInputs() {

        return validateProfileAndSession();

    }

    /**
     * Check the profile and session ID.
     * 
     * @return true if parameters are OK 
     */
    private boolean validateProfileAndSession() {

        String sTrip = (String) lcTriplet.getSelectedItem();
        String sSess = (String) lcSession.getSelectedItem();

        // A missing or blank profile or session is rejected before any parsing.
        if (sTrip == null || sSess == null ||
            sTrip.trim().length() == 0 || sSess.trim().length() == 0) {

            reportsManager.showMessage(
                JOptionPane.ERROR_MESSAGE,
                ERROR_Error_invalid_profile_session);
            return false;
        }

        // test for integer(sid)
        int index = sSess.indexOf("(");    // session candidate string
        // A session entry may carry a parenthesized suffix, e.g. "57 (text)" parses as 57. A "("
        // at position 0 is not stripped, so that parse fails.
        if (index > 0) {
            sSess = sSess.substring(0, index).trim();
        }
        // This is a local variable, so validation never stores the session ID; only
        // saveRunParameters sets the field.
        int sid = -1;
        try {
            sid = Integer.parseInt(sSess);
            // Session IDs must be 1 or greater.
            if (sid < 1) {
                reportsManager.showMessage(
                    JOptionPane.ERROR_MESSAGE,
                    ERROR_Error_invalid_session_ID);
                return false;
            }
        } catch (NumberFormatException ne) {
            reportsManager.showMessage(
                JOptionPane.ERROR_MESSAGE,
                ERROR_Error_invalid_session_ID);
            return false;
        }
        return true;   // test passed
    }


    protected void saveRunParameters() {

        // save string triplet
        triplet = ((String)lcTriplet.getSelectedItem()).trim();
        StringTokenizer st = new StringTokenizer(triplet, "/");
        if (st.countTokens() == 3) {
            triplet = st.nextToken().trim() + "/" + 
                      st.nextToken().trim() + "/" + 
                      st.nextToken().trim();
        }
        
        // save session id (integer)
        try {
            // Any failure in this block, including a null selection or non-numeric text, saves sid
            // as 0 rather than -1.
            String sStr = ((String)lcSession.getSelectedItem()).trim();
            int index = sStr.indexOf("(");
            if ( index > 0) {
                sStr = sStr.substring(0, index).trim();
            }
            sid = Integer.parseInt(sStr);
        } catch (Exception e) {
            sid = 0;
        }
        
        // save report type string and index
        if (reportID == 12 ||
            reportID == 13 ||
            reportID == 14)
        {
            reportTypeStr = ((String)lcReportType.getSelectedItem()).trim();
            // The index is the position within the sub-type list chosen for this report ID.
            reportTypeIndex = lcReportType.getSelectedIndex();
        } else if (reportID == 16) {
            // A blank spinner is saved as -1, which the header skips.
            if (ansStartDays.isBlank()) {
                startDays = -1;
            } else {
                startDays = ansStartDays.getCurrentValue();
            }
            if (ansEndDays.isBlank()) {
                endDays = -1;
            } else {
                endDays = ansEndDays.getCurrentValue();
            }
        } else if (reportID == 17) {
            if (ansDaysAgo.isBlank()) {
                daysAgo = -1;
            } else {
                daysAgo = ansDaysAgo.getCurrentValue();
            }
        } else if (reportID == 15) {
            containerID = ctfContainerID.getText().trim();
        }
    }

   /**
    * Return the table header string based on the saved user input
    *  variables of this class.
    *  
    * @return String the text header suitable for displaying in the table.
    */
    protected String getTableHeaderString() {

        StringBuffer sb = new StringBuffer();
        Object[] args = {triplet, new Integer(sid)};
        // A sid of 0 from a failed parse still produces the profile and session header.
        if (triplet != null && sid != -1) {
            sb.append( Util.format(FMT_HDR_ProfileSession, args));
        }
        if (reportID == 16) {
            if (startDays != -1) {
                Object[] args1 = {new Integer(startDays)};
                sb.append( Util.format(FMT_HDR_StartDays, args1));
            }
            if (endDays != -1) {
                Object[] args1 = {new Integer(endDays)};
                sb.append( Util.format(FMT_HDR_EndDays, args1));
            }
        } else if (reportID == 17) {
            if (daysAgo != -1) {
                Object[] args1 = {new Integer(daysAgo)};
                sb.append( Util.format(FMT_HDR_SkippedDays, args1));
            }
        } else if (reportID == 15) {
            if (containerID != null) {
                Object[] args1 = {containerID};
                sb.append( Util.format(FMT_ContainerID, args1));
            }
        }

        // Returns null rather than an empty string when no part of the header applies.
        if (sb.length() > 0) {
            return sb.toString();
        } else {
            return null;
        }
    }

    /**
     * Accessors for the user input variables represented by this
     * query panel.  Values are valid only if run parameters
     * have already been saved.
     */

    public String getRunTriplet() { return triplet; }
    public int getRunSession() { return sid; }
    /**
     * reportTypeStr and containerID stay null unless this pane's report ID uses them.
     */
    public String getRunReportString() { return reportTypeStr; }
    public int getRunReportIndex() { return reportTypeIndex; }
    public int getRunStartDays() { return startDays; }
    public int getRunEndDays() { return endDays; }
    public int getRunDaysAgo() { return daysAgo; }
    public String getContainerID() { return containerID; }
}
