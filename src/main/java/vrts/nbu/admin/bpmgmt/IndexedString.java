package vrts.nbu.admin.bpmgmt;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * A line of command output split into its blank-separated fields, read by index.
 */
public class IndexedString {

    private final String[] fields;

    public IndexedString(String line) {
	ArrayList list = new ArrayList();
	if (line != null) {
	    StringTokenizer tokens = new StringTokenizer(line);
	    while (tokens.hasMoreTokens())
		list.add(tokens.nextToken());
	}
	fields = (String[]) list.toArray(new String[list.size()]);
    }

    public int getNumberOfElements() {
	return fields.length;
    }

    /** The field at the given index (0 is the first). */
    public String getStringAtIndex(int index) {
	return fields[index];
    }
}
