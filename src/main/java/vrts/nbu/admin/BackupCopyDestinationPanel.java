package vrts.nbu.admin;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.JVNumberSpinner;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.Debug;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.NBUCommandExecutionException;
import vrts.nbu.NBUConstants;
import vrts.nbu.admin.common.StorageUnitConstants;
import vrts.nbu.admin.icache.ConfigAgent;
import vrts.nbu.admin.icache.ConfigInfo;
import vrts.nbu.admin.icache.GlobalAttrInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.StorageUnitDataI;
import vrts.nbu.admin.icache.StorageUnitInfo;
import vrts.nbu.admin.icache.StorageUnitPortal;
import vrts.nbu.admin.utils.LocalizedStrings;
import vrts.nbu.admin.utils.NBData;

/**
 * BackupCopyDestinationPanel is a component used to select destination
 * attributes for a backup copy.  If multiplexing is allowed, the
 * "Preserve multiplexing" check box is available.
 * <p>
 * In order to fill in the storage unit combo boxes from an external source,
 * the setStorageUnitDataProvider() method should be used.  If this method
 * is not used, the storage units are retrieved from the server.
 * <p>
 * There is also support for validating that a copy destination is valid
 * by calling this panel's validator.
 */
public class BackupCopyDestinationPanel extends JPanel
        implements BackupCopyDestinationInterface, LocalizedConstants,
        TextListener, ActionListener, NBUConstants
	{
	// --- Backup mode types ---------------------------------------------------
	/**
	 * Inline duplication for primary backups at the policy level.
	 */
	public static final int INLINE_DUPLICATION_POLICY = 0;
	/**
	 * Inline duplication for primary backups at a schedule level.
	 */
	public static final int INLINE_DUPLICATION_SCHEDULE = 1;
	/**
	 * Existing image duplication backups.
	 */
	public static final int EXISTING_IMAGE_DUPLICATION = 2;
	/**
	 * VAULT duplication backups.
	 */
	public static final int VAULT_DUPLICATION = 3;
	/**
	 * Simple VAULT duplication backups.
	 */
	public static final int SIMPLE_VAULT_DUPLICATION = 4;
	/**
	 * Inline duplication for primary backups with an existing DSSU.
	 */
	public static final int INLINE_DUPLICATION_DSSU = 5;

	// --- Retention level constants -------------------------------------------
	/**
	 * Indicates that no change should be made to the retention level.
	 */
	public static final int NO_CHANGE_RETENTION_LEVEL = -1;
	/**
	 * Indicates that retention mappings should be used.
	 */
	public static final int USE_MAPPINGS_RETENTION_LEVEL = -2;

	// --- Validation constants ------------------------------------------------
	/**
	 * Configuration is valid.
	 */
	public static final int CONFIG_VALID = 0;
	/**
	 * Configuration is invalid.
	 */
	public static final int CONFIG_INVALID = 1;
	/**
	 * Configuration is invalid and it is ok to continue.
	 */
	public static final int CONFIG_INVALID_VETOABLE = 2;

	// --- Common constants ----------------------------------------------------
	/**
	 * Blank string value.
	 */
	public static final String BLANK_STRING = "";

	// --- Private variables ---------------------------------------------------
	private static final int DEFAULT_NUM_WRITE_DRIVES = 1;
	private static final int DEFAULT_NUM_READ_DRIVES = 1;
	private static final int DEFAULT_MAX_COPIES = 4;
	/**
	 * This is static, so it is shared by all panels, and findMaxCopies overwrites it on every
	 * init.
	 */
	private static int CONFIGURED_MAX_COPIES = 0;
	private ConfigInfo configInfo = new ConfigInfo();
	private ConfigAgent configAgent;
	private int maxCopies = DEFAULT_MAX_COPIES;
	private int minCopies = 2;
	private int numCopies = minCopies;
	private int oldNumCopies = numCopies;
	private int defaultRetentionLevel;
	private int mode = INLINE_DUPLICATION_POLICY;
	private boolean filterAnyAvailableSU = false;
	private boolean showPreserveMultiplexing = false;
	private boolean showRetentionLevelCombos = false;
	private boolean showNoChangeRetentionLevel = false;
	private boolean showUseMappingsRetentionLevel = false;
	private boolean showSourcePanel = false;
	private boolean showWriteDriveFields = false;
	private boolean showPrimaryCopyCheckBoxes = false;
    private String serverName;
    private UIArgumentSupplier argumentSupplier;
	private StorageUnitDataI[] storageUnitCache = null;
	private HashMap volumePoolCache = null;
	private RetentionLevelList retentionList = null;
	private StorageUnitDataI[] storageUnitList = null;
	private ArrayList storageUnitFilter;
	private String configurationErrorString = "";
	private String[] continueOnFailureStrings = {
		LB_continue, LB_fail_entire_job };
	private BackupCopyDestinationValidator validator = new ValidateCopyDestination();
	private StorageUnitDataProvider externalStorageUnitDataProvider;
	/**
	 * These arrays are sized from maxCopies when the field is initialized, so they hold one slot
	 * per possible copy row.
	 */
	private String[] oldSelectedVolumePools = new String[maxCopies];
	private String[] oldSelectedStorageUnits = new String[maxCopies];

	// control fields
	private static final int SOURCE_FIELD_COLUMNS = 6;
	private static final int STORAGE_UNIT_COMBO_WIDTH = 160;
	private static final int VOLUME_POOL_COMBO_WIDTH = 160;
	private static final int RETENTION_COMBO_WIDTH = 150;
	private static final Cursor WAIT_CURSOR =
		Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

	private JVNumberSpinner numCopiesSpinner;

	private JLabel[] copyNumberLabels;	// labels for each copy number
	private StorageUnitComboBox[] storageUnitCombos;
	private CommonTextField[] writeDriveFields;
        private TextListener writeDriveTextListener;
	private EventHandler writeDriveEventHandler;
	private VolumePoolComboBox[] volumePoolCombos;
	private InnerRetentionLevelComboBox[] retentionCombos;
	private LightComboBox[] continueOnFailureCombos;
	private JCheckBox multiplexCheckBox;
	private JCheckBox[] copyNumberCheckBoxs;
	private JCheckBox invisibleCheckBox;
	private ButtonGroup buttonGroup;
	private boolean[] checkboxsStateArray;

	private LightComboBox backupServerField;
	private LightComboBox readServerField;

	private CommonTextField readDrivesField;
        private TextListener readDrivesTextListener = null;
        private ActionListener actionListener = null;
	private EventHandler readDrivesEventHandler;

	private JRadioButton diskOnlyRadioButton;
	private JRadioButton removableMediaRadioButton;
	private ButtonGroup radioButtonGroup;
	private EventHandler eventHandler;

	private JLabel backupServerLabel;
	private JLabel readServerLabel;

	private String[] configuredMediaServers = null;
	private String[] mediaServerAliasList = null;

        private StorageUnitPortal storageUnitPortal_ = null;
        private ServerPortal serverPortal_ = null;


	/**
	 * Creates a BackupCopyDestinationPanel.
	 * @param mode Backup mode constant of INLINE_DUPLICATION_POLICY,
	 * INLINE_DUPLICATION_SCHEDULE, EXISTING_IMAGE_DUPLICATION, VAULT_DUPLICATION,
	 * SIMPLE_VAULT_DUPLICATION, INLINE_DUPLICATION_DSSU
	 */
	public BackupCopyDestinationPanel(int mode) {
		super();
		setBackupMode(mode);
		volumePoolCache = new HashMap();
		createGUI();
	} // end constructor BackupCopyDestinationPanel()


	/**
	 * This must run before createGUI, because the show flags decide which controls are built. An
	 * unrecognised mode keeps the field defaults.
	 */
	private void setBackupMode(int mode) {
		String defaultVolumePool = "";

		this.mode = mode;
		switch (mode) {
			case INLINE_DUPLICATION_POLICY:
				showPreserveMultiplexing = false;
				showRetentionLevelCombos = false;
				minCopies = 2;
				defaultVolumePool = "NetBackup";
				break;

			case INLINE_DUPLICATION_SCHEDULE:
				showPreserveMultiplexing = false;
				showRetentionLevelCombos = true;
				showNoChangeRetentionLevel = false;
				showUseMappingsRetentionLevel = false;
				defaultRetentionLevel = 1;
		                minCopies = 2;
				defaultVolumePool = "NetBackup";
				break;

			case EXISTING_IMAGE_DUPLICATION:
				showPreserveMultiplexing = true;
				showRetentionLevelCombos = true;
				showNoChangeRetentionLevel = true;
				showUseMappingsRetentionLevel = false;
				defaultRetentionLevel = NO_CHANGE_RETENTION_LEVEL;
				showPrimaryCopyCheckBoxes = true;
				minCopies = 1;
				defaultVolumePool = "";
				break;

			case INLINE_DUPLICATION_DSSU:
				showPreserveMultiplexing = false;
				showRetentionLevelCombos = false;
				showNoChangeRetentionLevel = false;
				showUseMappingsRetentionLevel = false;
				defaultRetentionLevel = 1;
		                minCopies = 2;
				defaultVolumePool = "NetBackup";
				break;

			case VAULT_DUPLICATION:
				showPreserveMultiplexing = false;
				showRetentionLevelCombos = true;
				showNoChangeRetentionLevel = true;
				showUseMappingsRetentionLevel = true;
				defaultRetentionLevel = NO_CHANGE_RETENTION_LEVEL;
				showSourcePanel = true;
				showWriteDriveFields = true;
				showPrimaryCopyCheckBoxes = true;
				minCopies = 1;
				defaultVolumePool = "NB_duplicates";
				break;

			case SIMPLE_VAULT_DUPLICATION:
				showPreserveMultiplexing = false;
				showRetentionLevelCombos = true;
				showNoChangeRetentionLevel = true;
				showUseMappingsRetentionLevel = true;
				defaultRetentionLevel = NO_CHANGE_RETENTION_LEVEL;
				showSourcePanel = false;
				showWriteDriveFields = true;
				showPrimaryCopyCheckBoxes = true;
				minCopies = 2;
				defaultVolumePool = "NB_duplicates";
				break;
		}

		this.numCopies = minCopies;
			
		// The filter depends on numCopies, so it must follow the assignment above.
		updateStorageUnitFilter();

		oldNumCopies = numCopies;

		// Every row starts from the mode's default pool. The spinner listener restores these
		// values when rows are added.
		for (int i = 0; i < oldSelectedVolumePools.length; i++)
			oldSelectedVolumePools[i] = defaultVolumePool;

	} // end setBackupMode()



	private void createGUI() {
		setLayout(new BorderLayout());
		eventHandler = new EventHandler();

		if (showSourcePanel)
			add(createSourcePanel(), BorderLayout.NORTH);

		add(createDestinationPanel(), BorderLayout.CENTER);

		doGridBagWorkAround(this);
	} // end createGUI()


	//
	// Registers a resize listener on every nested JComponent so that the
	// grid bag layouts shrink back to the components' preferred sizes.
	//
	private void doGridBagWorkAround(Container parent) {
		// Every JComponent gets the resize listener, and the recursion reaches every nested
		// container.
		Component[] c = parent.getComponents();

		if (c == null)
			return;

		for (int i = 0; i < c.length; i++)
			if (c[i] instanceof JComponent)
				((JComponent)c[i]).addComponentListener(
					new ComponentResizedListener(this)
				);

		for (int i = 0; i < c.length; i++)
			if (c[i] instanceof Container)
				doGridBagWorkAround((Container)c[i]);
	} // end doGridBagWorkAround()


	private JPanel createSourcePanel() {
		JPanel source = new JPanel();
		GridBagLayout gb = new GridBagLayout();
		source.setLayout(gb);

		GridBagConstraints c = new GridBagConstraints();

		source.setBorder(
			new TitledBorder(new EtchedBorder(),
			LBc_Source)
		);
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 0.4;
		c.insets.bottom = 5;
		c.insets.left = 5;
		c.fill = GridBagConstraints.HORIZONTAL;

		JPanel servers = new JPanel();
		servers.setLayout(new StackLayout(1));

		backupServerLabel = new JLabel(LBc_Backup_server);
		servers.add(backupServerLabel, "Top Left");
		backupServerField = new LightComboBox();
		servers.add(backupServerField, "Top Wide");
		servers.add(Box.createRigidArea(new Dimension(1, 3)));
		readServerLabel = new JLabel(LBc_Read_server);
		servers.add(readServerLabel, "Top Left");
		readServerField = new LightComboBox();
		servers.add(readServerField, "Top Wide");

		gb.setConstraints(servers, c);
		source.add(servers);


		JPanel sourceBackups = new JPanel();
		GridBagLayout sbgb = new GridBagLayout();
		sourceBackups.setLayout(sbgb);

		GridBagConstraints sb = new GridBagConstraints();

		sourceBackups.setBorder(
			new TitledBorder(new EtchedBorder(),
			LBc_Source_backups)
		);
		sb.anchor = GridBagConstraints.NORTHWEST;
		sb.gridx = 0;
		sb.gridy = 0;
		sb.fill = GridBagConstraints.NONE;
		sb.insets.bottom = 2;
		sb.insets.left = 5;

		diskOnlyRadioButton = new JRadioButton(RB_Disk_only);
		sbgb.setConstraints(diskOnlyRadioButton, sb);
		diskOnlyRadioButton.addActionListener(eventHandler);
		sourceBackups.add(diskOnlyRadioButton);

		sb.gridy++;

		removableMediaRadioButton = new JRadioButton(RB_Removable_media, true);
		sbgb.setConstraints(removableMediaRadioButton, sb);
		removableMediaRadioButton.addActionListener(eventHandler);
		sourceBackups.add(removableMediaRadioButton);

		radioButtonGroup = new ButtonGroup();
		radioButtonGroup.add(diskOnlyRadioButton);
		radioButtonGroup.add(removableMediaRadioButton);

		JPanel drivesPanel = new JPanel();
		GridBagLayout dgb = new GridBagLayout();
		drivesPanel.setLayout(dgb);

		GridBagConstraints d = new GridBagConstraints();
		d.anchor = GridBagConstraints.WEST;
		d.gridx = 0;
		d.gridy = 0;
		d.insets.bottom = 0;
		d.insets.left = 20;

		JLabel drivesPanelLabel = new JLabel(LBc_Read_drives);
		dgb.setConstraints(drivesPanelLabel, d);
		drivesPanel.add(drivesPanelLabel);

		d.gridx++;
		d.insets.left = 2;

		readDrivesField = new CommonTextField(SOURCE_FIELD_COLUMNS);
		readDrivesField.allowNumericOnly(true);
		readDrivesField.setText(Integer.toString(DEFAULT_NUM_READ_DRIVES));
		readDrivesField.setHorizontalAlignment(SwingConstants.RIGHT);
		readDrivesField.setMargin(new Insets(2, 3, 2, 3));
		readDrivesField.addTextListener(this);
		dgb.setConstraints(readDrivesField, d);
		drivesPanel.add(readDrivesField);

		sb.gridy++;
		sb.insets.bottom = 5;
		sbgb.setConstraints(drivesPanel, sb);
		sourceBackups.add(drivesPanel);

		c.gridx++;
		c.gridy = 0;
		c.weighty = 0.6;
		gb.setConstraints(sourceBackups, c);
		source.add(sourceBackups);

		return source;
	} // end createSourcePanel()


	private JPanel createDestinationPanel() {
		JPanel dest = new JPanel();

		if (showSourcePanel)
			dest.setBorder(
				new TitledBorder(new EtchedBorder(),
				LBc_Destination)
			);

		GridBagLayout dgb = new GridBagLayout();
		dest.setLayout(dgb);
		GridBagConstraints d = new GridBagConstraints();

		JPanel numCopiesPanel = createNumCopiesPanel();
		d.gridx = 0;
		d.gridy = 0;
		d.insets.top = 10;
		d.insets.left = 10;
		d.insets.bottom = 10;
		d.insets.right = 10;
		d.anchor = GridBagConstraints.WEST;
		dgb.setConstraints(numCopiesPanel, d);
		dest.add(numCopiesPanel);

		JPanel infoPanel = createInfoPanel();
		d.gridx = 1;
		d.gridy = 0;
		d.insets.left = 0;
		d.anchor = GridBagConstraints.NORTHWEST;
		d.fill = GridBagConstraints.HORIZONTAL;
		d.gridwidth = GridBagConstraints.REMAINDER;
		dgb.setConstraints(infoPanel, d);
		dest.add(infoPanel);

		JPanel destInputPanel = createDestinationInputPanel();
		d.gridx = 0;
		d.gridy = 1;
		d.insets.top = 0;
		d.insets.left = 15;
		d.insets.bottom = 5;
		d.insets.right = 10;
		d.weightx = 1.0;
		d.gridwidth = 2;
		dgb.setConstraints(destInputPanel, d);
		dest.add(destInputPanel);

		if (showPreserveMultiplexing) {
			multiplexCheckBox = new JCheckBox(LB_Preserve_multiplexing);
			d.gridx = 0;
			d.gridy = 2;
			d.insets.top = 0;
			d.insets.left = 10;
			d.insets.bottom = 2;
			d.insets.right = 10;
			d.weightx = 0.0;
			d.fill = GridBagConstraints.NONE;
			d.anchor = GridBagConstraints.WEST;
			dgb.setConstraints(multiplexCheckBox, d);
			dest.add(multiplexCheckBox);
		}

		return dest;
	} // end createDestinationPanel()


	private JPanel createNumCopiesPanel() {
		JPanel panel = new JPanel();
		GridBagLayout gb = new GridBagLayout();
		panel.setLayout(gb);
		GridBagConstraints c = new GridBagConstraints();

		JLabel label;
		c.anchor = GridBagConstraints.WEST;

		label = new JLabel(LBc_Copies);
		c.gridx = 0;
		c.gridy = 0;
		gb.setConstraints(label, c);
		panel.add(label);

		int fieldWidth = 2;
		int value = minCopies;
		numCopiesSpinner = new JVNumberSpinner(value, minCopies, maxCopies, 1);
		numCopiesSpinner.setFieldWidth(fieldWidth);
		numCopiesSpinner.setEmulateCommonNumberSpinner(true);
		numCopiesSpinner.addChangeListener(new CopySpinnerChangeListener());
		c.gridx = 0;
		c.gridy = 1;
		c.insets.top = 2;
		gb.setConstraints(numCopiesSpinner, c);
		panel.add(numCopiesSpinner);

		return panel;
	} // end createNumCopiesPanel()


	private JPanel createInfoPanel() {
		JPanel panel = new JPanel();
		GridBagLayout gb = new GridBagLayout();
		panel.setLayout(gb);
		GridBagConstraints c = new GridBagConstraints();

		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		Image img = Util.getImage(vrts.LocalizedConstants.URL_GF_infobubble);
		LightImageCanvas canvas = new LightImageCanvas(img, this);
		c.gridx = 0;
		c.gridy = 0;
		c.insets.top = 5;
		c.insets.left = 5;
		c.insets.right = 10;
		c.insets.bottom = 5;
		c.weightx = 0.0;
		c.anchor = GridBagConstraints.NORTHWEST;
		gb.setConstraints(canvas, c);
		panel.add(canvas);

		String message;
		if (mode == INLINE_DUPLICATION_POLICY) {
			String[] args = new String[] {
				LB_BackupCopiesInfo, LB_PolicyRetentionConfigTip};
			message = Util.format(INFO_TWO_PARAGRAPH_FMT, args);
		}
		else
			message = LB_BackupCopiesInfo;

		MultilineLabel label = new MultilineLabel(message);
		c.gridx = 1;
		c.insets.right = 10;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		c.anchor = GridBagConstraints.WEST;
		gb.setConstraints(label, c);
		panel.add(label);

		return panel;
	} // end createInfoPanel()


	private JPanel createDestinationInputPanel() {
		JPanel panel;
		GridBagLayout gb;
		GridBagConstraints c;
		InnerStorageUnitDataProvider[] storageLists;
		JLabel label;
		int i;

		panel = new JPanel();
		gb = new GridBagLayout();
		panel.setLayout(gb);
		c = new GridBagConstraints();

		c.insets.bottom = 5;
		c.weightx = 1.0;
		c.weighty = 1.0;

		// There are exactly four copy labels, so maxCopies cannot go above 4 unless labels are
		// added here.
		String[] copyLabels = { LBc_Copy_1, LBc_Copy_2,
			LBc_Copy_3, LBc_Copy_4};

		c.gridx = 0;
		c.gridy = 1;
		c.insets.right = 10;
		c.anchor = GridBagConstraints.WEST;

		if (!showPrimaryCopyCheckBoxes) {
			copyNumberLabels = new JLabel[maxCopies];
			for (i = 0; i < maxCopies; i++) {
				copyNumberLabels[i] = new JLabel(copyLabels[i]);
				copyNumberLabels[i].setHorizontalAlignment(SwingConstants.RIGHT);
				gb.setConstraints(copyNumberLabels[i], c);
				panel.add(copyNumberLabels[i]);
				c.gridy++;
			}

			String[] labels = { LocalizedStrings.LBc_Storage_unit,
							LBc_Write_drives,
							vrts.nbu.LocalizedConstants.LBc_Volume_pool,
							vrts.nbu.LocalizedConstants.LBc_Retention,
						};
			c.gridx = 1;
			c.gridy = 0;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.anchor = GridBagConstraints.SOUTHWEST;
			c.insets.right = 20;
			c.gridwidth = 1;
			for (i = 0; i < labels.length; i++) {
				if ((i == 1) && (!showWriteDriveFields))
					continue;

				if ((i == 3) && (!showRetentionLevelCombos))
					continue;

				label = new JLabel(labels[i]);
				gb.setConstraints(label, c);
				panel.add(label);
				c.gridx++;
			}
			MultilineLabel multilineLabel = new MultilineLabel(LBc_If_copy_fails);
			multilineLabel.setSize(101, 1);
			gb.setConstraints(multilineLabel, c);
			panel.add(multilineLabel);
		}
		else {
			copyNumberCheckBoxs = new JCheckBox[maxCopies];
			checkboxsStateArray = new boolean[maxCopies];
			buttonGroup = new ButtonGroup();
			// invisibleCheckBox belongs to the button group but is never added to the panel. It
			// exists only to clear the group's selection.
			invisibleCheckBox = new JCheckBox();
			buttonGroup.add(invisibleCheckBox);
			for (i = 0; i < maxCopies; i++) {
				copyNumberCheckBoxs[i] = new JCheckBox(copyLabels[i]);
				copyNumberCheckBoxs[i].setHorizontalTextPosition(SwingConstants.LEFT);
				buttonGroup.add(copyNumberCheckBoxs[i]);
				gb.setConstraints(copyNumberCheckBoxs[i], c);
				panel.add(copyNumberCheckBoxs[i]);
				c.gridy++;
				copyNumberCheckBoxs[i].addActionListener(eventHandler);
				checkboxsStateArray[i] = false;
			}

			String[] labels = { LBc_Primary,
							LocalizedStrings.LBc_Storage_unit,
							LBc_Write_drives,
							vrts.nbu.LocalizedConstants.LBc_Volume_pool,
							vrts.nbu.LocalizedConstants.LBc_Retention,
						};
			c.gridx = 0;
			c.gridy = 0;
			c.fill = GridBagConstraints.HORIZONTAL;
			c.anchor = GridBagConstraints.SOUTHWEST;
			c.insets.right = 20;
			c.gridwidth = 1;
			for (i = 0; i < labels.length; i++) {
				if ((i == 2) && (!showWriteDriveFields))
					continue;

				if ((i == 3) && (!showRetentionLevelCombos))
					continue;

				label = new JLabel(labels[i]);
				gb.setConstraints(label, c);
				panel.add(label);
				c.gridx++;
			}
			MultilineLabel multilineLabel = new MultilineLabel(LBc_If_copy_fails);
			multilineLabel.setSize(101, 1);
			gb.setConstraints(multilineLabel, c);
			panel.add(multilineLabel);
		}

		// Columns are placed left to right with gridx++, so leaving out the write drive or
		// retention column shifts every later column one place left.
		storageUnitCombos = new StorageUnitComboBox[maxCopies];
		c.gridx = 1;
		c.gridy = 1;
		c.insets.right = 0;
		storageLists = new InnerStorageUnitDataProvider[maxCopies];

		for (i = 0; i < maxCopies; i++) {
			storageLists[i] = new InnerStorageUnitDataProvider(i);
			storageUnitCombos[i] = new StorageUnitComboBox(storageLists[i]);
			storageUnitCombos[i].setUsingSteppedPopup(true);
			Dimension d = new Dimension(
				storageUnitCombos[i].getPreferredSize());
			d.width = Math.max(d.width, STORAGE_UNIT_COMBO_WIDTH);
			storageUnitCombos[i].setPreferredSize(d);
			storageUnitCombos[i].addActionListener(
				new StorageUnitActionListener(i)
			);

			gb.setConstraints(storageUnitCombos[i], c);
			panel.add(storageUnitCombos[i]);
			c.gridy++;
		}

		if (showWriteDriveFields) {
			c.gridx++;
			c.gridy = 1;
			c.fill = GridBagConstraints.BOTH;
			writeDriveFields = new CommonTextField[maxCopies];
			for (i = 0; i < maxCopies; i++) {
				writeDriveFields[i] = new CommonTextField(8);
				writeDriveFields[i].setText(
					Integer.toString(
					DEFAULT_NUM_WRITE_DRIVES
					));
				writeDriveFields[i].allowNumericOnly(true);
				writeDriveFields[i].setHorizontalAlignment
					( SwingConstants.RIGHT );
				// Only copy 1 listens for edits, because the other rows mirror it.
				if (i == 0) {
					writeDriveFields[i].addTextListener(this);
				}
				gb.setConstraints(writeDriveFields[i], c);
				panel.add(writeDriveFields[i]);
				c.gridy++;
			}
			c.fill = GridBagConstraints.HORIZONTAL;
		}

		volumePoolCombos = new VolumePoolComboBox[maxCopies];
		c.gridx++;
		c.gridy = 1;

		for (i = 0; i < maxCopies; i++) {
			volumePoolCombos[i] = new VolumePoolComboBox(
				new InnerVolumePoolListProvider(),
				storageLists[i]
			);
			Dimension d = new Dimension(
				volumePoolCombos[i].getPreferredSize());
			d.width = Math.max(d.width, VOLUME_POOL_COMBO_WIDTH);
			volumePoolCombos[i].setPreferredSize(d);
			gb.setConstraints(volumePoolCombos[i], c);
			panel.add(volumePoolCombos[i]);
			c.gridy++;
			if ((mode == VAULT_DUPLICATION) || (mode == SIMPLE_VAULT_DUPLICATION)) {
				// pool names cannot be typed in the vault modes
				volumePoolCombos[i].setEditable(false);
			}
		}

		if (showRetentionLevelCombos) {
			retentionCombos = new InnerRetentionLevelComboBox[maxCopies];
			c.gridx++;
			c.gridy = 1;
			for (i = 0; i < maxCopies; i++) {
				retentionCombos[i] = new InnerRetentionLevelComboBox(this);
				retentionCombos[i].setUsingSteppedPopup(true);
				Dimension d = new Dimension(
					retentionCombos[i].getPreferredSize());
				d.width = Math.max(d.width, RETENTION_COMBO_WIDTH);
				retentionCombos[i].setPreferredSize(d);
				gb.setConstraints(retentionCombos[i], c);
				panel.add(retentionCombos[i]);
				c.gridy++;
			}
		}

		continueOnFailureCombos = new LightComboBox[maxCopies];
		c.gridx++;
		c.gridy = 1;
		for (i = 0; i < maxCopies; i++) {
			continueOnFailureCombos[i] = new LightComboBox(
				new DefaultComboBoxModel(continueOnFailureStrings));
			// The vault modes default each row to failing the whole job. The others default to
			// continuing.
			if ( mode == VAULT_DUPLICATION || mode == SIMPLE_VAULT_DUPLICATION )
				// the vault modes default to failing the entire job
				continueOnFailureCombos[i].setSelectedItem(LB_fail_entire_job);
			else
				continueOnFailureCombos[i].setSelectedItem(LB_continue);
			gb.setConstraints(continueOnFailureCombos[i], c);
			panel.add(continueOnFailureCombos[i]);
			c.gridy++;
		}

		return panel;
	} // end createDestinationInputPanel()


	private RetentionLevelList getRetentionLevelList() {
		// This returns null when the list cannot be read, and the retention combos are then given
		// a null list.
		RetentionLevelList retList = null;
		try {
			retList = RetentionLevelList.getInstance(argumentSupplier.getSubject(),
				serverName);
		} catch (ServerException e) {
			AttentionDialog.showMessageDialog(
				new Frame(), e.getErrorMsg(),
				vrts.LocalizedConstants.ST_Warning_exclamation,
				0);
		} catch (NBUCommandExecutionException nbuce) { // unable to retrieve retention list
			AttentionDialog.showMessageDialog(
				new Frame(), nbuce.getMessage(),
				vrts.LocalizedConstants.ST_Warning_exclamation,
				0);
		}
		return retList;
	} // end getRetentionLevelList()


	private StorageUnitDataI[] filterStorageUnitList
			(StorageUnitDataI[] myStorageUnitList,
			ArrayList filtersrray) {
		Vector cleanUnits = new Vector();

		for (int i = 0; i < myStorageUnitList.length; i++) {
			if (filtersrray.indexOf(new Integer
					(myStorageUnitList[i].getSUDataTypeID())) < 0) {
				cleanUnits.add(myStorageUnitList[i]);
			}
		}

		// This returns an empty array when every unit is filtered out.
		int size = cleanUnits.size();
		if (size == 0)
			return new StorageUnitDataI[0];
		else {
			StorageUnitDataI[] retArr = new StorageUnitDataI[size];
			for (int j = 0; j < size; j++) {
				retArr[j] = (StorageUnitDataI)(cleanUnits.elementAt(j));
			}
			return retArr;
		}
	} // end filterStorageUnitList


	private void updateStorageUnitCombos() {
		// The unit list is fetched only once. init and setFilterAnyAvailableStorageUnit reset the
		// cache to force another fetch.
		if (storageUnitCache == null) {
			StorageUnitDataI[] currentStorageUnitList;

			if (externalStorageUnitDataProvider != null) {
				currentStorageUnitList = new StorageUnitDataI
					[externalStorageUnitDataProvider.getStorageUnitCount()];
				int i = 0;
				StorageUnitDataEnumeration dataEnum =
					externalStorageUnitDataProvider.enumerateStorageUnits();
				while (dataEnum.hasMoreElements()) {
					currentStorageUnitList[i++] = dataEnum.nextElement();
				}
			}
			else {
				ServerPacket sPkt;
				boolean intrc = Debug.doDebug(8192);
				if (intrc)
					Debug.println(this, 8192,
							"updateStorageUnitCombos(): start getStorageUnitList from agent");

				// The existing-image and vault modes ask for every storage unit, and the other
				// modes ask for the data list.
				boolean useAllUnits = ( mode == EXISTING_IMAGE_DUPLICATION ||
					mode == VAULT_DUPLICATION ||
					mode == SIMPLE_VAULT_DUPLICATION);

				if (useAllUnits)
					sPkt = storageUnitPortal_.getStorageUnitList(false);
				else
					sPkt = storageUnitPortal_.getStorageUnitDataList(false);

				if(intrc)
					Debug.println(this, 8192,
							"updateStorageUnitCombos(): end getStorageUnitList from agent");

				// A reply with no objects shows the server's first message and leaves the combos
				// unchanged.
				if ((sPkt.getObjects()) != null) {
					currentStorageUnitList =
							(StorageUnitDataI[]) sPkt.getObjects();
				}
				else {
					AttentionDialog.showMessageDialog(
						new Frame(), sPkt.getMessages()[0],
						vrts.LocalizedConstants.ST_Warning_exclamation,
						0);
					return;
				}
			}
			int su_length = 0;
			if (currentStorageUnitList != null)
				su_length = currentStorageUnitList.length;

			// The any-available entry is reserved only when adding is false. The existing-image
			// and vault modes leave it out, as does the filter flag.
			boolean adding =
				mode == EXISTING_IMAGE_DUPLICATION ||
				mode == VAULT_DUPLICATION ||
				mode == SIMPLE_VAULT_DUPLICATION ||
				filterAnyAvailableSU;

			if (!adding)
				su_length++;

			storageUnitCache = new StorageUnitDataI[su_length];

			if (!adding)
				storageUnitCache[0] = new StorageUnitInfo(serverName);

			// The offset is the cache length minus the list length, so the fetched units fill the
			// tail of the cache. With slot 0 reserved for the any-available entry, 5 fetched units
			// give a cache of 6 and are copied starting at index 1. With nothing reserved, they
			// start at 0.
			System.arraycopy(
				currentStorageUnitList,
				0,
				storageUnitCache,
				storageUnitCache.length - currentStorageUnitList.length,
				currentStorageUnitList.length
			);
		}

		// An empty cache leaves the combos as they are.
		if (storageUnitCache == null || storageUnitCache.length == 0)
			return;
		updateStorageUnitFilter();
		storageUnitList = filterStorageUnitList(storageUnitCache, storageUnitFilter);

		// Each combo gets its labels in storageUnitList order, so a combo index equals a
		// storageUnitList index. getSelectedStorageUnit, updateVolumePoolCombos, isStuDiskType,
		// InnerStorageUnitDataProvider and StorageUnitActionListener all depend on that, so never
		// sort or skip items here.
		for (int i = 0; i < maxCopies; i++) {
			String selectedStorageUnit =
				(String)storageUnitCombos[i].getSelectedItem();

			storageUnitCombos[i].removeAllItems();

			// Rows at or beyond numCopies are emptied and disabled.
			if (i < numCopies) {
				storageUnitCombos[i].setEnabled(true);

				for (int ii = 0, length = storageUnitList.length; ii < length; ii++) {
					String label = storageUnitList[ii].getLabel();
					// A unit with a null label is shown as the any-available text.
					// findStorageUnitIndex matches it with a null label.
					if (label == null)
						label = vrts.nbu.LocalizedConstants.ANY_AVAILABLE_STRING;

					storageUnitCombos[i].addItem(label);
				}

				// try to maintain items during a resize
				if (oldSelectedStorageUnits != null) {
					String item = oldSelectedStorageUnits[i];
					// A row with no saved label falls back to the any-available entry, except in
					// the vault modes, where it stays unselected.
					if (item == null && mode != VAULT_DUPLICATION &&
						mode != SIMPLE_VAULT_DUPLICATION)
						item = vrts.nbu.LocalizedConstants.ANY_AVAILABLE_STRING;

					// In the vault modes, a count that was 1 restores every row from its snapshot.
					// Otherwise rows that existed before keep their label, and newly added vault
					// rows are left empty.
					if (oldNumCopies == 1 && (mode == VAULT_DUPLICATION ||
						mode == SIMPLE_VAULT_DUPLICATION)) {
						// keep the previous selection if the old copy count was just one
						if (item != null)
							storageUnitCombos[i].setSelectedItem(item);
						else
							storageUnitCombos[i].setSelectedItem(null);
					}
					else if (i < oldNumCopies) {
						storageUnitCombos[i].setSelectedItem(item);
					}
					else if (i >= oldNumCopies && (!(mode == VAULT_DUPLICATION ||
						mode == SIMPLE_VAULT_DUPLICATION))) {
						storageUnitCombos[i].setSelectedItem(item);
					}
					else if (mode == VAULT_DUPLICATION ||
						mode == SIMPLE_VAULT_DUPLICATION) {
						storageUnitCombos[i].setSelectedItem(null);
					}
				}

				else {
					if (selectedStorageUnit != null)
						storageUnitCombos[i].setSelectedItem(selectedStorageUnit);
					else if (mode == VAULT_DUPLICATION ||
						mode == SIMPLE_VAULT_DUPLICATION) {
						storageUnitCombos[i].setSelectedItem(null);
					}
				}
			}
			else {
				storageUnitCombos[i].setEnabled(false);
			}
		}
	} // end updateStorageUnitCombos()


	private void updateWriteDriveFields() {
		if (writeDriveFields == null)
			return;

		for (int i = 0; i < maxCopies; i++) {
			if (i >= numCopies) {
				writeDriveFields[i].setText("");
				writeDriveFields[i].setEnabled(false);
			}
			else {
				// Copy 1 gets the default write drive count back when it is empty and read drives
				// can be edited.
				if (writeDriveFields[0].getText().length() == 0
					&& readDrivesField != null && readDrivesField.isEditable())
					writeDriveFields[0].setText(
						Integer.toString(DEFAULT_NUM_WRITE_DRIVES)
						);

                // Rows after the first are read-only copies of copy 1's write drive count, kept in
                // step by textValueChanged.
                if (i > 0)
				{
					writeDriveFields[i].setEnabled(true);
					writeDriveFields[i].setEditable(false);
					writeDriveFields[i].setText(writeDriveFields[0].getText());
				}
			}
		}
	}
	private void updateContinueOnFailureCombos() {
		for (int i = 0; i < maxCopies; i++) {
			DefaultComboBoxModel model =
				(DefaultComboBoxModel)continueOnFailureCombos[i].getModel();
			// Inactive rows get a blank item at index 0, and active rows have it removed. So index
			// 0 means continue and index 1 means fail only while a row is active.
			// setContinueOnFailure and getContinueOnFailure use those indexes.
			String emptyStringItem = (String)model.getElementAt(0);
			if (i >= numCopies) {
				if (!BLANK_STRING.equals(emptyStringItem))
					model.insertElementAt(BLANK_STRING, 0);
				// now select this item
				model.setSelectedItem(BLANK_STRING);
				continueOnFailureCombos[i].setEnabled(false);
				continueOnFailureCombos[i].invalidate();
				validate();
			}
			else {
				// When the blank item is removed while selected, DefaultComboBoxModel selects the
				// next element, which is the continue entry. Non-vault rows that come back to life
				// therefore default to continue, and the vault modes override that with fail
				// entire job.
				String selected = (String)model.getSelectedItem();
				if (BLANK_STRING.equals(emptyStringItem)) {
					model.removeElementAt(0);
				}

				if (!BLANK_STRING.equals(selected))
					model.setSelectedItem(selected);
				else if (mode == VAULT_DUPLICATION ||
					mode == SIMPLE_VAULT_DUPLICATION) {
					model.setSelectedItem(LB_fail_entire_job);
				}
				continueOnFailureCombos[i].setEnabled(true);
			}
		}
	} // end updateContinueOnFailureCombos()


	private void updateVolumePoolCombos() {
		for (int i = 0; i < maxCopies; i++) {
			if (i >= numCopies) {
				volumePoolCombos[i].setEnabled(false);
				volumePoolCombos[i].setSelectedItem("");
			}
			else {
				boolean enabled = true;
				int index = storageUnitCombos[i].getSelectedIndex();
				// With nothing selected the pool combo stays enabled.
				if (index >= 0) {
					int type = storageUnitList[index].getSUDataTypeID();
					// Types 0 and 6 have no volume pool, so the pool combo is disabled.
					// isStuDiskType and StorageUnitActionListener test the same pair, and all
					// three must change together.
					if (type == 0 || type == 6)
						enabled = false;
				}

				volumePoolCombos[i].setEnabled(enabled);
			}
		}
	} // end updateVolumePoolCombos()


   public void refreshVolumePoolcombos()
   {
		for (int i = 0; i < maxCopies; i++)
		{
			if( volumePoolCombos[i].isEnabled() )
				volumePoolCombos[i].initializeVolumePoolList();
		}
   }


	private void updateRetentionLevelCombos() {
		if (showRetentionLevelCombos) {
			boolean firstTime = false;

			if (retentionList == null) {
				retentionList = getRetentionLevelList();
				firstTime = (retentionList != null);
			}

			for (int i = 0; i < maxCopies; i++) {
				if (i >= numCopies) {
					retentionCombos[i].setEnabled(false);
					retentionCombos[i].changeRetentionLevelList(null, false, false);
					retentionCombos[i].setSelectedItem(null);
				}
				else {
					int savedRetentionLevel =
						retentionCombos[i].getSelectedRetentionLevel();

					retentionCombos[i].changeRetentionLevelList(
						retentionList,
						showNoChangeRetentionLevel,
						showUseMappingsRetentionLevel
					);

					// A row that was disabled, or a list that was just loaded, takes the mode's
					// default level. An already active row keeps what the user picked.
					if (!retentionCombos[i].isEnabled() || firstTime)
						savedRetentionLevel = this.defaultRetentionLevel;

					retentionCombos[i].setRetentionLevel(savedRetentionLevel);
					retentionCombos[i].setEnabled(true);
				}
			}
		}
	} // end updateRetentionLevelCombos()


	private void updateDestinationRows() {
		// Pools are read before the storage unit combos are rebuilt. Rebuilding selects items and
		// fires StorageUnitActionListener, which clears each row's pool. The loop below puts the
		// saved pools back.
		String[] volumePools = getSelectedVolumePools();

		updateStorageUnitCombos();
		if (showWriteDriveFields)
			updateWriteDriveFields();

		updateVolumePoolCombos();

		for (int i = 0; i < volumePools.length; i++) {
			String vp = volumePools[i];

			if (vp == null || vp.trim().length() == 0) {
				if (mode == VAULT_DUPLICATION ||
					mode == SIMPLE_VAULT_DUPLICATION) {
					vp = "NB_duplicates";
				}
			}

			setSelectedVolumePool(vp, i);
		}

		if (showRetentionLevelCombos)
			updateRetentionLevelCombos();

		updateContinueOnFailureCombos();
	} // end updateDestinationRows()


	// ------------------------------------------------------------------------
	// Public methods
	// ------------------------------------------------------------------------
	/**
	 * Initializes the component by retrieving server specific data such
	 * as retention levels, storage units, and volume pools.
	 * @param serverName
	 * @param argumentSupplier
	 */
	public void init(String serverName, UIArgumentSupplier argumentSupplier)  {
		Cursor oldCursor = null;
		Window w = null;
		try {
			// The cursor is set on the parent of the panel's window. Any failure, such as a panel
			// that is not yet in a window, just skips the wait cursor.
			w = (Window) Util.getWindow(this).getParent();
			oldCursor = w.getCursor();
			w.setCursor(WAIT_CURSOR);
		} catch (Exception e) {}

		this.serverName = serverName;
		this.argumentSupplier = argumentSupplier;
		setValidator(validator);
                int max = 1;
		configAgent = new ConfigAgent(argumentSupplier);
		// The first object of the configuration reply is taken as the ConfigInfo for serverName.
		configInfo = (ConfigInfo) configAgent.getConfigList
			(serverName, true).getObjects()[0];

                serverPortal_ = PortalControl.getServerPortal
                        (argumentSupplier);
                storageUnitPortal_ = serverPortal_.getStorageUnitPortal();


		GlobalAttrInfo globalAttr = null;
		try {
			NBAttributes nbAttr = NBAttributes.getInstance(argumentSupplier.getSubject(), serverName);
			globalAttr = nbAttr.getGlobals();
        }
        catch (Exception e) {e.printStackTrace();}
		// Worked example: maxSimultaneousCopies 4 with findMaxCopies returning 3 gives 3. If
		// inline cloning is off, that becomes 1, and the result is never above maxCopies. When the
		// global attributes cannot be read, max stays 1.
		if (globalAttr != null) {
            max = (int) globalAttr.maxSimultaneousCopies;
            CONFIGURED_MAX_COPIES = findMaxCopies();
            if (max > CONFIGURED_MAX_COPIES)
                 max = CONFIGURED_MAX_COPIES;
            if (globalAttr.allowInlineCloning == false)
                 max = 1;
            // set the number of allowed copies now.
           if (max < maxCopies) {
            	max = max;
           }
           else
           {
           	 max = maxCopies;
           }
        }
		// The spinner's upper bound changes with each server. The row arrays keep their maxCopies
		// slots.
		numCopiesSpinner.setMaximumValue( max );
		// The caches are cleared before resetInputFields because its row rebuild refetches storage
		// units only while storageUnitCache is null. Retention levels are likewise reloaded only
		// while retentionList is null.
		volumePoolCache.clear();
		storageUnitCache = null;
		retentionList = null;
		resetInputFields();
		if (w != null && oldCursor != null)
			w.setCursor(oldCursor);

		// This runs after the cursor is restored, and each call refills both server combos with
		// the media host list.
		initializeSourcePanel();
	} // end init()

	public void resetToDefaults() {
		resetInputFields();
	}

	private void initializeSourcePanel() {
		if (showSourcePanel) {
			NBData mediaServers = new NBData
				(argumentSupplier, argumentSupplier.getFrame());
            String[] list = mediaServers.getMediaHostList();

			backupServerField.removeAllItems();
			readServerField.removeAllItems();
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					backupServerField.addItem(list[i]);
					readServerField.addItem(list[i]);
				}
			}
			// A non-editable JComboBox ignores setSelectedItem for a value that is not in its
			// list. Editing is switched on just long enough to select the blank value.
			readServerField.setEditable(true);
			readServerField.setSelectedItem("");
			readServerField.setEditable(false);
		} // end if
	} // end initializeSourcePanel()


	private void resetInputFields() {
		// Resetting the count first rebuilds every row, so the per-row defaults below apply to
		// combos that are already rebuilt.
		setNumberOfCopies(minCopies);

		for (int i = 0; i < maxCopies; i++) {
			setSelectedStorageUnit(null, i);
			this.setSelectedVolumePool(BLANK_STRING, i);

			if (showWriteDriveFields) {
				if (i >= numCopies)
					writeDriveFields[i].setText("");
				else
					setNumberOfWriteDrives(DEFAULT_NUM_WRITE_DRIVES, i);
			}

			if (storageUnitList != null && storageUnitList.length > 0) {
				// Pool defaults come from the type of the first unit in the list, not from the
				// unit selected in the row.
				int type = storageUnitList[0].getSUDataTypeID();
				if ((type == StorageUnitConstants.MTypeDISK_I) ||
						(type == StorageUnitConstants.MTypeDISKSTAGE_I)) {
					// if type is disk, don't map
					setSelectedVolumePool(BLANK_STRING, i);
				}
				else {
					if (i < numCopies) {
						if (mode == EXISTING_IMAGE_DUPLICATION ||
								mode == VAULT_DUPLICATION ||
								mode == SIMPLE_VAULT_DUPLICATION)
							setSelectedVolumePool(BLANK_STRING, i);
						else
							setSelectedVolumePool("NetBackup", i);
					}
					else {
						setSelectedVolumePool(BLANK_STRING, i);
					}
				}
			}

			if (showRetentionLevelCombos)
				setSelectedRetentionLevel(defaultRetentionLevel, i);

			setContinueOnFailure(true, i);
		}

		if (showSourcePanel) {
			readDrivesField.setText(Integer.toString(DEFAULT_NUM_READ_DRIVES));
		}
	} // end resetInputFields()


	private int findStorageUnitIndex(String storageUnitLabel) {
		StorageUnitDataI sui;

		if (storageUnitList == null)
			return -1;

		for (int i = 0; i < storageUnitList.length; i++) {
			sui = storageUnitList[i];
			if (sui != null) {
				if (storageUnitLabel == null && sui.getLabel() == null)
					return i;

				if (storageUnitLabel != null &&
						storageUnitLabel.equals(sui.getLabel()))
					return i;
			}
		}
		return -1;
	} // end findStorageUnitIndex()


	// ------------------------------------------------------------------------
	// External API
	// ------------------------------------------------------------------------
	/**
	 * Sets the validator used to check the selected storage units and
	 * volume pools.
	 * @param validator the <code>BackupCopyDestinationValidator</code>
	 * @see BackupCopyDestinationValidator
	 */
	public void setValidator(BackupCopyDestinationValidator validator) {
		this.validator = validator;
	} // end setValidator()


	/**
	 * Specifies an external storage unit data provider.
	 * To use this mechanism, implement <code>StorageUnitDataProvider</code> and
	 * pass it to this method.  The storage unit lists will then be filled
	 * from the provider's data.
	 * @param sudp
	 * @see StorageUnitDataProvider
	 */
	public void setStorageUnitDataProvider(StorageUnitDataProvider sudp) {
		externalStorageUnitDataProvider = sudp;
	} // end setStorageUnitDataProvider()


	/**
	 * Selects the storage unit specified by a string.
	 * @param storageUnitLabel the name of the storage unit
	 * @param copyIndex (0-n)
	 */
	public void setSelectedStorageUnit(String storageUnitLabel, int copyIndex) {
		int index = findStorageUnitIndex(storageUnitLabel);

		// An unknown label falls back to the first entry in existing image duplication, or when
		// the any-available entry is filtered out. Otherwise the index stays -1, and
		// setSelectedIndex(-1) clears the selection.
		if (index == -1 && (mode == EXISTING_IMAGE_DUPLICATION || filterAnyAvailableSU))
			index = 0;

		// getItemCount() > -1 always holds, so a label that is not found still reaches
		// setSelectedIndex and clears the row. copyIndex must be below maxCopies.
		if (copyIndex >= 0 && storageUnitCombos[copyIndex].getItemCount() > index)
			storageUnitCombos[copyIndex].setSelectedIndex(index);
	} // end setSelectedStorageUnit()


	/**
	 * Selects the storage units for each copy.
	 * @param storageUnits
	 */
	public void setSelectedStorageUnits(String[] storageUnits) {
		int count = storageUnits.length;
		if (count > numCopies)
			count = numCopies;

		for (int i = 0; i < count; i++)
			setSelectedStorageUnit(storageUnits[i], i);
	} // end setSelectedStorageUnits()


	/**
	 * Returns the selected storage unit for each copy.
	 * @return String[]
	 */
	public String[] getSelectedStorageUnits() {
		String[] storageUnits = new String[numCopies];

		for (int i = 0; i < numCopies; i++)
			storageUnits[i] = getSelectedStorageUnit(i);

		return storageUnits;
	} // end getSelectedStorageUnits()


	/**
	 * Returns the name of the selected storage unit in the specified copy
	 * panel for which values are to be retrieved.
	 * @param copyIndex the index of the copy panel for which values are
	 * to be retrieved.
	 * @return the label of the selected storage unit, or an empty string
	 * if nothing is selected.
	 */
	public String getSelectedStorageUnit(int copyIndex) {
		String storageUnit = "";

		int index = storageUnitCombos[copyIndex].getSelectedIndex();
		// The selected index is used directly as a storageUnitList index.
		if (index >= 0 && index < storageUnitList.length) {
			StorageUnitDataI sui = storageUnitList[index];
			if (sui != null) {
                storageUnit = sui.getLabel();
			}
		}
		return storageUnit;
	} // end getSelectedStorageUnit()


	/**
	 * Specifies whether the 'Any Available' storage unit entry is left
	 * out of the storage unit lists.
	 *
	 * @param boolFlag
	 */
	public void setFilterAnyAvailableStorageUnit(boolean boolFlag) {
		// The cache is rebuilt only when the flag actually flips, because the flag decides whether
		// the any-available slot is reserved.
		boolean changed = (boolFlag != filterAnyAvailableSU);
		filterAnyAvailableSU = boolFlag;
		if (changed) {
			storageUnitCache = null;
			updateStorageUnitCombos();
		}
	} // end setFilterAnyAvailableStorageUnit()
	public void setWriteDrivesEditable(boolean editable) {
                if ((writeDriveFields != null) && (writeDriveFields[0] != null))
			writeDriveFields[0].setEnabled(editable);
	}

	/**
	 * Sets the number of write drives for the specified copy number.
	 * @param writeDrives
	 * @param copyIndex
	 */
	public void setNumberOfWriteDrives(int writeDrives, int copyIndex) {
		if (writeDriveFields == null)
			return;

		writeDriveFields[copyIndex].setText(Integer.toString(writeDrives));
	} // end setNumberOfWriteDrives()


	/**
	 * Sets the number of write drives for each copy number.
	 * @param writeDrives
	 * @see #getNumberOfWriteDrives
	 */
	public void setNumberOfWriteDrives(int[] writeDrives) {
		for (int i = 0; i < writeDrives.length; i++)
			setNumberOfWriteDrives(writeDrives[i], i);
	} // end setNumberOfWriteDrives()

	/**
	 * Returns the number of write drives for each copy.
	 * @return int[] array of write drives specified by the user.
	 * @see #setNumberOfWriteDrives
	 */
	public int[] getNumberOfWriteDrives() {
		if (writeDriveFields == null)
			return null;

		// Integer.parseInt throws on empty text. isConfigurationValid rejects an empty copy 1, and
		// the other rows mirror it.
		int[] writeDrives = new int[numCopies];

		for (int i = 0; i < numCopies; i++)
			writeDrives[i] = Integer.parseInt(writeDriveFields[i].getText());


		return writeDrives;
	} // end getNumberOfWriteDrives()
	
	/**
	 * Sets the configured media servers and their alias lists used to
	 * validate the selected media server.  Only used in
	 * <code>VAULT_DUPLICATION</code> mode.
	 * @param serverList
	 * @param serverList2
	 */
	public void setMediaServersForValidation(String[] serverList, String[] serverList2) {
		// Outside VAULT_DUPLICATION this call is ignored and no media server check runs.
		if (mode == VAULT_DUPLICATION) {	
			configuredMediaServers = serverList;
			mediaServerAliasList = serverList2;
		}
		
	} // end setMediaServersForValidation()

	/**
	 * Specifies whether or not to offer the 'use mappings' retention level.
	 *
	 * @param boolFlag
	 */
	public void setShowUseMappingsRetentionLevel(boolean boolFlag) {
		// This takes effect the next time the retention combos are refilled.
		showUseMappingsRetentionLevel = boolFlag;
	} // end setShowUseMappingsRetentionLevel()

	/**
	 * Sets the volume pool for the specified copy number.
	 * @param volumePool
	 * @param copyIndex
	 */
	public void setSelectedVolumePool(String volumePool, int copyIndex) {
		volumePoolCombos[copyIndex].setSelectedItem(volumePool);
	} // end setSelectedVolumePool()


	/**
	 * Sets the volume pool for each copy number.
	 * @param volumePools
	 * @see #getSelectedVolumePools
	 */
	public void setSelectedVolumePools(String[] volumePools) {
		int count = volumePools.length;
		if (count > numCopies)
			count = numCopies;

		for (int i = 0; i < count; i++) {
			// Outside the vault modes a null entry leaves that row's pool unchanged.
			if (volumePools[i] == null) {
				if (mode == VAULT_DUPLICATION ||
					mode == SIMPLE_VAULT_DUPLICATION) {
					setSelectedVolumePool("NB_duplicates", i);
				}
			}
			else {
				setSelectedVolumePool(volumePools[i], i);
			}
		}
	} // end setSelectedVolumePools()


	/**
	 * Gets the currently selected volume pools for each copy.
	 * @return String[] an array of volume pool names selected by the user.
	 * @see #setSelectedVolumePools
	 */
	public String[] getSelectedVolumePools() {
		String[] volumePools = new String[numCopies];

		for (int i = 0; i < numCopies; i++)
			volumePools[i] = getSelectedVolumePool(i);

		return volumePools;
	} // end getSelectedVolumePools()

	public void getOldSelectedVolumePools()
	{
		for (int i = 0; i < numCopies; i++)
			oldSelectedVolumePools[i] = getSelectedVolumePool(i);
	}

	public void getOldSelectedStorageUnits()
	{
		for (int i = 0; i < numCopies; i++)
			if ((getSelectedStorageUnit(i) != null))
			{
				// Outside the vault modes every label is saved. In the vault modes an empty label
				// keeps the earlier snapshot.
				if
				(
					(
						(mode != VAULT_DUPLICATION) && (mode != SIMPLE_VAULT_DUPLICATION)
					)
					||
					(
					   (getSelectedStorageUnit(i) != BLANK_STRING) &&
					  (mode == VAULT_DUPLICATION || mode == SIMPLE_VAULT_DUPLICATION)
					)
				)
					oldSelectedStorageUnits[i] = getSelectedStorageUnit(i);
			}

		if (mode == VAULT_DUPLICATION || mode == SIMPLE_VAULT_DUPLICATION)
		{
			// In the vault modes, rows beyond the count are forgotten, so rows added back start
			// empty.
			for (int i = numCopies; i < maxCopies; i++)
				oldSelectedStorageUnits[i] = null;
		}
	}

	/**
	 * Returns the selected volume pool for the specified copy number.
	 * @param copyIndex
	 * @return String the name of the selected volume pool for the
	 * desired copy number.
	 */
	public String getSelectedVolumePool(int copyIndex) {
		String volumePool;

		volumePool = (String)volumePoolCombos[copyIndex].getSelectedItem();

		// An empty pool selection is reported as null.
		if ( "".equals(volumePool) )
			volumePool = null;

		return volumePool;
	} // end getSelectedVolumePool()


	/**
	 * Sets the retention level of a copy.  If the retention level combo
	 * boxes are not shown, calling this method has no effect.
	 * @param retentionLevel the retention level.  Can be set to local
	 * constants like <code>NO_CHANGE_RETENTION_LEVEL</code>.
	 * @param copyIndex
	 */
	public void setSelectedRetentionLevel(int retentionLevel, int copyIndex) {
		if (showRetentionLevelCombos)
			retentionCombos[copyIndex].setRetentionLevel(retentionLevel);
	} // end setSelectedRetentionLevel()


	/**
	 * Sets a retention level for each copy.  If the retention level combo
	 * boxes are not shown, calling this method has no effect.
	 * @param retentionLevels
	 */
	public void setSelectedRetentionLevels(int[] retentionLevels) {
		if (showRetentionLevelCombos) {
			int count = retentionLevels.length;
			if (count > numCopies)
				count = numCopies;

			for (int i = 0; i < count; i++)
				setSelectedRetentionLevel(retentionLevels[i], i);
		}
	} // end setSelectedRetentionLevels()


	/**
	 * Returns a per-copy list of retention levels.  If the retention level
	 * combo boxes are not shown, calling this method returns
	 * <code>null</code>.
	 * @return int[] a list of retention levels, one for each copy.
	 * Retention levels can have the value of local constants, such
	 * as <code>NO_CHANGE_RETENTION_LEVEL</code>, and need to be checked
	 * before a retention level integer is applied.
	 */
	public int[] getSelectedRetentionLevels() {
		int[] retentionLevels;

		if (retentionCombos == null)
			return null;

		retentionLevels = new int[numCopies];
		for (int i = 0; i < numCopies; i++)
			retentionLevels[i] = retentionCombos[i].getSelectedRetentionLevel();

		return retentionLevels;
	} // end getSelectedRetentionLevels()


	/**
	 * Sets whether a copy should continue if an error is encountered earlier.
	 * @param continueOnFailure
	 * @param copyIndex
	 */
	public void setContinueOnFailure(boolean continueOnFailure, int copyIndex) {
		// The index follows the order of continueOnFailureStrings: 0 is continue and 1 is fail
		// entire job.
		int index = (continueOnFailure == true ? 0 : 1);
		continueOnFailureCombos[copyIndex].setSelectedIndex(index);
	} // end setContinueOnFailure()


	/**
	 * For each copy, sets whether it should continue if an error is
	 * encountered earlier.
	 * @param continueOnFailureFlags
	 * @see #getContinueOnFailure
	 */
	public void setContinueOnFailure(boolean[] continueOnFailureFlags) {
		int count = continueOnFailureFlags.length;
		if (count > numCopies)
			count = numCopies;

		for (int i = 0; i < count; i++)
			setContinueOnFailure(continueOnFailureFlags[i], i);
	} // end setContinueOnFailure()


	/**
	 * Returns whether each copy should continue if an error is encountered
	 * earlier.
	 * @return boolean[] an array of booleans, one for each copy.
	 * @see #setContinueOnFailure
	 */
	public boolean[] getContinueOnFailure() {
		boolean[] badness = new boolean[numCopies];

		for (int i = 0; i < numCopies; i++)
			badness[i] = (continueOnFailureCombos[i].getSelectedIndex() == 0
				? true
				: false);

		return badness;
	} // end getContinueOnFailure()


	/**
	 * Sets the number of copies.
	 * @param copies
	 * @see #getNumberOfCopies
	 */
	public void setNumberOfCopies(int copies) {
		// The row rebuild is fired directly. numCopies itself is updated only by
		// CopySpinnerChangeListener and setBackupMode.
		numCopiesSpinner.setCurrentValue(copies);
		fireNumCopiesChanged();
	} // end setNumberOfCopies()


	/**
	 * Returns the number of copies specified by the user.
	 * @return int the number of copies desired.
	 * @see #setNumberOfCopies
	 */
	public int getNumberOfCopies() {
		return numCopies;
	} // end getNumberOfCopies()


	/**
	 * Sets whether or not to preserve multiplexing by means of a check
	 * box in this panel.  Only has an effect in
	 * <code>EXISTING_IMAGE_DUPLICATION</code> mode.
	 * @param doIt whether or not to have the check box selected.
	 */
	public void setPreserveMultiplexing(boolean doIt) {
		if (multiplexCheckBox == null)
			return;

		multiplexCheckBox.setSelected(doIt);
	} // end setPreserveMultiplexing()


	/**
	 * Returns whether to preserve multiplexing when performing the copy or not.
	 * @return boolean <code>true</code> if multiplexing is to be preserved,
	 * <code>false</code> otherwise.
	 */
	public boolean getPreserveMultiplexing() {
		if (multiplexCheckBox == null)
			return false;

		return multiplexCheckBox.isSelected();
	} // end getPreserveMultiplexing()


	/**
	 * Sets the backup server of this panel.
	 * @param backupServer
	 * @see #getBackupServer
	 */
	public void setBackupServer(String backupServer) {

		if (backupServerField != null)
		{
            for (int i = 0; i < backupServerField.getItemCount(); i++)
            {
				if (backupServer.equals((String)backupServerField.getItemAt(i)))
					backupServerField.setSelectedIndex(i);
			}
		}
	} // end setBackupServer()


	/**
	 * Returns the backup server of this panel.
	 * @return String the name of the desired backup server.
	 * @see #setBackupServer
	 */
	public String getBackupServer() {
		if (backupServerField == null)
			return null;

		return (String)backupServerField.getSelectedItem();
	} // end getBackupServer()


	/**
	 * Sets the read server of this panel.
	 * @param readServer
	 * @see #getReadServer
	 */
	public void setReadServer(String readServer) {

		if (readServerField != null)
		{
            for (int i = 0; i < readServerField.getItemCount(); i++)
			{
				if (readServer.equals((String)readServerField.getItemAt(i)))
					readServerField.setSelectedIndex(i);
			}
		}
	} // end setReadServer()

	public void showReadServer( boolean flag ) {
            if ( mode == VAULT_DUPLICATION) {
            	readServerField.setVisible(flag);
				readServerLabel.setVisible(flag);

				if (!flag) {
					backupServerLabel.setText(LBc_Backup_server);
				}
				else {
					backupServerLabel.setText(LBc_Media_server);
				}
            }

	} // end showReadServer()

	/**
	 * Returns the read server of this panel.
	 * @return String the name of the desired read server.
	 * @see #setReadServer
	 */
	public String getReadServer() {
		if (readServerField == null)
			return null;

		return (String)readServerField.getSelectedItem();
	} // end getReadServer()


	/**
	 * Sets the number of read drives.
	 * @param readDrives
	 * @see #getNumberOfReadDrives
	 */
	public void setNumberOfReadDrives(int readDrives) {
		if (readDrivesField != null)
        {
			// A count of 0 means disk only: read drives are cleared and disabled. Any other count
			// selects removable media and locks copy 1's write drives.
			if (readDrives != 0)
            {
				readDrivesField.setText(Integer.toString(readDrives));
				readDrivesField.setEnabled(true);
				this.setWriteDrivesEditable(false);
				removableMediaRadioButton.setSelected(true);
				diskOnlyRadioButton.setSelected(false);
			}
			else
			{

				readDrivesField.setText("");
				readDrivesField.setEnabled(false);
				this.setWriteDrivesEditable(true);
				removableMediaRadioButton.setSelected(false);
				diskOnlyRadioButton.setSelected(true);
			}

		}
	} // end setNumberOfReadDrives()


	/**
	 * Returns the number of read drives as chosen by the user.
	 * @return int the number of read drives desired.
	 * @see #setNumberOfReadDrives
	 */
	public int getNumberOfReadDrives() {
		if (readDrivesField == null)
			return 0;

		String text = readDrivesField.getText();

		// A blank field reads as 0, matching the disk only state set by setNumberOfReadDrives(0).
		if ("".equals(text))
			return 0;

		return Integer.parseInt(text);
	} // end getNumberOfReadDrives()


	/**
	 * Set the primary copy to be copy number i.  Copy numbers have
	 * a range of 1-n, so please make sure that you make the appropriate
	 * adjustments to compensate for the fact that arrays are 0-based.
	 * <p>
	 * Setting a value of 0 <b>will not</b> change the primary copy.
	 * <p>
	 * This method has no effect if the panel is not showing
	 * primary copy check boxes.
	 */
	public void setPrimaryCopy(int i) {
		// Values of 0, or above the current copy count, are ignored.
		if ((copyNumberCheckBoxs!=null) && (i>0) && i<=numCopies) {
			for (int j = 0; j < checkboxsStateArray.length; j++)
				checkboxsStateArray[j] = false;
			copyNumberCheckBoxs[i-1].setSelected(true);
            checkboxsStateArray[i-1] = true;
		}
	} // end setPrimaryCopy()


	/**
	 * Returns the desired primary copy number.  Copy numbers range from
	 * 1-n, so please make sure that you make the appropriate adjustments
	 * to compensate for the fact that arrays are 0-based.
	 * <p>
	 * A value of 0 means that there is <b>no primary copy</b>.
	 * <p>
	 * This method returns 0 if the panel is not showing primary copy
	 * check boxes.
	 */
	public int getPrimaryCopy() {
		int copy = 0;

		if (copyNumberCheckBoxs != null) {
			// The button group allows at most one selected box, so the loop finds the primary
			// copy. Rows beyond numCopies are not counted.
			for (int i = 0; i < numCopies; i++) {
				if (copyNumberCheckBoxs[i].isSelected())
					copy = i+1;
			}
			return copy;
		}
		else {
			return copy;
		}
	} // end getPrimaryCopy()


	/**
	 * Returns the error string to describe the reason for the copy
	 * setup to be invalid.
	 * <p>
	 * Not terribly effective if the current configuration is valid.
	 * @see #isConfigurationValid
	 */
	String getConfigurationError() {
		return configurationErrorString;
	}


	/**
	 * Validates whether or not the current copy destinations selected
	 * are valid.
	 * <p>
	 * Once a validation attempt is done and a problem was encountered,
	 * calling getConfigurationError() returns an error string describing
	 * the problem.
	 *
	 * @return int returns whether the configuration is valid (CONFIG_VALID),
	 * invalid but the user may choose to continue (CONFIG_INVALID_VETOABLE),
	 * or invalid (CONFIG_INVALID).
	 */
	int isConfigurationValid() {
		String str;

		// The checks run in order, and the first failure sets the error text and returns.
		configurationErrorString = "";
		str = performExternalValidation();
		configurationErrorString = str;

		if (str != null) {
			return CONFIG_INVALID;
		}

		// Only copy 1 is checked, because the other rows mirror it.
		if (showWriteDriveFields) {
			String input = writeDriveFields[0].getText();
			if (input.length() == 0) {
				configurationErrorString = vrts.nbu.admin.bpvault.LocalizedConstants.ST_SELECT_WRITE_DRIVES;
				return CONFIG_INVALID;
			}
		}

		if (mode == VAULT_DUPLICATION || mode == SIMPLE_VAULT_DUPLICATION) {
			if (!performReadWriteDriveValidation())
				return CONFIG_INVALID;
		}

		if (mode == VAULT_DUPLICATION || mode == SIMPLE_VAULT_DUPLICATION
		|| mode == EXISTING_IMAGE_DUPLICATION)
		{
			if (!performVolumePoolsValidation())
				return CONFIG_INVALID;
		}

		if( mode == VAULT_DUPLICATION )
		{
			if( !performMediaServerValidation() )
				return CONFIG_INVALID;
			
			if( !performReadServerValidaiton() )
				return CONFIG_INVALID;
		}
			

		// A single copy needs no cross-unit check, so the server round trip is skipped.
		if (numCopies == 1)
			return CONFIG_VALID;

		str = getValidateStorageUnitSelectionCommand();
		Window window = Util.getWindow(this);
		Cursor oldCursor = window.getCursor();
		window.setCursor(WAIT_CURSOR);
		try {
			ServerRequest sreq = ServerRequestPool.getInstance().popServerRequest();

			ServerRequestPacket serverReply = sreq.execCommand(str, true);
			try {
				if (serverReply.statusCode != 0) {
					configurationErrorString = serverReply.dataFromServer[0];
					// These three status codes are hard failures. Any other nonzero code is
					// returned as vetoable, so the user may continue, and the server's first line
					// becomes the error text.
					if ((serverReply.statusCode == 16) ||
					(serverReply.statusCode == 37) ||
					(serverReply.statusCode == 227))
						return CONFIG_INVALID;
					else
						return CONFIG_INVALID_VETOABLE;
				}
			} finally {
				// The request goes back to the pool on every path out of the inner block,
				// including the early returns.
				if (sreq != null)
					ServerRequestPool.getInstance().pushServerRequest(sreq);
			}
		} catch (ServerException e) {
			configurationErrorString = e.getErrorMsg();
			e.printStackTrace();
			return CONFIG_INVALID;
		} finally {
			if (window != null && oldCursor != null)
				window.setCursor(oldCursor);
		}

		return CONFIG_VALID;
	} // end isConfigurationValid()


	private String performExternalValidation() {
		if (validator != null) {
			int fields = getNumberOfCopies();
			int field;

			for (field = 0; field < fields; field++) {
				// parameter 0 is the storage unit
				if (!validator.isParameterValid(0, field)) {
					// Focus moves to the field that failed. For the pool, that is the combo's
					// editor component.
					storageUnitCombos[field].requestFocus();
					return validator.getConfigurationError();
				}

				// parameter 1 is the volume pool
				if (!validator.isParameterValid(1, field)) {
					Component comp = volumePoolCombos[field].
						getEditor().getEditorComponent();
					comp.requestFocus();
					return validator.getConfigurationError();
				}
			} // end for field
		} // end if

		return null;
	} // end performExternalValidation()


	private boolean performVolumePoolsValidation() {
		int field;
		int length = numCopies;

		for (field = 0; field < length; field++) {
			// Rows whose unit has no volume pool skip the pool check.
			if (isStuDiskType(field) == false ) {
					String token = (String) volumePoolCombos[field].getSelectedItem();
					if (token == null || token.trim().length() == 0) {
						configurationErrorString = Util.format(
							ERR_specify_volume_pool,
							// arrays are zero-based so field + 1
							Integer.toString(field+1)
						);
						return false;
					}
					else if (token.equals("")) {
						// the blank entry in the combo was selected
						configurationErrorString = Util.format(
							ERR_specify_volume_pool,
							// arrays are zero-based so field + 1
							Integer.toString(field+1)
						);
						return false;
					}
			}
		} // end for field

		return true;
	} // end performVolumePoolsValidation()


	private boolean performReadWriteDriveValidation() {
		String fieldText;
		int fieldValue = 0;

		// The radio buttons exist only when the source panel is shown. Without them this check
		// always passes.
		if( removableMediaRadioButton != null ) {
			if( removableMediaRadioButton.isSelected() ) {
				fieldText = readDrivesField.getText();
				if( "".equals(fieldText) ) {
					configurationErrorString = ERR_select_read_drives;
					return false;
				}

				try {
					fieldValue = Integer.parseInt(fieldText);
				} catch(NumberFormatException e) {
					configurationErrorString = ERR_negative_value_read_drives;
					return false;
				}

				if( fieldValue <= 0 ) {
					configurationErrorString = ERR_negative_value_read_drives;
					return false;
				}
			}
			else { // disk only
				// Disk only duplication requires a positive write drive count for copy 1.
				// Removable media requires a positive read drive count.
				fieldText = writeDriveFields[0].getText();
				if( "".equals(fieldText) ) {
					configurationErrorString = ERR_select_write_drives;
					return false;
				}

				try {
					fieldValue = Integer.parseInt(fieldText);
				} catch(NumberFormatException e) {
					configurationErrorString = ERR_negative_value_write_drives;
					return false;
				}

				if( fieldValue <= 0 ) {
					configurationErrorString = ERR_negative_value_write_drives;
					return false;
				}
			}
		}

		return true;
	} // end performReadWriteDriveValidation()


	
	private boolean isStuDiskType(int field ){
		int index = storageUnitCombos[field].getSelectedIndex();

		if ( index < 0 )
			return false;

		int type = storageUnitList[index].getSUDataTypeID();
		if ((type == 0) ||
			   (type == 6)) {
			return true;
		}
		return false;
	}
	private boolean performDiskSTUValidation() {
		if (numCopies > 1) {
			for (int i = 0; i < numCopies; i++) {
				if (isStuDiskType(i)) {
					configurationErrorString = ERR_disk_storage_unit;
					return false;
				}
			}
		}
		return true;
	} // end performDiskSTUValidation()

	private boolean performMediaServerValidation()
	{
		// The selected backup server must not itself be one of the configured media servers.
		String backupMedia = (String)backupServerField.getSelectedItem();
		
		if( configuredMediaServers != null )
		{
			for ( int i = 0; i < configuredMediaServers.length; i++ )
			{
				if( backupMedia.equals( configuredMediaServers[i] ) )
                {
					configurationErrorString = Util.format
                        ( ERR_specify_media_server,
						  backupMedia );
					return false;		
				}
			}
		}
			
		if( mediaServerAliasList != null )
		{
			for (int i = 0; i < mediaServerAliasList.length; i++)
			{
				// Each alias entry is a comma-separated list. The substring test only preselects
				// entries, and the token loop makes the exact match.
				if( mediaServerAliasList[i].indexOf(backupMedia) != -1 )
				{
					StringTokenizer stk = new StringTokenizer( 
						mediaServerAliasList[i], ",", false );
					
					Vector aliasList = new Vector( stk.countTokens()-1 );
					
					boolean matchFound = false;
					
					while( stk.hasMoreTokens() )
					{
						String alias = stk.nextToken().trim();
						
						if( !alias.equals(backupMedia) )
							aliasList.add( alias );
						else
							matchFound = true;
					}
					
					// Worked example: entry "a, b, c" with backup server b leaves aliases a and c.
					// If a or c is configured, the check fails.
					if ( matchFound )
					{
						for (int j = 0; j < configuredMediaServers.length; j++ )
						{
							if( aliasList.contains(configuredMediaServers[j]) )
							{	
								String []s = new String[2];
								s[0] = backupMedia;
								s[1] = configuredMediaServers[j];
								
								configurationErrorString = Util.format
									( ERR_media_server_validation, s );
								
								return false;
							}
						}
					}
				}
			}
		}

		return true;
	}
	
	private boolean performReadServerValidaiton()
	{
		if( readServerField != null && 
			readServerField.isShowing()  )
		{
			// The read server is checked only while its combo is showing, so showReadServer(false)
			// skips this check.
			String s = (String)readServerField.getSelectedItem();
			if( "".equals(s) )
			{
				configurationErrorString = ERR_select_read_server;
				return false;
			}	
		}
		
		return true;
	}

	private String getValidateStorageUnitSelectionCommand() {
		String[] disksp = getSelectedStorageUnits();
		// Worked example: two copies labelled su1 and null produce bpstulist -M <server> -label
		// <su1 quoted for the shell>,"*NULL*" -check. A null label is the any-available entry.
		StringBuffer command = new StringBuffer
			("\"" + ServerRequestPool.getNbAdminCmdPath() + "bpstulist\" -M "
			+ Util.getShellSafeString(serverName, ServerRequestPool.isPC()) + " -label ");

	 	for (int i = 0; i < disksp.length; i++) {
                if (disksp[i] == null)
                        command.append("\"*NULL*\"");
                else
                        command.append(
                        	Util.getShellSafeString(
                            	disksp[i], ServerRequestPool.isPC()));
                if (i < disksp.length - 1)
                        command.append(",");
            }
		command.append(" -check");
		return command.toString();
	} // end getValidateStorageUnitSelectionCommand()


	private void updateStorageUnitFilter() {
		storageUnitFilter = new ArrayList();

		// NDMP units are excluded once more than one copy is requested, and FASTRAX units are
		// always excluded. Entries are compared with Integer.equals in filterStorageUnitList, so
		// they must be boxed ints. The filter depends on numCopies, which is why it is rebuilt on
		// every combo update.
		if ((mode == INLINE_DUPLICATION_POLICY) || 
                    (mode == INLINE_DUPLICATION_SCHEDULE) ||
                    (mode == EXISTING_IMAGE_DUPLICATION) ||
                    (mode == INLINE_DUPLICATION_DSSU) ) {
                    if (numCopies > 1) 
                        storageUnitFilter.add(StorageUnitConstants.MTypeNDMP_I);
                    } 
		else if ( mode == VAULT_DUPLICATION || mode == SIMPLE_VAULT_DUPLICATION ) {
			if( numCopies > 1 ) 
                        storageUnitFilter.add(StorageUnitConstants.MTypeNDMP_I);
		}

		storageUnitFilter.add(StorageUnitConstants.MTypeFASTRAX_I);

	} // end updateStorageUnitFilter()


	private void fireNumCopiesChanged() {
		for (int i = 0; i < maxCopies; i++) {
			if ( ! showPrimaryCopyCheckBoxes ) {
				copyNumberLabels[i].setEnabled(i < numCopies);
			}
			else {
				copyNumberCheckBoxs[i].setEnabled(i < numCopies);
				// A ButtonGroup cannot be left with nothing selected by deselecting its member.
				// Selecting the hidden invisibleCheckBox clears the primary mark from a row that
				// has just been removed.
				if (checkboxsStateArray[i] && (i >= numCopies)) {
                    invisibleCheckBox.setSelected(true);
                    checkboxsStateArray[i] = false;
				}
			}
		}

		updateDestinationRows();
	} // end fireNumCopiesChanged()


	// ------------------------------------------------------------------------
	// Swing event objects
	// ------------------------------------------------------------------------
	class CopySpinnerChangeListener implements ChangeListener {
		public void stateChanged(ChangeEvent evt) {
			// The snapshots must be taken before numCopies changes. getOldSelectedVolumePools and
			// getOldSelectedStorageUnits walk only the rows that were active under the old count.
			oldNumCopies = numCopies;
			getOldSelectedVolumePools();
			getOldSelectedStorageUnits();
			numCopies = numCopiesSpinner.getCurrentValue();
			if (oldSelectedVolumePools != null)
			{
				// Only rows added by this change are touched. The vault modes start them with no
				// pool, and the other modes restore what the row held before it was removed.
				for (int i = oldNumCopies; i < numCopies; i++)
				{
					if (mode == VAULT_DUPLICATION || mode == SIMPLE_VAULT_DUPLICATION) {
						setSelectedVolumePool(null, i);
					}
					else {
						setSelectedVolumePool(oldSelectedVolumePools[i], i);
					}
				}
			}

			fireNumCopiesChanged();
		}
	} // end class CopySpinnerChangeListener


	// ------------------------------------------------------------------------
	// Swing combo box objects
	// ------------------------------------------------------------------------
	class InnerStorageUnitDataProvider implements StorageUnitDataProvider,
			StorageUnitSelectionProvider {
		/**
		 * There is one provider per copy row, and it reads the shared storageUnitList live.
		 */
		int copyIndex;

		InnerStorageUnitDataProvider(int copyIndex) {
			this.copyIndex = copyIndex;
		}

		public StorageUnitDataI getSelectedStorageUnit() {
			int index = storageUnitCombos[copyIndex].getSelectedIndex();
			if (index >= 0 && index < storageUnitList.length)
				return storageUnitList[index];

			return null;
		} // end getSelectedStorageUnit()

		public StorageUnitDataI getStorageUnit(String storageUnitLabel) {
			StorageUnitDataI sui;

			for (int i = 0; i < storageUnitList.length; i++) {
				sui = storageUnitList[i];
				if (storageUnitLabel == null && sui.getLabel() == null)
					return sui;

				if (storageUnitLabel != null && storageUnitLabel.equals(sui.getLabel()))
					return sui;
			}
			return null;
		} // end getStorageUnit()

		public StorageUnitDataEnumeration enumerateStorageUnits() {
			return new InnerStorageUnitDataEnumeration();
		} // end enumerateStorageUnits()

		public int getStorageUnitCount() {
            if (storageUnitList == null)
                return 0;
            else
			    return storageUnitList.length;
		} // getStorageUnitCount()
	} // end class InnerStorageUnitDataProvider


	/**
	 * The enumeration reads storageUnitList live and throws NoSuchElementException once it is used
	 * up.
	 */
	class InnerStorageUnitDataEnumeration implements StorageUnitDataEnumeration {
		int nextElementIndex = 0;

		public boolean hasMoreElements() {
            if (storageUnitList == null)
                return false;
            else
			    return nextElementIndex < storageUnitList.length;
		} // end hasMoreElements()

		public StorageUnitDataI nextElement() {
			if (storageUnitList != null && nextElementIndex < storageUnitList.length)
				return storageUnitList[nextElementIndex++];

			throw new NoSuchElementException("No more storage units in list");
		} // end nextElement()
	} // end class InnerStorageUnitDataEnumeration


	class InnerVolumePoolListProvider implements VolumePoolListProvider {
		// Returns the short volume pool names for the storage unit selected
		// in the given provider, caching the list per storage unit.
		public String[] getVolumePoolList(StorageUnitSelectionProvider provider) {
			StorageUnitDataI sui = provider.getSelectedStorageUnit();
			String volumeString = null;
			if (sui != null)
				volumeString = sui.getLabel();

			// Pool lists are cached per storage unit label, with the null key for a unit without a
			// label. Requests that fail are not cached, so they are retried the next time the list
			// is needed.
			Vector v = (Vector)volumePoolCache.get(volumeString);
			String[] volumePools = new String[0]; // assume no pools

			// check to see if we have a cached pool already
			if (v != null) {
				volumePools = new String[v.size()];
				v.copyInto(volumePools);
			}
			else {
                    if (volumeString != null && volumeString.equals(vrts.nbu.LocalizedConstants.ANY_AVAILABLE_STRING))
                        volumeString = null;
                    ServerRequestPacket serverReply = null;
                    Window window = Util.getWindow(BackupCopyDestinationPanel.this);
                    Cursor oldCursor = window.getCursor();
                    window.setCursor(WAIT_CURSOR);
                    ServerRequest sreq = null;
                    try {
                        sreq = ServerRequestPool.getInstance().popServerRequest();
                        serverReply = sreq.getVmPoolListFromSU(
                            volumeString, serverName);
                    }
                    catch (ServerException e) {
                         System.out.println("Error getting volume pool list");
                         e.printStackTrace();
                    }
                    finally {
                        // The cursor is restored even when the request throws.
                        window.setCursor(oldCursor);
                    }

                    // iterate through the data if possible
                    if (serverReply != null && 
						serverReply.statusCode == 0) {
                        String[] strs = serverReply.dataFromServer;
                        serverReply.dataFromServer = null;
                        if (strs != null) {
				volumePools = new String[strs.length];
				v = new Vector();

				for (int i=0; i<strs.length; i++) {
					// the third token holds the short volume pool name
					volumePools[i]="";
					StringTokenizer tk = new StringTokenizer(strs[i]);
					// Worked example: a reply line "x y poolA z" yields poolA. A line with fewer
					// than three tokens yields the empty string.
					int count = 0;
					while (tk.hasMoreTokens()) {
						String nextToken = tk.nextToken();
						count++;
						if ( count == 3)
						{
							volumePools[i] = nextToken;
							break;
						}
					}

					v.addElement(volumePools[i]);
				}
				volumePoolCache.put(volumeString, v);
                        }
                        else {
                            volumePoolCache.put(volumeString, null);
                        }
                    }
                    // Release the Server request
                    if (sreq != null)
                        ServerRequestPool.getInstance().pushServerRequest(sreq);
                }
			return volumePools;
		} // end getVolumePoolList()
	} // end class InnerVolumePoolListProvider


	class StorageUnitActionListener implements ActionListener,
			StorageUnitConstants, NBUConstants {
		int copyIndex;

		public StorageUnitActionListener(int copyIndex) {
			this.copyIndex = copyIndex;
		}

		public void actionPerformed(ActionEvent e) {
			int index = ((JComboBox) e.getSource()).getSelectedIndex();

			if (index < 0)
				return;

			// The selected index is used directly as a storageUnitList index. Units of type 0 or 6
			// clear and disable the pool combo, and other types clear it and enable it for active
			// rows.
			int type = storageUnitList[index].getSUDataTypeID();
			if (type != 0 && type != 6) {
				if (copyIndex < numCopies) {
					if (mode == VAULT_DUPLICATION || mode == SIMPLE_VAULT_DUPLICATION) {
						// the vault pool combos are not editable, so editing is
						// turned on briefly to clear the selection
						volumePoolCombos[copyIndex].setEditable(true);
						volumePoolCombos[copyIndex].setSelectedItem("");
						volumePoolCombos[copyIndex].setEditable(false);
					}
					else {
						volumePoolCombos[copyIndex].setSelectedItem("");
					}
					volumePoolCombos[copyIndex].setEnabled(true);
				}
			}
			else {
				volumePoolCombos[copyIndex].setSelectedItem("");
				volumePoolCombos[copyIndex].setEnabled(false);
			}
		}
	} // end class StorageUnitActionListener


	static class InnerRetentionLevelComboBox extends RetentionLevelComboBox {
		private boolean usingExtraLevel;
		private boolean usingUseMappingsLevel;
		private RetentionLevelListItem noChangeRetentionItem;
		private RetentionLevelListItem useMappingsRetentionItem;
		private final BackupCopyDestinationPanel panel;

		public InnerRetentionLevelComboBox(
			BackupCopyDestinationPanel panel) {
			super();
                        this.panel = panel;

			usingExtraLevel = false;
			usingUseMappingsLevel = false;

			noChangeRetentionItem = new RetentionLevelListItem(
				NO_CHANGE_RETENTION_LEVEL, 0, 0, 0, LB_no_change, ""
				);

			useMappingsRetentionItem = new RetentionLevelListItem(
				USE_MAPPINGS_RETENTION_LEVEL, 0, 0, 0, LB_use_mappings, ""
				);
		} // end constructor


		public void changeRetentionLevelList(
			RetentionLevelList retList,
			boolean usingExtraLevel,
			boolean usingUseMappingsLevel) {
			super.changeRetentionLevelList(retList);

			this.usingExtraLevel = usingExtraLevel;
			this.usingUseMappingsLevel = usingUseMappingsLevel;

			// The no-change entry goes first and the use-mappings entry goes last. retentionVector
			// and dataModel are inherited from RetentionLevelComboBox. The list is replaced on
			// every call, so the extra items are not added twice.
			if (this.usingExtraLevel) {
				if (retentionVector == null)
					retentionVector = new Vector();
				retentionVector.insertElementAt(noChangeRetentionItem, 0);
				int endIndex = retentionVector.size();
				dataModel.contentsChanged(0, endIndex > 0 ? endIndex - 1 : 0);
			}

			if (this.usingUseMappingsLevel) {
				if (retentionVector == null)
					retentionVector = new Vector();
		                retentionVector.add(useMappingsRetentionItem);
				int endIndex = retentionVector.size();
				dataModel.contentsChanged(0, endIndex > 0 ? endIndex - 1 : 0);
			}
		} // end changeRetentionLevelList()

	} // end class InnerRetentionLevelComboBox


	/**
	 * The panel reference is kept, but only the resized component is changed.
	 */
	static class ComponentResizedListener extends ComponentAdapter {
		private final BackupCopyDestinationPanel panel;

		ComponentResizedListener(BackupCopyDestinationPanel panel) {
			this.panel = panel;
		}

		public void componentResized(ComponentEvent ev) {
			if (ev.getSource() instanceof JComponent) {
				JComponent comp = (JComponent)ev.getSource();

				// setting the minimum size to the preferred size lets
				// the grid bag layout drop empty columns
				comp.setMinimumSize(comp.getPreferredSize());
			}
		}
	}
	class EventHandler implements ActionListener {
		/**
		 * The radio buttons switch which field drives the drive counts. Disk only unlocks copy 1's
		 * write drives, and removable media copies them into read drives.
		 */
		public void actionPerformed(ActionEvent e) {
			Object	source = e.getSource();

			if (source == diskOnlyRadioButton) {
				readDrivesField.setEnabled(false);
				readDrivesField.setText("");
				setWriteDrivesEditable(true);
			}
			if (source == removableMediaRadioButton) {
				readDrivesField.setEnabled(true);
				setWriteDrivesEditable(false);
				readDrivesField.setText(writeDriveFields[0].getText());
			}
			for ( int i = 0; i < numCopies; i++) {
				if (source == copyNumberCheckBoxs[i]) {
					// checkboxsStateArray holds each box's state before the click. Clicking the
					// box that is already primary clears the selection through the invisible box,
					// so no copy is primary.
					if (!checkboxsStateArray[i]) {
						for (int j = 0; j < numCopies; j++) {
							if (i == j) {
                                checkboxsStateArray[j] = true;
							}
							else {
								checkboxsStateArray[j] = false;
							}
						}
					}
					else {
                                           // Selecting the hidden group member is the only way to
                                           // leave the ButtonGroup with no visible box selected.
                                           invisibleCheckBox.setSelected(true);
                                           checkboxsStateArray[i] = false;
					}

					return;
				}
			}// for numCopies loop
		}

	}
	public void actionPerformed(ActionEvent ae) {}
	// ------------------------------------------------------------------------
	// AWT event objects
	// ------------------------------------------------------------------------
	public void textValueChanged(TextEvent e) {
		// The read drives field and copy 1's write drive field are the only sources registered
		// with this listener.
		if ( e != null ) {
			Object source = e.getSource();

			if ( source == readDrivesField ) {
				String text = readDrivesField.getText();
				text.trim();

				// Read drive counts other than blank or "0" are mirrored into copy 1's write
				// drives. The field only accepts digits, so the text parses as an integer.
				if ( text != null
                 	&& text.equals("") == false
                 	&& text.equals("0") == false ) {
            				int num = new Integer(text).intValue();
                                        writeDriveFields[0].setText(text);
                }

			}
			else {
				// Edits to copy 1's write drives are pushed to every other active row, which stays
				// read-only.
				if (source == writeDriveFields[0]) {
					for (int i=1; i<numCopies; i++) {
						writeDriveFields[i].setText(writeDriveFields[0].getText());
					}
				}

			}
		}
	} // end textValueChanged()

	/**
	 * Focus goes to read drives only while that field can be edited.
	 */
	public void requestFocus() {
		if (readDrivesField != null && readDrivesField.isEditable())
			readDrivesField.requestFocus();
	}

	void sendActionEvent(ActionEvent e) {
            ActionEvent actionEvent = null;
            if (actionListener != null) {
                actionEvent = new ActionEvent(this, e.getID(), e.getActionCommand());
                actionListener.actionPerformed( actionEvent );
            }
        }

        /**
         * The help topic depends on the mode. Both inline modes and the DSSU mode share the last
         * topic.
         */
        public String getHelpTopicId() {

              if ( mode == VAULT_DUPLICATION ) {
			return "HVIDD_TWINNING_ADVANCED";
		}
		else if ( mode == SIMPLE_VAULT_DUPLICATION ) {
			return "HVIDD_TWINNING_MULTIPLE";
		}
		else if ( mode == EXISTING_IMAGE_DUPLICATION ) {
                    return "ImageDupHelp";
		}
                else {
		   return "BPMTapeTwinHelp";
                }
        }

     public String getHelpSet() {
             if ( mode == VAULT_DUPLICATION || mode == SIMPLE_VAULT_DUPLICATION ) {
                     return "Vault";
             }
             return "Main";
     }

     /**
      * Worked example: a configured maximum of 3 gives 2 in the duplication, vault and DSSU modes
      * and 3 in the inline modes. A maximum of 0, or anything above 4, gives the default of 4.
      */
     public int findMaxCopies()
     {
		// This also writes the static field, so every panel in the process sees the last value
		// read.
		CONFIGURED_MAX_COPIES = configInfo.getMaxBackupCopies();
		if (CONFIGURED_MAX_COPIES <= DEFAULT_MAX_COPIES &&
			CONFIGURED_MAX_COPIES != 0)
		{
			if (mode == EXISTING_IMAGE_DUPLICATION ||
                       mode == VAULT_DUPLICATION ||
                       mode == SIMPLE_VAULT_DUPLICATION ||
                       mode == INLINE_DUPLICATION_DSSU) {
			   return CONFIGURED_MAX_COPIES - 1;
			}
                else
                   return CONFIGURED_MAX_COPIES;
		}

		return DEFAULT_MAX_COPIES;
     }


     /**
      * Parameter 0 is the storage unit and parameter 1 the volume pool, matching
      * performExternalValidation.
      */
     public class ValidateCopyDestination
             implements BackupCopyDestinationValidator
     {

             public String     validatorErrorString;

         public boolean isParameterValid(int parm, int index)
         {
             boolean is_valid = true;
             validatorErrorString = null;

             // parameter 1 is the volume pool, parameter 0 the storage unit
             if (parm == 1)
             {
                 // call the validate
                 String volPool = getSelectedVolumePool(index);
                 if (volPool != null)
                 {
                    validatorErrorString = validateVolumePool(volPool);
                        if ( validatorErrorString != null)
                        {
                                is_valid = false;
                        }
                 }
             }
             else
	     if (parm == 0)
             {
                 validatorErrorString = null;
                 String stu = getSelectedStorageUnit(index);
                 if (stu != null)
                 {
                     validatorErrorString = validateStorageUnit(stu);
                     if ( validatorErrorString != null)
                     {
                          is_valid = false;
                     }
                 }
             }
             return (is_valid);
         } // end isParameterValid()


         /**
          * Reading the error clears it, so each failure is reported once.
          */
         public String getConfigurationError()
         {
             String  error_string = validatorErrorString;
             validatorErrorString = null;

             return (error_string);
         } // end getConfigurationError()


         // ======================================================================
         String validateVolumePools(
                          String[]  volume_pool_list)
         {
            String  validErrMsg = null;
            // volume pools may be null

            if (volume_pool_list != null)
            {
                    for (String volPool : volume_pool_list)
                    {
                            // call the validate
                            validErrMsg = validateVolumePool(volPool);
                            if (validErrMsg != null)
                            {
                                    break;
                            }
                    }
            }

            return (validErrMsg);

         } // end validateVolumePools()


         // ======================================================================
         // This method can be used to validate a volume pool.
         // =========================================================================
         String          validateVolumePool(String volPool)
         {
            String  validErrMsg = null;

            if (volPool != null)
            {
                 volPool = volPool.trim();
                 // Pool names are trimmed first, so only inner spaces are rejected.
                 if (volPool.indexOf(" ") >= 0)
                 {
                     validErrMsg = ERR_SPACES_IN_VOLUME_POOL_NAME;
                 }
                 else
                 {
                        // The literal None is rejected as a pool name.
                        if (volPool.equals("None"))
                        {
                            validErrMsg = Util.format(ERR_NONE_VOLUME_POOL_SELECTED,
                                                                "None");
                        }
                 }
            }

            return (validErrMsg);
         }


         // ======================================================================
         String          validateStorageUnit(String stuLabel)
         {
            String  validErrMsg = null;

            // A null or empty storage unit label is rejected.
            if ((stuLabel == null) ||
                (stuLabel.length() <= 0))
            {
                validErrMsg = Util.format(ERR_BLANK_SU_SELECTED, "None");
            }

            return (validErrMsg);
         }

      }

}
