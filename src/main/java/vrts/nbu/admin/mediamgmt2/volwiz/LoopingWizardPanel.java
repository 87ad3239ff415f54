package vrts.nbu.admin.mediamgmt2.volwiz;

/**
 * A wizard panel that is shown several times in a row, once for each of its arguments (the
 * standalone panel, once per media type). When the panel names itself as the next (or previous)
 * panel, the wizard moves to its next (or previous) argument and shows it again.
 */
interface LoopingWizardPanel {

	/** Moves to the next argument. */
	public void advanceArgument();

	/** Moves back to the previous argument. */
	public void retreatArgument();
}
