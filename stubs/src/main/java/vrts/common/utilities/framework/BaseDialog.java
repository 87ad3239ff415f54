// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.Debug;
import vrts.common.utilities.HelpTopicInfo;
import vrts.common.utilities.Util;

/**
 * Base of the console's dialogs. It has OK, Apply, Cancel and Help buttons (put into the dialog
 * with createButtonPanel) that call okButton_clicked, applyButton_clicked, cancelButton_clicked
 * and helpButton_clicked. By default OK, Apply and Help tell the dialog's action listener with the
 * commands "OK", "APPLY" and "help"; Cancel only hides the dialog (subclasses whose listeners want
 * to hear of it fire "CANCEL" themselves, after their own state is set).
 */
public class BaseDialog extends JDialog {

	/** The normal cursor, to put back after a wait cursor. */
	public static final Cursor DEFAULT_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

	private static final int DEBUG_LEVEL = 8;

	protected CommonImageButton okButton_;
	protected CommonImageButton applyButton_;
	protected CommonImageButton cancelButton_;
	protected CommonImageButton helpButton_;

	/** Smallest size of the dialog (0: no minimum). */
	/** The frame the dialog belongs to, for subclasses that keep it. */
	protected Frame frame_ = null;

	protected int minWidth_ = 0;
	protected int minHeight_ = 0;

	/** Help topic shown by the Help button, or null. */
	protected HelpTopicInfo helpTopicInfo = null;

	private ActionListener listener_ = null;

	/** Sets the help topic shown by the Help button. */
	public void setHelpTopicInfo(HelpTopicInfo info) {
		helpTopicInfo = info;
	}

	public BaseDialog(Frame parent) {
		this(parent, null, false, null);
	}

	public BaseDialog(Frame parent, boolean modal) {
		this(parent, null, modal, null);
	}

	public BaseDialog(Frame parent, String title) {
		this(parent, title, false, null);
	}

	public BaseDialog(Frame parent, ActionListener listener) {
		this(parent, null, false, listener);
	}

	/**
	 * @param listener told of the buttons pressed (commands "OK", "APPLY", "help")
	 */
	public BaseDialog(Frame parent, String title, boolean modal, ActionListener listener) {
		super(parent, title, modal);
		setUp(listener);
	}

	public BaseDialog(Dialog parent, ActionListener listener) {
		this(parent, null, false, listener);
	}

	public BaseDialog(Dialog parent, boolean modal, ActionListener listener) {
		this(parent, null, modal, listener);
	}

	public BaseDialog(Dialog parent, String title, boolean modal, ActionListener listener) {
		super(parent, title, modal);
		setUp(listener);
	}

	private void setUp(ActionListener listener) {
		listener_ = listener;
		okButton_ = makeButton(vrts.LocalizedConstants.BT_OK, "OK");
		applyButton_ = makeButton(vrts.LocalizedConstants.BT_Apply, "APPLY");
		cancelButton_ = makeButton(vrts.LocalizedConstants.BT_Cancel, "CANCEL");
		helpButton_ = makeButton(vrts.LocalizedConstants.BT_Help, "help");
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
	}

	private CommonImageButton makeButton(String text, final String command) {
		CommonImageButton button = new CommonImageButton(text);
		button.setActionCommand(command);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (command.equals("OK"))
					okButton_clicked();
				else if (command.equals("APPLY"))
					applyButton_clicked();
				else if (command.equals("CANCEL"))
					cancelButton_clicked();
				else
					helpButton_clicked();
			}
		});
		return button;
	}

	/** Sets the listener told of the buttons pressed. */
	protected void init(ActionListener listener) {
		listener_ = listener;
	}

	/** Adds a listener told of the buttons pressed (as the dialog's listener is). */
	public void addActionListener(ActionListener listener) {
		listener_ = java.awt.AWTEventMulticaster.add(listener_, listener);
	}

	/** The button with the command "OK", "APPLY", "CANCEL" or "help" (any case), else null. */
	public CommonImageButton getButton(String command) {
		if (command == null)
			return null;
		if (command.equalsIgnoreCase("OK"))
			return okButton_;
		if (command.equalsIgnoreCase("APPLY"))
			return applyButton_;
		if (command.equalsIgnoreCase("CANCEL"))
			return cancelButton_;
		if (command.equalsIgnoreCase("help"))
			return helpButton_;
		return null;
	}

	/**
	 * The layout of the content pane, where setLayout puts it (subclasses set a GridBagLayout and
	 * then read it back to set constraints).
	 */
	public java.awt.LayoutManager getLayout() {
		return (getRootPane() == null || getContentPane() == null) ? super.getLayout() : getContentPane().getLayout();
	}

	/** The button pressed by the Enter key. */
	public void setDefaultButton(JButton button) {
		getRootPane().setDefaultButton(button);
	}

	/** Buttons OK, Cancel and Help in a row. */
	protected JPanel createButtonPanel() {
		return createButtonPanel(true, false);
	}

	/** Buttons OK, [Apply], Cancel, [Help] in a row. */
	protected JPanel createButtonPanel(boolean withHelp, boolean withApply) {
		return createButtonPanel(withHelp, withApply, SwingConstants.HORIZONTAL);
	}

	/** Buttons OK, [Apply], Cancel, [Help] in a row or (SwingConstants.VERTICAL) a column. */
	protected JPanel createButtonPanel(boolean withHelp, boolean withApply, int orientation) {
		Component[] buttons = new Component[] { okButton_, withApply ? applyButton_ : null, cancelButton_,
				withHelp ? helpButton_ : null };
		return createButtonPanel(buttons, orientation);
	}

	/** The buttons (null ones left out) in a row at the right, all of the same size. */
	public static JPanel createButtonPanel(Component[] buttons) {
		return createButtonPanel(buttons, SwingConstants.HORIZONTAL);
	}

	/**
	 * The buttons (null ones left out), all of the same size, in a row at the right or
	 * (SwingConstants.VERTICAL) in a column at the top.
	 */
	public static JPanel createButtonPanel(Component[] buttons, int orientation) {
		boolean vertical = (orientation == SwingConstants.VERTICAL);
		JPanel grid = new JPanel(vertical ? new GridLayout(0, 1, 0, 5) : new GridLayout(1, 0, 5, 0));
		if (buttons != null) {
			for (int i = 0; i < buttons.length; i++) {
				if (buttons[i] != null)
					grid.add(buttons[i]);
			}
		}
		JPanel panel;
		if (vertical) {
			panel = new JPanel(new BorderLayout());
			panel.add(grid, BorderLayout.NORTH);
		} else {
			// Components the caller adds (a spacer, another button) follow the buttons in the row.
			panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
			panel.add(grid);
		}
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		return panel;
	}

	/** OK pressed: tells the listener ("OK"). */
	protected void okButton_clicked() {
		fireOkButtonClicked();
	}

	/** Apply pressed: tells the listener ("APPLY"). */
	protected void applyButton_clicked() {
		fireApplyButtonClicked();
	}

	/** Cancel pressed: hides the dialog. */
	protected void cancelButton_clicked() {
		setVisible(false);
	}

	/** Help pressed: tells the listener ("help") and shows the dialog's help topic if it has one. */
	protected void helpButton_clicked() {
		fireActionPerformed("help");
		if (helpTopicInfo != null)
			Util.showHelpTopic(helpTopicInfo.helpSet, helpTopicInfo.helpTopic, this);
	}

	protected void fireOkButtonClicked() {
		fireActionPerformed("OK");
	}

	protected void fireApplyButtonClicked() {
		fireActionPerformed("APPLY");
	}

	/** Tells the dialog's listener of the command, with the dialog as source. */
	protected void fireActionPerformed(String command) {
		if (listener_ != null)
			listener_.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command));
	}

	/** Makes the dialog modal (true) or not. */
	public void setParentModal(boolean modal) {
		setModal(modal);
	}

	/** Shows (true) or removes (false) the wait cursor over the dialog. */
	public void setWaitCursor(boolean wait) {
		setCursor(wait ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : DEFAULT_CURSOR);
	}

	public Dimension getMinimumSize() {
		Dimension d = super.getMinimumSize();
		return new Dimension(Math.max(d.width, minWidth_), Math.max(d.height, minHeight_));
	}

	public void beep() {
		Toolkit.getDefaultToolkit().beep();
	}

	/** Shows an error message over the dialog, with the dialog's title. */
	public void displayErrorMessage(String message) {
		AttentionDialog.showMessageDialog(this, message, getTitle(), JOptionPane.ERROR_MESSAGE);
	}

	/** Shows error messages (one a line) over the dialog, with the dialog's title. */
	public void displayErrorMessage(String[] messages) {
		displayErrorMessage(BaseAction.join(messages));
	}

	/** Gives the focus to the dialog's button with the command (e.g. "OK"), if it has one. */
	public void requestFocus(String command) {
		CommonImageButton button = getButton(command);
		if (button != null)
			button.requestFocus();
	}

	/** Shows information (one line per message) over the dialog, with the dialog's title. */
	public void displayInfoMessage(String[] messages) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; messages != null && i < messages.length; i++) {
			if (messages[i] == null)
				continue;
			if (buf.length() > 0)
				buf.append('\n');
			buf.append(messages[i]);
		}
		AttentionDialog.showMessageDialog(this, buf.toString(), getTitle(), JOptionPane.INFORMATION_MESSAGE);
	}

	/** Asks a yes/no question over the dialog; true when Yes was pressed. */
	public boolean displayYesNoMessage(String title, String message) {
		return displayYesNoMessage(title, message, 0);
	}

	/**
	 * Asks a yes/no question over the dialog; defaultIndex (0 Yes, 1 No) is the button that Enter
	 * presses. True when Yes was pressed.
	 */
	public boolean displayYesNoMessage(String title, String message, int defaultIndex) {
		return AttentionDialog.showYesNoDialog(this, message, title, JOptionPane.QUESTION_MESSAGE, defaultIndex);
	}

	/** Asks a yes/no question over the frame; true when Yes was pressed. */
	public static boolean displayYesNoMessage(Frame parent, String title, String message) {
		return AttentionDialog.showYesNoDialog(parent, message, title, JOptionPane.QUESTION_MESSAGE, 0);
	}

	/** The first visible window among the component's ancestors, or the component itself. */
	protected static Component getVisibleParent(Component component) {
		for (Component c = component; c != null; c = c.getParent()) {
			if (c instanceof Window && c.isVisible())
				return c;
		}
		return component;
	}

	protected void debugPrint(Object message) {
		Debug.println(DEBUG_LEVEL, getClass().getName() + "-> " + message);
	}

	protected void errorPrint(Object message) {
		Debug.println(-1, getClass().getName() + "-> " + message);
	}

	/** Error message of static code: printed whenever debug output is on. */
	protected static void sErrorPrint(Object message) {
		Debug.println(-1, "BaseDialog-> " + message);
	}
}
