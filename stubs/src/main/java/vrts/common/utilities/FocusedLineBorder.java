// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.JComponent;
import javax.swing.border.LineBorder;

/**
 * A line border that shows where the keyboard focus is: it is drawn in its own colour (usually
 * the background, so it is not seen) and in the focus colour while highlighted. Given a focus
 * component, it is highlighted while that component has the focus, and the bordered component
 * is repainted on each change.
 */
public class FocusedLineBorder extends LineBorder {

	private static final Color FOCUS_COLOR = Color.black;

	private boolean highlight;

	public FocusedLineBorder(Color color, int thickness) {
		super(color, thickness);
	}

	public FocusedLineBorder(Color color, JComponent focusComponent, JComponent borderedComponent) {
		this(color, 1, focusComponent, borderedComponent);
	}

	public FocusedLineBorder(Color color, int thickness, final JComponent focusComponent,
			final JComponent borderedComponent) {
		super(color, thickness);
		if (focusComponent != null) {
			focusComponent.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
					setHighlight(true);
					repaintBordered(borderedComponent, focusComponent);
				}

				public void focusLost(FocusEvent e) {
					setHighlight(false);
					repaintBordered(borderedComponent, focusComponent);
				}
			});
		}
	}

	private static void repaintBordered(JComponent bordered, JComponent focus) {
		(bordered != null ? bordered : focus).repaint();
	}

	/** Whether the border is drawn in the focus colour. */
	public void setHighlight(boolean highlight) {
		this.highlight = highlight;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color saved = g.getColor();
		g.setColor(highlight ? FOCUS_COLOR : getLineColor());
		for (int i = 0; i < getThickness(); i++) {
			g.drawRect(x + i, y + i, width - i - i - 1, height - i - i - 1);
		}
		g.setColor(saved);
	}
}
