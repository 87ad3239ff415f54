// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/** Gives the names of a list of objects, e.g. for a confirmation message. */
public interface ObjectNameProvider {
	int getCount();

	String getNameAt(int index);
}
