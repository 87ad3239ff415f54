package vrts.nbu.admin.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.BusyWorker;

/**
 * Runs the image search of the Search tab ("Search Now", and the refresh after an expire or a
 * primary copy change). The search lists the images the chosen action (verify, duplicate or
 * import) would act on: the action's command is run in its preview mode (-PD) with the search
 * criteria of CommandBuilder, on every server of the supplier's server list. Each output line
 * is one image copy in the form ImageInfo parses. The images found go to the supplier's display;
 * then the search button and the expire and primary copy actions are enabled again.
 */
class SearchEventHandler extends ImagesEventHandler implements ImagesConstants, ActionListener {

	/** Status of a preview that found no images: an empty result, not an error. */
	static final int STATUS_NO_IMAGES = 227;

	private SearchImages searchImages;
	private ImagesMain imagesMain;

	SearchEventHandler(CommandArgumentSupplier source) {
		super(source);
	}

	void setSearchImagesAndImagesMain(SearchImages searchImages, ImagesMain imagesMain) {
		this.searchImages = searchImages;
		this.imagesMain = imagesMain;
	}

	/**
	 * Starts the search in the background. When the criteria are not valid (the supplier has
	 * shown why), no search runs and the controls are enabled again at once.
	 */
	public void actionPerformed(ActionEvent e) {
		if (argSource == null) {
			debugPrint("WARNING: CommandArgumentSupplier is null");
			return;
		}
		if (!argSource.validateFields()) {
			searchDone();
			return;
		}
		String[] servers = argSource.getServerList();
		String[] commands = new String[servers.length];
		for (int i = 0; i < servers.length; i++) {
			commands[i] = buildSearchCommand(argSource, servers[i]);
		}
		argSource.getUIComponent().startBusyWorker(new SearchWorker(servers), commands);
	}

	/**
	 * The preview command of the chosen action for one master server: bpverify, bpduplicate or
	 * bpimport (application type 2, 3 or 1) with -PD, the criteria, -M server and, for import,
	 * -server with the media host when one is chosen.
	 */
	static String buildSearchCommand(CommandArgumentSupplier source, String server) {
		int type = source.getApplicationType();
		String program = type == 1 ? "bpimport" : (type == 3 ? "bpduplicate" : "bpverify");
		String command = "\"" + source.getNBAdmincmdPath() + program + "\" -PD"
			+ CommandBuilder.buildCommand(source, LB_All)
			+ " -M " + server;
		if (type == 1) {
			String mediaHost = source.getMediaHostname();
			if (mediaHost != null && !mediaHost.equalsIgnoreCase(LB_All)) {
				command += " -server " + mediaHost;
			}
		}
		return command;
	}

	/**
	 * The valid image lines of a preview's output; lines that do not parse are left out.
	 */
	static void addImages(String[] lines, String server, Vector images) {
		for (int i = 0; lines != null && i < lines.length; i++) {
			if (lines[i] == null || lines[i].trim().length() == 0) {
				continue;
			}
			ImageInfo info = new ImageInfo(lines[i], server);
			if (info.isValid()) {
				images.addElement(info);
			}
		}
	}

	/** Enables the search button and the expire and primary copy actions again. */
	private void searchDone() {
		if (searchImages != null) {
			searchImages.setSearchButtonEnabled(true);
		}
		if (imagesMain != null) {
			imagesMain.setPrimaryAndExpireEventHandlersEnabled(true);
		}
	}

	/** Runs the preview commands (one a server) and collects the images. */
	private class SearchWorker implements BusyWorker {
		private final String[] servers;

		SearchWorker(String[] servers) {
			this.servers = servers;
		}

		public Object startWork(Object arg) {
			String[] commands = (String[]) arg;
			Vector images = new Vector();
			ServerRequestPool pool = ServerRequestPool.getInstance();
			ServerRequest request;
			try {
				request = pool.popServerRequest();
			} catch (ServerException e) {
				errHandler.serverException(e);
				return new ImageInfo[0];
			}
			try {
				for (int i = 0; i < commands.length; i++) {
					ServerRequestPacket packet = request.execCommand(commands[i], true);
					if (packet.statusCode == 0) {
						addImages(packet.dataFromServer, servers[i], images);
					} else if (packet.statusCode != STATUS_NO_IMAGES) {
						errHandler.execCommandError(packet);
					}
				}
			} catch (ServerException e) {
				errHandler.serverException(e);
			} finally {
				pool.pushServerRequest(request);
			}
			ImageInfo[] found = new ImageInfo[images.size()];
			images.copyInto(found);
			return found;
		}

		public void workFinished(Object result) {
			argSource.display((ImageInfo[]) result);
			searchDone();
		}

		public void workInterrupted() {
			searchDone();
		}
	}
}
