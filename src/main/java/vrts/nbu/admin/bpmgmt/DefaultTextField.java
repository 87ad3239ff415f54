/*
 * Text field that starts with the active background and a default margin, then keeps its
 * background in step with its enabled and editable flags and takes focus only while enabled.
 */
package vrts.nbu.admin.bpmgmt;

import java.awt.Color;

import vrts.common.utilities.CommonUIConstants;
import vrts.common.utilities.JTextFieldFix;

/**
 * Default <code>TextField</code> for <code>BackupPoliciesPanel</code>.
 *
 *
 * @see	vrts.nbu.admin.bpmgmt.BackupPoliciesPanel
 * @see	vrts.nbu.admin.bpmgmt.BackupPoliciesConstants
 * @see	vrts.common.utilities.CommonUIConstants
 */
public class DefaultTextField extends JTextFieldFix
	implements BackupPoliciesConstants {

    private static Color ACTIVE_BACKGROUND =
	CommonUIConstants.ACTIVE_TEXT_BACKGROUND;

    private static Color INACTIVE_BACKGROUND =
	CommonUIConstants.INACTIVE_TEXT_BACKGROUND;

    public DefaultTextField() {
	super();
	setDefaults();
    }

    public DefaultTextField(String text) {
	super(text);
	setDefaults();
    }

    public DefaultTextField(int columns) {
	super(columns);
	setDefaults();
    }

    private void setDefaults() {
	// setup default margin, background, etc...
	setBackground(ACTIVE_BACKGROUND);
	setMargin(DEFAULT_TEXT_MARGIN);
    }

    /**
     * Focus depends only on enablement: a disabled field is skipped even when editable, while an
     * enabled read-only field can still take focus.
     */
    public boolean isFocusable() {
        return isEnabled();
    }

    public void setEnabled(boolean enabled) {
	super.setEnabled(enabled);
	// Recomputes the color from both flags, so disabling and then re-enabling a field restores the
	// color its editable flag calls for.
	setBackground(enabled, isEditable());
    }

    public void setEditable(boolean editable) {
	super.setEditable(editable);
	// An enabled field made read-only switches to the inactive background.
	setBackground(isEnabled(), editable);
    }

    private void setBackground(boolean enabled, boolean editable) {
	// Only a field that is both enabled and editable gets the
	// active background.
	setBackground((enabled && editable) ? ACTIVE_BACKGROUND : INACTIVE_BACKGROUND);
    }

}
