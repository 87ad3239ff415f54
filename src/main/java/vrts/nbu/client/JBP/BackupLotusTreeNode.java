package vrts.nbu.client.JBP;

import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.VectorSorter;

/**
 * A BackupLotusTreeNode represents a File or Directory in the Lotus tree.
 */
public class BackupLotusTreeNode extends BackupTreeNode {

	/**
	 * Constructor for the BackupLotusTreeNode object
	 * 
	 * @param text
	 *            The name of the node as a String.
	 * @param level
	 *            The hierarchical level that this would appear in the tree.
	 * @param supplier
	 *            {@link vrts.nbu.client.JBP.BRTreeNodeArgSupplier} to use to
	 *            find necessary application data.
	 */
	public BackupLotusTreeNode(String text, int level, BRTreeNodeArgSupplier supplier) {
		super(text, level, supplier);
	}

	/**
	 * Creates all the children of this node.
	 * 
	 * @param items
	 *            An <code>Object[]</code> of elements returned from the
	 *            server. In this case, each element should be a file or
	 *            directory name.
	 * @return The number of files/directories found below this node.
	 */
	protected int createNodeSTOArray(Object[] items) {
		Vector sortedSTOs = null;
		String path;
		try {
			// Any exception, such as a bad line or non-string items, abandons the rest of the
			// list. stoArray then keeps its earlier value.
			String[] filePanelItems = (String[]) items;
			path = getPath();
			// Null items also leave stoArray as it was.
			if (filePanelItems != null) {
				sortedSTOs = new Vector(filePanelItems.length);
				for (int i = 0; i < filePanelItems.length; i++) {
					// doing just " " will give away all whitespace as a single
					// delimiter, which is what we want
					StringTokenizer tokens = new StringTokenizer(filePanelItems[i], " ");
					// The mode token plus the five fields read by BackupFileObject make 6; shorter
					// lines are skipped.
					if (tokens.countTokens() < 6)
						continue;
					String line = tokens.nextToken();
					BackupFileObject m_bfo = null;
					// The first token is the mode string; a leading "d" marks a directory.
					if (line.startsWith("d")) {
						// Directory (or folder)
						m_bfo = new BackupDirectoryObject(tokens, path, getSelectionState());
					} else {
						// File or SymLnk
						m_bfo = new BackupFileObject(line, tokens, path, getSelectionState());
					}
					// Lotus backups only allow the user to choose directories
					// or files with one of the Lotus file extensions
					int i2;
					boolean isFileValid = false;
					// Directories always pass; files must end with one of the extensions, with
					// case counted. With an empty extension list nothing passes, not even
					// directories.
					for (i2 = 0; i2 < ClientConstants.LOTUS_FILE_EXTENSIONS.length; i2++) {
						if (m_bfo.isContainer() || (m_bfo.getDisplayName().endsWith(ClientConstants.LOTUS_FILE_EXTENSIONS[i2]))) {
							isFileValid = true;
							break;
						}
					}
					// only add if this file/directory is valid
					if (m_bfo.m_valid && isFileValid)
						VectorSorter.addSortedElementByKey(sortedSTOs, m_bfo, true, true);
				}
				sortedSTOs.trimToSize();
				stoArray = new SelectableTableObject[sortedSTOs.size()];
				sortedSTOs.copyInto(stoArray);
				sortedSTOs = null;

			}
		} catch (Exception e) {
		}
		return stoArray == null ? 0 : stoArray.length;
	}

	/**
	 * For internal use only.<br>
	 * Creates the next level of <code>SelectableTreeNode</code>'s below this
	 * node.
	 * 
	 * @param sto
	 *            The next logical <code>SelectableTreeNode</code> to create.
	 * @return SelectableTreeNode - The node just created.
	 */
	protected SelectableTreeNode createChildNode(SelectableTableObject sto) {
		// Every child below this level is another Lotus node, created with level -1.
		return (SelectableTreeNode) new BackupLotusTreeNode(sto.getDisplayName(), -1, argSupplier);
	}
}
