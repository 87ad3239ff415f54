/*
 * Holds the duplication step of a vault profile both as cached attribute strings and as a
 * DUPLICATION element with one DUPLICATION_ITEM child per item. One constructor reads an existing
 * element and wraps its items; the other builds a new element from entered values, and that
 * element is what ProfileInfo attaches to the profile tree.
 */
package vrts.nbu.admin.bpvault;

import java.util.List;

import org.jdom.Element;

import vrts.common.utilities.framework.BaseInfo;

class ProfileDuplicationInfo extends BaseInfo implements VaultConstants
{
    private String skip_ = "";
    private String sharedRobots_ = "";
    private String multiplex_ = "";
    private String deleteHours_ = "";
    private Element profileDuplicationElement_ = null;
    private DuplicationItemInfo[] duplicationItemInfo_ = null;

    /**
     * A null element leaves every attribute as "" and both the element and the item array null; an
     * attribute missing from a given element reads as null.
     */
    ProfileDuplicationInfo(Element profileDuplicationElement)
    {
        if (profileDuplicationElement != null)
        {
            profileDuplicationElement_ = profileDuplicationElement;
            skip_ = profileDuplicationElement_.getAttributeValue("Skip");
            sharedRobots_ = profileDuplicationElement_.getAttributeValue("SharedRobots");
            multiplex_ = profileDuplicationElement_.getAttributeValue("Multiplex");
            deleteHours_ = profileDuplicationElement_.getAttributeValue("DeleteHours");
            createDuplicationItemInfo();

        }
    }

    /**
     * duplicationProperties is read in the order Skip, SharedRobots, Multiplex, DeleteHours. An
     * item element that already sits in another tree is cloned, because JDOM allows only one
     * parent per element; the stored array still refers to the item infos passed in.
     */
    ProfileDuplicationInfo(String[] duplicationProperties, DuplicationItemInfo[] duplicationItemInfo)
    {
        profileDuplicationElement_ = new Element("DUPLICATION");
        Element element = null;
        element = profileDuplicationElement_.addAttribute("Skip", duplicationProperties[0]);
        profileDuplicationElement_ = element;
        element = profileDuplicationElement_.addAttribute("SharedRobots", duplicationProperties[1]);
        profileDuplicationElement_ = element;
        element = profileDuplicationElement_.addAttribute("Multiplex", duplicationProperties[2]);
        profileDuplicationElement_ = element;
        element = profileDuplicationElement_.addAttribute("DeleteHours", duplicationProperties[3]);
        profileDuplicationElement_ = element;
        skip_ = duplicationProperties[0];
        sharedRobots_ = duplicationProperties[1];
        multiplex_ = duplicationProperties[2];
        deleteHours_ = duplicationProperties[3];
        for (int i=0; i<duplicationItemInfo.length; i++)
        {
            Element e = duplicationItemInfo[i].
                getDuplicationItemElement();
            if (null != e.getParent())
                e = (Element)e.clone();
            profileDuplicationElement_.
                addContent(e);
        }
        duplicationItemInfo_ = duplicationItemInfo;
    }

    /**
     * With no DUPLICATION_ITEM children the array stays null rather than empty.
     */
    private void createDuplicationItemInfo()
    {
        List duplicationItemList = profileDuplicationElement_.getChildren("DUPLICATION_ITEM");
        if (!duplicationItemList.isEmpty())
        {
            duplicationItemInfo_ = new DuplicationItemInfo[duplicationItemList.size()];
            for (int i=0; i<duplicationItemList.size(); i++)
            {
                Element child = (Element)duplicationItemList.get(i);
                duplicationItemInfo_[i] = new DuplicationItemInfo(child);
            }
        }
    }

    Element getProfileDuplicationElement()
    {
        return profileDuplicationElement_;
    }

    String getSkip()
    {
        return skip_;
    }

    String getSharedRobots()
    {
        return sharedRobots_;
    }
    
    String getMultiplex()
    {
        return multiplex_;
    }

    String getDeleteHours()
    {
        return deleteHours_;
    }

    DuplicationItemInfo[] getDuplicationItemInfo()
    {
        return duplicationItemInfo_;
    }

    /**
     * True only for exactly one item whose backup server is the empty string.
     */
    boolean isSimple()
    {
        if(duplicationItemInfo_.length == 1 &&
           "".equals(duplicationItemInfo_[0].getBackupServer()))
            return true;
        else return false;
    }

    public String getKey()
    {
        return null;
    }
}
