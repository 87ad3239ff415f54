/*
 * Builds and runs a Swing panel for configuring catalog backups: a tabbed pane with Attributes,
 * Schedules and Files tabs, plus a row of OK, Cancel, Apply and Help buttons. The inherited
 * serverInfo holds both the combo box of media servers and the loaded nbSyncData, and the panel's
 * widgets are compared against nbSyncData to detect unsaved edits. Reloads come from three places:
 * server-data change events raised elsewhere, window activation by a ReloadWindowEvent, and
 * deiconification after an event arrived while minimized. The most recently constructed panel is
 * kept in a static field, so static queries can answer without a reference to the panel. Saving is
 * refused while NBCatalogConfigWizard is running for the same host.
 */
package vrts.nbu.admin.configure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.LocalizedConstants;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.ChangeMasterServerDialog;
import vrts.common.utilities.ChangesExistDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.InputTextDialog;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.ReloadWindowEvent;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.configure.catwiz.NBCatalogConfigWizard;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Implements WindowListener so that window callbacks can trigger pending reloads, track
 * minimization and treat closing the window as Cancel.
 */
public class NBCatalogBackupPanel
    extends NBCatalogBackupAbstractUI
    implements WindowListener
{
    
    /**
     * Returned by getMyPreferredSize and used by main to size its test frame.
     */
    private	static final int PREF_WIDTH = 584, PREF_HEIGHT = 681;
    
    private	InputTextDialog changeHostDlg = null;
    private	ChangeMasterServerDialog changeMSDlg = null;
    private	ChangesExistDialog chgsExistDlg = null;
    /**
     * Assigned at the end of each constructor call, so a newer panel replaces an older one;
     * isRunning, getCurrentServer and userChangesExist all read it.
     */
    private static NBCatalogBackupPanel currentInstance = null;
    /**
     * Set and cleared by the iconify callbacks; while it is true, server-data events defer their
     * reload instead of running it.
     */
    private boolean iconified = false;
    private	AttentionDialog invalidHostDlg = null;
    private javax.swing.JLabel label2, label3;
    private	MultilineLabel lastMediaUsed;
    /**
     * Records a reload that was deferred because the window was minimized; windowDeiconified
     * consumes it.
     */
    private	boolean reloadDataUponDeiconification = false;
    /**
     * Static and captured in init; addNotify uses it to grow the panel and shift its children
     * once.
     */
    private static Insets myInsets;		// our insets from getInsets()
    private Object lockObj = new Object();
    /**
     * Starts true and is cleared when a ReloadWindowEvent activation reloads; cancelButton_Action
     * sets it again, so each reopen after a close reloads exactly once.
     */
    private boolean m_bReloadData = true;		// should we reload changed data when the window becomes active?

    /**
     * May be null, as in main. cancelButton_Action hides this dialog when it is present, otherwise
     * the frame, and getMyParent returns it.
     */
    private JDialog dialogFrame = null;  //used for setDialogWaitCursor
    private CommonImageButton okButton;
    private javax.swing.JPanel attributesPanel, attributesTop;
    private CommonTabbedPane tabPanel1;

	private ServerPortal serverPortal_;
				
    /**
     * The superclass receives the dialog's frame, while the dialog itself is kept for hiding and
     * centering. The listener registered below lets edits made elsewhere for the same server
     * refresh this panel.
     */
    public NBCatalogBackupPanel(UIArgumentSupplier parent, JDialog dlg, int uiID) {
        super(parent, Util.getFrame(dlg), uiID);
        dialogFrame = dlg;
        serverPortal_ = PortalControl.getServerPortal(parent);
        checkingStorageUnits = false;
        addServerDataChangeListener(
            new NBCatalogBackupAbstractUI.ServerDataChangeListener() {
                public void serverDataChanged(NBCatalogBackupAbstractUI.ServerDataChangeEvent e) {
                    if (Debug.doDebug(16)) {
                        debugPrintln(16, "serverDataChanged(): isShowing() = " +
                                      isShowing() + ", iconified = " + iconified +
                                      ", e.getSource() != NBCatalogBackupPanel.this = " + 
                                      (e.getSource() != 
                                      NBCatalogBackupPanel.this) + ", e.getServer() = " +
                                      e.getServer());
                    }

                    // Reloads only when three things hold: the panel is on screen, the event was
                    // not raised by this panel itself (which would reload data it has just saved),
                    // and the event names the same host as the current server, compared by
                    // HostnameValidator rather than by string.
                    if (isShowing() &&
                        e.getSource() != NBCatalogBackupPanel.this &&
                        HostnameValidator.isSameHost(e.getServer(), 
                                            serverInfo.getCurrentServer())) {
                        // When minimized, the reload is postponed until windowDeiconified rather
                        // than run on an invisible window.
                        if (!iconified) {
                            reloadCurrentServerData();
                        } else {
                            reloadDataUponDeiconification = true;
                        }
                    }
                }
            }
        );

        // Done last, so static queries never see a panel whose listener is not yet registered.
        currentInstance = this;
    }				
    
    /**
     * Returns false before any panel exists; otherwise returns the visibility of the latest
     * panel's frame, so a panel hidden by Cancel counts as not running.
     */
    public static boolean isRunning() {
        if (null == currentInstance)
        return false;
        
        return currentInstance.getFrame().isVisible();
    }

    /**
     * Returns null whenever isRunning is false, including when a panel exists but is hidden.
     */
    public static String getCurrentServer() {
        if (!isRunning())
        return null;

        return currentInstance.serverInfo.getCurrentServer();
    }

    protected void init() {
        serverInfo.mediaServer.addItemListener(
            new ItemListener() {
                public void itemStateChanged(ItemEvent ie) {
                    // A selection change fires DESELECTED for the old item and SELECTED for the
                    // new one; only the latter is logged, once per change.
                    if (ie.getStateChange() == ItemEvent.SELECTED) {
                        if (Debug.doDebug(16)) {
                            debugPrintln(16, "itemStateChanged(): new media server selected = " + 
                                             (String)serverInfo.mediaServer.getSelectedItem());
                        }
                    }
                }
            }
        );
        
        GridBagLayout overallLayoutMgr = new GridBagLayout();
        setLayout(overallLayoutMgr);
        
        myInsets = getInsets();
        
        tabPanel1 = new CommonTabbedPane();
        GridBagConstraints gridCons = new GridBagConstraints();
        // One column whose weights of 1.0 give the tab pane all extra space in both directions.
        gridCons.gridx = 0; gridCons.weightx = 1.0; gridCons.weighty = 1.0;
        gridCons.fill = GridBagConstraints.BOTH;
        gridCons.insets = new Insets(10,0,0,0);
        ((GridBagLayout)getLayout()).setConstraints(tabPanel1, gridCons);
        add(tabPanel1);
        
        // now add Attributes, Schedules and Files tabs
        
        attributesPanel = createAttributesPanel();
        tabPanel1.addTab(LocalizedStrings.ATTR_HDR, attributesPanel);
        tabPanel1.setSelectedIndex(0);

        schedulePanel = createSchedulePanel(false);
    	// A 75-pixel left inset indents the schedule controls inside their tab.
    	schedulePanel.setBorder(new EmptyBorder(new Insets(0, 75, 0, 0)));
        tabPanel1.addTab(LocalizedStrings.SCHED_HDR, schedulePanel);
        
        outerFilesPanel = createFilesPanel();		
        tabPanel1.addTab(LocalizedStrings.FILES_HDR, outerFilesPanel);
        // The media-server label is enabled only when the superclass reports that remote media
        // servers are allowed; loadServerChoices repeats this after each reload.
        label2.setEnabled(remoteMediaServersOK);
        
        // add the button panel at the bottom
        
        JPanel buttonPanel = createButtonPane();
        // With no weights and no fill, the button row keeps its preferred size and sits at the
        // right edge.
        GridBagConstraints buttonConstraints = new GridBagConstraints();
        buttonConstraints.gridx = 0;
        buttonConstraints.fill = GridBagConstraints.NONE;
        buttonConstraints.anchor = GridBagConstraints.EAST;		
        overallLayoutMgr.setConstraints(buttonPanel, buttonConstraints);
        add(buttonPanel);
    }

	public String getTitle() {
		return LocalizedStrings.CONFIG_CAT_BACK_TITLE;
	}

	/**
	 * Returns the previous cursor so that setDialogCursor can restore it after a long operation.
	 */
	public Cursor setDialogWaitCursor() {
		Cursor oldCursor = getCursor();
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
												
		return oldCursor;
	}

	/**
	 * A null argument falls back to the default cursor instead of leaving the wait cursor in
	 * place.
	 */
	public void setDialogCursor(Cursor oldCursor) {
		if (oldCursor != null)	/* restore old cursor value */
			setCursor(oldCursor);
		else
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	private JPanel createButtonPane() {
	
			// One row of four equal cells with 2-pixel gaps, so all four buttons share one width.
			GridLayout glayout1 = new GridLayout(1,4,2,2);
			JPanel buttonPanel = new JPanel(glayout1);
			
			okButton = new CommonImageButton(LocalizedConstants.BT_OK);
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
            		// OK saves and then closes, unless the wizard is configuring the same host; in
            		// that case only a warning is shown and nothing is saved.
            		if (!wizardConfiguringSameHost())
            			okButton_Action(true/*close*/);
            		else
            			showAttentionDialog(LocalizedStrings.LB_Must_Cancel_Wizard_Before_Saving);	            			
						}
			});
			buttonPanel.add(okButton);

			CommonImageButton cancel = new CommonImageButton(LocalizedConstants.BT_Cancel);
			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					cancelButton_Action();
				}
			});
			buttonPanel.add(cancel);

			CommonImageButton apply = new CommonImageButton(LocalizedConstants.BT_Apply);
			apply.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
            		// Apply follows the same wizard check as OK but leaves the dialog open after
            		// saving.
            		if (!wizardConfiguringSameHost())
            			okButton_Action(false/*do not close*/);
            		else
            			showAttentionDialog(LocalizedStrings.LB_Must_Cancel_Wizard_Before_Saving);	                 			
						}
			});
			buttonPanel.add(apply);

			CommonImageButton help = new CommonImageButton(LocalizedConstants.BT_Help);
			// The help topic follows whichever tab is selected when the button is pressed.
			help.addActionListener(new HelpAdapter());		
			buttonPanel.add(help);
			
		return buttonPanel;
	}

	public CommonImageButton getOkButton() {
		return okButton;
	}

    /**
     * attrPanel stacks attributesTop in row 0 and the two destination-media panels in rows 1 and
     * 2. Both containers share one GridBagLayout; constraints are stored per component, so each
     * container lays out only its own children.
     */
    private JPanel createAttributesPanel() {
		JPanel attrPanel = new JPanel();
		
		GridBagLayout layoutMgr = new GridBagLayout();
		attrPanel.setLayout(layoutMgr);
		
		attributesTop = new JPanel();

        GridBagConstraints gridCons = new GridBagConstraints();
        attributesTop.setLayout(layoutMgr);
        
        gridCons.gridx = 0; gridCons.gridy = 0;
        gridCons.weightx = 1.0;
        gridCons.anchor = GridBagConstraints.NORTH;
        gridCons.fill = GridBagConstraints.BOTH;
        gridCons.insets = new Insets(10, 10, 0, 10);
        ((GridBagLayout)attrPanel.getLayout()).setConstraints(attributesTop, gridCons);
        attrPanel.add(attributesTop);
        
        // label
		
        label2 = new JLabel(LocalizedStrings.MEDIA_SERVER);
        gridCons = new GridBagConstraints();
        gridCons.gridx = 0; gridCons.gridy = 0;
        gridCons.weightx = 1.0;
        gridCons.anchor = GridBagConstraints.EAST;
        gridCons.fill = GridBagConstraints.HORIZONTAL;
        gridCons.insets = new Insets(0, 0, 0, 0);
        ((GridBagLayout)attributesTop.getLayout()).setConstraints(label2, gridCons);
        attributesTop.add(label2);
        
        // label
		label3 = new JLabel(LocalizedStrings.LAST_MEDIA_USED);
		
        gridCons = new GridBagConstraints();
        gridCons.gridx = 1; gridCons.gridy = 0;
        gridCons.weightx = 1.0;
        gridCons.anchor = GridBagConstraints.WEST;
        gridCons.fill = GridBagConstraints.NONE;
        gridCons.insets = new Insets(0, 10, 0, 0);
        ((GridBagLayout)attributesTop.getLayout()).setConstraints(label3, gridCons);
        attributesTop.add(label3);
        
        // last media used

        lastMediaUsed = new MultilineLabel(serverInfo.nbSyncData.lastID,
                                    1, 30);
        gridCons = new GridBagConstraints();
        gridCons.gridx = 1; gridCons.gridy = 1;
        gridCons.weightx = 1.0;
        gridCons.anchor = GridBagConstraints.WEST;
        gridCons.fill = GridBagConstraints.NONE;		// may be MULTIPLE LINES!    	
        gridCons.insets = new Insets(0, 10, 0, 0);
        ((GridBagLayout)attributesTop.getLayout()).setConstraints(lastMediaUsed, gridCons);
        attributesTop.add(lastMediaUsed);

        gridCons = new GridBagConstraints();
        gridCons.gridx = 0; gridCons.gridy = 1;
        gridCons.anchor = GridBagConstraints.WEST;
        gridCons.fill = GridBagConstraints.HORIZONTAL;
        gridCons.insets = new Insets(0, 0, 5, 0);
        ((GridBagLayout)attributesTop.getLayout()).setConstraints(serverInfo.mediaServer, gridCons);
        attributesTop.add(serverInfo.mediaServer);

        // Exactly two destinations; indices 0 and 1 are read by changesExist and
        // updateAttributesPanel.
        mediaData = new DestinationMediaData[2];

        // Both media panels have weighty 1.0, so they split extra vertical space equally.
        mediaData[0] = new DestinationMediaData(nbMediaIDInfo,
                                LocalizedStrings.MEDIA_1, getTitle(), serverInfo);
        Container media1 =
            ((DestinationMediaData)mediaData[0]).getDestinationMediaInputPanel();
        gridCons = new GridBagConstraints();
        gridCons.gridx = 0; gridCons.gridy = 1;
        gridCons.weightx = 1.0;
        gridCons.weighty = 1.0;
        gridCons.anchor = GridBagConstraints.NORTH;
        gridCons.fill = GridBagConstraints.BOTH;
        gridCons.insets = new Insets(0, 5, 0, 5);
        ((GridBagLayout)attrPanel.getLayout()).setConstraints(media1, gridCons);
        attrPanel.add(media1);

        mediaData[1] = new DestinationMediaData(nbMediaIDInfo,
                                LocalizedStrings.MEDIA_2, getTitle(), serverInfo);
        Container media2 = 
            ((DestinationMediaData)mediaData[1]).getDestinationMediaInputPanel();
        gridCons = new GridBagConstraints();
        gridCons.gridx = 0; gridCons.gridy = 2;
        gridCons.weightx = 1.0;
        gridCons.weighty = 1.0;
        gridCons.fill = GridBagConstraints.BOTH;
        gridCons.insets = new Insets(0, 5, 0, 5);
        ((GridBagLayout)attrPanel.getLayout()).setConstraints(media2, gridCons);
        attrPanel.add(media2);
        
        return attrPanel;
    } // createAttributesPanel()

    /**
     * The local outerFilesPanel shadows the field, and this.outerFilesPanel names the field as it
     * stands after the superclass call. init then stores the returned wrapper in the field, which
     * is the component HelpAdapter compares with the selected tab.
     */
    JPanel createFilesPanel() {
        super.createFilesPanel();
        
        // wrap the files panel built by the superclass in an extra panel for the tab
        
        Insets fInsets = new Insets(10,10,20,10);
        JPanel outerFilesPanel =  new JPanel();

        outerFilesPanel.setLayout(new GridBagLayout());
        constrain(this.outerFilesPanel, outerFilesPanel, GridBagConstraints.CENTER,
                  GridBagConstraints.BOTH, fInsets, 
                  1.0, 1.0, 0, 0);
            
        return outerFilesPanel;
    }


    /**
     * Ensures that the inset adjustment in addNotify happens only on the first call, even if the
     * panel is added to a container again.
     */
    boolean fComponentsAdjusted = false;

    /**
     * The size is read before super.addNotify. On the first call with known insets, the panel
     * grows by the insets and every child is shifted by left and top. For example, with 5-pixel
     * insets a 584x681 panel becomes 594x691, and a child at (0,0) moves to (5,5).
     */
    public void addNotify() {
        Dimension parentDim = getSize();
        
        super.addNotify();
                
        if (fComponentsAdjusted)
            return;

        if (myInsets != null) {
            
            setSize(myInsets.left + myInsets.right + parentDim.width,/* width*/
                    myInsets.top + myInsets.bottom + parentDim.height);	/* height */
            
            Component[] comps = getComponents();
            for (int i = 0; i < comps.length; i++) {
                Point compLoc = comps[i].getLocation();
                compLoc.translate(myInsets.left, myInsets.top);
                comps[i].setLocation(compLoc);
            }
        }

        fComponentsAdjusted = true;
    }

	/**
	 * Hides the window without discarding edits. The reload flag is raised so the next
	 * ReloadWindowEvent activation reloads server data, and the Attributes tab is selected for the
	 * next opening.
	 */
	private void cancelButton_Action() {
            if (dialogFrame != null) {
                    dialogFrame.setVisible(false);
            }
            else
                    getFrame().setVisible(false);
                                 
            m_bReloadData = true;
            tabPanel1.setSelectedIndex(0);	// to start - attributes tab
    } // cancelButton_Action()
    
    /**
     * Shows a wait cursor around the inherited save. The window closes only when closeDlg is true
     * and saveError is false, so a failed save keeps the panel open with its edits intact.
     */
    private void okButton_Action(boolean closeDlg) {
            Cursor oldCursor = setDialogWaitCursor();

            okButton_Action();

            setDialogCursor(oldCursor);

            // close the dialog if a save error has not occured, and if the close flag is true
            if(!saveError)
                if(closeDlg)
                    cancelButton_Action();
                
    } // okButton_Action()
        
    /**
     * return true only if user changes exist and differ from DB
     */			
    public static boolean userChangesExist()
    {
        // Returns false before any panel exists; otherwise delegates to the latest panel, even
        // when it is hidden.
        if (null == currentInstance)
        return false;
        
        return currentInstance.changesExist();
    }
    		
    // check to see whether user changes exist
    
    boolean changesExist()
    {
            // create NBSyncData thats loaded with the current UI data
            
            NBSyncData sData = new NBSyncData(serverPortal_, "");
            
            // Copies the current widget values into a fresh NBSyncData, then compares them field
            // by field with serverInfo.nbSyncData and returns true at the first difference. For a
            // media type of 0, the ID and density are neither read nor compared.
            sData.mediaServer = (String)serverInfo.mediaServer.getSelectedItem();
            sData.s1MediaType = mediaData[0].getMediaType();
            if(sData.s1MediaType != 0)
            {
                    sData.s1ID = mediaData[0].getMediaID().trim();
                    sData.s1DensityStr = mediaData[0].getMediaDensity();
            }

            sData.s2MediaType = mediaData[1].getMediaType();
            if(sData.s2MediaType != 0)
            {
                    sData.s2ID = mediaData[1].getMediaID().trim();
                    sData.s2DensityStr = mediaData[1].getMediaDensity();
            }
            
            // Maps the radio buttons to backupWhen: never gives 0, afterEach gives 1, and anything
            // else gives 2.
            if(never.isSelected())
                    sData.backupWhen = 0;
            else if(afterEach.isSelected())
                    sData.backupWhen = 1;
            else
                    sData.backupWhen = 2;
                                            
            sData.includePaths = new String[fileList.getRowCount()];
            // Paths are compared by count and then position by position, so the same paths in a
            // new order count as a change.
            sData.includePaths = fileList.getAbsolutePaths();
            
                                // has the media server changed?  If changes have occured, then true

            if (serverInfo.mediaServer.isEnabled() &&
            	!sData.mediaServer.equals(serverInfo.nbSyncData.mediaServer))
            {
                return true;
            }

                            // has the type of the first media changed?  If so return true...
                            
            if(sData.s1MediaType != serverInfo.nbSyncData.s1MediaType)
                    return true;
                    
            // IDs were trimmed when read, so edits that only add leading or trailing spaces do not
            // count as changes.
            if(sData.s1MediaType != 0)
            {
                                    // has the ID of the first media changed?  If so return true
                    if(sData.s1ID.equals(serverInfo.nbSyncData.s1ID) != true)
                                    return true;

                                    // has the first media density changed?  If so, return true
                    if(sData.s1DensityStr.equals(serverInfo.nbSyncData.s1DensityStr) != true)
                                    return true;
                
            }

                            // has the type of the second media changed?  If so return true...

            if(sData.s2MediaType != serverInfo.nbSyncData.s2MediaType)
                    return true;

            if(sData.s2MediaType != 0)
            {
                                    // has the ID of the second media changed?  If so return true
                    if(sData.s2ID.equals(serverInfo.nbSyncData.s2ID) != true)
                                    return true;
                    
                                    // has the second media density changed?  If so, return true

                    if(sData.s2DensityStr.equals(serverInfo.nbSyncData.s2DensityStr) != true)
                                    return true;
            }

                                // has the backupWhen state changed?  If so return true

            if(sData.backupWhen != serverInfo.nbSyncData.backupWhen)
                return true;
                        
                                // has the number of files to include changed?  If so return true
            
            if(sData.includePaths.length != serverInfo.nbSyncData.includePaths.length)
                    return true;
                    
                                    // Have the included paths changed?  If so, return true

            for(int j = 0; j < sData.includePaths.length; j++)
                if(sData.includePaths[j].equals(serverInfo.nbSyncData.includePaths[j]) != true)
                            return true;

        // Reached only when the media server, both media entries, the schedule and every path
        // match the loaded data.
        return false;							// no changes
    } // changesExist()
            
    public Dimension getMyPreferredSize()
    {
        return new Dimension(PREF_WIDTH, PREF_HEIGHT);
    }
        
    /**
     * Re-applies the label state, because reloading choices can change remoteMediaServersOK.
     */
    void loadServerChoices() {
            super.loadServerChoices();

            label2.setEnabled(remoteMediaServersOK);
    }
        
    protected void updateUIData() {
        super.updateUIData();
    }

    /**
     * Sets the new last-media text and invalidates it, since a multiline label may change height.
     * Both option boxes are reset before the superclass refreshes the rest of the tab.
     */
    void updateAttributesPanel() {

        lastMediaUsed.setText(serverInfo.nbSyncData.lastID);
        lastMediaUsed.invalidate();
        ((DestinationMediaData)mediaData[0]).resetOptionBox(false);
        ((DestinationMediaData)mediaData[1]).resetOptionBox(false);
        super.updateAttributesPanel(true);
    }

    void updateSchedulesPanel() {
            super.updateSchedulesPanel();
            
            // The schedule radio buttons are invalidated and the panel revalidated, so relabelled
            // buttons are laid out again.
            afterEach.invalidate();
            afterAny.invalidate();
            never.invalidate();

            validate();				

    }
        
        
    class HelpAdapter implements ActionListener {
            
        public void actionPerformed(ActionEvent e) {
        // Falls back to the main help topic when the selected tab matches none of the three tab
        // panels.
        String helpTopicKey = "CBMainHelp";
        Component selectedComp = tabPanel1.getSelectedComponent();
            if (selectedComp == attributesPanel)
                    helpTopicKey = "CBAttributesHelp";
            else
            if (selectedComp == schedulePanel)
                    helpTopicKey = "CBSchedulesHelp";
            else
            if (selectedComp == outerFilesPanel)
                    helpTopicKey = "CBFilesHelp";

                Util.showHelpTopic(2, helpTopicKey, Util.getWindow(NBCatalogBackupPanel.this));
        } // actionPerformed
    } // class HelpAdapter
    
    /**
     * reload local data when the window becomes active, if a reload is pending.
     */
    public void windowActivated(WindowEvent e)
    {
        // Only a ReloadWindowEvent can reload, and only while the flag is set. The flag is cleared
        // first, so later activations do nothing until Cancel or close raises it again.
        if (e instanceof ReloadWindowEvent) { // reload it...
            if (m_bReloadData) {
                m_bReloadData = false;
                reloadCurrentServerData();
            }
        }

        // Focus moves to the media-server combo on every activation, whether or not a reload
        // happened.
        serverInfo.mediaServer.requestFocus();
    }
    

    /**
     * reload data for the current server
     */
    private void reloadCurrentServerData() {
        // Passes doingRefresh true, so a reload of the current server never shows the wizard
        // warning.
        loadServerData(serverInfo.getCurrentServer(), true/*doingRefresh*/);
    }
    
    /**
     * reload the data from originalServer in the panel.
     */
    private void reloadOriginalServerData()
    {
        // Clears the reload flag, so a ReloadWindowEvent arriving next will not reload over the
        // original server's data.
        m_bReloadData = false;
        loadServerData(serverInfo.originalServer, false/*!doingRefresh*/);
    }
    
    /**
     * Delegates the download to the inherited one-argument overload. When doingRefresh is false
     * and the wizard is on the same host, a warning is queued.
     */
    private void loadServerData(final String server, final boolean doingRefresh) {
        debugPrintln(16, "loadServerData(): loading data, doingRefresh = " + doingRefresh + ", server = " + server);
        
        try {
            // load the data from server to local vars
            loadServerData(server);
            
            if (!doingRefresh && wizardConfiguringSameHost()) {
                // The warning goes through CommonUtil.invokeLater instead of being shown inside
                // the load.
                CommonUtil.invokeLater(new Runnable() {
                    public void run() {
                        showAttentionDialog(LocalizedStrings.LB_Warning_Must_Cancel_Wizard_Before_Saving);
                    }
                });
            }
        } catch (DataDownloadException e) {
            // A failed download is only logged to Debug.out; callers are not told that it failed.
            e.printStackTrace(Debug.out);
        }
    }
    
    
    /**
     * true if the catalog configuration wizard is running for the
     * same host as this panel's current server.
     */
    private boolean wizardConfiguringSameHost()
    {
        // Requires both that the wizard is running and that its server resolves to the same host
        // as this panel's current server.
        String server = NBCatalogConfigWizard.getCurrentServer();
        return (NBCatalogConfigWizard.isRunning() && 
                HostnameValidator.isSameHost(server, serverInfo.getCurrentServer()));
    }
    

    public void windowClosing(WindowEvent e) {
        cancelButton_Action();
        // Closing the window behaves like Cancel and additionally sets the loaded data's status
        // code to 0.
        serverInfo.nbSyncData.statusCode = 0;
    }
        
    public void windowOpened(WindowEvent e) {
    }
        
    public void windowClosed(WindowEvent e) {
    }
        
    public void windowDeactivated(WindowEvent e) {
    }
    
    public void windowIconified(WindowEvent e) {
        // While this is true, server-data events only set reloadDataUponDeiconification.
        iconified = true;
    }
    
    public void windowDeiconified(WindowEvent e) {
        iconified = false;
        
        // Runs at most one deferred reload, however many events arrived while the window was
        // minimized.
        if (reloadDataUponDeiconification) {
            reloadDataUponDeiconification = false;
            reloadCurrentServerData();
        }
    }
    


    /**
     * needed for correct centering
     */
    protected Window getMyParent() {
        // Returns the dialog given to the constructor, which is null when none was supplied.
        return dialogFrame;
    }


    /**
     * Runs the panel alone in a frame with a null parent and dialog and debug level 9. pack after
     * setSize resizes the frame to its preferred layout size.
     */
    public static void main(String[] args) {
	CommonUIFactory.setUIDefaults();
        
        Debug.debugLevel = 9;
        JFrame frame = new JFrame("Testing NBCatalogBackupPanel");
        frame.getContentPane().setLayout(new BorderLayout());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        final NBCatalogBackupPanel myPanel = 
            new NBCatalogBackupPanel(null, null, 0);
        frame.getContentPane().add(myPanel, BorderLayout.CENTER);
        frame.setSize(PREF_WIDTH, PREF_HEIGHT);
        frame.pack();
        frame.setLocation(400, 50);
        frame.setVisible(true);
    }
        
} // class NBCatalogBackupPanel
