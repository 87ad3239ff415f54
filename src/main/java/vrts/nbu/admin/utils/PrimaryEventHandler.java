/*
 * Sets the primary copy of the selected backup images. actionPerformed validates the fields,
 * records the current server and the selected images, then hands them to a
 * PrimaryCopyOperationWorker through the UI component's busy-worker mechanism. The worker's
 * startWork calls doSetPrimary, which runs one bpduplicate -npc command per image over a single
 * pooled ServerRequest. The interrupted flag lets workInterrupted stop that loop between images,
 * and workFinished refreshes the search table afterwards.
 */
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
 * This class handles primary copy operations.
 *
 */

class PrimaryEventHandler extends ImagesEventHandler implements ImagesConstants, ActionListener {

    ServerRequestPacket srp         = null;
    String              currentMaster;
    UIComponent         uiComp;
    /**
     * Checked before each image in doSetPrimary; volatile so a value set on another thread is seen
     * by that loop.
     */
    volatile boolean    interrupted = false;
    PrimaryCopyOperationWorker worker;

    /**
     * Construct a new event handler.
     *
     * @param source
     *            supplier of the command arguments
     */
    public PrimaryEventHandler(CommandArgumentSupplier source) {
        super(source);
    }

    private SearchImages searchImages = null;

    void setSearchImages(SearchImages si) {
        searchImages = si;
    }

    /**
     * Handle all action commands corresponding to primary copy operations
     */
    public void actionPerformed(ActionEvent e) {
        if(argSource == null) {
            debugPrint("WARNING: CommandArgumentSupplier is null");
            return;
        }

        if(argSource.validateFields()) {
            currentMaster = argSource.getCurrentServer();

            ImageInfo[] images = argSource.getSelectedImageInfos();

            if(null == images){
                return;
            }
            worker = new PrimaryCopyOperationWorker();

            // The UI component is fetched once and reused by later actions.
            if(uiComp == null) uiComp = argSource.getUIComponent();

            uiComp.startBusyWorker(worker, images);
        }
    }

    /**
     * Issues primary copy command over specified image
     */
    private void doSetPrimary(ImageInfo[] images) {

        if(null == images) return;

        ServerRequestPool pool = ServerRequestPool.getInstance();
        ServerRequest     sr   = null;

        try {
            // One ServerRequest serves every image and goes back to the pool only after the loop;
            // if popping fails, no command is run.
            sr   = pool.popServerRequest();
        } catch(ServerException e) {
            errHandler.serverException(e);
            return;
        }
        // An interruption stops the loop before the next image; a command already in progress
        // still finishes.
        for(int i = 0; i < images.length && interrupted == false; i++) {
			
            // For copy 2 the command reads "...bpduplicate" -M <master> -java -npc 2 -backupid
            // <imageID>.
            String sCommand = "\"" + pool.getNbAdminCmdPath() + "bpduplicate\"" +
                    " -M " + currentMaster +
                    " -java"    +
                    " -npc "   +
                    images[i].getCopyNum();

            sCommand += " -backupid ";
			sCommand = sCommand + (images[i].getImageID()).toString();

            try {
				ServerRequestPacket srp = sr.execCommand(sCommand, true);

				// Display status if the status code is not zero. This will happen
				// only if the util returned error
				if(srp.statusCode != 0) {
					// A failing image only shows its status, and the remaining images are still
					// processed.
					showCommandStatus(false, srp.errorMessage);
				}
			} catch(ServerException se) {
				errHandler.serverException(se);
			}
		}

        pool.pushServerRequest(sr);
    }

    class PrimaryCopyOperationWorker implements BusyWorker{
        public void workFinished(Object result){
            // Skipped when setSearchImages was never called.
            if (searchImages != null)
                searchImages.updateSearchTable(null);
        }

        public void workInterrupted(){
            interrupted = true;

        }

        public Object startWork(Object args){
            // Cleared so an interruption from an earlier run does not stop this one.
            interrupted = false;
            Object ret = null;
            if(null != args){
                doSetPrimary((ImageInfo[])args);
            }
            return ret;
        }
    }
}
