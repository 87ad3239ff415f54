/*
 * Presents and edits one setting, NFS_ACCESS_TIMEOUT, as a configuration node with a spinner and a
 * seconds label. getMyDisplayComponent builds the widgets, refreshPanel loads the spinner from the
 * host properties, and updateChangedProperties writes its value back to every host. Both of the
 * latter use the ansNFSAccessTimeout field, so the panel must be built before either runs. When
 * the hosts disagree on the value the spinner is left blank, and a blank spinner is not written
 * back.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;

class UnixServer extends ConfigObject 
               implements LocalizedConstants
{

    JPanel displayComponent;

    CommonLabel clNFSAccessTimeout;
    CommonLabel clChars;
    CommonLabel clSeconds1;

    AutoNumberSpinner ansNFSAccessTimeout;

    String title;

    UnixServer() {
        super();
        title = SS_UnixServer;
    }

    String getDisplayName() {
        return title;
    }


    ImageIcon getImageIcon()
    {
        return new ImageIcon (URL_GF_UnixServer);
    }


    protected JPanel getMyDisplayComponent() {
        clNFSAccessTimeout = new CommonLabel (LB_NFS_access_timeout); 
        clSeconds1 = new CommonLabel (LB_sec);
        ansNFSAccessTimeout = new AutoNumberSpinner (5, 0, 0, 32767);

        // i00 and i20 leave 15 pixels below the spinner row, and i20 also puts 2 pixels before the
        // seconds label; i05 leaves 5 pixels to the right.
        Insets i00 = new Insets (0, 0,  15,  0);
        Insets i20 = new Insets (0, 2,  15,  0);
        Insets i05 = new Insets (0, 0,   0,  5);

        JPanel outerPanel1 = new JPanel (new GridBagLayout());
        GUIHelper.addTo (outerPanel1, clNFSAccessTimeout,
            0, 0, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, i05, 0, 0);

        JPanel innerPanelNFA = new JPanel (new GridBagLayout());
        GUIHelper.addTo (innerPanelNFA, ansNFSAccessTimeout, 
    		    0, 0, 1, 1, 0, 0,
    		    GridBagConstraints.WEST, GridBagConstraints.NONE, i00, 0, 0);

        GUIHelper.addTo (innerPanelNFA, clSeconds1, 
		    1, 0, 1, 1, 0, 0,
		    GridBagConstraints.WEST, GridBagConstraints.NONE, i20, 0, 0);


        GUIHelper.addTo (outerPanel1, innerPanelNFA,
            0, 1, 0, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, i05, 0, 0);

	return outerPanel1;
    }

    protected void refreshPanel (boolean refreshAllFields)
    {
        // The value is read under the first host's name plus a dot, so host "alpha" gives the key
        // "alpha.NFS_ACCESS_TIMEOUT". The key is only read once isPropertySame reports the value
        // as the same, so one host's value stands for all.
        String wantedHostname = HPD.getFirstHostName();
        String prefix = wantedHostname + ".";

        int i = 0; 
        // Reloads only on a full refresh or when the spinner had the focus last, so other
        // refreshes leave what the user typed in place.
        if (refreshAllFields || lastFocus == ansNFSAccessTimeout)
        {
            try {
                    if (HPD.isPropertySame ("NFS_ACCESS_TIMEOUT"))
                    {
                        ansNFSAccessTimeout.setAllowBlank (false);
                        i = Integer.parseInt(HPD.getProperty (prefix + "NFS_ACCESS_TIMEOUT"));
                        ansNFSAccessTimeout.setCurrentValue (i);
                    }
                    else
                    {
                        // A blank spinner means the hosts differ, and updateChangedProperties
                        // reads blank as "leave each host as it is".
                        ansNFSAccessTimeout.setAllowBlank (true);
                        ansNFSAccessTimeout.setBlank();
                    }
                }
                catch ( NumberFormatException e )
                {
                   // if NFS_ACCESS_TIMEOUT can't be parsed use the default
		   String propertyDefault = new String ("NFS_ACCESS_TIMEOUT");
                   // A stored value that is not a number, such as "abc", falls back to the
                   // property's default value.
                   String defaultStr = HPD.getDefaultProperty (propertyDefault);
                   i = Integer.parseInt (defaultStr);
                   ansNFSAccessTimeout.setCurrentValue(i);
                }
        }
    }

    String updateChangedProperties()
    {
        int v = 0;

        // A blank spinner is skipped, which keeps the differing per-host values. Otherwise one
        // value goes to every host; for example, 5 is stored as the string "5".
        if (!ansNFSAccessTimeout.isBlank()) {
            v = ansNFSAccessTimeout.getCurrentValue();
            HPD.setPropertyForAllHosts("NFS_ACCESS_TIMEOUT", v+"");
        }

	return (null); 	
    }
     
    protected void resetToDefaults()
    {
	HPD.resetToDefaultForAllHosts ("NFS_ACCESS_TIMEOUT");
    }

    protected int getNodeID()
    {
	return (13);
    }	
}
