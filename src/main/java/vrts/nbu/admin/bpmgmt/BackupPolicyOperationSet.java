/*
 * Records, per operation key, whether nodes support an operation and which tooltip it shows. Each
 * set keeps two arrays sized by MAX_OPERATIONS and indexed by the key's number: stored
 * BackupPolicyOperation flags and per-set tooltips that fall back to a static default table.
 * operationSupported looks up the stored operation, lets it judge the selection size, and for NEW
 * and INSERT also asks the secondary node.
 */
package vrts.nbu.admin.bpmgmt;

class BackupPolicyOperationSet implements BackupPolicyOperations,
	LocalizedString {
    /**
     * Every node that keeps the set BackupPolicyNode's constructor assigns shares this instance,
     * so calling setOperation on it changes support for all of those nodes at once.
     */
    private static final BackupPolicyOperationSet sharedInstance =
	new BackupPolicyOperationSet();

    private BackupPolicyOperation[] operations =
	new BackupPolicyOperation[MAX_OPERATIONS];
    private String[] tooltips =
	new String[MAX_OPERATIONS];
    private static String[] defaultTooltips =
	new String[MAX_OPERATIONS];
    static {
	// Only seven keys get a default tooltip; FIND, MANUAL_BACKUP and the rest stay null, so
	// getTooltip returns null for them unless setTooltip was called.
	defaultTooltips[NEW.key] = TOOLTIP_NEW;
	defaultTooltips[INSERT.key] = TOOLTIP_INSERT;
	defaultTooltips[DELETE.key] = TOOLTIP_DELETE;
	defaultTooltips[CHANGE.key] = TOOLTIP_CHANGE;
	defaultTooltips[COPY.key] = TOOLTIP_COPY;
	defaultTooltips[REFRESH.key] = TOOLTIP_REFRESH;
	defaultTooltips[HELP.key] = TOOLTIP_HELP;
    }

    static BackupPolicyOperationSet getSharedInstance() {
	return(sharedInstance);
    }

    BackupPolicyOperationSet() {
	// Every listed key starts unsupported; HELP gets no entry and stays null, which
	// operationSupported also reads as false.
	this.setOperation(NEW, false);
	this.setOperation(INSERT, false);
	this.setOperation(DELETE, false);
	this.setOperation(CHANGE, false);
	this.setOperation(COPY, false);
	this.setOperation(FIND, false);
	this.setOperation(REFRESH, false);

	this.setOperation(MANUAL_BACKUP, false);
	this.setOperation(ACTIVATE, false);
	this.setOperation(DEACTIVATE, false);

	this.setOperation(INSTALL_SOFTWARE, false);

	this.setOperation(CHANGE_PROPERTIES, false);
    }

    void setOperation(OperationKey operationKey, BackupPolicyOperation operation) {
	operations[operationKey.hashCode()] = operation;
    }

    /**
     * Creates an operation instance using the supplied support flag.
     */
    void setOperation(OperationKey operationKey, boolean supported) {
	setOperation(operationKey,
	    BackupPolicyOperation.getOperation(supported));
    }

    void setOperation(OperationKey operationKey, boolean supported,
		      boolean allowMultiple) {
	setOperation(operationKey,
	    BackupPolicyOperation.getOperation(supported, allowMultiple));
    }

    void setOperation(OperationKey operationKey, boolean supported,
		      boolean allowMultiple, boolean allowOpIfDisabled) {
	setOperation(operationKey, BackupPolicyOperation.getOperation(supported,
	    allowMultiple, allowOpIfDisabled));
    }

    /**
     * Returns a flag indicating if the specified operation is supported.
     */
    boolean operationSupported(OperationKey operationKey,
                               BackupPolicyNode node,
			       BackupPolicyNode nodes[]) {
	BackupPolicyOperation operation =
	    operations[operationKey.key];
	boolean enabled = false;

	// When an operation is stored, nodes must be non-null because isEnabled reads its length; with
	// two or more nodes selected, the operation's allowMultiple flag decides.
	if (operation != null) {
	    enabled = operation.isEnabled(nodes, node);
	}
        return(enabled);
    }



    /**
     * Returns a flag indicating if the specified operation is supported.
     */
    boolean operationSupported(OperationKey operationKey,
                               BackupPolicyNode node,
			       BackupPolicyNode nodes[],
				   BackupPolicyNode secondaryNode) {
	BackupPolicyOperation operation =
	    operations[operationKey.key];
	boolean enabled = false;

	if (operation != null) {
	    enabled = operation.isEnabled(nodes, node, secondaryNode);
	}

	// verify that this node supports the given secondary node
	if (parentOpSupportRequired(operationKey)) {
	    if (secondaryNode != null) {
		enabled &= secondaryNode.operationSupported(operationKey, nodes);
	    } else {
		enabled = false;
	    }
	}

        return(enabled);
    }

    /**
     * @return true if this key requires the support of the secondary node
     * when called.
     */
    private boolean parentOpSupportRequired(OperationKey operationKey) {
	return(operationKey.equals(NEW) || operationKey.equals(INSERT));
    }

    void setTooltip(OperationKey operationKey, String tooltip) {
	tooltips[operationKey.key] = tooltip;
    }

    static String getDefaultTooltip(OperationKey operationKey) {
	return(defaultTooltips[operationKey.key]);
    }

    String getTooltip(OperationKey operationKey) {
	String tooltip = tooltips[operationKey.key];
	// A tooltip set on this instance wins; otherwise the static default is used, and that may
	// itself be null.
	if (tooltip == null) {
	    tooltip = getDefaultTooltip(operationKey);
	}
	return(tooltip);
    }
}
