// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Modal dialog with the property sheet of an object and further tabs; OK keeps the changes
 * ({@link #saveChanges()} true), Cancel drops them.
 */
public class PropertyDialog extends CommonDialog {

	private final JTabbedPane tabs = new JTabbedPane();
	private final PropertySheet sheet = new PropertySheet();
	private boolean save = false;

	public PropertyDialog(Component parent) {
		super(windowOf(parent), "", true);
		JButton ok = new JButton(ResourceTranslator.translateDefaultBundle("PropertyDialog.ok", "OK"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (getFocusOwner() != null) {
					// let a field being typed in hand over its text first
					getFocusOwner().dispatchEvent(new java.awt.event.FocusEvent(getFocusOwner(),
							java.awt.event.FocusEvent.FOCUS_LOST));
				}
				save = true;
				setVisible(false);
			}
		});
		JButton cancel = new JButton(ResourceTranslator.translateDefaultBundle("PropertyDialog.cancel", "Cancel"));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save = false;
				setVisible(false);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(tabs, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultButton(ok);
	}

	/** Shows the object's properties on the first tab; the title becomes its name. */
	public void showObject(PropertySheetObject object) {
		sheet.showObject(object);
		if (tabs.indexOfComponent(sheet) < 0) {
			tabs.insertTab(object.getPropertySheetTabName(), null, sheet, null, 0);
		} else {
			tabs.setTitleAt(tabs.indexOfComponent(sheet), object.getPropertySheetTabName());
		}
		tabs.setSelectedComponent(sheet);
		setTitle(object.getDisplayName());
		pack();
	}

	public void addTab(String title, Component component) {
		tabs.addTab(title, component);
		pack();
	}

	public void setVisible(boolean visible) {
		if (visible) {
			save = false;
		}
		super.setVisible(visible);
	}

	/** Whether the user closed the dialog with OK. */
	public boolean saveChanges() {
		return save;
	}

	/** The changes made on the object's sheet, or null when there were none. */
	public PropertyChangeHistory getChangedValues() {
		return sheet.getChangedValues();
	}
}
