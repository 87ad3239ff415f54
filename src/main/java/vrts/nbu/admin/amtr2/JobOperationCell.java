/*
 * A table cell for a job operation code that shows and sorts by its localized text. The text is
 * looked up once, in the constructor, and cached as a CollatableString that compareTo uses for
 * ordering.
 */
package vrts.nbu.admin.amtr2;

import vrts.common.utilities.CollatableString;

public class JobOperationCell implements Comparable, ActivityMonitorConstants
{ 
	private int operationValue = -1;
	private CollatableString collatableString = null;

  	public JobOperationCell(int value) {
		operationValue = value;
		collatableString = new CollatableString(toString());	
  	}

	public CollatableString getCollatableString() {
		return collatableString;
	}

  	public String toString() {
		if (collatableString == null) {
			String rc = StringLocalizer.localizeJobOperationText(operationValue); 
			return rc == null ? "" : rc;
		} else 
			return collatableString.toString();
 	} 
  	
  	public int compareTo(JobOperationCell cell) {
		return collatableString.compareTo(cell.getCollatableString());
  	} 

  	public int compareTo(Object obj) {
		return compareTo((JobOperationCell)obj);   	
  	} 
}
