/*
 * Builds a command that lists one class's attributes, then turns the output into an
 * AttributesNode. getCommand gives the command path, the class name, -l and the time zone offset.
 * After the command runs, one processResults method parses result, either into a new node or into
 * a given one.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.Enumeration;

import vrts.common.server.ServerRequest;

public class ClassAttributesCommand extends
	ClassCommand
{

    public static int DEBUG_LEVEL = 8;

    // Name of command itself.
    public static String	COMMAND = "bpplinfo";


    //
    // Public methods.
    //

    // Use default constructor (no args).
    public
    ClassAttributesCommand()
    {
	super(COMMAND);

    } // ClassAttributesCommand


    public String
    getCommand(ServerRequest sr)
    {
	return (new StringBuffer())
		.append(getFullyQualifiedCommand(sr))
		.append(" ")
		.append(className)
		.append(" -l")
                .append(" -tzo ")
                .append(BackupPoliciesUtil.getTzRawoffset())
		.toString();

    } // getCommand


    /**
     * Not used by this class.
     *
     * @return null
     */
    public Enumeration getResults()
    {
        return null;

    } // getResults


    public
    AttributesNode
    processResults() throws CommandOutputException
    {
	try
	{
	    return ClassAttributesParser.parse(result);
	}
	finally
	{
	    // Clearing result in finally drops the output even when parsing throws, so the text is not
	    // held after one parse.
	    result = null;
	}

    } // processResults


    public void
    processResults(AttributesNode node) throws CommandOutputException
    {
	try
	{
	    ClassAttributesParser.parse(node, result);
	}
	finally
	{
	    result = null;
	}

    } // processResults



} // ClassAttributesCommand
