/*
 * Edits two port numbers (Port_BPCD and Port_BPRD) and a DHCP announce interval for the hosts
 * selected in HPD. The interval is shown as a checkbox plus a minutes spinner; a stored interval
 * of 0 means the box is cleared. getMyDisplayComponent creates the widgets and registers this
 * object as the checkbox listener; it must run before refreshPanel, actionPerformed or
 * updateChangedProperties, which all use those widgets. refreshPanel loads the values and, on a
 * full refresh, calls onDHCPInterval to match the spinner's enabled state to the checkbox.
 * updateChangedProperties writes values to all hosts, skipping any control left blank or mixed.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.TriStateCheckBox;

class Network extends ConfigObject implements LocalizedConstants, ActionListener
{
    JPanel displayComponent;
    String title = SS_Network;

    AutoNumberSpinner ansCSPort, ansRSPort;
    AutoNumberSpinner  ansDHCP;
    CommonLabel clCSPort, clRSPort, clMinutes;
    /**
     * First selected host and that name plus a dot, the prefix for per-host keys such as
     * "alpha.Port_BPCD".
     */
    String hName, hNameDot;
    TriStateCheckBox tcbDHCP;

    String getDisplayName()
    {
        return title;
    }


    ImageIcon getImageIcon ()
    {
        return  new ImageIcon (URL_GF_Network);
    }


    protected JPanel getMyDisplayComponent()
    {
        Insets  in5               = new Insets(5, 5, 5, 5);
        Insets  inDHCP            = new Insets(0, 5, 0, 5);
        Insets  inBotOfAutoSpin   = new Insets(0, 0, 15, 0);
        Insets  inRightAutoSpin   = new Insets(0, 0, 0, 25);

        clCSPort = new CommonLabel(LB_BPCD);
        clRSPort = new CommonLabel(LB_BPRD);

        tcbDHCP = new TriStateCheckBox(LB_Announce_DHCP);
        // Each toggle of the checkbox reaches actionPerformed, which calls onDHCPInterval(false).
        tcbDHCP.addActionListener(this);

        clMinutes = new CommonLabel(LB_Min);

        ansCSPort = new AutoNumberSpinner(5,0,0,32767);
        ansRSPort = new AutoNumberSpinner(5,0,0,32767);
        ansDHCP   = new AutoNumberSpinner(5,0,1,32767);

        // Labels and spinners stack in column 0, rows 0 to 4; row 5 holds a nested panel that
        // places the interval spinner beside its minutes label.
        JPanel panel = new JPanel( new GridBagLayout() );
        GUIHelper.addTo(panel, clCSPort, 0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.BOTH, inRightAutoSpin, 0, 0);
        GUIHelper.addTo(panel, ansCSPort, 0, 1, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, inBotOfAutoSpin, 0, 0);
        GUIHelper.addTo(panel, clRSPort, 0, 2, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.BOTH, inRightAutoSpin, 0, 0);
        GUIHelper.addTo(panel, ansRSPort, 0, 3, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, inBotOfAutoSpin, 0, 0);
        GUIHelper.addTo(panel, tcbDHCP, 0, 4, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.BOTH, inRightAutoSpin, 0, 0);

        JPanel panel1 = new JPanel(new GridBagLayout());
        GUIHelper.addTo(panel1, ansDHCP, 0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 15, 0), 0, 0);
        GUIHelper.addTo(panel1, clMinutes, 1, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 4, 15, 0), 0, 0);
        GUIHelper.addTo(panel, panel1, 0, 5, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, inRightAutoSpin, 0, 0);
        return panel;
    }

    protected void refreshPanel(boolean doAll)
    {
        // The comma-separated list is split here, and each name is trimmed before use; for
        // example, "a, b" becomes "a" and "b".
        String hosts[] = HPD.getHostNames().split( "," );
        hName = HPD.getFirstHostName();
        hNameDot = hName + ".";
        // With doAll every control is refreshed; otherwise only the control matching lastFocus is
        // refreshed, followed by an early return.
        if(doAll || lastFocus==ansCSPort)
        {
            try
            {
                if ( HPD.isPropertySame( "Port_BPCD" ))
                {
                    ansCSPort.setAllowBlank(false);
                    ansCSPort.setCurrentValue(Integer.parseInt(HPD.getProperty(hNameDot+"Port_BPCD")));
                }
                else
                {
                    ansCSPort.setAllowBlank(true);
                    ansCSPort.setBlank();
                }
            }
            catch ( NumberFormatException e )
            {
                // A non-numeric stored port falls back to the default, and to 0 if the default is
                // not numeric either.
                try
                {
                    ansCSPort.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty(  "Port_BPCD" )));
                }
                catch ( NumberFormatException nfe1 )
                {
                    ansCSPort.setCurrentValue(0);
                }
            }
            if (!doAll) return;
        }
        if(doAll || lastFocus==ansRSPort)
        {
            try
            {
                if ( HPD.isPropertySame( "Port_BPRD" ))
                {
                    ansRSPort.setAllowBlank(false);
                    ansRSPort.setCurrentValue(Integer.parseInt(HPD.getProperty(hNameDot+"Port_BPRD")));
                }
                else
                {
                    ansRSPort.setAllowBlank(true);
                    ansRSPort.setBlank();
                }
            }
            catch ( NumberFormatException e )
            {
                try
                {
                    ansRSPort.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty( "Port_BPRD" )));
                }
                catch ( NumberFormatException nfe1 )
                {
                    ansRSPort.setCurrentValue(0);
                }
            }
            if (!doAll) return;
        }
        if(doAll || lastFocus==ansDHCP)
        {
            try
            {
                if ( HPD.isPropertySame( "Announce_DHCP_Interval" ))
                {
                    int val = Integer.parseInt(HPD.getProperty(hNameDot+"Announce_DHCP_Interval"));
                    // An interval of 0 only clears the checkbox; the spinner is blanked and
                    // disabled afterwards by onDHCPInterval(true) on a full refresh.
                    if ( val == 0 )
                    {
                        tcbDHCP.setTriStateBehavior(false);
                        tcbDHCP.setSelected(false);
                    } else
                    {
                        tcbDHCP.setTriStateBehavior(false);
                        tcbDHCP.setSelected(true);
                        ansDHCP.setAllowBlank(false);
                        ansDHCP.setCurrentValue(val);
                    }
                }
                else
                { // if no host has the interval at 0, the checkbox is selected with a blank field
                    // Scans the hosts for a 0 interval; for example, hosts at 5 and 10 leave the
                    // box checked with a blank spinner, while hosts at 0 and 10 put the box into
                    // mixed state 1.
                    int i;
                    for ( i=0; i<hosts.length; i++ )
                        if ( Integer.parseInt(HPD.getProperty(hosts[i].trim()+"."+"Announce_DHCP_Interval")) == 0 )
                            break;
                    if(i== hosts.length)
                    {
                        tcbDHCP.setTriStateBehavior(false);
                        tcbDHCP.setSelected(true);
                        ansDHCP.setAllowBlank(true);
                        ansDHCP.setBlank();
                    } else
                    {
                        tcbDHCP.setTriStateBehavior(true);
                        tcbDHCP.setState(1);
                    }
                }
            }
            catch ( NumberFormatException e )
            {
                try
                {
                    ansDHCP.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty( "Announce_DHCP_Interval" )));
                }
                catch ( NumberFormatException nfe1 )
                {
                    ansDHCP.setCurrentValue(0);
                }
            }
            if (!doAll) return;
        }
        // This is reached only when doAll is set, because every partial refresh returns earlier.
        if(doAll)
        {
            onDHCPInterval(true);
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        // Only the DHCP checkbox is registered with this listener; the source check ignores any
        // other source.
        if(e.getSource() == tcbDHCP)
        {
            onDHCPInterval(false);
        }
    }

    private void onDHCPInterval(boolean onReaload)
    {
        // State 2 enables the spinner and label; any other state, including the mixed state 1,
        // blanks and disables them.
        if(tcbDHCP.getState() == 2)
        {
            ansDHCP.setEnabled(true);
            clMinutes.setEnabled(true);
            // When the user checks the box while the spinner is blank, it is filled with 1, so a
            // checked box is not left blank; on reload, a blank from disagreeing hosts is kept.
            if(!onReaload && ansDHCP.getAllowBlank())
            {
                ansDHCP.setAllowBlank(false);
                ansDHCP.setCurrentValue(1);
            }
        } else
        {
            ansDHCP.setAllowBlank(true);
            ansDHCP.setBlank();
            ansDHCP.setEnabled(false);
            clMinutes.setEnabled(false);
        }
    }

    // update all properties changed
    protected String updateChangedProperties()
    {
        // A blank port spinner means the hosts disagree and the user made no choice, so that port
        // is not written.
        int val = 0;
        if(!ansCSPort.isBlank()){
            val =  ansCSPort.getCurrentValue();
            HPD.setPropertyForAllHosts("Port_BPCD",   val+""); }
        if(!ansRSPort.isBlank()){
            val =  ansRSPort.getCurrentValue();
            HPD.setPropertyForAllHosts("Port_BPRD",   val+""); }
        // Checkbox selected & Textfield Null OR Checkbox Selected & Textfield not Null OR CheckBox not selected
        if(tcbDHCP.getState() != 1)
        {
            if(!tcbDHCP.isSelected())
                HPD.setPropertyForAllHosts(
                    "Announce_DHCP_Interval",   0+"");
            else
            {
                if(!ansDHCP.isBlank()){
                    val =  ansDHCP.getCurrentValue();
                    HPD.setPropertyForAllHosts("Announce_DHCP_Interval", val+""); }
            }
        }
        return null;
    }


    protected void resetToSaved()
    {
        // Only the focused property is reverted; focus on the DHCP checkbox itself matches none of
        // these branches, so nothing is reset then.
        if(lastFocus==ansCSPort)
            HPD.resetPropertyForAllHosts("Port_BPCD");
        else if(lastFocus==ansRSPort)
            HPD.resetPropertyForAllHosts("Port_BPRD");
        else if(lastFocus==ansDHCP)
        {
            HPD.resetPropertyForAllHosts("Announce_DHCP_Interval");
        }
    }

    protected void resetAllToSaved()
    {
        // Reverts all three properties regardless of focus.
        HPD.resetPropertyForAllHosts("Port_BPCD");
        HPD.resetPropertyForAllHosts("Port_BPRD");
        HPD.resetPropertyForAllHosts("Announce_DHCP_Interval");
    }

    protected void resetToDefaults()
    {
        HPD.resetToDefaultForAllHosts("Port_BPCD");
        HPD.resetToDefaultForAllHosts("Port_BPRD");
        HPD.resetToDefaultForAllHosts("Announce_DHCP_Interval");
    }

    protected int getNodeID()
    {
        return 29;
    }
}
