package vrts.nbu.admin.bpmgmt;

import java.awt.Frame;

/**
 *	HiddenFrame is a Frame whose no-argument setVisible does nothing.
 *		It takes its icon, background and font from a pseudo parent
 *		  Frame.
 */

public class HiddenFrame extends Frame {
	
	Frame pseudoParent = null;
	
	/**
	 * pseudoParent must not be null. Its icon, background and font are copied only here, at
	 * construction.
	 */
	public HiddenFrame( Frame pseudoParent) {
		super();
		this.pseudoParent = pseudoParent;
		setIconImage( pseudoParent.getIconImage());
		setBackground( pseudoParent.getBackground());
		setFont( pseudoParent.getFont());
	}
	
	/**
	 * Only this no-argument overload does nothing; setVisible(boolean) is inherited unchanged.
	 */
	public void setVisible() {
		// Do nothing!
	}
	
	public void dispose() {
		pseudoParent = null;
		super.dispose();
	}
}
