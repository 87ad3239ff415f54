/*
 * Non-modal dialog that shows five text values in labels in a single column, with an OK button
 * below. The constructor fills the labels, lays them out with GridBagLayout, packs the dialog and
 * shows it. updateData can later replace the texts, and OK hides and disposes the dialog.
 */
package vrts.nbe;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.GUIHelper;
import vrts.nbu.admin.common.NonModalDialog;

public class CurrentNBACUserDialog extends NonModalDialog
  implements LocalizedConstants {
  CommonLabel name = new CommonLabel("<LBc_Name>");
  CommonLabel domain = new CommonLabel("<LBc_Domain>");
  CommonLabel  expireDate = new CommonLabel("<LBc_Expire_Date>");
  CommonLabel authType= new CommonLabel("<LBc_Auth_Type>");
  CommonLabel issuedBy= new CommonLabel("<LBc_Issued_By>");
  
  public CurrentNBACUserDialog(Frame parent, String[] data) {
    super(null, parent, DG_Current_NBAC_User, false);
    setLayout(new GridBagLayout());
    updateData(data);
    createPanel();
    pack();
    setVisible(true);
  }
  
  /**
   * Arrays that are null or shorter than five leave the labels unchanged, keeping their current
   * text; entries past index 4 are ignored, and each entry is shown as given, so any caption must
   * be part of the string.
   */
  public void updateData(String[] userData) {
    if(userData == null || userData.length < 5) return;
    else {
      name.setText(userData[0]);
      domain.setText(userData[1]);
      expireDate.setText(userData[2]);
      authType.setText(userData[3]);
      issuedBy.setText(userData[4]);
    }
  }
  
  /**
   * Labels go in rows 0 to 4 of column 0, anchored to the top left, and the first row gets a
   * larger top inset of 20. The button panel from createButtonPanel sits in row 5 at the top
   * right, with only the OK listener supplied.
   */
  private void createPanel(){
    GUIHelper.addTo(this, name, 0, 0, GridBagConstraints.NORTHWEST, 
                        GridBagConstraints.NONE, new Insets(20, 20, 0, 20), 
                        1.0, 1.0, 1 , 1 );

    GUIHelper.addTo(this, domain, 0, 1, GridBagConstraints.NORTHWEST, 
                        GridBagConstraints.NONE, new Insets(10, 20, 0, 20), 
                        1.0, 1.0, 1 , 1);

    GUIHelper.addTo(this, expireDate, 0, 2, GridBagConstraints.NORTHWEST, 
                        GridBagConstraints.NONE, new Insets(10, 20, 0, 20), 
                        1.0, 1.0, 1, 1);

    GUIHelper.addTo(this, authType, 0, 3, GridBagConstraints.NORTHWEST, 
                        GridBagConstraints.NONE, new Insets(10, 20, 0, 20), 
                        1.0, 1.0, 1 , 1 );

    GUIHelper.addTo(this, issuedBy, 0, 4, GridBagConstraints.NORTHWEST, 
                        GridBagConstraints.NONE, new Insets(10, 20, 0, 20), 
                        1.0, 1.0, 1 , 1);

    GUIHelper.addTo(this, createButtonPanel(new OKActionListener(), null, null, null), 0, 5, GridBagConstraints.NORTHEAST, 
                    GridBagConstraints.NONE, new Insets(25, 0, 10, 10), 1.00, 1.00, 1 , 1);
  }
  
  class OKActionListener implements ActionListener {
    OKActionListener() {
    }

    public void actionPerformed(ActionEvent e) {
      setVisible(false);
      dispose();
    }
  }
  
  /**
   * Standalone demo: opens the dialog over a new Frame that is never shown, using sample strings.
   */
  public static void main(String[] s) {
    String[] userData = { "Name: secadmin", "Domain: SERVICES@host.example",
        "Issued by: /CN=broker/OU=root@host.example/O=vx",
        "Expiry Date: Sep  2 12:29:35 2004 GMT",
        "Authentication method: VERITAS Private Security"};

    new CurrentNBACUserDialog(new Frame(), userData);
  }
}
