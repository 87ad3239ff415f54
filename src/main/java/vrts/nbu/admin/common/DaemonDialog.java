package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.StackLayout;
import vrts.common.utilities.resettable.WidgetPanel;
import vrts.nbu.admin.MMLocalizedConstants;

/**     Start/Stop Media and Device Management Daemon (ltid)
 */
class DaemonDialog extends CommonBaseDialog
	implements LocalizedConstants, DaemonConstants, ActionListener
{
    // The handle for the choice which has the available hostnames.
    private LightComboBox hostlistChoice_;

    // The CheckboxGroup which contains the various start/stop options
    private ButtonGroup	checkboxGroup_;
    private JRadioButton startCheckbox_;
    private JRadioButton stopCheckbox_;
    private JRadioButton restartCheckbox_;

    // The handle for the label showing the status of the daemon
    private JLabel statusLabel_;

    // Add nsu, verbose check boxes
    private JCheckBox nsuCheckbox_;
    private JCheckBox verCheckbox_;

	static final String DAEMON_ACTION_COMMAND_PING = "ping";

    /**
     * Constructor.
     */
    public DaemonDialog(Frame parent, ActionListener action)
    {
        super(parent, null, false, action);
		setParentModal(true);

		minWidth_ = 450;
		minHeight_ = 340;

		setTitle(DG_Start_Stop_Media_Manager_Device_Daemon);

		JPanel buttonPanel = createButtonPanel(false, true);

		JPanel mainPanel = new JPanel(new BorderLayout(0, 5));
		mainPanel.setBorder(new EmptyBorder(0, 5, 5, 5));
		mainPanel.add(createMainPanel(), BorderLayout.CENTER);
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);

		setContentPane(mainPanel);
    }


	public void initialize(String[] hostnames, String defaultHost)
	{
		// With the command cleared, the add and remove events are ignored by the ping listener. It
		// is restored before setSelectedItem so choosing the default host can trigger a refresh.
		hostlistChoice_.setActionCommand(null);  // no fire
		hostlistChoice_.removeAllItems();
		for (int i = 0; i < hostnames.length; i++)
			hostlistChoice_.addItem(hostnames[i]);
		// Must equal DAEMON_ACTION_COMMAND_PING or the listener never reacts.
		hostlistChoice_.setActionCommand("ping");  // fire
		hostlistChoice_.setSelectedItem(defaultHost);
	}


	/**
	 * Sets the status text and radio buttons from a server status code and clears the wait cursor
	 * set by OK, Apply or refresh.
	 */
	public void initialize(int status)
	{
		initDaemonStatus(status);
		setWaitCursor(false);
	}

    protected void okButton_clicked()
    {
		setWaitCursor(true);
		fireOkButtonClicked();
	}


    protected void applyButton_clicked()
    {
		setWaitCursor(true);
		fireApplyButtonClicked();
	}


    /**
     * Create the main panel, a panel without the buttons
     */
    private Component createMainPanel()
    {
		JPanel panel;

		hostlistChoice_ = new LightComboBox();
		hostlistChoice_.setEditable(false);
		// Placeholder entry until initialize replaces the list.
		hostlistChoice_.addItem("-------------------------");
		hostlistChoice_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Any other command, including the null set during repopulation, is ignored.
				if (DAEMON_ACTION_COMMAND_PING.equals(evt.getActionCommand()))  // only react to user selection
					SwingUtilities.invokeLater(new Runnable() {  // refresh after the current event is handled
						public void run() {
							hostlistChoice_clicked();
						}
					});
			}
		});

		checkboxGroup_ = new ButtonGroup();

		startCheckbox_ = new JRadioButton(MMLocalizedConstants.LB_Start, false);
		// Each radio's action toggles the NSU and verbose boxes; see actionPerformed below.
		startCheckbox_.addActionListener(this); // add actionlistener for enable and disable verbose and nsu checkboxes
		checkboxGroup_.add(startCheckbox_);

		stopCheckbox_ = new JRadioButton(MMLocalizedConstants.LB_Stop, false);
		stopCheckbox_.addActionListener(this); // add actionlistener for enable and disable verbose and nsu checkboxes
		checkboxGroup_.add(stopCheckbox_);

		restartCheckbox_ = new JRadioButton(MMLocalizedConstants.LB_Stop_Restart, false);
		restartCheckbox_.addActionListener(this); // add actionlistener for enable and disable verbose and nsu checkboxes
		checkboxGroup_.add(restartCheckbox_);

		panel = new JPanel();
		panel.setBorder(new TitledBorder(new EtchedBorder(), MMLocalizedConstants.LB_Action));
		Component[] rows = {
			startCheckbox_, stopCheckbox_, restartCheckbox_
		};
		if (false)
		{
				panel.setLayout(new GridLayout(1, rows.length, 5, 5));
				JPanel cellPanel = null;

				for (int i = 0; i < rows.length; i++)
				{
						cellPanel = new JPanel();
						cellPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
						cellPanel.add(rows[i]);
						panel.add(cellPanel);
				}
		}
		else
		{
				// One radio button per row.
				panel.setLayout(new GridLayout(0, 1, 0, 0));
				for (int i = 0; i < rows.length; i++)
				{
						panel.add(rows[i]);
				}
		}

		statusLabel_ = new JLabel(MMLocalizedConstants.LB_Unknown, JLabel.LEFT);
		JPanel linesPanel = new JPanel();
		linesPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		linesPanel.setLayout(new StackLayout(0));
		linesPanel.add(statusLabel_, "Left Wide");

		// Add options nsu, verbose check boxes
		JPanel optionsPanel = new JPanel();
		optionsPanel.setBorder(new TitledBorder(new EtchedBorder(), LocalizedConstants.LB_Options));
		optionsPanel.setLayout(new GridLayout(0, 1, 0, 0));

		nsuCheckbox_ = new JCheckBox(LocalizedConstants.LB_NSU);
		verCheckbox_ = new JCheckBox(LocalizedConstants.LB_Verbose);
		optionsPanel.add(nsuCheckbox_);
		optionsPanel.add(verCheckbox_);

		// Layout dialog
		JPanel dialogPanel = new JPanel();
		dialogPanel.setLayout(new GridBagLayout());

		WidgetPanel hostSelectionPanel = GUIHelper.createLabelWidgetPanel(MMLocalizedConstants.LBc_Device_host, hostlistChoice_);
		WidgetPanel daemonStatusPanel  = GUIHelper.createLabelWidgetPanel(MMLocalizedConstants.LBc_Current_status, linesPanel);

		GUIHelper.addTo(dialogPanel, hostSelectionPanel, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(8,8,0,8), 1.0, 0.0, 0, 1);
		GUIHelper.addTo(dialogPanel, daemonStatusPanel,  0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(8,8,0,8), 1.0, 0.0, 0, 1);
		// Weights 0.4 and 0.6 split extra width between the action and options panels.
		GUIHelper.addTo(dialogPanel, panel,              0, 2, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(8,8,8,8), 0.4, 0.0, -1, 1);
		GUIHelper.addTo(dialogPanel, optionsPanel,       1, 2, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH,       new Insets(8,8,8,8), 0.6, 0.0, 0, 1);

		return dialogPanel;
    }

	public void hostlistChoice_clicked()
	{
		// Selections made while the dialog is hidden, such as during initialize, do not contact
		// the server.
		if (isVisible()) // only refresh while the dialog is shown
		{
			setWaitCursor(true);
			fireActionPerformed("refresh");
		}
	}


    /**
     * Status 0 (Running) enables only Stop and Restart and preselects Restart. It returns early,
     * so the NSU and verbose boxes keep their last state. Every other code enables and selects
     * only Start and re-enables both options. setSelected fires no ActionEvent, so the radio
     * listener does not run here.
     */
    private void initDaemonStatus(int status)
    {
		switch(status)
		{
		case 0:
			statusLabel_.setText(MMLocalizedConstants.LB_Running);
			startCheckbox_.setEnabled(false);
			stopCheckbox_.setEnabled(true);
			restartCheckbox_.setEnabled(true);
			restartCheckbox_.setSelected(true);
			return;
		case 7:
		case 96:
			statusLabel_.setText(MMLocalizedConstants.LB_Stopped);
			break;
		case 70:
			statusLabel_.setText(MMLocalizedConstants.LB_Cannot_connect);
			break;
		case 126:
			statusLabel_.setText(MMLocalizedConstants.LB_Not_authorized);
			break;
		default:
			statusLabel_.setText(MMLocalizedConstants.LB_Unknown);
			break;
		}
		startCheckbox_.setEnabled(true);
		stopCheckbox_.setEnabled(false);
		restartCheckbox_.setEnabled(false);
		startCheckbox_.setSelected(true);

		nsuCheckbox_.setEnabled(true);
		verCheckbox_.setEnabled(true);

    }


	public void addNotify()
	{
		super.addNotify();
		// getPreferredSize is fixed, so the dialog always opens at minWidth_ by minHeight_ (450 by
		// 340) whatever its content.
		setSize(getPreferredSize());
	}

    /**
     * Get the hostname which the user has selected.
     */

    public String getSelectedHost()
    {
	return (String)hostlistChoice_.getSelectedItem();
    }

    /**
     * Determine which start/stop option the user has selected.
     * 1=start
     * 2=stop
     * 3=restart
     */

    public int getSelectedOperation()
    {
	// Returns 0 when no radio is selected. The status label is blanked so a stale status is not
	// shown while the operation runs.
	int retValue = 0;

	statusLabel_.setText("  ");
	if (startCheckbox_.isSelected() == true)
	    retValue = 1;
	else
	    if(stopCheckbox_.isSelected() == true)
		retValue = 2;
	    else
		if(restartCheckbox_.isSelected() == true)
		    retValue = 3;

	return retValue;
    }

    /**
     * Query whether current status of "NSU" checkbox.
     */

    public boolean isNSUSelected()
    {
	// NOTE: nsuCheckbox_ indicates "use NSU" while the NSU flag
	// sent indicates "ignore NSU" so we need to negate it.
	return nsuCheckbox_.isSelected() == true ? false : true;
    }

    /**
     * Query whether current status of "Verbose" checkbox is set
     */
    public boolean isVerboseSelected()
    {
	// NOTE: verCheckbox_ indicates "verbose" and is passed on unchanged.
	return verCheckbox_.isSelected() == true ? true : false;
    }

    /**
     * Set the hostname to be displayed in the dialog's choice list.
     */

    public void setSelectedHost(String host)
    {
	// A null host keeps the current selection.
	if (host == null)
	    return;

	hostlistChoice_.setSelectedItem(host);
    }

    public Dimension getMinimumSize()
    {
    	Dimension d = new Dimension(minWidth_, minHeight_);
    	return d;
    }

    public Dimension getPreferredSize()
    {
    	Dimension d = new Dimension(minWidth_, minHeight_);
    	return d;
    }

    /**
     * Disable the nsu and verbose options when stop is chosen, enable them otherwise.
     */

	public void actionPerformed(ActionEvent e)
	{
		// Only Stop disables the options; any other radio source re-enables them.
		if (e.getSource() == stopCheckbox_)
		{
			verCheckbox_.setEnabled(false);
			nsuCheckbox_.setEnabled(false);
		}
		else
		{
			verCheckbox_.setEnabled(true);
			nsuCheckbox_.setEnabled(true);
		}
	}
}
