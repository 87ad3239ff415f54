package vrts.nbu.admin.bpmgmt;

import java.util.Enumeration;
import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.nbu.NBUCommandExecutionException;

/**
 *  Collects the active policies that can be used for a test backup
 *  of the server, and starts such a backup.
 */
public class BackupTester {
/**
 *  Class names and properties for backup testing.
 */
    Vector testClasses = null;

/**
 *  Target server for backup, filelists.
 */
    String serverName = null;

/**
 *  Refers to the executor of backup start-up.
 */
    ManualBackupProvider    provider = null;

/**
 *  View passed on when a backup is started.
 */
    BackupPoliciesView  view = null;


/**
 *  Sole constructor.
 *  @param  policies    model of the current policies database
 *  @param  request_provider    facilitates manual backup start
 *  @param  new_view    refers to the policies view tree model
 */
    public BackupTester (ClassCollection policies,
        ManualBackupProvider request_provider, BackupPoliciesView new_view) {

        provider = request_provider;
        view = new_view;

        // The server is both the client a class must list and the host named for the test backup.
        serverName = policies.getServerName();

        // Capacity comes from the predicted policy count; classes that are skipped leave part of
        // it unused.
        testClasses = new Vector (policies.predictChildCount());
        for (Enumeration classes = policies.classNodes();
                classes.hasMoreElements();) {
            ClassNode class_node =
                (ClassNode) classes.nextElement();

            // Inactive classes never qualify.
            if (!class_node.getAttributes().getActive()) {
                continue;
            }

            // Use the first schedule of type 0; classes without one are skipped
            ScheduleNode sched = null;
            for (Enumeration snum = class_node.getSchedules().children(); snum.hasMoreElements(); ) {
                ScheduleNode candidate = (ScheduleNode)snum.nextElement();
                if (candidate.getScheduleType() == 0) {
                    sched = candidate;
                    break;
                }
            }
            if (sched == null) {
                continue;
            }

            String schedName = sched.toString();

            String[] fileNames = class_node.getFiles().getNamesOfChildren();
            // Classes with an empty file list are skipped.
            if (fileNames.length > 0) {
                // Only classes that list the server as a client qualify
                BackupPolicyNode[] clients = class_node.getClients().getChildren();
                for (int i = 0; i < clients.length; i++) {
                    if (((ClientNode)clients[i]).nameEquals (serverName)) {
                        TestClass test_class = new TestClass (
                        class_node.toString(), schedName, fileNames);
                        testClasses.addElement (test_class);
                        // Stop at the first matching client so a class is added only once.
                        break;
                    }
                }
            }
        }
    }


/** Gets the list of files to be backed up in the class at the specified index.
 *  @param  index   within the list of test classes, where the desired class is
 *  @return String array of file names and paths.
 */
    String[] getFileNames (int index) {
        String[] file_names;
        try {
            // Any failure, such as an index of -1 or past the end, or no class vector, yields an
            // empty array.
            file_names = ((TestClass) testClasses.elementAt (index)).fileNames;
        } catch (Exception e) {
            file_names = new String[0];
        }
        return file_names;
    }


/**
 *  Class name, schedule name and file list associated with a test backup.
 *  toString() returns the class name.
 */
    class TestClass {

/**
 *  Class name.
 */
        String   className = null;


/** Schedule name.      */
        String           scheduleName = null;
        String[] fileNames = null;


        TestClass (String class_name, String schedule_name, String[] file_names) {

            className = class_name;
            scheduleName = schedule_name;
            fileNames = file_names;
        }

        public String toString() {
            return className;
        }
    }


/**
 *  Starts a backup of the selected class.
 *  @param  index   identifies the relevant class
 *  @throws ServerException         Solicitação de backup por comando falhou.
 *  @throws NBUCommandExecutionException  Solicitação de backup por comando falhou.
 */

    public void startBackupTest (int index)
        throws ServerException, NBUCommandExecutionException {

        try {
            TestClass test_class = (TestClass)
                testClasses.elementAt (index);
            // Uses the class name and schedule found at construction. serverName fills both host
            // arguments.
            provider.execManualBackup (
                test_class.toString(),
                test_class.scheduleName,
                serverName,
                serverName,
                view);

        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.println ("BackupTester.startBackupTest(): " + e);
            e.printStackTrace (System.out);
        }

    }


/**
 *  Cleans up any references this object may hold.
 */
    public void dispose() {

        // Afterwards getFileNames() returns empty arrays, and the selector reports no classes
        // available.
        testClasses.removeAllElements();
        testClasses = null;

        serverName = null;
        provider = null;
        view = null;
    }

}
