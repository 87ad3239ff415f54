// Replacement for the missing vrts.common.server library class, written from its callers in this project.
package vrts.common.server;

/**
 * Constants of the server-client library that classes take in by implementing this interface.
 * The project's code uses none of them by name yet.
 */
public interface Constants {
}
