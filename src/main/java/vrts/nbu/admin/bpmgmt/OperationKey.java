package vrts.nbu.admin.bpmgmt;

/*************************************************************************************************
* This class is used to specify individual operations on the BackupPolicies
*/

class OperationKey  {
	/**
	 * The constructors are private, so these are the only instances and identity comparison is
	 * enough. hashCode returns the key number.
	 */
	static final OperationKey NEW 					= new OperationKey( 0 );
	static final OperationKey INSERT 				= new OperationKey( 1 );
	static final OperationKey DELETE 				= new OperationKey( 2 );
	static final OperationKey CHANGE 				= new OperationKey( 3 );
	static final OperationKey COPY 					= new OperationKey( 4 );
	static final OperationKey FIND 					= new OperationKey( 5 );
	static final OperationKey REFRESH 				= new OperationKey( 6 );
	static final OperationKey HELP                  = new OperationKey( 7 );
    static final OperationKey MANUAL_BACKUP         = new OperationKey( 8);
	static final OperationKey INSTALL_SOFTWARE		= new OperationKey( 9 );
	static final OperationKey ACTIVATE 				= new OperationKey( 10 );
	static final OperationKey DEACTIVATE 			= new OperationKey( 11 );
	static final OperationKey CHANGE_PROPERTIES 	= new OperationKey( 12 );

    /**
     * This must stay one more than the highest key (12 gives 13) when keys are added.
     */
    static final int MAX_OPERATIONS = 13;

    int key;

	/** Constructor for a new key: this is made private so that only the class can create new keys */
    private OperationKey() {
    }

    private OperationKey( int i ) {
	    key = i;
    }

    /** Return the hash code of the key */
    public int hashCode () {
	    return key;
    }

}
