package vrts.nbu.admin.bpmgmt;

public interface CommandConstants {

    /**
     * The trailing-underscore forms include a space for prefix tests. For example, "SCHED "
     * matches a SCHED line but not SCHEDWIN, whereas SCHED_KEY_START "SCH" matches both SCHED and
     * SCHEDCALENDAR, and every other SCHED* key too.
     */
    public static final String
        NULL_POINTER = "*NULL*",
	CLASS_KEY = "CLASS",
	CLASS_KEY_ = CLASS_KEY + " ",
	INFO_KEY = "INFO",
	INFO_KEY_ = INFO_KEY + " ";

    /**
     * Field counts per INFO line. Revision 1 adds one field (17 to 18), and
     * INFO_NUMBER_OF_ELEMENTS equals the revision 0 count.
     */
    public static final int
        //We expect 17 elements (and their order) from the server.
	INFO_NUMBER_OF_ELEMENTS = 17,

	//For revision 0 we get this number of elements.
	INFO_NUMBER_OF_ELEMENTS_REV0 = 17,
	//An additional element for revision 1.
	INFO_NUMBER_OF_ELEMENTS_REV1 = 18;

    public static final String
	BCMD_KEY = "BCMD",
	RCMD_KEY = "RCMD",
	KEY_KEY = "KEY",
	KEY_KEY_ = KEY_KEY + " ",
	NAMES_KEY = "NAMES",
	STORAGE_UNIT_GROUPS_TAG = "__GROUPS__",
	RES_KEY = "RES";
	
    /**
     * Each *_NUMBER_OF_ELEMENTS is the field count expected on a line with the matching key, in
     * the server's fixed order.
     */
    public static final int
	//We expect 10 elements (and their order) from the server.
	RES_NUMBER_OF_ELEMENTS = 10;

    public static final String
	POOL_KEY = "POOL";

    public static final int
	//We expect 10 elements (and their order) from the server.
	POOL_NUMBER_OF_ELEMENTS = 10;

    public static final String
	FOE_KEY = "FOE",
	ACN_KEY = "ACN",
	SSM_KEY = "SSM",
	SSMARGCOUNT_KEY = "SSMARGCOUNT",
	SSMARG_KEY = "SSMARG",
	SCHED_KEY_START = "SCH",		//Either SCHED or SCHEDCALENDAR
	SCHED_KEY = "SCHED",
	SCHED_KEY_ = SCHED_KEY + " ";

    public static final int
	//We expect 15 elements (and their order) from the server.
	SCHED_NUMBER_OF_ELEMENTS = 15;

    public static final String
	SCHEDCALENDAR_KEY = "SCHEDCALENDAR",
	SCHEDCALENDAR_RETRIES = "RETRIES",
	SCHEDCALIDATES_KEY = "SCHEDCALIDATES",
	SCHEDCALDAYOWEEK_KEY = "SCHEDCALDAYOWEEK",
	SCHEDCALDAYOMONTH_KEY = "SCHEDCALDAYOMONTH",
	SCHEDCALEDATES_KEY = "SCHEDCALEDATES",
	SCHEDWIN_KEY = "SCHEDWIN";

    public static final int
	//We expect 14 elements (and their order) from the server.
	SCHEDWIN_NUMBER_OF_ELEMENTS = 14;

    public static final String
	SCHEDRES_KEY = "SCHEDRES";

    public static final int
	//We expect 10 elements (and their order) from the server.
	SCHEDRES_NUMBER_OF_ELEMENTS = 10;

    public static final String
	SCHEDPOOL_KEY = "SCHEDPOOL";

    public static final int
	//We expect 10 elements (and their order) from the server.
	SCHEDPOOL_NUMBER_OF_ELEMENTS = 10;

    public static final String
	SCHEDRL_KEY = "SCHEDRL",
	SCHEDFOE_KEY = "SCHEDFOE",

	CLIENT_KEY = "CLIENT",
	INCLUDE_KEY = "INCLUDE",
	HOSTTYPE_KEY = "HOSTTYPE";

    public static final int
	//We expect 13 elements (and their order) from the server.
	STULIST_NUMBER_OF_ELEMENTS = 13,

	//We expect 5 elements (and their order) from the server.
	VOLPOOLLIST_NUMBER_OF_ELEMENTS = 5,

	//We expect 2 elements (and their order) from the server.
	GETHOSTTYPE_NUMBER_OF_ELEMENTS = 2;
}
