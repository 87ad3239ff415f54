package vrts.nbu.admin;

/**
 * An interface for GlobalOptions to interCommunicate.
 * @see GlobalOptions
 */

public interface GlobalOptionsI{

    public AppOptions getAppOptions();

    /**
     * GlobalOptions passes itself when the sources are set and null when they are cleared.
     */
    public void setGlobalOptions( GlobalOptions globalOptions );

    public GlobalOptions getGlobalOptions();
}
