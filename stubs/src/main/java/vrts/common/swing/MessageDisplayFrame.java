// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A window that collects the progress and result messages of a running
 * operation; other threads may append to it.
 */
public class MessageDisplayFrame extends JFrame {

	private final JTextArea textArea = new JTextArea(12, 50);

	public MessageDisplayFrame(String title) {
		super(title);
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		getContentPane().add(new JScrollPane(textArea), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton close = new JButton("Close");
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		buttons.add(close);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
	}

	/** Adds the message as a new line. */
	public void append(final String message) {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					append(message);
				}
			});
			return;
		}
		if (textArea.getDocument().getLength() > 0) {
			textArea.append("\n");
		}
		textArea.append(message == null ? "" : message);
		textArea.setCaretPosition(textArea.getDocument().getLength());
	}

	/** Adds each message as a line of its own. */
	public void append(String[] messages) {
		if (messages != null) {
			for (int i = 0; i < messages.length; i++) {
				append(messages[i]);
			}
		}
	}
}
