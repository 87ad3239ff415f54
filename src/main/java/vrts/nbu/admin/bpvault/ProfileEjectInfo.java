/*
 * Holds the eject step of a vault profile as cached attribute strings, the pool names, and an
 * EJECT element with one POOL child per pool. One constructor parses an existing element; the
 * other builds one from entered values, consulting the VaultInfoAgent to decide whether the
 * SuspendMode attribute is written.
 */
package vrts.nbu.admin.bpvault;

import java.util.List;

import org.jdom.Element;

import vrts.common.utilities.framework.BaseInfo;

class ProfileEjectInfo extends BaseInfo implements VaultConstants
{
    private String skip_ = "";
    private String ejectMode_ = "";
    private String suspend_ = "";
    private String suspendMode_ = "";
    private String start_ = "";
    private String end_ = "";
    private Element profileEjectElement_ = null;
    private String[] pools_ = null;
    private VaultInfoAgent vaultInfoAgent_ = null;

    /**
     * A null element leaves all strings "" and pools null. Missing attributes read as null, except
     * SuspendMode, which is forced to "".
     */
    ProfileEjectInfo(Element profileEjectElement, VaultInfoAgent vaultInfoAgent)
    {
        vaultInfoAgent_ = vaultInfoAgent;
        if (profileEjectElement != null)
        {
            profileEjectElement_ = profileEjectElement;
            skip_ = profileEjectElement_.getAttributeValue("Skip");
            ejectMode_ = profileEjectElement_.getAttributeValue("EjectMode");
            suspend_ = profileEjectElement_.getAttributeValue("Suspend");
            start_ = profileEjectElement_.getAttributeValue("Start");
            end_ = profileEjectElement_.getAttributeValue("End");
            suspendMode_ = profileEjectElement_.getAttributeValue("SuspendMode");
            if(suspendMode_ == null) suspendMode_ = "";
            createPools();
        }
    }

    /**
     * ejectProperties is read as Skip, EjectMode, Suspend, Start, End and, only when the agent
     * reports suspend mode enabled, SuspendMode at index 5; otherwise five entries suffice and
     * suspendMode_ stays "". The agent must be non-null here.
     */
    ProfileEjectInfo(String[] ejectProperties, String[] pools, VaultInfoAgent vaultInfoAgent)
    {
        vaultInfoAgent_ = vaultInfoAgent;
        profileEjectElement_ = new Element("EJECT");
        Element element = null;
        element = profileEjectElement_.addAttribute("Skip", ejectProperties[0]);
        profileEjectElement_ = element;
        skip_ = ejectProperties[0];
        element = profileEjectElement_.addAttribute("EjectMode", ejectProperties[1]);
        profileEjectElement_ = element;
        ejectMode_ = ejectProperties[1];
        element = profileEjectElement_.addAttribute("Suspend", ejectProperties[2]);
        profileEjectElement_ = element;
        suspend_ = ejectProperties[2];
        element = profileEjectElement_.addAttribute("Start", ejectProperties[3]);
        profileEjectElement_ = element;
        start_ = ejectProperties[3];
        element = profileEjectElement_.addAttribute("End", ejectProperties[4]);
        profileEjectElement_ = element;
        end_ = ejectProperties[4];
        if(vaultInfoAgent_.isUseSuspendModeEnabled()) {
            element = profileEjectElement_.addAttribute("SuspendMode", ejectProperties[5]);
            profileEjectElement_ = element;
            suspendMode_ = ejectProperties[5];
        }
        // Each pool name becomes the text of its own POOL child; null pools adds none and leaves
        // pools_ null.
        if (pools != null)
        {
           
            for (int i=0; i<pools.length; i++)
            {
                Element e = new Element("POOL");
                e.addContent(pools[i]);
                profileEjectElement_.addContent(e);
                
            }
            pools_ = pools;
        }
    }
    
    /**
     * Pool names are trimmed; with no POOL children pools_ stays null, which
     * ProfileInfo.getVolumePools turns into an empty string.
     */
    private void createPools()
    {
        List poolsList = profileEjectElement_.getChildren("POOL");
        if (!poolsList.isEmpty())
        {
            pools_ = new String[poolsList.size()];
            for (int i=0; i<poolsList.size(); i++)
            {
                Element child = (Element)poolsList.get(i);
                pools_[i] = child.getTextTrim();
            }
        }
    }

    Element getProfileEjectElement()
    {
        return profileEjectElement_;
    }

    String getSkip()
    {
        return skip_;
    }

    String getEjectMode()
    {
        return ejectMode_;
    }

    String getSuspendMode()
    {
        return suspendMode_;
    }

    String getSuspend()
    {
        return suspend_;
    }

    String getStart()
    {
        return start_;
    }

    String getEnd()
    {
        return end_;
    }
    
    String[] getPools()
    {
        return pools_;
    }

    public String getKey()
    {
        return null;
    }
}
