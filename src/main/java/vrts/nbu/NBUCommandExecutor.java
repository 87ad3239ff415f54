package vrts.nbu;

import java.io.File;

import javax.security.auth.Subject;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.Debug;

/**
 * Executes a NetBackup command on a master or remote host.
 */
public class NBUCommandExecutor {

/**
 * Runs either on one fixed ServerRequest or on requests borrowed from ServerRequestPool per call.
 */
public static int DEBUG_LEVEL = 8;

private Subject subject = null;
private ServerRequest serverRequest = null;
private boolean usingServerPool = false;
private String netBackupPath = null;
private String binPath = null;
private String adminPath = null;
private String fileSeparator = null;
protected ServerRequestPacket serverPacket = null;

/**
 * Leaves every path null; getFileSeparator then falls back to the local separator.
 */
protected NBUCommandExecutor() {
}

/**
 * Construct this object.
 *
 * @param  subject		The Subject for identifying the user.
 */
public NBUCommandExecutor(Subject subject)
		throws ServerException, NBUCommandExecutionException {
	// No request is held, so each execCommand borrows one from the pool and returns it. Paths come
	// from the pool's static getters.
	this.subject = subject;
	this.serverRequest = null;
	this.usingServerPool = true;
	this.fileSeparator = ServerRequestPool.getFileSeparator();
	this.binPath = ServerRequestPool.getNbBinPath();
	this.adminPath = ServerRequestPool.getNbAdminCmdPath();
}

/**
 * Construct this object.
 *
 * @param  serverRequest  a ServerRequest object for the host.
 */
public NBUCommandExecutor(ServerRequest serverRequest)
		throws ServerException, NBUCommandExecutionException {
	this.serverRequest = serverRequest;

	// A non-zero logon status is logged and thrown. The finally block still drops the packet data.
	this.serverPacket = serverRequest.Logon();
	try
	{
		if (serverPacket.statusCode != 0)
		{
			String msg = "server logon failed, status code " +
				serverPacket.statusCode + ": " + serverPacket.errorMessage;
			errorPrintln(msg);
			throw new NBUCommandExecutionException(serverPacket, msg);
		}

		this.fileSeparator = serverRequest.getFileSeparator();
		this.binPath = serverRequest.getNBBinPath();
		this.adminPath = serverRequest.getNBAdmincmdPath();
	} finally {
		
		// Clean up memory
		this.serverPacket.dataFromServer = null;
	}
}

public String getNetBackupPath() {
	return netBackupPath;
}

public String getBinPath() {
	return binPath;
}

public String getAdmincmdPath() {
	return adminPath;
}

public String getFileSeparator() {
	if (fileSeparator == null) {
		// Fall back to the local file separator.
		fileSeparator = File.separator;
	}

	return fileSeparator;
}


/**
 * Execute a command, which result is important.
 * @param command	The command to execute.
 *
 * @return	command's data from server.
 */

public String [] execCommand(String command)
	throws ServerException, NBUCommandExecutionException {
	return execCommand(command, true);
}

/**
 * Execute a command, which result may not be important.
 * @param command	The command to execute.
 * @param importantResult	flag indicating whether the output is needed.
 *
 * @return	command's data from server.
 */

public String [] execCommand(String command, boolean importantResult)
	throws ServerException, NBUCommandExecutionException
{
	String [] result = null;

	if (this.serverRequest == null) {

		// Use a serverRequest from the Pool.
		this.serverRequest = ServerRequestPool.getInstance().popServerRequest();
		this.usingServerPool = true;
	}

	// An empty array is returned when importantResult is false or when cloning fails.
	result = new String [0];
	if (Debug.doDebug(DEBUG_LEVEL))
	{
		debugPrintln(DEBUG_LEVEL, "executing command: " + command);
	}

	try
	{
		this.serverPacket = 
			((ServerRequestPacket)this.serverRequest.execCommand(command,
					importantResult).clone());
		int stat = this.serverPacket.statusCode;
		String msg = this.serverPacket.errorMessage;

		if (stat != 0)
		{
			throw new NBUCommandExecutionException(this.serverPacket);
		}

		if (importantResult) {
			result = this.serverPacket.dataFromServer;
		}
		// result already holds the array reference, so clearing the field does not empty the
		// returned data.
		this.serverPacket.dataFromServer = null;
	} catch (CloneNotSupportedException ex) {
		ex.printStackTrace();
	} catch (ServerException se)
	{
		errorPrintln(
		"execCommand(): ServerRequest.execCommand() failed due to ServerException: "+
		"("+se.getErrorCode()+")"+se.getErrorMsg());
		throw se;
	}
	finally {
		// A borrowed request goes back to the pool even on exceptions, and the field is reset so
		// the next call borrows again.
		if (this.usingServerPool && (this.serverRequest != null)) {
			ServerRequestPool.getInstance().pushServerRequest(this.serverRequest);
			this.serverRequest = null;
		}
	}

	return result;
}



protected void errorPrintln(String msg) {
	System.out.println(getClass().getName() + "-> " + msg);
}


protected static void debugPrintln(int level, String msg) {
	debugPrintln(NBUCommandExecutor.class, level, msg);
}

protected static void debugPrintln(Object obj, int level, String msg) {
	debugPrintln(obj.getClass(), level, msg);
}

protected static void debugPrintln(Class c, int level, String msg)
{
	Debug.println(level, c.getName() + "-> " + msg);
}





} // end class NBUCommandExecutor
