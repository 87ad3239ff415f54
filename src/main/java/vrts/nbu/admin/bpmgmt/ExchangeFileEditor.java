package vrts.nbu.admin.bpmgmt;

/**
 * Chooses the Microsoft Exchange components of a policy's backup selections: the Information
 * Store and the Directory.
 */
public interface ExchangeFileEditor {

    void setInformationStoreSelected(boolean selected);

    boolean hasInformationStoreSelectionChanged();

    boolean isInformationStoreSelected();

    void setDirectorySelected(boolean selected);

    boolean hasDirectorySelectionChanged();

    boolean isDirectorySelected();
}
