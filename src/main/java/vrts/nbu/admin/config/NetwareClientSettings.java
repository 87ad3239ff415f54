/*
 * Edits three per-host properties (NW_Uncompress, NW_Migrated_Files and KEEP_LOGS_DAYS) for the
 * hosts selected in HPD. getMyDisplayComponent creates the widgets and must run before
 * refreshPanel or updateChangedProperties, which both dereference them. refreshPanel copies values
 * from HPD into the widgets, showing a mixed or blank state when the hosts disagree.
 * updateChangedProperties writes the widget values back to every host, skipping any control left
 * mixed or blank. lastFocus lets a partial refresh or a single reset act on just the control that
 * had focus.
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
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.TriStateCheckBox;

class NetwareClientSettings extends ConfigObject
{
    JPanel displayComponent;
    String title = LocalizedConstants.SS_Client_Sets;
    TriStateCheckBox tcbBackupMigrated, tcbUncompress;
    CommonLabel clDays;
    MultilineLabel clKeepStat1;
    AutoNumberSpinner ansKeepStat;
    /**
     * First selected host and that name plus a dot, used as the prefix of per-host property keys.
     */
    String hName, hNameDot;

    protected int getNodeID()
    {
        return 34;
    }

    String getDisplayName()
    {
        return title;
    }

    ImageIcon getImageIcon ()
    {
        return new ImageIcon (LocalizedConstants.URL_GF_ClientSettings);
    }

    protected JPanel getMyDisplayComponent()
    {
        tcbUncompress = new TriStateCheckBox(LocalizedConstants.BT_Uncompressfilesbeforebackingup);
        tcbBackupMigrated = new TriStateCheckBox(LocalizedConstants.BT_Backupmigratedfiles);
        clKeepStat1 = new MultilineLabel(LocalizedConstants.LB_Keep_Status, 2, 20);
        clDays = new CommonLabel(LocalizedConstants.LB_Days);
        ansKeepStat = new AutoNumberSpinner(5,0,0,32767);

        // Checkboxes sit in rows 0 and 1 and the label in row 2; the spinner and its days label
        // share a nested panel placed in row 4.
        JPanel cscPanel = new JPanel( new GridBagLayout() );
        GUIHelper.addTo(cscPanel, tcbBackupMigrated, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0);
        GUIHelper.addTo(cscPanel, tcbUncompress, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0);
        GUIHelper.addTo(cscPanel, clKeepStat1,0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(20, 15, 0, 5), 0, 0);
        JPanel panel4 = new JPanel(new GridBagLayout());
        GUIHelper.addTo(panel4, ansKeepStat, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(0, 15, 5, 5), 0, 0);
        GUIHelper.addTo(panel4, clDays, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0);
        GUIHelper.addTo(cscPanel, panel4, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);

        return cscPanel;
    }

    protected void refreshPanel( boolean doAll )
    {
        // For example, a first host of "alpha" gives keys such as "alpha.NW_Uncompress"; this is
        // read only when isPropertySame says all hosts agree, so one host's value stands for all.
        hName = HPD.getFirstHostName();
        hNameDot = hName + ".";
        // With doAll every control is refreshed; otherwise only the control matching lastFocus is
        // refreshed, and the method returns right after it.
        if(doAll || lastFocus==tcbUncompress)
        {
            if ( HPD.isPropertySame( "NW_Uncompress" ))
            {
                tcbUncompress.setTriStateBehavior(false);
                // Only the exact string "YES" selects the box; any other stored value leaves it
                // cleared.
                tcbUncompress.setSelected(HPD.getProperty(hNameDot+"NW_Uncompress").equals("YES"));
            }
            else
            {
                tcbUncompress.setTriStateBehavior(true);
                // State 1 marks hosts that disagree; updateChangedProperties skips a box in this
                // state, so mixed values are left as they are.
                tcbUncompress.setState( 1 );
            }
            if (!doAll) return;
        }
        if(doAll || lastFocus==tcbBackupMigrated)
        {
            if ( HPD.isPropertySame( "NW_Migrated_Files" ))
            {
                tcbBackupMigrated.setTriStateBehavior(false);
                tcbBackupMigrated.setSelected(HPD.getProperty(hNameDot+"NW_Migrated_Files").equals("YES"));
            }
            else
            {
                tcbBackupMigrated.setTriStateBehavior(true);
                tcbBackupMigrated.setState( 1 );
            }
            if (!doAll) return;
        }
        if(doAll || lastFocus==ansKeepStat)
        {
            try
            {
                if ( HPD.isPropertySame( "KEEP_LOGS_DAYS" ) )
                {
                    // Agreeing hosts get a concrete number; when they differ, the spinner is
                    // blanked so nothing is written back for it.
                    ansKeepStat.setAllowBlank(false);
                    ansKeepStat.setCurrentValue(Integer.parseInt(HPD.getProperty(hNameDot+"KEEP_LOGS_DAYS")));
                }
                else
                {
                    ansKeepStat.setAllowBlank(true);
                    ansKeepStat.setBlank();
                }
            }
            catch ( NumberFormatException e )
            {
                // A stored value that is not numeric falls back to the default value; this second
                // parse has no catch of its own, so a non-numeric default propagates out of
                // refreshPanel.
                ansKeepStat.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty( "KEEP_LOGS_DAYS" )));
            }
            if (!doAll) return;
        }
    }


    public String updateChangedProperties() // update all properties changed
    {
        // Each checkbox is written to all hosts unless it is still in the mixed state 1, with its
        // selection converted by getYesNo.
        if(tcbUncompress.getState() != 1)
            HPD.setPropertyForAllHosts("NW_Uncompress", getYesNo(tcbUncompress.isSelected()));
        if(tcbBackupMigrated.getState() != 1)
            HPD.setPropertyForAllHosts("NW_Migrated_Files", getYesNo(tcbBackupMigrated.isSelected()));
        int val = 0;
        // A blank spinner means the hosts still disagree and the user made no choice, so
        // KEEP_LOGS_DAYS is left untouched; otherwise, for example, 7 is stored as "7".
        if(!ansKeepStat.isBlank()){
            val = ansKeepStat.getCurrentValue();
            HPD.setPropertyForAllHosts("KEEP_LOGS_DAYS",  val+""); }
        return null;
    }

    protected void resetToSaved()
    {
        // Only the property behind the focused control is reverted; if focus is on none of the
        // three controls, nothing changes.
        if(lastFocus==tcbUncompress)
            HPD.resetPropertyForAllHosts("NW_Uncompress");
        else if(lastFocus==tcbBackupMigrated)
            HPD.resetPropertyForAllHosts("NW_Migrated_Files");
        else if(lastFocus==ansKeepStat)
            HPD.resetPropertyForAllHosts("KEEP_LOGS_DAYS");
    }

    protected void resetAllToSaved()
    {
        // Unlike resetToSaved, this reverts all three properties regardless of focus.
        HPD.resetPropertyForAllHosts("NW_Uncompress");
        HPD.resetPropertyForAllHosts("NW_Migrated_Files");
        HPD.resetPropertyForAllHosts("KEEP_LOGS_DAYS");
    }

    protected void resetToDefaults()
    {
        HPD.resetToDefaultForAllHosts("NW_Uncompress");
        HPD.resetToDefaultForAllHosts("NW_Migrated_Files");
        HPD.resetToDefaultForAllHosts("KEEP_LOGS_DAYS");
    }

}
