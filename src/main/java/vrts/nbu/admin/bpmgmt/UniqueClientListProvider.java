package vrts.nbu.admin.bpmgmt;

import java.util.Collection;

// Supplies the list of unique clients for a class collection in a view.
public interface UniqueClientListProvider {
    /**
     * The view is passed along, so one provider can serve several views.
     */
    public Collection getUniqueClientList(ClassCollection classCollection, BackupPoliciesView view);
}
