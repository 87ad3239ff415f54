/*
 * Edits the server settings of the hosts held by HPD. Each host has two tab-separated properties:
 * "<host>.SERVER", whose first token is that host's master and whose other tokens are additional
 * servers, and "<host>.MEDIA_SERVER". refreshPanel reads every host's properties into two shared
 * vectors of ListTableEntry, merging repeats by raising an entry's count. It records each host's
 * master in firstList. The button handlers change these vectors in place. updateChangedProperties
 * then writes every host's lists back; an entry stays on a host if that host already had it or if
 * its count equals the host count. firstList must be filled by refreshPanel before isSameMaster,
 * makeMasterClicked or saving run, because they read its element 0.
 */
package vrts.nbu.admin.config;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.InputTextDialog;
import vrts.common.utilities.LightComboBox;

class Servers extends ConfigObject implements ActionListener, ListSelectionListener {

    private String title        = LocalizedConstants.SS_Servers;
    private CommonLabel clSelHosts;
    private CommonLabel clMS;
    private CommonLabel clMSName;
    private CommonLabel clAddlServ;
    private CommonLabel clMedServ;
    private CommonLabel clInfoBubbleIcon;
    private CommonLabel clAddlServ1;
    private CommonLabel clAddlServ2;
    private CommonLabel clAddlServ3;
    private CommonLabel clAllSelectedHosts;
    private CommonLabel clNotAllSelectedHosts;
    private LightComboBox lcSelHosts;
    private JList jlAddlServ;
    private JList    jlMedServ;
    private JVButton cbAdd;
    private JVButton cbRemove;
    private JVButton cbAddAll;
    private JVButton cbMakeMaster;
    private JVButton cbMedAdd;
    private JVButton cbMedRemove;
    private JVButton cbMedAddAll;
    private String strMakeMaster = LocalizedConstants.BT_MakeMaster;
    /**
     * Additional-server entries shown in jlAddlServ; an entry's count is the number of hosts that
     * list it, and HPD.getHostCount() means "on every host".
     */
    private Vector   modelVector    = new Vector();
    private Vector   medModelVector = new Vector();
    /**
     * Plain String master names, one per host in HPD.getHostNamesEnum() order; savePanelFor reads
     * it by the host's position in HPD.getHostNames(), so both host orders are expected to match.
     */
    private Vector   firstList      = new Vector();
    /**
     * Each validator holds the live vector, not a copy, so it checks names against the entries
     * present when the dialog validates.
     */
    private UniqueHostnameValidator hostnameValidator
	= new UniqueHostnameValidator(this, modelVector);

    private UniqueHostnameValidator mediaValidator
        = new UniqueHostnameValidator(this, medModelVector);

    private static class UniqueHostnameValidator extends HostnameValidator
    {
	private Vector data;
	private final Servers owner;

	public UniqueHostnameValidator(Servers owner, Vector vector)
	{
	    this.owner = owner;
	    data = vector;
	}
	/**
	 * Rejects null and any trimmed name equal to an element already in the vector, scanning from
	 * the end; only then does the plain hostname check of the superclass decide.
	 */
	public boolean isValid(String strHostname)
	{
	    if(strHostname == null)
		return false;
	    strHostname = strHostname.trim();
	    for(int i = data.size()-1; i>=0;i--)
		if(data.elementAt(i).equals(strHostname))
		    return false;

	    return super.isValid(strHostname);
	}
    }

    private JVScrollPane jspAddlServ;
    private JVScrollPane jspMedServ;

    protected int getNodeID() {
	return 4;
    }

    String getDisplayName() {
	return title;
    }

    /**
     * Get the server lists for each host and fill the lists
     */

    protected void refreshPanel(boolean addHostNames) {
	// Position at the front of modelVector where the masters are placed when hosts have different
	// masters.
	int insertIndex = 0;
	// All three vectors are rebuilt from scratch; if addHostNames is false they stay empty, and
	// both lists are shown empty.
	modelVector.clear();
	medModelVector.clear();
	firstList.clear();
	// With Netware clients the media server controls are hidden (false); otherwise they are shown.
	if(HPD.checkIfNetwareClients())
	{
	    hideIrrelevantCtrlsOnNetware(false);
	}
	else
	{
	    hideIrrelevantCtrlsOnNetware(true);
	}

	if(addHostNames) {
	    /* Fill Vector with Data */
	    for(Enumeration hostNames = HPD.getHostNamesEnum();
		hostNames.hasMoreElements() ; ) {
		refreshPanelFor((String)hostNames.nextElement(),addHostNames);
	    }
	    // isSameMaster reads firstList.elementAt(0), so this needs at least one host to have been
	    // read.
	    if (isSameMaster())
		clMSName.setText((String) firstList.elementAt(0));
	    else {
		// When the masters differ, every host's master is put into modelVector ahead of the
		// additional servers. For example, firstList [A, B] and modelVector [C] give [A, B, C],
		// with A at index 0 and B at 1.
		clMSName.setText(vrts.LocalizedConstants.SS_Multiple);
		/*
		//Create a vector which is union of the SERVERS
		//and set the count accordingly
		*/
		int found;
		for (int i =0; i<firstList.size();i++) {
		    ListTableEntry LTE =
			new ListTableEntry((String) firstList.elementAt(i));
		    // A master that is already an additional server on some host replaces that entry, with
		    // the old count plus one.
		    found = IsPresent(modelVector, LTE);
		    if (found != -1)
		    {
			LTE.setCount(((ListTableEntry)modelVector.elementAt(found)).getCount() + 1);
			modelVector.removeElementAt(found);
			modelVector.insertElementAt(LTE, insertIndex++);
		    }
		    else modelVector.insertElementAt(LTE, insertIndex++);
		}
	    }
	}
	// Selecting row 0 fires valueChanged, which sets the state of the Remove and Add to all
	// buttons for the new data.
	jlAddlServ.setListData(modelVector);
	jlAddlServ.setSelectedIndex(0);
	jlMedServ.setListData(medModelVector);
	jlMedServ.setSelectedIndex(0);
    }
    /**
     * true shows the media server controls and false hides them; the scroll pane, list, label and
     * the three buttons are all switched together.
     */
    private void hideIrrelevantCtrlsOnNetware(boolean status)
    {
	jspMedServ.setVisible(status);
	jlMedServ.setVisible(status);
	clMedServ.setVisible(status);
	cbMedAdd.setVisible(status);
	cbMedRemove.setVisible(status);
	cbMedAddAll.setVisible(status);
    }

    /* check if the entry is present or not in the vector */
    private int IsPresent(Vector vector, Object OE) {
	Enumeration vectorElements = vector.elements();
	int nCount = 0;
	while (vectorElements.hasMoreElements()) {
	    if(OE instanceof ListTableEntry) {
		ListTableEntry LTE = (ListTableEntry) OE;
		ListTableEntry tempLTE =
		    (ListTableEntry)vectorElements.nextElement();
		if(LTE.equals(tempLTE)) return nCount;
	    } else if(OE instanceof String) {
		String LTE = (String) OE;
		String tempLTE = (String)vectorElements.nextElement();
		if(LTE.equals(tempLTE)) return nCount;
	    }
	    nCount += 1;
	}
	return -1;
    }

    /**
     * Events sent while the selection is still changing are ignored. Remove is enabled only for a
     * valid row. Add to all is enabled only while the entry's count is below the host count, that
     * is, while some host lacks it. With no selection, Add to all keeps its previous state.
     */
    public void valueChanged(ListSelectionEvent lse) {
        if(lse.getValueIsAdjusting()) return;
	if(lse.getSource() == jlAddlServ) {
	    int index = jlAddlServ.getSelectedIndex();
	    if(index != -1 && index < modelVector.size()) {
		cbRemove.setEnabled(true);
		if(((ListTableEntry)modelVector.elementAt(index)).getCount()
			< HPD.getHostCount())
		    cbAddAll.setEnabled(true);
		else
		    cbAddAll.setEnabled(false);
	    } else {
		cbRemove.setEnabled(false);
	    }
	} else if(lse.getSource() == jlMedServ) {
	    int index = jlMedServ.getSelectedIndex();
	    if(index != -1 && index < medModelVector.size()) {
		cbMedRemove.setEnabled(true);
		if(((ListTableEntry)medModelVector.elementAt(index)).getCount()
			< HPD.getHostCount())
		    cbMedAddAll.setEnabled(true);
		else
		    cbMedAddAll.setEnabled(false);
	    } else {
		cbMedRemove.setEnabled(false);
	    }
	}
    }

    /**
     * Reads one host's "<host>.SERVER" and "<host>.MEDIA_SERVER" values into the shared vectors.
     * For example, with host1 "M\tX\tY" and host2 "M\tX", firstList becomes [M, M]. X is added
     * from host1 and incremented when seen on host2. Y is added once.
     */
    private void refreshPanelFor(String hostName, boolean addHostNames) {
	StringTokenizer st;
	String nextElement;
	int elementPos;
	ListTableEntry LTE;
	boolean firstElement;
	String strHostName = hostName + ".";
	// The SERVER list is read when all hosts are loaded or when the additional-server list last
	// held focus (lastFocus is inherited).
	if(addHostNames || lastFocus == jlAddlServ)
	{
	    /* Get the SERVERS Strings from HPD and fill vector accordingly */
	    st = new StringTokenizer(HPD.getProperty(strHostName + "SERVER"),
		"\t");
	    // The first token is the host's master; it goes only into firstList, never into
	    // modelVector.
	    firstElement = true;

	    while(st.hasMoreTokens()) {
		LTE = new ListTableEntry(st.nextToken());
		if(firstElement) {
		    firstList.addElement(LTE.getItemName());
		    firstElement = false;
		    continue;
		}
		/* take care of Repeat Entries in the list */
		elementPos = IsPresent(modelVector, LTE);
		if(elementPos == -1) {
		    modelVector.addElement(LTE);
		} else {
		    LTE = (ListTableEntry)modelVector.elementAt(elementPos);
		    LTE.IncrementCount();
		    modelVector.setElementAt(LTE, elementPos);
		}
	    }
	}
	// Media servers have no master token, so every token is counted.
	if(addHostNames || lastFocus == jlMedServ)
	{
	    /* Get the MEDIA SERVER Strings from HPD and fill vector accordingly */
  	    st = new StringTokenizer(HPD.getProperty(strHostName + "MEDIA_SERVER"),
				 "\t");
	    while(st.hasMoreTokens()) {
		LTE = new ListTableEntry(st.nextToken());
		elementPos = IsPresent(medModelVector, LTE);
		if(elementPos == -1) {
		    medModelVector.addElement(LTE);
		} else {
		    LTE = (ListTableEntry)medModelVector.elementAt(elementPos);
		    LTE.IncrementCount();
		    medModelVector.setElementAt(LTE, elementPos);
		}
	    }
	}
    }

    /* getInitiallist: extract the vector from properties */
    private Vector getInitiallist(String clientname, String propertyname) {
	Vector rVector = new Vector();
	StringTokenizer st = new StringTokenizer(
			 HPD.getProperty(clientname.trim()+
			 propertyname.trim()), "\t");
	while(st.hasMoreTokens())
	    rVector.addElement(st.nextToken());
	return rVector;
    }

    /* PresentInBoth: collects the entries of finallist that are present in
       the initiallist or configured on all hosts
    */
    private Vector PresentInBoth(Vector initiallist, Vector finallist) {
	Vector rVector = new Vector();
	Enumeration vectorElements = finallist.elements();

	while(vectorElements.hasMoreElements()) {
	    int nCount;
	    String item;
	    ListTableEntry LTE
		= (ListTableEntry) vectorElements.nextElement();
	    /* Check if it is present in the initialList */
	    nCount = IsPresent(initiallist, LTE.getItemName().trim());
	    // The host's own stored spelling is kept rather than the entry's name.
	    if(nCount != -1) {
		item = (String) initiallist.elementAt(nCount);
		rVector.addElement(item);
		continue;
	    }
	    if(LTE.getCount() == HPD.getHostCount())
	    {
		item = LTE.getItemName().trim();
		rVector.addElement(item);
	    }
	}
	return rVector;
    }

    /* this function checks whether all hosts have the same master */
    private boolean isSameMaster() {
	String Master = (String) firstList.elementAt(0);
	for (int i =1; i<firstList.size();i++) {
	    if(!Master.equals((String) firstList.elementAt(i))) return false;
	}
	return true;
    }

    /**
     * index is the host's position in HPD.getHostNames(); it picks this host's master from
     * firstList when the masters differ.
     */
    private void savePanelFor(String hostName, int index) {
	Vector initialList;
	Vector finalList = null;
	StringBuffer stringToStore = new StringBuffer(""), mediaStringToStore;
	hostName = hostName.trim();
	/* Get the SERVER List from HPD and then compare with the modelVector */
	String strHostName = hostName + ".";
	initialList = getInitiallist(strHostName.trim(), "SERVER");
	finalList = PresentInBoth(initialList, modelVector);
	// With one common master, the label text is written as the master. That text may have been
	// changed by makeMasterClicked. The master name is skipped among the additional servers so it
	// is not stored twice.
	if (isSameMaster())
	{
	    stringToStore.append(clMSName.getText());
	    for(int i=0; i<finalList.size(); i++) {
		String fl = (String)finalList.elementAt(i);
		if(!clMSName.getText().equals(fl.trim()))
		    stringToStore.append("\t").append((String)finalList.elementAt(i));
	    }
	} else {
	    // With different masters, each host keeps its own master as first token and drops only
	    // that name from its list.
	    stringToStore.append((String) firstList.elementAt(index));
	    for(int i=0; i<finalList.size(); i++) {
		String fl = (String)finalList.elementAt(i);
		String sl = (String)firstList.elementAt(index);
		if(!fl.trim().equals(sl.trim()))
		    stringToStore.append("\t").append((String)finalList.elementAt(i));
	    }
	}
	HPD.setProperty(strHostName + "SERVER", stringToStore.toString());

	// Media servers are written with no master token, joined by tabs with no leading tab.
	initialList = getInitiallist(strHostName.trim(), "MEDIA_SERVER");
	finalList = PresentInBoth(initialList, medModelVector);
	// Both names refer to the same StringBuffer; the SERVER value was already copied out by the
	// earlier toString call, so clearing the buffer does not change it.
	mediaStringToStore = stringToStore;
	mediaStringToStore.setLength(0);
	for(int i=0; i<finalList.size(); i++) {
		if(i != 0)
		    mediaStringToStore.append("\t");
	    mediaStringToStore.append((String)finalList.elementAt(i));
	}
	HPD.setProperty(strHostName + "MEDIA_SERVER", mediaStringToStore.toString());
    }

    /**
     * Called just before we go away.
     */
    String updateChangedProperties() {
	String strHosts = HPD.getHostNames();
	String[] strHostnames = strHosts.split(",");
	for(int i=0; i < strHostnames.length; i++)
	    savePanelFor(strHostnames[i], i);
        return(null);
    }

    /**
     * Provides the icon for this node
     */
    ImageIcon getImageIcon() {
	return new ImageIcon(LocalizedConstants.URL_GF_Servers);
    }

    /**
     * This method gets the panel which will be shown in the right side
     * of the interface when this configuration is selected from the
     * left side.
     */
    protected JPanel getMyDisplayComponent() {

	/* Create Labels */
	clMS = new CommonLabel(LocalizedConstants.LB_MasterServer);
	// The border sets the master name off as a read-only field; its text is set by refreshPanel
	// and makeMasterClicked.
	clMSName = new CommonLabel();
	clMSName.setBorder(new LineBorder(Color.black));
	clAddlServ = new CommonLabel(LocalizedConstants.LB_AdditionalServers);
	clMedServ = new CommonLabel(LocalizedConstants.LB_MediaServers);
	clAddlServ1 = new CommonLabel(LocalizedConstants.LB_Servers_that_can);
	lcSelHosts  = new LightComboBox();
	jlAddlServ  = new JList();
	// Single selection matches the handlers, which all act on getSelectedIndex() only.
	jlAddlServ.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	jlAddlServ.setVisibleRowCount(5);
	jlAddlServ.addListSelectionListener(this);
	jlMedServ  = new JList();
	jlMedServ.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	jlMedServ.setVisibleRowCount(5);
	jlMedServ.addListSelectionListener(this);
	cbAdd = new JVButton(LocalizedConstants.BTc_Add);
	cbAddAll = new JVButton(LocalizedConstants.BT_AddToAll);
	cbRemove = new JVButton(LocalizedConstants.BT_Rem);
	cbMakeMaster = new JVButton(strMakeMaster);
	cbMedAdd = new JVButton(LocalizedConstants.BTc_Add);
	cbMedAddAll = new JVButton(LocalizedConstants.BT_AddToAll);
	cbMedRemove = new JVButton(LocalizedConstants.BT_Rem);
	clInfoBubbleIcon = new CommonLabel(new
		ImageIcon(LocalizedConstants.URL_GF_InfoBubble));
	clAllSelectedHosts = new
	    CommonLabel(LocalizedConstants.SS_ServersConfiguredOnAll);
	clAllSelectedHosts.setIcon(new
		ImageIcon(LocalizedConstants.URL_GF_Servers));
	clNotAllSelectedHosts = new
	    CommonLabel(LocalizedConstants.SS_ServersNotConfiguredOnAll);
	clNotAllSelectedHosts.setIcon(new
		ImageIcon(LocalizedConstants.URL_Gs_ServerGray));

	/* set Renderer for JList */
	jlAddlServ.setCellRenderer(new
	    ListCtrlCellRenderer(new ImageIcon(
		LocalizedConstants.URL_GF_Servers),
		new ImageIcon(LocalizedConstants.URL_Gs_ServerGray)));
	jlMedServ.setCellRenderer(new
	    ListCtrlCellRenderer(new ImageIcon(
		LocalizedConstants.URL_Gs_MediaServer),
		new ImageIcon(LocalizedConstants.URL_Gs_MediaServerGray)));


	/* Add ActionListener to Components */
	cbAdd.addActionListener(this);
	cbAddAll.addActionListener(this);
	cbRemove.addActionListener(this);
	cbMakeMaster.addActionListener(this);
	cbMedAdd.addActionListener(this);
	cbMedAddAll.addActionListener(this);
	cbMedRemove.addActionListener(this);

	// Four equal-size buttons in one column beside the additional-server list.
	JPanel jpAddlServ = new JPanel(new GridLayout(4, 1));

	jpAddlServ.add(cbAdd);
	jpAddlServ.add(cbAddAll);
	jpAddlServ.add(cbRemove);
	jpAddlServ.add(cbMakeMaster);
	// The default FlowLayout of this wrapper keeps the button grid at its preferred size inside
	// the cell that fills horizontally.
	JPanel p = new JPanel();
	p.add(jpAddlServ);

	// Same arrangement for the three media buttons; the media list has no Make master button.
	JPanel jpMedServ = new JPanel(new GridLayout(3, 1));
	jpMedServ.add(cbMedAdd);
	jpMedServ.add(cbMedAddAll);
	jpMedServ.add(cbMedRemove);
	JPanel q = new JPanel();
	q.add(jpMedServ);

	JPanel jpTemp = new JPanel(new GridLayout(2, 1));
	jpTemp.add(clAddlServ);
	jpTemp.add(clAddlServ1);
	/* Use GridBagLayout to organise components */
	JPanel jpMS = new JPanel(new GridBagLayout());

	/* create Insets */
	Insets posInsets = new Insets(5,5,5,5);
	Insets labelInsets = new Insets(20,5,5,5);
	Insets compInsets = new Insets(5,5,20,5);

	// The lists are wrapped in scroll panes before the borders are built, because the focus border
	// needs both the list and its pane.
	jspAddlServ = new JVScrollPane(jlAddlServ);
	jspMedServ = new JVScrollPane(jlMedServ);
        // The focus border is placed outside the pane's existing border, so the original border is
        // kept.
        FocusedLineBorder focusedLineBorder1 =
            new FocusedLineBorder(jspAddlServ.getBackground(),
                            jlAddlServ, jspAddlServ);
        jspAddlServ.setBorder(
            new CompoundBorder(focusedLineBorder1, jspAddlServ.getBorder()));
        FocusedLineBorder focusedLineBorder2 =
            new FocusedLineBorder(jspMedServ.getBackground(),
                            jlMedServ, jspMedServ);
        jspMedServ.setBorder(
            new CompoundBorder(focusedLineBorder2, jspMedServ.getBorder()));

	/* Assemble Master Server and server lists in JPanel */
	GUIHelper.addTo(jpMS, clMS,
			0, 0, 1, 1,
			0., 0.,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			posInsets,0, 0);
	GUIHelper.addTo(jpMS, clMSName,
			0, 1, 1, 1,
			0., 0.,
			GridBagConstraints.WEST, GridBagConstraints.BOTH,
			posInsets,0, 0);
	GUIHelper.addTo(jpMS, jpTemp,
			0, 2, 1, 1,
			0., 0.,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			posInsets,0, 0);
	GUIHelper.addTo(jpMS, jspAddlServ,
			0, 3, 1, 1,
			1., 1.,
			GridBagConstraints.WEST, GridBagConstraints.BOTH,
			posInsets,0, 0);
	GUIHelper.addTo(jpMS, p,
			1, 3, 1, 1,
			0., 0.,
			GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			posInsets,0, 0);
	GUIHelper.addTo(jpMS, clMedServ,
			0, 4, 1, 1,
			0., 0.,
			GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
			posInsets,0, 0);
	GUIHelper.addTo(jpMS, jspMedServ,
			0, 5, 1, 1,
			1., 1.,
			GridBagConstraints.WEST, GridBagConstraints.BOTH,
			posInsets,0, 0);
	GUIHelper.addTo(jpMS, q,
			1, 5, 1, 1,
			0., 0.,
			GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			posInsets,0, 0);

	// The legend explains the two icons; the info icon's extra top inset lines it up between the
	// two text lines.
	JPanel jpLegends = new JPanel(new GridBagLayout());
    jpLegends.setBorder(BorderFactory.createLineBorder(Color.gray));

    GUIHelper.addTo(jpLegends, clInfoBubbleIcon,
				0, 0, 1, 1,
				0., 0.,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(25,8,0,0),0, 0);
	GUIHelper.addTo(jpLegends, clAllSelectedHosts,
				1, 0, 4, 1,
				1., 1.,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				posInsets,0, 0);
    GUIHelper.addTo(jpLegends, clNotAllSelectedHosts,
		    1, 1, 4, 1,
		    1., 1.,
		    GridBagConstraints.WEST, GridBagConstraints.BOTH,
		    posInsets,0, 0);

    GUIHelper.addTo(jpMS, jpLegends,
		    0, 6, 1, 1,
		    0., 0.,
		    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    posInsets,0, 0);
	return jpMS;
    }

    /**
     * The shared defaults button of the config pages is disabled while this page is shown.
     */
    protected void setBtnsState() {
	ConfigObject.btn_defaults.setEnabled(false);
    }

    /**
     * Every button on this page sends its clicks here, and each one is routed to its handler by
     * comparing the event source.
     */
    public void actionPerformed(ActionEvent ae) {
	Object obj = ae.getSource();

	if(obj == cbAdd) {
	    addClicked();
	} else if (obj == cbRemove) {
	    removeClicked();
	} else if (obj == cbAddAll) {
	    addAllClicked();
	} else if (obj == cbMakeMaster) {
	    makeMasterClicked();
	} else if (obj == cbMedAdd) {
	    medAddClicked();
	} else if (obj == cbMedAddAll) {
	    medAddAllClicked();
	} else if (obj == cbMedRemove) {
	    medRemoveClicked();
	}
    }

    /**
     * The dialog is shown again after each accepted name, so several servers can be added until it
     * is closed; a result of 0 keeps the loop going. A new entry gets the full host count, so
     * saving writes it to every host.
     */
    private void addClicked() {
	InputTextDialog dialog = new InputTextDialog(HPD.getInstance(),
	    LocalizedConstants.SS_AddServer,
	    LocalizedConstants.SS_EnterServerName,
	    true);
	dialog.addValidator(hostnameValidator,
	    LocalizedConstants.ERROR_Invalid_Host_name_specified);
	dialog.setInputText("");
	dialog.setOKButtonLabel(LocalizedConstants.BTc_Add1);
	dialog.setCancelButtonLabel(LocalizedConstants.BT_Close);
	dialog.setVisible(true);
	while(dialog.getResult() == 0)
	{
	    ListTableEntry o = new ListTableEntry(dialog.getInputText().trim());
	    /* Take care of already present items */
	    if(IsPresent(modelVector, (Object)o) != -1) {
		AttentionDialog ad = getErrorMessageDialog(
				LocalizedConstants.ERROR_EntryAlreadyExists);
				ad.setVisible(true);
				if(ad.getSelectedButtonIndex() == 0)
                    ad.setVisible(false);
	    } else {
		o.setCount(HPD.getHostCount());
		modelVector.addElement(o);
		jlAddlServ.setListData(modelVector);
		jlAddlServ.setSelectedIndex(modelVector.size() -1);
	    }
	    dialog.setInputText("");
	    dialog.setVisible(true);
	}
	dialog.dispose();
 	return;

    }

    /**
     * An entry whose name is the master of any host cannot be removed. After a removal the same
     * row stays selected, or the row before it if the last row went. For example, removing row 2
     * of three entries selects row 1.
     */
    private void removeClicked() {
	int index = jlAddlServ.getSelectedIndex();
	int createdindex = -1;
	if(index != -1 && index < modelVector.size()) {
	    ListTableEntry LTE =
			    (ListTableEntry) modelVector.elementAt(index);
	    int nMaster = IsPresent(firstList, LTE.getItemName().trim());
	    if(nMaster != -1) {
		AttentionDialog ad = getErrorMessageDialog(
				LocalizedConstants.ERROR_IsAMasterServerEntry);
				ad.setVisible(true);
				if(ad.getSelectedButtonIndex() == 0)
		                    ad.setVisible(false);
	    } else {
		modelVector.removeElementAt(index);
	    }
	    jlAddlServ.setListData(modelVector);
	    if(modelVector.size() >= index + 1)
		jlAddlServ.setSelectedIndex(index);
	    else
		if(modelVector.size() > 0) jlAddlServ.setSelectedIndex(index-1);
	}
	return;

    }

    /**
     * Builds a dialog with a single OK button for an invalid entry, sized to its message.
     */
    private AttentionDialog getErrorMessageDialog (String msg) {
	String options[] = { LocalizedConstants.BT_OK };
	AttentionDialog ad = new AttentionDialog(HPD.getInstance(),
			       msg, options,
			       LocalizedConstants.DG_InvalidEntry);
	AttentionDialog.resizeDialog(ad);
	return ad;
    }

    /**
     * Setting the count to the host count makes PresentInBoth keep the entry for every host on
     * save. The repaint lets the renderer redraw its icon.
     */
    private void addAllClicked() {
	int index = jlAddlServ.getSelectedIndex();
	ListTableEntry LTE;
	if(index != -1 && index < modelVector.size())
	{
	    LTE = (ListTableEntry) modelVector.elementAt(index);
	    LTE.setCount(HPD.getHostCount());
	    modelVector.setElementAt(LTE,index);
	    jlAddlServ.setSelectedIndex(index);
	    jlAddlServ.repaint();
	}
    }

    /**
     * Removes the selected server from the list and makes it the single master. firstList is
     * reduced to that name, so isSameMaster then holds and savePanelFor writes the label text as
     * master for every host.
     */
    private void makeMasterClicked() {
	int index = jlAddlServ.getSelectedIndex();
	ListTableEntry LTE;
	if(index != -1 && index < modelVector.size())
	{
	    LTE = (ListTableEntry) modelVector.elementAt(index);
	    modelVector.removeElementAt(index);
	    String newMaster = LTE.getItemName();
	    // Only with one common master does the old master go back into the list, at the same row
	    // and with the full host count. When masters differed, the old masters were already merged
	    // into the list by refreshPanel.
	    if(isSameMaster()) {
	    /* the previous master becomes an additional server */
	    ListTableEntry tmpLTE = new
		ListTableEntry(clMSName.getText());
	    tmpLTE.setCount(HPD.getHostCount());
	    modelVector.insertElementAt(tmpLTE, index);

	    }
	    firstList.clear();
	    firstList.addElement(newMaster);
	    clMSName.setText(newMaster);
	    jlAddlServ.setListData(modelVector);
	    jlAddlServ.setSelectedIndex(index);
	}
    }

    /**
     * Works like addClicked but for media servers: it checks names against medModelVector through
     * mediaValidator and gives new entries the full host count.
     */
    private void medAddClicked() {
	InputTextDialog dialog = new InputTextDialog(HPD.getInstance(),
	    LocalizedConstants.SS_AddServer,
	    LocalizedConstants.SS_EnterServerName,
	    true);
	dialog.addValidator(mediaValidator,
	    LocalizedConstants.ERROR_Invalid_Host_name_specified);
	dialog.setInputText("");
	dialog.setOKButtonLabel(LocalizedConstants.BTc_Add1);
	dialog.setCancelButtonLabel(LocalizedConstants.BT_Close);
	dialog.setVisible(true);
	while(dialog.getResult() == 0)
	{
	    ListTableEntry o = new ListTableEntry(dialog.getInputText().trim());
	    if(IsPresent(medModelVector, (Object)o) != -1) {
		AttentionDialog ad = getErrorMessageDialog(
			    LocalizedConstants.ERROR_EntryAlreadyExists);
		    ad.setVisible(true);
		    if(ad.getSelectedButtonIndex() == 0)
			ad.setVisible(false);
	    } else {
		o.setCount(HPD.getHostCount());
		medModelVector.addElement(o);
		jlMedServ.setListData(medModelVector);
		jlMedServ.setSelectedIndex(medModelVector.size() -1);
	    }
	    dialog.setInputText("");
	    dialog.setVisible(true);
	}
	dialog.dispose();
	return;
    }

    /**
     * Marks the selected media server as configured on every host so saving writes it to all of
     * them.
     */
    private void medAddAllClicked() {
	int index = jlMedServ.getSelectedIndex();
	ListTableEntry LTE;
	if(index == -1 || index >= medModelVector.size())
	    return;
	LTE = (ListTableEntry) medModelVector.elementAt(index);
	LTE.setCount(HPD.getHostCount());
	medModelVector.setElementAt(LTE, index);
	jlMedServ.setSelectedIndex(index);
	jlMedServ.repaint();
    }

    /**
     * Unlike removeClicked, this has no master check, since media entries never include a master.
     * Selection moves back one row when the last row is removed.
     */
    private void medRemoveClicked() {
	int index = jlMedServ.getSelectedIndex();
	if(index != -1 && index < medModelVector.size())
	{
	    medModelVector.removeElementAt(index);
	    jlMedServ.setListData(medModelVector);
	    if(medModelVector.size() >= index + 1)
		jlMedServ.setSelectedIndex(index);
	    else
		if(medModelVector.size() > 0)
		    jlMedServ.setSelectedIndex(index-1);
	}
    }

}
