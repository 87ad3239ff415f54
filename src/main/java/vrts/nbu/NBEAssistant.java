package vrts.nbu;

import java.awt.AWTError;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.ChildOperation;
import vrts.common.utilities.ChildOperationEvent;
import vrts.common.utilities.ChildOperationListener;
import vrts.common.utilities.CommonButtonAdapter;
import vrts.common.utilities.CommonFrame;
import vrts.common.utilities.Debug;
import vrts.common.utilities.MultilineImageButton;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.bpmgmt.BackupPoliciesWizardStarter;
import vrts.nbu.admin.bpmgmt.LocalizedString;
import vrts.nbu.admin.configure.LocalizedStrings;
import vrts.nbu.admin.configure.catwiz.NBCatalogConfigWizard;
import vrts.nbu.admin.devicemgmt.devwiz.DeviceConfigWizard;
import vrts.nbu.admin.mediamgmt2.volwiz.VolumeConfigWizard;

/**
 *
 * Panel of buttons that start the configuration wizards.
 *
 * 
 */
public class NBEAssistant extends JPanel
	implements NBEAssistantConstants, AppsPermissionConstants,
				ChildOperationListener {

    private static final Color BORDER_HIGHLIGHT_COLOR = new Color(220, 220, 220);
    private static final Color BORDER_SHADOW_COLOR = new Color(112, 112, 112);

    private final Insets BUTTON_PANEL_MARGIN = new Insets(18, 35, 0, 40);

    // preferred size
    private static final int PREF_WIDTH = 435;
    private static final int PREF_HEIGHT = 550;

    /**
     * 435 - (35 + 40) = 360 pixels, so each button spans the panel width between the left and
     * right margins.
     */
    private final int BUTTON_WIDTH = 
	PREF_WIDTH - (BUTTON_PANEL_MARGIN.left + BUTTON_PANEL_MARGIN.right);

    private static final int PADDING = 5;
    private static final int IMAGE_SPACING = 8;
    private static final Cursor DEFAULT_CURSOR =
			Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	
    private static final Cursor WAIT_CURSOR =
			Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    // indexes: 0 getting started, 1 devices, 2 volumes,
    // 3 catalog backup, 4 backup policy
    private static final WizardData wizardData_[] = new WizardData[5];
    static {
	// The array order must match the ids used by createChildOperation and the buttonAuths indexes.
	try {
	    wizardData_[0] = new WizardData(
		Util.getImage(LocalizedConstants.URL_GF_Asst_GS_Wizard),
		LocalizedConstants.BT_Getting_Started, LocalizedConstants.LB_Getting_Started,
		LocalizedConstants.GETTING_STARTED_WIZARD_TITLE);
	    wizardData_[1] = new WizardData(
		Util.getImage(LocalizedConstants.URL_GF_Asst_ConfDevicesWizard),
		LocalizedConstants.BT_Configure_Devices, LocalizedConstants.LB_Configure_Devices,
		LocalizedConstants.DG_Device_Configuration_Wizard);
	    wizardData_[2] = new WizardData(
		Util.getImage(LocalizedConstants.URL_GF_Asst_ConfVolumeWizard),
		LocalizedConstants.BT_Configure_Volumes, LocalizedConstants.LB_Configure_Volumes,
		LocalizedConstants.DG_Volume_Configuration_Wizard);
	    wizardData_[3] = new WizardData(
		Util.getImage(LocalizedConstants.URL_GF_Asst_CatalogBackupWizard),
		LocalizedConstants.BT_Configure_NetBackup_Catalog_Backup,
		LocalizedConstants.LB_Configure_NetBackup_Catalog_Backup,
		LocalizedStrings.CONFIG_CAT_BACK_WIZARD_TITLE);
	    wizardData_[4] = new WizardData(
		Util.getImage(LocalizedConstants.URL_GF_Asst_BackupPolicyWizard),
		LocalizedConstants.BT_Create_a_Backup_Policy,
		LocalizedConstants.LB_Create_a_Backup_Policy,
		LocalizedString.BPM_WIZARD_TITLE);
	} catch (Exception e) {
	    // An exception stops filling at that index, and the entries after it stay null.
	    e.printStackTrace(Debug.out);
	}
    }

    // live data
    private UIArgumentSupplier argSupplier_;
    private boolean[] buttonAuths;

    private NBEAssistantButton buttons[] = new NBEAssistantButton[5];
    private boolean childOperationsInitialized = false;
    private GridBagConstraints gbc = new GridBagConstraints();
    private boolean isBusy = false;
    private CommonFrame myFrame = null;
    private ChildOperation wizards[] = new ChildOperation[5];

    // the constructor itself
    public NBEAssistant(UIArgumentSupplier argSupplier) {
	argSupplier_ = argSupplier;

	buttonAuths = new boolean[5];
	for (int i = 0; i < 5; i++) {
	    buttonAuths[i] = false;
	}

	// general appearance
	setLayout(new BorderLayout(0, 0));
	setBorder(new BevelBorder(BevelBorder.LOWERED,
			BORDER_HIGHLIGHT_COLOR, BORDER_SHADOW_COLOR));

	// put the button panel on the west side
	add(createMainPanel(), BorderLayout.WEST);
    }

    /**
     * ChildOperationListener interface - handle finish of ChildOperation
     */
    public void childOperationFinished(ChildOperationEvent event) {
	// clear the status message
	argSupplier_.showStatus("");

	// stop listening to that ChildOperation
	((ChildOperation)event.getSource()).removeChildOperationListener(this);

	// make the buttons live again
	setInputEnabled(true);
    }

    public void disableAllWizards() {
	for (int i = 0; i < 5; i++) {
	    buttons[i].setEnabled(false);
	}
    }

    public Dimension getMinimumSize() {
	// Same as the preferred size, so the panel is never laid out smaller than 435 x 550.
	return new Dimension(435, 550);
    }

    public Dimension getMyPreferredSize() {
	return new Dimension(PREF_WIDTH, PREF_HEIGHT);
    }

    public String getTitle() {
	return(LocalizedConstants.LB_ASST_TITLE);
    }

    /**
     * Set the authorization data for the buttons, store it off.
     *
     * If an application is not authorized, its button is disabled.
     */
    public void setConnectionData(int serverType) {

        // device configuration wizard
	buttonAuths[1] = (argSupplier_.isAppAuthorized(
	    APP_MEDIA_MGMT) && argSupplier_.isAppAuthorized(APP_STORAGE_UNIT_MGMT))
	    && (serverType != 1);

	// Server type 1 excludes the device and volume wizards; server type 2 excludes catalog backup
	// and backup policy below.
	buttonAuths[2] = argSupplier_.isAppAuthorized(
	    APP_MEDIA_MGMT) && (serverType != 1);

	buttonAuths[3] =
	    argSupplier_.isAppAuthorized(APP_BACKUP_POLICY_MGMT) &&
	    (serverType != 2);

	buttonAuths[4] =
	    argSupplier_.isAppAuthorized(APP_BACKUP_POLICY_MGMT) &&
	    (serverType != 2);

	// getting started wizard needs both devices and catalog
	buttonAuths[0] =
	    (buttonAuths[1] && buttonAuths[3]);

	// set all buttons to disabled
	disableAllWizards();

	// enable the active ones based on the current authorization status
	buttons[0].setEnabled(buttonAuths[0]);
	buttons[1].setEnabled(buttonAuths[1]);
	buttons[2].setEnabled(buttonAuths[2]);
	buttons[3].setEnabled(buttonAuths[3]);
	buttons[4].setEnabled(buttonAuths[4]);
    }

    /**
     * Set the authorization data for the buttons and
     * enable the buttons for which we have permission.
     */
    public void setConnectionData() {
	// derive the argument from the server type of the argument supplier
	if (argSupplier_.getServerType() == 0) {
		// Server type 0 passes 0 and server type 1 passes 2; any other server type leaves the
		// buttons as they are.
		setConnectionData(0);
	}
	else if (argSupplier_.getServerType() == 1) {
		setConnectionData(2);
	}
    }

    public void setInputEnabled(boolean tf) {
	setInputEnabled(tf, true, null);
    }

    public void setInputEnabled(boolean tf, NBEAssistantButton selectedButton) {
	setInputEnabled(tf, true, selectedButton);
    }

    public void setInputEnabled(boolean tf, boolean updateCursor,
				NBEAssistantButton selectedButton) {

	if (Debug.doDebug(16)) {
	    debugPrintln(16, "setInputEnabled(" + tf +
			"): selectedButton = " + selectedButton);
	}

	// isBusy is the inverse of tf and is what ButtonListener checks before starting a wizard.
	isBusy = !tf;
	if (updateCursor) {
	setWaitCursor(!tf);
	}
	setButtonsFrozen(!tf, selectedButton);
    }

    public void setWaitCursor(boolean tf) {
	// myFrame is only set by getFrame(), which runs when a wizard is positioned, so the cursor is
	// left alone until the first launch.
	if ((false == isVisible()) || (null == myFrame)) {
	    return;
	}

	debugPrintln(32, "setWaitCursor(): tf = " + tf);

	if (tf) {	
	    // set busy
	    myFrame.setCursor(WAIT_CURSOR);
	    setCursor(WAIT_CURSOR);
	} else {
	    // set not busy
	    myFrame.setCursor(DEFAULT_CURSOR);
	    setCursor(DEFAULT_CURSOR);
	}
    }

    protected ChildOperation getChildOperation(int id) {
	return getChildOperation(id, false);
    }

    private static void beep() {
	try {
	    // Toolkit.getDefaultToolkit() can throw AWTError when no toolkit can be loaded, so both
	    // kinds are swallowed and the beep is simply skipped.
	    Toolkit.getDefaultToolkit().beep();
	} catch (Exception e) {
	} catch (AWTError e) {
	}
    }

    private static void debugPrintln(int msgLevel, String msg) {
	Debug.println(msgLevel, "NBEAssistant-> " + msg, true);
    }

    // add a WizardButton to 'buttonPanel'
    private void addButton(int id, JPanel buttonPanel, ButtonListener listener) {
	WizardData wizardData = wizardData_[id];

	NBEAssistantButton button = new NBEAssistantButton(
	    this, id,
	    wizardData.buttonImage,
	    wizardData.buttonText,
	    wizardData.buttonDescription);

	button.setPreferredWidth(BUTTON_WIDTH);
	buttons[id] = button;
	button.setInternalPadding(new Insets(5, 5, 5, 5));
	button.addActionListener(listener);
	buttonPanel.add(button);
    }

    // add a component 'c' to 'parent' at the specified
    // 'alignment', orientation 'fill', and with external padding 'external'.
    // Allow horizontal resizing based on 'horizExcess' and vertical resizing
    // based on 'vertExcess', spanning 'width' columns and 'height' rows.
    private void constrain(Component c, Container parent,
			GridBagLayout gbl, GridBagConstraints constraints,
			int alignment, int fill, Insets external,
			double horizExcess, double vertExcess,
			int width, int height) {
	constraints.anchor = alignment;
	constraints.fill = fill;
	constraints.insets = external;
	constraints.weightx = horizExcess;
	constraints.weighty = vertExcess;
	constraints.gridwidth = width;
	constraints.gridheight = height;
	gbl.setConstraints(c, constraints);
	parent.add(c);
    } // constrain()

    // create the ChildOperation for the indicated 'id'
    private ChildOperation createChildOperation(int id) {
	Object childOperation = null;
	try {
	    if (Debug.doDebug(32)) {
		debugPrintln(32, "createChildOperation(): creating " +
			     wizardData_[id].wizardTitle);
	    }
	} catch (ArrayIndexOutOfBoundsException e) {
	    errorPrint("createChildOperation(): invalid childOperationID: " + id);
	    return null;
	}

	try {
	    // Any id outside 0..4 yields null: either above, when level 32 debugging indexes
	    // wizardData_, or here, where no case matches.
	    switch (id) {
	    case 0:
		childOperation = new GettingStartedWizard(argSupplier_, this);
		break;
	    case 1:
		childOperation = DeviceConfigWizard.getInstance(argSupplier_);
		break;
	    case 2:
		childOperation = VolumeConfigWizard.getInstance(argSupplier_);
		break;
	    case 3:
		childOperation = NBCatalogConfigWizard.getInstance(argSupplier_);
		break;
	    case 4:
		childOperation = new BackupPoliciesWizardStarter(argSupplier_, false);
		break;
	    }
	    debugPrintln(32, "createChildOperation(): done creating operation = " +
			childOperation);
	} catch (Exception e) {
	    // A failing constructor or getInstance is only logged, and the method returns null.
	    e.printStackTrace(Debug.out);
	}

	return (ChildOperation)childOperation;
    }

    // create the button panel for this notebook panel
    private JPanel createMainPanel() {
	JPanel mainPanel = new JPanel(new BorderLayout(0, 0));
	GridLayout layout = new GridLayout(0, 1, 0, 0);
	JPanel buttonPanel = new JPanel(layout);

	// set padding
	Border emptyBorder = new EmptyBorder(BUTTON_PANEL_MARGIN);
	buttonPanel.setBorder(emptyBorder);

	ButtonListener listener = new ButtonListener(this);

	// Buttons are added in id order, so the GridLayout column shows them top to bottom as indexes
	// 0 to 4.
	for (int i = 0; i < 5; i++) {
	    addButton(i, buttonPanel, listener);
	}

	// disable the buttons
	disableAllWizards();

	// add the button panel to this panel
	mainPanel.add(buttonPanel, BorderLayout.NORTH);

	return mainPanel;
    }

    private void errorPrint(String msg) {
	Debug.println(DEBUG_ALWAYS, "NBEAssistant->" + msg);
    }

    private synchronized ChildOperation getChildOperation(int id,
							boolean showProgress) {
    	// The volume, device and catalog wizards are not cached;
	// they are recreated every time.
	ChildOperation operation = null;

	// Devices (1), volumes (2) and catalog (3) are fetched anew on every call; only getting
	// started (0) and backup policy (4) are kept in wizards[] and reused.
	if (id != 2 &&
		id != 1 &&
		id != 3) {
	    operation = wizards[id];
	}

	// need to create the ChildOperation?
	if (null == operation) {

	    // show progress message if requested
	    if (showProgress) {
			// The loading message is shown only when the operation has to be created; a reused one
			// shows only the running message.
			argSupplier_.showStatus(wizardData_[id].loadingMsg);
	    }
	   	debugPrintln(32, "getChildOperation(): creating child op #" + id);
	    operation = createChildOperation(id);
	}

	// Stores whatever was produced, including null after a failed creation, so a cached id with no
	// operation is retried on the next call.
	if (id != 2 &&
		id != 1 &&
		id != 3) {
	    wizards[id] = operation;
	}

	return operation;
    }

    // get our Frame
    private CommonFrame getFrame() {
	if (null == myFrame) {
	    myFrame = (CommonFrame)Util.getFrame(this);
	}
	return myFrame;
    }

    // freeze all buttons if 'tf', otherwise unfreeze them.
    // 'selectedButton' is the button that's working and keeps its border.
    private void setButtonsFrozen(boolean tf,
				NBEAssistantButton selectedButton) {
	if (tf) {	// freeze the buttons
	    for (int i = 0; i < buttons.length; i++) {
		// Only the button that started the wizard keeps its border; a null selectedButton matches
		// none.
		buttons[i].freeze(buttons[i] == selectedButton);
	    }
	} else {	// unfreeze the buttons
	    for (int i = 0; i < buttons.length; i++) {
		buttons[i].unfreeze();
	    }
	}
    } // setButtonsFrozen

    private void setChildOperationLocation(ChildOperation childOperation) {
	// define the margins between the active Frame and the
	// childOperation
	final int ACTIVE_FRAME_MARGIN = 180;

	// define the absolute margin from the edge of the screen
	final int SCREEN_MARGIN = 40;

	// find a good location for the child operation
	CommonFrame frame = getFrame();
	Point framePoint = frame.getLocation();
	// Places the wizard 180 pixels right of and below the frame, but never closer than 40 pixels
	// to the top or left edge; a frame at (-300, 50) gives (40, 230).
	Point opPoint = new Point(	// lower right offset from frame,
				// but not too close to the edge
	    Math.max(framePoint.x + ACTIVE_FRAME_MARGIN, SCREEN_MARGIN),
	    Math.max(framePoint.y + ACTIVE_FRAME_MARGIN, SCREEN_MARGIN));

	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

	// keep the childOperation within the screen
	final int MIN_VISIBLE_COMPONENT = 100;
	// Keeps the top-left corner at least 100 pixels from the right and bottom edges; on a 1024 x
	// 768 screen x is at most 924 and y at most 668.
	opPoint.x = Math.min(opPoint.x,
			  screenSize.width - MIN_VISIBLE_COMPONENT);
	opPoint.y = Math.min(opPoint.y,
			  screenSize.height - MIN_VISIBLE_COMPONENT);

	// move the child operation
	childOperation.setLocation(opPoint);
    }

    private void startChildOperation(NBEAssistantButton button) {
	// get the child operation
	int id = button.getID();

	// disable all buttons but 'button' while the operation is
	// loading, running and then returning
	setInputEnabled(false, button);

	// get it, showing a loading message if it has to be created
	ChildOperation childOperation = getChildOperation(id, true);
	if (null == childOperation) {
	    argSupplier_.showStatus("");
	    setInputEnabled(true);
	    return;
	}

	// start the operation
	debugPrintln(32, "startChildOperation(): starting child operation");
	argSupplier_.showStatus(wizardData_[id].runningMsg);
	// A listener is added on every launch, so childOperationFinished must remove it; otherwise a
	// cached operation would notify this panel once per earlier launch.
	childOperation.addChildOperationListener(this);
	setChildOperationLocation(childOperation);

	childOperation.startChildOperation(argSupplier_.getServerName(), 100);

	// Only the cursor is restored here; the buttons stay frozen and isBusy stays true until
	// childOperationFinished re-enables input.
	setWaitCursor(false);

    }

    // our button listener
    static class ButtonListener extends CommonButtonAdapter {

	private final NBEAssistant assistant;

	ButtonListener(NBEAssistant assistant) {
	    this.assistant = assistant;
	}

	public void buttonClicked(ActionEvent event) {
	    try {

		if (Debug.doDebug(32)) {
		    debugPrintln(32, "buttonClicked(): isBusy = " +
			assistant.isBusy + ", event = " + event);
		    debugPrintln(32, "buttonClicked(): source = " +
			event.getSource());
		}

		// isBusy stays true from the click until childOperationFinished, so a second click while a
		// wizard is loading or open beeps instead of starting another one.
		if (assistant.isBusy) {
		    beep();
		} else {
		    // start a ChildOperation?
		    if (event.getActionCommand().equals("StartOp")) {
			NBEAssistantButton button =
			    (NBEAssistantButton)event.getSource();
			assistant.startChildOperation(button);
		    }
		}

	    } catch (Exception e) {
		// Exceptions from starting a wizard are only logged, so the click handler never throws
		// back into the event dispatch.
		e.printStackTrace(Debug.out);
	    }
	}
    } // class ButtonListener

    static class NBEAssistantButton extends MultilineImageButton
				implements LocalizedConstants,
						NBEAssistantConstants {

	private final static int DEBUG_DEFAULT = 16;

	private boolean frozen;
	private int ID;
	private final NBEAssistant assistant;

	public NBEAssistantButton(NBEAssistant assistant, int id, 
		Image image, String text, String altText) {
	    super(image, text, altText, IMAGE_SPACING,
				0);
	    this.assistant = assistant;
	    frozen = false;
	    setActionCommand("StartOp");
	    ID = id;

	    setBorderStyle(2);
	}

	public int getID() {
	    return ID;
	}

	public boolean isFrozen() {
	    return frozen;
	}

	/**
	 * Make the button unusable temporarily, keeping its border
	 * visible if 'displayBorder'.
	 */
	protected void freeze(boolean displayBorder) {
	    // Freezing twice keeps the border chosen by the first call; unfreeze must run before a new
	    // choice takes effect.
	    if (!frozen) {
		debugPrintln("freeze(): keepBorder = " + displayBorder);
		frozen = true;

		if (displayBorder) {
		    setBorderVisibility(1);
		} else {
		    setBorderVisibility(2);
		}
	    }
	}

	protected void unfreeze() {
	    if (frozen) {
		debugPrintln("unfreeze():");
		frozen = false;
		setBorderVisibility(0);
	    }
	}

	private void debugPrintln(String msg) {
	    Debug.println(this, DEBUG_DEFAULT, msg);
	}

    }
}
