package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.ListModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonFrame;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUIFactory;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.Debug;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.MultilineCheckBox;
import vrts.common.utilities.MultilineImagePanel;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.common.utilities.VSNValidator;

/**
* The MediaPrefixOptionBox class is a composite component for selecting
* from a list of media ID prefixes.  It consists of a non-editable text
* field and a browse button.  Clicking the browse button activates a
* special dialog box in which the user can add or edit the existing list
* of prefixes.
*/

public class MediaPrefixOptionBox
    extends JPanel
    implements LocalizedConstants, MediaManagerConstants {

    private static final String BROWSE_SYMBOL
	= vrts.LocalizedConstants.BT_Browse_Button;
    private static final String OK_LABEL 
	= vrts.LocalizedConstants.BT_OK;
    private static final String CANCEL_LABEL
	= vrts.LocalizedConstants.BT_Cancel;
    private static final Image INFO_PANEL_IMAGE
	= Util.getImage(vrts.LocalizedConstants.URL_GF_infobubble);
    private static final int MEDIA_PREFIX_WIDTH      = 5;
    private static final int DIALOG_PREF_WIDTH       = 425;

    private static boolean testing = false;

    /**
     * Browse button, which activates a dialog in which the user can
     * choose a prefix.
     */
    CommonImageButton browseButton_ = null;

    /**
     * The dialog in which the user selects a prefix or edits the list
     * of prefixes.
     */
    private OptionDialog dialog_ = null;

    /**
     * Title to apply to the dialog the next time it is displayed.
     */
    private String dialogTitle_ = null;

    /**
     * The non-editable text field into which we insert the prefix selected
     * in the OptionDialog by the user.
     */
    private CommonTextField inputField_ = null;

    /**
     * The JList of predefined prefixes.
     */
    private JList optionList_ = new JList();
	
    /**
     * Cached parent window of this component.
     */
    private Window parentWindow_ = null;
	
    /**
    * This member points to the UpdateOptionsPanel that is used
    * to go and get the list of prefixes, remove them and add them.
    */
    private UpdateOptionsPanel updateOptionsPanel_;

    public MediaPrefixOptionBox() {
	super();
	GridBagLayout layout = new GridBagLayout();
	super.setLayout(layout);
		
	inputField_ = new CommonTextField();
	inputField_.setEditable(false);
	GridBagConstraints c = new GridBagConstraints();
	c.gridx = 0;
	c.gridy = 0;
	c.weightx = 1.000;
	c.weighty = 1.000;
	c.fill = GridBagConstraints.HORIZONTAL;
	layout.setConstraints(inputField_, c);
	add(inputField_);
		
	browseButton_ = new CommonImageButton(BROWSE_SYMBOL);
	c.gridx = 1;
	c.fill = GridBagConstraints.HORIZONTAL;
	c.weightx = 0.0;
	c.ipadx = 7;
	layout.setConstraints(browseButton_, c);
	add(browseButton_);

	optionList_.setVisibleRowCount(MEDIA_PREFIX_WIDTH);
	
	// XXX - it would be nice to find a better method of distinguishing
	//       editable text fields from non-editable ones.
	optionList_.setBackground(Color.white);
	
	browseButton_.addActionListener(
	    new ActionListener() {
		public void actionPerformed(final ActionEvent e) {
		    try {
			MediaPrefixOptionBox.this.showDialog();
		    } catch (Exception ex) {
			ex.printStackTrace(Debug.out);
		    }
		}
	    } );
		
	// This listener removes itself on the first shown or resized event, so it sizes the button
	// only once. After that, only setFont triggers another adjustment.
	browseButton_.addComponentListener(
	    new ComponentAdapter() {
		public void componentShown(final ComponentEvent e) {
		    browseButton_.removeComponentListener(this);
		    adjustBrowseButton();
		}
		public void componentResized(final ComponentEvent e) {
		    browseButton_.removeComponentListener(this);
		    adjustBrowseButton();
		}
	    } );
    }
	
    /**
     * The layout is fixed to the GridBagLayout installed through super.setLayout in the
     * constructor, and later calls are ignored. adjustBrowseButton casts getLayout() to
     * GridBagLayout, so replacing the layout would make that cast fail.
     */
    public void setLayout(final LayoutManager layout) {}

    public void setDialogTitle(final String title) {dialogTitle_ = title;}

    /**
     * Return the currently selected media ID prefix as a string.
     */
    public String getText() {return inputField_.getText();}

    /** 
     * Overridden to make sure the change trickles down to the components
     * owned by this one.
     */
    public void setFont(final Font font) {
		
	// The old font is read before super.setFont replaces it, so the change can be detected
	// afterwards.
	Font oldFont = getFont(); // clumsy, but does work
	if (browseButton_ != null) {
	    if (! font.equals(browseButton_.getFont()))
		browseButton_.setFont(font);
	}
	if (inputField_ != null) {
	    if (! font.equals(inputField_.getFont()))
		inputField_.setFont(font);
	}
	if (dialog_ != null) {
	    if (! font.equals(dialog_.getFont()))
		dialog_.setFont(font);
	}
	super.setFont(font);
	// adjustBrowseButton returns early while buttonAdjusted is true, so the flag is cleared first.
	// Nothing is re-laid out if the font is unchanged or the button was never adjusted.
	if (buttonAdjusted && ! font.equals(oldFont)) {
	    buttonAdjusted = false;
	    adjustBrowseButton();
	    browseButton_.invalidate();
	    inputField_.invalidate();
	    validate();
	}
    }
	
    /**
     * Always returns false.
     */
    public boolean isEnabled() {return (false);}

    /**
     * Add a new prefix to list.
     */
    public void addItem(final String prefix) {
	Vector items = new Vector();
	ListModel model = optionList_.getModel();
	int nprefixes = model.getSize();
	for (int i=0; i<nprefixes; i++)
	    items.add((String)model.getElementAt(i));
	items.add(prefix);
	optionList_.setListData(items);
    }

    /**
     * Select the given prefix.
     */
    public void setSelectedItem(final String text) {
		
	// The session prefix branch below needs dialog_ to exist. dialog_ is created only by
	// showDialog, so the list and inputField_ are the only state safe to use before the first
	// browse; the "Not Used" branch skips dialog_ until then.
	if (! LB_NOT_USED.equals(text)) { // prefix is selected
	    boolean found = false;
	    ListModel model = optionList_.getModel();
	    int nprefixes = model.getSize();
	    for (int i=0; i<nprefixes; i++) {
		if (((String)model.getElementAt(i)).equals(text)) {
		    optionList_.setSelectedIndex(i);
		    found = true;
		    break;
		}
	    }
	    // A value not in the list is treated as a session prefix. It goes into the session text
	    // field with both checkboxes set.
	    if (! found) { // prefix is related to session prefix
		optionList_.clearSelection();
		dialog_.sessionPrefixTextField.setText(text);
		dialog_.usePrefixCheckbox.setSelected(true);
		dialog_.sessionPrefixCheckbox.setSelected(true);
	    }
	} else { // "Not Used" is selected
	    optionList_.clearSelection();
	    if (dialog_ != null)
		dialog_.usePrefixCheckbox.setSelected(false);
	}
		
	inputField_.setText(text);
    }
	
    /**
     * Get the selected item which has been set using the
     * setSelectedItem method.
     * @return the current selected String.
     */
    public String getSelectedItem() {return (getText());}
	
    /**
     * Remove all of the items in the list.
     */
    public void removeAllItems() {
	optionList_.setListData(new Vector());
	// inputField_ is made non-editable in the constructor, so this always runs. It leaves a single
	// space, which initializeControls treats as a selected prefix that is not in the list.
	if (! inputField_.isEditable())
	    inputField_.setText(" ");
    }
	
    /**
     * Show the subordinate dialog.
     */
    protected void showDialog() {
	try {
			
	    // The dialog is created once and reused. A new ownerless Frame is used when this component
	    // has no frame ancestor. The title starts as a blank placeholder.
	    if (dialog_ == null) {
		Frame frame = Util.getFrame(this);
		if (frame == null)
		    frame = new Frame();
		dialog_ = new OptionDialog(this, frame);
		dialog_.setTitle(" ");
	    }
			
	    // The browse action toggles the dialog. A title set through setDialogTitle is applied
	    // once, at the next show, and then cleared.
	    if (! dialog_.isShowing()) {
		if (dialogTitle_ != null) {
		    dialog_.setTitle(dialogTitle_);
		    dialogTitle_ = null;
		}
		// The dialog is modal, so this call blocks until the dialog is hidden.
		dialog_.setVisible(true);
	    } else {
		dialog_.setVisible(false);
	    }
			
	} catch (Exception e) {
	    errorPrintln("showDialog(): ERROR - exception thrown");
	    e.printStackTrace(Debug.out);
	}
    }
	
    /**
     * Flag indicating that we have already adjusted the button size
     * once.
     */
    private boolean buttonAdjusted = false;

    /**
     * Test to see if the button is the right size; if not, make it so.
     */
    final synchronized void adjustBrowseButton() {
		
	// This runs at most once until setFont clears the flag.
	if (buttonAdjusted)
	    return;
	buttonAdjusted = true;
		
	GridBagLayout layout = (GridBagLayout)getLayout();
	GridBagConstraints c;
	c = layout.getConstraints(browseButton_);
		
	Dimension buttonDim = browseButton_.getSize();
	debugPrintln(32, "adjustBrowseButton(): original size = "
		     + buttonDim);
		
	Dimension tfDim = inputField_.getSize();
	int newHeight = tfDim.height;
	int diff = newHeight - buttonDim.height;
	debugPrintln(32, "adjustBrowseButton(): extra height = "
		     + diff);

	// The button grows only when the text field is taller than it. Half the difference is rounded
	// up and added to the padding. For example, a 24 px field and a 17 px button give diff 7, so
	// ipady grows by 3 + 1 = 4.
	if (diff > 0) {
	    // XXX - these values are a little arbitrary, but were thought to
	    //       give the button a more reasonable aspect
	    c.ipady += diff/2 + diff%2;
			
	    // The target width is 5/4 of the field height, with the multiplication done first to keep
	    // precision. For example, height 24 gives 30; a 22 px wide button then gets ipadx
	    // increased by 4, on top of the 7 set in the constructor.
	    int preferredWidth = 5 * newHeight/4;
	    int maxWidth = Math.max(buttonDim.width, preferredWidth);
	    diff = maxWidth - buttonDim.width;
	    if (diff > 0) {
		debugPrintln(32, "adjustBrowseButton(): "
			     + "extra width = " + diff);
		c.ipadx += diff/2 + diff%2;
	    }
			
	    // remove the button, adjust its constraints, and effectively add
	    // it again
	    remove(browseButton_);
	    // GridBagLayout works on copies of constraints, so the edited copy from getConstraints has
	    // no effect until it is set again. The button is then re-added and the panel revalidated.
	    layout.setConstraints(browseButton_, c);
	    add(browseButton_);

	    browseButton_.invalidate();
	    validate();
	}
    }
	
    /**
     * Save a pointer to the object that will update the library
     * options dialog.
     */
    public void setUpdateOptionsDialog(final UpdateOptionsPanel uop) {
	updateOptionsPanel_ = uop;
    }
	
    /**
     * Println a string to Debug.out if the current debug level is as high
     * or greater than the given threshold.
     * @param level the current debug level.
     * @param str the string to print.
     */
    public void debugPrintln(final int level, final String str) {
	Debug.println(level, getClass().getName() + "-> " + str);
    }
	
    /**
     * Print out an error in a standard format.
     * @param s the string to print.
     */
    public void errorPrintln(final String s) {
	debugPrintln(-1, s);
    }

    /**
     * Modal editor behind the browse button. It reads and writes the outer box's list and text
     * field directly. When the prefix list can be retrieved (savesAllowed), prefixes can also be
     * added and removed.
     */
    static class OptionDialog extends CommonDialog {

	/**
	 * Keeps the dialog's controls and the list selection in step with saveSelectionString on every
	 * activation. It also maps close and, for non-Frame parents, deactivation to Cancel.
	 */
	static class MediaPrefixOptionBoxWindowAdapter
	    extends WindowAdapter {

	    private final OptionDialog dialog;

	    MediaPrefixOptionBoxWindowAdapter(final OptionDialog d) {
		dialog = d;
	    }
		
	    public void windowActivated(final WindowEvent e) {

		boolean prefixSelected = dialog.usePrefixCheckbox.isSelected();
		dialog.infoPanel.setEnabled(prefixSelected &&
					    dialog.selectPrefixCheckbox.isSelected());
		// LB_NOT_USED is never a list entry, so it clears the selection instead.
		if (dialog.saveSelectionString != null && 
		    ! dialog.saveSelectionString.equals(LB_NOT_USED)) {
		    dialog.box.optionList_.
			setSelectedValue(dialog.saveSelectionString, true);
		} else {
		    dialog.box.optionList_.clearSelection();
		}

		if (prefixSelected) {
		    if (dialog.sessionPrefixCheckbox.isSelected()) {
			dialog.giveSessionPrefixTextFieldFocus();
		    } else {
			dialog.box.optionList_.requestFocus();
		    }
		}
	    }
		
	    public void windowClosing(final WindowEvent e) {
		// Only events from the dialog the box currently owns are handled.
		if (e.getSource().equals(dialog.box.dialog_)) {
		    dialog.box.dialog_.cancelButtonSelected();
		}
	    }
		
	    public void windowDeactivated(final WindowEvent e) {
		if (e.getSource().equals(dialog.box.dialog_)) {
		    dialog.box.debugPrintln(32, "windowDeactivated(): "
		    				+ e.paramString());
		    // This applies only while the dialog is showing and the parent is not a Frame. The
		    // browse button is restored to its earlier state, not forced on. The 200 ms sleep runs
		    // on the event thread and blocks the UI meanwhile.
		    if (! (dialog.box.parentWindow_ instanceof Frame) && dialog.box.dialog_.isShowing()) {
			// When the parent is not a Frame, cancel the dialog on
			// deactivation, keeping the browse button disabled
			// meanwhile.
					
			boolean browseButtonEnabled =  dialog.box.browseButton_.isEnabled();
			if (browseButtonEnabled)
			    dialog.box.browseButton_.setEnabled(false); // disable button until the dialog is cancelled
			dialog.box.dialog_.cancelButtonSelected();
			try {
			    Thread.sleep(200);
			} catch (InterruptedException ex) {}
			dialog.box.browseButton_.setEnabled(browseButtonEnabled);
		    }
		}
	    }
	}

	/**
	 * The numbers of pixels that should be between the main panel
	 * and everything else.
	 */
	private final int OUTER_MARGIN;

	/**
	 * Used to size the infoPanel to fit nicely in the dialog, in
	 * particular, to avoid duplication of the button panels.
	 */
	private int infoPanelPrefWidth;
		
	/**
	 * A JPanel for the right side of the dialog, containing the OK
	 * and Cancel buttons.
	 */
	private JPanel okCancelButtonPanel;

	/**
	 * The title label for the text field used when the user specifies
	 * a new prefix.  We keep a pointer to it here to make selectively
	 * disabling it easier.
	 */
	private JLabel newPrefixLabel;

	/**
	 * The text field used when the user specifies a new prefix.  We
	 * keep a pointer to it here to make selectively disabling it easier.
	 */
	private CommonTextField newPrefixTextField;

	/**
	 * JScrollPane containing optionList_.
	 */
	private JVScrollPane optionListScrollPane;

	/**
	 * This is the main panel of the dialog.
	 */
	private JPanel mainPanel;

	/**
	 * Between the left and right sides of the dialog is a gap for
	 * style.
	 */
	private int mainPanel_buttonGap;

	/**
	 * The InfoPanel (reused here) reports to the user what the current
	 * default prefix is.
	 */
	private MultilineImagePanel infoPanel;

	/**
	 * The buttons used to add and remove entries in the optionList_,
	 * and the Cancel button.
	 */
	private CommonImageButton addButton, cancelButton, removeButton;

	/**
	 * The OK button.
	 */
	private CommonImageButton okButton;

	/**
	 * This panel contains controls for choosing from the VM.conf
	 * prefixes, editing them, or the default that is specified
	 * in vm.conf.
	 */
	private JPanel specifyPrefixPanel;

	/**
	 * The button group for the first two radio buttons in the
	 * specifyPrefixPanel.
	 */
	private ButtonGroup prefixCheckboxGroup;

	/**
	 * The checkbox which activates options for choosing and using
	 * a prefix.
	 */
	private MultilineCheckBox usePrefixCheckbox;

	/**
	 * The preferred width of the usePrefixCheckbox, needed in conjunction
	 * with multine checboxes (labels) like this.
	 */
	private int usePrefixCheckboxPrefWidth;

	/**
	 * True when the media prefix list could be retrieved, in which case
	 * adding and removing prefixes is allowed.
	 */
	private boolean savesAllowed;
		
	/**
	 * This radio button is used to select the prefix the user enters
	 * in the session prefix text field.
	 */
	private JRadioButton sessionPrefixCheckbox;

	/**
	 * This radio button is used to select the prefix the user saves and
	 * selects from the list of prefixes, or the default selected from
	 * VM.conf.
	 */
	private JRadioButton selectPrefixCheckbox;

	/**
	 * This text field lets the user specify or edit a prefix name.
	 */
	CommonTextField sessionPrefixTextField;

	/**
	 * The selection at the time the dialog was shown, used to restore
	 * the state of the box if the user cancels.
	 */
	private String saveSelectionString;

	/**
	 * We need to set the border around the large panel of controls to let
	 * the user know what task is being accomplished there -- selecting a
	 * prefix, or specifying one.
	 */
	private TitledBorder titleBorder;

	/**
	 * Listener that tracks activation, closing and deactivation of
	 * this dialog.
	 */
	private MediaPrefixOptionBoxWindowAdapter windowAdapter;

	/**
	 * Requests focus for the session prefix text field when run
	 * ``later'' on the event thread.
	 */
	private Runnable focusRequestor;
		
	private final MediaPrefixOptionBox box;
		
	public OptionDialog(final MediaPrefixOptionBox mediaPrefixOptionBox,
			    final Frame frame) {

	    // Modal dialog: setVisible(true) does not return until it is hidden.
	    super(frame, true);
			
	    box = mediaPrefixOptionBox;
	    OUTER_MARGIN = 2;
	    mainPanel_buttonGap = 2;
	    windowAdapter
		= new MediaPrefixOptionBoxWindowAdapter(this);
	    focusRequestor = new Runnable() {
		    public void run() {
			sessionPrefixTextField.requestFocus();
		    }
		};
			
	    setBackground(mediaPrefixOptionBox.getBackground());
	    Insets insets = getInsets();
			
	    setLayout(new BorderLayout(mainPanel_buttonGap, 0));
			
	    // Order matters: listeners and layout both reference the fields created first.
	    // addComponents also creates titleBorder and optionListScrollPane, which
	    // initializeControls relies on later.
	    createComponents();
	    addListeners();
	    addComponents();
			
	    setDefaultButton(okButton);
	    cancelButton.setDefaultCapable(false);
	    removeButton.setDefaultCapable(false);

	    // This caches box.parentWindow_, which windowDeactivated and setWaitCursor read. It stays
	    // null if the box is not yet inside a Window.
	    getParentWindow();
			
	    // Compute explicit widths for the usePrefixCheckbox and the
	    // infoPanel so that they fit beside the okCancelButtonPanel and
	    // the add and remove buttons.
	    
	    usePrefixCheckboxPrefWidth = (DIALOG_PREF_WIDTH - insets.left - insets.right
					  - 2*OUTER_MARGIN - okCancelButtonPanel.getMinimumSize().width
					  - mainPanel_buttonGap);

	    // Only the width is meaningful here; the height is a nominal 1.
	    usePrefixCheckbox.setSize(usePrefixCheckboxPrefWidth, 1);

	    // A further 60 px plus the Add/Remove column is taken off. For example, 339 - 60 - 70 =
	    // 209 for a 70 px button.
	    infoPanelPrefWidth
		= (usePrefixCheckboxPrefWidth - 60
		   - addButton.getMinimumSize().width);

	    infoPanel.setPreferredWidth(infoPanelPrefWidth);
				
	    // The font is applied before pack so the packed sizes reflect it.
	    setFont(mediaPrefixOptionBox.getFont());
	    pack();
	}

	/**
	 * Override to propagate to children as well.
	 */
	public void setFont(final Font font) {
	    // This is a reference comparison, so an equal but distinct Font is applied again. The null
	    // checks cover calls made before createComponents has run.
	    if (font != getFont()) {
		super.setFont(font);
		if (okButton != null) {
		    okButton.setFont(font);
		    cancelButton.setFont(font);
		}
		if (addButton != null) {
		    addButton.setFont(font);
		    removeButton.setFont(font);
		}
		if (usePrefixCheckbox != null)
		    usePrefixCheckbox.setFont(font);
		if (titleBorder != null)
		    titleBorder.setTitleFont(font);
		if (sessionPrefixCheckbox != null)
		    sessionPrefixCheckbox.setFont(font);
		if (sessionPrefixTextField != null)
		    sessionPrefixTextField.setFont(font);
		if (selectPrefixCheckbox != null)
		    selectPrefixCheckbox.setFont(font);
		if (newPrefixTextField != null) {
		    newPrefixLabel.setFont(font);
		    newPrefixTextField.setFont(font);
		}
		if (box.optionList_ != null)
		    box.optionList_.setFont(font);
		if (infoPanel != null)
		    infoPanel.setFont(font);
	    }
	}
	
	/**
	 * Initialize the controls from the current prefix list before the
	 * dialog is shown; pause briefly before it is hidden.
	 */
	public void setVisible(final boolean visible) {

	    if (visible) {

		setWaitCursor(true); // may cause some brief delay

		// Saving is allowed only when getMediaPrefixList returns 0. In test mode, each show
		// instead alternates between a one-entry list and a five-entry list.
		if (! testing) {
		    savesAllowed
			= (box.updateOptionsPanel_.getMediaPrefixList() == 0);
		} else { // we switch back and forth between the two modes
		    savesAllowed = ! savesAllowed;
		    Vector prefixes = new Vector();
		    prefixes.add("DEFAULT");
		    if (savesAllowed) {
			prefixes.add("DLT");
			prefixes.add("CLN");
			prefixes.add("8MM");
			prefixes.add("B");
		    }
		    box.optionList_.setListData(prefixes);
		}

		// initializeControls() will disable the controls that
		// do not apply
		initializeControls();
		updateInfoPanel();
		
		// see constructor for a discussion of usePrefixCheckboxPrefWidth
		usePrefixCheckbox.setSize(usePrefixCheckboxPrefWidth, 1);
		infoPanel.setPreferredWidth(infoPanelPrefWidth);

		pack();
		setLocationRelativeTo(getParentWindow());

		setWaitCursor(false);
	    }

	    // When hiding, the 100 ms sleep runs on the event thread before the dialog disappears.
	    if (! visible) { // hiding: give time for activities to complete
		try {
		    Thread.sleep(100);
		} catch (InterruptedException ex) {}
	    }

	    super.setVisible(visible);
	}

	/**
	 * Add a new prefix to the prefix list, updating state as
	 * appropriate.
	 */
	private void addButtonSelected() {
	    String prefix = newPrefixTextField.getText();
				
	    // Empty input is ignored entirely: no wait cursor and no field reset.
	    if (prefix != null && prefix.length() > 0) { 

		setWaitCursor(true);
		boolean prefixExists = false;
		Vector listItems = new Vector();
		ListModel model = box.optionList_.getModel();
		int nprefixes = model.getSize();
		for (int i=0; i<nprefixes; i++) {
		    // A duplicate is reported and then selected instead of being added again.
		    if (prefix.equals((String)model.getElementAt(i))) {
			showAttentionDialog(ERRORMSG_PREFIX_ALREADY_IN_LIST);
			prefixExists = true;
			break;
		    }
		}
					
		if (prefixExists) {
		    box.optionList_.setSelectedValue(prefix, true);
		} else {
		    // add to list (at least for now)
		    int status = 0;

		    if (! testing)
			status = box.updateOptionsPanel_.addMediaPrefix(prefix);
		    // The list changes only when the backend reports 0. Test mode skips the backend, so
		    // status stays 0 there.
		    if (status == 0) {
			Vector newItems = new Vector();
			nprefixes = model.getSize();
			for (int i=0; i<nprefixes; i++)
			    newItems.add((String)model.getElementAt(i));
			newItems.add(prefix);
			box.optionList_.setListData(newItems);

			box.optionList_.setSelectedValue(prefix, true);
			updateInfoPanel(prefix);
		    }
		}
					
		// The field is cleared after every attempt, including duplicates and backend failures. The
		// Add button stays disabled until new text is typed.
		newPrefixTextField.setText("");
		addButton.setEnabled(false);
		setWaitCursor(false);

		giveSessionPrefixTextFieldFocus();
	    }	
	}

	/**
	 * Add all of our components to the dialog.
	 */
	private void addComponents() {
	    add(initializeOkCancelButtonPanel(), BorderLayout.EAST);
	    add(initializeMainPanel(), BorderLayout.CENTER);
	}

	/**
	 * Add all listeners.
	 */
	private void addListeners() {
	    ControlListener controlListener = new ControlListener();
	    usePrefixCheckbox.addActionListener(controlListener);
	    okButton.addActionListener(controlListener);
	    cancelButton.addActionListener(controlListener);
	    addButton.addActionListener(controlListener);
	    removeButton.addActionListener(controlListener);
	    sessionPrefixCheckbox.addActionListener(controlListener);
	    selectPrefixCheckbox.addActionListener(controlListener);
	    box.optionList_.addListSelectionListener(controlListener);
	    newPrefixTextField.addTextListener(controlListener);
	    addWindowListener(windowAdapter);
	}

	/**
	 * Restore the text field to the current selection, which may, of
	 * course, be null.
	 */
	private void cancelButtonSelected() {
	    // Hiding comes first, so the 100 ms pause in setVisible happens before the box text is
	    // restored to its value from when the dialog opened.
	    setVisible(false);
	    box.inputField_.setText(saveSelectionString);
	}

	/**
	 * Create components.  This is just meant to cut down on the
	 * clutter in the constructor.
	 */
	private void createComponents() {

	    usePrefixCheckbox
		= new MultilineCheckBox(LB_Use_a_media_ID_prefix, true);
	    prefixCheckboxGroup = new ButtonGroup();
	    sessionPrefixCheckbox
		= new JRadioButton(LB_Use_media_ID_prefix_for_this_session, true);
	    selectPrefixCheckbox
		= new JRadioButton(LB_Select_from_current_media_ID_prefix_list, false);
	    okButton = new CommonImageButton(OK_LABEL);
	    cancelButton = new CommonImageButton(CANCEL_LABEL);
	    addButton = new CommonImageButton(vrts.LocalizedConstants.BT_Add);
	    removeButton = new CommonImageButton(vrts.LocalizedConstants.BT_Remove);

	    prefixCheckboxGroup.add(sessionPrefixCheckbox);
	    prefixCheckboxGroup.add(selectPrefixCheckbox);
				
	    sessionPrefixTextField = createPrefixTextField();
	    newPrefixTextField = createPrefixTextField();
	    newPrefixLabel = new JLabel(LBc_New_media_ID_prefix);

	    // A five-character sample, matching MEDIA_PREFIX_WIDTH, is used until updateInfoPanel sets
	    // the real default.
	    String infoText = (LB_Default_prefix_is_last_in_vm_conf
			       + Util.format(FMT_The_current_default_prefix,
					     "MMMMM"));
	    infoPanel
		= new MultilineImagePanel(INFO_PANEL_IMAGE,
					  infoText, MEDIA_PREFIX_WIDTH);
	    infoPanel.setBorderStyle(0);
	    mainPanel = new JPanel(new BorderLayout());
	    mainPanel.setBorder(new EmptyBorder(2, 2, 2, 0));
	    okCancelButtonPanel = new JPanel(new BorderLayout());
	    okCancelButtonPanel.setBorder(new EmptyBorder(2, 0, 0, 2));
	}

	/**
	 * Create the prefix list control panel.  This is a JPanel containing
	 * the JVScrollPane with the JList, buttons on the right edge, and
	 * some text information at the bottom.
	 */
	private Container createListPanel() {
	    JPanel listPanel = new JPanel(new BorderLayout());
	    listPanel.setBorder(new EmptyBorder(0, 20, 0, 20));

	    JPanel infoAndListPanel = new JPanel(new BorderLayout());
	    optionListScrollPane = new JVScrollPane(box.optionList_);
	    FocusedLineBorder focusBorder
		= new FocusedLineBorder(getBackground(), box.optionList_,
					optionListScrollPane);
	    optionListScrollPane.setBorder(new CompoundBorder(focusBorder,
							      optionListScrollPane
							      .getBorder()));
	    infoAndListPanel.add(optionListScrollPane, BorderLayout.CENTER);
	    infoAndListPanel.add(infoPanel, BorderLayout.SOUTH);
	    listPanel.add(infoAndListPanel, BorderLayout.CENTER);

	    JPanel buttonPanel = new JPanel(new StackLayout(1));
	    buttonPanel.add(addButton,"Top Left Wide");
	    buttonPanel.add(removeButton,"Top Left Wide");
	    listPanel.add(buttonPanel, BorderLayout.EAST);
				
	    return listPanel;
	}

	/**
	 * Convenience method to create a JPanel with the component offset
	 * the-given number of pixels horizontal pixels.
	 */
	private JPanel createLeftMarginPanel(final int leftMargin,
					     final Component component) {
	    JPanel offset = new JPanel(new BorderLayout());
	    offset.setBorder(new EmptyBorder(new Insets(0, leftMargin, 0, 0)));
	    offset.add(component, BorderLayout.WEST);
	    offset.add(Box.createHorizontalGlue(), BorderLayout.CENTER);
	    return offset;
	}

	/**
	 * Create a text field for entering a media ID prefix.
	 */
	private CommonTextField createPrefixTextField() {
	    CommonTextField textField
		= new CommonTextField(MEDIA_PREFIX_WIDTH);
	    // Prefixes are limited to MEDIA_PREFIX_WIDTH characters, checked by VSNValidator and
	    // echoed in upper case.
	    textField.setMaximumLength(MEDIA_PREFIX_WIDTH);
	    textField.addValidator(new VSNValidator());
	    textField.echoUpperCase(true);

	    return textField;
	}	

	/**
	 * Create a panel for the list editor.
	 */
	private JPanel createSpecifyPrefixPanel() {
	    final int left = 20;

	    JPanel choosePanel = new JPanel(new StackLayout(1));
			
	    titleBorder = new TitledBorder(new EtchedBorder(), LB_Choose_Prefix);
	    choosePanel.setBorder(titleBorder);
			
	    choosePanel.add(sessionPrefixCheckbox,
			      "Top Left");
	    choosePanel.add(createLeftMarginPanel(left, sessionPrefixTextField),
			      "Top Left Wide");

	    choosePanel.add(selectPrefixCheckbox,
			      "Top Left");

	    choosePanel.add(createLeftMarginPanel(left, newPrefixLabel),
			      "Top Left");

	    choosePanel.add(createLeftMarginPanel(left, newPrefixTextField),
			      "Top Left Wide");

	    // Add the list of prefixes to this container
	    choosePanel.add(createListPanel(), 
			      "Top Left Fill");

	    // The following panel creates a ``fatter'' border around the
	    // list editor panel.
			
	    JPanel outerPanel = new JPanel(new BorderLayout());
	    outerPanel.setBorder(new EmptyBorder(2, 20, 2, 0));
	    outerPanel.add(choosePanel, BorderLayout.CENTER);

	    return outerPanel;
	}

	/**
	 * Convenience method to return a parent window.  Here we
	 * choose to return a parent Window rather than a parent Frame,
	 * since this give us a lot more flexibility.
	 */
	private Window getParentWindow() {
	    if (box.parentWindow_ == null) {
		Component component = box.getParent();
		// This walks up to the nearest Window ancestor. The result, possibly null, is cached on
		// the box and never recomputed once non-null.
		while (component != null && ! (component instanceof Window))
		    component = component.getParent();
		box.parentWindow_ = (Window)component;
	    }
	    return (box.parentWindow_);
	}	    
	
    	/**
	 * Request focus for the session prefix text field asynchronously.
	 */
	private void giveSessionPrefixTextFieldFocus() {
	    // Focus is requested later on the event thread, after the current event and any pending
	    // layout.
	    CommonUtil.invokeLater(focusRequestor);
	}

	/**
	 * Initialize the controls from the current state of the
	 * MediaPrefixOptionBox.
	 */
	private void initializeControls() {
			
	    saveSelectionString = box.inputField_.getText();
	
	    boolean prefixSelected = ! saveSelectionString.equals(LB_NOT_USED);
	    box.optionList_.clearSelection();
	    usePrefixCheckbox.setSelected(prefixSelected);	    
	    sessionPrefixTextField.setText("");
	    newPrefixTextField.setText("");

	    // LB_DEFAULT counts as a list entry without scanning the list.
	    boolean inList = saveSelectionString.equals(LB_DEFAULT);
	    if (prefixSelected && ! saveSelectionString.equals(LB_DEFAULT)) {
		ListModel model = box.optionList_.getModel();
		int nprefixes = model.getSize();
		for (int i=0; i<nprefixes; i++) {
		    if (saveSelectionString.equals((String)model.getElementAt(i))) {
			inList = true;
			break;						
		    }
		}					
	    }
			
	    // A selected value that is not in the list goes to the session field with the session
	    // radio button set.
	    if (! inList && prefixSelected) {
		sessionPrefixCheckbox.setSelected(true);
		// setSelected fires no ActionEvent, so the enable logic is run explicitly.
		radioButtonSelected(sessionPrefixCheckbox);
		sessionPrefixTextField.setText(saveSelectionString);
	    } else {
		selectPrefixCheckbox.setSelected(true);
		radioButtonSelected(selectPrefixCheckbox);
	    }

	    // The wording changes depending on whether the list can be edited. Without saves, the
	    // second choice means the default.
	    if (savesAllowed) {
		titleBorder.setTitle(LB_Choose_Prefix);
		sessionPrefixCheckbox.setText(LB_Use_media_ID_prefix_for_this_session);
		selectPrefixCheckbox.setText(LB_Select_from_current_media_ID_prefix_list);
	    } else {
		titleBorder.setTitle(LB_Media_Id_Prefix);
		sessionPrefixCheckbox.setText(LB_Specify_prefix);
		selectPrefixCheckbox.setText(LB_Use_default_prefix);
	    }
			
	    newPrefixLabel.setVisible(savesAllowed);
	    newPrefixTextField.setVisible(savesAllowed);
	    optionListScrollPane.setVisible(savesAllowed);
	    addButton.setVisible(savesAllowed);
	    removeButton.setVisible(savesAllowed);
	}

	/**
	 * Initialize the main panel containing all of the fields.
	 */
	private JPanel initializeMainPanel() {
	    mainPanel.add(usePrefixCheckbox, BorderLayout.NORTH);
	    mainPanel.add((specifyPrefixPanel = createSpecifyPrefixPanel()),
			  BorderLayout.CENTER);
	    return mainPanel;
	}

	/**
	 * Initialize the panel of buttons to the right of the main panel.
	 */
	private JPanel initializeOkCancelButtonPanel() {
	    JPanel buttonPanel = new JPanel(new StackLayout(1));
			
	    buttonPanel.add(okButton, "Top Left Wide");
	    buttonPanel.add(cancelButton, "Top Left Wide");
			
	    okCancelButtonPanel.add(buttonPanel,
				    BorderLayout.NORTH);

	    return okCancelButtonPanel;
	}

	/**
	 * Finish editing the option box, and copy the contents in the
	 * outer text panel.
	 */
	private void okButtonSelected() {
	    // OK is ignored unless the dialog is showing. Without a list selection, the dialog stays
	    // open after the warning.
	    if (isVisible()) {
		String selection = null;
		if (! usePrefixCheckbox.isSelected()) {
		    selection = LB_NOT_USED;
		} else {
		    if (sessionPrefixCheckbox.isSelected()) {
			selection
			    = sessionPrefixTextField.getText();
		    } else if (selectPrefixCheckbox.isSelected()) {
			selection
			    = (String)box.optionList_.getSelectedValue();
			if (selection == null || selection.length() == 0) { 
			    showAttentionDialog(ERRORMSG_MEDIA_ID_PREFIX_NOT_SELECTED);
			    return;
			}
		    }
		}
				
		setVisible(false);
				
		// inputField_ changes only when the result differs from the value at open time. A null
		// result leaves it as it is.
		if (selection != null && ! selection.equals(saveSelectionString)) {
		    box.inputField_.setText(selection);
		}
	    }
	}

	/**
	 * Process radio button events, enabling the list controls only
	 * when the prefix checkbox and the select radio button are selected.
	 */
	private void radioButtonSelected(final JRadioButton rb) {
	    boolean mainPanelEnabled = usePrefixCheckbox.isSelected();
	    // The list side is enabled only when prefixes are in use and the select button is chosen.
	    // The session field gets the opposite state.
	    boolean listEnabled = (mainPanelEnabled &&
				   rb == selectPrefixCheckbox);
	    setSelectPanelEnabled(listEnabled);
	    sessionPrefixTextField.setEnabled(! listEnabled);
	    if (mainPanelEnabled && rb == sessionPrefixCheckbox)
		sessionPrefixTextField.requestFocus();
	}

	/**
	 * Remove one or more items currently selected in the JList.
	 */
	private void removeButtonSelected() {
	    removeButton.setEnabled(false);
	    String prefix = null;
	    int[] items = box.optionList_.getSelectedIndices();
	    if (items != null && items.length > 0) {
		int status = 0;
		setWaitCursor(true);
		ListModel model = box.optionList_.getModel();
		Vector prefixes = new Vector();
		int nprefixes = model.getSize();
		// This works on a copy of the list. Indices refer to the unchanged model until setListData
		// runs after the loop. LB_DEFAULT is never removed, and a prefix stays in the list if the
		// backend fails to delete it.
		for (int i=0; i<nprefixes; i++)
		    prefixes.add((String)model.getElementAt(i));
		for (int i=0; i<items.length; i++) {
		    prefix = (String)model.getElementAt(items[i]);
		    if (prefix != null && prefix.length() > 0) {
			if (! prefix.equals(LB_DEFAULT)) {
			    status = 0;
			    if (! testing)
				status = box.updateOptionsPanel_.deleteMediaPrefix(prefix);
			    if (status == 0)
				prefixes.remove(prefix);
			}
		    }
		}
		box.optionList_.setListData(prefixes);
		updateInfoPanel();
		setWaitCursor(false);
	    }
	}

	/**
	 * Depress the add button ONLY if the text field is non-empty.
	 */
	private void setAddButtonEnabled(final boolean enable) {
	    // Add requires savesAllowed and non-empty text. When it becomes enabled, the list
	    // selection is cleared and Add becomes the default button, so Enter adds the typed prefix;
	    // otherwise OK is the default.
	    boolean addEnabled = (enable && savesAllowed);
	    if (addEnabled) { // additional check
		String prefix = newPrefixTextField.getText();
		addEnabled
		    = (prefix != null && prefix.length() != 0);
	    }

	    if (addButton.isEnabled() != addEnabled) {
		addButton.setEnabled(addEnabled);
		if (addEnabled)
		    box.optionList_.clearSelection();
	    }
			
	    if (addEnabled) {
		JRootPane rp = getRootPane();
		if (rp != null && rp.getDefaultButton() != addButton)
		    setDefaultButton(addButton);
	    } else {
		setDefaultButton(okButton);
	    }
	}

	/**
	 * Set the state of controls in mainPanel.
	 */
	private void setMainPanelEnabled(final boolean enabled) {
	    titleBorder.setTitleColor(enabled ? Color.black : Color.gray);
	    sessionPrefixCheckbox.setEnabled(enabled);
	    selectPrefixCheckbox.setEnabled(enabled);
	    sessionPrefixTextField.setEnabled(enabled &&
					      sessionPrefixCheckbox.isSelected());
	    setSelectPanelEnabled(enabled &&
					       selectPrefixCheckbox.isSelected());
	    if (enabled && sessionPrefixCheckbox.isSelected())
		giveSessionPrefixTextFieldFocus();
	    mainPanel.repaint();
	}

	/**
	 * Enable/disable the JList optionList_.
	 */
	private void setOptionListEnabled(final boolean enabled) {

	    box.optionList_.setEnabled(enabled);
		
	    // XXX - is there really no way to get a list without no
	    //       highlight?  (Sure, you can paint the selected items,
	    //       but that is working around the problem, not solving
	    //       it.
			
	    if (enabled) {
		box.optionList_.setBackground(Color.white);
		// Enabling the list while shown selects LB_DEFAULT, which fires valueChanged and updates
		// the Remove button.
		if (isVisible()) {
		    box.optionList_.setSelectedValue(LB_DEFAULT, true);
		}
	    } else {
		// A disabled list loses its selection and takes the dialog background.
		box.optionList_.clearSelection(); // XXX - get rid of highlight
		box.optionList_.setBackground(getBackground());
	    }
	}

	/**
	 * Depress the remove button ONLY if the selection is non-empty.
	 */
	private void setRemoveButtonEnabled(final boolean enable) {
	    boolean removeEnabled = (enable && savesAllowed);
	    if (removeEnabled) {
		Object[] items = box.optionList_.getSelectedValues();
		// With a selection, Remove is allowed if more than one item is selected or the single item
		// is not LB_DEFAULT.
		if (items != null && items.length > 0)
		    removeEnabled = (items.length > 1
				     || ! ((String)items[0]).equals(LB_DEFAULT));
		else
		    removeEnabled = false;
	    }
	    if (removeButton.isEnabled() != removeEnabled)
		removeButton.setEnabled(removeEnabled);
	}
	
	/**
	 * Set enable/disable controls in selectPanel.
	 */
	private void setSelectPanelEnabled(final boolean enabled) {
	    newPrefixTextField.setEnabled(enabled && savesAllowed);
	    setAddButtonEnabled(enabled);
	    setRemoveButtonEnabled(enabled);
	    infoPanel.setEnabled(enabled); // XXX - this label is too light
	    newPrefixLabel.setEnabled(enabled); // XXX - this label too light
	    setOptionListEnabled(enabled);
	}

	/**
	 * Set the cursor to be a wait cursor on this dialog if visible,
	 * otherwise on the parent window.
	 */
	private void setWaitCursor(final boolean onOff) {
	    // The wait cursor goes on the dialog while it is visible, otherwise on the cached parent
	    // window.
	    int enumCursor = onOff ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR;
	    (isVisible() ? this : getParentWindow()).setCursor(Cursor.getPredefinedCursor(enumCursor));
	}

	/**
	 * Pop up an attention dialog containing the given message, using
	 * this dialog to center the AttentionDialog.
	 */
	private void showAttentionDialog(final String message) {
	    if (message == null) 
		return;
	    AttentionDialog dialog = new AttentionDialog(this, message, getTitle());
	    AttentionDialog.resizeDialog(dialog);
	    dialog.pack();
	    dialog.setSize(dialog.getPreferredSize());
	    dialog.setVisible(true);
	    dialog.dispose();
	    dialog = null;
	}
		
	/**
	 * Update the infoPanel according to what the current default
	 * is.
	 */
	private void updateInfoPanel() {
	    String defaultPrefix = null;
			
	    if (! savesAllowed) {
		infoPanel.setLongText(LB_Default_prefix_is_last_in_vm_conf);
	    } else {
		int nprefixes
		    = box.optionList_.getModel().getSize();
		if (Debug.doDebug(8))
		    box.debugPrintln(8, "updateInfoPanel(): nprefixes = " + nprefixes);
		// The last list entry is reported as the current default. An empty list passes null. A
		// one-entry list must hold LB_DEFAULT, which is shown as "A"; otherwise null is passed and
		// an error is logged.
		if (nprefixes > 0) {
		    defaultPrefix
			= (String)box.optionList_.getModel().getElementAt(nprefixes-1);

		    if (nprefixes == 1) {
			if (LB_DEFAULT.equals(defaultPrefix))
			    defaultPrefix = "A";
			else {
			    box.errorPrintln("ERROR - updateInfoPanel(): only item in list is not \"DEFAULT\"");
			    defaultPrefix = null;
			}
		    }
		}
			
		updateInfoPanel(defaultPrefix);
	    }
	}

	/**
	 * Set the label in the infoPanel to the current default prefix.
	 */
	private void updateInfoPanel(final String defaultPrefix) {
	    try {
		if (Debug.doDebug(8))
		    box.debugPrintln(8, "updateInfoPanel(): defaultPrefix = <"
				     + defaultPrefix + ">");
		infoPanel.setLongText(LB_Default_prefix_is_last_in_vm_conf
				      + Util.format(FMT_The_current_default_prefix, defaultPrefix));
	    } catch (Exception ex) {
		// If formatting fails, the text falls back to an empty prefix so the panel still shows the
		// explanatory text.
		infoPanel.setLongText(LB_Default_prefix_is_last_in_vm_conf
				      + Util.format(FMT_The_current_default_prefix, ""));
		box.errorPrintln("updateInfoPanel(): ERROR - exception thrown, defaultPrefix = "
				 + defaultPrefix);
		ex.printStackTrace(Debug.out);
	    }
	}

	/**
	 * The ControlListener class dispatches button, text and list
	 * selection events to the dialog's handlers.
	 */
	class ControlListener
	    implements ActionListener, TextListener,
		       ListSelectionListener {

	    /**
	     * Monitor events in the usePrefixCheckbox, which activates
	     * all of the sub-panels, and in the buttons.
	     */
	    public void actionPerformed(final ActionEvent e) {

		Object source = e.getSource();
		// usePrefixCheckbox turns the whole main panel on or off, including the session field
		// focus.
		if (source == usePrefixCheckbox) {
		    setMainPanelEnabled(usePrefixCheckbox.isSelected());
		} else if (source.equals(okButton)) {
		    okButtonSelected();			
		} else if (source.equals(cancelButton)) {
		    cancelButtonSelected();
		} else if (source.equals(addButton)) {
		    addButtonSelected();
		} else if (source.equals(removeButton)) {
		    removeButtonSelected();
		} else if (source == sessionPrefixCheckbox
			   || source == selectPrefixCheckbox) {
		    radioButtonSelected((JRadioButton)source);
		}
	    }

	    public void textValueChanged(final TextEvent e) {

		// Every edit of the new-prefix field rechecks whether Add can be enabled.
		if (e.getSource() == newPrefixTextField)
		    setAddButtonEnabled(true);
	    }

	    /**
	     * Handle changes to the list selection.
	     */
	    public void valueChanged(final ListSelectionEvent e) {
		if (e.getSource() == box.optionList_) {
		    // Events are ignored while the list is disabled; setOptionListEnabled clears the
		    // selection then.
		    if (box.optionList_.isEnabled()) {
			String prefix = (String)box.optionList_.getSelectedValue();
			if (prefix == null || prefix.length() == 0)
			    setRemoveButtonEnabled(false);
			else
			    setRemoveButtonEnabled(true);
		    }
		}
	    }
	}
    }

    public static void main(final String s[]) {

	// This flag is static and affects every dialog. Backend calls are skipped, which matters
	// because no UpdateOptionsPanel is set here.
	testing = true;

	CommonUIFactory.setUIDefaults();
	Debug.debugLevel = 0;
		
	CommonFrame frame = new CommonFrame("Testing MediaPrefixOptionBox");
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	MediaPrefixOptionBox mediaPrefixOptionBox = new MediaPrefixOptionBox();
	frame.setLayout(new BorderLayout());
	frame.add(mediaPrefixOptionBox, BorderLayout.NORTH);
	frame.setSize(400, 400);
	frame.setLocation(400, 200);
	frame.setVisible(true);
    }
}
