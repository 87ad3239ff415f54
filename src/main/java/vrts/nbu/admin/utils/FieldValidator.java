/*
 * Checks user-entered filter fields before a command is built. Null or empty values count as
 * valid, because CommandBuilder leaves them out. Hostnames may also be the "all" label.
 */
package vrts.nbu.admin.utils;

import vrts.common.utilities.DefaultLabelValidator;
import vrts.common.utilities.HostnameValidator;

class FieldValidator implements LocalizedStrings {

    HostnameValidator hostValidator = null;
    DefaultLabelValidator defaultLabelValidator = null;

    public FieldValidator() {
	hostValidator = new HostnameValidator();
	defaultLabelValidator = new DefaultLabelValidator();
    }

    public boolean validHostname(String strHostname) {
	if ( strHostname == null )
	    return true;

	strHostname = strHostname.trim();

	if ( strHostname.length() <= 0 )
	    return true;

	if ( strHostname.equalsIgnoreCase(LocalizedStrings.LB_All) )
	    return true;

	// A hostname must pass the syntax check and then also isValidHost.
	boolean bResult = hostValidator.isValid(strHostname);

	if ( bResult )
	    bResult = HostnameValidator.isValidHost( strHostname );

	return bResult;
    }

    public boolean validMediaID(String strMedia) {
	if ( strMedia == null )
	    return true;

	strMedia = strMedia.trim();

	// Media IDs are at most six characters after trimming: "A00012" passes, and "C:abc" fails on
	// the colon at index 1.
	if ( strMedia.length() > 6 )
	    return false;

	if ( strMedia.indexOf("/") == 0 )
	    return false;

	if ( strMedia.indexOf(":") == 1 )
	    return false;

	// No spaces
	if ( strMedia.indexOf(" ") != -1 )
	    return false;

	return true;
    }

    public boolean validField(String strField) {
	if ( strField == null )
	    return true;

	strField = strField.trim();

	if ( strField.length() <= 0 )
	    return true;

	// The label validator's result is overruled by the space check, so "my class" returns false.
	boolean bResult = defaultLabelValidator.isValid( strField );
	// No spaces
	if ( strField.indexOf( " " ) != -1 )
		    return false;

	return bResult;
    }

}
