// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Shows the properties of a {@link PropertySheetObject} as label / value rows. Properties with a
 * property editor can be changed; each change is recorded in a {@link PropertyChangeHistory}
 * under the property number (as text) with the new value.
 */
public class PropertySheet extends JPanel {

	private PropertyChangeHistory changes = new PropertyChangeHistory();

	public PropertySheet() {
		super(new GridBagLayout());
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	}

	/** Shows the object's properties (replacing what was shown). */
	public void showObject(PropertySheetObject object) {
		removeAll();
		changes = new PropertyChangeHistory();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(2, 0, 2, 8);
		int n = object.getNumberProperties();
		for (int i = 0; i < n; i++) {
			gbc.gridy = i;
			gbc.gridx = 0;
			gbc.weightx = 0;
			gbc.fill = GridBagConstraints.NONE;
			add(new JLabel(object.getPropertyLabel(i)), gbc);
			gbc.gridx = 1;
			gbc.weightx = 1;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			add(valueComponent(object, i), gbc);
		}
		gbc.gridy = n;
		gbc.weighty = 1;
		add(new JPanel(), gbc);
		revalidate();
		repaint();
	}

	private Component valueComponent(PropertySheetObject object, final int property) {
		Object value = object.getPropertyValue(property);
		final PropertyEditor editor = object.getPropertyEditor(property);
		if (editor == null) {
			JTextField field = new JTextField(value == null ? "" : value.toString());
			field.setEditable(false);
			return field;
		}
		editor.setValue(value);
		final String key = Integer.toString(property);
		if (editor.supportsCustomEditor() && editor.getCustomEditor() != null) {
			editor.addPropertyChangeListener(new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					changes.setChanged(key, editor.getValue());
				}
			});
			return editor.getCustomEditor();
		}
		final JTextField field = new JTextField(editor.getAsText() == null ? "" : editor.getAsText());
		field.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				takeText(editor, field, key);
			}
		});
		field.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				takeText(editor, field, key);
			}
		});
		return field;
	}

	private void takeText(PropertyEditor editor, JTextField field, String key) {
		String old = editor.getAsText();
		if (field.getText().equals(old)) {
			return;
		}
		try {
			editor.setAsText(field.getText());
			changes.setChanged(key, editor.getValue());
		} catch (IllegalArgumentException e) {
			field.setText(old);
		}
	}

	/** The changes made on the sheet, or null when there were none. */
	public PropertyChangeHistory getChangedValues() {
		return changes.isEmpty() ? null : changes;
	}
}
