/*
 * Shows and edits a table of mappings, each made of a GRFS name, a client name and a target path,
 * for the hosts known to HPD. refreshPanel reads each host's GRFS_ADVERTISED_NAME property, splits
 * it into rows and drops duplicates. updateChangedProperties writes the whole table back as one
 * string to every host. The Add, Edit and Remove buttons change the table model directly. Add and
 * Edit share one modal dialog, built on first use; its mode is set before it is shown, and it
 * writes each checked entry into this panel's model and table.
 */
package vrts.nbu.admin.config;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import vrts.common.swing.JVButton;
import vrts.common.swing.JVTable;
import vrts.common.swing.JVTablePane;
import vrts.common.swing.table.VTableEnhancedModel;
import vrts.common.swing.table.VTableModel;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.HostnameValidator;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;

public class 	BETR extends ConfigObject implements LocalizedConstants, ActionListener, ListSelectionListener
{
	String title = SS_BETR;
	private MultilineLabel clGRFSMapping1;
	private JVTablePane grfsTablePane;
	private JVTable	grfsTable;
	private GRFSMappingTableModel model;
    private JPanel jpButtons, jp;
    private JVButton cbAdd,cbEdit,cbRemove;
	private String strAdd = BTc_Add;
	private String strEdit = BT_Edit;
	private String strRemove = BT_Rem;
	private GRFSAddDialog dlg = null;
	HostnameValidator hostValidator;


	BETR(){

	}


	protected int getNodeID(){
		return 39;
	}

	String getDisplayName(){ return title;}

	/**
	 * Turns off the defaults button shared through ConfigObject; resetToDefaults has nothing to
	 * restore for this panel.
	 */
	public void setBtnsState(){
		ConfigObject.btn_defaults.setEnabled(false);
	}

	/**
	 * Builds the layout: the label goes north, the stacked Add/Edit/Remove buttons east, and the
	 * table center. This panel listens to all three buttons and to table selection, so
	 * actionPerformed and valueChanged receive those events.
	 */
	protected JPanel getMyDisplayComponent(){

		clGRFSMapping1 = new MultilineLabel(LB_GRFSMapping1,2,20);
		cbAdd = new JVButton(strAdd);
		cbEdit = new JVButton(strEdit);
		cbRemove = new JVButton(strRemove);
		cbAdd.addActionListener(this);
		cbEdit.addActionListener(this);
		cbRemove.addActionListener(this);

		JPanel jptemp = new JPanel(new GridLayout(3,1));
		jptemp.add(cbAdd);
		jptemp.add(cbEdit);
		jptemp.add(cbRemove);
		jpButtons = new JPanel();
		jpButtons.add(jptemp);
		model = new GRFSMappingTableModel(this);
		grfsTablePane = new JVTablePane(model);
		grfsTable = grfsTablePane.getTable();
		grfsTable.addListSelectionListener(this);

		BorderLayout layout = new BorderLayout();
		layout.setHgap(5);

		JPanel jplabel = new JPanel(new BorderLayout());
		jplabel.add(Box.createRigidArea(new Dimension(10,5)),BorderLayout.NORTH);
		jplabel.add(Box.createRigidArea(new Dimension(8,1)),BorderLayout.WEST);
		jplabel.add(clGRFSMapping1,BorderLayout.CENTER);
		jplabel.add(Box.createRigidArea(new Dimension(5,1)),BorderLayout.SOUTH);
        jp = new JPanel(layout);
		jp.add(Box.createRigidArea(new Dimension(5,1)),BorderLayout.WEST);
		jp.add(jplabel,BorderLayout.NORTH);
        jp.add(jpButtons,BorderLayout.EAST);
		jp.add(grfsTablePane,BorderLayout.CENTER);

		//Focused border: apply focus border on table
		FocusedLineBorder flb = new FocusedLineBorder(jp.getBackground(),grfsTable,grfsTablePane);
		CompoundBorder compBorder =  new CompoundBorder(flb,grfsTablePane.getBorder());
		grfsTablePane.setBorder(compBorder);
		return jp;
	}

	  ImageIcon   getImageIcon()
     {
      return new ImageIcon(URL_GF_BETR);
     }

	/**
	 * Rebuilds the model from properties only when asked. Afterwards it selects the first row if
	 * there is one and calls valueChanged directly, so the Edit and Remove buttons match the new
	 * selection even when no selection event fires.
	 */
	protected void refreshPanel(boolean neededRefreshed)
	{
		if(!neededRefreshed) return;

		this.model.reset();
		for(Enumeration e = HPD.getHostNamesEnum(); e.hasMoreElements(); )
		{
			String hostname = (String)e.nextElement();
			// The value holds tab-separated entries, each with three space-separated fields. For
			// example "g1 c1 /p1\tg2 c2 /p2" gives two rows.
			String hostname_GRFSMapping = HPD.getProperty(hostname + "." + "GRFS_ADVERTISED_NAME");
			StringTokenizer st = new StringTokenizer(hostname_GRFSMapping,"\t");
			while (st.hasMoreTokens())
			{
				String tempStr = st.nextToken();
				StringTokenizer st1 = new StringTokenizer(tempStr," \t");
				// The inner loop runs while tokens remain, so each pass takes three tokens; an
				// entry holding six tokens yields two rows.
				while (st1.hasMoreTokens())
				{
					GRFSMappingObject temp = new GRFSMappingObject();
					temp.setGRFSName(st1.nextToken());
					temp.setClientName(st1.nextToken());
					temp.setTargetPath(st1.nextToken());
					// Several hosts may hold the same mappings, so a row is added only when no row
					// already has all three fields equal.
					if (!containsRow(temp))
						model.addRow(temp);
				}
			}
		}

		this.model.fireTableDataChanged();
		if (model.getRowCount()>0)
			grfsTable.setRowSelectionInterval(0,0);
		valueChanged(new ListSelectionEvent(grfsTable,0,0,false));
	}

	/**
	 * Compares the three fields by their string values, so two separately built objects with the
	 * same text count as equal.
	 */
	private boolean containsRow(GRFSMappingObject o)
	{
		for (int i=0;i<model.getRowCount();i++)
		{
			GRFSMappingObject r = (GRFSMappingObject)model.getRowObject(i);
			if (r.getGRFSName().toString().equals(o.getGRFSName().toString())
				&& r.getClientName().toString().equals(o.getClientName().toString())
				&& r.getTargetPath().toString().equals(o.getTargetPath().toString()))
				return true;
		}
		return false;
	}

	/**
	 * Writes the same serialized table to every host's GRFS_ADVERTISED_NAME, so all hosts end up
	 * with identical mappings. Rows are joined by tabs and fields by spaces, which is the same
	 * format refreshPanel parses. An empty table writes an empty string.
	 */
	String updateChangedProperties()
	{
		for(Enumeration e = HPD.getHostNamesEnum(); e.hasMoreElements(); )
		{
			String hostname = (String)e.nextElement();
			StringBuffer sb = new StringBuffer();
			for(int i=0;i<model.getRowCount();i++)
			{
				if(i!=0)sb = sb.append("\t");
				GRFSMappingObject gRFSMappingObject = (GRFSMappingObject)model.getRowObject(i);
				sb = sb.append(gRFSMappingObject.getGRFSName().toString()).append(" ")
				.append(gRFSMappingObject.getClientName().toString()).append(" ")
				.append(gRFSMappingObject.getTargetPath().toString());
			}
			HPD.setProperty(hostname + "." + "GRFS_ADVERTISED_NAME", sb.toString());
		}
		// Returns null on every path.
		return null;
	}

	protected void resetToDefaults()
    {
	}

	public void actionPerformed(ActionEvent ae){

		Object src =  ae.getSource();
		if ( src == cbAdd ){
			addClicked();
		}
		else if ( src == cbEdit ){
				editClicked();
			}
		    else 	if ( src == cbRemove ){
				removeClicked();
		}
	}

	private void addClicked()
	{
		// The dialog is built once and reused; show sets the mode before it becomes visible.
		if (dlg == null) dlg = new GRFSAddDialog(this,HPD.getInstance());
		dlg.show(dlg.ADD_MODE);
	}

	private void editClicked()
	{
		// Edit is allowed only when exactly one row is selected, because the dialog loads and
		// replaces only the first selected row.
		if(model.getRowCount()>0 && grfsTable.getSelectedRow() != -1 && grfsTable.getSelectedRowCount() == 1)
		{
			if (dlg == null) dlg = new GRFSAddDialog(this,HPD.getInstance());
			dlg.show(dlg.EDIT_MODE);
		}
	}

	private void removeClicked()
	{
	      // These indexes are model indexes, not view positions, and removeRow works on model
	      // indexes.
	      int selectedRows[] = grfsTable.getSelectedDataModelRows();
	      int count = 0;
          if(selectedRows.length > 0)
        	{
                // remove from the highest index down so earlier removals don't shift later ones
                int removeOrder[] = selectedRows.clone();
                // Sorting a copy keeps the original order of selectedRows for the reselection
                // below. For a selection of {1,3}, row 3 is removed first and then row 1.
                Arrays.sort(removeOrder);
                for (int i=removeOrder.length-1; i>=0; i--)
            	{
                    model.removeRow(removeOrder[i]);
                    count++;

                }
                // removeRow fires no event of its own, so the table is told once after all
                // removals.
                if (count > 0) model.fireTableDataChanged() ;
                // Reselects near the first removed row: if that position is still within the row
                // count it stays selected, otherwise the last row is chosen. For example, if it
                // maps to 4 and only 4 rows remain, row 3 is selected. A position of 0 or less
                // selects row 0 whenever any rows remain.
                int firstRow = grfsTable.convertRowIndexToView(selectedRows[0]);
                int modelRowCount = model.getRowCount();
                if (firstRow > 0)
                {
                    if (modelRowCount >= (firstRow+1))
                        grfsTable.setRowSelectionInterval(firstRow, firstRow);
                    else
                        grfsTable.setRowSelectionInterval(modelRowCount - 1, modelRowCount - 1);
                }
                else if(modelRowCount > 0)
                    grfsTable.setRowSelectionInterval(0, 0);
        	}
	}



	/**
	 * Edit and Remove are enabled only while some row is selected.
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		if(grfsTable.getSelectedRow() != -1)
		{
			int selectedRows[] = grfsTable.getSelectedDataModelRows();

			GRFSMappingObject gRFSMappingObject = (GRFSMappingObject)model.getRowObject(selectedRows[0]);
			cbEdit.setEnabled(true);
			cbRemove.setEnabled(true);
		}
		else
		{
			cbEdit.setEnabled(false);
			cbRemove.setEnabled(false);
		}
	}


    /**
     * Holds GRFSMappingObject rows in a Vector. addRow, removeRow and reset fire no table events,
     * so callers must fire fireTableDataChanged themselves. setRowObject is the only mutator that
     * fires an update itself.
     */
    private static class GRFSMappingTableModel extends AbstractTableModel implements VTableModel,  VTableEnhancedModel, LocalizedConstants{
    	private String[] columnNames;
	    private Vector dataVector;
	    private final BETR betr;

    	public GRFSMappingTableModel(BETR betr) {
    		this.betr = betr;
    		columnNames = new String[]{CH_GRFSName, CH_ClientName,CH_TargetPath};
    		dataVector = new Vector();
    	}

		public void reset(){
			dataVector.clear();
		}

		public Object getRowObject(int row) {
			return dataVector.elementAt(row);
		}

		/**
		 * The key is just the row position, so it changes when rows above it are removed.
		 */
		public Object getRowKey(int row) {
			return new Integer(row);
		}

		public int getRowCount() {
			return dataVector == null ? 0 : dataVector.size();
		}

		public Object getValueAt(int row, int column) {
			// Rows past the end give null instead of throwing.
			if(row < getRowCount()) {
				GRFSMappingObject grfsMappingObject = (GRFSMappingObject)dataVector.elementAt(row);
				switch(column) {
				case 0:	// 	GRFSName
					return grfsMappingObject.getGRFSName();
				case 1:	// 	ClientName
					return grfsMappingObject.getClientName();
				case 2:	//	TargetPath
					return grfsMappingObject.getTargetPath();
				default:
					return null;
				}
			} else
				return null;
		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public String getColumnName(int column) {
			return columnNames[column];
		}

		/**
		 * Every column holds a CollatableString, matching what the three getters of
		 * GRFSMappingObject return.
		 */
		public Class getColumnClass(int column){
			return CollatableString.class;
		}
	
		public boolean isCellEditable(int row, int column) {
			return false;
		}

		public void setRowObject(Object rowObject, int forRow) {
			dataVector.setElementAt((GRFSMappingObject)rowObject,forRow);
			fireTableRowsUpdated(forRow, forRow);
		}

		public void addRow(GRFSMappingObject rowObject) {
			dataVector.addElement(rowObject);
		}

		public void removeRow(int row) {
			dataVector.removeElementAt(row);
		}

		/* VTableEnhancedModel interface methods ---------- */
		public String getModelIdentifier(){
			return "GRFSTable";
		}

		/**
		 * Gives fixed, non-localized identifiers for the three columns, in the same order as
		 * columnNames; any other index gives null.
		 */
		public String getColumnIdentifier(int column) {
			switch(column) {
			case 0:
				return "GRFSName";
			case 1:
				return "ClientName";
			case 2:
				return "TargetPath";
			default:
				return null;
			}
		}

    }

    /**
     * An inner, non-static class, so the dialog creates it through betr.new. Its getters return
     * null until the matching setter has run.
     */
    class GRFSMappingObject
    {
		private CollatableString grfsName;
		private CollatableString clientName;
		private CollatableString targetPath;

		public void setGRFSName(String str)
		{
			this.grfsName = new CollatableString(str);
		}
		public CollatableString getGRFSName()
		{
			return grfsName;
		}
		public void setClientName(String str)
		{
			this.clientName = new CollatableString(str);
		}
		public CollatableString getClientName()
		{
			return clientName;
		}
		public void setTargetPath(String str)
		{
			this.targetPath = new CollatableString(str);
		}
		public CollatableString getTargetPath()
		{
			return targetPath;
		}
    }

    /**
     * A modal dialog with three text fields. In ADD_MODE it appends a mapping and stays open with
     * cleared fields for the next entry. In EDIT_MODE it replaces the selected row, with the GRFS
     * name locked, and then closes.
     */
    static class GRFSAddDialog extends CommonDialog implements ActionListener, LocalizedConstants
    {
		static final int ADD_MODE = 1;
		static final int EDIT_MODE = 2;
		private JPanel jp1, jpButtons;
		private CommonImageButton cbOK;
		CommonImageButton cbCancel;
		private CommonImageButton cbHelp;
		private CommonLabel clGRFSName,clClientName,clTargetPath;
		private CommonTextField ctfGRFSName,ctfClientName,ctfTargetPath;
		private int mode;
		private final BETR betr;

	    GRFSAddDialog(BETR betr,Dialog dlg)
	    {
	    	super(dlg,true);
			this.betr = betr;
			clGRFSName = new CommonLabel(LB_GRFSName);
			clClientName = new CommonLabel(LB_ActualClient);
			clTargetPath = new CommonLabel(LB_ActualPath);
			ctfGRFSName = new CommonTextField("",20);
			ctfClientName = new CommonTextField("",20);
			ctfTargetPath = new CommonTextField("",20);

			cbOK = new CommonImageButton(BT_OK);

			cbCancel = new CommonImageButton(BT_Close);

			cbHelp = new CommonImageButton(BT_Help);

			cbOK.addActionListener(this);

			cbCancel.addActionListener(this);

			cbHelp.addActionListener(this);

			Insets zeroIns = new Insets(0,0,0,0);
			jp1 = new JPanel(new GridBagLayout());
			int row = 0;
			GUIHelper.addTo(jp1,clGRFSName,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,zeroIns,0,0);
			row++;
			GUIHelper.addTo(jp1,ctfGRFSName,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,zeroIns,0,0);
			row++;
			GUIHelper.addTo(jp1,clClientName,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,zeroIns,0,0);
			row++;
			GUIHelper.addTo(jp1,ctfClientName,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,zeroIns,0,0);
			row++;
			GUIHelper.addTo(jp1,clTargetPath,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,zeroIns,0,0);
			row++;
			GUIHelper.addTo(jp1,ctfTargetPath,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,zeroIns,0,0);
			JPanel jp = new JPanel(new GridLayout(1,2));
			jp.add(cbOK);
			jp.add(cbCancel);
			jp.add(cbHelp);
			jpButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			jpButtons.add(jp);
			setLayout(new BorderLayout());
			add(jp1,BorderLayout.CENTER);
			add(jpButtons,BorderLayout.SOUTH);
			// Closing the window runs the Cancel button's handler, so it hides the dialog the same
			// way Cancel does.
			addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent  e)
			       {
					cbCancel.doClick();
			       }
		    } );
			this.getRootPane().setDefaultButton(cbOK);
			cbCancel.setDefaultCapable(false);
			cbHelp.setDefaultCapable(false);
			// Enlarges the preferred size by 1.3 and keeps its aspect ratio. For example, 300x200
			// has a ratio of 1.5 and becomes 390x260.
			Dimension d = this.getPreferredSize();
			double ratio = d.getWidth()/d.getHeight();
			d.setSize((int) (d.getWidth()*1.3),(int) ((d.getWidth()*1.3)/ratio));
			this.setSize(d);
			this.setLocationRelativeTo(dlg);

	    }

		private boolean isBlank(String str)
		   {
		       if(str == null || str.trim().length() < 1 )
		           return true;
		       return false;
		   }


		/**
		 * Returns true for blank input as well as for any whitespace character. Callers pass
		 * trimmed text, so in practice this rejects empty fields and fields with inner spaces,
		 * which would break the space-separated stored format.
		 */
		private boolean ifWhiteSpace(String str)
		{
		    if (!isBlank(str)){
				for (int i=0;i<str.length();i++)
					if (Character.isWhitespace(str.charAt(i)) == true)
					    return true;
				return false ;
			}
			return true ;
		}

		/**
		 * Matches on the GRFS name only and returns the first matching row index, or -1. Only
		 * ADD_MODE uses it, since in edit mode the name field is disabled.
		 */
		private int checkForDuplication(GRFSMappingObject gRFSMappingObject)
	    {
	    	String grfsname = gRFSMappingObject.getGRFSName().toString();

	    	for (int i=0;i<betr.model.getRowCount();i++)
	    	{
	    		if(grfsname.equals(betr.model.getValueAt(i,0).toString()))
	    		  return i;
	    	}

	    	return -1;
	    }

		public void actionPerformed(ActionEvent ae)
		{
			if(ae.getSource() == cbOK)
			{
				GRFSMappingObject gRFSMappingObject = betr.new GRFSMappingObject();
				// Each field is checked in turn. The first bad field shows an error, gets focus,
				// and ends the handler without changing the model.
				if (ifWhiteSpace(ctfGRFSName.getText().trim()) == true)
				{
					AttentionDialog cd = new AttentionDialog(this,ERROR_EntryContainsInvalidChars,ERROR_Invalid_Input);
					cd.setVisible(true);
					cd.dispose();
					setDefaultFocus(ctfGRFSName);
					return;
				}
				else
					gRFSMappingObject.setGRFSName(ctfGRFSName.getText().trim());
				if (ifWhiteSpace(ctfClientName.getText().trim()) == true)
				{
					AttentionDialog cd = new AttentionDialog(this,ERROR_EntryContainsInvalidChars,ERROR_Invalid_Input);
					cd.setVisible(true);
					cd.dispose();
					setDefaultFocus(ctfClientName);
					return;
				}
				else
					gRFSMappingObject.setClientName(ctfClientName.getText().trim());
				if (ifWhiteSpace(ctfTargetPath.getText().trim()) == true)
				{
					AttentionDialog cd = new AttentionDialog(this,ERROR_EntryContainsInvalidChars,ERROR_Invalid_Input);
					cd.setVisible(true);
					cd.dispose();
					setDefaultFocus(ctfTargetPath);
					return;
				}
				else
					gRFSMappingObject.setTargetPath(ctfTargetPath.getText().trim());

				if(mode == ADD_MODE)
				{
					if(checkForDuplication(gRFSMappingObject) != -1 )
					{
					    AttentionDialog cd = new AttentionDialog(this,ERROR_GRFSNamePresent,ERROR_Input_Error);
						cd.setVisible(true);
						cd.dispose();
						setDefaultFocus(ctfGRFSName);
						return;
					}
					// The new row is appended at the last model index. That index is converted to
					// a view position after the data-changed event, because the view order may
					// differ from the model order.
					betr.model.addRow(gRFSMappingObject);
					int selectedRow = betr.model.getRowCount()-1;
					betr.model.fireTableDataChanged();
					selectedRow = betr.grfsTable.convertRowIndexToView(selectedRow);
					betr.grfsTable.setRowSelectionInterval(selectedRow,selectedRow);

					// Calling setVisible(true) again runs the ADD_MODE branch, which blanks the
					// fields and focuses the name field so another mapping can be entered.
					setVisible(true);

				}
				else
				{
					int selectedrows[] = betr.grfsTable.getSelectedDataModelRows();
					// Does nothing if the selection is gone or larger than the model.
					if(selectedrows.length == 0 || selectedrows.length > betr.model.getRowCount()) {
						return;
        				}

					int selectedRow = 0;
					GRFSMappingObject rowObject = (GRFSMappingObject)betr.model.getRowObject(selectedrows[selectedRow]);
					// Replaces the first selected model row in place with the new object; the GRFS
					// name is unchanged because its field was disabled.
					betr.model.setRowObject(gRFSMappingObject,selectedrows[selectedRow]);
					betr.model.fireTableDataChanged();

					int viewRow = betr.grfsTable.convertRowIndexToView(selectedrows[selectedRow]);
					betr.grfsTable.setRowSelectionInterval(viewRow,viewRow);
					setVisible(false);

				}
			}
			else if(ae.getSource() == cbHelp)
			{
				String component = "ServerPropBETR";
				String topic = "Main";
	    		Util.showHelpTopic(topic,component,Util.getWindow(this));
			}
			else if (ae.getSource() == cbCancel)
			{
				setVisible(false);
			}
		}

		/**
		 * The mode must be set before setVisible, because setVisible uses it to choose labels and
		 * field contents.
		 */
		public void show(int mode)
		{
			this.mode = mode;
			this.setVisible(true);
		}

		/**
		 * Hiding goes straight to the superclass. Showing reapplies the default button and sets
		 * labels, title and field contents for the current mode every time. EDIT_MODE reads the
		 * first selected model row, so a selection must exist; editClicked checks this.
		 */
		public void setVisible(boolean show)
		{
			if (show == false)
			{
				super.setVisible(false);
				return;
			}

			this.getRootPane().setDefaultButton(cbOK);
			cbCancel.setDefaultCapable(false);
			cbHelp.setDefaultCapable(false);

			if (mode == ADD_MODE)
			{
				cbOK.setText(BTc_Add1);
				cbCancel.setText(BT_Close);
				ctfGRFSName.setText("");
				ctfClientName.setText("");
				ctfTargetPath.setText("");
				setDefaultFocus(ctfGRFSName);
				ctfGRFSName.setEnabled(true);
				setTitle(SS_AddGRFSMapping);
			}
			else
			{
				cbOK.setText(BT_OK);
				cbCancel.setText(BT_Cancel);
				int selectedrows[] = betr.grfsTable.getSelectedDataModelRows();
				GRFSMappingObject grfsmappingobject = (GRFSMappingObject)betr.model.getRowObject(selectedrows[0]);
				ctfGRFSName.setText(grfsmappingobject.getGRFSName().toString());
				ctfClientName.setText(grfsmappingobject.getClientName().toString());
				ctfTargetPath.setText(grfsmappingobject.getTargetPath().toString());
		   		ctfGRFSName.setEnabled(false);
				setTitle(SS_EditGRFSMapping);
				setDefaultFocus(ctfGRFSName);
			}
			super.setVisible(true);
		}

		/**
		 * Deferring the request lets it run after pending events, such as the dialog becoming
		 * visible, so focus reaches the field.
		 */
		public void setDefaultFocus( final JComponent component)
		{
	    	 CommonUtil.invokeLater(new Runnable()
                                   {
                                    public void run()
                                          {
                                            component.requestFocus();
                                          }
                                   });
		}

	}

}
