package vrts.nbu.admin.bpmgmt;

import javax.security.auth.Subject;

/* --------------------------------------------------
 * DSSUScheduleModel class
 * Used by DSSUScheduleEditor and accompanying edit dialogs to hold the
 * loaded state of the tree.  This can be used to quickly obtain schedule
 * information between editors and other classes utilizing the DSSUScheduleEditor
 *
 */
public class DSSUScheduleModel
    extends BackupPoliciesModel
{
    /*
     * Return the cached model for the server, creating it if needed
     */
    public static DSSUScheduleModel getDSSUScheduleModel(Subject subject, String serverName) {
        // getModel only ever caches DSSUScheduleModel instances under this class key.
        return (DSSUScheduleModel)getModel(subject, serverName);
    }

    /**
     * One model per subject and server, cached.
     */
    static BackupPoliciesModel getModel(Subject subject, String serverName) {
        // Attempt to retrieve model previously created for this server
        DSSUScheduleModel model = (DSSUScheduleModel)getCachedModel(
            DSSUScheduleModel.class,
            subject, serverName);
        if (model == null) {
            model = new DSSUScheduleModel();
            // The tree is built before caching, so a later lookup returns the complete tree.
            model.initialize(serverName);
            cacheModel(model,
                DSSUScheduleModel.class,
                subject, serverName);
        }
        return model;
    }

    /**
     * Tree shape: the root ClassCollection holds a server composite (with attributes and
     * server-wide schedules). It also holds a "hidden" ClassNode with its attributes and a
     * ScheduleCollection for DSS/U schedules.
     */
    private void initialize(String serverName) {

        // ---------------- ROOT NODE -----------------

        // Create all the top-level nodes
        ClassCollection classCollection = new ClassCollection(serverName);

        // Fill in the root object for the model
        setRootNode(classCollection);

        // ---------------- SERVER NODE ---------------

        ServerCompositeCollection server = new ServerCompositeCollection(serverName);
        addNode(classCollection, server);

        // ---------------- SERVER ATTRIBUTES ---------------------

        ServerAttributesCollection serverAttributes = new ServerAttributesCollection(serverName);
        addNode(server, serverAttributes);

        // ---------------- SERVER WIDE SCHEDULES -----------------

        ServerScheduleCollection serverSchedules = new ServerScheduleCollection();
        addNode(server, serverSchedules);

        // --------------------------------------------------------
        //      Provide the hidden policy and DSS/U schedules.
        // --------------------------------------------------------
        ClassNode dssuClass = new ClassNode("hidden");
        AttributesNode dssuClassAttributes = new AttributesNode();
        dssuClassAttributes.setClassType(0);
        ScheduleCollection dssuSchedules = new ScheduleCollection();
        addNode(classCollection, dssuClass);
        addNode(dssuClass, dssuClassAttributes);
        addNode(dssuClass, dssuSchedules);
        // End dssu class/attributes/schedule listing
        //-----------------------------------------------------------

    }

    /**
     * Remove the list of schedules in the DSS/U schedule extra policy.
     */
    void removeDSSUSchedules() {
        // Throws instead of doing nothing when the hidden policy or its schedules are missing.
        ScheduleCollection dssuSchedules = findDSSUScheduleCollection();
        if(dssuSchedules != null) {
            removeNodeChildren(dssuSchedules);
        }
        else {
            throw new IllegalStateException(
                "Attempted to remove DSSU schedules from model, could not locate the ScheduleCollection");
        }
    }
    ClassNode getHiddenPolicy() {
        ClassNode hiddenPolicy = null;
        ClassCollection classCollection = getRootNode();
        if(classCollection != null) {
            // Stays null when the root has no ClassNode child.
            hiddenPolicy = (ClassNode)classCollection.getFirstChildOfType(
                ClassNode.class);
        }

        return hiddenPolicy;
    }
    /**
     * Returns null when there is no hidden policy or no schedule of that name.
     */
    ScheduleNode findDSSUSchedule(String scheduleName) {
        ScheduleNode dssuSchedule = null;
        ClassNode hiddenPolicy = getHiddenPolicy();
        if(hiddenPolicy != null) {
            dssuSchedule = hiddenPolicy.findScheduleByName(scheduleName);
        }

        return dssuSchedule;
    }
    ScheduleCollection findDSSUScheduleCollection() {
        ClassNode hiddenPolicy = getHiddenPolicy();
        if(hiddenPolicy != null) {
            return hiddenPolicy.getSchedules();
        }
        else {
            return null;
        }
    }

}
