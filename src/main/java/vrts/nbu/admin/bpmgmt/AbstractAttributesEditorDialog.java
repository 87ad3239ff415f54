/*
 * A dialog base that passes its AttributesEditor queries and updates to a subpanel editor, which a
 * subclass installs through setEditor. It adds two steps around that editor: input checking and an
 * asynchronous frozen image configuration check. validateInput turns an editor exception into an
 * error message and a deferred focus request. performPostValidation either reports success to its
 * listener at once or starts a ClassConfigurationValidator run. During that run a busy pane is
 * shown and the dialog is disabled until validationSucceeded or validationFailed hides the pane,
 * passes the outcome on to the stored listener and clears the in-progress flag.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Frame;
import java.util.Date;
import java.util.Properties;

import javax.swing.SwingUtilities;

import vrts.common.swing.BusyAnimation;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.StorageUnitDataProvider;

public abstract class AbstractAttributesEditorDialog
    extends EditPanelDialog
    implements AttributesEditor, ClassConfigurationValidatorListener {

	/** this is my subpanel (set by subclasses) **/
	AttributesEditor editor = null;
	
	/** need this for validation provider **/
	private BackupPoliciesView view;

	public AbstractAttributesEditorDialog(Frame parent, BackupPoliciesView view, boolean modal, int buttons) {
		super(parent, modal, buttons);
		this.view = view;
	}

	void setEditor(AttributesEditor editor) {
		this.editor = editor;
	}

   public void reset() {
		editor.reset();
	}

	public void setClassVariables(AttributesNode node) {
		editor.setClassVariables(node);
	}

	public AttributesNode getAttributesNode() {
		return editor.getAttributesNode();
	}

	public boolean haveAttributesChanged() {
		return editor.haveAttributesChanged();
	}
	
	public boolean haveAttributesChanged(AttributesNode otherAttributes) {
		return editor.haveAttributesChanged(otherAttributes);
	}
	
	public void setRules( ClassAttributeRules rules ) {
		editor.setRules(rules);
	}

	public void requestLastErrorFocus() {
		editor.requestLastErrorFocus();
	}

	public int getClassType() {
		return editor.getClassType();
	}

    public int getCopyCount(){
        return editor.getCopyCount();
    }
    
    public void setCopyCount(int count){
	    editor.setCopyCount(count);
    }

    public String[] getStorageUnits(){
        return editor.getStorageUnits();
    }

	public void setStorageUnitProvider(StorageUnitDataProvider provider) {
		editor.setStorageUnitProvider( provider );
	}

    public String[] getVolumePools(){
        return editor.getVolumePools();
    }
    
    public void setVolumePools(String [] pools){
	    editor.setVolumePools( pools );
    }

    public boolean[] getFailOnError(){
        return editor.getFailOnError();
    }

    public boolean getCheckpointRestart(){
        return editor.getCheckpointRestart();
    }

    public int getCheckpointRestartInterval(){
        return editor.getCheckpointRestartInterval();
    }

    public int getPriority(){
        return editor.getPriority();
    }

    public int getMaxJobsPerClass(){
        return editor.getMaxJobsPerClass();
    }

    public String getKeywordPhrase(){
        return editor.getKeywordPhrase();
    }

    public boolean getActive(){
        return editor.getActive();
    }

    public boolean getCompression(){
        return editor.getCompression();
    }

    public boolean getFollowNFS(){
        return editor.getFollowNFS();
    }

    public boolean getCrossMountPoints(){
        return editor.getCrossMountPoints();
    }

    public boolean getTrueImageRecovery(){
        return editor.getTrueImageRecovery();
    }

	public boolean getTIRMoveDetection() {
		return editor.getTIRMoveDetection();
	}

	public boolean getIFRFR() {
		return editor.getIFRFR();
	}
	
    public boolean getEncryption(){
        return editor.getEncryption();
    }

    public boolean getBlockLevelIncr(){
        return editor.getBlockLevelIncr();
    }

    public boolean getConcurrentDataStreams(){
        return editor.getConcurrentDataStreams();
    }

    public boolean getDisasterRecovery(){
        return editor.getDisasterRecovery();
    }

    public boolean getFrozenImage(){
        return editor.getFrozenImage();
    }
    
    public Date getEffectiveDate(){
	    return editor.getEffectiveDate();
    }

    public boolean getOffhostBackup() {
		return editor.getOffhostBackup();
	}

    public boolean getRetainSnapshots(){
        return editor.getRetainSnapshots();
    }

    public boolean getUseAlternateClient() {
        return editor.getUseAlternateClient();
    }

    public String getAlternateClient() {
        return editor.getAlternateClient();
    }

    public boolean getUseDataMover() {
        return editor.getUseDataMover();
    }
    
    public int getDataMoverType() {
        return editor.getDataMoverType();
    }
    
    public String getSnapshotMethod() {
        return editor.getSnapshotMethod();
    }
    
    public Properties getSnapshotMethodArgs() {
        return editor.getSnapshotMethodArgs();
    }
    
    /**
     * The editor reports bad input by throwing; the message is shown and false is returned, so the
     * exception never leaves this method.
     */
    public boolean validateInput(){
		try {
			return editor.validateInput();
		} catch( EditorInputException ex ) {
			showErrorMessage( ex.getMessage() );
			// post an event to restore focus to the last error field:
			scheduleRequestLastErrorFocus();
			return false;
		}
    }


	/**
	 * Disposes the validator and clears the field so a later getConfigurationValidator call builds
	 * a fresh one, then lets the superclass do its own cleanup.
	 */
	void doCleanup() {
		if(configurationValidator != null) {
			this.configurationValidator.dispose();
			this.configurationValidator = null;
		}
		super.doCleanup();
	}


	// Invoke requestLastErrorFocus from the event queue
	private java.lang.Runnable lastErrorFocusTask = null;

	/**
	 * The task is built once and reused; invokeLater queues it on the Swing event thread, so focus
	 * moves only after the event now being handled has finished.
	 */
	void scheduleRequestLastErrorFocus() {
		if (lastErrorFocusTask == null) {
			lastErrorFocusTask = new java.lang.Runnable() {
					public void run() {
						editor.requestLastErrorFocus();
					}
				};
		}
		SwingUtilities.invokeLater(lastErrorFocusTask);

	}


	/**
	 * Hook for subclasses; the base accepts everything.
	 */
	boolean performExtendedValidation() {
		return true;
	}


	/**
	 * In the asynchronous branch the listener is not called here but later, from
	 * validationSucceeded or validationFailed, once the validator reports back.
	 */
	void performPostValidation(ClassConfigurationValidatorListener listener) {
		if(isFrozenImageValidationIndicated() && mayIRunFrozenImageValidation()) {
			acceptFrozenImageConfiguration(listener);
			return;
		} else {
			listener.validationSucceeded();
		}

	}

	/**
	 * Returns true, so the branch in performPostValidation rests on
	 * isFrozenImageValidationIndicated alone.
	 */
	private boolean mayIRunFrozenImageValidation()
	{
		return true;
	}

	// true while a validation request is outstanding
	private boolean validationInProgress = false;
	/** sets the state of validationInProgress under synchronization */
	void setValidationInProgress(boolean validationInProgress) {
		// Locks on the dialog, the same monitor acceptFrozenImageConfiguration uses for its
		// test-and-set of this flag.
		synchronized(this) {
			this.validationInProgress = validationInProgress;
		}
	}

	private ClassConfigurationValidatorListener validationListener = null;
	/**
	 * Starts one asynchronous check of the attributes now held by the editor, named by the node's
	 * server and class names.
	 */
	private void acceptFrozenImageConfiguration(ClassConfigurationValidatorListener listener) {
		// synchronized so that only one validation request is outstanding at a time
		synchronized(this) {
			// A request made while another is outstanding returns here, and its listener is never
			// called.
			if(validationInProgress) {
				return;
			}
			// Setting the flag under the same lock as the test keeps two callers from both
			// starting a validation; the callbacks clear it.
			validationInProgress = true;
		}
		ClassConfigurationValidator validator = getConfigurationValidator();
		// Kept for validationSucceeded and validationFailed to pass the outcome on to.
		validationListener = listener;
		FrozenImageValidationProvider provider = getFrozenImageValidator();

		AttributesNode node = getAttributesNode();
		UIArgumentSupplier supplier = null;
		if(view != null) {
			supplier = view.getUIArgumentSupplier();
		}

		if(supplier != null) {
			supplier.getSubject();
		}
		// The pane goes up before validate is called, so the dialog is already disabled while the
		// check runs.
		showBusyAnimation(true);
		validator.validate(provider,
			null,	// no view
			node.getServerName(),
			node.getClassName() );
	}

	// -- UI for when we perform validation on Frozen Image, etc.
	BusyAnimation busyAnimation = null;
	/**
	 * A show call creates the pane only if none exists, so repeated shows keep one pane; hiding
	 * discards it so the next show builds a new one. The dialog stays disabled for as long as show
	 * is true.
	 */
	void showBusyAnimation(boolean show) {
		if(show) {
			if(this.busyAnimation == null) {
				this.busyAnimation = new BusyAnimation();
				busyAnimation.setText(LocalizedString.VALIDATING_ADVANCED_CLIENT_CONFIGURATION);
				busyAnimation.showPane(mainPanel);
			}
		} else {
			if(this.busyAnimation != null) {
				busyAnimation.hidePane();
				busyAnimation = null;
			}
		}
		this.setEnabled(!show);
	}


	/**
	 * Created lazily with this dialog in both constructor arguments, and kept until doCleanup
	 * disposes it.
	 */
	private ClassConfigurationValidator getConfigurationValidator() {
		if(this.configurationValidator == null) {
			this.configurationValidator =
				new ClassConfigurationValidator(this, this);
		}
		return configurationValidator;
	}

	/**
	 * Created on first use and reused for every later validation; doCleanup leaves it in place.
	 */
	private FrozenImageValidationProvider getFrozenImageValidator() {
		if(privateFrozenImageValidator == null) {
			privateFrozenImageValidator = new FrozenImageValidationProvider();
		}
		return privateFrozenImageValidator;
	}
	private FrozenImageValidationProvider privateFrozenImageValidator = null;


	abstract boolean isFrozenImageValidationIndicated();
	abstract String getHelpID();
	private ClassConfigurationValidator configurationValidator = null;

	// --- callback methods from ClassConfigurationValidatorListener
	public void validationSucceeded() {
		// The pane is hidden and the dialog re-enabled before the caller is told; the in-progress
		// flag is cleared only after the outcome has been passed on.
		showBusyAnimation(false);
		// Null if no validation was ever started through acceptFrozenImageConfiguration.
		if(validationListener != null) {
			validationListener.validationSucceeded();
		}
		setValidationInProgress(false);
	}

	public void validationFailed() {
		// Same sequence as validationSucceeded, passing on the failure instead.
		showBusyAnimation(false);
		if(validationListener != null) {
			validationListener.validationFailed();
		}
		setValidationInProgress(false);
	}
}
