package vrts.nbu.admin.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.swing.BusyWorker;
import vrts.common.utilities.framework.UIComponent;

/**
 * <P>This class is used as an event handler for the expire images functionality.</P>
 */
class ExpireEventHandler  extends ImagesEventHandler 
						 implements ImagesConstants, ActionListener, LocalizedStrings {

    /** A reference to the Server Request Packet. */
    ServerRequestPacket srp = null;

    /** The master server. */
    String currentMaster;

    /** Selected images */
    ImageInfo [] selectedImageInfos = null;

	volatile boolean interrupted = false;
	
	UIComponent  uiComp = null;
	
	// Inner class for SearchWorker
	class ExpireImagesSearchWorker implements BusyWorker {

		// Indicates the work is finished
		public void workFinished(Object result) {
			if (searchImages != null)
				searchImages.updateSearchTable( null );
		}
		
		// Additional work to interrupt the BusyWorker
		public void workInterrupted() {
			interrupted = true;
		}
		
		// The procedure for the worker
		public Object startWork(Object arg) {
			interrupted = false;
			// Do the work with the argument 
			if (arg != null) {
				doExpire( (ImageInfo[])arg );
			}
			return null;
		}
	}
	
	ExpireImagesSearchWorker expireImageSearchWorker;

    private SearchImages searchImages = null;

    /* Constructor */
    public ExpireEventHandler(CommandArgumentSupplier argSrc) {
		super(argSrc);
		uiComp = argSrc.getUIComponent();
    }

    void setSearchImages(SearchImages searchImages) {
	this.searchImages = searchImages;
    }

    public void actionPerformed(ActionEvent evt) {
	if ( argSource == null ) {
	    debugPrint("WARNING: CommandArgumentSupplier is null");
	    return;
	}

	if ( argSource.validateFields() ) {
	    currentMaster = argSource.getCurrentServer();

	    ImageInfo [] selectedImages = argSource.getSelectedImageInfos();
	    if ( null == selectedImages )
	    { // if there is nothing to work on, don't.
		return;
	    }
	    expireImageSearchWorker = new ExpireImagesSearchWorker();
	    uiComp.startBusyWorker(expireImageSearchWorker, selectedImages);
	}
    }
    
    private void doExpire(ImageInfo[] selectedImages) {
    	int i;    // counter
	if ( null == selectedImages )
	{
	    return;
	}

    ServerRequestPool reqPool =
    	ServerRequestPool.getInstance();
        ServerRequest request = null;
		try {
	    request = reqPool.popServerRequest();
	} catch (ServerException e) {
	    errHandler.serverException(e);
	    return;
	}
    // loop through selected images and expire
    for (i = 0; i < selectedImages.length && !interrupted; i++) {

	// first, build the command
	String command = "\"" + ServerRequestPool.getNbAdminCmdPath() + "bpexpdate\"";
	command += " -force -d 0";
	command += " -M ";
	command += currentMaster;
	command += " -backupid ";
	command += selectedImages[i].getImageID().toString();
	command += " -copy ";
	command += selectedImages[i].getCopyNum();

	    try {
		// Execute the command in the foreground and
		// capture output
		ServerRequestPacket packet = 
		    request.execCommand(command, true);
		if (packet.statusCode != 0) {
		    showCommandStatus(false, packet.errorMessage);
		}
	    } catch (ServerException e) {
		errHandler.serverException(e);
	    }
	}
	reqPool.pushServerRequest( request );
    }
}
