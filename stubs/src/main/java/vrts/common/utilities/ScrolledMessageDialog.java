// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Modal dialog for long messages: a short text on top, the long text below it in a scrolled
 * area that the caller fills with {@link #appendText(String)}, and an OK button.
 */
public class ScrolledMessageDialog extends CommonDialog {

	private final JTextArea textArea = new JTextArea(12, 60);
	private final JLabel topLabel = new JLabel();

	public ScrolledMessageDialog(Component parent, String topText) {
		this(parent, topText, JOptionPane.PLAIN_MESSAGE);
	}

	/** messageType is a JOptionPane message type and picks the icon beside the top text. */
	public ScrolledMessageDialog(Component parent, String topText, int messageType) {
		super(windowOf(parent), "", true);
		topLabel.setText(topText);
		switch (messageType) {
		case JOptionPane.ERROR_MESSAGE:
			topLabel.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
			break;
		case JOptionPane.INFORMATION_MESSAGE:
			topLabel.setIcon(UIManager.getIcon("OptionPane.informationIcon"));
			break;
		case JOptionPane.WARNING_MESSAGE:
			topLabel.setIcon(UIManager.getIcon("OptionPane.warningIcon"));
			break;
		case JOptionPane.QUESTION_MESSAGE:
			topLabel.setIcon(UIManager.getIcon("OptionPane.questionIcon"));
			break;
		default:
			break;
		}
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);

		JButton ok = new JButton(ResourceTranslator.translateDefaultBundle("ScrolledMessageDialog.ok", "OK"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		JPanel center = new JPanel(new BorderLayout(0, 8));
		center.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
		center.add(topLabel, BorderLayout.NORTH);
		center.add(new JScrollPane(textArea), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttons.add(ok);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultButton(ok);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Adds text at the end of the scrolled area. */
	public void appendText(String text) {
		if (text != null) {
			textArea.append(text);
		}
	}

	/** Number of text lines the scrolled area shows. */
	public void setTextRows(int rows) {
		textArea.setRows(rows);
		pack();
	}

	public void setVisible(boolean visible) {
		if (visible) {
			textArea.setCaretPosition(0);
		}
		super.setVisible(visible);
	}
}
