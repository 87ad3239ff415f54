/*
 * Shows a modal dialog for loading, editing and saving one client's frozen image configuration for
 * a policy: the chosen method, its parameters and an optional alternate backup client. Callers set
 * the server, client, policy and argument supplier, then call start(). start() blocks while
 * InitWorker contacts the server portal, checks the client's release, and fetches the methods
 * offered and a client list. It then reads the saved configuration, builds the panels and shows
 * the dialog. OK validates the input and writes to the server only when something differs from the
 * loaded snapshot; Cancel and window close discard edits, and interruptionLock guards the flag
 * that silences messages after a cancelled load.
 */
package vrts.nbu.admin.configure.client;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import vrts.LocalizedConstants;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonCheckBox;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.Debug;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.TableSelectionListener;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.FrozenImageAttributes;
import vrts.nbu.admin.FrozenImageConstants;
import vrts.nbu.admin.FrozenImageLocalizedStrings;
import vrts.nbu.admin.FrozenImageParameter;
import vrts.nbu.admin.FrozenImageParamsPanel;
import vrts.nbu.admin.LoadInProgressMessage;
import vrts.nbu.admin.LoadInProgressWorker;
import vrts.nbu.admin.icache.FrozenImageAgent;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * A CommonDialog that is its own ActionListener for the three buttons and both combo boxes; its
 * TableSelectionListener method takes no action.
 */
public class ConfigureFrozenImageClientDialog
    extends CommonDialog
    implements FrozenImageConstants,
               ActionListener,
               TableSelectionListener,
               LocalizedString,
               FrozenImageLocalizedStrings
{

    /**
     * validateClient rejects any client whose reported release number is lower than this; for
     * example 400000 fails and 400001 passes.
     */
    private final static int
	MIN_CLIENT_VERSION = 400001;

    private final static boolean
	REPORT_LAUNCH_PERFORMANCE = false;

    /**
     * Level passed to Debug both by debugPrint and by the Debug.doDebug check in validateClient.
     */
    private final static int
	DEFAULT_DEBUG_LEVEL        = 8;

    private final static String
	DEBUG_HEADER = "ConfigureFrozenImageClientDialog: ";

    /**
     * Minimum and preferred sizes are equal; setSize, getMinimumSize and setup add the window
     * insets to the minimums.
     */
    private final static int
	minimumWidth = 525,
	preferredWidth = 525,
	minimumHeight = 475,
	preferredHeight = 475;

    private final static int
	mainPanelBorderSize = 20;

    /**
     * When true, closeDialog disposes the window; otherwise it only hides it, so the same instance
     * can be started again.
     */
    private boolean disposeOnClose = false;
    /**
     * Exactly one of these two parents is non-null, depending on the constructor; it parents the
     * load message and the error dialogs shown before the main panel exists.
     */
    private Frame parentFrame = null;
    private Dialog parentDialog = null;
    /**
     * Non-null only while start() is loading; showErrorMessage hides it and showYesNoDialog
     * parents its question on it.
     */
    private LoadInProgressMessage loadMessage = null;

    /* buttons */
    private CommonImageButton okButton      =
	new CommonImageButton(OK_BUTTON);
    private CommonImageButton cancelButton  =
	new CommonImageButton(CANCEL_BUTTON);
    private CommonImageButton helpButton    =
	new CommonImageButton(HELP_BUTTON);

    /* current states */
    private FrozenImageAttributes originalAttributes = null;
    /**
     * originalAttributes is the snapshot taken when the configuration is loaded, and
     * currentAttributes is the working copy; okButtonAction compares the two to decide whether to
     * save.
     */
    private FrozenImageAttributes currentAttributes  = null;

    private String originalAlternateClient = null;
    /**
     * alternateClient holds the working value and originalAlternateClient the loaded one; null
     * means that no alternate client is set.
     */
    private String alternateClient = null;

    private CommonCheckBox alternateClientCheckBox = null;
    private LightComboBox alternateClientComboBox = null;

    /**
     * Derived by initializeAttributes from the selected method's "alternate_backup_client" entry:
     * it is present for allowed, and its value is "REQUIRED" for required.
     */
    private boolean alternateClientAllowed = false;
    private boolean alternateClientRequired = false;
    /**
     * Mirrors the check box; its item listener keeps this in step and enables the alternate client
     * combo box only while it is true.
     */
    private boolean useAlternateClient = false;
    /**
     * Fetched from frozenImageAgent.getClientList; fills the alternate client combo box and may be
     * null.
     */
    private String[] alternateClientList = null;
    
    private ActionListener actionListener = null;
    /**
     * Serialises changes to the multicaster chain in addActionListener and removeActionListener.
     */
    private Object actionListenerLock = new Object();

    /* input data */
    private String policyName = null;
    private int    policyType = -1;

    private UIArgumentSupplier argumentSupplier = null;

    /* display labels */
    private JLabel methodValueLabel = new JLabel();


    /* things we learn from the console side */
    private String currentHostName = null;
    private String clientName  = null;
    private String clientOSType = null;
    private String clientHardwareType = null;
    private int clientVersionInt = -1;
    private String clientVersion = null;
    private String displayableClientVersion = null;

    /* initialization things */
    private boolean dataLoadingComplete = false;
    /**
     * dataLoadingComplete is set by the worker and by getClientFrozenImageConfig; start() closes
     * the dialog when loading leaves it false.
     */
    private boolean initializationComplete = false;
    private boolean initializationInterrupted = false;
    /**
     * Guards initializationInterrupted, which InitWorker.interrupted() sets; once it is set, the
     * message methods and validateClient return at once.
     */
    private Object interruptionLock = new Object();
    private ServerPortal serverPortal = null;
    private HostGenderAgent hostGenderAgent = null;
    private HostGenderInfo hostGenderInfo = null;
    private FrozenImageAgent frozenImageAgent = null;
    private ServerPacket serverPacket = null;
    private ServerRequestPacket srp = null;
    private ServerRequest serverRequest = null;

    /* cursors */
    private Cursor defaultCursor = null;
    /**
     * Both cursors are fetched in addNotify and used by setWaitCursor.
     */
    private Cursor waitCursor = null;

    /* painting */
    private boolean paintingDone = false;

    /* saving things */
    private boolean saveInProgress;

    /* display things */
    private FrozenImageAttributes[] attributesList = null;

    private JPanel mainPanel = null;
    private JPanel northPanel = null;
    private JPanel outerButtonPanel, innerButtonPanel;

    private CommonLabel attributesLabel   =
	new CommonLabel(FI_METHOD_LABEL,
	                SwingConstants.LEFT);
			     
    private CommonLabel paramsLabel       =
	new CommonLabel(FI_PARAMETERS_LABEL,
	                SwingConstants.LEFT);

    private String mainTitle = null;
    
    private FrozenImageParamsPanel paramsPanel = null;
    /**
     * Created in createFrozenImageAttributesPanel; any action event it fires runs
     * attributesComboBoxAction.
     */
    private LightComboBox attributesComboBox = null;
    
    /**
     * Method chosen by InitWorker as the fallback when the server reports no saved configuration
     * for the client.
     */
    private String defaultAttributesSelection = null;
    
    /**
     * Static, so every instance shares one GUIHelper for grid placement.
     */
    private static GUIHelper helper = new GUIHelper();

    /**
     * Scratch grid-bag state that each panel builder resets; the post-increments in calls to addTo
     * move to the next column or row.
     */
    private int
	gridx, gridy,
	gridwidth, gridheight,
	ipadx, ipady;

    private double
	weightx,
	weighty;



    /**
     * Modal dialog over a frame; it only hides on close, so it can be reused.
     */
    public
    ConfigureFrozenImageClientDialog(Frame frame)
    {
	super(frame, true);

	parentFrame = frame;
	parentDialog = null;
	disposeOnClose = false;
	policyName = null;

	setup();
    }



    /**
     * Modal dialog over a frame; the caller chooses between disposing and hiding on close.
     */
    public
    ConfigureFrozenImageClientDialog(Frame frame,
				     boolean disposeOnClose)
    {
	super(frame, true);

	this.parentFrame = frame;
	this.parentDialog = null;
	this.disposeOnClose = disposeOnClose;
	this.policyName = null;

	setup();
    }



    /**
     * Modal dialog over another dialog; parentFrame stays null, so the message methods parent on
     * parentDialog.
     */
    public
    ConfigureFrozenImageClientDialog(Dialog dialog,
                                     boolean disposeOnClose)
    {
	super(dialog, true);

	parentFrame = null;
	parentDialog = dialog;
	this.disposeOnClose = disposeOnClose;
	this.policyName = null;

	setup();
    }



    /**
     * Called once by each constructor: sets the initial size from the insets plus the minimums,
     * routes window closing to cancelButtonAction through DialogWindowAdapter, and sends the
     * button clicks to actionPerformed.
     */
    void
    setup()
    {

	/* first, set the size */
	setSize(getInsets().left + getInsets().right + minimumWidth,
		getInsets().top + getInsets().bottom + minimumHeight);

	/* second, set the layout for the dialog */
	setLayout(new BorderLayout());

	/* hook up some listeners */
	addWindowListener(new DialogWindowAdapter(this));
	okButton.addActionListener(this);
	cancelButton.addActionListener(this);
	helpButton.addActionListener(this);

    }



    public void
    setServer(String hostName)
    {
        // Drops any panel already built so that the next start() rebuilds it against the new
        // server.
        if(mainPanel != null) {
	    remove(mainPanel);
	    mainPanel = null;
	}

	// hostName must be non-null, because the String copy constructor throws on null.
	currentHostName = new String(hostName);
    }



    public void
    setClient(String clientName,
	      String clientOSType,
	      String clientHardwareType)
    {

	// Setting the same client again returns at once and keeps the panel and title, even if the OS
	// or hardware type differs.
	if (this.clientName != null) {
	    if (this.clientName.equals(clientName)) return;
	}

	if(mainPanel != null) {
	    remove(mainPanel);
	    mainPanel = null;
	}

	// All three arguments must be non-null, since each is copied with the String constructor.
	this.clientName = new String(clientName);	
	this.clientOSType = new String(clientOSType);
	this.clientHardwareType = new String(clientHardwareType);

	// The title is FI_CLIENT_CONFIG_TITLE followed by the name in parentheses; client "alpha"
	// gives the title text followed by "(alpha)".
	mainTitle = new String(FI_CLIENT_CONFIG_TITLE +
	    "(" + this.clientName + ")");
    }



    /**
     * The policy name appears in the header and is passed to the frozen image agent in
     * InitWorker.loadData.
     */
    public void
    setPolicy(String policyName,
              int policyType)
    {
	this.policyName = policyName;
	this.policyType = policyType;
    }



    /**
     * uias must be non-null: it is used at once here, and InitWorker later gets the server portal
     * from it.
     */
    public void
    setUIArgumentSupplier (UIArgumentSupplier uias)
    {
	argumentSupplier = uias;
        serverRequest = argumentSupplier.getServerRequest();
    }



    /**
     * Resets the per-session state, loads the data under a progress message, and then builds and
     * shows the dialog; each failure path closes the dialog without showing it.
     */
    public void
    start()
    {

	originalAttributes = null;
	originalAlternateClient = null;
	
	saveInProgress = false;

	paintingDone = false;
	dataLoadingComplete = false;
	initializationComplete = false;
	
	// Reset under the lock because InitWorker.interrupted() writes the same flag.
	synchronized (interruptionLock) {
	    initializationInterrupted = false;
	}

	/* "active wait" until initialization is done and the dialog can be displayed */
	InitWorker worker = new InitWorker();
	// The progress message uses whichever parent the constructor recorded.
	if (parentFrame != null)
	    loadMessage = new LoadInProgressMessage(parentFrame, true, true);
	else
	    loadMessage = new LoadInProgressMessage(parentDialog, true, true);
	loadMessage.startLoad(currentHostName, null, worker);
	// Cleared once loading ends, so that later messages are parented on the main panel or on the
	// parent window instead of on this progress message.
	loadMessage.dispose();
	loadMessage = null;

	// Still false when validation failed, no methods came back, or the user interrupted the load.
	if (!dataLoadingComplete) {
	    // Clearing the client name makes the next setClient call with the same name rebuild the
	    // title instead of returning early.
	    this.currentHostName = null;
	    this.clientName = null;

	    if (mainPanel != null) {
		remove(mainPanel);
		mainPanel = null;
	    }

	    closeDialog();
	    return;
	}

	// Removes any panel left from an earlier session before the new one is built.
	if(mainPanel != null) {
	    remove(mainPanel);
	    mainPanel = null;
	}

	// Returns false when no saved or default attributes could be found, or when the server
	// returned an error status.
	if (!getClientFrozenImageConfig()) {
	    closeDialog();
	    return;
	}

	/* now, create the real dialog */
	createMainDialog();

	/* update UI components to reflect initial data */
	updateComboBoxes();
	// Must follow createMainDialog, because the check box, the combo boxes and paramsPanel are
	// created there.
	paramsPanel.updateTableData(currentAttributes);

	// Set only after the widgets reflect the loaded data.
	initializationComplete = true;

	mainPanel.validate();
	mainPanel.repaint();

	setVisible(true);

	/* focus is where it should be */
	attributesComboBox.requestFocus();
    }



    /* creates the main dialog from init'ed data */
    void
    createMainDialog()
    {

	// The title comes from setClient.
	setTitle(mainTitle);
	
	// A 20-pixel border on top, left and right but not at the bottom, where the button row has its
	// own padding.
	mainPanel = new JPanel();
	mainPanel.setPreferredSize(new Dimension(preferredWidth,
			                         preferredHeight));
	mainPanel.setLayout(new BorderLayout());
	mainPanel.setBorder(new EmptyBorder(new Insets(mainPanelBorderSize,
						       mainPanelBorderSize,
						       0,
						       mainPanelBorderSize)));

	innerButtonPanel = new JPanel();
	// One row with as many columns as needed and 5-pixel gaps, so the three buttons get equal
	// widths.
	innerButtonPanel.setLayout(new GridLayout(1,0,5,0));
	innerButtonPanel.setBorder(new EmptyBorder(10,0,5,0));
	innerButtonPanel.add(okButton);
	innerButtonPanel.add(cancelButton);
	innerButtonPanel.add(helpButton);

	outerButtonPanel = new JPanel();
	outerButtonPanel.setLayout(new BorderLayout());
	// Placing the inner panel EAST right-aligns the buttons.
	outerButtonPanel.add(BorderLayout.EAST, innerButtonPanel);


	// Header on top, the method and parameter area in the centre taking the spare space, and the
	// buttons at the bottom.
	mainPanel.add(BorderLayout.NORTH, createHeaderPanel());
	mainPanel.add(BorderLayout.CENTER, createFrozenImageAttributesPanel());
	mainPanel.add(BorderLayout.SOUTH, outerButtonPanel);

	add(mainPanel);

	setLocationRelativeTo(getParent());
	pack();
	repaint();
    }



    JPanel
    createHeaderPanel()
    {
        JPanel panel = new JPanel();
	JPanel leftPanel, rightPanel;
	JLabel label;

        panel.setLayout(new BorderLayout());

	// West side gets basic Policy/Client data
	leftPanel = new JPanel();
	// Two-column grid of label and value: each label uses gridx++, so its value lands in column 1,
	// and each value uses gridy++ to start the next row; policy is (0,0)-(1,0), client (0,1)-(1,1)
	// and saved method (0,2)-(1,2).
	leftPanel.setLayout(new GridBagLayout());
	leftPanel.setBorder(new EmptyBorder(0, 10, 0, 10));
	gridx      = 0;
	gridy      = 0;
	gridwidth  = 1;
	gridheight = 1;
	weightx    = 1.0;
	weighty    = 1.0;
	ipadx      = 0;
	ipady      = 0;

	label = new JLabel(POLICY_NAME_LABEL);
	label.setHorizontalAlignment(SwingConstants.LEFT);
	addTo(leftPanel, label, gridx++, gridy, gridwidth, gridheight,
	    weightx, weighty, GridBagConstraints.NORTHWEST,
	    GridBagConstraints.NONE,
	    new Insets(0, 0, 0, 0), ipadx, ipady);

	label = new JLabel(policyName);
	label.setHorizontalAlignment(SwingConstants.LEFT);
	// The 20-pixel left inset separates each value from its label; the rows after the first also
	// get a 5-pixel top inset.
	addTo(leftPanel, label, gridx, gridy++, gridwidth, gridheight,
	    weightx, weighty, GridBagConstraints.NORTHWEST,
	    GridBagConstraints.NONE,
	    new Insets(0, 20, 0, 0), ipadx, ipady);

	// Resets to column 0 for the next label.
	gridx = 0;
	label = new JLabel(CLIENT_NAME_LABEL);
	label.setHorizontalAlignment(SwingConstants.LEFT);
	addTo(leftPanel, label, gridx++, gridy, gridwidth, gridheight,
	    weightx, weighty, GridBagConstraints.NORTHWEST,
	    GridBagConstraints.NONE,
	    new Insets(5, 0, 0, 0), ipadx, ipady);

	label = new JLabel(clientName);
	label.setHorizontalAlignment(SwingConstants.LEFT);
	addTo(leftPanel, label, gridx, gridy++, gridwidth, gridheight,
	    weightx, weighty, GridBagConstraints.NORTHWEST,
	    GridBagConstraints.NONE,
	    new Insets(5, 20, 0, 0), ipadx, ipady);

	gridx = 0;
        label = new JLabel(SAVED_METHOD_LABEL);
	label.setHorizontalAlignment(SwingConstants.LEFT);
        addTo(leftPanel, label, gridx++, gridy, gridwidth, gridheight,
	    weightx, weighty, GridBagConstraints.NORTHWEST,
	    GridBagConstraints.NONE,
	    new Insets(5, 0, 0, 0), ipadx, ipady);
	// methodValueLabel is a field whose text getClientFrozenImageConfig set before this panel was
	// built.
	methodValueLabel.setHorizontalAlignment(SwingConstants.LEFT);
	addTo(leftPanel, methodValueLabel, gridx, gridy++, gridwidth, gridheight,
	    weightx, weighty, GridBagConstraints.NORTHWEST,
	    GridBagConstraints.NONE,
	    new Insets(5, 20, 0, 0), ipadx, ipady);

	// Assemble the leftPanel
	panel.add(leftPanel, BorderLayout.WEST);

	// Filler on the east side
	rightPanel = new JPanel();
	// Glue filler on the east side.
	rightPanel.add(Box.createHorizontalGlue());
	panel.add(rightPanel, BorderLayout.EAST);

	// Put the instruction text below the Policy/Client data
	rightPanel = new JPanel();
	// The variable is reused for a new panel under the data rows that holds the instruction text,
	// filled horizontally to span the width.
	rightPanel.setLayout(new GridBagLayout());
	rightPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
	gridx      = 0;
	gridy      = 0;
	gridwidth  = 1;
	gridheight = 1;
	weightx    = 1.0;
	weighty    = 1.0;
	ipadx      = 0;
	ipady      = 0;

	addTo(rightPanel, new MultilineLabel(HEADER_STRING), gridx,
	    gridy++, gridwidth, gridheight, weightx, weighty,
	    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
	    new Insets(0, 0, 0, 0), ipadx, ipady);

	// Assemble the rightPanel
	panel.add(rightPanel, BorderLayout.SOUTH);

	return panel;
    }



    JPanel
    createAlternateClientPanel()
    {
	// Three grid rows: check box, then combo box, then vertical glue; only the glue has weighty 1,
	// so the first two rows sit at the top.
	JPanel panel = new JPanel();

	panel.setLayout(new GridBagLayout());

	gridx      = 0;
	gridy      = 0;
	gridwidth  = 1;
	gridheight = 1;
	weightx    = 1.0;
	weighty    = 0;
	ipadx      = 0;
	ipady      = 0;

	/* add the alternate client check box */
	alternateClientCheckBox = new CommonCheckBox(USE_ALTERNATE_CLIENT_LABEL);
	// The initial state is set before the item listener is attached. Attaching first would run the
	// listener while alternateClientComboBox is still null, so the flag is set here to match the
	// unchecked box; a restarted dialog may still hold the last session's value.
	alternateClientCheckBox.setSelected(false);
	// Forces the checkbox to start unchecked and disabled; updateComboBoxes later sets the state
	// the method allows.
	useAlternateClient = false;
	alternateClientCheckBox.setEnabled(false);
	// When the box is unchecked, the combo box is disabled and its text cleared, so an unchecked
	// box never keeps a client name.
	alternateClientCheckBox.addItemListener(
	    new ItemListener() {
		public void
		itemStateChanged(ItemEvent e) {
		    CommonCheckBox cb = (CommonCheckBox) e.getSource();
		    useAlternateClient = cb.isSelected();
		    alternateClientComboBox.setEnabled(useAlternateClient);
		    if (!useAlternateClient)
			alternateClientComboBox.setSelectedItem("");
		}
	    }
	);

	addTo(panel, alternateClientCheckBox, gridx, gridy++, gridwidth, gridheight,
	      weightx, weighty,
	      GridBagConstraints.WEST,
	      GridBagConstraints.NONE,
	      new Insets(5, 0, 0, 0), ipadx, ipady);

	/* add the alternate client combo box */
	alternateClientComboBox = new LightComboBox();
	// Fixed width of 131 while keeping the combo box's default height.
	Dimension checkboxDim = alternateClientComboBox.getPreferredSize();
	alternateClientComboBox.setPreferredSize(new Dimension(131, checkboxDim.height));
	alternateClientComboBox.setUsingSteppedPopup(true);
	// actionPerformed acts only on attributesComboBox, so events from this combo box have no
	// effect there.
	alternateClientComboBox.addActionListener(this);
	alternateClientComboBox.setEnabled(false);
	alternateClientComboBox.setSelectedItem("");
        // Editable, so the user may type a client name that is not in the list.
        alternateClientComboBox.setEditable(true);
        
        // The list may be null when no client list came back.
        if (alternateClientList != null)
		for (int i = 0 ; i < alternateClientList.length ; i++)
		    alternateClientComboBox.addItem(alternateClientList[i]);

	addTo(panel, alternateClientComboBox, gridx, gridy++, gridwidth, gridheight,
	      weightx, weighty,
	      GridBagConstraints.WEST,
	      GridBagConstraints.NONE,
	      new Insets(0, 0, 0, 0), ipadx, ipady);

	/* add the filler */
	weightx = 0.0;
	weighty = 1.0;
	addTo(panel, Box.createVerticalGlue(), gridx, gridy++, gridwidth, gridheight,
	      weightx, weighty,
	      GridBagConstraints.WEST,
	      GridBagConstraints.NONE,
	      new Insets(0, 0, 0, 0), ipadx, ipady);

	return(panel);

    }


    /**
     * Builds the etched area: the method label, combo box and parameters label in a left column,
     * the alternate client panel beside them, and the parameter table below; currentAttributes
     * must already be non-null.
     */
    JPanel
    createFrozenImageAttributesPanel()
    {
	JPanel psp, topPanel, leftPanel, rightPanel;

	psp = new JPanel();	
	psp.setLayout(new BorderLayout());
	psp.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
	
	getSize();
		
	attributesComboBox = new LightComboBox();
	Dimension comboBoxDim = attributesComboBox.getPreferredSize();
	attributesComboBox.setPreferredSize(new Dimension(131, comboBoxDim.height));
		
	// Null entries in attributesList are skipped here, as they are in every other loop over the
	// list.
	if (attributesList != null)
	    for (int i = 0 ; i < attributesList.length ; i++)
		if (attributesList[i] != null)
	    	    attributesComboBox.addItem(attributesList[i].method);
	
	// Any event fired by the selection below names currentAttributes.method itself, so
	// attributesComboBoxAction makes no change.
	attributesComboBox.addActionListener(this);
	attributesComboBox.setSelectedItem(currentAttributes.method);
        attributesComboBox.setEnabled(true);

	topPanel = new JPanel();
	topPanel.setLayout(new BorderLayout());
	psp.add(BorderLayout.NORTH, topPanel);

	leftPanel = new JPanel();
	leftPanel.setLayout(new GridBagLayout());
	gridx      = 0;
	gridy      = 0;
	gridwidth  = 1;
	gridheight = 1;
	weightx    = 1.0;
	weighty    = 0;
	ipadx      = 0;
	ipady      = 0;
	// hpad is the right-hand gap between the left column and the alternate client panel.
	int hpad = 75;

	// 20 matches the left border that paramsPanel is given below, so the labels line up with the
	// table.
	final int leftInp = 20;
	
	addTo(leftPanel,
	      attributesLabel,
	      gridx, gridy++,
	      gridwidth, gridheight,
	      weightx, weighty,
	      GridBagConstraints.WEST,
	      GridBagConstraints.NONE,
		  new Insets(10, 
		             leftInp,
		             0,
		             hpad),
	      ipadx, ipady);
	
	addTo(leftPanel,
	      attributesComboBox,
	      gridx, gridy++,
	      gridwidth, gridheight,
	      weightx, weighty,
	      GridBagConstraints.WEST,
	      GridBagConstraints.HORIZONTAL,
	      new Insets(5, 
	                 leftInp,
	                 0, 
	                 hpad),
	      ipadx, ipady);
	     
	// The 30-pixel top inset sets the parameters label apart from the method combo box.
	addTo(leftPanel,
	      paramsLabel,
	      gridx, gridy++,
	      gridwidth, gridheight,
	      weightx, weighty,
	      GridBagConstraints.WEST,
	      GridBagConstraints.NONE,
	      new Insets(30, leftInp, 0, hpad),
	      ipadx, ipady);

	topPanel.add(BorderLayout.WEST, leftPanel);

	rightPanel = createAlternateClientPanel();
	topPanel.add(BorderLayout.CENTER, rightPanel);

	// The panel receives the whole method list along with the method to show first.
	paramsPanel = new FrozenImageParamsPanel(attributesList, currentAttributes.method);
	paramsPanel.setBorder(new EmptyBorder(new Insets(5,
	                                                 20,
	                                                 0,
	                                                 20)));
	psp.add(BorderLayout.CENTER, paramsPanel);
	
	return(psp);
    }


    
    /* sets up the in-memory data for a (new) given method */
    void
    initializeAttributes(String method,
			 FrozenImageParameter[] parameters)
    {

	// Replaces currentAttributes with a new object for the method and takes the alternate client
	// out of the passed parameters; the panel is not touched.
	Vector vec = new Vector();
	FrozenImageParameter[] fiParams = null;
	FrozenImageParameter[] fiMethodParams = null;
	FrozenImageAttributes fiAttrs = null;

	// The flags are cleared first, so a method that lacks the "alternate_backup_client" entry
	// leaves the alternate client disallowed and unset.
	alternateClientRequired = false;
	alternateClientAllowed = false;
	alternateClient = null;

	/* find the attributes of the method */
	fiAttrs = findFrozenImageAttributes(method);
	// Allowed and required come from the method's definition in attributesList, not from the
	// passed parameters; a method that is not in the list leaves both false.
	if (fiAttrs != null) {
	    fiMethodParams = fiAttrs.parameters;
	    if (fiMethodParams != null) {
	        for (int i = 0 ; i < fiMethodParams.length ; i++) {
		    if (fiMethodParams[i].key.equals("alternate_backup_client")) {
			alternateClientAllowed = true;
			alternateClientRequired = fiMethodParams[i].value.equals("REQUIRED");
			break;
		    }
		}
	    }
	}

	/* eliminate the parameter entry for alternate backup client */
	if (parameters != null) {
	    // The "alternate_backup_client" entry is left out of the result; its value becomes
	    // alternateClient unless it is "REQUIRED". For example [a=1,
	    // alternate_backup_client=hostB, b=2] gives parameters [a=1, b=2] and the alternate client
	    // "hostB".
	    for (int i = 0 ; i < parameters.length ; i++) {
		if (parameters[i].key.equals("alternate_backup_client")) {
		    if (parameters[i].value.equals("REQUIRED")) {
			alternateClient = null;
		    } else {
			alternateClient = parameters[i].value;
		    }
		} else {
		    // transfer param to new parameters
		    vec.addElement(parameters[i]);
		}
	    }
	}

	// With no other entries this is an empty array, never null.
	fiParams = new FrozenImageParameter[vec.size()];
	if (vec.size() > 0) vec.copyInto(fiParams);

	currentAttributes = new FrozenImageAttributes(method, fiParams);

    }



    /* updates the in-memory data for the given method */
    void
    updateAttributes(String method,
		     FrozenImageParameter[] parms)
    {
	// Writes the selected method and the table's current parameters into currentAttributes in
	// place; the parms argument is not read.
	currentAttributes.method = method;
	currentAttributes.parameters = paramsPanel.getParameters();
    }



    void
    updateComboBoxes()
    {
	// The check box can be toggled only when the alternate client is allowed and not required;
	// when it is required it is shown checked and disabled.
	alternateClientCheckBox.setEnabled(alternateClientAllowed && !alternateClientRequired);
	if (alternateClientRequired) {
	    alternateClientCheckBox.setSelected(true);
	} else {
	    // Otherwise it is checked exactly when a non-empty alternate client was loaded.
	    alternateClientCheckBox.setSelected(alternateClient != null &&
					        alternateClient.length() > 0);
	}
	// Done again here because setSelected fires the item listener only when the state changes, and
	// this keeps the combo box in line with the flag either way.
	alternateClientComboBox.setEnabled(useAlternateClient);
	// The text is set after the check box, because unchecking it through the listener clears the
	// text.
	if (alternateClient != null && alternateClient.length() > 0) {
	    alternateClientComboBox.setSelectedItem(alternateClient);
	} else {
	    alternateClientComboBox.setSelectedItem("");
	}
    }



    public int
    getMinimumWidth()
    {
	return minimumWidth;
    }



    public int
    getMinimumHeight()
    {
	return minimumHeight;
    }



    /**
     * Minimum plus insets; with insets of 4 on the left and 4 on the right the width is 533.
     */
    public Dimension
    getMinimumSize()
    {
	return new Dimension(getInsets().left + getInsets().right + minimumWidth,
			     getInsets().top + getInsets().bottom + minimumHeight);
    }



    public void
    setSize(Dimension size)
    {
	// Each dimension is raised to at least the minimum plus insets; with zero insets, 400x600
	// becomes 525x600.
	int width = Math.max(size.width,
		    getInsets().left + getInsets().right + minimumWidth);
	int height = Math.max(size.height,
		     getInsets().top + getInsets().bottom + minimumHeight);
	super.setSize(new Dimension(width, height));
    }



    public void
    addNotify()
    {
	// The cursors are fetched once the native peer exists; setWaitCursor relies on them.
	super.addNotify();

	defaultCursor = Cursor.getDefaultCursor();
	waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    }



    /**
     * Implements TableSelectionListener and takes no action.
     */
    public void
    selectionChanged()
    {
    }



    /* utility */
    void
    closeDialog()
    {
	// Hides rather than disposes unless the constructor asked for disposal, so start() can show
	// the instance again.
	if (disposeOnClose)
	    dispose();
	else
	    setVisible(false);
    }

	
    /* add a listener for ActionEvents; listener will be notified when something changes */
    public void
    addActionListener(ActionListener l)
    {
	// AWTEventMulticaster returns a new chain, which is stored under the lock.
	synchronized (actionListenerLock) {
	    actionListener = AWTEventMulticaster.add(actionListener, l);
	}
    }
	
	
    public void
    removeActionListener(ActionListener l)
    {
	synchronized (actionListenerLock) {
	    actionListener = AWTEventMulticaster.remove(actionListener, l);
	}
    }



    public void
    paint(Graphics g)
    {

	// Records that a first paint happened, then paints as usual.
	if (!paintingDone) {
	    paintingDone = true;
	}
	super.paint(g);
    }



    /**
     * Dispatches by the identity of the event source; events from the alternate client combo box
     * fall through without action.
     */
    public void
    actionPerformed(ActionEvent e)
    {

	/* just swallow everything while saving in progress */
	if (saveInProgress) return;

	Object o = e.getSource();

	if(o instanceof LightComboBox)
	{
	    LightComboBox cb = (LightComboBox)o;
	    if(cb == attributesComboBox)
	    {
	        attributesComboBoxAction();
	    }

	}
	else if(o instanceof CommonImageButton)
	{
	    CommonImageButton b = (CommonImageButton)o;
	    if(b == okButton)
	    {
		okButtonAction();
	    }
	    else
	    if(b == cancelButton)
	    {
		cancelButtonAction();
	    }
	    else
	    if(b == helpButton)
	    {
		helpButtonAction();
	    }
	}
    }


    /**
     * Closing the window is treated exactly like Cancel.
     */
    void
    ConfigureFrozenImageClientDialog_WindowClosing(WindowEvent e)
    {
	cancelButtonAction();
    }


    /**
     * Linear search for the first non-null entry whose method equals the argument, which must be
     * non-null; returns null when there is no match.
     */
    FrozenImageAttributes
    findFrozenImageAttributes(String attributes)
    {
	for (int i = 0 ; i < attributesList.length ; i++) {
	    if (attributesList[i] != null && attributes.equals(attributesList[i].method)) {
		return attributesList[i];
	    }
	}
	return null;
    }


    /* attributes selection has changed */
    void
    attributesComboBoxAction()
    {

	// Ignores events before paramsPanel exists and while the combo box is disabled.
	if (paramsPanel == null || !attributesComboBox.isEnabled())
	    return;

	FrozenImageAttributes newAttributes;
	
	String selectedAttributesName =
	    (String) attributesComboBox.getSelectedItem();
	    
	// No selection, so there is nothing to look up.
	if (selectedAttributesName == null) return;

        /* find the attributes in the list matching the selection */
	newAttributes = findFrozenImageAttributes(selectedAttributesName);

	/* if there are changed selection and attributes are initialized... */
	if (newAttributes != null && currentAttributes != null &&
	    !newAttributes.method.equals(currentAttributes.method)) {

	    /* change the in-memory data for the dialog */
	    initializeAttributes(newAttributes.method, newAttributes.parameters);
	    
	    // Reached only when a different method was chosen: the new method's default parameters
	    // replace any edits, so switching from A to B and back to A shows A's defaults again.
	    updateComboBoxes();
	    paramsPanel.updateTableData(currentAttributes);
	} 

    }

    

    /* accept current values and close the dialog */
    void
    okButtonAction()
    {

	// Copies the table into currentAttributes, validates it, checks the alternate client, saves
	// only if something changed, and then closes; a validation error leaves the dialog open.
	boolean needToSave = true;

	/* update the params table */
	updateAttributes((String) attributesComboBox.getSelectedItem(),
	    paramsPanel.getParameters()); 
	// The table is refreshed from the updated attributes before its values are validated.
	paramsPanel.updateParamsTable();
	paramsPanel.updateTableData(currentAttributes);

	/* check the parameter values */
	String errorMsg = paramsPanel.validateParameterValues();
	// A non-null message means the values are invalid; the dialog stays open for correction.
	if (errorMsg != null) {
	    showErrorMessage(errorMsg);
	    return;
	}

	/* now verify the alternate client */
	alternateClient = null;
	// The combo box text is trimmed, so a name made only of spaces counts as omitted.
	if (useAlternateClient) {
	    String altClient = ((String) alternateClientComboBox.getSelectedItem()).trim();
	    if (altClient.length() == 0) {
		showErrorMessage(ALTERNATE_CLIENT_OMITTED_STRING);
		return;
	    }
	    alternateClient = altClient;
	}

	/* determine whether we need to save or not */
	if (originalAlternateClient != null) {
	    if (alternateClient != null) {
		needToSave = !originalAlternateClient.equals(alternateClient);
	    }
	} else {
	    needToSave = (alternateClient != null);
	}

	// A save also happens when compareTo returns false for the loaded and current attributes.
	if (needToSave || !originalAttributes.compareTo(currentAttributes)) {
		
	    /* save the frozen image config information */
	    setWaitCursor(true);
	    // The wait cursor appears only while the dialog is visible.
	    saveFrozenImageConfig();
	    setWaitCursor(false);
	}

	// The panel is removed so the next start() builds a fresh one; the dialog closes even if
	// saving showed an error.
	if (mainPanel != null) {
	    remove(mainPanel);
	    mainPanel = null;
	}

	closeDialog();
    }



    /* cancel the current values (revert to original values) and close the dialog */
    void
    cancelButtonAction()
    {
	// Nothing is written back; the next start() reloads the configuration from the server.
	if(mainPanel != null) {
	    remove(mainPanel);
	    mainPanel = null;
	}

	closeDialog();
    }


    /* user clicked the help button... */
    void
    helpButtonAction()
    {
	Util.showHelpTopic("Main", "BPMFrozenImageClientConfigHelp", Util.getWindow(this));
    }


    void
    addTo(Container container, 
          Component comp, 
          int gridx, 
          int gridy,
          int gridwidth, 
          int gridheight, 
          double weightx, 
          double weighty, 
          int anchor, 
          int fill, 
          Insets insets, 
          int ipadx, 
          int ipady)
    {

	// The parameters shadow the grid fields, so callers pass the field values explicitly and their
	// post-increments update the fields.
	helper.addTo(container, comp, 
		gridx, gridy, gridwidth, gridheight,
	        weightx, weighty, anchor, fill, insets,
		ipadx, ipady);
    }


    void
    debugPrint(String message)
    {
	// The message is prefixed with DEBUG_HEADER.
	Debug.println(DEFAULT_DEBUG_LEVEL, DEBUG_HEADER + message, true);
    }


    /* verifies that the client is available and a supported version... */
    boolean
    validateClient()
    {
	// Asks for the client's host information; the result also replaces the serverPacket field.
	hostGenderAgent = serverPortal.getHostGenderAgent();
	serverPacket = hostGenderAgent.getHostGenderInfo(clientName, false);

	// Checked after the remote call, so a load cancelled meanwhile shows no error.
	synchronized (interruptionLock) {
	    if (initializationInterrupted) return false;
	}

	if (Debug.doDebug(DEFAULT_DEBUG_LEVEL))
	    debugPrint("validateClient(): status code = " +
		serverPacket.getStatusCode() +
		(serverPacket.getStatusCode() == 0 ? "" :
		    ", errorMessage = " +
		    serverPacket.getLocalizedNBUErrorMessage()));

	// A non-zero status reports the client, server, status code and localized server message.
	if (serverPacket.getStatusCode() != 0) {
	    String args[] = {
	        clientName,
		currentHostName,
		new Integer(serverPacket.getStatusCode()).toString(),
		serverPacket.getLocalizedNBUErrorMessage()
	    };
	    showErrorMessage(Util.format(CLIENT_UNAVAILABLE_ERROR_STRING, args));
	    return false;
	}

	hostGenderInfo = (HostGenderInfo)serverPacket.getObjects()[0];
	clientVersionInt = hostGenderInfo.getReleaseNumber();
	clientVersion = new Integer(clientVersionInt).toString();
	displayableClientVersion = hostGenderInfo.getReleaseString();

	// A release number of -1 is reported as an unavailable client, with only the client and server
	// names.
	if (clientVersionInt == -1) {
	    String args[] = {
		clientName,
		currentHostName
	    };
	    showErrorMessage(Util.format(CLIENT_UNAVAILABLE_ERROR_STRING, args));
	    return false;
	}

	if (clientVersionInt < MIN_CLIENT_VERSION) {
	    String args[] = {
		clientName,
		displayableClientVersion
	    };
	    showErrorMessage(Util.format(CLIENT_VERSION_ERROR_STRING, args));
	    return false;
	}

	return true;
    }


    /**
     * Reads the client's saved configuration, or falls back to a default method, and records it as
     * both the working copy and the snapshot; returns true only when some attributes were found.
     */
    boolean
    getClientFrozenImageConfig()
    {

	ServerPacket serverPacket = null;
	FrozenImageAttributes defaultAttributes = null;
	boolean success = false;

	serverPacket = frozenImageAgent.getFrozenImageAttributes();

	if (serverPacket != null) {

            Object[] getObjects = null;

	    // Status 0 takes the first returned object as the saved attributes; an empty result leaves
	    // nothing to load and returns false.
	    if (serverPacket.getStatusCode() == 0) {
		getObjects = serverPacket.getObjects();
		if (getObjects.length > 0)
	            defaultAttributes = (FrozenImageAttributes)getObjects[0];
	    } else if (serverPacket.getStatusCode() == 227){ /* no frozen image config for client */
	        // Falls back to the method InitWorker chose, then to the first list entry.
	        defaultAttributes = findFrozenImageAttributes(defaultAttributesSelection);
		if (defaultAttributes == null && attributesList != null && attributesList.length > 0)
		    defaultAttributes = attributesList[0];
	    } else {
		showErrorMessage(serverPacket.getLocalizedNBUErrorMessage());
	    }	
		
	    // initializeAttributes takes the alternate client out of the parameters before the
	    // snapshot is made.
	    if (defaultAttributes != null) {
		initializeAttributes(defaultAttributes.method, defaultAttributes.parameters);
		methodValueLabel.setText(currentAttributes.method);
		// The snapshot shares the parameter array of currentAttributes, but it is a separate
		// object, so later changes to currentAttributes' fields leave it as it was.
		originalAttributes = new FrozenImageAttributes(currentAttributes.method, currentAttributes.parameters);
		if (alternateClient != null) {
		    originalAlternateClient = new String(alternateClient);
		} else {
		    originalAlternateClient = null;
		}
		success = true;
	    }
		
	    // This second fetch replaces the list InitWorker fetched, so it is the one the combo box
	    // shows.
	    alternateClientList = frozenImageAgent.getClientList(parentFrame);
	    
	    // Set whenever the server answered, even with an error; the return value decides whether
	    // the dialog opens.
	    dataLoadingComplete = true;
	}
	    
	return success;
    }



    void
    saveFrozenImageConfig()
    {
	ServerPacket serverPacket = null;
	String altClient = null;

	// While this is true, actionPerformed ignores every event.
	saveInProgress = true;

	// An alternate client is sent only when the method allows one and the box is checked;
	// otherwise null is sent.
	if (alternateClientAllowed && useAlternateClient)
	    altClient = (String) alternateClientComboBox.getSelectedItem();

	serverPacket = frozenImageAgent.saveFrozenImageAttributes(currentAttributes, altClient);

	// A failed save shows the server's message; a null packet shows nothing.
	if (serverPacket != null && serverPacket.getStatusCode() != 0) {
	    showErrorMessage(serverPacket.getLocalizedNBUErrorMessage());
	}

	saveInProgress = false;

    }



    /* utility, shows a simple modal "OK" dialog with the passed-in error message */
    void
    showErrorMessage(String message)
    {

	// Shows the message in a warning dialog and disposes it after setVisible returns; nothing is
	// shown once the load has been interrupted.
	AttentionDialog ad = null;
	CommonImageButton button = null;
    
	synchronized (interruptionLock) {
	    if (initializationInterrupted) return;
	}

        // Before the main panel exists, the progress message is hidden and the warning is parented
        // on the original parent window.
        if (mainPanel == null) {
	    if (loadMessage != null && loadMessage.isVisible()) 
		loadMessage.setVisible(false);
	    if (parentFrame != null)
		ad = new AttentionDialog(parentFrame,
			                 message,
					 LocalizedString.WARNING_TITLE);
	    else 
		ad = new AttentionDialog(parentDialog,
			                 message,
					 LocalizedString.WARNING_TITLE);
	} else
	    ad = new AttentionDialog(this,
				     message,
				     LocalizedString.WARNING_TITLE);

	AttentionDialog.resizeDialog(ad);
	ad.setVisible(true);
	ad.dispose();

	if (button != null)
	    button.setEnabled(true);
    }



    /**
     * Asks a Yes/No question and returns true only for the first choice, Yes; it returns false at
     * once after an interrupted load.
     */
    boolean showYesNoDialog(String message) {

	AttentionDialog attentionDialog;
	int selectedButtonIndex;

	synchronized (interruptionLock) {
	    if (initializationInterrupted) return false;
	}

	String[] choices = new String[2];
	choices[0] = LocalizedConstants.BT_Yes;
	choices[1] = LocalizedConstants.BT_No;

	CommonImageButton button = null;

	if (mainPanel == null) {
	    // While loading, the question is parented on the progress message, and its button is
	    // disabled during the question only if it was enabled before.
	    if (loadMessage != null && loadMessage.isVisible()) { 
		button = loadMessage.getButton();
		if (button.isEnabled()) 
		    button.setEnabled(false);
		else
		    button = null;
		attentionDialog =  new AttentionDialog(loadMessage,
						       message,
						       choices, 
						       LocalizedString.WARNING_TITLE);
	    } else if (parentFrame != null)
		attentionDialog =  new AttentionDialog(parentFrame,
						       message,
						       choices,
						       LocalizedString.WARNING_TITLE);
	    else
		attentionDialog =  new AttentionDialog(parentDialog,
					               message,
						       choices,
						       LocalizedString.WARNING_TITLE);
	}
	else {
	    attentionDialog = new AttentionDialog(this,
					          message,
						  choices,
						  LocalizedString.WARNING_TITLE);
	}

	AttentionDialog.resizeDialog(attentionDialog);

	attentionDialog.setVisible(true);
	selectedButtonIndex = attentionDialog.getSelectedButtonIndex();
	attentionDialog.dispose();
	// Re-enables the button only when this call disabled it.
	if (button != null) button.setEnabled(true);
	if (selectedButtonIndex == 0) return true;
	else return false;
    }


    public void
    setWaitCursor(boolean onoff)
    {	

	// No-op while the dialog is hidden.
	if (!isVisible()) return;

	if (onoff) {
	    setCursor(waitCursor);
	} else {
	    setCursor(defaultCursor);
	}
    }

    
    
    /**
     * Forwards closing events that come from its own dialog to the dialog's close handler.
     */
    static class
    DialogWindowAdapter
        extends WindowAdapter
    {
	private final ConfigureFrozenImageClientDialog dialog;



	DialogWindowAdapter(ConfigureFrozenImageClientDialog dialog)
	{
	    this.dialog = dialog;
	}


        public void
	windowClosing(WindowEvent e)
	{
	    if(e.getSource() == dialog)
	    {
		dialog.ConfigureFrozenImageClientDialog_WindowClosing(e);
	    }
	}
    }



    /**
     * Loads everything the dialog needs; LoadInProgressMessage.startLoad runs it, and
     * interrupted() handles a cancelled load.
     */
    class
    InitWorker
    implements LoadInProgressWorker
    {

	/**
	 * Gets the portal and the agents, validates the client, then fetches the available methods,
	 * picks the default method and fetches the client list; any failure returns without setting
	 * dataLoadingComplete.
	 */
	public void
	loadData(String server, Object req)
	{

	    serverPortal = PortalControl.getServerPortal(argumentSupplier);
	    frozenImageAgent = serverPortal.getFrozenImageAgent();
	    frozenImageAgent.setParameters(currentHostName, clientName, policyName);
	    hostGenderAgent = serverPortal.getHostGenderAgent();
	    // Fetches host information for the server into the serverPacket field, which
	    // validateClient then replaces with the client's.
	    serverPacket = hostGenderAgent.getHostGenderInfo(false);

	    if (!validateClient())
		return;

	    /* get the methods available for the client */
	    ServerPacket serverPacket = frozenImageAgent.getAvailableMethods();

	    if (serverPacket != null) {

                if (serverPacket.getStatusCode() == 0) {
		    // A null array means the client offers no methods, which is reported with the client's
		    // name.
		    attributesList = (FrozenImageAttributes[])serverPacket.getObjects();
		    if (attributesList == null) {
			String args[] = {clientName};
			String msg = Util.format(CLIENT_NO_METHODS_ERROR_STRING, args);
			showErrorMessage(msg);
			return;
		    }
	            // Prefers DEFAULT_METHOD_SELECTION_STRING when the client offers it.
	            for (int i = 0 ; i < attributesList.length ; i++)
		        if (attributesList[i] != null && attributesList[i].method.equals(DEFAULT_METHOD_SELECTION_STRING))
		            defaultAttributesSelection = DEFAULT_METHOD_SELECTION_STRING;
	            // Otherwise takes the first non-null method; [null, "m1", "m2"] gives "m1".
	            for (int i = 0 ; defaultAttributesSelection == null && i < attributesList.length ; i++)
		        if (attributesList[i] != null)
		            defaultAttributesSelection = attributesList[i].method;

		    alternateClientList = frozenImageAgent.getClientList(parentFrame);
		    // Set only on this success path, which start() relies on.
		    dataLoadingComplete = true;
		} else {
		    showErrorMessage(serverPacket.getLocalizedNBUErrorMessage());
		}
	    }
	}


	void
	handleError(String s)
	{
	}
	
	
	void
	checkStatus(int i, String s)
	{
	}


	public void
	interrupted()
	{

	    // Once the data has loaded, interruption is ignored.
	    if (dataLoadingComplete) return;

	    // Under the lock, so error and question dialogs from the loading code stop appearing.
	    synchronized (interruptionLock) {
		initializationInterrupted = true;
	    }

	    // Clearing the names makes the next setServer and setClient calls rebuild rather than
	    // return early.
	    currentHostName = null;
	    clientName = null;
	    closeDialog();
	}
	

	public void
	finished()
	{
	}
    }    


}  // end ConfigureFrozenImageClientDialog
