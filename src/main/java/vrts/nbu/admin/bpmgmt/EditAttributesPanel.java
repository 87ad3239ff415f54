/*
 * Edits the attributes of one policy in a tab of the policy dialog. setClassVariables stores the
 * AttributesNode, refills the class type and storage unit choices, then restoreAttributes copies
 * each node value into its widget while the loading flag is set, and ends with a single state
 * change. Every widget reports edits through the shared changeListener, which fires a state change
 * only when not loading. haveAttributesChanged compares the current widget values, read through
 * the getters, against the node, and validateInput checks storage unit, pool and date in that
 * order. showTab reloads from the dialog's policy each time the tab appears, and cleanupTab drops
 * the node.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.EventListenerList;

import vrts.nbu.admin.icache.StorageUnitDataI;

/**
 * The Attributes tab of the policy dialog: edits the attributes of one policy (type, storage
 * unit, volume pool, priority, job limit, keyword, active and effective date, and the option
 * flags). It compares the edited values with the policy's AttributesNode to tell whether
 * anything changed, and reports each change to its change listeners.
 */
public class EditAttributesPanel extends ClassVariableEditPanel
    implements AttributesEditor, EditClassTabPanel, ClassAttributeRule.PolicyAttributes {

    /**
     * Stands in for a missing pool both when restoring and when comparing, so a policy with no
     * pool is not counted as changed just by being shown.
     */
    private static final String DEFAULT_POOL = "NetBackup";

    /**
     * The policy being edited: null before setClassVariables and after cleanupTab, in which case
     * restoreAttributes does nothing and haveAttributesChanged reports false.
     */
    private AttributesNode attributesNode = null;
    private final PolicySnapshotMethodProvider snapshotMethodProvider;

    private final JComboBox classTypeBox = new JComboBox();
    private final InnerStorageUnitComboBox storageUnitBox = new InnerStorageUnitComboBox(this);
    final VolumePoolComboBox volumePoolBox = new VolumePoolComboBox(this, this, getView());
    /**
     * Priority runs from 0 to 99999 in steps of 1.
     */
    private final JSpinner prioritySpinner = new JSpinner(new SpinnerNumberModel(0, 0, 99999, 1));
    /**
     * Job limit runs from 1 to 999 in steps of 1.
     */
    private final JSpinner maxJobsSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 999, 1));
    private final JTextField keywordField = new JTextField(20);
    private final JCheckBox activeBox = new JCheckBox(ACTIVE_EFFECTIVE_LABEL);
    private final JTextField effectiveDateField = new JTextField(16);
    private final CheckpointRestartSelector checkpointRestart = new CheckpointRestartSelector(this);
    private final JCheckBox followNFSBox = new JCheckBox(FOLLOW_NFS_LABEL);
    private final JCheckBox crossMountPointsBox = new JCheckBox(CROSS_MOUNT_POINTS_LABEL);
    private final JCheckBox compressionBox = new JCheckBox(COMPRESSION_LABEL);
    private final JCheckBox encryptionBox = new JCheckBox(ENCRYPTION_LABEL);
    private final JCheckBox tirBox = new JCheckBox(TIR_LABEL);
    private final JCheckBox tirMoveDetectionBox = new JCheckBox(TIR_MOVE_DETECTION_LABEL);
    private final JCheckBox ifrfrBox = new JCheckBox(IFRFR_LABEL);
    private final JCheckBox blockIncrBox = new JCheckBox(BLOCK_INCR_LABEL);
    private final JCheckBox concurrentDSBox = new JCheckBox(CONCURRENT_DS_LABEL);
    private final JCheckBox disasterRecoveryBox = new JCheckBox(DISASTER_RECOVERY_LABEL);
    private final JCheckBox frozenImageBox = new JCheckBox(FROZEN_IMAGE_LABEL);
    private final JCheckBox retainSnapshotsBox = new JCheckBox(RETAIN_SNAPSHOTS_LABEL);
    private final JCheckBox offhostBackupBox = new JCheckBox(PERFORM_OFFHOST_BACKUP_LABEL);
    private final JCheckBox alternateClientBox = new JCheckBox(USE_ALTERNATE_CLIENT_LABEL);
    private final JTextField alternateClientField = new JTextField(16);
    private final JCheckBox dataMoverBox = new JCheckBox(USE_DATA_MOVER_LABEL);

    /** The data mover type and snapshot method are kept as read from the policy. */
    private int dataMoverType = 0;
    /**
     * No widget edits these three; restoreAttributes copies them from the node, the getters return
     * them unchanged, and haveAttributesChanged does not compare them.
     */
    private String snapshotMethod = null;
    private Properties snapshotMethodArgs = null;

    /** While the panel is filled from a node, changes are not reported. */
    private boolean loading = false;

    /**
     * One object is passed to the item, action, change and document listener methods of the
     * widgets, so every kind of edit reaches the same check.
     */
    private final AttributeChangeListener changeListener = new AttributeChangeListener() {
	public void attributeChanged() {
	    // Keeps the panel's own filling of widgets from being reported as user edits;
	    // restoreAttributes fires one change itself when it is done.
	    if (!loading)
		fireStateChanged();
	}
    };

    public EditAttributesPanel(BackupPoliciesView view, VolumePoolListProvider volumePoolProvider,
			       PolicySnapshotMethodProvider snapshotMethodProvider) {
	super(view, volumePoolProvider);
	this.snapshotMethodProvider = snapshotMethodProvider;
	// Editable so a storage unit name can be typed, not only picked; getStorageUnit trims whatever
	// text is in it.
	storageUnitBox.setEditable(true);

	// Every cell gets 4 pixels above and 10 at each side, and no space below.
	Insets insets = new Insets(4, 10, 0, 10);
	int row = 0;
	// addRow returns the next free row, so the labeled fields take rows 0 to 5, the active box and
	// date row 6, checkpoint row 7 and the flags panel row 8.
	row = addRow(CLASS_TYPE_LABEL, classTypeBox, row, insets);
	row = addRow(CLASS_STORAGE_UNIT_LABEL, storageUnitBox, row, insets);
	row = addRow(CLASS_VOLUME_POOL_LABEL, volumePoolBox, row, insets);
	row = addRow(JOB_PRIORITY_LABEL, prioritySpinner, row, insets);
	row = addRow(MAX_JOBS_PER_CLASS_LABEL, maxJobsSpinner, row, insets);
	row = addRow(KEYWORD_PHRASE_LABEL, keywordField, row, insets);
	// The active box sits in the label column with the date field beside it; row advances only
	// after the second cell is placed.
	addTo(this, activeBox, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
	      GridBagConstraints.NONE, insets, 0);
	addTo(this, effectiveDateField, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
	      GridBagConstraints.HORIZONTAL, insets, 0);
	addTo(this, checkpointRestart.checkBox, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
	      GridBagConstraints.NONE, insets, 0);
	addTo(this, checkpointRestart.intervalSpinner, 1, row++, 1, 1, 1.0, 0.0,
	      GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0);

	// Two columns with as many rows as needed: the 15 boxes fill cells 0 to 14, so the alternate
	// client field in cell 15 lands in the last row beside alternateClientBox in cell 14.
	JPanel flags = new JPanel(new GridLayout(0, 2));
	JCheckBox[] boxes = { followNFSBox, crossMountPointsBox, compressionBox, encryptionBox,
			      tirBox, tirMoveDetectionBox, ifrfrBox, blockIncrBox, concurrentDSBox,
			      disasterRecoveryBox, frozenImageBox, retainSnapshotsBox,
			      offhostBackupBox, dataMoverBox, alternateClientBox };
	for (int i = 0; i < boxes.length; i++) {
	    flags.add(boxes[i]);
	    boxes[i].addItemListener(changeListener);
	}
	flags.add(alternateClientField);
	// Spans both columns and takes the vertical weight 1.0, so extra height goes to the flags
	// panel.
	addTo(this, flags, 0, row++, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
	      GridBagConstraints.HORIZONTAL, insets, 0);

	classTypeBox.addActionListener(changeListener);
	volumePoolBox.addAttributeChangeListener(changeListener);
	// The storage unit box is not given changeListener as an action listener; changeListener is
	// held in the box's own attributeListeners list instead, beside a separate
	// StorageUnitActionListener.
	storageUnitBox.addActionListener(new StorageUnitActionListener(storageUnitBox));
	storageUnitBox.attributeListeners.add(AttributeChangeListener.class, changeListener);
	prioritySpinner.addChangeListener(changeListener);
	maxJobsSpinner.addChangeListener(changeListener);
	checkpointRestart.intervalSpinner.addChangeListener(changeListener);
	// Document listeners fire on each inserted or removed character, so typing reports a change
	// per keystroke.
	keywordField.getDocument().addDocumentListener(changeListener);
	effectiveDateField.getDocument().addDocumentListener(changeListener);
	alternateClientField.getDocument().addDocumentListener(changeListener);
	activeBox.addItemListener(changeListener);
    }

    /**
     * Places the label in column 0 without stretch and the field in column 1 with horizontal
     * weight 1.0, so fields take the spare width.
     */
    private int addRow(String label, java.awt.Component field, int row, Insets insets) {
	addTo(this, new JLabel(label), 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
	      GridBagConstraints.NONE, insets, 0);
	addTo(this, field, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
	      GridBagConstraints.HORIZONTAL, insets, 0);
	return row + 1;
    }

    /**
     * The storage unit choice: "any available" (blank) or one storage unit of the server. Its
     * changes go to StorageUnitActionListener.
     */
    static class InnerStorageUnitComboBox extends JComboBox {
	final EditAttributesPanel panel;
	/**
	 * Holds the attribute change listeners of the storage unit choice, apart from the JComboBox's
	 * own listener lists.
	 */
	final EventListenerList attributeListeners = new EventListenerList();

	InnerStorageUnitComboBox(EditAttributesPanel panel) {
	    this.panel = panel;
	}
    }

    /** The checkpoint restart option: a check box and the interval in minutes. */
    static class CheckpointRestartSelector {
	final EditAttributesPanel panel;
	final JCheckBox checkBox = new JCheckBox(CHECKPOINT_RESTART_LABEL);
	/**
	 * Interval starts at 15 and runs from 5 to 180 in steps of 5.
	 */
	final JSpinner intervalSpinner = new JSpinner(new SpinnerNumberModel(15, 5, 180, 5));

	CheckpointRestartSelector(EditAttributesPanel panel) {
	    this.panel = panel;
	    checkBox.addItemListener(new CheckpointRestartItemListener(this));
	}

	/** The interval can be edited only while checkpoints are on. */
	void processOptionStateChange() {
	    // The spinner follows both the selection and the enabled state of the box, so disabling
	    // the box also disables the interval.
	    intervalSpinner.setEnabled(checkBox.isSelected() && checkBox.isEnabled());
	    // Same loading guard as changeListener, so restoring the box state does not report an
	    // edit.
	    if (!panel.loading)
		panel.fireStateChanged();
	}
    }

    // ------------------------------------------------------------------
    // Loading and comparing

    public void setClassVariables(AttributesNode node) {
	// The node is stored before the superclass call and the reloads, because loadClassTypes and
	// restoreAttributes read it from the field.
	attributesNode = node;
	super.setClassVariables(node == null ? null : node.getClassNode());
	// setRules may have come after the same node was set (it clears the rule): look it up again
	classNodeChanged();
	// Types are listed before restoring so that setSelectedItem can find the policy's type string
	// among the items.
	loadClassTypes();
	restoreAttributes();
    }

    public AttributesNode getAttributesNode() {
	return attributesNode;
    }

    private void loadClassTypes() {
	// Clearing and adding items fires action events on the combo boxes; loading keeps those from
	// being reported as edits.
	loading = true;
	classTypeBox.removeAllItems();
	// Without rules the type box stays empty and getClassType falls back to the node's type.
	if (rules != null) {
	    Vector types = rules.getClassTypeList(false);
	    for (int i = 0; i < types.size(); i++)
		classTypeBox.addItem(types.elementAt(i));
	}
	storageUnitBox.removeAllItems();
	// The blank first item stands for any available storage unit; getStorageUnit turns it into
	// null.
	storageUnitBox.addItem("");
	for (vrts.nbu.admin.StorageUnitDataEnumeration e = enumerateStorageUnits(); e.hasMoreElements();)
	    storageUnitBox.addItem(e.nextElement().getLabel());
	loading = false;
    }

    /** Shows the attributes of the policy again, dropping the edits. */
    void restoreAttributes() {
	AttributesNode n = attributesNode;
	if (n == null)
	    return;
	loading = true;
	if (rules != null)
	    classTypeBox.setSelectedItem(rules.getClassTypeStringFromList(n.getClassType()));
	String[] units = n.getStorageUnits();
	setStorageUnits(units);
	// Only the first storage unit of the policy is shown, or the blank item when there is none.
	storageUnitBox.setSelectedItem(units != null && units.length > 0 && units[0] != null ? units[0] : "");
	String[] pools = n.getVolumePools();
	setVolumePools(pools);
	// With no pool stored, the default pool is selected; haveAttributesChanged applies the same
	// default so this counts as unchanged.
	volumePoolBox.setSelectedItem(pools != null && pools.length > 0 && pools[0] != null ? pools[0] : DEFAULT_POOL);
	prioritySpinner.setValue(Integer.valueOf(n.getPriority()));
	maxJobsSpinner.setValue(Integer.valueOf(n.getMaxJobsPerClass()));
	keywordField.setText(n.getKeywordPhrase() == null ? "" : n.getKeywordPhrase());
	activeBox.setSelected(n.getActive());
	effectiveDateField.setText(formatDate(n.getEffectiveDate()));
	checkpointRestart.checkBox.setSelected(n.getCheckpointRestart());
	// Intervals below 5 leave the spinner at its current value and larger ones are capped, so a
	// stored 200 shows as 180, while with checkpoints on haveAttributesChanged still compares
	// against 200.
	if (n.getCheckpointRestartInterval() >= 5)
	    checkpointRestart.intervalSpinner.setValue(Integer.valueOf(Math.min(180, n.getCheckpointRestartInterval())));
	followNFSBox.setSelected(n.getFollowNFSMounts());
	crossMountPointsBox.setSelected(n.getCrossMountPoints());
	compressionBox.setSelected(n.getCompression());
	encryptionBox.setSelected(n.getEncryption());
	tirBox.setSelected(n.getTrueImageRecovery());
	tirMoveDetectionBox.setSelected(n.getTIRMoveDetection());
	ifrfrBox.setSelected(n.getIfrfr());
	blockIncrBox.setSelected(n.getBlockLevelIncr());
	concurrentDSBox.setSelected(n.getConcurrentDataStreams());
	disasterRecoveryBox.setSelected(n.getDisasterRecovery());
	frozenImageBox.setSelected(n.getFrozenImage());
	retainSnapshotsBox.setSelected(n.getRetainSnapshots());
	offhostBackupBox.setSelected(n.getOffhostBackup());
	alternateClientBox.setSelected(n.getUseAlternateClient());
	alternateClientField.setText(n.getAlternateClientName() == null ? "" : n.getAlternateClientName());
	dataMoverBox.setSelected(n.getUseDataMover());
	dataMoverType = n.getDataMoverType();
	snapshotMethod = n.getSnapshotMethod();
	snapshotMethodArgs = n.getSnapshotMethodArgs();
	// Brings the interval spinner's enabled state in line with the restored check box; loading is
	// still true, so it does not fire.
	checkpointRestart.processOptionStateChange();
	loading = false;
	// One change event after all widgets hold the policy's values, so listeners see the finished
	// state.
	fireStateChanged();
    }

    public boolean haveAttributesChanged() {
	return haveAttributesChanged(attributesNode);
    }

    /**
     * Any one difference makes the result true; a null node gives false.
     */
    public boolean haveAttributesChanged(AttributesNode n) {
	if (n == null)
	    return false;
	// Storage units and pools are compared by their first entry only; the interval counts only
	// while checkpoints are on and the alternate client name only while that box is selected; the
	// effective date is compared as text, so an empty field matches a node with no date.
	return getClassType() != n.getClassType()
	    || !same(first(getStorageUnits()), first(n.getStorageUnits()))
	    || !same(first(getVolumePools()), first(n.getVolumePools()) == null ? DEFAULT_POOL : first(n.getVolumePools()))
	    || getPriority() != n.getPriority()
	    || getMaxJobsPerClass() != n.getMaxJobsPerClass()
	    || !same(getKeywordPhrase(), n.getKeywordPhrase())
	    || getActive() != n.getActive()
	    || !effectiveDateField.getText().trim().equals(formatDate(n.getEffectiveDate()))
	    || getCheckpointRestart() != n.getCheckpointRestart()
	    || (getCheckpointRestart() && getCheckpointRestartInterval() != n.getCheckpointRestartInterval())
	    || getFollowNFS() != n.getFollowNFSMounts()
	    || getCrossMountPoints() != n.getCrossMountPoints()
	    || getCompression() != n.getCompression()
	    || getEncryption() != n.getEncryption()
	    || getTrueImageRecovery() != n.getTrueImageRecovery()
	    || getTIRMoveDetection() != n.getTIRMoveDetection()
	    || getIFRFR() != n.getIfrfr()
	    || getBlockLevelIncr() != n.getBlockLevelIncr()
	    || getConcurrentDataStreams() != n.getConcurrentDataStreams()
	    || getDisasterRecovery() != n.getDisasterRecovery()
	    || getFrozenImage() != n.getFrozenImage()
	    || getRetainSnapshots() != n.getRetainSnapshots()
	    || getOffhostBackup() != n.getOffhostBackup()
	    || getUseAlternateClient() != n.getUseAlternateClient()
	    || (getUseAlternateClient() && !same(getAlternateClient(), n.getAlternateClientName()))
	    || getUseDataMover() != n.getUseDataMover();
    }

    private static String first(String[] a) {
	return (a == null || a.length == 0) ? null : a[0];
    }

    /**
     * Empty strings count as null, so same("", null) is true, and comparison is case sensitive, so
     * same("a", "A") is false.
     */
    private static boolean same(Object a, Object b) {
	if (a instanceof String && ((String) a).length() == 0) a = null;
	if (b instanceof String && ((String) b).length() == 0) b = null;
	return (a == null) ? b == null : a.equals(b);
    }

    /** True when snapshot backups were turned on here, so the snapshot setup must be checked. */
    boolean isFrozenImageValidationIndicated() {
	// True only when the box is selected now and the policy did not already have it, or there is
	// no policy.
	return getFrozenImage() && (attributesNode == null || !attributesNode.getFrozenImage());
    }

    private static String formatDate(Date date) {
	return (date == null) ? "" : dateFormat().format(date);
    }

    /**
     * A new formatter each call, short date and short time in the default locale; format and parse
     * use the same style, so text made by formatDate can be read back.
     */
    private static DateFormat dateFormat() {
	return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
    }

    // ------------------------------------------------------------------
    // Validation

    public boolean validateInput() throws EditorInputException {
	// Checks run storage unit, then pool against that storage unit, then date; the first failure
	// records its widget in lastErrorComponent and throws.
	String error = validateStorageUnit(getStorageUnit());
	if (error != null) {
	    lastErrorComponent = storageUnitBox;
	    throw new EditorInputException(error);
	}
	error = validateVolumePool(first(getVolumePools()), getStorageUnit());
	if (error != null) {
	    lastErrorComponent = volumePoolBox;
	    throw new EditorInputException(error);
	}
	String date = effectiveDateField.getText().trim();
	// An empty date passes; getEffectiveDate then keeps the policy's own date.
	if (date.length() > 0) {
	    try {
		// The parsed value is dropped; DateFormat.parse(String) fails only when nothing at the
		// start can be read, so trailing text after a valid date passes.
		dateFormat().parse(date);
	    } catch (ParseException e) {
		lastErrorComponent = effectiveDateField;
		throw new EditorInputException(e.getMessage());
	    }
	}
	return true;
    }

    /** Any storage unit the server knows, or "any available", may hold a policy's backups. */
    String validateStorageUnit(StorageUnitDataI unit) {
	// Every storage unit passes here, so only the pool check can fail in the first two steps.
	return null;
    }

    void setEnabledStorageUnit() {
	// Editable only when the panel is enabled and there is no rule or the rule allows editing the
	// storage unit.
	storageUnitBox.setEnabled(isEnabled() && (rule == null || rule.classStorUnitEditable));
    }

    void setEnabledVolumePool() {
	volumePoolBox.setEnabled(isEnabled() && (rule == null || rule.classVolPoolEditable));
    }

    /**
     * A new storage unit only re-evaluates whether the pool can be edited.
     */
    void storageUnitChanged(PropertyChangeEvent evt) {
	setEnabledVolumePool();
    }

    // ------------------------------------------------------------------
    // Values of the editor

    /** The chosen storage unit; null means any available. */
    String getStorageUnit() {
	// Since the box is editable the item may be typed text; it is trimmed and a blank becomes
	// null.
	Object item = storageUnitBox.getSelectedItem();
	String name = (item == null) ? "" : item.toString().trim();
	return name.length() == 0 ? null : name;
    }

    public String[] getStorageUnits() {
	// Always one element, which is null for any available.
	return new String[] { getStorageUnit() };
    }

    public String[] getVolumePools() {
	Object item = volumePoolBox.getSelectedItem();
	String name = (item == null) ? "" : item.toString().trim();
	// Always one element; a blank selection becomes null, which haveAttributesChanged compares
	// against the default pool.
	return new String[] { name.length() == 0 ? null : name };
    }

    public int getClassType() {
	Object item = classTypeBox.getSelectedItem();
	// With nothing selected or no rules, reports the node's type, or 0 with no node.
	if (item == null || rules == null)
	    return attributesNode == null ? 0 : attributesNode.getClassType();
	// The displayed type string is turned back into its number by the rules.
	return rules.getClassType(item.toString());
    }

    public boolean getCheckpointRestart() { return checkpointRestart.checkBox.isSelected(); }
    public int getCheckpointRestartInterval() { return ((Integer) checkpointRestart.intervalSpinner.getValue()).intValue(); }
    public int getPriority() { return ((Integer) prioritySpinner.getValue()).intValue(); }
    public int getMaxJobsPerClass() { return ((Integer) maxJobsSpinner.getValue()).intValue(); }

    public String getKeywordPhrase() {
	String text = keywordField.getText().trim();
	return text.length() == 0 ? null : text;
    }

    public boolean getActive() { return activeBox.isSelected(); }
    public boolean getCompression() { return compressionBox.isSelected(); }
    public boolean getFollowNFS() { return followNFSBox.isSelected(); }
    public boolean getCrossMountPoints() { return crossMountPointsBox.isSelected(); }
    public boolean getTrueImageRecovery() { return tirBox.isSelected(); }
    public boolean getTIRMoveDetection() { return tirMoveDetectionBox.isSelected(); }
    public boolean getIFRFR() { return ifrfrBox.isSelected(); }
    public boolean getEncryption() { return encryptionBox.isSelected(); }
    public boolean getBlockLevelIncr() { return blockIncrBox.isSelected(); }
    public boolean getConcurrentDataStreams() { return concurrentDSBox.isSelected(); }
    public boolean getDisasterRecovery() { return disasterRecoveryBox.isSelected(); }
    public boolean getFrozenImage() { return frozenImageBox.isSelected(); }
    public boolean getOffhostBackup() { return offhostBackupBox.isSelected(); }
    public boolean getRetainSnapshots() { return retainSnapshotsBox.isSelected(); }
    public boolean getUseAlternateClient() { return alternateClientBox.isSelected(); }
    public boolean getUseDataMover() { return dataMoverBox.isSelected(); }
    public int getDataMoverType() { return dataMoverType; }

    public String getAlternateClient() {
	String text = alternateClientField.getText().trim();
	return text.length() == 0 ? null : text;
    }

    public String getSnapshotMethod() { return snapshotMethod; }
    public Properties getSnapshotMethodArgs() { return snapshotMethodArgs; }

    /**
     * The effective date typed in, or the policy's own when the field still shows it, is empty
     * or unreadable.
     */
    public Date getEffectiveDate() {
	String text = effectiveDateField.getText().trim();
	Date own = (attributesNode == null) ? null : attributesNode.getEffectiveDate();
	// When the field still shows the node's formatted date, the node's own Date is returned rather
	// than one parsed back from text.
	if (text.length() > 0 && !text.equals(formatDate(own))) {
	    try {
		return dateFormat().parse(text);
	    } catch (ParseException e) {
	    }
	}
	// Reached for empty, unchanged or unreadable text; unreadable text is never reported here,
	// only by validateInput.
	return own;
    }

    // ClassAttributeRule.PolicyAttributes: the selections the rules depend on
    public boolean getBlockLevelIncrSelection() { return getBlockLevelIncr(); }
    public boolean getCheckpointRestartSelection() { return getCheckpointRestart(); }
    public boolean getMultipleDataStreamsSelection() { return getConcurrentDataStreams(); }
    public boolean getOffhostBackupSelection() { return getOffhostBackup(); }
    public boolean getSnapshotBackupSelection() { return getFrozenImage(); }
    public boolean getUseDataMoverSelection() { return getUseDataMover(); }

    // ------------------------------------------------------------------
    // EditClassTabPanel

    /** In the policy dialog the tab shows the attributes of the dialog's policy. */
    public void showTab() {
	// Only an EditClassDialog supplies a policy; in any other view the panel keeps its current
	// node.
	BackupPoliciesView view = getView();
	if (view instanceof EditClassDialog) {
	    ClassNode classNode = ((EditClassDialog) view).classNode;
	    if (classNode != null)
		setClassVariables(classNode.getAttributes());
	}
	// Enabled states are recomputed on every showing, whether or not a new policy was loaded.
	setEnabledStorageUnit();
	setEnabledVolumePool();
    }

    public void cleanupTab() {
	// Only the node is dropped; the widgets keep their values until the next setClassVariables.
	attributesNode = null;
    }

    public String getHelpID() {
	return "BPMAttributesHelp";
    }
}
