package vrts.nbu.admin.common;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;

import vrts.NbjConfig;
import vrts.common.launch.LaunchContextInterface;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.Debug;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.icache.NBConfigurationInfo;
import vrts.nbu.admin.icache.ServerPortal;

/**
 *	A simple action that kicks off when someone selects the View SPC menu item
 */
public class ViewSPCAction extends CommonAbstractAction implements Runnable, vrts.LocalizedConstants
{

	private String browserPath_ = null;
	private String command_ = null;
	private vrts.common.launch.LaunchContextInterface lci_ = null;
	private ServerPortal serverPortal_;
	private String webServer_ = null;
	private String spcServer_ = null;
	private String port = ":8181";

	public ViewSPCAction(vrts.common.launch.LaunchContextInterface lci, 
		String serviceName, ServerPortal serverPortal)
	{
		super( LocalizedConstants.MN_View_SPC, 
			new javax.swing.ImageIcon(	URL_GF_view_SPC ));

		serverPortal_ = serverPortal;
		
		// Let's maintain a reference to the parent/lci...
		lci_ = lci;

		putValue(SHORT_DESCRIPTION, vrts.nbu.admin.LocalizedConstants.TT_View_SPC);
	}


	//Launch the browser when the action is selected
	public void actionPerformed(ActionEvent e) 
	{

		NbjConfig nbjconfig_ = NbjConfig.getInstance();
		// Read on every click, so a changed BROWSER_PATH takes effect without recreating the
		// action.
		browserPath_ = nbjconfig_.getOptionValue("BROWSER_PATH");
		// Don't talk to the master server.  Instead, talk to the NBMS that the NBSL lives on.

		// get the NBConfig object for the master server
		if(( spcServer_ == null ) || ( webServer_ == null ))
		{
			String serverName = serverPortal_.getUIArgSupplier().getServerName();

			NBConfigurationInfo nbConfigurationInfo = null;

			// Get the NBConfigurationInfo objects for any server, then ask one
			// to retrieve its NBMS, as that is the host with the NBSL.

			nbConfigurationInfo = (NBConfigurationInfo)serverPortal_.getNBConfigurationAgent()
				.getNBConfiguration(serverName, false).getObjects()[0];

			// The SPC settings live with the NBMS host. When the selected server is not that host,
			// its own configuration is fetched instead.
			if (!nbConfigurationInfo.getNBMServer().equalsIgnoreCase(serverName))
			{
				// Now get the SPC information out of the NBConfiguration object for the selected server.
				nbConfigurationInfo = (NBConfigurationInfo)serverPortal_.getNBConfigurationAgent()
					.getNBConfiguration(nbConfigurationInfo.getNBMServer(),false).getObjects()[0];
			}

			if( nbConfigurationInfo != null )
			{
				// Need to store these for the use during run() call
				webServer_ = nbConfigurationInfo.getSPCWebServerName();
				spcServer_ = nbConfigurationInfo.getSPCServerName();
				// If the webServer is specified with no port, append 8181.
				// if there is even a single colon, there is a port specified (including IPv6).
				if( webServer_ != null )
				{
					// A colon at index 1 or later is taken as a port, and IPv6 addresses contain
					// colons too. For example, "host" becomes "host:8181", while "host:9000" and
					// "fe80::1" stay as they are.
					if( webServer_.indexOf(":") < 1)
						webServer_ = webServer_.concat(port);
				}
			}
		}

		// Verify that SPCServer and getSPCWebServer properties have values
		// before starting this thread

		if (( webServer_ == null ) || ( spcServer_ == null ) || ((webServer_.length() < 1) || ( spcServer_.length() < 1)))
		{

			vrts.common.utilities.AttentionDialog.showMessageDialog(new Frame(), LocalizedConstants.ERRORMSG_SPC_HOST_PROPERTIES);

		}
		else		// if they are ok, go ahead and construct the thread
		{
			if (( browserPath_ != null ) && (browserPath_.length() >= 1))
			{
				// The browser is started off the event thread because run() blocks in waitFor
				// until the browser exits.
				Thread thread = new Thread(this);
				thread.start();
			}
			else
			{
				vrts.common.utilities.AttentionDialog.showMessageDialog(new Frame(), LocalizedConstants.ERRORMSG_SPC_BROWSER_PATH );


			}
        }
	}

	public boolean displayYesNoMessage(String message) {
		return vrts.common.utilities.framework.BaseDialog.displayYesNoMessage(new Frame(),"Warning Message",message);
	}

	/**
         * Start the browser with a url to the SPC web server
         */

        public void run()
        {
			// Formatting url with location of spc web service and request server

			String[] args = lci_.getLaunchContext();
			// args[0] is always appended, and args[1] is appended when there are two or more.
			// args[2] is appended only when there are exactly three, so with more than three only
			// args[1] is added.
			int numargs = args.length;
			String url = "http://" +
				webServer_ + "/spc/spc?RequestType=XLaunch&" +
					args[0] + "&RequestServer=" + spcServer_;

			if (numargs > 1)
			{
				// Add the & to properly parse the arg string
				url = url.concat("&");
				url = url.concat(args[1]);
			}
			if (numargs == 3)
			{
				// Add the & to properly parse the arg string
				url = url.concat("&");
				url = url.concat(args[2]);
			}
			command_ = browserPath_ + " " + url;

	                if ( command_ != null && browserPath_ != null && browserPath_.length() > 0 ) {
                        try
			{

			   // The array form of exec passes the whole URL as one argument, so the '&'
			   // separators are not interpreted or split.
			   Runtime.getRuntime().exec( buildBrowserCommand( url ) ).waitFor();
			}
			// if active process killed by user then waitFor throws interrupt exception
			catch( Exception e ) {
				vrts.common.utilities.Debug.println( "Exception in showDocument: " + e );
                        }

                }
        }

	/**
	 * Build the browser command: the configured browser path split into
	 * its words, followed by the url as one single argument.
	 */
	private String[] buildBrowserCommand(String url)
	{
		// The browser path is split on whitespace so it can carry options. For example, "firefox
		// -new-window" gives {"firefox", "-new-window", url}.
		StringTokenizer st = new StringTokenizer(browserPath_);
		String[] cmd = new String[st.countTokens() + 1];
		int i = 0;
		while (st.hasMoreTokens())
		{
			cmd[i++] = st.nextToken();
		}
		cmd[i] = url;
		return cmd;
	}

}

// End ViewSPCAction.java
