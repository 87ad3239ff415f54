/*
 * Presents an authorization panel for a list of user, host and domain entries. Each entry records
 * whether the user is local or network and whether OS-admin rights are required, and is read from
 * and written to each host's API_ROLE_ENTRIES property in HPD. refreshPanel parses every host's
 * property into one shared UserTableModel, merges entries that share a user, host and domain, and
 * marks columns that disagree as Multiple. updateChangedProperties writes the table back as one
 * property string per host. RoleDialog adds or edits rows of that table using the current
 * selection, and valueChanged keeps the Add, Add to all, Edit and Remove buttons in step with it.
 * getMyDisplayComponent must run first, since it creates the model, table and buttons that every
 * other method uses.
 */
package vrts.nbu.admin.config;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.DefaultVTableCellRenderer;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.Util;

//Class to present the user interface for setting role based access parameters
class RoleBasedAccess extends ConfigObject implements ActionListener, ListSelectionListener, LocalizedConstants {
    private String title = LocalizedConstants.SS_Authorization;
    private JPanel jpButtons, jp;
    private UserTableModel userModel;
    private JVTablePane userTablePane;
    private JVTable userTable;
    private UserTableCellRenderer tableRenderer;
    private CommonLabel clInfoBubbleIcon, clNote;
    private JVButton cbAdd, cbAddtoAll, cbEdit, cbRemove;
    private String strAdd = LocalizedConstants.BTc_Add;
    private String strEdit = LocalizedConstants.BT_Edit;
    private String strRemove = LocalizedConstants.BT_Rem;

    private RoleDialog roleDlg;

    /**
     * Fields per stored entry: user, host, domain, a YES/NO local flag and a YES/NO OS-admin flag;
     * a token count not divisible by this is rejected as malformed.
     */
    private static final int numColumns = 5;
    /**
     * Sentinel passed to setHostVector by Add to all and for rows newly added in RoleDialog, in
     * place of a host name.
     */
    private static final int ADD_TO_ALL = -1;

    protected int getNodeID() {
        return 14;
    }

    String getDisplayName() {
        return title;
    }	

    ImageIcon getImageIcon() {
        return new ImageIcon(URL_GF_Authorization);
    }

    /**
     * Rebuilds the table only when the panel becomes visible, accumulating rows from all hosts in
     * the one model. The closing valueChanged call sets button state directly, which also covers
     * an empty table, where no row gets selected and no selection event fires.
     */
    protected void refreshPanel(boolean visible) {
        //Clear the users vector
        if (visible) {
            // Resetting first matters: otherwise rows from an earlier refresh would be found by
            // checkForDuplication and merged with the same entries again.
            userModel.reset();
            //Get the list of hosts in the HPD to refresh hostVector
            Enumeration hostNames = HPD.getHostNamesEnum();
            while (hostNames.hasMoreElements()) {
                String hostName = (String) hostNames.nextElement();
                refreshPanelFor(hostName, visible);
            }

            //Finally select the default entry on the table
            if (userModel.getRowCount() > 0) {
                userTable.setRowSelectionInterval(0, 0);
            }
            //Update dialog button state
            valueChanged(new ListSelectionEvent(userTable, 0, 0, false));
        }
    }
	
    //Refresh data in the authorization panel for the given host
    private void refreshPanelFor(String hostName, boolean visible) {
        if (visible) {
            //Add the data to the Vector object row by row
            String roleBasedSettings = HPD.getProperty(hostName + "." + "API_ROLE_ENTRIES");
            // Tokens are split on both '|' and ',', so only the token count separates entries.
            // E.g. "u|h|d|YES|NO,v|h|d|NO|NO" gives 10 tokens, read as two entries of five.
            StringTokenizer t = new StringTokenizer(roleBasedSettings, "|,");
            int iTotalTokens = t.countTokens();
            if (iTotalTokens > 0) {
                // A count not divisible by five can't be grouped into entries, so this host is
                // skipped with nothing added and no table event fired for it.
                if (iTotalTokens % numColumns != 0) {
                    System.out.println("Unexpected format for RBS data");
                    return;
                }
				
                while (t.hasMoreTokens()) {
                    UserData u = new UserData();
                    u.setUserName(t.nextToken());
                    u.setHostName(t.nextToken());
                    u.setDomainName(t.nextToken());
                    // Only the exact string YES reads as Local; any other value, including
                    // lower-case yes, reads as Network, and the same holds for the OS-admin flag
                    // below.
                    if (t.nextToken().equals("YES")) {
                        u.setLocal(LocalizedConstants.LB_Local);
                    } else {
                        u.setLocal(LocalizedConstants.LB_Network);
                    }
                    if (t.nextToken().equals("YES")) {
                        u.setOSARqd(vrts.LocalizedConstants.LB_Yes);
                    } else {
                        u.setOSARqd(vrts.LocalizedConstants.LB_No);
                    }
                    //Before adding, need to go through current data and combine properties wherever required.
                    int duplicateRowNumber = -1;
                    // An entry whose user, host and domain are already in the table, from another
                    // host or earlier in this host's own list, is merged into that row instead of
                    // becoming a second row. E.g. Local on one host and Network on another leaves
                    // Multiple in the row's local column.
                    if ((duplicateRowNumber = checkForDuplication(u)) != -1) {
                        UserData newUser = (UserData) userModel.getRowObject(duplicateRowNumber);
                        if (!newUser.isLocal().toString().equals(u.isLocal().toString())) {
                            newUser.setLocal(vrts.LocalizedConstants.SS_Multiple);
                        }
                        if (!newUser.isOSARqd().toString().equals(u.isOSARqd().toString())) {
                            newUser.setOSARqd(vrts.LocalizedConstants.SS_Multiple);
                        }
                        // Both branches pass this host to setHostVector; savePanelFor later uses
                        // the row's host vector to decide which hosts' properties the row is
                        // written to.
                        newUser.setHostVector(hostName);
                        userModel.setRowObject(newUser, duplicateRowNumber);
						
                    } else {
                        u.setHostVector(hostName);
                        userModel.addRow(u);
                    }
                }
            }
            // Fired once per host after its entries are merged; selecting row 0 keeps a selection
            // in place after the model change.
            userModel.fireTableDataChanged();
            if (userModel.getRowCount() > 0) {
                userTable.setRowSelectionInterval(0, 0);
            }
        }
    }


    /**
     * Joins u's user, host and domain without a separator and compares that string with the same
     * join of columns 0 to 2 of each row. Returns the first matching model index, or -1 when none
     * matches or the table is empty. Used both while loading and by RoleDialog to refuse an added
     * duplicate.
     */
    private int checkForDuplication(UserData u) {
        int retRow = -1;
        String checkEntry = u.getUserName().toString() + u.getHostName().toString() + u.getDomainName().toString();
        int rowCount = userModel.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            String entry = userModel.getValueAt(i, 0).toString() + 
                           userModel.getValueAt(i, 1).toString() + 
                           userModel.getValueAt(i, 2).toString();
            if (checkEntry.equals(entry)) {
                return i;
            }
        }
        return retRow;
    }

    //Build the property entry to its source node.
    private void savePanelFor(String hostName) {
        //Go through the TableModel and see all the entries that belong to
        //this hostname
        StringBuffer strProp = new StringBuffer();
        // Rebuilds this host's whole property string from the table instead of editing it, so rows
        // removed from the table are dropped from the property. Any exception while building is
        // printed, and the property is then left unchanged because setProperty is never reached.
        try {
            int rowCount = userModel.getRowCount();
            for (int i = 0; i < rowCount; i++) {
                boolean bToSave = false;
                UserData row = (UserData) userModel.getRowObject(i);
                // A row belongs in this host's string when its host vector contains the host or
                // when it has no host vector at all; every other row is skipped for this host.
                if (row.getHostVector() != null && row.getHostVector().contains(hostName)) {
                    bToSave = true;
                } else if (row.getHostVector() == null) {
                    //This is new data
                    bToSave = true;
                }
                if (!bToSave) continue;
                
                String temp = "";

                String userID = userModel.getValueAt(i, 0).toString();
                String hostValue = userModel.getValueAt(i, 1).toString();
                String domainValue = userModel.getValueAt(i, 2).toString();
                // Same joined key that checkForDuplication and getPropertyFor compare against.
                String keyValue = userID + hostValue + domainValue;
                temp = userModel.getValueAt(i, 3).toString();
                StringTokenizer tempValue1;
                // A Multiple column has no single value in the table, so the host's currently
                // stored values for this entry are read back through getPropertyFor. A single
                // value maps to one YES or NO token.
                if (temp.equals(vrts.LocalizedConstants.SS_Multiple)) {
                    tempValue1 = new StringTokenizer(getPropertyFor(hostName, 3, keyValue), "|,");
                } else {
                    if (temp.equals(LocalizedConstants.LB_Local)) {
                        tempValue1 = new StringTokenizer("YES", "|,");
                    } else {
                        tempValue1 = new StringTokenizer("NO", "|,");
                    }
                }

                temp = userModel.getValueAt(i, 4).toString();
                StringTokenizer tempValue2;

                // Same rule for the OS-admin column: Multiple reads back this host's stored
                // values, and Yes or No gives a single token.
                if (temp.equals(vrts.LocalizedConstants.SS_Multiple)) {
                    tempValue2 = new StringTokenizer(getPropertyFor(hostName, 4, keyValue), "|,");
                } else {
                    if (temp.equals(vrts.LocalizedConstants.LB_Yes)) {
                        tempValue2 = new StringTokenizer("YES", "|,");
                    } else {
                        tempValue2 = new StringTokenizer("NO", "|,");
                    }
                }


                // Each pass writes one five-field entry, so a Multiple column becomes several
                // entries for the same user, host and domain on this host. For example, a local
                // column read back as "YES|NO" with an OS-admin column "NO|YES" writes
                // "u|h|d|YES|NO,u|h|d|NO|YES". A column with fewer values repeats its last value on
                // the remaining passes.
                boolean bMultipleEntries = true;
                String value1 = null;
                String value2 = null;
                while (bMultipleEntries) {
                    //Separate this entry from any entry written before it
                    if (strProp.length() > 0) {
                        strProp.append(",");
                    }
                    strProp.append(userID);
                    strProp.append("|");
                    strProp.append(hostValue);
                    strProp.append("|");
                    strProp.append(domainValue);
                    strProp.append("|");
                    // value1 is null only on the first pass, which guarantees one token is taken
                    // even when the column holds a single value.
                    if (value1 == null || tempValue1.hasMoreTokens()) {
                        value1 = tempValue1.nextToken();
                    }
                    strProp.append(value1);
                    strProp.append("|");
                    // The loop goes on while either column still has values left: this line checks
                    // the local column, and the check just below checks the OS-admin column.
                    bMultipleEntries = tempValue1.hasMoreTokens();
                    if (value2 == null || tempValue2.hasMoreTokens()) {
                        value2 = tempValue2.nextToken();
                    }
                    strProp.append(value2);
                    if (tempValue2.hasMoreTokens()) {
                        bMultipleEntries = true;
                    }
                }
            }
            // Written even when empty, so a host whose rows were all removed ends up with an empty
            // property.
            HPD.setProperty(hostName + "." + "API_ROLE_ENTRIES", strProp.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Store the table entries in the HPD objects
    String updateChangedProperties() {
        // Never reassigned, so the method always returns null.
        String retVal = null;
		
        //Save the entries for every host in the HPD
        Enumeration hostNames = HPD.getHostNamesEnum();
        while (hostNames.hasMoreElements()) {
            String hostName = (String) hostNames.nextElement();
            // Host names are trimmed before they are used in the property key and in the host
            // vector check.
            savePanelFor(hostName.trim());
        }
        return retVal;
    }

    /**
     * For one host, collects the value in column 3 (local flag) or column 4 (OS-admin flag) of
     * every stored entry whose joined user, host and domain equal keyValue, joined with '|'. E.g.
     * with "a|h|d|YES|NO,b|h|d|NO|NO,a|h|d|NO|YES" and key "ahd", column 3 gives "YES|NO" and
     * column 4 gives "NO|YES". Returns "" for an empty or malformed property or when no entry
     * matches.
     */
    String getPropertyFor(String hostName, int columnNumber, String keyValue) {
        String returnValue = "";
        String roleBasedSettings = HPD.getProperty(hostName + "." + "API_ROLE_ENTRIES");
        System.out.println("entry = " + roleBasedSettings);
        StringTokenizer t = new StringTokenizer(roleBasedSettings, "|,");
        StringBuffer strBuff = new StringBuffer();
        int iTotalTokens = t.countTokens();
        if (iTotalTokens > 0) {
            if (iTotalTokens % numColumns != 0) {
                System.out.println("Unexpected format for RBS data");
                return "";
            }
            while (t.hasMoreTokens()) {
                //See if this entry matches the keyValue
                String userName = t.nextToken();
                String hostNameValue = t.nextToken();
                String domainValue = t.nextToken();
                String givenKeyValue = userName + hostNameValue + domainValue;
                if (keyValue.equals(givenKeyValue)) {
                    if (columnNumber == 3) {
                        strBuff.append(t.nextToken());
                    } else {
                        t.nextToken();//Local and Network in one column
                    }
                    if (columnNumber == 4) {
                        strBuff.append(t.nextToken());
                    } else {
                        t.nextToken();//OS admin required column
                    }
                    // A '|' follows a match whenever any token remains, even if no later entry
                    // matches, so the result can end in '|'. StringTokenizer in savePanelFor
                    // ignores that empty tail.
                    if (t.hasMoreTokens()) {
                        strBuff.append("|");
                    }
                } else {
                    // A non-matching entry still has its two flag tokens consumed, so the next
                    // read starts on a user name.
                    t.nextToken();
                    t.nextToken();
                }
            }
            returnValue = strBuff.toString();
        }
        return returnValue;
    }	

     /**
      * Creates every widget and the table model afresh. refreshPanel, valueChanged and RoleDialog
      * all dereference the fields set here, so this must run before any of them.
      */
     protected JPanel getMyDisplayComponent() {
        //No need to check if jp is null or not
        //Draw buttons
        cbAdd = new JVButton(strAdd);
        cbEdit = new JVButton(strEdit);
        cbAddtoAll = new JVButton(LocalizedConstants.BT_AddToAll);
        cbRemove = new JVButton(strRemove);
        cbAdd.addActionListener(this);
        cbAddtoAll.addActionListener(this);
        cbEdit.addActionListener(this);
        cbRemove.addActionListener(this);
        JPanel trialPanel = new JPanel(new GridLayout(4, 1));
        trialPanel.add(cbAdd);
        trialPanel.add(cbAddtoAll);
        trialPanel.add(cbEdit);
        trialPanel.add(cbRemove);
        jpButtons = new JPanel();

        jpButtons.add(trialPanel);
        userModel = new UserTableModel();
        userTablePane = new JVTablePane(userModel);
        userTable = userTablePane.getTable();
        userTable.addListSelectionListener(this);
        tableRenderer = new UserTableCellRenderer(this);

        // One renderer instance serves every column, so a whole row is greyed or blackened
        // together.
        for (int i = 0; i < userModel.getColumnCount(); i++) {
            userTable.getColumnModel().getColumn(i).setCellRenderer(tableRenderer);
        }

        // The table's own action event goes through the Edit button, so it gets the same
        // single-selection guard as a click.
        userTable.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    //Do the same thing as edit button was clicked
                    cbEdit.doClick();
                }
            });
        clInfoBubbleIcon = new CommonLabel(new ImageIcon(URL_GF_InfoBubble));
        clNote = new CommonLabel(LB_AdditionalNote);
        JPanel jpNote = new JPanel(new GridBagLayout());
        jpNote.setBorder(BorderFactory.createLineBorder(Color.gray));
        //Add the icon
        GUIHelper.addTo(jpNote, clInfoBubbleIcon,0, 0, 1, 1,
                                    0d, 0d, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,5,0,0),0,0);
        //Add the note
        GUIHelper.addTo(jpNote, clNote,1,0,4,1,1d,1d,GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                                new Insets(5,8,0,0),0,0);
        BorderLayout layout = new BorderLayout();
        layout.setHgap(5);
        jp = new JPanel(layout);
        jp.add(Box.createRigidArea(new Dimension(5, 1)), BorderLayout.WEST);
        jp.add(jpButtons, BorderLayout.EAST);
        jp.add(userTablePane, BorderLayout.CENTER);
    	jp.add(Box.createRigidArea(new Dimension(2, 5)), BorderLayout.SOUTH);
        jp.add(jpNote,BorderLayout.SOUTH);
        FocusedLineBorder border = new FocusedLineBorder(jp.getBackground(), userTable, userTablePane);
        userTablePane.setBorder(new CompoundBorder(border, userTablePane.getBorder()));
        return jp;
    }
	
     /**
      * Examines only the first selected row. Add to all is enabled only when that row's host
      * vector is non-null, its size differs from the host count in HPD, and neither column is
      * Multiple. E.g. with three hosts, a row read from two of them with Local and Yes enables it;
      * the same row with Multiple in either column, or read from all three, disables it.
      */
     public void valueChanged(ListSelectionEvent e1) {
        if (userTable.getSelectedRow() != -1) {
            int[] selectedModelRows = userTable.getSelectedDataModelRows();
            UserData userData = (UserData) userModel.getRowObject(selectedModelRows[0]);
            Vector hostVector = userData.getHostVector();
            boolean bEnableAddToAll = true;
            if (hostVector != null && hostVector.size() != HPD.getHostCount()) {
                if (userData.isLocal().toString().equals(vrts.LocalizedConstants.SS_Multiple) || 
                    userData.isOSARqd().toString().equals(vrts.LocalizedConstants.SS_Multiple)) {
                    bEnableAddToAll = false;
                }
            }
            else {
                bEnableAddToAll = false;
            }

            cbAddtoAll.setEnabled(bEnableAddToAll);
            cbEdit.setEnabled(true);
            cbRemove.setEnabled(true);
        } else {
            cbEdit.setEnabled(false);
            cbRemove.setEnabled(false);
            cbAddtoAll.setEnabled(false);
        }
    }

    /**
     * The Add check is a separate if and the else-if chain is still tested after it; a source
     * matches at most one button, so only one handler runs.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == cbAdd) {
            addClicked();
        }
        if (source == cbAddtoAll) {
            addallClicked();
        } else if (source == cbEdit) {
            editClicked();
        } else if (source == cbRemove) {
            removeClicked();
        }
    }	

    /**
     * Requires exactly one selected row. It passes ADD_TO_ALL to setHostVector for that row, then
     * refires the table so valueChanged's rule and the renderer's grey or black choice are
     * re-evaluated against the new host vector.
     */
    private void addallClicked() {
        if (userModel.getRowCount() <= 0 || userTable.getSelectedRow() == -1 || 
            userTable.getSelectedRowCount() != 1) {
            return;
        }
        int[] selectedModelRows = userTable.getSelectedDataModelRows();
        
        //Get the user data corres to this row
        UserData userData = (UserData) userModel.getRowObject(selectedModelRows[0]);
        //Mark the entry for all hosts
        userData.setHostVector(new Integer(ADD_TO_ALL));
        userModel.setRowObject(userData, selectedModelRows[0]);
        userTable.repaint();
        userModel.fireTableDataChanged();
    }

    /**
     * The dialog is created once, owned by HPD.getInstance(), and reused for both adding and
     * editing; show sets its mode each time.
     */
    private void addClicked() {
        if (roleDlg == null) {
            roleDlg = new RoleDialog(this, HPD.getInstance());
        }
        roleDlg.show(RoleDialog.ADD_MODE);
    }

    /**
     * Edit is refused unless exactly one row is selected, because the dialog loads the first
     * selected row.
     */
    private  void editClicked() {
        if (userModel.getRowCount() <= 0 || userTable.getSelectedRow() == -1 || 
            userTable.getSelectedRowCount() != 1) {
            return;
        }
        if (roleDlg == null) {
            roleDlg = new RoleDialog(this, HPD.getInstance());
        }
        roleDlg.show(RoleDialog.EDIT_MODE);
    }	

    private void removeClicked() {
        int[] selectedModelRows = userTable.getSelectedDataModelRows();
        int iDeletedRows = 0;
        if (selectedModelRows.length > 0) {
            //Remove from the highest index down so the remaining indices stay valid
            int[] rowsToRemove = selectedModelRows.clone();
            // Sorted on a copy because selectedModelRows[0], in its original order, is still
            // needed below to choose the next selection.
            Arrays.sort(rowsToRemove);
            for (int i = rowsToRemove.length - 1; i >= 0; i--) {
                userModel.removeRow(rowsToRemove[i]);
                iDeletedRows++;
            }
            if (iDeletedRows > 0) {
                userModel.fireTableDataChanged();
            }
            // Maps the first originally selected model index to a view index. The selection then
            // stays at that position, or moves to the last row when the position is past the end.
            // E.g. index 4 with four rows left selects row 3, and index 2 selects row 2; an index
            // of 0 or less selects row 0 if any rows remain.
            int rowNum = userTable.convertRowIndexToView(selectedModelRows[0]);
            int rowCount = userModel.getRowCount();
            //Now select the right row
            if (rowNum > 0) {
                if (rowCount >= rowNum + 1)
                    userTable.setRowSelectionInterval(rowNum, rowNum);
                else
                    userTable.setRowSelectionInterval(rowCount - 1, rowCount - 1);
            } else {
                if (rowCount > 0) {
                    userTable.setRowSelectionInterval(0, 0);
                }
            }
        }
    }

    public void setBtnsState() {
        //Only the defaults button is disabled
        btn_defaults.setEnabled(false);
    }

    //Dialog to take user data in respect to Role Based Settings
    static class RoleDialog extends CommonDialog implements ActionListener {
        /**
         * Passed to show to choose between a blank add form and a form loaded from the selected
         * row.
         */
        static final int ADD_MODE = 1;
        static final int EDIT_MODE = 2;
        
        private JPanel jp, jpButtons;
        private CommonLabel clUserID, clDomain, clHost;
        private CommonTextField ctfUserID, ctfDomain, ctfHost;
        private CommonRadioButton rbLocal, rbNetwork, rbHidden;
        private TriStateCheckBox tcbOSAdminReqd;
        private CommonImageButton cbOK;
        CommonImageButton cbCancel;
        private CommonImageButton cbHelp;
        private HostnameValidator hostnameValidator;
        private int mode;
        /**
         * Panel whose table model, table and duplicate check this dialog reads and changes
         * directly.
         */
        private final RoleBasedAccess roleBasedAccess;

        /**
         * Builds a modal dialog over d. The layout is fixed here, while field contents, enabled
         * states and button labels are set on each showing in setVisible according to mode.
         */
        public RoleDialog(RoleBasedAccess parent, Dialog d) {
            super(d, true);	
            roleBasedAccess = parent;
            hostnameValidator = new HostnameValidator();
            mode = ADD_MODE;          
            clUserID = new CommonLabel(LocalizedConstants.CH_User);
            clDomain = new CommonLabel(LocalizedConstants.CH_Domain_Group);
            clHost = new CommonLabel(LocalizedConstants.CH_Host);
            ctfUserID = new CommonTextField(8);
            ctfHost = new CommonTextField(10);
            ctfDomain = new CommonTextField(20);
            rbLocal = new CommonRadioButton(LocalizedConstants.LB_Local);
            rbNetwork = new CommonRadioButton(LocalizedConstants.LB_Network);
            // An invisible third radio button in the same group. Selecting it clears both visible
            // buttons, which is how a Multiple local value is shown and then recognized again in
            // actionPerformed.
            rbHidden = new CommonRadioButton();
            rbHidden.setVisible(false);
            ButtonGroup bg = new ButtonGroup();
            bg.add(rbLocal);
            bg.add(rbNetwork);
            bg.add(rbHidden);
            tcbOSAdminReqd = new TriStateCheckBox(LocalizedConstants.BT_User_must_be_an_OS_Admin);
            // Two-state by default; setVisible switches tri-state on only when editing a row whose
            // OS-admin column is Multiple.
            tcbOSAdminReqd.setTriStateBehavior(false);
            cbOK = new CommonImageButton(LocalizedConstants.BT_OK);
            cbCancel = new CommonImageButton(LocalizedConstants.BT_Cancel);
            cbHelp = new CommonImageButton(LocalizedConstants.BT_Help);	
            cbOK.addActionListener(this);
            cbCancel.addActionListener(this);
            cbHelp.addActionListener(this);
            Insets gbcIns = new Insets(2, 1, 1, 2);
            JPanel jpRadio = new JPanel(new GridBagLayout());
            jpRadio.setBorder(new TitledBorder(LocalizedConstants.LB_DomainType));
            GUIHelper.addTo(jpRadio, rbLocal, 0, 0, 1, 1,
                0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcIns, 0, 0);
            GUIHelper.addTo(jpRadio, rbNetwork, 0, 1, 1, 1,
                0d, 0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gbcIns, 50, 0);

            jp = new JPanel(new GridBagLayout());
            jp.setBorder(new BevelBorder(BevelBorder.RAISED));

            GUIHelper.addTo(jp, clUserID, 0, 0, 1, 1,
                0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcIns, 0, 0);
            GUIHelper.addTo(jp, ctfUserID, 1, 0, 1, 1,
                0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcIns, 0, 0);
            GUIHelper.addTo(jp, clHost, 0, 1, 1, 1,
                0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcIns, 0, 0);
            GUIHelper.addTo(jp, ctfHost, 1, 1, 1, 1,
                0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcIns, 0, 0);
            GUIHelper.addTo(jp, clDomain, 0, 2, 1, 1,
                0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcIns, 0, 0);
            GUIHelper.addTo(jp, ctfDomain, 1, 2, 1, 1,
                0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcIns, 0, 0);
            GUIHelper.addTo(jp, jpRadio, 0, 3, 1, 1,
                0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcIns, 10, 0);
            GUIHelper.addTo(jp, tcbOSAdminReqd, 0, 4, 2, 1,
                0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 1, 1,
                    1), 0, 0);


            JPanel buttonsJp;
            // With a non-zero row count, GridLayout derives the columns from the component count,
            // so the three buttons share one row in equal cells.
            buttonsJp = new JPanel(new GridLayout(1, 2));
		
            buttonsJp.add(cbOK);
            buttonsJp.add(cbCancel);
            buttonsJp.add(cbHelp);
            jpButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            jpButtons.add(buttonsJp);

            setLayout(new BorderLayout());
            add(jp, BorderLayout.CENTER);
            add(jpButtons, BorderLayout.SOUTH);		
            // Closing the window goes through Cancel, so it only hides the dialog and applies
            // nothing.
            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    cbCancel.doClick();
                }
            });
            // Grows both sides by 20% while keeping the preferred aspect ratio; e.g. a preferred
            // size of 300x200 becomes 360x240.
            Dimension d1 = getPreferredSize();
            double widthToHeightRatio = d1.getWidth() / d1.getHeight();
            double newWidth = d1.getWidth() * 1.2;
            double newHeight = newWidth / widthToHeightRatio;
            d1.setSize((int) newWidth, (int) newHeight);
            setSize(d1);
            setLocationRelativeTo(d);		
        }

        public void actionPerformed(ActionEvent ae) {
            Object source = ae.getSource();
            if (source == cbOK) {
                UserData newUser = new UserData();
                newUser.setUserName(ctfUserID.getText().trim());
                newUser.setHostName(ctfHost.getText().trim());
                newUser.setDomainName(ctfDomain.getText().trim());
                // rbHidden is selected only when neither Local nor Network was chosen, so the row
                // keeps its Multiple value.
                if (!rbHidden.isSelected()) {
                    if (rbLocal.isSelected()) {
                        newUser.setLocal(LocalizedConstants.LB_Local);
                    } else {
                        newUser.setLocal(LocalizedConstants.LB_Network);
                    }
                } else {
                    newUser.setLocal(vrts.LocalizedConstants.SS_Multiple);
                }
				
                // State 1 is the indeterminate state that setVisible sets for a Multiple OS-admin
                // value; any other state maps the checked box to Yes or No.
                if (tcbOSAdminReqd.getState() != 1) {
                    newUser.setOSARqd(tcbOSAdminReqd.isSelected() ? vrts.LocalizedConstants.LB_Yes : vrts.LocalizedConstants.LB_No);				
                } else {
                    newUser.setOSARqd(vrts.LocalizedConstants.SS_Multiple);
                }
                // The user name must be "*" or pass the hostname validator, and it may never
                // contain '.' or '+'; e.g. "ops.admin" is refused even if it is valid as a
                // hostname. The checks run on user, then host, then domain, then emptiness. The
                // first failure shows a message, focuses the field where it has one, and returns
                // with the dialog still open.
                if ((!newUser.getUserName().toString().equals("*") &&
                     !hostnameValidator.isValid(newUser.getUserName().toString()))
                         || newUser.getUserName().toString().indexOf('.') != -1
                             || newUser.getUserName().toString().indexOf('+') != -1) {
                    AttentionDialog a = new AttentionDialog(this,
                                                            LocalizedConstants.ERROR_Invalid_user_name_Please_enter_again,
                                                            LocalizedConstants.ERROR_Input_Error);
                    a.setVisible(true);
                    a.dispose();
                    ctfUserID.requestFocus();
                    return;
                } else if (!newUser.getHostName().toString().equals("*") &&
                    !hostnameValidator.isValid(newUser.getHostName().toString())) {
                    AttentionDialog a = new AttentionDialog(this, LocalizedConstants.ERROR_Invalid_host_name_Please_enter_again, 
                                                            LocalizedConstants.ERROR_Input_Error);
                    a.setVisible(true);
                    a.dispose();
                    ctfHost.requestFocus();
                    return;
                } else if (!newUser.getDomainName().toString().equals("*") && 
                    !hostnameValidator.isValid(newUser.getDomainName().toString())) {
                    AttentionDialog a = new AttentionDialog(this, 
                                                            LocalizedConstants.ERROR_Invalid_domain_name_Please_enter_again,
                                                            LocalizedConstants.ERROR_Input_Error);
                    a.setVisible(true);
                    a.dispose();
                    ctfDomain.requestFocus();
                    return;
                } else if (newUser.getUserName().toString().length() == 0 || newUser.getHostName().toString().length() == 0 || newUser.getDomainName().toString().length() == 0) {
                    AttentionDialog a = new AttentionDialog(this, 
                                                             LocalizedConstants.ERROR_User_ID_Host_and_Domain_Group_must_be_specified,
                                                             LocalizedConstants.ERROR_Input_Error);
                    a.setVisible(true);
                    a.dispose();
                    return;
                } 
                // Add mode refuses a user, host and domain already in the table; otherwise it
                // appends a new row with the ADD_TO_ALL host vector.
                if (mode == ADD_MODE) {
                    //If entry exists tell the user about it
                    if (roleBasedAccess.checkForDuplication(newUser) != -1) {
                        AttentionDialog a = new AttentionDialog(this, 
                                                                LocalizedConstants.ERROR_EntryAlreadyExists, LocalizedConstants.ERROR_Input_Error);
                        a.setVisible(true);
                        a.dispose();
                        return;
                    } 
                    newUser.setHostVector(new Integer(ADD_TO_ALL));
                    roleBasedAccess.userModel.addRow(newUser);                      
                    int lastRowNumber = roleBasedAccess.userModel.getRowCount() - 1;
                    roleBasedAccess.userModel.fireTableDataChanged();
                    // Selecting the new last row shows it in the table. The following
                    // setVisible(true) call clears the fields and restores the defaults, so
                    // another entry can be typed at once.
                    roleBasedAccess.userTable.setRowSelectionInterval(lastRowNumber, lastRowNumber);
                    //Keep the dialog box here
                    setVisible(true);
                } else {
                    //Get the row to be edited.
                    //EDIT_MODE
                    int[] selectedModelRows = roleBasedAccess.userTable.getSelectedDataModelRows();					
                    // There is nothing to edit if the selection is gone or does not fit the model.
                    if (selectedModelRows.length == 0 || selectedModelRows.length > roleBasedAccess.userModel.getRowCount()) {
                        return;
                    }
                    //Get the user data corres to this row
                    UserData currentUserData = (UserData) roleBasedAccess.userModel.getRowObject(selectedModelRows[0]);
                    // The old host vector is carried over so the edited row is still saved to the
                    // same hosts.
                    newUser.setHostVector(currentUserData.getHostVector());
                    //Update the entry in the table model
                    roleBasedAccess.userModel.setRowObject(newUser, selectedModelRows[0]);
                    roleBasedAccess.userTable.setRowSelectionInterval(selectedModelRows[0], selectedModelRows[0]);                    
                    setVisible(false);
                }
            } else if (ae.getSource() == cbHelp) {
                // Opens help topic ServerPropAuthorization with the window that holds this dialog.
                Util.showHelpTopic(2, "ServerPropAuthorization", Util.getWindow(this));		
            } else if (ae.getSource() == cbCancel) {
                //Clicking Cancel button in Edit Mode retains the data
                setVisible(false);
            }
        }

        //Show the dialog in the given mode
        public void show(int mode) {
            // mode must be set before setVisible, which reads it to choose the add or edit form.
            this.mode = mode;
            setVisible(true);
        }

        /**
         * Hiding skips all setup. Showing first reloads the fields for the current mode, so every
         * call with true, including the one made after an add, resets the form.
         */
        public void setVisible(boolean visible) {
            if (!visible) {
                super.setVisible(false);
                return;
            }
            //Make the OK button to be default
            getRootPane().setDefaultButton(cbOK);
            // Only OK can be the default button, so Enter confirms.
            cbCancel.setDefaultCapable(false);
            cbHelp.setDefaultCapable(false);
            if (mode == ADD_MODE) {
                setTitle(LocalizedConstants.SS_AddUser);
                cbOK.setText(LocalizedConstants.BTc_Add1);
                cbCancel.setText(LocalizedConstants.BT_Close);
                // Add mode starts from a blank, editable form with Local and OS admin required
                // preselected.
                ctfUserID.setEnabled(true);
                ctfHost.setEnabled(true);
                ctfDomain.setEnabled(true);
                ctfUserID.setText("");
                ctfDomain.setText("");
                rbLocal.setSelected(true);
                ctfHost.setText("");
                tcbOSAdminReqd.setSelected(true);
                roleBasedAccess.setDefaultFocus(ctfUserID);
            } else {
                setTitle(LocalizedConstants.SS_EditUser);
                cbOK.setText(LocalizedConstants.BT_OK);
                cbCancel.setText(LocalizedConstants.BT_Cancel);
                //Fetch the data and show for editing...
                ctfUserID.setEnabled(false);
                ctfHost.setEnabled(false);
                ctfDomain.setEnabled(false);
                // Only the first selected row is loaded; editClicked makes sure exactly one is
                // selected.
                int userDataRowNumber = 0;
                int[] selectedRows = roleBasedAccess.userTable.getSelectedDataModelRows(); 
                UserData currentUserData = (UserData) roleBasedAccess.userModel.getRowObject(selectedRows[userDataRowNumber]);
                ctfUserID.setText(currentUserData.getUserName().toString());
                ctfDomain.setText(currentUserData.getDomainName().toString());
                if (!currentUserData.isLocal().toString().equals(vrts.LocalizedConstants.SS_Multiple)) {
                    if (currentUserData.isLocal().toString().equals(LocalizedConstants.LB_Local)) {
                        rbLocal.setSelected(true);
                    } else {
                        rbNetwork.setSelected(true);
                    }
                } else {
                    // Multiple selects the hidden button, so neither Local nor Network shows as
                    // chosen.
                    rbHidden.setSelected(true);
                }
                ctfHost.setText(currentUserData.getHostName().toString());
                if (!currentUserData.isOSARqd().toString().equals(vrts.LocalizedConstants.SS_Multiple)) {
                    tcbOSAdminReqd.setTriStateBehavior(false);
                    if (currentUserData.isOSARqd().toString().equals(vrts.LocalizedConstants.LB_Yes)) {
                        tcbOSAdminReqd.setSelected(true);
                    } else {
                        tcbOSAdminReqd.setSelected(false);
                    }
                } else {
                    // Tri-state is switched on only here, with state 1 showing the Multiple value;
                    // actionPerformed keeps Multiple while the state stays 1.
                    tcbOSAdminReqd.setTriStateBehavior(true);
                    tcbOSAdminReqd.setState(1);
                }

                roleBasedAccess.setDefaultFocus(ctfHost);
            }
            super.setVisible(true);
        }
    }

    /**
     * Queues both focus requests through CommonUtil.invokeLater instead of running them at once;
     * setVisible calls this before super.setVisible(true) has shown the dialog.
     */
    public void setDefaultFocus(final JComponent jcomp) {
        CommonUtil.invokeLater(new Runnable() {
            public void run() {
                jcomp.requestDefaultFocus();
                jcomp.requestFocus();
            }
        });
    }

    /**
     * Renders every cell as the value's text, coloured by how many hosts the row's host vector
     * covers.
     */
    private static class UserTableCellRenderer extends DefaultVTableCellRenderer implements LocalizedConstants {
        private final RoleBasedAccess roleBasedAccess;
        private UserTableCellRenderer(RoleBasedAccess parent) {
            roleBasedAccess = parent;
        }
		
        public Component getTableCellRendererComponent(JTable t, Object o,
                                                       boolean isSel, boolean focus, int row, int col) {
            if (o != null) {
                JVTable _t = (JVTable) t;
                UserTableModel _tableModel = (UserTableModel) _t.getDataModel();
                // The view row can differ from the model row when the view is sorted or filtered,
                // so it is converted before the row object is fetched.
                int modelRow = _t.convertRowIndexToModel(row);
                setForeground(t.getForeground());
                setOpaque(true);
                setText(o.toString());
                UserData u = (UserData) _tableModel.getRowObject(modelRow);
                Vector hostVector = u.getHostVector();
                // Grey marks a row whose host vector is non-null and whose size differs from the
                // HPD host count. Rows with no host vector, or with one matching that count,
                // render black.
                if (hostVector != null && hostVector.size() != HPD.getHostCount()) {
                    setForeground(Color.gray);
                } else {
                    setForeground(Color.black);
                }
                return super.getTableCellRendererComponent(t, o, isSel, focus, row, col);
            }
            // A null value returns the renderer without updating its text or colours.
            return this;
        }
    }    
}
