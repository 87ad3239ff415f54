/*
 * Lets the user pick a snapshot method in a combo box and edit its parameters in a
 * FrozenImageParamsPanel table, translating between a Properties map and FrozenImageAttributes.
 * Call setSnapshotList before setSelectedSnapshot, because the lookup only matches names already
 * in the combo box. Parameter descriptors come from the SnapshotParameterProvider, and those whose
 * value is "REQUIRED" are recorded per method and checked when OK is pressed. Leaving a method
 * caches its edited table in fimHash, so returning to it restores the edits. OK, Cancel and Help
 * set the code returned by getResult and forward the button event to listeners added with
 * addActionListener.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.AWTEventMulticaster;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.ComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListDataListener;

import vrts.LocalizedConstants;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.FrozenImageAttributes;
import vrts.nbu.admin.FrozenImageLocalizedStrings;
import vrts.nbu.admin.FrozenImageParameter;
import vrts.nbu.admin.FrozenImageParamsPanel;

/**
 *  Shows the FIM selection dialog.
 */

public class SnapshotOptionsDlg extends CommonDialog implements LocalizedString, BackupPolicyDialogConstants, ItemListener {

    MultilineLabel infoLabel;
    CommonLabel fimLabel;
    LightComboBox fimComboBox;
    MultilineLabel tableLabel;
    FrozenImageParamsPanel fimPanel;
    CommonImageButton okButton;
    CommonImageButton cancelButton;
    CommonImageButton helpButton;

    /**
     * Guards the add and remove operations on the listener chain.
     */
    private Object actionListenerLock = new Object();
    private ActionListener actionListener = null;
    /**
     * Set to 0 after OK, 1 after Cancel and 2 after Help; it starts at 1, the Cancel code.
     */
    private int result = 1;
    /**
     * Keyed by method name, it holds the attributes with the table values the user last edited for
     * that method, stored when the method is deselected.
     */
    private Hashtable fimHash = null;

    SnapshotParameterProvider snapshotParamProvider = null;
    String title = null;
    /**
     * Stays true while a method requested through setSelectedSnapshot is missing from the list.
     * While it is set, setVisible skips its default pick, and the next window activation reports
     * the problem.
     */
    private boolean methodNotFound = false;
    /**
     * Maps "method:key" to the parameter alias of each field the provider marked "REQUIRED".
     * Entries are only ever added, and they accumulate across every method loaded.
     */
    private Hashtable requiredFieldsHash = null;
    /**
     * Holds the last method name passed to setSelectedSnapshot, which the incompatible-method
     * warning displays.
     */
    String requestedMethod = null;

    /**
     *  Creates a dialog with the specified parent and modality.
     */
    public SnapshotOptionsDlg(Dialog parent, SnapshotParameterProvider snapshotParamProvider, String title, boolean modal) { 
        super(parent, modal); 
        this.snapshotParamProvider = snapshotParamProvider;
        this.title = title;
        init();
    }

    /**
     *  Creates a dialog with the specified parent and modality.
     */
    public SnapshotOptionsDlg(Frame parent, SnapshotParameterProvider snapshotParamProvider, String title, boolean modal) { 
        super(parent, modal); 
        this.snapshotParamProvider = snapshotParamProvider;
        this.title = title;
        init();
    }

    /**
     * Builds a single column of rows 0 to 5: info text, method label, combo box, table label,
     * parameter table and a button row.
     */
    private void init() {
        GridBagConstraints gbc;
        int i;
        GridBagLayout gridBag = new GridBagLayout();
        setLayout(gridBag);
        setSize(480, 300);
        i = 0;

        // Set up the info text panel.
        Insets compInsets = new Insets(10, 10, 10, 10);
        infoLabel = new MultilineLabel(LocalizedString.SNAPSHOT_DLG_INFO_LABEL);
        infoLabel.setSize(460, 1);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = compInsets;
        gridBag.setConstraints(infoLabel, gbc);
        add(infoLabel);

        // Set up the snapshot method panel.
        fimLabel = new CommonLabel(LocalizedString.SNAPSHOT_DLG_METHOD_LABEL);
        gbc.gridy = 1;
        // The shared compInsets object can be edited between rows because
        // GridBagLayout.setConstraints stores a clone of the constraints, insets included, so
        // earlier rows keep the values they had when they were set.
        compInsets.bottom = 0;
        gridBag.setConstraints(fimLabel, gbc);
        add(fimLabel);

        fimComboBox = new LightComboBox();
        fimComboBox.setEditable(false);
        gbc.gridy = 2;
        compInsets.top = 0;
        compInsets.bottom = 10;
        gridBag.setConstraints(fimComboBox, gbc);
        add(fimComboBox);

        // Set up the configuration table.
        tableLabel = new MultilineLabel(LocalizedString.SNAPSHOT_DLG_TABLE_LABEL);
        tableLabel.setSize(460, 1);
        gbc.gridy = 3;
        compInsets.top = 10;
        compInsets.bottom = 0;
        gridBag.setConstraints(tableLabel, gbc);
        add(tableLabel);
        fimPanel = new FrozenImageParamsPanel(null, null, 3, "Center");
        fimPanel.setEnabled(true);
        // Only the parameter table gets vertical weight, so any extra height goes to it.
        gbc.weighty = 1.0;
        gbc.gridy = 4;
        compInsets.top = 0;
        compInsets.bottom = 10;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gridBag.setConstraints(fimPanel, gbc);
        add(fimPanel);

        // Add the buttons.
        JPanel pane = new JPanel();
        pane.setLayout(new GridLayout(1, 3, 10, 10));
        gbc.weighty = 0.0;
        gbc.gridy = 5;
        gbc.fill = GridBagConstraints.NONE;
        // The buttons keep their preferred size and sit at the bottom right.
        gbc.anchor = GridBagConstraints.SOUTHEAST;
        gridBag.setConstraints(pane, gbc);
        add(pane);
        okButton = new CommonImageButton(LocalizedConstants.BT_OK);
        pane.add(okButton);
        cancelButton = new CommonImageButton(LocalizedConstants.BT_Cancel);
        pane.add(cancelButton);
        helpButton = new CommonImageButton(LocalizedConstants.BT_Help);
        pane.add(helpButton);
        okButton.addActionListener(new OK_Action());
        okButton.setActionCommand("OK");
        cancelButton.addActionListener(new Cancel_Action());
        cancelButton.setActionCommand("button");
        helpButton.addActionListener(new Help_Action());
        helpButton.setActionCommand("Help");

        // Window closing is turned into a Cancel press, and window activation reports a requested
        // method that was not found.
        addWindowListener(new SymWindow(this));
        // Combo selection changes drive the loading and caching of parameters through
        // itemStateChanged.
        fimComboBox.addItemListener(this);

        pack();
        setResizable(false);
        setTitle(title);

        fimHash = new Hashtable(7);
        requiredFieldsHash = new Hashtable(7);
    }

    /**
     * Centers the dialog over its parent each time it is shown.
     */
    public void show() {
        setLocationRelativeTo(getParent());
        super.show();
    }

    public void setVisible(boolean vis) {
        // When the dialog is shown with nothing selected, picks the first method so the item
        // listener can load its parameters. This is skipped after a not-found request, because
        // windowActivated makes that pick after showing its message.
        if (vis && !methodNotFound && fimComboBox.getSelectedItem() == null) {
            Object item = fimComboBox.getItemAt(0);
            fimComboBox.setSelectedItem(item);
        }
        super.setVisible(vis);
    }

    /**
     * Replaces the combo model; the new model starts with no selection.
     */
    public void setSnapshotList(String[] methods) {
        fimComboBox.setModel(new FIMComboBoxModel(methods));
    }

    /**
     * @param attr the passed in FrozenImageAttributes will be used to look up
     *              and initialize the method combobox and parameter table. If the passed
     *              in value is null, this method will set the dlg to the default
     *              value.
     */
    public void setSelectedSnapshot(FrozenImageAttributes attr) {
        try {
            // The listener is detached so that selecting here does not run itemStateChanged, since
            // the panel is filled directly below. The finally block reattaches it even if a call
            // throws.
            fimComboBox.removeItemListener(this);

            if(null != attr) {
                // Stays true unless a combo entry equals attr.method. For example, a request for a
                // method missing from the list leaves the selection untouched and the flag set for
                // windowActivated.
                methodNotFound = true;
                requestedMethod = attr.method;
                // Look up method in fimComboBox
                for (int i = 0; i < fimComboBox.getItemCount(); i++) {
                    if (attr.method.equals((String)fimComboBox.getItemAt(i))) {
                        fimComboBox.setSelectedItem(attr.method);
                        // Unlike itemStateChanged, this shows attr exactly as given and ignores
                        // any cached edits in fimHash.
                        fimAttrArr[0] = attr;
                        fimPanel.setFrozenImagePanelParams(fimAttrArr, attr.method);
                        fimPanel.updateTableData(attr);
                        if (!okButton.isEnabled()) {
                            okButton.setEnabled(true);
                        }
                        setDefaultButton(okButton);
                        methodNotFound = false;
                        break;
                    }
                }
            }
            else {
                // A null attr clears the selection and leaves the table as it is.
                fimComboBox.setSelectedItem(null);
            }
        }

        finally {
            fimComboBox.addItemListener(this);
        }
    }

    /**
     * @param method the name of the method to be selected. If method is null,
     *              then nothing will be selected, otherwise the combobox and
     *              parameter table will be initialized.
     * @param parameters the parameters to be used with this method. A value
     *              of null will cause default values to be used.
     */
    public void setSelectedSnapshot(String method, Properties parameters) throws SnapshotParametersException {
        // Builds a fresh attribute set from the provider's descriptor, copying key, type and alias
        // and taking each value from parameters, with the descriptor's value as fallback. If the
        // provider returns null, nothing changes; provider exceptions propagate to the caller.
        FrozenImageAttributes attr = null;
        if (null != method) {
            attr = snapshotParamProvider.getSnapshotParameters(method);
            if (null != attr) {
                setRequiredFields(attr);     // indicate which fields have required values.
                // Create a new attribute object
                // using the passed in parameters.
                FrozenImageAttributes newAttr = new FrozenImageAttributes(method, null); 
                newAttr.parameters = new FrozenImageParameter[attr.parameters.length];
                for (int i = 0; i < newAttr.parameters.length; i++) {
                    // For example, a boolean descriptor entry with value "0" and no matching
                    // property shows as LB_No, while a property of "1" shows as LB_Yes.
                    newAttr.parameters[i] = new FrozenImageParameter(
                        attr.parameters[i].key,
                        attr.parameters[i].type,
                        attr.parameters[i].alias,
                        getValueFromProperties(parameters, 
                            attr.parameters[i].key,
                            attr.parameters[i].type,
                            attr.parameters[i].value));
                }

                // Now call the other version of setSelectedSnapshot
                setSelectedSnapshot(newAttr);

            }
        }
        else {
            setSelectedSnapshot( (FrozenImageAttributes) null);
        }
    }

    private String getValueFromProperties(Properties props, String key, 
                                          String type, String defValue)
    {
        // Uses defValue when props is null or lacks the key. Boolean "0" and "1" then become
        // localized No and Yes; any other text passes through unchanged.
        String value = defValue;
        if (null != props) {
            value = props.getProperty(key, defValue);
        }

        if (type.equals(FrozenImageLocalizedStrings.FI_DATA_TYPE_BOOLEAN)) {
            if (value.equals("0")) {
                value = LocalizedConstants.LB_No;
            }
            else if (value.equals("1")) {
                value = LocalizedConstants.LB_Yes;
            }
        }
        return value;
    }

    public Properties getSelectedSnapshot() {
        // Returns null when no method is selected. Otherwise it returns "method" plus one entry
        // per parameter with a non-empty value, mapping booleans back from No/Yes to "0"/"1". For
        // example, method X with a boolean shown as Yes and an empty text field gives {method=X,
        // key=1}.
        Properties result = null;
        String method = (String)fimComboBox.getSelectedItem();
        if (null != method) {
            // Get table data
            FrozenImageAttributes fimAttr = new FrozenImageAttributes(method, null);
            fimAttr.parameters = fimPanel.getParameters();
            result = new Properties();
            result.setProperty("method", method);
            for (int i = 0; i < fimAttr.parameters.length; i++) {
                String paramValue = fimAttr.parameters[i].value;
                if (null != paramValue && paramValue.length() > 0) {
                    if (fimAttr.parameters[i].type.equals(FrozenImageLocalizedStrings.FI_DATA_TYPE_BOOLEAN)) {
                        if (paramValue.equals(LocalizedConstants.LB_No)) {
                            paramValue = "0";
                        }
                        else if (paramValue.equals(LocalizedConstants.LB_Yes)) {
                            paramValue = "1";
                        }
                    }

                    result.setProperty(fimAttr.parameters[i].key, paramValue);
                }
            }
        }

        return result;
    }

    /**
     * A single-slot array, reused to pass the current attributes to setFrozenImagePanelParams.
     */
    FrozenImageAttributes[] fimAttrArr = new FrozenImageAttributes[1];
    /**
     * Holds the last method whose edits were cached on deselection; the dialog switches back to it
     * when loading another method fails.
     */
    private String lastGoodMethod = null;

    public void itemStateChanged(ItemEvent itemEvent) {
        // A DESELECTED event saves the table of the method being left, and a SELECTED event loads
        // the new one.
        String method = (String)itemEvent.getItem();
        FrozenImageAttributes existingAttr = (FrozenImageAttributes)fimHash.get(method);
        if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
            FrozenImageAttributes selectedAttr = null;
            // A cached entry takes precedence so that earlier edits reappear. The provider is
            // asked, and required fields are recorded, only on a method's first visit.
            if (null != existingAttr) {
                selectedAttr = existingAttr;
            }
            else {
                try {
                    selectedAttr = snapshotParamProvider.getSnapshotParameters(method);
                    setRequiredFields(selectedAttr);
                }
                catch (SnapshotParametersException e) {
                    AttentionDialog.showMessageDialog(this, e.getMessage(), 
                                          LocalizedString.WARNING_TITLE, 
                                          JOptionPane.ERROR_MESSAGE);
                    okButton.setEnabled(false);
                    setDefaultButton(cancelButton);
                    if (null != lastGoodMethod) {
                        CommonUtil.invokeLater(new Runnable() {
                            public void run() {
                                fimComboBox.setSelectedItem(lastGoodMethod);
                            }
                        });
                    }
                }
            }
            // selectedAttr is still null here when the provider returned null or threw, and in
            // that case the table keeps its previous contents.
            if (null != selectedAttr) {
                fimAttrArr[0] = selectedAttr;
                fimPanel.setFrozenImagePanelParams(fimAttrArr, method);
                fimPanel.updateTableData(selectedAttr);
                if (!okButton.isEnabled()) {
                    okButton.setEnabled(true);
                }
                setDefaultButton(okButton);
            }
        }
        else {
            // Saves only when the panel currently shows the deselected method, so a method that
            // never loaded is not cached with another method's values.
            if (method.equals(fimPanel.getMethod())) {
                // Edits are committed first so that getParameters sees them.
                fimPanel.commitChanges();
                if (null == existingAttr) {
                    existingAttr = new FrozenImageAttributes(method, null);
                }
                existingAttr.parameters = fimPanel.getParameters();
                fimHash.put(existingAttr.method, existingAttr);
                lastGoodMethod = existingAttr.method;
            }
        }
    }

    /**
     * Listeners are chained with AWTEventMulticaster, so adding null or removing an absent
     * listener leaves the chain as it was.
     */
    public void addActionListener(ActionListener listener) {
        synchronized(actionListenerLock) {
            actionListener = AWTEventMulticaster.add(actionListener, listener);
        }
    }

    public void removeActionListener(ActionListener listener) {
        synchronized(actionListenerLock) {
            actionListener = AWTEventMulticaster.remove(actionListener, listener);
        }
    }

    /**
     * Forwards a button event to every registered listener; when none is registered, the event is
     * dropped.
     */
    void processAction(ActionEvent event) {
        if (actionListener != null)
            actionListener.actionPerformed(event);
    }

    private class OK_Action implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            // Code 0 is stored before validation, and edits are committed so the check reads the
            // committed values.
            result = 0;
            fimPanel.commitChanges();

            // Make sure all required fields have a value.
            String method = (String)fimComboBox.getSelectedItem();
            // A missing required value blocks the forward to listeners and shows the field's alias
            // in an error dialog; otherwise listeners receive the OK event.
            String fieldName = validateRequiredFields(method, fimPanel.getParameters());
            if (null == fieldName) {
                processAction(evt);
            }
            else {
                String message = Util.format(FrozenImageLocalizedStrings.VALUE_OMITTED_STRING,
                                             new String[]{ fieldName,
                                                           FrozenImageLocalizedStrings.INVALID_PARAMETER_WARNING_STRING });

                AttentionDialog.showMessageDialog(SnapshotOptionsDlg.this, message, 
                                                  LocalizedString.WARNING_TITLE,
                                                  JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private class Cancel_Action implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            // Code 1 is stored, and the table's pending edits are dropped before listeners are
            // told.
            result = 1;

            // Discard any pending edits in the table.
            fimPanel.cancelChanges();

            processAction(evt);
        }
    }

    private class Help_Action implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            // Code 2 is stored; table edits are neither committed nor discarded.
            result = 2;
            processAction(evt);
        }
    }

    public int getResult() {
        return result;
    }

    /**
     * Links window events to the dialog's Cancel path and to the deferred not-found warning.
     */
    static class SymWindow extends WindowAdapter {
        final SnapshotOptionsDlg dialog;
        SymWindow(SnapshotOptionsDlg dlg) {
            dialog = dlg;
        }
        public void windowClosing(WindowEvent event) {
            // Builds an event shaped like a Cancel press, with the Cancel button as source and its
            // "button" command, and hands it to that button's redispatch.
            ActionEvent closeEvent = new ActionEvent(dialog.cancelButton, ActionEvent.ACTION_PERFORMED, 
                                                     dialog.cancelButton.getActionCommand());
            dialog.cancelButton.redispatch(closeEvent);
        }
        
        public void windowActivated(WindowEvent event) {
            if (dialog.methodNotFound) {
                // The flag is cleared before the deferred work so that reactivation after the
                // message box closes does not show the message again. Afterwards, the first method
                // is selected with the listener attached, so its parameters load.
                dialog.methodNotFound = false;
                CommonUtil.invokeLater(new Runnable() {
                    public void run() {
                        String message = Util.format(LocalizedString.SNAPSHOT_METHOD_INCOMPATIBLE_MSG,
                                                     dialog.requestedMethod);
                        AttentionDialog.showMessageDialog(dialog, message, LocalizedString.WARNING_TITLE,
                                                          JOptionPane.ERROR_MESSAGE);
                        Object item = dialog.fimComboBox.getItemAt(0);
                        dialog.fimComboBox.setSelectedItem(item);
                        dialog.fimComboBox.invalidate();
                        dialog.repaint();
                    }
                });
            } 
        }
    }

    /**
     * A fixed-list model over the given array. Out-of-range indexes and a null array read as no
     * element, and the selection starts empty.
     */
    private class FIMComboBoxModel implements ComboBoxModel {
        String selected = null;
        String[] methods;

        public FIMComboBoxModel(String[] ms) {
            methods = ms;
        }

        public void addListDataListener(ListDataListener l) {
        }

        public void removeListDataListener(ListDataListener l) {
        }

        public Object getElementAt(int index) {
            String retval= null;
            if (null != methods && index >= 0 && index < methods.length) {
                retval = methods[index];
            }
            return retval;
        }

        public int getSize() {
            int size = 0;
            if (null != methods) {
                size = methods.length;
            }
            return size;
        }

        public Object getSelectedItem() {
            return selected;
        }

        public void setSelectedItem(Object anItem) {
            // Accepts any String, including one not in the array; null clears the selection.
            selected = (String)anItem;
        }
    }

    // Records the aliases of the parameters of the method that
    // have required values, keyed by "method:key".
    private void setRequiredFields(FrozenImageAttributes attr) {
        if (null != attr) {
            FrozenImageParameter[] parameters = attr.parameters;
            for (int i = 0; i < parameters.length; i++) {
                // The descriptor uses the literal value "REQUIRED" as a marker. For example, key k
                // of method M marked this way is stored under "M:k" with k's alias.
                if (parameters[i].value.equals("REQUIRED")) {
                    requiredFieldsHash.put(attr.method+":"+parameters[i].key, parameters[i].alias);
                }
            }
        }
    }

    // Returns the name of a required field whose value is not valid
    // (i.e. empty). Otherwise, returns null.
    private String validateRequiredFields(String method, FrozenImageParameter[] parameters) {
        // Returns the alias of the last failing field in array order, because later matches
        // overwrite earlier ones. A field fails when it is registered for this method and its
        // value is empty or still the "REQUIRED" marker; fields never registered are not checked.
        String result = null; // Default to valid;
        for (int i = 0; i < parameters.length; i++) {
            String fieldName = (String)requiredFieldsHash.get(method+":"+parameters[i].key);
            if (null != fieldName && 
                (parameters[i].value.equals("REQUIRED")
                 || parameters[i].value.length() == 0)) { // Field empty if it
                                                          // has no value.
                result = fieldName;
            }
        }

        return result;
    }
}
