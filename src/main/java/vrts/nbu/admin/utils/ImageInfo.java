package vrts.nbu.admin.utils;

import java.io.Serializable;
import java.util.Date;
import java.util.StringTokenizer;

import vrts.LocalizedConstants;
import vrts.common.utilities.CollatableString;

/**
 * Holds Image information
 **/

 class ImageInfo implements Serializable, LocalizedStrings 
{
    /**
     * Every setter wraps its argument in a new CollatableString, and init() sets each field to an
     * empty one, so these fields are non-null after construction.
     */
    private CollatableString m_MasterServer, m_MediaServer,
			   m_ClassName, m_Schedule, m_ImageID,
			   m_MediaID, m_CopyNo, m_Primary;
    private Date m_Date;
    private int m_CopyNum;

    /**
      * Sets/gets the MasterServer name
      **/
    public CollatableString getMasterServer() {
	return m_MasterServer;
    }
    public void setMasterServer(String s) {
	m_MasterServer = new CollatableString (s);
    }

    /**
      * Sets/gets the ClassName 
      **/
    public CollatableString getClassName() {
	return m_ClassName;
    }
    public void setClassName(String s) {
	m_ClassName = new CollatableString (s);
    }

    /**
      * Sets/gets the Date and time
      **/
    public Date getDate() {
	return m_Date;
    }
    public void setDate(Date d) {
	m_Date = d;
    }

    /**
      * Sets/gets the Schedule
      **/
    public CollatableString getSchedule() {
	return m_Schedule;
    }
    public void setSchedule(String s) {
	m_Schedule = new CollatableString (s);
    }

    /**
      * Sets/gets the Image ID
      **/
    public CollatableString getImageID() {
	return m_ImageID;
    }
    public void setImageID(String s) {
	m_ImageID = new CollatableString (s);
    }

    /**
      * Sets/gets the Media server
      **/
    public CollatableString getMediaServer() {
	return m_MediaServer;
    }
    public void setMediaServer(String s) {
	m_MediaServer= new CollatableString (s);
    }

    /**
      * Sets/gets the Media ID
      **/
    public CollatableString getMediaID() {
	return m_MediaID;
    }
    public void setMediaID(String s) {
	m_MediaID = new CollatableString (s);
    }

    /**
      * Sets/gets the Copy Number
      **/
    public CollatableString getCopyNo() {
	return m_CopyNo;
    }
    public void setCopyNo(String s) {
	m_CopyNo = new CollatableString (s);
    }

    /**
      * Sets/gets the primary ID
      **/
    public CollatableString getPrimary() {
	return m_Primary;
    }
    public void setPrimary(String s) {
	m_Primary = new CollatableString (s);
    }

    /**
      * Sets/gets the Copy Number as an int
      **/
    public int getCopyNum() {
	return m_CopyNum;
    }
    public void setCopyNum(int i) {
	m_CopyNum = i;
    }

    // minimum number of tokens the constructor is expecting
    public static final int MIN_EXPECTED_TOKENS = 8;


    /**
     * False until a parse finishes or the field-by-field constructor runs; isValid() reports it.
     */
    boolean valid;

    /**
      * Default Constructor
      **/
    public ImageInfo() {
	init ();
    }

    /**
      * Constructor with the following arguments
      *
      * @param str - a space separated line of image attributes
      * @param  s - the master server's name
      **/
    public ImageInfo(String str, String s)
    {
	init ();

	if (str == null) {
	    errorPrint("DeviceInfo(string): CONSTRUCTOR ERROR - null string");
	    return;
	}

	StringTokenizer tokens = new StringTokenizer(str);
	// With fewer than 8 tokens the object keeps the init() defaults and stays invalid.
	if (tokens.countTokens() < MIN_EXPECTED_TOKENS){
	    errorPrint("CONSTRUCTOR ERROR - wrong number of tokens in str="+str);
	    return;
	}

	tokens = new StringTokenizer (str);

	try {
	    // The first token is epoch seconds; "1000000000" becomes 1000000000000 ms in the Date.
	    String arg = tokens.nextToken();
	    // seconds to milliseconds
	    m_Date = new Date (Long.parseLong(arg) * 1000);

	    setMasterServer (s);
	    setClassName (nullToNull(tokens.nextToken()));
	    setSchedule (nullToNull(tokens.nextToken()));
	    setImageID (nullToNull(tokens.nextToken()));

	    setMediaServer (nullToNull(tokens.nextToken()));

	    // A media ID may be quoted and contain spaces. For the input "AB CD" 1 1, the token "AB is
	    // read first, then nextToken("\"") returns " CD", giving "AB CD". The nextToken(" ") call
	    // then consumes the lone closing quote and switches the delimiter back to space.
	    arg = nullToNull(tokens.nextToken());
	    // it might be a double quote
	    if (arg != null && arg.startsWith("\"")) {
		String nextPart = arg.substring(1);
		if (nextPart.endsWith ("\"") == false) {
		    arg = nextPart + (tokens.nextToken("\""));
		    tokens.nextToken (" ");
		}
		else {
		    // A quoted ID with no spaces arrives as one token: "AB" becomes AB.
		    arg = nextPart.substring(0, nextPart.length()-1);
		}
	    }
	    setMediaID (arg);
	    setCopyNo (nullToNull(tokens.nextToken()));
	    // The copy number must be an integer; otherwise the catch below runs and valid stays
	    // false.
	    m_CopyNum = Integer.parseInt(getCopyNo().toString());
	    setPrimary (nullToNull(tokens.nextToken()));
	    // A primary token of 1 is shown as Yes and any other integer as No; a non-numeric token
	    // leaves the object invalid.
	    if (Integer.parseInt (getPrimary().toString()) == 1)
		setPrimary (LocalizedConstants.LB_Yes);
	    else
		setPrimary (LocalizedConstants.LB_No);

	    // any remaining tokens are additional media IDs; append them
	    // to the media ID as a comma separated list
	    while (tokens.hasMoreTokens()) {
		arg = nullToNull(tokens.nextToken());
		// Extra tokens extend the list, so a media ID of A1 followed by B2 and B3 becomes "A1, B2,
		// B3".
		setMediaID(m_MediaID + ", " + arg);
	    }
	    valid = true;
	}
	catch (NumberFormatException e) {
	    System.out.println (e);
	}
    }

    /**
      * Constructor 
      *
      * @param s - Master Server Name
      * @param imgID - Image ID
      * @param date - Date & Time
      * @param cn - Class name
      * @param sCh - Schedule
      * @param mSvr - Media server
      * @param mID - Media ID
      * @param cNo - Copy number
      * @param bPrimary - Primary option
      **/
    public ImageInfo(   String s, String imgID, Date date, String cn,
			String sCh, String mSvr, String mID, 
			String cNo, String bPrimary
		    )
    {
	init ();

	// Marked valid without checking any argument. m_CopyNum is not derived here and stays 0.
	valid = true;

	setImageID (imgID);
	setDate (date);
	setClassName (cn);
	setSchedule (sCh);
	setMediaServer (mSvr);
	setMediaID (mID);
	setMasterServer (s);
	setCopyNo (cNo);
	setPrimary (bPrimary);
    }

    /**
     * Resets every string field and the date but not m_CopyNum.
     */
    private void init ()
    {
	valid = false;
	setImageID ("");
	setDate (null);
	setClassName ("");
	setSchedule ("");
	setMediaServer ("");
	setMediaID ("");
	setMasterServer ("");
	setCopyNo ("");
	setPrimary ("");
    }
    /**
      * Verifies the contents of the class
      * 
      * @return - true if valid, false otherwise
      **/
    public boolean isValid()
    {
	return valid;
    }

    // this does this strange conversion so that the *NULL* string
    // is converted to Java's "null"
    private String nullToNull(String s)
    {
	// Tokens from StringTokenizer are never null, so equals is called on a real string.
	if (s.equals("*NULL*"))
	    return null;
	else
	    return s;
    }

    // error output is disabled
    private void errorPrint (String s)
    {
    }
}
