// Replacement for the missing third-party com.klg.jclass widget library class, written from its callers in this project.
package com.klg.jclass.field;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.text.DefaultFormatter;

import com.klg.jclass.field.validate.JCTimeValidator;
import com.klg.jclass.util.value.DateValueModel;

/**
 * A spin field for a date/time: the arrows step the field under the caret; typed text is taken
 * only when the validator accepts it.
 */
public class JCSpinField extends JSpinner {
	private final DateValueModel dateModel;

	public JCSpinField(DateValueModel model, final JCTimeValidator validator) {
		super(model);
		dateModel = model;
		JSpinner.DateEditor editor = new JSpinner.DateEditor(this, validator.getFormat());
		setEditor(editor);
		JFormattedTextField tf = editor.getTextField();
		final JFormattedTextField.AbstractFormatter formatter = tf.getFormatter();
		if (formatter instanceof DefaultFormatter) {
			DefaultFormatter df = (DefaultFormatter) formatter;
			df.setOverwriteMode(validator.isMaskInput());
			df.setCommitsOnValidEdit(true);
		}
		// Text that the validator rejects is not committed; the field goes back to the last value.
		tf.setInputVerifier(new javax.swing.InputVerifier() {
			public boolean verify(javax.swing.JComponent input) {
				JFormattedTextField field = (JFormattedTextField) input;
				if (!validator.isValid(field.getText())) {
					field.setValue(field.getValue());
					return true;
				}
				try {
					field.commitEdit();
				} catch (ParseException e) {
					field.setValue(field.getValue());
				}
				return true;
			}
		});
	}

	/**
	 * With continuous scroll a spin carries into the next field (seconds into minutes, ...).
	 */
	public void setContinuousScroll(boolean continuous) {
		dateModel.setContinuous(continuous);
	}
}
