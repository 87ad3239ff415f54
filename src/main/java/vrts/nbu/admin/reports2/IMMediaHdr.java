/*
 * Plain holder for the fields of one media header entry, with package-private fields set directly
 * by same-package code; clear sets every reference field to null and version to 0 so one instance
 * can be refilled.
 */
package vrts.nbu.admin.reports2;

import java.util.Date;

import vrts.common.utilities.CollatableString;

class IMMediaHdr {
	CollatableString 	client;
	int 				version;
	CollatableString 	backupID;
	CollatableString 	policy;
	CollatableString	policyType;
	CollatableString 	schedule;
	CollatableString	scheduleType;
	RetPeriodCell		retentionCell;
	Integer 			numFiles;
	Date 				expiration;
	CollatableString	compression;
	CollatableString	encryption;
	CollatableString	MPX;
	
	public IMMediaHdr() {}
	
	public void clear() {
		client			= null;
		version			= 0;
		backupID		= null;
		policy			= null;
		policyType		= null;
		schedule		= null;
		scheduleType	= null;
		retentionCell	= null;
		numFiles		= null;
		expiration		= null;
		compression		= null;
		encryption		= null;
		MPX				= null;
	}
}
