package vrts.nbu.admin.devicemgmt.devwiz;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import vrts.common.utilities.DefaultWizardPanelArgSupplier;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.devicemgmt.LocalizedConstants;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAttrPortal;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPacket;

public class IntroPage extends DeviceWizardPanel implements ExecuteWizardPanel {

    private boolean        initialized_  = false;
    private Object         nextArgument_ = null;
    protected MultilineLabel label_;

    /**
     * Constructor.
     */
    public IntroPage(DefaultWizardPanelArgSupplier wizSupplier) {

        super(0,
              wizSupplier,
              "",
              (String) null,
              LocalizedConstants.LB_BS_DevIntroPage_0 + "\n\n" +
              LocalizedConstants.LB_DevIntroPage_1,
              LocalizedConstants.LB_DC_DevIntroPage_3,
	      true);

        // For debugging.
        debugHeader_ = "DEVWIZ.IntroPage";
    }

    /**
     * Creates the main panel.
     */
    protected Component   createMainPanel() {

        JPanel            mainPanel       = new JPanel();

        label_ = new MultilineLabel(LocalizedConstants.LB_DevIntroPage_2);
        label_.setSize(new Dimension(getPreferredWidth(), 1));

        // The main panel holds the introductory text.
        mainPanel.setLayout(new GridBagLayout());
        constrain(label_, mainPanel, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL,
                  new Insets(0,0,24,0), 1, 0, 0, 1);

        return mainPanel;
    }

    /**
     * Cleanup the class variables
     */
    public void cleanup() {

        initialized_  = false;
        nextArgument_ = null;
    }

    /**
     * Make sure we're enabled.
     * @param obj ignored
     */
    public void initialize(Object obj) {

        if (doDebug_) debugPrint("initialize(): initialized_ = " + initialized_);

        // Make sure we don't do this over and over again.
        if (initialized_)
            return;

        // Set the text according to the type of the host
        String	hostname = getHostname();
        if (!Util.isBlank(hostname)) {

            int hostType = 99;
            if (completeSimulation_) {

                hostType = 2;
            }
            else {

                HostAttrPortal  attrPortal = serverPortal_.getHostAttrPortal();

                try {

                    hostType = attrPortal.getHostTypeInteger(hostname);
                }
                catch (PortalException e) {

                    debugPrint("initialize(): could not get hosttype for " + hostname + " - " + e.getMessage());
                }
            }
            if (doDebug_) debugPrint("initialize(): hosttype = " + hostType);

            String	newStr;
            switch (hostType) {

                case 1:
                case 2:
                     newStr = LocalizedConstants.LB_DevIntroPage_2_solaris;
                     break;
                case 11:
                     newStr = LocalizedConstants.LB_DevIntroPage_2_nt;
                     break;
                default:
                     newStr = LocalizedConstants.LB_DevIntroPage_2;
                     break;
            }
            label_.setText(newStr);
            setFooterText(LocalizedConstants.LB_DC_DevIntroPage_3);
	}

        setEnabled(8101, true);
        initialized_ = true;
    }

    /**
     * Get the information.
     *
     * If the hosts info is in the global test case, simply place it in next argument.
     */
    public boolean nextClicked() {

        WizardHostInfo[]    hosts      = null;
        boolean             isError    = false;
        ServerPacket        globalInfo = null;

        // Set the next argument to null.
        nextArgument_ = null;

        // In a test case, assign values.
        if (completeSimulation_) {

            hosts = new WizardHostInfo[3];
            hosts[0] = new WizardHostInfo("dandelion");
            hosts[1] = new WizardHostInfo("russia");
            hosts[2] = new WizardHostInfo("fuji");
            setScanHosts(new WizardHostInfo[] {
                                new WizardHostInfo("dandelion"),
                                new WizardHostInfo("russia"),
                                new WizardHostInfo("fuji")
                            });

            nextArgument_ = hosts;
        }

        // Not the test case, go for it ...
        else {

            // Get the global info packet and wait for it 'forever'
            globalInfo = getGlobalInfoPacket(true, false);

            if (getDataLoadInterrupted())
                return false;

            // Save any error.
	    isError = isError(globalInfo);

            // Save the global db host.
            if (!isError) {

                String      globalDBHost = ((GlobalInfo)globalInfo.getObjects()[0]).getGlobalDatabaseHost();
                setGlobalDBHostname(globalDBHost);
                if (doDebug_) debugPrint("nextClicked(): globalDBHost = " + globalDBHost);
            }

	    nextArgument_ = getDeviceHostInfo(globalInfo);

            // In some cases we need to actually close.
            if (isError)
                clickCancelButton();

            if (doDebug_) debugPrint("nextClicked(): isBusinesServer = " + isBusinesServer() + ", goToNextPage = " + !isError);
        }

        return !isError;
    }

    /**
     * Get the argument to pass to the next user interface.
     *
     * For this page it is a WizardHostInfo[].
     */
    public Object getNextArgument() {

	return nextArgument_;
    }

    /**
     */
    public int getNextPanel() {

	return 1;
    }

    public int getPreviousPanel() {

        return -1;
    }

    /**
     * Ignored for this panel.
     */
    public void startExecution() { }
}
