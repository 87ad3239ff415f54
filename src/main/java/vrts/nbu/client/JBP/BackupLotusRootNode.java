/*
 * Top node of the Lotus Notes backup tree. On PC clients it lists the fixed drives given by the
 * supplier instead of querying the server; otherwise it uses the inherited server listing. In both
 * cases a synthetic Transaction Logs entry is placed first in the entry array. createChildNode
 * picks a node type from each entry. getSelectedObjects walks the entries, collecting the paths of
 * fully selected items and recursing into containers that are not fully selected.
 */
package vrts.nbu.client.JBP;

import java.util.Vector;

import javax.swing.ImageIcon;

import vrts.common.server.ServerRequestPacket;
import vrts.common.utilities.SelectableTableObject;
import vrts.common.utilities.SelectableTreeNode;
import vrts.common.utilities.VectorSorter;

public class BackupLotusRootNode extends BackupLotusTreeNode {

	protected static ImageIcon image = null;

	static {
		try {
			image = new ImageIcon(LocalizedConstants.URL_TR_DIR_LOTUS_NOTES);
		} catch (Exception e) {
		}
	}

	protected BRTreeNodeArgSupplier argSupplier = null;

	/**
	 * The supplier is kept in its own field for the PC check, the fixed-drive lookup and child
	 * creation; the root itself cannot be selected.
	 */
	public BackupLotusRootNode(String s, int i, BRTreeNodeArgSupplier man) {
		super(s, i, man);
		argSupplier = man;

		setSelectable(false);
	}

	/**
	 * Gets the path attribute of the BackupLotusRootNode object
	 * 
	 * @return The path value
	 */
	public String getPath() {
		return "/";
	}

	/**
	 * Accessor method for the current node's path.
	 */
	public String getPath(String fileSep) {
		return "/";
	}

	public ImageIcon getImage() {
		return image;
	}

	public String getBackupType() {
		return LocalizedConstants.LAB_LOTUS_NOTES;
	}

	public String doBackup(Vector paths, int schedType) {
		return doBackup(paths, false, 25, schedType, LocalizedConstants.LAB_LOTUS_NOTES);
	}

	/**
	 * Builds the entry array. The Transaction Logs entry gets modification time -1 and size 0 and
	 * bypasses sorting: it is inserted at index 0 after the other entries are sorted, so it is
	 * always first.
	 */
	protected int createNodeSTOArray(Object[] items) {
		Vector sortedSTOs = null;

		// we want Transaction Logs at the top always.
		BackupDirectoryObject node = new BackupDirectoryObject("", "Transaction Logs");
		node.m_rawModified = new Long(-1);
		node.m_fileSize = new Long(0);
		node.setImage(new ImageIcon(LocalizedConstants.URL_TR_DIR_TRANS_LOGS));

		if (argSupplier.isPC()) {
			sortedSTOs = new Vector(items.length);
			// On PC the items are drive names; invalid drives are dropped and the rest are
			// inserted in collation order.
			String[] pcItems = (String[]) items;
			for (int i = 0; i < pcItems.length; i++) {
				BackupDriveObject drive = new BackupDriveObject("", pcItems[i]);
				if (drive.m_valid) {
					VectorSorter.addSortedElementByKey(sortedSTOs, drive, true, true);
				}
			}
			sortedSTOs.trimToSize();
			stoArray = new SelectableTableObject[sortedSTOs.size()];
			sortedSTOs.copyInto(stoArray);
			sortedSTOs = null;
		} else {
			super.createNodeSTOArray(items);
		}

		// now add the Transaction Logs STO to stoArray
		SelectableTableObject[] newSTOs = new SelectableTableObject[stoArray.length + 1];
		// The new array is one slot longer, holding the Transaction Logs entry and then the sorted
		// entries shifted by one; for example, three drives give four entries.
		newSTOs[0] = node;
		System.arraycopy(stoArray, 0, newSTOs, 1, stoArray.length);
		stoArray = newSTOs;

		return stoArray == null ? 0 : stoArray.length;
	}

	protected ServerRequestPacket loadData(String action, Object host) {
		ServerRequestPacket resp = null;

		Object fixedDrives = null;

		// On PC no request is sent; instead a packet with status 0 is built locally around the
		// supplier's fixed-drive list.
		if (argSupplier.isPC()) {
			resp = new ServerRequestPacket();
			resp.dataFromServer = argSupplier.getFixedDrives();
			resp.statusCode = 0;
		} else {
			resp = super.loadData(action, host);
		}

		return resp;
	}

	private static final int FIXED_DRIVE = 3;

	/**
	 * Drive entries become PC root nodes with drive type 3, which BackupPCRootNode maps to the
	 * drive icon. The Transaction Logs entry is recognised by its display name and gets its own
	 * node type, and every other entry uses the inherited child type.
	 */
	protected SelectableTreeNode createChildNode(SelectableTableObject sto) {
		SelectableTreeNode child = null;
		if (sto instanceof BackupDriveObject) {
			child = new BackupPCRootNode(sto.getDisplayName(), FIXED_DRIVE, -1, argSupplier);
		} else if (sto.getDisplayName().equals("Transaction Logs")) {
			child = new BRLotusTransLogs("Transaction Logs", -1, argSupplier);
		} else {
			child = super.createChildNode(sto);
		}
		return child;
	}

	public void getSelectedObjects(Vector selItems) {
		for (int i = 0; i < stoArray.length; i++) {
			int selState = stoArray[i].getSelectionState();
			boolean isContainer = false;
			BRTreeNode tNode = null;
			if (stoArray[i].isContainer()) {
				isContainer = true;
				tNode = (BRTreeNode) stoArray[i].getTreeNode();
			}
			// A fully selected container adds its tree node's path. A fully selected file adds the
			// configured file separator followed by its name; for example, separator / and name
			// mail.nsf give /mail.nsf.
			if (selState == SelectableTreeNode.FULLY_SELECTED) {
				if (isContainer) {
					selItems.addElement(tNode.getPath());
				} else {
					StringBuffer sb = new StringBuffer();
					argSupplier.getOVConfigurationDialog();
					sb.append(OVConfigurationDialog.getFileSeparator());
					sb.append(stoArray[i].getDisplayName());
					selItems.addElement(sb.toString());
				}
			} else if (isContainer) {
				// only descend into non-fully selected containers
				tNode.getSelectedObjects(selItems);
			}
		}
	}
}
