package vrts.nbu.admin.devicemgmt;

import java.awt.AWTError;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.BorderedLabel;
import vrts.nbu.admin.common.DeviceMgmtInf;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Device host chooser with two cards: a combo box plus Browse button (SELECT_MODE), or a fixed
 * label (FIXED_MODE). Beside the cards is a host type label. As an ItemSelectable, it sends an
 * ItemEvent to its listeners whenever a selection is set.
 */
final class DeviceHostPanel
    extends Container
      implements DeviceMgmtConstants,
                 LocalizedConstants,
                 ItemListener,
                 ActionListener,
                 ItemSelectable
{

    /**
     * Used both as CardLayout card names and as mode_ values, so getHostInfo() branches on the
     * same strings shown by showView().
     */
    private static String SELECT_MODE = "select";
    private static String FIXED_MODE  = "fixed";

    /**
     * Guarded by busyLock. It blocks re-entry into deviceHostButton_clicked().
     */
    private boolean busyState = false;
    private Object  busyLock  = new Object();

    /**
     * Parallel to the combo box items: item i corresponds to hostInfoArray_[i]. In FIXED_MODE it
     * holds exactly one host, or is null.
     */
    private HostInfo[] hostInfoArray_ = null;

    private JLabel hosttypeLabel_;
    private BorderedLabel deviceHostLabel_;
    private LightComboBox deviceHostChoice_;
    private CommonImageButton deviceHostButton_;

    private CardLayout cardLayout_;
    private JPanel deviceHostPanel_;
    private JPanel cardPanel_;

    private DeviceMgmtInf deviceMgmtInf_;

    /**
     * Listeners are notified in the order they were added.
     */
    private Vector listeners_ = new Vector<>(3);
    private String mode_ = SELECT_MODE;

    private MediaManagerInfo mediaManagerInfo_;

    private DeviceHostAction addDeviceHostAction_;
    private HostAttrPortal hostAttrPortal_;

    /**
     * Constructor.
     */
    public DeviceHostPanel(DeviceMgmtInf deviceMgmtInf, ServerPortal serverPortal)
    {
        deviceMgmtInf_ = deviceMgmtInf;
	
        hostAttrPortal_ = serverPortal.getHostAttrPortal();
	// Built with a null listener, so adding a host from this panel never refreshes the GlobalInfo
	// cache through the action. Only the dialog and addDeviceHost() of the action are used here.
	addDeviceHostAction_ = new DeviceHostAction(deviceMgmtInf_, null, serverPortal, "add-device-host");
	deviceHostChoice_ = new LightComboBox();
	deviceHostButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Browse_Button);
	deviceHostLabel_ = new BorderedLabel("");
	hosttypeLabel_ = new JLabel("", SwingConstants.LEFT);

        //
        // Create the internal panels used by this host panel.
        //
        deviceHostPanel_ = new JPanel();

        deviceHostPanel_.setLayout(new StackLayout(0));

        deviceHostPanel_.add(deviceHostChoice_, "Left Wide");
        deviceHostPanel_.add(deviceHostButton_, "Left");
	    
        cardPanel_ = new JPanel();
        cardLayout_ = new CardLayout();

        cardPanel_.setLayout(cardLayout_);

	cardPanel_.add(deviceHostPanel_, SELECT_MODE);
	cardPanel_.add(deviceHostLabel_, FIXED_MODE);
	
	cardLayout_.show(cardPanel_, SELECT_MODE);
	
	JPanel hostTypePanel = new JPanel();

	hostTypePanel.setLayout(new StackLayout(0, 0));
	hostTypePanel.add(new JLabel(MMLocalizedConstants.LBc_Host_type), "Left");
	hostTypePanel.add(hosttypeLabel_, "Wide");

	JPanel cardAndHostTypePanels = new JPanel();

	// One row with two equal-width columns and a 5-pixel horizontal gap: the cards on the left,
	// host type on the right.
	cardAndHostTypePanels.setLayout(new GridLayout(1, 2, 5, 0)); 
	cardAndHostTypePanels.add(cardPanel_);
	cardAndHostTypePanels.add(hostTypePanel);
	
        //
        // Add the internal panels to the DeviceHostPanel.
        //
        setLayout(new StackLayout(1, 0));

        add(new JLabel(MMLocalizedConstants.LBc_Device_host), "Top Left");
        add(cardAndHostTypePanels, "Top Left Wide");

        deviceHostChoice_.addItemListener(this);

        deviceHostButton_.addActionListener(this);
    }

    /**
     * @return the HostInfo object for the currently-selected device host.
     */
    public HostInfo getHostInfo()
    {
        if (mode_.equals(SELECT_MODE))
        {
            // An empty combo box means no selection.
            if (deviceHostChoice_.getItemCount() == 0)
            {
                return null;
            }

            int ci = deviceHostChoice_.getSelectedIndex();

            if (ci != -1)
            {
                try
                {
                    // If the index is beyond hostInfoArray_, the exception is logged and null is
                    // returned.
                    return hostInfoArray_[ci];
                }
                catch (Exception e)
                {
                    e.printStackTrace(Debug.out);
                    debugPrint("getDeviceHost() ERROR -  no HostInfo object at index=" + ci);
                }
            }
        }
        else
        {
            try
            {
                // A null array in FIXED_MODE is caught here and yields null.
                return hostInfoArray_[ 0 ];
            }
            catch (Exception e)
            {
                e.printStackTrace(Debug.out);
            }
        }
        return null;
    }

    /**
     * Shows the panel in SELECT_MODE, filled with the device hosts of the
     * global info, and notifies its ItemListener listeners.
     *
     * @param mediaManagerInfo the MediaManagerInfo object for which
     * the device representation is being shown in the SELECT_MODE.
     */
    public void initialize(MediaManagerInfo mediaManagerInfo)
    {
        // Rebuilds SELECT_MODE from the global info. With no global info, the combo box stays
        // empty and listeners are still notified, with a null host.
        mediaManagerInfo_ = mediaManagerInfo;
        mode_             = SELECT_MODE;

        //
        // Rebuild the combo box contents.
        //
        deviceHostChoice_.removeAllItems();

        if (deviceMgmtInf_.getGlobalInfo(false) != null)
        { 
            hostInfoArray_ = deviceMgmtInf_.getGlobalInfo(false).getHostInfo();
        } 
        else 
        {
            hostInfoArray_ = null;
        }
        if (hostInfoArray_ != null && 0 < hostInfoArray_.length)
        {
            int s = hostInfoArray_.length;

            for (int i=0; i<s; i++)
            {
                if (hostInfoArray_[i] == null)
                {
		    debugPrint("initialize(): WARNING - null object @ index " + i);
                    // A blank placeholder keeps combo indices aligned with hostInfoArray_ when an
                    // entry is null.
                    deviceHostChoice_.addItem("     ");
                }
                else
                {
                    deviceHostChoice_.addItem(hostInfoArray_[i].getHostname());
                }
            }
        }

        //
        // Initialize the selected item to the first item in the list, if
        // there is a first item.
        //
        if (deviceHostChoice_.getItemCount() > 0)
        {
            deviceHostChoice_.setSelectedIndex(0);
        }

        //
        // Make sure the SELECT_MODE is currently being shown.
        //
        showView(DeviceHostPanel.SELECT_MODE);

        //
        // Update the "Host type" label, using the default SELECTED device host.
        //
        resetHostTypeLabel();

        //
        // Notify listeners that a selection has been made.  If there are no
        // listeners, this will have no effect.
        //
        notifyListeners();
    }

    /**
     * Shows the panel in FIXED_MODE for the given device host, and notifies
     * its ItemListener listeners unless the host is null.
     *
     * @param mediaManagerInfo the MediaManagerInfo object for which
     * the device representation is being shown in the FIXED_MODE.
     *
     * @param host the device host to show.
     */
    public void initialize(MediaManagerInfo mediaManagerInfo, HostInfo host)
    {
        // FIXED_MODE shows a single host. A null host clears both labels and returns without
        // notifying listeners.
        mediaManagerInfo_ = mediaManagerInfo;
        mode_             = FIXED_MODE;

        showView(mode_);

        if (host == null)
        {
	    debugPrint("initialize(HostInfo): ERROR null host arg.");
            hostInfoArray_ = null;
            deviceHostLabel_.setText("");
            hosttypeLabel_.setText("");
            return;
        }

        hostInfoArray_ = new HostInfo[1];
        hostInfoArray_[0] = host;
        deviceHostLabel_.setText(host.getHostname());

        //
        // Update the "Host type" label, using the default SELECTED device host.
        //
        resetHostTypeLabel();

        //
        // Notify listeners that a selection has been made.  If there are no
        // listeners, this will have no effect.
        //
        notifyListeners();
    }

    /**
     * Displays the given view in the deviceHostPanel, assuming the
     * deviceHostPanel is currently visible.
     */
    private void showView(String a_card_panel_name)
    {
        if (a_card_panel_name == null)
        {
            return;
        }
	debugPrint("showView(): " + a_card_panel_name);

        // Invalidates the card panel and validates the nearest Window ancestor, so the whole
        // window lays out again for the new card. If the panel is not yet in a window, nothing is
        // validated.
        cardLayout_.show(cardPanel_, a_card_panel_name);

        cardPanel_.invalidate();

        Container c = cardPanel_.getParent();
        while (c != null)
        {
            if (c instanceof Window)
            {
                break;
            }
            c = c.getParent();
        }

        if (c != null)
        {
            c.validate();
        }
    }

    /**
     * Marks the given deviceHost as being selected.
     * @param deviceHost is the device host to select.
     */
    public void selectHostInfo(HostInfo deviceHost)
    {
        if (deviceHost == null)
        {
            return;
        }
        // FIXED_MODE has no combo box to select from, so the request is ignored.
        if (mode_.equals(FIXED_MODE))
        {
	    debugPrint("selectDeviceHost(): ERROR - cannot select when in FIXED_MODE");
            return;
        }
        deviceHostChoice_.setSelectedItem(deviceHost.getHostname());

        //
        // Update the "Host type" label, using the default SELECTED device host.
        //
        resetHostTypeLabel();

        //
        // Notify listeners that a selection has been made.  If there are no
        // listeners, this will have no effect.
        //
        notifyListeners();
    }

    // -----------------------------------------------
    // Implementation of the ItemSelectable interface:
    // -----------------------------------------------

    public void addItemListener(ItemListener il)
    {
        listeners_.addElement(il);
    }
    public void removeItemListener(ItemListener il)
    {
        listeners_.removeElement(il);
    }
    /**
     * Returns null, not an empty array, when no host is selected.
     */
    public Object[] getSelectedObjects()
    {
        Object[] selectedObjects = null;
        HostInfo selectedHost = getHostInfo();

        if (selectedHost != null)
        {
            selectedObjects = new Object[1];
            selectedObjects[0] = selectedHost;
        }
        return selectedObjects;
    }

    // ------------------------------------------
    // Implementation of the ItemListener interface:
    // ------------------------------------------

    /**
     * Reacts to a user's selection of the device host.
     */
    public void itemStateChanged(ItemEvent event)
    {
        //
        // Update the Host type label with the name corresponding
        // to the newly-selected device host.
        //
        resetHostTypeLabel();

        notifyListeners();
    }

    /**
     * Sets the Host type label to be consistent with the currently-selected
     * device host.
     *
     * If the device host is in need of a data refresh, the new info is fetched
     * from the Server.
     */
    private void resetHostTypeLabel()
    {
        deviceMgmtInf_.setWaitCursor(true);

        HostInfo selectedHost = getHostInfo();

        if (selectedHost == null)
        {
            debugPrint("resetHostTypeLabel(): No device host is selected, so hosttype is set to blank.");
            hosttypeLabel_.setText("");
        }
        else
        {
            // Incomplete host info is fetched from the server first, and then the display is
            // refreshed.
            if (! selectedHost.isInfoComplete())
            {
                //
                // Set the host_info object for the given host.
                //
		deviceMgmtInf_.setCompleteHostInfo(selectedHost, false, false);
                //
                // Refresh the display now that the host attributes have been
                // initialized.
                //
                BitSet refreshTreeFlags = new BitSet(10);
                refreshTreeFlags.set(1);
                deviceMgmtInf_.refreshDisplay(
                    refreshTreeFlags, false, true);
            }
            int hosttype = selectedHost.getHostType();
	    String hosttypeString="";
	    // If the host type string cannot be fetched, the label is set to an empty string.
	    try {
		hosttypeString = hostAttrPortal_.getHostTypeString(selectedHost.getHostname());
	    } catch (PortalException e) {
		debugPrint("Could not get hostTypeString - "+e.getMessage()); 		
	    }
            //
            // Now that we have the HostInfo, set the label to be consistent
            // with the `host_type' field of the device host.
            //
            debugPrint("resetHostTypeLabel():  The selected device host is `"
                       + selectedHost.getHostname()
                       + "' with hosttype=" + hosttype +
                       ".  Setting Host Type label to `" + hosttypeString + "'.");
            hosttypeLabel_.setText(hosttypeString);
        }
        deviceMgmtInf_.setWaitCursor(false);
    }

    // --------------------------------------------------
    //  Implementation of the ActionListener interface:
    // --------------------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        // setBusy(true) returns the previous state, so false means no other click is in progress.
        // The catch ensures setBusy(false) is always reached.
        if (! setBusy(true))
        {
            try
            {
                deviceHostButton_clicked();
            }
            catch (Exception ex)
            {
                ex.printStackTrace (Debug.out);
		debugPrint("actionPerformed(): Exception occurred in deviceHostButton_clicked() method.");
            }
            setBusy(false);
        }
        else
        {
            // A second click while busy only beeps.
            beep();
	    debugPrint("actionPerformed(): Blocking 2nd/3rd/... invocation of '...' button");
        }
    }

    /**
     * Used to determine if the user is already within the context
     * of the deviceHostButton_clicked() method, which is not re-entrant.
     *
     * @return true if the previous state of the button was set to busy.
     */
    private boolean setBusy (boolean state)
    {
        // Reads and sets the flag in one locked step, so only one caller can see false.
        boolean prev_state = true;

        synchronized (busyLock)
        {
            prev_state   = busyState;
            busyState    = state;
        }
        return prev_state;
    }

    /**
     * Sounds a beep.
     */
    private void beep()
    {
        try
        {
            Toolkit.getDefaultToolkit().beep();
        }
        catch (Exception|AWTError ex)
        {
        }
    }

    /**
     * Displays a device host entry dialog that allows the user to add and
     * select a new device host.
     */
    private void deviceHostButton_clicked()
    {
        String media_manager_hostname = "";
	
        if (mediaManagerInfo_ != null)
        {
            media_manager_hostname = mediaManagerInfo_.getHostname();
        }
        String newHost = addDeviceHostAction_.showEnterDeviceHostnameDialog(media_manager_hostname);

        // Covers both Cancel, which returns null, and blank input.
        if (Util.isBlank(newHost))
        {
            //
            // The user selected the "Cancel" button--do nothing.
            //
            return;
        }
	deviceMgmtInf_.setWaitCursor(true);

        //
        // Fetch the MediaManagerInfo for the current Media Manager host.
	//
	MediaManagerInfo mediaManagerInfo = (mediaManagerInfo_ == null) ? null : deviceMgmtInf_.getMediaManagerInfo(mediaManagerInfo_.getHostname(), false);
        if (mediaManagerInfo == null)
        {
	    deviceMgmtInf_.setWaitCursor(false);
            return;
        }
	HostInfo host = new HostInfo(newHost);
        // The host type is set before the server add. Status 70 or 146 ends the operation here,
        // with nothing added.
        int hostTypeStatus = deviceMgmtInf_.setHostType(host, false);
        if (hostTypeStatus == 70)
	{
	    deviceMgmtInf_.setWaitCursor(false);
	    return;
	}
	if (hostTypeStatus == 146)
	{
	    deviceMgmtInf_.setWaitCursor(false);
	    return;
	}
        //
        // Add the new device host to the Media Manager on the Server.
        //
        int serverReply = addDeviceHostAction_.addDeviceHost(mediaManagerInfo_, newHost);

        if (serverReply == 0)
        {
            debugPrint("The user just added device host: " + newHost);
        }
        else
        {
            deviceMgmtInf_.setWaitCursor(false);
            return;
        }
        //
        // Reset the view and default selections.
        //
        initialize(mediaManagerInfo);

        //
        // Force the new device host to be selected.
        //
        int count = (hostInfoArray_ == null) ? 0 : hostInfoArray_.length;
        HostInfo[] temp = new HostInfo[count + 1];
        if (count > 0)
        {
            System.arraycopy(hostInfoArray_, 0, temp, 0, count);
        }
        temp[count] = host;
        hostInfoArray_ = temp;

        deviceHostChoice_.addItem(newHost);

        //
        // This will invoke this.itemStateChanged(), which will do the work of
        // invoking resetHostTypeLabel().
        //
        deviceHostChoice_.setSelectedItem(newHost);

        //
        // Update the "Host type" label, using the default SELECTED device host.
        //
        resetHostTypeLabel();

        //
        // Notify listeners that a selection has been made.  If there are no
        // listeners, this will have no effect.
        //
        notifyListeners();

	deviceMgmtInf_.setWaitCursor(false);
    } /* deviceHostButton_clicked() */

    /**
     * Notify all ItemListeners that the selection has changed.
     */
    private void notifyListeners()
    {
        StringBuffer debugmsg = new StringBuffer(200);
        HostInfo selhost = getHostInfo();

        debugmsg.append("New device host is ");
        debugmsg.append(selhost != null
                        ? "`" + selhost.getHostname() + "'."
                        : "<NULL>.");
        debugmsg.append("  Notifying listeners...");
        debugPrint(debugmsg.toString());

        // The item is the selected HostInfo, or null when nothing is selected.
        ItemEvent e = new ItemEvent(this,
                                    ItemEvent.ITEM_STATE_CHANGED,
                                    selhost,
                                    ItemEvent.SELECTED);

        Enumeration elements = null;
        elements = listeners_.elements();

        while (elements.hasMoreElements())
        {
            ((ItemListener)elements.nextElement()).itemStateChanged(e);
        }
    }

    private void debugPrint(String msg)
    { 
	Debug.println(4,"MM.DeviceHostPanel-> "+msg,true);
    }

} /* ************** END OF CLASS ************* */
