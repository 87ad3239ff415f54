/*
 * Holds one profile's catalog backup settings both as strings and as a CATALOG_BACKUP XML element.
 * One constructor reads an existing element's attributes and PATH children. The other builds a new
 * element from a positional settings array and a path list, filling the strings and the element
 * together. After construction the values are only read through the getters.
 */
package vrts.nbu.admin.bpvault;

import java.util.List;

import org.jdom.Element;

import vrts.common.utilities.framework.BaseInfo;

/**
 * Profile catalog backup information.
 * @see org.jdom.Element
 */
class ProfileCatalogInfo extends BaseInfo implements VaultConstants
{
    /**
     * These stay empty only when the first constructor gets a null element. If the element lacks
     * an attribute, the field becomes null, except useNBUDefaults_, which is reset to empty.
     */
    private String skip_ = "";
    private String mediaServer_ = "";
    private String catalogVolPool_ = "";
    private String retention_ = "";
    private String policy_ = "";
    private String useNBUDefaults_ = "";
    private Element profileCatalogElement_ = null;
    private String[] paths_ = null;
    private VaultInfoAgent vaultInfoAgent_ = null;
    
    ProfileCatalogInfo(Element pcElem, VaultInfoAgent vaultInfoAgent)
    {
        vaultInfoAgent_ = vaultInfoAgent;
        // With a null element, the object keeps empty strings, a null element and null paths.
        if( pcElem != null)
        {
            profileCatalogElement_ = pcElem; 
            skip_ = profileCatalogElement_.getAttributeValue("Skip");
            mediaServer_ = profileCatalogElement_.getAttributeValue("MediaServer");
            catalogVolPool_ = profileCatalogElement_.getAttributeValue("CatalogVolumePool");
            retention_ = profileCatalogElement_.getAttributeValue("Retention");
            useNBUDefaults_ = profileCatalogElement_.getAttributeValue("UseDefaultPaths");
            if(useNBUDefaults_ == null)
                useNBUDefaults_ = "";
            policy_ = profileCatalogElement_.getAttributeValue("BackupPolicy");
            createPaths();
        }
    }    
    
    /**
     * catalogGeneral is positional: 0 skip, 1 media server, 2 volume pool, 3 retention, 4
     * use-default-paths, 5 backup policy. It needs at least six entries, and vaultInfoAgent must
     * not be null.
     */
    ProfileCatalogInfo(String[] catalogGeneral, String[] paths, VaultInfoAgent vaultInfoAgent)
    {        
        vaultInfoAgent_ = vaultInfoAgent;
        profileCatalogElement_ = new Element("CATALOG_BACKUP");
        // addAttribute returns the element, which is assigned back each time.
        profileCatalogElement_ = profileCatalogElement_.addAttribute("Skip", catalogGeneral[0]);
        skip_ = catalogGeneral[0]; 
        profileCatalogElement_ = profileCatalogElement_.addAttribute("MediaServer", catalogGeneral[1]);
        mediaServer_ = catalogGeneral[1];
        profileCatalogElement_ = profileCatalogElement_.addAttribute("CatalogVolumePool", catalogGeneral[2]);
        catalogVolPool_ = catalogGeneral[2];
        profileCatalogElement_ = profileCatalogElement_.addAttribute("Retention", catalogGeneral[3]);
        retention_ = catalogGeneral[3];

        // Entry 4 is written only when the agent enables default paths; otherwise the attribute is
        // omitted and useNBUDefaults_ stays empty.
        if( vaultInfoAgent_.isUseNBUDEfaultsEnabled() ) {
            profileCatalogElement_ = profileCatalogElement_.addAttribute("UseDefaultPaths", catalogGeneral[4]);
            useNBUDefaults_ = catalogGeneral[4];
        }

        profileCatalogElement_ = profileCatalogElement_.addAttribute("BackupPolicy", catalogGeneral[5]);
        policy_ = catalogGeneral[5];
        // Each path becomes its own PATH child in array order. The caller's array is kept rather
        // than copied, so later changes to it show through getPaths.
        if(paths != null)
        {
            for(int i = 0; i < paths.length; i++)
            {
                Element pathElem = new Element("PATH");
                pathElem.addContent(paths[i]);
                profileCatalogElement_.addContent(pathElem);
            }
            paths_ = paths;
        }    
    } 
    
    /**
     * Leaves paths_ null, not an empty array, when the element has no PATH children. Each path is
     * trimmed, so a PATH holding " /a " reads as "/a".
     */
    private void createPaths()
    {        
        List pList = profileCatalogElement_.getChildren("PATH");
        if( !pList.isEmpty() )
        {
            paths_ = new String[pList.size()];
            for(int i = 0; i < pList.size(); i++)
            {
                Element pathElem = (Element)pList.get(i);
                paths_[i] = pathElem.getTextTrim();
            }
        }
    }
    
    /**
     * obtains the element that contains the catalog backup information.
     * @return Returns the element that contains the catalog backup information.
     */
    Element getProfileCatalogElement()
    {
        // Returns the live element, so a caller's edits change what this object hands out later
        // but not the cached strings.
        return profileCatalogElement_;
    }
    
    String getSkip()
    {
        return skip_;
    }
    
    String getMediaServer()
    {
        return mediaServer_;
    }
    
    String getCatalogVolPool()
    {
        return catalogVolPool_;
    }
    
    String getRetention()
    {
        return retention_;
    }
    
    String UseNBUDefaults()
    {
        return useNBUDefaults_;
    }
    
    String getCatalogPolicy()
    {
        return policy_;
    }
    
    String[] getPaths()
    {
        return paths_;
    }
    
    /**
     * This info has no key.
     * @return null
     */
    public String getKey()
    {        
        return null;
    }
}
