/*
 * Abstract base for an application's startup: subclasses supply the login details, initiateLogin
 * builds a LoginFrame from them and starts it, and the class then serves as the launcher callback
 * that creates NBEFrame consoles. A static block installs the login configuration once when the
 * class loads, before any instance exists. standaloneInit prepares the launcher, applies a time
 * zone loaded from file and starts a MemLowDialog.MemThread.
 */
package vrts.nbe;

import java.awt.Frame;
import java.awt.Point;
import java.util.TimeZone;

import javax.security.auth.Subject;

import vrts.NbjConfig;
import vrts.common.launch.Console;
import vrts.common.launch.ConsoleLauncher;
import vrts.common.launch.Context;
import vrts.common.launch.LaunchTargetCallback;
import vrts.common.utilities.AdjustTimeZone;
import vrts.common.utilities.CommonUIFactory;
import vrts.nbu.admin.MemLowDialog;

public abstract class JavaPresentationLayer implements LocalizedConstants,
                                                       LoginFrame.LoginClient,
                                                       LaunchTargetCallback {
    LoginFrame loginFrame= null;
    protected String persistenceName;

    static {
      NBELoginConfiguration.installConfiguration();
    }

    public JavaPresentationLayer(String persistenceName) {
      CommonUIFactory.setUIDefaults();
      this.persistenceName = persistenceName;
    }

    /**
     * A time zone is applied as the JVM default only when loadTZFromFile returns true; otherwise
     * the existing default stays.
     */
    void standaloneInit(){
           ConsoleLauncher.init(persistenceName);

           AdjustTimeZone adjTZ = new AdjustTimeZone();
           if(adjTZ.loadTZFromFile()) {
              TimeZone.setDefault(adjTZ.getTimeZone());
           }

           new MemLowDialog.MemThread().start();
    }

    static String getDefaultLoginServerName(){
        return getDefaultLoginHostName("SERVER_HOST");
    }
    
    static String getDefaultLoginClientName(){
        return getDefaultLoginHostName("CLIENT_HOST");
    }
    
    static private String getDefaultLoginHostName(String what){
        NbjConfig.getInstance();
        return NbjConfig.getOptionValue(what);
    }

    static int getBpjavaPort(){
        NbjConfig cfg= NbjConfig.getInstance();
        return cfg.getBpjavaPort();
    }
    
    /**
     * Each call replaces loginFrame with a new LoginFrame; the port comes from the config, and the
     * Exit action lets the login window quit the whole application.
     */
    void initiateLogin(){
        loginFrame= new LoginFrame(getLoginAppID(),
                                   this,
                                   new ConsoleExitAction(),
                                   getLoginIconPath(),
                                   getLoginTitle(),
                                   vrts.LocalizedConstants.GF_banner,
                                   vrts.nbu.LocalizedConstants.GF_GSwizard,
                                   getLoginText(),
                                   getLoginHostName(),
                                   getBpjavaPort(),
                                   getLoginHelpSet(),
                                   persistenceName);
        loginFrame.initiateLogin();
    }
    
    abstract String getLoginAppID();

    abstract String getLoginTitle();
    
    abstract String getLoginHelpSet();

    abstract String getLoginIconPath();
    
    abstract String getLoginText();
    
    abstract String getLoginHostName();
    
    /**
     * Returns null before initiateLogin or after disposeLogin.
     */
    Point getLoginFrameLocation(){
        return loginFrame != null ? loginFrame.getLocation() : null;
    }
    
    void showLoginStatus(String status){
        if ( loginFrame != null ){
            loginFrame.showStatus(status);
        }
    }
    
    /**
     * Must follow initiateLogin; clearing the field turns later showLoginStatus calls into no-ops.
     */
    void disposeLogin(){
        loginFrame.dispose();
        loginFrame= null;
    }
    
    public void loginComplete( Subject subject ){
    }
    
    public void atStartup(){
    }
    
    /**
     * Each call makes a new NBEFrame and initialises it with the viewer, context, group and view
     * names before returning it as the console.
     */
    public Console createConsole( Frame viewer, Context c,
    String groupName, String viewName ){
        NBEFrame f= new NBEFrame();
        f.initConsole( viewer, c, groupName, viewName );
        return f;
    }
    
    public void atExit(){
    }
}
