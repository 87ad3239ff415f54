package vrts.nbu.admin.bpmgmt;

public interface ViewTreeLeafNode {
   // Marker interface, just to identify that this node is a leaf node.
}
