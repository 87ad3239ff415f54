// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * A node of a {@link CommonTree}: text, picture and user object, its children, and optionally
 * a loader that supplies the children when the node is first expanded. Nodes with no parent are
 * the roots of their tree; roots follow each other as siblings.
 */
public class CommonTreeNode {

	private String text;
	private ImageIcon image;
	private Object userObject;
	private boolean collapsible = true;
	private CommonTreeNode parent;
	private final List<CommonTreeNode> children = new ArrayList<CommonTreeNode>();
	/** The tree the node is in, once added. */
	CommonTree tree;
	private CommonTreeNodeLoader loader;
	private boolean loadEveryExpansion;
	private boolean loaderDone;
	/** Set by CommonTree.expandNode for a node not yet in the tree. */
	boolean expandWhenAdded;

	public CommonTreeNode() {
		this("");
	}

	public CommonTreeNode(String text) {
		this.text = text == null ? "" : text;
	}

	/** A new empty node. */
	public static CommonTreeNode getInstance() {
		return new CommonTreeNode();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		changed();
	}

	public ImageIcon getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image == null ? null : new ImageIcon(image);
		changed();
	}

	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	/** Whether the user may collapse the node (a root that is not collapsible stays open). */
	public void setCollapsible(boolean collapsible) {
		this.collapsible = collapsible;
	}

	public boolean isCollapsible() {
		return collapsible;
	}

	/** Parent node; null for a root. */
	public CommonTreeNode getParent() {
		return parent;
	}

	public CommonTreeNode getFirstChild() {
		return children.isEmpty() ? null : children.get(0);
	}

	/** The next node under the same parent (for a root: the next root), or null. */
	public CommonTreeNode getNextSibling() {
		List<CommonTreeNode> list = siblings();
		int i = list.indexOf(this);
		return i >= 0 && i + 1 < list.size() ? list.get(i + 1) : null;
	}

	private List<CommonTreeNode> siblings() {
		if (parent != null) {
			return parent.children;
		}
		if (tree != null) {
			return tree.roots;
		}
		return Collections.<CommonTreeNode>emptyList();
	}

	/** The children, in order. */
	public Enumeration getChildren() {
		return Collections.enumeration(new ArrayList<CommonTreeNode>(children));
	}

	public int getChildCount() {
		return children.size();
	}

	CommonTreeNode getChildAt(int index) {
		return children.get(index);
	}

	int indexOf(CommonTreeNode child) {
		return children.indexOf(child);
	}

	void insertChild(CommonTreeNode child, int index) {
		child.parent = this;
		children.add(Math.max(0, Math.min(index, children.size())), child);
		child.setTree(tree);
	}

	void removeChild(CommonTreeNode child) {
		children.remove(child);
		child.parent = null;
		child.setTree(null);
	}

	void setTree(CommonTree newTree) {
		tree = newTree;
		for (int i = 0; i < children.size(); i++) {
			children.get(i).setTree(newTree);
		}
	}

	/**
	 * Lets the node be expanded before it has children: on expansion the tree asks the loader
	 * for them (only the first time).
	 */
	public void registerChildNodeLoader(CommonTreeNodeLoader loader, CommonTree tree) {
		registerChildNodeLoader(loader, tree, false);
	}

	/** As above; loadEveryExpansion true asks the loader again at every expansion. */
	public void registerChildNodeLoader(CommonTreeNodeLoader loader, CommonTree tree, boolean loadEveryExpansion) {
		this.loader = loader;
		this.loadEveryExpansion = loadEveryExpansion;
		this.loaderDone = false;
		if (tree != null && this.tree == null) {
			this.tree = tree;
		}
		changed();
	}

	/** Drops the loader: the node then has just the children it holds. */
	public void unregisterChildNodeLoader() {
		loader = null;
		changed();
	}

	/**
	 * Whether the tree draws the node as a leaf: a node with a loader stays expandable, as its
	 * children may come after the loader has been asked (from the tree's item listeners).
	 */
	public boolean isLeaf() {
		return children.isEmpty() && loader == null;
	}

	/** Called by the tree when the node is expanded: runs the loader if due. */
	boolean loadOnExpansion(CommonTree onTree) {
		if (loader == null || (loaderDone && !loadEveryExpansion)) {
			return true;
		}
		loaderDone = true;
		return loader.loadChildren(onTree, this);
	}

	private void changed() {
		if (tree != null) {
			tree.notifyNodeChanged(this);
		}
	}

	public String toString() {
		return text;
	}
}
