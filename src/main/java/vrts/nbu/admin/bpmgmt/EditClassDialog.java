/*
 * Edits one backup policy in a non-modal dialog with four tabs (attributes, schedules, selections,
 * clients) and keeps those tabs in step with the policy's model. Showing a node calls
 * changeClassNode, which makes the dialog a listener on that policy's model; model events are then
 * routed to the elements panel of the affected tab. Every tab change goes through
 * ExtendedTabbedPane, which asks processTabSelectionEvent whether leaving the attributes tab is
 * allowed; unsaved attribute edits are confirmed and then saved or restored first. The Apply and
 * OK buttons show only on the attributes tab, and PolicyDialogManager tracks the dialog under its
 * title plus server name while it is visible.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonTabbedPane;
import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.UIArgumentSupplier;

public class EditClassDialog extends AbstractAttributesEditorDialog
    implements AttributesEditor, ChangeListener, BackupPoliciesModelListener,
               BackupPoliciesView
{
    /**
     * Level passed to Debug.doDebug; it gates every debugPrintln in this dialog.
     */
    public static int DEBUG_LEVEL = 16;

    /**
     * Tabbed pane that lets the dialog veto a tab change before the selection actually moves.
     */
    private static class ExtendedTabbedPane extends CommonTabbedPane
    {
        private final EditClassDialog dialog;
        

        private ExtendedTabbedPane(EditClassDialog dialog)
        {
            this.dialog = dialog;
        }


        /**
         * JTabbedPane.setSelectedComponent also ends up here, so programmatic selection is vetoed
         * the same way. A false result leaves the current tab selected; index -1 is always let
         * through.
         */
        public void setSelectedIndex(int tabIndex)
        {
            if (dialog.processTabSelectionEvent(tabIndex))
                super.setSelectedIndex(tabIndex);
        }

    }


    /**
     * Returned by getMinimumWidth and getMinimumHeight.
     */
    private static int minimumWidth = 485;
    private static int minimumHeight = 400;

    private ExtendedTabbedPane tabbedPane = new ExtendedTabbedPane(this);
    private EditAttributesPanel attributesPanel;
    private EditClassSchedulesPanel schedulesPanel;
    private EditClassClientsPanel clientsPanel;
    private EditClassFilesPanel filesPanel;
    private BackupPoliciesManager manager = null;
    private AttributesEditorAgent attributesEditorAgent = null;
    private BackupPoliciesView parentView = null;
    /**
     * Package-visible, and replaced only as a pair by changeClassNode so the listener registration
     * matches the node being edited.
     */
    ClassNode              classNode          = null;
    BackupPoliciesModel    dataModel          = null;
    /**
     * Alias for the inherited addButton, which createAddButton turns into an Apply button.
     */
    private CommonImageButton applyButton;
    private AttentionDialog attributesConfirmationDialog = null;
    private String serverName = null;
    /**
     * Set after the first automatic centering or any explicit setLocation(Point), so the dialog is
     * not re-centered later.
     */
    private boolean locationSet = false;



    public EditClassDialog(Frame parent, VolumePoolListProvider volumePoolListProvider,
	 BackupPoliciesManager manager, AttributesEditorAgent attributesEditorAgent,
	 BackupPoliciesView parentView, ClassNode classNode,
	 PolicySnapshotMethodProvider snapshotMethodProvider)
    {
        // The real parent is wrapped in a HiddenFrame that becomes the owner; dispose and
        // setLocation both unwrap it again.
        super(new HiddenFrame(parent), parentView, false, 0);

	this.manager = manager;
	this.attributesEditorAgent = attributesEditorAgent;
	this.parentView = parentView;
	this.classNode = classNode;
	// The model listener is not registered here; that happens in changeClassNode when a node is
	// shown.
	this.dataModel = classNode.getModel();
        applyButton = addButton;

	attributesPanel = new EditAttributesPanel(this, volumePoolListProvider,
						  snapshotMethodProvider);
	setEditor(attributesPanel);

	// Each edit in the attributes panel re-evaluates whether Apply should be enabled.
	attributesPanel.addChangeListener(new ChangeListener() {
	    public void stateChanged(ChangeEvent changeEvent)
		{ attributesChanged(); }
	});
	schedulesPanel = new EditClassSchedulesPanel(this);
	clientsPanel = new EditClassClientsPanel(this);
	filesPanel = new EditClassFilesPanel(this);

	JPanel editDialogPanel = new JPanel();
	editDialogPanel.setLayout(new BorderLayout());
	editDialogPanel.setBorder(new EmptyBorder(new Insets(5,5,5,5)));

	editDialogPanel.add(tabbedPane, BorderLayout.CENTER);

	tabbedPane.addTab(LocalizedString.TAB_ATTRIBUTES,
        new ImageIcon(AttributesNode.smallImage), attributesPanel);

	tabbedPane.addTab(LocalizedString.TAB_SCHEDULES,
        new ImageIcon(ScheduleCollection.smallImage), schedulesPanel);

	tabbedPane.addTab(LocalizedString.TAB_SELECTIONS,
        new ImageIcon(FileCollection.smallImage), filesPanel);

	tabbedPane.addTab(LocalizedString.TAB_CLIENTS,
        new ImageIcon(ClientCollection.smallImage), clientsPanel);

	// After each completed selection change, stateChanged refreshes button visibility, enablement
	// and the default button.
	tabbedPane.addChangeListener(this);

	setPanel(editDialogPanel);
    }


    /**
     * Guards against disposing twice, which would also dispose the hidden frame twice.
     */
    private boolean disposed = false;


    public void dispose()
    {
        if (!disposed)
        {
            // Read before super.dispose so the hidden owner frame can still be disposed
            // afterwards.
            Container parent = getParent();
            super.dispose();
            disposed = true;
            // Also dispose of the hidden frame created in the constructor
            if (parent instanceof HiddenFrame)
                ((HiddenFrame) parent).dispose();
        }
    }


    /**
     * On the first call, centers on the real parent held as pseudoParent, because the hidden owner
     * frame is not a useful reference for placement.
     */
    protected void setLocation()
    {
        if (!locationSet)
        {
            Container parent = getParent();
            if (parent instanceof HiddenFrame)
                setLocationRelativeTo(((HiddenFrame) parent).pseudoParent);
            else
                super.setLocationRelativeTo(parent);
            locationSet = true;
        }
    }


    public void setLocation(Point p)
    {
        locationSet = true;
        super.setLocation(p);
    }


    public int getMinimumWidth() {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL,
		"getMinimumWidth(): returning " + minimumWidth);
	}
	return minimumWidth;
    }

    public int getMinimumHeight() {
	if (Debug.doDebug(DEBUG_LEVEL)) {
	    debugPrintln(DEBUG_LEVEL,
		"getMinimumHeight(): returning " + minimumHeight);
	}
	return minimumHeight;
    }

    BackupPoliciesManager getManager() { return manager; }

    /**
     * Returns the dialog itself, so windows opened through this view are placed relative to it.
     */
    public Window getParentWindow()
    {
	return this;
    }


    /**
     * Tree navigation callbacks of BackupPoliciesView have nothing to act on in this dialog.
     */
    public void selectNode(BackupPolicyNode node)
    {
    }


    public void expandNode(BackupPolicyNode node)
    {
    }

    public UIArgumentSupplier getUIArgumentSupplier()
    {
	return parentView.getUIArgumentSupplier();
    }

    /**
     * The dialog itself acts as the message logger for operations started from it.
     */
    public BackupPoliciesMessageLogger getMessageLogger()
    {
	return this;
    }

    public void showBusy(boolean gotBusy)
    {
    }

    /**
     * Stops listening to the old model before attaching to the new one, so events about a
     * previously edited policy stop reaching the tabs. Passing null only detaches.
     */
    private void changeClassNode(ClassNode classNode)
    {
	if (dataModel != null)
	{
	    dataModel.removeModelListener(this);
	    dataModel = null;
	}
	this.classNode = classNode;
	if (classNode != null)
	{
	    dataModel = classNode.getModel();
	    dataModel.addModelListener(this);
	}
    }

    /**
     * Every tab component is cast to EditClassTabPanel and cleaned up before the dialog stops
     * listening to the model and the superclass cleans up.
     */
    void doCleanup()
    {
	// Cleanup all the tabs
	int numTabs = tabbedPane.getTabCount();
	for (int index = 0; index < numTabs; ++index)
	{
 	    EditClassTabPanel tabPanel =
		(EditClassTabPanel)tabbedPane.getComponentAt(index);
	    tabPanel.cleanupTab();
	}
	changeClassNode(null);
	super.doCleanup();
    }

    /**
     * Shared by the four show overloads: switch to the node's policy, then select the tab for that
     * node type.
     */
    private void show(Component panel, BackupPolicyLeafNode node)
    {
	changeClassNode(node.getClassNode());

	// Selecting -1 first makes the next selection a real change even when the same tab was already
	// showing. processTabSelectionEvent then runs prepareTab, and showTab, against the new class
	// node; with nothing selected, no save prompt can appear.
	tabbedPane.setSelectedIndex(-1); // Assure tab change event after
		// changeClassNode so that show gets called on classNode

	// Now show the actual tab panel
	tabbedPane.setSelectedComponent(panel);

	setVisible(true);	// Make sure dialog is visible
    }

    /**
     * Kept locally because setVisible uses it as part of the PolicyDialogManager key.
     */
    void setServerName(String serverName)
    {
        this.serverName = serverName;
	super.setServerName(serverName);
    }

    public void setVisible(boolean show) {
	if(show){
	    // Key is title plus server name; a null server name is concatenated as the text "null".
	    PolicyDialogManager.addEditClassDialog(getTitle()+serverName, this);
	} else {
	    PolicyDialogManager.removeEditClassDialog(getTitle()+serverName);
	}

	super.setVisible(show);
    }

    /**
     * Each show overload only picks the tab panel that matches the node type.
     */
    void show(AttributesNode node)
    {
	show(attributesPanel, node);
    }

    void show(ScheduleCollection node)
    {
	show(schedulesPanel, node);
    }

    void show(FileCollection node)
    {
	show(filesPanel, node);
    }

    void show(ClientCollection node)
    {
	show(clientsPanel, node);
    }

    /**
     * The node argument only selects the overload; the change still passes the attributes-save
     * veto.
     */
    void selectPanel(AttributesNode node)
    {
	tabbedPane.setSelectedComponent(attributesPanel);
    }

    void selectPanel(ScheduleCollection node)
    {
	tabbedPane.setSelectedComponent(schedulesPanel);
    }

    void selectPanel(FileCollection node)
    {
	tabbedPane.setSelectedComponent(filesPanel);
    }

    void selectPanel(ClientCollection node)
    {
	tabbedPane.setSelectedComponent(clientsPanel);
    }

    /**
     * The node argument only selects which panel is returned.
     */
    EditClassTabPanel getTabPanel(AttributesNode node)
    {
	return attributesPanel;
    }

    EditClassTabPanel getTabPanel(ScheduleCollection node)
    {
	return schedulesPanel;
    }

    EditClassTabPanel getTabPanel(FileCollection node)
    {
	return filesPanel;
    }

    EditClassTabPanel getTabPanel(ClientCollection node)
    {
	return clientsPanel;
    }


    /**
     * Example: on the attributes tab with unsaved edits, the user clicks the schedules tab. A
     * failed save returns false and the attributes tab stays selected; a declined save restores
     * the attributes and the switch goes on. Staying on the attributes tab never prompts, but
     * prepareTab still runs.
     */
    private boolean processTabSelectionEvent(int tabIndex)
    {
        if (tabIndex >= 0
            && tabbedPane.getSelectedComponent() == attributesPanel
            && tabbedPane.getComponentAt(tabIndex) != attributesPanel
            && attributesPanel.isEnabled()
            && attributesPanel.haveAttributesChanged()
            && !conditionalSaveAttributes())
            return false;
        if (tabIndex >= 0)
            prepareTab((EditClassTabPanel) tabbedPane.getComponentAt(tabIndex));
        return true;
    }


    /**
     * Returns false only when the user chose to save and validation or the commit failed;
     * declining restores the attributes and counts as success.
     */
    private boolean conditionalSaveAttributes()
    {
        boolean isOk = true;
        if (confirmSaveAttributes())
        {
            // validateInput runs first, so saveAttributes is skipped when validation fails.
            if (!(validateInput() && saveAttributes()))
                isOk = false;
        }
        else
            attributesPanel.restoreAttributes();
        return isOk;
    }


    // Pop up confirmation dialog asking if modified attributes should be
    // saved.
    private boolean confirmSaveAttributes()
    {
        // Built lazily once and reused for later prompts.
        if (attributesConfirmationDialog == null)
        {
            String buttons[] = { LocalizedString.YES_BUTTON,
                                 LocalizedString.NO_BUTTON };
            attributesConfirmationDialog =
                new AttentionDialog(this,
                                    LocalizedString.CONFIRM_SAVE_ATTRIBUTES_MSG,
                                    buttons,
                                    LocalizedString.DIALOG_TITLE);
            AttentionDialog.resizeDialog(attributesConfirmationDialog);
        }
        attributesConfirmationDialog.setVisible(true);
        // Repaint the content pane immediately
        JComponent contentPane = (JComponent) getContentPane();
        // Repaints synchronously after the prompt closes, so the area it covered is redrawn before
        // any save work begins.
        contentPane.paintImmediately(contentPane.getBounds());
        // Index 0 is the Yes button, following the order of the buttons array.
        return (attributesConfirmationDialog.getSelectedButtonIndex() == 0);
    }


    boolean saveAttributes()
    {
	// Result is the agent's success flag; callers treat false as a failed save.
	return attributesEditorAgent.commitChangedAttributes
	    (getAttributesNode(), this, this, this);
    }


    /**
     * Overrides the superclass factory so its add-button slot holds an Apply button.
     */
    CommonImageButton createAddButton()
    {
        return createApplyButton();
    }


    /**
     * Also called with null from applyActionDone; the event argument is not used.
     */
    public void stateChanged(ChangeEvent changeEvent)
    {
	changeButtonOptions(tabbedPane.getSelectedComponent());
    }

    private void prepareTab(EditClassTabPanel tabPanel)
    {
        tabPanel.showTab();
    }


    /**
     * Example: on the schedules tab, Apply and OK are hidden and disabled, and Cancel/Close
     * becomes the default button. On an enabled attributes tab, both are shown, OK is the default,
     * and Apply is enabled only while changes are pending.
     */
    private void changeButtonOptions(Component selectedComponent)
    {
	boolean attributesSelected = (selectedComponent == attributesPanel);
	boolean attributesEnabled =
            (attributesPanel.isEnabled() && attributesSelected);

        changeButtonState(applyButton, attributesEnabled, attributesSelected);
	changeButtonState(okButton, attributesEnabled, attributesSelected);

        CommonImageButton buttonToFocus = cancelCloseButton;
	if (attributesSelected && attributesEnabled)
        {
            buttonToFocus = okButton;
            applyButton.setEnabled(haveAttributesChanged());
        }
        primaryDefaultButton = buttonToFocus;
        setDefaultButton(buttonToFocus);
        // Give the primary default button the focus unless the tabbed
        // pane has the focus.
        if (!tabbedPane.hasFocus())
            buttonToFocus.requestFocus();
    }

    private void changeButtonState(CommonImageButton button, boolean isEnabled,
                                   boolean isVisible)
    {
        button.setEnabled(isEnabled);
        button.setVisible(isVisible);
    }


    /**
     * Re-runs the button logic after an apply, so Apply reflects whether any changes remain, and
     * gives OK the focus back when it is the default.
     */
    void applyActionDone()
    {
        stateChanged(null);
        if (okButton == primaryDefaultButton)
            okButton.requestFocus();
    }


    /**
     * Ignored while hidden, on another tab or with the panel disabled; changeButtonOptions sets
     * Apply correctly when the attributes tab is next selected.
     */
    private void attributesChanged()
    {
        if (isVisible()
            && tabbedPane.getSelectedComponent() == attributesPanel
            && attributesPanel.isEnabled())
            applyButton.setEnabled(haveAttributesChanged());
    }

    /**
     * The first node's parent decides the panel, so all nodes are assumed to share that parent.
     * Changes for the attributes panel are not routed here.
     */
    private void changeNodesInView(BackupPolicyNode[] nodes)
    {
	if(nodes != null && nodes.length > 0)
	{
            BackupPolicyParentNode parent = nodes[0].getParent();
            if (parent != null && parent instanceof BackupPolicyTabPanelNode)
            {
                EditClassTabPanel panel =
                    ((BackupPolicyTabPanelNode) parent).getTabPanel(this);
                if (panel instanceof EditClassElementsPanel)
                    ((EditClassElementsPanel) panel).changeNodes(nodes);
            }
	}
    }

    /**
     * A panel that is not an EditClassElementsPanel raises ClassCastException, which endNodesAdded
     * swallows.
     */
    private void addNodesToView(BackupPolicyEndNode[] nodes,
				BackupPolicyTabPanelNode panelNode)
    {
	((EditClassElementsPanel)panelNode.getTabPanel(this)).addNodes(
								       nodes,
								       panelNode);
    }

    private void insertNodesInView(BackupPolicyEndNode[] nodes,
				BackupPolicyEndNode sibling,
				BackupPolicyTabPanelNode panelNode)
    {
	((EditClassElementsPanel)panelNode.getTabPanel(this)).insertNodes(
								       nodes,
								       sibling,
								       panelNode);
    }

    /**
     * If any removed node is the edited policy, or no policy is set, every tab except attributes
     * is told once and the loop ends. An empty or null array does nothing.
     */
    private void removeNodesFromView(BackupPolicyParentNode[] nodes,
				     BackupPolicyParentNode parent)
    {
	if(nodes != null)
	{
    	    for (int i=0; i<nodes.length; i++)
	    {
	     if (nodes[i].equals(classNode) || classNode == null)
	     {
	        // Our class node has been removed; tell every elements
		// panel about it.
		int numTabs = tabbedPane.getTabCount();
		for (int index = 0; index < numTabs; ++index) {
		    Component tabComp = tabbedPane.getComponentAt(index);
		     // skip the attributes panel
		   if(tabComp != attributesPanel) {
			((EditClassElementsPanel) tabComp).classNodeRemoved();
		   }
                }
		 return; //done with the removal
	     }
	    }

	}
    }

    /**
     * The cast here and those in the caller must all succeed, or the event is dropped.
     */
    private void removeNodesFromView(BackupPolicyEndNode[] nodes,
				     BackupPolicyTabPanelNode panelNode)
    {
	((EditClassElementsPanel)panelNode.getTabPanel(this)).removeNodes(
								       nodes,
								       panelNode);
    }


    public void setRoot(BackupPoliciesModelEvent event)
    {
    }


    public void nodeStructureChanged(BackupPoliciesModelEvent event)
    {
    }


    /**
     * Unrecognized node types show up as ClassCastException and the event is ignored.
     */
    public void nodesChanged(BackupPoliciesModelEvent event)
    {
	if (Debug.doDebug(DEBUG_LEVEL))
	{
	    debugPrintln(DEBUG_LEVEL, "nodesChanged: " + event);
	}
        try {
            changeNodesInView(event.nodes);
        } catch (ClassCastException e) {
            // Do nothing if the nodes are not recognized.
        }
    }


    public void compositeNodeAdded(BackupPoliciesModelEvent event)
    {
    }

    public void classNodeAdded(BackupPoliciesModelEvent event)
    {
    }

    public void attributesNodeAdded(BackupPoliciesModelEvent event)
    {
    }

    public void scheduleCollectionAdded(BackupPoliciesModelEvent event)
    {
    }

    public void fileCollectionAdded(BackupPoliciesModelEvent event)
    {
    }

    public void clientCollectionAdded(BackupPoliciesModelEvent event)
    {
    }


    /**
     * event.nodes must really be a BackupPolicyEndNode[] array at runtime and the parent a tab
     * panel node; otherwise the event is ignored.
     */
    public void endNodesAdded(BackupPoliciesModelEvent event)
    {
	if (Debug.doDebug(DEBUG_LEVEL))
	{
	    debugPrintln(DEBUG_LEVEL, "endNodesAdded: " + event);
	}
        try {
            addNodesToView((BackupPolicyEndNode[]) event.nodes,
                           (BackupPolicyTabPanelNode) event.parent);
        } catch (ClassCastException e) {
            // Do nothing if the nodes are not recognized.
        }
    }

    public void parentNodesInserted(BackupPoliciesModelEvent event)
    {
    }

    /**
     * The sibling gives the insertion point within the panel; a failed cast drops the event.
     */
    public void endNodesInserted(BackupPoliciesModelEvent event)
    {
	if (Debug.doDebug(DEBUG_LEVEL))
	{
	    debugPrintln(DEBUG_LEVEL, "endNodesInserted: " + event);
	}
        try {
            insertNodesInView((BackupPolicyEndNode[]) event.nodes,
                              (BackupPolicyEndNode) event.sibling,
                              (BackupPolicyTabPanelNode) event.parent);
        } catch (ClassCastException e) {
            // Do nothing if the nodes are not recognized.
        }
    }

    /**
     * Only the cast of the node array can fail here, since event.parent is passed uncast.
     */
    public void parentNodesRemoved(BackupPoliciesModelEvent event)
    {
	if (Debug.doDebug(DEBUG_LEVEL))
	{
	    debugPrintln(DEBUG_LEVEL, "parentNodesRemoved: " + event);
	}
        try {
            removeNodesFromView((BackupPolicyParentNode[]) event.nodes,
                               event.parent);
        } catch (ClassCastException e) {
            // Do nothing if the nodes are not recognized.
        }
    }

    /**
     * Removal is routed to the tab panel owned by event.parent.
     */
    public void endNodesRemoved(BackupPoliciesModelEvent event)
    {
	if (Debug.doDebug(DEBUG_LEVEL))
	{
	    debugPrintln(DEBUG_LEVEL, "endNodesRemoved: " + event);
	}
        try {
            removeNodesFromView((BackupPolicyEndNode[]) event.nodes,
                                (BackupPolicyTabPanelNode) event.parent);
        } catch (ClassCastException e) {
            // Do nothing if the nodes are not recognized.
        }
    }


    public void nodeChildrenRemoved(BackupPoliciesModelEvent event)
    {
    }


    /**
     * Delegates to the attributes panel.
     */
    boolean isFrozenImageValidationIndicated()
    {
        return attributesPanel.isFrozenImageValidationIndicated();
    }


    /**
     * Help follows the currently selected tab, so every tab component must be an
     * EditClassTabPanel.
     */
    String getHelpID()
    {
        return ((EditClassTabPanel) tabbedPane.getSelectedComponent()).getHelpID();
    }

}
