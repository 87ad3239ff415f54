// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * A combo box over a vector that the caller owns and changes: after changing it the caller calls
 * vectorContentsChanged. The listener given at construction hears of selection changes; changes
 * made by the program reach it only when asked to (activateListeners).
 */
public class VectorComboBox extends LightComboBox {

	private final DefaultVectorComboBoxModel vectorModel;
	private final ActionListener parentListener;
	private boolean quiet;

	public VectorComboBox(ActionListener listener) {
		this(listener, new Vector());
	}

	public VectorComboBox(ActionListener listener, Vector data) {
		super(new DefaultVectorComboBoxModel(data));
		vectorModel = (DefaultVectorComboBoxModel) getModel();
		parentListener = listener;
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!quiet && parentListener != null) {
					parentListener.actionPerformed(e);
				}
			}
		});
	}

	/** Shows the items of a new vector (null for none). */
	public void changeData(Vector data, boolean activateListeners) {
		boolean old = quiet;
		quiet = !activateListeners;
		try {
			vectorModel.changeModel(data);
		} finally {
			quiet = old;
		}
	}

	/** Tells the box that the items from first to last of its vector changed. */
	public void vectorContentsChanged(int first, int last, boolean activateListeners) {
		boolean old = quiet;
		quiet = !activateListeners;
		try {
			vectorModel.contentsChanged(first, last);
		} finally {
			quiet = old;
		}
	}

	/** Selects the item; the listener hears of it only when activateListeners is true. */
	public void setSelectedItem(Object item, boolean activateListeners) {
		boolean old = quiet;
		quiet = !activateListeners;
		try {
			setSelectedItem(item);
		} finally {
			quiet = old;
		}
	}

	/** Selects the item at the index; the listener hears of it only when activateListeners is true. */
	public void setSelectedIndex(int index, boolean activateListeners) {
		boolean old = quiet;
		quiet = !activateListeners;
		try {
			setSelectedIndex(index);
		} finally {
			quiet = old;
		}
	}
}
