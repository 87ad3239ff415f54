/*
 * Shows a modal dialog that asks for the host on which to run a label or erase and whether to
 * verify the label. The host field is prefilled with the given name, and the prompt and field
 * label change when isDC is true. The caller reads doOperation, which is true only after OK, then
 * getHostname and getOverwriteFlag.
 */
package vrts.nbu.admin.mediamgmt2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.MultilineLabel;
import vrts.nbu.admin.common.CommonBaseDialog;

public final class RelabelServerDialog extends CommonBaseDialog implements LocalizedConstants {

    private JTextField textField_;
    private JCheckBox verifyCheckBox_;

    private boolean okPressed_;
    private boolean isDC_;

    public RelabelServerDialog(Frame f, String title, String name, boolean isDC) {
	super(f, title, true, null);
	// Must be set before init, because createMainPanel reads it to choose the labels.
	isDC_ = isDC;
	init();
	pack();
	// Runs after init because it uses the text field and checkbox that init creates.
	initialize(name);
    }

    private void init() {
	setLayout(new BorderLayout(0, 0));
	JPanel contentPane = new JPanel(new BorderLayout(0, 8));
	contentPane.setBorder(new EmptyBorder(8, 8, 8, 8));
	contentPane.add(createMainPanel(), BorderLayout.CENTER);
	contentPane.add(createButtonPanel(false, false), BorderLayout.SOUTH);
	setContentPane(contentPane);
	setSize(getPreferredSize());
    }

    public void initialize(String name) {
	// Cleared here so that closing the dialog any way but OK leaves doOperation false.
	okPressed_ = false;
	textField_.setText(name);
	textField_.setEditable(true);
	textField_.requestFocus();
	verifyCheckBox_.setSelected(true);
    }

    protected void okButton_clicked() {
	okPressed_ = true;
	setVisible(false);
    }

    protected boolean doOperation() {
	return okPressed_;
    }

    private Component createMainPanel() {
	JPanel mainPanel = new JPanel(new BorderLayout());

	mainPanel.setBorder(new EmptyBorder(8, 8, 8, 8));
	textField_ = new JTextField();
	MultilineLabel label;
	if (isDC_)
	    label = new MultilineLabel(LB_Enter_media_server);
	else
	    label = new MultilineLabel(LB_Enter_server);
	label.setSize(250, 40);
	JPanel multilinePanel = new JPanel(new BorderLayout());
	multilinePanel.add(label, BorderLayout.NORTH);

	JPanel labelTextPanel = new JPanel(new BorderLayout());
	if (isDC_)
	    labelTextPanel.add(new JLabel(LBc_Media_Server), BorderLayout.CENTER);
	else
	    labelTextPanel.add(new JLabel(vrts.nbu.LocalizedConstants.LBc_Server), BorderLayout.CENTER);
	labelTextPanel.add(textField_, BorderLayout.SOUTH);

	mainPanel.add(multilinePanel, BorderLayout.NORTH);
	mainPanel.add(labelTextPanel, BorderLayout.CENTER);

	verifyCheckBox_ = new JCheckBox(LB_Verify_label);

	mainPanel.add(verifyCheckBox_, BorderLayout.SOUTH);
	return mainPanel;
    }

    protected String getHostname() {
	return textField_.getText();
    }

    protected boolean getOverwriteFlag() {
	// The inverse of the verify box: verify checked gives false, unchecked gives true.
	return !verifyCheckBox_.isSelected();
    }
}
