// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing.tree;

import javax.swing.Icon;

import vrts.common.swing.IconProvider;

/**
 * A tree node that can be shown disabled: greyed, with its disabled icon.
 */
public interface EnabledStateTreeValue extends IconProvider {

	boolean isEnabled();

	Icon getSmallDisabledIcon();
}
