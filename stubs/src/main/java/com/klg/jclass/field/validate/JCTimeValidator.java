// Replacement for the missing third-party com.klg.jclass widget library class, written from its callers in this project.
package com.klg.jclass.field.validate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Accepts times written in a SimpleDateFormat pattern (default "HH:mm:ss"). With mask input, the
 * field types over the pattern's characters instead of inserting.
 */
public class JCTimeValidator {
	private String format = "HH:mm:ss";
	private boolean maskInput = false;

	public JCTimeValidator() {
	}

	public void setMaskInput(boolean maskInput) {
		this.maskInput = maskInput;
	}

	public boolean isMaskInput() {
		return maskInput;
	}

	public void setFormat(String format) {
		// Fails here, not later in the field, for a pattern SimpleDateFormat can't use.
		new SimpleDateFormat(format);
		this.format = format;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * True when the whole text is a time in the format.
	 */
	public boolean isValid(String text) {
		SimpleDateFormat f = new SimpleDateFormat(format);
		f.setLenient(false);
		try {
			Date d = f.parse(text);
			return d != null && f.format(d).equals(text);
		} catch (ParseException e) {
			return false;
		}
	}
}
