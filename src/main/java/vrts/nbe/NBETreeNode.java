package vrts.nbe;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import vrts.common.utilities.framework.UIObject;

/**
 * User object of a node of the application tree in NBEMain: it holds the UIObject the node stands
 * for and the state NBETreeCellRenderer draws (icon, dimmed text, border of the node whose
 * application is shown while another node is selected). The node's text is the UIObject's display
 * name.
 */
class NBETreeNode {

	private final UIObject uiObject;
	private boolean wasLastSelectedNode = false;
	private boolean dimmed = false;
	private ImageIcon imageIcon = null;
	private Icon iconSource = null;

	NBETreeNode(UIObject uiObject) {
		this.uiObject = uiObject;
	}

	UIObject getUIObject() {
		return uiObject;
	}

	/**
	 * True for the node whose application is shown on the right; the renderer boxes it when it is
	 * not the selected node.
	 */
	boolean getWasLastSelectedNode() {
		return wasLastSelectedNode;
	}

	void setWasLastSelectedNode(boolean wasLastSelectedNode) {
		this.wasLastSelectedNode = wasLastSelectedNode;
	}

	/**
	 * True when the node's application could not be shown; the renderer greys its text.
	 */
	boolean isDimmed() {
		return dimmed;
	}

	void setDimmed(boolean dimmed) {
		this.dimmed = dimmed;
	}

	/**
	 * The UIObject's icon as an ImageIcon, or null when it has none. An icon of another kind is
	 * painted once into an image.
	 */
	ImageIcon getImageIcon() {
		Icon icon = null;
		try {
			icon = uiObject.getIcon();
		} catch (RuntimeException e) {
			// a node whose icon cannot be loaded is drawn without one
		}
		if (icon == null) {
			return null;
		}
		if (icon instanceof ImageIcon) {
			return (ImageIcon) icon;
		}
		if (icon != iconSource && icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
			BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
					BufferedImage.TYPE_INT_ARGB);
			Graphics g = image.getGraphics();
			try {
				icon.paintIcon((Component) null, g, 0, 0);
			} catch (RuntimeException e) {
				// an icon that needs a component to paint on is drawn blank
			} finally {
				g.dispose();
			}
			imageIcon = new ImageIcon(image);
			iconSource = icon;
		}
		return imageIcon;
	}

	public String toString() {
		String name = uiObject.getDisplayName();
		return name != null ? name : "";
	}
}
