package vrts.nbu.admin.bpmgmt;

import javax.security.auth.Subject;

import vrts.common.server.ServerException;

/**
 * Supplies both the check and the texts of the error report. validate() runs off the display
 * thread. The four getters are read afterwards, on the display thread, and only when validate()
 * returned a non-zero code.
 */
public interface ClassConfigurationValidationProvider
{
    /**
    * Validates the configuration of the given class on the given server
    * and returns the result code; 0 means no errors were found.
    * This is called from a worker thread.
    */
    public int validate( Subject subject, String serverName, String className )
        throws ServerException;


    /**
     * returns a title for the error report dialog. If it is null, the product
     * name is used to display the title
     */
    public String getErrorReportTitle();

    /**
     * returns the error messages after the class configuration has been validated.
     */
    public String[] getErrorMessage();
    
    /**
    * returns a localized headline to display above the error message,
    * or null if there is no headline.
    */
    public String getErrorHeadline();
    
    /**
    * returns a localized question to ask after listing the errors,
    * or null if the default confirmation is to be used.
    */
    public String getConfirmationQuestion();
}
