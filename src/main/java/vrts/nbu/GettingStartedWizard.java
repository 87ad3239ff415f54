package vrts.nbu;

import java.awt.AWTError;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.ChildOperation;
import vrts.common.utilities.ChildOperationEvent;
import vrts.common.utilities.ChildOperationListener;
import vrts.common.utilities.Debug;
import vrts.common.utilities.FormattedWizard;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.bpmgmt.BackupTester;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.StorageUnitAgent;
import vrts.nbu.admin.icache.StorageUnitInfo;
import vrts.nbu.admin.icache.StorageUnitListFilter;

/**
 * This wizard walks users through the steps they need to do to get set up to
 * use NetBackup.
 */
public class GettingStartedWizard extends FormattedWizard implements
        GettingStartedWizardConstants,
        GettingStartedWizardPanelArgSupplier
{

    private static final int MAX_WIDTH = 575;

    private static final int MIN_HEIGHT = 500;

    private static final int SU_TYPE_FIELD_INDEX = 1;
    private final int NUM_SU_FIELDS = 13;

    //storage unit types passed to isStorageUnitConfigured
    private static final int ANY_SU_TYPE = 0;
    /**
     * Any other type value makes isStorageUnitConfigured report false after logging an error.
     */
    private static final int DISK_SU_TYPE = 1;
    private static final int NON_DISK_SU_TYPE = 2;

    //this field is used to store a pointer back to the panel that
    //caused a child operation to be started
    private GettingStartedWizardPanel childOperationLaunchPanel = null;

    //the final panel
    private PanelEnd endPanel = null;

    //the pluggable wizard that will be run to configure devices
    private ChildOperation deviceWizard = null;

    //glass pane that blocks input while busy
    private MyInputBlocker inputBlockerPane;

    /**
     * True while a wizard or child operation runs. While it is true, back, next, cancel and finish
     * only beep. Only setInputEnabled sets it, apart from the reset in startChildOperation.
     */
    private boolean busy = false;

    private Frame myFrame = null;

    // Listeners to notify when a wizard is finished, indexed by wizard
    private ChildOperationListener[] wizardListeners = new ChildOperationListener[NUMBER_GS_WIZARDS];

    // The ChildOperations as specified by the parent management tool
    private ChildOperation[] wizards = new ChildOperation[NUMBER_GS_WIZARDS];

    private ServerInfo serverInfo;

    private UIArgumentSupplier argSupplier_;

    private NBEAssistant parentAssistant_;

    private StorageUnitAgent suAgent = null;

    private StorageUnitListFilter suFilter = null;

    /**
     * Constructor
     * 
     * @param argSupplier
     *            the UI Argument supplier that has the server request and heart
     *            beat interval.
     * @param wizardParent
     *            Assistant who created this wizard, used for starting
     *            ChildOperations
     */
    public GettingStartedWizard(UIArgumentSupplier argSupplier,
            NBEAssistant wizardParent)
    {
        // The image, panel count, size limits and title go to the base wizard. With scrolled
        // panels off, MAX_WIDTH and MIN_HEIGHT only bound the layout.
        super(
                argSupplier.getFrame(),
                false, // don't use title label
                Util.getImage(
                		Util.getURL(
                        LocalizedConstants.GF_GSwizard)),
                NUMBER_OF_PANELS, // number of panels
                MAX_WIDTH // max width before showing horizontal scrollbar
                , MIN_HEIGHT // min height before showing vertical scrollbar
                , false // don't use scrolled panels
                , LocalizedConstants.GETTING_STARTED_WIZARD_TITLE);

        argSupplier_ = argSupplier;
        parentAssistant_ = wizardParent;

        // The glass pane is installed once here. setInputEnabled only shows or hides it.
        inputBlockerPane = new MyInputBlocker(this);
        setGlassPane(inputBlockerPane);

        // Without a server request no panels are added and serverInfo stays null, so the wizard
        // comes up empty.
        if (null != argSupplier_.getServerRequest())
        {
            serverInfo = new ServerInfo(argSupplier_.getServerRequest());
        }
        else
        {
            errorPrintln("<init>: ERROR - server request is null");
            return;
        }

        // put up the wizard panels
        addWizardPanels();
    }

    /**
     * Setup the panels to be used in this wizard. The numerical constants in
     * GettingStartedWizardConstants.java [e.g. WIZARD_PANEL_INTRO1,
     * WIZARD_PANEL_STEP1, ...] are the index of each panel. If a new panel
     * is added, remember to increase the NUMBER_OF_PANELS constant.
     */
    private void addWizardPanels()
    {

        // intro panel
        addWizardPanel(new PanelIntro1(this));

        // Panels must be added in the order of the WIZARD_PANEL_* indices (0 to 7), and the count
        // must equal NUMBER_OF_PANELS.
        addWizardPanel(new PanelStep1(this));

        addWizardPanel(new PanelStep2(this));

        addWizardPanel(new PanelStep3(this));

        addWizardPanel(new PanelStep4(this));

        addWizardPanel(new PanelStep4End(this));

        // Kept in a field so setBackupTester can reach the panel later.
        addWizardPanel(installTestPanel = new PanelInstallTest(this));
        // end panel
        addWizardPanel(endPanel = new PanelEnd(this));

        // Empty slots make getWizard create or fetch each wizard the first time it is run.
        for (int i = 0; i < NUMBER_GS_WIZARDS; i++)
        {
            wizards[i] = null;
        }

        setResizable(false);
    } // addWizardPanels

    // used to group various useful parameters together
    public UIArgumentSupplier getUIArgumentSupplier()
    {
        return argSupplier_;
    }

    /**
     * Wrapper for parent setVisible() method that also sets the cursor to the
     * default cursor because the wizard is about to be presented.
     *
     * @param makeVisible
     *            pass to parent setVisible
     */
    public void setVisible(boolean makeVisible)
    {
        // A wait cursor left over from an earlier run would otherwise still show when the wizard
        // reappears.
        if (makeVisible)
        {
            // restore the default cursor in case it's wait
            setWaitCursor(false);
        }

        // call parent method
        super.setVisible(makeVisible);

    } // setVisible

    //----------------------------------------------------------------
    // START - Button click event source
    //----------------------------------------------------------------

    /**
     * Handle clicking on the back button. Don't do anything if we are busy
     * running a wizard.
     * 
     */
    @Override
	public void backButton_clicked()
    {
        if (busy)
        {
            beep();
        }
        else
        {
            super.backButton_clicked();
        }
    } // backButton_clicked

    /**
     * Handle clicking on the cancel button. Don't do anything if we are busy
     * running a wizard.
     * 
     */
    @Override
	public void cancelButton_clicked()
    {
        if (busy)
        {
            beep();
        }
        else
        {
            super.cancelButton_clicked();
        }
    }

    /**
     * Handle clicking on the finished button. Hide the wizard, don't do anything
     * else if we are busy running a wizard.
     * 
     */
    @Override
	public void finishButton_clicked()
    {
        if (busy)
        {
            beep();
        }
        else
        {
            // Hide first, then release resources. A busy wizard is never closed, so a running
            // child operation keeps its owner.
            setVisible(false);
            cleanup();
        }

    } // finishButton_clicked

    public boolean isBusy()
    {
        return busy;
    } // isBusy

    /**
     * Action to take when someone clicks on the next button. Need to
     * 
     * 1. Check if busy; if so, just beep.
     * 
     * 2. If the current panel names a wizard, run it.
     * 
     * 3. Otherwise call the current panel's action.
     */
    @Override
	public void nextButton_clicked()
    {
        if (busy)
        {
            beep();
        }
        else
        {
            GettingStartedWizardPanel currentPanel = (GettingStartedWizardPanel) getCurrentPanel();
            if (currentPanel == null)
                return;

            int nextWizard = currentPanel.getNextWizard();
            if (nextWizard != WIZARD_SKIP)
            {
                // An out-of-range index is logged and the click is ignored, so nothing runs and
                // the panel stays.
                if (!validateWizardIndex(nextWizard, "nextButton_clicked"))
                {
                    return;
                }
            }
            // A panel that names a wizard runs it, unless skipWizard says it can't run; then, as
            // for WIZARD_SKIP, the panel's own next action runs.
            if (nextWizard != WIZARD_SKIP && !skipWizard(nextWizard))
            {
                runWizard(nextWizard);
            }
            else
            {
                currentPanel.nextButton_clicked();
            }
        }
    } // nextButton_clicked

    /**
     * Verify that we should run the wizard. For now this only checks wizard 2,
     * which needs a non-disk storage unit to be defined.
     * 
     * @param wizardIndex
     *            the index of the wizard to run
     * @return true if verification failed and we should not show the wizard.
     */
    private boolean skipWizard(int wizardIndex)
    {
        // Returns true only for wizard 2 when no non-disk storage unit exists, after telling the
        // user why. Every other index returns false.
        switch (wizardIndex)
        {
        case 2: // checking if we have a non-disk SU
            if (!isStorageUnitConfigured(NON_DISK_SU_TYPE))
            {
                showAttentionDialog(LocalizedConstants.LB_CanNotStartVolumeWizard);
                return true;
            }
            break;
        default:
            return false;
        } // switch

        return false;
    } // skipWizard

    /**
     * Run the wizard with the specified index.
     * 
     * @param wizardIndex
     *            the index of the wizard to run
     */
    private void runWizard(int wizardIndex)
    {

        ChildOperation wizard = null;
        Object inputObject = null;
        int outcome = -1;

        // Input is blocked before the wizard is loaded or started. The registered listener
        // re-enables it when the wizard finishes.
        if (!validateWizardIndex(wizardIndex, "runWizard"))
            return;

        // disable panel while the wizard runs
        setInputEnabled(false);
        setWaitCursor(true);

        // first load the wizard
        if (null == (wizard = getWizard(wizardIndex)))
        {
            setInputEnabled(true);
            setWaitCursor(false);
            return;
        }

        // The listener is cached per index and removes itself after each finish, so it is added
        // again on every run.
        wizard.addChildOperationListener(getWizardListener(wizardIndex));

        // keep track of current panel
        childOperationLaunchPanel = (GettingStartedWizardPanel) getCurrentPanel();

        // kick off wizard
        wizard.setLocation(new Point(getLocation().x + 40, getLocation().y
                + 40));

        debugPrintln("runWizard(): starting wizard # " + wizardIndex
                + ", wizard = " + wizard);

        // get the arguments and pass them to the wizard.
        inputObject = getWizardInitObject(wizardIndex);
        outcome = getWizardInitInfo(wizardIndex);

        // The child may keep running after this returns. Only the wait cursor is restored here;
        // input stays blocked until the finish event.
        wizard.startChildOperation(inputObject, outcome);

        // restore the cursor
        setWaitCursor(false);
    } // runWizard

    /**
     * Return the wizard with the specified index.
     * 
     * @param wizardIndex
     *            the index of the wizard to get
     * @return an instance of the specified wizard
     */
    private ChildOperation getWizard(int wizardIndex)
    {
        ChildOperation wizard = null;
        if (!validateWizardIndex(wizardIndex, "getWizard"))
        {
            return null;
        }

        // Wizards are created lazily and reused. The device configuration index gets a wrapper
        // that checks for storage units after the wrapped wizard ends; other indices come from the
        // parent assistant.
        if (null == wizards[wizardIndex])
        {
            switch (wizardIndex)
            {
            case WIZARD_DEV_CONFIGURE:
                wizards[wizardIndex] = new DeviceWizardStarter();
                break;
            case 4:
                wizard = null;
                break;
            default:
                wizards[wizardIndex] = parentAssistant_
                        .getChildOperation(wizardIndex);
            } // switch
        }
        wizard = wizards[wizardIndex];
        return wizard;
    }// getWizard

    /**
     * Get the input object to pass to the wizard with the specified index.
     * 
     * @param wizardIndex
     *            the index of the wizard to get
     * @return an the argument that will be passed to the wizard
     */
    private Object getWizardInitObject(int wizardIndex)
    {
        String initObject = null;

        if (!validateWizardIndex(wizardIndex, "getWizardInitObject"))
        {
            return null;
        }

        switch (wizardIndex)
        {
        case 4:
            break;
        default:
            // Every run gets the current server name, as set by startChildOperation.
            initObject = serverInfo.currentServer;
        } // switch

        return initObject;
    }// getWizardInitObject

    /**
     * Get the input data to pass to the wizard with the specified index.
     * 
     * @param wizardIndex
     *            the index of the wizard to get
     * @return an the argument that will be passed to the wizard
     */
    private int getWizardInitInfo(int wizardIndex)
    {
        if (!validateWizardIndex(wizardIndex, "getWizardInitInfo"))
        {
            return -1;
        }

        // All wizards start with no special command.
        return ChildOperation.CMD_EMPTY_INPUT;
    }// getWizardInitInfo

    /**
     * Inner class to handle launching the device wizard. It wraps the wizard
     * and checks afterwards whether a storage unit was configured.
     */
    class DeviceWizardStarter implements ChildOperation, ChildOperationListener
    {
        // the wizard to be started, get it from the parent (Assistant class)
        final ChildOperation wizard = parentAssistant_
                .getChildOperation(WIZARD_DEV_CONFIGURE);

        // this wrapper class will intercept all the in/outputs to
        // the launched wizard.
        ChildOperationListener actualListener = null;

        // the message to display if there is a problem
        String message = null;

        private final String header = "DeviceWizardStarter/";

        /**
         * The wrapped wizard is fetched from parentAssistant_ when the wrapper is built, so the
         * assistant must already be set.
         */
        public DeviceWizardStarter()
        {

        }// DeviceWizardStarter

        /**
         * Add listener that wants to find out when we are done.
         * 
         * @param listener
         *            the 'real' listener who wants to find out when we are done.
         */
        public void addChildOperationListener(ChildOperationListener listener)
        {
            debugPrintln(DEBUG_GS_WIZARD, header
                    + "addChildOperationListener(): adding a listener");
            // Only one real listener is kept. A second add before removal is logged and replaces
            // the first.
            if (null != actualListener)
            {
                errorPrintln(header
                        + "addChildOperationListener(): ERROR - actualListener != null");
            }

            // The wrapper registers itself on the wrapped wizard on every add, and removes itself
            // after each finish, so each run produces one event.
            actualListener = listener;

            // Have wizard notify us when it is complete so we can check
            // if the operation was ok or not. We will notify the real listener.
            wizard.addChildOperationListener(this);

        } // addChildOperationListener

        /**
         * The event that indicates the wrapped wizard is done, lets you know who
         * is telling you.
         * 
         * @param event
         *            the source said it was done (we don't really care)
         */
        public void childOperationFinished(ChildOperationEvent event)
        {
            debugPrintln(DEBUG_GS_WIZARD, header
                    + "childOperationFinished(): removing wrapper listener");

            // remove ourselve from the list of listeners
            wizard.removeChildOperationListener(this);

            // notify the 'real' listener that the wizard is done
            fireChildOperationEvent();

        } // childOperationFinished

        /**
         * Remove the listener.
         * 
         * @param listener
         *            the listener to remove
         */
        public void removeChildOperationListener(ChildOperationListener listener)
        {
            // The argument is ignored. Any removal clears the single real listener, so
            // addChildOperationListener must be called again before the next run finishes.
            actualListener = null;
        } // removeChildOperationListener

        public void setLocation(Point point)
        {
            wizard.setLocation(point);
        } // setLocation

        /**
         * Start the wrapped wizard.
         * 
         * @param ob
         *            the argument to pass to the wizard
         */
        public void startChildOperation(Object ob, int info)
        {
            debugPrintln(DEBUG_GS_WIZARD, header
                    + "startChildOperation(): starting device wizard");

            wizard.startChildOperation(ob, info);

        } // startChildOperation

        public String getOperationNotCompletedMessage()
        {
            // Null until a run ends without a storage unit. Read by showCanNotContinueMessage.
            return message;
        }

        /**
         * Notify the 'real' listener that we are done. Do a verification that the
         * wizard was finished ok. We will determine that result then pass that on
         * to the real listener who may do more cleanup.
         */
        private void fireChildOperationEvent()
        {
            // The wrapped wizard's own outcome is not used. Success means some storage unit now
            // exists.
            int outcome = ChildOperationEvent.UNKNOWN;
            // check if we actually finished ok
            if (operationFinished())
            {
                outcome = ChildOperationEvent.SUCCESS;
            }
            else
            {
                outcome = ChildOperationEvent.FAILURE;
            }
            ChildOperationEvent event = new ChildOperationEvent(this, outcome);
            debugPrintln(DEBUG_GS_WIZARD, header
                    + "fireChildOperationEvent(): firing event");

            // The real listener must have been added before the wrapped wizard finishes.
            actualListener.childOperationFinished(event);

        } // fireChildOperationEvent

        /**
         * Had the operation completed ok? This checks that a storage unit of
         * any type is configured.
         */
        private boolean operationFinished()
        {
            boolean exists = false;

            // storage unit exists means we are ok.
            if (isStorageUnitConfigured(ANY_SU_TYPE))
            {
                exists = true;
            }
            else
            {
                // The message is only set, never cleared, when the check fails.
                message = LocalizedConstants.LB_Step1_Not_Complete;
            }
            debugPrintln(
                    DEBUG_GS_WIZARD,
                    header + "fireChildOperationEvent(): finished = " + exists);

            return exists;
        } // operationFinished

    } // class DeviceWizardStarter

    /**
     * Glass pane that blocks mouse and key input to the wizard while a child
     * operation is running.
     */

    static class MyInputBlocker
            extends JComponent
    {

        final GettingStartedWizard wizard;

        public MyInputBlocker(GettingStartedWizard wiz)
        {
            super();
            wizard = wiz;

            // Lets key events be delivered to the glass pane so they can be consumed before
            // reaching the wizard.
            this.enableEvents(AWTEvent.KEY_EVENT_MASK);

            // consume mouse events so they will not show up in the wizard
            this.addMouseListener(new MouseAdapter()
            {
                @Override
				public void mouseClicked(MouseEvent evt)
                {
                    // Clicks are always consumed. The beep is skipped when the pointer is over a
                    // button.
                    evt.consume();

                    if (!overButton(evt))
                    {
                        beep();
                    }
                } // mouseClicked

                @Override
				public void mousePressed(MouseEvent evt)
                {
                    evt.consume();
                } // mousePressed

                @Override
				public void mouseReleased(MouseEvent evt)
                {
                    evt.consume();
                } // mouseReleased

            });

            // consume key events so they will not show up in the wizard
            this.addKeyListener(new KeyListener()
            {

                public void keyPressed(KeyEvent evt)
                {
                    evt.consume();
                }

                public void keyReleased(KeyEvent evt)
                {
                    evt.consume();
                }

                public void keyTyped(KeyEvent evt)
                {
                    evt.consume();
                    // Only typed keys beep, so one keystroke beeps once rather than for press,
                    // type and release.
                    beep();
                }

            });
        } // MyInputBlocker Constructor

		public void Paint(Graphics g)
        {
        } // Paint

        /**
         * Toggles the glass pane cursor between wait and default.
         * 
         * @param makeWaitCursor
         *            set to true to set wait cursor false to reset to default
         *            cursor
         */
        public void setWaitCursor(boolean makeWaitCursor)
        {
            if (makeWaitCursor)
            {
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            }
            else
            {
                this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        } // setWaitCursor

        final void beep()
        {
            try
            {
                // Toolkit.getDefaultToolkit can throw AWTError when no toolkit can be loaded, and
                // a missing beep is not worth failing over.
                Toolkit.getDefaultToolkit().beep();
            }
            catch (Exception | AWTError e)
            {
                // no action
            }
        } // beep

        final boolean overButton(MouseEvent evt)
        {
            int nc = 0;
            Point loc = evt.getPoint();
            AbstractButton butt = null;

            Container cp = wizard.getContentPane();
            // getDeepestComponentAt expects coordinates in the content pane's space, not the glass
            // pane's.
            Point cpLoc = SwingUtilities.convertPoint(this, loc, cp);
            Component compAt = SwingUtilities.getDeepestComponentAt(cp, cpLoc.x,
                    cpLoc.y);

            if (compAt instanceof AbstractButton)
            {
                return true;
            }

            return false;
        } // overButton

    } // class MyInputBlocker

    //----------------------------------------------------------------
    // END - Button event source
    //----------------------------------------------------------------

    /**
     * Show the panel for the next wizard step.
     * 
     */
    public void showNextPanel()
    {
        //calls the parent next button handler directly, skipping the
        //wizard check done in our own handler
        super.nextButton_clicked();
    }

    //----------------------------------------------------------------
    // START - ChildOperation interface to start a custom op
    //----------------------------------------------------------------

    /**
     * Start a child operation launched from a wizard panel. Input is blocked
     * until the operation finishes.
     * 
     * @param op
     *            the operation to start
     * @param arg
     *            the argument passed to the operation
     */
    public void initiateAChildOperation(ChildOperation op, Object arg)
    {
        // disable panel while the wizard runs
        setInputEnabled(false);
        // The wait cursor covers only the launch. Input stays blocked until the operation reports
        // that it is finished.
        setWaitCursor(true);

        // keep track of current panel
        childOperationLaunchPanel = (GettingStartedWizardPanel) getCurrentPanel();

        // kick off wizard
        op.addChildOperationListener(new ChildOperationListener()
        {
            public void childOperationFinished(ChildOperationEvent event)
            {
                // The listener passes itself so childOperationFinished can unregister exactly this
                // listener.
                GettingStartedWizard.this.childOperationFinished(op, this);
            }
        });

        op.setLocation(new Point(getLocation().x + 40, getLocation().y
                + 40));

        // Start children with no specialized action code
        op.startChildOperation(arg, ChildOperation.CMD_EMPTY_INPUT);

        // restore the cursor
        setWaitCursor(false);
    } // initiateAChildOperation

    /**
     * Helper method called to signal the end of an operation started by
     * initiateAChildOperation.
     * 
     * @param op
     *            the operation that finished
     * @param listener
     *            the listener object created to watch the operation that finished
     */
    private void childOperationFinished(ChildOperation op,
            ChildOperationListener listener)
    {

        // Undoes what initiateAChildOperation set up: the listener, the launch panel, blocked
        // input and the wait cursor.
        op.removeChildOperationListener(listener);

        if (null != childOperationLaunchPanel)
        {
            childOperationLaunchPanel = null;
        }

        setInputEnabled(true);
        setWaitCursor(false);

    } // childOperationFinished

    //----------------------------------------------------------------
    // END - ChildOperation interface
    //----------------------------------------------------------------

    protected Frame getFrame()
    {
        if (myFrame == null)
        {
            // Looked up once and cached.
            myFrame = Util.getFrame(this);
        }
        return myFrame;
    }

    /**
     * Make a beep noise. Ignore any exceptions.
     */
    protected void beep()
    {
        try
        {
            Toolkit.getDefaultToolkit().beep();
        }
        catch (Exception | AWTError x)
        {
            // no action
        }
    }

    /** This method returns the current server name. */
    public String getCurrentServer()
    {
        return serverInfo.currentServer;
    } // getCurrentServer

    /** This method returns the current ServerRequest. */
    public ServerRequest getServerRequest()
    {
        return serverInfo.serverRequest;
    } // getServerRequest

    /** Set up the state for newly started instance. */
    public void startChildOperation(Object ob, int a)
    {
        // A new start always begins unblocked. The second argument is ignored and the base wizard
        // gets CMD_EMPTY_INPUT.
        busy = false;
        // A null, non-String or blank argument never shows the wizard. Listeners are told at once
        // that the operation ended.
        if (null != ob && (ob instanceof String)
                && (((String) ob).trim().length() != 0))
        {
            serverInfo.currentServer = (String) ob;

            // having this call instead of directly call our show
            // method, so that the wizard framework does it's thing
            super.startChildOperation(ob, ChildOperation.CMD_EMPTY_INPUT);
        }
        else
        {
            errorPrintln("startChildOperation(): ERROR - obj is not a String or is empty, obj = "
                    + ob);
            notifyChildOperationListeners();
        }
    } // startChildOperation

    /**
     * This method shows the attention dialog with appropriate message. Frame and
     * String version of showAttentionDialog
     */
    private void showAttentionDialog(Frame frame, String msg, String title)
    {
        AttentionDialog attenDlg = new AttentionDialog(this, msg, title);
        AttentionDialog.resizeDialog(attenDlg);
        attenDlg.setVisible(true);
    } // showAttentionDialog

    /** shows the message with the given title */
    public void showAttentionDialog(String msg, String title)
    {
        showAttentionDialog(getFrame(), msg, title);
    }

    /** shorthand, uses wizard title */
    public void showAttentionDialog(String message)
    {
        showAttentionDialog(getFrame(), message, getTitle());
    }

    /**
     * Display the attention dialog for a server response.
     * 
     * @param serverPacket
     *            The server packet with the respone and errors
     */
    public void showAttentionDialog(ServerPacket serverPacket)
    {
        // Uses the packet's status code and messages rather than a single string.
        CommonBaseDialog.displayNBUErrorMessage(this, getTitle(),
                serverPacket.getStatusCode(), serverPacket.getMessages());
    }// showAttentionDialog

    /**
     * Set whether input (mouse, key etc) to the wizard should be enabled.
     * Disabling input marks the wizard busy and shows the glass pane that
     * blocks all input.
     * 
     * @param s
     *            set to true to enable input, false to disable it
     */
    public void setInputEnabled(boolean s)
    {
        // busy and the glass pane always change together, so navigation buttons and raw input are
        // blocked at the same time.
        busy = !s;

        // set to pass through all input events
        inputBlockerPane.setVisible(!s);

    } // setInputEnabled

    /**
     * Toggles the wizards cursor between wait and default. Called by nested
     * classes as well, the methods that use child operations.
     * 
     * @param a
     *            set to true to set wait cursor false to reset to previous cursor
     */
    public void setWaitCursor(boolean a)
    {

        // The glass pane has its own cursor, and while visible it covers the wizard, so both must
        // change.
        super.setWaitCursor(a);

        // have to change the glass pane too
        inputBlockerPane.setWaitCursor(a);

    } // setWaitCursor

    public static String getFormattedServerMsg(ServerRequestPacket packet)
    {
        return getFormattedServerMsg(packet.errorMessage, packet.statusCode);
    }

    public static String getFormattedServerMsg(String message, int code)
    {
        // A null message becomes empty so the format never shows "null".
        if (null == message)
        {
            message = "";
        }
        // -1 means there is no status code, and the message is returned as is. For example,
        // message "x" with code 5 is formatted through FMT_ErrStat with the arguments "x" and 5.
        if (-1 != code)
        {
            Object msgarg[] =
            { message, new Integer(code) };
            message = MessageFormat.format(LocalizedConstants.FMT_ErrStat,
                    msgarg);
        }

        return message;
    }

    /**
     * The install test panel used by the wizard
     */
    PanelInstallTest installTestPanel = null;

    /** Passes the backup tester on to the install test panel */
    public void setBackupTester(BackupTester tester)
    {
        if (installTestPanel != null)
        {
            installTestPanel.setBackupTester(tester);
        }
    } // setBackupTester

    /**
     * Verify the wizardIndex is in the range of known wizards.
     * 
     * @param wizardIndex
     *            the wizard to check
     * @param calleeName
     *            who called this method
     * @return true if valid index false if not
     */
    private boolean validateWizardIndex(int wizardIndex, String calleeName)
    {
        // verify that the index is good, otherwise log an error since it
        // would be out of the array bounds
        if (wizardIndex >= 0 && wizardIndex < wizards.length)
        {
            return true;
        }
        else
        {
            errorPrintln(calleeName + "(): ERROR - invalid wizardIndex ("
                    + wizardIndex + ")");
            return false;
        }
    } // validateWizardIndex

    /**
     * Show a message telling the user that they can not proceed with the next
     * panel yet.
     * 
     * @param wizardIndex
     *            the index of the wizard that did not complete
     */
    private void showCanNotContinueMessage(int wizardIndex)
    {
        String message = null;
        if (!validateWizardIndex(wizardIndex, "showCanNotContinueMessage"))
            return;

        switch (wizardIndex)
        {
        case WIZARD_DEV_CONFIGURE: // checking device config wizard
            // The cast holds because getWizard stores a DeviceWizardStarter at this index.
            message = ((DeviceWizardStarter) wizards[wizardIndex])
                    .getOperationNotCompletedMessage();
            break;
        case 3:
            message = LocalizedConstants.LB_Step3_Not_Complete;
            break;
        default: // nothing
        }

        // Indices without a message, or a device run that left none, show nothing.
        if (null != message)
        {
            showAttentionDialog(message);
        }
    } // showCanNotContinueMessage

    /**
     * Lists the wizards whose completion is not verified. They always move on
     * to the next panel.
     * 
     * @param wizardIndex
     *            the index of the wizard to get
     * @return true if should advance false if not
     */
    private boolean alwaysAdvance(int wizardIndex)
    {
        switch (wizardIndex)
        {
        // Wizard 2 moves on to the next panel whatever its outcome.
        case 2:
            return true;
        default: // nothing
        }
        return false;
    }

    /**
     * Return the wizard listener with the index. Create a new listener if it
     * doesn't already exist.
     * 
     * @param wizardIndex
     *            the index of the wizard try and listen to
     * @return the listener that is listening to the wizard complete event
     */
    private ChildOperationListener getWizardListener(final int wizardIndex)
    {
        if (!validateWizardIndex(wizardIndex, "getWizardListener"))
        {
            return null;
        }

        // setup listeners if they don't already exist
        if (null == wizardListeners[wizardIndex])
        {
            wizardListeners[wizardIndex] = new ChildOperationListener()
            {
                public void childOperationFinished(ChildOperationEvent event)
                {
                    // get the outcome, if it wasn't ok, don't show the next
                    // panel.
                    if ((ChildOperationEvent.SUCCESS == event.getOperationOutcome())
                            || alwaysAdvance(wizardIndex))
                    {
                        debugPrintln("childOperationFinished(): showing next panel");
                        showNextPanel();
                    }
                    else
                    {
                        // operation did not complete - show a message
                        // telling the user to try again.
                        debugPrintln("childOperationFinished(): operation NOT COMPLETE, showing message");
                        showCanNotContinueMessage(wizardIndex);
                    }

                    // now clean up so that we only listen to one event
                    wizards[wizardIndex].removeChildOperationListener(this);

                    if (null != childOperationLaunchPanel)
                    {
                        childOperationLaunchPanel = null;
                    }

                    // Re-enables the input that runWizard disabled before starting the wizard.
                    setInputEnabled(true);
                    setWaitCursor(false);
                }
            };
        }
        return wizardListeners[wizardIndex];
    } // getWizardListener

    /**
     * Is the input string blank?
     * 
     * @param s
     *            the string to check
     * @return true if input blank false if not
     */
    protected boolean isBlank(String s)
    {
        // Null, empty and whitespace-only strings all count as blank.
        return ((null == s) || s.trim().equals(""));
    } // isBlank

    /**
     * Debug print
     * 
     * @param message
     *            the message to print
     */
    final void debugPrintln(String message)
    {
        debugPrintln(DEBUG_GS_WIZARD, message);
    }

    /**
     * Check whether a storage unit of the given type is configured on this
     * server.
     * 
     * @param suType
     *            the storage unit type to look for
     * @return false if there was an error or no such storage unit exists
     */
    private boolean isStorageUnitConfigured(int suType)
    {
        boolean suExists = false;

        if (suAgent == null)
        {
            // The agent is fetched once per wizard and reused on later checks.
            suAgent = PortalControl.getServerPortal(argSupplier_)
                    .getStorageUnitAgent();
        }
        ServerPacket packet = suAgent.getStorageUnitList(true);
        int status = packet.getStatusCode();

        // had problems with exceptions - handle that first
        if (packet.getException() != null)
        {
            if (Debug.doDebug(DEBUG_GS_WIZARD))
            {
                errorPrintln("isStorageUnitConfigured(" + suType
                        + "): exception:");
                packet.getException().printStackTrace(Debug.out);
            }
            showAttentionDialog(packet.getLocalizedNBUErrorMessage());
            return false;
        }

        if (status == ServerPacket.SVR_NO_ERROR)
        {
            StorageUnitInfo[] suList = (StorageUnitInfo[]) packet.getObjects();

            // A successful reply with a null or empty list means no storage unit exists.
            if ((null != suList) && (suList.length > 0))
            {
                if (suType == ANY_SU_TYPE)
                {
                    suExists = true;
                }
                else
                {
                    if (suFilter == null)
                    {
                        suFilter = new StorageUnitListFilter();
                    }
                    if (suType == DISK_SU_TYPE)
                    {
                        suExists = suFilter.isDiskSUDefined(suList);
                    }
                    else if (suType == NON_DISK_SU_TYPE)
                    {
                        suExists = suFilter.isNonDiskSUDefined(suList);
                    }
                    else
                    {
                        // error out
                        errorPrintln("isStorageUnitConfigured(): ERROR - invalid type "
                                + suType);
                        return false;
                    } // else invalid type
                } // else type not any
            } // suList isn't null and isn't zero length
        } // else status good
        else if (status != ServerPacket.SVR_EMPTY)
        {
            if (Debug.doDebug(DEBUG_GS_WIZARD))
            {
                debugPrintln("isStorageUnitConfigured(" + suType
                        + "): status = " + status);
            }
            showAttentionDialog(packet);
            return false;
        }

        // no storage units found - return what we have
        if (Debug.doDebug(DEBUG_GS_WIZARD))
        {
            debugPrintln("isStorageUnitConfigured" + suType
                    + "(): exists = " + suExists);
        }
        return suExists;
    } // isStorageUnitConfigured

    /**
     * Exception class for signaling error when getting device configuration info
     * from an output source.
     */
    static class UnexpectedOutputException
            extends Exception
    {

        final private GettingStartedWizard wizard;

        public UnexpectedOutputException(GettingStartedWizard wizard,
                String command, String output)
        {
            this.wizard = wizard;
            this.command = null;
            formattedErrorMessage = "";
            this.output = null;
            this.command = command;
            this.output = output;

            // A null command leaves an empty message. A null output is shown as an empty string.
            if (command != null)
            {
                Object args[] =
                { command, output != null ? output : "" };
                formattedErrorMessage = Util.format(
                        LocalizedConstants.ERR_Unexpected_output, args);
            }
            else
            {
                formattedErrorMessage = "";
                errorPrintln("<init>: command is null");
            }
        } // UnexpectedOutputException

        public String getFormattedErrorMessage()
        {
            return formattedErrorMessage;
        }

        private String command;

        private String formattedErrorMessage;

        private String output;

        private void errorPrintln(String message)
        {
            Debug.println(DEBUG_ALWAYS, "UnexpectedOutputException->" + message);
        } // errorPrintln

    } // class UnexpectedOutputException
    //----------------------------------------------------------------
    // END - exception
    //----------------------------------------------------------------

} // GettingStartedWizard
