/*
 * Wraps one VAULT element of a JDOM tree. The constructor copies the element's attributes into
 * fields, keeps the trimmed text of each MAP child, and builds one ProfileInfo per PROFILE child.
 * changeInfo edits the element and the fields together. The profile add, delete, rename and update
 * methods edit the element and the profile list, and after each change that is found they have the
 * agent rewrite the whole XML file. The agent's feature flags decide which optional attributes
 * changeInfo rewrites.
 */
package vrts.nbu.admin.bpvault;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.jdom.Element;

import vrts.common.utilities.framework.BaseInfo;

public class VaultInfo extends BaseInfo implements VaultConstants
{
    private String vaultName_ = "";
    private String vaultVendor_ = "";
    private String vaultSeed_ = "";
    private String offsiteVolumeGroup_ = "";
    private String robotVolumeGroup_ = "";
    private String customerID_ = "";
    private String containers_ = "";
    private String[] maps_ = null;

    private Vector profileInfo_ = null;
    private RobotInfo parent_ = null;
    Element vaultElement_ = null;
    VaultInfoAgent vaultInfoAgent_ = null;

    VaultInfo(Element vault, VaultInfoAgent agent, RobotInfo robotInfo)
    {
        // The agent and element are stored before the create calls, because createProfileInfo
        // hands vaultInfoAgent_ to every ProfileInfo it builds.
        vaultInfoAgent_ = agent;
        vaultElement_ = vault;
        parent_ = robotInfo;

        // getAttributeValue returns null for a missing attribute, so Name, Vendor, VaultSeed and
        // both volume groups can be null; only CustomerID and VaultContainers get defaults, "" and
        // "NO".
        vaultName_ = vault.getAttributeValue("Name");
        vaultVendor_ = vault.getAttributeValue("Vendor");
        vaultSeed_ = vault.getAttributeValue("VaultSeed");
        robotVolumeGroup_ = vault.getAttributeValue("RobotVolumeGroup");
        offsiteVolumeGroup_ = vault.getAttributeValue("OffsiteVolumeGroup");
        customerID_ = vault.getAttributeValue("CustomerID");
        if(customerID_ == null)
            customerID_="";
        containers_ = vault.getAttributeValue("VaultContainers");
        if(containers_ == null)
            containers_ ="NO";

        createMAPsInfo(vault);
        createProfileInfo(vault);
    }

    private void createMAPsInfo(Element vaultElements){
        List mapElements = vaultElements.getChildren("MAP");
        int size = mapElements.size();
        // With no MAP children maps_ stays null, so getMAPs returns null rather than an empty
        // array; two MAP children give a two-element array of their trimmed texts in document
        // order.
        if(!mapElements.isEmpty()){
            maps_ = new String[size];
            for(int i=0;i<mapElements.size();i++){
                Element map = (Element)mapElements.get(i);
                maps_[i]=map.getTextTrim();
            }
        }
        return;
    }

    void createProfileInfo(Element vaultElements)
    {
        List profileElements = vaultElements.getChildren("PROFILE");
        int size = profileElements.size();
        // The vector is presized to the PROFILE count and filled in document order, each
        // ProfileInfo getting this vault as its parent.
        profileInfo_ = new Vector(size);
        ListIterator itr = profileElements.listIterator();
        while(itr.hasNext()){
            Element pe = (Element)itr.next();
            profileInfo_.addElement(new ProfileInfo(pe, vaultInfoAgent_, this));
        }
    }

    public RobotInfo getParent() {
        return parent_;
    }

    /**
     * A fresh typed array is built on each call, so resizing or reordering it does not touch
     * profileInfo_, though the ProfileInfo objects are shared.
     */
    public ProfileInfo[] getProfileInfo() {
        Object[] objs = profileInfo_.toArray();
        ProfileInfo[] profileInfos = new ProfileInfo[objs.length];
        for (int i=0;i< objs.length;i++) {
            profileInfos[i]= (ProfileInfo)objs[i];
        }
        return profileInfos;
    }

    public String getVaultName()
    {
        return vaultName_;
    }
    public String getVaultVendor(){
        return vaultVendor_;
    }
    public String getVaultSeed(){
        return vaultSeed_;
    }

    public String getRobotVolumeGroup(){
        return robotVolumeGroup_;
    }
    public String getOffsiteVolumeGroup(){
        return offsiteVolumeGroup_;
    }
    public String getCustomerID(){
        return customerID_;
    }
    public String getContainers(){
        return containers_;
    }
    public String[] getMAPs(){
        return maps_;
    }

    /**
     * Each attribute is removed and then added again so the new value replaces the old one; the
     * returned element is stored back in vaultElement_. No file write happens here, unlike the
     * profile methods below.
     */
    public void changeInfo(String oldName, String vendor, String volumeGroup, String offsiteVolumeGroup, String vaultSeed, String customerID, String containers, String[] maps){

        vaultElement_.removeAttribute("Name");
        vaultElement_=vaultElement_.addAttribute("Name", oldName);

        vaultElement_.removeAttribute("Vendor");
        vaultElement_ = vaultElement_.addAttribute("Vendor", vendor);

        vaultElement_.removeAttribute("VaultSeed");
        vaultElement_ = vaultElement_.addAttribute("VaultSeed", vaultSeed);

        vaultElement_.removeAttribute("RobotVolumeGroup");
        vaultElement_=vaultElement_.addAttribute("RobotVolumeGroup", volumeGroup);
        vaultElement_.removeAttribute("OffsiteVolumeGroup");
        vaultElement_=vaultElement_.addAttribute("OffsiteVolumeGroup", offsiteVolumeGroup);
        if(vaultInfoAgent_.isIMEnabled()){

            vaultElement_.removeAttribute("CustomerID");
            vaultElement_ = vaultElement_.addAttribute("CustomerID", customerID);
        }
        if(vaultInfoAgent_.isContainerEnabled()){
            vaultElement_.removeAttribute("VaultContainers");
            vaultElement_ = vaultElement_.addAttribute("VaultContainers", containers);
        }
        if(vaultInfoAgent_.isACSMultiMAPEnabled()){
            // All MAP children are dropped first, then one is added per array entry in order; a
            // null maps leaves the vault with no MAP children.
            vaultElement_.removeChildren("MAP");
            if(maps!=null){
                for(int i=0;i<maps.length;i++){
                    Element mapele = new Element("MAP");
                    mapele.addContent(maps[i]);
                    vaultElement_.addContent(mapele);
                }
            }
        }
        vaultName_ = oldName;

        vaultVendor_=vendor;
        vaultSeed_ = vaultSeed;
        robotVolumeGroup_ = volumeGroup;
        offsiteVolumeGroup_ = offsiteVolumeGroup;
        customerID_=customerID;
        containers_ = containers;
        maps_ = maps;
    }

    /**
     * The comparison is exact and case-sensitive, and a null newProfileName throws
     * NullPointerException from equals.
     */
    boolean isProfileUnique(String newProfileName){

        for (int i=0; i<profileInfo_.size(); i++) {
            if (newProfileName.equals(((ProfileInfo)profileInfo_.elementAt(i)).getProfileName()))
                return false;
        }
        return true; // if reached here
    }

    /**
     * The profile's element must already be in this vault's content. If it is not, only an error
     * is printed and nothing is written. On success the element is set in the vault's live content
     * and the whole file rewritten.
     */
    void updateProfile(ProfileInfo profileInfo){

        Element profileElementNew = profileInfo.getProfileElement();
        List vaultContents = vaultElement_.getMixedContent();
        int index = vaultContents.indexOf(profileElementNew);

        if(index==-1) {
            System.err.println("VaultInfo.updateProfile: Element to be replaced was not found");
        }else {
            // The list is the element's live content, so setting it is enough.
            vaultContents.set(index, (Object) profileElementNew);
            vaultInfoAgent_.writeXMLFile();
        }
    }

    /**
     * The element is appended to the vault's content and the file written before the ProfileInfo
     * joins the list. No uniqueness check is made here; isProfileUnique is the separate test.
     */
    void addNewProfile(ProfileInfo profileInfo){

        Element profileElement = profileInfo.getProfileElement();
        vaultElement_=vaultElement_.addContent(profileElement);
        vaultInfoAgent_.writeXMLFile();

        profileInfo_.addElement(profileInfo);
    }

    /**
     * Only the first profile with a matching name is removed. An unknown name changes nothing and
     * writes nothing.
     */
    void deleteProfile(String profileName) {

        ProfileInfo profileInfo;

        for (int i=0; i<profileInfo_.size(); i++) {
            profileInfo = (ProfileInfo)profileInfo_.elementAt(i);
            if (profileName.equals(profileInfo.getProfileName())) {
                vaultElement_.removeContent(profileInfo.profileElement_);
                vaultInfoAgent_.writeXMLFile();
                profileInfo_.removeElementAt(i);
                return;
            }
        }
    }

    /**
     * The first profile matching oldProfileName is renamed through ProfileInfo.changeProfileName,
     * then the file is written; no match means no write, and the new name is not checked for
     * uniqueness.
     */
    void changeProfileInfo(String oldProfileName, String newProfileName){

        ProfileInfo profileInfo;

        for (int i=0; i<profileInfo_.size(); i++) {
            profileInfo = (ProfileInfo)profileInfo_.elementAt(i);
            if (oldProfileName.equals(profileInfo.getProfileName())) {
                profileInfo.changeProfileName(newProfileName);
                vaultInfoAgent_.writeXMLFile();
                return;
            }
        }

    }

    /**
     * The parameter type is BaseInfo, so this overloads rather than overrides Object.equals;
     * either way the test is identity.
     */
    public boolean equals(BaseInfo newObj) {
        if (this == newObj)
            return true;
        return false;
    }

    public String toString() {
        return vaultName_;
    }

    public String getKey()  {
        return null;
    }
}
