package vrts.nbu.admin.bpmgmt;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.LightImageCanvas;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.ClassTypeStrings;

/**
 * Wizard page for entering the class name and selecting the class type.
 */
public class BPMWizClassPage extends BackupPoliciesWizardPage {

    static final int INDENT = 15;
    /**
     * Shared by all instances of the page. It checks names against the wizard's class collection.
     */
    private static ClassNameValidator nameValidator = new ClassNameValidator();

    DefaultTextField classNameField = new DefaultTextField();
    private ClassTypeActionListener classTypeActionListener = new ClassTypeActionListener();
    private ClassTypeComboBox classTypeComboBox = new ClassTypeComboBox(classTypeActionListener, true);
    JPanel tipPanel = new JPanel();

    public BPMWizClassPage(BackupPoliciesWizard wizard) {
	super(1, wizard);

	// initialize the wizard page
	int preferredTextWidth = getPreferredTextWidth();
	int row = 0;
	row = addHeader(LocalizedString.WIZ_CLASS_HEADER, LocalizedString.WIZ_CLASS_SUB_HEADER);

	// add the class name label and field
	Insets insets = new Insets(0,0,0,0);
	insets.top = 20;
	insets.bottom = 0;
	insets.left = 15;
	insets.right = 15;
	addTo(this, new JLabel(LocalizedString.CLASS_NAME_LABEL), 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0);
	insets.top = 5;
	addTo(this, classNameField, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets, 0);

	// add the class type label
	insets.top = 15;
	MultilineLabel classTypeDescription = new MultilineLabel(LocalizedString.WIZ_CLASS_CLASS_TYPE_DESC);
	classTypeDescription.setSize(preferredTextWidth, 1);
	addTo(this, classTypeDescription, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0);
	insets.top = 10;
	addTo(this, new JLabel(LocalizedString.SELECT_THE_CLASS_TYPE_LABEL), 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0);
	insets.top = 5;
	addTo(this, classTypeComboBox, 0, row++, insets);
	
	// add a tip
	insets.top = 10;
	insets.bottom = 20;
	tipPanel.setLayout(new BorderLayout(5, 0));
	tipPanel.setBorder(new CompoundBorder(new BevelBorder(BevelBorder.LOWERED), new EmptyBorder(5,5,5,5)));
	addTo(this, tipPanel, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH, insets, 0);
	MultilineLabel tipLabel = new MultilineLabel(LocalizedString.WIZ_CLASS_TIP1);
	// Read after setBorder, so the insets include both the bevel and the 5-pixel empty border.
	Insets tipInsets = tipPanel.getInsets();
	Image image = Util.getImage(URLs.INFOBUBBLE_GIF);
	// A canvas with the infobubble.gif image
	LightImageCanvas infocanvas = new LightImageCanvas(image, this);
	// The label width leaves room for the panel insets, the icon and the BorderLayout gap of 5.
	// With a 400 text width, 7-pixel insets on each side and a 16-pixel icon: 400 - 7 - 7 - 16 - 5
	// = 365.
	tipLabel.setSize(preferredTextWidth - tipInsets.left - tipInsets.right - infocanvas.getSize().width - 5, 1);
	tipPanel.add(BorderLayout.CENTER, tipLabel);
	tipPanel.add(BorderLayout.WEST, infocanvas);
    }

    /**
     * Returns 15 because that is how far we want to indent from
     * the left edge of the panel.
     */
    int getIndent() {
	return INDENT;
    }

    void initializePage(String category, ClassCollection classCollection) {
	initializeClassName(category);
	initializeClassTypes(classCollection);
    }

    /**
     * Resets only the name and keeps the selected class type.
     */
    void resetPage(String category) {
	initializeClassName(category);
    }

    public int getNextPanel() {
	return 2;
    }

    /**
     * An invalid name blocks the Next step. The message is shown, the offending characters are
     * selected and the field takes focus, so the user can retype them.
     */
    boolean canShowNext() {
	boolean retval = true;

	try {
	    nameValidator.validate(classNameField.getText(), wizard.classCollection);
	}
	catch (NodeNameException e) {
	    retval = false;
	    wizard.showErrorMessage(e.getMessage());
	    classNameField.select(e.invalidCharStart, e.invalidCharEnd);
	    classNameField.requestFocus();
	}

	return retval;
    } // canShowNext()

    /* Selects the class name so the user can begin typing.
     */
    void pageShown() {
	String text = classNameField.getText();

	classNameField.requestFocus();
	// Selecting all lets typing replace a prefilled name. An empty field has nothing to select.
	if (text != null && text.length() > 0)
	  classNameField.selectAll();
    }

    void initializeClassName(String category) {
	classNameField.setText(category);
    }

    /* Sets up the class type combo.
     */
    void initializeClassTypes(ClassCollection classCollection) {
	ClassAttributeRules rules = classCollection.getRules();

	// scrub the class combo box
	classTypeComboBox.changeData(rules, false);
	// With no rules the combo box is left empty, no default is picked and the wizard is not told
	// of a class type change.
	if (rules != null) {
	    // set the default value
	    classTypeComboBox.setSelectedItem(ClassTypeStrings.STANDARD);
	    processClassTypeSelected();
	}

	// force the combo box to recompute its size for the new items
	classTypeComboBox.invalidate();
	validate();
    } // initializeClassTypes()

    /* Gets the class type.
     */
    int getClassType() {
	int retval = -1;
	ClassAttributeRules rules = wizard.classCollection.getRules();
	// handle case when there are no rules (locked, etc.)
	if (rules != null)
	    retval = rules.getClassType((String)classTypeComboBox.getSelectedItem());
	return retval;
    } // getClassType()

    /* The last class type selected; null until the first selection.
    */
    Integer classType = null;

    /* Based upon the class type, various features need to be
     * enabled or disabled. This method routes the actions from the class
     * type down to the other pages that care about it.
     */
    private void processClassTypeSelected() {
	// old is null on the first call. The wizard always gets both the previous and the new type,
	// where -1 means there are no rules.
	Integer old = classType;
	// getClassType() returns -1 when there are no rules.
	classType = new Integer(getClassType());

	// do something dynamic based upon the class types
	wizard.classTypeChanged(old, classType);
    } // processClassTypeSelected()

    /* Returns the trimmed class name.
     */
    String getTrimmedClassName() {
	// A null text stays null.
	String cn = classNameField.getText();
	if (cn != null)
	  cn = cn.trim();
	return cn;
    }

/**
 * Every action on the combo box re-reads the class type and notifies the wizard.
 */
class ClassTypeActionListener implements ActionListener {
    public void actionPerformed(ActionEvent ae) {
	processClassTypeSelected();
    } // actionPerformed()
} // class ClassTypeActionListener

} // class BPMWizClassPage
