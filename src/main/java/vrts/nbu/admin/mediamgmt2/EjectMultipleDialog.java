package vrts.nbu.admin.mediamgmt2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.utilities.CommonAnimateImageButton;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseDialog;
import vrts.nbu.admin.MMLocalizedConstants;
import vrts.nbu.admin.common.CommonBaseDialog;
import vrts.nbu.admin.icache.VolumePortalInfo;

//////////////////////////////////////////////////////////////////////////////////////////
// EjectMultipleDialog
//////////////////////////////////////////////////////////////////////////////////////////

    public class EjectMultipleDialog extends CommonBaseDialog
    implements LocalizedConstants, MediaManagerMgmtConstants, ActionListener
    {
        private MultilineLabel descriptionLabel_;                                                   // description label
        private JLabel ejectLabel_;                                                                 // eject header
        JTextArea errorTextArea_;                                                                   // error text area
        JScrollPane errorTextAreaScrollPane_;                                                       // error text area scroll pane
        JTabbedPane tabbedPane_;                                                                    // tabbed pane
        public CommonImageButton ejectButton_;                                                      // eject button
        public CommonImageButton closeButton_;                                                      // close button
        MultilineLabel ejectMultilineLabel_ = new MultilineLabel(3,30);                             // eject text instructions
        LightComboBox capComboBox_;                                                                 // drop down list of CAP's
        JPanel confirmPanel_;                                                                       // confirm panel
        CommonAnimateImageButton animImage_ = null;                                                 // eject animation button
        Timer ejectTimer_;                                                                          // eject timer (start, stop, timer listener)
        /**
         * Decides whether closing asks for confirmation and ends the running request.
         */
        boolean isEjectInProgress_ = false;                                                         // indicate if eject is in progress
        boolean isEjectComplete_ = false;                                                           // indicate if eject is complete
        boolean ejectCompleteError_ = false;                                                        // eject complete with error
        EjectMultipleInf ejectMultipleInf_ = null;                                                  // eject multiple interface object

        private EjectTableModel mediaIdTableModel_ = null;                                          // eject table model
        private JVTable mediaIdJVTable_ = null;                                                     // eject table
        private JVTablePane mediaIdJVTablePane_ = null;                                             // eject table pane
        /**
         * Set by updateEjectStatus when the port reports "Full", then consumed and reset by the
         * next timer tick.
         */
        boolean isMailslotFull_ = false;
        /**
         * The user's answer to the remove-media question: true continues the eject, false aborts
         * it.
         */
        boolean continue_ = false;
        JPanel mainPanel_ ;

        String customRobotType_ = null;
        String customAccessPort_ = null;                                                            // custom access port
        String customAP_ = null;                                                                    // custom CAP or MAP
        /**
         * 0 until setCustomize recognises a robot type, one of the TYPE_ constants after that.
         */
        int ejectType_ = 0;                                                                         // ACS, TL8/TLD, TLH/TLM

        // Different eject type to cater the exceptions for the ACS, TLH & TLM Robots
        private static final int TYPE_ACS       = 1;
        private static final int TYPE_TL8_TLD   = 2;
        private static final int TYPE_TLH       = 3;
        private static final int TYPE_TLM       = 4;

        private final int   DELAY_SECONDS = 10;                                                     // every 10 seconds, client polls the server for updates
    //////////////////////////////////////////////////////////////////////////////////////////
    // constructors
    //////////////////////////////////////////////////////////////////////////////////////////

        public EjectMultipleDialog(EjectMultipleInf ejectMultipleInf, Frame frame, ActionListener listener)
        {
            // main dialog
            super(frame, DG_Eject_Volumes, false, listener);
            setParentModal(false);

            // save the eject multiple information object
            ejectMultipleInf_ = ejectMultipleInf;

            // set the size of the dialog
            setSize(getInsets().left + getInsets().right   + 375,
                    getInsets().top + getInsets().bottom  + 480);

            // command: eject
            ejectButton_ = new CommonImageButton(BT_Eject);
            // actionPerformed dispatches on this name, and likewise on "close" below. The names
            // and the comparisons there must stay in step.
            ejectButton_.setName("eject");
            ejectButton_.addActionListener(this);

            // command: close
            closeButton_ = new CommonImageButton(vrts.LocalizedConstants.BT_Close);
            closeButton_.setName("close");
            closeButton_.addActionListener(this);

            // create the start, stop, and listener of the timer
            ejectTimer_ = new Timer(DELAY_SECONDS * 1000, this);
            ejectTimer_.setInitialDelay(DELAY_SECONDS * 1000);
            // Ticks that pile up while the event thread is busy are merged into one, so a slow
            // poll is not followed by a burst of polls.
            ejectTimer_.setCoalesce(true);

            // main panel
            CommonImageButton[] butonArray = new CommonImageButton[] {ejectButton_, closeButton_, helpButton_};
            // Only the buttons go in here. initialize adds the centre panel, since its content
            // depends on the robot type known only then.
            mainPanel_ = new JPanel(new BorderLayout(0,8));
            mainPanel_.setBorder(new EmptyBorder(8,8,8,8));
            mainPanel_.add(BaseDialog.createButtonPanel(butonArray), BorderLayout.SOUTH);
            setContentPane(mainPanel_);

            // help
            setHelpTopicInfo("MMEjectVoumesHelp");
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // createMainPanel
    //////////////////////////////////////////////////////////////////////////////////////////

        private JPanel createMainPanel()
        {
            JPanel jPanel = new JPanel();
            jPanel.setLayout(new GridBagLayout());

            // eject text instructions
            ejectMultilineLabel_ = new MultilineLabel(3, 30);
            ejectMultilineLabel_.setText(ST_Confirm_media_eject_instructions);

            // confirm panel
            confirmPanel_ = new JPanel();

            // eject animation button
            animImage_ = new CommonAnimateImageButton(GF_tape_eject_anim, "", 32, 32, 27, 6, 1);

            JPanel buttonPanel = new JPanel(new BorderLayout(5,5));
            buttonPanel.add(animImage_, BorderLayout.CENTER);


            confirmPanel_.setLayout(new BorderLayout(2,2));
            confirmPanel_.add(ejectMultilineLabel_, BorderLayout.CENTER);
            confirmPanel_.add(buttonPanel, BorderLayout.WEST);

            // description label
            String[] ejectArgs = {customRobotType_, customAP_, customAccessPort_};
            // The argument order (robot type, short port name, long port name) is the same for all
            // three formats. These fields are filled by setCustomize.
            if (ejectType_ == TYPE_ACS)
            {
                descriptionLabel_ = new MultilineLabel(Util.format(FMT_The_ACS_robotic_library, ejectArgs));
            }
            else if ((ejectType_ == TYPE_TLH) || (ejectType_ == TYPE_TLM))
            {
                descriptionLabel_ = new MultilineLabel(Util.format(FMT_The_TLH_TLM_robotic_library, ejectArgs));
            }
            else
            {
                descriptionLabel_ = new MultilineLabel(Util.format(FMT_The_robotic_library, ejectArgs));
            }
            descriptionLabel_.setSize(300 , 1);
            // eject header
            ejectLabel_ = new JLabel(Util.format(FMT_Eject_all_tapes, customAccessPort_));

            // CAP/MAP list
            capComboBox_ = new LightComboBox();

            // eject table
            mediaIdTableModel_ = new EjectTableModel();
            mediaIdJVTablePane_ = new JVTablePane(mediaIdTableModel_);
            mediaIdJVTable_ = mediaIdJVTablePane_.getTable();

            // error text area
            errorTextArea_ = new JTextArea("", 7, 10);
            errorTextArea_.setEditable(false);
            errorTextAreaScrollPane_ = new JScrollPane(errorTextArea_);

            // tabbed panel
            tabbedPane_= new JTabbedPane();
            tabbedPane_.add(LB_Tapes, mediaIdJVTablePane_);
            tabbedPane_.add(LB_Errors, errorTextAreaScrollPane_);

            // add the panels
            GUIHelper.addTo(jPanel, confirmPanel_,        11, 2, new Insets(0, 0, 5, 0), 1.0, 0.0, 0, 1);
            GUIHelper.addTo(jPanel, descriptionLabel_,    11, 2, new Insets(0, 0, 5, 0), 1.0, 0.0, 0, 1);

            // Only the CAP-based types (ACS, TLH, TLM) get the port header and list. Other types
            // eject through the no-argument ejectAction.
            if( (ejectType_ == TYPE_ACS) || (ejectType_ == TYPE_TLH) || (ejectType_ == TYPE_TLM))
            {
                GUIHelper.addTo(jPanel, ejectLabel_,      10, 1, new Insets(8, 8, 8, 8), 1.0, 1.0, 0, 1);
                GUIHelper.addTo(jPanel, capComboBox_,     17, 3, new Insets(8, 8, 8, 8), 1.0, 1.0, 0, 1);
            }
            GUIHelper.addTo(jPanel, tabbedPane_,     10, 1, new Insets(8, 8, 8, 8), 1.0, 1.0, 0, 1);

            // return the panel
            return jPanel;
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // initialize
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
         *       Initialize the dialog
         *       @param volumePortalInfo :
         *       <br><b>media ids     :</b> media identifiers to display in table
         *       <br><b>locations     :</b> volume number, mailslot location, etc
         *       <br><b>volumeCaps    :</b> CAP/MAP identifiers to display in drop-down list
         *       <br><b>err messages  :</b> error messages
         *       <br><b>default cap   :</b> default cap for the drop down list
         *       <br><b>bEnableEject  :</b> enable/disable the eject button
         */
        public void initialize(VolumePortalInfo volumePortalInfo)
        {
            String mediaIds[]   = volumePortalInfo.getVolumeNames();
            String location[]   = volumePortalInfo.getLocations();
            String status[]     = volumePortalInfo.getStatus();
            String volumeCaps[] = volumePortalInfo.getCaps();
            String errors[]     = volumePortalInfo.getErrors();
            String defaultCap   = volumePortalInfo.getDefaultCap();
            boolean bEnableEject = volumePortalInfo.getEjectBoolean();
            // This must run before createMainPanel, because ejectType_ and the port names it sets
            // decide which labels and controls are built.
            setCustomize(volumePortalInfo.getRobotType(),volumePortalInfo.getIsCap());
            mainPanel_.add(createMainPanel(), BorderLayout.CENTER);

            int eachMediaId = 0;

            // initialize variables
            isEjectInProgress_ = false;
            ejectCompleteError_ = false;
            setTitle(DG_Eject_Volumes);
            tabbedPane_.setSelectedComponent(mediaIdJVTablePane_);
            mediaIdJVTable_.setSelectedDataModelRows(new int[0]);
            errorTextArea_.setText("");
            isEjectComplete_ = false;

            // append output errors
            if (errors != null)
            {
                for (eachMediaId = 0; eachMediaId < errors.length; eachMediaId++)
                {
                    errorTextArea_.append(errors[eachMediaId] + "\n");
                }
                // set the title and tab
                ejectMultilineLabel_.setText(ST_Errors_encountered_during_pre_checks);
                tabbedPane_.setSelectedComponent(errorTextAreaScrollPane_);
            }

            // set the eject state
            ejectButton_.setEnabled(bEnableEject);

            // add CHECKED media identifiers to table
            if (mediaIds != null)
            {
                // location must have at least as many entries as mediaIds. For CAP-based types
                // status must too, while the other types never read status.
                String tabData[][] = new String[mediaIds.length][EjectTableModel.NUM_EJECT_COLUMNS];
                for (eachMediaId = 0; eachMediaId < mediaIds.length; eachMediaId++)
                {
                    if( (ejectType_ == TYPE_ACS) || (ejectType_ == TYPE_TLH) || (ejectType_ == TYPE_TLM) )
                    {
                        tabData[eachMediaId][EjectTableModel.COL_MEDIA_ID] = mediaIds[eachMediaId];
                        tabData[eachMediaId][EjectTableModel.COL_LOCATION] = location[eachMediaId];
                        tabData[eachMediaId][EjectTableModel.COL_STATUS  ] = status[eachMediaId];
                    }
                    else
                    {
                        tabData[eachMediaId][EjectTableModel.COL_MEDIA_ID] = mediaIds[eachMediaId];
                        // For TL8/TLD and unrecognised types, location is shown as a slot number
                        // behind ST_Slot, and the status column starts blank.
                        tabData[eachMediaId][EjectTableModel.COL_LOCATION] = ST_Slot + location[eachMediaId];
                        tabData[eachMediaId][EjectTableModel.COL_STATUS  ] = " ";
                    }
                }
                mediaIdTableModel_.setData(tabData);
            }
            else
            {
                // disable the eject button
                ejectButton_.setEnabled(false);
            }

            // add UNCHECKED CAP identifiers to combo box
            capComboBox_.removeAllItems();

            if ((ejectType_ == TYPE_ACS) || (ejectType_ == TYPE_TLH) || (ejectType_ == TYPE_TLM))
            {
                if (volumeCaps != null)
                {
                    for (eachMediaId = 0; eachMediaId < volumeCaps.length; eachMediaId++)
                    {
                        capComboBox_.addItem(volumeCaps[eachMediaId]);
                    }

                    // set the default CAP
                    if (defaultCap != null)
                    {
                        // This is applied only when caps were supplied. A null defaultCap leaves
                        // the list's own initial selection.
                        capComboBox_.setSelectedItem(defaultCap);
                    }
                }
                else
                {
                    // A CAP-based eject needs a port to choose, so a null caps list disables the
                    // button whatever bEnableEject said.
                    ejectButton_.setEnabled(false);
                }
            }

            // call the java.awt.Dialog's pack() method before it shows
            pack();
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // updateEjectStatus
    //////////////////////////////////////////////////////////////////////////////////////////

        /** Update the eject status in the command activity
         *  @param mediaIds - cartridge barcode ids
         *  @param slots - slot number or location
         *  @param status - status for move operation
         *  @param caps - drop down list of cartridge access port
         *  @param errMsg - any errors occurred during the eject operation
        */

        public void updateEjectStatus(String[] mediaIds, String[] slots, String [] status, String[] caps, String[] errMsg, boolean isEjectComplete)
        {
            int eachMediaId = 0;
            // The error area is cleared on every update, so it shows only the latest update's
            // messages and no longer the pre-check errors.
            errorTextArea_.setText("");
            tabbedPane_.setSelectedComponent(mediaIdJVTablePane_);

            // add all the media identifiers to the table
            if (mediaIds != null)
            {
                // The selection is cleared before the rows are replaced, so old row indices do not
                // carry over to the new data.
                mediaIdJVTable_.setSelectedDataModelRows(new int[0]);
                // slots and status must each have at least mediaIds.length entries whenever
                // mediaIds is non-null. status also needs one more entry at index mediaIds.length:
                // that trailing entry reports the port state, and "Full" there triggers the
                // remove-media question below.
                String tabData[][] = new String[mediaIds.length][EjectTableModel.NUM_EJECT_COLUMNS];
                for (eachMediaId = 0; eachMediaId < mediaIds.length; eachMediaId++)
                {
                    tabData[eachMediaId][EjectTableModel.COL_MEDIA_ID] = mediaIds[eachMediaId];
                    tabData[eachMediaId][EjectTableModel.COL_LOCATION] = slots[eachMediaId];
                    tabData[eachMediaId][EjectTableModel.COL_STATUS  ] = status[eachMediaId];
                }
                mediaIdTableModel_.setData(tabData);
            }

            // mail slot is full
            if ((status != null)
             && (mediaIds != null)
             && (status[mediaIds.length] != null)
             && (status[mediaIds.length].equals("Full")))
            {
                // The flag and the user's answer are only stored here. The next timer tick in
                // performEjectPolling acts on them. Every update that reports "Full" asks the
                // question again.
                continue_ = displayYesNoMessage(DG_Eject_Volumes, STq_Remove_ejected_media_from_the_media_access_port);
                isMailslotFull_ =true;
            }
            else
            {
                // not full
                isMailslotFull_ =false;
            }

            // insert the CAP identifiers into the combo box
            if (caps != null)
            {
                // The list is replaced only when caps is non-null. A null caps keeps the current
                // entries and selection.
                capComboBox_.removeAllItems();
                for (eachMediaId = 0; eachMediaId < caps.length; eachMediaId++)
                {
                    capComboBox_.addItem(caps[eachMediaId]);
                }
            }

            // set an error status flag indicator
            if (errMsg != null)
            {
                // append all the erros to the error TextArea
                for (eachMediaId = 0; eachMediaId < errMsg.length; eachMediaId++)
                {
                    errorTextArea_.append(errMsg[eachMediaId] + "\n");
                }
                    // show the error panel
                    tabbedPane_.setSelectedComponent(errorTextAreaScrollPane_);

                    // set the eject error
                    if (isEjectComplete)
                    {
                        // Only set here and only cleared by initialize, so an error reported with
                        // the final update stays flagged.
                        ejectCompleteError_ = true;
                    }
            }

            // execute the post operations (setEnabled, etc)
            this.isEjectComplete_ = isEjectComplete;

            // eject is no longer in progress once a tl8/tld, acs or tlm eject completed
            if ( ( (ejectType_ == TYPE_TL8_TLD) || (ejectType_ == TYPE_ACS) || (ejectType_ == TYPE_TLM))
                && (isEjectComplete_ == true ))
            {
                    // TLH is left out because a TLH eject never polls: ejectButton_clicked clears
                    // the flag itself and closes the dialog as soon as the request is sent. For
                    // the others, isEjectComplete_ set above is picked up by the next timer tick.
                    isEjectInProgress_ = false;
            }
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    //
    //////////////////////////////////////////////////////////////////////////////////////////

        public void setVisible(boolean visible)
        {
            super.setVisible(visible);
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // actionPerformed
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        *       override of the ActionListener method
        */
        public void actionPerformed(ActionEvent event)
        {
            // timer
            if (event.getSource() instanceof Timer)
            {
                // Timer events must be checked first. A Timer is not a Component, so the cast
                // below would fail on them.
                performEjectPolling();
                return;
            }

            // get the command
            String cmd = ((Component)event.getSource()).getName();

            // command delegation - eject cartridges
            if (cmd.equals("eject"))
            {
                ejectButton_clicked();
            }

            // command delegation - cancel cartridges eject
            else if (cmd.equals("close")) {
                cancelButton_clicked();
            }
            else
            {
                debugPrint("actionPerformed(): ERROR - Command `" + cmd + "' not handled.");
            }
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // performEjectPolling
    //////////////////////////////////////////////////////////////////////////////////////////

        protected void performEjectPolling()
        {
            // mail slot is full
            if (isMailslotFull_)
            {
                // reset the value
                isMailslotFull_ = false;

                // stop animation and timer
                animImage_.stop();
                // The mailslot answer takes precedence over completion and is sent exactly once,
                // since the flag was reset above. The restart below begins a fresh full period, so
                // the next poll comes 10 s later.
                ejectTimer_.stop();

                // either continue or abort action
                if(continue_)
                {
                    ejectMultipleInf_.continueAction();
                }
                else
                {
                    ejectMultipleInf_.abortAction();
                }

                // && resume
                animImage_.start();
                ejectTimer_.start();

            }
            else if (isEjectComplete_)
            {

                // Completion ends polling: nothing here restarts the timer. Clearing the
                // in-progress flag means closing no longer asks for confirmation.
                isEjectInProgress_ = false;

                animImage_.stop();
                ejectTimer_.stop();

                // change the message
                if(ejectType_ == TYPE_TLM )
                {
                    ejectMultilineLabel_.setText(Util.format(FMT_The_eject_operation_is_complete_TLM, customAccessPort_));

                }else{

                    ejectMultilineLabel_.setText(Util.format(FMT_The_eject_operation_is_complete, customAccessPort_));
                }

                if (ejectCompleteError_)
                {
                    // This is appended after the completion text only when errors arrived with the
                    // final update.
                    ejectMultilineLabel_.append(MMLocalizedConstants.ST_The_eject_operation_has);
                }
            }
            else
            {
                ejectMultipleInf_.pollingAction();
            }
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // cancelButton_clicked
    //////////////////////////////////////////////////////////////////////////////////////////

        protected void cancelButton_clicked()
        {
            // The timer and animation are paused before any confirmation is shown and resumed only
            // if the user declines to cancel.
            animImage_.stop();
            ejectTimer_.stop();

            boolean userChoice = true;         // default is `Yes' to cancel the whole operation
            // With no eject running, the dialog closes at once without asking.
            if (isEjectInProgress_) {
                userChoice = confirmCancelAction(customAccessPort_);
                if (userChoice)
                {
                    // ACS ends the request with completeRequestAction; every other type aborts it.
                    if( ejectType_ == TYPE_ACS )
                        ejectMultipleInf_.completeRequestAction();
                    else
                        ejectMultipleInf_.abortAction();
                }
            }

            // userChoice TRUE:  the user wants to cancel the eject; close the dialog
            // userChoice FALSE: continue operation with no cancellation; resume animation and timer
            if (userChoice)
            {
                debugPrint("cancelButton_clicked(): User cancelled eject operation.");
                // The base class closes the dialog first, then listeners receive the "CANCEL"
                // command.
                super.cancelButton_clicked();
                fireActionPerformed("CANCEL");
            }
            else
            {
                // start the animate thread
                animImage_.start();

                // restart the eject timer
                ejectTimer_.start();
            }
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // okButton_clicked
    //////////////////////////////////////////////////////////////////////////////////////////

        protected void okButton_clicked()
        {
            // no OK action for this dialog
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // ejectButton_clicked
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        *       The user selected the eject button
        */
        protected void ejectButton_clicked()
        {
            // set the eject button to disabled and start the animation

            ejectButton_.setEnabled(false);
            animImage_.start();

            // eject the volumes
            if( ejectType_ == TYPE_TLM )
            {
                ejectMultilineLabel_.setText(Util.format(FMT_Sending_media_eject_requests_TLM, customAccessPort_));
            }else{
                ejectMultilineLabel_.setText(Util.format(FMT_Sending_media_eject_requests, customAccessPort_));
            }

            if( (ejectType_ == TYPE_ACS) || (ejectType_ == TYPE_TLH) || (ejectType_ == TYPE_TLM) )
            {
                // CAP-based types eject through the port selected in the list.
                isEjectInProgress_ = ejectMultipleInf_.ejectAction((String)capComboBox_.getSelectedItem());
            }
            else
            {
                isEjectInProgress_ = ejectMultipleInf_.ejectAction();
            }

            // start the eject timer
            if (ejectType_ == TYPE_TLH)
            {
                if(isEjectInProgress_ )
                {
                    // The flag is cleared before the call so that cancelButton_clicked sees no
                    // eject in progress. It then closes the dialog without a confirmation prompt.
                    isEjectInProgress_ = false;
                    cancelButton_clicked();
                }
                else
                {
                    // finish the animation
                    animImage_.stop();
                }
            }
            else
            {
                // A false return means no eject started: there is no polling, and the eject button
                // stays disabled.
                if (isEjectInProgress_) {

                    // tl8/tld ejects poll right away
                    if(ejectType_ == TYPE_TL8_TLD )
                    {
                        // The timer's first tick is 10 s away, so TL8/TLD requests status once
                        // right away.
                        ejectMultipleInf_.pollingAction();
                    }
                    ejectTimer_.start();
                }
                else {
                    // finish the animation
                    animImage_.stop();
                }
            }
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // setCustomize
    //////////////////////////////////////////////////////////////////////////////////////////

        /**
        *       determine the type of robotic library
        */
        protected void setCustomize(String robotType, boolean bIsCap)
        {
            customRobotType_ = robotType;
            // bIsCap picks the port wording: the long name for messages, the short name for the
            // description.
            customAccessPort_ = ( (bIsCap) ? ST_Cartridge_Access_Port : ST_Media_Access_Port );
            customAP_ = ( (bIsCap) ? ST_CAP : ST_MAP );

            // robotType must not be null, and matching ignores case. An unrecognised type leaves
            // ejectType_ unchanged (0 before the first call). The dialog then lays out and ejects
            // as for TL8/TLD, without a port list and without the immediate first poll.
            if (customRobotType_.equalsIgnoreCase("acs"))
            {
                ejectType_ = TYPE_ACS;
            }
            else if ( (customRobotType_.equalsIgnoreCase("tld")) || (customRobotType_.equalsIgnoreCase("tl8")) )
            {
                ejectType_ = TYPE_TL8_TLD;
            }
            else if (customRobotType_.equalsIgnoreCase("tlh"))
            {
                ejectType_ = TYPE_TLH;
            }
            else if (customRobotType_.equalsIgnoreCase("tlm"))
            {
                ejectType_ = TYPE_TLM;
            }
        }

    //////////////////////////////////////////////////////////////////////////////////////////
    // confirmCancelAction
    //////////////////////////////////////////////////////////////////////////////////////////


    /**
    *       confirm cancel operation.
    */
    private boolean confirmCancelAction(String ap)
    {
	// Returns true when the user confirms ending the eject.
	return displayYesNoMessage(ST_Cancel_media_eject, Util.format(FMT_Terminating_the_eject, ap), 1);
    }
    }
