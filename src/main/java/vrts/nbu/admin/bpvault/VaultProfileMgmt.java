/*
 * Shows the profiles of one vault in a table and keeps its menu bar, toolbar and table right-click
 * menu in step with the selection. The constructor builds the table model and pane, then, when the
 * pane yields a table, setDisplayPane creates the actions, menus and toolbar and hands the find,
 * column, sort and filter actions to the pane. Table selection events and tree-node selection set
 * currentSelection_, and resetMenuAndToolbarWidgets then enables each command by how many rows are
 * selected. initializeView loads the vault's profiles into the model and needs setUIObject called
 * first. A double click on a row runs the change action.
 */
package vrts.nbu.admin.bpvault;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.BitSet;

import javax.print.DocFlavor;
import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.ColumnLayoutDelegatingAction;
import vrts.common.swing.FilterDelegatingAction;
import vrts.common.swing.FindDelegatingAction;
import vrts.common.swing.JVMultiViewPane;
import vrts.common.swing.JVTable;
import vrts.common.swing.SortDelegatingAction;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonMenu;
import vrts.common.utilities.CommonMenuItem;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseMgmt;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;

/**
 * Works on a single vault: vaultInfo_ is fixed at construction, and the table title and rows all
 * come from it.
 */
public class VaultProfileMgmt extends VaultBaseMgmt
    implements LocalizedConstants, VaultConstants, ListSelectionListener,
               ActionListener
{
    private VaultInfo vaultInfo_ = null;
    /**
     * These two actions are held here, while the new, change, delete, options and deferred-eject
     * actions live in the base class; getActionObject returns them for "copy" and "START_SESSION".
     */
    private CopyAction copyAction_ = null;
    private StartSessionAction startSessionAction_ = null;

    /**
     * Each selection-dependent command has up to three widgets (menu-bar item, table popup item,
     * toolbar button) kept in fields so resetMenuAndToolbarWidgets can switch all of them
     * together; they stay null until setDisplayPane runs.
     */
    private CommonMenuItem deleteMenuItem_ = null;
    private CommonMenuItem deleteTablePopItem_ = null;
    private CommonImageButton deleteToolbarButton_ = null;
    private CommonMenuItem changeMenuItem_ = null;
    private CommonMenuItem changeTablePopItem_ = null;
    private CommonImageButton changeToolbarButton_ = null;
    private CommonMenuItem sessionMenuItem_ = null;
    private CommonMenuItem sessionTablePopItem_ = null;
    private CommonImageButton sessionToolbarButton_ = null;
    private CommonMenuItem copyProfileMenuItem_ = null;
    private CommonMenuItem copyProfileTablePopItem_ = null;
    private CommonImageButton copyProfileToolbarButton_ = null;

    /**
     * Deferred eject keeps only its table popup item in a field; its menu-bar item and toolbar
     * button are not stored, so the selection never toggles them.
     */
    private CommonMenuItem deferredEjectTablePopItem_ = null;

    /**
     * Created in createMenuBar and handed to the table pane in setDisplayPane, which gives these
     * menu entries their target.
     */
    FindDelegatingAction findDelegatingAction_ = null;
    ColumnLayoutDelegatingAction columnLayoutDelegatingAction_ = null;
    SortDelegatingAction sortDelegatingAction_ = null;
    FilterDelegatingAction filterDelegatingAction_ = null;

    private ProfileInfoTableModel profileTableModel_ = null;
    private JVTable profileJVTable_ = null;
    private JVMultiViewPane profileJVTablePane_ = null;

    public VaultProfileMgmt( UIArgumentSupplier uiArgumentSupplier_, 
                             VaultInfoAgent vaultInfoAgent_, 
                             VaultInfo vaultInfo) {
        super(uiArgumentSupplier_, vaultInfoAgent_);

        this.vaultInfo_=vaultInfo;

        profileTableModel_ = new ProfileInfoTableModel();
        profileJVTablePane_ = new JVMultiViewPane(profileTableModel_);
        profileJVTable_ = profileJVTablePane_.getTable();
        // Publishes the profile table to the base class's jvTable_ field.
        super.jvTable_ = profileJVTable_;
        // The title is set here and again in initializeView, so a changed vault name appears after
        // a reload.
        profileJVTablePane_.setTableTitleText
                                (Util.format(LocalizedConstants.FMT_PROFILE_TABLE_TITLE,
                                this.vaultInfo_.getVaultName()));

        // Listeners and all widgets are set up only when the pane returned a table; setDisplayPane
        // is what fills the widget fields that the selection handlers use.
        if (profileJVTable_ != null) {
            profileJVTable_.addListSelectionListener(this);
            profileJVTable_.addActionListener(this);
            setDisplayPane();
        }
    }

    /**
     * Read from vaultInfo_ on each call, so it reflects the vault's current name.
     */
    public String getVaultName() {
        return vaultInfo_.getVaultName();
    }

    public VaultInfo getVaultInfo() {
        return this.vaultInfo_;
    }

    /**
     * Whatever array the vault holds now; initializeView loads it into the table model.
     */
    public ProfileInfo[] getProfileInfo() {
        return vaultInfo_.getProfileInfo();
    }

    /**
     * With a profile current, commands follow the selected row count: zero turns every widget off,
     * one turns every widget on, two or more leave only the three delete widgets on. For example
     * rows 2 and 5 selected give selRows 2, so change, start session, copy and deferred eject are
     * disabled while delete stays enabled.
     */
    protected void resetMenuAndToolbarWidgets(boolean enabled) {
        if (currentSelection_ instanceof ProfileInfo) {
            int selRows = profileJVTable_.getSelectedRowCount();
            if (selRows == 0) {
                changeTablePopItem_.setEnabled(false);
                changeMenuItem_.setEnabled(false);
                changeToolbarButton_.setEnabled(false);
                deleteTablePopItem_.setEnabled(false);
                deleteMenuItem_.setEnabled(false);
                deleteToolbarButton_.setEnabled(false);
                sessionTablePopItem_.setEnabled(false);
                sessionMenuItem_.setEnabled(false);
                sessionToolbarButton_.setEnabled(false);
                copyProfileTablePopItem_.setEnabled(false);
                copyProfileMenuItem_.setEnabled(false);
                copyProfileToolbarButton_.setEnabled(false);
                deferredEjectTablePopItem_.setEnabled(false);
            }
            else if (selRows == 1) {
                changeTablePopItem_.setEnabled(true);
                changeMenuItem_.setEnabled(true);
                changeToolbarButton_.setEnabled(true);
                deleteTablePopItem_.setEnabled(true);
                deleteMenuItem_.setEnabled(true);
                deleteToolbarButton_.setEnabled(true);
                sessionTablePopItem_.setEnabled(true);
                sessionMenuItem_.setEnabled(true);
                sessionToolbarButton_.setEnabled(true);
                copyProfileTablePopItem_.setEnabled(true);
                copyProfileMenuItem_.setEnabled(true);
                copyProfileToolbarButton_.setEnabled(true);
                deferredEjectTablePopItem_.setEnabled(true);
            }
            else if (selRows > 1) {
                changeTablePopItem_.setEnabled(false);
                changeMenuItem_.setEnabled(false);
                changeToolbarButton_.setEnabled(false);
                deleteTablePopItem_.setEnabled(true);
                deleteMenuItem_.setEnabled(true);
                deleteToolbarButton_.setEnabled(true);
                sessionTablePopItem_.setEnabled(false);
                sessionMenuItem_.setEnabled(false);
                sessionToolbarButton_.setEnabled(false);
                copyProfileTablePopItem_.setEnabled(false);
                copyProfileMenuItem_.setEnabled(false);
                copyProfileToolbarButton_.setEnabled(false);
                deferredEjectTablePopItem_.setEnabled(false);
            }
        } else {
            // When the vault or another object is current, the table popup change and delete items
            // and all copy and start-session widgets are turned off; the menu-bar and toolbar
            // change and delete widgets and the deferred-eject popup item keep their state.
            deleteTablePopItem_.setEnabled(false);
            changeTablePopItem_.setEnabled(false);
            sessionTablePopItem_.setEnabled(false);
            sessionMenuItem_.setEnabled(false);
            sessionToolbarButton_.setEnabled(false);
            copyProfileTablePopItem_.setEnabled(false);
            copyProfileMenuItem_.setEnabled(false);
            copyProfileToolbarButton_.setEnabled(false);
        }
    }
    
    public void refreshDisplay(BitSet updateType, boolean clearCache, boolean updateView)  {
        // Clearing first drops the row selection, whose event disables the selection commands,
        // before the root object reloads the whole display.
        profileJVTable_.clearSelection();
        getRootMgmtObject().refreshDisplay(updateType, clearCache, updateView);
    }

    protected void doAction(String actionCommand) {
        // Command strings are compared case-sensitively; an unknown command does nothing but reset
        // the current selection below.
        if (actionCommand.equals("refresh")) {
            // An empty BitSet is passed as the update type, with the cache kept.
            refreshDisplay (new BitSet(), false, true);
        } else if (actionCommand.equals("help")) {
            showHelp();
        } else if (actionCommand.equals("help-topics")) {
            showHelp();
        }
        // Runs after every command, so the vault rather than a profile becomes current; the
        // widgets are not reset here.
        currentSelection_ = vaultInfo_;
    }

    /**
     * Maps a command name to its action; "PROPERTIES" gives the options action, and any other
     * name, including "refresh" and "help", gives null. The actions are null until createActions
     * has run.
     */
    public CommonAbstractAction getActionObject(String cmd) {
        if (cmd.equals("new")) {
            return newAction_;
        }

        if (cmd.equals("change")) {
            return changeAction_;
        }

        if (cmd.equals("delete")) {
            return deleteAction_;
        }

        if (cmd.equals("PROPERTIES")) {
            return optionsAction_;
        }
		
		 if (cmd.equals("copy")) {
          return copyAction_;
        }

	if (cmd.equals("START_SESSION")) {
          return startSessionAction_;
        }

        if (cmd.equals("DEFERRED_EJECT")) { 
         return deferredEjectAction_;
        }

        return null;
    }

    /**
     * Order matters: createMenuBar builds the delegating actions handed to the pane below, and
     * createTablePopupMenu fills the table-popup widget fields used by resetMenuAndToolbarWidgets.
     */
    private void setDisplayPane() {
        addPaneToMainPanel(profileJVTablePane_);
        createActions();
        createMenuBar();
        createPopupMenu();
        createToolBar();
	// this code attaches the delegating find action to the find menu item.
        profileJVTablePane_.delegateFindAction(findDelegatingAction_);

	profileJVTablePane_.delegateColumnLayoutAction
				(columnLayoutDelegatingAction_);
	profileJVTablePane_.delegateSortAction(sortDelegatingAction_);
	profileJVTablePane_.delegateFilterAction(filterDelegatingAction_);

	// The table's right-click menu uses these items, whose change, delete, copy, session and
	// deferred-eject fields follow the selection.
	profileJVTablePane_.setCustomPopupMenuComponents(
					    createTablePopupMenu()
                                           );
    }

    public Object getPrintData(PageFormat pf) {
        return profileJVTable_.getPrintData(pf);
    }

    public DocFlavor getDocFlavor() { 
        return profileJVTable_.getDocFlavor();
    }

    /**
     * Reloads from vaultInfo_: retitles the table, replaces the model's rows with the vault's
     * current profiles, updates uiObject_'s children and resets the widgets; uiObject_ must
     * already be set through setUIObject.
     */
    public void initializeView() {
	profileJVTablePane_.setTableTitleText(Util.format(
						      LocalizedConstants.FMT_PROFILE_TABLE_TITLE,
						      vaultInfo_.getVaultName()
						      ));
	profileTableModel_.setData(getProfileInfo());
	uiObject_.updateChildren();
        resetMenuAndToolbarWidgets(true);
    }

    /**
     * Each action is given this object and the "VAULT" string; they must exist before
     * getActionObject is asked for them.
     */
    private void createActions() {
        newAction_ = new NewAction(this,"VAULT");

        changeAction_ = new ChangeAction(this,"VAULT");
        deleteAction_ = new DeleteAction(this,"VAULT");
        optionsAction_ = new OptionsAction(this,"VAULT");
        copyAction_ = new CopyAction(this,"VAULT");
	startSessionAction_ = new StartSessionAction(this,"VAULT");
	deferredEjectAction_ = new DeferredEjectAction(this,"VAULT");
    }

    /**
     * Builds the Edit, Actions, View and Help menus; only the change, delete, copy-profile and
     * start-session items are kept in fields, so the other items never follow the selection.
     */
    private void createMenuBar() {
        menubar_ = new JMenuBar();

        CommonMenu editMenu = new CommonMenu(vrts.LocalizedConstants.MN_Edit);
        editMenu.add(createMenuItem("new", vrts.LocalizedConstants.MNe_New,
                      vrts.nbu.LocalizedConstants.URL_Gs_New));
        changeMenuItem_ = createMenuItem("change", vrts.LocalizedConstants.MNe_Change,
                           vrts.nbu.LocalizedConstants.URL_Gs_Change);
        editMenu.add(changeMenuItem_);
        deleteMenuItem_ = createMenuItem("delete", vrts.LocalizedConstants.MN_Delete,
                           vrts.nbu.LocalizedConstants.URL_Gs_Delete);
        editMenu.add(deleteMenuItem_);
        editMenu.addSeparator();

        findDelegatingAction_ = new FindDelegatingAction();
        editMenu.add(findDelegatingAction_);

        menubar_.add(editMenu);

        CommonMenu menu2 = new CommonMenu(vrts.LocalizedConstants.MN_Actions);

        CommonMenu actionSubMenu1 = new CommonMenu(vrts.LocalizedConstants.MN_New);
        // The New submenu lists robot and vault but disables both, leaving only a new profile
        // enabled from this view.
        CommonMenuItem item = createMenuItem("new", LocalizedConstants.MNe_Robot,
                               LocalizedConstants.URL_GF_Vlt_NRbt);
        actionSubMenu1.add(item);
        item.setEnabled(false);
        item = createMenuItem("new", LocalizedConstants.MNe_Vault,
                               LocalizedConstants.URL_GF_Vlt_NVlt);
        actionSubMenu1.add(item);
        item.setEnabled(false);
        actionSubMenu1.add(createMenuItem("new", LocalizedConstants.MNe_Profile,
                                LocalizedConstants.URL_GF_Vlt_NPfl));
        menu2.add(actionSubMenu1);

        menu2.add(createMenuItem("PROPERTIES",LocalizedConstants.MNe_VltProperties,
                LocalizedConstants.URL_GF_Vlt_Mgr));
        copyProfileMenuItem_ = createMenuItem("copy", LocalizedConstants.MNe_CopyProfile,
                LocalizedConstants.URL_GF_Vlt_CPfl);
       menu2.add(copyProfileMenuItem_);
	// Copy profile and start session start disabled until a single profile is selected.
	copyProfileMenuItem_.setEnabled(false);
        menu2.addSeparator();

        sessionMenuItem_ = createMenuItem("START_SESSION",LocalizedConstants.MN_StartSession,
                LocalizedConstants.URL_GF_Vlt_SS);
        menu2.add(sessionMenuItem_);
	sessionMenuItem_.setEnabled(false);

        menu2.add(createMenuItem("DEFERRED_EJECT", LocalizedConstants.MNe_DeferredEject,
                LocalizedConstants.URL_GF_Vlt_DEjt));
	menubar_ .add(menu2);

        CommonMenu menu3 = new CommonMenu(vrts.LocalizedConstants.MN_View);
        menu3.add(createMenuItem("refresh", vrts.LocalizedConstants.MN_Refresh,
                      vrts.nbu.LocalizedConstants.URL_Gs_Refresh));

        menu3.addSeparator();

        //View menu:
        columnLayoutDelegatingAction_ = new ColumnLayoutDelegatingAction();
	// These three actions have no target until setDisplayPane delegates them to the table pane.
	sortDelegatingAction_ = new SortDelegatingAction();
	filterDelegatingAction_ = new FilterDelegatingAction();
	menu3.add(columnLayoutDelegatingAction_);
	menu3.add(sortDelegatingAction_);
	menu3.addSeparator();
	menu3.add(filterDelegatingAction_);

        menubar_ .add(menu3);

        CommonMenu subMenu1 = new CommonMenu(vrts.LocalizedConstants.MN_Help);
        subMenu1.add(createMenuItem("help-topics", vrts.LocalizedConstants.MN_Help_Topics,
                 vrts.LocalizedConstants.URL_Gs_Help));
        menubar_ .add(subMenu1);

    }

    /**
     * Buttons are grouped as edit commands, profile operations and refresh, split by spacers; the
     * new, deferred-eject and refresh buttons are not stored, so the selection never toggles them.
     */
    private void createToolBar() {
        toolbar_ = new JToolBar();

        toolbar_.add(createImageButton("new", vrts.LocalizedConstants.TT_New,
                     vrts.nbu.LocalizedConstants.URL_Gs_New));
        changeToolbarButton_ = createImageButton("change", vrts.LocalizedConstants.TT_Change,
                        vrts.nbu.LocalizedConstants.URL_Gs_Change);
        toolbar_.add(changeToolbarButton_);
        deleteToolbarButton_ = createImageButton("delete", vrts.LocalizedConstants.TT_Delete,
                        vrts.nbu.LocalizedConstants.URL_Gs_Delete);
        toolbar_.add(deleteToolbarButton_);
		
        BaseMgmt.addToolBarSpacer(toolbar_);
        copyProfileToolbarButton_ = createImageButton("copy", LocalizedConstants.TT_Copy_Profile,
                 LocalizedConstants.URL_GF_Vlt_CPfl);
        toolbar_.add(copyProfileToolbarButton_);
        sessionToolbarButton_ = createImageButton("START_SESSION", LocalizedConstants.TT_Start_Session,
                 LocalizedConstants.URL_GF_Vlt_SS);
        toolbar_.add(sessionToolbarButton_);

        toolbar_.add(createImageButton("DEFERRED_EJECT", LocalizedConstants.TT_Deferred_Eject,
                 LocalizedConstants.URL_GF_Vlt_DEjt));
	BaseMgmt.addToolBarSpacer(toolbar_);

        toolbar_.add(createImageButton("refresh", LocalizedConstants.TT_Refresh_Display,
                 vrts.nbu.LocalizedConstants.URL_Gs_Refresh));
    }

    /**
     * None of this popup menu's items are stored in fields, so selection changes never disable
     * them.
     */
    private void createPopupMenu() {
        popup_ = new CommonPopupMenu();

        popup_.add(createMenuItem("new", LocalizedConstants.MNe_NewProfile ,
            LocalizedConstants.URL_GF_Vlt_NPfl));

        popup_.add(createMenuItem("change", vrts.LocalizedConstants.MNe_Change ,
            vrts.nbu.LocalizedConstants.URL_Gs_Change));
        popup_.add(createMenuItem("delete", vrts.LocalizedConstants.MN_Delete ,
            vrts.nbu.LocalizedConstants.URL_Gs_Delete));
        popup_.addSeparator();
        popup_.add(createMenuItem("DEFERRED_EJECT",LocalizedConstants.MNe_DeferredEject,
                LocalizedConstants.URL_GF_Vlt_DEjt));
    }

    /**
     * The array holds exactly eight entries (new, change, delete, separator, copy, separator,
     * start session, deferred eject), with idx ending at 8; adding an item means enlarging the
     * array, or the assignment throws ArrayIndexOutOfBoundsException.
     */
    private JComponent[] createTablePopupMenu() {
        int idx = 0;
	JComponent menuItem[] = new JComponent[8];

	menuItem[idx++] = createMenuItem("new", LocalizedConstants.MNe_NewProfile ,
            LocalizedConstants.URL_GF_Vlt_NPfl);
	changeTablePopItem_ = createMenuItem("change", vrts.LocalizedConstants.MNe_Change ,
            vrts.nbu.LocalizedConstants.URL_Gs_Change);
	menuItem[idx++] = changeTablePopItem_;
	deleteTablePopItem_ = createMenuItem("delete", vrts.LocalizedConstants.MN_Delete ,
            vrts.nbu.LocalizedConstants.URL_Gs_Delete);
	menuItem[idx++] = deleteTablePopItem_;
	menuItem[idx++] = new JSeparator();
	copyProfileTablePopItem_ = createMenuItem("copy", LocalizedConstants.MNe_CopyProfile,
            LocalizedConstants.URL_GF_Vlt_CPfl);
	menuItem[idx++] = copyProfileTablePopItem_; 

        menuItem[idx++] = new JSeparator();

        sessionTablePopItem_ = createMenuItem("START_SESSION", LocalizedConstants.MN_StartSession,
                LocalizedConstants.URL_GF_Vlt_SS);
        menuItem[idx++] = sessionTablePopItem_;

	deferredEjectTablePopItem_ = createMenuItem("DEFERRED_EJECT", 
                LocalizedConstants.MNe_DeferredEject, 
                LocalizedConstants.URL_GF_Vlt_DEjt);
	menuItem[idx++] = deferredEjectTablePopItem_;

	return menuItem;
    }

    /** 
     * Interface method.
     */
    public void valueChanged(ListSelectionEvent lse) {
        // user selection changed on profile JVTable
        int [] selectedRows = profileJVTable_.getSelectedDataModelRows();
        // Rows are data-model indices, which is what getRowObject takes. With several rows
        // selected, only the first becomes the current selection. An empty selection leaves the
        // selection as it was and turns the selection commands off.
        if (selectedRows.length > 0) {
            currentSelection_ = (ProfileInfo) profileTableModel_.getRowObject(selectedRows[0]);
        }
        resetMenuAndToolbarWidgets(true);
    }

    /**
     * Interface method.
     * This catches actions(double clicks) on the JVTable and initiates
     * the change action.
     */
    public void actionPerformed(ActionEvent ae) {
        // A double click arrives with the table as source and is rewritten as a "change" command
        // from the profile table for the change action; events from other sources go to the base
        // class.
        if (ae.getSource() instanceof JVTable) {
            ActionEvent modifiedEvent = new ActionEvent(
                    profileJVTable_, ActionEvent.ACTION_PERFORMED, "change");
            changeAction_.actionPerformed(modifiedEvent);
        }
        else {
            super.actionPerformed(ae);
        }
    }

    public void treeNodeSelected() {
        // The selection is cleared before the vault becomes the current selection. The
        // empty-selection event this fires only turns the selection commands off.
        profileJVTable_.clearSelection();
        currentSelection_ = vaultInfo_;
        // The vault branch of resetMenuAndToolbarWidgets runs, since currentSelection_ is no
        // longer a ProfileInfo.
        resetMenuAndToolbarWidgets(true);
    }
    

    private void showHelp() {
    }

    /** Set the uiObject_ */
    public void setUIObject( UIObject obj) {
        uiObject_ = obj;
    }
}
