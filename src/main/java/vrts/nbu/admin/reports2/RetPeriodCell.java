package vrts.nbu.admin.reports2;

import vrts.common.utilities.Util;
import vrts.nbu.NBUConstants;

/**
 * This class represents the cell for RetentionPeriod column in
 * Media Written report table.
 */
 
public class RetPeriodCell implements Comparable, NBUConstants,
			LocalizedConstants
{
	
	/**
	 * Duration in seconds is the only key for equals and compareTo; value and UOM only drive the
	 * display text.
	 */
	private int		value;
	private int		UOM;
	private long	duration;
	
	/**
	 * This constant represents the "Multiple retention levels"
	 * string.
	 */
	public static final int ID_MULTIPLE_RETENTIONS = -2;
	
	/**
	 * Creates the given cell of the given retention period.
	 * @param retPeriod The code for Multiple retetion level,
	 * note the only accepted code is ID_MULTIPLE_RETENTIONS.
	 */
	public RetPeriodCell(int retPeriod)
	{
		/**
		 * In this case:
		 * (i) retPeriod should be -2 basically, which will be
		 * the repeated across value and UOM as well.
		 */
		if(retPeriod != ID_MULTIPLE_RETENTIONS)
		{
			// Only ID_MULTIPLE_RETENTIONS is accepted here; real periods go through the
			// two-argument constructor.
			throw new IllegalArgumentException ("" +
				"Only accepted value is: " +
				"ID_MULTIPLE_RETENTIONS.");
		}
		
		// Passing -2 as the UOM too sends calculateDuration into its multiple-retentions case.
		init(retPeriod, retPeriod);
	}
	
	/**
	 * Creates cell of the given retetion period/UOM.
	 * @param retPeriod The retetion period
	 * @param dwUOM The code for the UOM
	 */
	public RetPeriodCell(int retPeriod, int dwUOM)
	{
		init(retPeriod, dwUOM);
	}
	
	/**
	 * The common helper method for initializing the
	 * object with the given retetion period/UOM.
	 * @param retPeriod The retetion period
	 * @param dwUOM The code for the UOM
	 */
	private void init(int retPeriod, int dwUOM)
	{
		value = retPeriod;
		
		UOM = dwUOM;
		
		calculateDuration();
	}
	
	/**
	 * Calculates and stores the duration (in seconds) of
	 * this cell.
	 */
	private void calculateDuration()
	{
		switch(UOM)
		{
			case 1	: // days
				// Example: 3 days gives 3 * 86400 = 259200 seconds.
				duration = value * 86400; 
				break;
			
			case 2	: // weeks
				duration = value * 604800; 
				break;
			
			case 3	: // months
				// A month counts as 31 days (31 * 86400 = 2678400).
				duration = value * 2678400L; 
				break;
			
			case 4	: // years
				// A year counts as 365 days (365 * 86400 = 31536000).
				duration = value * 31536000L; 
				break;
			
			case ID_MULTIPLE_RETENTIONS:
				// A duration of -2 sorts this cell before every zero or positive duration.
				duration = (long)ID_MULTIPLE_RETENTIONS;
				value = ID_MULTIPLE_RETENTIONS;
				UOM = ID_MULTIPLE_RETENTIONS;
				break;
				
			// Any other UOM code counts as infinite retention.
			default				: 
				// infinite retention
				duration = 2147483647L; 
				// Resetting value and UOM to -1 makes toString fall through to the infinity text.
				value = -1;
				UOM = -1;
				break;
		}
	}
	
	/**
	 * Checks if it is equal to the one specified.
	 * @param other The cell to compare with
	 * @return Tells if they are equal
	 */
	public boolean equals(RetPeriodCell other)
	{
		// Compares by duration only, so 7 days equals 1 week (604800 seconds each).
		if(other != null && duration == other.duration)
			return true;
		return false;
	}
	
	public String toString()
	{
		Integer objValue, objUOM;
		Object[] objectsForFmt;
		
		String strRet;
		
		// A zero value shows the expiry text whatever the unit, since this check comes before the
		// UOM switch.
		if(value == 0)
		{
			strRet = vrts.LocalizedConstants.ST_expires_immediately;
		}
		else
		{
			objValue = new Integer(value);
			/**
			 * The same value fills both format arguments.
			 */
			objUOM = objValue;
			objectsForFmt = new Object[]{objValue, objUOM};
			
			switch(UOM)
			{
				case 
					1 : // days
						strRet = Util.format(vrts.LocalizedConstants.FMT_days, 
								objectsForFmt); 
						break;
				
				case 
					2 : // weeks
						strRet = Util.format(vrts.LocalizedConstants.FMT_weeks, 
								objectsForFmt); 
						break;
				
				case 
					3 : // months
						strRet = Util.format(vrts.LocalizedConstants.FMT_months, 
								objectsForFmt); 
						break;
				
				case 
					4 : // years
						strRet = Util.format(vrts.LocalizedConstants.FMT_years, 
								objectsForFmt); 
						break;
				
				case ID_MULTIPLE_RETENTIONS:
					strRet = LocalizedConstants.LB_MultRetLevel;
					break;
				
				// Reached for UOM -1, which calculateDuration sets for infinite retention.
				default				: 
					strRet = vrts.LocalizedConstants.ST_infinity; 
					break;
			}
		}
		
		return strRet;
	}
	
	/**
	 * Implementation of Comparable.
	 * @param o The object to compare with
	 */
	public int compareTo(Object o)
	{
		int ret;
		
		if(o == null)
		{
			// A null argument ranks after this cell.
			ret = -1;
		}
		else
		{
			// An argument that is not a RetPeriodCell throws ClassCastException.
			RetPeriodCell other = 
				(RetPeriodCell)o;
			
			if(duration == other.duration)
				ret =  0;
			else if(duration > other.duration)
				ret = 1;
			else
				ret = -1;
		}
		
		return ret;
	}
}
