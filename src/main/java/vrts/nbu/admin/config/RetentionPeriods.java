/*
 * Edits the retention period of each retention level for the first host known to HPD. One table
 * lists the levels and a second lists the schedules that use the selected level. RLData parses
 * each level's tab-separated property and keeps both the current and the original setting, so rows
 * that differ can be marked with an asterisk. The unit combo, the value spinner and focusLost
 * write edits into RLData, and updateChangedProperties turns RLData back into properties.
 * refreshPanel(true) has to run before saving, resetting or the impact report, because those use
 * rlData without a null check.
 */
package vrts.nbu.admin.config;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.Util;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.RetentionLevelList;

/**
 * Acts as the item listener of the unit combo and the action listener of the impact report button.
 */
public class RetentionPeriods extends ConfigObject
    implements ActionListener, ItemListener, NBUConstants, HPConstants, LocalizedConstants {
    /**
     * Unit codes as stored in the third tab-separated field of a CLI_RL_RL property. DAYS through
     * YEARS equal the combo's selected index plus one, which is how getMaxPeriodForUOM is called.
     */
    public static final String HPCONST_DAYS = "1";
    public static final String HPCONST_WEEKS = "2";
    public static final String HPCONST_MONTHS = "3";
    public static final String HPCONST_YEARS = "4";
    /**
     * INFINITY is written as both value and unit for an infinite level. EXPIRE_IMMD is written as
     * the value, and a stored value of "0" is read back as expire-immediately whatever its unit
     * code.
     */
    public static final String HPCONST_INFINITY = "-1";
    public static final String HPCONST_EXPIRE_IMMD = "0";
    private final String []schListCols = {CH_ClassName, CH_SchedName};
    String title = SS_Retention_Periods;
    JPanel displayComponent;
    CommonLabel clValue, clUnits, clTitle;
    AutoNumberSpinner ctfValue;
    LightComboBox lcUnits;
    JVTablePane retLevelTablePane, schListTablePane;
    JVTable retLevelTable, schListTable;
    RetLevelTableModel retLevelModel;
    SchListTableModel schListModel;
    CommonImageButton cbImpactReport;
    private RLData rlData;

    private boolean dontListen = false;
    /**
     * True while the panel itself changes the combo or the table selection, so itemStateChanged
     * ignores the events that this raises.
     */
    private boolean itemStateChanging = false;
    private RetPeriodCellRenderer dataRenderer;
    /**
     * Upper bound on any retention period: 30*365*24*60*60 = 946,080,000 seconds.
     * getMaxPeriodForUOM divides it by the length of each unit.
     */
    private static final long lMaxSeconds = 30*365*24*60*60L; // 30 years
    /**
     * Host whose properties are edited. It is taken from HPD on each full refresh and used again
     * by save, reset and the impact report.
     */
    private String m_hostName;

    RetentionPeriods() {
	    super();
    }

    protected int getNodeID() {
        return 3;
    }

    String getDisplayName(){
        return title;
    }
    
    ImageIcon getImageIcon() {
        return new ImageIcon(URL_GF_RetentionPeriods);
    }
    
    /**
     * Builds the editor: a value spinner and unit combo, the level table with its period column
     * drawn by RetPeriodCellRenderer, and the schedule table below. The combo items are added in
     * Days, Weeks, Months, Years order so that index plus one matches the HPCONST unit codes.
     */
    protected JPanel getMyDisplayComponent() {
	clValue = new CommonLabel(LB_Value);
	clUnits = new CommonLabel(LB_Units);
	clTitle = new CommonLabel(LB_Schedules_using_this_RL);
        lcUnits = new LightComboBox();
        lcUnits.addItem(LB_CDays);
        lcUnits.addItem(LB_Weeks);
        lcUnits.addItem(LB_Months);
        lcUnits.addItem(LB_Years);
        lcUnits.addItem(LB_Infinite);
        lcUnits.addItem(LB_ExpireImmd);
        lcUnits.addItemListener(this);
        // The spinner's first maximum comes from the unit selected at this point; with Days
        // selected that is 10950.
        ctfValue = new AutoNumberSpinner(5, 1, 1, getMaxPeriodForUOM(lcUnits.getSelectedIndex()+1));
        ctfValue.setAllowBlank(true);
        retLevelModel = new RetLevelTableModel();
        retLevelTablePane = new JVTablePane(retLevelModel);
        retLevelTable = retLevelTablePane.getTable();
        retLevelTable.autoAdjustColumnsToViewportSize();
        retLevelTable.setMultipleSelectionAllowed(false);
        dataRenderer = new RetPeriodCellRenderer();
        retLevelTable.setColumnCellRenderer(1, dataRenderer);
        schListModel = new SchListTableModel();
        schListTablePane = new JVTablePane(schListModel);
        schListTable = schListTablePane.getTable();
        schListTable.autoAdjustColumnsToViewportSize();
        schListTable.setMultipleSelectionAllowed(false);
        // Changing the level selection is what loads the schedule list and fills the editors.
        retLevelTable.getSelectionModel().addListSelectionListener(new MyListSelectionListener());
        cbImpactReport = new CommonImageButton(LB_ImpactReport);
        cbImpactReport.addActionListener(this);
        cbImpactReport.setDefaultCapable(false);

        // Grid rows: labels in 1, editors in 2, level table in 3, caption in 4, schedule table in
        // 5, and the report button right-aligned in 6. Both tables take the spare space with
        // weight 1.0.
        Insets insets = new Insets(1,1,1,1);
	Insets labelInset = new Insets(5,1,0,1);
	JPanel jpanel = new JPanel(new GridBagLayout());
	jpanel.setBorder(new EmptyBorder(5, 5, 5, 5));
	GUIHelper.addTo(jpanel, clValue,
			0, 1, 1, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, labelInset, 0, 0);
	GUIHelper.addTo(jpanel, clUnits,
			1, 1, 1, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, labelInset, 0, 0);
        GUIHelper.addTo(jpanel, ctfValue,
			0, 2, 1, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.VERTICAL, insets, 0, 0);
        GUIHelper.addTo(jpanel, lcUnits,
			1, 2, 1, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 100, 0);
        GUIHelper.addTo(jpanel, retLevelTablePane,
			0, 3, 4, 1, 1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(4, 1, 1, 1), 0, 0);
        GUIHelper.addTo(jpanel, clTitle,
			0, 4, 4, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH, labelInset, 0, 0);
        GUIHelper.addTo(jpanel, schListTablePane,
			0, 5, 4, 1, 1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH, insets, 0, 0);
        GUIHelper.addTo(jpanel, cbImpactReport,
			3, 6, 1, 1, 0, 0,
			GridBagConstraints.EAST, GridBagConstraints.NONE, insets, 0, 0);
	// Wraps each table pane in a border that draws a focus line while its table has focus, keeping
	// the pane's own border inside it.
	FocusedLineBorder border = new FocusedLineBorder(jpanel.getBackground(), retLevelTable, retLevelTablePane );
	retLevelTablePane.setBorder(new CompoundBorder(border, retLevelTablePane.getBorder()));
	FocusedLineBorder border1=new FocusedLineBorder(jpanel.getBackground(), schListTable, schListTablePane );
	schListTablePane.setBorder(new CompoundBorder(border1, schListTablePane.getBorder()));

	return jpanel;
    }

    /**
     * Only a full refresh reloads. It re-reads the first host name, rebuilds the rows and selects
     * the first row, which fires the selection listener that fills the schedule list and the
     * editors.
     */
    protected void refreshPanel( boolean flag ) {
	if( flag ) {
	    m_hostName = HPD.getFirstHostName(); 
	    refreshPanelFor(m_hostName, flag);
	    if(retLevelModel.getRowCount()>0) {
		retLevelTable.setRowSelectionInterval(0,0);
	    }
	}
    }

    /**
     * With flag true, rebuilds every row from a fresh RLData and leaves the editors blank and
     * disabled until a row is chosen. With flag false, resyncs only the selected row from rlData,
     * and only when the level table held the last focus.
     */
    private void refreshPanelFor(String hostName, boolean flag) {
	if(flag) {
	    // Stops itemStateChanged from applying the combo reset to index 0 below to any level.
	    itemStateChanging = true;
	    rlData = new RLData(hostName.trim());
            retLevelModel.reset();
            for(int i = 0; i < rlData.getSupportedLevels(); i++) {
                RetTableData retLevelRec = new RetTableData();
                retLevelRec.setRetLevel(i);
                String uom = rlData.getUOM(i).trim();
                RetPeriodCell retPeriod = new RetPeriodCell();
                // Infinite and expire-immediately rows carry no number, so their cell gets 0. Any
                // other stored value must parse as an int, or parseInt throws.
                if(uom.equals(LB_Infinite) || uom.equals(LB_ExpireImmd)) {
                    retPeriod.setValue(0, uom);
                }else {
                    retPeriod.setValue(Integer.parseInt(rlData.getValue(i)), uom);
                }
                retLevelRec.setRetPeriod(retPeriod);
                retLevelRec.setRetCount(rlData.getClassListCount(i));
                // A level whose value or unit differs from the original setting gets SS_Asterix in
                // column 3.
                retLevelRec.setChangesPending( (rlData.hasRPChanged(i) ? SS_Asterix : "") );
                retLevelModel.addRow(retLevelRec);
            }
            ctfValue.setBlank();
            ctfValue.setEnabled(false);
            clValue.setEnabled(false);
            lcUnits.setSelectedIndex(0);
            lcUnits.setEnabled(false);
            clUnits.setEnabled(false);
            schListModel.reset();
            if(schListModel.getRowCount()>0) {
                schListTable.setRowSelectionInterval(0,0);
            }
            itemStateChanging = false;
	}else {
	    // lastFocus is inherited. The partial resync runs only when the level table was the last
	    // focused pane.
	    if(lastFocus == retLevelTablePane) {
		int []selDataRows = retLevelTable.getSelectedDataModelRows();
		if(selDataRows != null && retLevelTable.getSelectedRowCount() > 0) {
		    int retLevel = 0;
		    try {
			retLevel = ((Integer)retLevelModel.getValueAt(selDataRows[0],0)).intValue();
		    }catch(Exception e) {
			e.printStackTrace();
			return;
		    }
                    RetPeriodCell retPeriod = new RetPeriodCell();
                    String uom = rlData.getUOM(retLevel).trim();
                    if(uom.equals(LB_Infinite) || uom.equals(LB_ExpireImmd)) {
                        retPeriod.setValue(0, uom);
                    }else {
                        retPeriod.setValue(Integer.parseInt(rlData.getValue(retLevel)), uom);
                    }
                    // Rows were added in level order during the full refresh, so the level number
                    // doubles as the model row here.
                    retLevelModel.setValueAt(retPeriod,retLevel, 1);
                    retLevelModel.setValueAt( rlData.getClassListCount(retLevel) + "", retLevel, 2);
                    retLevelModel.setValueAt( (rlData.hasRPChanged(retLevel) ? SS_Asterix : ""), retLevel, 3);
                    dontListen = true;
                    uom = rlData.getUOM(retLevel).trim();
                    if(!uom.equals(LB_Infinite) && !uom.equals(LB_ExpireImmd)) {
                        ctfValue.setCurrentValue(Integer.parseInt(rlData.getValue(retLevel)));
                    }
                    dontListen = false;
                    lcUnits.setSelectedItem(uom);
		    retLevelTable.setRowSelectionInterval(selDataRows[0],selDataRows[0]);
		}
	    }
	}
	// fireTableDataChanged clears the table selection, so the selected row objects are saved first
	// and selected again afterwards. The same pattern follows every edit in this class.
	HashMap savedRows = retLevelTable.getSelectedRowObjectHash();
	retLevelModel.fireTableDataChanged();
	if( savedRows != null ) {
	    retLevelTable.setSelectedRowsFromHash( savedRows );
	}
    }

    /**
     * Writes every level back as hostName.CLI_RL_RL<i> using RLData.toString. For example, level 2
     * set to two weeks with no schedules becomes "2\t2\t2\t".
     */
    private void savePanelFor(String hostName) {
        String hn = hostName.trim();
        String hnPrefix = hn + ".";
	for(int i=0; i<rlData.getSupportedLevels(); i++) {
            String rl = rlData.toString(i);
            HPD.setProperty(hnPrefix+"CLI_RL_RL"+i, rl);
        }
         
	// The retention level list refresh is queued on the event thread, so it runs after the current
	// event has finished.
	SwingUtilities.invokeLater(new Runnable() {
	    public void run() {
		RetentionLevelList.scheduleRefreshRetentionLevelList(HPD.getUIArgumentSupplier().getSubject(),hostName);
	    }
	});
    }

    /**
     * Delegates saving to savePanelFor for the host of the last full refresh, then returns null in
     * every case.
     */
    String updateChangedProperties() {
        savePanelFor(m_hostName);
        return null;
    }

    /**
     * Applies a unit change to the selected level. For a finite unit, the spinner's maximum is
     * reset, and a value that is too large is clamped and stored: 400 days switched to Years
     * becomes 30. Infinite stores "-1" and expire-immediately stores "0"; both blank and disable
     * the spinner. Switching from either back to a finite unit finds the spinner blank, so it
     * starts at 1.
     */
    public void itemStateChanged( ItemEvent e ) {
	if( itemStateChanging ) return;
	int []selDataRows = retLevelTable.getSelectedDataModelRows();
	if(selDataRows != null && retLevelTable.getSelectedRowCount()>0) {
	    int retLevel = 0;
	    try {
		retLevel = ((Integer)retLevelModel.getValueAt(selDataRows[0],0)).intValue();
	    }catch(Exception ex) {
		ex.printStackTrace();
		return;
	    }
            String uom = ((String)lcUnits.getSelectedItem()).trim();
            if(!uom.equals(LB_Infinite) && !uom.equals(LB_ExpireImmd)) {
                // Index plus one gives the unit code 1 to 4 that getMaxPeriodForUOM expects.
                int maxPeriod = getMaxPeriodForUOM(lcUnits.getSelectedIndex() + 1);
                if( ctfValue.getCurrentValue() > maxPeriod) {
                    ctfValue.setCurrentValue(maxPeriod);
                    rlData.setValue(retLevel, maxPeriod+"");
                }
                ctfValue.setMaximumValue(maxPeriod);
            }
            uom = ((String)lcUnits.getSelectedItem()).trim();
            rlData.setUOM(retLevel, uom);
            RetPeriodCell retPeriod = new RetPeriodCell(0, uom);
            dontListen = true;
            if(uom.equals(LB_Infinite)) {
                retLevelModel.setValueAt(retPeriod,selDataRows[0], 1);
                dontListen = true;
                ctfValue.setBlank();
                dontListen = false;
                rlData.setValue(retLevel, HPCONST_INFINITY);
                ctfValue.setEnabled(false);
                clValue.setEnabled(false);
            }else if(uom.equals(LB_ExpireImmd)) {
                retLevelModel.setValueAt(retPeriod,selDataRows[0], 1);
                dontListen = true;
                ctfValue.setBlank();
                dontListen = false;
                rlData.setValue(retLevel, HPCONST_EXPIRE_IMMD);
                ctfValue.setEnabled(false);
                clValue.setEnabled(false);
            }else {
                if( ctfValue.isBlank() ) {
                    dontListen = true;
                    ctfValue.setCurrentValue(1);
                    dontListen = false;
                    rlData.setValue(retLevel, "1");
                }
                // Only this branch shows a number in the cell. The other branches keep the 0 that
                // the RetPeriodCell was built with.
                retPeriod.setValue(Integer.parseInt(rlData.getValue(retLevel)), uom);
                retLevelModel.setValueAt(retPeriod,selDataRows[0], 1);
                ctfValue.setEnabled(true);
                clValue.setEnabled(true);
            }
            dontListen = false;
            // The mark compares against the original setting, so returning to the original unit
            // and value clears the asterisk.
            retLevelModel.setValueAt( (rlData.hasRPChanged(retLevel) ? SS_Asterix : ""), selDataRows[0], 3);
            HashMap savedRows = retLevelTable.getSelectedRowObjectHash();
            retLevelModel.fireTableDataChanged();
            if( savedRows != null ) {
                // Restoring the selection reruns MyListSelectionListener, which sets the unit in
                // the combo. The flag keeps that from re-entering this method.
                itemStateChanging = true;
                retLevelTable.setSelectedRowsFromHash( savedRows );
                itemStateChanging = false;
            }
	}
    }

    /**
     * Loads the selected level into the lower table and the editors. Each class list entry is
     * split on ':' into class and schedule name, so an entry without a colon makes nextToken throw
     * NoSuchElementException.
     */
    class MyListSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
            int []selDataRows=retLevelTable.getSelectedDataModelRows();
            if(selDataRows != null && retLevelTable.getSelectedRowCount()>0) {
                int retLevel = 0;
                try {
                    retLevel = ((Integer)retLevelModel.getValueAt(selDataRows[0],0)).intValue();
                }catch(Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                Vector v = rlData.getClassList(retLevel);
                schListModel.reset();
                if(v != null && v.size() > 0) {
                    for(int j = 0; j < v.size(); j++) {
                        StringTokenizer st = new StringTokenizer((String)v.elementAt(j), ":");
                        SchedData schedDataRec = new SchedData();
                        schedDataRec.setClassName(st.nextToken());
                        schedDataRec.setSchedName(st.nextToken());
                        schListModel.addRow(schedDataRec);
                    }
                }
                schListModel.fireTableDataChanged();
                if(schListModel.getRowCount()>0) {
                    schListTable.setRowSelectionInterval(0,0);
                    schListTable.scrollRowToVisible(0);
                }
		// Level 9 cannot be edited
		if(retLevel == 9) {
		    lcUnits.setEnabled(false);
		    clUnits.setEnabled(false);
		    ctfValue.setEnabled(false);
		    clValue.setEnabled(false);
		}else {
		    // Other levels allow a unit change. The value spinner is enabled only for a finite
		    // unit, judged from the table cell rather than from rlData.
		    lcUnits.setEnabled(true);
		    clUnits.setEnabled(true);
		    RetPeriodCell retPeriod = (RetPeriodCell)retLevelModel.getValueAt(selDataRows[0],
							1);
		    if(retPeriod.getUnitString().equals(LB_Infinite)) {
			ctfValue.setEnabled(false);
			clValue.setEnabled(false);
		    }else if(retPeriod.getUnitString().equals(LB_ExpireImmd)) {
			ctfValue.setEnabled(false);
			clValue.setEnabled(false);
		    }else {
			ctfValue.setEnabled(true);
			clValue.setEnabled(true);
		    }
		}
                // The spinner is filled before the combo is set, so any itemStateChanged the combo
                // raises reads the new level's value.
                String uom = rlData.getUOM(retLevel);
                if(uom.equals(LB_Infinite) || uom.equals(LB_ExpireImmd)) {
                    dontListen = true;
                    ctfValue.setBlank();
                    dontListen = false;
                }else {
                    dontListen = true;
                    ctfValue.setCurrentValue(Integer.parseInt(rlData.getValue(retLevel)));
                    dontListen = false;
                }
                lcUnits.setSelectedItem(uom);
            }
        }
    }

    /**
     * Maps a unit code to the largest allowed count. Code 1 gives 946080000/86400 = 10950 days, 2
     * gives 946080000/604800 = 1564 weeks, 3 gives a fixed 353 months, 4 gives 30 years, and -1
     * gives 1. Any other code returns -1.
     */
    public int getMaxPeriodForUOM(int format) {
        int max = -1;
        switch(format) {
        case 1:
            max = (int)(lMaxSeconds/(24*60*60L));
            break;
        case 2:
            max = (int)(lMaxSeconds/(7*24*60*60L));
            break;
        case 3:
            max = 353;
            break;
        case 4:
            max = (int)(lMaxSeconds/(365*24*60*60L));
            break;
        case -1:
            max = 1;
            break;
        }
        return max;
    }
    
    /**
     * When no level differs from its original setting, asks whether to run the report anyway and
     * stops unless the first button, Yes, was chosen. Constructing IRDialog shows the modal dialog
     * and runs the report.
     */
    public void actionPerformed(ActionEvent event) {
	if (event.getSource() == cbImpactReport) {
	    int iValue = 0;
	    boolean changed = false;
	    for(int i=0; i<rlData.getSupportedLevels(); i++) {
		if(rlData.hasRPChanged(i)) {
		    changed = true;
		    break;
		}
	    }
	    if(!changed) {
		String []buttonStrs = {BT_Yes, BT_No};
		AttentionDialog ad =
                    new AttentionDialog(HPD.getInstance(), 
				    SS_NotNecessary, 
				    Util.getImage(vrts.LocalizedConstants.URL_GF_infobubble), 
				    buttonStrs,
				    SS_Runanyway
					);
		ad.setVisible(true);
		iValue = ad.getSelectedButtonIndex();
		ad.dispose();
		if(iValue != 0) {
		    return;
		}
	    }
	    IRDialog ird = new IRDialog(this, m_hostName);
	}
    }

    /**
     * Modal window that runs the impact report. While running is true, OK and the window's close
     * box do nothing, so the dialog stays open until the report thread finishes.
     */
    static class IRDialog extends CommonDialog implements ActionListener {
	JTextArea jtaReport;
	CommonImageButton cbOK;
	boolean running; 
        private final RetentionPeriods owner;

	public IRDialog(RetentionPeriods rp, String hn) {
	    super(HPD.getInstance(), LocalizedConstants.SS_ImpactReport + hn, true);
	    owner = rp; 
	    running = false;
	    setSize( 500, 500 );
	    jtaReport = new JTextArea();
	    jtaReport.setFocusable(false);
	    jtaReport.setEditable(false);
	    jtaReport.setBackground(Color.white);
	    cbOK = new CommonImageButton(BT_OK);
	    cbOK.addActionListener(this);
	    setDefaultButton(cbOK);
            setLayout(new GridBagLayout());
            JPanel panel = new JPanel( new FlowLayout(FlowLayout.RIGHT, 5, 5) );
            panel.add(cbOK);
            JScrollPane jsp = new JScrollPane(jtaReport);
            Container container = getContentPane();
            Insets insets2 = new Insets(2, 2, 2, 2);
            GUIHelper.addTo(container, jsp,
                    0, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH, insets2, 0, 0);
            GUIHelper.addTo(container, panel,
                    0, 1, 1, 1, 0, 0,
                    GridBagConstraints.EAST, GridBagConstraints.NONE, insets2, 0, 0);

	    jtaReport.setText(LocalizedConstants.SS_RunningImpactReport);
	    this.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    if( running )
			return;
		    setVisible( false );
		    dispose();
		}
	    });
	    // The thread starts before setVisible because a modal setVisible(true) does not return
	    // until the dialog closes.
	    ReportRunner rr = new ReportRunner(hn);
	    Thread t = new Thread(rr);
	    running = true;
	    t.start();
	    setLocationRelativeTo( HPD.getInstance() );
	    setVisible( true );
	}
	public void okClicked() {
	    if( running )
		return;
	    setVisible( false );
	    dispose();
	}

	public void actionPerformed( ActionEvent e ) {
	    if( e.getSource() == cbOK )
		okClicked();
	}
	
	/**
	 * Runs off the event thread. First it stores every level's current RLData string for the host
	 * as a temporary retention level setting, then it runs bpretlevel -M host -jx on the server. A
	 * failed store shows an error dialog, clears running so the dialog can be closed, and stops.
	 */
	class ReportRunner implements Runnable {
	    String hn;
	    public ReportRunner(String hn) {
		this.hn = hn;
	    }
	    public void run() {
		jtaReport.setText( LocalizedConstants.SS_PreparingToRunImpactReport );
		DataManager dm = HPD.getDataManager();
		Hashtable retTemp = new Hashtable(owner.rlData.getSupportedLevels());
		for( int i=0; i<owner.rlData.getSupportedLevels(); i++ ) {
		    retTemp.put("CLI_RL_RL" + i, owner.rlData.toString(i));
		}
		try {
		    dm.setSingle(owner.m_hostName, 1, DataManager.RETENTION_LEVEL_TMP, retTemp);
		}catch( ServerException se ) {
		    AttentionDialog errorMsg = new AttentionDialog( HPD.getInstance(), 
			se.getErrorMsg(), LocalizedConstants.ERROR_ProblemSavingData);
		    errorMsg.setVisible(true);
		    errorMsg.dispose();
		    jtaReport.setText(LocalizedConstants.ERROR_AnErrorOccurred);
		    jtaReport.append("\n" + se.getErrorMsg());
		    running = false;
		    return;
		}
		jtaReport.setText(LocalizedConstants.SS_RunningImpactReport);
		ServerRequestPacket srp = null;
		try {
		    // The server request borrowed from the pool is pushed back in finally, even when
		    // execCommand throws.
		    ServerRequestPool srPool = ServerRequestPool.getInstance();
		    ServerRequest sr = srPool.popServerRequest();
		    String cmdStr = "\"" + sr.getNBAdmincmdPath() + "bpretlevel\" -M " + hn + " -jx"; 
		    try {
		        srp = sr.execCommand(cmdStr, true);
		    } finally {
		        srPool.pushServerRequest(sr);
		    }
		    jtaReport.setText("");
		    // More than one output line is shown as the report, and a single line shows the
		    // no-problems message. A non-zero status or null output leaves the area empty.
		    if( srp.statusCode == 0 ) {
		        String []results =  srp.dataFromServer;
		        if( results != null ) {
			    if( results.length > 1 ) {
			    	for( int i=0; i<results.length; i++ ) {
				    if( results[i] != null )
			    	        jtaReport.append( results[i] + "\n" );
			    	}			 
			    	jtaReport.setCaretPosition(0);
			    }else {
				    jtaReport.setText(LocalizedConstants.SS_NO_PROBLEMS);
			    }
		        }
		    }
		}catch( ServerException e ) {
		    jtaReport.setText(LocalizedConstants.ERROR_AnErrorOccurred);
		    // Uses the packet's error message when a packet came back, and the exception's message
		    // otherwise.
		    jtaReport.append("\n" + (srp != null ? srp.errorMessage : e.getErrorMsg()));
		}
		// Clearing running lets OK and the close box work again; the beep signals that the report
		// has ended.
		running = false;
		owner.beep();
	    }
	}
    }

    /**
     * Restores each level's property on the current host to its default; rlData itself is not
     * changed here.
     */
    protected void resetToDefaults() {
        for(int i=0; i<rlData.getSupportedLevels(); i++) {
            HPD.resetPropertyToDefault(m_hostName, "CLI_RL_RL" + i);
        }
    }

    /**
     * Any exception from the toolkit is swallowed, so the report thread always reaches its end.
     */
    public void beep() {
	try {
	    Toolkit.getDefaultToolkit().beep();
	}catch( Exception e ) {
	}
    }

    public void focusGained(FocusEvent e) {
    }

    /**
     * Commits the spinner value when the spinner loses focus. A blank spinner under a finite unit
     * becomes 1; under Infinite or expire-immediately nothing is stored. With no selected row, the
     * null or empty array makes the index fail inside the try, which returns.
     */
    public void focusLost(FocusEvent e) {
	super.focusLost( e );

        if(e.getSource() == ctfValue) {
	    String value;
	    if( ctfValue.isBlank() ) {
		String uom = (String)lcUnits.getSelectedItem();
		if(uom.equals(LB_Infinite) || uom.equals(LB_ExpireImmd)) {
		    return;
		}
		value = "1";
		ctfValue.setCurrentValue(1);
	    }else
                value = ctfValue.getCurrentValue()+"";
            int []selDataRows = retLevelTable.getSelectedDataModelRows();
            int retLevel = 0;
            try {
                retLevel = ((Integer)retLevelModel.getValueAt(selDataRows[0],0)).intValue();
            }catch(Exception ex) {
                ex.printStackTrace();
                return;
            }
            RetPeriodCell retPeriod = new RetPeriodCell(Integer.parseInt(value), (String)lcUnits.getSelectedItem());
            retLevelModel.setValueAt(retPeriod, selDataRows[0], 1);
            rlData.setValue(retLevel, value);
            retLevelModel.setValueAt( (rlData.hasRPChanged(retLevel) ? SS_Asterix : ""), selDataRows[0], 3);
            HashMap savedRows = retLevelTable.getSelectedRowObjectHash();
            retLevelModel.fireTableDataChanged();
            if( savedRows != null ) {
                retLevelTable.setSelectedRowsFromHash( savedRows );
            }
        }
    }
    
    /**
     * Holds the retention data of one host. For each level it keeps a row of {level, value, unit
     * label} for the current setting in data and for the original setting in orgData, plus the
     * schedule entries in clsList. Indexes run from 0 to supportedLevels - 1 and are not
     * bounds-checked.
     */
    class RLData {
        private String hostName;
        private int supportedLevels;
        private String [][]data, orgData;
        private Vector []clsList;
        private static final int posLevel = 0;
        private static final int posValue = 1;
        private static final int posUOM = 2;
    
        public RLData(String hostName) {
            this.hostName = hostName;
            String prefix = hostName + "." ;
            // CLI_RL_MAX_SUPPORTED must be present and numeric; otherwise parseInt throws before
            // any data is built.
            supportedLevels = Integer.parseInt(HPD.getProperty(prefix.trim() + "CLI_RL_MAX_SUPPORTED"));
            data = new String[supportedLevels][3];
            orgData = new String[supportedLevels][3];
            clsList = new Vector[supportedLevels];
            for(int i=0; i < supportedLevels; i++) {
		// Current Setting
                String rl = HPD.getProperty(prefix + "CLI_RL_RL" + i);
		// Falls back to the default property, then to an infinite level "i\t-1\t-1". Every string
		// needs at least three fields, or nextToken throws.
		if( rl == null || rl.length() == 0 ) {
                    rl = HPD.getDefaultProperty("CLI_RL_RL" + i);
		    if( rl == null || rl.length() == 0 ) {
                        rl = i + "\t-1\t-1";
		    }
		}
                // Field 1 is the level (replaced by the index), field 2 the value and field 3 the
                // unit code. For example, "3\t2\t2\tpol:full" gives value "2", Weeks and one
                // schedule entry. Unknown unit codes, including -1, read as Infinite, and a value
                // of "0" overrides the unit to expire-immediately.
                StringTokenizer st = new StringTokenizer(rl, "\t");
                st.nextToken(); // skip level
                data[i][0] = i + "" ;
                data[i][1] = st.nextToken();
                String uom = st.nextToken();
                if(uom.equals(HPCONST_DAYS)) {
                    uom = LB_CDays;
                }else if(uom.equals(HPCONST_WEEKS)) {
                    uom = LB_Weeks;
                }else if(uom.equals(HPCONST_MONTHS)) {
                    uom = LB_Months;
                }else if(uom.equals(HPCONST_YEARS)) {
                    uom = LB_Years;
                }else {
                    uom = LB_Infinite;
                }
                if(data[i][1].equals(HPCONST_EXPIRE_IMMD)) {
                    uom = LB_ExpireImmd;
                }
                data[i][2] = uom;
                if(st.hasMoreTokens()) {
                    Vector v = new Vector();
                    while(st.hasMoreTokens()) {
                        v.addElement(st.nextToken());
                    }
                }

		// Original Setting
                rl = HPD.getOriginalProperty(prefix + "CLI_RL_RL" + i);
		if( rl == null || rl.length() == 0 ) {
                    rl = HPD.getDefaultProperty("CLI_RL_RL" + i);
		    if( rl == null || rl.length() == 0 ) {
                        rl = i + "\t-1\t-1";
		    }
		}
                st = new StringTokenizer(rl, "\t");
                st.nextToken(); // skip level
                orgData[i][0] = i + "" ;
                orgData[i][1] = st.nextToken();
                uom = st.nextToken();
                if(uom.equals(HPCONST_DAYS)) {
                    uom = LB_CDays;
                }else if(uom.equals(HPCONST_WEEKS)) {
                    uom = LB_Weeks;
                }else if(uom.equals(HPCONST_MONTHS)) {
                    uom = LB_Months;
                }else if(uom.equals(HPCONST_YEARS)) {
                    uom = LB_Years;
                }else {
                    uom = LB_Infinite;
                }
                if(orgData[i][1].equals(HPCONST_EXPIRE_IMMD)) {
                    uom = LB_ExpireImmd;
                }
                orgData[i][2] = uom;
                if(st.hasMoreTokens()) {
                    Vector v = new Vector();
                    while(st.hasMoreTokens()) {
                        v.addElement(st.nextToken());
                    }
                    clsList[i] = v;
                }
            }
        }

        public int getSupportedLevels() {
            return supportedLevels;
        }

        public String getHostName() {
            return hostName;
        }

        public String getValue(int level) {
            return data[level][posValue];
        }

        public String getUOM(int level) {
            return data[level][posUOM];
        }

        public Vector getClassList(int level) {
            return clsList[level];
        }

        public int getClassListCount(int level) {
            if(clsList[level] != null)
                return clsList[level].size();
            return 0;
        }

        public String getOrgValue(int level) {
            return orgData[level][posValue];
        }

        public String getOrgUOM(int level) {
            return orgData[level][posUOM];
        }

        /**
         * True when either the value or the unit label differs. For example, "2" Weeks against
         * "14" Days counts as changed even though the durations match.
         */
        public boolean hasRPChanged(int level) {
            return !( data[level][posValue].equals(orgData[level][posValue]) &&
		      data[level][posUOM].equals(orgData[level][posUOM]) );
        }

        public void setValue(int level, String val) {
            data[level][posValue] = val;
        }

        public void setUOM(int level, String val) {
            data[level][posUOM] = val;
        }

        public void setClassList(int level, Vector v) {
            clsList[level] = v;
        }

        /**
         * Rebuilds the property string from the current setting. Expire-immediately is written
         * with the days code, relying on its value "0" to be read back as expire-immediately;
         * Infinite is written with unit "-1". A tab always ends the string, as in "5\t-1\t-1\t"
         * for infinite level 5 with no schedules.
         */
        public String toString(int level) {
            StringBuffer b = new StringBuffer();
            String hpconst_uom;
            String uom = data[level][posUOM];
            if(uom.equals(LB_CDays)) {
                hpconst_uom = HPCONST_DAYS;
            }else if(uom.equals(LB_Weeks)) {
                hpconst_uom = HPCONST_WEEKS;
            }else if(uom.equals(LB_Months)) {
                hpconst_uom = HPCONST_MONTHS;
            }else if(uom.equals(LB_Years)) {
                hpconst_uom = HPCONST_YEARS;
            }else if(uom.equals(LB_ExpireImmd)) {
                hpconst_uom = HPCONST_DAYS;
            }else {
                hpconst_uom = HPCONST_INFINITY;
            }

            b.append(data[level][posLevel]).append("\t").append(data[level][posValue])
                .append("\t").append(hpconst_uom);
            if(clsList[level] != null) {
                for(int i = 0; i < clsList[level].size(); i++) {
                    b.append("\t").append((String)clsList[level].elementAt(i));
                }
            }
	    b.append("\t");

            return b.toString();
        }

        /**
         * Same format built from orgData, but the schedule entries come from the shared clsList.
         */
        public String toOriginalString(int level) {
            StringBuffer b = new StringBuffer();
            String hpconst_uom;
            String uom = orgData[level][posUOM];
            if(uom.equals(LB_CDays)) {
                hpconst_uom = HPCONST_DAYS;
            }else if(uom.equals(LB_Weeks)) {
                hpconst_uom = HPCONST_WEEKS;
            }else if(uom.equals(LB_Months)) {
                hpconst_uom = HPCONST_MONTHS;
            }else if(uom.equals(LB_Years)) {
                hpconst_uom = HPCONST_YEARS;
            }else if(uom.equals(LB_ExpireImmd)) {
                hpconst_uom = HPCONST_DAYS;
            }else {
                hpconst_uom = HPCONST_INFINITY;
            }

            b.append(orgData[level][posLevel]).append("\t").append(orgData[level][posValue])
                .append("\t").append(hpconst_uom);
            if(clsList[level] != null) {
                for(int i = 0; i < clsList[level].size(); i++) {
                    b.append("\t").append((String)clsList[level].elementAt(i));
                }
            }
	    b.append("\t");

            return b.toString();
        }
    }
}
