package vrts.nbu.admin.mediamgmt2;

/**
 * What the eject dialog (EjectMultipleDialog) asks its owner to do: start the eject, poll for
 * its progress and answer the robot's prompts. VolumeAction implements it.
 */
public interface EjectMultipleInf {

	/**
	 * Starts ejecting the volumes; the portal chooses the media access port.
	 *
	 * @return true if the eject can go on
	 */
	public boolean ejectAction();

	/**
	 * Starts ejecting the volumes through the given media access port (cap).
	 *
	 * @return true if the eject can go on
	 */
	public boolean ejectAction(String cap);

	/** Reads the progress of a running eject and passes it to the dialog. */
	public void pollingAction();

	/** The user has emptied the media access port: the eject goes on. */
	public void continueAction();

	/** The user stops the eject. */
	public void abortAction();

	/** The user confirms that the eject request is complete. */
	public void completeRequestAction();
}
