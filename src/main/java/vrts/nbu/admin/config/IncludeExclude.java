/*
 * Edits a host's include/exclude file lists and writes them back as properties. Each list is one
 * flat list model of ExcludeListEntry rows in which policies, schedules and files are also linked
 * into a tree: policies form a sibling chain headed by row 0, each policy's child chain holds its
 * schedules, and each schedule's child chain holds its files. refreshPanel parses each host's
 * tab-separated Exclude and Include values into these rows through fillValues and the
 * add/create/setSibling helpers, tagging rows with a host index. FileChooserDialog adds rows with
 * addFile, the buttons mark rows for every host or remove subtrees, and updateChangedProperties
 * serializes the rows back per host.
 */
package vrts.nbu.admin.config;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vrts.common.server.ServerRequestPacket;
import vrts.common.swing.JVButton;
import vrts.common.swing.JVScrollPane;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.DefaultVectorComboBoxModel;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.TriStateCheckBox;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;

/**
 * Acts as listener for its own buttons and both lists, so actionPerformed and valueChanged tell
 * the sources apart by identity.
 */
class IncludeExclude extends ConfigObject implements LocalizedConstants, ActionListener, ListSelectionListener{

	private JList		excludeList;
	private JList		excpExcludeList;
	private JVButton	cbAdd1;
	private JVButton	cbAdd2;
	private JVButton	cbAddToAll1;
	private JVButton	cbAddToAll2;
	private JVButton	cbRemove1;
	private JVButton	cbRemove2;
	private TriStateCheckBox tcbUseCase;
	private String		title = SS_IncEx;	
	private CommonLabel	clExclude; 	
	private CommonLabel 	clExcpExclude;
	private CommonLabel     clInfoBubbleIcon;
	private CommonLabel	clNote;

	private UIArgumentSupplier m_argSup = HPD.getUIArgumentSupplier();
	private ServerRequestPacket m_SRP;
	/**
	 * Row models for the two lists; a policy's schedules and a schedule's files sit in the rows
	 * directly below their parent, which the insert-position arithmetic depends on.
	 */
	private DefaultListModel   excludeModel;
	private DefaultListModel   excpExcludeModel;
	
	private FileChooserDialog fileChooserDlg;
	/**
	 * List selectors passed as listType; any value other than EXCLUDE is treated as the exceptions
	 * list.
	 */
	private static final int EXCLUDE  = 1;
	private static final int INCLUDE  = 2;
	/**
	 * Node type tags stored on entries; they overlap numerically with EXCLUDE/INCLUDE but are
	 * compared only with getType().
	 */
	private static final int POLICY   = 1;
 	/**
 	 * Passed to setHostVector in place of a host index when an entry is marked for every host;
 	 * onOK's addFile call passes the same value -1.
 	 */
 	private static final int ADD_TO_ALL   = -1;
	private static final int SCHEDULE = 2;
	private static final int FILE	  = 3;
        /**
         * Token prefixes in the property values: a CLASS: token opens a policy and a SCHED: token
         * a schedule; any other token is a file.
         */
        private static final String classKey = "CLASS:";
        private static final String schedKey = "SCHED:";
 	/**
 	 * Head of the policy chain captured before a new policy is inserted, so setSibling can link a
 	 * new row-0 policy to the former head.
 	 */
 	private ExcludeListEntry rootNode;


	String getDisplayName() { 
		return title; 
	}

	ImageIcon getImageIcon() { 
		return new ImageIcon(URL_GF_IncludeExclude); 
	}

    /**
     * Builds the panel; the two lists and their Add, Add to All and Remove button rows sit in grid
     * columns 0 and 2, with the case checkbox above and the note below.
     */
    protected JPanel getMyDisplayComponent(){
	    Insets insets2 = new Insets(1, 5, 1, 5);
	    Insets insets3 = new Insets(1, 5, 1, 5);
	    Insets insets4 = new Insets(1, 10, 5, 5);
        Insets insets5 = new Insets(1, 1, 1, 1);
        cbAdd1 = new JVButton(BTc_Add);
        cbAdd2 = new JVButton(BTc_Add);
        cbAddToAll1 = new JVButton(BT_AddToAll);
        cbAddToAll2 = new JVButton(BT_AddToAll);
        cbRemove1 = new JVButton(BT_Rem);
        cbRemove2 = new JVButton(BT_Rem);


	    tcbUseCase  = new TriStateCheckBox(SS_Use_Case);
	    tcbUseCase.setTriStateBehavior(false);

        cbAdd1.addActionListener(this);
        cbAdd2.addActionListener(this);
        
		cbAddToAll1.addActionListener(this);
        cbAddToAll2.addActionListener(this);

        cbRemove1.addActionListener(this);
        cbRemove2.addActionListener(this);
			
		excludeModel = new DefaultListModel();
	    excludeList = new JList(excludeModel);
	    // Single selection because Add to All and Remove act on getSelectedIndex alone.
	    excludeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    excludeList.setBackground(Color.white);
	    excludeList.setVisibleRowCount(5);
	    excludeList.addListSelectionListener(this);
	    excludeList.setCellRenderer(new ExcludeListCellRenderer());

		excpExcludeModel = new DefaultListModel();
	    excpExcludeList = new JList(excpExcludeModel);
	    excpExcludeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    excpExcludeList.setBackground(Color.white);
	    excpExcludeList.setVisibleRowCount(5);
	    excpExcludeList.addListSelectionListener(this);
	    excpExcludeList.setCellRenderer(new ExcludeListCellRenderer());

		clExclude    = new CommonLabel(LB_Exclude);
		clExcpExclude = new CommonLabel(LB_ExceptionsToExclude);
		
		JPanel buttonPanel1 = new JPanel(new GridBagLayout());	
        GUIHelper.addTo(buttonPanel1, cbAdd1, 0, 0, 1, 1, 0.0, 0.0, 
					GridBagConstraints.WEST, GridBagConstraints.NONE, insets5, 0,0);        
        GUIHelper.addTo(buttonPanel1, cbAddToAll1, 1, 0, 1, 1, 0.0, 0.0, 
					GridBagConstraints.WEST, GridBagConstraints.NONE, insets5, 0,0);        
        GUIHelper.addTo(buttonPanel1, cbRemove1, 2, 0, 1, 1, 0.0, 0.0, 
					GridBagConstraints.WEST, GridBagConstraints.NONE, insets5, 0,0);        
		JPanel topPanel1 = new JPanel();
        topPanel1.add(buttonPanel1);
				
		JPanel buttonPanel2 = new JPanel(new GridBagLayout());	
        GUIHelper.addTo(buttonPanel2, cbAdd2, 0, 0, 1, 1, 0.0, 0.0, 
					GridBagConstraints.WEST, GridBagConstraints.NONE, insets5, 0,0);        
        GUIHelper.addTo(buttonPanel2, cbAddToAll2, 1, 0, 1, 1, 0.0, 0.0, 
					GridBagConstraints.WEST, GridBagConstraints.NONE, insets5, 0,0);        
        GUIHelper.addTo(buttonPanel2, cbRemove2, 2, 0, 1, 1, 0.0, 0.0, 
					GridBagConstraints.WEST, GridBagConstraints.NONE, insets5, 0,0);        
		JPanel topPanel2 = new JPanel();
        topPanel2.add(buttonPanel2);

		clInfoBubbleIcon	    = new CommonLabel(new ImageIcon(URL_GF_InfoBubble));
        clNote = new CommonLabel(LB_AdditionalNote);

		JPanel notePanel = new JPanel(new GridBagLayout());

		notePanel.setBorder(BorderFactory.createLineBorder(Color.gray));
		GUIHelper.addTo(notePanel, clInfoBubbleIcon, 0, 0, 1, 1, 0.0, 0.0, 
                    GridBagConstraints.CENTER, 
			GridBagConstraints.NONE, new Insets(10, 8, 0, 0),0,0);
		GUIHelper.addTo(notePanel, clNote, 1, 0, 4, 1, 1.0, 1.0, 
			    	GridBagConstraints.WEST, 
				    GridBagConstraints.BOTH, insets5,0,0);

		JVScrollPane scrollPane2 = new JVScrollPane(excludeList);
		JVScrollPane scrollPane3 = new JVScrollPane(excpExcludeList);
				
		// Wraps each scroll pane's own border in a FocusedLineBorder that watches the list inside
		// it.
		FocusedLineBorder flb2 = new FocusedLineBorder(notePanel.getBackground(), 
			excludeList, scrollPane2);
		scrollPane2.setBorder(new CompoundBorder(flb2, scrollPane2.getBorder()));
		FocusedLineBorder flb1 = new FocusedLineBorder(notePanel.getBackground(), 
					excpExcludeList, scrollPane3);
		scrollPane3.setBorder(new CompoundBorder(flb1, scrollPane3.getBorder()));
				
		JPanel excludePanel = new JPanel(new GridBagLayout());

		GUIHelper.addTo(excludePanel, clExclude, 0, 1, 1, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, insets3,0,0);
		GUIHelper.addTo(excludePanel, clExcpExclude, 2, 1, 1, 1, 0.0, 0.0, 
		GridBagConstraints.WEST, GridBagConstraints.NONE, insets3,0,0);
		// Both list panes take all extra space (weights 1.0) plus 80 pixels of horizontal padding.
		GUIHelper.addTo(excludePanel, scrollPane2, 0, 2, 1, 1, 1.0, 1.0,
				    GridBagConstraints.WEST,
				    GridBagConstraints.BOTH, insets3,80,0);
		GUIHelper.addTo(excludePanel, scrollPane3, 2, 2, 1, 1, 1.0, 1.0, 
			    	GridBagConstraints.WEST,
			    	GridBagConstraints.BOTH, insets3,80,0);
		GUIHelper.addTo(excludePanel, topPanel1, 0, 3, 1, 1, 0.0, 0.0, 
					GridBagConstraints.NORTHWEST,
					GridBagConstraints.NONE, insets5,0,0);
		GUIHelper.addTo(excludePanel, topPanel2, 2, 3, 1, 1, 0.0, 0.0, 
					GridBagConstraints.NORTHWEST,
					GridBagConstraints.NONE, insets5,0,0);
 
		JPanel mainPanel = new JPanel(new GridBagLayout());
				
		GUIHelper.addTo(mainPanel, tcbUseCase, 0, 0, 1, 1, 0.0, 0.0, 
					GridBagConstraints.WEST, GridBagConstraints.NONE, insets3, 0,0);
		GUIHelper.addTo(mainPanel, excludePanel, 0, 1, 1, 1, 1.0, 1.0, 
					GridBagConstraints.WEST, GridBagConstraints.BOTH, insets3, 0,0);
		GUIHelper.addTo(mainPanel, notePanel, 0, 2, 1, 1, 0.0, 0.0, 
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets3, 0,0);
						
		return mainPanel;
	}
	
	/**
	 * Rebuilds both lists from the properties; with refreshall false only the checkbox or list
	 * matching lastFocus is read back.
	 */
	protected void refreshPanel(boolean refreshall){
		excludeModel.removeAllElements();
		excpExcludeModel.removeAllElements();
	
		// refresh the list of hostname, clear list
		int index =0;
		String value = null;
		// The first host supplies the case-sensitivity value, which is used only when
		// isPropertySame reports all hosts agree; otherwise the checkbox shows its third state 1,
		// which setPropertyFor later skips.
		String hostname = HPD.getFirstHostName().trim() + "."; 
		if (refreshall || (lastFocus == tcbUseCase)) {
			if (HPD.isPropertySame("Case_Sensitive_Exclude_List")) {
				tcbUseCase.setTriStateBehavior(false);
				value = HPD.getProperty (hostname + "Case_Sensitive_Exclude_List");
				tcbUseCase.setSelected(value.equals("YES"));
			} else {
				tcbUseCase.setTriStateBehavior(true);
				tcbUseCase.setState(1);
			}
		}
		
		StringBuffer hostName = null;

		// Host index counts hosts in enumeration order; updateChangedProperties counts the same
		// enumeration, so an index stored on a row here names the same host when saving.
		Enumeration e = HPD.getHostNamesEnum();
		while (e.hasMoreElements()) {
			hostName = new StringBuffer();
			hostName.append(((String)e.nextElement()).trim());
			hostName.append(".");
			hostname = hostName.toString();
			if (refreshall || (lastFocus == excludeList))
				fillValues(HPD.getProperty(hostname + "Exclude"), EXCLUDE, index);
			if (refreshall || (lastFocus == excpExcludeList))				
				fillValues(HPD.getProperty(hostname + "Include"), INCLUDE, index);			
			index++;
		}
		// Selects the first row and then fires synthetic selection events so the Remove and Add to
		// All buttons match the new contents even when nothing is selected.
		if(excludeModel.size() > 0)
			excludeList.setSelectedIndex(0);
		if(excpExcludeModel.size() > 0)
			excpExcludeList.setSelectedIndex(0);

		valueChanged(new ListSelectionEvent(excludeList, 0, 0, false));		
		valueChanged(new ListSelectionEvent(excpExcludeList, 0, 0, false));		
}

	/**
	 * Parses one tab-separated value into rows for one host; policy and schedule carry over
	 * between tokens, so a file token belongs to the last CLASS:/SCHED: seen, starting from All
	 * Policies/All Schedules.
	 */
	private void fillValues(String values, int listType, int hostIndex){
		StringBuffer hostName = new StringBuffer();
		String policy = SS_AllPolicies; 
		String schedule = SS_AllSchedules; 
		int 
			policyIndex = 0, 
			schedIndex = 0, 
			fileIndex = 0;
				
		// StringTokenizer skips empty tokens, so the trailing tab written by
		// setIncludeExcludeProperty yields nothing extra.
		StringTokenizer tk = new StringTokenizer(values, "\t");
		while (tk.hasMoreTokens()) {
		    String listOrFile = tk.nextToken();
		    // Example: "CLASS:p1\t/a\tSCHED:s1\t/b" puts /a under p1 with All Schedules and, since
		    // policy stays p1, /b under p1 and s1.
		    if (listOrFile.startsWith(classKey)) {
		    	policy = listOrFile.substring(listOrFile.indexOf(":")+1); 
				addPolicy(policy, listType, hostIndex);
			    // A CLASS: token with nothing after it adds only the policy row.
			    if (!tk.hasMoreTokens()) {
					continue;
			    } 
				listOrFile = tk.nextToken();		    
		    	// A policy may be followed directly by a schedule; if the next token is a plain
		    	// file, the schedule resets to All Schedules.
		    	if (listOrFile.startsWith(schedKey)) {
					schedule = listOrFile.substring(listOrFile.indexOf(":")+1);
					if (!tk.hasMoreTokens()) {
						continue;
			    	}      	
					listOrFile = tk.nextToken();
		    	} else {
					schedule = SS_AllSchedules; 			
				} 
				addSchedule(policy, schedule, listType, hostIndex);
				addFile(policy, schedule, listOrFile, listType, hostIndex);		
			} else if (listOrFile.startsWith(schedKey)) {
				schedule = listOrFile.substring(listOrFile.indexOf(":")+1);
				if (!tk.hasMoreTokens()) {
				    continue;
			    }      	
				listOrFile = tk.nextToken();
				addPolicy(policy, listType, hostIndex);
				addSchedule(policy, schedule, listType, hostIndex);
				addFile(policy, schedule, listOrFile, listType, hostIndex);		
			} else {				
				addPolicy(policy, listType, hostIndex);
				addSchedule(policy, schedule, listType, hostIndex);					
				addFile(policy, schedule, listOrFile, listType, hostIndex);		
			}
		}	
	}

	/**
	 * Finds or creates the policy row and tags it with hostIndex; a new All Policies row goes to
	 * row 0, any other new policy is appended.
	 */
	private void addPolicy(String policy, int listType, int hostIndex){
		int pos = -1;
		// rootNode must be read before createPolicy inserts at row 0, or setSibling would link the
		// new head to itself.
		rootNode = getRoot(listType);
		ExcludeListEntry pNode = rootNode;
		pNode = searchPolicy(policy, listType);
		if(pNode == null) {
			if (policy.equals(SS_AllPolicies)) pos= 0;
			pNode = createPolicy(policy, listType, pos);
			setSibling(pNode, null, null, POLICY, listType);			
		}
		pNode.setHostVector(hostIndex);
	}
		
	/**
	 * Creates a policy entry with no parent and places it at index, or appends it when index is
	 * -1; linking into the policy chain is left to the caller.
	 */
	private ExcludeListEntry createPolicy(String policy, int listType, int index){
		ExcludeListEntry pNode = new ExcludeListEntry(policy);
		pNode.setType(POLICY);
		pNode.setParent(null);
		if (listType == EXCLUDE) {
			if (index != -1) excludeModel.insertElementAt (pNode, index);
			else excludeModel.addElement(pNode); 
		} else {
			if (index != -1) excpExcludeModel.insertElementAt (pNode, index);
			else excpExcludeModel.addElement(pNode);
	    }
		return pNode;
	}

	/**
	 * Walks the policy chain from row 0, comparing trimmed names; returns null for an empty list
	 * or no match.
	 */
	private ExcludeListEntry searchPolicy(String policy, int listType) {
		ExcludeListEntry node = getRoot(listType);
		while(node != null) {
			if(node.getItemName().trim().equals(policy)) {
				return node;
			}
			node = node.getSibling();
		}
		return null;
	}
	
	/**
	 * Row 0 is the head of the policy chain, so this returns the first policy, or null when the
	 * list is empty.
	 */
	private ExcludeListEntry getRoot(int listType) {
		DefaultListModel listModel;
		if (listType == EXCLUDE) {
			listModel=  excludeModel;
		} else {
			listModel=  excpExcludeModel;
		}
		if (listModel.isEmpty()) {
			return null;
		}
		return ((ExcludeListEntry) listModel.getElementAt(0));
	}
	
	/**
	 * Creates a schedule row at index, or at the end when index is -1; the caller sets its parent
	 * and links it.
	 */
	private ExcludeListEntry createSchedule(String schedule, int listType, int index){
		ExcludeListEntry sNode = new ExcludeListEntry(schedule);
		sNode.setType(SCHEDULE);
		sNode.setChild(null);
		if (listType == EXCLUDE) {
			if (index != -1)
				excludeModel.insertElementAt(sNode, index);
			else	
				excludeModel.addElement(sNode);  
		} else {
			if (index != -1)
				excpExcludeModel.insertElementAt(sNode, index);
			else	
				excpExcludeModel.addElement(sNode); 
		}
		return sNode;
	}

	/**
	 * Scans a schedule chain starting at node itself, so callers pass the policy's first child;
	 * names are compared untrimmed.
	 */
	private ExcludeListEntry searchSchedule(ExcludeListEntry node, String schedule) {
		while(node != null) {
			if(node.getItemName().equals(schedule)) {
				return node;
			}
			node = node.getSibling();
		}
		return null;
	}

	/**
	 * Finds or creates a schedule under a policy and tags it with hostIndex; fillValues calls
	 * addPolicy first, so the policy is normally found.
	 */
	private void addSchedule(String policy, String schedule, int listType, int hostIndex) {
		int 
			pos = -1,
			sPos;
		ExcludeListEntry 
			pNode,	
			sNode;
		pNode = searchPolicy(policy, listType);
		if(pNode != null) {
			sPos = getPosition(pNode, listType);
			sNode = searchSchedule(pNode.getChild(), schedule);
			if(sNode == null) {
				sPos +=1;
				// All Schedules goes right under its policy row; other schedules go after the
				// policy's whole subtree, so its files are written before any SCHED: token and
				// parse back under All Schedules.
				if(!schedule.equals(SS_AllSchedules)) {
					sPos = getPositionOfLastSibling(pNode, sPos);
				}
				sNode = createSchedule(schedule, listType, sPos);
				sNode.setParent(pNode);
				setSibling(pNode, sNode, null, SCHEDULE, listType);
			}
			sNode.setHostVector(hostIndex);
		} else {
			pNode = createPolicy(policy, listType, pos);
			setSibling(pNode, null, null, POLICY, listType);

			ExcludeListEntry sNode1 = createSchedule(schedule, listType, pos);
			pNode.setChild(sNode1);
			sNode1.setParent(pNode);
	    	setSibling(pNode, sNode1, null, SCHEDULE, listType);			
			pNode.setHostVector(hostIndex);
			sNode1.setHostVector(hostIndex);			
		}
	}

	/**
	 * Unlike searchSchedule, starts from the given schedule's first child.
	 */
	private ExcludeListEntry searchFile(ExcludeListEntry node, String file) {
		node = node.getChild();
		while(node != null) {
			if(node.getItemName().equals(file)) {
				return node;
			}
			node = node.getSibling();
		}
		return null;
	}

	/**
	 * Links a newly created node into the chain for objType: a policy into the policy chain, sNode
	 * into pNode's children, fNode into sNode's children.
	 */
	public void setSibling(ExcludeListEntry pNode, ExcludeListEntry sNode, 
			ExcludeListEntry fNode, int objType, int listType) {
		switch(objType) {
			case POLICY:
				ExcludeListEntry pObject = getRoot(listType);
				// The new policy is the head only when it was inserted at row 0; it then points at
				// the previous head, which is null when the list was empty.
				if(pObject == pNode) {
					pNode.setSibling(rootNode);
				} else {
					// Otherwise the new policy is appended after the last policy in the chain.
					while(pObject.getSibling() != null) {
						pObject = pObject.getSibling();
					}
					pObject.setSibling(pNode);
				}
				break;

			case SCHEDULE:
				// A node already set as first child just has its sibling cleared; otherwise it is
				// appended after the last child, or becomes the first child when there is none.
				ExcludeListEntry sNode1 = pNode.getChild(); //sNode1 is a schedule at the first sequence
				if(sNode1 != null) {
					if(sNode1 == sNode) {
						sNode1.setSibling(null);
					} else {
						while(sNode1.getSibling() != null) {
							System.out.println("node : " + sNode1.getItemName());
							sNode1 = sNode1.getSibling();
						}
						sNode1.setSibling(sNode);
					}
				} else {
					pNode.setChild(sNode);
				}
				break;	

			case FILE:				
				// Same rule as the schedule case, applied to the schedule's file chain.
				ExcludeListEntry fNode1 = sNode.getChild(); //fNode1 is a file at the first sequence
				if(fNode1 != null) {
					if(fNode1 == fNode) {
						fNode1.setSibling(null);
					} else {
						while(fNode1.getSibling() != null) {
							fNode1 = fNode1.getSibling();
						}
						fNode1.setSibling(fNode);
					}
				} else {
					sNode.setChild(fNode);
				}
		}
	}

	/**
	 * Ensures policy, schedule and file rows exist, tags each with hostIndex, then selects a row;
	 * used both when parsing properties and by the Add dialog.
	 */
	private void addFile(String policy, String schedule, String file, int listType, int hostIndex) {
		int 
			pos = -1, 
			sPos = -1;
		ExcludeListEntry 
			pNode,
			sNode,		
			fNode;
		pNode = searchPolicy(policy, listType);
		// Captured before any createPolicy call so a new head policy can be linked to the old
		// head.
		rootNode = getRoot(listType);
		if(pNode != null) {
			sPos = getPosition(pNode, listType);
			sNode = searchSchedule(pNode.getChild(), schedule);
			if(sNode == null) {
				sPos +=1;
				if(!schedule.equals(SS_AllSchedules)) {
					sPos = getPositionOfLastSibling(pNode, sPos);
				}
				sNode = createSchedule(schedule, listType, sPos);
				sNode.setParent(pNode);
				setSibling(pNode, sNode, null, SCHEDULE, listType);
			}
			sNode.setHostVector(hostIndex);
			
			pos = getPosition(sNode, listType);
			fNode = searchFile(sNode, file);
			// A new file is inserted just past the schedule's existing files; example: schedule at
			// row 3 with files at rows 4 and 5 gives pos 4, and getPositionOfLastSibling returns
			// 6.
			if(fNode == null) {
				pos += 1;
				pos = getPositionOfLastSibling(sNode, pos);
				fNode = createFile(file, listType, pos);
				fNode.setParent(sNode);
				setSibling(pNode, sNode, fNode, FILE, listType);
			}
			fNode.setHostVector(hostIndex);			
		} else {
			// All Policies with its new schedule and file takes rows 0, 1 and 2; any other new
			// policy with its schedule and file is appended at the end.
			if (policy.equals(SS_AllPolicies)) pos = 0;
			pNode = createPolicy(policy, listType, pos);
			setSibling(pNode, null, null, POLICY, listType);

			if(pos != -1) 	pos +=1;
			ExcludeListEntry sNode1 = createSchedule(schedule, listType, pos);
			pNode.setChild(sNode1);
			sNode1.setParent(pNode);
			setSibling(pNode, sNode1, null, SCHEDULE, listType);			

			if(pos != -1) 	pos +=1;
			ExcludeListEntry fNode1 = createFile(file, listType, pos);
			fNode1.setParent(sNode1);
			sNode1.setChild(fNode1);
			setSibling(pNode, sNode1, fNode1, FILE, listType);			

			pNode.setHostVector(hostIndex);
			sNode1.setHostVector(hostIndex);			
			fNode1.setHostVector(hostIndex);			
		}
		// pos is the new file's row, the schedule's row when the file already existed, or -1 when
		// everything was appended.
		if (listType == EXCLUDE) excludeList.setSelectedIndex(pos);
		else excpExcludeList.setSelectedIndex(pos);						
	}

	/**
	 * Returns the row just past all descendants of pNode, given index is pNode's row plus 1;
	 * example: policy at row 2 with one schedule and one file gives 2 + 1 + 2 = 5.
	 */
	private int getPositionOfLastSibling(ExcludeListEntry pNode, int index) {
		if(pNode.getChild() != null) {
			index = getToTheLastElementOf(pNode.getChild(), ++index);
		}
		return index;
	}

	/**
	 * Adds 1 for each node reached through child and sibling links after the first, so the count
	 * covers the whole subtree and later siblings of pNode.
	 */
	private int getToTheLastElementOf(ExcludeListEntry pNode, int index) {
		if(pNode.getChild() != null) {
			index = getToTheLastElementOf(pNode.getChild(), (index+1));
		}
		if(pNode.getSibling() != null)	{
			index = getToTheLastElementOf(pNode.getSibling(), (index+1));
		}
		return index;
	}

	/**
	 * Creates a leaf file row at index, or at the end when index is -1.
	 */
	private ExcludeListEntry createFile(String file, int listType, int index){
		ExcludeListEntry fNode = new ExcludeListEntry(file);
		fNode.setType(FILE);
		fNode.setChild(null);
		fNode.setSibling(null);
		if (listType == EXCLUDE) {
			if (index != -1) excludeModel.insertElementAt (fNode, index);
			else excludeModel.addElement(fNode);  
		} else {
			if (index != -1) excpExcludeModel.insertElementAt (fNode, index);
			else excpExcludeModel.addElement(fNode);  
		}
		return fNode;
	}

	/**
	 * Row of node in the chosen model by identity lookup, or -1 if absent.
	 */
	private int getPosition(ExcludeListEntry node, int listType) {
		DefaultListModel listModel;
		if (listType == EXCLUDE) {
			listModel=  excludeModel;
		} else {
			listModel=  excpExcludeModel;
		}
		return listModel.indexOf(node);
	}
	
	/**
	 * The Remove checks are separate ifs rather than else-ifs; since each source is a distinct
	 * button, one action still runs.
	 */
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		if (source == cbAdd1) {
			addClicked(EXCLUDE);
		} else if (source == cbAdd2) {
			addClicked(INCLUDE);
		} else if (source == cbAddToAll1) {
			addToAllClicked(EXCLUDE);
		} else if (source == cbAddToAll2) {
			addToAllClicked(INCLUDE);	
		} if (source == cbRemove1) {
			removeClicked(EXCLUDE);
		} if (source == cbRemove2) {
			removeClicked(INCLUDE);
		}
	}

	/**
	 * Tags the selected row, all its descendants and all its ancestors with ADD_TO_ALL, then
	 * repaints so the renderer can show the change.
	 */
	public void addToAllClicked(int listType) {
		DefaultListModel listModel;
		int pos ;

		if(listType == EXCLUDE) {
			listModel =  excludeModel;
			pos = excludeList.getSelectedIndex();
		} else {					
			listModel =  excpExcludeModel;
			pos = excpExcludeList.getSelectedIndex();
		}
		
		// Returns when nothing is selected.
		if( pos == -1 || pos > listModel.size()) {
			return;
		}

		ExcludeListEntry node = 
			(ExcludeListEntry)listModel.getElementAt(pos);
		if(node != null) {
			// Passing the first child covers the node's other children through sibling links but
			// not the node's own siblings.
			if(node.getChild() != null) {
				addAllChildrenAndSiblings(node.getChild());
			}
			node.setHostVector(ADD_TO_ALL);
			while(node.getParent() != null) {
				node = node.getParent();
				node.setHostVector(ADD_TO_ALL);
			}
		}
		if(listType == EXCLUDE) {
			excludeList.repaint();
		} else {					
			excpExcludeList.repaint();
		}
	}
	
	/**
	 * Post-order walk over a node, its descendants and all its later siblings, tagging each with
	 * ADD_TO_ALL.
	 */
	private void addAllChildrenAndSiblings(ExcludeListEntry node) {
		if(node.getChild() != null)	{
			addAllChildrenAndSiblings(node.getChild());
		}
		if(node.getSibling() != null) {
			addAllChildrenAndSiblings(node.getSibling());
		}
		node.setHostVector(ADD_TO_ALL);
	}

	/**
	 * Creates the chooser on first use and reuses it, so its combo contents are rebuilt on each
	 * show.
	 */
	public void addClicked(int listType) {
		if (fileChooserDlg == null) {
		    fileChooserDlg = new FileChooserDialog(this, HPD.getInstance());
		}
        fileChooserDlg.show(listType);
	}
	
	/**
	 * Focus is requested later on the event thread, after the warning dialog that preceded it has
	 * been handled.
	 */
	public void setDefaultFocus(final JComponent jcomp) {
		CommonUtil.invokeLater(new Runnable() {
			public void run() {
				jcomp.requestDefaultFocus();
				jcomp.requestFocus();
			}
		});
	}

	/**
	 * Rejects empty text and text the row model reports it already contains, showing a warning
	 * over the chooser and returning false.
	 */
	public boolean validateFileName(String fileName, DefaultListModel listModel) {
		if (fileName.length() == 0) {
		    AttentionDialog.showMessageDialog(fileChooserDlg,
				ERROR_RequiredEntryAbsent, DG_Warning, JOptionPane.OK_OPTION);
		    return false;
		}
		if (listModel.contains(fileName)) {
		    AttentionDialog.showMessageDialog(fileChooserDlg,
			    ERROR_DupFile, DG_Warning, JOptionPane.OK_OPTION); 
		    return false;
		}
		return true;
	}

	/**
	 * Builds a Yes/No attention dialog with the given message, resized to fit.
	 */
	private AttentionDialog getErrorMessageDialog(String message) {
		String btnLabels[] = new String[2];
		
		btnLabels[0] = BT_Yes;
		btnLabels[1] = BT_No;
	
		AttentionDialog cd = new AttentionDialog(HPD.getInstance(), message, btnLabels, DG_InvalidFileName);
		AttentionDialog.resizeDialog(cd);				
		return cd;

	}

	/**
	 * Removes the selected row with its subtree, then keeps the selection at the same row, or the
	 * row above when the list got shorter than that.
	 */
	private void removeClicked(int listType) {
		DefaultListModel listModel;
		int listType1, pos;

		if (listType == EXCLUDE) {
			listModel = excludeModel;	
			listType1 = EXCLUDE;
			pos = excludeList.getSelectedIndex();
		} else {					
			listModel = excpExcludeModel;
			listType1 = INCLUDE;
			pos = excpExcludeList.getSelectedIndex();
		}

		if(pos == -1 || pos > listModel.size()) {
			return;
		}

		ExcludeListEntry node = (ExcludeListEntry)listModel.getElementAt(pos);
		if(node != null) {
			// Climbs while the node is its parent's only child, so removing the sole file of a
			// sole schedule also removes the schedule and, if that is the policy's only child, the
			// policy; example: policy, schedule and file at rows 0 to 2 with row 2 selected
			// removes all three.
			while((node.getSibling() == null) && (node.getParent() != null) && (node.getParent().getChild() == node)) { //file, schedule without any children and siblings
				node = node.getParent();
			}

			removeElement(listType1, node);

		}
	
		// Example: rows 0 to 4 with row 4 removed leaves 4 rows, so row 3 is selected.
		if (listModel.size() >= (pos+1)) {// selected position still exists
			if (listType1 == EXCLUDE) excludeList.setSelectedIndex(pos);
			else 		  excpExcludeList.setSelectedIndex(pos); 
		} else if(listModel.size() > 0) {
			if (listType1 == EXCLUDE) excludeList.setSelectedIndex(pos-1);
			else 		  excpExcludeList.setSelectedIndex(pos-1);
		}
	}
					
	
	/**
	 * Removes node and all its descendants from the model and unlinks it from its parent's child
	 * chain, or a policy from the chain of policies. Rows are looked up again each time, so the
	 * shift from earlier removals does not matter.
	 */
	private void removeElement(int listType, ExcludeListEntry node) {
		// Descendants are removed first; a node's children are contiguous rows below it.
		if(node.getChild() != null) {
			remove(node.getChild(), listType);
		}
		
		ExcludeListEntry 
			parent = node.getParent(), 
			sibling = node.getSibling(),
			child;

		// A non-first child is unlinked by pointing its predecessor past it.
		if(parent != null) {
			if(parent.getChild() == node) {
				parent.setChild(sibling);	
			} else {
				child = parent.getChild();
				while((child.getSibling() != null) && (child.getSibling() != node)) {
					child = child.getSibling();
				}
				child.setSibling(sibling);
			}
		} else if(getRoot(listType) != node) {
			child = getRoot(listType);
			while((child.getSibling() != null) && (child.getSibling() != node)) {
				child = child.getSibling();
			}
			if(child.getSibling() == node) {
				child.setSibling(sibling);
			}
		}

		// Looked up again after the descendant removals shifted the rows.
		int pos = getPosition(node, listType);

		if (listType == EXCLUDE) {
			excludeModel.removeElementAt(pos);
		} else { 
			excpExcludeModel.removeElementAt(pos);
		}						
	}

    /**
     * Post-order removal of node, its descendants and its later siblings, each found by its
     * current row.
     */
    private void remove(ExcludeListEntry node, int listType) {
		if(node.getChild() != null) {
			remove(node.getChild(), listType);
		}

		if(node.getSibling() != null) {
			remove(node.getSibling(), listType);
		}

		int pos = getPosition(node, listType);

		if (listType == EXCLUDE) {
			excludeModel.removeElementAt(pos);
		} else { 
			excpExcludeModel.removeElementAt(pos);
		}						
	}

	/**
	 * Enables Remove for a valid selection, and Add to All only when the row's host vector is
	 * non-null and its size differs from the host count; example: 3 hosts and a vector of 2
	 * enables it.
	 */
	public void valueChanged(ListSelectionEvent event) {
		JList list = (JList)event.getSource();
		int pos;
		pos = list.getSelectedIndex();

		if(list == excludeList) {
			if((pos >= 0) && (pos < excludeModel.size())) {
				cbRemove1.setEnabled(true);
				Vector hostVector = ((ExcludeListEntry)excludeModel.getElementAt(pos)).getHostVector();
				if (hostVector != null &&
					hostVector.size() != HPD.getHostCount()) { //disable "Add to All" button for items which has been added to all before.
					cbAddToAll1.setEnabled(true);
				} else {
					cbAddToAll1.setEnabled(false);
				}
			} else {
				cbRemove1.setEnabled(false);
				cbAddToAll1.setEnabled(false);
			}
		}
		if(list == excpExcludeList) {
			if((pos >= 0) && (pos < excpExcludeModel.size())) {
				cbRemove2.setEnabled(true);
				Vector hostVector = ((ExcludeListEntry)excpExcludeModel.getElementAt(pos)).getHostVector();
				if (hostVector != null && //disable "Add to All" button for items which has been added to all before.
					hostVector.size() != HPD.getHostCount()) {
					cbAddToAll2.setEnabled(true);
				} else {
					cbAddToAll2.setEnabled(false);
				}
			} else {
				cbAddToAll2.setEnabled(false);
				cbRemove2.setEnabled(false);
			}
		}
	}
	
	/**
	 * Writes properties for each host in enumeration order, passing the same host index used when
	 * the rows were loaded; the result comes from setPropertyFor, which returns null.
	 */
	String updateChangedProperties() {
		int 
			index = 0;
	
        String retMessage = null;

		Enumeration e = HPD.getHostNamesEnum();
		while (e.hasMoreElements()) {
			retMessage = setPropertyFor((String)e.nextElement(), index);
			index++;
		}
		return retMessage;
	}

	/**
	 * Case sensitivity is written only when the checkbox is not in its mixed state 1; both list
	 * properties are always rebuilt for this host.
	 */
	String setPropertyFor(String hostname, int index) {
		String retMessage = null;

		String realhostname = hostname.trim() + "."; 
		if (tcbUseCase.getState() != 1) {
			HPD.setProperty (realhostname + "Case_Sensitive_Exclude_List", 
				   ConfigObject.getYesNo(tcbUseCase.isSelected()));			
		}
		String masterExclude = setIncludeExcludeProperty(index, EXCLUDE);
		HPD.setProperty (realhostname + "Exclude", masterExclude);
			
		String masterInclude = setIncludeExcludeProperty(index, INCLUDE);
		HPD.setProperty (realhostname + "Include", masterInclude);

		return retMessage;
	}

	/**
	 * Serializes rows in order for one host; a row with a host vector is written only if that
	 * vector contains hostIndex, and a row without one is always written.
	 */
	private String setIncludeExcludeProperty(int hostIndex, int listType) {
		StringBuffer list = new StringBuffer();		
		boolean 
			isFirstLevel = true,
			isSecondLevelList = false;
		Integer 
			hostInteger = new Integer(hostIndex);
		String
			policyName = null;	
		DefaultListModel listModel;
		
		if (listType == EXCLUDE) listModel =  excludeModel;
		else 		  listModel =  excpExcludeModel;

		for (int i = 0; i < listModel.size(); i++) {
			boolean addChild = true;
			boolean isAll = false;
			ExcludeListEntry excludeEntry = 
				(ExcludeListEntry)listModel.getElementAt(i);
			// Example: rows p1, All Schedules, /tmp tagged for host 0 give "CLASS:p1\t/tmp\t",
			// which fillValues parses back to the same rows.
			if (excludeEntry.getHostVector() != null) {
				addChild = (excludeEntry.getHostVector().contains(hostInteger)); 
			}
			if (addChild) {
				switch(excludeEntry.getType()) {
					case POLICY:
						// All Policies and All Schedules rows write no token, since fillValues
						// treats files without a preceding prefix as belonging to them.
						if(excludeEntry.getItemName().equals(SS_AllPolicies)) {
							isAll = true;
						} else {
							list.append(classKey);
						}
						break;
					case SCHEDULE:
						if(excludeEntry.getItemName().equals(SS_AllSchedules)) {
							isAll = true;
						} else {
							list.append(schedKey);
						}
						break;		
				}
				
				if(isAll == false) {
					list.append(excludeEntry.getItemName().trim());
					list.append("\t");
				}
			}		
		}
		return (list.toString());
	}

	protected int getNodeID(){
		return 27;
	}

	/**
	 * Only the case-sensitivity property is reset here; the list properties are left alone.
	 */
	protected void resetToDefaults(){
		HPD.resetToDefaultForAllHosts("Case_Sensitive_Exclude_List");
	}
	
	/**
	 * Dialog for adding one file with a policy and schedule to the list chosen at show time; it
	 * reads and updates the outer panel's models through includeExclude.
	 */
	static class FileChooserDialog extends CommonDialog
		implements ActionListener {
		private CommonLabel clPolicy;
		private CommonLabel clSchedule;
		private CommonLabel clFile;
		LightComboBox lcPolicy;
		LightComboBox lcSchedule;
	
		private CommonTextField ctfFile;
		private JVButton cibAdd;
		JVButton  cibCancel;
		private JVButton cibHelp;
		private int listType;
		private DefaultListModel listModel;
		private DefaultVectorComboBoxModel policyModel;
		private DefaultVectorComboBoxModel schedModel;
		private Vector policyVector;
		private Vector schedVector;

		private final IncludeExclude includeExclude;
		
		/**
		 * The second super argument is true; layout, listeners, default button and size are set
		 * once here, while contents are refreshed in show.
		 */
		public FileChooserDialog(IncludeExclude inExcl, Dialog parent) {
        	super(parent, true);
			includeExclude = inExcl;
			
            this.clPolicy			= new CommonLabel(LB_Class);
            this.clSchedule			= new CommonLabel(LB_Sch);
	        this.clFile				= new CommonLabel(LB_Files);
        	policyModel				= new DefaultVectorComboBoxModel();
        	lcPolicy				= new LightComboBox(policyModel);
            policyVector 				= new Vector();
            
	        lcPolicy.setEditable(true);
    	    // Choosing the first policy entry, All Policies as set by show, disables the schedule
    	    // box; any policy change resets the schedule to its first entry.
    	    lcPolicy.addItemListener(new ItemListener() {
        	    public void itemStateChanged(ItemEvent ie) {
        	    	int selected = lcPolicy.getSelectedIndex();
					lcSchedule.setSelectedIndex(0);
	    	    	if (selected == 0)
					    lcSchedule.setEnabled(false);
					else
					    lcSchedule.setEnabled(true);  
	    	    }// itemStateChanged
        	}); // addItemListener
	        
        
            schedModel			= new DefaultVectorComboBoxModel();
            lcSchedule 			= new LightComboBox(schedModel);
            schedVector 			= new Vector();
            
	        lcSchedule.setEditable(true);

            
            ctfFile 					= new CommonTextField("", 30);
            cibAdd 					= new JVButton(BTc_Add1);
            cibCancel 				= new JVButton(BT_Close);
            cibHelp 					= new JVButton(BT_Help);

            cibAdd.addActionListener(this);
            cibCancel.addActionListener(this);
            cibHelp.addActionListener(this);

            Insets insets1 = new Insets(1, 1, 1, 1);
    		Insets insets2 = new Insets(1, 1, 7, 1);
			Insets insets3 = new Insets(1, 1, 1, 1);    

        	JPanel panel1 = new JPanel(new GridBagLayout());
	        GUIHelper.addTo(panel1, clPolicy, 0, 0, 1, 1, 0.0, 0.0,
    	           GridBagConstraints.WEST, GridBagConstraints.NONE, insets3, 0, 0);
            GUIHelper.addTo(panel1, lcPolicy, 0, 1, 1, 1, 0.0, 0.0,
    	           GridBagConstraints.WEST, GridBagConstraints.NONE, insets2, 30, 0);
            GUIHelper.addTo(panel1, clSchedule, 0, 2, 1, 1, 0.0, 0.0,
        	       GridBagConstraints.WEST, GridBagConstraints.NONE, insets3, 0, 0);
            GUIHelper.addTo(panel1, lcSchedule, 0, 3, 1, 1, 0.0, 0.0,
	               GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, insets2, 30, 0);
			
            GUIHelper.addTo(panel1, clFile, 0, 4, 1, 1, 0.0, 0.0,
    	           GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, insets3, 0, 0);
        	GUIHelper.addTo(panel1, ctfFile, 0, 5, 1, 1, 0.0, 0.0,
            	   GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, insets2, 0, 0);        

            JPanel panel2 = new JPanel(new GridLayout(1, 3));
            panel2.add(cibAdd);
            panel2.add(cibCancel);
            panel2.add(cibHelp);
            JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            panel3.add(panel2);
            
            setLayout(new BorderLayout());
            add(panel1, BorderLayout.CENTER);
            add(panel3, BorderLayout.SOUTH);
            
			// Closing the window acts like pressing Close, which hides the dialog.
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent event) {
			       	cibCancel.doClick();
				}
			});

            getRootPane().setDefaultButton(cibAdd);
            cibCancel.setDefaultCapable(false);
            cibHelp.setDefaultCapable(false);

            // Widens the preferred size by 30 percent and keeps its aspect ratio; example: 400x300
            // becomes 520x390.
            Dimension dim = this.getPreferredSize();
    	    double aspectRatio = dim.getWidth() / dim.getHeight();

            dim.setSize((int)(dim.getWidth()*1.3), (int)((dim.getWidth()*1.3)/aspectRatio));

        	this.setSize(dim);    
            setLocationRelativeTo(parent);                
        }
    
        /**
         * Rebuilds both combos from the chosen list's rows: the All entries first, then each
         * distinct policy and schedule name in row order.
         */
        public void show(int listType) {
			this.listType = listType;
			if (this.listType == EXCLUDE) {
				listModel = includeExclude.excludeModel;
			} else {
				listModel = includeExclude.excpExcludeModel;
			}

			policyVector.removeAllElements();
			schedVector.removeAllElements();
			
			policyVector.add(SS_AllPolicies);
            schedVector.add(SS_AllSchedules);

			for (int i = 0; i < listModel.size(); i++) {
				ExcludeListEntry entry = (ExcludeListEntry)listModel.getElementAt(i);
				switch(entry.getType()) {
					case POLICY:
						if(!policyVector.contains(entry.getItemName())) {
                    		policyVector.addElement(entry.getItemName());
						}
                	    break;
           			case SCHEDULE:
               	    if(!schedVector.contains(entry.getItemName())) {
                   		 schedVector.addElement(entry.getItemName());
					}
               	}// switch
			}
            // Changing the models replaces the combo contents, so the selection is reset to the
            // All entries afterward.
            policyModel.changeModel(policyVector);
            schedModel.changeModel(schedVector);
	        lcPolicy.setSelectedIndex(0);
    	    lcSchedule.setSelectedIndex(0);    			            

            setVisible(true);            
    	}

		/**
		 * Add keeps the dialog open for more entries; Help opens the help topic; any other source,
		 * here Close, hides it.
		 */
		public void actionPerformed(ActionEvent event) {
			if(event.getSource() == cibAdd) {
				onOK();		
			} else if(event.getSource() == cibHelp) {
                Util.showHelpTopic(2, 
                        "ClientPropIncludeExclude",
                        Util.getWindow(this));
				return;
			} else {
				setVisible(false);
			}
		}
	
		/**
		 * Validates policy, schedule and file in that order, focusing the first field that fails,
		 * otherwise adds the entry and extends the combo lists with any new names.
		 */
		private void onOK() {

			String policy = (String) lcPolicy.getSelectedItem();
			String schedule = (String) lcSchedule.getSelectedItem();
			String file = ctfFile.getText().trim(); 

			// keep the original values so that we can restore them after adding to list
			Object cachedPolicy = lcPolicy.getSelectedItem();
			Object cachedSchedule = lcSchedule.getSelectedItem();
			
			if (!includeExclude.validateFileName(policy, listModel)) {
				includeExclude.setDefaultFocus(lcPolicy);
			} else if (!includeExclude.validateFileName(schedule, listModel)) {
				includeExclude.setDefaultFocus(lcSchedule);
			} else if (!includeExclude.validateFileName(file, listModel)) {
				includeExclude.setDefaultFocus(ctfFile);
			} else {
				// Trimmed policy and schedule names are passed so they match the trimmed names
				// used in searches and serialization.
				includeExclude.addFile(policy.trim(), schedule.trim(), file, listType, -1);
				if(!policyVector.contains(policy)) {
					policyVector.addElement(policy);
				}
	            if(!schedVector.contains(schedule)) {
	                schedVector.addElement(schedule);
	            }
	            // Reloading the combo models changes their selection, which is why the cached
	            // values are put back below.
	            policyModel.changeModel(policyVector);
	            schedModel.changeModel(schedVector);
			}
			// Runs whether or not the add succeeded, so the file field is cleared after a failed
			// validation too.
			lcPolicy.setSelectedItem(cachedPolicy);
			lcSchedule.setSelectedItem(cachedSchedule);
			ctfFile.setText("");
		}
	
    	/**
    	 * Hiding is passed straight through; showing reinstates Add as default button, titles the
    	 * dialog by list type and clears the file field.
    	 */
    	public void setVisible(boolean visible) {
			if( !visible ) {
				super.setVisible(false);
				return;
			}
        
			// make add the default button
			getRootPane().setDefaultButton(cibAdd);
			if (listType == EXCLUDE) {
				setTitle(DG_EXCLUDE_FILE);
			} else {
				setTitle(DG_INCLUDE_FILE);
			}
			ctfFile.setText("");
			super.setVisible(true);
    	}
	}
}
