/*
 * Builds a two-tab images panel (search at index 0, results at index 1) and the toolbar, menu bar
 * and popup menus that run operations on the selected images. Every operation is one ImageAction,
 * and the ID string stored under KEY picks its branch in actionPerformed. Import, duplicate,
 * verify, expire and set-primary handlers are created on first use and kept in fields. One
 * ImageChangeListener hears the tab pane and both tab components and re-enables each action for
 * the current tab and selection. Call initializeView after construction to wire the shared table
 * actions into both views and set the first enabled states.
 */
package vrts.nbu.admin.utils;

import java.awt.BorderLayout;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.beans.PropertyChangeEvent;
import java.net.URL;

import javax.print.DocFlavor;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.LocalizedConstants;
import vrts.common.server.ServerRequest;
import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonMenu;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.ReloadWindowEvent;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseMgmt;
import vrts.common.utilities.framework.Exportable;
import vrts.common.utilities.framework.PrintCapable;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIComponent;
import vrts.nbu.admin.configure.NBBackupCatalog;
import vrts.nbu.admin.configure.NBCatalogBackupPanel;

public class ImagesMain extends UIComponent implements LocalizedStrings,
        Exportable, PrintCapable {

	// Variables declaration
    ServerRequest server;
	
	/**
	 * Search tab component, inserted at index 0; its can* methods drive most enablement, and every
	 * lazily created handler is bound to it.
	 */
	SearchImages searchImages;
	
	/**
	 * Results tab component at index 1; refreshing starts when this tab is shown and stops when
	 * the search tab is shown.
	 */
	ImagesResults resultsImages;
	
	/**
	 * Built once by getToolBar and then reused; menuBar and treeMenu follow the same pattern in
	 * their getters.
	 */
	JToolBar toolBar;
	JMenuBar menuBar;
	CommonPopupMenu treeMenu;
	
	/**
	 * Each action is an ImageAction tagged under KEY with one of the ID constants; the same object
	 * backs its toolbar button and menu items, so setEnabled on it affects all of them.
	 */
	CommonAbstractAction import1Action;
	CommonAbstractAction importAction;
	CommonAbstractAction duplicateAction;
	CommonAbstractAction verifyAction;
	CommonAbstractAction expireAction;
	CommonAbstractAction deleteAction;
	CommonAbstractAction fullViewAction;
	CommonAbstractAction refreshAction;
    CommonAbstractAction configCatBackupAction;
    CommonAbstractAction catBackupAction;
	CommonAbstractAction primaryAction;

	CommonAbstractAction helpAction;
	
	/**
	 * These are shared by both tab views; initializeView registers each one with both, so a single
	 * Edit or View menu entry serves either table.
	 */
	ColumnLayoutDelegatingAction columnLayoutDelegatingAction;
	SortDelegatingAction sortDelegatingAction;
	FindDelegatingAction findDelegatingAction;
	FilterDelegatingAction filterDelegatingAction;
	
	/**
	 * Index 0 is search and 1 is results; isSearchTab, the listener and the refresh and help
	 * branches all rely on that order.
	 */
	CommonTabbedPane pane;
	
	// key for the UAction
	static final String KEY = "key";
    
	/**
	 * These values must stay distinct, because actionPerformed tests them with equals in one
	 * if-else chain and runs the first match.
	 */
	static final String ID_IMPORT_PHASE_1 = "import1";
	static final String ID_IMPORT = "import";
	static final String ID_DUPLICATE = "duplicate";
	static final String ID_VERIFY = "verify";
	static final String ID_EXPIRE = "expire";
	static final String ID_DELETE = "delete";
	static final String ID_FULLVIEW = "fullview";
	static final String ID_REFRESH = "refresh";

    static final String ID_CONFIG_CAT_BACKUP = "configcatbackup";
    static final String ID_CAT_BACKUP = "catbackup";
    static final String ID_PRIMARY = "primary";
	
	static final String ID_HELP = "help";
	
	/**
	 * Handlers are created on first use in actionPerformed and then reused, so any state they hold
	 * carries over between invocations.
	 */
	ImageChangeListener changeListener;
	ImportEventHandler importEventHandler;
	Import1EventHandler import1EventHandler;
	DuplicateEventHandler duplicateEventHandler;
	VerifyEventHandler verifyEventHandler;
	ExpireEventHandler expireEventHandler;
	PrimaryEventHandler primaryEventHandler;
    String currentServer;


	UIArgumentSupplier argSup;

	/**
	 * Builds the tab components, the actions, the context popups and the pane, then registers one
	 * listener on all three change sources; no enablement pass runs here.
	 */
	public ImagesMain (UIArgumentSupplier argSup) {
		this.argSup = argSup;
		server = argSup.getServerRequest();
        currentServer = argSup.getServerName();
		this.setLayout(new BorderLayout()); 
		
		searchImages = new SearchImages(argSup);
		resultsImages = new ImagesResults();

		// The name becomes the action's NAME value, which getToolBar reads back as the button
		// text.
		import1Action = new ImageAction(this, BTe_Phase_1);
		import1Action.putValue(KEY, ID_IMPORT_PHASE_1);
		importAction = new ImageAction(this, BTe_Import);
		importAction.putValue(KEY, ID_IMPORT);
		duplicateAction = new ImageAction(this, BTe_Duplicate);
		duplicateAction.putValue(KEY, ID_DUPLICATE);
		verifyAction = new ImageAction(this, BTe_Verify);
		verifyAction.putValue(KEY, ID_VERIFY);
		expireAction = new ImageAction(this, BTe_Expire);
		expireAction.putValue(KEY, ID_EXPIRE);
		deleteAction = new ImageAction(this, LocalizedConstants.MN_Delete, 
			vrts.nbu.LocalizedConstants.URL_Gs_Delete);
		deleteAction.putValue(KEY, ID_DELETE);

		fullViewAction = new ImageAction(this, BT_Full_View);
		fullViewAction.putValue(KEY, ID_FULLVIEW);
		refreshAction = new ImageAction(this, LocalizedConstants.BT_Refresh);
		refreshAction.putValue(KEY, ID_REFRESH);
        configCatBackupAction = new ImageAction(this, MNe_Configure_Catalog_Backup);
        configCatBackupAction.putValue(KEY, ID_CONFIG_CAT_BACKUP);
		catBackupAction = new ImageAction(this, BTe_Cat_Backup);
        catBackupAction.putValue(KEY, ID_CAT_BACKUP);
		primaryAction = new ImageAction(this, BT_Primary);
        primaryAction.putValue(KEY, ID_PRIMARY);
		helpAction = new ImageAction(this, LocalizedConstants.BT_Help);        
		helpAction.putValue(KEY, ID_HELP);
		
		columnLayoutDelegatingAction = new ColumnLayoutDelegatingAction();
		sortDelegatingAction = new SortDelegatingAction();
		findDelegatingAction = new FindDelegatingAction();
		filterDelegatingAction = new FilterDelegatingAction();
		
		// The popups wrap the action fields, so they must be built after every action above has
		// been assigned.
		searchImages.addTablePopup(createSearchPopup());
		resultsImages.addTablePopup(createResultsPopup());
		
		pane = new CommonTabbedPane();
		pane.insertTab(LB_Search, searchImages, TT_SearchImages, 0);
		pane.insertTab(LB_Results, resultsImages, TT_ImagesResults, 1);
		pane.setTabPlacement(SwingConstants.TOP);

		this.add(pane);
		// A single listener instance serves the pane and both components, so tab switches and
		// selection changes use the same enablement logic.
		changeListener = new ImageChangeListener();
		pane.addChangeListener(changeListener);
		searchImages.addChangeListener(changeListener);
		resultsImages.addChangeListener(changeListener);
	}
	
	/**
	 * Starts results refreshing, registers the four delegating actions with the results view and
	 * then the search view, and finally calls stateChanged(null). The null event skips the
	 * tab-switch branch but still computes enablement. Because a fresh pane selects index 0, that
	 * call also stops the refreshing started on the first line.
	 */
	public void initializeView() {
		resultsImages.startRefreshing();
		resultsImages.getView().delegateColumnLayoutAction
				(columnLayoutDelegatingAction);
		resultsImages.getView().delegateSortAction
				(sortDelegatingAction);
		resultsImages.getView().delegateFindAction
				(findDelegatingAction);
		resultsImages.getView().delegateFilterAction
				(filterDelegatingAction);
		
		searchImages.initializeView();
		searchImages.getView().delegateColumnLayoutAction
				(columnLayoutDelegatingAction);
		searchImages.getView().delegateSortAction
				(sortDelegatingAction);
		searchImages.getView().delegateFindAction
				(findDelegatingAction);
		searchImages.getView().delegateFilterAction
				(filterDelegatingAction);
				
		changeListener.stateChanged(null);
	}
	
	/**
	 * Only the results component is ever started or stopped in this class, so only it is stopped
	 * here.
	 */
	public void stopRefreshing() {
		resultsImages.stopRefreshing();
	}
	
	/**
	 * Button order is verify, duplicate, expire, phase 1, import, primary, delete, full view,
	 * configure catalog backup, catalog backup, refresh; help has no button.
	 */
	public JToolBar getToolBar() {
		if (null == toolBar) {
			toolBar = new JToolBar();
			toolBar.add(BaseMgmt.createImageButton(URL_verifyAction, verifyAction, 
				(String) verifyAction.getValue(CommonAbstractAction.NAME)));
			toolBar.add(BaseMgmt.createImageButton(URL_duplicateAction, duplicateAction, 
				(String) duplicateAction.getValue(CommonAbstractAction.NAME)));
			toolBar.add(BaseMgmt.createImageButton(URL_expireAction, expireAction, 
				(String) expireAction.getValue(CommonAbstractAction.NAME)));
			toolBar.add(BaseMgmt.createImageButton(URL_import1Action, import1Action, 
				(String) import1Action.getValue(CommonAbstractAction.NAME)));
			toolBar.add(BaseMgmt.createImageButton(URL_importAction, importAction, 
				(String) importAction.getValue(CommonAbstractAction.NAME)));
			toolBar.add(BaseMgmt.createImageButton(URL_primaryAction, primaryAction, 
				(String) primaryAction.getValue(CommonAbstractAction.NAME)));
			toolBar.add(BaseMgmt.createImageButton(URL_deleteAction, deleteAction, 
				(String) deleteAction.getValue(CommonAbstractAction.NAME)));
			toolBar.add(BaseMgmt.createImageButton(URL_fullViewAction, fullViewAction, 
				(String) fullViewAction.getValue(CommonAbstractAction.NAME)));
            toolBar.add(BaseMgmt.createImageButton(URL_configCatBackupAction, configCatBackupAction, 
                (String) configCatBackupAction.getValue(CommonAbstractAction.NAME)));
			toolBar.add(BaseMgmt.createImageButton(URL_catBackupAction, catBackupAction, 
				(String) catBackupAction.getValue(CommonAbstractAction.NAME)));
			toolBar.add(BaseMgmt.createImageButton(URL_refreshAction, refreshAction, 
				(String) refreshAction.getValue(CommonAbstractAction.NAME)));
		}
		return toolBar;
	}
	
	/**
	 * Builds four menus (Actions, Edit, View, Help) once. The catalog backup items sit below a
	 * separator in Actions.
	 */
	public JMenuBar getMenuBar() {
		if (null == menuBar) {
			menuBar = new JMenuBar();
			JMenu actionsMenu = new CommonMenu(LocalizedConstants.MN_Actions);
						
			actionsMenu.add(BaseMgmt.createMenuItem(BTe_Verify, URL_verifyAction, 
				verifyAction));
			actionsMenu.add(BaseMgmt.createMenuItem(vrts.nbu.admin.LocalizedConstants.MNe_Duplicate, URL_duplicateAction, 
				duplicateAction));
			actionsMenu.add(BaseMgmt.createMenuItem(BTe_Expire, URL_expireAction, 
				expireAction));
			actionsMenu.add(BaseMgmt.createMenuItem(BTe_Phase_1, URL_import1Action,
				import1Action));
			actionsMenu.add(BaseMgmt.createMenuItem(BTe_Import, URL_importAction,
				importAction));
			actionsMenu.add(BaseMgmt.createMenuItem(BT_Primary, URL_primaryAction,
				primaryAction));
			
			actionsMenu.addSeparator();
		
            actionsMenu.add(BaseMgmt.createMenuItem(MNe_Configure_Catalog_Backup, 
                URL_configCatBackupAction, configCatBackupAction));
            actionsMenu.add(BaseMgmt.createMenuItem(BTe_Cat_Backup, URL_catBackupAction, 
                catBackupAction));
			
			menuBar.add(actionsMenu);
			
			JMenu editMenu = new CommonMenu(LocalizedConstants.MN_Edit);

			editMenu.add(BaseMgmt.createMenuItem(LocalizedConstants.MN_Delete, URL_deleteAction,
			   deleteAction));
			editMenu.addSeparator();
			// The delegating action is added directly, so its label and enabled state come from
			// whichever view it currently delegates to.
			editMenu.add(findDelegatingAction);
			
			menuBar.add(editMenu);
			
			JMenu viewMenu = new CommonMenu(LocalizedConstants.MN_View);
			
			viewMenu.add(BaseMgmt.createMenuItem(BT_Full_View, URL_fullViewAction,
				fullViewAction));
			viewMenu.add(BaseMgmt.createMenuItem(LocalizedConstants.MN_Refresh, URL_refreshAction,
				refreshAction));
			viewMenu.addSeparator();
			viewMenu.add(columnLayoutDelegatingAction);
			viewMenu.add(sortDelegatingAction);
			viewMenu.addSeparator();
			viewMenu.add(filterDelegatingAction);
			
			menuBar.add(viewMenu);
			
			JMenu helpMenu = new CommonMenu(LocalizedConstants.MN_Help);
			
			helpMenu.add(BaseMgmt.createMenuItem(LocalizedConstants.MN_Help_Topics, URL_helpAction,
				helpAction));
			
			menuBar.add(helpMenu);
		}
		return menuBar;
	}
	
	/**
	 * Offers the six search-tab operations from the Actions menu; the constructor calls it once
	 * and hands the result to the search table.
	 */
	private  CommonPopupMenu createSearchPopup() {
		CommonPopupMenu menu = new CommonPopupMenu();
		
		menu.add(BaseMgmt.createMenuItem(BTe_Verify, URL_verifyAction, 
			verifyAction));
		menu.add(BaseMgmt.createMenuItem(vrts.nbu.admin.LocalizedConstants.MNe_Duplicate, URL_duplicateAction, 
			duplicateAction));
		menu.add(BaseMgmt.createMenuItem(BTe_Expire, URL_expireAction, 
			expireAction));
		menu.add(BaseMgmt.createMenuItem(BTe_Phase_1, URL_import1Action,
			import1Action));
		menu.add(BaseMgmt.createMenuItem(BTe_Import, URL_importAction,
			importAction));
		menu.add(BaseMgmt.createMenuItem(BT_Primary, URL_primaryAction,
			primaryAction));
		
		return menu;
	}
	
	/**
	 * Offers the results-tab operations: delete, refresh and full view.
	 */
	private  CommonPopupMenu createResultsPopup() {
		CommonPopupMenu menu = new CommonPopupMenu();
		
		menu.add(BaseMgmt.createMenuItem(LocalizedConstants.MN_Delete, URL_deleteAction,
		    deleteAction));
		menu.add(BaseMgmt.createMenuItem(LocalizedConstants.BT_Refresh,
		     URL_refreshAction, refreshAction));
		
		menu.add(BaseMgmt.createMenuItem(BT_Full_View, URL_fullViewAction, 
			fullViewAction));
		
		return menu;
	}

	/**
	 * Holds only the two catalog backup entries and is built on the first call.
	 */
	public CommonPopupMenu getPopupMenu() {
		if(treeMenu == null) {
			treeMenu = new CommonPopupMenu();

            treeMenu.add(BaseMgmt.createMenuItem(MNe_Configure_Catalog_Backup, 
                URL_configCatBackupAction, configCatBackupAction));
			treeMenu.add(BaseMgmt.createMenuItem(BTe_Cat_Backup, URL_catBackupAction, 
				catBackupAction));
		}
    
		return treeMenu;
	}
	
	/**
	 * Set true after a handler reports success and false when the results tab is shown and
	 * reinitialized.
	 */
	boolean refreshNeeded = true;
	
	/**
	 * When the event is not null, it first notifies argSup with an update_internal_state property
	 * change. If the results tab is selected, it then restarts and reinitializes that tab. It
	 * always recomputes each action's enabled state from the tab and the search component's
	 * capabilities.
	 */
	private class ImageChangeListener implements ChangeListener {
		public void stateChanged(ChangeEvent event) {
			if (event != null) {
				CommonTabbedPane source = 
					(CommonTabbedPane) event.getSource();
				argSup.propertyChange(new PropertyChangeEvent(this, 
					"update_internal_state", null, null));
                if (source.getSelectedIndex() == 1) {
                    resultsImages.startRefreshing();
                    resultsImages.initializeView(true);
                    refreshNeeded = false;
                }
			}
			// Example: on the search tab with canImport true and canExpire false, import is
			// enabled, expire is disabled, and delete and full view are disabled whatever the
			// results tab reports.
			boolean onSearchTab = pane.getSelectedIndex() == 0;
			if (onSearchTab) {
				resultsImages.stopRefreshing();
			}
			// Phase 1 import depends only on the tab, not on any selection.
			import1Action.setEnabled(onSearchTab);
			importAction.setEnabled(onSearchTab && searchImages.canImport());
			duplicateAction.setEnabled(onSearchTab && searchImages.canDuplicate());
			verifyAction.setEnabled(onSearchTab && searchImages.canVerify());
			expireAction.setEnabled(onSearchTab && searchImages.canExpire());
			primaryAction.setEnabled(onSearchTab && searchImages.canSetPrimary());
			deleteAction.setEnabled(!onSearchTab && resultsImages.canDelete());
			fullViewAction.setEnabled(!onSearchTab && resultsImages.canView());
		}
	}
	
	/**
	 * Static nested class that keeps an explicit owner, so one class serves every action and
	 * dispatches on the KEY value.
	 */
	private static class ImageAction extends CommonAbstractAction {
		private final ImagesMain owner;
		
		ImageAction(ImagesMain owner, String name) {
			super(name);
			this.owner = owner;
		}
		
		ImageAction(ImagesMain owner, String name, URL url) {
			super(name, new ImageIcon(url));
			this.owner = owner;
		}

		/**
		 * Dispatches on the KEY value; a key that matches no branch does nothing.
		 */
		public void actionPerformed(ActionEvent actionEvent) {
			AttentionDialog dialog;
			String key = (String) this.getValue(KEY);
			// Refresh and help act on whichever tab is currently visible.
			if (ID_REFRESH.equals(key)) {
				if (owner.pane.getSelectedIndex() == 0) {
					owner.searchImages.doRefresh(true);
				} else {
					owner.resultsImages.initializeView(true);
	            }
			} else if (ID_IMPORT_PHASE_1.equals(key)) {
				// The handler's actionPerformed is called directly, and isSuccess is read right
				// after it returns; refreshNeeded is set only on success.
				if (null == owner.import1EventHandler) {
					owner.import1EventHandler = 
						new Import1EventHandler(owner.searchImages);
				}
				owner.import1EventHandler.actionPerformed(actionEvent);
				if (owner.import1EventHandler.isSuccess()) {
					owner.refreshNeeded = true;
				}
			} else if (ID_IMPORT.equals(key)) {
				if (null == owner.importEventHandler) {
					owner.importEventHandler = 
						new ImportEventHandler(owner.searchImages);
				}
				owner.importEventHandler.actionPerformed(actionEvent);
				if (owner.importEventHandler.isSuccess()) {
					owner.refreshNeeded = true;
				}
			} else if (ID_DUPLICATE.equals(key)) {
				if (null == owner.duplicateEventHandler) {
					owner.duplicateEventHandler =
						new DuplicateEventHandler(owner.searchImages);
				}
				owner.duplicateEventHandler.actionPerformed(actionEvent);
				if (owner.duplicateEventHandler.isSuccess()) {
					owner.refreshNeeded = true;
				}
			} else if (ID_VERIFY.equals(key)) {
				if (null == owner.verifyEventHandler) {
					owner.verifyEventHandler =
						new VerifyEventHandler(owner.searchImages);
				}
				owner.verifyEventHandler.actionPerformed(actionEvent);
				if (owner.verifyEventHandler.isSuccess()) {
					owner.refreshNeeded = true;
				}
			} else if (ID_EXPIRE.equals(key)) {
				// The text comes from LB_EXPIRE_IMAGE and the title from DG_EXPIRE_IMAGE. The
				// answer is read after dispose, and only an index equal to NO_OPTION cancels; any
				// other index continues to expiration.
				dialog = owner.getConfirmationDialog(LB_EXPIRE_IMAGE, 
					DG_EXPIRE_IMAGE);
				dialog.setVisible(true);
				dialog.dispose();
				if (dialog.getSelectedButtonIndex() == JOptionPane.NO_OPTION) {
					return;
				}
				
				if (null == owner.expireEventHandler) {
					owner.expireEventHandler =
						new ExpireEventHandler(owner.searchImages);
					// setSearchImages runs only when the handler is created, not on later uses.
					owner.expireEventHandler.setSearchImages(owner.searchImages);
				}
				// Expire, primary and the search button are turned off before the handler runs and
				// are not turned back on in this method;
				// setPrimaryAndExpireEventHandlersEnabled(true) restores them.
				owner.setPrimaryAndExpireEventHandlersEnabled(false);
				owner.searchImages.setSearchButtonEnabled(false);
				owner.expireEventHandler.actionPerformed(actionEvent);
			} else if (ID_DELETE.equals(key)) {
				owner.resultsImages.doDelete();
			} else if (ID_HELP.equals(key)) {
				if (owner.pane.getSelectedIndex() == 0) {
					owner.searchImages.showHelp();
				} else {
					owner.resultsImages.showHelp();
				}
			} else if (ID_FULLVIEW.equals(key)) {
				// Full view reruns the results tab's refresh with true.
				owner.resultsImages.doRefresh(true);
	        } else if (ID_CONFIG_CAT_BACKUP.equals(key)) {
	            owner.configCatalogBackup();
	        } else if (ID_CAT_BACKUP.equals(key)) {
	            owner.catalogBackup();
			} else if (ID_PRIMARY.equals(key)) {
				// Same sequence as expire, but with no confirmation dialog first.
				if (null == owner.primaryEventHandler) {
					owner.primaryEventHandler =
						new PrimaryEventHandler(owner.searchImages);
					owner.primaryEventHandler.setSearchImages(owner.searchImages);
				}
				owner.setPrimaryAndExpireEventHandlersEnabled(false);
				owner.searchImages.setSearchButtonEnabled(false);
				owner.primaryEventHandler.actionPerformed(actionEvent);
			}
		}
	}
	
	/**
	 * With false, both actions are disabled. With true, each is enabled only if the search
	 * component allows it. For example, canExpire true and canSetPrimary false enables expire and
	 * leaves primary disabled. The selected tab is not checked.
	 */
	void setPrimaryAndExpireEventHandlersEnabled(boolean state) {
		expireAction.setEnabled(state && searchImages.canExpire());
		primaryAction.setEnabled(state && searchImages.canSetPrimary());
	}
	
	/**
	 * Button 0 is Yes and button 1 is No, so choosing No yields index 1, which equals
	 * JOptionPane.NO_OPTION as tested in the expire branch.
	 */
	public AttentionDialog getConfirmationDialog(String text, String title){
		String[] options = {LocalizedConstants.BT_Yes, LocalizedConstants.BT_No};
		AttentionDialog dialog = new AttentionDialog(
			Util.getFrame(this), text, options, title);
		AttentionDialog.resizeDialog(dialog);
		return dialog;
	}
    /**
     * Kept between calls so the dialog is built once; reset to null after a failed load so the
     * next call rebuilds it.
     */
    CommonDialog configNBCatBackup = null;
    NBCatalogBackupPanel catBackupPanel = null;
    /**
     * Creates the dialog for configuring catalog backup
     */
    private void configCatalogBackup() {
        // On the first call only, it builds the dialog around the panel, sets the panel's OK
        // button as the default, centers the dialog on the frame and forwards window closing to
        // the panel.
        if(configNBCatBackup == null) {
            // the 1st time through, create the objects
            configNBCatBackup = new CommonDialog(Util.getFrame(this), true);
            catBackupPanel = new NBCatalogBackupPanel(argSup, configNBCatBackup, 0);
            String title = catBackupPanel.getTitle();
            configNBCatBackup.setTitle(title);
            configNBCatBackup.setContentPane(catBackupPanel);
            configNBCatBackup.setDefaultButton(catBackupPanel.getOkButton());
            configNBCatBackup.pack();
            configNBCatBackup.setLocationRelativeTo(Util.getFrame(this));
            configNBCatBackup.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    catBackupPanel.windowClosing(e);
                }
            });
        }
        // On every call the panel gets a reload event before display. If loading failed or was
        // interrupted, the dialog is disposed and dropped rather than shown with partial data.
        catBackupPanel.windowActivated(new ReloadWindowEvent(Util.getFrame(configNBCatBackup)));
        
        if (catBackupPanel.isErrorOccurred() || catBackupPanel.getLoadInterrupted()) {
            configNBCatBackup.dispose();
            configNBCatBackup = null;
            return; 
        }
        
        configNBCatBackup.setVisible(true);
    }
    /**
     * A new backup object is created on each call; nothing is cached between backups.
     */
    private void catalogBackup() {
        NBBackupCatalog backupCataloger = new NBBackupCatalog(argSup, this);
        backupCataloger.doBackup();
    }
	
	/**
	 * The search tab is index 0 of the pane.
	 */
	boolean isSearchTab() {
		return pane.getSelectedIndex()==0;
	}

    /**
     * Export and print are offered only on the search tab; the data getters below always read the
     * search component and do not check the tab themselves.
     */
    public boolean isExportable() {
    	return isSearchTab();
    }
    
	public Transferable getTransferable() {
		return searchImages.getTransferable(); 
	}
	
	public boolean isPrintCapable() {
		return isSearchTab();
    }
    
	public DocFlavor getDocFlavor() {
		return searchImages.getDocFlavor(); 
	}
	
	public Object getPrintData(PageFormat format) {
		return searchImages.getPrintData(format); 
	}
	
}
