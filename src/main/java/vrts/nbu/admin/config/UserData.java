package vrts.nbu.admin.config;

import java.util.Vector;

import vrts.common.utilities.CollatableString;

/**
 * Holds the data for one row of the user table.
 */
class UserData
{
	// Each item will be displayed in a single column.
	private CollatableString username;
	private CollatableString hostname;
	private CollatableString domainname;
	private CollatableString islocal;
	private CollatableString OSARqd;

	// host names associated with this user
	private Vector hostVector = new Vector (HPD.getHostCount());

	public UserData()
	{
	}

	// Accessor Functions
	// Username
	public void setUserName (String str)
	{
		username = new CollatableString (str);
	}

	public CollatableString getUserName()
	{
		return (username);
	}

	// Hostname
	public void setHostName (String str)
	{
		hostname = new CollatableString (str);
	}

	public CollatableString getHostName()
	{
		return (hostname);
	}

	// Domain Name
	public void setDomainName (String str)
	{
		domainname = new CollatableString (str);
	}

	public CollatableString getDomainName()
	{
		return (domainname);
	}

	// isLocal
	public void setLocal (String str)
	{
		islocal = new CollatableString (str);
	}

	public CollatableString isLocal()
	{
		return (islocal);
	}

	// isOSA_Required
	public void setOSARqd (String str)
	{
		OSARqd = new CollatableString (str);
	}

	public CollatableString isOSARqd()
	{
		return (OSARqd);
	}

	/**
	 * Returns null after setHostVector is given anything other than a String or Vector.
	 */
	public Vector getHostVector()
	{
		return (hostVector);
	}

	/**
	 * A String is appended unless already present, so names never repeat. A Vector replaces the
	 * list by reference. Any other value, including null, clears it to null.
	 */
	public void setHostVector (Object obj)
	{
		if (obj instanceof String) {
			if (!hostVector.contains (obj))
				hostVector.addElement ((String) obj);
		} else if (obj instanceof Vector) {
			hostVector = (Vector) obj;
		} else {
			hostVector = null;
		}
	}
}
