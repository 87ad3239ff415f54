// Replacement for the missing third-party com.klg.jclass widget library class, written from its callers in this project.
package com.klg.jclass.util;

import java.util.StringTokenizer;

/**
 * An IPv4 address as four numbers written "a.b.c.d". The numbers are not range checked here;
 * JCIPAddressValidator does that.
 */
public class JCIPAddress {
	private final int[] parts = new int[4];

	/**
	 * Parses "a.b.c.d" (blanks around the numbers allowed).
	 *
	 * @throws IllegalArgumentException when the text is not four dot-separated non-negative numbers
	 */
	public JCIPAddress(String address) {
		if (address == null) {
			throw new IllegalArgumentException("null IP address");
		}
		// Trailing and doubled dots must not be skipped, so the dots are returned as tokens.
		StringTokenizer st = new StringTokenizer(address, ".", true);
		int i = 0;
		boolean expectNumber = true;
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (expectNumber) {
				if (i >= 4) {
					throw new IllegalArgumentException("Not an IP address: " + address);
				}
				try {
					parts[i] = Integer.parseInt(token.trim());
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException("Not an IP address: " + address);
				}
				if (parts[i] < 0) {
					throw new IllegalArgumentException("Not an IP address: " + address);
				}
				i++;
			} else if (!token.equals(".")) {
				throw new IllegalArgumentException("Not an IP address: " + address);
			}
			expectNumber = !expectNumber;
		}
		if (i != 4 || expectNumber) {
			throw new IllegalArgumentException("Not an IP address: " + address);
		}
	}

	/**
	 * The number at the position, 0 to 3 from the left.
	 */
	public int getPart(int index) {
		return parts[index];
	}

	/**
	 * "a.b.c.d" without leading zeros.
	 */
	public String toString() {
		return parts[0] + "." + parts[1] + "." + parts[2] + "." + parts[3];
	}
}
