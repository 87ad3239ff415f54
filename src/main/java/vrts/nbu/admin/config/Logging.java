/*
 * Builds and drives a settings page for verbose logging levels: one global level combo and,
 * depending on host type, either seven per-daemon override combos or a single database combo.
 * getMyDisplayComponent creates the widgets into fields that every other method reads, so it must
 * run before refreshPanel, savePanelFor or resetToDefaults. refreshPanel loads the first host's
 * values through HPD into the combos, or a blank entry when HPD.isPropertySame is false.
 * updateChangedProperties writes the combo values back for every host. Paired select and get
 * methods convert between combo indexes and the stored integers, and the vault combo's enabled
 * state, set by enableLicensedFeatures, gates its loading, saving and resetting.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusListener;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.framework.FrameworkConstants;

/**
 * Uses the inherited lastFocus field to limit partial refreshes to one combo. Properties are
 * addressed as a host name, a dot and a key.
 */
class Logging extends ConfigObject implements LocalizedConstants, FocusListener, FrameworkConstants
{
    JPanel displayComponent;

    CommonLabel clBPRD;
    CommonLabel clBPDBM;
    CommonLabel clBPSCHED;
    CommonLabel clBPBRM;
    CommonLabel clBPTM;
    CommonLabel clBPDM;
    CommonLabel clBPVAULT;
    CommonLabel clLoggingLevel;
    CommonLabel clSelHost;
    CommonLabel clDATABASE;

    LightComboBox lcLoggingLevel;
    LightComboBox lcBPSCHED;
    LightComboBox lcBPBRM;
    LightComboBox lcBPTM;
    LightComboBox lcBPDM;
    LightComboBox lcBPRD;
    LightComboBox lcBPDBM;
    LightComboBox lcBPVAULT;
    LightComboBox lcDATABASE;

    /**
     * Global choices, where the index is the stored value: index 0 is the minimum, indexes 1 to 4
     * are the plain digits and index 5 is the maximum.
     */
    String[] optionsGlobal = new String[] { LocalizedConstants.LB_VERBOSE_MIN, "1", "2", "3", "4", LocalizedConstants.LB_VERBOSE_MAX };
    /**
     * Override choices sit one slot further along: index 0 follows the global level and is stored
     * as 0, index 1 is the minimum and is stored as -1, and indexes 2 to 6 are stored as 1 to 5.
     */
    String[] optionsOverride = new String[] { LocalizedConstants.LB_VERBOSE_GLOBAL, LocalizedConstants.LB_VERBOSE_MIN, "1", "2", "3",
        "4", LocalizedConstants.LB_VERBOSE_MAX };

    /**
     * Holds the titled override panel; the global label and combo sit outside it on the outer
     * panel.
     */
    JPanel jp;

    // Shown as an empty combo entry when the selected hosts do not share one value
    private static int TRISTATE = 6;

    /**
     * Returned unchanged by getDisplayName.
     */
    String title = LocalizedConstants.LB_Logging;

    String getDisplayName()
    {
        return this.title;
    }

    ImageIcon getImageIcon()
    {
        return new ImageIcon(LocalizedConstants.URL_GF_Logging);
    }

    /**
     * Each call creates new labels and combos and assigns them to the fields, replacing any from
     * an earlier call. The override panel uses two columns, with each pair of labels on one row
     * and their combos on the row below.
     */
    protected JPanel getMyDisplayComponent()
    {
        this.clLoggingLevel = new CommonLabel(LocalizedConstants.LB_VerboseLogging_Level);
        this.clBPSCHED = new CommonLabel(LocalizedConstants.LB_BPSCHED);
        this.clBPBRM = new CommonLabel(LocalizedConstants.LB_BPBRM);
        this.clBPTM = new CommonLabel(LocalizedConstants.LB_BPTM);
        this.clBPDM = new CommonLabel(LocalizedConstants.LB_BPDM);
        this.clBPRD = new CommonLabel(LocalizedConstants.LB_BPRDLL);
        this.clBPDBM = new CommonLabel(LocalizedConstants.LB_BPDBM);
        this.clBPVAULT = new CommonLabel(LocalizedConstants.LB_BPVAULT);
        this.clDATABASE = new CommonLabel(LocalizedConstants.LB_DATABASE);

        this.lcLoggingLevel = new LightComboBox(this.optionsGlobal);
        this.lcBPSCHED = new LightComboBox(this.optionsOverride);
        this.lcBPBRM = new LightComboBox(this.optionsOverride);
        this.lcBPTM = new LightComboBox(this.optionsOverride);
        this.lcBPDM = new LightComboBox(this.optionsOverride);
        this.lcBPRD = new LightComboBox(this.optionsOverride);
        this.lcBPDBM = new LightComboBox(this.optionsOverride);
        this.lcBPVAULT = new LightComboBox(this.optionsOverride);
        this.lcDATABASE = new LightComboBox(this.optionsOverride);

        // Labels take the first insets, with space above; combos take the second, with space
        // below, so each label stays close to the combo beneath it.
        Insets gbcInsets1 = new Insets(8, 10, 0, 15);
        Insets gbcInsets2 = new Insets(0, 10, 8, 5);

        this.jp = new JPanel(new GridBagLayout());
        jp.setBorder(new TitledBorder(LocalizedConstants.LB_Override));
        int gridx = 0, gridy = 0;

        // Row 0 holds the BPSCHED and BPRD labels in columns 0 and 1.
        GUIHelper.addTo(jp, this.clBPSCHED, gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets1, 0,
            0);
        // The pre-increment puts BPRD in column 1, and the post-increment keeps it on row 0 while
        // moving gridy to 1 for the combo row.
        GUIHelper.addTo(jp, this.clBPRD, ++gridx, gridy++, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets1, 0,
            0);
        gridx = 0;
        GUIHelper.addTo(jp, this.lcBPSCHED, gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets2, 0,
            0);
        GUIHelper.addTo(jp, this.lcBPRD, ++gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets2, 0,
            0);

        gridx = 0;
        ++gridy;

        // Rows 2 and 3 hold BPBRM and BPDBM, rows 4 and 5 hold BPTM and the vault pair, and rows 6
        // and 7 hold BPDM and the database pair.
        GUIHelper.addTo(jp, this.clBPBRM, gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets1, 0, 0);
        GUIHelper.addTo(jp, this.clBPDBM, ++gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets1, 0,
            0);
        gridx = 0;
        ++gridy;
        GUIHelper.addTo(jp, this.lcBPBRM, gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets2, 0, 0);
        GUIHelper.addTo(jp, this.lcBPDBM, ++gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets2, 0,
            0);

        gridx = 0;
        ++gridy;

        GUIHelper.addTo(jp, this.clBPTM, gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets1, 0, 0);
        GUIHelper.addTo(jp, this.clBPVAULT, ++gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets1, 0,
            0);
        gridx = 0;
        ++gridy;

        GUIHelper.addTo(jp, this.lcBPTM, gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets2, 0, 0);
        GUIHelper.addTo(jp, this.lcBPVAULT, ++gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets2, 0,
            0);

        gridx = 0;
        ++gridy;

        // The database label and combo share rows 6 and 7 with BPDM. showHideFields hides one
        // group or the other, so for host type 3 only column 1 of this row pair is visible.
        GUIHelper.addTo(jp, this.clBPDM, gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets1, 0, 0);
        GUIHelper.addTo(jp, this.clDATABASE, ++gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets1, 0,
            0);
        gridx = 0;
        ++gridy;

        GUIHelper.addTo(jp, this.lcBPDM, gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets2, 0, 0);
        GUIHelper.addTo(jp, this.lcDATABASE, ++gridx, gridy, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets2, 0,
            0);

        JPanel main = new JPanel(new GridBagLayout());
        gridx = 0;
        gridy = 0;
        // On the outer panel the global label spans both columns on row 0, and its combo goes on
        // row 1.
        GUIHelper.addTo(main, this.clLoggingLevel, gridx, gridy, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(20, 10, 0, 5), 0, 0);

        GUIHelper.addTo(main, this.lcLoggingLevel, gridx, ++gridy, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            gbcInsets2, 0, 0);

        // gridy += 2 places the override panel on row 3, so row 2 holds no component.
        GUIHelper.addTo(main, this.jp, gridx, gridy += 2, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gbcInsets2, 0, 0);

        return main;
    }

    /**
     * Selects the global combo entry for a stored value. Values 0 to 5 are used directly as
     * indexes, so a stored 2 selects the entry "2".
     */
    private void selectGlobalValue(int value)
    {
        // Anything outside 0 to 5 is either the TRISTATE marker or an invalid value.
        if ((value < 0) || (value > 5))
        {
            if (value == TRISTATE)
            {
                // Selecting "" only matches if a blank entry has been added first, which
                // refreshPanel does before it passes TRISTATE.
                this.lcLoggingLevel.setSelectedItem("");
            } else
            {
                HPD.debugPrint(4, "Invalid value for global verbose + value");
                // An invalid value falls back to the minimum entry, so the combo always ends with
                // a selection.
                this.lcLoggingLevel.setSelectedIndex(0);
            }
        } else
        {
            this.lcLoggingLevel.setSelectedIndex(value);
        }
    }

    private int getGlobalValue()
    {
        // Returns the raw index. A blank entry after the six options would sit at index 6, the
        // same as TRISTATE, but savePanelFor skips the save when the blank entry is selected.
        return this.lcLoggingLevel.getSelectedIndex();
    }

    /**
     * Converts a stored override value to a combo index. 0 means follow the global level, and -1
     * means the minimum.
     */
    private void selectOverrideValue(LightComboBox lcb, int value)
    {
        if (value == 0)
        {
            lcb.setSelectedIndex(0);
        } else if (value == -1)
        {
            lcb.setSelectedIndex(1);
        } else if (value <= 5)
        {
            // For example, a stored 3 selects index 4, which shows "3", and a stored 5 selects
            // index 6, the maximum entry.
            lcb.setSelectedIndex(value + 1);
        } else if (value == TRISTATE)
        {
            // The TRISTATE check comes after the "<= 5" test, which is safe because 6 fails that
            // test.
            lcb.setSelectedItem("");
        } else
        {
            // Values above 6 are logged and the combo is reset to the global-follow entry.
            HPD.debugPrint(4, new StringBuffer().append("Invalid value for verbose override:").append(value).toString());
            lcb.setSelectedIndex(0);
        }
    }

    /**
     * Inverse of selectOverrideValue. Index 0 gives 0, index 1 gives -1, and index 4 gives 3. A
     * blank entry after the seven options would be index 7 and would give 6.
     */
    private int getOverrideValue(LightComboBox lcb)
    {
        int value;
        int curSel = lcb.getSelectedIndex();
        if (curSel == 0)
        {
            value = 0;
        } else if (curSel == 1)
        {
            value = -1;
        } else
        {
            value = curSel - 1;
        }

        return value;
    }

    /**
     * Host type 3 shows only the database override. Every other type shows the seven daemon
     * overrides and hides the database one. The global level is never hidden here.
     */
    private void showHideFields(int hostType)
    {
        if (hostType == 3)
        {
            this.clBPSCHED.setVisible(false);
            this.clBPRD.setVisible(false);
            this.clBPBRM.setVisible(false);
            this.clBPDBM.setVisible(false);
            this.clBPTM.setVisible(false);
            this.clBPVAULT.setVisible(false);
            this.clBPDM.setVisible(false);

            this.lcBPSCHED.setVisible(false);
            this.lcBPRD.setVisible(false);
            this.lcBPBRM.setVisible(false);
            this.lcBPDBM.setVisible(false);
            this.lcBPTM.setVisible(false);
            this.lcBPVAULT.setVisible(false);
            this.lcBPDM.setVisible(false);

            this.clDATABASE.setVisible(true);
            this.lcDATABASE.setVisible(true);
        } else
        {
            this.clBPSCHED.setVisible(true);
            this.clBPRD.setVisible(true);
            this.clBPBRM.setVisible(true);
            this.clBPDBM.setVisible(true);
            this.clBPTM.setVisible(true);
            this.clBPVAULT.setVisible(true);
            this.clBPDM.setVisible(true);

            this.lcBPSCHED.setVisible(true);
            this.lcBPRD.setVisible(true);
            this.lcBPBRM.setVisible(true);
            this.lcBPDBM.setVisible(true);
            this.lcBPTM.setVisible(true);
            this.lcBPVAULT.setVisible(true);
            this.lcBPDM.setVisible(true);

            this.clDATABASE.setVisible(false);
            this.lcDATABASE.setVisible(false);
        }
    }

    /**
     * Only the combo in lastFocus is reloaded unless force is set, so a partial refresh does not
     * overwrite edits in the other combos. Each block follows the same rule. If all hosts share a
     * value, any trailing blank entry is removed and the first host's value is shown. Otherwise a
     * blank entry is appended, unless one is already last, and selected through TRISTATE. Every
     * item is cast to String, so the combos must hold only strings.
     */
    protected void refreshPanel(boolean force)
    {
        int value;
        String agentName = null;
        String keyName = null;
        // Values are read from the first host only, because they are loaded only when the property
        // matches across the hosts. For a host "h1", the key becomes "h1.BPSCHED_VERBOSE".
        String firstHost = HPD.getFirstHostName();
        String qualifier = firstHost + ".";

        int hostType = HPD.getHostType();

        // Visibility is set before any combo is loaded, so the branch below always matches the
        // fields on screen.
        showHideFields(hostType);

        if (hostType != 3)
        {
            if (force || this.lastFocus == this.lcBPSCHED)
            {
                try
                {
                    if (HPD.isPropertySame("BPSCHED_VERBOSE"))
                    {
                        int index = this.lcBPSCHED.getItemCount();
                        // Only the last entry is checked for blank, because that is where a blank
                        // entry is appended.
                        Object obj = this.lcBPSCHED.getItemAt(index - 1);
                        if (((String) obj).trim().equals(""))
                        {
                            this.lcBPSCHED.removeItem(obj);
                        }
                        keyName = "BPSCHED_VERBOSE";
                        agentName = HPD.getProperty(qualifier + keyName);
                        // Integer.parseInt throws NumberFormatException for null as well as for
                        // non-numeric text, so a missing or bad host value falls through to the
                        // catch.
                        value = Integer.parseInt(agentName);
                    }
                    else
                    {
                        addBlankItem(this.lcBPSCHED);
                        value = TRISTATE;
                    }
                } catch (NumberFormatException nfe)
                {
                    value = Integer.parseInt(HPD.getDefaultProperty("BPSCHED_VERBOSE"));
                }

                this.selectOverrideValue(this.lcBPSCHED, value);
            }
            if (force || this.lastFocus == this.lcBPRD)
            {
                try
                {
                    if (HPD.isPropertySame("BPRD_VERBOSE"))
                    {
                        int index = this.lcBPRD.getItemCount();
                        Object obj = this.lcBPRD.getItemAt(index - 1);
                        if (((String) obj).trim().equals(""))
                        {
                            this.lcBPRD.removeItem(obj);
                        }
                        keyName = "BPRD_VERBOSE";
                        agentName = HPD.getProperty(qualifier + keyName);
                        value = Integer.parseInt(agentName);
                    }
                    else
                    {
                        addBlankItem(this.lcBPRD);
                        value = TRISTATE;
                    }
                } catch (NumberFormatException nfe)
                {
                    value = Integer.parseInt(HPD.getDefaultProperty("BPRD_VERBOSE"));
                }
                this.selectOverrideValue(this.lcBPRD, value);
            }
            if (force || this.lastFocus == this.lcBPBRM)
            {
                try
                {
                    if (HPD.isPropertySame("BPBRM_VERBOSE"))
                    {
                        int index = this.lcBPBRM.getItemCount();
                        Object obj = this.lcBPBRM.getItemAt(index - 1);
                        if (((String) obj).trim().equals(""))
                        {
                            this.lcBPBRM.removeItem(obj);
                        }
                        keyName = "BPBRM_VERBOSE";
                        agentName = HPD.getProperty(qualifier + keyName);
                        value = Integer.parseInt(agentName);
                    }
                    else
                    {
                        addBlankItem(this.lcBPBRM);
                        value = TRISTATE;
                    }
                } catch (NumberFormatException nfe)
                {
                    value = Integer.parseInt(HPD.getDefaultProperty("BPBRM_VERBOSE"));
                }
                this.selectOverrideValue(this.lcBPBRM, value);
            }
            if (force || this.lastFocus == this.lcBPDBM)
            {
                try
                {
                    if (HPD.isPropertySame("BPDBM_VERBOSE"))
                    {
                        int index = this.lcBPDBM.getItemCount();
                        Object obj = this.lcBPDBM.getItemAt(index - 1);
                        if (((String) obj).trim().equals(""))
                        {
                            this.lcBPDBM.removeItem(obj);
                        }
                        keyName = "BPDBM_VERBOSE";
                        agentName = HPD.getProperty(qualifier + keyName);
                        value = Integer.parseInt(agentName);
                    }
                    else
                    {
                        addBlankItem(this.lcBPDBM);
                        value = TRISTATE;
                    }
                } catch (NumberFormatException nfe)
                {
                    value = Integer.parseInt(HPD.getDefaultProperty("BPDBM_VERBOSE"));
                }
                this.selectOverrideValue(this.lcBPDBM, value);
            }
            if (force || this.lastFocus == this.lcBPTM)
            {
                try
                {
                    if (HPD.isPropertySame("BPTM_VERBOSE"))
                    {
                        int index = this.lcBPTM.getItemCount();
                        Object obj = this.lcBPTM.getItemAt(index - 1);
                        if (((String) obj).trim().equals(""))
                        {
                            this.lcBPTM.removeItem(obj);
                        }
                        keyName = "BPTM_VERBOSE";
                        agentName = HPD.getProperty(qualifier + keyName);
                        value = Integer.parseInt(agentName);
                    }
                    else
                    {
                        addBlankItem(this.lcBPTM);
                        value = TRISTATE;
                    }
                } catch (NumberFormatException nfe)
                {
                    value = Integer.parseInt(HPD.getDefaultProperty("BPTM_VERBOSE"));
                }
                this.selectOverrideValue(this.lcBPTM, value);
            }
            // The vault combo is reloaded only while it is enabled, so its state depends on
            // enableLicensedFeatures having run before this.
            if ((force || this.lastFocus == this.lcBPVAULT) && this.lcBPVAULT.isEnabled())
            {
                try
                {
                    if (HPD.isPropertySame("VAULT_VERBOSE"))
                    {
                        int index = this.lcBPVAULT.getItemCount();
                        Object obj = this.lcBPVAULT.getItemAt(index - 1);
                        if (((String) obj).trim().equals(""))
                        {
                            this.lcBPVAULT.removeItem(obj);
                        }
                        keyName = "VAULT_VERBOSE";
                        agentName = HPD.getProperty(qualifier + keyName);
                        value = Integer.parseInt(agentName);
                    }
                    else
                    {
                        addBlankItem(this.lcBPVAULT);
                        value = TRISTATE;
                    }
                } catch (NumberFormatException nfe)
                {
                    value = Integer.parseInt(HPD.getDefaultProperty("VAULT_VERBOSE"));
                }
                this.selectOverrideValue(this.lcBPVAULT, value);
            }
            if (force || this.lastFocus == this.lcBPDM)
            {
                try
                {
                    if (HPD.isPropertySame("BPDM_VERBOSE"))
                    {
                        int index = this.lcBPDM.getItemCount();
                        Object obj = this.lcBPDM.getItemAt(index - 1);
                        if (((String) obj).trim().equals(""))
                        {
                            this.lcBPDM.removeItem(obj);
                        }
                        keyName = "BPDM_VERBOSE";
                        agentName = HPD.getProperty(qualifier + keyName);
                        value = Integer.parseInt(agentName);
                    }
                    else
                    {
                        addBlankItem(this.lcBPDM);
                        value = TRISTATE;
                    }
                } catch (NumberFormatException nfe)
                {
                    value = Integer.parseInt(HPD.getDefaultProperty("BPDM_VERBOSE"));
                }
                this.selectOverrideValue(this.lcBPDM, value);
            }
        } else
        {
            // Host type 3 loads only the database override, which uses the same blank and default
            // rules as the daemon combos.
            if (force || this.lastFocus == this.lcDATABASE)
            {
                try
                {
                    if (HPD.isPropertySame("Debug_Database"))
                    {
                        int index = this.lcDATABASE.getItemCount();
                        Object obj = this.lcDATABASE.getItemAt(index - 1);
                        if (((String) obj).trim().equals(""))
                        {
                            this.lcDATABASE.removeItem(obj);
                        }
                        keyName = "Debug_Database";
                        agentName = HPD.getProperty(qualifier + keyName);
                        value = Integer.parseInt(agentName);
                    }
                    else
                    {
                        addBlankItem(this.lcDATABASE);
                        value = TRISTATE;
                    }
                } catch (NumberFormatException nfe)
                {
                    value = Integer.parseInt(HPD.getDefaultProperty("Debug_Database"));
                }
                selectOverrideValue(this.lcDATABASE, value);
            }
        }
        // The global level is handled for every host type, after the override combos, and is
        // converted through selectGlobalValue rather than the override mapping.
        if (force || this.lastFocus == this.lcLoggingLevel)
        {
            try
            {
                if (HPD.isPropertySame("VERBOSE"))
                {
                    int index = this.lcLoggingLevel.getItemCount();
                    Object obj = this.lcLoggingLevel.getItemAt(index - 1);

                    if (((String) obj).trim().equals(""))
                    {
                        this.lcLoggingLevel.removeItem(obj);
                    }
                    keyName = "VERBOSE";
                    agentName = HPD.getProperty(qualifier + keyName);
                    value = Integer.parseInt(agentName);
                }
                else
                {
                    addBlankItem(this.lcLoggingLevel);
                    value = TRISTATE;
                }
            } catch (NumberFormatException nfe)
            {
                // As in the blocks above, the VERBOSE default must parse, or the exception
                // propagates.
                value = Integer.parseInt(HPD.getDefaultProperty("VERBOSE"));
            }
            this.selectGlobalValue(value);
        }
    }

    /**
     * Writes the current combo selections for one host. Keys are qualified the same way as in
     * refreshPanel. Each combo showing blank is skipped, so a setting that differs between hosts
     * keeps each host's own value unless the user picks a real entry.
     */
    private void savePanelFor(String curHost)
    {
        int hostType = HPD.getHostType();
        String qualifier = curHost + ".";
        if (hostType != 3)
        {
            // The cast requires every item to be a String, and a null selection would throw here.
            if (!((String) this.lcBPSCHED.getSelectedItem()).trim().equals(""))
            {
                HPD.setProperty(qualifier + "BPSCHED_VERBOSE", getOverrideValue(this.lcBPSCHED) + "");
            }
            if (!((String) this.lcBPRD.getSelectedItem()).trim().equals(""))
            {
                HPD.setProperty(qualifier + "BPRD_VERBOSE", getOverrideValue(this.lcBPRD) + "");
            }
            if (!((String) this.lcBPBRM.getSelectedItem()).trim().equals(""))
            {
                HPD.setProperty(qualifier + "BPBRM_VERBOSE", getOverrideValue(this.lcBPBRM) + "");
            }
            if (!((String) this.lcBPDBM.getSelectedItem()).trim().equals(""))
            {
                HPD.setProperty(qualifier + "BPDBM_VERBOSE", getOverrideValue(this.lcBPDBM) + "");
            }

            if (!((String) this.lcBPTM.getSelectedItem()).trim().equals(""))
            {
                HPD.setProperty(qualifier + "BPTM_VERBOSE", getOverrideValue(this.lcBPTM) + "");
            }
            // The vault value is written only while the vault combo is enabled, matching the gate
            // in refreshPanel.
            if (!((String) this.lcBPVAULT.getSelectedItem()).trim().equals("") && this.lcBPVAULT.isEnabled())
            {
                HPD.setProperty(qualifier + "VAULT_VERBOSE", getOverrideValue(this.lcBPVAULT) + "");
            }
            if (!((String) this.lcBPDM.getSelectedItem()).trim().equals(""))
            {
                HPD.setProperty(qualifier + "BPDM_VERBOSE", getOverrideValue(this.lcBPDM) + "");
            }
        } else
        {
            if (!((String) this.lcDATABASE.getSelectedItem()).trim().equals(""))
            {
                HPD.setProperty(qualifier + "Debug_Database", getOverrideValue(this.lcDATABASE) + "");
            }
        }
        // The global value is stored as the raw index from getGlobalValue, unlike the overrides,
        // which go through getOverrideValue.
        if (!((String) this.lcLoggingLevel.getSelectedItem()).trim().equals(""))
        {
            HPD.setProperty(qualifier + "VERBOSE", getGlobalValue() + "");
        }
    }

    /**
     * savePanelFor reads the same combos for every host, so all hosts receive the same value for
     * each non-blank combo. Always returns null.
     */
    String updateChangedProperties()
    {
        Enumeration hostNames = HPD.getHostNamesEnum();
        while (hostNames.hasMoreElements())
        {
            String curHost = (String) hostNames.nextElement();
            this.savePanelFor(curHost);
        }
        return null;
    }

    /**
     * Resets the same keys that the current host type displays, plus VERBOSE for all host types.
     * Only the stored properties are reset here; the combos are not reloaded.
     */
    protected void resetToDefaults()
    {
        int hostType = HPD.getHostType();
        if (hostType != 3)
        {
            HPD.resetToDefaultForAllHosts("BPSCHED_VERBOSE");
            HPD.resetToDefaultForAllHosts("BPRD_VERBOSE");
            HPD.resetToDefaultForAllHosts("BPBRM_VERBOSE");
            HPD.resetToDefaultForAllHosts("BPDBM_VERBOSE");
            HPD.resetToDefaultForAllHosts("BPTM_VERBOSE");
            // Vault is reset only while its combo is enabled, so its stored value stays as it is
            // while the combo is disabled.
            if (this.lcBPVAULT.isEnabled())
            {
                HPD.resetToDefaultForAllHosts("VAULT_VERBOSE");
            }
            HPD.resetToDefaultForAllHosts("BPDM_VERBOSE");
        } else
        {
            HPD.resetToDefaultForAllHosts("Debug_Database");
        }
        HPD.resetToDefaultForAllHosts("VERBOSE");
    }

    /**
     * Returns the fixed value 24 for every call.
     */
    protected int getNodeID()
    {
        return 24;
    }

    protected boolean isLicenseNeeded()
    {
        return true;
    }

    /**
     * For host type 1 the flag comes from HPD.isFeatureActiveForAllHosts(2). For host type 2 it
     * comes from HPD.isFeatureActive(2, ...) for the server name. For any other host type the flag
     * stays false.
     */
    protected void enableLicensedFeatures()
    {
        boolean flag = false;
        if (HPD.getHostType() == 1)
        {
            flag = HPD.isFeatureActiveForAllHosts(2);
        } else if (HPD.getHostType() == 2)
        {
            flag = HPD.isFeatureActive(2, HPD.getUIArgumentSupplier().getServerName());
        }
        // Enabling or disabling the vault label and combo also controls whether refreshPanel,
        // savePanelFor and resetToDefaults touch VAULT_VERBOSE.
        this.clBPVAULT.setEnabled(flag);
        this.lcBPVAULT.setEnabled(flag);
    }

}
