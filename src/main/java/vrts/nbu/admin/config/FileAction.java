package vrts.nbu.admin.config;

/**
 * Holds a file name together with the action taken on it and a retry count. Values are stored
 * without any checks.
 */
class FileAction {
	private String fileName;
	private int retryCount;
	private String actionTaken;
	
	/**
	 * Constructor for FileAction.
	 */
	FileAction(String name, String action, int count) {
		fileName = name;
		retryCount = count;
		actionTaken = action;
	}

	/**
	 * Returns the fileName.
	 * @return String
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Returns the retryCount.
	 * @return int
	 */
	public int getRetryCount() {
		return retryCount;
	}
	
	/**
	 * Returns the actionTaken
	 * @return String
	 */
	public String getActionTaken() {
		return actionTaken;
	}

	/**
	 * Sets the fileName.
	 * @param fileName The fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Sets the retryCount.
	 * @param count The retryCount to set
	 */
	public void setRetryCount(int count) {
		retryCount = count;		
	}

	/**
	 * Sets the actionTaken.
	 * @param action The action to set
	 */
	public void setActionTaken(String action) {
		actionTaken = action;
	}
}
