/*
 * Turns a job's retention-period index into display text by looking up an amount and unit pair in
 * a table the caller supplies, then formatting it with that unit's format string.
 */
package vrts.nbu.admin.amtr2;

import vrts.LocalizedConstants;
import vrts.common.utilities.Util;
import vrts.nbu.NBUTimeUtil;

public class RetentionMapper implements JobConstants
{
	// String vector for mapping expiration date info to strings
	private static String[] RETENTION_MAPPING_FORMAT =
		{
			NBUTimeUtil.DAY_FORMAT,
			NBUTimeUtil.WEEK_FORMAT,
			NBUTimeUtil.MONTH_FORMAT,
			NBUTimeUtil.YEAR_FORMAT,
			NBUTimeUtil.SECOND_FORMAT,
			NBUTimeUtil.MINUTE_FORMAT,
			NBUTimeUtil.HOUR_FORMAT 
		};

	/**
	 * Each row holds {amount, unit}; a unit of -1 means infinite, and units 1 to 7 select a
	 * format.
	 */
	private int[][] periodUnitMap = null;

	public RetentionMapper(int[][] map)
	{
		periodUnitMap = map;
	}

	public String getDisplayString(JobData job)
	{
		String displayString = "";

		if (job != null)
		{
			// field 27 holds the index into the period/unit map
			Integer mapIndex = (Integer) job.getFieldCell(FC_JOB_RETENTION_PERIOD);
			if (mapIndex != null && mapIndex.intValue() < periodUnitMap.length)
			{

				int amount = periodUnitMap[mapIndex.intValue()][0];
				int unit = periodUnitMap[mapIndex.intValue()][1];

				if (unit == -1)
					displayString = LocalizedConstants.ST_infinity;
				else
				{
					// Units count from 1: unit 2 gives index 1, the week format, and an amount of
					// 3 is passed as both format arguments.
					int unitIndex = unit - 1;
					if (unitIndex >= 0 && unitIndex < RETENTION_MAPPING_FORMAT.length)
					{
						if (amount > 0)
						{
							Long longVal =
								new Long(amount);
							Object[] values = { longVal, longVal };
							displayString =
								Util.format(
									RETENTION_MAPPING_FORMAT[unitIndex],
									values);
						}
						else
							displayString =
								LocalizedConstants.ST_expires_immediately;
					}
				}
			}
		}
		// Returns empty when the job, the index or the unit is out of range.
		return displayString;
	}

}
