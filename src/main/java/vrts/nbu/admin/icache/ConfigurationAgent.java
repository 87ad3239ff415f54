/*
 * Builds an mmcrawl command line and hands it to a new ServerRequestThread, which reports to the
 * listener set through setSRTListener. The command names the chosen media servers or, if none are
 * given, the host the current subject logged in to, plus an optional detail level. The agent keeps
 * only the latest thread, and stopAnalyzeConfiguration stops that one. Set the listener before
 * calling analyzeConfiguration, because the listener is passed in when the thread is created.
 */
package vrts.nbu.admin.icache;

import vrts.common.utilities.AuthenticationUtil;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.SRTListener;
import vrts.nbu.ServerRequestThread;

/* This Agent handles all user interface interaction
* between the UI, agent and server
*/
public final class ConfigurationAgent extends vrts.nbu.admin.icache.Agent
{
    /**
     * Replaced on every analyzeConfiguration call and null until the first one, so stopping before
     * any run does nothing.
     */
    private ServerRequestThread configServerRequestThread_;
    private SRTListener srtListener_;

    protected ConfigurationAgent(UIArgumentSupplier argumentSupplier)
    {        
        super(argumentSupplier);
        setArgumentSupplierAgentSpecific();
    }

    public void setSRTListener(SRTListener listener)
    {
        srtListener_ = listener;
    }
    
    /**
     * Empty hook called from the constructor once the superclass has taken the argument supplier.
     */
    protected void setArgumentSupplierAgentSpecific()
    {
    }

    // Send the crawl client request to the ServerRequestThread to launch and process it
    public void analyzeConfiguration(String[] mediaServerNames, String detailLevel)
    {
        // Example: servers {"ms1", "", "ms2"} and level "2" give "<path>mmcrawl"  -s ms1,ms2 -d 2,
        // where the path from getNbVmAdminCmdPath is joined to mmcrawl with nothing between.
        StringBuffer crawlCmd_ = new StringBuffer(200);
        crawlCmd_.append("\"" + this.getNbVmAdminCmdPath());
        crawlCmd_.append("mmcrawl" + "\" ");

        // A null array counts as empty and goes to the -h branch.
        int mediaServerNamesLength = (mediaServerNames == null) ? 0 : mediaServerNames.length;

        boolean selectedMediaServers = mediaServerNamesLength > 0;
        if(selectedMediaServers)
        {
            String mediaServers = "";
            for(int i = 0; i < mediaServerNamesLength; i++)
            {
                // Blank names are skipped, and a comma is added only once the list already holds a
                // name, so no leading or doubled commas appear.
                if(Util.isBlank(mediaServerNames[i]))
                    continue;
                if(!Util.isBlank(mediaServers))
                {
                    mediaServers = mediaServers + ",";
                }
                mediaServers = mediaServers + mediaServerNames[i];
            }

            crawlCmd_.append(" -s ");
            crawlCmd_.append(mediaServers);
        }
        else
        {
            String masterServerName = AuthenticationUtil.getConnectionPrincipal(
                                                        argumentSupplier_.getSubject()).getLoginHostName();
            // A blank host is only logged; the command is still sent with it.
            if (Util.isBlank(masterServerName))
            {
                debugPrint("Host from server request is blank");
            }

            crawlCmd_.append(" -h ");
            crawlCmd_.append(masterServerName);
        }

        if (!Util.isBlank(detailLevel))
        {
            crawlCmd_.append(" -d ");
            crawlCmd_.append(detailLevel);
        }
        
     	System.out.println("ConfigurationAgent.analyzeConfiguration() ;)");

        debugPrint("SEND TO SERVER: " + crawlCmd_.toString());

        // Each run gets a fresh thread, and the reference to any earlier one is dropped here
        // without stopping it.
        configServerRequestThread_ = new ServerRequestThread(srtListener_);
        configServerRequestThread_.execCommand(crawlCmd_.toString(), true);
    }

    public void stopAnalyzeConfiguration()
    {
        if(configServerRequestThread_ != null)
        {
            debugPrint("stop clicked:  Stopping server request thread...");
            configServerRequestThread_.stop();
        }
    }
}
