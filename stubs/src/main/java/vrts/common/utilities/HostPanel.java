// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** A panel for choosing a host: a label and an editable list of host names. */
public class HostPanel extends JPanel {

	private final LightComboBox hosts = new LightComboBox();

	public HostPanel(String labelText, String[] hostNames) {
		super(new BorderLayout(5, 0));
		hosts.setEditable(true);
		if (hostNames != null) {
			for (int i = 0; i < hostNames.length; i++) {
				hosts.addItem(hostNames[i]);
			}
		}
		JLabel label = new JLabel(CommonUIFactory.textOf(labelText));
		label.setLabelFor(hosts);
		add(label, BorderLayout.WEST);
		add(hosts, BorderLayout.CENTER);
	}

	/** The host chosen or typed, without surrounding spaces. */
	public String getHostname() {
		return hosts.getEditorItem().toString().trim();
	}
}
