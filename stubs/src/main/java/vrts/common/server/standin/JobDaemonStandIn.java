// Stand-in for the master server's job daemon (reached through vnetd), written for running the Activity Monitor without one.
package vrts.common.server.standin;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vrts.NbjConfig;

/**
 * The job daemon side of the master-server stand-in: the socket that
 * vrts.nbu.admin.amtr2.MonitoredServer.connectToBpjobd opens on the vnetd port and
 * vrts.nbu.admin.amtr2.JobdInterface then talks to. It replays the jobs file of the data folder
 * and logs every request it receives; it computes nothing the real daemon would.
 *
 * <p>Connection: the console sends its version "1\0" and gets "1\0" back, sends "1\0" and the
 * request "2\0", then the IPC string it got from the bpjava service
 * (ServerRequest.getJobdConnectionIPCString), ended by a NUL byte; the reply "0\0" accepts it.
 *
 * <p>Requests (big-endian ints): a command, then (except JCOM_TIME) the payload length in bytes
 * and the payload (a job id where there is one). Replies:
 * <ul>
 * <li>JCOM_TIME (22): one int, the server clock in seconds (the "clock" line of the jobs file).</li>
 * <li>JCOM_RETENTION (30): the number of retention levels, then an (amount, unit) int pair each.</li>
 * <li>JCOM_SREQUESTUPD (9): each job record of the summary, then JCOM_ENDOFSUMMARY (5) with
 * length 0; the "after" blocks of the file follow as updates, each after its delay.</li>
 * <li>JCOM_IDREGISTERUPD (14): the job's try data (3) and file data (4), when the file has them.</li>
 * <li>JCOM_CLEAN (18): JCOM_LOGDELETED (7) for the job, as the daemon reports each deletion.</li>
 * <li>JCOM_MONDISCONNECT (12): the connection is closed.</li>
 * <li>The others (JCOM_MONCONNECT, JCOM_IDDEREGISTER, JCOM_KILL, JCOM_KILLALL, JCOM_SUSPEND,
 * JCOM_RESUME, JCOM_RESTART ...) are only logged.</li>
 * </ul>
 * A reply record is: code, length (counting the 4-byte job id), job id, data. The data of a job
 * record is a list of fields: field code, size, then a 4-byte int, an 8-byte value (low word
 * first) or the text bytes ended by a NUL. Try data is text lines ended by '\n'; file data is
 * text lines ended by '\n' and a final NUL.
 *
 * <p>The jobs file ({@code jobs} in the data folder; '#' starts a comment line):
 * <pre>
 * clock SECONDS              the server clock reported to JCOM_TIME
 * retention AMOUNT UNIT      one line per retention level, from level 0 up
 * job ID                     a job record; its field lines follow:
 *   CODE int N               a 4-byte field
 *   CODE long N              an 8-byte field
 *   CODE text STRING         a text field (the rest of the line)
 * tries ID                   the job's try data, sent when its details are asked for;
 *   | LINE                   its lines ("Try N" starts try N, other lines are "Key value")
 * files ID                   the job's file data, sent when its details are asked for;
 *   | LINE                   its lines
 * after SECONDS              the records below are sent as updates, this long after the
 *                            summary (or after the previous "after" block)
 * deleted ID                 (in an "after" block) JCOM_LOGDELETED for the job
 * </pre>
 */
public class JobDaemonStandIn {

	private static final int JCOM_JOB = 1;
	private static final int JCOM_TRY = 3;
	private static final int JCOM_FILE = 4;
	private static final int JCOM_ENDOFSUMMARY = 5;
	private static final int JCOM_LOGDELETED = 7;
	private static final int JCOM_SREQUESTUPD = 9;
	private static final int JCOM_MONDISCONNECT = 12;
	private static final int JCOM_IDREGISTERUPD = 14;
	private static final int JCOM_CLEAN = 18;
	private static final int JCOM_TIME = 22;
	private static final int JCOM_RETENTION = 30;

	private static final HashMap NAMES = new HashMap();
	static {
		String[] names = {"9 JCOM_SREQUESTUPD", "11 JCOM_MONCONNECT", "12 JCOM_MONDISCONNECT",
			"14 JCOM_IDREGISTERUPD", "15 JCOM_IDDEREGISTER", "17 JCOM_RESTART", "18 JCOM_CLEAN",
			"20 JCOM_KILL", "21 JCOM_KILLALL", "22 JCOM_TIME", "30 JCOM_RETENTION", "46 JCOM_SUSPEND",
			"47 JCOM_RESUME"};
		for (int i = 0; i < names.length; i++) {
			int sp = names[i].indexOf(' ');
			NAMES.put(Integer.valueOf(names[i].substring(0, sp)), names[i].substring(sp + 1));
		}
	}

	private final File jobsFile;
	private final MasterServerStandIn server;

	public JobDaemonStandIn(File dataDir, MasterServerStandIn server) {
		this.jobsFile = new File(dataDir, "jobs");
		this.server = server;
	}

	/**
	 * Listens on 127.0.0.1 at the port (null: VNETD_PORT of nbj.conf, as the console reads it
	 * through NbjConfig) on a daemon thread. A port that cannot be had is logged, and the
	 * rest of the stand-in goes on without the job daemon.
	 */
	public static void start(File dataDir, String port, MasterServerStandIn server) {
		final JobDaemonStandIn jobd = new JobDaemonStandIn(dataDir, server);
		int p = port != null ? Integer.parseInt(port) : NbjConfig.getInstance().getVnetdPort();
		final ServerSocket listener;
		try {
			listener = new ServerSocket(p, 50, InetAddress.getByName("127.0.0.1"));
		} catch (IOException e) {
			server.log("job daemon: cannot listen on 127.0.0.1:" + p + ": " + e);
			return;
		}
		server.log("job daemon listening on 127.0.0.1:" + p + ", jobs file " + jobd.jobsFile.getAbsolutePath());
		Thread t = new Thread("job daemon listener") {
			public void run() {
				while (true) {
					try {
						Socket s = listener.accept();
						Thread c = new Thread(jobd.new Connection(s), "jobd " + s.getPort());
						c.setDaemon(true);
						c.start();
					} catch (IOException e) {
						jobd.server.log("job daemon: " + e);
						return;
					}
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	// ------------------------------------------------------------------ the jobs file

	/** The jobs file, read at each connection. */
	private static final class Jobs {
		int clock = -1;
		final List retention = new ArrayList();   // int[2]
		final List summary = new ArrayList();     // Record
		final HashMap tries = new HashMap();      // Integer -> Record
		final HashMap files = new HashMap();      // Integer -> Record
		final List updates = new ArrayList();     // Update
	}

	/** One reply record: code, job id and the data bytes. */
	private static final class Record {
		final int code;
		final int jobId;
		final ByteArrayOutputStream data = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(data);

		Record(int code, int jobId) {
			this.code = code;
			this.jobId = jobId;
		}
	}

	/** Records sent together, a delay after the previous ones. */
	private static final class Update {
		final long delayMs;
		final List records = new ArrayList();

		Update(long delayMs) {
			this.delayMs = delayMs;
		}
	}

	private Jobs readJobs() throws IOException {
		Jobs jobs = new Jobs();
		if (!jobsFile.isFile()) {
			throw new IOException("no jobs file " + jobsFile);
		}
		BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(jobsFile), "UTF-8"));
		try {
			Record current = null;
			Update update = null;
			String raw;
			int n = 0;
			while ((raw = r.readLine()) != null) {
				n++;
				String line = raw.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\s+", 3);
				try {
					if (f[0].equals("|")) {
						if (current == null || current.code == JCOM_JOB) {
							throw new IOException("a \"|\" line outside tries or files");
						}
						current.data.write((raw.substring(raw.indexOf('|') + 1).replaceFirst("^ ", "") + "\n").getBytes("UTF-8"));
					} else if (f[0].equals("clock")) {
						jobs.clock = Integer.parseInt(f[1]);
					} else if (f[0].equals("retention")) {
						jobs.retention.add(new int[] {Integer.parseInt(f[1]), Integer.parseInt(f[2])});
					} else if (f[0].equals("job") || f[0].equals("deleted")) {
						current = new Record(f[0].equals("job") ? JCOM_JOB : JCOM_LOGDELETED, Integer.parseInt(f[1]));
						(update == null ? jobs.summary : update.records).add(current);
					} else if (f[0].equals("tries") || f[0].equals("files")) {
						boolean tries = f[0].equals("tries");
						current = new Record(tries ? JCOM_TRY : JCOM_FILE, Integer.parseInt(f[1]));
						(tries ? jobs.tries : jobs.files).put(Integer.valueOf(current.jobId), current);
					} else if (f[0].equals("after")) {
						update = new Update(Math.round(Double.parseDouble(f[1]) * 1000));
						jobs.updates.add(update);
						current = null;
					} else if (Character.isDigit(f[0].charAt(0)) && f.length == 3) {
						if (current == null || current.code != JCOM_JOB) {
							throw new IOException("a field line outside a job record");
						}
						addField(current.out, Integer.parseInt(f[0]), f[1], f[2]);
					} else {
						throw new IOException("unknown line");
					}
				} catch (NumberFormatException e) {
					throw new IOException(jobsFile + ":" + n + ": bad number: " + raw);
				} catch (IOException e) {
					throw new IOException(jobsFile + ":" + n + ": " + e.getMessage() + ": " + raw);
				}
			}
		} finally {
			r.close();
		}
		// File data ends as a C string.
		for (java.util.Iterator it = jobs.files.values().iterator(); it.hasNext();) {
			((Record) it.next()).data.write(0);
		}
		return jobs;
	}

	private static void addField(DataOutputStream out, int code, String type, String value) throws IOException {
		out.writeInt(code);
		if (type.equals("int")) {
			out.writeInt(4);
			out.writeInt(Integer.parseInt(value.trim()));
		} else if (type.equals("long")) {
			long v = Long.parseLong(value.trim());
			out.writeInt(8);
			out.writeInt((int) v);
			out.writeInt((int) (v >>> 32));
		} else if (type.equals("text")) {
			byte[] b = value.getBytes("UTF-8");
			out.writeInt(b.length + 1);
			out.write(b);
			out.write(0);
		} else {
			throw new IOException("unknown field type " + type);
		}
	}

	// ------------------------------------------------------------------ connections

	/** One monitor connection: the vnetd handshake, then requests until MONDISCONNECT or the end. */
	private class Connection implements Runnable {
		private final Socket socket;
		private final String peer;
		private DataOutputStream out;
		private Jobs jobs;

		Connection(Socket socket) {
			this.socket = socket;
			this.peer = "jobd " + socket.getInetAddress().getHostAddress() + ":" + socket.getPort() + " ";
		}

		public void run() {
			try {
				DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
				out = new DataOutputStream(socket.getOutputStream());
				if (!handshake(in)) {
					return;
				}
				jobs = readJobs();
				while (true) {
					int command = in.readInt();
					if (command == JCOM_TIME) {
						server.log(peer + "JCOM_TIME");
						int clock = jobs.clock >= 0 ? jobs.clock : (int) (System.currentTimeMillis() / 1000);
						synchronized (out) {
							out.writeInt(clock);
							out.flush();
						}
						continue;
					}
					int length = in.readInt();
					if (length < 0 || length > 16384) {
						server.log(peer + "bad request length " + length + " of command " + command);
						return;
					}
					byte[] payload = new byte[length];
					in.readFully(payload);
					int jobId = length >= 4 ? new DataInputStream(new java.io.ByteArrayInputStream(payload)).readInt() : 0;
					String name = (String) NAMES.get(Integer.valueOf(command));
					server.log(peer + (name != null ? name : "command " + command) + (length >= 4 ? " " + jobId : ""));
					if (command == JCOM_MONDISCONNECT) {
						return;
					}
					answer(command, jobId);
				}
			} catch (IOException e) {
				server.log(peer + "connection ended: " + e);
			} finally {
				try {
					socket.close();
				} catch (IOException e) {
				}
			}
		}

		private boolean handshake(DataInputStream in) throws IOException {
			byte[] version = new byte[2];
			in.readFully(version);
			synchronized (out) {
				out.write(new byte[] {'1', 0});
				out.flush();
			}
			byte[] request = new byte[4];
			in.readFully(request);
			ByteArrayOutputStream ipc = new ByteArrayOutputStream();
			int b;
			while ((b = in.read()) > 0) {
				ipc.write(b);
			}
			if (b < 0 || ipc.size() == 0) {
				server.log(peer + "vnetd connection without an IPC string");
				return false;
			}
			server.log(peer + "vnetd connection, IPC string " + new String(ipc.toByteArray(), "UTF-8"));
			synchronized (out) {
				out.write(new byte[] {'0', 0});
				out.flush();
			}
			return true;
		}

		private void answer(int command, int jobId) throws IOException {
			if (command == JCOM_RETENTION) {
				synchronized (out) {
					out.writeInt(jobs.retention.size());
					for (int i = 0; i < jobs.retention.size(); i++) {
						int[] pair = (int[]) jobs.retention.get(i);
						out.writeInt(pair[0]);
						out.writeInt(pair[1]);
					}
					out.flush();
				}
			} else if (command == JCOM_SREQUESTUPD) {
				synchronized (out) {
					for (int i = 0; i < jobs.summary.size(); i++) {
						send((Record) jobs.summary.get(i));
					}
					out.writeInt(JCOM_ENDOFSUMMARY);
					out.writeInt(0);
					out.flush();
				}
				startUpdates();
			} else if (command == JCOM_IDREGISTERUPD) {
				Record tries = (Record) jobs.tries.get(Integer.valueOf(jobId));
				Record files = (Record) jobs.files.get(Integer.valueOf(jobId));
				synchronized (out) {
					if (tries != null) {
						send(tries);
					}
					if (files != null) {
						send(files);
					}
					out.flush();
				}
			} else if (command == JCOM_CLEAN) {
				synchronized (out) {
					send(new Record(JCOM_LOGDELETED, jobId));
					out.flush();
				}
			}
		}

		/** Writes one record; the caller holds the lock on out and flushes. */
		private void send(Record r) throws IOException {
			byte[] data = r.data.toByteArray();
			out.writeInt(r.code);
			out.writeInt(4 + data.length);
			out.writeInt(r.jobId);
			out.write(data);
		}

		/** Sends the "after" blocks of the jobs file, each after its delay. */
		private void startUpdates() {
			if (jobs.updates.isEmpty()) {
				return;
			}
			Thread t = new Thread(peer + "updates") {
				public void run() {
					try {
						for (int i = 0; i < jobs.updates.size(); i++) {
							Update u = (Update) jobs.updates.get(i);
							Thread.sleep(u.delayMs);
							synchronized (out) {
								for (int j = 0; j < u.records.size(); j++) {
									send((Record) u.records.get(j));
								}
								out.flush();
							}
							server.log(peer + "sent " + u.records.size() + " update record(s)");
						}
					} catch (InterruptedException e) {
					} catch (IOException e) {
						// the connection has ended
					}
				}
			};
			t.setDaemon(true);
			t.start();
		}
	}
}
