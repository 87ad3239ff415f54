// Replacement for the missing third-party com.klg.jclass widget library class, written from its callers in this project.
package com.klg.jclass.field;

import javax.swing.JTextField;

import com.klg.jclass.field.validate.JCIPAddressValidator;
import com.klg.jclass.util.value.IPAddressValueModel;

/**
 * A text field with a typed value: the value model turns the text into the value (an IP address)
 * and the validator decides whether that value is acceptable.
 */
public class JCTextField extends JTextField {
	private IPAddressValueModel valueModel = null;
	private JCIPAddressValidator validator = null;

	public JCTextField(String text, int columns) {
		super(text, columns);
	}

	/**
	 * Uses the model for the value; the field then shows the model's value (empty for a new model).
	 */
	public void setValueModel(IPAddressValueModel model) {
		valueModel = model;
		if (model != null) {
			setText(model.format(model.getValue()));
		}
	}

	public void setValidator(JCIPAddressValidator validator) {
		this.validator = validator;
	}

	/**
	 * The value of the text: with a value model, the parsed value when it parses and the validator
	 * (if any) accepts it; otherwise the text itself, so that the caller sees and can report
	 * what was typed.
	 */
	public Object getValue() {
		String text = getText();
		if (valueModel == null) {
			return text;
		}
		try {
			Object value = valueModel.parse(text);
			if (value != null && (validator == null || validator.isValid(value))) {
				valueModel.setValue(value);
				return value;
			}
		} catch (IllegalArgumentException e) {
			// not a value of the model: the text is returned
		}
		return text;
	}

	/**
	 * Shows the value in the model's format; a value that the model can't hold is shown as it is.
	 */
	public void setValue(Object value) {
		if (valueModel != null) {
			try {
				valueModel.setValue(value);
				setText(valueModel.format(valueModel.getValue()));
				return;
			} catch (IllegalArgumentException e) {
				// shown as given below
			}
		}
		setText(value == null ? "" : value.toString());
	}
}
