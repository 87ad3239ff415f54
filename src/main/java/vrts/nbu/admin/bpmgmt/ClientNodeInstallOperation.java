/*
 * Decides whether install software is offered for the selected nodes. The base enable check must
 * pass, the owning class must support install, and at least one selected client's platform must
 * support it.
 */
package vrts.nbu.admin.bpmgmt;

class ClientNodeInstallOperation extends BackupPolicyOperation {
    private static final ClientNodeInstallOperation sharedInstance = new ClientNodeInstallOperation();

    static ClientNodeInstallOperation getSharedInstance() {
        return sharedInstance;
    }

    public ClientNodeInstallOperation() {
        super(true, true);
    }

    public boolean isEnabled(BackupPolicyNode selectedNodes[], BackupPolicyNode toCheck, BackupPolicyNode parent) {
        // Under a composite parent, install is offered only for a single selected node, so a
        // selection of two or more is refused before any other check.
        if (parent instanceof CompositeNode && selectedNodes != null && selectedNodes.length > 1)
            return false;

        boolean isEnabled = super.isEnabled(selectedNodes, toCheck);

        if (isEnabled) {
            // If the class is not supported, just return false.
            ClassCollection classNode = toCheck.getClassCollection();
            // When the node has no class collection, the result of the base check stands as it is.
            if (classNode != null) {
                isEnabled = classNode.isSoftwareInstallSupported();

                if (isEnabled) {
                    isEnabled = false;

                    // Each selected node is cast to ClientNode. Install is enabled as soon as one
                    // supports it: a selection holding only a PC client and an NDMP client leaves
                    // it false.
                    for (int i = 0; i < selectedNodes.length; i++) {
                        ClientNode client = (ClientNode) selectedNodes[i];
                        if (client.isSoftwareInstallSupported()) {
                            isEnabled = true;
                            break;
                        }
                    }
                }
            }
        }

        return isEnabled;
    }
}
