// Replacement for the missing third-party com.klg.jclass widget library class, written from its callers in this project.
package com.klg.jclass.field.validate;

/**
 * Accepts whole numbers within optional limits.
 */
public class JCIntegerValidator {
	private Integer min = null;
	private Integer max = null;

	public JCIntegerValidator() {
	}

	/**
	 * Lowest accepted value; null for no limit.
	 */
	public void setMin(Integer min) {
		this.min = min;
	}

	/**
	 * Highest accepted value; null for no limit.
	 */
	public void setMax(Integer max) {
		this.max = max;
	}

	/**
	 * True for a whole number (a Number or its text) within the limits.
	 */
	public boolean isValid(Object value) {
		if (value == null) {
			return false;
		}
		long v;
		if (value instanceof Number) {
			v = ((Number) value).longValue();
			if (v != ((Number) value).doubleValue()) {
				return false;
			}
		} else {
			try {
				v = Long.parseLong(value.toString().trim());
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return (min == null || v >= min.intValue()) && (max == null || v <= max.intValue());
	}
}
