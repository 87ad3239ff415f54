package vrts.nbu.admin.bpmgmt;

/**
 * Interface that's implemented by the class calling validate() on a ClassConfigurationValidator.
 */
public interface ClassConfigurationValidatorListener
{
    /**
     * called if the validation passed or the user chose to continue anyway.
     */
    void validationSucceeded();
    
    /**
     * called if errors were found and the user chose not to continue.
     */
    void validationFailed();
}
