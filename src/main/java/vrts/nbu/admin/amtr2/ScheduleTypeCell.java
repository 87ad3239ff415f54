/*
 * Wraps a pair of type codes with a collatable display string, so that table cells sort by
 * localized text.
 */
package vrts.nbu.admin.amtr2;

import vrts.common.utilities.CollatableString;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.ScheduleTypeStrings;

public class ScheduleTypeCell implements Comparable, LocalizedConstants, ActivityMonitorConstants
{
	private int cType = -1;
	private int sType = -1;
	private CollatableString collatableString = null;

	public ScheduleTypeCell(int cTypeArg, int sTypeArg)
	{
		cType = cTypeArg;
		sType = sTypeArg;
		// A negative code on either side leaves the string null, so toString yields an empty
		// string.
		if (cType >= 0 && sType >= 0)
		{
			collatableString =
				ScheduleTypeStrings.getScheduleTypeCollatableString(
					sType,
					cType);
		}
	}

	public int getsType()
	{
		return sType;
	}

	public int getcType()
	{
		return cType;
	}

	public CollatableString getCollatableString()
	{
		return collatableString;
	}

	public String toString()
	{
		return collatableString == null ? "" : collatableString.toString();
	}

	/**
	 * Ordering comes entirely from the collatable strings, not from the type codes.
	 */
	public int compareTo(ScheduleTypeCell otherCell)
	{
		return collatableString.compareTo(otherCell.getCollatableString());
	}

	/**
	 * Comparable's untyped entry point casts the argument and delegates to the typed compareTo.
	 */
	public int compareTo(Object otherObj)
	{
		return compareTo((ScheduleTypeCell) otherObj);
	}
}
