/*
 * Holds a server's display text and a selection flag that starts true.
 */
package vrts.nbu.admin.configure.catwiz;

public class ServerTableEntry {
	public final String text;
	public boolean isSelected = true;
	public ServerTableEntry(String string) {
		text = string;
	}
}
