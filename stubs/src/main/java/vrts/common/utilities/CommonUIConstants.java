// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Color;

/** Colours shared by the console's widgets. */
public interface CommonUIConstants {
	/** Background of panels and inactive lists. */
	Color BACKGROUND_COLOR = new Color(204, 204, 204);
	/** Text colour of selected rows and nodes. */
	Color SELECTION_FOREGROUND_COLOR = Color.white;
	/** Background of a text field that can be edited. */
	Color ACTIVE_TEXT_BACKGROUND = Color.white;
	/** Background of a text field that cannot be edited. */
	Color INACTIVE_TEXT_BACKGROUND = new Color(204, 204, 204);
	/** Colour of disabled text. */
	Color DISABLED_TEXT_COLOR = Color.gray;
	Color navyBlue = new Color(0, 0, 128);
}
