package vrts.nbu.admin.bpmgmt;

/**
 * An admin command that works on one backup policy (class), named by className.
 */
public abstract class ClassCommand extends NetBackupAdminCommand {

    public String className = null;

    public ClassCommand(String command) {
        super(command);
    }
}
