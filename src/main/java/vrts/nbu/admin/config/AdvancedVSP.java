/*
 * Builds a settings panel for a group of "VSP_" properties shared by one or more hosts, loads it
 * from the HPD property store, checks it, and writes changes back to every host.
 * getMyDisplayComponent creates the widgets and registers this object as action and focus
 * listener. refreshPanel then fills them from the first host, showing a blank or indeterminate
 * state where hosts disagree, and finishes with onCustCacheSize and onChangeOfUOM so enabled
 * states and spinner ranges match the loaded values. onValidatePage checks the drive lists, then
 * value pairs against per-host limits gathered into ranges, and updateChangedProperties writes
 * only fields holding a single value.
 */
package vrts.nbu.admin.config;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonRadioButton;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.TriStateTextField;
import vrts.common.utilities.Util;

class AdvancedVSP extends ConfigObject
    implements LocalizedConstants, ActionListener
{
    /**
     * Display name; set once in the constructor and returned unchanged by getDisplayName.
     */
    String title;

    JPanel displayComponent;
    // Labels
    CommonLabel clCacheVolList;
    CommonLabel clVSPVolList;
    CommonLabel clIniSize;
    CommonLabel clMaxSize;
    CommonLabel clUOM1;
    CommonLabel clUOM2;
    MultilineLabel clNote;
    // Text fields
    TriStateTextField ctfCacheVolList;
    TriStateTextField ctfVSPVolList;

    CommonLabel clBusyFileTimeOut;
    CommonLabel clSec1;
    CommonLabel clSec2;
    CommonLabel clSec3;
    CommonLabel clSyncTimeOut;
    CommonLabel clBusyFileWait;

    // Boolean Properties
    TriStateCheckBox tcbCustCacheSize;

    CommonRadioButton rbMB;
    CommonRadioButton rbPercent;
    /**
     * Invisible third member of the unit radio group; selecting it clears both visible buttons,
     * which is how a unit choice that differs between hosts is shown.
     */
    CommonRadioButton rbhidden;

    // Integer Properties
    AutoNumberSpinner ansIniSize;
    AutoNumberSpinner ansMaxSize;
    AutoNumberSpinner ansBusyFileWait;
    AutoNumberSpinner ansBusyFileTimeOut;

    /**
     * Per-host values stored as pairs, e.g. [host0 first, host0 second, host1 first, host1
     * second]; getMinRange and getMaxRange read the even or odd slots, and onValidatePage rebuilds
     * the array on each call.
     */
    private Object[] ranges;


    /**
     * Widgets are not created here, so every widget field stays null until getMyDisplayComponent
     * runs.
     */
    AdvancedVSP ()
    {
	this.title = SS_VSP;
    }

    String getDisplayName ()
    {
	return title;
    }


    /**
     * @return short title
     */
    protected String getNodeTitle()
    {
	return SS_VSPShortForm;
    }


    /**
     * A new icon object is built on every call rather than cached.
     */
    ImageIcon getImageIcon()
    {
       return new ImageIcon(LocalizedConstants.URL_GF_OTM);
    }

    protected int getNodeID()
    {
        return 36;
    }


    protected JPanel getMyDisplayComponent()

    {
	clCacheVolList = new CommonLabel(LB_Cache_File_Volume_List);
	clVSPVolList = new CommonLabel(LB_VSP_Volume_Exclude_List);
	clIniSize = new CommonLabel(LB_Ini_Cache_Size);
	clMaxSize = new CommonLabel(LB_Max_Cache_Size);
	clUOM1 = new CommonLabel(LB_UOM1);
	clUOM2 = new CommonLabel(LB_UOM2);
	clBusyFileWait  = new CommonLabel(LB_File_Wait);
	clBusyFileTimeOut  = new CommonLabel(LB_File_Timeout);

	clSec1 = new CommonLabel(LB_Sec);
	clSec2 = new CommonLabel(LB_Sec);

	clNote = new MultilineLabel(LB_VSPNote, 2, 40);

	// Both lists are marked as allowed to be blank, so an empty list is accepted; doValidate also
	// passes an empty string.
	ctfCacheVolList = new TriStateTextField("", 20) ;
	ctfVSPVolList = new TriStateTextField("", 20) ;

	ctfVSPVolList.setAllowedBlank(true);
	ctfCacheVolList .setAllowedBlank(true);

	tcbCustCacheSize = new TriStateCheckBox(LB_CustomCacheSize);
	// Starts as a plain two-state box; refreshPanel turns tri-state behaviour on only when hosts
	// disagree on VSP_Auto_Size.
	tcbCustCacheSize.setTriStateBehavior(false);
	tcbCustCacheSize.addActionListener(this);

	rbMB = new CommonRadioButton(LB_CacheSizeMB);
	rbPercent = new CommonRadioButton(LB_CacheSizePercent);

	rbhidden = new CommonRadioButton("");
	rbhidden.setVisible(false);

	rbMB.addActionListener(this);
	rbPercent.addActionListener(this);

	ansIniSize = new AutoNumberSpinner(5, 0, 1, Integer.MAX_VALUE) ;
	ansMaxSize = new AutoNumberSpinner(5, 0, 1, Integer.MAX_VALUE) ;

	ansBusyFileWait  = new AutoNumberSpinner(5, 0, 1, 600) ;
	ansBusyFileTimeOut = new AutoNumberSpinner(5, 0, 1, 600) ;

	// refreshPanel(false) compares lastFocus with these spinners to decide which single field to
	// reload.
	ansBusyFileWait.addFocusListener(this);
	ansIniSize.addFocusListener(this);
	ansMaxSize.addFocusListener(this);
	ansBusyFileTimeOut.addFocusListener(this);

	//Layout the components into panel

	// Group the Radio buttons
	ButtonGroup group = new ButtonGroup();
	// A ButtonGroup keeps at most one button selected, so selecting rbhidden deselects both rbMB
	// and rbPercent.
	group.add(rbMB);
	group.add(rbPercent);
	group.add(rbhidden);

	Insets insets = new Insets( 0, 1, 0, 1 );

	JPanel uom_panel = new JPanel(new GridBagLayout()) ;
        uom_panel.setBorder(new TitledBorder(SS_UOM));

	GUIHelper.addTo(uom_panel, rbMB,      0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 1, 0, 70 ), 35, 0);
        GUIHelper.addTo(uom_panel, rbPercent, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 1, 0, 70 ), 35, 0);

	JPanel ini_panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	ini_panel.add(ansIniSize);
	ini_panel.add(clUOM1);

	JPanel max_panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        max_panel.add(ansMaxSize);
        max_panel.add(clUOM2);

	JPanel cache_size = new JPanel(new GridBagLayout());
        GUIHelper.addTo(cache_size, clIniSize, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);
        GUIHelper.addTo(cache_size, ini_panel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);
        GUIHelper.addTo(cache_size, clMaxSize, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);
        GUIHelper.addTo(cache_size, max_panel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);

	JPanel cache_size_panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	cache_size_panel.add(cache_size);

	JPanel cache_file_grp = new JPanel(new GridBagLayout());
	cache_file_grp.setBorder(new TitledBorder(SS_CacheFileSize));

        GUIHelper.addTo(cache_file_grp, tcbCustCacheSize,  0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);
        GUIHelper.addTo(cache_file_grp, uom_panel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);
 	GUIHelper.addTo(cache_file_grp, cache_size_panel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);

	JPanel busy_file_grp = new JPanel(new GridBagLayout());
	busy_file_grp.setBorder(new TitledBorder(SS_Busy_File_Settings));

	GUIHelper.addTo(busy_file_grp, clBusyFileWait, 0, 0, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 60, 0);
        GUIHelper.addTo(busy_file_grp, clBusyFileTimeOut, 3, 0, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);
	GUIHelper.addTo(busy_file_grp, ansBusyFileWait, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);
        GUIHelper.addTo(busy_file_grp,clSec1, 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 60, 0);
        GUIHelper.addTo(busy_file_grp, ansBusyFileTimeOut, 3, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);
        GUIHelper.addTo(busy_file_grp, clSec2, 4, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets ,0, 0);

	// The cache volume field spans two grid rows, and each list field gets a 10-pixel bottom inset
	// to separate it from the next label.
	JPanel     pan  = new JPanel(new GridBagLayout());
	GUIHelper.addTo(pan, clCacheVolList,    0, 1, 4, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0);
        GUIHelper.addTo(pan, ctfCacheVolList,    0, 2, 4, 2, 0, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 10, 0 ), 0, 0);
	GUIHelper.addTo(pan, clVSPVolList,    0, 4, 4, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0);
	GUIHelper.addTo(pan, ctfVSPVolList,    0, 5, 4, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 10, 0 ), 0, 0);

	// Sections are stacked top to bottom: note, volume lists, cache-size group, then busy-file
	// group; the caller displays the returned panel.
	JPanel insp_panel = new JPanel(new GridBagLayout());
        GUIHelper.addTo(insp_panel, clNote,  0, 0, 4, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 10, 20, 0 ), 0, 0);
	GUIHelper.addTo(insp_panel, pan,  0, 2, 4, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 10, 0, 0 ), 0, 0);
	GUIHelper.addTo(insp_panel, cache_file_grp,       0, 3, 4, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 10, 0, 0 ), 0, 0);
	GUIHelper.addTo(insp_panel, busy_file_grp,  0, 4, 4, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 0, 10, 0, 0 ), 0, 0);

	return  insp_panel;
    }


    /**
     * Only the checkbox and the two visible radio buttons reach this method; events from any other
     * source are ignored.
     */
    public void actionPerformed(ActionEvent ev)
    {
        Object src = ev.getSource();

        if ( src == tcbCustCacheSize)
            onCustCacheSize();
	 else if ( src == rbMB || src == rbPercent)
	    onChangeOfUOM();
    }


    /**
     * The Custom Cache Size checkbox has been clicked.
     * Enable/disable whole dependent components
     * unless the checkbox is in its indeterminate state.
    */

    private void onCustCacheSize()
    {

	boolean is_selected;

	// State 1 is the indeterminate value that refreshPanel sets when hosts differ; returning here
	// leaves the dependent controls' enabled state unchanged.
	if (tcbCustCacheSize.getState() == 1)
        {
            return;
        }
	else
	    is_selected = tcbCustCacheSize.isSelected();

	// rbhidden is not touched here because it is never shown.
	rbMB.setEnabled(is_selected);
	rbPercent.setEnabled(is_selected);
	clIniSize.setEnabled(is_selected);
	clMaxSize.setEnabled(is_selected);
	ansIniSize.setEnabled(is_selected);
	ansMaxSize.setEnabled(is_selected);
	clUOM1.setEnabled(is_selected);
	clUOM2.setEnabled(is_selected);

    }


   /**
     * The UOM radio button has been clicked.
     * Depending on whether it is percent or MB, set the range of the auto number spinners
     * for Ini and Max cache size.
    */

    private void onChangeOfUOM()
    {
        // Stays false unless a visible unit button is selected and the checkbox is ticked, so the
        // size controls are usable only in that case.
        boolean is_on = false;

        // Find which radio button is on
        if (rbMB.isSelected())
        {
	    clUOM1.setText(LB_MB);
	    clUOM2.setText(LB_MB);

	    // In MB mode both spinners accept 1 up to Integer.MAX_VALUE.
	    ansIniSize.setMinimumValue(1);
            ansIniSize.setMaximumValue(Integer.MAX_VALUE);

	    ansMaxSize.setMinimumValue(1);
            ansMaxSize.setMaximumValue(Integer.MAX_VALUE);

            if (ansIniSize.getCurrentValue() > Integer.MAX_VALUE)
                ansIniSize.setCurrentValue(1);

            if (ansMaxSize.getCurrentValue() > Integer.MAX_VALUE)
                ansMaxSize.setCurrentValue(1);

            is_on = tcbCustCacheSize.isSelected();
        }

	else if (rbPercent.isSelected())
        {
	    // Percent mode restores the label texts the labels were created with.
	    clUOM1.setText(LB_UOM1);
	    clUOM2.setText(LB_UOM2);

	    ansIniSize.setMinimumValue(1);
            ansIniSize.setMaximumValue(100);

	    ansMaxSize.setMinimumValue(1);
            ansMaxSize.setMaximumValue(100);

            // A value above the percent limit is reset to 1, e.g. 250 left over from MB becomes 1
            // after switching to percent.
            if (ansIniSize.getCurrentValue() > 100)
                ansIniSize.setCurrentValue(1);

            if (ansMaxSize.getCurrentValue() > 100)
                ansMaxSize.setCurrentValue(1);

            is_on = tcbCustCacheSize.isSelected();
        }
	else
        {
            // Reached when rbhidden is selected, meaning hosts disagree on the unit; the unit
            // labels are cleared and the size controls disabled whatever the checkbox says.
            clUOM1.setText("");
	    clUOM2.setText("");
	    is_on= false;
        }

	// This overrides what onCustCacheSize set for these six controls, which is why refreshPanel
	// calls onChangeOfUOM last.
	clIniSize.setEnabled(is_on);
        clMaxSize.setEnabled(is_on);
        ansIniSize.setEnabled(is_on);
        ansMaxSize.setEnabled(is_on);
        clUOM1.setEnabled(is_on);
        clUOM2.setEnabled(is_on);

    }


    /**
     * Initializes the dialog from the HPD.
     * @param all if true, configure all;
     *            otherwise only set the component that last had the focus
     */

    protected void refreshPanel(boolean all)
    {
        // Values are read only from the first host; isPropertySame decides whether that value
        // stands for all hosts. For host "h1" a key becomes "h1.VSP_Quiescent_Timeout".
        String selected_host = HPD.getFirstHostName();

        String host_prefix = selected_host + ".";

       // When all is false only the block matching lastFocus runs; spinner and text blocks then
       // return early and skip the final enable-state refresh, while the radio and checkbox blocks
       // have no early return and fall through to it.
       if (all || lastFocus == ansBusyFileTimeOut)
        {
            try
            {
		// If all hosts agree, the spinner must hold a value and shows the first host's number;
		// otherwise it is left blank so the mixed values are not overwritten on save.
		if (HPD.isPropertySame("VSP_Quiescent_Timeout"))
                {
                    ansBusyFileTimeOut.setAllowBlank(false);
                    ansBusyFileTimeOut.setCurrentValue(Integer.parseInt(HPD.getProperty (host_prefix + "VSP_Quiescent_Timeout")) );
                }
                else
                {
                    ansBusyFileTimeOut.setAllowBlank(true);
                    ansBusyFileTimeOut.setBlank();
                }
            }
            catch (NumberFormatException e)
            {
                // If the stored text is not an integer, the spinner falls back to the default
                // value for the key, and to 0 if that does not parse either.
                try
                {
                    ansBusyFileTimeOut.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty ("VSP_Quiescent_Timeout")) );
                }
                catch (NumberFormatException ee)
                {
                    ansBusyFileTimeOut.setCurrentValue(0);
                }
            }
            if (!all) return;
        }

      if (all || lastFocus == ansBusyFileWait)
        {
            try
            {
		if (HPD.isPropertySame("VSP_Quiescent_Wait"))
                {
                    ansBusyFileWait.setAllowBlank(false);
                    ansBusyFileWait.setCurrentValue(Integer.parseInt(HPD.getProperty (host_prefix + "VSP_Quiescent_Wait")) );
                }
                else
                {
                    ansBusyFileWait.setAllowBlank(true);
                    ansBusyFileWait.setBlank();
                }
            }
            catch (NumberFormatException e)
            {
                try
                {
                    ansBusyFileWait.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty ("VSP_Quiescent_Wait")) );
                }
                catch (NumberFormatException ee)
                {
                    ansBusyFileWait.setCurrentValue(0);
                }
            }
            if (!all) return;
        }

         if (all || lastFocus == ansIniSize)
        {
            try
            {
		if (HPD.isPropertySame("VSP_Cache_Size_Init"))
                {
                    ansIniSize.setAllowBlank(false);
                    ansIniSize.setCurrentValue(Integer.parseInt(HPD.getProperty (host_prefix + "VSP_Cache_Size_Init")) );
                }
                else
                {
                    ansIniSize.setAllowBlank(true);
                    ansIniSize.setBlank();
                }
            }
            catch (NumberFormatException e)
            {
                try
                {
                    ansIniSize.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty ("VSP_Cache_Size_Init")) );
                }
                catch (NumberFormatException ee)
                {
                    ansIniSize.setCurrentValue(0);
                }
            }
            if (!all) return;
        }

         if (all || lastFocus == ansMaxSize)
        {
            try
            {
		if (HPD.isPropertySame("VSP_Cache_Size_Max"))
                {
                    ansMaxSize.setAllowBlank(false);
                    ansMaxSize.setCurrentValue(Integer.parseInt(HPD.getProperty (host_prefix + "VSP_Cache_Size_Max")) );
                }
                else
                {
                    ansMaxSize.setAllowBlank(true);
                    ansMaxSize.setBlank();
                }
            }
            catch (NumberFormatException e)
            {
                try
                {
                    ansMaxSize.setCurrentValue(Integer.parseInt(HPD.getDefaultProperty ("VSP_Cache_Size_Max")) );
                }
                catch (NumberFormatException ee)
                {
                    ansMaxSize.setCurrentValue(0);
                }
            }
            if (!all) return;
        }

        if (all || lastFocus == ctfCacheVolList)
        {
	    // Agreeing hosts get a plain text field showing the shared list; disagreeing hosts switch
	    // the field to tri-state, and updateChangedProperties then skips it.
	    if (HPD.isPropertySame("VSP_CacheVols"))
            {
		ctfCacheVolList.setTriStateBehavior(false);
		ctfCacheVolList.setText(HPD.getProperty(host_prefix + "VSP_CacheVols"));
	    }
	    else
		ctfCacheVolList.setTriStateBehavior(true);

            if (!all) return;
        }

        if (all || lastFocus == ctfVSPVolList)
        {
	    if (HPD.isPropertySame("VSP_Exclude"))
            {
		ctfVSPVolList.setTriStateBehavior(false);
		ctfVSPVolList.setText(HPD.getProperty(host_prefix + "VSP_Exclude"));
	    }
	    else
		ctfVSPVolList.setTriStateBehavior(true);
            if (!all) return;
        }

        if (all || (lastFocus == rbMB) || (lastFocus == rbPercent))
        {
	    if (HPD.isPropertySame("VSP_Cache_Percentage"))
            {
		// The comparison is exact and case-sensitive: only "YES" selects percent, while any other
		// text, "yes" included, selects MB.
		if (HPD.getProperty(host_prefix + "VSP_Cache_Percentage").equals("YES"))
                   rbPercent.setSelected(true);
                else
                   rbMB.setSelected(true);

	    }
	    else
		rbhidden.setSelected(true);
        }

	if (all || lastFocus == tcbCustCacheSize)
        {
	    if (HPD.isPropertySame("VSP_Auto_Size"))
            {
		tcbCustCacheSize.setTriStateBehavior(false);
		// The checkbox is inverted from the stored value: "YES" leaves it unticked and "NO" ticks
		// it, matching how updateChangedProperties writes it back.
		tcbCustCacheSize.setSelected(!(HPD.getProperty(host_prefix + "VSP_Auto_Size").equals("YES")));
	    }
	    else
            {
		tcbCustCacheSize.setTriStateBehavior(true);
                // Sets the indeterminate state that onCustCacheSize and updateChangedProperties
                // check for.
                tcbCustCacheSize.setState(1);
            }
        }

	// The checkbox pass runs first; onChangeOfUOM then overrides the size controls, while the
	// radio buttons keep the state set here.
	onCustCacheSize();
	onChangeOfUOM();
     }

    /**
     * Writes each field to every host only when it holds one value; blank spinners, an
     * indeterminate checkbox, the hidden radio and tri-state text fields are skipped, so each host
     * keeps its own setting there. The method always returns null.
     */
    String updateChangedProperties()
    {
	String value    = null;
        int    int_value;

 	if(!ansBusyFileTimeOut.isBlank())
        {
          int_value = ansBusyFileTimeOut.getCurrentValue();
          // int_value + "" turns the number into its decimal text, e.g. 30 becomes "30".
          HPD.setPropertyForAllHosts ("VSP_Quiescent_Timeout", int_value + "");
        }

 	if(!ansBusyFileWait.isBlank())
        {
          int_value = ansBusyFileWait.getCurrentValue();
          HPD.setPropertyForAllHosts ("VSP_Quiescent_Wait", int_value + "");
        }

	if (tcbCustCacheSize.getState() != 1) {

		    // Ticked means a custom size, so auto sizing is stored as "NO"; this is the inverse of
		    // the mapping in refreshPanel.
		    if (tcbCustCacheSize.isSelected() )
                    	    HPD.setPropertyForAllHosts ("VSP_Auto_Size", "NO");
		    else
			 HPD.setPropertyForAllHosts ("VSP_Auto_Size", "YES");
       }

	// With rbhidden selected no unit is written, so hosts that differ keep their own unit.
	if (!rbhidden.isSelected() ) {

		if (rbPercent.isSelected() )
			 HPD.setPropertyForAllHosts ("VSP_Cache_Percentage", "YES");
		else
			 HPD.setPropertyForAllHosts ("VSP_Cache_Percentage", "NO");
	}

	if (!ansIniSize.isBlank() )
	{
	     int_value = ansIniSize.getCurrentValue();
	     HPD.setPropertyForAllHosts ("VSP_Cache_Size_Init", int_value + "");
	}

	 if (!ansMaxSize.isBlank() )
	{
	     int_value = ansMaxSize.getCurrentValue();
	     HPD.setPropertyForAllHosts ("VSP_Cache_Size_Max", int_value + "");
	}

	 // The list is trimmed before storing, so " C,D " is saved as "C,D"; inner spaces are kept.
	 value = ctfCacheVolList.getText().trim();
	 if (!ctfCacheVolList.isTriState() ) {
		HPD.setPropertyForAllHosts ("VSP_CacheVols", value);
	 }

	 value = ctfVSPVolList.getText().trim();
	 if (!ctfVSPVolList.isTriState() ) {
		 HPD.setPropertyForAllHosts ("VSP_Exclude", value);
	 }

         return null;

    }

 /**
  * Resets the same eight keys on every host; the widgets are not refreshed here.
  */
 protected void resetToDefaults()
    {
	HPD.resetToDefaultForAllHosts ("VSP_Quiescent_Timeout");
	HPD.resetToDefaultForAllHosts ("VSP_Quiescent_Wait");
	HPD.resetToDefaultForAllHosts ("VSP_Auto_Size");
	HPD.resetToDefaultForAllHosts ("VSP_Cache_Percentage");
	HPD.resetToDefaultForAllHosts ("VSP_Cache_Size_Init");
	HPD.resetToDefaultForAllHosts ("VSP_Cache_Size_Max");
	HPD.resetToDefaultForAllHosts ("VSP_CacheVols");
	HPD.resetToDefaultForAllHosts ("VSP_Exclude");
    }

/**
 * Checks the cache list first and then the exclude list, stopping at the first failure so at most
 * one dialog appears; tri-state lists are skipped, and the result is true when both lists are
 * tri-state.
 */
private boolean validateVolList()
{
        String value = null;

	value = ctfCacheVolList.getText().trim();

	if (!ctfCacheVolList.isTriState() )
        {
		if (!doValidate (value, ctfCacheVolList))
			return false;
		else
		{
		    value = ctfVSPVolList.getText().trim();
		     if (!ctfVSPVolList.isTriState() )
			  return (doValidate (value, ctfVSPVolList));
		}
	}
	else
	{
	   value = ctfVSPVolList.getText().trim();
	   if (!ctfVSPVolList.isTriState() )
		   return (doValidate(value, ctfVSPVolList));
	}

	return true;
}

/**
 * Splits on commas and trims each token; every token must be empty or a single letter. "C, d,E"
 * passes and "C,,D" passes because an empty token has length 0, while "C:,D" fails on "C:". On
 * failure it shows a dialog, focuses the field and returns false; component must be a
 * TriStateTextField for the cast.
 */
private boolean doValidate(String value, Object component)
{
    AttentionDialog att = null;
    String  token = null;

    if(value.length() == 0)
	return true;

    String[] sarray = value.split(",");

    for (int index = 0; index < sarray.length; index++) {

	token = sarray[index].trim();

	if ( token.length() > 1 ||
		(token.length() == 1 && ! Character.isLetter(token.charAt(0))) )
           {
              att = new AttentionDialog(HPD.getInstance(), ERROR_Invalid_DriveList,
                        ERROR_Invalid_Input);
              att.setVisible(true);
              att.dispose();
	      ((TriStateTextField) component).requestFocus();
	      return false;
           }
    }

    return true;
}

/**
  *  Get all the ranges of all the hosts. This is used
  *  grouped as Ini, Max (Ini, Max ...)
  */

private void fillupranges (String property1, String property2)
{
    // Two entries are written per host, in the order the enumeration yields hosts, so ranges needs
    // two slots per host; its elements must be Integer for getMinRange and getMaxRange.
    Enumeration enm = HPD.getHostNamesEnum();
    String      host;
    String      host_prefix;
    int index = 0;

    while (enm.hasMoreElements())
    {
	host = (String) enm.nextElement();
	host_prefix = host + ".";

	ranges[index++] = parseRangeValue(HPD.getProperty (host_prefix + property1.trim()), property1.trim());

	ranges[index++] = parseRangeValue(HPD.getProperty (host_prefix + property2.trim()), property2.trim());

    }

 }

/**
 * Runs the drive-list check first, then the value-pair checks. The cache-size pair is checked only
 * when MB is selected; in every case the busy-file pair is checked last and decides the result.
 */
protected boolean onValidatePage()
{

   if (!validateVolList()) return false;

   // The array is sized for two values per host and reused for both pairs.
   ranges = new Object[HPD.getHostCount() * 2];

   // This first fill serves only the MB branch's check; fillupranges overwrites it with the
   // busy-file values before the second check.
   fillupranges("VSP_Cache_Size_Init", "VSP_Cache_Size_Max");

   if (rbMB.isSelected())
   {
	if (validateEach(ansIniSize, ansMaxSize, LB_IniCacheSize, LB_MaxCacheSize))
	{
		fillupranges("VSP_Quiescent_Wait", "VSP_Quiescent_Timeout");
		if (validateEach (ansBusyFileWait, ansBusyFileTimeOut, LB_FileWait, LB_FileTimeout)) return true;
	}
	else
            return false;
   }
    else
    {
        fillupranges("VSP_Quiescent_Wait", "VSP_Quiescent_Timeout");
	if (validateEach (ansBusyFileWait, ansBusyFileTimeOut, LB_FileWait, LB_FileTimeout)) return true;
    }

   return false;

}

/**
 * Checks are made only if at least one of the pair is enabled and not blank; a blank spinner
 * counts as -1. With neither condition met both bounds stay -1, the final comparison fails and the
 * method returns true.
 */
private boolean validateEach(AutoNumberSpinner lowboundComp,
			     AutoNumberSpinner highboundComp,
                             String lowCompName, String highCompName)
{
   String[] error_args;
   int lowbound = -1;
   int highbound = -1;
   AttentionDialog att = null;

    if ((lowboundComp.isEnabled() && !lowboundComp.isBlank()) ||
	    (highboundComp.isEnabled() && !highboundComp.isBlank() ) )
    {
    	lowbound  = (!lowboundComp.isBlank() ? lowboundComp.getCurrentValue() : -1);
    	highbound = (!highboundComp.isBlank() ? highboundComp.getCurrentValue() : -1);
	// The message arguments are the high name, the low name, the blank field's name, and the
	// smallest and largest value of that blank field across hosts.
	error_args = new String[5];
	error_args[0] = highCompName;
	error_args[1] = lowCompName;

	// The low field is mixed, so the high value must be at least every host's low value. With host
	// lows 10 and 40, a high of 50 passes and 30 fails.
	if (lowbound == -1)
	{
            error_args[2] = lowCompName;
            error_args[3] = getMinRange(0);
            error_args[4] = getMaxRange(0);
            if (highbound >= Integer.parseInt (error_args[4])) return true;
            att = new AttentionDialog(HPD.getInstance(), Util.format (ERROR_Invalid_ValueSpecified, error_args) ,
                                         ERROR_Invalid_Input );
            att.setVisible(true);
            att.dispose();
            lowboundComp.requestFocus();
            return false;


	}
	// The high field is mixed, so the low value must not exceed any host's high value. With host
	// highs 100 and 60, a low of 50 passes and 70 fails.
	if (highbound == -1)
	{
	    error_args[2] = highCompName;
	    error_args[3] = getMinRange(1);
	    error_args[4] = getMaxRange(1);
	    if (lowbound <= Integer.parseInt (error_args[3])) return true;
	    att = new AttentionDialog(HPD.getInstance(), Util.format (ERROR_Invalid_ValueSpecified, error_args) ,
	    				 ERROR_Invalid_Input );
	    att.setVisible(true);
	    att.dispose();
	    highboundComp.requestFocus();
	    return false;
	}
    }

    // Both values are set here; init 80 with max 50 fails, and focus moves to the low field.
    if (lowbound > highbound)
    {
        String[] args = {highCompName, lowCompName};
        att = new AttentionDialog(HPD.getInstance(), Util.format (ERROR_OTMInvalidSettings, args) ,
        			 ERROR_Invalid_Input);
        att.setVisible(true);
        att.dispose();
        lowboundComp.requestFocus();
        return false;
    } else
	return true;
}

/**
 * Index 0 scans the even slots (each host's first property) and index 1 the odd slots. With ranges
 * [10,100,40,60], getMinRange(0) gives "10" and getMinRange(1) gives "60". At least one host is
 * needed, or ranges[0] does not exist.
 */
private String getMinRange(int index)
{

    Integer min = null;
    int i = 0;

    if (index == 0)
    {
	min =(Integer) ranges[0];
	i = 2;
    }
    else
    {
	min =(Integer) ranges[1];
	i = 3;
    }

    for (; i <  ranges.length; i = i + 2)
    {
	if (min.intValue() > ( (Integer) ranges[i]).intValue() )
	    min = (Integer) ranges[i];
    }

    return min.toString();

}


/**
 * Works like getMinRange but keeps the largest value; with [10,100,40,60], getMaxRange(0) gives
 * "40" and getMaxRange(1) gives "100".
 */
private String getMaxRange(int index)
{

    Integer max = null;
    int i = 0;
    if (index == 0)
    {
        max =(Integer) ranges[0];
        i = 2;
    }
    else
    {
        max =(Integer) ranges[1];
        i = 3;
    }

    for (; i <  ranges.length; i = i + 2)
    {
        if (max.intValue() < ( (Integer) ranges[i]).intValue() )
            max = (Integer) ranges[i];
    }

    return max.toString();

}

}	// End AdvancedVSP
