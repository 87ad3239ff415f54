/*
 * Supplies the Frozen Image parameter dialog's text as interface constants, each looked up once
 * from the default resource bundle by key, with English default text. Classes use the names by
 * implementing the interface, as the cell editor does.
 */
package vrts.nbu.admin;

import vrts.common.utilities.ResourceTranslator;

/**
 * Contains localized strings used by the Frozen Image dialog.  
 *
 */
public interface FrozenImageLocalizedStrings extends vrts.nbu.LocalizedConstants {

	// Frozen image literals
	
	public final static String FI_NO_PARAMETERS_LABEL = ResourceTranslator.translateDefaultBundle( "JnBficL_NoPL", "( No parameters are required. )" );
	/**
	 * The cell editor matches a row's type text against the Boolean and Integer names with equals,
	 * so type values must equal these translated strings; any other text gets the plain text
	 * field.
	 */
	public final static String FI_DATA_TYPE_STRING = ResourceTranslator.translateDefaultBundle( "JnBficS_TypS", "String" );
	public final static String FI_DATA_TYPE_CHARACTER = ResourceTranslator.translateDefaultBundle( "JnBficS_TypC", "Character" );
	public final static String FI_DATA_TYPE_INTEGER = ResourceTranslator.translateDefaultBundle( "JnBficS_TypI", "Integer" );
	public final static String FI_DATA_TYPE_BOOLEAN = ResourceTranslator.translateDefaultBundle( "JnBficS_TypB", "Boolean" );
	/**
	 * The last placeholder directly follows the period, so appended text such as
	 * INVALID_PARAMETER_WARNING_STRING, which opens with two newlines, starts a new paragraph.
	 */
	public final static String VALUE_OMITTED_STRING = ResourceTranslator.translateDefaultBundle( "JnBficS__VOS", "You must specify a value for \"{0}\".{1}" );
	public final static String INCORRECT_DATA_TYPE_STRING = ResourceTranslator.translateDefaultBundle( "JnBficS_IDTS",
		"Data type \"{0}\" is required for parameter \"{1}\".{2}" );
	public final static String INVALID_PARAMETER_WARNING_STRING = ResourceTranslator.translateDefaultBundle( "JnBficS_IPWS",
		"\n\nPlease correct the parameter value and try again." );
	public static final String HEADER_FI_PARAMETER_KEY = ResourceTranslator.translateDefaultBundle( "JnBficH_PKey", "Parameter" );	// parameter key
	public static final String HEADER_FI_PARAMETER_TYPE = ResourceTranslator.translateDefaultBundle( "JnBficH_PTyp", "Type" );		// parameter data type
	public static final String HEADER_FI_PARAMETER_VALUE = ResourceTranslator.translateDefaultBundle( "JnBficH_PVal", "Value" );	// parameter value

}
