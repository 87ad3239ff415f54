package vrts.nbu.admin.bpmgmt;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A policy template of the server: its name, class type and the backup selections
 * (files or directives) it offers.
 */
public class ClassTemplate extends BackupPolicyObject {

    private final String name;
    private final int classType;
    private final Vector files = new Vector();

    public ClassTemplate(String name, AttributesNode attributes, ListSchedulesCommand schedules,
			 ListIncludesCommand includes, ListClientsCommand clients)
	throws CommandOutputException {
	this.name = name;
	this.classType = attributes.getClassType();
	String[] lines = includes.result;
	if (lines != null) {
	    for (int i = 0; i < lines.length; i++) {
		String path = includes.getPath(lines[i]);
		if (path != null && path.trim().length() > 0)
		    files.addElement(path);
	    }
	}
    }

    public String getName() {
	return name;
    }

    public int getClassType() {
	return classType;
    }

    public int getFileCount() {
	return files.size();
    }

    /** The template's backup selections, as Strings. */
    public Enumeration getFiles() {
	return files.elements();
    }

    public String toString() {
	return name;
    }
}
