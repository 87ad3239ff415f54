// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

/** Shows the progress of a long operation. */
public interface ProgressProvider {
	void setMinimum(int min);

	void setMaximum(int max);

	void setPercentComplete(int percentComplete);

	void setOperationTitle(String title);
}
