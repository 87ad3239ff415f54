/*
 * Models one vault profile as a PROFILE element with a Name attribute and five section children,
 * each wrapped by its own info object. Parsing an existing element builds all five wrappers; a new
 * profile starts with only its name, and the add methods later swap each section into the element.
 * The summary getters turn selection and eject data into display strings, substituting default
 * labels where nothing is set.
 */
package vrts.nbu.admin.bpvault;

import org.jdom.Element;

import vrts.common.utilities.framework.BaseInfo;

class ProfileInfo extends BaseInfo implements VaultConstants, LocalizedConstants
{
    private String  profileName_         = "";
    ProfileSelectionInfo profileSelectionInfo_ = null;
    ProfileDuplicationInfo profileDuplicationInfo_ = null;
    ProfileCatalogInfo profileCatalogInfo_ = null;
    ProfileEjectInfo profileEjectInfo_ = null;
    ProfileReportsInfo profileReportsInfo_ = null;
    Element profileElement_ = null;
    /**
     * Passed on to the catalog, eject and reports sections; the name-only constructor leaves it
     * null.
     */
    VaultInfoAgent vaultInfoAgent_ = null;

    private VaultInfo parent_ = null;

    /**
     * Reads Name from the element and builds one wrapper per section child; for duplication and
     * eject, a missing child yields a wrapper with empty values.
     */
    ProfileInfo(Element profileElement, VaultInfoAgent vaultInfoAgent, VaultInfo parent)
    {
        vaultInfoAgent_ = vaultInfoAgent;
        profileName_ = profileElement.getAttributeValue("Name");
        profileElement_ = profileElement;
        parent_ = parent;

        createProfileSelectionInfo(profileElement);
        createProfileDuplicationInfo(profileElement);
        createProfileCatalogInfo(profileElement);
        createProfileEjectInfo(profileElement);
        createProfileReportsInfo(profileElement);
    }

    /**
     * Sections stay null until the add methods supply them, so the summary getters need the
     * selection section, and the eject section for pools, added first.
     */
    ProfileInfo(String profileName, VaultInfo parent)
    {
        profileElement_ = new Element("PROFILE");
        profileName_ = profileName;
        profileElement_.addAttribute("Name",
                                     profileName_);
        parent_ = parent;
    }

    public Element getProfileElement()
    {
        return profileElement_;
    }

    public String getProfileName()
    {
        return profileName_;
    }

    public VaultInfo getParent()
    {
        return parent_;
    }

    private void createProfileSelectionInfo(Element profileElement)
    {
        Element selectionElement = profileElement.getChild("SELECTION");
        profileSelectionInfo_ = new ProfileSelectionInfo(selectionElement);
    }
    ProfileSelectionInfo getProfileSelectionInfo()
    {
        return profileSelectionInfo_;
    }
    /**
     * Removes any SELECTION children and appends the new one, so the profile keeps a single
     * selection section; the other add methods work the same way. Appending puts the section last,
     * so child order follows the order of add calls, and JDOM refuses an element that already has
     * a parent.
     */
    void addProfileSelectionInfo(ProfileSelectionInfo profileSelectionInfo)
    {
        Element profileSelectionElement = profileSelectionInfo.getProfileSelectionElement();
        profileElement_.removeChildren("SELECTION");
        profileElement_ = profileElement_.addContent(profileSelectionElement);
        profileSelectionInfo_ = profileSelectionInfo;
    }

    private void createProfileDuplicationInfo(Element profileElement)
    {
        Element duplicationElement = profileElement.getChild("DUPLICATION");
        profileDuplicationInfo_ = new ProfileDuplicationInfo(duplicationElement);
    }
    ProfileDuplicationInfo getProfileDuplicationInfo()
    {
        return profileDuplicationInfo_;
    }
    void addProfileDuplicationInfo(ProfileDuplicationInfo profileDuplicationInfo)
    {
        Element profileDuplicationElement = profileDuplicationInfo.getProfileDuplicationElement();
        profileElement_.removeChildren("DUPLICATION");
        profileElement_ = profileElement_.addContent(profileDuplicationElement);
        profileDuplicationInfo_ = profileDuplicationInfo;
    }

    private void createProfileCatalogInfo(Element profileElement)
    {
        Element catalogElement = profileElement.getChild("CATALOG_BACKUP");
        profileCatalogInfo_ = new ProfileCatalogInfo(catalogElement, vaultInfoAgent_);
    }
    ProfileCatalogInfo getProfileCatalogInfo()
    {
        return profileCatalogInfo_;
    }
    void addProfileCatalogInfo(ProfileCatalogInfo profileCatalogInfo)
    {
        Element profileCatalogElement = profileCatalogInfo.getProfileCatalogElement();
        profileElement_.removeChildren("CATALOG_BACKUP");
        profileElement_ = profileElement_.addContent(profileCatalogElement);
        profileCatalogInfo_ = profileCatalogInfo;
    }


    private void createProfileEjectInfo(Element profileElement)
    {
        Element ejectElement = profileElement.getChild("EJECT");
        profileEjectInfo_ = new ProfileEjectInfo(ejectElement, vaultInfoAgent_);
    }
    ProfileEjectInfo getProfileEjectInfo()
    {
        return profileEjectInfo_;
    }
    void addProfileEjectInfo(ProfileEjectInfo profileEjectInfo)
    {
        Element profileEjectElement = profileEjectInfo.getProfileEjectElement();
        profileElement_.removeChildren("EJECT");
        profileElement_ = profileElement_.addContent(profileEjectElement);
        profileEjectInfo_ = profileEjectInfo;
    }


    private void createProfileReportsInfo(Element profileElement)
    {
        Element reportsElement = profileElement.getChild("REPORTS");
        profileReportsInfo_ = new ProfileReportsInfo(reportsElement, vaultInfoAgent_);
    }

    ProfileReportsInfo getProfileReportsInfo()
    {
        return profileReportsInfo_;
    }
    void addProfileReportsInfo(ProfileReportsInfo profileReportsInfo)
    {
        Element profileReportsElement = profileReportsInfo.getProfileReportsElement();
        profileElement_.removeChildren("REPORTS");
        profileElement_ = profileElement_.addContent(profileReportsElement);
        profileReportsInfo_ = profileReportsInfo;
    }

    /**
     * Replaces the Name attribute on the element and the cached name together so the two stay in
     * step.
     */
    public void changeProfileName(String newProfileName)
    {
        profileElement_.removeAttribute("Name");
        profileElement_ = profileElement_.addAttribute("Name", newProfileName);
        profileName_ = newProfileName;
    }

    /**
     * Deep-clones the whole element tree, renames the copy and parses it into a new ProfileInfo
     * under vi, so the copy shares no elements with this profile.
     */
    public ProfileInfo copyProfileInfo(String newName, VaultInfo vi)
    {
        Element newproelem = (Element)profileElement_.clone();
        newproelem.removeAttribute("Name");
        newproelem.addAttribute("Name", newName);
        return (new ProfileInfo(newproelem, vaultInfoAgent_, vi));
    }
    
    /**
     * Returns the text before the first colon, so "A:B" gives "A"; an empty type gives the default
     * label.
     */
    public String getBackupType()
    {
        String backupType = profileSelectionInfo_.getBackupType();
        if(backupType.equals(""))
            return ST_BACKUP_TYPE_DEFAULT;        
        else return backupType.substring(0, backupType.indexOf(":")); 
    }

    public String getSourceVolumeGroup()
    {
        String volGrp = profileSelectionInfo_.getSourceVolGrp();
        if(volGrp.equals(""))
            return ST_VOLUME_GROUPS_DEFAULT;
        else return volGrp; 
    }    

    /**
     * A null array means no clients were chosen and shows the default label; the other list
     * getters follow the same pattern, except volume pools, which fall back to an empty string.
     */
    public String getClients()
    {
        String[] clients = profileSelectionInfo_.getClients();
        if(clients == null)
            return ST_CLIENTS_DEFAULT;
        else return getString(clients); 
    }

    public String getMediaServers()
    {
        String[] mServers = profileSelectionInfo_.getMediaServers();
        if(mServers == null)
            return ST_MEDIA_SERVERS_DEFAULT;
        else return getString(mServers); 
    }

    public String getBackupPolicies()
    {
        String[] backupPolicies = profileSelectionInfo_.getPolicies();
        if(backupPolicies == null)
            return ST_BACKUP_POLICIES_DEFAULT;
        else return getString(backupPolicies); 
    }

    public String getSchedules()
    {
        String[] schedules = profileSelectionInfo_.getSchedules();
        if(schedules == null)
            return ST_SCHEDULES_DEFAULT;
        else return getString(schedules); 
    }

    public String getVolumePools()
    {
        String[] volPools = profileEjectInfo_.getPools();
        if(volPools == null)
            return "";
        else return getString(volPools); 
    }

    /**
     * Puts ", " between entries, so {"a", "b", "c"} becomes "a, b, c"; expects at least one entry.
     */
    private String getString(String[] str)
    {
        StringBuffer buf = new StringBuffer().append(str[0]);
        for(int i = 1; i < str.length; i++)
        {
            buf = buf.append(new StringBuffer().append(", ").append(str[i]).toString());
        }
        return new String(buf);
    }

    public String getKey()
    {
        return null;
    }
}
