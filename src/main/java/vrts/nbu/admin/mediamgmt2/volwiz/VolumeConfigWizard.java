/*
 * A volume configuration wizard of seven panels, kept as one shared instance per argument supplier
 * and server name. getInstance builds a new wizard when none exists, when the supplier object
 * differs, or when the server name differs ignoring case. The constructor loads the host's
 * external attributes and pushes them, the supplier and the wizard itself into static state on
 * VolumeWizardPanel before adding panels in a fixed order whose indices the navigation code uses.
 * Next and Back repeat a looping panel while it advances or retreats its argument, and otherwise
 * defer to FormattedWizard. Finish refreshes volume and media manager info, hides the wizard and
 * cleans up.
 */
package vrts.nbu.admin.mediamgmt2.volwiz;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EmptyStackException;

import vrts.common.utilities.Debug;
import vrts.common.utilities.FormattedWizard;
import vrts.common.utilities.FormattedWizardPanel;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.admin.ExternalAttributes;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.PortalExceptionEvent;
import vrts.nbu.admin.icache.PortalExceptionListener;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumePortal;

public final class VolumeConfigWizard extends FormattedWizard implements VolumeConfigWizardConstants, PortalExceptionListener {


	private static boolean doDebug_ = Debug.doDebug(4);
	private static String mmHost_ = null;
	private static UIArgumentSupplier uiArgumentSupplier_;
	private static Object volWizardLock_ = new Object();
	private static VolumeConfigWizard volumeWizard_ = null;
	private static ServerPortal serverPortal_;
	private PanelDevices devicesPanel_;

	public static VolumeConfigWizard getInstance(UIArgumentSupplier uiargumentsupplier) {
		if( uiargumentsupplier == null )
			throw new IllegalArgumentException("null argSupplier not allowed");
		// The server portal is reassigned on every call, outside the lock, even when the cached
		// wizard is reused.
		serverPortal_ = PortalControl.getServerPortal(uiargumentsupplier);
		synchronized( volWizardLock_ ) {
			boolean createNew = false;
			if( doDebug_ )
				sDebugPrintln("getInstance(): uiArgumentSupplier_.getServerName() = " + (uiArgumentSupplier_ != null ? uiArgumentSupplier_.getServerName() : "null") + ", argSupplier.getServerName() = " + (uiargumentsupplier != null ? uiargumentsupplier.getServerName() : "null") + ", volumeWizard_ == null = " + (volumeWizard_ == null) + ", uiArgumentSupplier_ == argSupplier = " + (uiArgumentSupplier_ == uiargumentsupplier));
			// The supplier is compared by identity, so an equal but distinct supplier still forces
			// a new wizard.
			if( volumeWizard_ == null || uiArgumentSupplier_ != uiargumentsupplier ) {
				createNew = true;
			} else {
				String oldName = mmHost_;
				String newName = uiargumentsupplier.getServerName();
				if( doDebug_ )
					sDebugPrintln("getInstance(): old name = " + oldName + ", new name = " + newName);
				// mmHost_ holds the server name the current wizard was built for, so "HostA" then
				// "hosta" reuses it.
				if( !oldName.equalsIgnoreCase(newName) ) {
					createNew = true;
				}
			}
			if( createNew ) {
				if( Debug.doDebug(4) )
					sDebugPrintln("getInstance(): creating new wizard");
				// The static supplier must be set before construction because the constructor
				// reads uiArgumentSupplier_ rather than taking it as a parameter.
				uiArgumentSupplier_ = uiargumentsupplier;
				volumeWizard_ = new VolumeConfigWizard();
			}
		}
		if( volumeWizard_ == null )
			sErrorPrintln("getInstance(): ERROR - Returning null");
		return volumeWizard_;
	}

	private VolumeConfigWizard() {
		super( 
			uiArgumentSupplier_.getFrame(), true, null, 7, 580, 350, true, LocalizedConstants.DG_Volume_Configuration_Wizard );
		doDebug_ = Debug.doDebug(4);
		setResizable(false);
		mmHost_ = uiArgumentSupplier_.getServerName();
		VolumeWizardPanel.setUIArgSupplier(uiArgumentSupplier_);
		// Attributes are read and pushed to VolumeWizardPanel before any panel is created.
		ExternalAttributes externalattributes = getExternalAttributes(mmHost_);
		setAllowRemoteMediaServers(externalattributes);
		setIsDC(externalattributes);
		VolumeWizardPanel.setWizardPanelArgSupplier(this);
		// Add order fixes the indices used elsewhere: 0 intro, 1 devices, 4 cleaning, 6 end.
		addWizardPanel(new PanelIntro());
		addWizardPanel(devicesPanel_ = new PanelDevices(serverPortal_.getHostAttrPortal()));
		addWizardPanel(new PanelRobotInv());
		addWizardPanel(new PanelRobotInvResults());
		addWizardPanel(new PanelCleaning());
		addWizardPanel(new PanelStandalone(serverPortal_.getHostAttrPortal()));
		// The end panel's action restarts at the devices panel and records the end panel (6) as
		// its previous panel, so Back from devices returns to the end panel.
		addWizardPanel( new PanelEnd(new ActionListener() {

			public void actionPerformed(ActionEvent actionevent) {
				devicesPanel_.setPreviousPanel(6);
				showWizardPanel(1, null);
			}

		}));
		showWizardPanel(0, null);
	}


	public void backButton_clicked() {
		FormattedWizardPanel formattedwizardpanel = (FormattedWizardPanel)getCurrentPanel();
		if( formattedwizardpanel == null ) 
			return;
		int previousPanelID = formattedwizardpanel.getPreviousPanel();
		if( doDebug_ )
			debugPrintln("backButton_clicked(): current panel is " + (formattedwizardpanel instanceof LoopingWizardPanel ? "" : " NOT ") + "an instance of " + "LoopingWizardPanel, currentPanel.getID() = " + formattedwizardpanel.getID() + ", previousPanelID = " + previousPanelID);
		// A looping panel that names itself as previous steps back one argument and is shown again
		// instead of leaving.
		if( (formattedwizardpanel instanceof LoopingWizardPanel) && formattedwizardpanel.getID() == previousPanelID ) {
			LoopingWizardPanel loopingwizardpanel = (LoopingWizardPanel)formattedwizardpanel;
			loopingwizardpanel.retreatArgument();
			showWizardPanel(formattedwizardpanel.getID(), null);
		} else {
			// When Back leads to the devices panel, its previous panel is reset to the intro,
			// undoing the 6 set by a restart from the end panel.
			if( formattedwizardpanel.getPreviousPanel() == 1 )
				devicesPanel_.setPreviousPanel(0);
			super.backButton_clicked();
		}
	}

	public void cleanup() {
		super.cleanup();
		VolumeWizardPanel.staticCleanup();
	}

	public void finishButton_clicked() {
		VolumeWizardPanel volumewizardpanel = (VolumeWizardPanel)getCurrentPanel();
		if( volumewizardpanel == null ) {
			errorPrintln("finishButton_clicked(): ERROR - null current stage's panel.");
			return;
		}
		setWaitCursor(true);
		debugPrintln("finishButton_clicked():  ");
		VolumePortal volumeportal = serverPortal_.getVolumePortal();
		volumeportal.refreshVolumeInfo(this);
		volumeportal.refreshMediaManagerInfo(this);
		setVisible(false);
		cleanup();
	}

	/**
	 * Portal exceptions reported to this wizard are ignored.
	 */
	public void portalException(PortalExceptionEvent portalexceptionevent) {
	}

	public boolean isBusy() {
		return false;
	}

	public void nextButton_clicked() {
		boolean proceed = true;
		debugPrintln("nextButton_clicked()");
		VolumeWizardPanel volumewizardpanel = (VolumeWizardPanel)getCurrentPanel();
		// An execute panel may veto moving on; if nextClicked throws, proceed stays true and
		// navigation continues.
		if( volumewizardpanel instanceof ExecuteWizardPanel ) {
			setWaitCursor(true);
			try {
				proceed = ((ExecuteWizardPanel)volumewizardpanel).nextClicked();
			} catch( Exception exception ) {
				exception.printStackTrace(Debug.out);
			}
			setWaitCursor(false);
			if( !proceed ) {
				debugPrintln("nextButton_clicked():  Blocking next.");
				return;
			}
		}
		// A looping panel that names itself as next advances its argument and is redisplayed; an
		// empty argument stack is ignored and the same panel is still shown.
		if( (volumewizardpanel instanceof LoopingWizardPanel) && volumewizardpanel.getID() == volumewizardpanel.getNextPanel() ) {
			try {
				LoopingWizardPanel loopingwizardpanel = (LoopingWizardPanel)volumewizardpanel;
				loopingwizardpanel.advanceArgument();
			} catch( EmptyStackException ignored ) {}
			showWizardPanel(volumewizardpanel.getID(), null);
		} else {
			super.nextButton_clicked();
		}
	}

	public void showWizardPanel(int i, Object obj) {
		VolumeWizardPanel volumewizardpanel = (VolumeWizardPanel)getPanel(i);
		super.showWizardPanel(i, obj);
		VolumeWizardPanel currentPanel = (VolumeWizardPanel)getCurrentPanel();
		if( currentPanel != null ) {
			setHelpTopicInfo(currentPanel.getHelpTopicInfo());
			// Execute panels start their work when shown. If startExecution returns false, the
			// cleaning panel (4) jumps to the end panel (6), and any other panel except devices
			// (1) jumps to devices. For example, a false result on panel 2 shows panel 1, while
			// devices stays put.
			if( currentPanel instanceof ExecuteWizardPanel ) {
				try {
					boolean started = ((ExecuteWizardPanel)currentPanel).startExecution();
					if( !started )
						if( i == 4 )
							showWizardPanel(6, null);
						else if( i != 1 )
							showWizardPanel(1, null);
				} catch( Exception exception ) {
					exception.printStackTrace(Debug.out);
				}
			}
		}
	}

	public void startChildOperation() {
		startChildOperation(null, -1);
	}

	public void startChildOperation(Object obj, int i) {
		// The debug flag is re-read before each child operation so logging follows the current
		// debug level.
		doDebug_ = Debug.doDebug(4);
		super.startChildOperation(obj, i);
	}

	private ExternalAttributes getExternalAttributes(String s) {
		Object owner = isVisible() ? (Object)this : uiArgumentSupplier_.getFrame();
		ExternalAttributes externalattributes = null;
		try {
			// On a portal failure the defaults are used, so construction still completes.
			externalattributes = serverPortal_.getHostAttrPortal().getExternalAttributes(s);
		}
		catch( PortalException portalexception ) {
			debugPrintln("getExternalAttributes(): ExternalAttributes for " + s + " failed - " + portalexception.getMessage());
			externalattributes = ExternalAttributes.getDefaults();
		}
			
		return externalattributes;
	}

	private static void sErrorPrintln(String s) {
		Debug.println(-1, "VOLWIZ.VolumeConfigWizard-> " + s);
	}

	private void setAllowRemoteMediaServers(ExternalAttributes externalattributes) {
		if( doDebug_ )
			debugPrintln("setAllowRemoteMediaServers(): allow = " + externalattributes.allowRemoteHosts);
		VolumeWizardPanel.setAllowRemoteMediaServers(externalattributes.allowRemoteHosts);
	}

	private void setIsDC(ExternalAttributes externalattributes) {
		if( doDebug_ )
			debugPrintln("setIsDC(): isDC = " + externalattributes.isDC);
		VolumeWizardPanel.setIsDC(externalattributes.isDC);
	}

	private static void sDebugPrintln(String s) {
		Debug.println(4, "VOLWIZ.VolumeConfigWizard-> " + s);
	}

	private void debugPrintln(String s) {
		debugPrintln(4, s);
	}

}
