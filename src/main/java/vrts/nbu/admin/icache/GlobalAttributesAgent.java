/*
 * Fetches raw attribute output for a host through a lazily created RawNBAttributesAgent and
 * converts it into a ServerPacket holding one GlobalAttrInfo. getGlobals scans the output for the
 * first line that starts with "GLOBALS" and passes it to GlobalAttrInfo. getServerPacket turns any
 * failure into status -1 with a single user-facing message. Failures from the raw agent are passed
 * through with their own status, exception and messages.
 */
package vrts.nbu.admin.icache;

import java.io.IOException;

import vrts.common.utilities.Debug;
import vrts.common.utilities.ParameterList;
import vrts.common.utilities.Util;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.NBUCommandOutputException;

public class GlobalAttributesAgent extends Agent implements LocalizedConstants
{

    private RawNBAttributesAgent rawNBAttributesAgent_;

    protected GlobalAttributesAgent(UIArgumentSupplier uiargumentsupplier)
    {
        super(uiargumentsupplier);
        rawNBAttributesAgent_ = null;
        debugHeader_ = "ICACHE.GlobalAttributesAgent-> ";
        setArgumentSupplierAgentSpecific();
    }

    protected void setArgumentSupplierAgentSpecific()
    {
    }

	protected ServerPacket getGlobalAttributes(String hostname)
	{
		ServerPacket serverPacket = null;

		Debug.doDebug(8);
		// The raw agent is created on first use under this object's lock, and reconnect takes the
		// same lock when it forwards to that agent.
		synchronized(this)
		{
			if(rawNBAttributesAgent_ == null)
				rawNBAttributesAgent_ = new RawNBAttributesAgent(argumentSupplier_);
		}
		ServerPacket packet = rawNBAttributesAgent_.getRawNBAttributes(hostname);
		if(packet.getStatusCode() == 0)
		{
			serverPacket = getServerPacket(hostname, (String[])packet.getObjects());
		}
		else
		{
			// Passes the raw agent's failure through unchanged but with no objects, so callers
			// must check the status before reading getObjects.
			serverPacket = new ServerPacket(packet.getStatusCode(), packet.getException(), packet.getMessages(), (Object[])null);
		}
		return serverPacket;
	}

    public synchronized void reconnect()
    {
        if(rawNBAttributesAgent_ != null)
            rawNBAttributesAgent_.reconnect();
    }

    /**
     * Always returns exactly one message element, which is null on success. On failure the status
     * is -1 and the packet's object array is null.
     */
    private ServerPacket getServerPacket(String _hostname, String _output[])
    {
        int statusCode = 0;
        Exception exception = null;
        String message = null;
        GlobalAttrInfo attrInfoArray[] = null;
        try
        {
            if(Debug.doDebug(8))
                debugPrint("getServerPacket(String[]): processing string output");
			
			attrInfoArray = new GlobalAttrInfo[] {getGlobals(_hostname, _output)};
        }
        catch(Exception e)
        {
            exception = e;
            String localizedExceptionMessage = e.getMessage();
            if(e instanceof NBUCommandOutputException)
            {
                // 25: socket connect failed
                if(Util.isBlank(localizedExceptionMessage) && statusCode == 25)
                {
                    message = vrts.nbu.LocalizedConstants.LB_CANNOT_CONNECT_ON_SOCKET_MSG;
                } else
                {
                    // Messages from NBUCommandOutputException are treated as format patterns with
                    // the hostname as the argument and shown to the user. Any other exception gets
                    // a generic message and a stack trace in the debug log.
                    message = Util.format(localizedExceptionMessage, _hostname);
                }
                statusCode = -1;
            } else
            {
                statusCode = -1;
                message = vrts.nbu.LocalizedConstants.LB_CANT_GET_CLASS_ATT_DEFS_INFO_MSG;
                e.printStackTrace(Debug.out);
            }
            errorPrint("getServerPacket(): ERROR - " + e.getClass().getName() + " while getting Class_att_defs info: " + message);
        }
        return new ServerPacket(statusCode, exception, new String[] {
            message
        }, attrInfoArray);
    }
    
    private GlobalAttrInfo getGlobals(String hostname, String output[])
        throws NBUCommandOutputException
    {
        GlobalAttrInfo globals = null;
		
        int sep = 124;//default separator is vertical bar
        for(int i=0; i<output.length; i++)
		{
			String line = output[i];
			// Lines are checked in order, and only the first "GLOBALS" line is parsed because of
			// the break below. That whole line, prefix included, goes to ParameterList.
			if(line.startsWith("SEP="))
			sep = line.charAt("SEP=".length());
			else
			if (line.startsWith("GLOBALS"))
			{
				try
				{
					globals = new GlobalAttrInfo(hostname , new ParameterList(line));
				}
				catch (IOException e)
				{
					// An IOException from ParameterList is reported as a command-output failure
					// that quotes the offending line.
					throwNBUCommandOutputException("IOException: "+line);
				}
				break;
			}
		}
		// Also reached when output is empty or no line starts with "GLOBALS".
		if (globals == null)
		{
			throwCommandOutputException("bpplvalid did not contain GLOBALS data");
		}
        if(Debug.doDebug(8))
            debugPrint("getGlobals(): globals: " + globals);
        return globals;
    }

    private void throwCommandOutputException(String _detail)
        throws NBUCommandOutputException
    {
        String args[] = {
            "bpplvalid", _detail
        };
        // Fills the localized unexpected-output template with the command name "bpplvalid" and the
        // detail text.
        throwNBUCommandOutputException(Util.format(vrts.nbu.LocalizedConstants.ERR_Unexpected_output, args));
    }

    private void throwNBUCommandOutputException(String _msg)
        throws NBUCommandOutputException
    {
        // Logs before throwing so that the message is recorded even if a caller replaces it.
        errorPrint(_msg);
        throw new NBUCommandOutputException(_msg);
    }
}
