// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A scrolled, read-only text for messages too long for a plain message box,
 * such as a message with the stack trace of the exception behind it.
 */
public class JVScrolledMessagePane extends JScrollPane {

	private JVScrolledMessagePane(String text) {
		super(makeText(text));
		setPreferredSize(new Dimension(520, 260));
	}

	private static JTextArea makeText(String text) {
		JTextArea area = new JTextArea(text);
		area.setEditable(false);
		area.setCaretPosition(0);
		return area;
	}

	/**
	 * Shows the message followed by the throwable's stack trace in a scrolled
	 * message dialog of the given JOptionPane type, over the displayer when it
	 * is a component.
	 */
	public static void showMessage(MessageDisplayer displayer, String message, Throwable t,
			String title, int messageType) {
		StringBuffer text = new StringBuffer(message == null ? "" : message);
		if (t != null) {
			StringWriter trace = new StringWriter();
			t.printStackTrace(new PrintWriter(trace));
			text.append("\n\n").append(trace.toString());
		}
		Component parent = displayer instanceof Component ? (Component) displayer : null;
		JOptionPane.showMessageDialog(parent, new JVScrolledMessagePane(text.toString()), title, messageType);
	}
}
