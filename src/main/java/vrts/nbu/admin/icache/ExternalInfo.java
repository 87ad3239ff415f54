package vrts.nbu.admin.icache;

import java.util.Enumeration;
import java.util.Vector;

import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.BaseInfo;
import vrts.nbu.admin.DensityType;
import vrts.nbu.admin.DriveType;
import vrts.nbu.admin.ExternalAttributes;
import vrts.nbu.admin.MediaType;
import vrts.nbu.admin.RobotType;

public class ExternalInfo extends BaseInfo
{
    /*
     * class vars
     */
    private String hostname_;
    private Vector mediaTypes_	= null;
    private Vector driveTypes_	= null;
    private Vector densityTypes_ = null;
    private Vector robotTypes_	= null;

    private ExternalAttributes	attributes_	= null;

    public static final int DEBUG_LEVEL	= 5;

    /**
     *  <PRE>
     *  ExternalInfo(): Constructor
     *
     *  PARAMETERS
     *		HostAttrPortal portal
     *		String hostname
     *		String[] external lines
     *  </PRE>
     */
    public ExternalInfo( HostAttrPortal portal, String hostname, String externalLines[]) {
	hostname_ = hostname;
	debugHeader_ = "DeviceMonitorInfo";

	// A failed initialize() only logs, and the object is still built. For a null array the type
	// lists and attributes_ stay null.
	if (initialize(portal, hostname, externalLines) == -1)
	    debugPrint("initialize(): Could not initial ExternalInfo");
    }

    /**
     *  <PRE>
     *  initialize(): private
     *	Parse the external lines and set user-visible lists
     *	with attributes parsed from them.
     *
     *  PARAMETERS
     *		HostAttrPortal portal
     *		String hostname
     *		String[] external lines
     *
     *  RETURNS
     *		int	0=success
     *			-1=null argument or no valid lines found
     *  </PRE>
     */
    private int initialize( HostAttrPortal portal, String hostname, String externalLines[]) {

	final String M_ = "initialize(): ";

	if (externalLines == null) {
	    debugPrint(M_+"ERROR - null argument");
	    return -1;
	}

	debugPrint("intialize(): ");

	mediaTypes_	= new Vector(25);
	driveTypes_	= new Vector(25);
	densityTypes_	= new Vector(25);
	robotTypes_	= new Vector(25);

	int lineCount = 0;
	// Null entries are skipped and not counted. Unrecognized lines are counted and then taken back
	// off, so lineCount ends as the number of recognized lines.
	for (int i=0; i<externalLines.length; i++) {

	    String line = externalLines[i];
	    if (line == null) continue;
	    lineCount++;

	    if (line.startsWith("MEDIATYPE")) {
		MediaType mt = new MediaType(portal, hostname,line);
		mediaTypes_.addElement(mt);
	    }
	    else if (line.startsWith("DENSITY")) {
		DensityType dt = new DensityType(portal, hostname,line);
		densityTypes_.addElement(dt);
	    }
	    else if (line.startsWith("ROBOTIC")) {
		RobotType rt = new RobotType(portal, hostname,line);
		robotTypes_.addElement(rt);
	    }
	    else if (line.startsWith("DRIVETYPE")) {
		DriveType dt = new DriveType(portal, hostname,line);
		driveTypes_.addElement(dt);
	    }
	    else if (line.startsWith("ATTRIBUTE")) {
		// filled below from same lines
	    }
	    else {
		debugPrint(M_ + "WARNING - Unrecognized vmoprcmd output line: "+line);
		lineCount--;
	    }
	}
	// ExternalAttributes receives the whole array, including null and non-attribute lines.
	attributes_ = new ExternalAttributes(hostname, externalLines);

	if (Debug.doDebug(DEBUG_LEVEL)) {
	    StringBuffer buf = new StringBuffer(200);
	    buf.append("initialize() ");
	    buf.append("#mediaTypes=");
	    buf.append(mediaTypes_.size());
	    buf.append(" #robotTypes=");
	    buf.append(robotTypes_.size());
	    buf.append(" #densityTypes=");
	    buf.append(densityTypes_.size());
	    buf.append(" #driveTypes=");
	    buf.append(driveTypes_.size());
	    debugPrint(buf.toString());
	}

	// At least one recognized line is required, and a lone ATTRIBUTE line is enough.
	if (lineCount < 1) {
	    debugPrint(M_+"ERROR - no valid external lines detected.");
	    return -1;
	}
	else return 0;
    }


    /**
     *  <PRE>
     *  getValidMediaTypes():  protected
     *	Return all valid media types stored for each external query.
     *
     *  PARAMETERS
     *		boolean showAll - true=dont filter
     *
     *  RETURNS
     *		MediaType[], null=failure
     *  </PRE>
     */
    protected MediaType[] getValidMediaTypes( boolean showAll) {

	MediaType o[] = null;

	// null, not an empty array, when nothing was parsed. A filtered result can still be empty when
	// every entry is "default".
	if (mediaTypes_.size() < 1)  return null;
                                          
	if (!showAll) {

	    Vector filtered = new Vector(20);    // will hold just validated items

	    Enumeration enumeration;

	    enumeration = mediaTypes_.elements();
	    while (enumeration.hasMoreElements()) {
		MediaType mediaType = (MediaType)enumeration.nextElement();
		// Entries with identifier "default" are left out unless showAll is set.
		if (!mediaType.getIdentifier().equals("default")) {
		    filtered.addElement(mediaType);
		}
	    }
	    o = new MediaType[filtered.size()];
	    filtered.copyInto(o);

	}
	else {

	    o = new MediaType[mediaTypes_.size()];
	    mediaTypes_.copyInto(o);
	}

	return o;
    }


    /**
     *  <PRE>
     *  getValidRobotTypes():  protected
     *	Return all valid robot types stored for each external query
     *
     *  PARAMETERS
     *		boolean showAll - true=dont filter
     *
     *  RETURNS
     *		RobotType[], null=failure
     *  </PRE>
     */
    protected RobotType[] getValidRobotTypes( boolean showAll) {

	RobotType o[]	= null;

	if (robotTypes_.size() < 1) return null;

	if (!showAll) {

	    Vector filtered = new Vector(20);    // will hold just validated items

	    Enumeration enumeration;

	    enumeration = robotTypes_.elements();
	    while (enumeration.hasMoreElements()) {
		RobotType robotType = (RobotType)enumeration.nextElement();
		// Entries with identifier "none" are left out unless showAll is set.
		if (!robotType.getIdentifier().equals("none")) {
		    filtered.addElement(robotType);
		}
	    }
	    o = new RobotType[filtered.size()];
	    filtered.copyInto(o);
	 
	}
	else {

	    o = new RobotType[robotTypes_.size()];
	    robotTypes_.copyInto(o);
	}

	return o;
    }

    /**
     *  <PRE>
     *  getValidDriveTypes():  protected
     *
     *  RETURNS
     *		DriveType[], null=failure
     *  </PRE>
     */
    protected DriveType[] getValidDriveTypes() {

	DriveType o[]	= null;

	if (driveTypes_.size() < 1) return null;

	o = new DriveType[driveTypes_.size()];
	driveTypes_.copyInto(o);

	return o;
    }

    /**
     *  <PRE>
     *  getValidDensityTypes():  protected
     *	Return all valid density types parsed in constructor.
     *
     *
     *  RETURNS
     *		DensityTypes[], null=failure
     *  </PRE>
     */
    protected DensityType[] getValidDensityTypes() {

	DensityType o[] = null;
	
	if (densityTypes_.size() < 1)  return null;

	o = new DensityType[densityTypes_.size()];
	densityTypes_.copyInto(o);

	return o;
    }

    
    /**
     *  <PRE>
     *  getExternalAttributes(): public
     *
     *  RETURNS
     *		ExternalAttributes inst var
     *  </PRE>
     */
    public ExternalAttributes getExternalAttributes() {
	return attributes_;
    }

  /**
   * Keyed by host only, so one ExternalInfo per host name.
   */
  public String getKey() {
      return hostname_;
  }
}
