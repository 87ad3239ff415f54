package vrts.nbu.admin.common;

import java.util.EventListener;

/**
 * Told when an object is selected in a tree or a topology view.
 */
public interface BaseInfoSelectionListener extends EventListener {

	public void baseInfoSelected(BaseInfoSelectionEvent e);
}
