// Stand-in for the master server (its bpjava service), written for running the consoles without one.
package vrts.common.server.standin;

import static vrts.common.server.ServerRequest.escape;
import static vrts.common.server.ServerRequest.unescape;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import vrts.NbjConfig;

/**
 * A plain stand-in for the master server that vrts.common.server.ServerRequest talks to. It
 * listens on 127.0.0.1 only and answers from files; it computes nothing the real server would.
 *
 * <p>Usage: {@code java -cp <classes> vrts.common.server.standin.MasterServerStandIn
 * [--port N] [--data DIR] [--work DIR] [--log FILE]} (or the system properties standin.port,
 * standin.data, standin.work, standin.log). Defaults: the port is BPJAVA_PORT of nbj.conf, as the
 * console reads it through NbjConfig; the data folder is stubs/master (looked for
 * from the working directory upwards); written files go to target/master-disk; the log is
 * target/master-standin.log.
 *
 * <p>The data folder holds:
 * <ul>
 * <li>{@code users}: one "user password" pair a line; a logon with another pair is refused.</li>
 * <li>{@code logon}: the five lines a logon returns (install path ending in the separator, home
 * folder, file separator, server host name, "true"/"false" for a Windows server).</li>
 * <li>{@code responses/index}, then each {@code responses/*.index} in name order: "pattern TAB
 * response-file" lines, tried in order; the pattern is
 * a Java regular expression searched for in the command line. Named services
 * (ServerRequest.getHostConfig and the like) arrive as "@service arg1 arg2 ...". In a response
 * file, leading lines starting with "#" describe it; the next line is the status code, optionally
 * followed by the error message; the other lines are the output, as they are. A command line no pattern matches gets status {@value #UNKNOWN_COMMAND_STATUS}.</li>
 * <li>{@code licence-queries}: patterns of command lines that ask about licences; they are always
 * refused with status {@value #LICENCE_REFUSED_STATUS}.</li>
 * <li>{@code disk/}: the server's disk: a path /a/b is disk/a/b. Written files go to the work
 * folder (so the data folder is never changed), which reads and listings look at first.</li>
 * </ul>
 * Every request is logged, with the command line, to stdout and to the log file.
 *
 * <p>The wire protocol is the one described in vrts.common.server.ServerRequest.
 *
 * <p>The job daemon's socket protocol (vrts.nbu.admin.amtr2.JobdInterface, MonitoredServer: the
 * vnetd handshake and the job records from the {@code jobs} file of the data folder) is served by
 * JobDaemonStandIn on its own listener, started from main beside the bpjava listener, on the
 * port given by --vnetd-port N (or standin.vnetdPort), else VNETD_PORT of "/nbj.conf", else 13724.
 */
public class MasterServerStandIn {
	public static final int UNKNOWN_COMMAND_STATUS = 127;
	public static final int LICENCE_REFUSED_STATUS = 1;
	public static final int LOGON_REFUSED_STATUS = 1;
	public static final int NO_SUCH_FILE_STATUS = 2;
	public static final int IO_ERROR_STATUS = 5;
	public static final int NOT_LOGGED_ON_STATUS = 13;

	private final File dataDir;
	private final File diskDir;
	private final File workDir;
	private final PrintWriter log;
	private int tempCounter;

	public MasterServerStandIn(File dataDir, File workDir, File logFile) throws IOException {
		this.dataDir = dataDir;
		this.diskDir = new File(dataDir, "disk");
		this.workDir = workDir;
		File parent = logFile.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		this.log = new PrintWriter(new OutputStreamWriter(new FileOutputStream(logFile, true), "UTF-8"), true);
	}

	public static void main(String[] args) throws IOException {
		String port = option(args, "--port", "standin.port", null);
		String data = option(args, "--data", "standin.data", null);
		String work = option(args, "--work", "standin.work", "target" + File.separator + "master-disk");
		String logFile = option(args, "--log", "standin.log", "target" + File.separator + "master-standin.log");

		File dataDir = data != null ? new File(data) : findDataDir();
		if (dataDir == null || !dataDir.isDirectory()) {
			System.err.println("master-server stand-in: no data folder (stubs/master); give it with --data DIR");
			System.exit(2);
		}
		int p = port != null ? Integer.parseInt(port) : NbjConfig.getInstance().getBpjavaPort();
		MasterServerStandIn server = new MasterServerStandIn(dataDir, new File(work), new File(logFile));
		ServerSocket listener = new ServerSocket(p, 50, InetAddress.getByName("127.0.0.1"));
		server.log("listening on 127.0.0.1:" + p + ", data " + dataDir.getAbsolutePath()
			+ ", written files in " + new File(work).getAbsolutePath() + ", log " + new File(logFile).getAbsolutePath());
		JobDaemonStandIn.start(dataDir, option(args, "--vnetd-port", "standin.vnetdPort", null), server);
		while (true) {
			Socket s = listener.accept();
			Thread t = new Thread(server.new Session(s), "session " + s.getPort());
			t.setDaemon(true);
			t.start();
		}
	}

	private static String option(String[] args, String name, String property, String def) {
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals(name)) {
				return args[i + 1];
			}
		}
		return System.getProperty(property, def);
	}

	/** stubs/master, looked for from the working directory and its parents. */
	private static File findDataDir() {
		File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
		while (dir != null) {
			File f = new File(dir, "stubs" + File.separator + "master");
			if (f.isDirectory()) {
				return f;
			}
			dir = dir.getParentFile();
		}
		return null;
	}

	synchronized void log(String message) {
		String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + message;
		System.out.println(line);
		log.println(line);
	}

	// ------------------------------------------------------------------ data files

	private static String[] readLines(InputStream is) throws IOException {
		BufferedReader r = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		try {
			List lines = new ArrayList();
			String line;
			while ((line = r.readLine()) != null) {
				lines.add(line);
			}
			return (String[]) lines.toArray(new String[lines.size()]);
		} finally {
			r.close();
		}
	}

	private static String[] readLines(File f) throws IOException {
		return readLines(new FileInputStream(f));
	}

	/** The non-blank, non-comment lines of a data file (none when it is missing). */
	private String[] dataLines(String name) throws IOException {
		File f = new File(dataDir, name);
		if (!f.isFile()) {
			return new String[0];
		}
		String[] all = readLines(f);
		List kept = new ArrayList();
		for (int i = 0; i < all.length; i++) {
			if (all[i].trim().length() > 0 && !all[i].trim().startsWith("#")) {
				kept.add(all[i]);
			}
		}
		return (String[]) kept.toArray(new String[kept.size()]);
	}

	private boolean checkUser(String user, String password) throws IOException {
		String[] users = dataLines("users");
		for (int i = 0; i < users.length; i++) {
			String[] f = users[i].trim().split("\\s+", 2);
			if (f.length == 2 && f[0].equals(user) && f[1].equals(password)) {
				return true;
			}
		}
		return false;
	}

	private boolean isLicenceQuery(String line) throws IOException {
		String[] patterns = dataLines("licence-queries");
		for (int i = 0; i < patterns.length; i++) {
			if (find(patterns[i].trim(), line)) {
				return true;
			}
		}
		return false;
	}

	private static boolean find(String pattern, String line) {
		try {
			return Pattern.compile(pattern).matcher(line).find();
		} catch (PatternSyntaxException e) {
			return false;
		}
	}

	/** The reply for a command line: a licence refusal, the matching response file, or "unknown". */
	private Reply answer(String line) throws IOException {
		if (isLicenceQuery(line)) {
			return new Reply(LICENCE_REFUSED_STATUS, "Licence queries are refused by the master-server stand-in: " + line);
		}
		// "responses/index" first, then each part's own "responses/*.index" file in name order.
		List all = new ArrayList(Arrays.asList(dataLines("responses" + File.separator + "index")));
		String[] parts = new File(dataDir, "responses").list();
		Arrays.sort(parts == null ? new String[0] : parts);
		for (int i = 0; parts != null && i < parts.length; i++) {
			if (parts[i].endsWith(".index")) {
				all.addAll(Arrays.asList(dataLines("responses" + File.separator + parts[i])));
			}
		}
		String[] index = (String[]) all.toArray(new String[all.size()]);
		for (int i = 0; i < index.length; i++) {
			int tab = index[i].lastIndexOf('\t');
			if (tab <= 0) {
				continue;
			}
			if (find(index[i].substring(0, tab).trim(), line)) {
				File f = new File(new File(dataDir, "responses"), index[i].substring(tab + 1).trim());
				if (!f.isFile()) {
					return new Reply(IO_ERROR_STATUS, "stand-in response file missing: " + f);
				}
				// Leading "#" lines describe the file; the next line is the status line.
				String[] lines = readLines(f);
				int head = 0;
				while (head < lines.length && lines[head].startsWith("#")) {
					head++;
				}
				String first = head < lines.length ? lines[head].trim() : "0";
				int sp = first.indexOf(' ');
				int status = Integer.parseInt(sp < 0 ? first : first.substring(0, sp));
				String message = sp < 0 ? "" : first.substring(sp + 1).trim();
				return new Reply(status, message, Arrays.asList(lines).subList(Math.min(head + 1, lines.length), lines.length));
			}
		}
		return new Reply(UNKNOWN_COMMAND_STATUS, "The master-server stand-in has no response for: " + line);
	}

	// ------------------------------------------------------------------ the server's disk

	/** The path relative to the disk root ("" for the root); null when it leaves the root. */
	private static String relative(String path) {
		String p = path.replace('\\', '/');
		if (p.length() > 1 && p.charAt(1) == ':') {
			p = p.substring(2);
		}
		List parts = new ArrayList();
		String[] f = p.split("/");
		for (int i = 0; i < f.length; i++) {
			if (f[i].length() == 0 || f[i].equals(".")) {
				continue;
			}
			if (f[i].equals("..")) {
				if (parts.isEmpty()) {
					return null;
				}
				parts.remove(parts.size() - 1);
			} else {
				parts.add(f[i]);
			}
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < parts.size(); i++) {
			sb.append(i > 0 ? "/" : "").append(parts.get(i));
		}
		return sb.toString();
	}

	/** The file standing for the path: the written copy if there is one, else the data folder's. */
	private File existing(String rel) {
		File w = new File(workDir, rel);
		return w.exists() ? w : new File(diskDir, rel);
	}

	private static String attrLine(File f, String name) {
		return (f.isDirectory() ? "drwxr-xr-x" : "-rw-r--r--") + " root bin "
			+ (f.isDirectory() ? 0 : f.length()) + " " + f.lastModified() + " " + name;
	}

	private void list(String rel, String prefix, boolean recursive, List out) {
		TreeMap entries = new TreeMap();
		File[] dirs = {new File(diskDir, rel), new File(workDir, rel)};
		for (int d = 0; d < dirs.length; d++) {
			File[] files = dirs[d].listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				entries.put(files[i].getName(), files[i]);
			}
		}
		for (java.util.Iterator it = entries.keySet().iterator(); it.hasNext();) {
			String name = (String) it.next();
			File f = (File) entries.get(name);
			out.add(attrLine(f, prefix + name));
			if (recursive && f.isDirectory()) {
				list(rel.length() == 0 ? name : rel + "/" + name, prefix + name + "/", true, out);
			}
		}
	}

	private Reply read(String path) throws IOException {
		String rel = relative(path);
		File f = rel == null ? null : existing(rel);
		if (f == null || !f.exists()) {
			return new Reply(NO_SUCH_FILE_STATUS, path + ": No such file or directory");
		}
		if (f.isDirectory()) {
			return new Reply(IO_ERROR_STATUS, path + ": Is a directory");
		}
		return new Reply(0, "", Arrays.asList(readLines(f)));
	}

	private synchronized Reply write(String path, String user, List lines) throws IOException {
		if (path.length() == 0) {
			// A new temporary file, named like the server's: "jbp..." in the user's log folder.
			do {
				path = "/usr/openv/netbackup/logs/user_ops/" + user + "/logs/jbp" + System.currentTimeMillis()
					+ "_" + (++tempCounter);
			} while (existing(relative(path)).exists());
		}
		String rel = relative(path);
		if (rel == null || rel.length() == 0) {
			return new Reply(IO_ERROR_STATUS, path + ": not a file path");
		}
		File f = new File(workDir, rel);
		f.getParentFile().mkdirs();
		Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
		try {
			for (int i = 0; i < lines.size(); i++) {
				w.write((String) lines.get(i));
				w.write('\n');
			}
		} finally {
			w.close();
		}
		return new Reply(0, "", Arrays.asList(new String[] {path}));
	}

	private synchronized Reply rename(String from, String to) throws IOException {
		Reply r = read(from);
		if (r.status != 0) {
			return r;
		}
		Reply w = write(to, "", r.lines);
		File old = new File(workDir, relative(from));
		if (w.status == 0 && old.isFile()) {
			old.delete();
		}
		return w;
	}

	// ------------------------------------------------------------------ sessions

	private static final class Reply {
		final int status;
		final String message;
		final List lines;

		Reply(int status, String message) {
			this(status, message, new ArrayList());
		}

		Reply(int status, String message, List lines) {
			this.status = status;
			this.message = message;
			this.lines = lines;
		}
	}

	/** One client connection: reads requests and writes replies until BYE or end of stream. */
	private class Session implements Runnable {
		private final Socket socket;
		private String user;
		private String peer;

		Session(Socket socket) {
			this.socket = socket;
			this.peer = socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
		}

		public void run() {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
				Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
				String head;
				while ((head = in.readLine()) != null) {
					String[] h = head.trim().split(" ");
					if (h.length != 3) {
						log(peer + " bad request header: " + head);
						break;
					}
					String[] args = readFields(in, Integer.parseInt(h[1]));
					List lines = Arrays.asList(readFields(in, Integer.parseInt(h[2])));
					if (h[0].equals("BYE")) {
						break;
					}
					Reply r;
					try {
						r = handle(h[0], args, lines);
					} catch (IOException e) {
						r = new Reply(IO_ERROR_STATUS, e.toString());
					} catch (RuntimeException e) {
						r = new Reply(IO_ERROR_STATUS, "stand-in error: " + e);
					}
					if (r.status != 0) {
						log(peer + "   -> status " + r.status + " " + r.message);
					}
					writeReply(out, r);
				}
			} catch (IOException e) {
				log(peer + " connection error: " + e);
			} finally {
				try {
					socket.close();
				} catch (IOException e) {
				}
			}
		}

		private String[] readFields(BufferedReader in, int n) throws IOException {
			String[] f = new String[n];
			for (int i = 0; i < n; i++) {
				String s = in.readLine();
				if (s == null) {
					throw new IOException("request cut short");
				}
				f[i] = unescape(s);
			}
			return f;
		}

		private void writeReply(Writer out, Reply r) throws IOException {
			StringBuffer sb = new StringBuffer();
			sb.append(r.status).append(' ').append(r.lines.size()).append('\n');
			sb.append(escape(r.message)).append('\n');
			for (int i = 0; i < r.lines.size(); i++) {
				sb.append(escape((String) r.lines.get(i))).append('\n');
			}
			out.write(sb.toString());
			out.flush();
		}

		private String arg(String[] args, int i) {
			return i < args.length ? args[i] : "";
		}

		private Reply handle(String verb, String[] args, List lines) throws IOException {
			if (verb.equals("LOGON")) {
				String u = arg(args, 0);
				log(peer + " LOGON " + u);
				if (!checkUser(u, arg(args, 1))) {
					user = null;
					return new Reply(LOGON_REFUSED_STATUS, "Login refused: unknown user name or wrong password for " + u + ".");
				}
				user = u;
				String[] logon = dataLines("logon");
				return new Reply(0, "", Arrays.asList(logon));
			}
			if (user == null) {
				log(peer + " " + verb + " refused: not logged on");
				return new Reply(NOT_LOGGED_ON_STATUS, "Not logged on.");
			}
			String who = peer + " " + user + " ";
			if (verb.equals("EXEC")) {
				String command = arg(args, 0);
				log(who + "EXEC" + ("1".equals(arg(args, 2)) ? " (background) " : " ") + command);
				return answer(command);
			}
			if (verb.equals("CALL")) {
				StringBuffer sb = new StringBuffer("@").append(arg(args, 0));
				for (int i = 1; i < args.length; i++) {
					sb.append(' ').append(args[i]);
				}
				String line = sb.toString().trim();
				log(who + "CALL " + line + (lines.isEmpty() ? "" : " (" + lines.size() + " lines)"));
				for (int i = 0; i < lines.size(); i++) {
					log(who + "   | " + escape((String) lines.get(i)));
				}
				return answer(line);
			}
			if (verb.equals("READ")) {
				log(who + "READ " + arg(args, 0) + host(arg(args, 1)));
				return read(arg(args, 0));
			}
			if (verb.equals("WRITE")) {
				Reply r = write(arg(args, 0), user, lines);
				log(who + "WRITE " + (r.lines.isEmpty() ? arg(args, 0) : r.lines.get(0)) + host(arg(args, 1))
					+ " (" + lines.size() + " lines)");
				for (int i = 0; i < lines.size(); i++) {
					log(who + "   | " + escape((String) lines.get(i)));
				}
				return r;
			}
			if (verb.equals("RENAME")) {
				log(who + "RENAME " + arg(args, 0) + " " + arg(args, 1) + host(arg(args, 2)));
				return rename(arg(args, 0), arg(args, 1));
			}
			if (verb.equals("ATTR")) {
				log(who + "ATTR " + arg(args, 0) + host(arg(args, 1)));
				String rel = relative(arg(args, 0));
				File f = rel == null ? null : existing(rel);
				if (f == null || !f.exists()) {
					return new Reply(NO_SUCH_FILE_STATUS, arg(args, 0) + ": No such file or directory");
				}
				return new Reply(0, "", Arrays.asList(new String[] {attrLine(f, f.getName())}));
			}
			if (verb.equals("LIST")) {
				log(who + "LIST " + arg(args, 0) + host(arg(args, 1)) + ("1".equals(arg(args, 2)) ? " (recursive)" : ""));
				String rel = relative(arg(args, 0));
				if (rel == null || !(new File(diskDir, rel).isDirectory() || new File(workDir, rel).isDirectory())) {
					return new Reply(NO_SUCH_FILE_STATUS, arg(args, 0) + ": No such file or directory");
				}
				List out = new ArrayList();
				list(rel, "", "1".equals(arg(args, 2)), out);
				return new Reply(0, "", out);
			}
			log(who + "unknown request " + verb);
			return new Reply(UNKNOWN_COMMAND_STATUS, "Unknown request: " + verb);
		}

		private String host(String h) {
			return h.length() == 0 ? "" : " (host " + h + ")";
		}
	}
}
