// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Component;

/**
 * Message box whose message is given as separate lines, shown one under the other.
 */
public class MultiLineAttentionDlg extends AttentionDialog {

	public MultiLineAttentionDlg(Component parent, String[] lines, String[] buttonLabels, String title) {
		super(parent, join(lines), buttonLabels, title);
	}

	private static String join(String[] lines) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; lines != null && i < lines.length; i++) {
			if (i > 0) {
				sb.append('\n');
			}
			sb.append(lines[i] == null ? "" : lines[i]);
		}
		return sb.toString();
	}
}
