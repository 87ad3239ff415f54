package vrts.nbu.admin.bpvault;

import java.util.List;
import java.util.Vector;

import org.jdom.Element;

import vrts.common.utilities.framework.BaseInfo;

/**
 * Model of one ROBOT element in the vault document: its attributes and its VAULT children. Edits
 * go to both the fields and the element; the agent's writeXMLFile saves the document.
 */
public class RobotInfo extends BaseInfo implements VaultConstants
{
    private String robotName_ = "";
    private String robotType_ = "";
    private int robotNumber_ = -1;
    private String robotControlHost_ = "";
    private String volumeDBHost_ = "";

    private Vector vaultInfo_ = null;
    Element robotElement_ = null;
    VaultInfoAgent vaultInfoAgent_ = null;

    RobotInfo(Element robot, VaultInfoAgent agent)
    {
        robotElement_ = robot;
        vaultInfoAgent_ = agent;

        robotName_ = robot.getAttributeValue(ROBOT_NAME);
        robotType_ = robot.getAttributeValue(ROBOT_TYPE);
        robotNumber_ = parseNumber(robot.getAttributeValue(ROBOT_NUMBER));
        robotControlHost_ = robot.getAttributeValue(ROBOT_CONTROL_HOST);
        volumeDBHost_ = robot.getAttributeValue(ROBOT_VOLDB_HOST);

        createVaultInfo();
    }

    /** A missing or malformed robot number reads as -1. */
    private static int parseNumber(String number)
    {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** One VaultInfo per VAULT child, in document order. */
    private void createVaultInfo()
    {
        List vaults = robotElement_.getChildren(VAULT_TAG);
        vaultInfo_ = new Vector(vaults.size());
        for (int i = 0; i < vaults.size(); i++) {
            vaultInfo_.addElement(new VaultInfo((Element)vaults.get(i), vaultInfoAgent_, this));
        }
    }

    public String getRobotName()
    {
        return robotName_;
    }

    public String getRobotType()
    {
        return robotType_;
    }

    public int getRobotNumber()
    {
        return robotNumber_;
    }

    public String getRobotControlHost()
    {
        return robotControlHost_;
    }

    public String getVolumeDBHost()
    {
        return volumeDBHost_;
    }

    /** A fresh array on each call. */
    public VaultInfo[] getVaultInfo()
    {
        VaultInfo[] vaults = new VaultInfo[vaultInfo_.size()];
        vaultInfo_.copyInto(vaults);
        return vaults;
    }

    /** Sets the robot's attributes to the new values (not saved here). */
    void changeInfo(int robotNumber, String robotName, String robotType, String controlHost, String volumeDBHost)
    {
        robotElement_.setAttribute(ROBOT_NAME, robotName);
        robotElement_.setAttribute(ROBOT_NUMBER, Integer.toString(robotNumber));
        robotElement_.setAttribute(ROBOT_TYPE, robotType);
        robotElement_.setAttribute(ROBOT_VOLDB_HOST, volumeDBHost);
        robotElement_.setAttribute(ROBOT_CONTROL_HOST, controlHost);

        robotNumber_ = robotNumber;
        robotName_ = robotName;
        robotType_ = robotType;
        robotControlHost_ = controlHost;
        volumeDBHost_ = volumeDBHost;
    }

    /** Exact, case-sensitive match against the names of this robot's vaults. */
    boolean isVaultUnique(String vaultName)
    {
        for (int i = 0; i < vaultInfo_.size(); i++) {
            if (vaultName.equals(((VaultInfo)vaultInfo_.elementAt(i)).getVaultName()))
                return false;
        }
        return true;
    }

    /**
     * Adds a VAULT element under this robot and saves the file. The customer ID, containers and
     * MAPs are written only when the server's release supports them, as VaultInfo.changeInfo does.
     */
    void createNewVault(String vaultName, String vendor, String robotVolumeGroup, String offsiteVolumeGroup,
            String vaultSeed, String customerID, String containers, String[] maps)
    {
        Element vault = new Element(VAULT_TAG);
        vault.setAttribute(VAULT_NAME, vaultName);
        vault.setAttribute(VAULT_VENDOR, vendor);
        vault.setAttribute(VAULT_SEED, vaultSeed);
        vault.setAttribute(VAULT_ROBOT_VOLUME_GROUP, robotVolumeGroup);
        vault.setAttribute(VAULT_OFFSITE_VOLUME_GROUP, offsiteVolumeGroup);
        if (vaultInfoAgent_.isIMEnabled())
            vault.setAttribute(VAULT_CUSTOMER_ID, customerID);
        if (vaultInfoAgent_.isContainerEnabled())
            vault.setAttribute(VAULT_CONTAINERS, containers);
        if (vaultInfoAgent_.isACSMultiMAPEnabled() && maps != null) {
            for (int i = 0; i < maps.length; i++) {
                Element map = new Element(MAP_TAG);
                map.addContent(maps[i]);
                vault.addContent(map);
            }
        }
        robotElement_.addContent(vault);
        vaultInfoAgent_.writeXMLFile();

        vaultInfo_.addElement(new VaultInfo(vault, vaultInfoAgent_, this));
    }

    /** Changes the vault named oldVaultName and saves the file; an unknown name changes nothing. */
    void changeVaultInfo(String oldVaultName, String vaultName, String vendor, String robotVolumeGroup,
            String offsiteVolumeGroup, String vaultSeed, String customerID, String containers, String[] maps)
    {
        for (int i = 0; i < vaultInfo_.size(); i++) {
            VaultInfo vault = (VaultInfo)vaultInfo_.elementAt(i);
            if (oldVaultName.equals(vault.getVaultName())) {
                vault.changeInfo(vaultName, vendor, robotVolumeGroup, offsiteVolumeGroup, vaultSeed, customerID,
                        containers, maps);
                vaultInfoAgent_.writeXMLFile();
                return;
            }
        }
    }

    /** Removes the first vault with that name and saves the file; an unknown name changes nothing. */
    void deleteVault(String vaultName)
    {
        for (int i = 0; i < vaultInfo_.size(); i++) {
            VaultInfo vault = (VaultInfo)vaultInfo_.elementAt(i);
            if (vaultName.equals(vault.getVaultName())) {
                robotElement_.removeContent(vault.vaultElement_);
                vaultInfoAgent_.writeXMLFile();
                vaultInfo_.removeElementAt(i);
                return;
            }
        }
    }

    /** Identity comparison, as for VaultInfo. */
    public boolean equals(BaseInfo newObj)
    {
        return this == newObj;
    }

    /** The robot name: robots are listed sorted by it. */
    public String toString()
    {
        return robotName_;
    }
}
