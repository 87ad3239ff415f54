/*
 * Builds and drives a Swing settings panel for timeout and queue properties that are read from and
 * written to HPD across the selected hosts. getMyDisplayComponent creates the labels, spinners and
 * tri-state check boxes and lays them out. refreshPanel loads each control from HPD, showing a
 * value when all hosts agree and a blank or mixed state when they differ. The two check boxes that
 * gate a spinner call back through actionPerformed to enable or blank that spinner.
 * updateChangedProperties writes each non-blank, non-mixed control back to all hosts, and the
 * visibility that refreshPanel sets decides whether the media mount property is saved or reset.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.TriStateCheckBox;

/**
 * Config page for timeout settings, in which every spinner sits beside a caption and a seconds or
 * minutes unit label, and two settings add a check box that overrides their spinner.
 */
class Timeouts extends ConfigObject implements LocalizedConstants, ActionListener
{//{{{
    JPanel displayComponent;
    CommonLabel clClientConnectTimeout;
    CommonLabel clClientReadTimeout;
    CommonLabel clBackupStartNotifyTimeout;
    CommonLabel clBackupEndNotifyTimeout;
    CommonLabel clFileBrowseTimeout;
    CommonLabel clMediaServerConnectTimeout;
    CommonLabel clEnforceMediaMountTimeoutAfter;
    /**
     * Checked means the file browse timeout is stored as -1; unchecked means the spinner's seconds
     * are stored.
     */
    TriStateCheckBox tcbFileBrowseTimeout;
    /**
     * Checked means the spinner's minutes are stored as seconds; unchecked stores 0.
     */
    TriStateCheckBox tcbEnforceMediaMountTimeoutAfter;
    CommonLabel clBPTMQueryTimeout;
    CommonLabel clTimeoutInQueue;
    /**
     * Each unit label is its own instance because a Swing component can be in only one container
     * at a time; clSeconds4 is also enabled and disabled together with the file browse spinner.
     */
    CommonLabel clSeconds;
    CommonLabel clSeconds1;
    CommonLabel clSeconds2;
    CommonLabel clSeconds3;
    CommonLabel clSeconds4;
    CommonLabel clSeconds5;
    CommonLabel clSeconds6;
    CommonLabel clSeconds7;
    CommonLabel clMinutes;
    AutoNumberSpinner ansClientConnectTimeout;
    AutoNumberSpinner ansClientReadTimeout;
    AutoNumberSpinner ansBackupStartNotifyTimeout;
    AutoNumberSpinner ansBackupEndNotifyTimeout;
    AutoNumberSpinner ansFileBrowseTimeout;
    AutoNumberSpinner ansMediaServerConnectTimeout;
    AutoNumberSpinner ansEnforceMediaMountTimeoutAfter;
    AutoNumberSpinner ansBPTMQueryTimeout;
    AutoNumberSpinner ansTimeoutInQueue;
    /**
     * Bound crosswise: tcbWaitInQueue loads and saves QUEUE_ON_ERROR, while tcbQueueOnError loads
     * and saves WAIT_IN_QUEUE.
     */
    TriStateCheckBox tcbWaitInQueue;
    TriStateCheckBox tcbQueueOnError;

    /**
     * Returned by getDisplayName as the page's name.
     */
    String title=SS_Timeout;


    Timeouts()
    {//{{{
        super();
    }
    //}}}

    String getDisplayName()
    {//{{{
        return title;
    }
    //}}}

    /**
    * Return the image icon to be used for this object.  
    */
    ImageIcon getImageIcon()
    {//{{{
        // A new icon is built from URL_GF_Timeouts on every call; nothing is cached.
        return new ImageIcon(URL_GF_Timeouts);
    }
    //}}}

    protected JPanel getMyDisplayComponent()
    {//{{{
        // Builds every control afresh on each call and returns a new panel, so the fields point at
        // the controls of the panel built last, and refreshPanel and updateChangedProperties act
        // on those.
        clClientConnectTimeout = new CommonLabel(LB_Clientconnecttimeout);
        clClientReadTimeout = new CommonLabel(LB_Clientreadtimeout);
        clBackupStartNotifyTimeout = new CommonLabel(LB_Backupstartnotify_timeout);
        clBackupEndNotifyTimeout = new CommonLabel(LB_Backupendnotify_timeout);
        clFileBrowseTimeout = new CommonLabel(LB_Filebrowse_timeout);
        clMediaServerConnectTimeout = new CommonLabel(LB_Mediaserverconnect_timeout);

        tcbFileBrowseTimeout = new TriStateCheckBox(BT_Use_OS_Dependent_timeouts);
        // Starts as a plain two-state box; refreshPanel turns tri-state on only when hosts
        // disagree, and the listener lets a click enable or blank the spinner through
        // onFileBrowseTimeout.
        tcbFileBrowseTimeout.setTriStateBehavior(false);
        tcbFileBrowseTimeout.addActionListener(this);

        tcbEnforceMediaMountTimeoutAfter = new TriStateCheckBox(LB_Enforcemediamounttimeoutafter);
        // Same setup for the media mount box, whose clicks go to onEnforceMediaMountTimeoutAfter.
        tcbEnforceMediaMountTimeoutAfter.setTriStateBehavior(false);
        tcbEnforceMediaMountTimeoutAfter.addActionListener(this);

        clBPTMQueryTimeout = new CommonLabel(LB_BPTMquerytimeout);
        clTimeoutInQueue = new CommonLabel(LB_Timeoutinqueue);

        clSeconds = new CommonLabel(LB_sec);
        clSeconds1 = new CommonLabel(LB_sec);
        clSeconds2 = new CommonLabel(LB_sec);
        clSeconds3 = new CommonLabel(LB_sec);
        clSeconds4 = new CommonLabel(LB_sec);
        clSeconds5 = new CommonLabel(LB_sec);
        clSeconds6 = new CommonLabel(LB_sec);
        clSeconds7 = new CommonLabel(LB_sec);
        clMinutes = new CommonLabel(LB_Min);

        ansClientConnectTimeout = new AutoNumberSpinner(5,0,0,32767);
        ansClientReadTimeout = new AutoNumberSpinner(5,0,0,32767);
        ansBackupStartNotifyTimeout = new AutoNumberSpinner(5,0,0,32767);
        ansBackupEndNotifyTimeout = new AutoNumberSpinner(5,0,0,32767);
        ansFileBrowseTimeout = new AutoNumberSpinner(5,0,0,32767);
        ansMediaServerConnectTimeout = new AutoNumberSpinner(5,0,0,32767);
        // This spinner counts minutes; refreshPanel divides the stored seconds by 60 and
        // updateChangedProperties multiplies by 60 when saving.
        ansEnforceMediaMountTimeoutAfter = new AutoNumberSpinner(5,0,5,32767);
            ansEnforceMediaMountTimeoutAfter.setAllowedLongs(new long[]{0});
        ansBPTMQueryTimeout = new AutoNumberSpinner(5,0,0,32767);
        ansTimeoutInQueue = new AutoNumberSpinner(5,0,60,99999);

        // These two boxes get no listener; refreshPanel sets their tri-state behaviour when it
        // loads them.
        tcbWaitInQueue = new TriStateCheckBox(BT_Waitinqueue);
        tcbQueueOnError = new TriStateCheckBox(BT_Queueonerror);

        // AWT Insets are top, left, bottom, right; i1a adds 10 above, 5 below and 25 to the right
        // and is used on captions so each caption row stands apart from the spinner row above it.
        Insets i5 = new Insets(0,0,5,0);
        Insets i15 = new Insets(0,0,15,0);
        Insets i5a = new Insets(0,5,5,0);
        Insets i5aa = new Insets(0,10,5,0);
        Insets i1a = new Insets(10,0,5,25);
        Insets i5a2 = new Insets(0,0,0,25);

        // jpTemp is the panel returned; the groups built below are nested into it.
        JPanel jpTemp = new JPanel(new GridBagLayout());

        // Queue group: row 0 holds the captions, row 1 the spinners with their units, row 2 the
        // two check boxes spanning all four columns.
        JPanel jpQueueValues = new JPanel(new GridBagLayout());
            jpQueueValues.setBorder(new TitledBorder(SS_Queue));
            int y = 0;

            GUIHelper.addTo(jpQueueValues, clBPTMQueryTimeout,        0,y,2,1, 0.0,0.0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i1a, 0,0);
            GUIHelper.addTo(jpQueueValues, clTimeoutInQueue,           2,y,2,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i1a, 0,0);
            ++y;
            // Spinners go in columns 0 and 2 with unit labels in 1 and 3, under captions that span
            // two columns each.
            GUIHelper.addTo(jpQueueValues, ansBPTMQueryTimeout,       0,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,new Insets(0,0,0,0), 0,0);
            GUIHelper.addTo(jpQueueValues, clSeconds6,                1,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5aa, 0,0);
            GUIHelper.addTo(jpQueueValues, ansTimeoutInQueue,         2,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5, 0,0);
            GUIHelper.addTo(jpQueueValues, clSeconds7,                3,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5a, 0,0);

            ++y;
            {
                // A nested panel lets the two boxes stack left-aligned beneath the spinners
                // without taking part in the four-column grid.
                JPanel jpQueue = new JPanel(new GridBagLayout());
                GUIHelper.addTo(jpQueue, tcbWaitInQueue,   0,0,2,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5, 0,0);
                GUIHelper.addTo(jpQueue, tcbQueueOnError,   0,1,2,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5, 0,0);
                GUIHelper.addTo(jpQueueValues, jpQueue,   0,y,4,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.BOTH,i5, 0,0);
            }
            // y is reset so jpFirst starts its own grid at row 0; jpQueueValues is complete and
            // does not read y again.
            y = 0;

        // jpFirst holds three caption and value row pairs, the left setting in columns 0 and 1 and
        // the right one in columns 4 and 5; columns 2 and 3 hold nothing and so take no width.
        JPanel jpFirst = new JPanel(new GridBagLayout());

            GUIHelper.addTo(jpFirst, clClientConnectTimeout,      0,y,2,1, 0.0,0.0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i1a, 0,0);
            GUIHelper.addTo(jpFirst, clClientReadTimeout,         4,y,2,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i1a, 0,0);
            ++y;
            GUIHelper.addTo(jpFirst, ansClientConnectTimeout,     0,y,1,1, 0.0,0.0,GridBagConstraints.WEST,      GridBagConstraints.NONE,new Insets(0,0,0,0), 0,0);
            GUIHelper.addTo(jpFirst, clSeconds,                   1,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5aa, 0,0);
            GUIHelper.addTo(jpFirst, ansClientReadTimeout,        4,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5, 0,0);
            GUIHelper.addTo(jpFirst, clSeconds1,                  5,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5a, 0,0);
            ++y;
            GUIHelper.addTo(jpFirst, clBackupStartNotifyTimeout,  0,y,2,1, 0.0,0.0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i1a, 0,0);
            GUIHelper.addTo(jpFirst, clBackupEndNotifyTimeout,    4,y,2,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i1a, 0,0);
            ++y;
            GUIHelper.addTo(jpFirst, ansBackupStartNotifyTimeout, 0,y,1,1, 0.0,0.0,GridBagConstraints.WEST,      GridBagConstraints.NONE,new Insets(0,0,0,0), 0,0);
            GUIHelper.addTo(jpFirst, clSeconds2,                  1,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5aa, 0,0);
            GUIHelper.addTo(jpFirst, ansBackupEndNotifyTimeout,   4,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5, 0,0);
            GUIHelper.addTo(jpFirst, clSeconds3,                  5,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5a, 0,0);
            ++y;
            GUIHelper.addTo(jpFirst, clFileBrowseTimeout,         0,y,2,1, 0.0,0.0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i1a, 0,0);
            GUIHelper.addTo(jpFirst, clMediaServerConnectTimeout, 4,y,2,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i1a, 0,0);
            ++y;
            GUIHelper.addTo(jpFirst, ansFileBrowseTimeout,        0,y,1,1, 0.0,0.0,GridBagConstraints.WEST,      GridBagConstraints.NONE,new Insets(0,0,0,0), 0,0);
            GUIHelper.addTo(jpFirst, clSeconds4,                  1,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5aa, 0,0);
            GUIHelper.addTo(jpFirst, ansMediaServerConnectTimeout,4,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5, 0,0);
            GUIHelper.addTo(jpFirst, clSeconds5,                  5,y,1,1, 0,0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5a, 0,0);

            JPanel jpTopSide = new JPanel(new GridBagLayout());
                GUIHelper.addTo(jpTopSide, jpFirst,0,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,i1a,0,0);
                // The file browse check box goes under the whole grid rather than beside its
                // spinner, anchored to the north-west.
                GUIHelper.addTo(jpTopSide, tcbFileBrowseTimeout,0,1,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,i5a2,0,0);

            // This group holds the three controls that refreshPanel shows or hides by host type.
            JPanel temp = new JPanel(new GridBagLayout());
                GUIHelper.addTo(temp, tcbEnforceMediaMountTimeoutAfter,        0,0,2,1, 0.0,0.0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i1a, 0,0);
                GUIHelper.addTo(temp, ansEnforceMediaMountTimeoutAfter,        0,1,1,1, 0.0,0.0,GridBagConstraints.WEST,      GridBagConstraints.NONE,new Insets(0,10,0,0), 0,0);
                GUIHelper.addTo(temp, clMinutes,        1,1,1,1, 0.0,0.0,GridBagConstraints.WEST,      GridBagConstraints.NONE,i5aa, 0,0);

            // jpTemp stacks the groups in rows 0, 1 and 3; row 2 holds nothing, and GridBagLayout
            // gives an empty row no height, so the queue group follows the media mount group
            // directly.
            GUIHelper.addTo(jpTemp, jpTopSide,0,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,i1a,0,0);
            GUIHelper.addTo(jpTemp, temp,0,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,i1a,0,0);
            GUIHelper.addTo(jpTemp, jpQueueValues,0,3,4,1,0.0,0.0,
                    GridBagConstraints.WEST,GridBagConstraints.BOTH,i1a,0,0);

        return jpTemp;
    }
    //}}}

    protected void refreshPanel(boolean b)
    {//{{{
        {
            // When b is true every control is reloaded; otherwise only the control that lastFocus
            // points to is reloaded and the enable pass at the end is skipped. The host list is
            // split on commas and each entry is used as it stands in the per-host loops.
            String[] hosts = HPD.getHostNames().split(",");
            String strHost = HPD.getFirstHostName();
            // Keys are a host name, a dot, then the property name; the first host's trimmed name
            // builds the key read whenever all hosts agree, e.g. first host "hostA " reads
            // "hostA.CLIENT_CONNECT_TIMEOUT".
            String master = strHost.trim()+".";

            // the media mount timeout only applies to host type 1
            if(HPD.getHostType()==1)
            {
                // The visibility set here is checked again below and by updateChangedProperties
                // and resetToDefaults, which skip the media mount property while these controls
                // are hidden.
                ansEnforceMediaMountTimeoutAfter.setVisible(true);
                tcbEnforceMediaMountTimeoutAfter.setVisible(true);
                clMinutes.setVisible(true);
            } else 
            {
                ansEnforceMediaMountTimeoutAfter.setVisible(false);
                tcbEnforceMediaMountTimeoutAfter.setVisible(false);
                clMinutes.setVisible(false);
            }


                // Pattern for each plain spinner: if all hosts hold the same value it is parsed
                // from the first host and shown with blanks disallowed; otherwise the spinner is
                // blanked so that saving leaves the differing host values alone.
                if(b || lastFocus == ansClientConnectTimeout)
                {
                    try
                    {
                        boolean all = HPD.isPropertySame("CLIENT_CONNECT_TIMEOUT");
                        if (all) 
                        {
                            ansClientConnectTimeout.setAllowBlank(false);
                            int vol = Integer.parseInt(HPD.getProperty(master + "CLIENT_CONNECT_TIMEOUT"));
                            ansClientConnectTimeout.setCurrentValue(vol);
                        }
                        else
                        {
                            ansClientConnectTimeout.setAllowBlank(true);
                            ansClientConnectTimeout.setBlank();
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        // Reached when the shared value is not an integer; blanks were already
                        // disallowed before parsing, so the spinner shows the concrete fallback of
                        // 300.
                        ansClientConnectTimeout.setCurrentValue(300);
                    }
                }

                if(b || lastFocus == ansClientReadTimeout)
                {
                    try
                    {
                        boolean all = HPD.isPropertySame("CLIENT_READ_TIMEOUT");
                        if (all) 
                        {
                            ansClientReadTimeout.setAllowBlank(false);
                            int vol = Integer.parseInt(HPD.getProperty(master + "CLIENT_READ_TIMEOUT"));
                            ansClientReadTimeout.setCurrentValue(vol);
                        }
                        else
                        {
                            ansClientReadTimeout.setAllowBlank(true);
                            ansClientReadTimeout.setBlank();
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        ansClientReadTimeout.setCurrentValue(300);
                    }
                }

                if(b || lastFocus == ansBackupStartNotifyTimeout)
                {
                    try
                    {
                        boolean all = HPD.isPropertySame("BPSTART_TIMEOUT");
                        if (all) 
                        {
                            ansBackupStartNotifyTimeout.setAllowBlank(false);
                            int vol = Integer.parseInt(HPD.getProperty(master + "BPSTART_TIMEOUT"));
                            ansBackupStartNotifyTimeout.setCurrentValue(vol);
                        }
                        else
                        {
                            ansBackupStartNotifyTimeout.setAllowBlank(true);
                            ansBackupStartNotifyTimeout.setBlank();
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        ansBackupStartNotifyTimeout.setCurrentValue(300);
                    }
                }

                if(b || lastFocus == ansBackupEndNotifyTimeout)
                {
                    try
                    {
                        boolean all = HPD.isPropertySame("BPEND_TIMEOUT");
                        if (all) 
                        {
                            ansBackupEndNotifyTimeout.setAllowBlank(false);
                            int vol = Integer.parseInt(HPD.getProperty(master + "BPEND_TIMEOUT"));
                            ansBackupEndNotifyTimeout.setCurrentValue(vol);
                        }
                        else
                        {
                            ansBackupEndNotifyTimeout.setAllowBlank(true);
                            ansBackupEndNotifyTimeout.setBlank();
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        ansBackupEndNotifyTimeout.setCurrentValue(300);
                    }
                }

                if(b || lastFocus == ansFileBrowseTimeout)
                {
                    try
                    {
                        // Here -1 stands for the OS-dependent timeout, which the check box shows
                        // in place of a spinner value.
                        boolean all = HPD.isPropertySame("LIST_FILES_TIMEOUT");
                        if (!all) 
                        {
                            // Hosts differ, so look for any host holding -1: hosts with 30 and 60
                            // leave i at hosts.length, clearing the box and blanking the spinner;
                            // hosts with -1 and 60 stop the loop early and the box shows mixed
                            // state 1. A host value that fails to parse jumps to the catch below.
                            int i = 0;
                            for(; i < hosts.length; ++i)
                            {
                                int v = Integer.parseInt(HPD.getProperty(
                                            hosts[i]+"."+"LIST_FILES_TIMEOUT"));
                                if(v == -1) break;
                            }
                            if(i == hosts.length)
                            {
                                tcbFileBrowseTimeout.setTriStateBehavior(false);
                                tcbFileBrowseTimeout.setSelected(false);

                                ansFileBrowseTimeout.setAllowBlank(true);
                                ansFileBrowseTimeout.setBlank();
                            }
                            else
                            {
                                // hosts differ: show the mixed state
                                tcbFileBrowseTimeout.setTriStateBehavior(true);
                                tcbFileBrowseTimeout.setState(1);
                            }
                        }
                        else 
                        {
                            // All hosts agree: -1 checks the box and leaves the spinner for
                            // onFileBrowseTimeout to blank on a full refresh; any other value
                            // unchecks the box and shows that many seconds.
                            int value = Integer.parseInt(HPD.getProperty(master + "LIST_FILES_TIMEOUT"));
                            if(value == -1)
                            {
                                tcbFileBrowseTimeout.setTriStateBehavior(false);
                                tcbFileBrowseTimeout.setSelected(true);
                            }
                            else 
                            {
                                tcbFileBrowseTimeout.setTriStateBehavior(false);
                                tcbFileBrowseTimeout.setSelected(false);
                                ansFileBrowseTimeout.setAllowBlank(false);
                                ansFileBrowseTimeout.setCurrentValue(value);
                            }
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        // An unparsable value falls back to the OS-dependent choice; the spinner
                        // itself is not changed here.
                        tcbFileBrowseTimeout.setSelected(true);
                    }
                }

                if(b || lastFocus == ansMediaServerConnectTimeout)
                {
                    try
                    {
                        boolean all = HPD.isPropertySame("SERVER_CONNECT_TIMEOUT");
                        if (all) 
                        {
                            ansMediaServerConnectTimeout.setAllowBlank(false);
                            int vol = Integer.parseInt(HPD.getProperty(master + "SERVER_CONNECT_TIMEOUT"));
                            ansMediaServerConnectTimeout.setCurrentValue(vol);
                        }
                        else
                        {
                            ansMediaServerConnectTimeout.setAllowBlank(true);
                            ansMediaServerConnectTimeout.setBlank();
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        // The fallback for this setting is 30, not 300.
                        ansMediaServerConnectTimeout.setCurrentValue(30);
                    }
                }

                // Skipped entirely while the controls are hidden for hosts that are not type 1, so
                // they keep whatever they last held.
                if(ansEnforceMediaMountTimeoutAfter.isVisible())
                {
                    if(b || lastFocus == ansEnforceMediaMountTimeoutAfter)
                    {
                        try
                        {
                            // Stored in seconds but shown in whole minutes; integer division
                            // truncates, so 150 seconds shows as 2 and any value from -59 to 59
                            // counts as no enforcement.
                            boolean same = HPD.isPropertySame("CLI_GA_MEDIA_MNT_TIMEOUT");
                            if (!same)
                            {
                                // Hosts differ: a host under one minute stops the loop and gives
                                // mixed state; if every host has at least a minute, e.g. 120 and
                                // 300, the box is checked and the spinner blanked, so saving keeps
                                // each host's own minutes.
                                int i = 0;
                                for(; i < hosts.length; ++i)
                                {
                                    int v = Integer.parseInt(HPD.getProperty(
                                                hosts[i]+"."+"CLI_GA_MEDIA_MNT_TIMEOUT"));
                                    if(v/60 == 0) break;
                                }
                                if(i == hosts.length)
                                {
                                    tcbEnforceMediaMountTimeoutAfter.setTriStateBehavior(false);
                                    tcbEnforceMediaMountTimeoutAfter.setSelected(true);

                                    ansEnforceMediaMountTimeoutAfter.setAllowBlank(true);
                                    ansEnforceMediaMountTimeoutAfter.setBlank();
                                }
                                else
                                {
                                    tcbEnforceMediaMountTimeoutAfter.setTriStateBehavior(true);
                                    tcbEnforceMediaMountTimeoutAfter.setState(1);
                                }
                            }
                            else
                            {
                                // All hosts agree: under a minute unchecks the box; otherwise the
                                // box is checked and the spinner shows value/60, e.g. 600 seconds
                                // shows 10.
                                int value = Integer.parseInt(HPD.getProperty(master + "CLI_GA_MEDIA_MNT_TIMEOUT"));
                                if(value/60 == 0)
                                {
                                    tcbEnforceMediaMountTimeoutAfter.setTriStateBehavior(false);
                                    tcbEnforceMediaMountTimeoutAfter.setSelected(false);
                                }
                                else
                                {
                                    tcbEnforceMediaMountTimeoutAfter.setTriStateBehavior(false);
                                    tcbEnforceMediaMountTimeoutAfter.setSelected(true);
                                    ansEnforceMediaMountTimeoutAfter.setAllowBlank(false);
                                    ansEnforceMediaMountTimeoutAfter.setCurrentValue(value/60);
                                }
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            // An unparsable value shows 5 minutes; the check box is left as it
                            // was.
                            ansEnforceMediaMountTimeoutAfter.setCurrentValue(5);
                        }
                    }
                }

                if(b || lastFocus == ansBPTMQueryTimeout)
                {
                    try
                    {
                        boolean all = HPD.isPropertySame("BPTM_QUERY_TIMEOUT");
                        if (all) 
                        {
                            ansBPTMQueryTimeout.setAllowBlank(false);
                            int vol = Integer.parseInt(HPD.getProperty(master + "BPTM_QUERY_TIMEOUT"));
                            ansBPTMQueryTimeout.setCurrentValue(vol);
                        }
                        else
                        {
                            ansBPTMQueryTimeout.setAllowBlank(true);
                            ansBPTMQueryTimeout.setBlank();
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        // The fallback for this setting is 480.
                        ansBPTMQueryTimeout.setCurrentValue(480);
                    }
                }

                if(b || lastFocus == ansTimeoutInQueue)
                {
                    try
                    {
                        boolean all = HPD.isPropertySame("TIMEOUT_IN_QUEUE");
                        if (all) 
                        {
                            ansTimeoutInQueue.setAllowBlank(false);
                            int vol = Integer.parseInt(HPD.getProperty(master + "TIMEOUT_IN_QUEUE"));
                            ansTimeoutInQueue.setCurrentValue(vol);
                        }
                        else
                        {
                            ansTimeoutInQueue.setAllowBlank(true);
                            ansTimeoutInQueue.setBlank();
                        }
                    }
                    catch (NumberFormatException e)
                    {
                        ansTimeoutInQueue.setCurrentValue(36000);
                    }
                }

                if(b || lastFocus == tcbWaitInQueue)
                {
                    // Checked only when the text is exactly YES; differing hosts give mixed state
                    // 1, which updateChangedProperties skips.
                    boolean all = HPD.isPropertySame("QUEUE_ON_ERROR");
                    if (all) 
                    {
                        tcbWaitInQueue.setTriStateBehavior(false);
                        tcbWaitInQueue.setSelected(
                                HPD.getProperty(master + "QUEUE_ON_ERROR").equals("YES"));
                    }
                    else
                    {
                        tcbWaitInQueue.setTriStateBehavior(true);
                        tcbWaitInQueue.setState(1);
                    }
                }

                if(b || lastFocus == tcbQueueOnError)
                {
                    // Mirrors the block above with the other property, keeping the same crosswise
                    // pairing that updateChangedProperties uses.
                    boolean all = HPD.isPropertySame("WAIT_IN_QUEUE");
                    if (all) 
                    {
                        tcbQueueOnError.setTriStateBehavior(false);
                        tcbQueueOnError.setSelected(
                                HPD.getProperty(master + "WAIT_IN_QUEUE").equals("YES"));
                    }
                    else
                    {
                        tcbQueueOnError.setTriStateBehavior(true);
                        tcbQueueOnError.setState(1);
                    }
                }
            // Only a full refresh lets the two gated spinners take their enabled state from the
            // loaded check boxes; firsttime true keeps a blank spinner blank instead of filling in
            // a starting value.
            if(b)
            {
                onFileBrowseTimeout(true);
                onEnforceMediaMountTimeoutAfter(true);
            }
        }
    }
    //}}}

    public void actionPerformed(ActionEvent ae)
    {//{{{
        // Only the two gate check boxes are registered with this listener; a user click passes
        // firsttime false so a blank spinner receives a starting value.
        if (ae.getSource() == tcbFileBrowseTimeout)
        {
            onFileBrowseTimeout(false);
        } 
        else if (ae.getSource() == tcbEnforceMediaMountTimeoutAfter)
        {
            onEnforceMediaMountTimeoutAfter(false);
        }
    }
    //}}}

    private void onEnforceMediaMountTimeoutAfter(boolean firsttime)
    {//{{{
        // state 2: checked
        if (tcbEnforceMediaMountTimeoutAfter.getState() == 2)
        {
            // Checked: on a user click a blank spinner gets 5 minutes, so the next save writes a
            // real value; on a refresh it stays blank. Any other state, mixed state 1 included,
            // blanks and disables the spinner so nothing is read from it.
            if (!firsttime && ansEnforceMediaMountTimeoutAfter.getAllowBlank())
            {
                ansEnforceMediaMountTimeoutAfter.setAllowBlank(false);
                ansEnforceMediaMountTimeoutAfter.setCurrentValue(5);
            }
            ansEnforceMediaMountTimeoutAfter.setEnabled(true);
            clMinutes.setEnabled(true);
        } 
        else  
        {
            ansEnforceMediaMountTimeoutAfter.setAllowBlank(true);
            ansEnforceMediaMountTimeoutAfter.setBlank();
            ansEnforceMediaMountTimeoutAfter.setEnabled(false);
            clMinutes.setEnabled(false);
        }
    }
    //}}}

    private void onFileBrowseTimeout(boolean firsttime)
    {//{{{
        // state 0: unchecked, so an explicit timeout is entered
        if (tcbFileBrowseTimeout.getState() == 0)
        {
            // Unchecked enables the spinner, and a user click gives a blank spinner a starting
            // value of 0 seconds; states 1 and 2 blank and disable it.
            ansFileBrowseTimeout.setEnabled(true);
            clSeconds4.setEnabled(true);
            if (!firsttime && ansFileBrowseTimeout.getAllowBlank())
            {
                ansFileBrowseTimeout.setAllowBlank(false);
                ansFileBrowseTimeout.setCurrentValue(0);
            }
        } 
        else  
        {
            ansFileBrowseTimeout.setAllowBlank(true);
            ansFileBrowseTimeout.setBlank();
            ansFileBrowseTimeout.setEnabled(false);
            clSeconds4.setEnabled(false);
        }
    }
    //}}}

    String updateChangedProperties()
    {//{{{
        // Writes each control to all hosts; a blank spinner or a mixed check box is skipped, so
        // host values that differed are kept. failedProperty is never assigned here, so null is
        // returned on every path.
        String failedProperty = null;

        int value;
        if(!ansClientConnectTimeout.isBlank())
        {
            value = ansClientConnectTimeout.getCurrentValue();

                // The int is written as its decimal text, e.g. 45 becomes "45".
                HPD.setPropertyForAllHosts("CLIENT_CONNECT_TIMEOUT",value+"");
        }

        if(!ansClientReadTimeout.isBlank())
        {
            value = ansClientReadTimeout.getCurrentValue();

                HPD.setPropertyForAllHosts("CLIENT_READ_TIMEOUT",value+"");
        }

        if(!ansBackupStartNotifyTimeout.isBlank())
        {
            value = ansBackupStartNotifyTimeout.getCurrentValue();

                HPD.setPropertyForAllHosts("BPSTART_TIMEOUT",value+"");
        }

        if(!ansBackupEndNotifyTimeout.isBlank())
        {
            value = ansBackupEndNotifyTimeout.getCurrentValue();

                HPD.setPropertyForAllHosts("BPEND_TIMEOUT",value+"");
        }

        // state 1: mixed values, leave untouched
        if(tcbFileBrowseTimeout.getState() != 1)
        {
            // Checked writes -1 for the OS-dependent timeout; unchecked writes the spinner's
            // seconds unless it is blank.
            if (tcbFileBrowseTimeout.isSelected())
            {
                    HPD.setPropertyForAllHosts("LIST_FILES_TIMEOUT" , (-1)+"");
            }
            else 
            {
                if(!ansFileBrowseTimeout.isBlank())
                {
                    value = ansFileBrowseTimeout.getCurrentValue();
                    HPD.setPropertyForAllHosts("LIST_FILES_TIMEOUT",value+"");
                }
            }
        }

        if(!ansMediaServerConnectTimeout.isBlank())
        {
            value = ansMediaServerConnectTimeout.getCurrentValue();

                HPD.setPropertyForAllHosts("SERVER_CONNECT_TIMEOUT",value+"");
        }

        // Written only when the controls are shown and not mixed: checked writes minutes times 60,
        // e.g. 5 becomes "300", a blank spinner writes nothing, and unchecked writes "0".
        if(ansEnforceMediaMountTimeoutAfter.isVisible() 
                &&  tcbEnforceMediaMountTimeoutAfter.getState() != 1 )
        {
            if (tcbEnforceMediaMountTimeoutAfter.isSelected())
            {
                if(!ansEnforceMediaMountTimeoutAfter.isBlank())
                {
                    value = ansEnforceMediaMountTimeoutAfter.getCurrentValue();

                        HPD.setPropertyForAllHosts("CLI_GA_MEDIA_MNT_TIMEOUT",(60*value)+"");
                }
            }
            else 
            {
                    HPD.setPropertyForAllHosts("CLI_GA_MEDIA_MNT_TIMEOUT",(60*0)+"");
            }
        }

        if(!ansBPTMQueryTimeout.isBlank())
        {
            value = ansBPTMQueryTimeout.getCurrentValue();

                HPD.setPropertyForAllHosts("BPTM_QUERY_TIMEOUT",value+"");
        }

        if(!ansTimeoutInQueue.isBlank())
        {
            value = ansTimeoutInQueue.getCurrentValue();

                HPD.setPropertyForAllHosts("TIMEOUT_IN_QUEUE",value+"");
        }

        // Same pairing as refreshPanel, each value turned into text by getYesNo.
        if(tcbWaitInQueue.getState() != 1)
        {
            HPD.setPropertyForAllHosts("QUEUE_ON_ERROR", getYesNo(tcbWaitInQueue.isSelected()));
        }

        if(tcbQueueOnError.getState() != 1)
        {
            HPD.setPropertyForAllHosts("WAIT_IN_QUEUE", getYesNo(tcbQueueOnError.isSelected()));
        }

        return failedProperty;
    }//updateChangedProperties}}}

    protected void resetToDefaults()
    {//{{{
        // Resets every property this page handles on all hosts, the media mount one only while its
        // controls are visible from the last refreshPanel; the panel is not reloaded here.
        HPD.resetToDefaultForAllHosts("CLIENT_CONNECT_TIMEOUT");
        HPD.resetToDefaultForAllHosts("CLIENT_READ_TIMEOUT");
        HPD.resetToDefaultForAllHosts("BPSTART_TIMEOUT");
        HPD.resetToDefaultForAllHosts("BPEND_TIMEOUT");
        HPD.resetToDefaultForAllHosts("LIST_FILES_TIMEOUT");
        HPD.resetToDefaultForAllHosts("SERVER_CONNECT_TIMEOUT");

        if(ansEnforceMediaMountTimeoutAfter.isVisible())
            HPD.resetToDefaultForAllHosts("CLI_GA_MEDIA_MNT_TIMEOUT");

        HPD.resetToDefaultForAllHosts("BPTM_QUERY_TIMEOUT");
        HPD.resetToDefaultForAllHosts("TIMEOUT_IN_QUEUE");
        HPD.resetToDefaultForAllHosts("WAIT_IN_QUEUE");
        HPD.resetToDefaultForAllHosts("QUEUE_ON_ERROR");
    }
    //}}}

    protected int getNodeID()
    {//{{{
        return 10;
    }//}}}
}//}}}
