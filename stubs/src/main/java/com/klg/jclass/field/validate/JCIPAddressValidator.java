// Replacement for the missing third-party com.klg.jclass widget library class, written from its callers in this project.
package com.klg.jclass.field.validate;

import com.klg.jclass.util.JCIPAddress;

/**
 * Accepts IPv4 addresses whose four numbers each pass their own JCIntegerValidator; a number
 * without a validator must be 0 to 255.
 */
public class JCIPAddressValidator {
	private JCIntegerValidator[] partValidators = new JCIntegerValidator[4];

	public JCIPAddressValidator() {
	}

	/**
	 * One validator per number, left to right; missing or null entries use 0 to 255.
	 */
	public void setIPValidators(JCIntegerValidator[] validators) {
		partValidators = new JCIntegerValidator[4];
		if (validators != null) {
			System.arraycopy(validators, 0, partValidators, 0, Math.min(4, validators.length));
		}
	}

	/**
	 * True for a JCIPAddress, or an "a.b.c.d" text, whose numbers are all accepted.
	 */
	public boolean isValid(Object value) {
		if (value == null) {
			return false;
		}
		JCIPAddress address;
		if (value instanceof JCIPAddress) {
			address = (JCIPAddress) value;
		} else {
			try {
				address = new JCIPAddress(value.toString().trim());
			} catch (IllegalArgumentException e) {
				return false;
			}
		}
		for (int i = 0; i < 4; i++) {
			int part = address.getPart(i);
			if (partValidators[i] != null) {
				if (!partValidators[i].isValid(Integer.valueOf(part))) {
					return false;
				}
			} else if (part < 0 || part > 255) {
				return false;
			}
		}
		return true;
	}
}
