package vrts.nbu.admin.bpmgmt;

/**
 * A node shown in the tree of the policies view.
 */
public interface ViewTreeNode {
}
