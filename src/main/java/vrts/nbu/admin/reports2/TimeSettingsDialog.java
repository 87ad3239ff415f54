/*
 * Shows a dialog for editing one TimeSettings object: showUsing stores the object, copies its
 * fields into the controls and makes the dialog visible. OK runs updateSettings, which writes the
 * controls back into that same object before hiding, while Cancel only hides and leaves the object
 * untouched. The caller then asks wasCancelled which button closed it. Two radio pairs each enable
 * or disable their own inputs through action listeners, and applyTimeSettings relies on those
 * listeners by clicking the radios instead of only selecting them.
 */
package vrts.nbu.admin.reports2;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonCheckBox;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.TableLayout;
import vrts.common.utilities.TimeSpinner;

class TimeSettingsDialog extends CommonDialog
			implements LocalizedConstants
{
	private AutoNumberSpinner ansValue;
	private LightComboBox lcbUOM;
	private TimeSpinner endTimeSpinner;
	
	private CommonRadioButton rbSpan;
	private CommonRadioButton rbEarliest;
	
	private CommonRadioButton rbEndTime;
	private CommonRadioButton rbCurrentTime;
	
	private CommonCheckBox	cbApplyToAll;
	
	private CommonImageButton	cbOK;
	private CommonImageButton	cbCancel;
	
	/**
	 * Set by close: true after Cancel, false after OK; false before any button has closed the
	 * dialog.
	 */
	private boolean	bWasCancelled;
	
	private String[] units =
		new String[]
			{LB_hours, LB_days};
			
	/**
	 * These sizes fill the TableLayout column and row arrays built in createUI; both panels share
	 * that one array, so a change here affects both.
	 */
	private double	hb		= 10,	vb = 50;
	private double	p		= -2,	f = -1,	full = 2;
	private double	idt		= 20;
	
	private double  hs		= 10;
	private double	vs		= 15;
	private double  hg		= 5;
	private double  vg		= 2;
	
	/**
	 * The object being edited; after showUsing it is the caller's own instance, so OK changes it
	 * in place.
	 */
	private TimeSettings	timeSettings;
	
	/**
	 * Supplies the date part of the end time when OK is pressed: the load time when current time
	 * was chosen, otherwise the stored timeOfDay. Null until applyTimeSettings runs.
	 */
	private Date baseDate;
	
	/**
	 * The constructor.
	 * @param f The frame that owns this dialog
	 */
	public TimeSettingsDialog(Frame f)
	{
		super(f, LB_DefaultTimeSettings, true);
		
		createUI();
		
		timeSettings = new TimeSettings();
		
		// createUI has already called pack, so the final size is known when the dialog is
		// positioned over the frame.
		setLocationRelativeTo(f);
	}
	
	/**
	 * The object must be assigned before applyTimeSettings reads it, and setVisible comes last so
	 * the controls already hold its values.
	 */
	public void showUsing(TimeSettings ts)
	{
		timeSettings = ts;
		applyTimeSettings();
		
		setVisible(true);
	}
	
	private void applyTimeSettings()
	{
		ansValue.setCurrentValue(timeSettings.value);
		// The unit is used directly as a list index, which works because HOURS is 0 and DAYS is 1,
		// matching the order of the units array.
		lcbUOM.setSelectedIndex(timeSettings.unit);
		if(timeSettings.bEarliestAvailable)
		{
			// doClick, unlike setSelected, fires the radio button's action listener, so the value
			// and unit controls are enabled or disabled to match.
			rbEarliest.doClick();
		}
		else
		{
			rbSpan.doClick();
		}
		
		if(timeSettings.bCurrentTime)
		{
			rbCurrentTime.doClick();
			baseDate = new Date();
		}
		else
		{
			rbEndTime.doClick();
			baseDate = timeSettings.timeOfDay;
		}
		endTimeSpinner.setTime(baseDate);
		// The apply-to-all box always starts unchecked, whatever the stored flag says.
		cbApplyToAll.setSelected(false);
	}
	
	private void createUI()
	{
		double[][] sizes = 
		{
			{ vb, idt, p, hg, p, f, vb },	// columns
			{ hb, p, vg, p, vs, p, hb }		// rows
		};
		
		JPanel umbPanelSpan		= new JPanel(new TableLayout(sizes));
		umbPanelSpan.setBorder(new TitledBorder(LB_DefaultTimeSpan));
		
		rbSpan = new CommonRadioButton(LB_Specific_time_span);
		// Both radio pairs reuse the commands "1" and "2"; each listener is attached only to its
		// own pair, so "1" always means the choice that needs input.
		rbSpan.setActionCommand( "1");
		rbEarliest = new CommonRadioButton(LB_EarliestAvailable);
		rbEarliest.setActionCommand( "2");
		
		ActionListener al1 = new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae) 
			{
				if (ae.getActionCommand().equals("1")) 
				{
					ansValue.setEnabled(true);
					lcbUOM.setEnabled(true);
				} 
				else 
				{
					ansValue.setEnabled(false);
					lcbUOM.setEnabled(false);
				}
			}
		};
		rbSpan.addActionListener(al1);
		rbEarliest.addActionListener(al1);
		
		ansValue		= new AutoNumberSpinner(8, 999, 1, 32767);
		lcbUOM			= new LightComboBox(units);
		
		ButtonGroup		bg2 = new ButtonGroup();
		bg2.add(rbSpan);
		bg2.add(rbEarliest);
		
		umbPanelSpan.add(rbSpan, 				"1, 1, 6, 1");
		umbPanelSpan.add(ansValue, 				"2, 3");
		umbPanelSpan.add(lcbUOM, 					"4, 3");
		
		umbPanelSpan.add(rbEarliest, 			"1, 5, 6, 5");
		
		JPanel umbPanelEndTime	= new JPanel(new TableLayout(sizes));
		umbPanelEndTime.setBorder(new TitledBorder(LB_DefaultEndTime));
		
		rbEndTime 		= new CommonRadioButton(LB_Specific_time);
		rbEndTime.setActionCommand( "1");
		rbCurrentTime 	= new CommonRadioButton(LB_Current_time);
		rbCurrentTime.setActionCommand( "2");
		
		ActionListener al2 = new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae) 
			{
				if (ae.getActionCommand().equals("1")) 
				{
					endTimeSpinner.setEnabled(true);
				} 
				else 
				{
					endTimeSpinner.setEnabled(false);
				}
			}
		};
		rbCurrentTime.addActionListener(al2);
		rbEndTime.addActionListener(al2);
		
		endTimeSpinner	= new TimeSpinner(new Date(), true);
		
		ButtonGroup		bg1 = new ButtonGroup();
		bg1.add(rbEndTime);
		bg1.add(rbCurrentTime);
		
		umbPanelEndTime.add(rbEndTime, "1, 1, 6, 1");
		umbPanelEndTime.add(endTimeSpinner,				"2, 3");
		umbPanelEndTime.add(rbCurrentTime, "1, 5, 6, 5");
		
		
		cbApplyToAll = new CommonCheckBox(LB_ApplyToAllReports);
		
		cbOK = new CommonImageButton(BT_Ok);
		cbCancel = new CommonImageButton(BT_Cancel);
		
		ActionListener al = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(e.getSource() == cbOK)
				{
					// Settings are written only on OK, and before the dialog is hidden.
					updateSettings();
					close(false);
				}
				else if(e.getSource() == cbCancel)
				{
					close(true);
				}
			}
		};
		cbOK.addActionListener(al);
		cbCancel.addActionListener(al);
		
		//creating button area panel
		JPanel ButtonPanel = new JPanel(new GridLayout(1, 2, 5, 5));
		ButtonPanel.add(cbOK);
		ButtonPanel.add(cbCancel);
		
		Container pane = getContentPane();
		pane.setLayout(new GridBagLayout());
		
		GUIHelper.addTo(pane, umbPanelSpan,
				0, 0, // x, y
				1, 1, //gridwidth, gridheight
				0.0, 0.0,	//weightx, weighty
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
				new Insets(5, 5, 5, 5), 0, 0);
		GUIHelper.addTo(pane, umbPanelEndTime,
				0, 1, // x, y
				1, 1, //gridwidth, gridheight
				0.0, 0.0,	//weightx, weighty
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
				new Insets(5, 5, 0, 5), 0, 0);
		GUIHelper.addTo(pane, cbApplyToAll,
				0, 2, // x, y
				1, 1, //gridwidth, gridheight
				0.0, 0.0,	//weightx, weighty
				GridBagConstraints.WEST, GridBagConstraints.NONE, 
				new Insets(5, 10, 0, 0), 0, 0);
		GUIHelper.addTo(pane, ButtonPanel,
				0, 3, // x, y
				1, 1, //gridwidth, gridheight
				0.0, 0.0,	//weightx, weighty
				GridBagConstraints.EAST, GridBagConstraints.NONE, 
				new Insets(20, 5, 5, 5), 0, 0);
		
		// Makes Enter in the dialog trigger OK.
		getRootPane().setDefaultButton(cbOK);
		
		// Sizes the dialog to its components, so it must run after all of them are added.
		pack();
	}
	
	public boolean wasCancelled()
	{
		return bWasCancelled;
	}
	
	private void updateSettings()
	{
		// Value and unit are stored even when the earliest-available choice has disabled their
		// controls, so they are kept for the next load.
		timeSettings.bEarliestAvailable = rbEarliest.isSelected();
		timeSettings.value = ansValue.getCurrentValue();
		timeSettings.unit = lcbUOM.getSelectedIndex();
		
		timeSettings.bCurrentTime = rbCurrentTime.isSelected();
		
		/**
		 * Only the time of day is taken from the spinner;
		 * the date part comes from the base date.
		 */
		if(baseDate != null)
		{
			// Example: with a base date of some day at 09:00:00.250 and a spinner showing
			// 14:30:15, the result is that same day at 14:30:15.250, since milliseconds are not
			// overwritten.
			Calendar userCalendar = Calendar.getInstance();
			userCalendar.setTime(endTimeSpinner.getTime());
			
			Calendar baseCalendar = Calendar.getInstance();
			baseCalendar.setTime(baseDate);
			
			//Now set the time to represent in the base date.
			baseCalendar.set(Calendar.HOUR_OF_DAY, 
				userCalendar.get(Calendar.HOUR_OF_DAY));
			baseCalendar.set(Calendar.MINUTE, 
				userCalendar.get(Calendar.MINUTE));
			baseCalendar.set(Calendar.SECOND, 
				userCalendar.get(Calendar.SECOND));
			
			timeSettings.timeOfDay = baseCalendar.getTime();
		}
		else
		{
			// Without a base date the spinner's full date and time are taken as they are.
			timeSettings.timeOfDay = endTimeSpinner.getTime();
		}
		
		timeSettings.bApplyToAll = cbApplyToAll.isSelected();
	}
	
	private void close(boolean b)
	{
		// The flag is set before hiding so wasCancelled is already correct once the dialog closes.
		bWasCancelled = b;
		
		setVisible(false);
	}
}
