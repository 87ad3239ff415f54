/*
 * Edits a time interval held in seconds with a number spinner and a combo box of hours, days and
 * weeks. getFrequency converts the spinner value in the chosen unit to seconds, and setFrequency
 * picks the unit and value from a number of seconds. The spinner's upper bound is maximumFrequency
 * divided by the seconds in the selected unit, and it is recomputed whenever the maximum or the
 * unit changes. The constructor fills the combo box, lays out both controls and restores the
 * defaults before attaching the unit listener.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import vrts.common.utilities.CommonNumberSpinner;
import vrts.common.utilities.LightComboBox;
import vrts.nbu.NBUTimeUtil;
import vrts.nbu.TimeUnitStrings;

/**
 *	FrequencySelector is a GUI component that displays a NumberSpinner
 *	 and a Choice of units of time.
 */

public class FrequencySelector extends Container {
	
	public static final int FREQUENCY_MIN = 1;
	public static final int FREQUENCY_INC = 1;
	public static final int FREQUENCY_COL = 4;
	
	private static final int I_FREQUENCY_HOURS = 0;
	private static final int I_FREQUENCY_DAYS = 1;
	private static final int I_FREQUENCY_WEEKS = 2;
	private static final int I_FREQUENCY_MAX = 3;
	
	private static final TimeUnitStrings timeUnits;
	
	static final int DEFAULT_FREQUENCY = 604800;	// One week, ( 7 * 24 * 3600)

	private static final int DEFAULT_MAX_FREQUENCY = 314496000;	// 520 weeks

	/**
	 * Maps combo box indices 0, 1 and 2 to the unit specifiers handed to TimeUnitStrings; the
	 * order of the combo box items follows this array.
	 */
	private static int[] frequencyUnitsArray = new int[ I_FREQUENCY_MAX];
		
	static {
		// Time unit specifiers for hours, days and weeks
		frequencyUnitsArray[ I_FREQUENCY_HOURS] = 2;
		frequencyUnitsArray[ I_FREQUENCY_DAYS] = 3;
		frequencyUnitsArray[ I_FREQUENCY_WEEKS] = 4;
		
		// Built once and shared by all instances.
		timeUnits = new TimeUnitStrings( frequencyUnitsArray);
	};
	
	private CommonNumberSpinner frequencySpinner = 
		new CommonNumberSpinner( FREQUENCY_MIN, FREQUENCY_INC, FREQUENCY_COL);
	
	private LightComboBox frequencyUnitsComboBox = new LightComboBox();

	private long maximumFrequency;
	
	public FrequencySelector() {
		
		super();
		
		setLayout( new GridBagLayout());
		
		frequencySpinner.setMinimumValue( FREQUENCY_MIN);
		
		for ( Enumeration e = timeUnits.elements(); e.hasMoreElements();) {
			frequencyUnitsComboBox.addItem( (String)e.nextElement());
		}
		// Setting the minimum to the preferred size stops GridBagLayout from shrinking the combo
		// box below its text width.
		frequencyUnitsComboBox.setMinimumSize( 
			frequencyUnitsComboBox.getPreferredSize());
		
		Insets inset = new Insets( 0, 0, 0, 0);
		
		// Extra width is split 0.25 to the spinner and 0.75 to the units combo box.
		BackupPoliciesGUIHelper.addTo( this, frequencySpinner, 0, 0, 1, 1, 0.25, 0.0, 
	        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, inset, 0);
		
		BackupPoliciesGUIHelper.addTo( this, frequencyUnitsComboBox, 1, 0, 1, 1, 0.75, 0.0, 
	        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, inset, 0);
		
		// The listener is added after this call, so setting the defaults fires no unit event;
		// setFrequency recomputes the maximum itself.
		restoreDefaults();
		
		frequencyUnitsComboBox.addItemListener(
			new ItemListener() {
				public void itemStateChanged( ItemEvent itemEvent) {
					processFrequencyUnitsChoiceEvent();
				}
			}
		);
	}
	 
	public void setVisible( boolean visible) {
		super.setVisible( visible);
		
		frequencySpinner.setVisible( visible);
		frequencyUnitsComboBox.setVisible( visible);
	}
	 
	public void setEnabled( boolean enabled) {
		super.setEnabled( enabled);
		
		frequencySpinner.setEnabled( enabled);
		frequencyUnitsComboBox.setEnabled( enabled);
	}

	public void requestFocus() {
		
		frequencySpinner.requestFocus();
	}
	
	//---------------------------------------------------------------------------
	//
	//	Configuration methods.
	//
	//---------------------------------------------------------------------------
	
	/**
	*	Reset the component to its default state.
	 */
	public void restoreDefaults() {
		// The maximum must be set first, because the resetSpinnerMaximum call inside setFrequency
		// divides maximumFrequency, which is 0 until it is set.
		setMaximum( DEFAULT_MAX_FREQUENCY);
		setFrequency( DEFAULT_FREQUENCY);
	}
	/**
	 * Set the maximum frequency value.
	 */
	public void setMaximum( long maximumFrequency) {
		this.maximumFrequency = maximumFrequency;
		resetSpinnerMaximum();
	}
	
	/**
	 * Reset the maximum number for the present frequencyUnitsChoice.
	 */
	private void resetSpinnerMaximum() {
		long seconds = timeUnits.getTimeAsSeconds( 1, frequencyUnitsComboBox.getSelectedIndex());
		// With the default 314496000 seconds this gives 87360 for hours, 3640 for days and 520 for
		// weeks; the int cast truncates any remainder.
		int maximum = (int)(maximumFrequency / seconds);
		frequencySpinner.setMaximumValue( maximum);
	}
	
	//---------------------------------------------------------------------------
	//
	//	Data accessor methods.
	//
	//---------------------------------------------------------------------------
	
	/**
	 *	Return the frequency in absolute seconds elapsed.
	 */
	public long getFrequency() {
		// For example, a spinner value of 2 with weeks selected gives 1209600.
		long longValue = timeUnits.getTimeAsSeconds(	
			frequencySpinner.getCurrentValue(), frequencyUnitsComboBox.getSelectedIndex());
		return longValue;
	}
	
	/**
	 *	Set the frequency from seconds, choosing the largest unit that
	 *	  represents it exactly.
	 */
	public void setFrequency( long duration) {
		int frequencyVal = 0;
		int frequencyUnitsIndex = frequencyUnitsComboBox.getSelectedIndex();
		NBUTimeUtil t = NBUTimeUtil.secondsToWeeks( duration);
		
		// A nonzero duration with no leftover hours and some days or weeks avoids the hours unit.
		// 604800 has 1 week and 0 days, so it shows as 1 week. 777600 has 1 week and 2 days, so it
		// shows as 9 days. 90000 has 1 day and 1 hour, so it falls through to 25 hours, and 0 also
		// takes the hours path.
		if ( duration != 0 && t.hours <= 0 && ( t.days != 0 || t.weeks != 0)) {
		    if ( t.days > 0) {
				t = NBUTimeUtil.secondsToDays( duration);
				frequencyVal = (int)t.days;
				frequencyUnitsIndex = I_FREQUENCY_DAYS;
			} else { 
				frequencyVal = (int)t.weeks;
				frequencyUnitsIndex = I_FREQUENCY_WEEKS;
			}
		} else { 
			t = NBUTimeUtil.secondsToHours( duration);
			frequencyVal = (int)t.hours;
			frequencyUnitsIndex = I_FREQUENCY_HOURS;
		}
		// When the unit changes, the bound is recomputed for the new unit before the value is set,
		// so the spinner checks the value against the right maximum.
		if ( frequencyUnitsIndex != frequencyUnitsComboBox.getSelectedIndex()) {
			frequencyUnitsComboBox.setSelectedIndex( frequencyUnitsIndex);
			resetSpinnerMaximum();
		}
		frequencySpinner.setCurrentValue( frequencyVal);
	}
	
	//---------------------------------------------------------------------------
	//
	//	Event processing methods.
	//
	//---------------------------------------------------------------------------

	/**
	 *	Update the spinner maximum when the units selection changes.
	 */
	private void processFrequencyUnitsChoiceEvent() {
		// Switching units keeps the same ceiling in seconds, but the number in the spinner is not
		// converted; 3 days becomes 3 weeks.
		resetSpinnerMaximum();
	}
}
