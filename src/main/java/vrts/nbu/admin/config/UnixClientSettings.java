/*
 * Builds and drives the Unix client page of a multi-host properties dialog, holding the
 * locked-file action, a memory size in megabytes, the file access time option, a snapshot cache
 * path and a list of file endings that are not compressed. getMyDisplayComponent creates every
 * control and must run before refreshPanel, which uses them. refreshPanel loads each setting
 * through HPD, showing a blank or tri-state control when isPropertySame is false, and calls
 * refreshPanelFor per host to merge every host's tab-separated COMPRESS_SUFFIX into one list whose
 * entries count the hosts that have them. The Add, Add to All and Remove buttons edit that list,
 * and updateChangedProperties writes everything back per host through savePanelFor, skipping
 * controls still in their mixed state.
 */
package vrts.nbu.admin.config;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.InputTextDialog;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.TriStateTextField;

/** 
 * UnixClientSettings contains the Unix client portion of the host
 * properties dialog.
 */

class UnixClientSettings
    extends ConfigObject
    implements FocusListener,
    ActionListener,
    ListSelectionListener,
    LocalizedConstants

{

    protected int getNodeID()
    {
        return 32;
    }


    protected boolean isLicenseNeeded()
    {
        return true;
    }


    /** displayable name of the nodes in display tree */
    String getDisplayName()
    {
        return title;
    }


    ImageIcon getImageIcon()
    {
        // A new icon object is built from the URL constant on every call.
        return new ImageIcon(URL_GF_ClientSettings);
    }

    /**
     * returns the display panel
     */
    protected JPanel getMyDisplayComponent()

    {
        // The panel is built only once; later calls return the cached jp. Every control that
        // refreshPanel, savePanelFor and the listeners use is created inside this block, so none
        // of them may run before this method.
        if (jp == null)
        {
            // List Box for Do not compress files ending list
            clDoNotComp = new CommonLabel(LB_Do_not_compress);
            endingsListModel = new DefaultListModel();
            jlDoNotComp = new JList(endingsListModel);
            // Single selection keeps removeClicked and addallClicked working on exactly one index.
            jlDoNotComp.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jlDoNotComp.setBackground(Color.white);
            jlDoNotComp.setVisibleRowCount(8);
            // valueChanged enables or disables Remove and Add to All as the selection moves.
            jlDoNotComp.addListSelectionListener(this);
            JVScrollPane jvsp = new JVScrollPane(jlDoNotComp);
            FocusedLineBorder focusedpdlb = new FocusedLineBorder(
                    clDoNotComp.getBackground(), jlDoNotComp, jvsp);
            CompoundBorder cb = new CompoundBorder(focusedpdlb, jvsp.getBorder());
            jvsp.setBorder(cb);

            rbWait = new CommonRadioButton(BT_Wait);
            rbSkip = new CommonRadioButton(BT_Skip);
            // This third button is never placed in a panel. Selecting it clears both visible
            // buttons to show that hosts disagree, and savePanelFor skips LOCKED_FILE_ACTION while
            // it is selected.
            rbHidden = new CommonRadioButton();

            tcbReset = new TriStateCheckBox(BT_Do_not_reset_file_access_time);
            // Starts as a plain two-state box; refreshPanel switches tri-state on when hosts hold
            // different values.
            tcbReset.setTriStateBehavior(false);

            ansMemory = new AutoNumberSpinner(5, 0, 0, 32767);
            clMemory = new CommonLabel(LB_Megabytes_of_memory);

            clCacheDevicePath = new CommonLabel(LB_CacheDevicePath);
            ctfCacheDevicePath = new TriStateTextField("", 30);
            // Allowing blank lets an empty cache path be kept and saved.
            ctfCacheDevicePath.setAllowedBlank(true);

            // Putting all three buttons in one group means selecting rbHidden deselects Wait and
            // Skip.
            btngrpLocked = new ButtonGroup();
            btngrpLocked.add(rbWait);
            btngrpLocked.add(rbSkip);
            btngrpLocked.add(rbHidden);

            cbAdd = new JVButton(strAdd);
            cbAdd.addActionListener(this);

            cbRemove = new JVButton(strRemove);
            cbRemove.addActionListener(this);

            cbAddAll = new JVButton(strAddAll);
            cbAddAll.addActionListener(this);

            /** labels for the action groups */
            clLockedFileAction = new CommonLabel(LB_Lockedfile_action);
            clInfoBubbleIcon = new CommonLabel(new ImageIcon(URL_GF_InfoBubble));
            clAllSelectedHosts = new CommonLabel(SS_ExtensionsConfiguredOnAll);
            clAllSelectedHosts.setIcon(new ImageIcon(URL_Gs_FileExtension));
            clNotAllSelectedHosts = new CommonLabel(SS_ExtensionsNotConfiguredOnAll);
            clNotAllSelectedHosts.setIcon(new ImageIcon(URL_Gs_FileExtensionGray));

            // The renderer receives the same two icons used by the legend labels above, the normal
            // one and the gray one.
            jlDoNotComp.setCellRenderer(new ListCtrlCellRenderer(new ImageIcon(URL_Gs_FileExtension), new ImageIcon(URL_Gs_FileExtensionGray)));

            // Add the buttons to the panel
            JPanel jpAddActions = new JPanel(new GridLayout(3, 1));
            jpAddActions.add(cbAdd);
            jpAddActions.add(cbAddAll);
            jpAddActions.add(cbRemove);
            JPanel jpB = new JPanel();
            jpB.add(jpAddActions);

            // local variable used for gridbag insets
            Insets ins5x5 = new Insets(5, 5, 5, 5);
            Insets ins3145 = new Insets(1, 5, 1, 5);
            Insets ins2055 = new Insets(20, 5, 0, 5);
            Insets ins2020102 = new Insets(20, 0, 20, 10);

            // left upper panel -- includes Locked File Action and the
            // memory / do not reset group
            JPanel jpLeftUpper = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
            JPanel jpLocked = new JPanel(new GridBagLayout());
            jpLocked.setBorder(new TitledBorder(SS_Lockedfile_action));

            // The extra horizontal padding of 70 widens both radio buttons so the titled frame is
            // not cramped.
            GUIHelper.addTo(jpLocked, rbWait, 0, 0, // gridx, gridy
                    1, 1, // gridwidth, gridheight
                    0, 0, // weightx, weighty
                    GridBagConstraints.WEST, // anchor
                    GridBagConstraints.HORIZONTAL,
                    ins5x5, // insets
                    70, 0); // ipadx, ipady
            GUIHelper.addTo(jpLocked, rbSkip, 0, 1, // gridx, gridy
                    1, 1, // gridwidth, gridheight
                    0, 0, // weightx, weighty
                    GridBagConstraints.WEST, // anchor
                    GridBagConstraints.HORIZONTAL,
                    ins5x5, // insets
                    70, 0); // ipadx, ipady

            // do not compress panel
            JPanel jpDoNotCompress = new JPanel(new GridBagLayout());

            GUIHelper.addTo(jpDoNotCompress, clDoNotComp, 0, 0, // gridx, gridy
                    1, 1, // gridwidth, gridheight
                    0, 0, // weightx, weighty
                    GridBagConstraints.WEST, //anchor
                    GridBagConstraints.NONE,
                    ins5x5, // insets
                    0, 0); // ipadx, ipady
            // Only the scroll pane gets weight and BOTH fill, so the list absorbs extra space
            // while the button column beside it stays fixed.
            GUIHelper.addTo(jpDoNotCompress, jvsp, 0, 1, // gridx, gridy
                    1, 1, // gridwidth, gridheight
                    1, 1, // weightx, weighty
                    GridBagConstraints.WEST, //anchor
                    GridBagConstraints.BOTH,
                    ins5x5, // insets
                    0, 0); // ipadx, ipady
            GUIHelper.addTo(jpDoNotCompress, jpB, 1, 1, // gridx, gridy
                    1, 1, // gridwidth, gridheight
                    0, 0, // weightx, weighty
                    GridBagConstraints.NORTHWEST, //anchor
                    GridBagConstraints.NONE,
                    ins5x5, // insets
                    0, 0); // ipadx, ipady

            // set up memory panel
            JPanel jpMemory = new JPanel(new GridBagLayout());
            GUIHelper.addTo(jpMemory, clMemory, 0, 0, // gridx, gridy
                    1, 1, // gridwidth, gridheight
                    0, 0, // weightx, weighty
                    GridBagConstraints.WEST, // anchor
                    GridBagConstraints.NONE,
                    ins3145, // insets
                    0, 0); // ipadx, ipady
            GUIHelper.addTo(jpMemory, ansMemory, 0, 1, // gridx, gridy
                    1, 1, // gridwidth, gridheight
                    0, 0, // weightx, weighty
                    GridBagConstraints.WEST, // anchor
                    GridBagConstraints.NONE,
                    ins3145, // insets
                    0, 0); // ipadx, ipady

            // Do not reset panel
            JPanel jpReset = new JPanel(new GridBagLayout());
            // The memory label and spinner are nested as one block above the access time checkbox.
            GUIHelper.addTo(jpReset, jpMemory, 0, 0, // gridx, gridy
                    1, 1, // gridwidth, gridheight
                    0, 0, // weightx, weighty
                    GridBagConstraints.WEST, // anchor
                    GridBagConstraints.NONE,
                    ins5x5, // insets
                    0, 0); // ipadx, ipady
            GUIHelper.addTo(jpReset, tcbReset, 0, 1, // gridx, gridy
                    1, 1, // gridwidth, gridheight
                    0, 0, // weightx, weighty
                    GridBagConstraints.WEST, // anchor
                    GridBagConstraints.NONE,
                    ins5x5, // insets
                    0, 0); // ipadx, ipady

            JPanel jpActionGroup = new JPanel(new GridBagLayout());
            // The locked-file frame sits in column 0 and the memory and access time block in
            // column 1 of the same row.
            GUIHelper.addTo(jpActionGroup, jpLocked, 0, 0, // gridx, gridy
                    1, 1, // gridwidth, gridheight
                    0, 0, // weightx, weighty
                    GridBagConstraints.WEST, // anchor
                    GridBagConstraints.NONE,
                    ins5x5, // insets
                    0, 0); // ipadx, ipady
            GUIHelper.addTo(jpActionGroup, jpReset, 1, 0, // gridx, gridy
                    1, 1, // gridwidth, gridheight
                    0, 0, // weightx, weighty
                    GridBagConstraints.WEST, // anchor
                    GridBagConstraints.NONE,
                    ins5x5, // insets
                    0, 0); // ipadx, ipady
            jpLeftUpper.add(jpActionGroup);

            // setup LowerPanel
            JPanel jpLowerRight = new JPanel(new GridBagLayout());
            jpLowerRight.setBorder(BorderFactory.createLineBorder(Color.gray));

            GUIHelper.addTo(jpLowerRight, clInfoBubbleIcon, 0, 0,
                    1, 1,
                    0, 0,
                    GridBagConstraints.CENTER,
                    GridBagConstraints.NONE,
                    new Insets(25, 8, 0, 0),
                    0, 0);

            GUIHelper.addTo(jpLowerRight, clAllSelectedHosts, 1, 0,
                    4, 1,
                    1, 1,
                    GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    ins5x5,
                    0, 0);

            GUIHelper.addTo(jpLowerRight, clNotAllSelectedHosts, 1, 1,
                    4, 1,
                    1, 1,
                    GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    ins5x5,
                    0, 0);


            // install into the main panel
            jp = new JPanel(new GridBagLayout());

            GUIHelper.addTo(jp, jpLeftUpper, 0, 0,
                    1, 1,
                    0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    ins5x5,
                    0, 0);
            GUIHelper.addTo(jp, clCacheDevicePath, 0, 1,
                    1, 1,
                    0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    ins5x5,
                    0, 0);
            GUIHelper.addTo(jp, ctfCacheDevicePath, 0, 2,
                    1, 1,
                    0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    ins5x5,
                    0, 0);
            GUIHelper.addTo(jp, jpDoNotCompress, 0, 3,
                    1, 1,
                    1, 1,
                    GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    ins5x5,
                    0, 0);
            GUIHelper.addTo(jp, jpLowerRight, 0, 4,
                    1, 1,
                    0, 0,
                    GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    ins5x5,
                    0, 0);

        }
        return jp;
    }


    /**
     * The endings list is always cleared first, but it is refilled and the other controls reloaded
     * only when isReset is true; with false the list is left empty.
     */
    public void refreshPanel(boolean isReset)
    {
        endingsListModel.removeAllElements();
        if (isReset)
        {
            // The cache path label and field show only when the lowest release number over all
            // hosts is at least 500000. The reload below and savePanelFor both test this
            // visibility, so hidden fields are neither read nor written.
            boolean isMinClientNew = HPD.getMinReleaseNumberOfAllHosts() >= 500000;

            clCacheDevicePath.setVisible(isMinClientNew);
            ctfCacheDevicePath.setVisible(isMinClientNew);

            StringBuffer sb = new StringBuffer();
            // Property keys are the host name plus a dot plus the setting name, so a host "alpha"
            // reads "alpha.MEGABYTES_OF_MEMORY". The first host's value fills a control only in
            // the isPropertySame branches.
            sb.append(HPD.getFirstHostName().trim()).append(".");
            String firsthost = sb.toString();
            String token = "";
            // Each section is guarded by isReset or by the last focused control; inside this
            // branch isReset is true, so every section runs.
            if (isReset || (lastFocus == ansMemory))
            {
                try
                {
                    if (HPD.isPropertySame("MEGABYTES_OF_MEMORY"))
                    {
                        // Blank is switched off before a shared value is shown and on again when
                        // hosts differ, so savePanelFor writes memory only when the spinner holds
                        // a value.
                        ansMemory.setAllowBlank(false);
                        token = HPD.getProperty(firsthost + "MEGABYTES_OF_MEMORY");
                        ansMemory.setCurrentValue((Integer.parseInt(token)));
                    }
                    else
                    {
                        ansMemory.setAllowBlank(true);
                        ansMemory.setBlank();
                    }
                }
                catch (NumberFormatException e)
                {
                    // A stored value that does not parse as an integer is replaced in the spinner
                    // by the parsed default for MEGABYTES_OF_MEMORY.
                    int tempVal = Integer.parseInt(HPD.getDefaultProperty("MEGABYTES_OF_MEMORY"));
                    ansMemory.setCurrentValue(tempVal);
                }
            }

            if (isReset || (lastFocus == tcbReset))
            {

                if (HPD.isPropertySame("DO_NOT_RESET_FILE_ACCESS_TIME"))
                {
                    tcbReset.setTriStateBehavior(false);
                    token = HPD.getProperty(firsthost + "DO_NOT_RESET_FILE_ACCESS_TIME");
                    // The box is checked when the stored value is anything other than "YES";
                    // savePanelFor writes back getYesNo(!isSelected()), so a stored "YES" shows
                    // unchecked and is saved from getYesNo(true).
                    tcbReset.setSelected(!token.equals("YES"));
                }
                else
                {
                    tcbReset.setTriStateBehavior(true);
                    // State 1 marks the mixed value; savePanelFor leaves
                    // DO_NOT_RESET_FILE_ACCESS_TIME untouched while the box stays in state 1.
                    tcbReset.setState(1);
                }

                if (!isReset)
                    return;
            }

            if ((isReset || (lastFocus == rbWait) || (lastFocus == rbSkip)))
            {
                if (HPD.isPropertySame("LOCKED_FILE_ACTION"))
                {
                    token = HPD.getProperty(firsthost + "LOCKED_FILE_ACTION");
                    // Any stored value other than "WAIT" selects Skip.
                    if (token.equals("WAIT"))
                        rbWait.setSelected(true);
                    else
                        rbSkip.setSelected(true);
                }
                else
                    rbHidden.setSelected(true);
            }

            // Visibility was just set from the release check, so this reload runs only for hosts
            // new enough to show the field.
            if (ctfCacheDevicePath.isVisible() &&
                    (isReset || (lastFocus == ctfCacheDevicePath)))
            {
                if (HPD.isPropertySame("DEFAULT_SNAPSHOT_CACHE"))
                {
                    token = HPD.getProperty(firsthost + "DEFAULT_SNAPSHOT_CACHE");
                    ctfCacheDevicePath.setText(token);
                    ctfCacheDevicePath.setTriStateBehavior(false);
                }
                else
                {
                    // The text is not filled when hosts differ; savePanelFor writes the path only
                    // when the field is not tri-state.
                    ctfCacheDevicePath.setTriStateBehavior(true);
                }
            }


            // The list was cleared above, so looping over every host rebuilds the merged endings
            // and their host counts from scratch.
            Enumeration e = HPD.getHostNamesEnum();
            while (e.hasMoreElements())
            {
                String hostName = (String) e.nextElement();
                refreshPanelFor(hostName, isReset);
            }
        } // isReset==true
        jlDoNotComp.setSelectedIndex(0);
    }


    /**
     * Adds one host's endings to the shared list: hostName plus a dot forms the key prefix,
     * COMPRESS_SUFFIX is split on tabs, each new ending is appended, and an ending already listed
     * has its count raised. With hosts A ".gz\t.zip" and B ".gz", the pass for B raises the count
     * of .gz once and leaves .zip as it was.
     */
    public void refreshPanelFor(String hostName, boolean refresh)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(hostName).append(".");
        String currentHost = sb.toString();
        // With refresh false and the list not last focused, the host's endings are not merged.
        if (refresh || (lastFocus == jlDoNotComp))
        {
            String token = HPD.getProperty(currentHost + "COMPRESS_SUFFIX");

            StringTokenizer actionTokens = new StringTokenizer(token, "\t");
            while (actionTokens.hasMoreTokens())
            {

                String file = actionTokens.nextToken();
                ListTableEntry tempLoc = new ListTableEntry(file);
                int retval = IsPresent(tempLoc);

                if (retval == -1)
                {
                    endingsListModel.addElement(tempLoc);
                }
                else
                {
                    ListTableEntry tempLoc1 = (ListTableEntry) endingsListModel.getElementAt(retval);
                    tempLoc1.IncrementCount();
                    // Storing the same entry back through setElementAt makes the model fire a
                    // change event, so the list repaints with the new count.
                    endingsListModel.setElementAt(tempLoc1, retval);

                }
            }
        }
        else
            return;
    }

    /**
     * Saves the page by running savePanelFor once for each host and then returns null.
     */
    protected String updateChangedProperties()
    {

        Enumeration e = HPD.getHostNamesEnum();
        while (e.hasMoreElements())
        {
            String hostName = (String) e.nextElement();
            savePanelFor(hostName);
        }
        return null;
    }

    /**
     * Writes each control back under the host's key prefix, skipping a control left in its mixed
     * state: a blank spinner, a checkbox in state 1, the hidden radio button, or a hidden or
     * tri-state cache path field. COMPRESS_SUFFIX is always rewritten.
     */
    private void savePanelFor(String deviceName)
    {

        Vector itemList = new Vector();
        Vector selectedlist = new Vector();

        StringBuffer sb = new StringBuffer();
        sb.append(deviceName.trim()).append(".");
        String currentHost = sb.toString();

        if (!ansMemory.isBlank())
        {
            String props = new StringBuffer().append(currentHost).append("MEGABYTES_OF_MEMORY").toString();
            // The int is turned into text, so a spinner value of 5 is stored as "5".
            String tokens = new StringBuffer().append(ansMemory.getCurrentValue()).append("").toString();
            HPD.setProperty(props, tokens);
        }

        if (tcbReset.getState() != 1)
        {
            String props = new StringBuffer().append(currentHost).append("DO_NOT_RESET_FILE_ACCESS_TIME").toString();
            String tokens = ConfigObject.getYesNo(!tcbReset.isSelected());
            HPD.setProperty(props, tokens);
        }

        if (!rbHidden.isSelected())
        {
            String props = new StringBuffer().append(currentHost).append("LOCKED_FILE_ACTION").toString();
            String tokens = rbWait.isSelected() ? "WAIT" : "SKIP";
            HPD.setProperty(props, tokens);
        }

        if (ctfCacheDevicePath.isVisible())
        {
            String devPath = ctfCacheDevicePath.getText().trim();
            if (!ctfCacheDevicePath.isTriState())
            {
                String props = new StringBuffer().append(currentHost).append("DEFAULT_SNAPSHOT_CACHE").toString();
                HPD.setProperty(props, devPath);
            }
        }

        // The host's current endings are read before its COMPRESS_SUFFIX is overwritten below, so
        // PresentIn can tell which partial entries this host already had.
        itemList = getInitiallist(currentHost.trim());
        selectedlist = PresentIn(itemList);

        StringBuffer sb1 = new StringBuffer();
        // The kept endings are joined with tabs, the separator refreshPanelFor and getInitiallist
        // split on. With .gz on both of two hosts and .zip only on A, A is written ".gz\t.zip" and
        // B ".gz"; an empty list writes an empty string for each host.
        for (int i = 0; i < selectedlist.size(); i++)
        {
            if (sb1.length() == 0)
                sb1.append((String) selectedlist.elementAt(i));
            else
                sb1.append("\t").append((String) selectedlist.elementAt(i));
        }
        String strTokens = sb1.toString();
        HPD.setProperty(new StringBuffer().append(currentHost).append("COMPRESS_SUFFIX").toString(), strTokens);
    }

    /**
     * Linear scan of the endings list that returns the index of the first entry equal to obj, or
     * -1. A ListTableEntry probe is compared with ListTableEntry.equals and a String probe with
     * String.equals.
     */
    private int IsPresent(Object obj)
    {
        int cnt = 0;
        Enumeration e = endingsListModel.elements();
        while (e.hasMoreElements())
        {

            if (obj instanceof ListTableEntry)
            {
                ListTableEntry ltEntry = (ListTableEntry) e.nextElement();

                if (((ListTableEntry) obj).equals(ltEntry))
                {
                    return cnt;
                }
            }
            else if (obj instanceof String)
            {
                String tmp = (String) e.nextElement();

                if (((String) obj).equals(tmp))
                    return cnt;
            }
            cnt++;
        }

        return -1;
    }


    /**
     * Same scan as the one-argument form but over the given vector; PresentIn calls it with a
     * trimmed ending name against a host's list of strings.
     */
    private int IsPresent(Vector vector, Object obj)
    {

        int cnt = 0;
        ListTableEntry ltEntry;
        Enumeration lte = vector.elements();

        while (lte.hasMoreElements())
        {
            if (obj instanceof ListTableEntry)
            {

                ltEntry = (ListTableEntry) lte.nextElement();

                if (((ListTableEntry) obj).equals(ltEntry))
                    return cnt;
            }
            else if (obj instanceof String)
            {
                String tmp = (String) lte.nextElement();

                if (((String) obj).equals(tmp))
                    return cnt;

            }

            cnt++;
        }
        return -1;
    }

    /**
     * Splits the host's stored COMPRESS_SUFFIX on tabs. StringTokenizer drops empty tokens, so an
     * empty value gives an empty vector and doubled tabs add no blank entries. The caller passes a
     * prefix that already ends with the dot.
     */
    private Vector getInitiallist(String currentHost)
    {

        Vector initiallist = new Vector();
        String token = HPD.getProperty(new StringBuffer().append(currentHost).append("COMPRESS_SUFFIX").toString());

        StringTokenizer actionTokens = new StringTokenizer(token, "\t");
        while (actionTokens.hasMoreTokens())
            initiallist.addElement(actionTokens.nextToken());
        return initiallist;
    }

    /**
     * Chooses, in list order, which endings one host keeps: one already in that host's list stays,
     * and one it lacks is added only when the entry's count equals the host count, as after Add or
     * Add to All. Endings removed from the list are not in the model and so are dropped for every
     * host.
     */
    private Vector PresentIn(Vector list1)
    {

        Vector selectedList = new Vector();

        ListTableEntry tmp;
        Enumeration lte = endingsListModel.elements();
        while (lte.hasMoreElements())
        {
            tmp = (ListTableEntry) lte.nextElement();
            int cnt = IsPresent(list1, tmp.getItemName().trim());
            if (cnt != -1)
                selectedList.addElement((String) list1.elementAt(cnt));
            else
            {
                if (tmp.getCount() == HPD.getHostCount())
                    selectedList.addElement(tmp.getItemName().trim());
            }
        }
        return selectedList;
    }


    /** Valuechanged method of the ListSelectionListener class */
    public void valueChanged(ListSelectionEvent e)
    {
        // Events fired while the selection is still being adjusted are ignored, so the buttons
        // update once per change.
        if (e.getValueIsAdjusting())
            return;

        Object obj = e.getSource();
        if (obj == jlDoNotComp)
        {
            int j = jlDoNotComp.getSelectedIndex();
            // No selection, or an index past the end, disables Remove and leaves Add to All as it
            // was.
            if ((j == -1) || (j >= endingsListModel.size()))
                cbRemove.setEnabled(false);
            else
            {
                cbRemove.setEnabled(true);
                ListTableEntry ltEntry = (ListTableEntry)
                        endingsListModel.getElementAt(j);

                // Add to All is offered only while the selected ending is on fewer hosts than are
                // selected.
                if (ltEntry.getCount() < HPD.getHostCount())
                    cbAddAll.setEnabled(true);
                else
                    cbAddAll.setEnabled(false);
            }
            return;
        }
    }

    /** handles the Add, Add To All and Remove buttons */
    public void actionPerformed(ActionEvent e)
    {
        Object obj = e.getSource();
        if (obj == cbAdd)
        {
            addClicked();
        }
        else if (obj == cbAddAll)
        {
            addallClicked();
        }
        else if (obj == cbRemove)
        {
            removeClicked();
        }
    }

    /** resets the values on important panels to their default values */
    protected void resetToDefaults()
    {
        // Only these four settings return to their defaults; the endings list in COMPRESS_SUFFIX
        // is not reset here.
        HPD.resetToDefaultForAllHosts("MEGABYTES_OF_MEMORY");
        HPD.resetToDefaultForAllHosts("DO_NOT_RESET_FILE_ACCESS_TIME");
        HPD.resetToDefaultForAllHosts("LOCKED_FILE_ACTION");
        HPD.resetToDefaultForAllHosts("DEFAULT_SNAPSHOT_CACHE");
    }

    /**
     * Collects new endings through one reusable input dialog. The outer loop runs once, since
     * onceAgain is cleared after the inner loop. The inner loop repeats while the dialog result is
     * 0: an unused ending is added and selected, a duplicate brings up a Yes/No message, and
     * either way the input is cleared and shown again until the dialog ends with a non-zero
     * result.
     */
    private void addClicked()
    {
        boolean onceAgain = true;

        while (onceAgain)
        {
            if (fileEndingsDlg == null)
            {
                // The input dialog is created on the first Add and kept in fileEndingsDlg for
                // later clicks.
                fileEndingsDlg =
                        new InputTextDialog
                                (HPD.getInstance(), DG_FILE_ENDINGS, LB_File_Endings, true);
                fileEndingsDlg.addEmptyStringValidator(ERROR_Invalid_Input);
            }
            fileEndingsDlg.setInputText("");
            fileEndingsDlg.setOKButtonLabel(BTc_Add1);
            fileEndingsDlg.setCancelButtonLabel(BT_Close);

            fileEndingsDlg.setVisible(true);

            while (fileEndingsDlg.getResult() == 0)
            {
                String fileName = fileEndingsDlg.getInputText().trim();
                AttentionDialog attDialog = null;
                onceAgain = false;
                int buttonId = -1;
                switch (validateFileName(fileName))
                {
                    case 0:
                    {
                        ListTableEntry ltEntry = new ListTableEntry(fileName);
                        // a newly added ending applies to all hosts
                        ltEntry.setCount(HPD.getHostCount());
                        endingsListModel.addElement(ltEntry);
                        // Selecting the new last row fires valueChanged, which refreshes Remove
                        // and Add to All for it.
                        jlDoNotComp.setSelectedIndex(endingsListModel.size() - 1);
                        break;
                    }
                    case 2:
                    {
                        attDialog = getErrorMessageDialog(ERROR_DupFileName);
                        attDialog.setVisible(true);
                        buttonId = attDialog.getSelectedButtonIndex();
                        if (buttonId == 0)
                        {
                            onceAgain = true;
                            fileEndingsDlg.setInputText("");
                        }
                        else if (buttonId == 1)
                            onceAgain = false;

                        // Each message dialog is built fresh by getErrorMessageDialog, so it is
                        // disposed here after its button index has been read.
                        attDialog.dispose();
                        break;
                    }
                    case 1:
                    {
                        attDialog = getErrorMessageDialog(ERROR_InvalidFileName);
                        attDialog.setVisible(true);
                        buttonId = attDialog.getSelectedButtonIndex();

                        if (buttonId == 0)
                        {
                            onceAgain = true;
                            fileEndingsDlg.setInputText("");
                        }
                        else if (buttonId == 1)
                            onceAgain = false;

                        attDialog.dispose();
                        break;
                    }

                }
                fileEndingsDlg.setInputText("");
                fileEndingsDlg.setVisible(true);
            }
            // the dialog loop above already handles repeated input
            onceAgain = false;
        }
    }

    /**
     * Returns 2 when fileName equals the trimmed name of any listed ending, else 0. The match uses
     * String.equals, so ".GZ" is not a duplicate of ".gz", while an entry " .gz " matches ".gz".
     */
    public int validateFileName(String fileName)
    {
        int flag = 0;
        // An entry matches when its trimmed item name equals the string.
        for (int i = 0; i < endingsListModel.size(); i++)
        {
            ListTableEntry ltEntry = (ListTableEntry) endingsListModel.getElementAt(i);
            if (fileName.equals(ltEntry.getItemName().trim()))
                flag = 2;
        }

        return flag;
    }

    /**
     * Builds a new Yes/No message dialog each call, with Yes at button index 0 and No at 1; the
     * caller shows it and must dispose it.
     */
    private AttentionDialog getErrorMessageDialog(String errMsgString)
    {
        AttentionDialog msgDialog = null;
        String buttonLabels[] = {BT_Yes, BT_No};

        msgDialog = new AttentionDialog(HPD.getInstance(), errMsgString,
                buttonLabels, DG_InvalidFileName);
        AttentionDialog.resizeDialog(msgDialog);

        return msgDialog;
    }


    /**
     * After removal the same index, now the next ending, is selected; if the last row was removed
     * the one before it is selected, and an emptied list gets no selection. Removing index 2 of 3
     * leaves size 2 and selects index 1.
     */
    private void removeClicked()
    {
        int removeindex = jlDoNotComp.getSelectedIndex();
        if (removeindex >= 0)
        {
            endingsListModel.removeElementAt(removeindex);
            if (removeindex == endingsListModel.size())
            {
                if (removeindex == 0)
                    return;
                else
                    jlDoNotComp.setSelectedIndex(removeindex - 1);
            }
            else
                jlDoNotComp.setSelectedIndex(removeindex);
        }
    }

    /**
     * Raises the selected ending's count to the host count so savePanelFor writes it to every
     * host. setElementAt with the same entry fires a change event that repaints it.
     */
    private void addallClicked()
    {
        int addallindex = jlDoNotComp.getSelectedIndex();
        if (addallindex == -1 || addallindex >= endingsListModel.size())
            return;

        ListTableEntry ltEntry = (ListTableEntry)
                endingsListModel.getElementAt(addallindex);
        ltEntry.setCount(HPD.getHostCount());

        endingsListModel.setElementAt(ltEntry, addallindex);
        jlDoNotComp.setSelectedIndex(addallindex);
    }


    /**
     * Built lazily by getMyDisplayComponent and returned on every later call.
     */
    private JPanel jp;
    private String title = SS_Client_Sets;
    // attributes for unix clients
    private JList jlDoNotComp;
    /**
     * Holds ListTableEntry items, each counting how many selected hosts have that ending.
     */
    private DefaultListModel endingsListModel;
    private TriStateCheckBox tcbReset;
    /**
     * rbHidden stands for the mixed state of the locked-file action and is never displayed.
     */
    private CommonRadioButton rbWait, rbSkip, rbHidden;
    private AutoNumberSpinner ansMemory;
    private CommonLabel clMemory, clDoNotComp, clCacheDevicePath;
    private TriStateTextField ctfCacheDevicePath;
    private JVButton cbAdd, cbRemove, cbAddAll;
    private String strAdd = BTc_Add, strAddAll = BT_AddToAll, strRemove = BT_Rem;
    private ButtonGroup btngrpLocked;
    private CommonLabel clLockedFileAction;
    /**
     * Created on the first Add click and reused for every later one.
     */
    private InputTextDialog fileEndingsDlg = null;

    /** information bar */
    private CommonLabel clInfoBubbleIcon;
    /**
     * Legend labels that pair the normal and gray list icons with their meanings.
     */
    private CommonLabel clAllSelectedHosts;
    private CommonLabel clNotAllSelectedHosts;
}
