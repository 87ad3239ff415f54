// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.MessageFormat;

import vrts.common.utilities.Interruptible;


/**
 * The console's connection to the master server: a TCP socket to the login's host and port over
 * which it logs on, runs command lines, reads, writes and lists files, and asks the server's
 * named services (host configuration, authorization, ...). Every call returns the server's reply
 * as a ServerRequestPacket (status code, error message, output lines); a ServerException means
 * the server could not be reached or the connection broke.
 *
 * <p>Wire protocol (UTF-8 text, each line ends with '\n'; every field is one line in which
 * '\\' is written "\\\\", a newline "\\n" and a carriage return "\\r"):
 * <pre>
 * request:  VERB nargs nlines      reply:  status nlines
 *           arg 1 .. arg nargs             error message (empty when none)
 *           line 1 .. line nlines          line 1 .. line nlines
 * </pre>
 * Verbs: LOGON user password; EXEC command getResults(1/0) background(1/0); READ path host;
 * WRITE path host mode account + lines (an empty path makes a new temporary file, whose path is
 * the first reply line); RENAME from to host; ATTR path host; LIST path host recursive(1/0);
 * CALL service args... (+ lines); BYE. LOGON must come first on a connection; its reply lines are
 * the install path (ending in the separator), the user's home, the file separator, the server's
 * host name and "true"/"false" for a Windows (PC) server.
 */
public class ServerRequest {
	/** Port used when neither the login nor nbj.conf's BPJAVA_PORT gives one. */
	public static final int DEFAULT_PORT = 13722;

	private static final int CONNECT_TIMEOUT_MS = 15000;
	private static final int READ_TIMEOUT_MS = 10 * 60 * 1000;

	private final String user;
	private final String password;
	private final String host;
	private final int port;

	private volatile Socket socket;
	private BufferedReader in;
	private Writer out;
	private boolean loggedOn;
	private String[] logonData;

	public ServerRequest(String user, String password, String host, int port) {
		this.user = user;
		this.password = password;
		this.host = host;
		this.port = port > 0 ? port : getDefaultPort();
	}

	/**
	 * The port named by BPJAVA_PORT in the "/nbj.conf" resource of the class path, or
	 * DEFAULT_PORT when there is no such file or key.
	 */
	public static int getDefaultPort() {
		InputStream is = ServerRequest.class.getResourceAsStream("/nbj.conf");
		if (is == null) {
			return DEFAULT_PORT;
		}
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;
			while ((line = r.readLine()) != null) {
				line = line.trim();
				int eq = line.indexOf('=');
				if (!line.startsWith("#") && eq > 0
					&& line.substring(0, eq).trim().equals("BPJAVA_PORT")) {
					return Integer.parseInt(line.substring(eq + 1).trim());
				}
			}
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
		return DEFAULT_PORT;
	}

	public String getHost() {
		return host;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	public int getMSPort() {
		return port;
	}

	/** A new, not yet connected request for the same server and user; it logs on when first used. */
	public ServerRequest cloneMe() {
		ServerRequest sr = new ServerRequest(user, password, host, port);
		synchronized (this) {
			sr.logonData = logonData;
		}
		return sr;
	}

	// ---------------------------------------------------------------- connection

	/**
	 * Connects (if needed) and logs on with the user and password. A refused logon comes back as
	 * a non-zero status with the server's message; the connection is then closed.
	 */
	public synchronized ServerRequestPacket Logon() throws ServerException {
		boolean reused = socket != null;
		ServerRequestPacket p;
		try {
			p = send("LOGON", new String[] {user, password}, null);
		} catch (ServerException e) {
			if (!reused) {
				throw e;
			}
			// The kept connection was gone: try once on a new one.
			p = send("LOGON", new String[] {user, password}, null);
		}
		if (p.statusCode == 0) {
			loggedOn = true;
			logonData = p.dataFromServer;
		} else {
			close();
		}
		return p;
	}

	/** Ends the connection; the request logs on again if it is used later. */
	public synchronized void StopServerIntf() {
		if (socket != null) {
			try {
				writeRequest("BYE", new String[0], null);
			} catch (IOException e) {
			}
		}
		close();
	}

	/** Closes the socket without waiting for a request in progress, which then fails. */
	private void abortConnection() {
		Socket s = socket;
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	private void close() {
		loggedOn = false;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
		socket = null;
		in = null;
		out = null;
	}

	private void connect() throws ServerException {
		if (host == null || host.trim().length() == 0) {
			throw new ServerException(ServerException.CONNECTION_ERROR,
				LocalizedConstants.SRV_ERR_Host_name_required);
		}
		try {
			Socket s = new Socket();
			s.connect(new InetSocketAddress(host.trim(), port), CONNECT_TIMEOUT_MS);
			s.setSoTimeout(READ_TIMEOUT_MS);
			socket = s;
			in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
			out = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
		} catch (IOException e) {
			close();
			throw new ServerException(ServerException.CONNECTION_ERROR,
				MessageFormat.format(LocalizedConstants.SRV_ERR_Cannot_connect_to_server,
					(Object[]) new String[] {host, String.valueOf(port), e.toString()}));
		}
	}

	/** Logs on if this request is not logged on yet; a refused logon is thrown. */
	private void ensureLoggedOn() throws ServerException {
		if (!loggedOn) {
			ServerRequestPacket p = Logon();
			if (p.statusCode != 0) {
				throw new ServerException(p.statusCode, p.errorMessage);
			}
		}
	}

	/** Sends one request after logging on and returns the reply. */
	private synchronized ServerRequestPacket request(String verb, String[] args, String[] lines)
		throws ServerException {
		boolean reused = loggedOn;
		ensureLoggedOn();
		try {
			return exchange(verb, args, lines);
		} catch (StaleConnectionException e) {
			close();
			if (!reused) {
				throw lost(e);
			}
			// The server closed the kept connection before taking the request: log on once more.
			ensureLoggedOn();
			try {
				return exchange(verb, args, lines);
			} catch (IOException e2) {
				close();
				throw lost(e2);
			}
		} catch (IOException e) {
			close();
			throw lost(e);
		}
	}

	/** Connects if needed, sends one request and reads its reply; a failure closes the connection. */
	private ServerRequestPacket send(String verb, String[] args, String[] lines) throws ServerException {
		try {
			return exchange(verb, args, lines);
		} catch (IOException e) {
			close();
			throw lost(e);
		}
	}

	private ServerRequestPacket exchange(String verb, String[] args, String[] lines) throws ServerException, IOException {
		if (socket == null) {
			connect();
		}
		try {
			writeRequest(verb, args, lines);
		} catch (IOException e) {
			throw new StaleConnectionException(e.toString());
		}
		try {
			return readReply();
		} catch (RuntimeException e) {
			close();
			throw new ServerException(ServerException.PROTOCOL_ERROR,
				MessageFormat.format(LocalizedConstants.SRV_ERR_Protocol_error, (Object[]) new String[] {host, e.toString()}));
		}
	}

	private ServerException lost(IOException e) {
		return new ServerException(ServerException.CONNECTION_ERROR,
			MessageFormat.format(LocalizedConstants.SRV_ERR_Connection_lost, (Object[]) new String[] {host, e.getMessage()}));
	}

	/** The server had closed the connection before the request reached it. */
	private static class StaleConnectionException extends IOException {
		StaleConnectionException(String message) {
			super(message);
		}
	}

	private void writeRequest(String verb, String[] args, String[] lines) throws IOException {
		int nlines = lines == null ? 0 : lines.length;
		StringBuffer sb = new StringBuffer();
		sb.append(verb).append(' ').append(args.length).append(' ').append(nlines).append('\n');
		for (int i = 0; i < args.length; i++) {
			sb.append(escape(args[i])).append('\n');
		}
		for (int i = 0; i < nlines; i++) {
			sb.append(escape(lines[i])).append('\n');
		}
		out.write(sb.toString());
		out.flush();
	}

	private ServerRequestPacket readReply() throws IOException {
		String head = in.readLine();
		if (head == null) {
			throw new StaleConnectionException("connection closed by the server");
		}
		String[] f = head.trim().split(" ");
		if (f.length != 2) {
			throw new IllegalArgumentException("bad reply header: " + head);
		}
		ServerRequestPacket p = new ServerRequestPacket();
		p.statusCode = Integer.parseInt(f[0]);
		int n = Integer.parseInt(f[1]);
		p.errorMessage = unescape(readLine());
		p.dataFromServer = new String[n];
		for (int i = 0; i < n; i++) {
			p.dataFromServer[i] = unescape(readLine());
		}
		return p;
	}

	private String readLine() throws IOException {
		String s = in.readLine();
		if (s == null) {
			throw new IOException("connection closed by the server");
		}
		return s;
	}

	/** One field of the wire protocol as one line (the stand-in writes and reads lines the same way). */
	public static String escape(String s) {
		if (s == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer(s.length() + 8);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\') {
				sb.append("\\\\");
			} else if (c == '\n') {
				sb.append("\\n");
			} else if (c == '\r') {
				sb.append("\\r");
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** The field that escape() made into a line. */
	public static String unescape(String s) {
		if (s.indexOf('\\') < 0) {
			return s;
		}
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length()) {
				char d = s.charAt(++i);
				sb.append(d == 'n' ? '\n' : d == 'r' ? '\r' : d);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- logon data

	/** One line of the logon reply; logs on first if needed. Null when the server cannot be reached. */
	private synchronized String logonValue(int index) {
		if (logonData == null) {
			try {
				ensureLoggedOn();
			} catch (ServerException e) {
				return null;
			}
		}
		return (logonData != null && index < logonData.length) ? logonData[index] : null;
	}

	/** True when the master server runs Windows. */
	public boolean getPC() {
		return "true".equalsIgnoreCase(logonValue(4));
	}

	public String getFileSeparator() {
		String s = logonValue(2);
		return s == null ? "/" : s;
	}

	/** The install path of the server, ending in the file separator (e.g. "/usr/openv/"). */
	private String getInstallPath() {
		String s = logonValue(0);
		return s == null ? "" : s;
	}

	public String getNBBinPath() {
		String sep = getFileSeparator();
		return getInstallPath() + "netbackup" + sep + "bin" + sep;
	}

	public String getNBAdmincmdPath() {
		return getNBBinPath() + "admincmd" + getFileSeparator();
	}

	public String getVolmgrBinPath() {
		String sep = getFileSeparator();
		return getInstallPath() + "volmgr" + sep + "bin" + sep;
	}

	// ---------------------------------------------------------------- commands

	/**
	 * Runs a command line on the server and waits for it. With getResults false the output lines
	 * are dropped (the packet then holds an empty array).
	 */
	public ServerRequestPacket execCommand(String command, boolean getResults) throws ServerException {
		ServerRequestPacket p = request("EXEC", new String[] {command, flag(getResults), "0"}, null);
		if (!getResults) {
			p.dataFromServer = new String[0];
		}
		return p;
	}

	/**
	 * Runs a command on a background thread and reports the packet (or the exception) to the
	 * callback; with background true the server only starts the command, as execInBackground.
	 * The returned object stops the wait: the callback then gets returnInterrupted.
	 */
	public Interruptible execCommand(String command, boolean getResults, boolean background,
		RequestCallbackIntf callback, Object data) throws ServerException {
		if (callback == null) {
			throw new ServerException(ServerException.PROTOCOL_ERROR, "no callback for " + command);
		}
		CommandThread t = new CommandThread(command, getResults, background, callback, data);
		t.start();
		return t;
	}

	/** Starts a command on the server without waiting for its end; the status says whether it started. */
	public ServerRequestPacket execInBackground(String command) throws ServerException {
		return request("EXEC", new String[] {command, "0", "1"}, null);
	}

	/** Runs one command for execCommand(..., callback, data). */
	private class CommandThread extends Thread implements Interruptible {
		private final String command;
		private final boolean getResults;
		private final boolean background;
		private final RequestCallbackIntf callback;
		private final Object data;
		private volatile boolean stopped;

		CommandThread(String command, boolean getResults, boolean background,
			RequestCallbackIntf callback, Object data) {
			super("ServerRequest " + command);
			setDaemon(true);
			this.command = command;
			this.getResults = getResults;
			this.background = background;
			this.callback = callback;
			this.data = data;
		}

		public void run() {
			ServerRequestPacket p = null;
			Exception failure = null;
			try {
				p = background ? execInBackground(command) : execCommand(command, getResults);
			} catch (Exception e) {
				failure = e;
			}
			if (stopped) {
				callback.returnInterrupted(new InterruptedException(command), data);
			} else if (failure != null) {
				callback.returnException(failure, data);
			} else {
				callback.returnSRPacket(p, data);
			}
		}

		/** Stops waiting for the command: the connection is closed under it, so the reply is not read. */
		public void interrupt() {
			stopped = true;
			abortConnection();
			super.interrupt();
		}
	}

	private static String flag(boolean b) {
		return b ? "1" : "0";
	}

	// ---------------------------------------------------------------- files

	/** The lines of a file on the server (status 2: no such file). */
	public ServerRequestPacket readFile(String path) throws ServerException {
		return readFile(path, "");
	}

	/** The lines of a file on the named host, read through the master server. */
	public ServerRequestPacket readFile(String path, String onHost) throws ServerException {
		return request("READ", new String[] {path, onHost == null ? "" : onHost}, null);
	}

	/**
	 * The first headLines and the last tailLines lines of a file (a preview of a long log); a
	 * file not longer than both together comes whole.
	 */
	public ServerRequestPacket readFile(String path, int headLines, int tailLines) throws ServerException {
		ServerRequestPacket p = readFile(path);
		String[] all = p.dataFromServer;
		int head = Math.max(0, headLines);
		int tail = Math.max(0, tailLines);
		if (p.statusCode == 0 && all != null && all.length > head + tail) {
			String[] part = new String[head + tail];
			System.arraycopy(all, 0, part, 0, head);
			System.arraycopy(all, all.length - tail, part, head, tail);
			p.dataFromServer = part;
		}
		return p;
	}

	/** Writes the lines to a new temporary file on the server; its path is dataFromServer[0]. */
	public ServerRequestPacket writeFile(String[] lines) throws ServerException {
		return request("WRITE", new String[] {"", "", "", ""}, lines);
	}

	/** Writes (replaces) a file on the server; its path comes back in dataFromServer[0]. */
	public ServerRequestPacket writeFile(String path, String[] lines) throws ServerException {
		return request("WRITE", new String[] {path, "", "", ""}, lines);
	}

	/**
	 * Writes a file on the named host through its client daemon, with the given file mode flags
	 * and account (null or "" for the defaults); localHost names the asking host (null: this one).
	 */
	public ServerRequestPacket bpcdWriteFileWithModeFlags(String localHost, String onHost, String path,
		String modeFlags, String account, String[] lines) throws ServerException {
		return request("WRITE", new String[] {path, nz(onHost), nz(modeFlags), nz(account)}, lines);
	}

	/** Renames a file on the named host through its client daemon. */
	public ServerRequestPacket bpcdRenameFile(String localHost, String onHost, String from, String to)
		throws ServerException {
		return request("RENAME", new String[] {from, to, nz(onHost)}, null);
	}

	/**
	 * The attributes of a file as one line of six fields: permissions, owner, group, size,
	 * modification time in milliseconds, name. Non-zero status when the file does not exist.
	 */
	public ServerRequestPacket getFileAttr(String path) throws ServerException {
		return request("ATTR", new String[] {path, ""}, null);
	}

	/** A directory listing, one line per entry in the getFileAttr format. */
	public ServerRequestPacket getDirectoryList(String path, boolean recursive) throws ServerException {
		return getRemoteDirectoryList(path, "", recursive);
	}

	/** A directory listing of the named host, read through the master server. */
	public ServerRequestPacket getRemoteDirectoryList(String path, String onHost, boolean recursive)
		throws ServerException {
		return request("LIST", new String[] {path, nz(onHost), flag(recursive)}, null);
	}

	/**
	 * The lines of the server's auth.conf (user authorizations), or null when it cannot be read.
	 */
	public String[] getAuthConfFileData() {
		try {
			String sep = getFileSeparator();
			ServerRequestPacket p = readFile(getInstallPath() + "java" + sep + "auth.conf");
			return p.statusCode == 0 ? p.dataFromServer : null;
		} catch (ServerException e) {
			return null;
		}
	}

	private static String nz(String s) {
		return s == null ? "" : s;
	}

	// ---------------------------------------------------------------- named services

	private ServerRequestPacket call(String service, String[] args, String[] lines) throws ServerException {
		String[] a = new String[args.length + 1];
		a[0] = service;
		for (int i = 0; i < args.length; i++) {
			a[i + 1] = nz(args[i]);
		}
		return request("CALL", a, lines);
	}

	/** Status 0 when the logged-on user holds the privilege in the given application. */
	public ServerRequestPacket getAuthorization(String application, String privilege) throws ServerException {
		return call("getAuthorization", new String[] {application, privilege}, null);
	}

	/** The configuration (KEY = value lines) of the named host. */
	public ServerRequestPacket getHostConfig(String hostName) throws ServerException {
		return call("getHostConfig", new String[] {hostName}, null);
	}

	/** Sets configuration entries (KEY = value lines) of the named host. */
	public ServerRequestPacket updateHostConfig(String hostName, String[] entries) throws ServerException {
		return call("updateHostConfig", new String[] {hostName}, entries);
	}

	/** The host information line (release, platform, paths) the named host's client daemon reports. */
	public ServerRequestPacket bpcdGetNBHostInfo(String hostName) throws ServerException {
		return call("bpcdGetNBHostInfo", new String[] {hostName}, null);
	}

	/** The true path of a directory (links resolved). */
	public ServerRequestPacket getRealDirName(String dir) throws ServerException {
		return call("getRealDirName", new String[] {dir}, null);
	}

	/** The volume pools of all storage units of the server. */
	public ServerRequestPacket getVmPoolListFromSU(String serverName) throws ServerException {
		return call("getVmPoolListFromSU", new String[] {"", serverName}, null);
	}

	/** The volume pools of one storage unit (null: all) of the server. */
	public ServerRequestPacket getVmPoolListFromSU(String storageUnit, String serverName) throws ServerException {
		return call("getVmPoolListFromSU", new String[] {storageUnit, serverName}, null);
	}

	/**
	 * The storage units of the server (one line each, in the form StorageUnitInfo parses), then a
	 * line "__GROUPS__", then the storage unit groups (one line each: label, then the members).
	 */
	public ServerRequestPacket getStUnitAndGroupList(String serverName) throws ServerException {
		return call("getStUnitAndGroupList", new String[] {serverName}, null);
	}

	/** The vault profiles of the server (robot, vault, profile per line); profileFilter null: all. */
	public ServerRequestPacket getVaultsProfiles(String serverName, String profileFilter) throws ServerException {
		return call("getVaultsProfiles", new String[] {serverName, profileFilter}, null);
	}

	/** The status of the named processes (e.g. "#ALLBP": all daemons) on the server. */
	public ServerRequestPacket getProcessStatus(String processes, String serverName) throws ServerException {
		return call("getProcessStatus", new String[] {processes, serverName}, null);
	}

	/** The string that identifies this console to the job daemon (activity monitor connection). */
	public ServerRequestPacket getJobdConnectionIPCString(String serverName) throws ServerException {
		return call("getJobdConnectionIPCString", new String[] {serverName}, null);
	}

	/** Tells the server whether the job daemon accepted the connection made with ipcString. */
	public ServerRequestPacket acknowledgeJobdConnection(String ipcString, boolean accepted) throws ServerException {
		return call("acknowledgeJobdConnection", new String[] {ipcString, String.valueOf(accepted)}, null);
	}

	public String toString() {
		return "ServerRequest[" + user + "@" + host + ":" + port + (loggedOn ? ", logged on" : "") + "]";
	}
}
