/*
 * Shows the hosts that HPD supplies as rows of a table in a scroll pane; the page has no editable
 * properties of its own. getMyDisplayComponent must run before refreshPanel, which rebuilds the
 * table model from HPD.getHosts on each call. updateChangedProperties writes nothing, and
 * setBtnsState keeps the defaults button disabled.
 */
package vrts.nbu.admin.config;

import java.awt.BorderLayout;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

import vrts.common.swing.JVScrollPane;
import vrts.common.swing.JVTable;
import vrts.common.utilities.FocusedLineBorder;

class General extends ConfigObject implements LocalizedConstants
{

   JPanel displayComponent;
   String title = SS_Gen_Props;
   HostsTableModel tableModel;
   JVTable hostsTable;

   JVScrollPane scroller;

    protected int getNodeID() {
        return 0;
    }

   String getDisplayName()
   {
      return title;
   }
   ImageIcon getImageIcon()
   {
      return new ImageIcon(URL_GF_GeneralServer);
   }

   protected JPanel getMyDisplayComponent()
   {
      tableModel = new HostsTableModel();
      hostsTable = new JVTable(tableModel);
      scroller = new JVScrollPane(hostsTable);
      // Wraps the pane's existing border in a FocusedLineBorder tied to both the table and the
      // pane.
      FocusedLineBorder fLineBorder = 
         new FocusedLineBorder(scroller.getBackground(), hostsTable, scroller);
      scroller.setBorder(new CompoundBorder(fLineBorder,
                                           scroller.getBorder()));

      BorderLayout borderLayout = new BorderLayout();
      borderLayout.setHgap(5);
      JPanel p = new JPanel(borderLayout);
      p.add(scroller, BorderLayout.CENTER);
      hostsTable.autoAdjustColumnsToViewportSize();
      
      return p;
   }

    protected void setBtnsState() {
        ConfigObject.btn_defaults.setEnabled(false);
    }


   protected void refreshPanel(boolean validate)
   {
      // Clears the old rows first so repeated refreshes do not duplicate hosts.
      tableModel.reset();

      // populate table with current list of servers
      ConfigArgsSupplier[] hosts = HPD.getHosts();

      for (int i = 0, len = hosts.length; i < len; i++)
      {
         tableModel.addRow(hosts[i]);
      }
      tableModel.fireTableDataChanged();

      // Guarded so that an empty host list selects nothing.
      if (tableModel.getRowCount() > 0) {
         hostsTable.setRowSelectionInterval(0, 0);
      }
   }

   //update only changed properties
   String updateChangedProperties()
   {
      return null;
   }

   /**
    * Resolves the name through InetAddress. A name that cannot be resolved prints a trace and
    * yields SS_UnknownHost instead of throwing.
    */
   private String getIPAddr(String hostName)
   {
      String addr;
      try {
         InetAddress ia = InetAddress.getByName(hostName);
         addr = ia.getHostAddress();
      } catch (UnknownHostException ex) {
         System.out.println("Unknown Host");
         ex.printStackTrace();
         addr = SS_UnknownHost;
      }

      return addr;
   }
}
