package vrts.nbe;

/**
 * Constants shared by the nodes of the administration console's application tree and the
 * NBEMain panel that shows them.
 */
public interface NBEConstants {
	/**
	 * doAction code: the node has been selected in the tree (and its application is shown).
	 */
	int NODE_SELECTED_ACTION = 1;
}
