// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;
import java.beans.PropertyEditorSupport;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Property editor for a label (a name): a text field that takes label characters only
 * (letters, digits and . - _ +). The value is the text.
 */
public class DefaultLabelEditor extends PropertyEditorSupport {

	private final CommonTextField field = new CommonTextField(20);

	public DefaultLabelEditor() {
		field.allowLabelCharsOnly(true);
		field.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				firePropertyChange();
			}

			public void removeUpdate(DocumentEvent e) {
				firePropertyChange();
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});
	}

	public boolean supportsCustomEditor() {
		return true;
	}

	public Component getCustomEditor() {
		return field;
	}

	public Object getValue() {
		return field.getText();
	}

	public void setValue(Object value) {
		field.setText(value == null ? "" : value.toString());
	}

	public String getAsText() {
		return field.getText();
	}

	public void setAsText(String text) {
		setValue(text);
	}
}
