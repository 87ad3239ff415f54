/*
 * Holds a vault's properties XML element along with values read from it: two e-mail attributes and
 * the trimmed texts of its ALIASES children. The constructor reads these once;
 * changeVaultProperties writes new values into the element and the cached fields together, so the
 * getters and the element stay in step.
 */
package vrts.nbu.admin.bpvault;

import java.util.List;

import org.jdom.Element;

import vrts.common.utilities.framework.BaseInfo;

/**
 * A wrapper for the vault properties element.
 */

class VaultPropertiesInfo extends BaseInfo
     implements VaultConstants
{
	/**
	 * The "" start values are replaced in the constructor; JDOM returns null for a missing
	 * attribute, so these can end up null.
	 */
	private String notificationEmailAddress_="";
	private String defaultReportsEmail_="";
    private Element vaultPropertiesElement_ = null;
    /**
     * Stays null, not an empty array, when the element has no ALIASES children.
     */
    private String [] aliases_ = null;

    VaultPropertiesInfo(Element vaultPropertiesElement){
	this.notificationEmailAddress_ = vaultPropertiesElement.getAttributeValue("NotificationEmail");
	this.defaultReportsEmail_ =   vaultPropertiesElement.getAttributeValue("DefaultReportEmail");
	vaultPropertiesElement_ = vaultPropertiesElement;
	createAliases();
    }

    private void createAliases() {
        List aliasList = vaultPropertiesElement_.getChildren("ALIASES");
        if (!aliasList.isEmpty()) {
            aliases_ = new String[aliasList.size()];
            // Keeps document order, for example children with texts " a " and "b" give {"a", "b"}.
            for (int k=0;k< aliasList.size();k++) {
                Element element = (Element)aliasList.get(k);
                aliases_[k] = element.getTextTrim();
            }
        }
    }
	public String getNotificationEmailAddress() {
		return this.notificationEmailAddress_;
	}
	public String getDefaultEmailReports() {
		return this.defaultReportsEmail_; 
	}
    public String[] getAliases() {
        return aliases_;
    }

	/**
	 * Changes vault properties.
	 */
	public void changeVaultProperties(String notificationEmailAddress, String defaultReportsEmail, String[] aliases)
    { 
        // Each attribute is removed before it is added again with the new value.
        vaultPropertiesElement_.removeAttribute("NotificationEmail");
        vaultPropertiesElement_ = vaultPropertiesElement_.addAttribute("NotificationEmail", notificationEmailAddress);
        this.notificationEmailAddress_ = notificationEmailAddress;
        vaultPropertiesElement_.removeAttribute("DefaultReportEmail");
        vaultPropertiesElement_ = vaultPropertiesElement_.addAttribute("DefaultReportEmail", defaultReportsEmail);
        this.defaultReportsEmail_= defaultReportsEmail;


        // All old ALIASES children are dropped and one is added per new name, untrimmed; aliases
        // must not be null, and an empty array leaves no ALIASES children.
        vaultPropertiesElement_.removeChildren("ALIASES");
        for(int i=0;i<aliases.length;i++) {
            Element aliasElement = new Element("ALIASES");
            aliasElement.addContent(aliases[i]);
            vaultPropertiesElement_.addContent(aliasElement);
        }
        // The caller's array itself is kept, so later changes to it show through getAliases.
        aliases_ = aliases;
	}

	public String getKey() {
		return null;
	}
}
