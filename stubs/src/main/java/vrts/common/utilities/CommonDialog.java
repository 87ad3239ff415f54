// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Base dialog of the console: a JDialog that can block its owner without being modal
 * ("parent modal"), can name a default button and closes itself with the window close box.
 */
public class CommonDialog extends JDialog {

	/** When true the dialog lays itself out and repaints as it is shown. */
	protected boolean paintOnShow = false;

	private boolean parentModal = false;
	private Window disabledOwner = null;

	public CommonDialog() {
		this((Frame) null, "", false);
	}

	public CommonDialog(Frame parent) {
		this(parent, "", false);
	}

	public CommonDialog(Frame parent, boolean modal) {
		this(parent, "", modal);
	}

	public CommonDialog(Frame parent, String title) {
		this(parent, title, false);
	}

	public CommonDialog(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		init();
	}

	public CommonDialog(Dialog parent, boolean modal) {
		this(parent, "", modal);
	}

	public CommonDialog(Dialog parent, String title, boolean modal) {
		super(parent, title, modal);
		init();
	}

	/** For subclasses whose owner may be either a Frame or a Dialog (or none). */
	protected CommonDialog(Window parent, String title, boolean modal) {
		super(parent, title, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		init();
	}

	private void init() {
		setDefaultCloseOperation(HIDE_ON_CLOSE);
	}

	/** Returns the Frame or Dialog that holds the component (or the component itself). */
	static Window windowOf(Component c) {
		while (c != null && !(c instanceof Window)) {
			c = c.getParent();
		}
		return (Window) c;
	}

	/**
	 * The layout of the content pane, where setLayout puts it (subclasses set a GridBagLayout and
	 * then read it back to set constraints).
	 */
	public java.awt.LayoutManager getLayout() {
		return (getRootPane() == null || getContentPane() == null) ? super.getLayout() : getContentPane().getLayout();
	}

	/** Makes the button the one that Enter presses. */
	public void setDefaultButton(JButton button) {
		getRootPane().setDefaultButton(button);
	}

	/**
	 * When true, the owner window is disabled while this dialog shows, so the user must close
	 * the dialog before going back to the owner; other windows stay usable.
	 */
	public void setParentModal(boolean parentModal) {
		this.parentModal = parentModal;
	}

	public boolean isParentModal() {
		return parentModal;
	}

	public void setVisible(boolean visible) {
		if (visible) {
			if (paintOnShow) {
				validate();
				repaint();
			}
			Window owner = getOwner();
			if (parentModal && !isModal() && owner != null && owner.isEnabled()) {
				owner.setEnabled(false);
				disabledOwner = owner;
			}
		} else {
			releaseOwner();
		}
		super.setVisible(visible);
	}

	public void dispose() {
		releaseOwner();
		super.dispose();
	}

	private void releaseOwner() {
		if (disabledOwner != null) {
			disabledOwner.setEnabled(true);
			disabledOwner.toFront();
			disabledOwner = null;
		}
	}
}
