/*
 * Builds and drives a configuration page that edits the DASHBOARD_PORT_WINDOW property, a from/to
 * pair split at a space, across every host name HPD lists. getMyDisplayComponent must run first,
 * since it creates the check box and the two spinners that refreshPanel, onValidatePage and
 * updateChangedProperties read and write. refreshPanel loads each host's pair into ranges and sets
 * the check box to checked, unchecked or an intermediate state when hosts disagree.
 * OnSelectNonReservedPort then enables or blanks the spinners to match. onValidatePage checks the
 * entered bounds against the other hosts' values, and updateChangedProperties writes the result to
 * all hosts.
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

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.AutoNumberSpinner;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.Util;

class GDM extends ConfigObject implements LocalizedConstants, ActionListener
{

   private MultilineLabel mlGDMMsg, mlGDMPortMsg;
   private CommonLabel clGDMPortIcon;
   private CommonLabel clFrom, clTo;
   private AutoNumberSpinner  ansDashboardFrom, ansDashboardTo;
   private JPanel jp, jpPortWindow;
   private HostnameValidator hv = new HostnameValidator();
   private TriStateCheckBox tcbSelectNonReserved;
   private String title = SS_GDM;
   /**
    * Per-host from/to values in host order, as Integers, with the from value at even indices and
    * the to value at odd ones; rebuilt on each refreshPanel call and scanned by getMinRange and
    * getMaxRange.
    */
   private Object[] ranges;

   String getDisplayName()
   {
      return title;
   }

   protected String getNodeTitle()
   {
      return SS_GDMShortForm;
   }

   ImageIcon getImageIcon()
   {
      return new ImageIcon(URL_GF_GDM1);
   }

   /**
    * Must run before the other methods, as it creates the controls they use. Row 0 holds the icon
    * and a message spanning four columns, row 1 the From and To labels with their spinners, and
    * row 2 the check box, starting in the From label's column. The check box starts checked as a
    * plain two-state box, and this object listens for its clicks.
    */
   protected JPanel getMyDisplayComponent()
   {
      clGDMPortIcon = new CommonLabel(new ImageIcon(URL_GF_GDM3));
      mlGDMPortMsg = new MultilineLabel(SS_MsgGDM2);
      clFrom = new CommonLabel(vrts.LocalizedConstants.LB_From);
      clTo = new CommonLabel(vrts.LocalizedConstants.LB_To);

      ansDashboardFrom = new AutoNumberSpinner(5, 0, 1, 65535);
      ansDashboardTo = new AutoNumberSpinner(5, 0, 1, 65535);

      tcbSelectNonReserved = 
          new TriStateCheckBox(BT_Use_OS_Selected_NR_Ports1);
      tcbSelectNonReserved.setTriStateBehavior(false);
      tcbSelectNonReserved.setSelected(true);
      tcbSelectNonReserved.addActionListener(this);

      Insets pInsets = new Insets(10, 20, 10, 20);
      Insets insets = new Insets(5, 5, 5, 5);
      Insets fInsets = new Insets(1, 10, 5, 5);
      Insets tInsets = new Insets(1, 20, 5, 5);
      jp = new JPanel(new GridBagLayout());
      int row=0, col=0;

      jpPortWindow = new JPanel(new GridBagLayout());
      jpPortWindow.setBorder(
            new TitledBorder(LB_Dashboard_Port_Window));

      int pRow = 0, pCol = 0;
      GUIHelper.addTo(jpPortWindow, clGDMPortIcon, pCol++, pRow, 1, 1, 
                      0.0, 0.0, GridBagConstraints.WEST, 
                      GridBagConstraints.NONE, insets, 0, 0);
      GUIHelper.addTo(jpPortWindow, mlGDMPortMsg, pCol, pRow++, 4, 1, 
                      1.0, 1.0, GridBagConstraints.WEST, 
                      GridBagConstraints.BOTH, insets, 0, 0);

      GUIHelper.addTo(jpPortWindow, clFrom, pCol++, pRow, 1, 1, 
                      0.0, 0.0, GridBagConstraints.WEST, 
                      GridBagConstraints.NONE, fInsets, 0, 0);
      GUIHelper.addTo(jpPortWindow, ansDashboardFrom, pCol++, pRow, 1, 1, 
                      0.0, 0.0, GridBagConstraints.WEST, 
                      GridBagConstraints.NONE, insets, 0, 0);
      GUIHelper.addTo(jpPortWindow, clTo, pCol++, pRow, 1, 1, 
                      0.0, 0.0, GridBagConstraints.WEST, 
                      GridBagConstraints.NONE, tInsets, 0, 0);
      GUIHelper.addTo(jpPortWindow, ansDashboardTo, pCol, pRow++, 1, 1, 
                      0.0, 0.0, GridBagConstraints.WEST, 
                      GridBagConstraints.NONE, insets, 0, 0);

      GUIHelper.addTo(jpPortWindow, tcbSelectNonReserved, 1, pRow, 4, 1, 
                      1.0, 1.0, GridBagConstraints.WEST, 
                      GridBagConstraints.NONE, insets, 0, 0);

      GUIHelper.addTo(jp, jpPortWindow, col, row++, 1, 1, 
                      1.0, 0.0, GridBagConstraints.WEST, 
                      GridBagConstraints.HORIZONTAL, pInsets, 0, 0);

      return jp;
   }

   /**
    * A user click on the check box goes through with refreshing false, so any blank spinner it
    * enables is given a starting value.
    */
   public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == tcbSelectNonReserved) {
		 OnSelectNonReservedPort(false);	
	} 
   }

   /**
    * State 0 means unchecked, and the labels and spinners are enabled for a user-chosen range. Any
    * other state, checked or the intermediate state 1, disables and blanks both spinners. On a
    * click rather than a refresh, a spinner that was allowed to be blank is made non-blank and set
    * to 1, so it never shows an empty editable field; during a refresh the loaded values are kept.
    */
   private void OnSelectNonReservedPort(boolean refreshing)
   {
		if (tcbSelectNonReserved.getState() == 0) { //non reserved not selected
		if (refreshing == false) {
			if (ansDashboardFrom.getAllowBlank()) {			
			   ansDashboardFrom.setAllowBlank(false);
			   ansDashboardFrom.setCurrentValue(1);
			}
			if (ansDashboardTo.getAllowBlank()) {
			   ansDashboardTo.setAllowBlank(false);
			   ansDashboardTo.setCurrentValue(1);
			}
		}
			clFrom.setEnabled(true);
			clTo.setEnabled(true);
			ansDashboardFrom.setEnabled(true);
			ansDashboardTo.setEnabled(true);
		} else {
			clFrom.setEnabled(false);
			ansDashboardFrom.setAllowBlank(true);
			ansDashboardFrom.setBlank();
			ansDashboardFrom.setEnabled(false);
			clTo.setEnabled(false);
			ansDashboardTo.setAllowBlank(true);
			ansDashboardTo.setBlank();
			ansDashboardTo.setEnabled(false);
		}
   }


   /**
    * Parses every host's pair first, so ranges is filled before validation needs it. With validate
    * false only the From side is refreshed, and only when it last had focus; the early return then
    * skips the final OnSelectNonReservedPort call. Any exception falls back to the default
    * property, and if that pair also fails to parse, the check box is cleared and both spinners
    * are set to 1.
    */
   protected void refreshPanel(boolean validate)
   {

      String firstHost = HPD.getFirstHostName();
      String firstHostP = firstHost+".";
      String allHosts = HPD.getHostNames();
      // Host names are comma-separated and each is trimmed before it prefixes the key, so "hostA,
      // hostB" gives "hostA.DASHBOARD_PORT_WINDOW" and "hostB.DASHBOARD_PORT_WINDOW".
      String[] htHostNames = allHosts.split(",");
     
      ranges = new Object[htHostNames.length*2];
      fillupranges(htHostNames);

try
{

    	if (true == validate || lastFocus == ansDashboardFrom ) {
		String dpw_prop = HPD.getProperty(firstHostP+"DASHBOARD_PORT_WINDOW");
		String keys[] = parseValue(dpw_prop);

      		// Hosts disagree on the from value. If none of them has "0", the box is unchecked and
      		// From is left blank, so no single value is shown. If at least one has "0", the loop
      		// stops early and the box switches to its intermediate state 1.
      		if (!HPD.isSubPropertySame("DASHBOARD_PORT_WINDOW",0," ")) {		
			int i =0;
			  for (; i < htHostNames.length; i++) {
				dpw_prop = HPD.getProperty(htHostNames[i].trim()+"."+"DASHBOARD_PORT_WINDOW");
				keys = parseValue(dpw_prop);
				if (keys[0].equals("0")){
					break;
				}
			  }
			  if (i == htHostNames.length) {
   			  	tcbSelectNonReserved.setTriStateBehavior(false);		
			  	tcbSelectNonReserved.setSelected(false);
				ansDashboardFrom.setAllowBlank(true);
				ansDashboardFrom.setBlank();
			 }
			else {
			  	tcbSelectNonReserved.setTriStateBehavior(true); //enable an intermediate state
				tcbSelectNonReserved.setState(1);
			}
		} else {
			// All hosts share one from value. "0" checks the box; any other number unchecks it and
			// shows that number, so "1024 5000" shows 1024.
			if (keys[0].equals("0")) {	
			     tcbSelectNonReserved.setTriStateBehavior(false);		
			     tcbSelectNonReserved.setSelected(true);
			} else {
			     tcbSelectNonReserved.setTriStateBehavior(false);		
			     tcbSelectNonReserved.setSelected(false);
			     ansDashboardFrom.setAllowBlank(false);
		    	     ansDashboardFrom.setCurrentValue(Integer.parseInt(keys[0]));
		 	}
		}
	}
	
	if(false == validate)
		return;
  

  	if (true == validate || lastFocus == ansDashboardTo ) {
		String dpw_prop = HPD.getProperty(firstHostP+"DASHBOARD_PORT_WINDOW");
		String keys[] = parseValue(dpw_prop);
      		// The To spinner shows a number only when every host has the same to value; otherwise
      		// it is left blank.
      		if (HPD.isSubPropertySame("DASHBOARD_PORT_WINDOW",1," ")) {		
    		 	ansDashboardTo.setAllowBlank(false);
			ansDashboardTo.setCurrentValue(Integer.parseInt(keys[1]));
		} else {
		       	ansDashboardTo.setAllowBlank(true);
			ansDashboardTo.setBlank();
		}
	}

	if(false == validate)
		return;

    }
     catch(Exception e) {
	    try {
				String dpw_prop = HPD.getDefaultProperty("DASHBOARD_PORT_WINDOW");
				String keys[] = parseValue(dpw_prop);
			    ansDashboardFrom.setCurrentValue(Integer.parseInt(keys[0]));
			    ansDashboardTo.setCurrentValue(Integer.parseInt(keys[1]));
		    } catch (NumberFormatException ne) {
			tcbSelectNonReserved.setSelected(false);
		        ansDashboardFrom.setCurrentValue(1);
		        ansDashboardTo.setCurrentValue(1);
		    }
     }
     // Runs with refreshing true so the enabled state follows the check box without overwriting
     // the loaded values.
     OnSelectNonReservedPort(true); //force it to enable controls based on previous setting of check box

}

   /**
    * Stores each host's from and to as a pair of Integers, so hosts with "1024 5000" and "2000
    * 6000" give {1024, 5000, 2000, 6000}. A part that is not a number makes the Integer
    * constructor throw NumberFormatException, which reaches the catch in refreshPanel.
    */
   private void fillupranges(String[] htHostNames)
   {	
	  int jcount = 0;
	  for (int i =0; i < htHostNames.length; i++) {
		String dpw_prop = HPD.getProperty(htHostNames[i].trim()+"."+"DASHBOARD_PORT_WINDOW");
                String keys[] = parseValue(dpw_prop);

		ranges[jcount++] = new Integer(keys[0]);
		ranges[jcount++] = new Integer(keys[1]);
       	  }
   }
   //update only changed properties
   String updateChangedProperties()
   {
	   Object objs = null;
	   int rc = 0;

	   // In the intermediate state 1 nothing is written, so hosts keep their differing values.
	   // When checked, "0" is written to both halves for every host. When unchecked, only spinners
	   // that are not blank are written, so a blank side keeps each host's own value.
	   if (tcbSelectNonReserved.getState() != 1) {
		if (tcbSelectNonReserved.isSelected()) {
			HPD.setSubPropertyForAllHosts("DASHBOARD_PORT_WINDOW", 0, " ", "0");
			HPD.setSubPropertyForAllHosts("DASHBOARD_PORT_WINDOW", 1, " ", "0");
		} else {
			if (!ansDashboardFrom.isBlank()) { //take care of selective updation
				int fromRange = ansDashboardFrom.getCurrentValue();
				HPD.setSubPropertyForAllHosts("DASHBOARD_PORT_WINDOW", 0, " ", fromRange +"");
			}
			if (!ansDashboardTo.isBlank()) {
				int toRange = ansDashboardTo.getCurrentValue();
				HPD.setSubPropertyForAllHosts("DASHBOARD_PORT_WINDOW", 1, " ", toRange+"");
			}
		}
	    }
	    return null;
	}


/**
 * Splits a value at its first space into trimmed from and to parts, so "1024 5000" gives {"1024",
 * "5000"}. With no space, indexOf returns -1, substring throws, the trace is printed and both
 * entries stay null; a null prop throws NullPointerException to the caller.
 */
private String [] parseValue(String prop)
{
	int index=0;
	String keys[] = new String[2];
	index = prop.indexOf(" ");

	   try {
		keys[0] = prop.substring(0, index).trim();
		keys[1] = prop.substring(index+1).trim();		
	   } catch(IndexOutOfBoundsException ie) {
		ie.printStackTrace();
	   }
	   return keys;
}


   protected void resetToDefaults()
   {
      // Host type 1 also resets MASTER_OF_MASTERS for all hosts; the port window is reset for
      // every host type.
      if (HPD.getHostType() == 1)
      {
         // Reset the HPD properties to default values
         HPD.resetToDefaultForAllHosts("MASTER_OF_MASTERS");
      }
      HPD.resetToDefaultForAllHosts("DASHBOARD_PORT_WINDOW");
   }

    protected int getNodeID() {
        return 12;
    }

  
   /**
    * Checks only while a spinner is enabled and non-blank; a blank side is judged against the
    * other hosts. With From blank, To must be at least the largest from value, so froms 1024 and
    * 2000 need To >= 2000. With To blank, From must be at most the smallest to value. When both
    * are set, From above To fails. On failure a dialog shows and From takes focus. With nothing
    * entered, both stay -1 and the page passes.
    */
   protected boolean onValidatePage()
   {	
	int fromRange = -1;
	int toRange = -1;

	String [] parms = new String[4];

   	parms[0] = LB_Dashboard_Port_Window;
		
	if ((ansDashboardFrom.isEnabled() && !ansDashboardFrom.isBlank()) || 
		         (ansDashboardTo.isEnabled() && !ansDashboardTo.isBlank())) {
		if (!ansDashboardFrom.isBlank()) {
			fromRange = ansDashboardFrom.getCurrentValue();
		
		}
		if (!ansDashboardTo.isBlank()) {
			toRange = ansDashboardTo.getCurrentValue();
		}
		
		if (fromRange == -1) {
			parms[1] = vrts.LocalizedConstants.LB_From;
			parms[2] = getMinRange(0);
			parms[3] = getMaxRange(0);
		
			if (toRange >= Integer.parseInt(parms[3])) {
				return true; 
			
			} else {
	                     AttentionDialog grDlg =
                                  new AttentionDialog(HPD.getInstance(),
                                              Util.format(ERROR_Invalid_Port_Ranges,
                                                      parms),
                                              ERROR_Invalid_Input);
                     grDlg.setVisible(true);
                     grDlg.dispose();
                     ansDashboardFrom.requestFocus();
                     return false;
			}
		} else if (toRange == -1) {
			parms[1] = vrts.LocalizedConstants.LB_To;
			parms[2] = getMinRange(1);
			parms[3] = getMaxRange(1);
			
		   	if (fromRange <= Integer.parseInt(parms[2])) {
				return true;
			} else {
		               AttentionDialog grDlg =
                                   new AttentionDialog(HPD.getInstance(),
                                              Util.format(ERROR_Invalid_Port_Ranges,
                                                      parms),
                                              ERROR_Invalid_Input);
                       grDlg.setVisible(true);
                       ansDashboardFrom.requestFocus();
                       return false;
			}	
		}
	     }

	    if (fromRange > toRange) {
                     AttentionDialog grDlg =
                                  new AttentionDialog(HPD.getInstance(),
                                              Util.format(ERROR_PortRangeInvalidSettings,
                                                      LB_Dashboard_Port_Window),
                                              ERROR_Invalid_Input);
                     grDlg.setVisible(true);
                     ansDashboardFrom.requestFocus();
                     return false; 
	      }
		
		return true;
	}

	/**
	 * Scans one column of ranges. rc 0 starts at index 0 and visits the even indices (from
	 * values); any other rc starts at index 1 and visits the odd ones (to values). For {1024,
	 * 5000, 2000, 6000} it gives 1024 for rc 0 and 5000 for rc 1.
	 */
	private String getMinRange(int rc) {

		Integer min = null;
		int i = 2;
		if (rc == 0) 
			min = (Integer)ranges[i-2];
		else {
			min = (Integer)ranges[i-1];
			i = i+1;
		}
		for (; i< ranges.length; i=i+2) {
			if (min.intValue() > ((Integer)ranges[i]).intValue()) 
			 	min = (Integer)ranges[i];
		}

		return min.toString(); 
	}

	/**
	 * Walks the same column as getMinRange but keeps the largest value, so the same example gives
	 * 2000 for rc 0 and 6000 for rc 1.
	 */
	private String getMaxRange(int rc) {

		int j = 0;
		Integer max = null;
                int i = 2;
                if (rc == 0)
                        max = (Integer)ranges[i-2];
                else {
                        max = (Integer)ranges[i-1];
                         i = i+1;
		}

                for (; i< ranges.length; i=i+2) {
                        if (max.intValue() < ((Integer)ranges[i]).intValue())
                                max = (Integer)ranges[i];
		}
		return max.toString();
	}

}
