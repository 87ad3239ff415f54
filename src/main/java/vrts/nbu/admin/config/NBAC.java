/*
 * Builds and drives the Access Control server-properties page: a top-level VxSS mode group plus
 * three tabs for VxSS networks, authentication domains and the authorization service, edited for
 * one or more selected hosts at once. refreshPanel parses each host's USE_VXSS, VXSS_NETWORK,
 * AUTHENTICATION_DOMAIN and AUTHORIZATION_SERVICE properties into the shared
 * hostVector/domainVector lists and into per-host lookup tables keyed "host.item". Where hosts
 * disagree, it shows a hidden radio button, a blank combo item or a tri-state control. Before a
 * list shows a new selection, the edits for the item being left are saved into the lookup tables,
 * and the two add dialogs write straight into the same lists and tables. onValidatePage flushes
 * the current selections and checks required fields, and updateChangedProperties then rebuilds
 * each host's property strings from the tables in list order.
 */
package vrts.nbu.admin.config;

import com.klg.jclass.field.JCTextField;
import com.klg.jclass.field.validate.JCIPAddressValidator;
import com.klg.jclass.field.validate.JCIntegerValidator;
import com.klg.jclass.util.value.IPAddressValueModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.TriStateTextField;
import vrts.common.utilities.Util;

/*
*
* This class provides the server properties in the Access Control category
*/

class NBAC extends ConfigObject implements ActionListener,
        LocalizedConstants, FocusListener, ListSelectionListener, ChangeListener {

    /**
     * Panels for the three tabs. jpTab3 is kept in a field so refreshPanel can add the
     * authorization service tab back after an earlier refresh removed it.
     */
    JPanel jpTab1, jpTab2, jpTab3;
    JPanel displayComponent;
    String title = SS_AccessCtrl;
    private CommonTabbedPane jTabbedPane;
    /**
     * Each radio group has an invisible member (rbhidden, rbhidden1). It is selected when the
     * selected hosts hold different values, so no visible choice is shown, and the saving code
     * reads it as "leave each host's value as it is".
     */
    private CommonRadioButton rbhidden, rbreqd, rbauto, rbProhibit;
    private CommonRadioButton rbhidden1, rbreqd1, rbauto1, rbProhibit1;
    private CommonLabel clVxSSNtwks, clauthMech, clBroker, cldesc;
    private CommonLabel clHost;
    private TriStateTextField ctfBroker, ctfdesc, ctfHost;
    private LightComboBox lcbAuthMech;
    private AutoNumberSpinner ansPorts, ansAuthServicePorts;
    private TriStateCheckBox tcbBrokerPort, tcbAuthServicePorts;
    private CommonLabel clDomains;
    private CommonLabel clInfoBubbleIcon, clNote;
    private MultilineLabel clAuthServiceNote1;
    /**
     * Set while list contents are rearranged or a rejected domain selection is restored, so that
     * valueChanged does not save the form into the item being left.
     */
    private boolean refreshing;
    /**
     * Set to true by validateAuthDomain or validateAuthService when they fail. The stateChanged
     * call triggered by switching back to the failing tab then skips validation once; that nested
     * call or onValidatePage clears it again.
     */
    private boolean validationCheck = false;
    private CommonImageButton cbAdd1, cbAddToAll1, cbRemove1,
            cbAdd2, cbAddToAll2, cbRemove2, cbMoveUp1,
            cbMoveDown1, cbMoveUp2, cbMoveDown2;
    private JList jlVxSSHosts, jlAuthDomains;
    private JVScrollPane jspHosts;
    private JVScrollPane jspDomains;
    /**
     * ListTableEntry rows of the VxSS networks list. Each entry counts how many selected hosts
     * carry it, and the order here is the order updateChangedProperties writes back.
     */
    private Vector hostVector = new Vector();
    /**
     * ListTableEntry rows of the authentication domain list, counted and ordered the same way as
     * hostVector.
     */
    private Vector domainVector = new Vector();
    /**
     * Keys are trimmed "host.item" strings such as "h1.dom1". Values are LookupVxSSTableEntry or
     * LookupDomainTableEntry objects holding that one host's settings for that item.
     */
    private Hashtable lookupVxSSTable, lookupDomainTable;
    String hName;
    String hNameDot;
    /**
     * Host names split from the comma-separated HPD.getHostNames() at each refresh. Entries may
     * carry surrounding spaces, which is why most lookups trim them before building keys.
     */
    String[] selectedHosts;
    /**
     * Tab indices in jTabbedPane. Their order must match the addTab calls, and posAuthService is
     * only usable while the pane has more than two tabs.
     */
    private static int posVxSS = 0;
    private static int posAuthDomain = 1;
    private static int posAuthService = 2;
    /**
     * NONE marks an empty host name in AUTHORIZATION_SERVICE. REQD, PROHB and AUTO are the values
     * used for USE_VXSS and for each network option in VXSS_NETWORK.
     */
    private static String NONE = "_NONE_";
    private static String REQD = "REQUIRED";
    private static String PROHB = "PROHIBITED";
    private static String AUTO = "AUTOMATIC";

    /**
     * Both add dialogs are created on first use and then reused, so their field values and the
     * VxSS dialog's choice carry over between openings.
     */
    private VxSSNtwkSettingsDialog settingsDialog = null;
    private DomainSettingsDlg domainSettingsDlg = null;

    protected int getNodeID() {
        return 40;
    }

    String getDisplayName() {
        return title;
    }

    ImageIcon getImageIcon() {
        return new ImageIcon(URL_GF_AccessControl);
    }


    /**
     * Creates every control and both lookup tables, and registers this object as listener for
     * buttons, focus, list selection and tab changes. It lays out the mode group, the three-tab
     * pane and a note panel, and returns the main panel. It must run before refreshPanel or any
     * handler, since they all use the tables and controls created here.
     */
    protected JPanel getMyDisplayComponent() {
        lookupVxSSTable = new Hashtable();
        lookupDomainTable = new Hashtable();

        clVxSSNtwks = new CommonLabel(LB_VxSSNtwks);
        clauthMech = new CommonLabel(LB_AuthMech);
        clBroker = new CommonLabel(LB_Broker);
        cldesc = new CommonLabel(LB_Desc);
        clHost = new CommonLabel(LB_Hosts);
        clDomains = new CommonLabel(LB_Domains);
        clAuthServiceNote1 = new MultilineLabel(LB_AuthServiceNote1, 3, 30);

        // The same five labels, in the same order, fill lcbDlgAuthMech in DomainSettingsDlg.
        // refreshAuthDomainAttr selects the stored mechanism string as an item, so stored values
        // are expected to equal one of these labels.
        lcbAuthMech = new LightComboBox();
        lcbAuthMech.addItem(LB_NIS);
        lcbAuthMech.addItem(LB_NISPlus);
        lcbAuthMech.addItem(LB_Passwd);
        lcbAuthMech.addItem(LB_VxPD);
        lcbAuthMech.addItem(LB_Windows);

        ctfBroker = new TriStateTextField("", 20);
        ctfdesc = new TriStateTextField("", 20);
        ctfHost = new TriStateTextField("", 20);
        ansPorts = new AutoNumberSpinner(5, 1, 1, 32767);
        ansAuthServicePorts = new AutoNumberSpinner(5, 1, 1, 32767);
        tcbBrokerPort = new TriStateCheckBox(LB_CustomBrokerPort);
        // Tri-state behaviour starts off and is switched on only by refreshAuthDomainAttr, when
        // the selected hosts store different ports for a domain.
        tcbBrokerPort.setTriStateBehavior(false);
        tcbBrokerPort.addActionListener(this);
        tcbAuthServicePorts = new TriStateCheckBox(LB_AuthService);
        tcbAuthServicePorts.setTriStateBehavior(false);
        tcbAuthServicePorts.addActionListener(this);

        // This object is the focus listener for these editors. refreshPanel compares lastFocus
        // against them to decide which sections to reload when it is not overriding.
        lcbAuthMech.addFocusListener(this);
        ctfBroker.addFocusListener(this);
        ctfdesc.addFocusListener(this);
        ctfHost.addFocusListener(this);
        ansPorts.addFocusListener(this);
        ansAuthServicePorts.addFocusListener(this);
        tcbBrokerPort.addFocusListener(this);
        tcbAuthServicePorts.addFocusListener(this);


        cbAdd1 = new CommonImageButton(BTc_Add);
        cbRemove1 = new CommonImageButton(BT_Rem);
        cbAddToAll1 = new CommonImageButton(BT_AddToAll);

        cbAdd2 = new CommonImageButton(BTc_Add);
        cbRemove2 = new CommonImageButton(BT_Rem);
        cbAddToAll2 = new CommonImageButton(BT_AddToAll);

        cbMoveUp1 = new CommonImageButton(URL_GF_MoveUp);
        cbMoveUp2 = new CommonImageButton(URL_GF_MoveUp);
        cbMoveDown1 = new CommonImageButton(URL_GF_MoveDown);
        cbMoveDown2 = new CommonImageButton(URL_GF_MoveDown);


        cbAdd1.addActionListener(this);
        cbRemove1.addActionListener(this);
        cbAddToAll1.addActionListener(this);


        cbAdd2.addActionListener(this);
        cbRemove2.addActionListener(this);
        cbAddToAll2.addActionListener(this);

        cbMoveUp1.addActionListener(this);
        cbMoveUp2.addActionListener(this);
        cbMoveDown1.addActionListener(this);
        cbMoveDown2.addActionListener(this);


        rbreqd = new CommonRadioButton(LB_VxSSRqd);
        rbauto = new CommonRadioButton(LB_VxSSAuto);
        rbProhibit = new CommonRadioButton(LB_VxSSProhibit);
        // Invisible fourth member of the mode group. refreshPanel selects it when the hosts'
        // USE_VXSS values differ, which also makes onVxSSChange disable all three tabs.
        rbhidden = new CommonRadioButton("");
        rbhidden.setVisible(false);
        // Only the top-level mode buttons trigger onVxSSChange. The per-network buttons rbreqd1
        // and the others are only read, when saveVxSSAttributesFor runs.
        rbreqd.addActionListener(this);
        rbauto.addActionListener(this);
        rbProhibit.addActionListener(this);

        rbreqd1 = new CommonRadioButton(BT_VxSSRqd1);
        rbauto1 = new CommonRadioButton(BT_VxSSAuto1);
        rbProhibit1 = new CommonRadioButton(BT_VxSSProhibit1);
        rbhidden1 = new CommonRadioButton("");
        rbhidden1.setVisible(false);

        ButtonGroup vxSys = new ButtonGroup();
        vxSys.add(rbreqd);
        vxSys.add(rbauto);
        vxSys.add(rbProhibit);
        vxSys.add(rbhidden);
        ButtonGroup attributes = new ButtonGroup();
        attributes.add(rbreqd1);
        attributes.add(rbauto1);
        attributes.add(rbProhibit1);
        attributes.add(rbhidden1);

        Insets fixedInset_x0 = new Insets(0, 0, 2, 0);
        Insets fixedInset_10 = new Insets(10, 0, 0, 0);

        /*      VxSS System */

        JPanel vxSSSystemRB = new JPanel(new GridBagLayout());
        GUIHelper.addTo(vxSSSystemRB, rbreqd, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                fixedInset_x0, 100, 0);
        GUIHelper.addTo(vxSSSystemRB, rbProhibit, 0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                fixedInset_x0, 100, 0);
        GUIHelper.addTo(vxSSSystemRB, rbauto, 0, 2, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                fixedInset_x0, 100, 0);

        JPanel vxSSSystemRBHolder = new JPanel(new FlowLayout(FlowLayout.LEFT));
        vxSSSystemRBHolder.setBorder(new TitledBorder(SS_VxSSystem));
        vxSSSystemRBHolder.add(vxSSSystemRB, BorderLayout.NORTH);

        /*      VxSS Hosts  */

        jlVxSSHosts = new JList();
        // Single selection means a selection change leaves exactly one previously selected row,
        // and valueChanged's first/last index logic relies on that to find it.
        jlVxSSHosts.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jlVxSSHosts.setCellRenderer(new ListCtrlCellRenderer(
                new ImageIcon(URL_Gs_Clients), new ImageIcon(URL_Gs_ClientsGray)));
        jlVxSSHosts.addListSelectionListener(this);
        jlVxSSHosts.setVisibleRowCount(15);
        jspHosts = new JVScrollPane(jlVxSSHosts);
        FocusedLineBorder rb = new FocusedLineBorder(jspHosts.getBackground(), jlVxSSHosts, jspHosts);
        jspHosts.setBorder(new CompoundBorder(rb, jspHosts.getBorder()));

        /*      VxSS Attributes */

        JPanel vxSSAttrsWrapFlow = new JPanel(new BorderLayout());
        vxSSAttrsWrapFlow.setBorder(new TitledBorder(SS_Attrs));

        JPanel vxSSAttrRB = new JPanel(new GridBagLayout());
        vxSSAttrRB.setBorder(new TitledBorder(SS_VxSSystem));
        GUIHelper.addTo(vxSSAttrRB, rbreqd1, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                fixedInset_x0, 100, 0);
        GUIHelper.addTo(vxSSAttrRB, rbProhibit1, 0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                fixedInset_x0, 100, 0);
        GUIHelper.addTo(vxSSAttrRB, rbauto1, 0, 2, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                fixedInset_x0, 100, 0);
        vxSSAttrsWrapFlow.add(vxSSAttrRB, BorderLayout.NORTH);

        /*      VxSS up/down buttons    */

        JPanel vxSSUpDown = new JPanel(new GridBagLayout());
        GUIHelper.addTo(vxSSUpDown, cbMoveUp1, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(vxSSUpDown, cbMoveDown1, 0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

        /*      VxSS Buttons    */

        JPanel vxSSBtnPanel = new JPanel(new GridBagLayout());
        GUIHelper.addTo(vxSSBtnPanel, cbAdd1, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(vxSSBtnPanel, cbAddToAll1, 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(vxSSBtnPanel, cbRemove1, 2, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        JPanel vxSSBtnFlow = new JPanel();
        vxSSBtnFlow.add(vxSSBtnPanel);

        /*      VxSS Panel  */

        jpTab1 = new JPanel(new GridBagLayout());

        // Tab grid: the label is on row 0; the list, the move buttons and the attribute panel
        // share row 1; the add, add-to-all and remove buttons sit on row 2.
        GUIHelper.addTo(jpTab1, clVxSSNtwks, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(jpTab1, jspHosts, 0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, fixedInset_x0, 0, 0);
        GUIHelper.addTo(jpTab1, vxSSUpDown, 1, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(jpTab1, vxSSAttrsWrapFlow, 2, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, fixedInset_x0, 0, 0);
        GUIHelper.addTo(jpTab1, vxSSBtnFlow, 0, 2, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

        /*      Authentication Domains Document Area    */

        jlAuthDomains = new JList();
        jlAuthDomains.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jlAuthDomains.setCellRenderer(new ListCtrlCellRenderer(
                new ImageIcon(URL_Gs_Clients), new ImageIcon(URL_Gs_ClientsGray)));
        jlAuthDomains.setVisibleRowCount(15);
        jlAuthDomains.addListSelectionListener(this);
        jspDomains = new JVScrollPane(jlAuthDomains);

        rb = new FocusedLineBorder(jspDomains.getBackground(), jlAuthDomains, jspDomains);
        jspDomains.setBorder(new CompoundBorder(rb, jspDomains.getBorder()));

        JPanel upDown = new JPanel(new GridBagLayout());
        GUIHelper.addTo(upDown, cbMoveUp2, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(upDown, cbMoveDown2, 0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

        // Attribute editors for the selected domain. refreshAuthDomainAttr loads them and
        // saveDomainAttributesFor writes them back into every selected host's entry.
        JPanel rp = new JPanel(new BorderLayout());
        rp.setBorder(new TitledBorder(SS_AttrsDomain));
        JPanel panel = new JPanel(new GridBagLayout());
        GUIHelper.addTo(panel, clauthMech, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(panel, lcbAuthMech, 0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(panel, clBroker, 0, 2, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(panel, ctfBroker, 0, 3, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(panel, tcbBrokerPort, 0, 4, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        // The spinner is indented under its check box, and onCustomizePorts enables it only while
        // the box is in the checked state.
        GUIHelper.addTo(panel, ansPorts, 0, 5, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 0), 0, 0);
        GUIHelper.addTo(panel, cldesc, 0, 6, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(panel, ctfdesc, 0, 7, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

        rp.add(panel, BorderLayout.NORTH);

        JPanel doBtnPanel = new JPanel(new GridBagLayout());
        GUIHelper.addTo(doBtnPanel, cbAdd2, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(doBtnPanel, cbRemove2, 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

        JPanel doFlow = new JPanel();
        doFlow.add(doBtnPanel);

        /*      Authentication Domains Panel    */

        jpTab2 = new JPanel(new GridBagLayout());

        GUIHelper.addTo(jpTab2, clDomains, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(jpTab2, jspDomains, 0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, fixedInset_x0, 0, 0);
        GUIHelper.addTo(jpTab2, upDown, 1, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(jpTab2, rp, 2, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, fixedInset_x0, 0, 0);
        GUIHelper.addTo(jpTab2, doFlow, 0, 2, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

        /*      Authentication Service Panel    */

        JPanel jpAuthServiceGrid = new JPanel(new GridBagLayout());
        GUIHelper.addTo(jpAuthServiceGrid, clHost, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(jpAuthServiceGrid, ctfHost, 0, 1, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(jpAuthServiceGrid, tcbAuthServicePorts, 0, 2, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);
        GUIHelper.addTo(jpAuthServiceGrid, ansAuthServicePorts, 0, 3, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 0), 0, 0);
        GUIHelper.addTo(jpAuthServiceGrid, clAuthServiceNote1, 0, 4, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 0), 0, 0);

        jpTab3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jpTab3.add(jpAuthServiceGrid, BorderLayout.NORTH);

        /*      Tabbed Pane  + Tabs */
        jTabbedPane = new CommonTabbedPane();
        // Tab order here fixes the meaning of posVxSS, posAuthDomain and posAuthService.
        jTabbedPane.addTab(SS_VxSS, jpTab1, null);
        jTabbedPane.addTab(SS_AuthDomain, jpTab2, null);
        jTabbedPane.addTab(SS_AuthService, jpTab3, null);
        jTabbedPane.setSelectedIndex(0);
        // The change listener is added after the initial selection, so building the pane does not
        // run stateChanged's tab validation.
        jTabbedPane.addChangeListener(this);

        /* Note Panel*/

        clInfoBubbleIcon = new CommonLabel(new ImageIcon(URL_GF_InfoBubble));
        clNote = new CommonLabel(LB_AdditionalNote);
        JPanel jpNote = new JPanel(new FlowLayout());
        jpNote.setBorder(BorderFactory.createLineBorder(Color.gray));
        jpNote.add(clInfoBubbleIcon);
        jpNote.add(clNote);

        /* Main Panel   */

        displayComponent = new JPanel(new GridBagLayout());

        GUIHelper.addTo(displayComponent, vxSSSystemRBHolder, 0, 0, 1, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, fixedInset_x0, 0, 0);
        GUIHelper.addTo(displayComponent, jTabbedPane, 0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, fixedInset_x0, 0, 0);
        GUIHelper.addTo(displayComponent, jpNote, 0, 2, 1, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, fixedInset_x0, 0, 0);

        JPanel flowMain = new JPanel(new FlowLayout(FlowLayout.LEFT));
        flowMain.add(displayComponent);
        return displayComponent;
    }

    /**
     * Reloads the page from the selected hosts' properties. When override is true every section
     * reloads; otherwise only the section whose control last had focus reloads. The steps run in
     * order: tab set, mode buttons, lookup tables, lists, attributes, authorization service, then
     * enable states and the two synthetic selection events.
     */
    protected void refreshPanel(boolean override) {
        String temp, edn;
        int i, flag;
        // Used as the key prefix for USE_VXSS. This is only read after HPD.isPropertySame reports
        // that all hosts agree, so the first host's value stands for all of them.
        String hostText = HPD.getFirstHostName();
        String prefix = hostText + ".";

        selectedHosts = HPD.getHostNames().split(",");

        // Tables and vectors are rebuilt from the properties on every refresh, so edits held only
        // in them and not yet written by updateChangedProperties are lost.
        lookupVxSSTable.clear();
        lookupDomainTable.clear();

        // Host type 3 drops the authorization service tab. For any other type jpTab3 is added back
        // as the third tab.
        if (HPD.getHostType() == 3) {
            if (jTabbedPane.getTabCount() > 2)
                jTabbedPane.removeTabAt(posAuthService);
        } else {
            jTabbedPane.addTab(SS_AuthService, jpTab3, null);
        }

        if (override || (lastFocus == rbreqd || lastFocus == rbauto || lastFocus == rbProhibit)) {
            // Any USE_VXSS value other than REQUIRED or PROHIBITED shows as automatic.
            // Disagreement among hosts selects the hidden button.
            if (HPD.isPropertySame("USE_VXSS")) {
                temp = HPD.getProperty(prefix + "USE_VXSS");

                if (temp.equals(REQD))
                    rbreqd.setSelected(true);
                else if (temp.equals(PROHB))
                    rbProhibit.setSelected(true);
                else
                    rbauto.setSelected(true);
            } else {
                rbhidden.setSelected(true);
            }
        }
        // Both vectors are emptied before the fill calls, so the counts start again from scratch.
        // A network present on two of three hosts ends with count 2, because the second host's
        // fill finds it and increments the count.
        hostVector.clear();
        domainVector.clear();

        /*      Lookup VxSS Table   */
        for (i = 0; i < selectedHosts.length; i++) {
            fillVxSSLookupTable(selectedHosts[i].trim());
            fillDomainLookupTable(selectedHosts[i].trim());
        }

        /*      Hosts */
        if (override || lastFocus == jlVxSSHosts) {
            if (hostVector.size() > 0) {
                enableVxSSFields(true);
            } else {
                enableVxSSFields(false);
            }
            // The selection listener is detached while the list data is replaced, so the swap does
            // not save the old form into a row of the new data.
            jlVxSSHosts.removeListSelectionListener(this);
            jlVxSSHosts.setListData(hostVector);
            jlVxSSHosts.addListSelectionListener(this);
            if (hostVector.size() > 0) {
                // Selecting row 0 from no selection fires valueChanged with first == last, so
                // nothing is saved and only the buttons and attribute radios are updated.
                jlVxSSHosts.setSelectedIndex(0);
            }
        }

        /* Attributes */

        if (override || lastFocus == rbreqd1 || lastFocus == rbauto1 || lastFocus == rbProhibit1) {
            // Uses the row selected at this point, which is row 0 after a full override refresh of
            // a non-empty list.
            ListTableEntry ltEntry = (ListTableEntry) jlVxSSHosts.getSelectedValue();
            if (ltEntry != null)
                refreshVxSSAttributes(ltEntry);
        }

        /* Authentication Domains   */

        if (override || lastFocus == jlAuthDomains) {
            jlAuthDomains.removeListSelectionListener(this);
            jlAuthDomains.setListData(domainVector);
            jlAuthDomains.addListSelectionListener(this);

            if (domainVector.size() > 0)
                jlAuthDomains.setSelectedIndex(0);

            if (domainVector.size() > 0) {
                enableAuthDomainFields(true);
            } else {
                enableAuthDomainFields(false);
            }
        }

        //      Authentication Service Panel

        if (HPD.getHostType() != 3) {
            // The first host's AUTHORIZATION_SERVICE, formatted "host port" such as "_NONE_ 0", is
            // compared with each other host's. BitSet bits record: 0, the first host is _NONE_; 1,
            // host names differ; 2, a port of 0 was seen; 3, ports differ and the differing port
            // is non-zero.
            if (override || lastFocus == ctfHost || lastFocus == tcbAuthServicePorts || lastFocus == ansAuthServicePorts) {
                String hn = "";
                int pn = 0;
                BitSet bs = new BitSet(4);

                String prop = HPD.getProperty(HPD.getFirstHostName() + "." + "AUTHORIZATION_SERVICE");
                flag = prop.indexOf(" ");
                if (flag < prop.length()) {
                    hn = prop.substring(0, flag);
                    if (hn.equals(NONE)) {
                        bs.set(0);
                    }
                    pn = Integer.parseInt(prop.substring(flag + 1));
                    if (pn == 0)
                        bs.set(2);
                }

                // Example: the first host has "srv 0" and the second "srv 1556". pn is 0, so bit 2
                // is set; the second port differs and is non-zero, so bit 3 is set. With both bits
                // the port box shows mixed state 1.
                for (i = 1; i < selectedHosts.length; i++) {
                    edn = HPD.getProperty(selectedHosts[i] + "." + "AUTHORIZATION_SERVICE");
                    flag = edn.indexOf(" ");

                    if (!(edn.substring(0, flag).equals(hn)))
                        bs.set(1);
                    if (Integer.parseInt(edn.substring(flag + 1)) != pn) {
                        if (Integer.parseInt(edn.substring(flag + 1)) == 0)
                            bs.set(2);
                        else
                            bs.set(3);
                    }
                }
                // Host field: empty when the first host is _NONE_, tri-state when names differ,
                // otherwise the shared name.
                if (bs.get(0)) {
                    ctfHost.setText("");
                    ctfHost.setTriStateBehavior(false);
                } else if (bs.get(1)) {
                    ctfHost.setTriStateBehavior(true);      // set TRISTATE
                } else {
                    ctfHost.setText(hn);
                    ctfHost.setTriStateBehavior(false);
                }
                // Port box: bits 2 and 3 together give the mixed state 1. Bit 3 alone means all
                // hosts use custom but different ports, shown checked with a blank spinner. Bit 2
                // alone leaves the box at state 0. Otherwise the box is checked and the spinner
                // shows pn.
                if (bs.get(3)) {
                    if (bs.get(2)) {
                        tcbAuthServicePorts.setTriStateBehavior(true);
                        tcbAuthServicePorts.setState(1);
                    } else {
                        tcbAuthServicePorts.setTriStateBehavior(false);
                        tcbAuthServicePorts.setSelected(true);
                        ansAuthServicePorts.setAllowBlank(true);
                        ansAuthServicePorts.setBlank();
                    }
                } else if (bs.get(2)) {
                    tcbAuthServicePorts.setTriStateBehavior(false);
                    tcbAuthServicePorts.setState(0);
                } else {
                    tcbAuthServicePorts.setTriStateBehavior(false);
                    tcbAuthServicePorts.setSelected(true);
                    ansAuthServicePorts.setAllowBlank(false);
                    ansAuthServicePorts.setCurrentValue(pn);
                }
            }
        }
        // These run after all sections so that tab enabling and the spinners reflect the values
        // just loaded. The synthetic events have first == last, so they only reset buttons and
        // attribute editors and never save.
        onVxSSChange();
        onCustomizePorts();
        onCustomizeServicePorts();

        valueChanged(new ListSelectionEvent(jlVxSSHosts, 0, 0, false));
        valueChanged(new ListSelectionEvent(jlAuthDomains, 0, 0, false));
    }


    /**
     * Toggles only the three per-network radios; the list buttons are handled by enableTabs and
     * valueChanged.
     */
    private void enableVxSSFields(boolean flag) {
        rbreqd1.setEnabled(flag);
        rbauto1.setEnabled(flag);
        rbProhibit1.setEnabled(flag);
    }


    /**
     * Toggles every domain attribute editor and its label, so an empty domain list leaves nothing
     * editable.
     */
    private void enableAuthDomainFields(boolean flag) {
        clauthMech.setEnabled(flag);
        lcbAuthMech.setEnabled(flag);
        clBroker.setEnabled(flag);
        ctfBroker.setEnabled(flag);
        tcbBrokerPort.setEnabled(flag);
        ansPorts.setEnabled(flag);
        cldesc.setEnabled(flag);
        ctfdesc.setEnabled(flag);
    }


    /**
     * Returns the network option shared by the selected hosts, or null when none has the network
     * or values differ. The first host found with an entry sets the reference. The next host found
     * with an entry decides the result: null on a mismatch, its trimmed option otherwise. If only
     * one host has the network, its option is returned.
     */
    private String getVxSSAttributeIfSame(ListTableEntry lt) {
        String ltName;
        LookupVxSSTableEntry ltEntry = null;
        LookupVxSSTableEntry ltEntry2 = null;

        for (int i = 0; i < selectedHosts.length; i++) {
            ltName = selectedHosts[i] + "." + lt.getItemName();
            ltName = ltName.trim();
            if (ltEntry == null)
                ltEntry = (LookupVxSSTableEntry) lookupVxSSTable.get(ltName);
            else {
                if ((ltEntry2 = (LookupVxSSTableEntry) lookupVxSSTable.get(ltName)) == null)
                    continue;
                else if (!(ltEntry2.option1).equals(ltEntry.option1))
                    return null;
                else
                    return ltEntry2.option1.trim();
            }
        }
        if (ltEntry != null)
            return ltEntry.option1.trim();

        return null;
    }


    /**
     * A null result selects the hidden radio, which makes saveVxSSAttributesFor leave every host's
     * option unchanged.
     */
    private void refreshVxSSAttributes(ListTableEntry lt) {
        String oneitem;
        if (lt == null)
            return;

        oneitem = getVxSSAttributeIfSame(lt);

        if (oneitem != null) {
            if (oneitem.equals(REQD))
                rbreqd1.setSelected(true);
            else if (oneitem.equals(PROHB))
                rbProhibit1.setSelected(true);
            else
                rbauto1.setSelected(true);

        } else
            rbhidden1.setSelected(true);

    }


    /**
     * Same comparison as getVxSSAttributeIfSame, but for one field of a domain: 1 mechanism, 2
     * broker, 3 port (compared trimmed), 4 description. Hosts without the domain are skipped. Null
     * means the values differ or no selected host has the domain.
     */
    private String getDomainAttributeIfSame(String iName, int attribute) {
        String oneitem;
        LookupDomainTableEntry ltEntry = null;
        LookupDomainTableEntry ltEntry2 = null;

        oneitem = "." + iName;
        for (int i = 0; i < selectedHosts.length; i++) {
            if (ltEntry == null) {
                ltEntry = (LookupDomainTableEntry) lookupDomainTable.get(selectedHosts[i].trim() + oneitem);
            } else {
                if ((ltEntry2 = (LookupDomainTableEntry) lookupDomainTable.get(selectedHosts[i].trim() + oneitem)) != null) {
                    switch (attribute) {
                        case 1:
                            if (!(ltEntry2.mechanism).equals(ltEntry.mechanism))
                                return null;
                            else
                                return ltEntry2.mechanism;

                        case 2:
                            if (!(ltEntry2.broker).equals(ltEntry.broker))
                                return null;
                            else
                                return ltEntry2.broker;

                        case 3:
                            if (!(ltEntry2.port.trim()).equals(ltEntry.port.trim()))
                                return null;
                            else
                                return ltEntry2.port;

                        case 4:
                            if (!(ltEntry2.description).equals(ltEntry.description))
                                return null;
                            else
                                return ltEntry2.description;
                    }
                }
            }
        }
        if (ltEntry != null) {
            switch (attribute) {
                case 1:
                    return ltEntry.mechanism;

                case 2:
                    return ltEntry.broker;

                case 3:
                    return ltEntry.port;

                case 4:
                    return ltEntry.description;
            }
        }
        return null;

    }


    /**
     * Loads the four domain editors for the selected domain. Each shows the shared value, or a
     * mixed marker when hosts differ: a " " combo item, a tri-state text field or a tri-state port
     * box.
     */
    private void refreshAuthDomainAttr(ListTableEntry lt) {
        String itemName, oneitem;
        if (lt == null)
            return;

        itemName = lt.getItemName();

        /*              Auth Mechanism  */

        oneitem = getDomainAttributeIfSame(itemName, 1);        // 1 is for Mech

        if (oneitem != null) {
            // The blank item exists only while mechanisms differ. saveDomainAttributesFor treats a
            // selected blank as "keep each host's mechanism".
            lcbAuthMech.removeItem(" ");
            lcbAuthMech.setSelectedItem(oneitem);
        } else {
            lcbAuthMech.addItem(" ");
            lcbAuthMech.setSelectedItem(" ");
        }

        /*              Broker  */

        oneitem = getDomainAttributeIfSame(itemName, 2);        // 2 is for Broker

        if (oneitem != null) {
            ctfBroker.setText(oneitem);
            ctfBroker.setTriStateBehavior(false);

        } else {
            ctfBroker.setTriStateBehavior(true);
        }

        /*              Port Numbers    */

        oneitem = getDomainAttributeIfSame(itemName, 3);        // 3 is for Port Numbers

        // A shared port "0" means no custom port, so the box is unchecked. Any other shared value,
        // such as "1556", checks the box and shows that number in the spinner.
        if (oneitem != null) {
            if (oneitem.trim().equals("0")) {
                tcbBrokerPort.setTriStateBehavior(false);
                tcbBrokerPort.setSelected(false);
            } else {
                tcbBrokerPort.setTriStateBehavior(false);
                tcbBrokerPort.setSelected(true);
                ansPorts.setAllowBlank(false);
                ansPorts.setCurrentValue(Integer.parseInt(oneitem));
            }
        } else {
            // Ports differ. If any host stores 0 the box goes to mixed state 1; otherwise every
            // host has a custom port, so the box is checked with a blank spinner.
            if (checkIfEitherValueIsZero(itemName)) {
                tcbBrokerPort.setTriStateBehavior(true);      // set TRISTATE
                tcbBrokerPort.setState(1);
            } else {
                tcbBrokerPort.setTriStateBehavior(false);
                tcbBrokerPort.setSelected(true);
                ansPorts.setAllowBlank(true);
                ansPorts.setBlank();
            }
        }
        // Brings the spinner's enabled and blank state into line with the box state just set.
        onCustomizePorts();

        /*              Description     */

        oneitem = getDomainAttributeIfSame(itemName, 4);        // 4 is for Description

        if (oneitem != null) {
            ctfdesc.setTriStateBehavior(false);
            ctfdesc.setText(oneitem);

        } else {
            ctfdesc.setTriStateBehavior(true);
        }

    }


    /**
     * True when at least one selected host stores exactly the string "0" as the port for this
     * domain. The key is built as "host.domain" with both parts trimmed.
     */
    private boolean checkIfEitherValueIsZero(String oneitem) {

        LookupDomainTableEntry ltEntry = null;

        oneitem = "." + oneitem.trim();

        for (int i = 0; i < selectedHosts.length; i++) {
            ltEntry = (LookupDomainTableEntry) lookupDomainTable.get(selectedHosts[i].trim() + oneitem);
            if (ltEntry != null && "0".equals(ltEntry.port))
                return true;
        }
        return false;
    }


    /**
     * Linear search that returns the index of the first element equal to obj, using
     * ListTableEntry.equals or String.equals, or -1. The fill methods and both add dialogs use it
     * to keep one row per network or domain across hosts.
     */
    private int IsPresent(Vector hl, Object obj) {
        int count = 0;
        for (Enumeration e = hl.elements(); e.hasMoreElements(); ) {
            if (obj instanceof ListTableEntry) {
                ListTableEntry hle = (ListTableEntry) obj;
                if (hle.equals((ListTableEntry) e.nextElement()))
                    return count;
            } else if (obj instanceof String) {
                String hle = (String) obj;
                if (hle.equals((String) e.nextElement()))
                    return count;
            }
            count++;
        }
        return -1;
    }


    /**
     * Reads one host's VXSS_NETWORK. Tokens split on spaces and tabs are taken in pairs of name
     * then option, for example "host1 REQUIRED .dom AUTOMATIC". Each name becomes one hostVector
     * row, counted per host, and its option is stored under "host.name".
     */
    private void fillVxSSLookupTable(String h) {
        String hostText, ltName;
        hostText = HPD.getProperty(h + "." + "VXSS_NETWORK");
        StringTokenizer sttokens = new StringTokenizer(hostText, " \t");

        while (sttokens.hasMoreTokens()) {

            ListTableEntry lt = new ListTableEntry(sttokens.nextToken());
            int posInList = IsPresent(hostVector, lt);
            if (posInList == -1) {
                hostVector.addElement(lt);
            } else {
                lt = (ListTableEntry) hostVector.elementAt(posInList);
                lt.IncrementCount();
                hostVector.setElementAt(lt, posInList);
            }
            LookupVxSSTableEntry lookTable = new LookupVxSSTableEntry();
            lookTable.hostName = h;
            lookTable.option1 = sttokens.nextToken();
            ltName = h + "." + lt.getItemName();
            lookupVxSSTable.put(ltName.trim(), lookTable);
        }
    }


    /**
     * Reads one host's AUTHENTICATION_DOMAIN. Entries are tab-separated, each written as: name
     * "description" mechanism broker port. For example, dom1 "Main" NIS b1 0 gives name dom1,
     * description Main, mechanism NIS, broker b1 and port 0. Rows go to domainVector once with a
     * host count, and entries go under "host.dom1".
     */
    private void fillDomainLookupTable(String h) {
        String temp, ltName;
        temp = HPD.getProperty(h + "." + "AUTHENTICATION_DOMAIN");
        StringTokenizer sttokens = new StringTokenizer(temp, "\t");

        while (sttokens.hasMoreTokens()) {
            // Splitting on the double quote yields the name, the description and then "mech broker
            // port". Empty quotes produce no token, so when only one token remains after the name
            // the description is set to empty.
            StringTokenizer acttok = new StringTokenizer(sttokens.nextToken(), "\"");

            ListTableEntry lt = new ListTableEntry(acttok.nextToken().trim());            // Fill Name
            int posInList = IsPresent(domainVector, lt);
            if (posInList == -1) {
                domainVector.addElement(lt);
            } else {
                lt = (ListTableEntry) domainVector.elementAt(posInList);
                lt.IncrementCount();

                domainVector.setElementAt(lt, posInList);
            }
            LookupDomainTableEntry luTable = new LookupDomainTableEntry();
            luTable.serverName = h;                                                        // Fill Server Name
            luTable.dName = lt.getItemName();


            if (acttok.countTokens() > 1)
                luTable.description = acttok.nextToken();
            else
                luTable.description = "";

            acttok = new StringTokenizer(acttok.nextToken().trim(), " \t");    // Fill Mech-Brok-Port

            luTable.mechanism = acttok.nextToken();
            luTable.broker = acttok.nextToken();
            luTable.port = acttok.nextToken();

            ltName = h + "." + lt.getItemName();
            lookupDomainTable.put(ltName.trim(), luTable);
        }

    }


    /**
     * Handles selection changes in both lists. It first saves the editors into the item being
     * left, using the event's first and last indices to find it. It then sets the move,
     * add-to-all, remove and defaults buttons for the new selection and reloads the attribute
     * editors. Events still adjusting are ignored.
     */
    public void valueChanged(ListSelectionEvent lse) {
        ListTableEntry lt = null;
        int ind;

        if (lse.getValueIsAdjusting()) return;

        int first = lse.getFirstIndex();

        int last = lse.getLastIndex();

        if (lse.getSource() == jlVxSSHosts) {

            ind = jlVxSSHosts.getSelectedIndex();

            if (first >= 0 && first < hostVector.size() && last >= 0 && last < hostVector.size()) {
                // Example: moving from row 3 to row 1 gives first 1, last 3 and selected 1, so row
                // 3, the one left, is saved. Moving from row 1 to row 3 selects 3, so row 1 is
                // saved.
                if (first == jlVxSSHosts.getSelectedIndex()) {        /*refocus large list element */

                    lt = (ListTableEntry) jlVxSSHosts.getModel().getElementAt(last);
                } else {


                    lt = (ListTableEntry) jlVxSSHosts.getModel().getElementAt(first);
                }


                // first == last marks the synthetic events from refreshPanel and onVxSSChange and
                // the first selection of a list; none of these save.
                if (refreshing == false && first != last) {
                    saveVxSSAttributesFor(lt.getItemName());
                }
            }
            if (ind != -1 && ind < hostVector.size()) {
                if (ind != 0 && jlVxSSHosts.isEnabled())
                    cbMoveUp1.setEnabled(true);
                else
                    cbMoveUp1.setEnabled(false);
                if (ind != hostVector.size() - 1 && jlVxSSHosts.isEnabled())
                    cbMoveDown1.setEnabled(true);
                else
                    cbMoveDown1.setEnabled(false);
                // Add-to-all is offered only while the network is missing on some selected host,
                // meaning its count is below HPD.getHostCount().
                if ((((ListTableEntry) hostVector.elementAt(ind)).getCount()) < HPD.getHostCount() && jlVxSSHosts.isEnabled())
                    cbAddToAll1.setEnabled(true);
                else
                    cbAddToAll1.setEnabled(false);
                if (jlVxSSHosts.isEnabled())
                    cbRemove1.setEnabled(true);
                // The shared defaults button follows whether the list that fired the event has a
                // valid selection.
                ConfigObject.btn_defaults.setEnabled(true);
            } else {
                cbRemove1.setEnabled(false);
                ConfigObject.btn_defaults.setEnabled(false);
                cbMoveUp1.setEnabled(false);
                cbMoveDown1.setEnabled(false);
                cbAddToAll1.setEnabled(false);

            }
            lt = (ListTableEntry) jlVxSSHosts.getSelectedValue();
            refreshVxSSAttributes(lt);
        } else {
            ind = jlAuthDomains.getSelectedIndex();

            if (first >= 0 && first < domainVector.size() && last >= 0 && last < domainVector.size()) {
                int pos;
                if (first == jlAuthDomains.getSelectedIndex()) { /* refocus large list element */
                    lt = (ListTableEntry) jlAuthDomains.getModel().getElementAt(last);
                    pos = last;
                } else {
                    lt = (ListTableEntry) jlAuthDomains.getModel().getElementAt(first);
                    pos = first;
                }

                // If the form is rejected, the old row is selected again with refreshing set. The
                // nested event skips saving and clears refreshing, and this call returns, so the
                // editors keep the rejected values for correction.
                if (refreshing == false && first != last) {
                    if (!saveDomainAttributesFor(lt.getItemName())) {

                        refreshing = true;
                        jlAuthDomains.setSelectedIndex(pos);
                        setDefaultFocus(ctfBroker);
                        return;
                    }
                }
                refreshing = false;
            }
            if (ind != -1 && ind < domainVector.size()) {

                if (ind != 0 && jlAuthDomains.isEnabled())
                    cbMoveUp2.setEnabled(true);
                else
                    cbMoveUp2.setEnabled(false);
                if (ind != domainVector.size() - 1 && jlAuthDomains.isEnabled())
                    cbMoveDown2.setEnabled(true);
                else
                    cbMoveDown2.setEnabled(false);
                if (jlAuthDomains.isEnabled())
                    cbRemove2.setEnabled(true);
                ConfigObject.btn_defaults.setEnabled(true);
            } else {
                cbRemove2.setEnabled(false);
                cbMoveUp2.setEnabled(false);
                cbMoveDown2.setEnabled(false);
                ConfigObject.btn_defaults.setEnabled(false);
            }
            lt = (ListTableEntry) jlAuthDomains.getSelectedValue();
            refreshAuthDomainAttr(lt);
        }
    }


    /**
     * Copies the domain editors into each selected host's entry for the domain, skipping hosts
     * without it and any editor left in its mixed state. It returns false after showing an error
     * when an editable broker is empty or contains a space, so callers can keep the user on the
     * domain tab.
     */
    private boolean saveDomainAttributesFor(String oneitem) {

        if (oneitem == null) return true;

        LookupDomainTableEntry ltEntry = null;
        String key, broker;

        for (int i = 0; i < selectedHosts.length; i++) {
            key = selectedHosts[i].trim() + "." + oneitem;
            ltEntry = (LookupDomainTableEntry) lookupDomainTable.get(key);

            if (ltEntry != null) {

                /*              Auth Mechanism  */

                if (!(lcbAuthMech.getSelectedItem()).equals(" "))
                    ltEntry.mechanism = (String) lcbAuthMech.getSelectedItem();

                /*              Broker  */

                if (!ctfBroker.isTriState()) {
                    broker = ctfBroker.getText();

                    if (broker.length() == 0) {

                        AttentionDialog adf = getErrorMessageDialog(ERROR_RequiredEntryAbsent);
                        adf.setVisible(true);
                        if (adf.getSelectedButtonIndex() == 0)
                            adf.setVisible(false);
                        adf.dispose();
                        setDefaultFocus(ctfBroker);
                        return false;
                    }
                    if (broker.indexOf(" ") != -1) {
                        AttentionDialog adf = getErrorMessageDialog(ERROR_EntryContainsInvalidChars);
                        adf.setVisible(true);
                        if (adf.getSelectedButtonIndex() == 0)
                            adf.setVisible(false);
                        adf.dispose();
                        setDefaultFocus(ctfBroker);
                        return false;
                    }
                    ltEntry.broker = broker;
                }

                /*              Port Numbers    */

                if (tcbBrokerPort.getState() == 2)
                    ltEntry.port = (new Integer(ansPorts.getCurrentValue()).toString());
                else
                if (tcbBrokerPort.getState() == 0)
                    ltEntry.port = "0";

                /*              Description     */

                if (!ctfdesc.isTriState())
                    ltEntry.description = ctfdesc.getText();
            }
        }
        return true;
    }


    /**
     * Writes the chosen radio into every selected host that already has the network; hosts without
     * it gain nothing. A selected hidden radio leaves all options as they are.
     */
    private void saveVxSSAttributesFor(String oneitem) {

        if (oneitem == null) {
            return;
        }
        LookupVxSSTableEntry ltEntry = null;
        String key;

        for (int i = 0; i < selectedHosts.length; i++) {
            key = selectedHosts[i].trim() + "." + oneitem;
            ltEntry = (LookupVxSSTableEntry) lookupVxSSTable.get(key);

            if (ltEntry != null && !rbhidden1.isSelected()) {
                if (rbreqd1.isSelected())
                    ltEntry.option1 = REQD;
                else if (rbProhibit1.isSelected())
                    ltEntry.option1 = PROHB;
                else if (rbauto1.isSelected())
                    ltEntry.option1 = AUTO;

                lookupVxSSTable.put(key, ltEntry);

            }
        }
    }


    /**
     * Validates when the user switches tabs and, on failure, selects the tab to fix again. The
     * empty-broker check runs first; the domain and service validators run only when
     * validationCheck is false.
     */
    public void stateChanged(ChangeEvent ce) {
        if (ce.getSource() == jTabbedPane) {

            // Leaving the domain tab while the broker field is enabled and empty is refused: the
            // error is shown, the domain tab is selected again and focus goes to the broker.
            if (jTabbedPane.getSelectedIndex() != posAuthDomain
                    && ctfBroker.isEnabled() && ctfBroker.getText().length() == 0) {
                AttentionDialog adf = getErrorMessageDialog(ERROR_RequiredEntryAbsent);
                adf.setVisible(true);
                if (adf.getSelectedButtonIndex() == 0)
                    adf.setVisible(false);
                adf.dispose();

                jTabbedPane.setSelectedIndex(posAuthDomain);
                setDefaultFocus(ctfBroker);
                return;
            }
            // Selecting a tab from inside this method fires stateChanged again. A failed validator
            // sets validationCheck, so that nested call skips validation, does not show a second
            // dialog, and resets the flag.
            if (!validationCheck) {
                if (jTabbedPane.getSelectedIndex() != posAuthDomain) {
                    if (!validateAuthDomain()) {
                        jTabbedPane.setSelectedIndex(posAuthDomain);
                        return;
                    }
                }
                if (jTabbedPane.getTabCount() > 2 && jTabbedPane.getSelectedIndex() != posAuthService) {
                    if (!validateAuthService()) {
                        jTabbedPane.setSelectedIndex(posAuthService);
                        setDefaultFocus(ctfHost);
                        return;
                    }
                }
            }
            validationCheck = false;
        }

    }

    private boolean validateAuthDomain() {
        // Fails only when the mode is required, no domain is defined and the host type is 1.
        if (( rbreqd.isSelected()) && domainVector.size() == 0 && HPD.getHostType() == 1) {
            AttentionDialog adf = getErrorMessageDialog(ERROR_MustDefineAuthDomain);
            adf.setVisible(true);
            if (adf.getSelectedButtonIndex() == 0)
                adf.setVisible(false);
            adf.dispose();
            validationCheck = true;
            return false;
        } else
            return true;
    }

    private boolean validateAuthService() {
        String ht = ctfHost.getText().trim();
        // Any port box state other than 0 requires a host name. With state 0 an empty host is
        // accepted, and updateChangedProperties writes it as _NONE_.
        if (tcbAuthServicePorts.getState() != 0 && ht.length() == 0) {
            AttentionDialog adf = getErrorMessageDialog(ERROR_RequiredEntryAbsent);
            adf.setVisible(true);
            if (adf.getSelectedButtonIndex() == 0)
                adf.setVisible(false);
            adf.dispose();
            validationCheck = true;
            return false;
        } else
            return true;
    }

    /**
     * Queues the focus request through CommonUtil.invokeLater instead of requesting it inside the
     * current handler, so it is made after the error dialog or tab switch that precedes it has
     * been handled.
     */
    public static void setDefaultFocus(final JComponent jcomp) {
        Runnable doFocus = new Runnable() {
            public void run() {
                jcomp.requestFocus();
            }
        };
        CommonUtil.invokeLater(doFocus);
    }

    /**
     * Single dispatcher for every button and check box on the page; the two add dialogs have their
     * own listeners.
     */
    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();

        if (source == rbProhibit || source == rbauto || source == rbreqd) {

            onVxSSChange();
        } else if (source == tcbBrokerPort)
            onCustomizePorts();
        else if (source == tcbAuthServicePorts)
            onCustomizeServicePorts();

        else if (source == cbAdd1)
            addClicked();
        else if (source == cbAddToAll1)
            addVxSSEntrytoAll();
        else if (source == cbRemove1)
            removeVxSSListEntry();

        else if (source == cbAdd2)
            addDomains();
        else if (source == cbRemove2)
            removeDomainEntry();

        else if (source == cbMoveUp1)
            moveup(jlVxSSHosts);
        else if (source == cbMoveDown1)
            movedown(jlVxSSHosts);
        else if (source == cbMoveUp2)
            moveup(jlAuthDomains);
        else if (source == cbMoveDown2)
            movedown(jlAuthDomains);
    }


    /**
     * Moves the selected row one place up in its backing vector. The listener is off while the
     * data is replaced and refreshing is on, so the reselection saves nothing. valueChanged
     * disables cbMoveUp at row 0.
     */
    private void moveup(JList list) {

        int ind = list.getSelectedIndex();

        Vector hostList;
        refreshing = true;

        if (list == jlVxSSHosts)
            hostList = hostVector;
        else
            hostList = domainVector;

        if (ind == -1 || ind > hostList.size())
            return;

        Object obj = hostList.elementAt(ind);
        list.removeListSelectionListener(this);
        hostList.removeElementAt(ind);
        // Example: moving row 2 up removes the item, inserts it at index 1 and selects row 1.
        hostList.insertElementAt(obj, ind - 1);
        list.setListData(hostList);
        list.addListSelectionListener(this);
        list.setSelectedIndex(ind - 1);
        refreshing = false;

        return;
    }

    /**
     * Mirror of moveup. valueChanged disables cbMoveDown on the last row, and the moved row stays
     * selected at its new index.
     */
    private void movedown(JList list) {

        int ind = list.getSelectedIndex();

        Vector hostList;
        refreshing = true;

        if (list == jlVxSSHosts)
            hostList = hostVector;
        else
            hostList = domainVector;

        if (ind == -1 || ind > hostList.size())
            return;


        Object obj = hostList.elementAt(ind);
        list.removeListSelectionListener(this);
        hostList.removeElementAt(ind);
        // Example: moving row 1 down removes it, inserts it at index 2 and selects row 2.
        hostList.insertElementAt(obj, ind + 1);
        list.setListData(hostList);
        list.addListSelectionListener(this);
        list.setSelectedIndex(ind + 1);
        refreshing = false;

        return;
    }





    /* VxSS Button Clicks   */

    private void addClicked() {
        // The dialog adds rows straight into hostVector and lookupVxSSTable. This method re-reads
        // the list data once setVisible returns.
        if (settingsDialog == null) {
            settingsDialog = new VxSSNtwkSettingsDialog(this, HPD.getInstance());
        }
        settingsDialog.setTitle(SS_AddVxSSNtwk);

        settingsDialog.setVisible(true);
        jlVxSSHosts.removeListSelectionListener(this);
        jlVxSSHosts.setListData(hostVector);
        jlVxSSHosts.addListSelectionListener(this);
        // Selects the newest row, which the dialog appended at the end. With an empty vector the
        // index passed is -1.
        jlVxSSHosts.setSelectedIndex(hostVector.size() - 1);
        if (hostVector.size() > 0)
            enableVxSSFields(true);
    }


    /**
     * Gives the selected network to every selected host. Its count becomes the host count, and
     * each host without an entry receives one set to REQUIRED.
     */
    private void addVxSSEntrytoAll() {
        int ind = jlVxSSHosts.getSelectedIndex();
        if (ind != -1 && ind < hostVector.size()) {
            ListTableEntry lt = (ListTableEntry) hostVector.elementAt(ind);
            lt.setCount(HPD.getHostCount());
            hostVector.setElementAt(lt, ind);
            // The current radio choice is saved for the hosts that already have the network before
            // the new REQUIRED entries are created.
            saveVxSSAttributesFor(lt.getItemName());
            LookupVxSSTableEntry lutbl;
            String LutName;
            for (int i = 0; i < selectedHosts.length; i++) {
                LutName = selectedHosts[i].trim() + "." + lt.getItemName();
                if (lookupVxSSTable.get(LutName.trim()) == null) {
                    lutbl = new LookupVxSSTableEntry();
                    lutbl.hostName = selectedHosts[i].trim();
                    lutbl.option1 = REQD;
                    lookupVxSSTable.put(LutName, lutbl);
                }
            }
            jlVxSSHosts.repaint();
            refreshVxSSAttributes(lt);
        }
    }


    /**
     * Removes the selected network row. updateChangedProperties writes only networks still in
     * hostVector, so removing the row is what drops the network from every host on save.
     */
    private void removeVxSSListEntry() {
        int ind = jlVxSSHosts.getSelectedIndex();

        if (ind != -1 && ind < hostVector.size()) {
            jlVxSSHosts.removeListSelectionListener(this);
            ListTableEntry lt = (ListTableEntry) jlVxSSHosts.getSelectedValue();

            if (lookupVxSSTable.contains(lt))
                lookupVxSSTable.remove(lt);

            hostVector.removeElementAt(ind);
            if (hostVector.size() == 0)
                enableVxSSFields(false);
            jlVxSSHosts.setListData(hostVector);
            jlVxSSHosts.addListSelectionListener(this);
            // Keeps the same index selected, or the previous row when the last row was removed.
            // Example: removing index 4 of five rows leaves four, so index 3 is selected.
            if (hostVector.size() >= ind + 1) {
                jlVxSSHosts.setSelectedIndex(ind);
            } else if (hostVector.size() > 0) {
                jlVxSSHosts.setSelectedIndex(ind - 1);
            }
        }

    }

    /**
     * Removes the selected domain row and its "host.domain" lookup entries for each selected host,
     * then selects a neighbouring row as removeVxSSListEntry does, or disables the editors when
     * the list is empty.
     */
    private void removeDomainEntry() {
        int ind = jlAuthDomains.getSelectedIndex();

        if (ind != -1 && ind < domainVector.size()) {

            jlAuthDomains.removeListSelectionListener(this);
            ListTableEntry lt = (ListTableEntry) jlAuthDomains.getSelectedValue();

            String oneitem = ".";
            String hl;
            for (int i = 0; i < selectedHosts.length; i++) {
                hl = selectedHosts[i] + oneitem;
                lookupDomainTable.remove(hl + lt.getItemName());
            }

            domainVector.removeElementAt(ind);
            jlAuthDomains.setListData(domainVector);
            jlAuthDomains.addListSelectionListener(this);

            if (domainVector.size() == 0)
                enableAuthDomainFields(false);
            else if (domainVector.size() >= ind + 1) {
                jlAuthDomains.setSelectedIndex(ind);
            } else if (domainVector.size() > 0) {
                jlAuthDomains.setSelectedIndex(ind - 1);
            }
        }
    }


    /**
     * Opens the domain dialog, which appends to domainVector and lookupDomainTable. The list is
     * then reloaded with the last row selected, and the editors are enabled when any domain
     * exists.
     */
    private void addDomains() {
        if (domainSettingsDlg == null) {
            domainSettingsDlg = new DomainSettingsDlg(this, HPD.getInstance());
        }
        domainSettingsDlg.setTitle(SS_AddDomain);
        domainSettingsDlg.setVisible(true);
        jlAuthDomains.removeListSelectionListener(this);
        jlAuthDomains.setListData(domainVector);
        jlAuthDomains.addListSelectionListener(this);
        jlAuthDomains.setSelectedIndex(domainVector.size() - 1);
        if (domainVector.size() > 0)
            enableAuthDomainFields(true);
    }


    /**
     * Enables the spinner only when the box is enabled and in state 2. Moving into that state from
     * a blank spinner starts it at 1. Any other state blanks and disables it, so a checked box
     * that shows blank keeps its blank until the user edits it.
     */
    private void onCustomizePorts() {
        if (tcbBrokerPort.isEnabled() && tcbBrokerPort.getState() == 2) {
            if (ansPorts.getAllowBlank()) {
                ansPorts.setAllowBlank(false);
                ansPorts.setCurrentValue(1);
            }
            ansPorts.setEnabled(true);
        } else {
            ansPorts.setAllowBlank(true);
            ansPorts.setBlank();
            ansPorts.setEnabled(false);
        }
    }


    /**
     * Same spinner rules as onCustomizePorts, applied to the authorization service port box and
     * spinner.
     */
    private void onCustomizeServicePorts() {
        if (tcbAuthServicePorts.isEnabled() && tcbAuthServicePorts.getState() == 2) {
            if (ansAuthServicePorts.getAllowBlank()) {
                ansAuthServicePorts.setAllowBlank(false);
                ansAuthServicePorts.setCurrentValue(1);
            }
            ansAuthServicePorts.setEnabled(true);
        } else {
            ansAuthServicePorts.setAllowBlank(true);
            ansAuthServicePorts.setBlank();
            ansAuthServicePorts.setEnabled(false);
        }
    }


    /**
     * Applies the top-level mode. Automatic enables all tabs; required disables the networks tab
     * and enables the domain and service tabs. Prohibited and the hidden mixed choice disable
     * every tab.
     */
    private void onVxSSChange() {
        if (rbauto.isSelected()) {
            enableTabs(posVxSS, true);
            enableTabs(posAuthDomain, true);
            if (jTabbedPane.getTabCount() > 2)
                enableTabs(posAuthService, true);
        } else if (rbreqd.isSelected()) {
            enableTabs(posVxSS, false);
            enableTabs(posAuthDomain, true);
            if (jTabbedPane.getTabCount() > 2)
                enableTabs(posAuthService, true);
        } else {
            enableTabs(posVxSS, false);
            enableTabs(posAuthDomain, false);
            if (jTabbedPane.getTabCount() > 2)
                enableTabs(posAuthService, false);
        }
        // enableTabs switches the list buttons on or off wholesale, so the selection rules in
        // valueChanged are applied again afterwards.
        valueChanged(new ListSelectionEvent(jlVxSSHosts, 0, 0, false));
        valueChanged(new ListSelectionEvent(jlAuthDomains, 0, 0, false));

    }


    /**
     * Builds a one-button (BT_OK) error dialog titled DG_InvalidEntry over HPD.getInstance().
     * Callers show it and then dispose it.
     */
    private AttentionDialog getErrorMessageDialog(String eM) {
        String[] adf = {BT_OK};
        AttentionDialog adfg = new AttentionDialog(HPD.getInstance(), eM, adf, DG_InvalidEntry);
        AttentionDialog.resizeDialog(adfg);

        return adfg;
    }

    /**
     * Enables or disables everything on one tab, including the tab itself. Case 1 toggles the
     * domain editors only when domains exist; cases 1 and 2 end by reapplying the spinner rules.
     */
    private void enableTabs(int indx, boolean set) {
        switch (indx) {
            case 0:
                clVxSSNtwks.setEnabled(set);
                jspHosts.setEnabled(set);
                cbAdd1.setEnabled(set);
                cbRemove1.setEnabled(set);
                cbAddToAll1.setEnabled(set);
                jTabbedPane.setEnabledAt(posVxSS, set);
                jlVxSSHosts.setEnabled(set);
                cbMoveUp1.setEnabled(set);
                cbMoveDown1.setEnabled(set);
                if (hostVector.size() > 0) {
                    rbreqd1.setEnabled(set);
                    rbauto1.setEnabled(set);
                    rbProhibit1.setEnabled(set);
                }
                break;

            case 1:
                clDomains.setEnabled(set);
                jspDomains.setEnabled(set);
                // With no domains the editors stay as enableAuthDomainFields left them, which is
                // disabled.
                if (domainVector.size() > 0) {
                    clauthMech.setEnabled(set);
                    lcbAuthMech.setEnabled(set);
                    clBroker.setEnabled(set);
                    ctfBroker.setEnabled(set);
                    cldesc.setEnabled(set);
                    ctfdesc.setEnabled(set);
                    tcbBrokerPort.setEnabled(set);
                    ansPorts.setEnabled(set);
                }
                cbAdd2.setEnabled(set);
                cbRemove2.setEnabled(set);
                cbMoveUp2.setEnabled(set);
                cbMoveDown2.setEnabled(set);
                jTabbedPane.setEnabledAt(posAuthDomain, set);
                jlAuthDomains.setEnabled(set);
                onCustomizePorts();
                break;

            case 2:
                clHost.setEnabled(set);
                ctfHost.setEnabled(set);
                tcbAuthServicePorts.setEnabled(set);
                ansAuthServicePorts.setEnabled(set);
                clAuthServiceNote1.setEnabled(set);

                jTabbedPane.setEnabledAt(posAuthService, set);
                onCustomizeServicePorts();
                break;

            default:

                break;
        }
    }

    /**
     * Flushes the current edits of both lists into the lookup tables, then runs the domain and
     * service checks. On failure validationCheck is cleared here, because no tab switch consumes
     * it, and focus or the tab moves to the failing field.
     */
    protected boolean onValidatePage() {

        ListTableEntry lt = (ListTableEntry) jlVxSSHosts.getSelectedValue();
        if (lt != null) {
            saveVxSSAttributesFor(lt.getItemName());
        }
        lt = (ListTableEntry) jlAuthDomains.getSelectedValue();
        if (lt != null && !saveDomainAttributesFor(lt.getItemName())) {
            setDefaultFocus(ctfBroker);
            jTabbedPane.setSelectedIndex(posAuthDomain);
            return false;
        }

        if (!validateAuthDomain()) {
            validationCheck = false;
            return false;
        }

        if (!validateAuthService()) {

            validationCheck = false;
            setDefaultFocus(ctfHost);
            return false;
        }
        return true;
    }

    /**
     * Rewrites every selected host's four properties from the lookup tables. VXSS_NETWORK entries
     * take the form "name option", joined by tabs. AUTHENTICATION_DOMAIN entries use the quoted
     * format read by fillDomainLookupTable. USE_VXSS and AUTHORIZATION_SERVICE come from the
     * controls.
     */
    protected String updateChangedProperties() {
        String ltName, mode;
        String[] hn;
        for (int j = 0; j < selectedHosts.length; j++) {
            StringBuffer VxSSAttributes = new StringBuffer();
            String serverName = (selectedHosts[j]).trim();
            // Networks are written in hostVector order, so moving rows changes the stored order. A
            // network is written for a host only when that host has its own lookup entry.
            for (int i = 0; i < hostVector.size(); i++) {
                ListTableEntry lt = (ListTableEntry) hostVector.elementAt(i);
                ltName = serverName + "." + lt.getItemName().trim();
                LookupVxSSTableEntry lt2 = (LookupVxSSTableEntry) lookupVxSSTable.get(ltName);
                if (lt2 != null && serverName.trim().equals(lt2.hostName.trim())) {
                    if (i != 0)
                        VxSSAttributes = VxSSAttributes.append("\t");
                    VxSSAttributes = VxSSAttributes.append(lt.getItemName()).append(" ")
                            .append(lt2.option1);
                }
            }
            HPD.setProperty(serverName + "." + "VXSS_NETWORK", VxSSAttributes.toString());

            VxSSAttributes.setLength(0);
            // Example entry: dom1 "Main" NIS b1 0, with the description always quoted, even when
            // empty.
            for (int i = 0; i < domainVector.size(); i++) {
                ListTableEntry lt = (ListTableEntry) domainVector.elementAt(i);
                ltName = serverName + "." + lt.getItemName().trim();
                LookupDomainTableEntry lt3 = (LookupDomainTableEntry) lookupDomainTable.get(ltName);
                if (lt3 != null && serverName.trim().equals(lt3.serverName.trim())) {
                    if (i != 0)
                        VxSSAttributes = VxSSAttributes.append("\t");
                    VxSSAttributes = VxSSAttributes.append(lt3.dName.trim())
                            .append(" ")
                            .append("\"").append(lt3.description.trim()).append("\"").append(" ")
                            .append(lt3.mechanism.trim())
                            .append(" ").append(lt3.broker.trim())
                            .append(" ").append(lt3.port);
                }
            }
            HPD.setProperty(serverName + "." + "AUTHENTICATION_DOMAIN", VxSSAttributes.toString());

            // USE_VXSS is written only when the mode was not left mixed, so each host keeps its
            // own mode otherwise.
            if (!rbhidden.isSelected()) {
                if (rbreqd.isSelected()) {
                    mode = REQD;
                } else if (rbProhibit.isSelected()) {
                    mode = PROHB;
                } else
                    mode = AUTO;

                HPD.setProperty(serverName + "." + "USE_VXSS", mode);
            }
            if (HPD.getHostType() != 3) {
                VxSSAttributes.setLength(0);
                String hl = ctfHost.getText();
                // A tri-state host field keeps each host's current host part, and a mixed port box
                // keeps each host's current port part. Both are read from that host's existing
                // property.
                if (!ctfHost.isTriState()) {
                    if (hl.length() != 0) {
                        VxSSAttributes.append(hl);
                    } else
                        VxSSAttributes.append(NONE);
                } else {
                    hn = HPD.getProperty(serverName + "." + "AUTHORIZATION_SERVICE").split(" ");
                    VxSSAttributes.append(hn[0]);
                }
                VxSSAttributes.append(" ");
                if (tcbAuthServicePorts.getState() != 1)
                    if (tcbAuthServicePorts.isSelected()) {
                        VxSSAttributes.append(ansAuthServicePorts.getCurrentValue());
                    } else
                        VxSSAttributes.append("0");
                else {
                    hn = HPD.getProperty(serverName + "." + "AUTHORIZATION_SERVICE").split(" ");
                    VxSSAttributes.append(hn[1]);
                }
                HPD.setProperty(serverName + "." + "AUTHORIZATION_SERVICE", VxSSAttributes.toString());
            }
        }
        // Always returns null.
        return null;
    }


    /**
     * Only USE_VXSS is reset for all hosts; network, domain and service settings are left
     * unchanged.
     */
    protected void resetToDefaults() {
        HPD.resetToDefaultForAllHosts("USE_VXSS");
    }


    /**
     * Attached to the subnet mask field in VxSSNtwkSettingsDialog. On focus loss it sets the
     * field's value to what getValue returns.
     */
    private class IPFocusListener implements FocusListener {
        public void focusGained(FocusEvent fe) {
        }


        public void focusLost(FocusEvent fe) {
            JCTextField ftf = (JCTextField) fe.getSource();
            ftf.setValue(ftf.getValue());
        }
    }


    /**
     * Dialog that adds one VxSS network per Add press. The entry is either a host, given by name
     * or IP, or a domain; a domain given as an IP address gets a bit count or subnet mask suffix.
     * It writes directly into the owner's hostVector, list and lookup table, and shows itself
     * again for further entries.
     */
    static class VxSSNtwkSettingsDialog extends CommonDialog
            implements DocumentListener, ActionListener {

        private CommonRadioButton rbHostName, rbDomainName;
        private CommonTextField ctfHostName, ctfDomainName;
        private CommonLabel clHostName, clDomainName, clIPDetails;
        private AutoNumberSpinner ansIPMask;
        private CommonRadioButton rbBitCount, rbSubnetMask;
        private JCTextField ctfIP;
        private JCIPAddressValidator ipv;
        private JVButton cibAdd;
        JVButton cibCancel;
        private JVButton cibHelp;
        /**
         * Which mode is preselected when the dialog is shown: 0 for host, 1 for domain. The last
         * successful add sets it.
         */
        private int choice;
        private final NBAC owner;

        public VxSSNtwkSettingsDialog(NBAC owner, Dialog parent) {
            super(parent, true);
            this.owner = owner;
            choice = 0;
            rbHostName = new CommonRadioButton(BT_HostName);
            rbDomainName = new CommonRadioButton(BT_DomainName);
            clHostName = new CommonLabel(LB_Host_Or_IP);
            clDomainName = new CommonLabel(LB_Domain_Or_IP);

            ctfHostName = new CommonTextField("", 20);
            ctfDomainName = new CommonTextField("", 20);
            ctfDomainName.getDocument().addDocumentListener(this);

            clIPDetails = new CommonLabel(LB_IPdetails);
            rbBitCount = new CommonRadioButton(BT_BitCount);
            rbSubnetMask = new CommonRadioButton(BT_SubnetMask);
            cibAdd = new JVButton(BTc_Add1);
            cibCancel = new JVButton(BT_Close);
            cibHelp = new JVButton(BT_Help);

            ctfIP = new JCTextField("999.999.999.999", 10);
            IPFocusListener ipfl = owner.new IPFocusListener();
            ctfIP.addFocusListener(ipfl);

            // Each of the four part validators is bounded to 0 to 255.
            ipv = new JCIPAddressValidator();
            Integer min = new Integer(0);
            Integer max = new Integer(255);
            JCIntegerValidator iv[] = new JCIntegerValidator[4];
            iv[0] = new JCIntegerValidator();
            iv[0].setMin(min);
            iv[0].setMax(max);
            iv[1] = new JCIntegerValidator();
            iv[1].setMin(min);
            iv[1].setMax(max);
            iv[2] = new JCIntegerValidator();
            iv[2].setMin(min);
            iv[2].setMax(max);
            iv[3] = new JCIntegerValidator();
            iv[3].setMin(min);
            iv[3].setMax(max);
            ipv.setIPValidators(iv);
            IPAddressValueModel ipvm = new IPAddressValueModel();
            ctfIP.setValueModel(ipvm);

            ansIPMask = new AutoNumberSpinner(5, 1, 0, 32);
            Insets fixedInset_x1 = new Insets(1, 1, 1, 1);

            JPanel mainPanel = new JPanel(new GridBagLayout());

            /*      Host and Domain Radio Buttons   */
            JPanel hornaRB = new JPanel(new GridBagLayout());
            hornaRB.setBorder(new TitledBorder(SS_HostDomain));
            GUIHelper.addTo(hornaRB, rbHostName, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 0, 0);
            GUIHelper.addTo(hornaRB, rbDomainName, 0, 1, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 0, 0);

            ButtonGroup toptype = new ButtonGroup();
            toptype.add(rbHostName);
            toptype.add(rbDomainName);

            /*      Host Details    */

            JPanel horna = new JPanel(new GridBagLayout());
            horna.setBorder(new TitledBorder(SS_HostDetails));
            GUIHelper.addTo(horna, clHostName, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 100, 0);
            GUIHelper.addTo(horna, ctfHostName, 0, 1, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 100, 0);

            /*     IP Details     */

            JPanel rna1 = new JPanel(new GridBagLayout());
            rna1.setBorder(new TitledBorder(SS_IPDetails));
            GUIHelper.addTo(rna1, rbBitCount, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 0, 0);
            GUIHelper.addTo(rna1, ansIPMask, 1, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 0, 0);
            GUIHelper.addTo(rna1, rbSubnetMask, 0, 1, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 0, 0);
            GUIHelper.addTo(rna1, ctfIP, 1, 1, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 0, 0);

            /*      Domain Details  */

            JPanel rna = new JPanel(new GridBagLayout());
            rna.setBorder(new TitledBorder(SS_DomainDetails));
            GUIHelper.addTo(rna, clDomainName, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 0, 0);
            GUIHelper.addTo(rna, ctfDomainName, 0, 1, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 0, 0);
            GUIHelper.addTo(rna, clIPDetails, 0, 2, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 0, 0);
            GUIHelper.addTo(rna, rna1, 0, 3, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    fixedInset_x1, 0, 0);

            ButtonGroup subip = new ButtonGroup();
            subip.add(rbBitCount);
            subip.add(rbSubnetMask);

            /*      Main Panel     */

            GUIHelper.addTo(mainPanel, hornaRB, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x1, 0, 0);
            GUIHelper.addTo(mainPanel, horna, 0, 1, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x1, 0, 0);
            GUIHelper.addTo(mainPanel, rna, 0, 2, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x1, 0, 0);

            JPanel btnPanel = new JPanel(new GridLayout(1, 3));
            btnPanel.add(cibAdd);
            btnPanel.add(cibCancel);
            btnPanel.add(cibHelp);
            JPanel btnFlow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            btnFlow.add(btnPanel);
            /*      VxSS Settings Dialog's Layout   */
            setLayout(new BorderLayout());
            add(mainPanel, BorderLayout.CENTER);
            add(btnFlow, BorderLayout.SOUTH);
            addWindowListener(
                    new VxSSNtwkSettingsDialogWindowListener(this));

            cibAdd.addActionListener(this);
            cibCancel.addActionListener(this);
            cibHelp.addActionListener(this);
            rbHostName.addActionListener(this);
            rbDomainName.addActionListener(this);
            rbBitCount.addActionListener(this);
            rbSubnetMask.addActionListener(this);

            getRootPane().setDefaultButton(cibAdd);
            cibCancel.setDefaultCapable(false);
            cibHelp.setDefaultCapable(false);

            // Scales the preferred size by 1.3 and keeps the aspect ratio. Example: 400x300
            // becomes 520x390.
            Dimension ds = getPreferredSize();
            double dd = ds.getWidth() / ds.getHeight();
            ds.setSize((int) (ds.getWidth() * 1.3), (int) ((ds.getWidth() * 1.3) / dd));
            setSize(ds);
            setLocationRelativeTo(parent);

        }

        /**
         * Entering an IP address into the domain field enables the bit count and subnet mask
         * controls; any other text disables them.
         */
        public void insertUpdate(DocumentEvent e) {
            if (isValidIPAddress(ctfDomainName.getText().trim()))
                enableIPDetailsGroup(true);
            else
                enableIPDetailsGroup(false);
        }


        public void changedUpdate(DocumentEvent e) {
        }


        /**
         * Same check as insertUpdate, run after text is deleted.
         */
        public void removeUpdate(DocumentEvent e) {
            if (isValidIPAddress(ctfDomainName.getText().trim()))
                enableIPDetailsGroup(true);
            else
                enableIPDetailsGroup(false);
        }


        /**
         * Also reapplies which of the mask spinner and mask IP field is active.
         */
        private void enableIPDetailsGroup(boolean flag) {
            rbBitCount.setEnabled(flag);
            ansIPMask.setEnabled(flag);
            rbSubnetMask.setEnabled(flag);
            ctfIP.setEnabled(flag);
            clIPDetails.setEnabled(flag);
            enableIPFields();
        }


        public void actionPerformed(ActionEvent ae) {
            Object source = ae.getSource();
            if (source == cibAdd)
                OnOK();
            else if (source == cibHelp)
                Util.showHelpTopic("Main", "ServerPropAccessCtrl", Util.getWindow(this));
            else if (source == cibCancel)
                setVisible(false);
            else if (source == rbHostName || source == rbDomainName)
                enableFields();
            else if (source == rbBitCount || source == rbSubnetMask)
                enableIPFields();
        }


        /**
         * Activates only one of the mask spinner and the mask IP field, according to the selected
         * radio. If neither radio is both enabled and selected, nothing changes.
         */
        private void enableIPFields() {
            if (rbBitCount.isEnabled() && rbBitCount.isSelected()) {
                ansIPMask.setEnabled(true);
                ctfIP.setEnabled(false);
            } else if (rbSubnetMask.isEnabled() && rbSubnetMask.isSelected()) {
                ansIPMask.setEnabled(false);
                ctfIP.setEnabled(true);
            }
        }


        /**
         * Host mode disables every domain and IP control. Domain mode enables only the domain
         * field, and the document listener decides the IP controls from its text.
         */
        private void enableFields() {
            if (rbHostName.isSelected()) {
                clHostName.setEnabled(true);
                ctfHostName.setEnabled(true);
                clDomainName.setEnabled(false);
                ctfDomainName.setEnabled(false);
                rbBitCount.setEnabled(false);
                ansIPMask.setEnabled(false);
                rbSubnetMask.setEnabled(false);
                ctfIP.setEnabled(false);
                clIPDetails.setEnabled(false);
            } else {
                clHostName.setEnabled(false);
                ctfHostName.setEnabled(false);
                clDomainName.setEnabled(true);
                ctfDomainName.setEnabled(true);
            }
        }


        /**
         * Each showing resets the mode radio from choice, selects bit count, re-derives enable
         * states and queues focus for the active text field. Hiding goes straight to the
         * superclass.
         */
        public void setVisible(boolean visible) {
            if (visible == false) {
                super.setVisible(false);
                return;
            }
            getRootPane().setDefaultButton(cibAdd);
            if (choice == 0) {
                rbHostName.setSelected(true);
                setDefaultFocus(ctfHostName);
            } else {
                rbDomainName.setSelected(true);
                setDefaultFocus(ctfDomainName);
            }
            rbBitCount.setSelected(true);
            ctfIP.setEnabled(true);
            enableIPFields();
            enableFields();
            super.setVisible(true);
        }


        /**
         * Validates and appends one network. A host must be an IPv4 address or pass
         * HostnameValidator; domain text must be non-empty and contain no space. Duplicates are
         * refused. On success every selected host gets a REQUIRED entry, and the dialog is shown
         * again for the next entry.
         */
        private void OnOK() {
            String hName = "";
            String hl;
            ListTableEntry lt = null;

            if (rbHostName.isSelected()) {
                hName = ctfHostName.getText().trim();
                if (!isValidHostName(hName)) {
                    if (hName.length() == 0) {
                        AttentionDialog adf = owner.getErrorMessageDialog(ERROR_RequiredEntryAbsent);
                        adf.setVisible(true);
                        if (adf.getSelectedButtonIndex() == 0)
                            adf.setVisible(false);
                        adf.dispose();
                        setDefaultFocus(ctfHostName);
                        return;
                    } else {
                        AttentionDialog adf = owner.getErrorMessageDialog(ERROR_EntryContainsInvalidChars);
                        adf.setVisible(true);
                        if (adf.getSelectedButtonIndex() == 0)
                            adf.setVisible(false);
                        adf.dispose();
                        setDefaultFocus(ctfHostName);
                        return;
                    }
                } else {

                    lt = new ListTableEntry(hName);
                    // A name already in hostVector, from any host, is refused, because the list
                    // keeps one row per network.
                    if (owner.IsPresent(owner.hostVector, lt) != -1) {
                        AttentionDialog adf = owner.getErrorMessageDialog(ERROR_EntryAlreadyExists);
                        adf.setVisible(true);
                        if (adf.getSelectedButtonIndex() == 0)
                            adf.setVisible(false);
                        adf.dispose();
                        return;
                    }
                    // A new network applies to every selected host, so its count starts at the
                    // host count.
                    lt.setCount(HPD.getHostCount());
                    owner.hostVector.addElement(lt);
                    owner.jlVxSSHosts.setListData(owner.hostVector);
                    LookupVxSSTableEntry lutbl;
                    String LutName;
                    for (int i = 0; i < owner.selectedHosts.length; i++) {
                        lutbl = owner.new LookupVxSSTableEntry();
                        lutbl.hostName = owner.selectedHosts[i].trim();
                        lutbl.option1 = REQD;
                        LutName = owner.selectedHosts[i] + "." + lt.getItemName();
                        owner.lookupVxSSTable.put(LutName.trim(), lutbl);
                    }
                    ctfHostName.setText("");
                    choice = 0;
                }
            } else {
                hName = ctfDomainName.getText().trim();
                if (hName.length() == 0) {
                    AttentionDialog adf = owner.getErrorMessageDialog(ERROR_RequiredEntryAbsent);
                    adf.setVisible(true);
                    if (adf.getSelectedButtonIndex() == 0)
                        adf.setVisible(false);
                    setDefaultFocus(ctfDomainName);
                    adf.dispose();

                    return;
                }
                hl = " ";
                if (hName.indexOf(hl) != -1) {
                    AttentionDialog adf = owner.getErrorMessageDialog(ERROR_EntryContainsInvalidChars);
                    adf.setVisible(true);
                    if (adf.getSelectedButtonIndex() == 0)
                        adf.setVisible(false);
                    adf.dispose();
                    setDefaultFocus(ctfDomainName);
                    return;
                }
                String entryName1;

                if (!isValidIPAddress(hName)) {
                    String domName = stripOfDotIfPresent(hName);
                    lt = new ListTableEntry("." + domName);
                } else {
                    if (rbBitCount.isSelected()) {
                        hl = "/";
                        entryName1 = hName + hl + ansIPMask.getCurrentValue();
                    } else   // rbSubnetMask.isSelected()
                    {
                        // An invalid subnet mask ends the add with no message.
                        if (!isValidIPAddress(ctfIP.getValue().toString()))
                            return;
                        hl = ":";
                        entryName1 = hName + hl + ctfIP.getValue().toString();
                    }
                    lt = new ListTableEntry(entryName1.trim());
                }
                if (owner.IsPresent(owner.hostVector, lt) != -1) {
                    AttentionDialog adf = owner.getErrorMessageDialog(ERROR_EntryExists);
                    adf.setVisible(true);
                    if (adf.getSelectedButtonIndex() == 0)
                        adf.setVisible(false);
                    adf.dispose();
                    return;
                }
                lt.setCount(HPD.getHostCount());
                owner.hostVector.addElement(lt);
                owner.jlVxSSHosts.setListData(owner.hostVector);
                LookupVxSSTableEntry lutbl;
                String domName;
                for (int i = 0; i < owner.selectedHosts.length; i++) {
                    lutbl = owner.new LookupVxSSTableEntry();
                    lutbl.hostName = owner.selectedHosts[i];
                    lutbl.option1 = REQD;
                    domName = owner.selectedHosts[i].trim() + "." + lt.getItemName().trim();
                    owner.lookupVxSSTable.put(domName, lutbl);
                }
                ctfDomainName.setText("");
                choice = 1;
            }
            // Showing again clears the form state for the next entry and preselects the mode just
            // used.
            setVisible(true);
        }


        /**
         * Removes at most one leading dot, so "..a" becomes ".a".
         */
        private String stripOfDotIfPresent(String str) {
            String hl = ".";

            if (str.startsWith(hl))
                return str.substring(str.indexOf(hl) + 1);
            return str;
        }


        /**
         * Accepts an IPv4 address in the IPToArray format, or any name HostnameValidator accepts.
         */
        private boolean isValidHostName(String hName) {
            if (isValidIPAddress(hName))
                return true;
            else if (new HostnameValidator().isValid(hName))
                return true;
            else
                return false;
        }
    }


    /**
     * Dialog that adds one authentication domain per Add press, with mechanism, broker, optional
     * custom port and description. It creates the same settings for every selected host in the
     * owner's domainVector and lookupDomainTable, then shows itself again cleared.
     */
    static class DomainSettingsDlg extends CommonDialog
            implements LocalizedConstants, ActionListener {

        private CommonLabel clDlgDomain, clDlgAuthMech, clDlgBroker, clDlgDesc;
        private CommonTextField ctfDlgBroker, ctfDlgDesc, ctfDlgDomain;
        private LightComboBox lcbDlgAuthMech;
        private AutoNumberSpinner ansDlgPorts;
        private TriStateCheckBox tcbDlgPorts;
        private JVButton cibAdd;

        JVButton cibCancel;

        private JVButton cibHelp;

        private JPanel jp;
        private final NBAC owner;


        public DomainSettingsDlg(NBAC owner, Dialog parent) {

            super(parent, true);


            this.owner = owner;

            clDlgDomain = new CommonLabel(LB_Domain);

            clDlgAuthMech = new CommonLabel(LB_AuthMech);

            clDlgBroker = new CommonLabel(LB_Broker);

            clDlgDesc = new CommonLabel(LB_Desc);

            ctfDlgDomain = new CommonTextField("", 20);

            ctfDlgBroker = new CommonTextField("", 20);

            ctfDlgDesc = new CommonTextField("", 20);

            tcbDlgPorts = new TriStateCheckBox(LB_CustomBrokerPort);

            tcbDlgPorts.setTriStateBehavior(false);

            ansDlgPorts = new AutoNumberSpinner(5, 1, 1, 32767);

            lcbDlgAuthMech = new LightComboBox();

            lcbDlgAuthMech.addItem(LB_NIS);

            lcbDlgAuthMech.addItem(LB_NISPlus);

            lcbDlgAuthMech.addItem(LB_Passwd);

            lcbDlgAuthMech.addItem(LB_VxPD);

            lcbDlgAuthMech.addItem(LB_Windows);

            cibAdd = new JVButton(BTc_Add1);

            cibCancel = new JVButton(BT_Close);

            cibHelp = new JVButton(BT_Help);

            Insets fixedInset_x0;

            fixedInset_x0 = new Insets(0, 0, 2, 0);

            /* Main Panel   */

            JPanel rp = new JPanel(new BorderLayout());

            rp.setBorder(new TitledBorder(SS_AttrsDomain));

            JPanel panel = new JPanel(new GridBagLayout());

            GUIHelper.addTo(panel, clDlgDomain, 0, 0, 1, 1, 0, 0,

                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

            GUIHelper.addTo(panel, ctfDlgDomain, 0, 1, 1, 1, 0, 0,

                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

            GUIHelper.addTo(panel, clDlgAuthMech, 0, 2, 1, 1, 0, 0,

                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

            GUIHelper.addTo(panel, lcbDlgAuthMech, 0, 3, 1, 1, 0, 0,

                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

            GUIHelper.addTo(panel, clDlgBroker, 0, 4, 1, 1, 0, 0,

                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

            GUIHelper.addTo(panel, ctfDlgBroker, 0, 5, 1, 1, 0, 0,

                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

            GUIHelper.addTo(panel, tcbDlgPorts, 0, 7, 1, 1, 0, 0,

                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

            GUIHelper.addTo(panel, ansDlgPorts, 0, 8, 1, 1, 0, 0,

                    GridBagConstraints.WEST, GridBagConstraints.NONE,

                    new Insets(0, 10, 0, 0), 0, 0);

            GUIHelper.addTo(panel, clDlgDesc, 0, 9, 1, 1, 0, 0,

                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);

            GUIHelper.addTo(panel, ctfDlgDesc, 0, 10, 1, 1, 0, 0,

                    GridBagConstraints.WEST, GridBagConstraints.NONE, fixedInset_x0, 0, 0);


            rp.add(panel, BorderLayout.NORTH);


            JPanel btnPanel = new JPanel(new GridLayout(1, 3));

            btnPanel.add(cibAdd);

            btnPanel.add(cibCancel);

            btnPanel.add(cibHelp);

            JPanel btnFlow = new JPanel(new FlowLayout(FlowLayout.RIGHT));

            btnFlow.add(btnPanel);


            /*      Domain Settings Dialog's Layout   */

            setLayout(new BorderLayout());

            add(panel, BorderLayout.CENTER);

            add(btnFlow, BorderLayout.SOUTH);


            addWindowListener(new DomainSettingsDlgWindowListener(this));


            cibAdd.addActionListener(this);

            cibCancel.addActionListener(this);

            cibHelp.addActionListener(this);

            tcbDlgPorts.addActionListener(this);


            getRootPane().setDefaultButton(cibAdd);

            cibCancel.setDefaultCapable(false);

            cibHelp.setDefaultCapable(false);


            Dimension ds = getPreferredSize();

            double dd = ds.getWidth() / ds.getHeight();

            ds.setSize((int) (ds.getWidth() * 1.3), (int) ((ds.getWidth() * 1.3) / dd));

            setSize(ds);

            setLocationRelativeTo(parent);


        }


        public void actionPerformed(ActionEvent ae) {

            Object source = ae.getSource();

            if (source == cibAdd)

                addDomain();

            else if (source == cibHelp) {

                Util.showHelpTopic("Main", "ServerPropAccessCtrl", Util.getWindow(this));

                return;

            } else if (source == cibCancel)

                setVisible(false);

            else if (source == tcbDlgPorts) {

                onCustomizePorts();

            }

        }


        /**
         * Same spinner rules as NBAC.onCustomizePorts, applied to the dialog's own port box and
         * spinner.
         */
        private void onCustomizePorts() {

            if (tcbDlgPorts.isEnabled() && tcbDlgPorts.getState() == 2) {

                if (ansDlgPorts.getAllowBlank()) {

                    ansDlgPorts.setAllowBlank(false);

                    ansDlgPorts.setCurrentValue(1);

                }

                ansDlgPorts.setEnabled(true);

            } else {

                ansDlgPorts.setAllowBlank(true);

                ansDlgPorts.setBlank();

                ansDlgPorts.setEnabled(false);

            }

        }


        /**
         * Showing resets the default button and the spinner state before display. Field values are
         * cleared only by a successful add.
         */
        public void setVisible(boolean visible) {

            if (visible == false) {

                super.setVisible(false);

                return;

            }

            getRootPane().setDefaultButton(cibAdd);

            onCustomizePorts();

            super.setVisible(true);

        }


        /**
         * Requires a domain name and a broker without spaces, and refuses a name already in
         * domainVector. The port is the spinner value when the box is checked, and "0" otherwise.
         */
        private void addDomain() {

            String hName = "";
            String brokerName = "";

            ListTableEntry lt = null;


            hName = ctfDlgDomain.getText().trim();

            brokerName = ctfDlgBroker.getText().trim();


            if (hName.length() == 0) {

                AttentionDialog adf = owner.getErrorMessageDialog(ERROR_RequiredEntryAbsent);

                adf.setVisible(true);

                if (adf.getSelectedButtonIndex() == 0)

                    adf.setVisible(false);

                adf.dispose();

                setDefaultFocus(ctfDlgDomain);

                return;

            }
            if (brokerName.length() == 0) {

                AttentionDialog adf = owner.getErrorMessageDialog(ERROR_RequiredEntryAbsent);

                adf.setVisible(true);

                if (adf.getSelectedButtonIndex() == 0)

                    adf.setVisible(false);

                adf.dispose();

                setDefaultFocus(ctfDlgBroker);

                return;

            }

            if (brokerName.indexOf(" ") != -1) {

                AttentionDialog adf = owner.getErrorMessageDialog(ERROR_EntryContainsInvalidChars);

                adf.setVisible(true);

                if (adf.getSelectedButtonIndex() == 0)

                    adf.setVisible(false);

                adf.dispose();

                setDefaultFocus(ctfDlgBroker);

                return;

            } else {

                lt = new ListTableEntry(hName);

                lt.setCount(HPD.getHostCount());

                if (owner.IsPresent(owner.domainVector, lt) != -1) {

                    AttentionDialog adf = owner.getErrorMessageDialog(ERROR_EntryExists);

                    adf.setVisible(true);

                    if (adf.getSelectedButtonIndex() == 0)

                        adf.setVisible(false);

                    adf.dispose();

                    return;

                }
                lt.setCount(HPD.getHostCount());

                owner.domainVector.addElement(lt);

                owner.jlAuthDomains.setListData(owner.domainVector);

                LookupDomainTableEntry lutbl;

                String LutName;

                for (int i = 0; i < owner.selectedHosts.length; i++) {

                    lutbl = owner.new LookupDomainTableEntry();

                    lutbl.serverName = owner.selectedHosts[i].trim();

                    lutbl.dName = hName;

                    lutbl.mechanism = (String) lcbDlgAuthMech.getSelectedItem();

                    lutbl.broker = brokerName;

                    lutbl.description = ctfDlgDesc.getText();
                    if (tcbDlgPorts.isSelected())

                        lutbl.port = (new Integer(ansDlgPorts.getCurrentValue()).toString());
                    else

                        lutbl.port = "0";
                    // Entries are keyed "host.domain", matching the keys fillDomainLookupTable
                    // builds, so the page's lookups find them.
                    LutName = owner.selectedHosts[i] + "." + lt.getItemName();

                    owner.lookupDomainTable.put(LutName.trim(), lutbl);
                }


                // Clears the form, returns the mechanism to the first item and unchecks the port
                // box before showing the dialog again for another entry.
                ctfDlgDomain.setText("");

                lcbDlgAuthMech.setSelectedIndex(0);

                ctfDlgBroker.setText("");

                tcbDlgPorts.setSelected(false);

                ctfDlgDesc.setText("");

                onCustomizePorts();

                setVisible(true);

            }
        }
    }


    /**
     * True when IPToArray accepts the text, meaning four dot-separated integers each from 0 to
     * 255.
     */
    public static boolean isValidIPAddress(String hName) {
        try {
            IPToArray(hName);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }


    public static int[] IPToArray(String dotIP) throws NumberFormatException {
        if (dotIP == null)
            throw new NumberFormatException(ERROR_null_IP_address_is_not_valid);
        int IPArray[] = new int[4];
        StringTokenizer tokenizer = new StringTokenizer(dotIP, ".");
        if (tokenizer.countTokens() != 4)
            throw new NumberFormatException(ERROR_InvalidIPAddressformat);

        int pos = 0;
        String token;
        while (tokenizer.hasMoreTokens()) {
            token = tokenizer.nextToken();
            try {
                IPArray[pos] = Integer.parseInt(token);
            } catch (NumberFormatException nfe) {
                throw new NumberFormatException(ERROR_InvalidIPAddressformat);
            }
            if ((IPArray[pos] < 0) || (IPArray[pos] > 255))
                throw new NumberFormatException(ERROR_InvalidIPAddressformat);
            pos++;
        }
        return IPArray;
    }

    /**
     * One host's option (REQUIRED, PROHIBITED or AUTOMATIC) for one VxSS network. It is an inner
     * class, so the dialogs create it through an NBAC instance.
     */
    public class LookupVxSSTableEntry {
        String hostName;
        String option1;
    }


    /**
     * One host's settings for one authentication domain. The port is kept as a string, with "0"
     * meaning no custom port.
     */
    public class LookupDomainTableEntry {
        String serverName;
        String dName;
        String mechanism;
        String broker;
        String port;
        String description;
    }
}
