package vrts.nbu.admin.configure;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.CommonDialog;
import vrts.common.utilities.CommonImageButton;

/**
 * A modal dialog with a center component and OK and Cancel buttons at the bottom. Subclasses put
 * their content in with setCenterComponent and listen to the two buttons themselves.
 */
public class OkCancelDialog extends CommonDialog {
	/** The dialog this one was opened from. */
	protected Dialog dialog;
	protected CommonImageButton okButton;
	protected CommonImageButton cancelButton;
	private JComponent centerComponent;

	public OkCancelDialog(Dialog owner) {
		super(owner, true);
		dialog = owner;
		okButton = new CommonImageButton(vrts.LocalizedConstants.BT_OK);
		cancelButton = new CommonImageButton(vrts.LocalizedConstants.BT_Cancel);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultButton(okButton);
	}

	/** Shows the component above the buttons, in place of an earlier one. */
	public void setCenterComponent(JComponent c) {
		if (centerComponent != null)
			getContentPane().remove(centerComponent);
		centerComponent = c;
		c.setBorder(new EmptyBorder(10, 10, 0, 10));
		getContentPane().add(c, BorderLayout.CENTER);
		validate();
	}
}
