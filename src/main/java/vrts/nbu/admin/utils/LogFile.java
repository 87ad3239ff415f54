package vrts.nbu.admin.utils;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;

class LogFile
{
    private static final String JBP = "jbp";

    /**
     * Falls back to "/tmp/" if the server call fails, and only the first returned name is used.
     */
    public static synchronized String getLogPath(ServerRequest jrb) {
        // dummy initialization:
        String retval = "/tmp/";

		try {
			// Create a temp file on the server to learn its path, then remove it
			String[] data = {"Dummy file"};
			String[] filenames = null;
			filenames = jrb.writeFile(data).dataFromServer;

			if(jrb.getPC()) {
				retval = filenames[0];
				jrb.execCommand("erase \"" + retval + "\"", false);
			} else {
				retval = filenames[0];
				jrb.execCommand("rm "+retval, false);
			}

		} catch (ServerException e) {
			/* ignore problems here */
		}

		return (new String(retval));
    }

    /**
     * Returns null when the path has no "jbp". The match is the first occurrence, not the last
     * path segment.
     */
    public static synchronized String getFileName(String logpath) {
	// /usr/openv/tmp/jbpjbp_lnwer8370 -> jbpjbp_lnwer8370

	// 1. Search for "jbp".
	int idx = logpath.indexOf(JBP);

	if(idx == -1) {
	    return (null);
	}

	// 2. Return the substring starting at the first "jbp".
	return (logpath.substring(idx));
    }

}
