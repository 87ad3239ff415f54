/*
 * Runs a modal, fixed-size device configuration wizard built from a fixed sequence of
 * DeviceWizardPanel pages, and shares one instance per argument supplier and server name.
 * getInstance stores the supplier in a static field before constructing, because the constructor
 * reads it for the parent frame and server name and hands it to DeviceWizardPanel before any page
 * exists. The navigation overrides let ExecuteWizardPanel pages start work when shown and block
 * Next, and let the tree page refuse to move on. Hiding the wizard runs cleanup, which also clears
 * DeviceWizardPanel's static state, and Cancel first undoes changes when the panels report that
 * they can.
 */
package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.WindowConstants;

import vrts.common.server.ServerRequest;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonFrame;
import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.Debug;
import vrts.common.utilities.FormattedWizard;
import vrts.common.utilities.ScrolledMessageDialog;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.common.AgentProvider;
import vrts.nbu.admin.devicemgmt.DeviceMgmtConstants;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.AgentIntf;
import vrts.nbu.admin.icache.DeviceDiscoveryAgent;
import vrts.nbu.admin.icache.HostAttrAgent;

/**
 *	Device Configuration Wizard.  Use getInstance(UIArgumentSupplier)
 *	to get instance of the Wizard.
 */

public  final class DeviceConfigWizard
    extends FormattedWizard
    implements DeviceMgmtConstants, LocalizedConstants, AgentProvider {

	/**
	 * Width and height are passed to the FormattedWizard constructor, and because the dialog is
	 * made non-resizable they fix its size.
	 */
	protected static final int WIZARD_WIDTH = 575;

	protected static final int WIZARD_HEIGHT = 450;

	/**
	 * Set to true only by main, together with the simulation flags of the panels and agents.
	 */
	protected static boolean completeSimulation_ = false;

	/**
	 * Shared instance returned by getInstance; it is replaced whenever a different supplier object
	 * or a different server name is seen.
	 */
	private static DeviceConfigWizard deviceWizard_ = null;

	/**
	 * Guards the check-then-create sequence in getInstance so that concurrent callers cannot both
	 * build a wizard.
	 */
	private static Object devWizardLock_ = new Object();

	/**
	 * Reported through AgentProvider.isBusy and reset to false each time the wizard is shown.
	 */
	private  boolean isBusy_ = false;

  /**
   * Server name recorded at construction and compared case-insensitively on later getInstance
   * calls.
   */
  private static String mmHost_ = null;
  
  /**
   * Supplier behind the current instance; the constructor reads it, so it must be assigned before
   * new is called.
   */
  private static UIArgumentSupplier uiArgumentSupplier_;

    /*
     * getInstance() implementation allows recreating if we are called
     * for a different server.  Else, same instance is returned.
     */
    public static DeviceConfigWizard getInstance(UIArgumentSupplier argSupplier) {
        boolean debug = Debug.doDebug(4);

	if (argSupplier == null) {
	    throw new IllegalArgumentException("null argSupplier not allowed");
	}

        synchronized (devWizardLock_) {
	    boolean needToCreateWizard = false;

            if (debug) {
                String previousName =
		    (uiArgumentSupplier_ == null)?
		    "null":uiArgumentSupplier_.getServerName();
                sDebugPrint("getInstance(): " +
			    "uiArgumentSupplier_.getServerName() = " +
			    previousName +
			    ", argSupplier.getServerName() = " +
			    (argSupplier == null? "null":
			     argSupplier.getServerName()) +
			    ", deviceWizard_ == null = " +
			    (deviceWizard_ == null) +
			    ", uiArgumentSupplier_ == argSupplier = " +
			    (uiArgumentSupplier_ == argSupplier));
            }        

	    // Reuse requires an existing wizard and the very same supplier object, compared by
	    // identity. For example, if that supplier now reports "hostB" while mmHost_ holds "hostA",
	    // the wizard is rebuilt, but "HOSTA" against "hostA" keeps it.
	    if ((null != deviceWizard_) &&
		(uiArgumentSupplier_ == argSupplier)) {

		String previousServer = mmHost_;
		String currentServer = argSupplier.getServerName();

		if (debug) {
		    sDebugPrint("getInstance(): " +
				"old name = " + previousServer +
				", new name = " + currentServer);
		}

		if (false == previousServer.equalsIgnoreCase(currentServer)) {
		    needToCreateWizard = true;
		}

	    } else {
		needToCreateWizard = true;
	    }

	    if (needToCreateWizard) {
                if (debug) {
                    sDebugPrint("getInstance(): creating new wizard");
                }

		/*
		 * Set the static supplier before constructing,
		 * since the constructor reads it.
		 */
		uiArgumentSupplier_ = argSupplier;

                // Construction builds every page, and it happens while the lock is held.
                deviceWizard_ = new DeviceConfigWizard();

                if (debug) {
                    sDebugPrint("getInstance(): DONE creating new wizard");
                }
	    }
          
        }

	if (deviceWizard_ == null) {
	    sErrorPrint("getInstance(): ERROR - Returning null");
	}

        return deviceWizard_;
    }

    private DeviceConfigWizard() {
	// The parent frame comes from the static supplier, which is why getInstance sets that supplier
	// first; the true argument makes the wizard modal and no image is supplied.
	super(uiArgumentSupplier_.getFrame(), true, (Image)null,
	      13,
	      WIZARD_WIDTH, WIZARD_HEIGHT, true,
	      vrts.nbu.LocalizedConstants.DG_Device_Configuration_Wizard);
	setResizable(false);

	// Kept so that getInstance can detect a server change for the same supplier.
	mmHost_ = uiArgumentSupplier_.getServerName();

	//Set this before creating any wizardPanels
        DeviceWizardPanel.setUIArgumentSupplier(uiArgumentSupplier_);

        // add the panels
        addWizardPanel(new IntroPage(this));
        addWizardPanel(new DeviceHostsPage(this));
        addWizardPanel(new NDMPServerPage(this));
        addWizardPanel(new ACSHostPage(this));
        addWizardPanel(new TLMHostPage(this));
        addWizardPanel(new ScanPage(this));
        addWizardPanel(new ReviewPage(this));
        // nextButton_clicked casts the panel whose ID is 7 to TreePage, so TreePage's position in
        // this list must match that ID; it is the eighth panel added.
        addWizardPanel(new TreePage(this));
        addWizardPanel(new ProgressPage(this));
        addWizardPanel(new DiskStunitPage(this, uiArgumentSupplier_));
        addWizardPanel(new StunitPage(this));
        addWizardPanel(new GDBHostPage(this, uiArgumentSupplier_)); 
        addWizardPanel(new FinishPage(this));
    }

    // from AgentProvider interface
    public boolean isBusy() {
	return isBusy_;
    }

    // from AgentProvider interface
    public AgentIntf getAgent(int which) {
	AgentIntf ret = null;
	// Only selector 1 is served, returning the host agent held statically by DeviceWizardPanel;
	// any other value yields null.
	switch(which) {
	case 1:
	    ret = DeviceWizardPanel.getHostAgent();
	    break;
	default:
	    ret = null;
	}
	return ret;
    }

    public void setVisible(boolean isVisible) {
	if (isVisible) {
	    isBusy_ = false;
	} else {
	    //hiding the wizard also cleans up the wizard and the
	    //static panel state
	    cleanup();
	}
	super.setVisible(isVisible);
    }

    protected void cleanup() {
	// Base cleanup runs first, then the static panel state shared by all pages is cleared.
	super.cleanup();
	DeviceWizardPanel.staticCleanup();
    }
    
    public void cancelButton_clicked() {
	// Changes are undone before the base cancel handling runs, and only when DeviceWizardPanel
	// reports that undo is possible.
	if (DeviceWizardPanel.getCanUndoChanges()) {
	    undoChanges();
	}
	super.cancelButton_clicked();
    }
    
    public void finishButton_clicked() {
	debugPrint("finishButton_clicked():  ");
	// setVisible(false) already runs cleanup, so Finish calls cleanup twice and cleanup must
	// tolerate repeated calls.
	setVisible(false);
	cleanup();
    }

    protected void displayLongErrorMessage(String frameTitle,
                                           String message, String text) {
        /* explicit dispose after the modal dialog closes */
        ScrolledMessageDialog scrolledMsg =
	    new ScrolledMessageDialog(Util.getFrame(this), message);
        scrolledMsg.setTitle(frameTitle);
        scrolledMsg.appendText(text);

        // Only the summary is logged; the long text appears only in the dialog.
        errorPrint(
		   "displayLongErrorMessage():  Summary = " +
		   message);

	scrolledMsg.setVisible(true);
	scrolledMsg.dispose();
	scrolledMsg = null;
    }
    
    protected void displayErrorMessage(String argPrefix, String argMsg) {

	// Messages longer than 1000 characters go to the scrolled dialog with a blank summary and the
	// full text in its body. For example, a 1500-character message never reaches the
	// AttentionDialog.
	if ((!Util.isBlank(argMsg)) && (1000 < argMsg.length())) {
	    displayLongErrorMessage(argPrefix, "   ", argMsg);
	    return;
	}

	String message;
	String frameTitle = argPrefix;

	// A null or blank message is replaced by the default error text, while the log below still
	// records the original argument.
	if (Util.isBlank(argMsg)) {
	    message =
		vrts.nbu.admin.icache.LocalizedConstants.ERRORMSG_DEFAULT;
	} else {
	    message = argMsg;
	}

	AttentionDialog ad =
	    new AttentionDialog(Util.getFrame(this), message, frameTitle);
	AttentionDialog.resizeDialog(ad);

 	errorPrint("displayErrorMessage():  " + argMsg);

	// hide the dialog when it loses activation
	ad.addWindowListener(new WindowAdapter() {
		public void windowDeactivated(WindowEvent e) {
		    Window win = e.getWindow();
		    if (null == win) {
			return;
		    }

		    try {
			win.setVisible(false);
		    } catch (Exception exc) {
			// Failures while hiding are swallowed and printed only at debug level 4.
			if (Debug.doDebug(4)) {
			    exc.printStackTrace(Debug.out);
			}
		    }
		}
	    });

	ad.setVisible(true);
 	ad.dispose();
	ad = null;
    }

    public void startChildOperation() {
	// The business-server flag is set before deciding whether to cancel or open.
	DeviceWizardPanel.setIsBusinessServer();

	if (DeviceWizardPanel.getDataLoadInterrupted()) {
	    //the parent window wouldn't know that the user clicked cancel
	    //clickCancelButton would disable the next button, which
	    //parent uses.
	    clickCancelButton();
	} else {
	    // Otherwise the wizard is shown through the base class's two-argument setVisible.
	    setVisible(0, null);
	}
    }


    public void startChildOperation (Object obj, int dataType) {
	// Both arguments are ignored; main passes the server name and -1.
	startChildOperation();
    }


    public void showWizardPanel(int panel, Object mode) {
	super.showWizardPanel(panel, mode);
	// Every panel is assumed to be a DeviceWizardPanel. Executable pages start their work only if
	// the wizard is already visible, and a failure is logged without preventing the page or its
	// help topic from being set.
	DeviceWizardPanel wp = (DeviceWizardPanel)getPanel(panel);
	if (isVisible() && (wp instanceof ExecuteWizardPanel)) {
	    try {
		((ExecuteWizardPanel)wp).startExecution();
	    } catch(Exception exc) {
		if (Debug.doDebug(4)) {
		    exc.printStackTrace(Debug.out);
		}

		errorPrint(
			   "nextButton_clicked(): " +
			   "ERROR (possible bug) - while starting execution");
	    }
	}

	setHelpTopicInfo(wp.getHelpTopicInfo());
    }

    public void backButton_clicked() {
	debugPrint("backButton_clicked()");
	try {
	    DeviceWizardPanel tmp = (DeviceWizardPanel)getCurrentPanel();
	    // When the page before the current one has ID 7, that panel is reinitialized with null
	    // before the base class navigates back to it. Any exception is traced at debug level 4 and
	    // the move back still happens.
	    if (7 == tmp.getPreviousPanel()) {
		((DeviceWizardPanel)getPanel(7))
		    .initialize(null);
	    }
	} catch(Exception exc) {
	    if (Debug.doDebug(4)) {
		exc.printStackTrace(Debug.out);
	    }

	}
	super.backButton_clicked();
    }


    public void nextButton_clicked() {
	DeviceWizardPanel currPanel = (DeviceWizardPanel)getCurrentPanel();

	if (Debug.doDebug(4)) {
	    debugPrint("nextButton_clicked(): " +
		       "CURRENT: " + currPanel.getID());
	}

	// An executable page blocks navigation by returning false from nextClicked; if nextClicked
	// throws, the error is logged and navigation continues.
	if (currPanel instanceof ExecuteWizardPanel) {
	    try {
		if (!((ExecuteWizardPanel)currPanel).nextClicked()) {
		    debugPrint("nextButton_clicked():  Blocking next.");
		    return;
		}
	    } catch (Exception exc) {
		if (Debug.doDebug(4)) {
		    exc.printStackTrace(Debug.out);
		}

		errorPrint("nextButton_clicked(): " +
			   "ERROR - possible bug");
	    }
	}

	try {
	    // The page with ID 7 is cast to TreePage, and its continueToNextPanel can also stop
	    // navigation; exceptions are logged and fall through to the base handler.
	    if (currPanel.getID() == 7) {
		boolean retVal = ((TreePage) currPanel).continueToNextPanel();
		if (!retVal) { //opportunity for checks before proceeding
		    return;
		}
	    }
	} catch(Exception exc) {
	    if (Debug.doDebug(4)) {
		exc.printStackTrace(Debug.out);
	    }
	    
	    errorPrint("nextButton_clicked(): ERROR - possible bug");
	}

	super.nextButton_clicked();
    }


    private void undoChanges() {
	// The wizard serves both as the parent component for any dialogs and as the AgentProvider used
	// for the undo.
	DeviceWizardPanel.undoChanges((Component)this, (AgentProvider)this);
    }

  /**
   * Errors use the same level-4 debug channel and prefix as ordinary debug output, so they are
   * visible only when that level is enabled.
   */
  private static void errorPrint(String msg) {
      debugPrint(4, msg);
  }

  
  /**
   * 
   * @param msg
   */
  protected static void debugPrint(String msg) {
      debugPrint(4, msg);
  }


  /**
   * 
   * @param debugFlag
   * @param msg
   */
  private static void debugPrint(int debugFlag, String msg) {
      Debug.println(debugFlag, "DEVWIZ.DeviceConfigWizard-> " + msg);
  }

  private static void sDebugPrint(String msg) {
      Debug.println(4,
                    "DEVWIZ.DeviceConfigWizard-> " + msg);
  }
  private static void sErrorPrint(String msg) {
      Debug.println(4,
                    "DEVWIZ.DeviceConfigWizard-> " + msg);
  }

  /**
   * Runs the wizard against simulated agents with a minimal supplier. All simulation flags are set
   * before getInstance, so the pages are created with them already in place.
   */
  public static void main(String[] argh) {

	completeSimulation_ = true;
	DeviceWizardPanel.completeSimulation_ = true;

	CommonUIFactory.setUIDefaults();

	//test specific stubs
	DeviceDiscoveryAgent.setCompleteSimulation(true);
	HostAttrAgent.completeSimulation_ = true;

	CommonFrame f = new CommonFrame();
	f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	f.setLayout(new FlowLayout());

	MyAdapter ad = new MyAdapter();
	ad.setFrame(f);
	ad.setServerRequest(new ServerRequest("username", "password",
					      "host", 80));


	DeviceConfigWizard wiz = getInstance(ad);
	wiz.setLocation(new Point(400, 300));

	// The wizard is opened before the frame is made visible.
	wiz.startChildOperation(ad.getServerName(), -1);

	f.setSize(200, 200);
	f.setLocation(200, 200);
	f.setVisible(true);
      
    }
  
    /**
     * Minimal supplier for main: it returns whatever frame and request it was given, and it takes
     * the server name from DeviceWizardPanel.getHostname rather than from the request.
     */
    static class MyAdapter extends UIArgumentSupplierAdapter {
	ServerRequest sr_;
	Frame frame_;
	public MyAdapter() {}

	public void setServerRequest(ServerRequest sr) { sr_ = sr; }

	public ServerRequest getServerRequest() { return sr_; }

	public String getServerName() { return DeviceWizardPanel.getHostname();
	}
	
	public void setFrame(Frame f) {
	    frame_ = f;
	}

	public Frame getFrame() { return frame_; }
    }

      
}
