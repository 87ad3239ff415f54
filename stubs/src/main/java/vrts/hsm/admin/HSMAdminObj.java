// Stand-in for another product's module, written from its callers in this project.
package vrts.hsm.admin;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.common.utilities.framework.UIObject;
import vrts.nbe.NBEObject;

/**
 * The Storage Migration node of the console's application tree. The Storage Migration itself is another product that is not
 * part of this build; the node names it and shows on the right which server it would work on.
 */
public class HSMAdminObj extends NBEObject {
	/** False when shown inside the administration console's tree. */
	private final boolean standalone;

	private JPanel panel = null;

	public HSMAdminObj(UIArgumentSupplier argSupplier, boolean standalone) {
		super(argSupplier);
		this.standalone = standalone;
	}

	public String getDisplayName() {
		return "Storage Migration";
	}

	public Icon getIcon() {
		if (icon_ == null) {
			// blank 16x16 placeholder: the product's icons are not available
			icon_ = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
		}
		return icon_;
	}

	public Component getDisplayComponent() {
		if (panel == null) {
			panel = new JPanel(new BorderLayout());
			panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
			JLabel label = new JLabel("<html><b>Storage Migration</b><br>Server: "
					+ argumentSupplier_.getServerName()
					+ "<br><br>The Storage Migration is a separate product and is not installed with this console.</html>",
					SwingConstants.LEFT);
			label.setVerticalAlignment(SwingConstants.TOP);
			panel.add(label, BorderLayout.CENTER);
		}
		return panel;
	}

	public UIObject makeCopy(UIArgumentSupplier newArgSupplier) {
		return new HSMAdminObj(newArgSupplier, standalone);
	}

	/** No toolbar of its own. */
	public JToolBar getAppToolBar() {
		return null;
	}

	/** No menus of its own. */
	public JMenuBar getAppMenuBar() {
		return null;
	}
}
