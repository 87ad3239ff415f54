/*
 * Modal dialog for entering one or more backup file paths for a policy's file list, optionally
 * seeded from named templates. commonConstructor builds the hint, template and path rows, and,
 * when dialogMode is not 1, the Add buttons and a multi-line path area. initialize must run before
 * the dialog is shown: it fills the template combo box with templates that have files, or fills
 * the path combo box with directive keywords. Choosing a template loads its entries into
 * absolutePathVector, which backs the path combo box. The Add buttons append text to the path
 * area, getAbsolutePaths reads its lines back, and an OK press first asks whether to add a typed
 * path that was never added.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import vrts.common.swing.JVLabel;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.VectorComboBox;
import vrts.common.utilities.VectorSorter;
import vrts.nbu.ClassTypeStrings;

/**
 * DEBUG_LEVEL gates the debug output in the minimum size methods and is passed to debugPrintln in
 * focusGained.
 */
public class EditFileDialog extends BackupPolicyEditDialog { public static int DEBUG_LEVEL = 16;
	/**
	 * getMinimumWidth adds 50 to this unless dialogMode is 1, so it reports 495 or 545.
	 */
	private static int minimumWidth = 495;
    private static int minimumHeight = 106; 

	/**
	 * This vector is the live model of absolutePathComboBox, passed to it at construction, so
	 * every change must be followed by vectorContentsChanged. pendingChanges also checks it to
	 * tell typed text from listed entries.
	 */
	private Vector absolutePathVector = new Vector(20);
	private TemplatesList templatesList = null;
	/**
	 * Holds the clientOS passed to the constructor; processTemplateSelectionEvent skips the
	 * template lookup while it is negative.
	 */
	private int classType = -1;
	/**
	 * Entries of the currently selected template, appended by the Add template button; null until
	 * processTemplateSelectionEvent first runs.
	 */
	private String selectedTemplates[] = null;
	private String[] selectedPathList = null;
	/**
	 * One Runnable is reused for every scheduled text-change check rather than allocating one per
	 * keystroke.
	 */
	private PathTextChangeHandler pathTextChangeHandler = new
		PathTextChangeHandler();
	/**
	 * Mode 1 omits the hint, both Add buttons and the path area, so only the single combo box path
	 * is entered.
	 */
	private int dialogMode;

	/**
	* Construct the dialog.
	*/
	public EditFileDialog(Frame parent, String title, int clientOS, 
		int dialogMode) {
		// Delegates with an empty initial path.
		this(parent, title, clientOS, dialogMode, "");
	}

	/**
	* Construct the dialog.
	*/
	public EditFileDialog(Dialog parent, String title, int clientOS, 
		int dialogMode) {
		this(parent, title, clientOS, dialogMode, "");
	}

	/**
	* Construct the dialog.
	*/
	public EditFileDialog(Frame parent, String title, int clientOS, 
		int dialogMode, String initialPathName)
	{
		// Both full constructors share commonConstructor, so layout and listeners are set up
		// identically for Frame and Dialog parents.
		super(parent, true, 1, 1, "");
		commonConstructor(title, dialogMode, clientOS, initialPathName);
	}

	/**
	* Construct the dialog.
	*/
	public EditFileDialog(Dialog parent, String title, int clientOS, 
		int dialogMode, String initialPathName)
	{
		super(parent, true, 1, 1, "");
		commonConstructor(title, dialogMode, clientOS, initialPathName);
	}

	/**
	* Layout dialog after construction.
	*/
	private void commonConstructor(String title, int dialogMode,
		int clientOS, String initialPath)
	{
		this.dialogMode = dialogMode;
		this.classType = clientOS;

		// set up main area panel
		int y = 0;
		GridBagLayout gridBagLayout = new GridBagLayout();
		mainPanel.setLayout(gridBagLayout);

		// message label

		if (dialogMode != 1) {
			hintsLabel = new MultilineLabel(
				EditFileDialogStrings.getEditFileDialogStrings(
					0, 
					clientOS, dialogMode));
			addTo(mainPanel, hintsLabel, 0, y++, 1, 1, 1.0, 0.0, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(15, 10, 0, 10), 0);
		}

		// templates combobox

		templatesPanel = new JPanel(new GridBagLayout());

		JVLabel label = new JVLabel(
			EditFileDialogStrings.getEditFileDialogStrings(
				1, 
				clientOS, dialogMode));

		addTo(templatesPanel, label, 0, 0, new Insets(0, 0, 0, 0));

		ActionListener templateActionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				processTemplateSelectionEvent();
			}
		};
		templatesComboBox = new VectorComboBox(templateActionListener);
        templatesComboBox.setUsingSteppedPopup(true);
		label.setLabelFor(templatesComboBox);
		templatesComboBox.setEditable(false);

		addTo(templatesPanel, templatesComboBox, 0, 1, 1, 1, 20.0, 1.0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			new Insets(4, 0, 0, 0), 0);

		// add template button
		if (dialogMode != 1) {
			addTemplateButton = new CommonImageButton(
				LocalizedString.ADD_TO_LIST_BUTTON1);
			addTemplateButton.setEnabled(false);
			addTo(templatesPanel, addTemplateButton, 1, 1, 1, 1, 0.0, 1.0,
				GridBagConstraints.NORTHEAST, GridBagConstraints.VERTICAL,
				new Insets(4, 5, 0, 0), 5);
			ActionListener addTemplateListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					processAddTemplateActionEvent();
				}
			};
			addTemplateButton.addActionListener(addTemplateListener);
		}

		addTo(mainPanel, templatesPanel, 0, y++, 1, 1, 1.0, 1.0, 
			GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			new Insets(17, 10, 0, 10), 0);
		// Stays hidden until initialize finds at least one template with files.
		templatesPanel.setVisible(false);

		// path combo box

		absolutePathPanel = new JPanel(new GridBagLayout());

		addTo(mainPanel, absolutePathPanel, 0, y++, 1, 1, 1.0, 1.0, 
			GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			new Insets(17, 10, 3, 10), 0);

		// path entry section

		absolutePathLabel = new JVLabel(
		EditFileDialogStrings.getEditFileDialogStrings(
			2, 
			clientOS, dialogMode));

		addTo(absolutePathPanel, absolutePathLabel, 0, 0, 1, 1, 20.0, 1.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets(0, 0, 0, 0), 0);

		ActionListener absolutePathActionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				processPathSelectionEvent();
			}
		};
		absolutePathComboBox = new VectorComboBox(
			absolutePathActionListener, absolutePathVector);
        absolutePathComboBox.setUsingSteppedPopup(true);
		absolutePathLabel.setLabelFor(absolutePathComboBox);
		// Editable so a path can be typed as well as picked from the list.
		absolutePathComboBox.setEditable(true);
		absolutePathComboBox.setSelectedItem(initialPath, false);

		addTo(absolutePathPanel, absolutePathComboBox, 0, 1, 1, 1, 20.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			new Insets(4, 0, 0, 0), 0);

		// add to list button
		if (dialogMode != 1) {
			// Registered only in this mode because PathTextChangeHandler enables addToListButton,
			// which is null when dialogMode is 1.
			addPathFieldTextListener();

			addToListButton = 
				new CommonImageButton(LocalizedString.ADD_TO_LIST_BUTTON2);
			ActionListener addToListListener = new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					processAddToListActionEvent();
				}
			};
			addToListButton.addActionListener(addToListListener);
			addToListButton.setEnabled(false);

			addTo(absolutePathPanel, addToListButton, 1, 1, 1, 1, 
				0.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
				new Insets(4, 5, 0, 0), 5);

			JVLabel allPathsLabel = new JVLabel(
				EditFileDialogStrings.getEditFileDialogStrings(
					3, 
					clientOS, dialogMode));

			addTo(mainPanel, allPathsLabel, 0, y++, 1, 1, 1.0, 1.0, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 0, 10), 0);

			// Sized to 10 rows by 50 columns; each line of its text becomes one path in
			// getAbsolutePaths.
			allPaths = new JTextArea(10, 50);
			allPathsLabel.setLabelFor(allPaths);
			// A null traversal key set makes the text area inherit its ancestor's keys, so Tab
			// moves focus out instead of typing a tab character.
			allPaths.setFocusTraversalKeys(KeyboardFocusManager.
				FORWARD_TRAVERSAL_KEYS, null);
			allPaths.setFocusTraversalKeys(KeyboardFocusManager.
				BACKWARD_TRAVERSAL_KEYS, null);
			allPaths.setBackground(Color.white);
			JScrollPane scrollPane = new JScrollPane(allPaths, 
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			addTo(mainPanel, scrollPane, 0, y++, 1, 1, 1.0, 10.0, 
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(4, 10, 3, 10), 0);
		}

		setTitle(title);

		// The dialog itself is the focus listener, so focusGained runs whenever the path text
		// field gets focus.
		getComboBoxTextField(absolutePathComboBox).addFocusListener(this);

		pack();

		// The path text field is the component meant to receive focus when the dialog opens.
		wantsFocusOnOpen = 
			getComboBoxTextField(absolutePathComboBox);
	}

	/**
	 * Resets per-collection state, then chooses between template mode and directive mode depending
	 * on whether any template for this class type lists files.
	 */
	public void initialize(FileCollection fileCollection) {
		selectedPathList = new String[0];
		setServerName(fileCollection.getServerName());

		if (okButton != null) {
			okButton.setEnabled(true);
		}
		templatesPanel.setVisible(false);
		absolutePathVector.removeAllElements();
		Vector templates = new Vector();

		templatesList = 
			fileCollection.getClassCollection().
			getTemplatesList();
		AttributesNode attributesNode = fileCollection.getClassNode().
			getAttributes();

		// initialize templates table
		if (templatesList != null) {
			Enumeration enumerator = templatesList.getTemplates(classType);

			while (enumerator.hasMoreElements()) {
				ClassTemplate classTemplate = (ClassTemplate)
					enumerator.nextElement();
				// Templates with no files are skipped; names are inserted in sorted order.
				if (classTemplate.getFileCount() > 0) {
					VectorSorter.addSortedElement(templates, 
						classTemplate.getName(), true);
				}
			}
		}

		// if any templates found, initialize the templates combo box
		if (templates.size() > 0) {
			boolean basicFound = false;
			int defaultIndex = 0;

			// The first sorted name containing "basic" (case-sensitive) becomes the default; for
			// names "alpha" and "basic set" the index is 1, and with no match index 0 is used.
			for (int i = 0; i < templates.size(); i++) {
				String template = (String) templates.elementAt(i);

				// choose default BASIC template
				if (!basicFound && template.indexOf("basic") >= 0) {
					basicFound = true;
					defaultIndex = i;
					break;
				}
			}

			templatesComboBox.changeData(templates, false);
			templatesComboBox.setSelectedIndex(defaultIndex, false);
			// Loads the default template's file entries into the path combo box and sets the
			// template Add button state.
			processTemplateSelectionEvent();
		} else { // otherwise, initialize combo box with the driver choices
			// Database class types get no directive keywords, leaving the path list empty.
			if (!ClassTypeStrings.isDataBase(classType)) {
				if (ClassTypeStrings.allowAllLocalDrivesOption(classType,
					attributesNode.getConcurrentDataStreams())) {
					absolutePathVector.addElement("ALL_LOCAL_DRIVES");
				}
				if (attributesNode.getConcurrentDataStreams()) {
					absolutePathVector.addElement("NEW_STREAM");
					absolutePathVector.addElement("UNSET_ALL");
					absolutePathVector.addElement("UNSET");
				}
			}
			// With an empty vector this notifies the range 0 to -1.
			absolutePathComboBox.vectorContentsChanged(0,
				absolutePathVector.size() - 1, false);
		}

		// The template row shows only when templates exist; pack resizes the dialog for the shown
		// or hidden row.
		templatesPanel.setVisible((templates.size() > 0));
		templatesPanel.invalidate();
		pack();
	}

	public void initialize(FileNode fileNode) {
		// The node's parent must be a FileCollection or the cast throws; after initializing from
		// it, the node's own path is preselected.
		initialize((FileCollection)fileNode.getParent());

		setAbsolutePath(fileNode.toString());
	}

	/**
	* Returns the string in the absolute path combo box.
	*/
	public String getAbsolutePath() {
		// The editor text is trimmed; a null editor item stays null.
		String absolutePath = (String) absolutePathComboBox.getEditorItem();

		if (absolutePath != null) {
			absolutePath = absolutePath.trim();
		}
		return absolutePath;
	}

	/**
	* Returns the paths in the absolute path text area, or the combo box
	* path if the text area holds none.
	*/
	public String[] getAbsolutePaths() {
		// Splits the area text on newlines, trims each line and drops blank ones; "C:\a\n\n  D:\b
		// \n" gives two paths, "C:\a" and "D:\b".
		String[] pathList = new String[0];
		if (allPaths != null) {
			String pathListString = allPaths.getText();
			Vector pathListVector = new Vector();

			StringTokenizer st = new StringTokenizer(pathListString, "\n");
			while (st.hasMoreTokens()) {
				String path = st.nextToken().trim();
				if (path.length() > 0) {
					pathListVector.addElement(path);
				}
			}

			pathList = new String[pathListVector.size()];
			pathListVector.copyInto(pathList);
		}
		// With no path area (mode 1) or no non-blank line, a single-element array holding the
		// trimmed combo text is returned, which may be empty or null.
		if (pathList.length == 0) {
			pathList = new String[1];
			pathList[0] = getAbsolutePath();
		}
		return pathList;
	}

	/**
	* Sets the absolute path text
	*/
	public void setAbsolutePath(String path) {
		absolutePathComboBox.setSelectedItem(path, false);
	}

	/**
	* Returns the minimum width for this dialog.
	*
	* @return Minimum width
	*/
	public int getMinimumWidth() { if (Debug.doDebug(DEBUG_LEVEL)) {
			this.debugPrintln(DEBUG_LEVEL,
				"getMinimumWidth(): returning " +
				minimumWidth);
		}

		if (dialogMode == 1) {
			return minimumWidth;
		} else {
			return minimumWidth + 50;
		}
	}

	/**
	* Returns the minimum height for this dialog.
	*
	* @return Minimum height
	*/
	public int getMinimumHeight() { if (Debug.doDebug(DEBUG_LEVEL)) {
			this.debugPrintln(DEBUG_LEVEL,
				"getMinimumHeight(): returning " + 
				minimumHeight);
		}
		return minimumHeight;
	}

	/**
	 * After adding, the combo text is cleared, Add is disabled and OK becomes the default button
	 * again, so Enter confirms the dialog.
	 */
	private void processAddToListActionEvent() {
		addPathFieldToList();
		absolutePathComboBox.setSelectedItem("", false);
		addToListButton.setEnabled(false);
		setDefaultButton(okButton);
		getComboBoxTextField(absolutePathComboBox).requestFocus();
	}

	private void addPathFieldToList() {
		// Ensures the appended path starts on its own line; the editor text is appended untrimmed.
		endCurrentEdit();
		allPaths.append((String) absolutePathComboBox.getEditorItem()
			+ "\n");
	}

	private void processAddTemplateActionEvent() {
		endCurrentEdit();
		// Appends every entry of the last selected template; the button is enabled only after
		// processTemplateSelectionEvent produced entries.
		for (int i = 0; i < selectedTemplates.length; i++) {
			allPaths.append(selectedTemplates[i] + "\n");
		}
		if (okButton.isEnabled()) {
			setDefaultButton(okButton);
			okButton.requestFocus();
		}
	}

	private void endCurrentEdit() {
		String allPathsText = allPaths.getText();

		// Adds a newline only to non-blank text lacking one, so "C:\a" becomes "C:\a\n" while an
		// empty area stays empty.
		if (allPathsText != null && allPathsText.trim().length() > 0) {
			if (!allPathsText.endsWith("\n")) {
				allPaths.append("\n");
			}
		}
	}

	private JTextField getComboBoxTextField(LightComboBox comboBox) {
		// Assumes the combo box editor component is a JTextField; another editor type would fail
		// this cast.
		return (JTextField) comboBox.getEditor().getEditorComponent();
	}

	private void addPathFieldTextListener() {
		try {
			// Insert, remove and attribute changes to the path text all schedule the same check.
			getComboBoxTextField(absolutePathComboBox).getDocument().
				addDocumentListener(
				new DocumentListener() {
						public void changedUpdate(DocumentEvent documentEvent) {
							processPathTextEvent();
						}

						public void insertUpdate(DocumentEvent documentEvent) {
							processPathTextEvent();
						}

						public void removeUpdate(DocumentEvent documentEvent) {
							processPathTextEvent();
						}
					});
		}
		catch (Exception e) {
			System.out.println(this.getClass().getName() +
				"-> addPathFieldTextListener() exception: " + e);
			e.printStackTrace(System.out);
		}
	}

	private void processPathTextEvent() {
		// Deferred with invokeLater so the check runs after the document change finishes and reads
		// the completed text.
		SwingUtilities.invokeLater(pathTextChangeHandler);
	}

	/**
	 * Enables Add for non-blank path text and makes it the default button so Enter adds the path;
	 * for blank text OK becomes default again, but only if Add held that role.
	 */
	class PathTextChangeHandler implements Runnable {
		public void run() {
			boolean textNotEmpty = false;
			String comboBoxText = "";

			// Any failure reading the editor leaves the text empty, which disables Add.
			try {
				comboBoxText = (String) absolutePathComboBox.
					getEditor().getItem();
			}
			catch (Exception e) {
			}

			if (comboBoxText != null && comboBoxText.trim().length() > 0) {
				textNotEmpty = true;
			}
			addToListButton.setEnabled(textNotEmpty);
			if (textNotEmpty) {
				setDefaultButton(addToListButton);
			} else if (addToListButton.isDefaultButton()) {
				setDefaultButton(okButton);
			}
		}
	}

	private void processPathSelectionEvent() {
		// Picking a list entry highlights the text after its first "=", as selectPathText does.
		selectPathText();
	}

	/**
	 * Rebuilds the path list from the selected template's entries and records them in
	 * selectedTemplates for the template Add button.
	 */
	private void processTemplateSelectionEvent() {
		Vector selectedTemplatesVector = new Vector();
		String origPath = (String) absolutePathComboBox.getEditorItem();
		absolutePathVector.removeAllElements();
		String selectedTemplate = (String) templatesComboBox.getSelectedItem();
		boolean selectedStateChanged = false;

		if (selectedTemplate != null && selectedTemplate.trim().length() > 0) {
			if (templatesList != null) {
				if (classType >= 0) {
					Enumeration enumerator = 
						templatesList.getFileTemplates(classType, 
							selectedTemplate);

					while (enumerator.hasMoreElements()) {
						String fileTemplate = (String) enumerator.nextElement();
						absolutePathVector.addElement(fileTemplate);
						selectedTemplatesVector.addElement(fileTemplate);
					}

				}
			}
		}

		absolutePathComboBox.vectorContentsChanged(0, 
			absolutePathVector.size() - 1, false);

		// A typed path survives a template change; only a null editor item falls back to the first
		// entry. With no entries the list is empty and template Add is disabled.
		if (absolutePathVector.size() > 0) {
			selectedStateChanged = true;

			if (origPath != null) {
				absolutePathComboBox.setSelectedItem(origPath, false);
			} else {
				absolutePathComboBox.setSelectedIndex(0, false);
			}
		}

		selectedTemplates = new String[selectedTemplatesVector.size()];
		if (selectedTemplates.length > 0) {
			selectedTemplatesVector.copyInto(selectedTemplates);
		}

		if (addTemplateButton != null) {
			addTemplateButton.setEnabled(selectedStateChanged);
			if (selectedStateChanged) {
				setDefaultButton(addTemplateButton);
			}
		}
	}

	public void focusGained(FocusEvent event) {
		debugPrintln(DEBUG_LEVEL, "focusGained(): " + event);
		if (getComboBoxTextField(absolutePathComboBox).equals(
			event.getSource())) {
			debugPrintln(DEBUG_LEVEL, "focusGained(): " +
				"setting caret position");
			selectPathText();
			if (addToListButton != null && addToListButton.isEnabled()) {
				setDefaultButton(addToListButton);	
			}
		}
	}

	private void selectPathText() {
		String absolutePath = (String) absolutePathComboBox.getEditorItem();
		int start = 0;

		if (absolutePath != null) {
			// Selects text after the first "=": for "key=value" start is 4 and end 9, selecting
			// "value". Without "=" indexOf gives -1 so start is 0 and the whole text is selected;
			// empty text selects nothing.
			start = absolutePath.indexOf("=") + 1;
			int end = absolutePath.length();

			if (start < end) {
				getComboBoxTextField(absolutePathComboBox).
					select(start, end);
			}
		}
	}

	/**
	* Guards against handling more than one OK action at the same time.
	**/
	private Object okBusyLock = new Object();
	private boolean okBusy = false;

	/** This is the Hint label. **/
	MultilineLabel hintsLabel;

	/**
	* This panel holds the templates label, combo box and "Add" button.
	**/
	JPanel templatesPanel;

	/** This combo box is presented to allow the choice of templates. **/
	VectorComboBox templatesComboBox;

	/** The "Add" button to add the currently selected template to the list. **/
	CommonImageButton addTemplateButton = null;

    /** This panel houses the path label, combo box and "Add" button. **/
    JPanel absolutePathPanel;
    /** This is the text label for the path combo box. **/
    JVLabel absolutePathLabel;
    /** This is the path combo box. **/
    VectorComboBox absolutePathComboBox;
    /** The button to add the currently entered path to the list. **/
    CommonImageButton addToListButton = null;
    /** The text area that displays the paths to be added. **/
    JTextArea allPaths = null;
	/**
	 * Only OK presses are intercepted. With pending typed text a Yes/No/Cancel dialog appears:
	 * Cancel or closing it returns focus to the path field and consumes the event, Yes appends the
	 * typed path first, and No proceeds without it.
	 */
	void processActionEvent(ActionEvent e) {
		boolean processed = false;
		if (e.getSource() == okButton) { boolean okBusyCopy = false;
			synchronized(okBusyLock) { okBusyCopy = okBusy; okBusy = true; }
			if (!okBusyCopy) { if (pendingChanges()) {
					String[] buttons;
					String msg;

					buttons = new String[] { LocalizedString.YES_BUTTON,
						LocalizedString.NO_BUTTON, 
						LocalizedString.CANCEL_BUTTON };
					msg = format(
						LocalizedString.ABORT_FILE_CHANGE_MSG, 
						(String) absolutePathComboBox.getEditorItem());

					AttentionDialog ad = new AttentionDialog(this, msg, 
						buttons, LocalizedString.DIALOG_TITLE);

					AttentionDialog.resizeDialog(ad);
					ad.setVisible(true);

					int i = ad.getSelectedButtonIndex();
					ad.dispose();

					if (i < 0 || i >= buttons.length ||
					buttons[i].equals(LocalizedString.CANCEL_BUTTON)) {
						getComboBoxTextField(absolutePathComboBox).requestFocus();
						processed = true;
					} else { if (buttons[i].equals(LocalizedString.YES_BUTTON)) {
							addPathFieldToList();
						}
					} } synchronized(okBusyLock) { okBusy = false; }
			} else { processed = true; } if (!processed && dialogMode !=
		1) { okButton.setEnabled(false); } }
	if (!processed) { super.processActionEvent(e); }
	}
	/**
	 * True only in multi-path mode when the path area is non-blank and the combo box holds
	 * non-blank text not found in absolutePathVector. With an empty path area nothing is pending,
	 * because getAbsolutePaths then returns the combo text itself.
	 */
	private boolean pendingChanges() {
		boolean changesMade = false;
		if (dialogMode != 1) {
			String allPathsText = allPaths.getText();
			if (allPathsText != null && allPathsText.trim().length() > 0) {
				String absolutePathComboBoxText = getAbsolutePath();
				if (absolutePathComboBoxText != null && 
					absolutePathComboBoxText.trim().length() > 0) {
					changesMade = !(absolutePathVector.contains(
						absolutePathComboBoxText));
				}
			}
		}
		return changesMade;
	}
}
