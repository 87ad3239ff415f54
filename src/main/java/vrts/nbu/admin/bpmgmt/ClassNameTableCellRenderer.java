package vrts.nbu.admin.bpmgmt;

/**
 * Shows and sorts nodes by the name of the policy they belong to.
 */
class ClassNameTableCellRenderer extends TableDataCellRenderer {

    protected String getStringValue(Object value) {
	String name = ((BackupPolicyNode) value).getClassName();
	return (name == null) ? "" : name;
    }

    public int compare(Object o1, Object o2) {
	java.text.CollationKey k1 = ((BackupPolicyNode) o1).getClassNameCollationKey();
	java.text.CollationKey k2 = ((BackupPolicyNode) o2).getClassNameCollationKey();
	if (k1 == null || k2 == null)
	    return (k1 == null ? 0 : 1) - (k2 == null ? 0 : 1);
	return k1.compareTo(k2);
    }
}
