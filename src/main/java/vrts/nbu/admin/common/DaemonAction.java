package vrts.nbu.admin.common;

import java.awt.event.ActionEvent;

import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.DaemonAgent;
import vrts.nbu.admin.icache.GlobalDeviceInfo;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Drives the daemon dialog: opens it with a host list, runs start, stop or restart on OK or Apply,
 * and answers its refresh requests.
 */
public final class DaemonAction extends BaseMMAction implements DaemonConstants
{
    // The daemon dialog
    private DaemonDialog daemonDialog_=null;


    private DeviceMgmtInf deviceMgmtInf_=null;
    private DeviceMonitorMgmtInf deviceMonMgmtInf_=null;

    // This handles the device/monitor server portal interface
    private DaemonAgent dmAgent_;

    /**
     * Constructor.
     *
     * @param uia Argument supplier interface.
     * @param vmui An instance of a CommonBaseMgmtInf object.
     */
    public DaemonAction(UIArgumentSupplier uia, CommonBaseMgmtInf vmui)
    {
        super(uia, vmui);

        ServerPortal serverPortal = PortalControl.getServerPortal(uia);
		dmAgent_ = serverPortal.getDaemonAgent();

		// At most one of the two management fields is set, chosen by vmui's runtime type. With
		// neither, no host is preselected and the first listed host is used.
		if (vmui instanceof DeviceMgmtInf)
			deviceMgmtInf_ = (DeviceMgmtInf)vmui;
        else if (vmui instanceof DeviceMonitorMgmtInf)
			deviceMonMgmtInf_ = (DeviceMonitorMgmtInf)vmui;


		debugHeader_ = "DaemonAction";
    }


    // Dispose of the dialog
    public void dispose()
    {
        if (daemonDialog_ != null)
        {
            daemonDialog_.dispose();
            daemonDialog_ = null;
        }
    }


    // Handle the incoming events for the daemon actions
    public void actionPerformed(ActionEvent  e)
	{
		String cmd = e.getActionCommand();

		// User wants to start/stop a daemon
		if (cmd.equals("start-stop-daemon"))
		{
			commonBaseMgmtInf_.setWaitCursor(true);

			// Created once and reused on later openings; dispose() clears it so the next opening
			// builds a new dialog.
			if (daemonDialog_ == null)
				daemonDialog_ = new DaemonDialog(commonBaseMgmtInf_.getFrame(), this);

			String currentDeviceHost = null;

			// if we're bringing it up from the DeviceMgmt, see if an object is selected
			if (deviceMgmtInf_ != null)
			{
				Object selectedObject = deviceMgmtInf_.getSelectedObject();

				if (selectedObject instanceof GlobalDeviceInfo)
					currentDeviceHost = ((GlobalDeviceInfo)selectedObject).getDeviceHostname();
				else if (selectedObject instanceof HostInfo)
					currentDeviceHost = ((HostInfo)selectedObject).getHostname();
			}
			else if (deviceMonMgmtInf_ != null)		// Device Monitor
			{
				currentDeviceHost = deviceMonMgmtInf_.getCurrentDeviceHost();
			}

			String[] hosts = getAllDeviceHosts(currentDeviceHost);

			// A current host not found by isSameHost is put at the front. Example: hosts {a, b}
			// and current host c give {c, a, b}.
			if (!Util.isBlank(currentDeviceHost))
			{
				boolean bHasDefaultHost = false;
				for (int i = 0; i < hosts.length; i++)
				{
					if (HostnameValidator.isSameHost(currentDeviceHost, hosts[i]))
					{
						currentDeviceHost = hosts[i];
						bHasDefaultHost = true;
						break;
					}
				}

				// We're adding the default host to the list.
				// Add it in first position.
				if (!bHasDefaultHost)
				{
					String[] newhosts = new String[hosts.length + 1];
					newhosts[0] = currentDeviceHost;
					for (int i = 0; i < hosts.length; i++)
						newhosts[i + 1] = hosts[i];
					hosts = newhosts;
				}
			}
			else
			{
				// The default was empty, so use the first host in the list.
				currentDeviceHost = hosts[0];
			}

			// Selecting the default host fires the ping listener. Its refresh is posted to run
			// after this event and acts only once the dialog is visible.
			daemonDialog_.initialize(hosts, currentDeviceHost);

			commonBaseMgmtInf_.setWaitCursor(false);
			daemonDialog_.setVisible(true);
		}

		// user clicks on OK or APPLY
		else if (cmd.equals("OK") || cmd.equals("APPLY"))
		{
			commonBaseMgmtInf_.setWaitCursor(true);

			// Also blanks the dialog's status label. A result of 0 (nothing selected) matches no
			// branch, so no server call is made.
			int selectedOperation = daemonDialog_.getSelectedOperation();

			// Already negated by the dialog: true means the NSU flag sent is "ignore NSU".
			boolean nsuSelected = daemonDialog_.isNSUSelected();

			boolean verboseSelected = daemonDialog_.isVerboseSelected();

			// user wants to stop a daemon
			if (selectedOperation == 2)
			{
                ServerPacket sp = dmAgent_.stopLTIDDaemon(daemonDialog_.getSelectedHost());
                int vMStatusCode = sp.getStatusCode();

				// Statuses 0, 7 and 21 are all shown as stopped
                if (vMStatusCode == 0 ||
                    vMStatusCode == 7 ||
                    vMStatusCode == 21)
                    daemonDialog_.initialize(7);
                else
                {
                    displayMMErrorMessage(null, vMStatusCode, sp.getMessages());
					daemonDialog_.initialize(vMStatusCode);
                }
			} // if Stop

			// user wants to start a daemon
			else if (selectedOperation == 1)
			{
                ServerPacket sp = dmAgent_.startLTIDDaemon(daemonDialog_.getSelectedHost(), nsuSelected, verboseSelected);
                int vMStatusCode = sp.getStatusCode();
                // Any nonzero start status is reported. The dialog is re-initialised either way so
                // its buttons match the reported state.
                if (vMStatusCode != 0)
                    displayMMErrorMessage(null, vMStatusCode, sp.getMessages());
                // Status can be anything: success or failure. Re-initalize.
				daemonDialog_.initialize(vMStatusCode);
			}

			// user wants to restart the daemon
			else if (selectedOperation == 3)
			{
                ServerPacket sp = dmAgent_.restartDaemon(daemonDialog_.getSelectedHost(), nsuSelected, verboseSelected);
                int vMStatusCode = sp.getStatusCode();
                // 0 and 7 are not reported as errors. The raw code is still passed on, so 7 after
                // a restart shows Stopped.
                if (vMStatusCode == 0 ||
                    vMStatusCode == 7)
                {
                }
                else
                {
                    displayMMErrorMessage(null, vMStatusCode, sp.getMessages());
                }

                daemonDialog_.initialize(vMStatusCode);
			}

			// If user clicked on OK button (not Apply), close the dialog
			if (cmd.equals("OK") && daemonDialog_ != null)
			{
                daemonDialog_.setVisible(false);
			}

			// This clears the management window's cursor. The dialog's own wait cursor is cleared
			// by initialize(int).
			commonBaseMgmtInf_.setWaitCursor(false);
		} //  if APPLY

		// the dialog asks for a status refresh of the selected host
		else if (cmd.equals("refresh"))
		{
            // The dialog set its wait cursor before firing "refresh"; initialize(int) clears it.
            ServerPacket sp = dmAgent_.pingLTIDDaemon(daemonDialog_.getSelectedHost());
            daemonDialog_.initialize(sp.getStatusCode());
		}
    }
}
