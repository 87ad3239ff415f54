package vrts.nbu.admin.icache;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;

/**
 * Holds and parses one volume group object string.
 * @see BaseInfo
 */
public final class
    VolumeGroupInfo
    extends BaseInfo
{
   /**
    * Token for Volume Group identification.
    */
    protected static final String INITIAL_VMINITLISTS_TOKEN = "VOLGROUP";


  /*********************************************************
   * PRIVATE DATA MEMBERS                                  *
   *********************************************************/

    /**
     * The volume group name.
     */
    private String volumeGroupName_;
    
    /**
     * Set from the token through negativeOneToEmptyString. getIntegerRobotNumber parses it on
     * demand.
     */
    private String robotNumber_;
    
    /**
     * Parsed robotNumber_, cached. It is null until first requested, and setRobotNumber resets it
     * so it never holds an old value.
     */
    private Integer robotNumberInteger_;
    
    private String robotType_;
    
    private String robotHost_;

    private String volumeCount_;
    
    /**
     * Parsed volumeCount_, cached. It is null until first requested and reset by setVolumeCount.
     */
    private Integer volumeCountInteger_;

    private String mediaType_;


  /*********************************************************
   * PUBLIC (AND FRIENDLY INSTANCE METHODS)                *
   *********************************************************/

   /**
    * Default constructor. 
    */
    public
    VolumeGroupInfo()
    {
        super();
        init();
    }


   /**
    * Copy constructor
    */
    public
    VolumeGroupInfo(VolumeGroupInfo verbose)
    {
        super();
        // The Integer caches are not copied. They stay null and are parsed again from the copied
        // strings on first use.
        volumeGroupName_ = verbose.volumeGroupName_;
        robotNumber_ = verbose.robotNumber_;
        robotType_ = verbose.robotType_;
        robotHost_ = verbose.robotHost_;
        volumeCount_ = verbose.volumeCount_;
        mediaType_ = verbose.mediaType_;
    }



   /**
    * Constructor parses a single volume group output line.
    *
    * @param    vminitlists_output
    *           A single output line.  Must have at least the minimum
    *           number of expected tokens, else the fields not parsed
    *           stay empty.
    *           The tokens of the incoming string are expected to be:
    * <pre>VOLGROUP name robotNumber robotType robotHost volumeCount [mediaType]</pre>
    */
    public
    VolumeGroupInfo(String vminitlists_output)
    {  super();
       // Initialising first leaves every field an empty string when parsing stops early below.
       init();

       if (vminitlists_output == null) {
           debugPrint("CONSTRUCTOR ERROR - null vminitlists_output string.");
           return;
       }

       String[] tokens = BaseInfo.tokenize(vminitlists_output);

       if (tokens == null) {
            errorPrint("CONSTRUCTOR ERROR - vminitlists_output does not "
                     + "tokenize.  WARNING - fields not initialized.");
            return;
       }

       // Input with fewer than six tokens throws from the indexing below. Fields assigned before
       // the missing token keep their values and the rest stay empty. For example, "VOLGROUP vg1
       // 0" sets the name and robot number, then fails at tokens[3].
       try {
           if (!tokens[0].equals(INITIAL_VMINITLISTS_TOKEN)) {
               errorPrint("CONSTRUCTOR ERROR - vminitlists_output does not begin "
                         + "with expected initial token `" +
                         INITIAL_VMINITLISTS_TOKEN + "'");
               return;
           }

           volumeGroupName_ = BaseInfo.dashToEmptyString(tokens[1]);
           robotNumber_ = negativeOneToEmptyString(tokens[2]);
           robotType_ = BaseInfo.dashToEmptyString(tokens[3]);
           robotHost_ = BaseInfo.dashToEmptyString(tokens[4]);
           volumeCount_ = BaseInfo.dashToEmptyString(tokens[5]);
           // Media type is an optional seventh token; when it is absent the field is empty.
           if (tokens.length > 6) {
               mediaType_ = BaseInfo.dashToEmptyString(tokens[6]);
           }
           else {
               mediaType_ = new String("");
           }

       }
       catch (ArrayIndexOutOfBoundsException ex) {
           errorPrint("CONSTRUCTOR ERROR - vinitlists_output does not have "
               + "expected number of tokens.  " +
               "#tokens=" + tokens.length +
               " vminitlists_output=" + vminitlists_output);
       }
    }


    /**
     * Returns volume group name.
     */
    public String
    getVolumeGroupName()
    {
        // Never returns null, and always returns a new String.
        return ((volumeGroupName_ == null) ? 
                new String("") : new String(volumeGroupName_));
    }


    /**
     * @return the object type associated with this info bean.
     */
    public String getObjectType() {
        return "VOLUME GROUP";
    }


    /**
     *  Get the media type
     */
    public String
    getMediaType()
    {
        return mediaType_;
    }


    /**
     *  Get the robot number
     */
    public String
    getRobotNumber()
    {
        return robotNumber_;
    }


    /**
     *  Get the robot number as an Integer.
     */
    public Integer
    getIntegerRobotNumber()
    {
        // A blank robot number gives null. A non-numeric one makes the Integer constructor throw
        // NumberFormatException.
        if ((robotNumberInteger_ == null) && (!Util.isBlank(robotNumber_)))
            robotNumberInteger_ = new Integer(robotNumber_);
        return robotNumberInteger_;
    }


    /**
     *  Get the robot type
     */
    public String
    getRobotType()
    {
        return robotType_;
    }


    /**
     *  Get the robot host
     */
    public String
    getRobotHost()
    {
        return robotHost_;
    }


    /**
     *  Get the volume count
     */
    public String
    getVolumeCount()
    {
        return volumeCount_;
    }


    /**
     *  Get the volume count as an Integer.
     */
    public Integer
    getIntegerVolumeCount()
    {
        if ((volumeCountInteger_ == null) && (!Util.isBlank(volumeCount_)))
            volumeCountInteger_ = new Integer(volumeCount_);
        return volumeCountInteger_;
    }


    /**
     * The set method for Volume Group Name.
     */
     public void
     setVolumeGroupName (String name)
     {
         volumeGroupName_ = name;
     }


    /**
     * The set method for robotNumber_.
     */
     public void
     setRobotNumber (String num)
     {
         robotNumber_ = num;
         // Clearing the cache makes the next getIntegerRobotNumber parse the new value.
         robotNumberInteger_ = null;
     }


    /**
     * The set method for robotType_.
     */
     public void
     setRobotType (String t)
     {
         robotType_ = t;
     }


    /**
     * The set method for robotHost_.
     */
     public void
     setRobotHost (String h)
     {
         robotHost_ = h;
     }


    /**
     * The set method for volumeCount_.
     */
     public void
     setVolumeCount (String count)
     {
         volumeCount_ = count;
         // Clearing the cache makes the next getIntegerVolumeCount parse the new value.
         volumeCountInteger_ = null;
     }


    /**
     * Initialize the fields.
     */
    private void
    init()
    {
        volumeGroupName_ = "";
        robotNumber_ = "";
        robotType_ = "";
        robotHost_ = "";
        volumeCount_ = "";
        mediaType_ = "";
    }
    
    
    /**
     * Groups match by name alone. info must be a VolumeGroupInfo, or the cast throws
     * ClassCastException.
     */
    public boolean equals(BaseInfo info)
    {
        if (volumeGroupName_.equals(((VolumeGroupInfo)info).getVolumeGroupName()))
            return true;
            
        return false;
    }



   /**
    * @return a string representation of this object.
    */
    public String
    toString()
    {
       StringBuffer retval = new StringBuffer(200);
       retval.append("`");
       retval.append(getVolumeGroupName());
       retval.append("'");

       retval.append("  volCnt=");
       retval.append(volumeCount_);

       retval.append(" robot#=");
       retval.append(robotNumber_);

       retval.append(" rType=");
       retval.append(robotType_);

       retval.append(" rHost=");
       retval.append(robotHost_);

       retval.append(" mediaType=");
       retval.append(mediaType_);

       return retval.toString();
    }


   /**
    * @return key field associated with this record for use with hashtables.
    */
    public String
    getKey()
    {  return volumeGroupName_;
    }






} // end of VolumeGroupInfo.java
