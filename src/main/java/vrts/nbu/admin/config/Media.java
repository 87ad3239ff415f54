/*
 * Provides the Media page of a host properties editor. It builds a Swing panel of tri-state check
 * boxes, text fields and spinners, fills it from the per-host properties held in HPD, and writes
 * edits back. refreshPanel reads each setting across all selected hosts. When every host agrees it
 * shows a plain value; when they differ it shows a mixed tri-state control. It also fills medArr,
 * the per-host table of allowed overwrite formats. updateChangedProperties later reads the
 * controls and medArr together, so getMyDisplayComponent must run first to create the controls,
 * and refreshPanel must run before saving so medArr matches the current host list.
 */
package vrts.nbu.admin.config;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.TriStateTextField;

class Media extends ConfigObject implements LocalizedConstants
{
	JPanel displayComponent;
	TriStateCheckBox tcbANSI, tcbCPIO, tcbTAR, tcbAOSVS;
        TriStateCheckBox tcbDBR, tcbMTF1, tcbBEMTF1, tcbRSMTF1;
	TriStateCheckBox tcbEnableSCSIReserve, tcbAllowMultipleRetn;
	TriStateCheckBox tcbAllowSpanMedia, tcbEnableStandaloneExt;
	TriStateCheckBox tcbEnableJobLog;
	TriStateTextField ctfHostFrom, ctfHostTo;
	TriStateTextField ctfMediaPrefix;

	AutoNumberSpinner ansUmountDelay, ansRequestDelay;
	CommonLabel clFrom, clTo;
	CommonLabel clUmountDelay, clRequestDelay, clSeconds, clSeconds1;
	MultilineLabel clMediaPrefix;

         /**
          * MED_OPTIONS is the column count of medArr. The same IDX_ index picks the matching
          * column, check box and overwrite token in refreshPanel and updateChangedProperties.
          */
         private static final int MED_OPTIONS = 8;
         private static final int IDX_ANSI      = 0;
         private static final int IDX_CPIO      = 1;
         private static final int IDX_TAR       = 2;
         private static final int IDX_AOSVS     = 3;
         private static final int IDX_DBR       = 4;
         private static final int IDX_MTF1      = 5;
         private static final int IDX_BEMTF1    = 6;
         private static final int IDX_RSMTF1    = 7;

         private static final String LOCSTR_ANSI      = LocalizedConstants.SS_ANSI;
         private static final String LOCSTR_CPIO      = LocalizedConstants.SS_CPIO;
         private static final String LOCSTR_TAR       = LocalizedConstants.SS_TAR;
         private static final String LOCSTR_AOSVS     = LocalizedConstants.SS_AOSVS;
         private static final String LOCSTR_DBR       = LocalizedConstants.SS_DBR;
         private static final String LOCSTR_MTF1      = LocalizedConstants.SS_MTF;
         private static final String LOCSTR_BEMTF1    = LocalizedConstants.SS_BEMTF1;
         private static final String LOCSTR_RSMTF1    = LocalizedConstants.SS_RSMTF1;

	 // Per host, which media overwrite options are enabled
	 private boolean medArr[][];
	String title = LocalizedConstants.SS_Media;

	String getDisplayName() { return title; }
	/**
	 * Builds a new ImageIcon on every call rather than keeping one.
	 */
	ImageIcon getImageIcon() { return new ImageIcon(LocalizedConstants.URL_GF_Media);}
	/**
	 * Creates every control and lays them out. refreshPanel, updateChangedProperties and
	 * focusGained all read the fields assigned here, so this must run before any of them.
	 */
	protected JPanel getMyDisplayComponent()
	{
		tcbANSI         = new TriStateCheckBox(LOCSTR_ANSI);
		tcbCPIO         = new TriStateCheckBox(LOCSTR_CPIO);
		tcbTAR          = new TriStateCheckBox(LOCSTR_TAR);
		tcbAOSVS        = new TriStateCheckBox(LOCSTR_AOSVS);
		tcbDBR          = new TriStateCheckBox(LOCSTR_DBR);
		tcbMTF1        = new TriStateCheckBox(LOCSTR_MTF1);
                tcbBEMTF1      = new TriStateCheckBox(LOCSTR_BEMTF1);
                tcbRSMTF1      = new TriStateCheckBox(LOCSTR_RSMTF1);

		tcbAllowMultipleRetn    = new TriStateCheckBox(LocalizedConstants.BT_Allow_multiple_retentions_permedia);
		tcbAllowSpanMedia = new TriStateCheckBox(LocalizedConstants.BT_Allow_backups_spanning_media);
		tcbEnableSCSIReserve 	= new TriStateCheckBox(LocalizedConstants.BT_Enable_SCSI_Reserve_Release);
		tcbEnableStandaloneExt 	= new TriStateCheckBox(LocalizedConstants.BT_Enable_standalone_drive_extension);
		tcbEnableJobLog 	= new TriStateCheckBox(LocalizedConstants.BT_Enable_job_logging);

		ctfHostFrom 		= new TriStateTextField("", 10);
		ctfHostTo 			= new TriStateTextField("", 10);

		ctfMediaPrefix 		= new TriStateTextField("", 15);
		// The media ID prefix starts limited to three characters. refreshPanel lifts the limit
		// while hosts disagree, and focusGained puts it back.
		ctfMediaPrefix.setMaximumLength(3);
        // The second argument, 180, is the same value refreshPanel falls back to when the stored
        // unmount delay is not a number.
        ansUmountDelay 	= new AutoNumberSpinner(5, 180, 0, 30*60);
        // Likewise, the second argument 0 matches the request delay fallback used in refreshPanel.
        ansRequestDelay = new AutoNumberSpinner(5, 0, 0, 0x7FFF);

		clFrom 				= new CommonLabel(vrts.LocalizedConstants.LB_From);

		clTo 				= new CommonLabel(vrts.LocalizedConstants.LB_To);
		clMediaPrefix   	= new MultilineLabel(LocalizedConstants.LB_MediaIDprefix, 2, 15);
		clUmountDelay  		= new CommonLabel(LocalizedConstants.LB_Mediaunmount_delay);
		clRequestDelay  	= new CommonLabel(LocalizedConstants.LB_Mediarequest_delay);
		clSeconds       	= new CommonLabel(LocalizedConstants.LB_sec);
		clSeconds1      	= new CommonLabel(LocalizedConstants.LB_sec);
		Insets insetsLabel 	= new Insets(1,8,1,8);
		Insets checkBoxInsets = new Insets(1,20,5,5);

		Insets distInsets 	= new Insets(1,10,5,5);
		// panel0 groups the eight overwrite-format boxes under one titled border.
		JPanel panel0 = new JPanel(new GridBagLayout());
		panel0.setBorder(new TitledBorder(LocalizedConstants.SS_Allowmedia_overwrite));
        GUIHelper.addTo(panel0, tcbANSI, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsLabel, 0, 0);
        GUIHelper.addTo(panel0, tcbCPIO, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsLabel, 0, 0);
        GUIHelper.addTo(panel0, tcbTAR, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsLabel, 0, 0);
        GUIHelper.addTo(panel0, tcbAOSVS, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsLabel, 0, 0);
        GUIHelper.addTo(panel0, tcbDBR, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsLabel, 0, 0);

		GUIHelper.addTo(panel0, tcbMTF1, 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsLabel, 0, 0);
        GUIHelper.addTo(panel0, tcbRSMTF1, 3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsLabel, 0, 0);
        GUIHelper.addTo(panel0, tcbBEMTF1, 3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insetsLabel, 0, 0);
		// In panel2 each label sits in row 0 above its field in row 1. The two delay labels span
		// two columns so they cover both the spinner and its seconds label.
		JPanel panel2 = new JPanel(new GridBagLayout());
        GUIHelper.addTo(panel2, clMediaPrefix, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,1,0,5), 0, 0);
        GUIHelper.addTo(panel2, clUmountDelay, 1, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,15,0,5), 0, 0);
        GUIHelper.addTo(panel2, clRequestDelay, 3, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,15,0,5), 0, 0);


        GUIHelper.addTo(panel2, ctfMediaPrefix, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(1,1,1,5),0,0);
        GUIHelper.addTo(panel2, ansUmountDelay, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(1,15,1,5), 0,0);
        GUIHelper.addTo(panel2, clSeconds, 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,1,1,1), 0, 0);

        GUIHelper.addTo(panel2, ansRequestDelay, 3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(1,15,1,5), 0, 0);
        GUIHelper.addTo(panel2, clSeconds1, 4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,1,1,1), 0, 0);



		// panel1 is the page handed back to the caller. It stacks panel0, the five single-setting
		// boxes and panel2 in one column.
		JPanel panel1 = new JPanel(new GridBagLayout());

		Insets topHalf = new Insets(1,5,0,5);
  		GUIHelper.addTo(panel1, panel0, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, topHalf, 0, 0);
 		GUIHelper.addTo(panel1, tcbAllowMultipleRetn, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, topHalf, 0, 0);
  		GUIHelper.addTo(panel1, tcbAllowSpanMedia, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, topHalf, 0, 0);
   		// The larger top inset sets the SCSI box apart from the two retention and spanning boxes
   		// above it.
   		GUIHelper.addTo(panel1, tcbEnableSCSIReserve, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,5,1,5), 0, 0);
 		GUIHelper.addTo(panel1, tcbEnableStandaloneExt, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, topHalf, 0, 0);
        GUIHelper.addTo(panel1, tcbEnableJobLog, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1,5,8,5), 0, 0);
  		GUIHelper.addTo(panel1, panel2, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, topHalf, 0, 0);

		return panel1;
	}
	/**
	 * Returns true when every host's flag in the given medArr column equals host 0's flag,
	 * stopping at the first difference. medArr must already have been filled by refreshPanel for
	 * the current host count.
	 */
	private boolean isOptionSame(int option)
	{
		boolean isSame = true;
        boolean optionValue = medArr[0][option];
		int nHosts = HPD.getHostCount();
        for (int i = 0; i < nHosts; i++)
		{
        	if (optionValue != medArr[i][option])
			{
           		isSame = false;
            	break;
            }
		}
		return isSame;
    }
	/**
	 * With fAll true, reloads every control from HPD; with fAll false, reloads only the control
	 * held in lastFocus and returns right after its block. Each block follows one rule. When all
	 * hosts agree, the control shows the shared value with tri-state off; otherwise it turns
	 * tri-state on and is set to state 1, the mixed state that updateChangedProperties skips.
	 */
	protected void refreshPanel(boolean fAll)
	{
		// Shared values are read from the first host only, which is enough because agreement means
		// every host holds the same value.
		final String firstHost = HPD.getFirstHostName();
		final String firstHostAndDot = firstHost + ".";

		if((fAll == true) || ((lastFocus == ctfHostFrom) || (lastFocus == ctfHostTo)))
		{
			String propValue = HPD.getProperty(firstHostAndDot + "FORCE_RESTORE_MEDIA_SERVER");
			if (propValue.length() == 0)
			{
                if((fAll == true) || (lastFocus == ctfHostFrom)) ctfHostFrom.setText("");
                if((fAll == true) || (lastFocus == ctfHostTo)) ctfHostTo.setText("");
			}
			else
			{
				// The value holds two host names split at the first space. For "hostA hostB",
				// index is 5, host2 is "hostA" and host3 is "hostB". Each half is shown only if
				// that position agrees across all hosts.
				int index = propValue.indexOf(" ");
				String host2 = propValue.substring(0, index);
				String host3 = propValue.substring(index + 1);
                if((fAll == true) || (lastFocus == ctfHostFrom))
                {
    				if (HPD.isSubPropertySame("FORCE_RESTORE_MEDIA_SERVER", 0," ")) ctfHostFrom.setText(host2);
	    			else ctfHostFrom.setText("");
                }
                if((fAll == true) || (lastFocus == ctfHostTo))
                {
    				if (HPD.isSubPropertySame("FORCE_RESTORE_MEDIA_SERVER", 1," ")) ctfHostTo.setText(host3);
	    			else ctfHostTo.setText("");
                }
			}
			// A focus-only refresh of a host field ends here, so medArr is not rebuilt on that
			// path.
			if(fAll == false) return;
		}

		int index = 0;
		// medArr is rebuilt from scratch on every call that gets this far, with one row per host
		// in enumeration order. updateChangedProperties walks the same enumeration and relies on
		// the rows lining up.
		medArr = new boolean[HPD.getHostCount()][MED_OPTIONS];
		String key = "";
		String propValue = "";
		Enumeration e  = HPD.getHostNamesEnum();
		while(e.hasMoreElements())
		{
			key = (String) e.nextElement();
			key += "." + "ALLOW_MEDIA_OVERWRITE";

			// The value is a tab-separated list. Each known token sets its column and unknown
			// tokens are ignored. For ANSI, a tab, then TAR, only IDX_ANSI and IDX_TAR become
			// true; an empty value leaves the whole row false.
			StringTokenizer st = new StringTokenizer((propValue = HPD.getProperty(key)), "\t");
			while(st.hasMoreTokens())
			{
				String token = st.nextToken();
				if(token.equals("ANSI"))
					medArr[index][IDX_ANSI] = true;
				else if(token.equals("CPIO"))
					medArr[index][IDX_CPIO] = true;
				else if(token.equals("TAR"))
					medArr[index][IDX_TAR] = true;
				else if(token.equals("AOS/VS"))
					medArr[index][IDX_AOSVS] = true;
				else if(token.equals("DBR"))
					medArr[index][IDX_DBR] = true;
				else if(token.equals("MTF1"))
					medArr[index][IDX_MTF1] = true;
				else if(token.equals("BE-MTF1"))
					medArr[index][IDX_BEMTF1] = true;
				else if(token.equals("RS-MTF1"))
					medArr[index][IDX_RSMTF1] = true;
			}
			index++;
		}

		// Example: with ANSI set on two hosts and clear on a third, isOptionSame is false, so the
		// box becomes tri-state in state 1.
		if((fAll == true) || (lastFocus == tcbANSI))
		{
			if(isOptionSame(IDX_ANSI) == true)
			{
				tcbANSI.setTriStateBehavior(false);
				tcbANSI.setSelected(medArr[0][IDX_ANSI]);
			}
			else	{
                tcbANSI.setTriStateBehavior(true);
                tcbANSI.setState(1);
            }
			if(fAll == false) return;
		}

		if((fAll == true) || (lastFocus == tcbCPIO))
		{
			if(isOptionSame(IDX_CPIO) == true)
			{
				tcbCPIO.setTriStateBehavior(false);
				tcbCPIO.setSelected(medArr[0][IDX_CPIO]);
			}
			else	{
                tcbCPIO.setTriStateBehavior(true);
                tcbCPIO.setState(1);
            }
			if(fAll == false) return;
		}

		if((fAll == true) || (lastFocus == tcbTAR))
		{
			if(isOptionSame(IDX_TAR) == true)
			{
				tcbTAR.setTriStateBehavior(false);
				tcbTAR.setSelected(medArr[0][IDX_TAR]);
			}
			else{
                tcbTAR.setTriStateBehavior(true);
                tcbTAR.setState(1);
            }

			if(fAll == false) return;
		}

		if((fAll == true) || (lastFocus == tcbAOSVS))
		{
			if(isOptionSame(IDX_AOSVS) == true)
			{
				tcbAOSVS.setTriStateBehavior(false);
				tcbAOSVS.setSelected(medArr[0][IDX_AOSVS]);
			}
			else{
                tcbAOSVS.setTriStateBehavior(true);
                tcbAOSVS.setState(1);
            }
			if(fAll == false) return;
		}

		if((fAll == true) || (lastFocus == tcbDBR))
		{
			if(isOptionSame(IDX_DBR) == true)
			{
				tcbDBR.setTriStateBehavior(false);
				tcbDBR.setSelected(medArr[0][IDX_DBR]);
			}
			else{
                tcbDBR.setTriStateBehavior(true);
                tcbDBR.setState(1);
            }
			if(fAll == false) return;
		}

	    if((fAll == true) || (lastFocus == tcbMTF1))
	    {
            if(isOptionSame(IDX_MTF1) == true)
	        {
                tcbMTF1.setTriStateBehavior(false);
                tcbMTF1.setSelected(medArr[0][IDX_MTF1]);
            }
 			else	{
                tcbMTF1.setTriStateBehavior(true);
                tcbMTF1.setState(1);
            }
            if(fAll == false) return;
        }

	    if((fAll == true) || (lastFocus == tcbBEMTF1))
	    {
                if(isOptionSame(IDX_BEMTF1) == true)
		{
                    tcbBEMTF1.setTriStateBehavior(false);
                    tcbBEMTF1.setSelected(medArr[0][IDX_BEMTF1]);
                }
		else{
                    tcbBEMTF1.setTriStateBehavior(true);
                    tcbBEMTF1.setState(1);
                }
                if(fAll == false) return;
            }

            if((fAll == true) || (lastFocus == tcbRSMTF1))
            {
                if(isOptionSame(IDX_RSMTF1) == true)
                {
                    tcbRSMTF1.setTriStateBehavior(false);
                    tcbRSMTF1.setSelected(medArr[0][IDX_RSMTF1]);
                }
                else{
                    tcbRSMTF1.setTriStateBehavior(true);
                    tcbRSMTF1.setState(1);
                }

                if(fAll == false) return;
            }

		if((fAll == true) || (lastFocus == tcbEnableSCSIReserve))
		{
			// The box says Enable while the property is DISABLE_SCSI_RESERVE, so it is checked
			// when the shared value is anything other than YES.
			if(HPD.isPropertySame("DISABLE_SCSI_RESERVE") == true)
			{
				tcbEnableSCSIReserve.setTriStateBehavior(false);
				propValue = HPD.getProperty(firstHostAndDot + "DISABLE_SCSI_RESERVE");
				tcbEnableSCSIReserve.setSelected(!propValue.equals("YES"));
			}
			else	{
                tcbEnableSCSIReserve.setTriStateBehavior(true);
                tcbEnableSCSIReserve.setState(1);
            }

			if(fAll == false) return;
		}
		if((fAll == true) || (lastFocus == tcbAllowMultipleRetn))
		{
			// This property is not inverted, so the box is checked only when the shared value is
			// YES.
			if(HPD.isPropertySame("ALLOW_MULTIPLE_RETENTIONS_PER_MEDIA") == true)
			{
				tcbAllowMultipleRetn.setTriStateBehavior(false);
				propValue = HPD.getProperty(firstHostAndDot + "ALLOW_MULTIPLE_RETENTIONS_PER_MEDIA");
				tcbAllowMultipleRetn.setSelected(propValue.equals("YES"));
			}
			else	{
                tcbAllowMultipleRetn.setTriStateBehavior(true);
                tcbAllowMultipleRetn.setState(1);
            }
			if(fAll == false) return;
		}
		if((fAll == true) || (lastFocus == tcbAllowSpanMedia))
		{
			// Inverted like the SCSI box: a DISALLOW value of YES leaves "allow spanning"
			// unchecked.
			if(HPD.isPropertySame("DISALLOW_BACKUPS_SPANNING_MEDIA") == true)
			{
				tcbAllowSpanMedia.setTriStateBehavior(false);
				propValue = HPD.getProperty(firstHostAndDot + "DISALLOW_BACKUPS_SPANNING_MEDIA");
				tcbAllowSpanMedia.setSelected(!propValue.equals("YES"));
			}
			else {
                tcbAllowSpanMedia.setTriStateBehavior(true);
                tcbAllowSpanMedia.setState(1);
            }
			if(fAll == false) return;
		}
		if((fAll == true) || (lastFocus == tcbEnableStandaloneExt))
		{
			// Inverted: the Enable box is checked unless DISABLE_STANDALONE_DRIVE_EXTENSIONS is
			// YES.
			if(HPD.isPropertySame("DISABLE_STANDALONE_DRIVE_EXTENSIONS") == true)
			{
				tcbEnableStandaloneExt.setTriStateBehavior(false);
				propValue = HPD.getProperty(firstHostAndDot + "DISABLE_STANDALONE_DRIVE_EXTENSIONS");
				tcbEnableStandaloneExt.setSelected(!propValue.equals("YES"));
			}
			else {
                tcbEnableStandaloneExt.setTriStateBehavior(true);
                tcbEnableStandaloneExt.setState(1);
            }
			if(fAll == false) return;
		}
		if((fAll == true) || (lastFocus == tcbEnableJobLog))
		{
			// Inverted: job logging shows as enabled unless DISABLE_JOB_LOGGING is YES.
			if(HPD.isPropertySame("DISABLE_JOB_LOGGING") == true)
			{
				tcbEnableJobLog.setTriStateBehavior(false);
				propValue = HPD.getProperty(firstHostAndDot + "DISABLE_JOB_LOGGING");
				tcbEnableJobLog.setSelected(!propValue.equals("YES"));
			}
			else{
                tcbEnableJobLog.setTriStateBehavior(true);
                tcbEnableJobLog.setState(1);
            }
			if(fAll == false) return;
		}
		if((fAll == true) || (lastFocus == ctfMediaPrefix))
		{
			// When hosts agree, the three-character label-only limit goes back on before the text
			// is set. When they differ, the limit and filter are lifted and the current text is
			// left as it is.
			if(HPD.isPropertySame("MEDIA_ID_PREFIX") == true)
			{
                ctfMediaPrefix.allowLabelCharsOnly(true);
				ctfMediaPrefix.setMaximumLength(3);
	            ctfMediaPrefix.setText(HPD.getProperty(firstHostAndDot + "MEDIA_ID_PREFIX"));
				ctfMediaPrefix.setTriStateBehavior(false);
			}
			else	{
                ctfMediaPrefix.allowLabelCharsOnly(false);
				ctfMediaPrefix.setMaximumLength(-1);
                ctfMediaPrefix.setTriStateBehavior(true);
            }

			if(fAll == false) return;
		}

		if((fAll == true) || (lastFocus == ansUmountDelay))
		{

			// When hosts differ the spinner is made blank, and updateChangedProperties then leaves
			// the unmount delay untouched on every host.
			try
			{
				if(HPD.isPropertySame("MEDIA_UNMOUNT_DELAY") == true)
				{
		                    ansUmountDelay.setAllowBlank(false);
					ansUmountDelay.setCurrentValue(Integer.parseInt(
										HPD.getProperty(firstHostAndDot + "MEDIA_UNMOUNT_DELAY")));
				}
		        else
				{
		                    ansUmountDelay.setAllowBlank(true);
		                    ansUmountDelay.setBlank();
				}

			}
			catch(NumberFormatException nfe)
			{
				// A stored unmount delay that is not a number falls back to 180 seconds.
				ansUmountDelay.setCurrentValue(180);
			}

			if(fAll == false) return;
		}
		if((fAll == true) || (lastFocus == ansRequestDelay))
		{
			try
			{
				if(HPD.isPropertySame("MEDIA_REQUEST_DELAY") == true)
				{
		                     ansRequestDelay.setAllowBlank(false);
		                     ansRequestDelay.setCurrentValue(Integer.parseInt(
										HPD.getProperty(firstHostAndDot + "MEDIA_REQUEST_DELAY")));
				}
		        else
				{
		                    ansRequestDelay.setAllowBlank(true);
		                    ansRequestDelay.setBlank();
				}
			}
			catch(NumberFormatException nfe)
			{
				// A stored request delay that is not a number falls back to 0.
				ansRequestDelay.setCurrentValue(0);
			}

			if(fAll == false) return;
		}
	}
	/**
	 * Writes the page back to HPD and always returns null. The overwrite list is rebuilt for each
	 * host. Every other setting is written to all hosts only when its control holds a single
	 * value: boxes not in state 1, a prefix field not tri-state, spinners not blank. Mixed
	 * settings left alone therefore keep each host's own value.
	 */
	String updateChangedProperties()
	{
		int index = 0;
		String key = "";
		int count = 0;
		int nHosts = HPD.getHostCount();
        StringBuffer sb = new StringBuffer();
		String hostname = "";
		Enumeration e = HPD.getHostNamesEnum();
		for(int i = 0; i < nHosts; i++)
		{
			// Row i of medArr is read for the i-th host here, so the enumeration must give the
			// same hosts in the same order as when refreshPanel filled it.
			hostname = (String) e.nextElement();
            sb.delete(0, sb.length());
			key = hostname + "." + "ALLOW_MEDIA_OVERWRITE";
			boolean canSave = false;
			// A mixed box keeps a format for hosts that already had it; otherwise the box's
			// selected state decides. Example: TAR is mixed, host 0 has it and host 1 does not.
			// Host 0 keeps TAR, and host 1 gets it only if isSelected returns true.
			if(tcbANSI.isTriState() && (medArr[i][IDX_ANSI] == true))
				canSave = true;
			else canSave = tcbANSI.isSelected();
			if(canSave)
				sb.append("ANSI").append("\t");
			if(tcbCPIO.isTriState() && (medArr[i][IDX_CPIO] == true))
				canSave = true;
			else canSave = tcbCPIO.isSelected();
			if(canSave)
				sb.append("CPIO").append("\t");
			if(tcbTAR.isTriState() && (medArr[i][IDX_TAR] == true))
				canSave = true;
			else canSave = tcbTAR.isSelected();
			if(canSave)
				sb.append("TAR").append("\t");
			if(tcbAOSVS.isTriState() && (medArr[i][IDX_AOSVS] == true))
				canSave = true;
			else canSave = tcbAOSVS.isSelected();
			if(canSave)
				sb.append("AOS/VS").append("\t");
			if(tcbDBR.isTriState() && (medArr[i][IDX_DBR] == true))
				canSave = true;
			else canSave = tcbDBR.isSelected();
			if(canSave)
				sb.append("DBR").append("\t");
			if(tcbMTF1.isTriState() && (medArr[i][IDX_MTF1] == true))
				canSave = true;
			else canSave = tcbMTF1.isSelected();
			if(canSave)
				sb.append("MTF1").append("\t");
			if(tcbBEMTF1.isTriState() && (medArr[i][IDX_BEMTF1] == true))
				canSave = true;
			else canSave = tcbBEMTF1.isSelected();
			if(canSave)
				sb.append("BE-MTF1").append("\t");
			if(tcbRSMTF1.isTriState() && (medArr[i][IDX_RSMTF1] == true))
				canSave = true;
			else canSave = tcbRSMTF1.isSelected();
			if(canSave)
				sb.append("RS-MTF1").append("\t");
			// drop the trailing tab
			if(sb.length() > 0)
				sb.deleteCharAt(sb.length() - 1);
			// With ANSI and DBR chosen the stored value is ANSI, a tab, then DBR. With none chosen
			// it is an empty string.
			HPD.setProperty(key, sb.toString());

		}
		// State 1 is the mixed state set by refreshPanel, so those settings are skipped. The
		// Enable and Allow-spanning boxes are negated into their DISABLE and DISALLOW properties,
		// matching how refreshPanel read them.
		if(tcbEnableSCSIReserve.getState() != 1)
			HPD.setPropertyForAllHosts("DISABLE_SCSI_RESERVE", ConfigObject.getYesNo(!tcbEnableSCSIReserve.isSelected()));
		if(tcbAllowMultipleRetn.getState() != 1)
			HPD.setPropertyForAllHosts("ALLOW_MULTIPLE_RETENTIONS_PER_MEDIA", ConfigObject.getYesNo(tcbAllowMultipleRetn.isSelected()));
		if(tcbAllowSpanMedia.getState() != 1)
			HPD.setPropertyForAllHosts("DISALLOW_BACKUPS_SPANNING_MEDIA", ConfigObject.getYesNo(!tcbAllowSpanMedia.isSelected()));
		if(tcbEnableStandaloneExt.getState() != 1)
			HPD.setPropertyForAllHosts("DISABLE_STANDALONE_DRIVE_EXTENSIONS", ConfigObject.getYesNo(!tcbEnableStandaloneExt.isSelected()));
		if(tcbEnableJobLog.getState() != 1)
			HPD.setPropertyForAllHosts("DISABLE_JOB_LOGGING", ConfigObject.getYesNo(!tcbEnableJobLog.isSelected()));

		// The trimmed prefix is written whenever the field is not tri-state, even when the trimmed
		// text is empty.
		String mediaPrefix = ctfMediaPrefix.getText().trim();
		if(ctfMediaPrefix.isTriState() == false)
			HPD.setPropertyForAllHosts("MEDIA_ID_PREFIX", mediaPrefix);

		// A blank spinner, set by refreshPanel when hosts differ, skips the write. Otherwise its
		// number is stored as decimal text on all hosts.
		if(ansUmountDelay.isBlank() == false)
		{
			int value = ansUmountDelay.getCurrentValue();
			HPD.setPropertyForAllHosts("MEDIA_UNMOUNT_DELAY", value + "");
		}
		if(ansRequestDelay.isBlank() == false)
		{
			int value = ansRequestDelay.getCurrentValue();
			HPD.setPropertyForAllHosts("MEDIA_REQUEST_DELAY", value + "");
		}
		return null;
	}
	/**
	 * Resets every key this page edits on all hosts, including FORCE_RESTORE_MEDIA_SERVER behind
	 * the host fields. It does not reload the controls itself.
	 */
	protected void resetToDefaults()
	{
		HPD.resetToDefaultForAllHosts("FORCE_RESTORE_MEDIA_SERVER");
		HPD.resetToDefaultForAllHosts("ALLOW_MEDIA_OVERWRITE");
		HPD.resetToDefaultForAllHosts("DISABLE_SCSI_RESERVE");
		HPD.resetToDefaultForAllHosts("ALLOW_MULTIPLE_RETENTIONS_PER_MEDIA");
		HPD.resetToDefaultForAllHosts("DISALLOW_BACKUPS_SPANNING_MEDIA");
		HPD.resetToDefaultForAllHosts("DISABLE_STANDALONE_DRIVE_EXTENSIONS");
		HPD.resetToDefaultForAllHosts("DISABLE_JOB_LOGGING");
		HPD.resetToDefaultForAllHosts("MEDIA_ID_PREFIX");
		HPD.resetToDefaultForAllHosts("MEDIA_UNMOUNT_DELAY");
		HPD.resetToDefaultForAllHosts("MEDIA_REQUEST_DELAY");
	}
	protected int getNodeID() {return 9;}

 	/**
 	 * After the superclass handling, if the prefix field gains focus while hosts still differ,
 	 * this puts back the three-character limit that refreshPanel lifted, so new input is capped
 	 * again.
 	 */
 	public void focusGained(FocusEvent fe)
	{
		super.focusGained(fe);
		Object obj = fe.getSource();
		if(obj instanceof TriStateTextField)
			{
			if((obj == ctfMediaPrefix) && ((HPD.isPropertySame("MEDIA_ID_PREFIX") == false)))
				ctfMediaPrefix.setMaximumLength(3);
		}
	}
}
