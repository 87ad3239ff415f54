package vrts.nbu.admin.common;

/**
 * Checks volume group names: one to 25 characters, each a letter, a digit or one of
 * "._-+". The name "---" (no volume group) is thus valid.
 */
public class VolumeGroupNameValidator {

	/** Longest volume group name. */
	public static final int MAX_LENGTH = 25;

	public VolumeGroupNameValidator() {
	}

	/** Whether the character may appear in a volume group name. */
	public boolean isValid(char ch) {
		return (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')
				|| (ch >= '0' && ch <= '9') || ch == '.' || ch == '_' || ch == '-'
				|| ch == '+';
	}

	/** Whether the text is a valid volume group name. */
	public boolean isValid(String name) {
		if (name == null || name.length() == 0 || name.length() > MAX_LENGTH) {
			return false;
		}
		for (int i = 0; i < name.length(); i++) {
			if (!isValid(name.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
