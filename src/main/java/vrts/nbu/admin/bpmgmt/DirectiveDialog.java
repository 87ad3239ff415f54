/*
 * Modal dialog for choosing a directive set and then one directive from it, or all of its
 * directives, for a policy of the given class type. The sets are the class templates of that type
 * that have file templates, kept sorted in directiveSetNames. Choosing a set refills
 * directiveNames through setDirectiveList and refreshes the second combo box. When there is
 * exactly one set, its row is hidden and its directives are loaded at once. OK and Cancel store
 * result and hide the dialog, after which the caller reads getResult and then getDirectives.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

import vrts.LocalizedConstants;
import vrts.common.swing.JVButton;
import vrts.common.swing.JVCheckBox;
import vrts.common.swing.JVLabel;
import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.VectorComboBox;
import vrts.common.utilities.VectorSorter;

public class DirectiveDialog extends CommonDialog implements LocalizedString {

     /**
      * Values that the OK and Cancel buttons store in result and that getResult returns.
      */
     public static int OK = 0;

     public static int CANCEL = 1;

     JVLabel directiveSetLB = null;

     VectorComboBox directiveSetComboBox = null;

     JVLabel directiveLB = null;

     VectorComboBox directiveComboBox = null;

     JVCheckBox allDirectivesCB = null;

     JPanel buttonPanel = null;

     JVButton OK_Button = null;

     JVButton Cancel_Button = null;

     JVButton Help_Button = null;

     TemplatesList templatesList = null;

     /**
      * Stays null when no TemplatesList was given, and the set combo box is then built with null.
      */
     Vector directiveSetNames = null;

     /**
      * Refilled in place by setDirectiveList rather than replaced, and the directive combo box is
      * then told through vectorContentsChanged.
      */
     Vector directiveNames = null;

     int classType = -1;

     /**
      * If neither OK nor Cancel is pressed before the dialog is hidden, getResult reports CANCEL.
      */
     int result = CANCEL;

     /**
      * Constructor for the DirectiveDialog
      *
      * @param parentFrame The frame that has this dialog as a child
      * @param templates   This is the snapshot but it has templates with names
      *                    and descriptions. See ClassTemplate and TemplatesList
      * @param type        The class type of this backup policy
      */
     public DirectiveDialog(Frame parentFrame, TemplatesList templates, int type) {
		super(parentFrame, true);
		templatesList = templates;
		classType = type;
		init();
     }

     /**
      * Constructor for the DirectiveDialog
      *
      * @param parentDialog The dialog that has this dialog as a child
      * @param templates    This is the snapshot but it has templates with names
      *                     and descriptions. See ClassTemplate and TemplatesList
      * @param type         The class type of this backup policy
      */
     public DirectiveDialog(Dialog parentDialog, TemplatesList templates,
			    int type) {
		super(parentDialog, true);
		templatesList = templates;
		classType = type;
		init();
     }

     private void init() {
		setTitle(BPM_WIZARD_SELECT_DIRECTIVE_TITLE);
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints g = new GridBagConstraints();
		this.setLayout(gbl);
		this.setSize(485, 303);
		directiveSetLB = new JVLabel();
		directiveSetLB.setText(DIRECTIVE_SET_LABEL);
		// gridx stays 0 and gridy is left relative, so each component added below goes into a new
		// row under the previous one.
		g.gridx = 0;
		g.anchor = g.NORTHWEST;
		g.weightx = 1.0F;
		g.insets = new Insets(20, 40, 0, 0);
		gbl.setConstraints(directiveSetLB, g);
		add(directiveSetLB);
		if (templatesList != null) {
			directiveSetNames = new Vector();
			for (Enumeration e = templatesList.getTemplates(classType); e
					       .hasMoreElements();) {
				ClassTemplate tmp = (ClassTemplate) e.nextElement();
				// Templates with no file templates are skipped, so a set that has no directives is
				// never offered.
				if (tmp.getFileCount() > 0) {
					VectorSorter.addSortedElement(directiveSetNames,
								      tmp.getName(), true);
				}
			}
		}
		directiveSetComboBox = new VectorComboBox(new DirectiveSetListener(),
				directiveSetNames);
		// The constraints object is reused for every row, so anchor, fill, weights and insets
		// carry over unless they are reset.
		g.fill = g.HORIZONTAL;
		g.insets = new Insets(0, 40, 10, 40);
		gbl.setConstraints(directiveSetComboBox, g);
		add(directiveSetComboBox);
		directiveSetLB.setLabelFor(directiveSetComboBox);
		directiveLB = new JVLabel();
		directiveLB.setText(DIRECTIVE_LABEL);
		g.gridx = 0;
		g.anchor = g.NORTHWEST;
		g.weightx = 1.0F;
		g.insets = new Insets(10, 40, 0, 0);
		gbl.setConstraints(directiveLB, g);
		add(directiveLB);
		directiveNames = new Vector();
		// The list is filled before the directive combo box is created at the next step, so that
		// combo box starts with these directives. With zero or several sets, directiveNames stays
		// empty until a set is chosen.
		if (directiveSetNames != null && directiveSetNames.size() == 1) {
			//we don't have to show the directive set.
			//just show the list of directives inside of it
			directiveSetLB.setVisible(false);
			directiveSetComboBox.setVisible(false);
			setDirectiveList((String) directiveSetNames.elementAt(0));
		}
		directiveComboBox = new VectorComboBox(new DirectiveListener(),
				directiveNames);
		g.fill = g.HORIZONTAL;
		g.insets = new Insets(0, 40, 0, 40);
		gbl.setConstraints(directiveComboBox, g);
		add(directiveComboBox);
		directiveLB.setLabelFor(directiveComboBox);
		allDirectivesCB = new JVCheckBox();
		allDirectivesCB.setText(ALL_DIRECTIVES_CHECKBOX_LABEL);
		g.fill = g.NONE;
		g.insets = new Insets(10, 40, 0, 40);
		gbl.setConstraints(allDirectivesCB, g);
		add(allDirectivesCB);
		buttonPanel = new JPanel();
		// Because rows is nonzero, GridLayout ignores the column count and lays the three buttons
		// out as three equal columns in one row.
		buttonPanel.setLayout(new GridLayout(1, 1, 10, 0));
		g.anchor = g.SOUTHEAST;
		// The vertical weight lets the button row take the spare height, and SOUTHEAST pins it to
		// the bottom right corner.
		g.weighty = 1.0F;
		g.insets = new Insets(20, 0, 10, 10);
		gbl.setConstraints(buttonPanel, g);
		add(buttonPanel);
		OK_Button = new JVButton();
		OK_Button.setText(vrts.LocalizedConstants.BT_OK);
		buttonPanel.add(OK_Button);
		Cancel_Button = new JVButton();
		Cancel_Button.setText(vrts.LocalizedConstants.BT_Cancel);
		buttonPanel.add(Cancel_Button);
		Help_Button = new JVButton();
		Help_Button.setText(vrts.LocalizedConstants.BT_Help);
		buttonPanel.add(Help_Button);
		OK_Button.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent evt) {
			    setResult(OK);
			}
		});
		Cancel_Button.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent evt) {
			    setResult(CANCEL);
			}
		});
		allDirectivesCB.addItemListener(new ItemListener() {
		    public void itemStateChanged(ItemEvent evt) {
			    // This is true when the box has just been cleared. The single directive row is
			    // therefore enabled only while "all directives" is unchecked.
			    boolean selected = (evt.getStateChange()
						!= ItemEvent.SELECTED);
			    directiveLB.setEnabled(selected);
			    directiveComboBox.setEnabled(selected);
			}
		});
		pack();
     }

     public void setVisible(boolean visible) {
		if (visible) {
			// This runs on each show, so the dialog is centred on its parent and OK is the default
			// button every time it opens.
			setLocationRelativeTo(getParent());
			setDefaultButton(OK_Button);
		}
		super.setVisible(visible);
     }

     //  Grows the size once by the frame insets after the peer is created
     public void addNotify() {
		Dimension d = this.getSize();
		super.addNotify();
		// The flag keeps the insets from being added again if addNotify runs a second time.
		if (frameSizeAdjusted)
		    return;
		frameSizeAdjusted = true;
		Insets ins = getInsets();
		setSize(ins.left + ins.right + d.width,
			ins.top + ins.bottom + d.height);
     }

     //  Used by addNotify
     boolean frameSizeAdjusted = false;

     public boolean allDirectivesSelected() {
		return allDirectivesCB.isSelected();
     }

     /**
      * When "all" is checked, this returns every item in the directive combo box, which is an
      * empty array if it has none. Otherwise it returns a one-element array holding the selection,
      * or "" when nothing is selected. For example, with three directives listed and the box
      * checked, the result has length 3.
      */
     public String[] getDirectives() {

		String[] strings = null;
		if (allDirectivesSelected()) {
			strings = new String[directiveComboBox.getItemCount()];
			for (int i = 0; i < strings.length; i++) {
				strings[i] = directiveComboBox.getItemAt(i)
						     .toString();
			}
			return strings;
		}
		strings = new String[1];
		Object obj = directiveComboBox.getSelectedItem();
		if (obj != null) {
			strings[0] = obj.toString();
		} else {
			strings[0] = "";
		}
		return strings;
     }

     public int getResult() {
		return result;
     }

     /**
      * Storing the result before hiding matters because hiding the modal dialog returns control to
      * the code that opened it, and that code reads getResult next.
      */
     void setResult(int result) {
		this.result = result;
		setVisible(false);
     }

     /**
      * Clears the list and refills it with the file template names of the named set for classType.
      * It does not notify the combo box, so callers must do that afterwards. It needs
      * templatesList to be non-null, and init only calls it once sets were loaded from that list.
      */
     void setDirectiveList(String classTemplateName) {
		Enumeration e2 = templatesList.getFileTemplates(classType,
				classTemplateName);
		directiveNames.removeAllElements();
		String directive;
		while (e2.hasMoreElements()) {
			directive = (String) e2.nextElement();
			directiveNames.addElement(directive);
		}
     }

     class DirectiveSetListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			String classTemplateName = (String) directiveSetComboBox
						   .getSelectedItem();
			setDirectiveList(classTemplateName);
			// The range covers the whole refilled list, from index 0 through size minus one.
			directiveComboBox.vectorContentsChanged(0,
					directiveNames.size() - 1, false);
		}
     }

     class DirectiveListener implements ActionListener {
		/**
		 * Nothing happens when a directive is chosen, because getDirectives reads the combo box
		 * selection only when it is asked for.
		 */
		public void actionPerformed(ActionEvent ae) {
		}
     }
     
} // end of class DirectiveDialog
