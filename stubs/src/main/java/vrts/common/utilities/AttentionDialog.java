// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Message box: shows a message (with an optional picture) and a row of buttons, and after it
 * closes tells which button was pressed ({@link #getSelectedButtonIndex()}, -1 when the window
 * was closed without pressing one). Modal unless the caller asks otherwise.
 */
public class AttentionDialog extends CommonDialog {

	private static final String OK = "OK";
	private static final int MAX_WIDTH = 600;

	private final JTextArea messageArea = new JTextArea();
	private final JLabel imageLabel = new JLabel();
	private final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	private final JPanel southPanel = new JPanel(new BorderLayout());
	private JButton[] buttons = new JButton[0];
	private JCheckBox dontShowBox = null;
	private int selectedButtonIndex = -1;
	private int minWidth = 0;
	private int minHeight = 0;

	public AttentionDialog(Component parent, String message) {
		this(parent, message, null, null, null, 0, 0, true);
	}

	public AttentionDialog(Component parent, String message, String title) {
		this(parent, message, null, null, title, 0, 0, true);
	}

	public AttentionDialog(Component parent, String message, String title, boolean modal) {
		this(parent, message, null, null, title, 0, 0, modal);
	}

	public AttentionDialog(Component parent, String message, String[] buttonLabels, String title) {
		this(parent, message, null, buttonLabels, title, 0, 0, true);
	}

	public AttentionDialog(Component parent, String message, Image image, String title) {
		this(parent, message, iconOf(image), null, title, 0, 0, true);
	}

	public AttentionDialog(Component parent, String message, String[] buttonLabels, String title, boolean modal) {
		this(parent, message, null, buttonLabels, title, 0, 0, modal);
	}

	public AttentionDialog(Component parent, String message, Image image, String[] buttonLabels, String title) {
		this(parent, message, iconOf(image), buttonLabels, title, 0, 0, true);
	}

	public AttentionDialog(Component parent, String message, String[] buttonLabels, int width, int height) {
		this(parent, message, null, buttonLabels, null, width, height, true);
	}

	public AttentionDialog(Component parent, String message, Image image, String[] buttonLabels, int width, int height) {
		this(parent, message, iconOf(image), buttonLabels, null, width, height, true);
	}

	/**
	 * The last argument is not "modal": the callers pass false and read getSelectedButtonIndex()
	 * as soon as setVisible(true) returns, so this dialog always waits for its answer.
	 */
	public AttentionDialog(Component parent, String message, Image image, String[] buttonLabels,
			int width, int height, boolean flag) {
		this(parent, message, iconOf(image), buttonLabels, null, width, height, true);
	}

	private AttentionDialog(Component parent, String message, Icon icon, String[] buttonLabels,
			String title, int width, int height, boolean modal) {
		super(windowOf(parent), title == null ? "" : title, modal);
		minWidth = width;
		minHeight = height;

		messageArea.setEditable(false);
		messageArea.setFocusable(false);
		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		messageArea.setOpaque(false);
		messageArea.setBorder(null);
		messageArea.setFont(UIManager.getFont("Label.font"));
		setText(message);

		imageLabel.setVerticalAlignment(JLabel.TOP);
		imageLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 12));
		setIcon(icon);

		JPanel center = new JPanel(new BorderLayout());
		center.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
		center.add(imageLabel, BorderLayout.WEST);
		JScrollPane scroll = new JScrollPane(messageArea);
		scroll.setBorder(null);
		scroll.setOpaque(false);
		scroll.getViewport().setOpaque(false);
		center.add(scroll, BorderLayout.CENTER);

		southPanel.add(buttonPanel, BorderLayout.SOUTH);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(southPanel, BorderLayout.SOUTH);

		setButtons(buttonLabels == null || buttonLabels.length == 0 ? new String[] { OK } : buttonLabels);
		resizeDialog(this);
		setLocationRelativeTo(getOwner());
	}

	private void setButtons(String[] labels) {
		buttonPanel.removeAll();
		buttons = new JButton[labels.length];
		for (int i = 0; i < labels.length; i++) {
			final int index = i;
			// a label may carry its mnemonic as "Yes|Y": shown without the marker
			buttons[i] = new JButton(CommonUIFactory.textOf(labels[i]));
			int mnemonic = CommonUIFactory.mnemonicOf(labels[i]);
			if (mnemonic != 0) {
				buttons[i].setMnemonic(mnemonic);
			}
			buttons[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectedButtonIndex = index;
					setVisible(false);
				}
			});
			buttonPanel.add(buttons[i]);
		}
		setDefaultButtonIndex(0);
	}

	/** Index of the button that closed the dialog, -1 when none was pressed. */
	public int getSelectedButtonIndex() {
		return selectedButtonIndex;
	}

	/** Makes the button at the index the one that Enter presses. */
	public void setDefaultButtonIndex(int index) {
		if (index >= 0 && index < buttons.length) {
			setDefaultButton(buttons[index]);
		}
	}

	/** Replaces the message. */
	public void setText(String text) {
		messageArea.setText(text == null ? "" : text);
		messageArea.setCaretPosition(0);
	}

	/** Shows the picture beside the message, and re-sizes the dialog for it. */
	public void setImage(Image image) {
		setIcon(iconOf(image));
		resizeDialog(this);
	}

	private static Icon iconOf(Image image) {
		return image == null ? null : new ImageIcon(image);
	}

	void setIcon(Icon icon) {
		imageLabel.setIcon(icon);
	}

	/** Adds a "don't show this again" check box (once) and sets its state. */
	public void setDontShowMeAgain(boolean dontShow) {
		if (dontShowBox == null) {
			dontShowBox = new JCheckBox(ResourceTranslator.translateDefaultBundle(
					"AttentionDialog.dontShowAgain", "Do not show this message again"));
			dontShowBox.setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 12));
			southPanel.add(dontShowBox, BorderLayout.NORTH);
			resizeDialog(this);
		}
		dontShowBox.setSelected(dontShow);
	}

	/** State of the "don't show again" box; null when the dialog has none. */
	public Boolean getDontShowMeAgain() {
		return dontShowBox == null ? null : Boolean.valueOf(dontShowBox.isSelected());
	}

	public void setVisible(boolean visible) {
		if (visible) {
			selectedButtonIndex = -1;
		}
		super.setVisible(visible);
	}

	/** Sizes the dialog to its message: no wider than a readable line, no smaller than asked. */
	public static void resizeDialog(AttentionDialog dialog) {
		JTextArea area = dialog.messageArea;
		java.awt.FontMetrics fm = area.getFontMetrics(area.getFont());
		String[] lines = area.getText().split("\n", -1);
		int longest = 0;
		for (int i = 0; i < lines.length; i++) {
			longest = Math.max(longest, fm.stringWidth(lines[i]));
		}
		int textWidth = Math.min(MAX_WIDTH, Math.max(200, longest + 8));
		area.setPreferredSize(null);
		area.setSize(new Dimension(textWidth, Short.MAX_VALUE));
		Dimension text = area.getPreferredSize();
		Rectangle screen = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
		area.setPreferredSize(new Dimension(textWidth, Math.min(text.height, screen.height / 2)));
		dialog.pack();
		Dimension size = dialog.getSize();
		int w = Math.min(screen.width, Math.max(size.width, dialog.minWidth));
		int h = Math.min(screen.height, Math.max(size.height, dialog.minHeight));
		dialog.setSize(w, h);
	}

	/** Shows a modal message with an OK button. */
	public static void showMessageDialog(Component parent, String message) {
		showMessageDialog(parent, message, "", JOptionPane.INFORMATION_MESSAGE);
	}

	/** Shows a modal message with an OK button under the given title. */
	public static void showMessageDialog(Component parent, String message, String title) {
		showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/** Shows a modal message of a JOptionPane message type (error, warning, ...) with an OK button. */
	public static void showMessageDialog(Component parent, String message, String title, int messageType) {
		AttentionDialog dialog = new AttentionDialog(parent, message, iconFor(messageType), null, title, 0, 0, true);
		dialog.setVisible(true);
		dialog.dispose();
	}

	/**
	 * Asks a Yes/No question; defaultIndex (0 Yes, 1 No) is the button that Enter presses.
	 * Returns true only when Yes was pressed.
	 */
	public static boolean showYesNoDialog(Component parent, String message, String title, int messageType,
			int defaultIndex) {
		String[] labels = new String[] { ResourceTranslator.translateDefaultBundle("AttentionDialog.yes", "Yes"),
				ResourceTranslator.translateDefaultBundle("AttentionDialog.no", "No") };
		AttentionDialog dialog = new AttentionDialog(parent, message, iconFor(messageType), labels, title, 0, 0, true);
		dialog.setDefaultButtonIndex(defaultIndex);
		dialog.setVisible(true);
		int answer = dialog.getSelectedButtonIndex();
		dialog.dispose();
		return answer == 0;
	}

	private static Icon iconFor(int messageType) {
		switch (messageType) {
		case JOptionPane.ERROR_MESSAGE:
			return UIManager.getIcon("OptionPane.errorIcon");
		case JOptionPane.WARNING_MESSAGE:
			return UIManager.getIcon("OptionPane.warningIcon");
		case JOptionPane.QUESTION_MESSAGE:
			return UIManager.getIcon("OptionPane.questionIcon");
		case JOptionPane.INFORMATION_MESSAGE:
			return UIManager.getIcon("OptionPane.informationIcon");
		default:
			return null;
		}
	}
}
