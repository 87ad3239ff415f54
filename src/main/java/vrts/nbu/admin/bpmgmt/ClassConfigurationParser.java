package vrts.nbu.admin.bpmgmt;

import java.text.ParsePosition;
import java.util.ArrayList;

/**
 * Splits the long listing of one policy ("bppllist name -l", or one policy of
 * "bppllist -allclasses") into its parts: the attribute lines are parsed into an
 * AttributesNode, and the schedule, file and client lines are handed to the three list
 * commands as their results, to be parsed later by their own processResults.
 */
class ClassConfigurationParser {

    private ClassConfigurationParser() {
    }

    static AttributesNode parse(String[] s, ListSchedulesCommand listSchedules,
				ListIncludesCommand listIncludes, ListClientsCommand listClients)
	throws CommandOutputException {
	return parse(s, listSchedules, listIncludes, listClients, new ParsePosition(0));
    }

    /**
     * Reads one policy starting at position: an optional CLASS line, then every line up to the
     * next CLASS line or the end. Leaves position at the first line not read.
     */
    static AttributesNode parse(String[] s, ListSchedulesCommand listSchedules,
				ListIncludesCommand listIncludes, ListClientsCommand listClients,
				ParsePosition position)
	throws CommandOutputException {

	int i = position.getIndex();
	if (i < s.length && s[i].startsWith("CLASS"))
	    i++;

	ArrayList attributes = new ArrayList();
	ArrayList schedules = new ArrayList();
	ArrayList includes = new ArrayList();
	ArrayList clients = new ArrayList();
	for (; i < s.length && !s[i].startsWith("CLASS"); i++) {
	    String line = s[i];
	    if (ListSchedulesCommand.isCommandOutputLine(line))
		schedules.add(line);
	    else if (ListIncludesCommand.isCommandOutputLine(line))
		includes.add(line);
	    else if (ListClientsCommand.isCommandOutputLine(line))
		clients.add(line);
	    else if (line.startsWith("INFO") || !attributes.isEmpty())
		attributes.add(line);
	}
	position.setIndex(i);

	listSchedules.result = (String[]) schedules.toArray(new String[schedules.size()]);
	listIncludes.result = (String[]) includes.toArray(new String[includes.size()]);
	listClients.result = (String[]) clients.toArray(new String[clients.size()]);

	String[] attrLines = (String[]) attributes.toArray(new String[attributes.size()]);
	if (attrLines.length == 0)
	    throw new CommandOutputException("No INFO line in output of bppllist command");
	return ClassAttributesParser.parse(attrLines);
    }
}
