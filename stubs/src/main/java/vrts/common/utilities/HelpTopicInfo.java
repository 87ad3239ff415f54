// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/**
 * Names a help topic: the help set (group) it is in and its topic id, as passed on to
 * {@link Util#showHelpTopic(String, String, java.awt.Component)}.
 */
public class HelpTopicInfo {

	public String helpSet;
	public String helpTopic;

	public HelpTopicInfo(String helpSet, String helpTopic) {
		this.helpSet = helpSet;
		this.helpTopic = helpTopic;
	}

	/** Help set given by number. */
	public HelpTopicInfo(int helpSet, String helpTopic) {
		this(String.valueOf(helpSet), helpTopic);
	}

	public String toString() {
		return helpSet + ":" + helpTopic;
	}
}
