package vrts.nbe;

import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIParentNode;

/**
 * Base of the tree nodes that have child nodes. The children are kept in children_ (see
 * NBEObject), so getChild and getChildCount work on whatever the subclass's getChildren built.
 */
public abstract class NBEAbstractParentNode extends NBEObject implements UIParentNode {

	public NBEAbstractParentNode(UIArgumentSupplier anArgSupplier) {
		super(anArgSupplier);
	}
}
