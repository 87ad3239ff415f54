package vrts.nbu.admin.devicemgmt;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;

import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.InputTextDialog;
import vrts.common.utilities.InputTextValidator;
import vrts.common.utilities.Util;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.DeviceModelListener;
import vrts.nbu.admin.icache.DevicePortal;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Swing action that adds a device host to, or removes one from, the global device database host
 * and that host's device host list. actionCode_ picks the flow: "add-device-host" or
 * "delete-device-host". Any other value only writes a debug message.
 */
final public class DeviceHostAction
  extends DeviceMgmtAction
{
    /**
     * Action codes for execute(). Any other value makes execute() return 1 without contacting the
     * server.
     */
    private static final int ADD_HOST = 1;
    private static final int DELETE_HOST = 2;
    /**
     * Created on the first showEnterDeviceHostnameDialog() call and reused after that, so its
     * validators are attached only once.
     */
    private InputTextDialog enterDialog_ = null;
    private String actionCode_;
    private HostAgent hostAgent_ = null;
    private DevicePortal devicePortal_ = null;
    /**
     * May be null, as DeviceHostPanel passes it. When null, the GlobalInfo cache is never
     * refreshed after an add or delete.
     */
    private DeviceModelListener deviceModelListener_ = null;

    /**
     * Constructor.
     */
    public DeviceHostAction(DeviceMgmtInf deviceMgmtInf,
                            DeviceModelListener deviceModelListener,
                            ServerPortal serverPortal,
                            String action_code)
    {
        super(deviceMgmtInf, serverPortal);
        actionCode_ = action_code;
        hostAgent_ = serverPortal.getHostAgent();
        devicePortal_ = serverPortal.getDevicePortal();
        deviceModelListener_ = deviceModelListener;
    }

    public void doAction(ActionEvent ae)
    {
        actionPerformed(ae);
    }
    
    /**
     * Overridden method to perform the action.
     *
     * <p>Called when the user invokes the Add/Delete Host operation on either
     * a menu item or toolbar.
     *
     * <p>This method uses the DeviceMgmtInf reference, which is set when
     * this class is instantiated.
     *
     * @param event the event invoking the action, it may be null.
     */
    public void actionPerformed(ActionEvent event)
    {
        int serverReplyStatusCode = 0;
        JFrame topWindow = null;

        // A blank action code leaves nothing to dispatch on, so it only logs.
        if (Util.isBlank(actionCode_))
        {
	    debugPrint("doAction(): ERROR - null/blank action_code. Check your usage of this class. The action code would be blank/null if you used the constructor that did not specify the gui argument, in which case you should NOT have attached this action to a menu item or toolbar button.");
            return;
        }

        // Read once and shared by both flows. getGlobalInfo(false) must not return null here, or
        // this line throws.
        String globalDeviceDatabaseHost = deviceMgmtInf_.getGlobalInfo(false).getGlobalDatabaseHost();
                    
        if(actionCode_.equals("add-device-host"))
        {
	    deviceMgmtInf_.setWaitCursor(true);

            debugPrint("doAction(): ADD_DEVICE_HOST");

            String newHost = null;

            // Passing null selects the plain "add device host" title instead of the Media Manager
            // title.
            newHost = showEnterDeviceHostnameDialog((String)null);

            if(newHost == null)
            {
		deviceMgmtInf_.setWaitCursor(false);
                return;
            }

            // Repaints the content pane at once, so the area under the closed dialog is redrawn
            // before the server call blocks. getFrame() must return a JFrame, or the cast throws.
            topWindow = (JFrame)deviceMgmtInf_.getFrame();
            JComponent jc = (JComponent)topWindow.getContentPane();
	    jc.paintImmediately(jc.getBounds());
            // Add order: the global database entry comes first, and only when it succeeds is the
            // host added to the database host's own list. The delete flow runs the two steps in
            // reverse order.
            ServerPacket sp = hostAgent_.addOrDeleteGlobalHostInfo(globalDeviceDatabaseHost,newHost," -add_host ");

	    deviceMgmtInf_.setWaitCursor(false);

            if (sp.getStatusCode() != 0)
            {
                String ASSERT_host =
                    MMLocalizedConstants.DG_Global_Device_Database;

                displayMMErrorMessage(ASSERT_host,
                                    sp.getStatusCode(),
                                    sp.getMessages());
            }

            // This stays 0 when the global step fails, so the refresh test below holds on every
            // path that reaches it.
            serverReplyStatusCode = 0;
            if (sp.getStatusCode() == 0)
            {
                try {
                    serverReplyStatusCode = addDeviceHost(
                        globalDeviceDatabaseHost,
                        newHost);

                } catch (NBUCommandExecutionException e) {
                    // addDeviceHost(String, String) reports server failures only by throwing, so
                    // the message is shown here and the status is kept.
                    displayMMErrorMessage(
                        DeviceMgmtAction.DIALOG_TITLE_INVALID_INPUT,
                        e.statusCode,
                        e.errorMessage);

                    serverReplyStatusCode = e.statusCode;
                }
            }

            // The cache is refreshed if either step succeeded.
            if ((serverReplyStatusCode == 0) ||
                (sp.getStatusCode() == 0))
            {
                if (deviceModelListener_ != null)
                {
                    //
                    // Update DevicePortal's cache of the GlobalInfo.
                    //
                    devicePortal_.refreshGlobalInfo(deviceModelListener_);
                }
            }
        }
        else if(actionCode_.equals("delete-device-host"))
        {
	    deviceMgmtInf_.setWaitCursor(true);

            HostInfo hostToBeDeleted = null;
            // Only a selected HostInfo can be deleted. Any other selection, or none, restores the
            // cursor and returns. Every early return resets the wait cursor.
            Object oo = deviceMgmtInf_.getSelectedObject();
            if (oo instanceof HostInfo)
            {
                hostToBeDeleted = (HostInfo) oo;
            }
            if (hostToBeDeleted == null)
            {
		debugPrint("doAction(): ERROR - delete operation called when no device host selected.");
		deviceMgmtInf_.setWaitCursor(false);
                return;
            }

            debugPrint("doAction(): DELETE_DEVICE_HOST");

            //
            // bring up a popup saying Are you sure... etc., etc.
            //
            String[] mArray = { hostToBeDeleted.getHostname(),
                                globalDeviceDatabaseHost };

            // Answering no restores the cursor and sends nothing to the server.
            if(! displayYesNoMessage(Util.format(LocalizedConstants.FMTq_Remove_device_host_hostArg_from_global_device_database_on_hostarg, mArray)))
            {
		deviceMgmtInf_.setWaitCursor(false);
                return;
            }

            serverReplyStatusCode = 0;
            try {

                // The host is removed from the database host's list first. A failure here is
                // shown, but the global delete below is still attempted.
                serverReplyStatusCode = deleteDeviceHost(
                    globalDeviceDatabaseHost,
                    hostToBeDeleted.getHostname());
            } catch (NBUCommandExecutionException e) {
                displayMMErrorMessage(
                    DeviceMgmtAction.DIALOG_TITLE_INVALID_INPUT,
                    e.statusCode,
                    e.errorMessage);

                serverReplyStatusCode = e.statusCode;
            }

            // Runs whatever the outcome of the list delete.
            ServerPacket sp = hostAgent_.addOrDeleteGlobalHostInfo(globalDeviceDatabaseHost,hostToBeDeleted.getHostname()," -delete_host ");
	    deviceMgmtInf_.setWaitCursor(false);

            if (sp.getStatusCode() != 0)
            {
                String ASSERT_host =
                    MMLocalizedConstants.DG_Global_Device_Database;

                displayMMErrorMessage(ASSERT_host,
                                    sp.getStatusCode(),
                                    sp.getMessages());
            }
            // The cache is refreshed unless both delete steps failed.
            if ((serverReplyStatusCode == 0) ||
                (sp.getStatusCode() == 0))
            {

                if (deviceModelListener_ != null)
                {
                    //
                    // Update DevicePortal's cache of the GlobalInfo.
                    //
                    devicePortal_.refreshGlobalInfo(deviceModelListener_);
                }
            }
        }
        else
        {
	    // Reached for any code other than the two known ones. Nothing is sent.
	    debugPrint(
                "doAction(): ERROR invalid actionCode_=" +
                actionCode_);
        }
    }

    /**
     * Pops up the device host entry dialog, returns the hostname entered by
     * the user if the "OK" button was selected in the dialog.
     *
     * @return the entered hostname, null will be returned if "Cancel"
     * button is selected by the user.
     */
    public String showEnterDeviceHostnameDialog(String media_manager_hostname)
    {
        // A null argument gives the add title, and any other value is formatted into the Media
        // Manager title.
        String strPopupTitle = null;

        if (media_manager_hostname == null)
        {
            strPopupTitle = LocalizedConstants.DG_ADD_DEVICE_HOST;
        }
        else
        {
            strPopupTitle = Util.format(
                LocalizedConstants.FMT_Media_Manager_arg, media_manager_hostname);
        }

        //
        // Create the dialog and its validators on first use.
        //
        if(enterDialog_ == null)
        {
	    enterDialog_ = new InputTextDialog(deviceMgmtInf_.getFrame(),
            strPopupTitle, LocalizedConstants.LBc_Include_device_host);
            // Rejects null or empty text and otherwise defers to HostnameValidator.isValidHost().
            // The per-character check accepts every key, so this validator never restricts typing.
            enterDialog_.addValidator(new InputTextValidator() {
                    public boolean isValid(String str) {
                        boolean valid = false;
                        if (str != null && 0 < str.length()) {
                            valid = HostnameValidator.isValidHost(str);
                        }
                        return(valid);
                    }
                    
                    public boolean isValid(char ch) {
                        return(true);
                    }
                }, LocalizedConstants.ERRORMSG_INVALID_HOST);
            // The same HostnameValidator instance is attached to both the dialog and its text
            // field.
            HostnameValidator v = new HostnameValidator();
            enterDialog_.addValidator(v, LocalizedConstants.ERRORMSG_INVALID_HOSTNAME);
            CommonTextField tf = enterDialog_.getTextField();
            if (tf != null)
            {
                tf.addValidator(v);
            }
        }
        // Title and text are reset on every call because the dialog is reused. Otherwise the
        // previous title or hostname would show again.
        enterDialog_.setTitle(strPopupTitle);
        enterDialog_.setInputText("");

        System.out.println("using patch jar file\n");

        //
        // present the window to the user
        //
        enterDialog_.setSize(450,150);
        enterDialog_.setVisible(true);
        enterDialog_.requestInputFocus();

        // Any nonzero result is treated as cancel, and null is returned.
        if(enterDialog_.getResult() != 0)
        {
	    debugPrint("User cancelled Add Device Host operation.");
            return null;
        }
        return enterDialog_.getInputText();
    }

    /**
     * Allows other classes within the package to add a device host to a
     * given Media Manager.
     *
     * @param mmInfo is the Media Manager that the new host should be added to.
     * If this param is null or has no hostname, nothing is added.
     *
     * @param hostname is the name of the new device host to be added.
     *
     * @return 0 if the operation was a success, otherwise a non-zero status.
     */
    protected int addDeviceHost(MediaManagerInfo mmInfo, String hostname)
    {
        // Never throws. Errors are shown inside execute(MediaManagerInfo, ...), so callers must
        // not display them again.
        return execute(mmInfo, hostname, ADD_HOST);
    }

    /**
     * Allows other classes within the package to add a device host to the
     * given server host.
     *
     * @param mmInfo is the name of the server host that the new host should
     * be added to.
     *
     * @param hostname is the name of the new device host to be added.
     *
     * @return 0 if the operation was a success, otherwise a non-zero status.
     */
    protected int addDeviceHost(String mmInfo, String hostname)
    throws NBUCommandExecutionException
    {
	// Throws NBUCommandExecutionException when the server returns a nonzero status. It returns 1
	// for blank arguments or a missing reply.
	return execute(mmInfo, hostname, ADD_HOST);
    }

    /**
     * Allows other classes within the package to delete a device host from
     * the given server host.
     *
     * @param mmInfo is the name of the server host to remove the host from.
     *
     * @param hostname is the name of the device host to be removed.
     *
     * @return 0 if the operation was a success, otherwise a non-zero status.
     */
    protected int deleteDeviceHost(String mmInfo, String hostname)
    throws NBUCommandExecutionException
    {
	return execute(mmInfo, hostname, DELETE_HOST);
    }

    /**
     * Executes the given command against the given Media Manager; errors are
     * shown to the user.
     *
     * @param mmInfo is the Media Manager of interest.
     *
     * @param arg is the name of the hostname of interest.  If the
     * action argument is ADD_HOST this param specifies the name of
     * the device host that will be added to the given Media Manager's list of
     * device hosts.  If the action argument is DELETE_HOST, this param
     * specifies the name of the device host that will be removed from
     * the given Media Manager's list of device hosts.
     *
     * @param action is a predefined constant that must be one of the following:
     * ADD_HOST, DELETE_HOST.
     *
     * @return 0 if the operation was a success, otherwise a non-zero status.
     */
    private int execute(MediaManagerInfo mmInfo, String arg, int action)
    {
        // A null Media Manager or a blank hostname returns 1 without contacting the server.
        if( mmInfo == null || Util.isBlank(mmInfo.getHostname()) )
        {
	    debugPrint("execute(): ERROR - null/empty MediaManager argument");
            return 1;
        }
        try {
            // Server failures are shown to the user here and turned into their status code, so
            // this overload never throws.
            return execute(mmInfo.getHostname(), arg, action);
        } catch (NBUCommandExecutionException e) {
            displayMMErrorMessage(
                DeviceMgmtAction.DIALOG_TITLE_INVALID_INPUT,
                e.statusCode,
                e.errorMessage);
            return e.statusCode;
        }
    }

    /**
     * Executes the given command.
     *
     * @param serverHost is the name of the server host to run the command on.
     *
     * @param arg is the name of the hostname of interest.  If the
     * action argument is ADD_HOST this param specifies the name of
     * the device host that will be added to the given host's list of
     * device hosts.  If the action argument is DELETE_HOST, this param
     * specifies the name of the device host that will be removed from
     * the given host's list of device hosts.
     *
     * @param action is a predefined constant that must be one of the following:
     * ADD_HOST, DELETE_HOST.
     *
     * @return 0 if the operation was a success, otherwise 1.
     *
     * @exception NBUCommandExecutionException if the server reports a failure.
     */
    private int execute(String serverHost, String arg, int action)
    throws NBUCommandExecutionException
    {
        ServerPacket sp = null;

        // Each invalid argument returns 1 before any server call is made.
        if (Util.isBlank(serverHost))
        {
	    debugPrint("execute(): ERROR - Invalid argument: null/empty device host name");
            return 1;
        }
        if (Util.isBlank(arg))
        {
	    debugPrint("execute(): ERROR - Invalid argument: null/empty device host name");
            return 1;
        }
        if (action !=  ADD_HOST &&
             action != DELETE_HOST)
        {
	    debugPrint("execute(): ERROR - Invalid action arg: " + action);
            return 1;
        }

        if (action == ADD_HOST)
        {
            sp = hostAgent_.addOrDeleteHostInfo(
                serverHost, arg, " -add_host ");
        }
        else if (action == DELETE_HOST)
        {
            sp = hostAgent_.addOrDeleteHostInfo(
                serverHost, arg, " -delete_host ");
        }
	else
        {
            return 1;
        }

        debugPrint("RECEIVED SERVER REPLY: " + sp);

        // Check for errors and report them to the caller.
        if (sp == null)
        {
            return 1;
        }
        else if(sp.getStatusCode() != 0)
        {
            // Only the first server message is passed on, so a nonzero status must come with at
            // least one message.
            throw new NBUCommandExecutionException(
                sp.getStatusCode(),
                sp.getMessages()[0]);
        }
	return 0;
    }
}
