// Replacement for the missing vrts.common.utilities.topology library class, written from its callers in this project.

package vrts.common.utilities.topology;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.BasicStroke;
import java.util.LinkedList;

import javax.swing.ImageIcon;

/**
 * A node of a VGraph: an icon (with other icons when it is selected or has the keyboard focus)
 * or a text, at a place of the graph. It keeps its edges, a type and a tag object of its user,
 * and its neighbours in each direction for moving the focus with the arrow keys.
 */
public class VNode {

	private final VGraph owner;
	private int x, y, width, height;
	private int type = -1;
	private Object tag;
	private String text;
	private String toolTipText;
	private ImageIcon imageIcon, selectedImageIcon, focusedImageIcon;
	private boolean selected, focused;
	private VNode leftNode, upNode, rightNode, downNode;
	private final LinkedList inEdges = new LinkedList();
	private final LinkedList outEdges = new LinkedList();

	VNode(VGraph owner, int x, int y, int width, int height) {
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** The graph that holds the node. */
	public VGraph getOwner() {
		return owner;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Point getLocation() {
		return new Point(x, y);
	}

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/** Width: the one set, else that of the icon or the text. */
	public int getWidth() {
		if (width > 0)
			return width;
		if (imageIcon != null && imageIcon.getIconWidth() > 0)
			return imageIcon.getIconWidth();
		return (text != null) ? getTextSize().width : 0;
	}

	/** Height: the one set, else that of the icon or the text. */
	public int getHeight() {
		if (height > 0)
			return height;
		if (imageIcon != null && imageIcon.getIconHeight() > 0)
			return imageIcon.getIconHeight();
		return (text != null) ? getTextSize().height : 0;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Rectangle getBounds() {
		return new Rectangle(x, y, getWidth(), getHeight());
	}

	public Point getCenter() {
		return new Point(x + getWidth() / 2, y + getHeight() / 2);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** Size of the node's text in the graph's font. */
	public Dimension getTextSize() {
		FontMetrics fm = owner.getFontMetrics();
		String s = (text != null) ? text : "";
		return new Dimension(fm.stringWidth(s), fm.getHeight());
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public void setToolTipText(String text) {
		toolTipText = text;
	}

	public void setImageIcon(ImageIcon icon) {
		imageIcon = icon;
	}

	public void setSelectedImageIcon(ImageIcon icon) {
		selectedImageIcon = icon;
	}

	public void setFocusedImageIcon(ImageIcon icon) {
		focusedImageIcon = icon;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isFocused() {
		return focused;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public VNode getLeftNode() {
		return leftNode;
	}

	public void setLeftNode(VNode node) {
		leftNode = node;
	}

	public VNode getUpNode() {
		return upNode;
	}

	public void setUpNode(VNode node) {
		upNode = node;
	}

	public VNode getRightNode() {
		return rightNode;
	}

	public void setRightNode(VNode node) {
		rightNode = node;
	}

	public VNode getDownNode() {
		return downNode;
	}

	public void setDownNode(VNode node) {
		downNode = node;
	}

	/** Edges that end at this node. */
	public LinkedList inEdges() {
		return inEdges;
	}

	/** Edges that start at this node. */
	public LinkedList outEdges() {
		return outEdges;
	}

	/** Whether the point (in graph coordinates) is on the node. */
	boolean contains(int px, int py) {
		return getBounds().contains(px, py);
	}

	/** Draws the node (graph coordinates). */
	void paint(Graphics2D g) {
		int w = getWidth(), h = getHeight();
		if (text != null && (imageIcon == null || imageIcon.getIconWidth() <= 0)) {
			FontMetrics fm = g.getFontMetrics();
			int tw = fm.stringWidth(text);
			int tx = (width > 0 && tw < width) ? x + (width - tw) / 2 : x;
			g.setColor(Color.black);
			g.drawString(text, tx, y + fm.getAscent());
		} else {
			ImageIcon icon = imageIcon;
			if (focused && focusedImageIcon != null && focusedImageIcon.getIconWidth() > 0)
				icon = focusedImageIcon;
			if (selected && selectedImageIcon != null && selectedImageIcon.getIconWidth() > 0)
				icon = selectedImageIcon;
			g.setColor(new Color(235, 235, 235));
			g.fillRoundRect(x, y, w, h, 6, 6);
			g.setColor(Color.gray);
			g.drawRoundRect(x, y, w, h, 6, 6);
			if (icon != null && icon.getIconWidth() > 0)
				icon.paintIcon(null, g, x + (w - icon.getIconWidth()) / 2, y + (h - icon.getIconHeight()) / 2);
		}
		if (selected) {
			g.setColor(new Color(0, 0, 200));
			g.setStroke(new BasicStroke(2f));
			g.drawRect(x - 2, y - 2, w + 4, h + 4);
			g.setStroke(new BasicStroke(1f));
		}
		if (focused) {
			g.setColor(Color.black);
			g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] { 2f, 2f }, 0f));
			g.drawRect(x - 4, y - 4, w + 8, h + 8);
			g.setStroke(new BasicStroke(1f));
		}
	}
}
