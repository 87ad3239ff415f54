/*
 * Builds a window that shows one process's details as label and value rows in a grid, filled from
 * a ProcessData at construction. refresh() keeps the window current by looking the process up
 * again by PID on the ProcessDataChannel. Non-Windows hosts get three extra rows (command, user,
 * parent PID) and a taller fixed size. When a lookup comes back empty, the frame switches for good
 * to a terminated state, blanks two values and shows a message panel. Close, the window's close
 * control and the Close button all dispose the frame.
 */
package vrts.nbu.admin.amtr2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonFrame;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.icache.ServerPortal;

class ProcessDetailsFrame extends CommonFrame
	implements ActivityMonitorConstants, ProcessConstants
{

// strings used in details display 
	private static String labelDelim = ":";

// dimension variables for frame
	private int preferredWidth = 450;
	/**
	 * Set in the constructor to 250 when isWindows and 325 otherwise, because the non-Windows
	 * layout has nine rows instead of six; getPreferredSize returns it together with
	 * preferredWidth.
	 */
	private int preferredHeight;

	private CommonLabel nameLabel = null;
	private CommonLabel commandLabel = null;
	private CommonLabel userLabel = null;
	private CommonLabel priorityLabel = null;
	private CommonLabel pidLabel = null;
	private CommonLabel parentPidLabel = null;
	private CommonLabel processorTimeLabel = null;
	private CommonLabel sizeLabel = null;
	private CommonLabel startTimeLabel = null;
	/**
	 * Created only when refresh first finds the process gone, and it has no matching value label.
	 */
	private CommonLabel terminatedLabel = null;

	/**
	 * These are the value labels that refresh rewrites; commandValue, userValue and parentPidValue
	 * stay null on Windows, which is why refresh guards them with the same isWindows test.
	 */
	private CommonLabel nameValue = null;
	private CommonLabel commandValue = null;
	private CommonLabel userValue = null;
	private CommonLabel priorityValue = null;
	private CommonLabel pidValue = null;
	private CommonLabel parentPidValue = null;
	private CommonLabel processorTimeValue = null;
	private CommonLabel sizeValue = null;
	private CommonLabel startTimeValue = null;

	private CommonImageButton closeButton, helpButton;

	/**
	 * Replaced by each successful refresh lookup; toString and equals depend on it.
	 */
	private ProcessData process = null;
	private boolean isWindows = false;
	private final ProcessDataChannel processChannel;

	/**
	 * Once refresh sets it, it stays true, so later refresh calls do nothing.
	 */
	private boolean processTerminated = false;
	final Frame myFrame;

	JPanel terminatedPanel = null;

	/**
	 * Holds the next free grid row while the constructor lays out rows; each label uses the
	 * current value and its value label post-increments it, so the pair shares a row.
	 */
	int gridy = 0;
	Insets labelInsets = new Insets(5, 20, 0, 0);
	Insets valueInsets = new Insets(5, 0, 0, 0);

	/**
	 * Holds the PID text captured once from the initial process for the title and the terminated
	 * message, while refresh reads the PID from pidValue instead.
	 */
	String processPid = null;
	private ServerPortal serverPortal;

//############################################################
// Constructor

	public ProcessDetailsFrame(
		ServerPortal serverPortal,
		ProcessData process,
		boolean isWindows,
		ProcessDataChannel processChannel)
	{
		// Lets the anonymous listeners below dispose this frame and find its window.
		myFrame = this;
		this.serverPortal = serverPortal;
		this.process = process;
		this.isWindows = isWindows;
		this.processChannel = processChannel;

		if (this.isWindows)
		{
			preferredHeight = 250;
		}
		else
		{
			preferredHeight = 325;
		}

		// Create a frame title
		processPid = new String(process.getColumnValue(PROCESS_PID).toString());
		// The title template is filled with the PID as its single parameter.
		String[] titleParams = new String[1];
		titleParams[0] = processPid;
		setTitle(
			(StringLocalizer.localizeFrameTitleId(
				"proc-details-title",
				titleParams)));
		//end title

		setSize(
			getInsets().left
				+ getInsets().right
				+ preferredWidth,
			getInsets().top
				+ getInsets().bottom
				+ preferredHeight);

		// Closing through the window manager disposes the frame rather than only hiding it.
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				myFrame.dispose();
			}
		});

		this.setLayout(new BorderLayout());

		//main panel
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());
		// Detail rows go in the NORTH region, which leaves CENTER free for the terminated message
		// that refresh may add later; SOUTH takes the buttons.
		this.add(mainPanel, BorderLayout.NORTH);

		// The panel holds a label and a value for each process detail:
		// name, command, user, process ID, parent process ID,
		// processor time, memory size, priority and start time.
		// Command, user and parent process ID are not shown on Windows.
		// Close and Help buttons are placed at the bottom.

		//process
		nameLabel =
			new CommonLabel(
				StringLocalizer.localizeProcDetailsLabel(
					"proc-detail-name-label")
					+ labelDelim);

		Utilities.constrain(
			nameLabel,
			mainPanel,
			0,
			gridy,
			GridBagConstraints.WEST,
			0,
			new Insets(20, 20, 0, 0),
			1.0,
			1.0,
			1,
			1);
		// Every value is read with toString, so each column used here must be non-null in the
		// ProcessData, or construction throws NullPointerException.
		nameValue =
			new CommonLabel((process.getColumnValue(PROCESS_NAME)).toString());
		// The right inset is preferredWidth / 3, which is 150 pixels at a width of 450 and keeps
		// space to the right of the values; gridy++ moves the next pair to row 1.
		Utilities.constrain(
			nameValue,
			mainPanel,
			1,
			gridy++,
			GridBagConstraints.WEST,
			0,
			new Insets(20, 0, 0, preferredWidth / 3),
			1.0,
			1.0,
			1,
			1);

		// On non-Windows hosts the rows run name 0, command 1, user 2, pid 3, parent 4, processor
		// 5, size 6, priority 7 and start 8, while Windows runs name 0 through start 5.
		if (isWindows == false)
		{
			//command
			commandLabel =
				new CommonLabel(
					StringLocalizer.localizeProcDetailsLabel(
						"proc-detail-command-label")
						+ labelDelim);
			Utilities.constrain(
				commandLabel,
				mainPanel,
				0,
				gridy,
				GridBagConstraints.WEST,
				0,
				labelInsets,
				1.0,
				1.0,
				1,
				1);
			commandValue =
				new CommonLabel((process.getColumnValue(PROCESS_COMMAND)).toString());
			Utilities.constrain(
				commandValue,
				mainPanel,
				1,
				gridy++,
				GridBagConstraints.WEST,
				0,
				valueInsets,
				1.0,
				1.0,
				1,
				1);

			//user
			userLabel =
				new CommonLabel(
					StringLocalizer.localizeProcDetailsLabel(
						"proc-detail-user-label")
						+ labelDelim);
			Utilities.constrain(
				userLabel,
				mainPanel,
				0,
				gridy,
				GridBagConstraints.WEST,
				0,
				labelInsets,
				1.0,
				1.0,
				1,
				1);
			userValue =
				new CommonLabel((process.getColumnValue(PROCESS_USER)).toString());
			Utilities.constrain(
				userValue,
				mainPanel,
				1,
				gridy++,
				GridBagConstraints.WEST,
				0,
				valueInsets,
				1.0,
				1.0,
				1,
				1);
		}

		//pid
		pidLabel =
			new CommonLabel(
				StringLocalizer.localizeProcDetailsLabel(
					"proc-detail-pid-label")
					+ labelDelim);
		Utilities.constrain(
			pidLabel,
			mainPanel,
			0,
			gridy,
			GridBagConstraints.WEST,
			0,
			labelInsets,
			1.0,
			1.0,
			1,
			1);
		pidValue =
			new CommonLabel((process.getColumnValue(PROCESS_PID)).toString());
		Utilities.constrain(
			pidValue,
			mainPanel,
			1,
			gridy++,
			GridBagConstraints.WEST,
			0,
			valueInsets,
			1.0,
			1.0,
			1,
			1);

		// The parent PID row is also added only off Windows.
		if (isWindows == false)
		{
			//parent pid
			parentPidLabel =
				new CommonLabel(
					StringLocalizer.localizeProcDetailsLabel(
						"proc-detail-parent_pid-label")
						+ labelDelim);
			Utilities.constrain(
				parentPidLabel,
				mainPanel,
				0,
				gridy,
				GridBagConstraints.WEST,
				0,
				labelInsets,
				1.0,
				1.0,
				1,
				1);
			parentPidValue =
				new CommonLabel((process.getColumnValue(PROCESS_PARENT_PID)).toString());
			Utilities.constrain(
				parentPidValue,
				mainPanel,
				1,
				gridy++,
				GridBagConstraints.WEST,
				0,
				valueInsets,
				1.0,
				1.0,
				1,
				1);
		}

		//processor time
		processorTimeLabel =
			new CommonLabel(
				StringLocalizer.localizeProcDetailsLabel(
					"proc-detail-processor_time-label")
					+ labelDelim);
		Utilities.constrain(
			processorTimeLabel,
			mainPanel,
			0,
			gridy,
			GridBagConstraints.WEST,
			0,
			labelInsets,
			1.0,
			1.0,
			1,
			1);
		processorTimeValue =
			new CommonLabel(
				(process.getColumnValue(PROCESS_PROCESSOR_TIME)).toString());
		Utilities.constrain(
			processorTimeValue,
			mainPanel,
			1,
			gridy++,
			GridBagConstraints.WEST,
			0,
			valueInsets,
			1.0,
			1.0,
			1,
			1);

		//memory size
		sizeLabel =
			new CommonLabel(
				StringLocalizer.localizeProcDetailsLabel(
					"proc-detail-size-label")
					+ labelDelim);
		Utilities.constrain(
			sizeLabel,
			mainPanel,
			0,
			gridy,
			GridBagConstraints.WEST,
			0,
			labelInsets,
			1.0,
			1.0,
			1,
			1);
		// The size text comes already formatted from ProcessData rather than from a raw column.
		sizeValue = new CommonLabel(process.getProcessSize());
		Utilities.constrain(
			sizeValue,
			mainPanel,
			1,
			gridy++,
			GridBagConstraints.WEST,
			0,
			valueInsets,
			1.0,
			1.0,
			1,
			1);

		// priority
		priorityLabel =
			new CommonLabel(
				StringLocalizer.localizeProcDetailsLabel(
					"proc-detail-priority-label")
					+ labelDelim);
		Utilities.constrain(
			priorityLabel,
			mainPanel,
			0,
			gridy,
			GridBagConstraints.WEST,
			0,
			labelInsets,
			1.0,
			1.0,
			1,
			1);
		priorityValue =
			new CommonLabel((process.getColumnValue(PROCESS_PRIORITY)).toString());
		Utilities.constrain(
			priorityValue,
			mainPanel,
			1,
			gridy++,
			GridBagConstraints.WEST,
			0,
			valueInsets,
			1.0,
			1.0,
			1,
			1);

		//start time
		startTimeLabel =
			new CommonLabel(
				StringLocalizer.localizeProcDetailsLabel(
					"proc-detail-start-time-label")
					+ labelDelim);
		Utilities.constrain(
			startTimeLabel,
			mainPanel,
			0,
			gridy,
			GridBagConstraints.WEST,
			0,
			labelInsets,
			1.0,
			1.0,
			1,
			1);
		// The start-time column must hold a Date, or this cast throws ClassCastException.
		startTimeValue =
			new CommonLabel(
				JobDataFormatter.getTimeDateDisplayString(
					(Date) (process.getColumnValue(PROCESS_START_TIME))));
		Utilities.constrain(
			startTimeValue,
			mainPanel,
			1,
			gridy++,
			GridBagConstraints.WEST,
			0,
			valueInsets,
			1.0,
			1.0,
			1,
			1);

		//buttons
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		// Lays the buttons out in one row with as many columns as buttons, 5 pixels apart.
		buttonPanel.setLayout(new GridLayout(1, 0, 5, 0));	

		closeButton =
			new CommonImageButton(
				StringLocalizer.getButtonLabelMapping("button-close"));
		closeButton.setActionCommand("button-close");
		closeButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				myFrame.dispose();
			}
		});

		buttonPanel.add(closeButton);

		helpButton =
			new CommonImageButton(
				StringLocalizer.getButtonLabelMapping("button-help"));
		helpButton.setActionCommand("button-help");
		helpButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Shows the same help topic whichever process is displayed, parented to this
				// frame's window.
				Util.showHelpTopic(
					"Main",
					"AmtrMainHelp",
					Util.getWindow(myFrame));
			}
		});

		buttonPanel.add(helpButton);

		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());

		Utilities.constrain(
			buttonPanel,
			panel,
			0,
			0,
			GridBagConstraints.EAST,
			0,
			new Insets(0, 0, 0, 0),
			1.0,
			0.0,
			0,
			1);

		this.add(panel, BorderLayout.SOUTH);

		// pack sizes the frame from getPreferredSize, which this class overrides, so the fixed
		// width and height replace the setSize call above.
		pack();
		closeButton.requestFocus();
		// Pressing Enter in the frame activates Close.
		this.setDefaultButton(closeButton);

	} //end of constructor

	/**
	 * Re-reads the process from the channel by the PID shown in pidValue, trimming surrounding
	 * spaces from the label text; the name row is not updated here.
	 */
	public void refresh()
	{
		if (!processTerminated)
		{
			ProcessData proc =
				processChannel.getProcessData(pidValue.getText().trim());
			// A null result is taken to mean the process no longer exists.
			if (proc != null)
			{
				process = proc;
				if (isWindows == false)
				{
					commandValue.setText(
						(process.getColumnValue(PROCESS_COMMAND).toString()));
					userValue.setText(process.getColumnValue(PROCESS_USER).toString());
					parentPidValue.setText(
						process.getColumnValue(PROCESS_PARENT_PID).toString());
				}
				pidValue.setText(process.getColumnValue(PROCESS_PID).toString());
				processorTimeValue.setText(
					process.getColumnValue(PROCESS_PROCESSOR_TIME).toString());
				sizeValue.setText(process.getProcessSize());
				priorityValue.setText(
					process.getColumnValue(PROCESS_PRIORITY).toString());
				startTimeValue.setText(
					JobDataFormatter.getTimeDateDisplayString(
						(Date) (process.getColumnValue(PROCESS_START_TIME))));
			}
			else
			{
				// Set before the message is built, so no later call reaches this branch and the
				// panel is added only once.
				processTerminated = true;

				// Size and priority are blanked, and the other rows keep their last values.
				sizeValue.setText("");
				priorityValue.setText("");

				if (terminatedPanel == null)
				{
					JPanel panel = new JPanel();
					panel.setLayout(new GridBagLayout());
					String[] params = new String[1];
					params[0] = processPid;
					terminatedLabel =
						new CommonLabel(
							Util.format(
								StringLocalizer.localizeMessageText(
									"process-terminated-message"),
								params));
					Utilities.constrain(
						terminatedLabel,
						panel,
						0,
						0,
						GridBagConstraints.CENTER,
						0,
						new Insets(10, 0, 0, 0),
						0.0,
						0.0,
						1,
						1);
					// Adding the panel to CENTER places the message between the detail rows and
					// the buttons.
					this.add(panel, BorderLayout.CENTER);
				}
			}
		}
	}

	/**
	 * Returns a fixed size that ignores the frame insets; pack in the constructor relies on it.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(preferredWidth, preferredHeight);
	}

	public String toString()
	{
		return process.toString();
	}

	/**
	 * Equality is by string form, so two frames whose processes print the same are equal, and so
	 * is any object whose toString matches; obj must be non-null.
	 */
	public boolean equals(Object obj)
	{
		return (this.toString().equals(obj.toString()));
	}
}
