package vrts.testsupport;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;

import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.icache.PortalControl;

/**
 * Starts the master-server stand-in in its own process on a free port of 127.0.0.1 for a test
 * class, and stops it afterwards. Its written files and log go to a fresh temporary folder.
 */
public class StandInRule extends ExternalResource {
	public static final String USER = "root";
	public static final String PASSWORD = "root";

	private Process process;
	private File dir;
	private int port;

	protected void before() throws Throwable {
		dir = Files.createTempDirectory("standin").toFile();
		ServerSocket probe = new ServerSocket(0);
		port = probe.getLocalPort();
		probe.close();
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"vrts.common.server.standin.MasterServerStandIn", "--port", String.valueOf(port),
				"--work", new File(dir, "disk").getPath(), "--log", logFile().getPath())
				.redirectErrorStream(true).redirectOutput(new File(dir, "stdout")).start();
		for (int i = 0; i < 200; i++) {
			try {
				new Socket("127.0.0.1", port).close();
				return;
			} catch (java.io.IOException e) {
				Thread.sleep(50);
			}
		}
		throw new IllegalStateException("the master-server stand-in did not start on port " + port);
	}

	protected void after() {
		if (process != null) {
			process.destroy();
		}
	}

	public int port() {
		return port;
	}

	/** A request logged on as root, as the login window makes it. */
	public ServerRequest login() throws Exception {
		ServerRequest request = new ServerRequest(USER, PASSWORD, "localhost", port);
		request.Logon();
		return request;
	}

	/**
	 * Logs on as the console window does: root's request goes into the request pool, and a server
	 * portal is created for the returned supplier, which hands that request out. The caller
	 * releases the portal (PortalControl.releaseServerPortal) when done.
	 */
	public UIArgumentSupplierAdapter consoleSupplier() throws Exception {
		final ServerRequest request = login();
		ServerRequestPool.getInstance().setServerRequest(request);
		UIArgumentSupplierAdapter supplier = new UIArgumentSupplierAdapter() {
			public ServerRequest getServerRequest() {
				return request;
			}
		};
		PortalControl.createServerPortal(supplier);
		return supplier;
	}

	/** The folder where the stand-in keeps the files the console wrote to the server's disk. */
	public File writtenDisk() {
		return new File(dir, "disk");
	}

	/** Every line the stand-in logged so far (requests, command lines, written lines, statuses). */
	public List<String> commandLog() throws Exception {
		File f = logFile();
		return f.isFile() ? Files.readAllLines(f.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
	}

	/** True when some logged line contains the text. */
	public boolean logged(String text) throws Exception {
		for (String line : commandLog()) {
			if (line.contains(text)) {
				return true;
			}
		}
		return false;
	}

	private File logFile() {
		return new File(dir, "standin.log");
	}
}
