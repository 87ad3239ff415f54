package vrts.nbu.admin.common;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import vrts.common.utilities.ResourceTranslator;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * Base of the dialogs of the management applications that do not block the whole console:
 * with "parent modal" set, only the dialog's own frame is disabled while the dialog shows.
 * It also builds the row of OK, Apply, Cancel and Help buttons of such dialogs.
 */
public class NonModalDialog extends JDialog {

	private static final String BT_OK =
		ResourceTranslator.translateDefaultBundle("JnBcmnBT0001", "OK|O");
	private static final String BT_Apply =
		ResourceTranslator.translateDefaultBundle("JnBcmnBT0002", "Apply|A");
	private static final String BT_Cancel =
		ResourceTranslator.translateDefaultBundle("JnBcmnBT0003", "Cancel|C");
	private static final String BT_Help =
		ResourceTranslator.translateDefaultBundle("JnBcmnBT0004", "Help|H");

	/** Portal of the server the dialog works on; may be null. */
	protected ServerPortal serverPortal_;

	/** The OK and Cancel buttons made by createButtonPanel(); null before. */
	protected JButton okButton_;
	protected JButton cancelButton_;

	/** When true, the owner frame is disabled while the dialog shows. */
	private boolean parentModal_ = false;

	/** A dialog without owner, title or server portal. */
	public NonModalDialog() {
		this(null, (Frame) null, null, false);
	}

	/**
	 * @param serverPortal  portal of the server the dialog works on; may be null
	 * @param parent        owner frame; may be null
	 * @param title         title of the dialog; may be null
	 * @param modal         whether the dialog blocks the whole application
	 */
	public NonModalDialog(ServerPortal serverPortal, Frame parent, String title,
			boolean modal) {
		super(parent, title == null ? "" : title, modal);
		init(serverPortal);
	}

	/** The same with a dialog as owner. */
	public NonModalDialog(ServerPortal serverPortal, JDialog parent, String title,
			boolean modal) {
		super(parent, title == null ? "" : title, modal);
		init(serverPortal);
	}

	private void init(ServerPortal serverPortal) {
		serverPortal_ = serverPortal;
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				enableOwner(true);
			}
		});
	}

	/**
	 * With parentModal true, the owner frame cannot be used while this dialog shows (other
	 * windows of the console stay usable).
	 */
	public void setParentModal(boolean parentModal) {
		parentModal_ = parentModal;
		if (isVisible()) {
			enableOwner(!parentModal);
		}
	}

	/** setVisible(true) and the older show() both come here. */
	public void show() {
		if (parentModal_) {
			enableOwner(false);
		}
		super.show();
	}

	/** setVisible(false) and the older hide() both come here. */
	public void hide() {
		super.hide();
		if (parentModal_) {
			enableOwner(true);
		}
	}

	public void dispose() {
		enableOwner(true);
		super.dispose();
	}

	private void enableOwner(boolean enabled) {
		if (getOwner() != null) {
			getOwner().setEnabled(enabled);
		}
	}

	/** Makes the button the one that Enter presses. */
	public void setDefaultButton(JButton button) {
		getRootPane().setDefaultButton(button);
	}

	/**
	 * Builds the right-aligned row of OK, Apply, Cancel and Help buttons; only the buttons with
	 * a listener are put in the row (okButton_ and cancelButton_ are made in any case).
	 */
	protected JPanel createButtonPanel(ActionListener okListener, ActionListener applyListener,
			ActionListener cancelListener, ActionListener helpListener) {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		okButton_ = addButton(panel, BT_OK, okListener);
		addButton(panel, BT_Apply, applyListener);
		cancelButton_ = addButton(panel, BT_Cancel, cancelListener);
		addButton(panel, BT_Help, helpListener);
		return panel;
	}

	/** A button for a "text|M" label; put in the panel only when it has a listener. */
	private static JButton addButton(JPanel panel, String label, ActionListener listener) {
		int bar = label.lastIndexOf('|');
		JButton button = new JButton(bar < 0 ? label : label.substring(0, bar));
		if (bar >= 0 && bar + 1 < label.length()) {
			button.setMnemonic(label.charAt(bar + 1));
		}
		if (listener != null) {
			button.addActionListener(listener);
			panel.add(button);
		}
		return button;
	}
}
