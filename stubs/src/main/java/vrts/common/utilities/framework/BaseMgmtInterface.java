// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.Component;
import java.awt.Frame;
import java.util.BitSet;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import vrts.common.swing.MessageDisplayFrame;
import vrts.common.utilities.CommonPopupMenu;

/**
 * What the actions and dialogs of a management application may ask of the application.
 */
public interface BaseMgmtInterface {

	/** The object selected in the application, or null. */
	Object getSelectedObject();

	/** The objects selected in the application. */
	Object[] getSelectedObjects();

	/** Frame of the window holding the application. */
	Frame getFrame();

	/** Shows (true) or removes (false) the wait cursor over the application's window. */
	void setWaitCursor(boolean wait);

	/** The application's panel. */
	Component getPanel();

	/** Popup menu of the application's tree node, or null. */
	CommonPopupMenu getPopupMenu();

	JToolBar getToolBar();

	JMenuBar getMenuBar();

	/** Shows the object (chosen in the tree) in the application's view. */
	int initializeView(BaseInfo info);

	/** Reloads the data shown; the meaning of the arguments is the application's. */
	void refreshDisplay(BitSet changes, boolean flag1, boolean flag2);

	/** Opens a window telling that the operation (portal operation code) runs, for its messages. */
	MessageDisplayFrame displayProgressMessageToUser(int operation);
}
