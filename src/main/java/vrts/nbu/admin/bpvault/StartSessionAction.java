/*
 * Starts a Vault session for the profile selected in the tree by running vltrun on the master
 * server through bprsh. On each click the action shows a wait cursor and borrows a ServerRequest
 * from the shared pool. It builds the command from that request's NetBackup paths and the selected
 * profile's robot, vault and profile names, choosing Windows or Unix spellings from the server's
 * host info. It then runs the command in the background and reports the status in a dialog. The
 * finally block always restores the cursor and returns the request to the pool.
 */
package vrts.nbu.admin.bpvault;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.HostGenderInfo;

//--------------------------------------------------------------------------------------
//
// StartSessionAction extends VaultBaseAction
//
// This class handles the start session action which invokes the vltrun command
// for the selected profile on the server through bprsh
//--------------------------------------------------------------------------------------

public class StartSessionAction extends VaultBaseAction
        implements VaultConstants, vrts.nbu.admin.icache.LocalizedConstants
{
    /**
     * Same object the base class stores; the frame, the tree selection and the data manager are
     * all read through it.
     */
    VaultBaseMgmt vaultBaseMgmt_;
    /**
     * Process-wide pool; a request is borrowed once per action and pushed back in the finally
     * block.
     */
    private ServerRequestPool    srPool_;
    /**
     * Request borrowed for the action in progress; null until the first action runs.
     */
    private ServerRequest        sr_;

    /**
     * Constructor
     */
    public StartSessionAction(VaultBaseMgmt vaultBaseMgmt, String actionSourceType)
    {
        super(vaultBaseMgmt, actionSourceType);
        vaultBaseMgmt_ = vaultBaseMgmt;
        srPool_ = ServerRequestPool.getInstance();

    }

    /**
     * Starts a vault session for the selected profile.
     */
	public void actionPerformed(ActionEvent event)
	{
            // Only an action created with the VAULT source type does anything; any other source
            // type ignores the event.
            if(actionSourceType_.equals(VaultConstants.VAULT))
            {
                // Default cursor put back on every exit path.
                Cursor curCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
                Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

                try
                {
                    vaultBaseMgmt_.getFrame().setCursor(waitCursor);

                    UIArgumentSupplier uiArgumentSupplier = vaultBaseMgmt_.getUIArgumentSupplier();
                    // Every request popped here must be pushed back; the finally block does that
                    // even on the early return below.
                    sr_ = srPool_.popServerRequest();
                    String server = uiArgumentSupplier.getServerName();
                    // No separator is inserted after these paths, so each must already end with
                    // one.
                    String nbBinPath = sr_.getNBBinPath();
                    String nbAdmincmdPath = sr_.getNBAdmincmdPath();
                    // The selected profile and its vault and robot
                    ProfileInfo profileInfo = (ProfileInfo)vaultBaseMgmt_.getSelectedObject();
                    String profileName = profileInfo.getProfileName();
                    VaultInfo vaultInfo = profileInfo.getParent();
                    String vaultName = vaultInfo.getVaultName();
                    // The robot number comes from the vault's parent robot, making the command
                    // argument a robot/vault/profile triplet.
                    String robotNumber = Integer.toString(vaultInfo.getParent().getRobotNumber());
                    // Unix spellings are the default and are replaced only when the server reports
                    // Windows.
                    String pathDelim = VaultConstants.SLASH_UNIX;
                    String vltRunCmd = VaultConstants.VAULTRUN_UNIX;

                    HostGenderInfo hostGenderInfo = vaultBaseMgmt_.getVaultDataManager().getGenderInfo(false);
                    // Without host info the action stops silently, with no message; the finally
                    // block still runs.
                    if(hostGenderInfo == null)
                    {
                        vaultBaseMgmt_.getFrame().setCursor(curCursor);
                        return;
                    }

                    if(hostGenderInfo.isWindows())
                    {
                        pathDelim = VaultConstants.SLASH_NT;
                        vltRunCmd = VaultConstants.VAULTRUN_NT;
                    }

                    StringBuffer requestString = null;
                    // Command line: bprsh <server> "<bin>vltrun robot/vault/profile" -FF
                    String bprsh = nbAdmincmdPath + VaultConstants.BPRSH +server + " ";
                    // Opening quote, closed after the profile name, so bprsh receives the remote
                    // command and its triplet as one argument.
                    String vaultRun = "\"" + nbBinPath + vltRunCmd;
                    // E.g. robot 0, vault V1, profile P1 on Unix gives 0/V1/P1" -FF, so the whole
                    // line reads <admincmd>bprsh srv "<bin>vltrun 0/V1/P1" -FF.
                    String arguments = robotNumber + pathDelim + vaultName + pathDelim + profileName + "\"" + VaultConstants.FORK_N_FORGET;
                    requestString = new StringBuffer(bprsh + vaultRun + arguments);

                    ServerRequestPacket serverPacket = null;

                    serverPacket = sr_.execInBackground(requestString.toString());

                    // Status 0 means the command was accepted, so a success notice is shown; any
                    // other status shows the packet's error text.
                    if(serverPacket.statusCode == 0)
                    {
                        vaultBaseMgmt_.getFrame().setCursor(curCursor);
                        AttentionDialog.showMessageDialog(uiArgumentSupplier.getFrame(), LocalizedConstants.ST_START_SESSION_SUCESS,
                           LocalizedConstants.TR_Vault_Mgr, 1);
                    }
                    else
                    {
                        vaultBaseMgmt_.getFrame().setCursor(curCursor);
                        displayDebugMessage(serverPacket.errorMessage);
                    }

                }
                catch(Exception e)
                {
                    // A tree selection that is not a ProfileInfo surfaces here as a
                    // ClassCastException and is shown as plain text.
                    e.printStackTrace();
                    vaultBaseMgmt_.getFrame().setCursor(curCursor);
                    displayDebugMessage(e.toString());
                }
                finally
                {
                    vaultBaseMgmt_.getFrame().setCursor(curCursor);
                    // The request goes back to the pool on every path, including the early return
                    // when host info is missing.
                    srPool_.pushServerRequest(sr_);
                }
			}
    }
}
