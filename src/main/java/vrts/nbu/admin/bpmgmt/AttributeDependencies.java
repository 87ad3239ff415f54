/*
 * Holds a static table that lists, for each attribute, the AttributeKey values it depends on. The
 * table has 26 rows, and each row's position must match the attribute order named in its trailing
 * comment, so inserting or removing a row shifts every later index. A null row means the attribute
 * has no dependencies, so callers must check for null before iterating. The small named arrays
 * above it are shared rows: several attributes reuse one array, so changing an array changes every
 * row that refers to it.
 */
package vrts.nbu.admin.bpmgmt;

/**
 * Attribute dependencies, indexed by attribute.
 */
public class AttributeDependencies
{

	private static final AttributeKey[]
		fi_dependency = {
			AttributeKey.FROZEN_IMAGE
	};

	/**
	 * Shared by FULL_FROZEN_IMAGE and INCR_FROZEN_IMAGE.
	 */
	private static final AttributeKey[]
		fi_obo_dm_dependency = {
			AttributeKey.FROZEN_IMAGE,
			AttributeKey.OFFHOST_BACKUP_OPTION,
			AttributeKey.DATA_MOVER
	};

	private static final AttributeKey[]
		pob_rs_dependency = {
			AttributeKey.PERFORM_OFFHOST_BACKUP,
			AttributeKey.RETAIN_SNAPSHOTS
	};

	/**
	 * Shared by UBAK, UARC and CINC.
	 */
	private static final AttributeKey[]
		obo_dm_dependency = {
			AttributeKey.OFFHOST_BACKUP_OPTION,
			AttributeKey.DATA_MOVER
	};

	private static final AttributeKey[]
		bli_obo_dm_dependency = {
			AttributeKey.BLI,
			AttributeKey.OFFHOST_BACKUP_OPTION,
			AttributeKey.DATA_MOVER
	};

	/**
	 * The widest row, used only by CHECKPOINT_RESTART.
	 */
	private static final AttributeKey[]
		ckp_fi_obo_dm_ms_dependency = {
			AttributeKey.CHECKPOINT_RESTART,
			AttributeKey.FROZEN_IMAGE,
			AttributeKey.OFFHOST_BACKUP_OPTION,
			AttributeKey.DATA_MOVER,
			AttributeKey.MULTISTREAM
	};

	private static final AttributeKey[]
		rs_bli_dependency = {
			AttributeKey.RETAIN_SNAPSHOTS,
			AttributeKey.BLI
	};

	private static final AttributeKey[]
		bli_dependency = {
			AttributeKey.BLI
	};

	/**
	 * Used by ACTIVE, which depends on itself.
	 */
	private static final AttributeKey[]
		act_dependency = {
			AttributeKey.ACTIVE
	};

	/**
	 * Shared by ALTERNATE_CLIENT and DATA_MOVER_TYPE.
	 */
	private static final AttributeKey[]
		obo_dependency = {
			AttributeKey.OFFHOST_BACKUP_OPTION
	};

	private static final AttributeKey[]
		tir_dependency = {
			AttributeKey.TIR
	};


	///////////////////////////////////////////////////////////////////////////
	//
	public static final AttributeKey dependencies[][] = {
		null,				// DISASTER_RECOVERY
		null,				// INFORMIX
		null,				// ORACLE
		null,				// LOTUS
		null,				// SYBASE_DIRTY
		null,				// SYBASE_DBLIB
		null,				// SYBASE_CTLIB
		fi_obo_dm_dependency,		// FULL_FROZEN_IMAGE
		fi_obo_dm_dependency,		// INCR_FROZEN_IMAGE
		obo_dm_dependency,			// UBAK
		tir_dependency,				// UBAK_TIR
		obo_dm_dependency,			// UARC
		obo_dm_dependency,			// CINC
		ckp_fi_obo_dm_ms_dependency,// CHECKPOINT_RESTART
		null,				// COMPRESSION
		bli_dependency,		// BLI_INCR
		null,				// MULTISTREAM
		null,				//  _CEFS
		bli_obo_dm_dependency,	// DATA_MOVER_BACKUP_COPY
		act_dependency,		// ACTIVE
		fi_dependency,		// FULL_FILE
		fi_dependency,		// INCR_FILE
		fi_dependency,		// CUMINC_FILE
		pob_rs_dependency,	// RETAIN_SNAPSHOTS
		obo_dependency,		// ALTERNATE_CLIENT
		obo_dependency		// DATA_MOVER_TYPE
	};


} // end of class AttributeDependencies
