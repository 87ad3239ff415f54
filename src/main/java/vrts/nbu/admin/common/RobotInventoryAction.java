/*
 * Handles every action command from the robot inventory dialog. These commands open the dialog
 * with freshly fetched media manager, host, barcode rule and media ID generation rule data, apply
 * the OK result of barcode or generation rule edits, start or stop an inventory run, and close the
 * dialog. Each event first refetches media manager info and global info, and stops with an error
 * if the global info is null. One dialog instance is created and reused, and the branches read its
 * current operation and selections before calling the inventory agent. A flag set by a real update
 * makes closing refresh the volume and media manager data.
 */
package vrts.nbu.admin.common;

import java.awt.event.ActionEvent;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.VMConstants;
import vrts.nbu.admin.icache.BarcodeRuleInfo;
import vrts.nbu.admin.icache.GlobalInfo;
import vrts.nbu.admin.icache.HostAgent;
import vrts.nbu.admin.icache.HostInfo;
import vrts.nbu.admin.icache.MediaManagerInfo;
import vrts.nbu.admin.icache.PortalExceptionListener;
import vrts.nbu.admin.icache.RobotInfo;
import vrts.nbu.admin.icache.RobotInventoryAgent;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;
import vrts.nbu.admin.icache.VolumePortal;

public final class RobotInventoryAction
    extends CommonBaseAction
    implements VMConstants, LocalizedConstants, vrts.nbu.admin.common.MediaManagerConstants
{
    /**
     * Records the command only when the dialog is opened; no other branch here reads it.
     */
    String command_ = null;
    HostAgent hostAgent_;
    RobotInventoryAgent robotInventoryAgent_;
    DeviceMgmtInf deviceMgmtInf_;
    /**
     * Created lazily on the first "inventory-robot" event; the "OK", "start" and "close" branches
     * dereference it, so they require the dialog to have been opened once.
     */
    RobotInventoryDialog robotInventoryDialog_ = null;
    /**
     * Holds the last successfully fetched info; a failed fetch leaves the previous value, which is
     * null until the first success.
     */
    MediaManagerInfo mediaManagerInfo_ = null;

    /**
     * Set when a perform-robot-update starts and cleared each time the dialog is opened; read on
     * close to decide whether volume data needs refreshing.
     */
    private boolean updatePerformed_ = false;
    private ServerPortal serverPortal_ = null;
    private PortalExceptionListener portalExceptionListener_ = null;

    /**
     * The host and inventory agents are taken from the portal once here and reused for every later
     * event.
     */
    public RobotInventoryAction(DeviceMgmtInf deviceMgmtInf, PortalExceptionListener portalExceptionListener, ServerPortal serverPortal)
    {
        super(deviceMgmtInf);
        deviceMgmtInf_ = deviceMgmtInf;
        portalExceptionListener_ = portalExceptionListener;
        serverPortal_ = serverPortal;
        hostAgent_ = serverPortal.getHostAgent();
        robotInventoryAgent_ = serverPortal.getRobotInventoryAgent();
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        String actionCommand = actionEvent.getActionCommand();

        /* Retrieve mediaManagerInfo */
        ServerPacket mediaManagerInfoPkt = hostAgent_.getMediaManagerInfo(true);
        // Only status code zero counts as success, and the info is the first returned object.
        if (mediaManagerInfoPkt.getStatusCode() == 0)
            mediaManagerInfo_ = (MediaManagerInfo)mediaManagerInfoPkt.getObjects()[0];

        /* Retrieve global info */
        GlobalInfo gi = null;
        // Null global info aborts every command, including stop and close, with error code 25.
        gi = deviceMgmtInf_.getGlobalInfo(false);
        if(gi == null) {
            displayNBUErrorMessage(LocalizedConstants.DG_ROBOT_INVENTORY, 25,
                vrts.nbu.admin.LocalizedConstants.ERRORMSG_GLOBAL_DATABASE_HOST_NOT_RESPONDING);
            return;
        }
        HostInfo hostInfos[] = gi.getHostInfo();

        if (actionCommand.equals("inventory-robot"))
        {
            command_ = actionCommand;

            if (robotInventoryDialog_ == null)
                robotInventoryDialog_ = new RobotInventoryDialog(deviceMgmtInf_, deviceMgmtInf_.getFrame(), serverPortal_, this);

            RobotInfo selectedRobotInfo = null;
            // The current selection is passed on only when it is a RobotInfo; otherwise the dialog
            // gets null.
            Object obj = deviceMgmtInf_.getSelectedObject();
            if (obj instanceof RobotInfo)
                selectedRobotInfo = (RobotInfo)obj;

            BarcodeRuleInfo barcodeRules[] = null;
            String mediaIdGenerationRules[][] = null;

            // A failed barcode fetch is silent and leaves the rules null, unlike the generation
            // rule fetch below, which reports its error.
            ServerPacket barcodeRulePkt = robotInventoryAgent_.getBarcodeRules();
            if (barcodeRulePkt.getStatusCode() == 0)
                barcodeRules = (BarcodeRuleInfo[])barcodeRulePkt.getObjects();

            ServerPacket mediaGenPacket = robotInventoryAgent_.getListMediaGenRule();
            if (mediaGenPacket.getStatusCode() == 0)
                mediaIdGenerationRules = (String[][])mediaGenPacket.getObjects();
            else 
                displayMMErrorMessage(LocalizedConstants.DG_MEDIA_ID_GENERATION, mediaGenPacket);
            
            // The dialog is reinitialized on every open, so it always shows freshly fetched rules.
            robotInventoryDialog_.initialize(mediaManagerInfo_, hostInfos, selectedRobotInfo, barcodeRules, mediaIdGenerationRules,robotInventoryAgent_);
            robotInventoryDialog_.setVisible(true);

            // Reopening the dialog starts a new session in which no update has yet been performed.
            updatePerformed_ = false;
        }
        else if (actionCommand.equals("OK"))
        {
            Exception exception = null;
            // Defaults to the media manager packet, so an operation matching no branch falls
            // through to the barcode refresh path below and shows that packet's messages.
            ServerPacket serverPacket = mediaManagerInfoPkt;

            try
            {
                // OK for Barcode Manager Ops
                if (robotInventoryDialog_.getOperation().equals("new-barcode-rule"))
                {
                    BarcodeRuleInfo newBarcode = robotInventoryDialog_.getBarcodeRule();
                    // The status of barcode operations is not checked here; any server messages
                    // are shown after the try block.
                    serverPacket = robotInventoryAgent_.addBarcodeRule(newBarcode);
                }
                else if (robotInventoryDialog_.getOperation().equals("change-barcode-rule"))
                {
                    BarcodeRuleInfo updateBarcode = robotInventoryDialog_.getBarcodeRule();
                    serverPacket = robotInventoryAgent_.changeBarcodeRule(updateBarcode);
                }
                else if (robotInventoryDialog_.getOperation().equals("delete-barcode-rule"))
                {
                    BarcodeRuleInfo[] rules = robotInventoryDialog_.getBarcodeRules();
                    serverPacket = robotInventoryAgent_.deleteBarcodeRules(rules);
                }
                
                
                // *********************** OK for Media ID Generation Ops **************************
                
                else if ((robotInventoryDialog_.getOperation().equals("new-generation-rule")
                        || robotInventoryDialog_.getOperation().equals("change-gen-rule")))
                {
                    
                    int nIdx=robotInventoryDialog_.getRobotNumberSpinner();
                    int nBarcodeLength= robotInventoryDialog_.getBarcodeLength();
                    String sMediaIdGenRule = robotInventoryDialog_.getMediaIdGenRule().trim();
                
                    // The trimmed rule is rejected when it is blank or still contains whitespace,
                    // for example "  A B " trims to "A B" and fails. The early return skips the
                    // refresh and hideDeleteDialog, so the dialog stays open for correction.
                    if (Util.isBlank(sMediaIdGenRule)||Util.containsWhitespace(sMediaIdGenRule) ) {
                        String sMessage = LocalizedConstants.ERRORMSG_MEDIA_ID_GENERATION_RULE_IS_BLANK;
                        displayMMErrorMessage(LocalizedConstants.DG_MEDIA_ID_GENERATION, 4,sMessage);
                        return;
                    }
                    else {
                        if (robotInventoryDialog_.getOperation().equals("new-generation-rule")) {           
                            serverPacket = robotInventoryAgent_.addMediaGenRule(nIdx, nBarcodeLength, sMediaIdGenRule);               
                        }
                        else {
                                serverPacket = robotInventoryAgent_.changeMediaGenRule(nIdx, nBarcodeLength, sMediaIdGenRule);
                        }
                                
                        // Failures are reported here, and the refresh below is skipped because it
                        // also requires status zero.
                        if(serverPacket.getStatusCode() != 0) {
                            displayMMErrorMessage(LocalizedConstants.DG_MEDIA_ID_GENERATION, serverPacket);
                        }     
                    }  
                }
                
                else if (robotInventoryDialog_.getOperation().equals("delete-gen-rule"))
                {
                    String mediaGenRule[][] = robotInventoryDialog_.getSelectedMediaIdGenerationRules();
                    
                    serverPacket = robotInventoryAgent_.deleteMediaGenRule(mediaGenRule);
                    
                    if(serverPacket.getStatusCode() != 0) {
                        displayMMErrorMessage(LocalizedConstants.DG_MEDIA_ID_GENERATION, serverPacket);
                    }    
                }
            }
            catch (Exception exc)
            {
                // Exceptions from any agent call are kept, so their message can be shown by the
                // dialog that fired the event.
                exception = exc;
            }

            // The event source is the dialog that fired the action
            BaseDialog dialog = (BaseDialog)actionEvent.getSource();

            /* if Exception */
            if (exception != null)
            {
                try
                {
                    dialog.displayErrorMessage(exception.getMessage());
                }
                catch (java.lang.ClassCastException castException)
                {
                    // Fallback that reports the exception message through the NBU error path with
                    // code 144.
                    displayNBUErrorMessage(LocalizedConstants.DG_ROBOT_INVENTORY, 144, exception.getMessage());
                }
                // Returning here leaves the delete dialog open as well.
                return;
            }
            // if NO Exception
            else
            {
                // Media ID generation operations refresh the rule list on success
                if(robotInventoryDialog_.getOperation().equals("new-generation-rule")
                    ||robotInventoryDialog_.getOperation().equals("change-gen-rule")
                    ||robotInventoryDialog_.getOperation().equals("delete-gen-rule")) {
                    
                    // A nonzero status was already reported above, so the generation dialog stays
                    // open and the list is not reloaded.
                    if(serverPacket.getStatusCode() == 0) {
                    
                        robotInventoryDialog_.hideMediaIdGenerationDialog();    
                    
                        String[][] mediaIdGenerationRules = null;
                        // The rule list is reloaded from the agent rather than edited locally, so
                        // the table matches the server's state.
                        serverPacket = robotInventoryAgent_.getListMediaGenRule();

                        if(serverPacket.getStatusCode() == 0) {
                            mediaIdGenerationRules = (String[][])serverPacket.getObjects();
                            robotInventoryDialog_.refreshMediaIdGenerationData(mediaIdGenerationRules);
                        }
                        else {
                            //failure case
                            displayMMErrorMessage(LocalizedConstants.DG_MEDIA_ID_GENERATION, serverPacket);
                        }
                    }
                }
                else {
                    
                    // For barcode operations, server messages are shown whatever the status code,
                    // then the barcode dialog closes and the table reloads.
                    if (serverPacket.getMessages() != null)
                        dialog.displayInfoMessage(serverPacket.getMessages());
                    
                    robotInventoryDialog_.hideBarcodeDialog();

                    BarcodeRuleInfo barcodeRules[] = null;
                    ServerPacket barcodeRulePkt = robotInventoryAgent_.getBarcodeRules();

                    // If the reload fails, the table is refreshed with null rules.
                    if (barcodeRulePkt.getStatusCode() == 0)
                        barcodeRules = (BarcodeRuleInfo[])barcodeRulePkt.getObjects();

                    robotInventoryDialog_.refreshBarcodeTableData(barcodeRules);
                }
            }

            // Reached on every OK path except the validation failure and the exception path.
            robotInventoryDialog_.hideDeleteDialog();
        }
        else if (actionCommand.equals("start"))
        {
            // Dispatches on the inventory kind selected in the dialog; an unmatched value does
            // nothing.
            String inventorySelected = robotInventoryDialog_.getSelectedInventory();
            RobotInfo robotInfo = robotInventoryDialog_.getSelectedRobot();

                if (inventorySelected.equals("show-robot-contents"))
                robotInventoryAgent_.showRobotContents(mediaManagerInfo_, robotInfo, robotInventoryDialog_);
                else if (inventorySelected.equals("compare-robot-contents"))
                    robotInventoryAgent_.compareRobotContents(mediaManagerInfo_, robotInfo, robotInventoryDialog_);
                else if (inventorySelected.equals("preview-robot-update"))
            {
                // Preview and perform read the same update options and media type mappings from
                // the dialog, so a preview reflects exactly what a perform would use.
                UpdateOptions updateOptions = robotInventoryDialog_.getUpdateOptions();
                String mappings = robotInventoryDialog_.getMediaTypeMappings();

                robotInventoryAgent_.previewUpdate(mediaManagerInfo_, robotInfo, robotInventoryDialog_, updateOptions, mappings);
            }
                else if (inventorySelected.equals("perform-robot-update"))
            {
                // Volume data is refreshed when the dialog closes
                updatePerformed_ = true;
                UpdateOptions updateOptions = robotInventoryDialog_.getUpdateOptions();
                String mappings = robotInventoryDialog_.getMediaTypeMappings();

                robotInventoryAgent_.performUpdate(mediaManagerInfo_, robotInfo, robotInventoryDialog_, updateOptions, mappings);
            }
        }
        else if (actionCommand.equals("stop"))
        {
            // Asks the agent to stop whatever inventory operation it is running.
            robotInventoryAgent_.stop();
        }
        else if (actionCommand.equals("close"))
        {
            robotInventoryDialog_.setVisible(false);
            // Only a perform-robot-update sets this flag, so show, compare and preview close
            // without refreshing volume and media manager info.
            if (updatePerformed_)
            {
                VolumePortal volumePortal = serverPortal_.getVolumePortal();
                volumePortal.refreshVolumeInfo(portalExceptionListener_);
                volumePortal.refreshMediaManagerInfo(portalExceptionListener_);
            }
        }
    }
}
