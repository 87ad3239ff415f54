package vrts.nbu.admin.bpmgmt;

import vrts.common.server.ServerRequest;
import vrts.nbu.LocalizedConstants;
import vrts.nbu.admin.icache.HostGenderInfo;
import vrts.nbu.admin.icache.PortalException;
import vrts.nbu.admin.icache.ServerPacket;
import vrts.nbu.admin.icache.ServerPortal;

class DummyServerInfoCommand extends Command implements LocalizedString {

    HostGenderInfo info = null;

    /**
     * Constructor that takes , well, only a server
     *
     * @param server The server to get gender info about
     */
    public DummyServerInfoCommand(String server) {
		serverName = server;
    }

    /**
     * This really does nothing
     *
     * @return a dummy String
     */
    public String getCommand(ServerRequest svrRequest) {
		return "";
    }

    /**
     * This really does nothing
     *
     * @return a dummy String
     */
    String getCommandDirectory(ServerRequest svrRequest) {
		return "";
    }

    /**
     * @return the HostGenderInfo held by this command
     */
    HostGenderInfo getInfo() {
        // Null until a packet is read. It stays set even when the host is rejected by the
        // isBackupExec check.
        return info;
    }

	//	 Does the work in this command, get the gender info
    void execCommand(ServerPortal serverPortal) throws PortalException, Exception {
		boolean reported = false;
		try {
	    	ServerPacket packet = serverPortal.getHostGenderAgent().getHostGenderInfo(serverName, false);
	   	    boolean interrupted = Thread.currentThread().isInterrupted();
	    	if (!interrupted) {
	        	returnCode = packet.getStatusCode();
		    	Exception e = packet.getException();
	                if (e != null) {
		      		throw e;
		    	}

	       	    	if (returnCode != 0) {
		        	commandErrorMessage = packet.getCompressedMessages();
				// convert the 59 that is sometimes from the server into a 37
				// that actually has clarifying message of what went wrong
				if(returnCode ==59) returnCode = 37;
		        	reported = true;
		        	throw new PortalException(returnCode, commandErrorMessage);
		    	}

		    	commandErrorMessage = "";
				// stash the gender info that we got
		    	Object[] info = packet.getObjects();
		    	this.info = (HostGenderInfo)info[0];
		    	// Hosts for which isBackupExec() is true are rejected with -1 and the
		    	// not-supported message, even though the status was 0.
		    	if (this.info.isBackupExec()) {
					returnCode = -1;
					commandErrorMessage = vrts.nbu.LocalizedConstants.LB_BE_NotSupportedErrMsg;
					reported = true;
					throw new PortalException(returnCode, commandErrorMessage);
		    	}
	    	} else {
			returnCode = -1;
			commandErrorMessage = CONNECTION_INTERRUPTED_STRING;
			reported = true;
			throw new InterruptedException();
	    	}
		} catch(Exception e) {
			if (!reported) {
				returnCode = -1;
				commandErrorMessage = UNCONNECTED_JAVA_EXCEPTION_STRING;
			}
			System.out.println("Exception occurred while getting server information: ");
			e.printStackTrace();
			throw e;
		}
            }
        }
