package vrts.nbu.admin;

/**
 * Provides application specific preferences root node under NBUAdmin
 * preferences root node. This class is meant to be instantiated directly
 * rather subclassed. To use, pass the application you want Preferences for
 * as an argument.
 */
public class AppPreferences extends AbstractAppPreferences {

    private String appID = null;

    /**
     * appID is the value getAppID returns for this instance.
     */
    public AppPreferences(String appID) {
        this.appID = appID;
    }

    public String getAppID() {
        return appID;
    }
}
