// Replacement for the missing vrts.common.launch library class, written from its callers in this project.
package vrts.common.launch;

/**
 * Context IDs; they are also the keys under which the context providers register.
 */
public interface ContextConstants {
	int SERVER_CONTEXT = 0;
	int ROBOT_CONTEXT = 1;
	int MEDIA_CONTEXT = 2;
	int JOBS_CONTEXT = 3;
	int SERVICES_CONTEXT = 4;
}
