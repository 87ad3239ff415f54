// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

/**
 * Something that shows a message to the user in a dialog with a title;
 * the type is a JOptionPane message type.
 */
public interface MessageDisplayer {

	void showMessage(String message, String title);

	void showMessage(String message, String title, int messageType);
}
