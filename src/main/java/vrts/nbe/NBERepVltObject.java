/*
 * Builds the vault reports branch of the navigation tree: a parent node whose seven children are
 * single vault report nodes sharing one ReportsManager, and whose own display is a VltReportList
 * created on first request. Access is gated by isAuthorized, which chains two application
 * permissions, a vault licence flag read through a cached global attribute portal, and a server
 * release and platform check. On non-Windows servers the platform check lists a database directory
 * on the server through a pooled ServerRequest and looks for a vault entry; Windows servers pass
 * that check outright.
 */
package vrts.nbe;

import java.awt.Component;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbu.admin.icache.GlobalAttrPortal;
import vrts.nbu.admin.icache.HostGenderAgent;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.reports2.ReportsManager;
import vrts.nbu.admin.reports2.VltReportList;

public class NBERepVltObject extends NBEAbstractParentNode {
    private ReportsManager reportsManager;

    private VltReportList vltReportList;

    /**
     * Fetched on the first isLicensed call and then reused for every later server name.
     */
    private GlobalAttrPortal globalAttrPortal_ = null;

    public NBERepVltObject(final ReportsManager reportsManager,
            final UIArgumentSupplier uiArgumentSupplier) {
        super(uiArgumentSupplier);
        this.reportsManager = reportsManager;
    }

    public boolean hasChildren() {
        return true;
    }

    public UIObject[] getChildren() {
        if (children_ == null) {
            int subTypeIndex = 0;
            // The array length must equal the number of children added below, and the order here
            // is the order shown in the tree.
            children_ = new UIObject[7];
            children_[subTypeIndex] = new NBERepVltOutgoing(reportsManager,
                    argumentSupplier_);
            // subTypeIndex is incremented only after setParent, so each setParent reaches the
            // child just stored and the next child goes into the following slot; after the seventh
            // child the index is 7.
            children_[subTypeIndex++].setParent(this);
            children_[subTypeIndex] = new NBERepVltIncoming(reportsManager,
                    argumentSupplier_);
            children_[subTypeIndex++].setParent(this);
            children_[subTypeIndex] = new NBERepVltInventory(reportsManager,
                    argumentSupplier_);
            children_[subTypeIndex++].setParent(this);
            children_[subTypeIndex] = new NBERepVltConInventory(reportsManager,
                    argumentSupplier_);
            children_[subTypeIndex++].setParent(this);
            children_[subTypeIndex] = new NBERepVltRecovery(reportsManager,
                    argumentSupplier_);
            children_[subTypeIndex++].setParent(this);
            children_[subTypeIndex] = new NBERepVltLostMedia(reportsManager,
                    argumentSupplier_);
            children_[subTypeIndex++].setParent(this);
            children_[subTypeIndex] = new NBERepVltNonVaulted(reportsManager,
                    argumentSupplier_);
            children_[subTypeIndex++].setParent(this);
        }
        return children_;
    }

    public Component getDisplayComponent() {
        // Built once and reused; getAppToolBar and getAppMenuBar read this field without a null
        // check, so this method must run before them.
        if (vltReportList == null) {
            vltReportList = new VltReportList(reportsManager);
        }
        return vltReportList.getDisplayPane();
    }

    public Icon getIcon() {
        if (icon_ == null) {
            try {
                icon_ = new ImageIcon(LocalizedConstants.URL_GF_VLT_REPORTSMenuIcon);
            } catch (Exception e) {
                return null;
            }
        }
        return icon_;
    }

    public String getDisplayName() {
        return vrts.nbu.admin.reports2.LocalizedConstants.LB_VaultReports;
    }

    public UIObject makeCopy(UIArgumentSupplier newArgumentSupplier) {
        return new NBERepVltObject(reportsManager, newArgumentSupplier);
    }

    public javax.swing.JToolBar getAppToolBar() {
        return vltReportList.getToolBar();
    }

    public javax.swing.JMenuBar getAppMenuBar() {
        return vltReportList.getMenuBar();
    }

    public boolean allowServerChange() {
        return true;
    }

    public boolean allowNewWindow() {
        return false;
    }

    /**
     * No actions are handled at this level.
     */
    public void doAction(int id) {
    }

    public void activate(boolean refresh) {
    }

    public void deactivate(boolean cancelPendingTask) {
        argumentSupplier_.showStatus("");
    }

    public void close() {
        // Children exist only if getChildren has already run; each built child is closed in array
        // order.
        if (children_ != null) {
            for (int i = 0; i < children_.length; i++) {
                children_[i].close();
            }
        }
    }

    public boolean isAuthorized() {
        // Both application permissions must hold before either of the server queries below is
        // made.
        boolean allow = argumentSupplier_.isAppAuthorized(9)
                && argumentSupplier_.isAppAuthorized(4);

        if (allow) {
            // The licence query runs only when both permissions hold, and the release check, which
            // contacts the server again, runs only when vault is licensed; for example, a user
            // lacking permission 4 gets false with no remote call.
            allow = allow && isLicensed(argumentSupplier_.getServerName());
            if (allow) {
                allow = allow && isCorrectRelease(argumentSupplier_);
            }
        }

        return allow;
    }

    public void showHelpTopic(String topic, Window window) {
        Util.showHelpTopic("Vault",
                "VaultReportMainHelp", window);
    }

    /**
     * Determine if this application supports the specified Class of host
     * @param hostType
     *            The class of host
     * @return true if the class is supported else false
     */
    public boolean supportsHostType(int hostType) {
        // Only host type 0 is accepted; every other value returns false.
        return (0 == hostType);
    }

    public boolean isLicensed(String serverName) {
        boolean result = false;
        if (globalAttrPortal_ == null) {
            globalAttrPortal_ = PortalControl.getServerPortal(argumentSupplier_).getGlobalAttrPortal();
        }

        try {
            // On PortalException the error is printed and false is returned, so an unreachable
            // server reads as unlicensed.
            result = globalAttrPortal_.getGlobalAttributes(serverName).allowVault;
        } catch (PortalException e) {
            System.out.println(e);
        }
        return result;
    }

    /*
     * check Master server version - requires release 451000 or later
     */
    private boolean isCorrectRelease(final UIArgumentSupplier uiSupplier) {
        boolean vaultSupport = false;
        boolean releaseCheck = false;

        HostGenderInfo hostGenderInfo;
        ServerPacket serverPacket;

        HostGenderAgent hostGenderAgent = new HostGenderAgent(uiSupplier);
        /* Checks the validity of the masterServer release. */
        serverPacket = hostGenderAgent.getHostGenderInfo(true);
        // An exception or a non-zero status from the host info request leaves both flags false.
        if (serverPacket.getException() == null
                && serverPacket.getStatusCode() == 0) {
            hostGenderInfo = (HostGenderInfo) serverPacket.getObjects()[0];
            // Example: a release number of 450999 fails here and the method returns false, while
            // 451000 passes and goes on to the platform check.
            if (hostGenderInfo.getReleaseNumber() >= 451000) {
                releaseCheck = true;
                /* Now for the Server Specific checks. */
                if (!hostGenderInfo.isWindows()) {
                    /* check for the vault directory */
                    ServerRequestPool reqPool = ServerRequestPool.getInstance();
                    // Declared outside the try so the finally block can return it to the pool
                    // whether or not the listing succeeds.
                    ServerRequest serverRequest = null;
                    String serverName = hostGenderInfo.getHostname();
                    String path = "/usr/openv/netbackup/db";
                    try {
                        serverRequest = reqPool.popServerRequest();
                        ServerRequestPacket packet = serverRequest.getRemoteDirectoryList(path,serverName, true);

                        // A null data array would throw inside isStringFound; the catch below
                        // prints it and vaultSupport stays false.
                        if (packet.statusCode != 0) {
                            // listing failed; vault support stays false
                        } else if (isStringFound(packet.dataFromServer, " vault")) {
                            vaultSupport = true;
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    } finally {
                        reqPool.pushServerRequest(serverRequest);
                        serverRequest = null;
                    }
                } else {
                    // Windows servers skip the directory listing and count as supporting vault
                    // once the release check has passed.
                    vaultSupport = true;
                }
            }
        }
        // Both flags are needed: releaseCheck alone is true for a non-Windows server whose listing
        // lacks the vault entry, and that case returns false.
        return (vaultSupport && releaseCheck);
    }

    private boolean isStringFound(String stringArr[], String stringToBeFound) {
        for (int i = 0; i < stringArr.length; i++) {
            // Matching is by suffix including the leading space, so an entry ending in " vault"
            // matches while one ending in "novault" does not; an empty array returns false.
            if (stringArr[i].endsWith(stringToBeFound)) {
                return true;
            }
        }
        return false;
    }
}
