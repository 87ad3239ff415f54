package vrts.nbu.admin.bpmgmt;

/**
 * A component whose value changes are reported to AttributeChangeListeners.
 */
public interface AttributeChange {

    void addAttributeChangeListener(AttributeChangeListener listener);
}
