// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Asks the user for one line of text (or several, one per label). {@link #getResult()} is 0
 * when the user confirmed with OK and 1 when the dialog was cancelled or closed. Validators
 * added with {@link #addValidator} keep the dialog open, with their message shown, until the
 * text passes them.
 */
public class InputTextDialog extends CommonDialog {

	private static final int OK = 0;
	private static final int CANCEL = 1;

	private final List<CommonTextField> fields = new ArrayList<CommonTextField>();
	private final List<InputTextValidator> validators = new ArrayList<InputTextValidator>();
	private final List<String> messages = new ArrayList<String>();
	private final JButton okButton = new JButton(ResourceTranslator.translateDefaultBundle("InputTextDialog.ok", "OK"));
	private final JButton cancelButton = new JButton(ResourceTranslator.translateDefaultBundle("InputTextDialog.cancel", "Cancel"));
	private int result = CANCEL;

	public InputTextDialog(Component parent, String title, String prompt) {
		this(parent, title, prompt, true);
	}

	public InputTextDialog(Component parent, String title, String prompt, boolean modal) {
		this(parent, title, new String[] { prompt }, modal, true);
	}

	/**
	 * Modal dialog with one text field per label, numbered from 1 in {@link #getInputText(int)}.
	 * This build has no help viewer, so enableHelp adds no Help button.
	 */
	public InputTextDialog(Component parent, String title, String[] labels, boolean enableHelp) {
		this(parent, title, labels, true, enableHelp);
	}

	private InputTextDialog(Component parent, String title, String[] labels, boolean modal, boolean unusedHelp) {
		super(windowOf(parent), title, modal);
		JPanel fieldPanel = new JPanel(new GridBagLayout());
		fieldPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		gbc.anchor = GridBagConstraints.WEST;
		KeyAdapter charFilter = new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				char ch = e.getKeyChar();
				if (Character.isISOControl(ch)) {
					return;
				}
				for (int i = 0; i < validators.size(); i++) {
					if (!validators.get(i).isValid(ch)) {
						e.consume();
						getToolkit().beep();
						return;
					}
				}
			}
		};
		for (int i = 0; i < labels.length; i++) {
			CommonTextField field = new CommonTextField();
			field.setColumns(30);
			field.addKeyListener(charFilter);
			fields.add(field);
			JLabel label = new JLabel(labels[i] == null ? "" : labels[i]);
			label.setLabelFor(field);
			gbc.insets = new Insets(i == 0 ? 0 : 8, 0, 2, 0);
			fieldPanel.add(label, gbc);
			gbc.insets = new Insets(0, 0, 0, 0);
			fieldPanel.add(field, gbc);
		}

		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButton_clicked();
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				result = CANCEL;
				setVisible(false);
			}
		});
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				result = CANCEL;
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(fieldPanel, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/**
	 * Called when OK is pressed: checks every field against the validators; when all pass the
	 * result becomes 0 and the dialog closes, otherwise the failing validator's message shows.
	 */
	public void okButton_clicked() {
		for (int f = 0; f < fields.size(); f++) {
			String text = fields.get(f).getText();
			for (int i = 0; i < validators.size(); i++) {
				if (!validators.get(i).isValid(text)) {
					AttentionDialog.showMessageDialog(this, messages.get(i), getTitle(), 0);
					fields.get(f).selectAll();
					fields.get(f).requestFocus();
					return;
				}
			}
		}
		result = OK;
		setVisible(false);
	}

	/** 0 after OK, 1 after Cancel or closing the window. */
	public int getResult() {
		return result;
	}

	public void setVisible(boolean visible) {
		if (visible) {
			result = CANCEL;
		}
		super.setVisible(visible);
	}

	/** Adds a check made on OK; message is shown when the text fails it. */
	public void addValidator(InputTextValidator validator, String message) {
		validators.add(validator);
		messages.add(message);
	}

	/** Rejects an empty (or blank) entry with the message. */
	public void addEmptyStringValidator(String message) {
		addValidator(new InputTextValidator() {
			public boolean isValid(String text) {
				return text != null && text.trim().length() > 0;
			}

			public boolean isValid(char ch) {
				return true;
			}
		}, message);
	}

	/** Text of the first field. */
	public String getInputText() {
		return getInputText(1);
	}

	/** Text of the field numbered from 1. */
	public String getInputText(int number) {
		return getTextField(number).getText();
	}

	public void setInputText(String text) {
		getTextField().setText(text);
	}

	public CommonTextField getTextField() {
		return getTextField(1);
	}

	/** The field numbered from 1. */
	public CommonTextField getTextField(int number) {
		return fields.get(number - 1);
	}

	public void selectAllInputText() {
		getTextField().selectAll();
	}

	/** Puts the caret in the first field once the dialog shows. */
	public void requestInputFocus() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				getTextField().requestFocusInWindow();
			}
		});
		getTextField().requestFocusInWindow();
	}

	/** A "text|M" label shows its text, with M as the mnemonic. */
	public void setOKButtonLabel(String label) {
		setLabel(okButton, label);
	}

	public void setCancelButtonLabel(String label) {
		setLabel(cancelButton, label);
	}

	private void setLabel(JButton button, String label) {
		button.setText(CommonUIFactory.textOf(label));
		button.setMnemonic(CommonUIFactory.mnemonicOf(label));
		pack();
	}
}
