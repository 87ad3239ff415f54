// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.BitSet;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

import vrts.common.swing.MessageDisplayFrame;
import vrts.common.utilities.ActionImageButton;
import vrts.common.utilities.ActionMenuItem;
import vrts.common.utilities.CommonAbstractAction;
import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonMenuItem;
import vrts.common.utilities.CommonPopupMenu;
import vrts.common.utilities.Debug;
import vrts.common.utilities.ResourceTranslator;
import vrts.common.utilities.Util;

/**
 * Base of the management applications of the console (devices, media, storage units, vault,
 * access management ...): the panel shown on the right of the tree, with its menu bar and
 * toolbar whose items run commands of the application.
 * <p>
 * A menu item or button made by createMenuItem / createImageButton with a command name runs
 * the action that getActionObject gives for the name (and is enabled as that action is), or,
 * when there is none, doAction(name).
 */
public abstract class BaseMgmt extends UIComponent implements BaseMgmtInterface {

	private static final int DEBUG_LEVEL = 8;

	protected UIArgumentSupplier argumentSupplier_ = null;
	/** The tree node of the application; may be null. */
	protected UIObject uiObject_ = null;
	/** Menu bar and toolbar of the application, made by the subclass. */
	protected JMenuBar menubar_ = null;
	protected JToolBar toolbar_ = null;
	/** Put before each debug message; subclasses set it to their name. */
	protected String debugHeader_ = "";

	public BaseMgmt(UIArgumentSupplier argumentSupplier, UIObject uiObject) {
		argumentSupplier_ = argumentSupplier;
		uiObject_ = uiObject;
	}

	/** The object selected in the application, or null. */
	public abstract Object getSelectedObject();

	/** The objects selected in the application. */
	public abstract Object[] getSelectedObjects();

	/** Reloads the data shown; the meaning of the arguments is the application's. */
	public abstract void refreshDisplay(BitSet changes, boolean flag1, boolean flag2);

	/** The application's panel: this. */
	public JPanel getPanel() {
		return this;
	}

	/** Popup menu of the application's tree node; the base has none (null). */
	public CommonPopupMenu getPopupMenu() {
		return null;
	}

	/** The application's toolbar (toolbar_). */
	public JToolBar getToolBar() {
		return toolbar_;
	}

	/** The application's menu bar (menubar_). */
	public JMenuBar getMenuBar() {
		return menubar_;
	}

	/**
	 * Fills the view when its node is opened: by default it reloads the data shown, with bit 10
	 * set, by which an application drops what narrowed an earlier view (MediaManagerMgmt: the
	 * standalone media filter), so that the node shows its whole view.
	 */
	public void initializeView() {
		BitSet whole = new BitSet();
		whole.set(10);
		refreshDisplay(whole, false, false);
	}

	/**
	 * Shows the object chosen in the tree in the application's view. The base view shows no
	 * single object: it stays as it is (0); applications that do override this.
	 */
	public int initializeView(BaseInfo info) {
		return 0;
	}

	/** Action that carries out the command, or null when doAction handles it. */
	public CommonAbstractAction getActionObject(String command) {
		return null;
	}

	/** Carries out a command that has no action object; the base knows none. */
	protected void doAction(String command) {
		debugPrint("doAction(): no handler for the command " + command);
	}

	/** Runs the command of a menu item or button. */
	private void runCommand(String command, ActionEvent event) {
		CommonAbstractAction action = getActionObject(command);
		if (action != null) {
			if (action.isEnabled())
				action.actionPerformed(new ActionEvent(event.getSource(), event.getID(), command));
		} else {
			doAction(command);
		}
	}

	private ActionListener commandListener(final String command) {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				runCommand(command, e);
			}
		};
	}

	/** Runs the command of the event (as a menu item or button of the application would). */
	public void actionPerformed(ActionEvent event) {
		runCommand(event.getActionCommand(), event);
	}

	/** Object selected in the tree of applications (a node of it), or null when there is none. */
	public Object getSelectedTreeObject() {
		UIContext context = (argumentSupplier_ != null) ? argumentSupplier_.getUIContext() : null;
		return (context != null) ? context.getSelectedObject() : null;
	}

	/**
	 * Makes the item or button run the command and, when the command has an action, show the
	 * action's enabled state.
	 */
	private void runsCommand(final AbstractButton button, String command) {
		button.setActionCommand(command);
		button.addActionListener(commandListener(command));
		final CommonAbstractAction action = getActionObject(command);
		if (action != null) {
			button.setEnabled(action.isEnabled());
			action.addPropertyChangeListener(new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					if ("enabled".equals(e.getPropertyName()))
						button.setEnabled(action.isEnabled());
				}
			});
		}
	}

	/** Menu item with the text (and icon) that runs the command; it follows the command's action. */
	public CommonMenuItem createMenuItem(String command, String text, URL iconURL) {
		CommonMenuItem item = (iconURL != null) ? new CommonMenuItem(text, iconURL) : new CommonMenuItem(text);
		runsCommand(item, command);
		return item;
	}

	public CommonMenuItem createMenuItem(String command, String text) {
		return createMenuItem(command, text, null);
	}

	/** Toolbar button with the icon and tool tip that runs the command; it follows the command's action. */
	public CommonImageButton createImageButton(String command, String toolTip, URL iconURL) {
		CommonImageButton button = new CommonImageButton(iconURL);
		button.setToolTipText(toolTip);
		runsCommand(button, command);
		return button;
	}

	/** Menu item with the text and icon that performs the action. */
	public static ActionMenuItem createMenuItem(String text, URL iconURL, Action action) {
		return new ActionMenuItem(text, iconURL, action);
	}

	public static ActionMenuItem createMenuItem(String text, Action action) {
		return new ActionMenuItem(text, action);
	}

	/** Toolbar button with the icon and tool tip that performs the action. */
	public static ActionImageButton createImageButton(URL iconURL, Action action, String toolTip) {
		return new ActionImageButton(iconURL, action, toolTip);
	}

	/** Puts a gap between groups of toolbar buttons. */
	public static void addToolBarSpacer(JToolBar toolBar) {
		toolBar.addSeparator(new Dimension(8, 8));
	}

	/** Puts the component into the application's panel. */
	protected void addToMainPanel(Component component) {
		setContent(component);
	}

	/** Frame of the window holding the application. */
	public Frame getFrame() {
		Frame frame = (argumentSupplier_ != null) ? argumentSupplier_.getFrame() : null;
		if (frame == null)
			frame = Util.getFrame(this);
		return frame;
	}

	/** Shows (true) or removes (false) the wait cursor over the application's window. */
	public void setWaitCursor(boolean wait) {
		Cursor cursor = Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR);
		Frame frame = getFrame();
		if (frame != null)
			frame.setCursor(cursor);
		setCursor(cursor);
	}

	/**
	 * Title of the dialog that reports the failure of an operation (operation codes as in the
	 * portals: 1xx general, 2xx volumes, 4xx devices; the last digit(s) name the kind).
	 */
	protected String getMessageFrameTitle(int operation) {
		String name = (uiObject_ != null) ? uiObject_.getDisplayName() : null;
		String what = operationName(operation);
		if (name == null || name.length() == 0)
			return what;
		return name + " - " + what;
	}

	/** Name of the kind of the operation (portal operation code). */
	private static String operationName(int operation) {
		String what;
		switch (operation) {
		case 101: case 200:
			what = ResourceTranslator.translateDefaultBundle("BaseMgmt.refresh", "Refresh");
			break;
		case 102: case 201: case 202: case 401: case 402:
			what = ResourceTranslator.translateDefaultBundle("BaseMgmt.new", "New");
			break;
		case 103: case 203: case 204: case 205:
			what = ResourceTranslator.translateDefaultBundle("BaseMgmt.move", "Move");
			break;
		case 104: case 206: case 207: case 208: case 403: case 404: case 407:
			what = ResourceTranslator.translateDefaultBundle("BaseMgmt.change", "Change");
			break;
		case 105: case 209: case 210: case 211: case 405: case 406:
			what = ResourceTranslator.translateDefaultBundle("BaseMgmt.delete", "Delete");
			break;
		default:
			what = ResourceTranslator.translateDefaultBundle("BaseMgmt.error", "Error");
		}
		return what;
	}

	/**
	 * Opens a window telling that the operation runs; the portal doing it appends its messages
	 * to the window.
	 */
	public MessageDisplayFrame displayProgressMessageToUser(int operation) {
		String message = ResourceTranslator.translateDefaultBundle("BaseMgmt.inProgress", "{0} in progress...",
				operationName(operation));
		return displayMessageToUser(message, getMessageFrameTitle(operation));
	}

	/** Opens a message window with the title and the first message; more can be appended. */
	public MessageDisplayFrame displayMessageToUser(String message, String title) {
		MessageDisplayFrame frame = new MessageDisplayFrame(title);
		frame.append(message);
		frame.setLocationRelativeTo(getFrame());
		frame.setVisible(true);
		return frame;
	}

	/** Shows the messages (one a line) in an error dialog with the title. */
	protected void displayMessageToUser(String title, String[] messages) {
		Object message = (messages != null) ? (Object) messages : (Object) "";
		JOptionPane.showMessageDialog(getFrame(), message, title, JOptionPane.ERROR_MESSAGE);
	}

	protected void debugPrint(Object message) {
		Debug.println(DEBUG_LEVEL, debugHeader_ + message);
	}

	protected void errorPrint(Object message) {
		Debug.println(-1, debugHeader_ + message);
	}
}
