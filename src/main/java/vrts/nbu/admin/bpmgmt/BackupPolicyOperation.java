package vrts.nbu.admin.bpmgmt;

/**
 * Describes whether one operation is available. It covers whether the operation is supported,
 * whether several nodes may be selected, and whether it may run on a disabled selection.
 */
public class BackupPolicyOperation extends BackupPolicyObject {

    private boolean supported = false;
    private boolean allowMultiple = false;
    private boolean allowOpIfDisabled = false;


    /**
     * These five instances cover every flag combination. No code here changes their fields after
     * construction, so the getOperation factories hand out these shared instances and never make
     * new ones.
     */
    private static BackupPolicyOperation notSupported =
        new BackupPolicyOperation(false);

    private static BackupPolicyOperation supportedSingleSelection =
        new BackupPolicyOperation(true, false, true);

    private static BackupPolicyOperation supportedSingleSelectionIfEnabled =
        new BackupPolicyOperation(true);

    private static BackupPolicyOperation supportedMultipleSelection =
        new BackupPolicyOperation(true, true, true);

    private static BackupPolicyOperation supportedMultipleSelectionIfEnabled =
        new BackupPolicyOperation(true, true);

    /**
     * Returns an operation which is either not supported or supported, but is
     * not supported for multiple selection.
     */
    public static BackupPolicyOperation getOperation(boolean supported) {
        // A supported result allows a single selection only, and only when the selection is
        // enabled.
        return(supported ? supportedSingleSelectionIfEnabled :
               notSupported);
    }

    /**
     * Returns an operation which is either not supported, supported
     * for single selection only, or supported for multiple selection.
     */
    public static BackupPolicyOperation getOperation(boolean supported,
                                                     boolean allowMultiple) {
        if (supported) {
            if (allowMultiple) {
                return(supportedMultipleSelectionIfEnabled);
            } else {
                return(supportedSingleSelectionIfEnabled);
            }
        } else {
            return(notSupported);
        }
    }

  /**
     * Returns an operation which is either not supported, supported for a
     * single element or supported for multiple elements.
     * @param supported determines if the operation is supported
     * @param allowMultiple determines if the operation is supported for multiple
     * elements
     * @param allowOpIfDisabled allows operation support if the selection is
     * disabled
     */
    public static BackupPolicyOperation getOperation(boolean supported,
                                                     boolean allowMultiple,
                                                     boolean allowOpIfDisabled) {
        // There are eight possible inputs but only five objects. Every unsupported input maps to
        // notSupported, whatever the other two flags are.
        if (supported) {
            if (allowMultiple) {
              if (allowOpIfDisabled) {
                return(supportedMultipleSelection);
              } else {
                return(supportedMultipleSelectionIfEnabled);
              }
            } else {
              if (allowOpIfDisabled) {
                return(supportedSingleSelection);
              } else {
                return(supportedSingleSelectionIfEnabled);
              }
            }
        } else {
            return(notSupported);
        }
    }


    public BackupPolicyOperation(boolean supported) {
        this.supported = supported;
    }

    public BackupPolicyOperation(boolean supported,
                                 boolean allowMultiple) {
        this(supported);
        this.allowMultiple = allowMultiple;
    }

    public BackupPolicyOperation(boolean supported,
                                 boolean allowMultiple,
                                 boolean allowOpIfDisabled) {
        this(supported, allowMultiple);
        this.allowOpIfDisabled = allowOpIfDisabled;
    }


    /**
     * Returns true if this operation is supported for the given selection.
     */
    public boolean isEnabled(BackupPolicyNode[] selection,
                              BackupPolicyNode activeNode) {
        // Only supported and allowMultiple decide the result here. A selection of zero or one
        // counts as single. A null selection throws only when the operation is supported, because
        // the && skips the length check otherwise.
        boolean enabled = supported;

        if (enabled && selection.length > 1) {
            // check if multiple selection is supported
            enabled = allowMultiple;
        }
        return(enabled);
    }

    /**
     * Returns true if this operation is supported for the given selection.
     */
    public boolean isEnabled(BackupPolicyNode[] selection,
                              BackupPolicyNode activeNode,
                              BackupPolicyNode secondaryNode) {
        // The secondary node does not change the result of this default form.
        return(isEnabled(selection, activeNode));
    }


}
