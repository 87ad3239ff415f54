// Replacement for the missing third-party com.klg.jclass widget library class, written from its callers in this project.
package com.klg.jclass.util.value;

import com.klg.jclass.util.JCIPAddress;

/**
 * Holds the IP address value of a field and converts between it and the field's text.
 */
public class IPAddressValueModel {
	private JCIPAddress value = null;

	public IPAddressValueModel() {
	}

	/**
	 * The address, or null when none is set.
	 */
	public JCIPAddress getValue() {
		return value;
	}

	/**
	 * Sets a JCIPAddress, or anything whose text is "a.b.c.d"; null clears the value.
	 *
	 * @throws IllegalArgumentException when the value is not an IP address
	 */
	public void setValue(Object newValue) {
		value = newValue == null ? null : parse(newValue.toString());
	}

	/**
	 * The address written in the text; an empty text gives null.
	 *
	 * @throws IllegalArgumentException when the text is not an IP address
	 */
	public JCIPAddress parse(String text) {
		String t = text == null ? "" : text.trim();
		return t.length() == 0 ? null : new JCIPAddress(t);
	}

	/**
	 * The text shown for the address: "a.b.c.d", or empty for null.
	 */
	public String format(Object address) {
		return address == null ? "" : address.toString();
	}
}
