package vrts.nbe;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import vrts.common.utilities.CommonUIConstants;
import vrts.common.utilities.CompositeIcon;

/**
 * One renderer instance draws every cell, so the colors, icon and lastSelectedNode set here carry
 * over between cells and are reassigned on each call.
 */
public class NBETreeCellRenderer extends DefaultTreeCellRenderer
{

	CompositeIcon reusableIcon = new CompositeIcon();
	boolean lastSelectedNode = false;

public NBETreeCellRenderer()
{
	super();
}

/*
 * Sets the selection colors depending on whether the tree has focus.
 */

public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) 
{
	// These colors are set before calling super because the default renderer reads the text
	// selection color while it configures the cell.
	if(!tree.hasFocus())
	{
		setBackgroundSelectionColor(Color.lightGray);
		setTextSelectionColor(Color.black);
	}
	else
	{
		setBackgroundSelectionColor(UIManager.getColor("Tree.selectionBackground"));
		setTextSelectionColor(UIManager.getColor("Tree.selectionForeground"));
	}
	
	Component component = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
	// Cells whose value or user object is not of these types keep the default rendering.
	lastSelectedNode = false;
	try
	{
		DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)value;
		NBETreeNode node = (NBETreeNode)dmtn.getUserObject();
		
		// set the last selected node field to true if we need to paint a border around this node
		if(hasFocus || selected)
			lastSelectedNode = false;	
		else
			lastSelectedNode = node.getWasLastSelectedNode();

		ImageIcon ii = node.getImageIcon();
		
		if (ii != null) {
			// The shared CompositeIcon has its first icon replaced on each call instead of
			// allocating an icon per cell.
			reusableIcon.setFirstIcon(ii);
			setIcon(reusableIcon);
		}
	
		if (node.isDimmed())
			setForeground(CommonUIConstants.DISABLED_TEXT_COLOR);
	}
	catch (Exception exc)
	{
	}

	return component;
}


// return the x coordinate where the label text starts
private int getStartOfLabel() {
	int startOfLabel = 0;
	
	Icon icon = getIcon();
	if (icon != null && getText() != null) {
	   
		// Example: a 16-pixel icon and a gap of 4 give x = 16 + 3 = 19.
		startOfLabel = (icon.getIconWidth()) + Math.max(0, (getIconTextGap() - 1));
	}
	
	return startOfLabel;
}

// paint a border around highlighted nodes
public void paint(Graphics g)
{
   super.paint(g);

   int startOfLabel = getStartOfLabel();
   if (lastSelectedNode)
   {
       g.setColor(Color.lightGray);
       // The border starts at the label text and leaves the icon unboxed.
       g.drawRect(startOfLabel, 0, getWidth() - 1 - startOfLabel, getHeight() - 1);
   }
}

} // NBETreeCellRenderer
