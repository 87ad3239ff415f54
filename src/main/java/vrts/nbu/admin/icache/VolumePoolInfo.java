package vrts.nbu.admin.icache;

import vrts.common.utilities.framework.BaseInfo;

/**
 * This is the nbu specific implementation of the BaseInfo object
 * which stores all of the fields for an individual volume pool.
 *
 * @see DeviceInfo
 * @see VolumeInfo
 * @see RobotInfo
 * @see BaseInfo
 */
public final class VolumePoolInfo extends BaseInfo {
    private String volumePoolName_;
    private int poolNumber_;
    private String host_;
    private String user_;
    private String group_;
    private String description_;
    private boolean isScratchPool_ = false;

    private final static int NUM_VMINITLISTS_TOKENS = 7;
    protected final static String INITIAL_VMINITLISTS_TOKEN = "VOLPOOL";

    public VolumePoolInfo() {
        init();
    }
    
    /**
     * The scratch flag is not copied, so the copy reports false from isScratchPool() until
     * isScratchPool(true) is called on it.
     */
    public VolumePoolInfo(VolumePoolInfo p) {
        volumePoolName_ = p.getVolumePoolName();
        user_ = p.getUser();
        host_ = p.getHost();
        group_ = p.getGroup();
        description_ = p.getDescription();
	poolNumber_ = p.getPoolNumber();
    }

    /**
     * Construct a media pool by parsing the vminitlists.def entry.
     */
    public VolumePoolInfo(String vminitlists_output) {

	// Defaults are set first so that every parse failure below leaves empty strings and a pool
	// number of -1, never null fields.
	this(); // initialize the default values;

	if(vminitlists_output == null) {
	    errorPrint("CONSTRUCTOR ERROR - null vminitlists_output string "); //NOI18N
	} else {
	    // Expects seven tokens: "VOLPOOL", pool name, pool number, host, user, group, description.
	    String[] t = tokenize(vminitlists_output, NUM_VMINITLISTS_TOKENS);
	    if(t == null) {
		errorPrint("CONSTRUCTOR ERROR - vminitlists_output does not tokenize.  " + //NOI18N
			   "WARNING - fields not initialized."); //NOI18N
	    } else {
		try {
		    // a short token array ends in ArrayIndexOutOfBoundsException
		    if(!(t[0].equals(INITIAL_VMINITLISTS_TOKEN))) {
			errorPrint("CONSTRUCTOR ERROR - vminitlists_output does not begin with expected " + "initial token `"+INITIAL_VMINITLISTS_TOKEN+"'");  //NOI18N
		    } else {
			// Reached only when the first token matches; otherwise every field keeps its default.
			volumePoolName_ = t[1];
			// A non-numeric pool number is logged and leaves poolNumber_ at -1, while host, user,
			// group and description are still read.
			try {
			    poolNumber_ = Integer.parseInt(t[2]);
			} catch (NumberFormatException e) {
			    errorPrint("CONSTRUCTOR ERROR - unable to parse " + //NOI18N
				       "pool number. value="+ t[2]); //NOI18N
			}
			host_ = t[3];
			user_ = t[4];
			group_ = t[5];
			description_ = t[6];
		    }
		} catch (ArrayIndexOutOfBoundsException ie) {
		    errorPrint("CONSTRUCTOR ERROR - not enough tokens in string=" + vminitlists_output); //NOI18N
		}
	    }
	}
    }

    /**
     * static factory method to return a VolumePoolInfo for specialer
     * "NetBackup" case.
     */
    public static VolumePoolInfo getNetBackupPool() {
	// Host and description keep their empty-string defaults.
	VolumePoolInfo info = new VolumePoolInfo();
	info.setVolumePoolName("NetBackup"); //NOI18N
	info.setPoolNumber(1);
	info.setGroup("NONE"); //NOI18N
	info.setUser("root(0)"); //NOI18N
	return info;
    }


    /**
     * -1 marks an unknown pool number; empty strings keep the getters and toString() from yielding
     * null.
     */
    private void init() {
	volumePoolName_ = ""; //NOI18N
	user_ = ""; //NOI18N
	host_ = ""; //NOI18N
	group_ = ""; //NOI18N
	description_ = ""; //NOI18N
	poolNumber_ = -1;
    }

    // getters
    public String getUser() {return user_;}
    public String getHost() {return host_;}
    public String getGroup() {return group_;}
    public String getDescription() {return description_;}
    public String getVolumePoolName() {return volumePoolName_;}
    public int getPoolNumber() {return poolNumber_;}

    // setters
    public void setVolumePoolName(String volumePoolName) {this.volumePoolName_=volumePoolName;}
    public void setPoolNumber(int poolNum) {this.poolNumber_=poolNum;}
    public void setGroup(String group) {this.group_=group;}
    public void setUser(String name) {this.user_=name;}


    /**
     * Declared abstract in BaseInfo. Returns the volume pool name.
     * @see BaseInfo
     */
    public String getDisplayName() {return volumePoolName_;}

    /**
     * Declared abstract in BaseInfo.  Returns the object type.
     * @see BaseInfo
     */
    public String getObjectType() {return "VOLUME POOL"; } //NOI18N

    /**
     * Declared abstract in BaseInfo.  Equality based on pool name.
     */
    public boolean equals(BaseInfo info) {
	// The argument must be a VolumePoolInfo, or the cast throws ClassCastException; a null pool
	// name set through the setter throws NullPointerException here.
	if(volumePoolName_.equals(((VolumePoolInfo) info).getVolumePoolName()))
	    return true;
	else return false;
    }

    /**
     * Setter sharing the getter's name, told apart only by the boolean parameter.
     */
    public void isScratchPool(boolean b) {
	isScratchPool_ = b;
    }

    public boolean isScratchPool() {
	return isScratchPool_;
    }

    /**
     * Returns a string representation of the pool.
     */
    public String toString() {
	StringBuffer s = new StringBuffer(200);
	s.append("`"); //NOI18N
	s.append(getDisplayName());
	s.append("'"); //NOI18N
	s.append(" pool#="); //NOI18N
	s.append(poolNumber_);
	s.append(" host="); //NOI18N
	s.append(host_);
	s.append(" user="); //NOI18N
	s.append(user_);
	s.append(" group="); //NOI18N
	s.append(group_);
	s.append(" desc="); //NOI18N
	s.append(description_);
	return s.toString();
    }
    
    /**
    * Returns a unique key for the  object
    */
    public String getKey(){
      // The key is the pool name, matching the field equals() compares.
      return volumePoolName_;
    }
}
