// Replacement for the missing vrts.common.utilities.framework library interface, written from its callers in this project.
package vrts.common.utilities.framework;

/** The framework's own texts that the console's dialogs and applications read. */
public interface LocalizedConstants {
	String DG_Error_Message = "Error Message";
	String ERRORMSG_DEFAULT = "The operation failed. No further information is available.";
	String ST_Operation_in_progress = "Operation in progress...";
}
