// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

/**
 * An object whose properties a {@link PropertySheet} shows: numbered properties, each with a
 * label and a value, and for editable ones a property editor.
 */
public interface PropertySheetObject {

	int getNumberProperties();

	/** Title of the sheet's tab. */
	String getPropertySheetTabName();

	String getPropertyLabel(int property);

	Object getPropertyValue(int property);

	/** Descriptor of the property, or null. */
	PropertyDescriptor getPropertyDescriptor(int property);

	/** Editor of the property, or null when it is shown read-only. */
	PropertyEditor getPropertyEditor(int property);

	/** Name of the object, shown as the dialog title. */
	String getDisplayName();
}
