package vrts.nbu.admin.configure;

import vrts.common.utilities.Util;

/**
 * Thrown when a command ran but its output could not be read as expected.
 */
public class UnexpectedOutputException extends Exception {
	private final String command;
	private final String output;

	/**
	 * @param command the command line that was run
	 * @param output the output that could not be read
	 */
	public UnexpectedOutputException(String command, String output) {
		super(command);
		this.command = command;
		this.output = output;
	}

	public String getFormattedErrorMessage() {
		return Util.format(vrts.nbu.LocalizedConstants.ERR_Unexpected_output,
				new Object[] { command, output });
	}
}
