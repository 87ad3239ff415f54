package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.NoSuchElementException;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import vrts.common.swing.JVButton;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.BackupCopyTypeStrings;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.BackupCopyDestinationDialog;
import vrts.nbu.admin.BackupCopyDestinationValidator;
import vrts.nbu.admin.StorageUnitDataEnumeration;
import vrts.nbu.admin.StorageUnitDataProvider;
import vrts.nbu.admin.StorageUnitSelectionProvider;
import vrts.nbu.admin.icache.StorageUnitDataI;
import vrts.nbu.admin.icache.StorageUnitGroup;

public abstract class ClassVariableEditPanel
    extends BackupPoliciesJPanel
    implements NBUConstants, PropertyChangeListener, StorageUnitDataProvider,
	       VolumePoolListProvider, LocalizedString,
	       StorageUnitSelectionProvider
{
    public static int DEBUG_LEVEL = 8;


    // Instance variable used to call BackupPolicyObject methods
    static BackupPolicyObject helper = new BackupPolicyObject ();
    
    // Property names
    public static final String CLASS_NODE_CHANGED = "classNode";
    public static final String SELECTED_STORAGE_UNIT_CHANGED = "selectedStorageUnit";
    public static final String MULTIPLE_COPIES_SELECTION_CHANGED = "multipleCopies";

    // Multiple copies UI components
    protected JCheckBox multipleCopiesCheckbox;
    protected JVButton copiesConfigurationButton;
    /**
     * copyDestinationDialog is created once and reused. A non-null
     * initializedCopyDestinationDialog means init has already run for the current node.
     */
    private BackupCopyDestinationDialog copyDestinationDialog = null;
    private BackupCopyDestinationDialog initializedCopyDestinationDialog = null;

    ClassNode classNode = null;
    ClassAttributeRules rules = null;
    ClassAttributeRule rule = null;
    UIArgumentSupplier argumentSupplier;

    // All the variables associated with this panel live here
    private String selectedStorageUnit = null;
    /**
     * saveCopyCount -1 means no saved count. Index i of the three arrays describes copy i, and the
     * setters store clones.
     */
    private int copyCount = 0;
    private int saveCopyCount = -1;
    private String [] storageUnits = null;  // parallel to volumePools
    private String [] volumePools = null;   // parallel to storageUnits
    private boolean [] failOnError = null; // parallel to other two
	
    private StorageUnitDataProvider storageUnitProvider = null;
    private BackupPoliciesView view = null;
    private VolumePoolListProvider volumePoolProvider = null;

    // Some panels have a parent dialog of some kind, others are required
    // to function standalone
    private EditPanelDialog parentDialog = null;
    private Frame parentFrame = null;

    /**
     * When an operation fails, the component that needs to
     * get focus is remembered so that we don't have to package this
     * knowledge into an interface and pass it back to the caller
     */
    Component lastErrorComponent = null;

    // Panel property change and change listener support
    private PropertyChangeSupport changes = new PropertyChangeSupport (this);
    EventListenerList listenerList = new EventListenerList ();
    private ChangeEvent changeEvent = null;

    /**
     * The panel listens to its own property changes, so its setters and the checkbox reach
     * classNodeChanged, storageUnitChanged and multipleCopiesSelectionChanged. view must be
     * non-null.
     */
    public ClassVariableEditPanel (BackupPoliciesView view,
				   VolumePoolListProvider volumePoolProvider)
    {
	this.view = view;
	this.argumentSupplier = view.getUIArgumentSupplier();
	this.volumePoolProvider = volumePoolProvider;
	addPanelPropertyChangeListener (this);
    }

    /**
     * Ancestors exist only after super.addNotify. The nearest EditPanelDialog is cached. When none
     * is found, parentDialog and parentFrame keep their previous values, and a standalone panel
     * leaves them null.
     */
    public void addNotify () {
        super.addNotify ();
	
	// Walk up the ancestor chain to find the dialog.  We need it to do
	// things like setting the default button correctly
	Component parent = getParent ();
	while (parent != null && !(parent instanceof EditPanelDialog))
	{
	    parent = parent.getParent ();
	}
	if (parent != null) {
	    parentDialog = (EditPanelDialog) parent;
	    parentFrame = Util.getFrame (parentDialog);
	}
    }

    /***
     * Gives access to the parent dialog so we can do dialog-like things.
     */
    public EditPanelDialog getParentDialog ()
    {
	return parentDialog;
    }

    BackupPoliciesView getView () {return view;}

    /**
     * Notify the parent dialog that there has been a change in
     * the size of this panel.
     */
    public void packDialog ()
    {
	if (parentDialog != null) {
	    parentDialog.pack();
	}
    }
    /***
     * Tells the parent edit panel dialog to enable/disable its buttons
     * along with this panel.
     */
    public void setEnabled (boolean enable)
    {
	if (parentDialog != null) {
	    // Read before super.setEnabled at the end, so the default button is switched only on a
	    // real transition.
	    boolean wasEnabled = isEnabled ();
	    parentDialog.okButton.setEnabled (enable);
	    
	    // If this is the add dialog, then update the Add button as well
	    int editPanelMode = parentDialog.getDialogMode ();
	    if (editPanelMode == 0) {
		parentDialog.addButton.setEnabled (enable);
	    }
	    
	    // If we are turning on or off we want to set the default button
	    // correctly, because swing doesn't do that
	    if (enable != wasEnabled) {
		CommonImageButton newDefaultButton;
		if (enable) {
		    // Add (in add mode) or OK becomes the default button
		    newDefaultButton =
			editPanelMode == 0 ?
			parentDialog.addButton : parentDialog.okButton;
		} else {
		    // Cancel/Close becomes the default button when disabled
		    newDefaultButton = parentDialog.cancelCloseButton;
		}
		if (newDefaultButton != null) {
		    parentDialog.setDefaultButton (newDefaultButton);
		}
	    }
	}

	// Called last so isEnabled above still reports the previous state.
	super.setEnabled (enable);
    }

    public void setRules (ClassAttributeRules rules)
    {
	this.rules = rules;
	// this.rule may or may not now be valid
	// we will set it again when the next class node gets selected
	this.rule = null;
    }

    /**
     * Request focus for the component that caused the last error, if any.
     */
    public void requestLastErrorFocus ()
    {
	if (lastErrorComponent != null) {
	    lastErrorComponent.requestFocus();
	    // Cleared so a later call does not move focus to a stale component.
	    lastErrorComponent = null;
	}
    }

    /***
     * Reset panel to defaults.
     */
    public void reset () {
	debugPrintln (DEBUG_LEVEL, "super.reset()");
	// Clearing only the initialized reference keeps the dialog object but makes the next Configure
	// click run init again for the new node. setClassVariables(null) fires CLASS_NODE_CHANGED when
	// a node was set, and with no node the panel disables itself. copyCount is left as is, but
	// saveCopyCount -1 stops it being restored.
	initializedCopyDestinationDialog = null;
	setClassVariables (null);
	
	storageUnits = null;
	volumePools = null;
	failOnError = null;
	saveCopyCount = -1;
    }

    /**
     * Fail on error settings only apply when multiple copies is selected
     */
    public boolean[] getFailOnError ()
    {
	// Returns null rather than the array when the checkbox is unchecked or was never created.
	if (!isMultipleCopiesSelected ()) {
	    return null;
	}
	return failOnError;
    }

    public void setFailOnError (boolean [] failOnError)
    {
	this.failOnError = BackupPoliciesUtil.cloneArray (failOnError);
    }

    /**
     * This method returns an array of continue as opposed to fail on error
     * variables, which is what the copy destination dialog uses
     */
    boolean [] getContinueOnFailure ()
    {
	// Converts element by element, since the dialog speaks of continue on failure, so {true,
	// false} becomes {false, true}.
	return BackupPoliciesUtil.invertArray (failOnError);
    }

    void addPanelPropertyChangeListener (PropertyChangeListener listener) {
	changes.addPropertyChangeListener (listener);
    }
    void removePanelPropertyChangeListener (PropertyChangeListener listener) {
	changes.removePropertyChangeListener (listener);
    }
    void firePanelPropertyChange (String propertyName,
					   Object oldValue,
					   Object newValue) {
	if (Debug.doDebug (DEBUG_LEVEL)) {
	    debugPrintln (DEBUG_LEVEL,
			  "super.firePanelPropertyChange(): " + propertyName +
			  ", oldValue = " + oldValue +
			  ", newValue = " + newValue);
	}
	changes.firePropertyChange (propertyName, oldValue, newValue);
    }

    String format (String format, String [] args) {
	return BackupPolicyObject.format (format, args);
    }
    void debugPrintln (int level, String debugString) {
	Debug.println (this, level, debugString);
    }

    ClassNode getClassNode ()
    {
	return classNode;
    }
    void setClassNode (ClassNode classNode)
    {
	if (Debug.doDebug (DEBUG_LEVEL)) {
	    debugPrintln (DEBUG_LEVEL,
			  "super.setClassNode(): class node = " + classNode);
	}
	// The event fires only on a real change, with null handled on both sides. Passing the same
	// node again does not re-run classNodeChanged.
	if ((this.classNode != null &&
	     !this.classNode.equals (classNode)) ||
	    (this.classNode == null &&
	     classNode != null)) {
	    ClassNode oldValue = this.classNode;
	    this.classNode = classNode;
	    firePanelPropertyChange (CLASS_NODE_CHANGED,
				     oldValue,
				     this.classNode);
	}
    }

    public String [] getStorageUnits ()
    {
	return storageUnits;
    }

    void setStorageUnits (String [] storageUnits)
    {
	this.storageUnits = BackupPoliciesUtil.cloneArray (storageUnits);
    }

    public String [] getVolumePools ()
    {
	return volumePools;
    }

    public void setVolumePools (String [] volumePools)
    {
	this.volumePools = BackupPoliciesUtil.cloneArray (volumePools);
    }

    public int getCopyCount () {
	return copyCount;
    }
    public void setCopyCount (int copyCount) {
	this.copyCount = copyCount;
	// The count is also recorded as the saved count, so turning multiple copies off and on again
	// restores this value.
	saveCopyCount = copyCount;
    }

    /***
     * Destination panel without a multiple copies configuration consumer
     */
    CopyDestinationPanel getDestinationPanel (int leftMargin, int rightMargin)
    {
        return getDestinationPanel (leftMargin, rightMargin, null);
    }

    CopyDestinationPanel getDestinationPanel (int leftMargin,
                                              int rightMargin,
                                              MultipleCopiesConfigurationConsumer
                                              multipleCopiesConfigurationConsumer)
    {
	return new CopyDestinationPanel (this,
                                         leftMargin, rightMargin,
                                         multipleCopiesConfigurationConsumer);
    }
    void processCopyDestinationDialogResults (BackupCopyDestinationDialog dialog)
    {
	// Result 0 means the dialog was accepted
	if (dialog != null &&
	    dialog.getResult () == 0) {
	    // Save new values for exit
	    copyCount = dialog.getNumberOfCopies ();
	    storageUnits = dialog.getSelectedStorageUnits ();
	    volumePools = dialog.getSelectedVolumePools ();
	    failOnError =
		BackupPoliciesUtil.invertArray (dialog.getContinueOnFailure());
	} 
    }

    void setMultipleCopiesSelected (boolean multipleCopiesSelected)
    {
	if (multipleCopiesCheckbox != null) {
	    multipleCopiesCheckbox.setSelected (multipleCopiesSelected);
	}
    }

    /***
     * @return true if multiple copies is selected
     */
    boolean isMultipleCopiesSelected ()
    {
	if (multipleCopiesCheckbox != null) {
	    return multipleCopiesCheckbox.isSelected ();
	}
	return false;
    }

    void setEnabledMultipleCopies (
        MultipleCopiesConfigurationConsumer consumer)
    {
        // consumer must be non-null.
        setEnabledMultipleCopies(consumer.isMultipleCopiesEditable ());
    }

    void setEnabledMultipleCopies (boolean enabled)
    {
	if (multipleCopiesCheckbox != null) {
	    // Unchecking a disabled checkbox fires an item event. When the CopyDestinationPanel
	    // listeners are attached, that drops copyCount back to the single copy default.
	    if (!enabled && multipleCopiesCheckbox.isSelected ()) {
		multipleCopiesCheckbox.setSelected (false);
	    }
	    multipleCopiesCheckbox.setEnabled (enabled);
	}
    }

    // Implement volume pool list provider interface
    public String [] getVolumePoolList (StorageUnitSelectionProvider
					suProvider,
					BackupPoliciesView view)
    {
	// Any NullPointerException, including the one from a null provider, yields an empty array.
	try {
	    return volumePoolProvider.getVolumePoolList (suProvider, view);
	}
	catch (NullPointerException e) {
	}
	return new String[0];
    }

    // Implement the storage unit selection provider
    // This was needed to support the volume pool provider interface 
    public StorageUnitDataI getSelectedStorageUnit ()
    {
	// The first storage unit stands for the selection. With none, a null label is looked up.
	String [] sUnits = getStorageUnits ();
	String selectedSU =
	    sUnits != null && sUnits.length > 0 ? sUnits [0] : null;
	return getStorageUnit (selectedSU);
    }

    // Implement storage unit data provider interface
    public StorageUnitDataEnumeration enumerateStorageUnits ()
    {
	try {
	    return storageUnitProvider.enumerateStorageUnits ();
	}
	catch (NullPointerException e) {
	}
	// Returned when there is no provider. It is empty, and nextElement throws as the Enumeration
	// contract requires.
	return new StorageUnitDataEnumeration ()
	    {
		public boolean hasMoreElements ()
		{
		    return false;
		}
		public StorageUnitDataI nextElement ()
		    throws NoSuchElementException
		{
		    throw new NoSuchElementException ();
		}
	    };
    }
    public int getStorageUnitCount ()
    {
	try {
	    return storageUnitProvider.getStorageUnitCount ();
	}
	catch (NullPointerException e) {
	}
	return 0;
    }
    public StorageUnitDataI getStorageUnit (String label)
    {
	StorageUnitDataI result = null;
	// A null provider gives null here instead of an exception.
	if (storageUnitProvider != null)
	    result = storageUnitProvider.getStorageUnit (label);
	return result;
    }

    /**
     * Set the storage unit name, as selected
     */
    void setSelectedStorageUnit (String selectedStorageUnit)
    {
	if (Debug.doDebug (DEBUG_LEVEL)) {
	    debugPrintln (DEBUG_LEVEL,
			  "super.setSelectedStorageUnit(): storage unit = " + 
			  selectedStorageUnit);
	}
	// Same change test as setClassNode, so setting the same name again fires nothing.
	if ((this.selectedStorageUnit == null && selectedStorageUnit != null) ||
	    (this.selectedStorageUnit != null && !this.selectedStorageUnit.equals (selectedStorageUnit))) {
	    String oldValue = this.selectedStorageUnit;
	    this.selectedStorageUnit = selectedStorageUnit;
	    this.firePanelPropertyChange (SELECTED_STORAGE_UNIT_CHANGED,
					  oldValue,
					  this.selectedStorageUnit);
	}
    }

    /**
     * Validate a single volume pool.  This is done the same way in
     * both the single copy case and the multiple copy case so it is
     * put in one place here.
     *
     * We allow the empty string as a valid volume pool name if the
     * associated storage unit is a disk storage unit.  Status is
     * returned as an error string.  Null means OK
     */
    String validateVolumePool (String vp, String su)
    {
	String errorString = null;

	// Null is treated as an empty name. Checks run in this order: inner spaces after trimming,
	// then the literal "None", then blank. A blank name is accepted only when storageUnitIsDisk is
	// true, so a null storage unit makes it an error. For example, " p1 " passes, "p 1" fails, and
	// "" passes only for disk.
	if (vp == null) {
	    vp = "";
	}
	vp = vp.trim ();
	if (vp.indexOf (" ") >= 0) {
	    errorString = SPACES_IN_VOLUME_POOL_NAME_MSG;
	}
	else if (vp.equals ("None")) {
	    errorString = Util.format (NONE_VOLUME_POOL_SELECTED_MSG, "None");
	}
	else if (vp.length() == 0 &&
		 (storageUnitIsDisk (su) == false)) {
	    errorString = BLANK_VOLUME_POOL_NAME_MSG;
	}
	return errorString;
    }

    /**
     * Validate a single storage unit
     *
     * @param storageUnit  Storage unit name, possibly null (none selected)
     * @param indexOfFault  Index of the storage unit, reported to the user
     *                      when the name is blank
     * @return null for OK, error string otherwise
     */
    private String validateStorageUnit (String storageUnit, int indexOfFault)
    {	
	// A blank but non-null name gets the positional message with a 1-based index, so index 0 is
	// reported as 1. Null falls through and means any available.
	if (storageUnit != null && storageUnit.trim ().length () == 0) {
	    return Util.format (MULTIPLE_COPIES_BLANK_STORAGE_UNIT_NAME_MSG,
				new Integer (indexOfFault + 1));
	}
	return validateStorageUnit (storageUnit);
    }

    String validateStorageUnit (String suName)
    {
	StorageUnitDataI sUnit = null;
	// Any exception from the lookup leaves sUnit null, which the abstract check treats as any
	// available.
	try {
	    // Lookup of the storage unit might fail; leave it null in that case
	    sUnit = getStorageUnit (suName);
	}
	catch (Exception e) {
	}
	return validateStorageUnit (sUnit);
    }

    /**
     * Although this method is only called from subordinate validations, we
     * put it here so common code can be called
     *
     * A null storage unit means "any available"
     * 
     * @return null for OK, error string for error status
     */
    abstract String validateStorageUnit (StorageUnitDataI sUnit);

    String
    validateStorageUnit (StorageUnitDataI sUnit,
			 boolean singleCopy,
			 boolean reduceMultipleToSingleCopy,
			 boolean classHasCopyRules,
			 int copyType)
    {
	// Only a single copy with copy rules is checked against the copy type
	int bpCopyType = 0;
	if (singleCopy && classHasCopyRules) {
	    bpCopyType = copyType;
	}

	String errorStatus = null;
	if (!BackupCopyTypeStrings.isValidStorageUnit (sUnit, bpCopyType)) {
	    String sulabel = null;
	    if (sUnit != null) {
		sulabel = sUnit.getLabel ();
	    }
	    // {0} is the label, or the any-available text for a null unit. {1} is the copy type name
	    // and {2} its number.
	    Object [] formatArgs = new Object [] {
		sulabel != null ? sulabel : LocalizedConstants.ANY_AVAILABLE_STRING,
		BackupCopyTypeStrings.getBackupCopyTypeString (copyType),
		new Integer (copyType)
	    };
	    errorStatus = Util.format (STORAGE_UNIT_NOT_ALLOWED_MSG,
				       formatArgs);
	}

	return errorStatus;
    }

    /***
     * In some parts of BP we need to disable the storage unit
     * selection capability.
     */
    abstract void setEnabledStorageUnit ();
    /***
     * Enable/disable the volume pool input area.
     */
    abstract void setEnabledVolumePool ();

    // Implement ClassVariableEditor
    public void setClassVariables (ClassNode classNode)
    {
	setClassNode (classNode);
    }
    public void setStorageUnitProvider (StorageUnitDataProvider provider) {
	storageUnitProvider = provider;
    }
    // Handle internal property change events
    public void propertyChange (PropertyChangeEvent evt)
    {
	String propName = evt.getPropertyName ();
	if (propName.equals (CLASS_NODE_CHANGED)) {
	    classNodeChanged ();
	}
	else if (propName.equals (SELECTED_STORAGE_UNIT_CHANGED)) {
	    storageUnitChanged (evt);
	}
	else if (propName.equals (MULTIPLE_COPIES_SELECTION_CHANGED)) {
	    multipleCopiesSelectionChanged ();
	}
    }

    abstract void storageUnitChanged (PropertyChangeEvent evt);

    /**
     * A new class node showed up, so look up its rule and
     * enable the panel only if a rule exists for its class type
     */
    void classNodeChanged ()
    {
	// The panel is enabled first so a node that has a rule is not left disabled by an earlier node
	// that had none. A missing node, missing rules or a missing rule for the class type disables
	// it, including the dialog buttons.
	if (!isEnabled ()) {
	    setEnabled (true);
	}

	if (classNode != null && rules != null) {
	    rule = rules.getRule (classNode.getClassType ());
	} else {
	    rule = null;
	}

	if (rule == null) {
	    setEnabled (false);
	}
    }
    void multipleCopiesSelectionChanged () {
	// Unchecking with a count above the single copy default saves the count and drops it to the
	// default. In every other case a saved count (>= 0) is restored. With the count at 3,
	// unchecking gives saved 3 and count 1, and checking again gives count 3.
	if (!isMultipleCopiesSelected() &&
	    copyCount > getDefaultSingleCopyCount()) {
	    saveCopyCount = copyCount;
	    copyCount = getDefaultSingleCopyCount();
	}
	else if (saveCopyCount >= 0) {
	    copyCount = saveCopyCount;
	}
	setEnabledStorageUnit ();
	setEnabledVolumePool ();
    }

    /**
     * This is the count copyCount drops to when multiple copies is turned off.
     */
    int getDefaultSingleCopyCount ()
    {
	return 1;
    }

    /**
     * This serves to pull together code that is repeated all over
     * the place where we are called upon to validate storage units
     *
     * @param suName  The storage unit name to check
     * @return true if disk storage unit, else false
     */
    boolean storageUnitIsDisk (String suName)
    {
	// A name counts as disk only if the provider knows it and its type is 0 or 6, or it is a group
	// (-2) with at least one member where every member counts as disk. A null name, a missing
	// provider, an unknown name or an empty group gives false, and so does any
	// NullPointerException during the lookup. The member loop stops at the first member that is
	// not disk.
	boolean isDisk = false;
	if (suName != null && storageUnitProvider != null) {
	    try {
		StorageUnitDataI su =
		    storageUnitProvider.getStorageUnit (suName);
		if (su != null) {
		    int suType = su.getSUDataTypeID ();
		    // -2 is a storage unit group
		    if (-2 == suType) {
			// Check members individually
			String [] suNames =
			    ((StorageUnitGroup) su).getMembers ();
			if (suNames != null && suNames.length > 0) {
			    isDisk = true;
			    int suMax = suNames.length;
			    for (int suNum = 0; isDisk && suNum < suMax; suNum++) {
				isDisk = storageUnitIsDisk (suNames [suNum]);
			    }
			}
		    }
		    else {
			// Disk storage unit types
			isDisk = suType == MTypeDISK ||
			    suType == MTypeDISKSTAGE;
		    }
		}
	    }
	    catch (NullPointerException e) {
	    }
	}
	return isDisk;
    }

    public void setCursor (Cursor cursor)
    {
	// Only the dialog's cursor changes, never the panel's own. Without a parent dialog the
	// exception is swallowed, so this does nothing and getCursor returns null.
	try {
	    parentDialog.setCursor (cursor);
	}
	catch (Exception e) {} // Don't throw
    }
    public Cursor getCursor ()
    {
	try {
	    return parentDialog.getCursor ();
	}
	catch (Exception e) {} // Never throw
	return null;
    }

    /***
     * Listener Management Methods
     */
    public void addChangeListener (ChangeListener listener)
    {
	listenerList.add (ChangeListener.class, listener);
    }

    public void removeChangeListener (ChangeListener listener)
    {
	listenerList.remove (ChangeListener.class, listener);
    }

    /**
     * Notify registered change listeners of a state change.
     */ 
    protected void fireStateChanged ()
    {
        // Guaranteed to return a non-null array
        Object [] listeners = listenerList.getListenerList ();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -=2) {
            if (listeners [i] == ChangeListener.class) {
                if (changeEvent == null) {
                    changeEvent = new ChangeEvent (this);
                }
                ((ChangeListener) listeners[i+1]).stateChanged (changeEvent);         
            }
        }
    }

    /****
     * Copy Destination subpanel, with the optional multiple copies
     * checkbox and configure button
     */
    static class CopyDestinationPanel
	extends JPanel
	implements BackupCopyDestinationValidator
    {
	/**
	 * Holds the owner's checkbox, button and dialog state. When there is a consumer, row 0 has the
	 * checkbox and Configure button, and the content pane below spans both columns.
	 */
	private final ClassVariableEditPanel owner;

	private JPanel contentPane;
	private int leftMargin = 5;
	private int rightMargin = 5;

	// Used for auto check property events
	private Boolean multipleCopiesSelected = Boolean.FALSE;

	// For copy destination dialog validation
    	private String validatorErrorString = null;
    	
    	/**
    	 * Listeners that are registered to this panel should listen for
    	 * changes to attributes.  This does not send event if only change
    	 * is to the multiple copies checkbox selection
    	 */
    	private EventListenerList attributeListeners ;

	CopyDestinationPanel (ClassVariableEditPanel owner, int leftMargin, int rightMargin,
                              MultipleCopiesConfigurationConsumer multipleCopiesConfigurationConsumer)
	{
	    this.owner = owner;

	    Insets insets;
	    int gridx = 0, gridy = 0;
	    int gw, gh;
	    TitledBorder title =
		new TitledBorder (new EtchedBorder (),
				  DESTINATION_LABEL,
				  TitledBorder.LEFT,
				  TitledBorder.TOP);
            setBorder (title);

	    setLayout (new GridBagLayout ());

	    gw = 1;
	    gh = 1;
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            // Without a consumer the owner's checkbox is not set here, so isMultipleCopiesSelected
            // stays false unless another path creates one.
            if (multipleCopiesConfigurationConsumer != null) {
                // If we were called on to manage the multiple copies checkbox
                // then we get to set up the listeners
                owner.multipleCopiesCheckbox = multipleCopiesConfigurationConsumer.getMultipleCopiesCheckbox(MULTIPLE_COPIES_LABEL);
                if(owner.multipleCopiesCheckbox == null){
                    owner.multipleCopiesCheckbox = new JCheckBox (MULTIPLE_COPIES_LABEL);
                }
                // The checkbox starts unchecked and the button disabled until the checkbox is
                // turned on.
                owner.multipleCopiesCheckbox.setSelected (false);

                insets = new Insets (5, leftMargin, 0, 0);
                owner.addTo (this, owner.multipleCopiesCheckbox,
                             gridx, gridy,
                             gw, gh,
                             0.5, 0.0,
                             GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                             insets,
                             0);
                // Configure -> button
                owner.copiesConfigurationButton =
                   multipleCopiesConfigurationConsumer.getConfigureButton(CONFIGURE_BUTTON);
                if(owner.copiesConfigurationButton == null){
                    owner.copiesConfigurationButton =
                        new JVButton (CONFIGURE_BUTTON);
                }
                owner.copiesConfigurationButton.setEnabled (false);
                gridx = 1;
                insets = new Insets (5, leftMargin, 0, rightMargin);
                owner.addTo (this, owner.copiesConfigurationButton,
                             gridx, gridy++,
                             gw, gh,
                             0.5, 0.0,
                             GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                             insets,
                             0);
                addMultipleCopiesListeners(multipleCopiesConfigurationConsumer);
                gw = 2;
            }

	    // Create a place adding subpanels
	    contentPane = new JPanel ();
	    contentPane.setLayout (new BorderLayout ());

	    owner.addTo (this, contentPane,
			 0, gridy++,
			 gw, 1,
			 1.0, 1.0,
			 GridBagConstraints.NORTHWEST,
			 GridBagConstraints.BOTH,
			 new Insets (0, 0, 0, 0), 0);
	}
	/**
	 * @param c  A complete subpanel
	 */
	void setContentPane (JComponent c)
	{
	    contentPane.add (c, BorderLayout.CENTER);
	}

	/**
	 * From BackupCopyDestinationValidator
	 * Returns true if the parameter is valid.
	 *
	 * @param parameter 0 for storage unit, 1 for volume pool
	 * @param copyIndex The copy index in the multiple copies list
	 * @return true if the combination is valid, false if not
	 */
	public boolean isParameterValid (int parameter, int copyIndex)
	{
	    // Cleared first so a passing check leaves no stale message. Without a dialog, and for any
	    // parameter other than 0 or 1, the result is valid.
	    validatorErrorString = null;

	    if (owner.copyDestinationDialog != null) {
		if (parameter == 0) {
		    String sulabel =
			owner.copyDestinationDialog.
			getSelectedStorageUnit (copyIndex);
		    validatorErrorString =
			owner.validateStorageUnit (sulabel, copyIndex);
		}
		else if (parameter == 1) {
		    String vpName =
			owner.copyDestinationDialog.
			getSelectedVolumePool (copyIndex);
		    // Require storage unit regardless of error status
		    String sulabel =
			owner.copyDestinationDialog.
			getSelectedStorageUnit (copyIndex);
		    validatorErrorString =
			owner.validateVolumePool (vpName, sulabel);
		}
	    }
	    if (validatorErrorString != null) {
		return false;
	    }
	    return true;
	}

	/**
	 * From BackupCopyDestinationValidator
	 * Returns the last validation error and clears it.
	 *
	 * @return configuration error status
	 */
	public String getConfigurationError ()
	{
	    // The error can be read once, and a second call returns null.
	    String errorString = validatorErrorString;
	    validatorErrorString = null;
	    return errorString;
	}
	/***
	 * Hook up the multiple copies checkbox and configure button
	 */
    	public void addMultipleCopiesListeners(final MultipleCopiesConfigurationConsumer consumer){
    	    // With a null consumer nothing is attached, so checkbox changes fire no property
    	    // event.
    	    if(consumer != null){	    
    	        // Checkbox -> Multiple copies is selected
                owner.multipleCopiesCheckbox.addItemListener (
                    new ItemListener () {
                        public void itemStateChanged (ItemEvent e) {
                            processMultipleCopiesStateChange ();
                        }
                    });
                // Button -> Configure dialog
                owner.copiesConfigurationButton.addActionListener (
                    new ActionListener () {
                        public void actionPerformed (ActionEvent e) {
                            processCopiesConfigurationButtonAction (consumer);
                        }
                    });
    	    }
    	}
    	/**
    	 * Process the Multiple Copies checkbutton state change/item event
    	 */
    	protected void processMultipleCopiesStateChange () {
    	    boolean isMultipleCopies = owner.multipleCopiesCheckbox.isSelected ();
    	    // The old value is the state recorded before this change, so it is updated only after
    	    // firing. The event drives the owner's multipleCopiesSelectionChanged.
    	    owner.firePanelPropertyChange(
    	            MULTIPLE_COPIES_SELECTION_CHANGED,
    			    multipleCopiesSelected,
    			    isMultipleCopies ? Boolean.TRUE : Boolean.FALSE);
    	    multipleCopiesSelected = isMultipleCopies ?
    	            Boolean.TRUE : Boolean.FALSE;
    	    // The button is enabled only while the checkbox is both checked and enabled.
    	    boolean enableButton =
    	        isMultipleCopies &&
    	            owner.multipleCopiesCheckbox.isEnabled ();
    	    // A disabled button must not stay the default button
    	    if (enableButton == false &&
    	        owner.copiesConfigurationButton.isDefaultButton ()) {

    	        // Restore the dialog's normal default button
    	        owner.getParentDialog ().setDefaultButton ();
    	    }
    	    owner.copiesConfigurationButton.setEnabled (enableButton);
    	}
    	
    	  /**
        * Process the Configure JVButton action
        */
        final void
        processCopiesConfigurationButtonAction (MultipleCopiesConfigurationConsumer consumer)
        {
            // The dialog object is built once and reused. init runs only on the first click after
            // construction or reset, and it needs a non-null classNode. Later clicks only reset
            // the dialog to defaults before the consumer loads values into it.
            if (owner.initializedCopyDestinationDialog == null) {
                if (owner.copyDestinationDialog == null) {
                    // Create new dialog object and keep it for reuse
                    owner.copyDestinationDialog =
                        new BackupCopyDestinationDialog (
                            owner.getParentDialog (),
                            consumer.getCopyDestinationDialogTitle(),
                            true,
                            consumer.getCopyDestinationDialogMode()
                        );
                    owner.copyDestinationDialog.setValidator (this);
                    owner.copyDestinationDialog.setStorageUnitDataProvider (owner);
                }
                
                // Pass the server name to the dialog for hardware info
                owner.copyDestinationDialog.
                    init (owner.classNode.getServerName (), owner.argumentSupplier);

                // Remember that the dialog has been initialized
                owner.initializedCopyDestinationDialog =
                    owner.copyDestinationDialog;
            }
            else {
                owner.copyDestinationDialog.resetToDefaults ();
            }

            consumer.initializeCopyDestinationDialog(owner.initializedCopyDestinationDialog);

            owner.initializedCopyDestinationDialog.setVisible (true);
            // The results are read as soon as setVisible returns. Only an accepted dialog changes
            // copyCount and the arrays.
            owner.processCopyDestinationDialogResults (owner.initializedCopyDestinationDialog);

            // An attribute has changed; pass this event to the parent
            if (attributeListeners != null) {
                owner.fireAttributeChanged (attributeListeners);
            }
        }
    	  
        int getLeftMargin(){return leftMargin;}

        int getRightMargin(){return rightMargin;}
    }
    
    /**
     * Supplies the components and dialog settings a CopyDestinationPanel uses for multiple copies.
     * It may return null components, and defaults are then created.
     */
    public interface MultipleCopiesConfigurationConsumer {
        /**
         * Check box will be initialized accordingly
         * @return the checkbox to use for multiple copies, if any
         */
        JCheckBox getMultipleCopiesCheckbox(String multipleCopiesLabel);
        
        /**
         * @return the configure button to use, if any
         */
        JVButton getConfigureButton(String configureButtonLabel);
    
        /**
         * Title for the copy destination dialog
         */
        String getCopyDestinationDialogTitle();
        
        /**
         * Dialog mode to use for the BackupCopyDestination dialog
         */
        int getCopyDestinationDialogMode();
        
        /**
         * Finish initializing the copy destination dialog before it is shown
         */
        void initializeCopyDestinationDialog(BackupCopyDestinationDialog dialog);
        
        /**
         * false disables the checkbox and unchecks it through setEnabledMultipleCopies.
         */
        boolean isMultipleCopiesEditable();
    }
}
